/*
 * Builds the one project object of WM Sports and runs its start. The private constructor registers
 * every window, internal window, collection, query, the Bluetooth prompt and every global variable
 * under its WLangage name. getInstance creates that object the first time it is asked for and
 * hands the same one back afterwards. initProjet then runs each collection's init in the order the
 * collections were registered. After that it loads the database, the preferences, the coach's
 * voice, the recording notification's actions and the user.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * The project WM Sports: its windows and internal windows, its collections and queries, its global
 * variables (registered under their WLangage names), and its start.
 */
public class GWDPWM_Sports extends WDProjet implements IWDEnsembleElement
{
   /**
    * Stays null until the first getInstance call and is never reset afterwards.
    */
   private static GWDPWM_Sports ms_instance = null;

   // Windows
   public GWDFFEN_AmisFB mWD_FEN_AmisFB = new GWDFFEN_AmisFB();
   public GWDFFEN_AssociationCardio mWD_FEN_AssociationCardio = new GWDFFEN_AssociationCardio();
   public GWDFFEN_Champions mWD_FEN_Champions = new GWDFFEN_Champions();
   public GWDFFEN_Classement mWD_FEN_Classement = new GWDFFEN_Classement();
   public GWDFFEN_CommentaireSignalement mWD_FEN_CommentaireSignalement = new GWDFFEN_CommentaireSignalement();
   public GWDFFEN_Commentaires mWD_FEN_Commentaires = new GWDFFEN_Commentaires();
   public GWDFFEN_Connexion mWD_FEN_Connexion = new GWDFFEN_Connexion();
   public GWDFFEN_Flux_Actus mWD_FEN_Flux_Actus = new GWDFFEN_Flux_Actus();
   public GWDFFEN_Historique mWD_FEN_Historique = new GWDFFEN_Historique();
   public GWDFFEN_Import mWD_FEN_Import = new GWDFFEN_Import();
   public GWDFFEN_InviterAmis mWD_FEN_InviterAmis = new GWDFFEN_InviterAmis();
   public GWDFFEN_Main mWD_FEN_Main = new GWDFFEN_Main();
   public GWDFFEN_Media_Ajoute mWD_FEN_Media_Ajoute = new GWDFFEN_Media_Ajoute();
   public GWDFFEN_Medias mWD_FEN_Medias = new GWDFFEN_Medias();
   public GWDFFEN_Partage mWD_FEN_Partage = new GWDFFEN_Partage();
   public GWDFFEN_Profil mWD_FEN_Profil = new GWDFFEN_Profil();
   public GWDFFEN_Profil_Amis mWD_FEN_Profil_Amis = new GWDFFEN_Profil_Amis();
   public GWDFFEN_Reactions mWD_FEN_Reactions = new GWDFFEN_Reactions();
   public GWDFFEN_Sports mWD_FEN_Sports = new GWDFFEN_Sports();
   public GWDFFEN_Stats mWD_FEN_Stats = new GWDFFEN_Stats();
   public GWDFFEN_Trajet mWD_FEN_Trajet = new GWDFFEN_Trajet();
   public GWDFFEN_TropheeDetails mWD_FEN_TropheeDetails = new GWDFFEN_TropheeDetails();
   public GWDFFEN_ZoomPhoto mWD_FEN_ZoomPhoto = new GWDFFEN_ZoomPhoto();

   // Internal windows
   public GWDFIFI_Actu_Activite mWD_FI_Actu_Activite = new GWDFIFI_Actu_Activite();
   public GWDFIFI_Actu_Amitie mWD_FI_Actu_Amitie = new GWDFIFI_Actu_Amitie();
   public GWDFIFI_Actu_Trophee mWD_FI_Actu_Trophee = new GWDFIFI_Actu_Trophee();
   public GWDFIFI_ChargementDemande mWD_FI_ChargementDemande = new GWDFIFI_ChargementDemande();
   public GWDFIFI_Trophee mWD_FI_Trophee = new GWDFIFI_Trophee();

