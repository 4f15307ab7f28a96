/*
 * Shows a ranking of users in a looper, filtered by a period and a sport that persist between
 * sessions. declarerGlobale loads the saved period and sport into window globals. The two combos
 * select their rows from these globals, and init starts a system timer that leads to
 * RafraichitClassement. RafraichitClassement asks the stats service for the ranking and names
 * CB_RafraichitClassement to receive the list. That callback rebuilds every row, and avatars
 * missing from the cache are requested separately, then written into their row by
 * CB_RécupèreAvatar matching on the user ID. The gbInitTermine flag stays false until init ends,
 * and until then combo changes and pull-to-refresh do not trigger a refresh.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Fenêtre : FEN_Classement
 */
@SuppressWarnings("all")
public class GWDFFEN_Classement extends WDFenetre {

  /**
   * Looper holding one row per ranked user; it is filled only by the CB_RafraichitClassement
   * callback and patched by CB_RécupèreAvatar.
   */
  public GWDZR_Classement mWD_ZR_Classement;
  public GWDCOMBO_Periode mWD_COMBO_Periode;
  public GWDCOMBO_Activite mWD_COMBO_Activite;
  public GWDACTB_ActionBar mWD_ACTB_ActionBar;
  public GWDIMG_SousActionBar mWD_IMG_SousActionBar;
  /**
   * Set to true at the end of init; selection and pull-to-refresh handlers read it so that combo
   * initialisation cannot start a service call before the window is ready.
   */
  public WDObjet vWD_gbInitTermine = WDVarNonAllouee.ref;
  /**
   * Period filter shared by COMBO_Periode and the service call; the combo maps it as 1 = week, 2 =
   * month, and anything else = total, and it is saved under PREF_CLASSEMENT_PERIODE.
   */
  public WDObjet vWD_gnClassementPeriode = WDVarNonAllouee.ref;
  /**
   * Sport filter sent to the service; COMBO_Activité converts between it and its own row index,
   * and it is saved under PREF_CLASSEMENT_SPORT.
   */
  public WDObjet vWD_gnClassementSport = WDVarNonAllouee.ref;

