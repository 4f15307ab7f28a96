/*
 * Internal window whose only content is a field model wrapping an image. creerChamps constructs
 * the model, and the model's constructor creates the image. initialiserObjet then configures the
 * window, initialises the model (which in turn configures and registers the image through
 * initialiserSousObjets) and adds it under "CMOD_SansNom1". All three activerEcoute overrides are
 * empty, so nothing here registers a listener. The window declares no parameters and resolves its
 * project through the GWDPWM_Sports singleton.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;

public class GWDFIFI_ChargementDemande extends WDFenetreInterne
{
   /**
    * Null until creerChamps runs; initialiserObjet dereferences it.
    */
   public GWDCMOD_SansNom1 mWD_CMOD_SansNom1; 


   public GWDFIFI_ChargementDemande()
   {
      super();
   }


   @Override
   public void declarerGlobale(WDObjet[] params)
   {
      // Passes the bounds 0 and 0 to the base class, and no global variable is registered.
      super.declarerGlobale(params, 0, 0);
      int n=params!=null?params.length:0;
   }

   @Override
   protected void creerChamps()
   {
      mWD_CMOD_SansNom1 = new GWDCMOD_SansNom1();
   }

   @Override
   public  void  initialiserObjet()
   {
      // The base initialisation runs first, before any property of the internal window is set.
      super.initialiserObjet();
      super.setQuid(2897327229388793996l);
      super.setChecksum("-637615793");
      super.setNom("FI_ChargementDemande");
      super.setMenuContextuelSysteme();
      super.setNote("",WDChaineMultilangue.getString("",""));
      super.setTailleInitiale(384,56);
      super.setTailleMin(-1,-1);
      super.setTailleMax(-1,-1);
      super.setCouleurFond(-1);
      activerEcoute();
      // The model is initialised before it is added and before the window finishes, which requires
      // creerChamps to have constructed it already.
      mWD_CMOD_SansNom1.initialiserObjet();
      super.ajouter("CMOD_SansNom1",mWD_CMOD_SansNom1);
      super.terminerInitialisation();
   }

   @Override
   public WDProjet getProjet()
   {
      // Same singleton as getEnsemble below and as the sports window uses.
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
   public boolean isUniteAffichageLogique()
   {
      return(false);
   }

   @Override
   public int getModeContexteHF()
   {
      return(1);
   }

   /**
    * Field model holding a single image control.
    */
   class GWDCMOD_SansNom1 extends WDModeleChamp
   {
      public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement; 


      public GWDCMOD_SansNom1()
      {
         super();
         // Constructed eagerly so the field is non-null by the time initialiserSousObjets
         // configures it.
         mWD_IMG_Jauge_Chargement = new GWDIMG_Jauge_Chargement();
      }


      @Override
      public  void  initialiserObjet()
      {
         super.initialiserObjet();
         // Ties the model to the enclosing internal window instance rather than to a standalone
         // window.
         super.setFenetreInterne(GWDFIFI_ChargementDemande.this.getWDFenetreInterneThis());
         super.setQuid(2897327229388990604l);
         super.setChecksum("-637414169");
         super.setNom("CMOD_SansNom1");
         super.setType(43);
         super.setBulle(WDChaineMultilangue.getString("",""));
         super.setMenuContextuelSysteme();
         super.setNote("",WDChaineMultilangue.getString("",""));
         super.setNumTab(1);
         super.setEtatInitial(0);
         super.setPositionInitiale(174,10);
         super.setTailleInitiale(36,36);
         super.setValeurInitiale("");
         super.setPlan(0);
         super.setTailleMin(0,0);
         super.setTailleMax(2147483647,2147483647);
         super.setVisibleInitial(true);
         super.setAltitude(1);
         super.setAncrageInitial(5,1000,1000,500,500,0);
         super.setPersistant(false);
         super.setTauxParallaxe(0,0);
         super.setCouleurTexteAutomatique(-16777215);
         super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,2,2,1,1),0,0,0,0);
         activerEcoute();
         // The image is configured only after the model's own properties and before the model
         // completes its initialisation.
         initialiserSousObjets();
         super.terminerInitialisation();
      }

      class GWDIMG_Jauge_Chargement extends WDChampImage
      {

         @Override
         public  void  initialiserObjet()
         {
            super.initialiserObjet();
            super.setFenetreInterne(GWDFIFI_ChargementDemande.this.getWDFenetreInterneThis());
            super.setQuid(2951493155983445813l);
            super.setChecksum("1750707416");
            super.setNom("IMG_Jauge_Chargement");
            super.setType(30001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(0,0);
            super.setTailleInitiale(36,36);
            super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20"));
            super.setPlan(0);
            super.setTailleMin(0,0);
            super.setTailleMax(2147483647,2147483647);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(0,1000,1000,500,500,0);
            super.setTransparence(1);
            super.setParamImage(1,0,true,100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1,36,false,20,true,false);
            // Passes true here, whereas the sports window's picture passes false to the same
            // setter.
            super.setAnimationInitiale(true);
            super.setTauxParallaxe(0,0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,0),-1,0,2236962);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1),0,0,0,0);
            activerEcoute();
            super.terminerInitialisation();
         }

         /**
          * Empty, so unlike the sports window's picture this image has no click listener.
          */
         @Override
         public void activerEcoute()
         {
         }
      }

      @Override
      public  void  initialiserSousObjets()
      {
         super.initialiserSousObjets();
         // The image is initialised before it is added under "IMG_Jauge_Chargement".
         mWD_IMG_Jauge_Chargement.initialiserObjet();
         super.ajouter("IMG_Jauge_Chargement",mWD_IMG_Jauge_Chargement);
      }

      @Override
      public void activerEcoute()
      {
      }
   }
}