   // Global variables
   public static WDObjet vWD_gbufIdentifiantPush = new WDBuffer();
   /**
    * Like gbufIdentifiantPush, this one is static, so it exists and can be read as
    * GWDPWM_Sports.vWD_gs_idUser before any project object is made; every other global belongs to
    * the instance.
    */
   public static WDObjet vWD_gs_idUser = new WDChaineU();
   public WDObjet vWD_gbEnregistrementEnCours = new WDBooleen();
   public WDObjet vWD_gbPause = new WDBooleen();
   public WDObjet vWD_gnSport = new WDEntier4();
   public WDObjet vWD_gnCoachMode = new WDEntier4();
   public WDObjet vWD_gbCoachVoixDistance = new WDBooleen();
   public WDObjet vWD_gbCoachVoixDuree = new WDBooleen();
   public WDObjet vWD_gbCoachVoixRythme = new WDBooleen();
   public WDObjet vWD_gbCoachVoixVitesse = new WDBooleen();
   public WDObjet vWD_gbCoachVoixCalories = new WDBooleen();
   public WDObjet vWD_grCoachParamDistance = new WDReel();
   public WDObjet vWD_grCoachParamDuree = new WDReel();
   public WDObjet vWD_gnCoachDureeLast = new WDEntier4();
   public WDObjet vWD_grCoachDistanceLast = new WDReel();
   public WDObjet vWD_gnTypeDonnee_1 = new WDEntier4();
   public WDObjet vWD_gnTypeDonnee_2 = new WDEntier4();
   public WDObjet vWD_gnTypeDonnee_3 = new WDEntier4();
   public WDObjet vWD_gnTypeDonnee_4 = new WDEntier4();
   public WDObjet vWD_gnTypeDonnee_5 = new WDEntier4();
   public WDObjet vWD_gnTheme = new WDEntier4();
   public WDObjet vWD_gbEnModeDebug = new WDBooleen();
   public WDObjet vWD_gsFCID = new WDChaineU();
   public WDObjet vWD_gsFCNom = new WDChaineU();
   public WDObjet vWD_gnFC_Min = new WDEntier4();
   public WDObjet vWD_gnFC_Max = new WDEntier4();
   /**
    * The five heart-rate thresholds are filled from gnFC_Min and gnFC_Max by
    * GWDCPCOL_Cardio.fWD_fCCalculeZonesCardio; with 60 and 180 they hold 120, 132, 144, 156 and
    * 168.
    */
   public WDObjet vWD_gnFC_Seuil_1 = new WDEntier4();
   public WDObjet vWD_gnFC_Seuil_2 = new WDEntier4();
   public WDObjet vWD_gnFC_Seuil_3 = new WDEntier4();
   public WDObjet vWD_gnFC_Seuil_4 = new WDEntier4();
   public WDObjet vWD_gnFC_Seuil_5 = new WDEntier4();
   public WDObjet vWD_gbFC_Seuil_Vibration = new WDBooleen();
   public WDObjet vWD_gnFCNiveauBatterie = new WDEntier4();
   // Names of the coach's sounds (res/raw)
   public WDObjet vWD_BIP_SIMPLE = new WDChaineA("bip_simple.wav");
   public WDObjet vWD_BIP_2 = new WDChaineA("bip_2.wav");
   public WDObjet vWD_BIP_3 = new WDChaineA("bip_3.wav");

   /** The project, made once: the program's threads ask for it too. */
   public static synchronized GWDPWM_Sports getInstance()
   {
      // The lock from synchronized keeps two threads from both finding null here and building two
      // projects, each with its own windows and globals.
      if (ms_instance == null)
      {
         ms_instance = new GWDPWM_Sports();
      }
      return ms_instance;
   }

