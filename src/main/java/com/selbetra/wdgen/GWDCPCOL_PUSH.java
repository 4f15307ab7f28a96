/*
 * Registers the device for push notifications, sends its identifier to the WMSports web service,
 * and opens a window chosen from the content of each received notification. When the user is
 * connected, fWD_initialisePUSH_autoWX names COL_PUSH.ActivationNotifPush and COL_PUSH.onPush as
 * the two callbacks. The first callback stores the identifier in the project's
 * vWD_gbufIdentifiantPush and starts a thread that runs EnvoiIdentifiant. The second callback
 * hands the notification to fWD_receptionNotifPush, either directly or by opening FEN_Main.
 * fWD_supprimeIdentifiant_autoWX later reads that stored identifier to ask the service to remove
 * it. Every push procedure except the two scheduling wrappers wraps its body in
 * initExecProcGlobale and finExecProcGlobale on the shared instance, with the end call in a
 * finally block.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPINotificationPush;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ws.WDWSManager;

/*
 * Collection de procédures COL_PUSH (notifications push)
 */
public class GWDCPCOL_PUSH extends WDCollProcAndroid {
	/***
	 * Définition statique contenant une instance de la collection
	 */
	private static final GWDCPCOL_PUSH ms_instance = new GWDCPCOL_PUSH();

	/**
	 * Constructeur de la classe <code>GWDCPCOL_PUSH</code>.<br>
	 */
	public GWDCPCOL_PUSH() {
		super();
	}
	
