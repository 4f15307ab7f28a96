package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFacebook;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.facebook.WDFBSession;

public class GWDCPCOL_Facebook extends WDCollProcAndroid {
  private final static GWDCPCOL_Facebook ms_instance = new GWDCPCOL_Facebook();

  // Déclarations de variables
  /**
   * COL_Facebook::FBSession
   */
  public static WDObjet vWD_FBSession = WDVarNonAllouee.ref;
  /**
   * COL_Facebook::gbSessionFacebookOuverte
   */
  public static WDObjet vWD_gbSessionFacebookOuverte = WDVarNonAllouee.ref;
  /**
   * COL_Facebook::gsAvatarFacebookLocal
   */
  public static WDObjet vWD_gsAvatarFacebookLocal = WDVarNonAllouee.ref;

  @Override
  public WDProjet getProjet() {
    return GWDPWM_Sports.getInstance();
  }

  @Override
  public IWDEnsembleElement getEnsemble() {
    return GWDPWM_Sports.getInstance();
  }

  @Override
  protected String getNomCollection() {
    return "COL_Facebook";
  }

  public static final GWDCPCOL_Facebook getInstance() {
    return GWDCPCOL_Facebook.ms_instance;
  }

  public static void init() {
    ms_instance.initDeclarationCollection();
    try {
      // FBSession : session Facebook
      vWD_FBSession = new WDInstance(new WDFBSession());
      ms_instance.declarerVariableGlobale("FBSession", vWD_FBSession);
      vWD_FBSession.setProp(EWDPropriete.PROP_APPID,"YOUR_FACEBOOK_APP_ID");
      vWD_FBSession.setProp(EWDPropriete.PROP_APPSECRET,"YOUR_FACEBOOK_APP_SECRET");
      vWD_FBSession.setProp(EWDPropriete.PROP_PERMISSION,new WDSerie(new WDObjet[]{
        new WDChaineA("public_profile"),
        new WDChaineA("email"),
        new WDChaineA("user_friends")}));

      // gbSessionFacebookOuverte : Booléen
      vWD_gbSessionFacebookOuverte = new WDBooleen();
      ms_instance.declarerVariableGlobale("gbSessionFacebookOuverte",vWD_gbSessionFacebookOuverte);

      // gsAvatarFacebookLocal : Chaîne
      vWD_gsAvatarFacebookLocal = new WDChaineA();
      ms_instance.declarerVariableGlobale("gsAvatarFacebookLocal",vWD_gsAvatarFacebookLocal);

      vWD_gsAvatarFacebookLocal.setValeur(
          WDAPIFichier.fRepCache().opPlus(
              new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("fbavatar_%1.jpg")
          );
    } finally {
      finDeclarationCollection();

    }
  }

  public static void term() {
    ms_instance.initTerminaisonCollection();

    finTerminaisonCollection();
  }

  /**
   * COL_Facebook::FacebookVérifieSession
   * @return boolean
   */
  public static WDObjet fWD_facebookVerifieSession() {
    ms_instance.initExecProcGlobale("FacebookVérifieSession");
    try {
      GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FacebookVérifieSession"));
      if(!vWD_gbSessionFacebookOuverte.getBoolean()) {
        //Session férmée => on ouvre la session
        GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Session pas encore ouverte"));
        vWD_gbSessionFacebookOuverte.setValeur(WDAPIFacebook.fbOuvreSession(vWD_FBSession));
        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("res:")).opPlus(vWD_gbSessionFacebookOuverte).opPlus(" - ").opPlus(WDAPIVM.erreurInfo()));
        return vWD_gbSessionFacebookOuverte;
      } else {
        WDObjet etatSession = WDAPIFacebook.fbEtatSession(vWD_FBSession);
        if(etatSession.opEgal(1,0)) {
          //Session ouverte
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Session ouverte"));
          return new WDBooleen(true);
        } else {if(etatSession.opEgal(2,0)) {
          //Session férmée
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Session fermée"));
          return WDAPIFacebook.fbOuvreSession(vWD_FBSession);
        } else {if(etatSession.opEgal(3,0)) {
          //Permission incorrecte
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Permission incorrecte"));
          return new WDBooleen(true);
        } else {
          //Autre cas
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("autre cas"));
          return new WDBooleen(false);
        }
        }
        }
      }
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::FacebookRécupèreDonnéesUtilisateur
   * @param pWD_param_callback (char)
   */
  public static void fWD_facebookRecupereDonneesUtilisateur_autoWX(WDObjet pWD_param_callback) {
    ms_instance.initExecProcGlobale("FacebookRécupèreDonnéesUtilisateur");
    try {
      WDVarNonAllouee ref = WDVarNonAllouee.ref;
      // Paramètres
      WDObjet p_callback = WDParametre.traiterParametre(pWD_param_callback,1,false,19);

      // Déclaration variable locale
      WDObjet vWD_res = new GWDCSTFacebookDonneesUtilisateur();

      GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FacebookRécupèreDonnéesUtilisateur"));
      if(WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Facebook.FacebookVérifieSession")).getBoolean()) {
        GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FBRécupèreInformationUtilisateur"));
        //ID utilisateur
        vWD_res.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId.setValeur(WDAPIFacebook.fbRecupereInformationUtilisateur(vWD_FBSession, "id"));
        //Nom d'affichage utilisateur
        vWD_res.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage.setValeur(WDAPIFacebook.fbRecupereInformationUtilisateur(vWD_FBSession, "name"));
        //Email utilisateur
        vWD_res.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sEmail.setValeur(WDAPIFacebook.fbRecupereInformationUtilisateur(vWD_FBSession, "email"));
        GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FBRécupèreInformationUtilisateur ok"));
        //Rappel
        if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
          WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{vWD_res});
        }
      } else {
        //Erreur
        if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
          WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{WDObjet.NULL});
        }
      }

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::FacebookRécupèreDonnéesUtilisateur
   * @param pWD_param_callback (Objet (Callback))
   */
  public static void fWD_facebookRecupereDonneesUtilisateur(final WDObjet pWD_param_callback) {
    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("FacebookRécupèreDonnéesUtilisateur", 1, 100L, 0, 0, pWD_param_callback);
  }

  /**
   * COL_Facebook::FacebookRécupèreAvatar [THREAD]
   * @param pWD_param_callback (ChaîneA)
   * @param pWD_param_utilisateur (ChaîneA)
   * @endthread
   */
  public static void fWD_facebookRecupereAvatar_autoWX(WDObjet pWD_param_callback, WDObjet pWD_param_utilisateur) {
    ms_instance.initExecProcGlobale("FacebookRécupèreAvatar");
    try {
      // Paramètres
      WDObjet p_callback = WDParametre.traiterParametre(pWD_param_callback,1,false,19);
      WDObjet p_utilisateur = WDParametre.traiterParametre(pWD_param_utilisateur,2,false,19);

      // Déclaration variable locale
      WDObjet vWD_silhouette = new WDBooleen();
      WDObjet vWD_urlAvatar = new WDChaineA();
      WDObjet vWD_cleUrl = new WDChaineA();
      WDObjet vWD_cleSilhouette = new WDChaineA();
      WDObjet vWD_nomFichier = new WDChaineA();
      WDObjet vWD_datefichier = new WDDate();
      WDObjet vWD_dateValide = new WDDate();
      WDObjet vWD_urlRequete = new WDChaineA();
      WDObjet vWD_propJson = new WDChaineA();
      WDObjet vWD_valeurSilhouette = new WDChaineA();

      GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("FacebookRécupèreAvatar : ")).opPlus(p_utilisateur));
      vWD_cleUrl.setValeur("url\":\"");
      vWD_cleSilhouette.setValeur("is_silhouette\":");

      vWD_nomFichier.setValeur(fWD_cheminAvatarFacebook(p_utilisateur));

      //récupère la date système
      vWD_dateValide.setValeur(WDAPIDate.dateSys());

      //Vérifie si le fichier existe
      if(WDAPIFichier.fFichierExiste(vWD_nomFichier.getString()).getBoolean()) {
        //Fichier existe : verifie la date
        vWD_datefichier.setValeur(WDAPIFichier.fDate(vWD_nomFichier.getString()));
        //si le fichier est assez récent alors on le réutilise
        if(vWD_dateValide.opMoins(vWD_datefichier).opInfEgal(3)) {
          //Rappel
          if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
            WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{vWD_nomFichier,p_utilisateur});
          }
          return;
        }
      }

      //Vérifie que la session facebook est ouverte
      if(WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Facebook.FacebookVérifieSession")).getBoolean()) {
        //Récupère la chaine json qui va contenir l'url de la photo
        vWD_urlRequete.setValeur("https://graph.facebook.com/%1/picture?type=square&width=480&height=480&redirect=0");
        vWD_urlRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_urlRequete, p_utilisateur));
        vWD_propJson.setValeur(WDAPIFacebook.fbRequete(vWD_FBSession, vWD_urlRequete.getString()));

        //Vérifie que la requete n'est pas vide
        if((!vWD_propJson.opEgal("",0))&&(!WDAPIChaine.chaineOccurrence(vWD_propJson, vWD_cleUrl).opEgal(0,0))) {
          //vérifie si on a pas une silhouette
          if(WDAPIChaine.chaineOccurrence(vWD_propJson, vWD_cleSilhouette).opSup(0)) {
            //extrait la valeur
            vWD_valeurSilhouette.setValeur(WDAPIChaine.extraitChaine(vWD_propJson, 2, vWD_cleSilhouette));
            //extrait le premier paramètre
            vWD_valeurSilhouette.setValeur(WDAPIChaine.extraitChaine(vWD_valeurSilhouette, 1, new WDChaineA(",")));
            //si c'est une silhouette alors on n'en tient pas compte
            if(vWD_valeurSilhouette.opEgal("true", 0)) {
              GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("avatar facebook : silhouette"));
              vWD_silhouette.setValeur(true);

              //Rappel avec une chaîne vide en argument
              if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
                WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{new WDChaineA(""),p_utilisateur});
              }

              return;
            }
          }

          //extrait l'url qui est après url 2
          vWD_urlAvatar.setValeur(WDAPIChaine.extraitChaine(vWD_propJson, 2, vWD_cleUrl));

          //extrait jusqu'au prochain guillement
          vWD_urlAvatar.setValeur(WDAPIChaine.extraitChaine(vWD_urlAvatar, 1, new WDChaineA("\"")));

          //Dé-échpape les caractères spéciaux
          vWD_urlAvatar.setValeur(WDAPIChaine.remplace(vWD_urlAvatar, new WDChaineA("\\/"), new WDChaineA("/")));

          if(vWD_urlAvatar.opEgal("",1)) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("url facebook vide"));
            //Rappel avec une chaîne vide en argument
            if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
              WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{ new WDChaineA(""),p_utilisateur});
            }
            return;
          }

          GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("avatar facebook récupéré : ")).opPlus(vWD_urlAvatar));

          WDAPIHttp.HTTPTimeout(new WDEntier4(10000));
          WDAPIFichier.fSupprime(vWD_nomFichier.getString());
          WDAPIHttp.HTTPDestination(vWD_nomFichier.getString());

          if(WDAPIHttp.HTTPRequete(vWD_urlAvatar.getString()).getBoolean()) {
            //Rappel
            if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
              WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{vWD_nomFichier,p_utilisateur});
            }
            return;
          } else {
            //Si non ramené
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Photo innaccessible"));
            //Rappel avec chaîne vide
            if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
              WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{new WDChaineA(""),p_utilisateur});
            }
            return;
          }

        } else {
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Pas d'url dans le json"));
        }
      }
      //Rappel avec une chaîne vide en argument
      if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
        WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{ new WDChaineA(""),p_utilisateur });
      }

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::FacebookRécupèreAvatar
   * @param pWD_param_callback (char)
   */
  public static void fWD_facebookRecupereAvatar(WDObjet pWD_param_callback) {
    fWD_facebookRecupereAvatar(pWD_param_callback, new WDChaineA("me"));
  }

  /**
   * COL_Facebook::FacebookRécupèreAvatar
   * @param pWD_param_callback (char)
   * @param pWD_param_utilisateur (ChaîneLatine)
   */
  public static void fWD_facebookRecupereAvatar(WDObjet pWD_param_callback,final WDObjet pWD_param_utilisateur) {
    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("FacebookRécupèreAvatar", 1, 100L, 0, 0, pWD_param_callback, pWD_param_utilisateur);
  }

  /**
   * COL_Facebook::FacebookRécupèreAmis [THREAD]
   * @param pWD_param_callback (Objet (Callback))
   * @endthread
   */
  public static void fWD_facebookRecupereAmis_autoWX(WDObjet pWD_param_callback) {
    ms_instance.initExecProcGlobale("FacebookRécupèreAmis");
    try {
      WDVarNonAllouee ref = WDVarNonAllouee.ref;
      // Paramètres
      WDObjet p_callback = WDParametre.traiterParametre(pWD_param_callback,1,false,19);

      // Déclaration variable locale
      WDObjet vWD_url = new WDChaineA();
      WDObjet vWD_json = new WDChaineA();
      WDObjet vWD_data = new WDBuffer();
      WDObjet vWD_res = new WDTableauSimple(1, new int[]{
          0 }, 0, new IWDAllocateur() {

        @Override
        public WDObjet creerInstance() {
          return new GWDCSTFacebookDonneesUtilisateur();
        }

        @Override
        public boolean isDynamique() {
          return false;
        }

        @Override
        public Class getClasseWD() {
          return GWDCSTFacebookDonneesUtilisateur.class;
        }

        @Override
        public int getTypeWL() {
          return 36;
        }


      });

      //Vérifie que la session facebook est ouverte
      if(WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Facebook.FacebookVérifieSession")).getBoolean()) {
        //Récupère la chaine json
        vWD_url.setValeur("https://graph.facebook.com/me/friends?limit=5000");
        vWD_data.setValeur(WDAPIFacebook.fbRequete(vWD_FBSession,  vWD_url.getString()).getDonneeBinaire());

        vWD_json.setValeur(WDAPIChaine.UTF8VersChaine(vWD_data));

        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("amis récupéré : ")).opPlus(vWD_json));

        //vérifier la json s'il n'est pas vide
        if(vWD_json.opDiff("")) {

          //déodage le json
          vWD_res.setValeur(fWD_facebookParseJsonAmis(vWD_json));

        }

        //Rappel
        if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
          WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{vWD_res});
        }
      } else {
        //Erreur
        if((p_callback.opDiff(""))&&((WDAPIChaine.chaineOccurrence(p_callback, new WDChaineA(".")).opEgal(0,0))||(WDAPIFenetre.fenEtat(WDAPIChaine.extraitChaine(p_callback, 1,new WDChaineA("."))).opDiff(8))))  {
          WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{WDObjet.NULL});
        }
      }

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::FacebookRécupèreAmis
   * @param pWD_param_callback (Objet (Callback))
   */
  public static void fWD_facebookRecupereAmis(final WDObjet pWD_param_callback) {
    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("FacebookRécupèreAmis", 1, 100L, 0, 0, pWD_param_callback);
  }

  /**
   * COL_Facebook::FacebookParseJsonAmis
   * @param pWD_param_json (ChaîneA)
   * @return tTableauAmisFB
   */
  public static WDObjet fWD_facebookParseJsonAmis(WDObjet pWD_param_json) {
    ms_instance.initExecProcGlobale("FacebookParseJsonAmis");
    try {
      WDVarNonAllouee ref = WDVarNonAllouee.ref;
      WDVarNonAllouee vide = WDVarNonAllouee.ref;
      // Paramètres
      WDObjet p_json = WDParametre.traiterParametre(pWD_param_json,1,false,19);

      // Déclaration variable locale
      WDObjet vWD_res = new WDTableauSimple(1, new int[]{
          0 }, 0, new IWDAllocateur() {

        @Override
        public WDObjet creerInstance() {
          return new GWDCSTFacebookDonneesUtilisateur();
        }

        @Override
        public boolean isDynamique() {
          return false;
        }

        @Override
        public Class getClasseWD() {
          return GWDCSTFacebookDonneesUtilisateur.class;
        }

        @Override
        public int getTypeWL() {
          return 36;
        }


      });
      WDObjet vWD_utilisateur = new GWDCSTFacebookDonneesUtilisateur();
      WDObjet vWD_data = new WDChaineA();
      IWDParcours vWD_vpChaine = null;

      vWD_data.setValeur(fWD_jsonDecode(p_json));

      vWD_data.setValeur(WDAPIChaine.extraitChaine(vWD_data, 2, new WDChaineA("data")));
      vWD_data.setValeur(WDAPIChaine.extraitChaine(vWD_data, 2, new WDChaineA("[")));
      vWD_data.setValeur(WDAPIChaine.extraitChaine(vWD_data, 1, new WDChaineA("]")));

      if(vWD_data.opEgal("",1)) {
        return vWD_res;
      }

      //parcours les éléments dans le json split sur un }
      try {
        vWD_vpChaine = WDParcoursSousChaine.pourTout(new WDChaineA(), null, null, vWD_data, "}", 2);

        while(vWD_vpChaine.testParcours()) {
          //Si variable parcours vide on continue
          if((vWD_vpChaine.getVariableParcours().opEgal("",1))||(vWD_vpChaine.getVariableParcours().opEgal("\u0004",0))||(vWD_vpChaine.getVariableParcours().opEgal("\r\n",0))) {

          } else {
            //ID dans le json
            vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId.setValeur(WDAPIChaine.extraitChaine(vWD_vpChaine.getVariableParcours(), 2, new WDChaineA("id\":")));
            vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId.setValeur(WDAPIChaine.extraitChaine(vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId, 2, new WDChaineA("\"")));
            vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId.setValeur(WDAPIChaine.extraitChaine(vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId, 1, new WDChaineA("\"")));

            //Nom dans le json
            vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage.setValeur(WDAPIChaine.extraitChaine(vWD_vpChaine.getVariableParcours(), 2, new WDChaineA("name\":")));
            vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage.setValeur(WDAPIChaine.extraitChaine(vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage, 2, new WDChaineA("\"")));
            vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage.setValeur(WDAPIChaine.extraitChaine(vWD_utilisateur.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage, 1, new WDChaineA("\"")));

            //Ajoute le nouveau profil au tableau
            WDAPITableau.tableauAjoute(vWD_res, vWD_utilisateur);

          }
        }

      } finally {
        if (vWD_vpChaine != null) vWD_vpChaine.finParcours();
      }

      GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("nb user : ")).opPlus(vWD_res.getProp(EWDPropriete.PROP_OCCURRENCE)));
      return vWD_res;

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::jsonDecode
   * @param pWD_param_json (ChaîneA)
   * @return ChaîneLatine
   */
  public static WDObjet fWD_jsonDecode(WDObjet pWD_param_json) {
    ms_instance.initExecProcGlobale("jsonDecode");
    try {
      // Déclaration variable locale
      WDObjet vWD_res = new WDChaineA();


      vWD_res.setValeur(WDParametre.traiterParametre(pWD_param_json,1,false,19));

      //Remplace accent minuscule
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00e0"), new WDChaineA("à"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00e2"), new WDChaineA("â"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00e4"), new WDChaineA("ä"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00e7"), new WDChaineA("ç"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00e8"), new WDChaineA("è"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00e9"), new WDChaineA("é"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00eb"), new WDChaineA("ë"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00ee"), new WDChaineA("î"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00ef"), new WDChaineA("ï"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00f4"), new WDChaineA("ô"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00f6"), new WDChaineA("ö"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00f9"), new WDChaineA("ù"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00fb"), new WDChaineA("û"), 4));
      vWD_res.setValeur(WDAPIChaine.remplace(vWD_res, new WDChaineA("\\u00fc"), new WDChaineA("ü"), 4));
      return vWD_res;

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::CheminAvatarFacebook
   * @param pWD_param_utilisateur (ChaîneA)
   * @return ChaîneA
   */
  public static WDObjet fWD_cheminAvatarFacebook(WDObjet pWD_param_utilisateur) {
    ms_instance.initExecProcGlobale("CheminAvatarFacebook");
    try {
      // Paramètres
      WDObjet p_utilisateur = WDParametre.traiterParametre(pWD_param_utilisateur,1,false,19);

      return WDAPIChaine.chaineConstruit(vWD_gsAvatarFacebookLocal, p_utilisateur);
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::CheminAvatarFacebook
   * @return ChaîneA
   */
  public static WDObjet fWD_cheminAvatarFacebook() {
    return fWD_cheminAvatarFacebook(new WDChaineA("me"));
  }

  /**
   * COL_Facebook::FacebookRécupèreURLAvatar
   * @param pWD_param_callback (ChaîneLatine)
   * @param pWD_param_utilisateur (ChaîneLatine)
   */
  public static void fWD_facebookRecupereURLAvatar_autoWX(WDObjet pWD_param_callback, WDObjet pWD_param_utilisateur) {
    ms_instance.initExecProcGlobale("FacebookRécupèreURLAvatar");
    try {
      // Paramètres
      WDObjet p_callback = WDParametre.traiterParametre(pWD_param_callback,1,false,19);
      WDObjet p_utilisateur = WDParametre.traiterParametre(pWD_param_utilisateur,2,false,19);

      // Déclaration variable locale
      WDObjet vWD_silhouette = new WDBooleen();
      WDObjet vWD_urlAvatar = new WDChaineA();
      WDObjet vWD_cleUrl = new WDChaineA();
      WDObjet vWD_cleSilhouette = new WDChaineA();
      WDObjet vWD_urlRequete = new WDChaineA();
      WDObjet vWD_propJson = new WDChaineA();
      WDObjet vWD_valeurSilhouette = new WDChaineA();

      GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("FacebookRécupèreAvatar : ")).opPlus(p_utilisateur));
      vWD_cleUrl.setValeur("url\":\"");
      vWD_cleSilhouette.setValeur("is_silhouette\":");

      //Vérifie que la session facebook est ouverte
      if(WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Facebook.FacebookVérifieSession")).getBoolean()) {
        //Récupère la chaine json
        vWD_urlRequete.setValeur("https://graph.facebook.com/%1/picture?type=large&redirect=0");
        vWD_urlRequete.setValeur(WDAPIChaine.chaineConstruit(vWD_urlRequete, p_utilisateur));
        vWD_propJson.setValeur(WDAPIFacebook.fbRequete(vWD_FBSession, vWD_urlRequete.getString()));

        //Vérifie que la requete n'est pas vide
        if((vWD_propJson.opEgal("",0))||(WDAPIChaine.chaineOccurrence(vWD_propJson, vWD_cleUrl).opEgal(0,0))) {
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Pas d'url dans le json"));
          //Rappel avec une chaîne vide en argument
          if(GWDCPCOL_Outils.fWD_callbackValide(p_callback).getBoolean()) {
            WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{new WDChaineA(""),p_utilisateur});
          }
          return;
        }

        //vérifie si on a pas une silhouette
        if(WDAPIChaine.chaineOccurrence(vWD_propJson, vWD_cleSilhouette).opSup(0)) {
          //extrait la valeur
          vWD_valeurSilhouette.setValeur(WDAPIChaine.extraitChaine(vWD_propJson, 2, vWD_cleSilhouette));
          //extrait le premier paramètre
          vWD_valeurSilhouette.setValeur(WDAPIChaine.extraitChaine(vWD_valeurSilhouette, 1, new WDChaineA(",")));
          //si c'est une silhouette alors on n'en tient pas compte
          if(vWD_valeurSilhouette.opEgal("true", 0)) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("avatar facebook : silhouette"));
            vWD_silhouette.setValeur(true);

            //Rappel avec une chaîne vide en argument
            if(GWDCPCOL_Outils.fWD_callbackValide(p_callback).getBoolean()) {
              WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{new WDChaineA(""),p_utilisateur});
            }
            return;
          }
        }

        //extrait l'url qui est après url 2
        vWD_urlAvatar.setValeur(WDAPIChaine.extraitChaine(vWD_propJson, 2, vWD_cleUrl));

        //extrait jusqu'au prochain guillement
        vWD_urlAvatar.setValeur(WDAPIChaine.extraitChaine(vWD_urlAvatar, 1, new WDChaineA("\"")));
        //Dé-échpape les caractères spéciaux
        vWD_urlAvatar.setValeur(WDAPIChaine.remplace(vWD_urlAvatar, new WDChaineA("\\/"), new WDChaineA("/")));

        if(vWD_urlAvatar.opEgal("",1)) {
          GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("url facebook vide"));
          //Rappel avec une chaîne vide en argument
          if(GWDCPCOL_Outils.fWD_callbackValide(p_callback).getBoolean()) {
            WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{ new WDChaineA(""),p_utilisateur});
          }
          return;
        }

        if(GWDCPCOL_Outils.fWD_callbackValide(p_callback).getBoolean()) {
          WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{vWD_urlAvatar,p_utilisateur});
        }

        return;
      } else {
        //Rappel avec une chaîne vide en argument
        if(GWDCPCOL_Outils.fWD_callbackValide(p_callback).getBoolean()) {
          WDAPIVM.executeThreadPrincipal(p_callback, new WDObjet[]{new WDChaineA(""),p_utilisateur});
        }
        return;
      }

    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * COL_Facebook::FacebookRécupèreURLAvatar
   * @param pWD_param_callback (Objet (Callback))
   */
  public static void fWD_facebookRecupereURLAvatar(WDObjet pWD_param_callback) {
    fWD_facebookRecupereURLAvatar(pWD_param_callback, new WDChaineA("me"));
  }

  /**
   * COL_Facebook::FacebookRécupèreURLAvatar
   * @param pWD_param_callback (Objet (Callback))
   * @param pWD_param_utilisateur (ChaîneLatine)
   */
  public static void fWD_facebookRecupereURLAvatar(WDObjet pWD_param_callback,final WDObjet pWD_param_utilisateur) {
    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("FacebookRécupèreURLAvatar", 1, 100L, 0, 0, pWD_param_callback, pWD_param_utilisateur);
  }

  /**
   * Thread de surveillance des profils facebook non disponible
   * COL_Facebook::VérifieAmisFacebook
   */
  public static void fWD_verifieAmisFacebook_autoWX() {
    ms_instance.initExecProcGlobale("VérifieAmisFacebook");
    try {
      //Actualise la liste d'amis facebook avec notre procédure de callback
      fWD_facebookRecupereAmis(new WDChaineA( "CB_VérifieAmisFacebook"));
    } finally {
      finExecProcGlobale();
    }
  }

  /**
   * Thread de surveillance des profils facebook non disponible
   * COL_Facebook::VérifieAmisFacebook
   */
  public static void fWD_verifieAmisFacebook() {
    WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("VérifieAmisFacebook", 1, 100L, 500, 0);
  }

  /**
   * Callback de vérification d'amis facebook
   * COL_Facebook::CB_VérifieAmisFacebook
   * @param pWD_param_liste (tTableauAmisFB)
   */
  public static void fWD_cB_VerifieAmisFacebook(WDObjet pWD_param_liste) {
    ms_instance.initExecProcGlobale("CB_VérifieAmisFacebook");
    try {
      WDVarNonAllouee ref = WDVarNonAllouee.ref;
      // Paramètres
      WDObjet p_liste = WDParametre.traiterParametreTableau(pWD_param_liste,1,false,new int[]{0 },36, GWDCSTFacebookDonneesUtilisateur.class);

      // Déclaration variable locale
      WDTableauSimple vWD_listeID = new WDTableauSimple(1, new int[]{
          0 }, 0, 19);
      IWDParcours vWD_vpTableau = null;

      GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("CB_VérifieAmisFacebook"));
      //vérifie la liste reçu
      if((p_liste.isNotNull())&&(p_liste.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0))) {
        //créé une liste contenant seulement les id
        try {
          vWD_vpTableau = WDParcoursFactory.pourTout(p_liste, WDParcoursFactory.creerVariableParcours(p_liste), null, null, null, 0, 2);

          while(vWD_vpTableau.testParcours()) {
            WDAPITableau.tableauAjoute(vWD_listeID, vWD_vpTableau.getVariableParcours().checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId);
          }
        } finally {
          if (vWD_vpTableau != null) vWD_vpTableau.finParcours();
        }

        //Vérifie dans la base si au moins un profil facebook n'est pas disponible

        GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeFacebook(new WDChaineA("CB_FacebookVérifieAmis"), vWD_listeID);

      }
    } finally {
      finExecProcGlobale();
    }
  }
} // class GWDCPCOL_Facebook