   /**
    * Private, so getInstance is the only way to get a project object.
    */
   private GWDPWM_Sports()
   {
      // The base project is set up first, before any registration below uses it.
      super();
      // The string is the name the window is registered under; the same object is also reachable
      // through its public field.
      ajouterFenetre("FEN_AmisFB", mWD_FEN_AmisFB);
      ajouterFenetre("FEN_AssociationCardio", mWD_FEN_AssociationCardio);
      ajouterFenetre("FEN_Champions", mWD_FEN_Champions);
      ajouterFenetre("FEN_Classement", mWD_FEN_Classement);
      ajouterFenetre("FEN_CommentaireSignalement", mWD_FEN_CommentaireSignalement);
      ajouterFenetre("FEN_Commentaires", mWD_FEN_Commentaires);
      ajouterFenetre("FEN_Connexion", mWD_FEN_Connexion);
      ajouterFenetre("FEN_Flux_Actus", mWD_FEN_Flux_Actus);
      ajouterFenetre("FEN_Historique", mWD_FEN_Historique);
      ajouterFenetre("FEN_Import", mWD_FEN_Import);
      ajouterFenetre("FEN_InviterAmis", mWD_FEN_InviterAmis);
      ajouterFenetre("FEN_Main", mWD_FEN_Main);
      ajouterFenetre("FEN_Media_Ajoute", mWD_FEN_Media_Ajoute);
      ajouterFenetre("FEN_Medias", mWD_FEN_Medias);
      ajouterFenetre("FEN_Partage", mWD_FEN_Partage);
      ajouterFenetre("FEN_Profil", mWD_FEN_Profil);
      ajouterFenetre("FEN_Profil_Amis", mWD_FEN_Profil_Amis);
      // The registered name keeps the accent that the field name drops, so a lookup by exact name
      // must use FEN_Réactions.
      ajouterFenetre("FEN_Réactions", mWD_FEN_Reactions);
      ajouterFenetre("FEN_Sports", mWD_FEN_Sports);
      ajouterFenetre("FEN_Stats", mWD_FEN_Stats);
      ajouterFenetre("FEN_Trajet", mWD_FEN_Trajet);
      ajouterFenetre("FEN_TropheeDetails", mWD_FEN_TropheeDetails);
      ajouterFenetre("FEN_ZoomPhoto", mWD_FEN_ZoomPhoto);
      ajouterFenetre("FI_Actu_Activite", mWD_FI_Actu_Activite);
      ajouterFenetre("FI_Actu_Amitie", mWD_FI_Actu_Amitie);
      ajouterFenetre("FI_Actu_Trophee", mWD_FI_Actu_Trophee);
      ajouterFenetre("FI_ChargementDemande", mWD_FI_ChargementDemande);
      ajouterFenetre("FI_Trophee", mWD_FI_Trophee);
      // Each collection is registered through its own getInstance, in the same order as the init
      // calls in initProjet.
      ajouterCollection(GWDCPCOL_Declaration.getInstance());
      ajouterCollection(GWDCPCOL_Android.getInstance());
      ajouterCollection(GWDCPCOL_Avatar.getInstance());
      ajouterCollection(GWDCPCOL_Bluetooth.getInstance());
      ajouterCollection(GWDCPCOL_Capteurs.getInstance());
      ajouterCollection(GWDCPCOL_Cardio.getInstance());
      ajouterCollection(GWDCPCOL_CartesStatiques.getInstance());
      ajouterCollection(GWDCPCOL_Donnees.getInstance());
      ajouterCollection(GWDCPCOL_Facebook.getInstance());
      ajouterCollection(GWDCPCOL_Flux.getInstance());
      ajouterCollection(GWDCPCOL_Formatage.getInstance());
      ajouterCollection(GWDCPCOL_ImportExportExterne.getInstance());
      ajouterCollection(GWDCPCOL_Medias.getInstance());
      ajouterCollection(GWDCPCOL_Nouveautes.getInstance());
      ajouterCollection(GWDCPCOL_Outils.getInstance());
      ajouterCollection(GWDCPCOL_PUSH.getInstance());
      ajouterCollection(GWDCPCOL_Parcours.getInstance());
      ajouterCollection(GWDCPCOL_ProceduresGlobales.getInstance());
      ajouterCollection(GWDCPCOL_Records.getInstance());
      ajouterCollection(GWDCPCOL_Structures_V2.getInstance());
      ajouterCollection(GWDCPCOL_Trajet.getInstance());
      ajouterCollection(GWDCPCOL_Trophee.getInstance());
      ajouterCollection(GWDCPCOL_UI.getInstance());
      ajouterCollection(GWDCPCOL_Unites.getInstance());
      ajouterCollection(GWDCPCOL_WS_Data.getInstance());
      ajouterCollection(GWDCPCOL_WS_Files.getInstance());
      ajouterCollection(GWDCPCOL_WS_Stats.getInstance());
      ajouterCollection(GWDCPCOL_WS_Utilisateur.getInstance());
      // Queries are registered as description classes, not instances; each name here matches that
      // class's getNomLogique, as REQ_Stats does for GWDRREQ_Stats.
      ajouterRequete("REQ_Historique", GWDRREQ_Historique.class);
      // Registered as REQ_Itinéraire with the accent; code that looks it up as req_itineraire
      // relies on a lookup that ignores case and accents.
      ajouterRequete("REQ_Itinéraire", GWDRREQ_Itineraire.class);
      ajouterRequete("REQ_Media_NB_Trajet", GWDRREQ_Media_NB_Trajet.class);
      ajouterRequete("REQ_Medias_Trajet", GWDRREQ_Medias_Trajet.class);
      ajouterRequete("REQ_NBPositions", GWDRREQ_NBPositions.class);
      ajouterRequete("REQ_Parcours", GWDRREQ_Parcours.class);
      ajouterRequete("REQ_Stats", GWDRREQ_Stats.class);
      // Dialog 1 is the prompt shown when Bluetooth is off, in French and English; its first
      // button ("Oui"/"Yes") is the one that agrees to switch Bluetooth on.
      ajouterDialogue(1, WDChaineMultilangue.getString("Le Bluetooth est désactivé. Voulez-vous l'activer ?","Bluetooth is off. Do you want to switch it on?"), WDChaineMultilangue.getString("Oui","Yes"), WDChaineMultilangue.getString("Non","No"));
      // Each global is registered under its field name without the vWD_ prefix; a new global needs
      // both a field and a line here to be known by name.
      ajouterVariableGlobale("gbufIdentifiantPush", vWD_gbufIdentifiantPush);
      ajouterVariableGlobale("gs_idUser", vWD_gs_idUser);
      ajouterVariableGlobale("gbEnregistrementEnCours", vWD_gbEnregistrementEnCours);
      ajouterVariableGlobale("gbPause", vWD_gbPause);
      ajouterVariableGlobale("gnSport", vWD_gnSport);
      ajouterVariableGlobale("gnCoachMode", vWD_gnCoachMode);
      ajouterVariableGlobale("gbCoachVoixDistance", vWD_gbCoachVoixDistance);
      ajouterVariableGlobale("gbCoachVoixDuree", vWD_gbCoachVoixDuree);
      ajouterVariableGlobale("gbCoachVoixRythme", vWD_gbCoachVoixRythme);
      ajouterVariableGlobale("gbCoachVoixVitesse", vWD_gbCoachVoixVitesse);
      ajouterVariableGlobale("gbCoachVoixCalories", vWD_gbCoachVoixCalories);
      ajouterVariableGlobale("grCoachParamDistance", vWD_grCoachParamDistance);
      ajouterVariableGlobale("grCoachParamDuree", vWD_grCoachParamDuree);
      ajouterVariableGlobale("gnCoachDureeLast", vWD_gnCoachDureeLast);
      ajouterVariableGlobale("grCoachDistanceLast", vWD_grCoachDistanceLast);
      ajouterVariableGlobale("gnTypeDonnee_1", vWD_gnTypeDonnee_1);
      ajouterVariableGlobale("gnTypeDonnee_2", vWD_gnTypeDonnee_2);
      ajouterVariableGlobale("gnTypeDonnee_3", vWD_gnTypeDonnee_3);
      ajouterVariableGlobale("gnTypeDonnee_4", vWD_gnTypeDonnee_4);
      ajouterVariableGlobale("gnTypeDonnee_5", vWD_gnTypeDonnee_5);
      ajouterVariableGlobale("gnTheme", vWD_gnTheme);
      ajouterVariableGlobale("gbEnModeDebug", vWD_gbEnModeDebug);
      ajouterVariableGlobale("gsFCID", vWD_gsFCID);
      ajouterVariableGlobale("gsFCNom", vWD_gsFCNom);
      ajouterVariableGlobale("gnFC_Min", vWD_gnFC_Min);
      ajouterVariableGlobale("gnFC_Max", vWD_gnFC_Max);
      ajouterVariableGlobale("gnFC_Seuil_1", vWD_gnFC_Seuil_1);
      ajouterVariableGlobale("gnFC_Seuil_2", vWD_gnFC_Seuil_2);
      ajouterVariableGlobale("gnFC_Seuil_3", vWD_gnFC_Seuil_3);
      ajouterVariableGlobale("gnFC_Seuil_4", vWD_gnFC_Seuil_4);
      ajouterVariableGlobale("gnFC_Seuil_5", vWD_gnFC_Seuil_5);
      ajouterVariableGlobale("gbFC_Seuil_Vibration", vWD_gbFC_Seuil_Vibration);
      ajouterVariableGlobale("gnFCNiveauBatterie", vWD_gnFCNiveauBatterie);
      // The three coach sounds are registered as globals too, holding constant file names.
      ajouterVariableGlobale("BIP_SIMPLE", vWD_BIP_SIMPLE);
      ajouterVariableGlobale("BIP_2", vWD_BIP_2);
      ajouterVariableGlobale("BIP_3", vWD_BIP_3);
   }