	/**
	 * Returns the GWDPWM_Sports singleton as the owning project of this collection.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance();
	}
	
	/**
	 * Returns the same GWDPWM_Sports singleton that getProjet returns, here used as the element
	 * set.
	 */
	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance();
	}


	/**
	 * Procédure permettant d'obtenir une instance de la collection <code>GWDCPCOL_PUSH</code>.<br>
	 * 
	 * @return GWDCPCOL_PUSH.
	 */
	public final static GWDCPCOL_PUSH getInstance() {
		// Always returns the instance created once in the static field, so every static procedure
		// below works on one shared collection object.
		return GWDCPCOL_PUSH.ms_instance;
	}


	/**
	 * Initialise les déclarations de la collection.
	 */
	public static void init() {
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		
		// The instance-level start call comes before the static end call, and term keeps the same
		// start-then-end order for termination.
		collection_push.initDeclarationCollection();
		GWDCPCOL_PUSH.finDeclarationCollection();
	}


	/**
	 * Counterpart of init: starts, then ends, the collection's termination on the same singleton.
	 */
	public static void term()
	{
	    GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		
	    collection_push.initTerminaisonCollection();
	    GWDCPCOL_PUSH.finTerminaisonCollection();
	}


	/**
	 * Callback named by fWD_initialisePUSH_autoWX and fWD_notifPushActiveThread; it receives an
	 * identifier and an error text.
	 */
	public static void fWD_activationNotifPush(WDObjet ps_identifiant, WDObjet ps_erreur) {
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("ActivationNotifPush");
		// This is the only procedure in the collection that turns on this automatic non-fatal
		// error handling, and it does so before its parameters are processed.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
		try {
		  // Définition des paramètres de la procédure
		  WDObjet l_identifiant = null;
		  // Parameter conversion sits outside the inner try, so anything it throws escapes the
		  // inner catch and leaves through the finally block.
		  l_identifiant = WDParametre.traiterParametre(
		       ps_identifiant,
		       1,
		 true,
		 28);
		  WDObjet l_erreur = null;
		  l_erreur = WDParametre.traiterParametre(
		       ps_erreur,
		       2,
		 true,
		 19);
		  try {GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA(
		        "ActivationNotifPush"
		    ));
		            // A non-empty error text is only traced, and nothing is stored or sent.
		            // Otherwise the identifier's binary data is saved in the project-wide buffer
		            // before the send thread starts, which is the value
		            // fWD_supprimeIdentifiant_autoWX later reads.
		            if (l_erreur.opDiff(""))
		     {GWDCPCOL_ProceduresGlobales.fWD_trace(
		        ((WDObjet) new WDChaineA(
		        "Erreur ActivationNotifPush "
		    )).opPlus(l_erreur));
		     }
		        else
		     {GWDCPCOL_ProceduresGlobales.fWD_trace(
		        new WDChaineA(
		        "activation push ok "
		    ));
		      GWDPWM_Sports.getInstance();
		      GWDPWM_Sports.vWD_gbufIdentifiantPush.setValeur(l_identifiant
		      .getDonneeBinaire());
		        // The thread name joins the text push with the value of donneIdentifiant(). The
		        // thread runs COL_PUSH.EnvoiIdentifiant with the identifier as its single
		        // argument, so the web service call happens in a separate thread rather than in
		        // this callback.
		        WDAPIThread.threadExecute(
		        ((WDObjet) new WDChaineA(
		        "push"
		    )).opPlus(WDAPIDivers.donneIdentifiant()).getString(),
		            0,
		            new WDChaineA(
		    "COL_PUSH.EnvoiIdentifiant"
		),
		            new WDObjet[]{l_identifiant});
		     }
		     }catch (final WDException | WDErreurNonFatale e_w_PrgrmError){  }
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


	/**
	 * Run by the thread started in fWD_activationNotifPush; it sends the identifier, the user id
	 * from fWD_uSERID() and the sysNation() value to AjouteIdentifiantAndroid on the WMSports
	 * client.
	 */
	public static void fWD_envoiIdentifiant(WDObjet ps_identifiant) {
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("EnvoiIdentifiant");
		try {
		  // Définition des paramètres de la procédure
		  WDObjet l_identifiant = null;
		  l_identifiant = WDParametre.traiterParametre(
		       ps_identifiant,
		       1,
		 false,
		 28);
		  // There is no catch here, so anything thrown by this call skips the closing trace and
		  // leaves through the finally block.
		  WDWSManager.getClientWS(
		 "WMSports",
		 "WMSports").invoquerMethode(
		 "AjouteIdentifiantAndroid",
		 l_identifiant,
		  GWDCPCOL_WS_Utilisateur.fWD_uSERID(),
		  WDAPIVM.sysNation());
		  GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA(
		        "Fin EnvoiIdentifiant PUSH"
		    ));
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


	/**
	 * Body of InitialisePUSH. It registers both callbacks only when fWD_utilisateurConnecte() is
	 * true, but the completion trace is written either way, so the trace alone does not show that
	 * push was enabled.
	 */
	public static void fWD_initialisePUSH_autoWX() {
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("InitialisePUSH");
		try {
		  if (GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
		     // Callbacks are passed as COL_PUSH.name strings that match getNomCollection, so
		     // renaming a procedure or the collection means updating these strings too.
		     WDAPINotificationPush.notifPushActive(
		     new WDChaineA(
		     "COL_PUSH.ActivationNotifPush"
		    ));
		     WDAPINotificationPush.notifPushProcedure(
		         new WDChaineA(
		     "COL_PUSH.onPush"
		    ));
		    }
		  GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA(
		    "init push termin\u00e9"
		));
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


	/**
	 * Does not run the body itself; it passes the name InitialisePUSH, which
	 * fWD_initialisePUSH_autoWX also uses, together with the fixed arguments 1, 100L, 0 and 0, to
	 * the shared WDProcExecutorThread.
	 */
	public static void fWD_initialisePUSH() {
		WDProcExecutorThread procExecutor = WDProcExecutorThread.getInstance();
		procExecutor.initExecAutoProcedure_GEN(
		"InitialisePUSH",
		1,
		100L,
		0,
		0);
	}


	/**
	 * Callback named by fWD_initialisePUSH_autoWX. When fenEtat of FEN_Main is anything but 8, the
	 * notification is handled at once with display enabled; when it equals 8, FEN_Main is opened
	 * instead, with the notification as its argument.
	 */
	public static void fWD_onPush(WDObjet ps_notification) {
		GWDPWM_Sports collection_principale;
		collection_principale = GWDPWM_Sports.getInstance();
		
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("onPush");
		try {
		  // Définition des paramètres de la procédure
		  WDObjet l_notification = null;
		  l_notification = WDParametre.traiterParametreClasse(
		       ps_notification,
		       1,
		 false,
		 WDNotification.class,
		 111);
		  // Only WDException is caught here, while fWD_activationNotifPush also catches
		  // WDErreurNonFatale.
		  try {GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA(
		        "onpush"
		    ));
		            if (WDAPIFenetre.fenEtat(
		        new WDChaineA(
		        "FEN_Main"
		    )).opDiff(8))
		     {fWD_receptionNotifPush(l_notification,
		          new WDBooleen(true));
		     }
		        else
		     {WDAPIFenetre.ouvreFille(
		            collection_principale.mWD_FEN_Main,
		 new WDObjet[]{l_notification});
		      
		     }
		     }catch (final WDException e_w_PrgrmError){  }
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


	/**
	 * Reads the notification content as underscore-separated fields: field 1 is the type, field 2
	 * is an id or a semicolon list, and field 3 is a user id for types 6 and 7. ps_affichage
	 * decides whether the iOS confirmation dialogue may appear.
	 */
	public static void fWD_receptionNotifPush(WDObjet ps_notification,
	                                          WDObjet ps_affichage) {
		GWDPWM_Sports collection_principale;
		collection_principale = GWDPWM_Sports.getInstance();
		
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("R\u00e9ceptionNotifPush");
		try {
		  final WDObjet l_typeNotif = new WDEntier4();
		  final WDObjet l_idActu = new WDEntier4();
		  final WDObjet l_afficher = new WDBooleen();
		  final WDVarNonAllouee l_tab = WDVarNonAllouee.ref;
		  final WDVarNonAllouee l_tabComm = WDVarNonAllouee.ref;
		  final WDObjet l_afficherCom = new WDBooleen();
		  final WDObjet l_idUtilisateur = new WDEntier4();
		  // Définition des paramètres de la procédure
		  WDObjet l_notification = null;
		  l_notification = WDParametre.traiterParametreClasse(
		       ps_notification,
		       1,
		 false,
		 WDNotification.class,
		 111);
		  WDObjet l_affichage = null;
		  l_affichage = WDParametre.traiterParametre(
		       ps_affichage,
		       2,
		 false,
		 1);
		  try {GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA(
		        "R\u00e9ceptionNotifPush contenu : "
		    )).opPlus(l_notification.getProp(EWDPropriete.PROP_CONTENU)));
		  // Le type de notification est le premier élément du contenu
		  l_typeNotif.setValeur(WDAPIChaine.extraitChaine(l_notification
		  .getProp(EWDPropriete.PROP_CONTENU),
		  1,
		 new WDChaineA(
		     "_"
		 )));
		        // This check only writes a trace when FEN_Main's state differs from 8 and does not
		        // change which window opens below.
		        if (WDAPIFenetre.fenEtat(
		        new WDChaineA(
		        "FEN_Main"
		    )).opDiff(8))
		     {GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA(
		        "rafraichit notifs"
		    ));
		     }
		  // Set to true before the type dispatch. Only a dialogue result of 2, matching the second
		  // entry Ignorer/Ignore, clears it, and that dialogue appears only when both enModeiOS()
		  // and l_affichage are true, so outside iOS every matching window opens.
		  l_afficher.setValeur(true);
		   // Types 1 and 2 share this branch: field 2 becomes l_idActu and FEN_Profil is opened
		   // with it; for example, content 2_15 opens FEN_Profil with 15.
		   if ((l_typeNotif.opEgal(2,
		 0)) || (l_typeNotif.opEgal(1,
		 0)))
		     {l_idActu.setValeur(WDAPIChaine.extraitChaine(l_notification
		       .getProp(EWDPropriete.PROP_CONTENU),
		       2,
		 new WDChaineA(
		     "_"
		 )));
		      // The nested ifs have no braces; the dialogue can only clear l_afficher, and the
		      // window test below runs in every case of this branch.
		      if (WDAPIVM.enModeiOS().getBoolean())
		           if (l_affichage.getBoolean())
		                if (WDAPIDialogue.dialogue(l_notification
		          .getProp(EWDPropriete.PROP_MESSAGE).getString(),
		          new WDSerie(
		 new WDObjet[]{
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Voir son profil",
		        "View profile")),
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Ignorer",
		        "Ignore"))})).opEgal(2, 0))
		                  {l_afficher.setValeur(false);
		                  }
		           if (l_afficher.getBoolean()) {WDAPIFenetre.ouvreFille(
		               collection_principale.mWD_FEN_Profil,
		 new WDObjet[]{l_idActu});
		              
		           }
		      }
		        else if ((l_typeNotif.opEgal(3,
		       0)))
		        {if (WDAPIVM.enModeiOS().getBoolean())
		               if ((l_affichage.getBoolean()) && (WDAPIDialogue.dialogue(l_notification
		             .getProp(EWDPropriete.PROP_MESSAGE).getString(),
		             new WDSerie(
		 new WDObjet[]{
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Voir son profil",
		        "View profile")),
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Ignorer",
		        "Ignore"))})).opEgal(2, 0)))
		                     {l_afficher.setValeur(false);
		                     }
		         // Field 2 is split on semicolons into an array that is passed to
		         // FEN_TropheeDetails after NULL. For example, 3_a;b;c gives [a, b, c], but
		         // 3_a_b;c gives only [a], because field 2 ends at the next underscore.
		         if (l_afficher.getBoolean()) {WDTableauSimple l_tabDetails = new WDTableauSimple(
		 1,
		new int[]
		{0},
		 0,
		 9);
		            WDAPITableau.chaineVersTableau(
		              WDAPIChaine.extraitChaine(l_notification
		    .getProp(EWDPropriete.PROP_CONTENU),
		    2,
		 new WDChaineA(
		     "_"
		 )),
		              l_tabDetails,
		 ";");
		            WDAPIFenetre.ouvreFille(
		               collection_principale.mWD_FEN_TropheeDetails,
		  new WDObjet[]{WDObjet.NULL,
		          l_tabDetails});
		         }
		        }
		         else if ((l_typeNotif.opEgal(5,
		        0)))
		              {if (WDAPIVM.enModeiOS().getBoolean())
		         if ((l_affichage.getBoolean()) && (WDAPIDialogue.dialogue(l_notification
		       .getProp(EWDPropriete.PROP_MESSAGE).getString(),
		       new WDSerie(
		 new WDObjet[]{
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Voir son profil",
		        "View profile")),
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Ignorer",
		        "Ignore"))})).opEgal(2, 0)))
		               {l_afficher.setValeur(false);
		               }
		   // Same steps as type 3, except that the array's last constructor argument is 8 instead
		   // of 9 and an empty WDSerie is passed between NULL and the array.
		   if (l_afficher.getBoolean()) {WDTableauSimple l_tabDetails = new WDTableauSimple(
		 1,
		new int[]
		{0},
		 0,
		 8);
		      WDAPITableau.chaineVersTableau(
		        WDAPIChaine.extraitChaine(l_notification
		    .getProp(EWDPropriete.PROP_CONTENU),
		    2,
		 new WDChaineA(
		     "_"
		 )),
		        l_tabDetails,
		 ";");
		      WDAPIFenetre.ouvreFille(
		         collection_principale.mWD_FEN_TropheeDetails,
		  new WDObjet[]{WDObjet.NULL,
		      new WDSerie(
		 new WDObjet[0]),
		         l_tabDetails});
		   }
		              }
		         else if ((l_typeNotif.opEgal(6,
		        0)) || (l_typeNotif.opEgal(7,
		       0)))
		              {l_afficherCom.setValeur(true);
		                // Field 2 goes to l_idActu and field 3 to l_idUtilisateur. Type 6 always
		                // keeps l_afficherCom true, while type 7 keeps it only when the user id is
		                // above 0, so 7_42_5 gives true and 7_42_0 gives false.
		                l_idActu.setValeur(WDAPIChaine.extraitChaine(l_notification
		    .getProp(EWDPropriete.PROP_CONTENU),
		    2,
		 new WDChaineA(
		     "_"
		 )));
		                l_idUtilisateur.setValeur(WDAPIChaine.extraitChaine(l_notification
		      .getProp(EWDPropriete.PROP_CONTENU),
		      3,
		 new WDChaineA(
		     "_"
		 )));
		                if ((l_typeNotif.opEgal(7,
		       0)))
		                     {if ((l_idUtilisateur.opSup(0)))
		                        {l_afficherCom.setValeur(true);
		                        }
		                    else
		                        {l_afficherCom.setValeur(false);
		                        }
		                     }
		                // This dialogue offers Afficher/View as its first entry instead of the
		                // profile label used for the other types.
		                if (WDAPIVM.enModeiOS().getBoolean())
		         if ((l_affichage.getBoolean()) && (WDAPIDialogue.dialogue(l_notification
		       .getProp(EWDPropriete.PROP_MESSAGE).getString(),
		       new WDSerie(
		 new WDObjet[]{
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Afficher",
		        "View")),
		                                new WDChaineU(WDChaineMultilangue.getString(
		        "Ignorer",
		        "Ignore"))})).opEgal(2, 0)))
		               {l_afficher.setValeur(false);
		               }
		   // When FEN_Flux_Actus is open (state 1), its fields are set and it is refreshed in place;
		   // otherwise it is opened with the same three values. Types other than 1, 2, 3, 5, 6 and
		   // 7 open nothing.
		   if (l_afficher.getBoolean()) {if ((WDAPIFenetre.fenEtat(
		              new WDChaineA(
		              "FEN_Flux_Actus"
		          )).opEgal(1, 0)))
		        {collection_principale.getFEN_Flux_Actus().vWD_gnIDUtilisateurSpecifique.
		        setValeur(0);
		                        // l_idUtilisateur only decides l_afficherCom; in both paths the
		                        // window gets 0 as its user id. All three fields are set before
		                        // fWD_rafraichitRAZ is called.
		                        collection_principale.getFEN_Flux_Actus().vWD_gnIDActuSpecifique.
		                        setValeur(l_idActu);
		                        collection_principale.getFEN_Flux_Actus().vWD_gbAfficherCom.
		                        setValeur(l_afficherCom);
		                        collection_principale.getFEN_Flux_Actus().fWD_rafraichitRAZ();
		        
		        }
		    else
		        {WDAPIFenetre.ouvreFille(
		              collection_principale.mWD_FEN_Flux_Actus,
		 new WDObjet[]{new WDEntier4(
		    0),
		  l_idActu,
		 l_afficherCom});
		         
		        }
		  }
		  }
		  }catch (final WDException e_w_PrgrmError){  }
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


	/**
	 * Body of SupprimeIdentifiant. It returns before any service call when the stored push
	 * identifier equals an empty string.
	 */
	public static void fWD_supprimeIdentifiant_autoWX() {
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("SupprimeIdentifiant");
		try {
		  final WDVarNonAllouee l_Identifiant = WDVarNonAllouee.ref;
		  GWDPWM_Sports.getInstance();
		   if (GWDPWM_Sports.vWD_gbufIdentifiantPush.opEgal(
		      "", 0))
		 {return;
		 }
		  // The stored identifier is sent inside a one-element array to
		  // SupprimeIdentifiantsAndroid, and there is no catch, so a failure leaves through the
		  // finally block.
		  final WDTableauSimple l_tab = new WDTableauSimple(
		 1,
		new int[]
		{0},
		 0,
		 28);
		GWDPWM_Sports.getInstance();
		WDAPITableau.tableauAjoute(l_tab,
		 GWDPWM_Sports.vWD_gbufIdentifiantPush);
		  WDWSManager.getClientWS(
		 "WMSports",
		 "WMSports").invoquerMethode(
		 "SupprimeIdentifiantsAndroid",
		 l_tab);
		
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


	/**
	 * Like fWD_initialisePUSH, it only hands the name SupprimeIdentifiant and the same fixed
	 * arguments to the shared executor.
	 */
	public static void fWD_supprimeIdentifiant() {
		WDProcExecutorThread procExecutor = WDProcExecutorThread.getInstance();
		procExecutor.initExecAutoProcedure_GEN(
		"SupprimeIdentifiant",
		1,
		100L,
		0,
		0);
	}


	/**
	 * Enables push with the same activation callback as fWD_initialisePUSH_autoWX, but without
	 * checking fWD_utilisateurConnecte() and without registering COL_PUSH.onPush.
	 */
	public static void fWD_notifPushActiveThread() {
		GWDCPCOL_PUSH collection_push;
		collection_push = GWDCPCOL_PUSH.getInstance();
		collection_push.initExecProcGlobale("NotifPushActiveThread");
		try {
		  WDAPINotificationPush.notifPushActive(
		 new WDChaineA(
		 "COL_PUSH.ActivationNotifPush"
		));
		}
		finally {
		        collection_push.finExecProcGlobale ();
		}
	}


    /**
     * This name is the prefix of every COL_PUSH.procedure string passed to the push and thread
     * calls above.
     */
    @Override
    protected String getNomCollection()
    {
        return "COL_PUSH";
    }

}