  /**
   * Procédure locale : RafraichitClassement
   */
  public void fWD_rafraichitClassement() {
    // Registers the procedure name for the runtime's local-procedure context, which must be paired
    // with finExecProcLocale in the finally block even if a call below throws.
    initExecProcLocale("RafraichitClassement");
    try {
      // Called first on every run, although this procedure is reached from the timer set in init,
      // from both combo selection handlers and from pull-to-refresh.
      WDAPITimer.finTimerSys();
      GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("RafraichitClassement"));
      // Shows the looper's refresh indicator while the request is pending; CB_RafraichitClassement
      // switches it off with the matching false call after the rows are rebuilt.
      WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this.mWD_ZR_Classement,true);
      // The first argument names this window's CB_RafraichitClassement procedure, which receives
      // the returned list; the current period and sport globals are passed as the filters.
      GWDCPCOL_WS_Stats.fWD_wS_Stats_Classement(new WDChaineA("FEN_Classement.CB_RafraichitClassement"),this.vWD_gnClassementPeriode,this.vWD_gnClassementSport);
    } finally {
      finExecProcLocale();
    }
  }

  /**
   * Procédure de rappel : CB_RafraichitClassement
   *
   * @param WW_p_pDonneesRetour
   */
  public void fWD_cB_RafraichitClassement(WDObjet WW_p_pDonneesRetour) {
    initExecProcLocale("CB_RafraichitClassement");
    try {
      WDObjet vL_nPlace = new WDEntier4(), vL_nInd = new WDEntier4(), vL_cAvatar = new WDChaineA(), vL_cAvatarCache = new WDChaineA();

      // Converts the callback's first parameter into an array of service entities; every element
      // is expected to expose stUtilisateurStat and rDistanceTotal, which the loop reads.
      WDObjet vL_TListeRetour = WDParametre.traiterParametreTableau(WW_p_pDonneesRetour, 1, false, new int[] {0}, 111, WDXSDEntiteJNI.class);
      GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("CB_WS_Stats_Classement : ").opPlus(vL_TListeRetour.getProp(EWDPropriete.PROP_OCCURRENCE)));

      // Clears all rows before rebuilding, so each response replaces the ranking rather than
      // appending to it; an empty list leaves the looper empty.
      WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_ZR_Classement);
      //Parcourt la liste retournée
      IWDParcours parcourirDebut = null;
      try {
        // Iterates over the returned array in its own order, so the ranking order shown is exactly
        // the order the service returned.
        parcourirDebut = WDParcoursFactory.pourTout(vL_TListeRetour,WDParcoursFactory.creerVariableParcours(vL_TListeRetour),null,null,null, 0,2);
        while(parcourirDebut.testParcours()) {
          // Incremented before each row is added, so the place starts at 1: a list of three users
          // yields places 1, 2 and 3.
          vL_nPlace.opInc();
          // Keeps the index of the newly added row, so every attribute write below targets that
          // row and not the selected one.
          vL_nInd.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_ZR_Classement));
          // The user ID is stored in a hidden attribute with no bound control; selectionLigne and
          // CB_RécupèreAvatar both locate users through it.
          this.mWD_ZR_Classement.get(vL_nInd).get("ATT_IDUtilisateur").setValeur(parcourirDebut.getVariableParcours().get("stUtilisateurStat").get("IDUtilisateur").getProp(EWDPropriete.PROP_VALEUR));
          this.mWD_ZR_Classement.get(vL_nInd).get("ATT_NomUtilisateur").setValeur(parcourirDebut.getVariableParcours().get("stUtilisateurStat").get("NomAffichage"));
          this.mWD_ZR_Classement.get(vL_nInd).get("ATT_Place").setValeur(vL_nPlace);
          //Distance Convertie
          this.mWD_ZR_Classement.get(vL_nInd).get("ATT_Distance").setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(parcourirDebut.getVariableParcours().get("rDistanceTotal").getProp(EWDPropriete.PROP_VALEUR)), new WDEntier4(1)).opPlus(" ").opPlus(WDAPIChaine.majuscule(GWDCPCOL_Unites.fWD_uniteSymboleDistance())));
          //Affiche l'avatar s'il existe sinon l'avatar par défaut
          vL_cAvatar.setValeur(parcourirDebut.getVariableParcours().get("stUtilisateurStat").get("Avatar"));
          // A non-empty avatar name first tries the cache; an empty name goes straight to the
          // bundled default image in the else branch.
          if(vL_cAvatar.opDiff("")) {
          vL_cAvatarCache.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(vL_cAvatar));
          // On a cache hit the image is set and continue skips the download request below, moving
          // straight to the next list element.
          if(vL_cAvatarCache.opDiff("")) {
          this.mWD_ZR_Classement.get(vL_nInd).get("ATT_Avatar").setValeur(vL_cAvatarCache);
          continue;
          }
          // Cache miss: asks for the avatar with CB_RécupèreAvatar as the named callback, passing
          // the avatar name and the user ID that the callback later uses to find this row; the
          // row's ATT_Avatar is not set here.
          GWDCPCOL_Avatar.fWD_recupereAvatar(new WDChaineA("FEN_Classement.CB_RécupèreAvatar"),vL_cAvatar,parcourirDebut.getVariableParcours().get("stUtilisateurStat").get("IDUtilisateur").getProp(EWDPropriete.PROP_VALEUR));
          }else {
            this.mWD_ZR_Classement.get(vL_nInd).get("ATT_Avatar").setValeur("avatar_defaut_40@dpi1x.png");
          }
        }
      } finally {
        // Ends the traversal even when a row write throws, since the finally block runs whether or
        // not the loop completes.
        if(parcourirDebut != null) {
          parcourirDebut.finParcours();
        }
      }

      // Hides the refresh indicator turned on by RafraichitClassement, after all rows have been
      // written.
      WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this.mWD_ZR_Classement,false);
    } finally {
      finExecProcLocale();
    }
  }

  /**
   * Procédure de rappel : CB_RécupèreAvatar
   *
   * @param WW_p_cAvatar
   * @param WW_p_cIDUtilisateur
   */
  public void fWD_cB_RecupereAvatar(WDObjet WW_p_cAvatar, WDObjet WW_p_cIDUtilisateur) {
    // Handles an avatar fetched for one user; it runs after the looper was filled, so it must find
    // the row again by user ID rather than by index.
    initExecProcLocale("CB_RécupèreAvatar");
    try {
      // Normalises both incoming values through the runtime's parameter handling before they are
      // compared or assigned.
      WW_p_cAvatar = WDParametre.traiterParametre(WW_p_cAvatar,1,false,19);
      WW_p_cIDUtilisateur = WDParametre.traiterParametre(WW_p_cIDUtilisateur,2,false,9);

      //Si l'avatar est vide on quitte directement
      if(WW_p_cAvatar.opEgal("",1)) {
      // An empty avatar leaves the row as it is, so no blank image value is written over it.
      return;
      }

      //Met à jour l'avatar dans la zone répété
      WDEntier4 vL_nOccurrence = new WDEntier4(this.mWD_ZR_Classement.getProp(EWDPropriete.PROP_OCCURRENCE));
      //Index de la boucle à 1
      WDObjet vL_nInd = new WDEntier4(1);
      while(vL_nInd.opInfEgal(vL_nOccurrence)) {
        // Compares the stored ID with the requested one; only the first matching row is updated
        // and the method returns, and if no row matches, for example after the list was rebuilt
        // without that user, nothing changes.
        if(this.mWD_ZR_Classement.get(vL_nInd).get("ATT_IDUtilisateur").opEgal(WW_p_cIDUtilisateur,0)) {
        this.mWD_ZR_Classement.get(vL_nInd).get("ATT_Avatar").setValeur(WW_p_cAvatar);
        return;
        }
        vL_nInd.opInc();
      }
    } finally {
      finExecProcLocale();
    }
  }

  @Override
  public void declarerGlobale(WDObjet[] WW_p_tParametres) {
    // Lets the base window record the parameters before the window's globals are declared.
    super.declarerGlobale(WW_p_tParametres,0,0);
    if(WW_p_tParametres != null) {
      int nNbParametres = WW_p_tParametres.length;
    }

    // Runs shared UI initialisation before the globals are created and before any control init
    // reads them.
    GWDCPCOL_UI.fWD_uIInitFenetre();

    //Variables globales
    this.vWD_gbInitTermine = new WDBooleen();
    // Registers the global under its WLanguage name so the runtime can resolve it; the Java field
    // alone is not visible by that name.
    this.ajouterVariableGlobale("gbInitTerminé",this.vWD_gbInitTermine);
    this.vWD_gnClassementPeriode = new WDEntier4();
    // Loads the saved period, defaulting to the string of 2 when nothing was saved, which
    // COMBO_Periode.init maps to the month row.
    vWD_gnClassementPeriode.setValeur(WDAPIPersist.chargeParametre("PREF_CLASSEMENT_PERIODE",new WDEntier4(2).getString()));
    this.ajouterVariableGlobale("gnClassementPeriode",this.vWD_gnClassementPeriode);
    this.vWD_gnClassementSport = new WDEntier4();
    // Loads the saved sport, defaulting to the string of 0; COMBO_Activité.init turns this value
    // into a combo index.
    vWD_gnClassementSport.setValeur(WDAPIPersist.chargeParametre("PREF_CLASSEMENT_SPORT",new WDEntier4(0).getString()));
    this.ajouterVariableGlobale("gnClassementSport",this.vWD_gnClassementSport);
  }

  @Override
  public void init() {
    // The base init runs first, so the controls' own init handlers, including the combos that read
    // the globals, execute while gbInitTermine is still false.
    super.init();
    //Timer périodique pour rafraîchir le classement
    WDAPITimer.timerSys(new WDChaineA("FEN_Classement.RafraichitClassement"),new WDEntier4(5));
    //Initialisation terminée
    this.vWD_gbInitTermine.setValeur(true);
  }

  @Override
  protected void creerChamps() {
    // Only constructs the controls; their properties are applied later in initialiserObjet, which
    // dereferences these fields and so must run after this method.
    this.mWD_IMG_SousActionBar = new GWDIMG_SousActionBar();
    this.mWD_COMBO_Periode = new GWDCOMBO_Periode();
    this.mWD_COMBO_Activite = new GWDCOMBO_Activite();
    this.mWD_ZR_Classement = new GWDZR_Classement();
    this.mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
  }

  @Override
  public void initialiserObjet() {
    this.setQuid(2816045696284480700l);
    this.setChecksum("765825769");
    this.setNom("FEN_Classement");
    this.setType(1);
    this.setBulle(WDChaineMultilangue.getString("",""));
    this.setMenuContextuelSysteme();
    this.setCurseurSouris(0);
    this.setNote("",WDChaineMultilangue.getString("",""));
    this.setCouleur(0);
    this.setCouleurFond(16777215);
    this.setPositionInitiale(0,0);
    // The window is 320 by 408: the 48-high top strip plus the looper's 360 height placed at y 48
    // fill it exactly.
    this.setTailleInitiale(320,408);
    // The title has French and English variants selected by the runtime language.
    this.setTitre(WDChaineMultilangue.getString("Classement","Ranking"));
    this.setTailleMin(-1,-1);
    this.setTailleMax(20000,20000);
    this.setVisibleInitial(true);
    this.setPositionFenetre(1);
    this.setPersistant(true);
    this.setGFI(true);
    this.setAnimationFenetre(-1);
    this.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
    this.setCouleurTexteAutomatique(-201326592);
    this.setCouleurBarreSysteme(16532588);
    // Called before the child controls are added; in this class it is an empty override, so the
    // window registers no listener of its own.
    activerEcoute();
    this.mWD_IMG_SousActionBar.initialiserObjet();
    // Each control is initialised and then added under a name that code elsewhere can use to look
    // it up.
    this.ajouter("IMG_SousActionBar",this.mWD_IMG_SousActionBar);
    this.mWD_COMBO_Periode.initialiserObjet();
    this.ajouter("COMBO_Periode",this.mWD_COMBO_Periode);
    this.mWD_COMBO_Activite.initialiserObjet();
    this.ajouter("COMBO_Activité",this.mWD_COMBO_Activite);
    this.mWD_ZR_Classement.initialiserObjet();
    this.ajouter("ZR_Classement",this.mWD_ZR_Classement);
    this.mWD_ACTB_ActionBar.initialiserObjet();
    // The action bar is attached through ajouterActionBar rather than added as an ordinary named
    // control.
    this.ajouterActionBar(this.mWD_ACTB_ActionBar);
    // Called last, once every child is registered.
    this.terminerInitialisation();
  }

  @Override
  public IWDEnsembleElement getEnsemble() {
    // Both this and getProjet return the same project singleton, which also owns the window
    // instance used by WDActiviteFenetre.
    return GWDPWM_Sports.getInstance();
  }

  @Override
  public WDProjet getProjet() {
    return GWDPWM_Sports.getInstance();
  }

  @Override
  public void activerEcoute() {
  }

  @Override
  public int getModeActionBar() {
    return 1;
  }

  @Override
  public int getModeBarreSysteme() {
    return 1;
  }

  @Override
  public int getModeContexteHF() {
    return 1;
  }

  @Override
  public String getNomGabarit() {
    return "210 MATERIAL DESIGN BLUE#WM";
  }

  @Override
  public boolean isAvecAscenseurAuto() {
    return false;
  }

  @Override
  public boolean isAvecBarreDeTitre() {
    return true;
  }

  @Override
  public boolean isGabaritSombre() {
    return false;
  }

  @Override
  public boolean isIgnoreModeNuit() {
    return false;
  }

  @Override
  public boolean isMasquageAutomatiqueActionBar() {
    return false;
  }

  @Override
  public boolean isMaximisee() {
    return true;
  }

  @Override
  public boolean isUniteAffichageLogique() {
    return false;
  }

  // Classe Activité associée à la fenêtre
  public static class WDActiviteFenetre extends WDActivite {
    @Override
    protected WDFenetre getFenetre() {
      // Resolves the window through the project singleton's field rather than creating one, so the
      // activity and the project share one window instance.
      return GWDPWM_Sports.getInstance().mWD_FEN_Classement;
    }
  }

  /**
   * Looper template: five attributes hold per-row values, and four of them are bound to the image
   * and label controls that display them.
   */
  class GWDZR_Classement extends WDZoneRepetee {
    public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur;
    public GWDATT_Place mWD_ATT_Place;
    public GWDATT_Avatar mWD_ATT_Avatar;
    public GWDATT_NomUtilisateur mWD_ATT_NomUtilisateur;
    public GWDATT_Distance mWD_ATT_Distance;
    public GWDIMG_Avatar mWD_IMG_Avatar;
    public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur;
    public GWDLIB_Place mWD_LIB_Place;
    public GWDLIB_TotaltDistance mWD_LIB_TotaltDistance;
    /**
     * All attributes and controls are created here, before any initialiserObjet runs, so the
     * setChampAssocie calls in the attributes find non-null controls even though the controls are
     * initialised later.
     */
    public GWDZR_Classement() {
      this.mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();
      this.mWD_ATT_Place = new GWDATT_Place();
      this.mWD_ATT_Avatar = new GWDATT_Avatar();
      this.mWD_ATT_NomUtilisateur = new GWDATT_NomUtilisateur();
      this.mWD_ATT_Distance = new GWDATT_Distance();
      this.mWD_IMG_Avatar = new GWDIMG_Avatar();
      this.mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();
      this.mWD_LIB_Place = new GWDLIB_Place();
      this.mWD_LIB_TotaltDistance = new GWDLIB_TotaltDistance();
    }

    @Override
    public void initialiserSousObjets() {
      // Attributes are registered before the controls; each attribute binds to a control instance
      // that already exists from the constructor.
      super.initialiserSousObjets();
      this.mWD_ATT_IDUtilisateur.initialiserObjet();
      this.ajouterAttributZR(this.mWD_ATT_IDUtilisateur);
      this.mWD_ATT_Place.initialiserObjet();
      this.ajouterAttributZR(this.mWD_ATT_Place);
      this.mWD_ATT_Avatar.initialiserObjet();
      this.ajouterAttributZR(this.mWD_ATT_Avatar);
      this.mWD_ATT_NomUtilisateur.initialiserObjet();
      this.ajouterAttributZR(this.mWD_ATT_NomUtilisateur);
      this.mWD_ATT_Distance.initialiserObjet();
      this.ajouterAttributZR(this.mWD_ATT_Distance);
      this.mWD_IMG_Avatar.initialiserObjet();
      this.ajouterChamp("IMG_Avatar", this.mWD_IMG_Avatar);
      this.mWD_LIB_NomUtilisateur.initialiserObjet();
      this.ajouterChamp("LIB_NomUtilisateur", this.mWD_LIB_NomUtilisateur);
      this.mWD_LIB_Place.initialiserObjet();
      this.ajouterChamp("LIB_Place", this.mWD_LIB_Place);
      this.mWD_LIB_TotaltDistance.initialiserObjet();
      this.ajouterChamp("LIB_TotaltDistance", this.mWD_LIB_TotaltDistance);
      // Called after every explicit attribute and control has been added.
      this.creerAttributAuto();
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Binds the looper to the enclosing window instance through the outer-class reference.
      this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
      // One row is 72 high; the child controls are positioned inside this height.
      this.setRectCompPrincipal(0,0,320,72);
      this.setQuid(2816115841781598995l);
      this.setChecksum("852695795");
      this.setNom("ZR_Classement");
      this.setType(30);
      this.setBulle(WDChaineMultilangue.getString("",""));
      this.setLibelle(WDChaineMultilangue.getString("&Zone répétée","Looper"));
      this.setMenuContextuelSysteme();
      this.setNote("",WDChaineMultilangue.getString("",""));
      this.setCurseurSouris(0);
      this.setNavigable(true);
      this.setEtatInitial(0);
      // Placed at y 48, directly below the 48-high IMG_SousActionBar strip, and 360 high, so it
      // reaches the bottom of the 408-high window.
      this.setPositionInitiale(0,48);
      this.setTailleInitiale(320,360);
      this.setValeurInitiale("");
      this.setPlan(0);
      this.setTailleMin(0,0);
      this.setTailleMax(2147483647,2147483647);
      this.setVisibleInitial(true);
      this.setAltitude(4);
      this.setAncrageInitial(10,1000,1000,1000,1000,0);
      this.setNumTab(3);
      this.setModeAscenseur(1,1);
      this.setModeSelection(99);
      this.setSaisieEnCascade(false);
      this.setLettreAppel(65535);
      this.setEnregistrementSortieLigne(true);
      this.setPersistant(false);
      this.setParamAffichage(0,0,1,317,72);
      this.setBtnEnrouleDeroule(false);
      this.setScrollRapide(false,null);
      this.setDeplacementParDnd(0);
      this.setSwipe(0,"",false,false,"",false,false);
      this.setRecyclageChamp(false);
      this.setTauxParallaxe(0,0);
      this.setPresenceLibelle(false);
      this.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8.0,0),-1,0,8421504);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,1,1),0,0,0,0);
      this.setStyleSeparateurVerticaux(false,-1);
      this.setStyleSeparateurHorizontaux(1,15066597);
      this.setDessinerLigneVide(false);
      // Enables pull-to-refresh; a pull triggers raffraichissementPTR below.
      this.setPullToRefresh("FI_PULL_TO_REFRESH", 5701877);
      this.setCouleurCellule(-1,-1,2171169,16119285,-1);
      this.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
      activerEcoute();
      // Sub-objects are initialised only after the looper's own properties are set and listening
      // is enabled.
      initialiserSousObjets();
      this.terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
      // Turns on the selection listener, without which selectionLigne below would not be called.
      super.activerEcouteurSelection();
    }

    @Override
    public void selectionLigne() {
      super.selectionLigne();
      // An 8-byte integer holds the user ID read from the row.
      WDObjet vL_nUtilisateur = new WDEntier8();

      //Extrait l'id de l'utilisateur dans la zone répété
      vL_nUtilisateur.setValeur(this.get(this).get("ATT_IDUtilisateur"));

      // Only a positive ID opens the profile; a 0 value from an empty or unconvertible attribute
      // opens nothing.
      if(vL_nUtilisateur.opSup(0)) {
        // Opens FEN_Profil as a child window with the user ID as its only parameter.
        WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Profil,new WDObjet[] {vL_nUtilisateur});
      }
    }

    @Override
    public WDObjet raffraichissementPTR() {
      // The base handler runs first on every pull, even when the guard below stops the refresh.
      super.raffraichissementPTR();
      //Si l'initialisation n'est pas termine
      if(!GWDFFEN_Classement.this.vWD_gbInitTermine.getBoolean()) {
        // Returns without refreshing while init has not finished.
        return new WDVoid("raffraichissementPTR");
      }

      //On raffraichit la liste des classements
      GWDFFEN_Classement.this.fWD_rafraichitClassement();

      // Both exits return the same empty WDVoid result, so callers cannot tell a skipped refresh
      // from a performed one.
      return new WDVoid("raffraichissementPTR");
    }

    /**
     * Hidden attribute: it has no associated control, so the user ID is kept per row without being
     * displayed.
     */
    class GWDATT_IDUtilisateur extends WDAttributZR {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setNom("ATT_IDUtilisateur");
        this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        // Re-enables the looper's selection listener each time an attribute is initialised.
        GWDZR_Classement.this.activerEcoute();
        this.terminerInitialisation();
      }
    }

    class GWDATT_Place extends WDAttributZR {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setNom("ATT_Place");
        // Row place is shown in LIB_Place through that label's value property.
        this.setChampAssocie(GWDZR_Classement.this.mWD_LIB_Place);
        this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Classement.this.activerEcoute();
        this.terminerInitialisation();
      }
    }

    class GWDATT_Avatar extends WDAttributZR {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setNom("ATT_Avatar");
        // The avatar value is written into IMG_Avatar's value property, so assigning a file name
        // changes the displayed image.
        this.setChampAssocie(GWDZR_Classement.this.mWD_IMG_Avatar);
        this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Classement.this.activerEcoute();
        this.terminerInitialisation();
      }
    }

    class GWDATT_NomUtilisateur extends WDAttributZR {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setNom("ATT_NomUtilisateur");
        // Display name goes to LIB_NomUtilisateur.
        this.setChampAssocie(GWDZR_Classement.this.mWD_LIB_NomUtilisateur);
        this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Classement.this.activerEcoute();
        this.terminerInitialisation();
      }
    }

    class GWDATT_Distance extends WDAttributZR {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setNom("ATT_Distance");
        // The formatted distance string goes to LIB_TotaltDistance.
        this.setChampAssocie(GWDZR_Classement.this.mWD_LIB_TotaltDistance);
        this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Classement.this.activerEcoute();
        this.terminerInitialisation();
      }
    }

    class GWDIMG_Avatar extends WDChampImage {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
        this.setQuid(2816115841782516499l);
        this.setChecksum("853603267");
        this.setNom("IMG_Avatar");
        this.setType(8);
        this.setBulle(WDChaineMultilangue.getString("",""));
        this.setLibelle(WDChaineMultilangue.getString("",""));
        this.setMenuContextuelSysteme();
        this.setNote("",WDChaineMultilangue.getString("",""));
        this.setCurseurSouris(0);
        this.setNavigable(false);
        this.setEtatInitial(0);
        // At y 16 and 40 high, the avatar has 16 above and 16 below within the 72-high row.
        this.setPositionInitiale(48,16);
        this.setTailleInitiale(40,40);
        // Design-time default image; CB_RafraichitClassement overrides the value at run time for
        // every row with an empty avatar name.
        this.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
        this.setPlan(0);
        this.setTailleMin(0,0);
        this.setTailleMax(2147483647,2147483647);
        this.setVisibleInitial(true);
        this.setAltitude(1);
        this.setAncrageInitial(0,1000,1000,1000,1000,0);
        this.setTransparence(1);
        this.setParamImage(2097160,0,true,100);
        this.setSymetrie(0);
        this.setZoneClicage(false);
        this.setPCodeMultitouch(false);
        this.setChargementEnTacheDeFond(false);
        this.setOrientationExif(false);
        this.setParamAnimation(1,1,false,300,true,false);
        this.setAnimationInitiale(false);
        this.setTauxParallaxe(0,0);
        this.setPresenceLibelle(false);
        this.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0,0),-1,0,8421504);
        this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31,14803425,6381921,16777215,2.0,2.0,1,1),0,0,0,0);
        activerEcoute();
        this.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }
    }

    class GWDLIB_NomUtilisateur extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
        this.setQuid(2816115841782582035l);
        this.setChecksum("853666523");
        this.setNom("LIB_NomUtilisateur");
        this.setType(3);
        this.setBulle(WDChaineMultilangue.getString("",""));
        this.setTypeSaisie(0);
        this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
        this.setLibelle(WDChaineMultilangue.getString("Nom d'utilisateur","User name"));
        this.setNote("",WDChaineMultilangue.getString("",""));
        this.setCurseurSouris(0);
        this.setEtatInitial(0);
        // At y 26 and 20 high, the name has 26 above and 26 below within the 72-high row; it spans
        // x 96 to 216.
        this.setPositionInitiale(96,26);
        this.setTailleInitiale(120,20);
        this.setPlan(0);
        this.setCadrageHorizontal(0);
        this.setCadrageVertical(1);
        this.setTailleMin(0,0);
        this.setTailleMax(2147483647,2147483647);
        this.setVisibleInitial(true);
        this.setAltitude(2);
        this.setAncrageInitial(8,1000,1000,1000,1000,0);
        this.setEllipse(32768);
        this.setTauxParallaxe(0,0);
        this.setPresenceLibelle(true);
        this.setStyleLibelle(2236962,-1,creerPolice_GEN("Lato",-7.0,0),3,0,2236962);
        this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
        // A zero value is shown as blank.
        this.setMiseABlancSiZero(true);
        activerEcoute();
        this.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }
    }

    class GWDLIB_Place extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
        this.setQuid(2816115901912662123l);
        this.setChecksum("854204481");
        this.setNom("LIB_Place");
        this.setType(3);
        this.setBulle(WDChaineMultilangue.getString("",""));
        this.setTypeSaisie(0);
        this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
        // The caption 999 is only the design-time sample; the row value comes from ATT_Place.
        this.setLibelle(WDChaineMultilangue.getString("999","999"));
        this.setNote("",WDChaineMultilangue.getString("",""));
        this.setCurseurSouris(0);
        this.setEtatInitial(0);
        // At y 21 and 30 high, the place is vertically centred in the 72-high row, at the left
        // edge from x 8 to 40.
        this.setPositionInitiale(8,21);
        this.setTailleInitiale(32,30);
        this.setPlan(0);
        this.setCadrageHorizontal(1);
        this.setCadrageVertical(1);
        this.setTailleMin(0,0);
        this.setTailleMax(2147483647,2147483647);
        this.setVisibleInitial(true);
        this.setAltitude(3);
        this.setAncrageInitial(0,1000,1000,1000,1000,0);
        this.setEllipse(32768);
        this.setTauxParallaxe(0,0);
        this.setPresenceLibelle(true);
        this.setStyleLibelle(7500402,-1,creerPolice_GEN("Bebas Neue",-12.0,1),3,0,2236962);
        this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
        // Blank when the value is zero.
        this.setMiseABlancSiZero(true);
        activerEcoute();
        this.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }
    }

    class GWDLIB_TotaltDistance extends WDLibelle {
      @Override
      public void initialiserObjet() {
        super.initialiserObjet();
        this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
        this.setQuid(2817654342632463713l);
        this.setChecksum("1468806251");
        this.setNom("LIB_TotaltDistance");
        this.setType(3);
        this.setBulle(WDChaineMultilangue.getString("",""));
        this.setTypeSaisie(0);
        this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
        // Sample caption shown at design time; the running text is the formatted distance assigned
        // through ATT_Distance.
        this.setLibelle(WDChaineMultilangue.getString("99 999,9 KM","999,9 KM"));
        this.setNote("",WDChaineMultilangue.getString("",""));
        this.setCurseurSouris(0);
        this.setEtatInitial(0);
        // Spans x 213 to 304, leaving 16 to the right of the 320-wide row, and is right-aligned by
        // setCadrageHorizontal(2).
        this.setPositionInitiale(213,21);
        this.setTailleInitiale(91,30);
        this.setPlan(0);
        this.setCadrageHorizontal(2);
        this.setCadrageVertical(1);
        this.setTailleMin(0,0);
        this.setTailleMax(2147483647,2147483647);
        this.setVisibleInitial(true);
        this.setAltitude(4);
        this.setAncrageInitial(4,1000,1000,1000,1000,0);
        this.setEllipse(0);
        this.setTauxParallaxe(0,0);
        this.setPresenceLibelle(true);
        this.setStyleLibelle(7500402,-1,creerPolice_GEN("Bebas Neue",-11.0,1),3,0,2236962);
        this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0,2.0,0,1),0,0,0,0);
        this.setMiseABlancSiZero(true);
        activerEcoute();
        this.terminerInitialisation();
      }

      @Override
      public void activerEcoute() {
      }
    }
  }

  /**
   * Top strip 320 wide and 48 high behind the two combos; the combos sit at y 10 with height 29,
   * so they end at y 39, inside the strip.
   */
  class GWDIMG_SousActionBar extends WDChampImage {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
      this.setQuid(2816054608358243923l);
      this.setChecksum("778055506");
      this.setNom("IMG_SousActionBar");
      this.setType(30001);
      this.setBulle(WDChaineMultilangue.getString("",""));
      this.setLibelle(WDChaineMultilangue.getString("",""));
      this.setMenuContextuelSysteme();
      this.setNote("",WDChaineMultilangue.getString("",""));
      this.setCurseurSouris(0);
      this.setNavigable(false);
      this.setEtatInitial(0);
      this.setPositionInitiale(0,0);
      this.setTailleInitiale(320,48);
      this.setValeurInitiale(WDChaineMultilangue.getString("",""));
      this.setPlan(0);
      this.setTailleMin(0,0);
      this.setTailleMax(2147483647,2147483647);
      this.setVisibleInitial(true);
      this.setAltitude(1);
      this.setAncrageInitial(8,1000,1000,1000,1000,0);
      this.setTransparence(1);
      this.setParamImage(1,0,true,100);
      this.setSymetrie(0);
      // Unlike the avatar image, this image has setZoneClicage enabled.
      this.setZoneClicage(true);
      this.setPCodeMultitouch(false);
      this.setChargementEnTacheDeFond(false);
      this.setOrientationExif(false);
      this.setParamAnimation(1,1,false,300,true,false);
      this.setAnimationInitiale(false);
      this.setTauxParallaxe(0,0);
      this.setPresenceLibelle(false);
      this.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-1,0,8421504);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,16532588,2.0,2.0,0,1),0,0,0,0);
      activerEcoute();
      this.terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
    }
  }

  /**
   * Period selector with three rows, week, month and total, whose indices 1 to 3 match the stored
   * period values.
   */
  class GWDCOMBO_Periode extends WDCombo {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
      this.setRectLibelle(0,2,2,25);
      this.setRectCompPrincipal(2,2,113,25);
      this.setQuid(2816054608357850691l);
      this.setChecksum("777985026");
      this.setNom("COMBO_Periode");
      this.setType(10002);
      this.setBulle(WDChaineMultilangue.getString("",""));
      this.setLibelle(WDChaineMultilangue.getString("",""));
      this.setMenuContextuelSysteme();
      this.setNote("",WDChaineMultilangue.getString("",""));
      this.setCurseurSouris(0);
      this.setNavigable(true);
      this.setEtatInitial(0);
      // Spans x 16 to 131; COMBO_Activité starts at x 133, leaving a 2-wide gap.
      this.setPositionInitiale(16,10);
      this.setTailleInitiale(115,29);
      this.setValeurInitiale(WDChaineMultilangue.getString("",""));
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      // Row order defines the mapping used by init and selectionLigne: row 1 week, row 2 month,
      // row 3 total.
      this.setContenuInitial(WDChaineMultilangue.getString("Semaine\r\nMois\r\nTotal","Week\r\nMonth\r\nTotal"));
      this.setTriee(false);
      this.setTailleMin(0,0);
      this.setTailleMax(2147483647,2147483647);
      this.setVisibleInitial(true);
      this.setAltitude(2);
      this.setAncrageInitial(8,500,1000,500,1000,0);
      this.setNumTab(1);
      this.setLettreAppel(65535);
      this.setRetourneValeurProgrammation(false);
      this.setPersistant(true);
      this.setTauxParallaxe(0,0);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-2,0,8421504);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
      this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1));
      this.setStyleElement(16777215,-1,creerPolice_GEN("Lato",-8.0,0),48);
      this.setStyleSelection(0,5701877,creerPolice_GEN("Roboto",-9.0,0));
      this.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),16777215);
      activerEcoute();
      this.terminerInitialisation();
    }

    @Override
    public void activerEcoute() {
      // Enables the selection listener so selectionLigne runs when the user picks a row.
      super.activerEcouteurSelection();
    }

    @Override
    public void init() {
      // Runs during the window's base init, before gbInitTermine is set, so any selection event
      // this triggers is saved but does not refresh.
      super.init();

      // Maps the stored period to a row: 1 selects row 1 and 2 selects row 2; any other value,
      // such as 0 or 5, falls through to row 3, total.
      if(GWDFFEN_Classement.this.vWD_gnClassementPeriode.opEgal(1,0)) {// Semaine
        WDContexte.getMoiMeme().setValeur(1);
      }else if(GWDFFEN_Classement.this.vWD_gnClassementPeriode.opEgal(2,0)) {// Mois
        WDContexte.getMoiMeme().setValeur(2);
      }else {
        WDContexte.getMoiMeme().setValeur(3);
      }
    }

    @Override
    public void selectionLigne() {
      super.selectionLigne();
      //Change la valeur de la période
      if(WDContexte.getMoiMeme().opEgal(1,0)) {// Semaine
        // Reverse mapping from the selected row back to the period value; any index other than 1
        // or 2 is stored as 3.
        GWDFFEN_Classement.this.vWD_gnClassementPeriode.setValeur(1);
      }else if(WDContexte.getMoiMeme().opEgal(2,0)) {// Mois
        GWDFFEN_Classement.this.vWD_gnClassementPeriode.setValeur(2);
      }else {
        GWDFFEN_Classement.this.vWD_gnClassementPeriode.setValeur(3);
      }

      //On sauvegarde la modification pour la suite de l'application
      WDAPIPersist.sauveParametre("PREF_CLASSEMENT_PERIODE",GWDFFEN_Classement.this.vWD_gnClassementPeriode.getString());

      //Si l'initialisation n'est pas termine
      if(!GWDFFEN_Classement.this.vWD_gbInitTermine.getBoolean()) {
        // Skips the refresh while the window is still initialising; the timer started in init
        // performs the first load.
        return;
      }

      //On raffraichit la liste des classements
      GWDFFEN_Classement.this.fWD_rafraichitClassement();
    }
  }

  /**
   * Sport selector whose rows are generated at init; the chosen row is converted to a sport value
   * through the shared UI procedures.
   */
  class GWDCOMBO_Activite extends WDCombo {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
      this.setRectCompPrincipal(0,2,185,25);
      this.setQuid(2816054608358112851l);
      this.setChecksum("778247303");
      this.setNom("COMBO_Activité");
      this.setType(10002);
      this.setBulle(WDChaineMultilangue.getString("",""));
      this.setLibelle(WDChaineMultilangue.getString("",""));
      this.setMenuContextuelSysteme();
      this.setNote("",WDChaineMultilangue.getString("",""));
      this.setCurseurSouris(0);
      this.setNavigable(true);
      this.setEtatInitial(0);
      // Spans x 133 to 318 in the 320-wide window.
      this.setPositionInitiale(133,10);
      this.setTailleInitiale(185,29);
      this.setValeurInitiale(WDChaineMultilangue.getString("",""));
      this.setPlan(0);
      this.setCadrageHorizontal(0);
      // Design-time list of activities with French and English variants; init below calls
      // fWD_genereComboSports on this combo.
      this.setContenuInitial(WDChaineMultilangue.getString("Toutes les activités\r\nMarche\r\nCourse à pied\r\nVélo\r\nRoller\r\nSki\r\nAviron\r\nAuto/Moto\r\nAutre\r\nNatation\r\nVélo elliptique","All activities\r\nWalking\r\nRunning\r\nBicycle\r\nRoller\r\nSki\r\nRowing\r\nAuto/Moto\r\nOther\r\nSwimming\r\nElliptical"));
      this.setTriee(false);
      this.setTailleMin(0,0);
      this.setTailleMax(2147483647,2147483647);
      this.setVisibleInitial(true);
      this.setAltitude(3);
      this.setAncrageInitial(12,500,1000,500,1000,0);
      this.setNumTab(2);
      this.setLettreAppel(65535);
      this.setRetourneValeurProgrammation(false);
      this.setPersistant(true);
      this.setTauxParallaxe(0,0);
      this.setPresenceLibelle(true);
      this.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-2,0,8421504);
      this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
      this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1));
      this.setStyleElement(16777215,-1,creerPolice_GEN("Lato",-8.0,0),48);
      this.setStyleSelection(0,5701877,creerPolice_GEN("Roboto",-9.0,0));
      this.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),16777215);
      activerEcoute();
      this.terminerInitialisation();
    }

    @Override
    public void init() {
      super.init();
      //Genere la liste des sports
      GWDCPCOL_UI.fWD_genereComboSports(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOMCOMPLET),new WDBooleen(true));

      //Sélectionne le sport enregistré
      WDContexte.getMoiMeme().setValeur(GWDCPCOL_UI.fWD_donneIndiceSportCombo(GWDFFEN_Classement.this.vWD_gnClassementSport,new WDBooleen(true)));
    }

    @Override
    public void activerEcoute() {
      // Enables the selection listener so selectionLigne runs on user choice.
      super.activerEcouteurSelection();
    }

    @Override
    public void selectionLigne() {
      super.selectionLigne();
      //Change la valeur du sport
      GWDFFEN_Classement.this.vWD_gnClassementSport.setValeur(GWDCPCOL_UI.fWD_donneSportCombo(new WDBooleen(true),this));

      //On sauvegarde la modification pour la suite de l'application
      WDAPIPersist.sauveParametre("PREF_CLASSEMENT_SPORT",GWDFFEN_Classement.this.vWD_gnClassementSport.getString());

      //Si l'initialisation n'est pas termine
      if(!GWDFFEN_Classement.this.vWD_gbInitTermine.getBoolean()) {
        return;
      }

      //On raffraichit la liste des classements
      GWDFFEN_Classement.this.fWD_rafraichitClassement();
    }
  }

  class GWDACTB_ActionBar extends WDActionBar {
    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      this.setFenetre(GWDFFEN_Classement.this.getWDFenetreThis());
      this.setNom("ACTB_ActionBar");
      this.setNote("",WDChaineMultilangue.getString("",""));
      // Left button enabled and right button disabled, both with empty captions.
      this.setParamBoutonGauche(true,1,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
      this.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
      this.setStyleActionBar(16777215,16532588,true);
      this.setImageFond(WDChaineMultilangue.getString("",""));
      this.setStyleBarreNavigation(-16777215,8421504);
      this.terminerInitialisation();
    }
  }
}