   /**
    * Only five windows have getters; the others are reached through their public fields.
    */
   public GWDFFEN_AssociationCardio getFEN_AssociationCardio()
   {
      return mWD_FEN_AssociationCardio;
   }

   public GWDFFEN_Flux_Actus getFEN_Flux_Actus()
   {
      return mWD_FEN_Flux_Actus;
   }

   public GWDFFEN_Main getFEN_Main()
   {
      return mWD_FEN_Main;
   }

   public GWDFFEN_Profil getFEN_Profil()
   {
      return mWD_FEN_Profil;
   }

   public GWDFFEN_Trajet getFEN_Trajet()
   {
      return mWD_FEN_Trajet;
   }

   @Override
   public String getNomProjet()
   {
      // The tests clear the shared preferences stored under this name to imitate a new install, so
      // the saved parameters live under it.
      return "Sports";
   }

   /**
    * The project's initialisation code: every collection's declarations, then the local database,
    * the preferences, the coach's voice, the recording notification's actions and the user.
    */
   @Override
   protected void initProjet()
   {
      // Every collection's init runs before any of the procedure calls below, so those procedures
      // start from declarations that have already been set up.
      GWDCPCOL_Declaration.init();
      GWDCPCOL_Android.init();
      GWDCPCOL_Avatar.init();
      GWDCPCOL_Bluetooth.init();
      GWDCPCOL_Capteurs.init();
      GWDCPCOL_Cardio.init();
      GWDCPCOL_CartesStatiques.init();
      GWDCPCOL_Donnees.init();
      GWDCPCOL_Facebook.init();
      GWDCPCOL_Flux.init();
      GWDCPCOL_Formatage.init();
      GWDCPCOL_ImportExportExterne.init();
      GWDCPCOL_Medias.init();
      GWDCPCOL_Nouveautes.init();
      GWDCPCOL_Outils.init();
      GWDCPCOL_PUSH.init();
      GWDCPCOL_Parcours.init();
      GWDCPCOL_ProceduresGlobales.init();
      GWDCPCOL_Records.init();
      GWDCPCOL_Structures_V2.init();
      GWDCPCOL_Trajet.init();
      GWDCPCOL_Trophee.init();
      GWDCPCOL_UI.init();
      GWDCPCOL_Unites.init();
      GWDCPCOL_WS_Data.init();
      GWDCPCOL_WS_Files.init();
      GWDCPCOL_WS_Stats.init();
      GWDCPCOL_WS_Utilisateur.init();
      // The database is set up before any preference is loaded or the user is handled.
      GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
      // With nothing saved under SPORT, as on a new install, the sport becomes 2.
      vWD_gnSport.setValeur(WDAPIPersist.chargeParametre("SPORT", "2"));
      // The cardio, coach, data and UI preferences are loaded in this order, after the sport.
      GWDCPCOL_ProceduresGlobales.fWD_chargePreferencesCardio();
      GWDCPCOL_ProceduresGlobales.fWD_chargePreferencesCoach();
      GWDCPCOL_ProceduresGlobales.fWD_chargePreferencesDonnees();
      GWDCPCOL_ProceduresGlobales.fWD_chargePreferencesUI();
      // The coach's voice is set up only after the coach preferences have been loaded.
      GWDCPCOL_ProceduresGlobales.fWD_coachVocalInitialise();
      // The recording notification (shown by each TrajetStart) offers Pause and Stop.
      WDAPINotification.notifAjouteAction(GWDCPCOL_Trajet.vWD_gNotification,WDChaineMultilangue.getString("Pause","Pause"),new WDChaineA("COL_Trajet.NotifTrajetPause"));
      WDAPINotification.notifAjouteAction(GWDCPCOL_Trajet.vWD_gNotification,WDChaineMultilangue.getString("Stop","Stop"),new WDChaineA("COL_Trajet.NotifTrajetStop"));
      // The user is handled last, once the database, the preferences and the notification are
      // ready.
      GWDCPCOL_WS_Utilisateur.fWD_initUtilisateur();
   }
}
