/*
 * Shows the sports in a repeated zone and lets the user pick one. When the zone is initialised, it
 * walks the sorted sports collection from GWDCPCOL_Declaration and adds one row per sport, holding
 * the ID, the label and the pictogram. Selecting a row does one of two things, depending on
 * vWD_gbAvecMEmorisation: it either stores the ID in the project singleton's vWD_gnSport and
 * persists it under "SPORT", or it hands the ID back as the window's returned value. It then
 * closes the window. Clicking a row's picture goes through fWD_choixSport instead, which stores
 * and persists the ID whatever the flag says. creerChamps must construct the zone before
 * initialiserObjet configures and registers it.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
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
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class GWDFFEN_Sports extends WDFenetre
{
   /**
    * The repeated zone. It is null until creerChamps constructs it and unconfigured until
    * initialiserObjet calls its own initialiserObjet.
    */
   public GWDZR_Sports mWD_ZR_Sports; 
   /**
    * Window parameter read by selectionLigne: when true, the chosen sport is saved; when false, it
    * is returned to the opener.
    */
   public WDObjet vWD_gbAvecMEmorisation;


   public GWDFFEN_Sports()
   {
      super();
      // Placeholder until declarerGlobale assigns the real parameter. selectionLigne calls
      // getBoolean on this field, so it depends on declarerGlobale having run.
      vWD_gbAvecMEmorisation=WDVarNonAllouee.ref;
   }


   /**
    * Activity class that does not keep its own window reference; getFenetre looks the window up
    * through the project singleton each time.
    */
   static public class WDActiviteFenetre extends WDActivite
   {
      @Override
      protected WDFenetre getFenetre()
      {
         return(GWDPWM_Sports.getInstance().mWD_FEN_Sports);
      }
   }



  	/**
  	 * Stores the given sport ID as the project's current sport, persists it and closes the window,
  	 * ignoring vWD_gbAvecMEmorisation.
  	 */
  	public  void  fWD_choixSport(WDObjet vWD_pnIDSport)
  	{
         // Every initExecProcLocale is paired with the finExecProcLocale in the finally block, so
         // the local-procedure context is closed even when saving or closing throws.
         initExecProcLocale("ChoixSport");
         try {
  		// The raw argument is passed through WDParametre as parameter 1, and only the processed
  		// object is copied into vWD_gnSport.
  		vWD_pnIDSport=WDParametre.traiterParametre(vWD_pnIDSport, 1, false, 8);
  		GWDPWM_Sports.getInstance().vWD_gnSport.setValeur(vWD_pnIDSport);
  		// The string is read back from vWD_gnSport after the assignment, so the persisted text
  		// matches the global as converted by it.
  		WDAPIPersist.sauveParametre("SPORT",GWDPWM_Sports.getInstance().vWD_gnSport.getString());
  		WDAPIFenetre.ferme();
         } finally
         {
                  finExecProcLocale();
         }
  	}


   @Override
   public void declarerGlobale(WDObjet[] params)
   {
      super.declarerGlobale(params, 0, 1);
      // A null array counts as zero arguments, so opening the window without parameters takes the
      // default branch.
      int n=params!=null?params.length:0;
      if(n>0)
      {
         vWD_gbAvecMEmorisation=params[0];
      } else
      {
         // Default when the caller passes nothing: memorisation is on, so a selected sport is
         // persisted rather than returned.
         vWD_gbAvecMEmorisation=new WDBooleen(true);
      }
      // The variable is registered under "gbAvecMEmorisation" with the raw value; the field is
      // then reassigned to the processed result, which is the object selectionLigne reads.
      super.ajouterVariableGlobale("gbAvecMEmorisation", vWD_gbAvecMEmorisation);
      vWD_gbAvecMEmorisation=WDParametre.traiterParametre(vWD_gbAvecMEmorisation, 1, false, 1);
   }

   @Override
   protected void creerChamps()
   {
      // Only constructs the zone. Its configuration waits for initialiserObjet, which dereferences
      // mWD_ZR_Sports and therefore needs this method to have run first.
      mWD_ZR_Sports = new GWDZR_Sports();
   }

   @Override
   public  void  initialiserObjet()
   {
      super.setQuid(3267631988129830736l);
      super.setChecksum("852750340");
      super.setNom("FEN_Sports");
      super.setType(1);
      super.setBulle(WDChaineMultilangue.getString("",""));
      super.setMenuContextuelSysteme();
      super.setCurseurSouris(0);
      super.setNote("",WDChaineMultilangue.getString("",""));
      super.setCouleur(0);
      super.setCouleurFond(16532588);
      super.setPositionInitiale(0,0);
      super.setTailleInitiale(250,480);
      super.setTitre(WDChaineMultilangue.getString("Sports","Sports"));
      super.setTailleMin(-1,-1);
      super.setTailleMax(20000,20000);
      super.setVisibleInitial(true);
      super.setPositionFenetre(5);
      super.setPersistant(true);
      super.setGFI(true);
      super.setAnimationFenetre(-1);
      super.setImageFond(WDChaineMultilangue.getString("",""),3,0,1);
      super.setCouleurTexteAutomatique(-201326592);
      super.setCouleurBarreSysteme(-16777215);
      // The window's own activerEcoute is empty, so the window itself registers no listener.
      activerEcoute();
      // The zone is configured before it is added under "ZR_Sports" and before the window finishes
      // its initialisation.
      mWD_ZR_Sports.initialiserObjet();
      super.ajouter("ZR_Sports",mWD_ZR_Sports);
      super.terminerInitialisation();
   }

   @Override
   public WDProjet getProjet()
   {
      // getProjet and getEnsemble both return the GWDPWM_Sports singleton, the same object that
      // holds vWD_gnSport.
      return(GWDPWM_Sports.getInstance());
   }

   @Override
   public IWDEnsembleElement getEnsemble()
   {
      return(GWDPWM_Sports.getInstance());
   }

   @Override
   public void activerEcoute()
   {
   }

   @Override
   public boolean isAvecAscenseurAuto()
   {
      return(true);
   }

   @Override
   public boolean isMaximisee()
   {
      return(false);
   }

   @Override
   public boolean isAvecBarreDeTitre()
   {
      return(false);
   }

   @Override
   public int getModeBarreSysteme()
   {
      return(1);
   }

   @Override
   public boolean isGabaritSombre()
   {
      return(false);
   }

   @Override
   public String getNomGabarit()
   {
      return("210 MATERIAL DESIGN BLUE#WM");
   }

   @Override
   public int getModeContexteHF()
   {
      return(1);
   }

   @Override
   public int getModeActionBar()
   {
      return(0);
   }

   @Override
   public boolean isUniteAffichageLogique()
   {
      return(false);
   }

   @Override
   public boolean isIgnoreModeNuit()
   {
      return(false);
   }

   @Override
   public boolean isMasquageAutomatiqueActionBar()
   {
      return(false);
   }

   /**
    * Repeated zone with three row attributes. ATT_IDSport has no associated control, so the ID is
    * kept in the row data only; ATT_Nom feeds the label and ATT_IMG feeds the picture.
    */
   class GWDZR_Sports extends WDZoneRepetee
   {
      public GWDATT_IDSport mWD_ATT_IDSport; 
      public GWDATT_Nom mWD_ATT_Nom; 
      public GWDATT_IMG mWD_ATT_IMG; 
      public GWDLIB_Ski_de_fond mWD_LIB_Ski_de_fond; 
      public GWDIMG_Sport mWD_IMG_Sport; 


      public GWDZR_Sports()
      {
         super();
         // These are constructed here but configured only in initialiserSousObjets. ATT_Nom and
         // ATT_IMG bind to mWD_LIB_Ski_de_fond and mWD_IMG_Sport, so those fields must already
         // exist when the attributes initialise.
         mWD_ATT_IDSport = new GWDATT_IDSport();
         mWD_ATT_Nom = new GWDATT_Nom();
         mWD_ATT_IMG = new GWDATT_IMG();
         mWD_LIB_Ski_de_fond = new GWDLIB_Ski_de_fond();
         mWD_IMG_Sport = new GWDIMG_Sport();
      }


      /**
       * Attribute holding each row's sport ID. It is not displayed; selectionLigne and the picture
       * click both read it.
       */
      class GWDATT_IDSport extends WDAttributZR
      {

         @Override
         public  void  initialiserObjet()
         {
            super.initialiserObjet();
            super.setNom("ATT_IDSport");
            super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            // Calls the enclosing zone's activerEcoute, which activates the zone's selection
            // listener.
            GWDZR_Sports.this.activerEcoute();
            super.terminerInitialisation();
         }
      }

      @Override
      public void init()
      {
         super.init();
         // Declared outside the try so the finally block can end the iteration; the null check
         // covers a failure before pourTout returns.
         IWDParcours parcAtteindre = null;
         try {
  		WDObjet vWD_pnIDSport=WDParcoursFactory.creerVariableParcours(GWDCPCOL_Declaration.vWD_SPORTS_TRIES);
  		// Iterates GWDCPCOL_Declaration.vWD_SPORTS_TRIES. On each pass getVariableParcours yields
  		// the current sport, which is passed to the label and pictogram helpers.
  		parcAtteindre=WDParcoursFactory.pourTout(GWDCPCOL_Declaration.vWD_SPORTS_TRIES,vWD_pnIDSport,null,null,null,0,2);
  		while(parcAtteindre.testParcours())
  		{
  			// Diagnostic trace of "label -- Picto sport  : pictogram" that does not affect the
  			// rows. Because the helpers are called again below, each label and pictogram is
  			// computed twice per sport.
  			GWDCPCOL_ProceduresGlobales.fWD_trace(GWDCPCOL_Declaration.fWD_donneLibelleSport(parcAtteindre.getVariableParcours()).opPlus(" -- Picto sport  : ").opPlus(GWDCPCOL_UI.fWD_donnePictoSport(parcAtteindre.getVariableParcours(),new WDEntier4(0))));
  			// Row values are given as ID, label, pictogram, the same order in which
  			// initialiserSousObjets registers ATT_IDSport, ATT_Nom and ATT_IMG.
  			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(GWDZR_Sports.this,new WDObjet[]{parcAtteindre.getVariableParcours() , GWDCPCOL_Declaration.fWD_donneLibelleSport(parcAtteindre.getVariableParcours()) , GWDCPCOL_UI.fWD_donnePictoSport(parcAtteindre.getVariableParcours(),new WDEntier4(0))});
  		}
         }
         finally
         {
            if(parcAtteindre!=null)
            {
               // Ends the iteration even if one of the helper calls throws part-way through
               // filling the zone.
               parcAtteindre.finParcours();
            }
         }
      }

      @Override
      public void selectionLigne()
      {
         super.selectionLigne();
         // Either store the chosen sport, or return it to the calling window
         if(vWD_gbAvecMEmorisation.getBoolean())
         {
            // Copies the selected row's ATT_IDSport into the project global, then persists that
            // global's string form under "SPORT".
            GWDPWM_Sports.getInstance().vWD_gnSport.setValeur(mWD_ATT_IDSport);
            WDAPIPersist.sauveParametre("SPORT",GWDPWM_Sports.getInstance().vWD_gnSport.getString());
         } else
         {
            // Without memorisation nothing is persisted; the ID becomes the current window's
            // returned value for the code that opened it.
            WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,mWD_ATT_IDSport);
         }
         // Runs in both branches, so any selection closes the window.
         WDAPIFenetre.ferme();
      }

      @Override
      public  void  initialiserSousObjets()
      {
         super.initialiserSousObjets();
         // The attributes are initialised and registered in the order ID, name, picture. The two
         // bound controls are initialised after the attributes that reference them.
         mWD_ATT_IDSport.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_IDSport);
         mWD_ATT_Nom.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_Nom);
         mWD_ATT_IMG.initialiserObjet();
         super.ajouterAttributZR(mWD_ATT_IMG);
         mWD_LIB_Ski_de_fond.initialiserObjet();
         super.ajouterChamp("LIB_Ski_de_fond",mWD_LIB_Ski_de_fond);
         mWD_IMG_Sport.initialiserObjet();
         super.ajouterChamp("IMG_Sport",mWD_IMG_Sport);
         // Called after every explicit attribute and control has been registered.
         creerAttributAuto();
      }

      @Override
      public  void  initialiserObjet()
      {
         super.initialiserObjet();
         // Attaches the zone to the enclosing window instance.
         super.setFenetre(GWDFFEN_Sports.this.getWDFenetreThis());
         super.setRectCompPrincipal(0,0,250,40);
         super.setQuid(3267708352914842404l);
         super.setChecksum("1114264579");
         super.setNom("ZR_Sports");
         super.setType(30);
         super.setBulle(WDChaineMultilangue.getString("",""));
         super.setLibelle(WDChaineMultilangue.getString("Zone répétée","Looper"));
         super.setMenuContextuelSysteme();
         super.setNote("",WDChaineMultilangue.getString("",""));
         super.setCurseurSouris(0);
         super.setNavigable(true);
         super.setEtatInitial(0);
         super.setPositionInitiale(0,0);
         super.setTailleInitiale(250,480);
         super.setValeurInitiale("");
         super.setPlan(0);
         super.setTailleMin(0,0);
         super.setTailleMax(2147483647,2147483647);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(10,1000,1000,1000,1000,0);
         super.setNumTab(1);
         super.setModeAscenseur(1,1);
         super.setModeSelection(99);
         super.setSaisieEnCascade(false);
         super.setLettreAppel(65535);
         super.setEnregistrementSortieLigne(true);
         super.setPersistant(false);
         super.setParamAffichage(0,0,1,247,40);
         super.setBtnEnrouleDeroule(false);
         super.setScrollRapide(false,null);
         super.setDeplacementParDnd(0);
         super.setSwipe(0,"",true,false,"",true,false);
         super.setRecyclageChamp(true);
         super.setTauxParallaxe(0,0);
         super.setPresenceLibelle(false);
         super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9,0),-1,0,8421504);
         super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2,2,1,1),0,0,0,0);
         super.setStyleSeparateurVerticaux(false,15132390);
         super.setStyleSeparateurHorizontaux(0,15921906);
         super.setDessinerLigneVide(false);
         super.setCouleurCellule(-1,-1,16777215,5701877,-1);
         super.setImagePlusMoins("");
         activerEcoute();
         // Sub-objects are initialised after the zone's own properties and listener and before
         // terminerInitialisation.
         initialiserSousObjets();
         super.terminerInitialisation();
      }

      class GWDATT_Nom extends WDAttributZR
      {

         @Override
         public  void  initialiserObjet()
         {
            super.initialiserObjet();
            super.setNom("ATT_Nom");
            // Binds this attribute to the label's value, so each row shows its sport's name in the
            // label.
            super.setChampAssocie(mWD_LIB_Ski_de_fond);
            super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_Sports.this.activerEcoute();
            super.terminerInitialisation();
         }
      }

      class GWDATT_IMG extends WDAttributZR
      {

         @Override
         public  void  initialiserObjet()
         {
            super.initialiserObjet();
            super.setNom("ATT_IMG");
            // Binds the row's pictogram to the image control's value.
            super.setChampAssocie(mWD_IMG_Sport);
            super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_Sports.this.activerEcoute();
            super.terminerInitialisation();
         }
      }

      class GWDLIB_Ski_de_fond extends WDLibelle
      {

         @Override
         public  void  initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Sports.this.getWDFenetreThis());
            super.setQuid(3267708606320134992l);
            super.setChecksum("1116474450");
            super.setNom("LIB_Ski_de_fond");
            super.setType(3);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setLibelle(WDChaineMultilangue.getString("Ski","Ski"));
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(72,0);
            super.setTailleInitiale(172,40);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(1);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(8,1000,1000,1000,1000,0);
            super.setEllipse(0);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(16777215,-1,creerPolice_GEN("Lato",-9,0),3,0,8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2,2,0,1),0,0,0,0);
            super.setMiseABlancSiZero(true);
            activerEcoute();
            super.terminerInitialisation();
         }

         /**
          * Empty, so the label reacts to no events.
          */
         @Override
         public void activerEcoute()
         {
         }
      }

      class GWDIMG_Sport extends WDChampImage
      {

         @Override
         public  void  initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Sports.this.getWDFenetreThis());
            super.setQuid(3267708722288145580l);
            super.setChecksum("1120370353");
            super.setNom("IMG_Sport");
            super.setType(30001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(16,9);
            super.setTailleInitiale(22,22);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(0,1000,1000,1000,1000,0);
            super.setTransparence(1);
            super.setParamImage(2097158,0,true,2500);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(true);
            super.setOrientationExif(false);
            super.setParamAnimation(1,1,false,300,true,false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,0),-1,0,2236962);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }

         /**
          * After the base handling, routes the click through fWD_choixSport with the row's ID.
          * Unlike selectionLigne, this path persists the sport even when vWD_gbAvecMEmorisation is
          * false.
          */
         @Override
         public void clicSurBoutonGauche()
         {
            super.clicSurBoutonGauche();
            fWD_choixSport(mWD_ATT_IDSport);
         }

         @Override
         public void activerEcoute()
         {
            // Registers the click listener that makes clicSurBoutonGauche fire for this image.
            super.activerEcouteurClic();
         }
      }

      @Override
      public void activerEcoute()
      {
         // Registers the selection listener that makes selectionLigne fire when a row is chosen.
         super.activerEcouteurSelection();
      }
   }
}
