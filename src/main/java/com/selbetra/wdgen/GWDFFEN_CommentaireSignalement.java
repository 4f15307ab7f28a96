/*
 * Defines a window where the user enters a reason for reporting a comment and sends it to a web
 * service. The Send button stays dimmed and in state 1 until the multiline field holds text. A
 * click swaps the button for a spinner and hands the "Signaler" procedure to the executor. That
 * procedure calls the web service with the user ID, the window's global comment ID and the reason,
 * then passes the boolean result to CB_Signaler on the main thread. CB_Signaler restores the
 * button, then either confirms and closes the window or shows an error.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDFFEN_CommentaireSignalement extends WDFenetre {


	/**
	 * Send button. Its click handler starts the report, and its look tracks whether the reason
	 * field holds text.
	 */
	class GWDBTN_Envoyer extends WDBouton {
	
		public void activerEcoute() {
			super.activerEcouteurClic();
		}
	
		@Override
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			// Stops with an error dialog when the reason field equals the empty string, so no
			// request is sent for a blank reason.
			if (mWD_SAI_Raison.opEgal("", 1))
			{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez saisir le motif de votre signalement.", "Please add a reason for your report."));
				return ;
			}
			
			// Hides the button before showing the gauge because the spinner is drawn in the
			// button's place. The gauge spans x 142 to 178 and y 351 to 387, which lies inside the
			// button's 16 to 304 by 344 to 392 rectangle.
			this.setProp(EWDPropriete.PROP_VISIBLE, false);
			mWD_CMOD_Jauge.setProp(EWDPropriete.PROP_VISIBLE, true);
			// Returns without waiting for the web service. The outcome arrives later through
			// fWD_cB_Signaler, which makes the button visible again.
			fWD_signaler(mWD_SAI_Raison);
		}
	
	
		@Override
		public void init() {
			super.init();
			// Inside this init, getMoiMeme refers to the button itself. Its opacity starts at 60
			// to match the disabled state that declarerGlobale sets when the reason field is still
			// empty.
			WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_OPACITE, 60);
		}
	
	
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
	
			// positionner fenetre parente
			this.setFenetre(GWDFFEN_CommentaireSignalement.this.getWDFenetreThis());
	
			// positionner le QuID de l'objet
			this.setQuid(2903022546637018238L);
	
			this.setChecksum("998864702");
	
			// nom du bouton
			this.setNom("BTN_Envoyer");
	
			this.setType(4);
	
			this.setBulle(WDChaineMultilangue.getString("", ""));
			
			this.setLibelle(WDChaineMultilangue.getString("Envoyer", "Send"));
			
	
			// positionner le menucontextuel
			this.setMenuContextuelSysteme();
	
			this.setNote("", WDChaineMultilangue.getString("", ""));
			
	
			this.setCurseurSouris(0);
	
			this.setNavigable(true);
	
			this.setEtatInitial(1);
	
			this.setPositionInitiale(16, 344);
	
			this.setTailleInitiale(288, 48);
	
			this.setPlan(0);
	
			this.setImageEtat(1);
	
			this.setImageFondEtat(5);
	
			this.setTailleMin(0, 0);
	
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	
			this.setVisibleInitial(true);
	
			this.setAltitude(1);
	
			// ancrage initial
			this.setAncrageInitial(9, 1000, 1000, 500, 1000, 0);
	
			this.setNumTab(2);
	
			this.setLettreAppel(65535);
	
			this.setTypeBouton(0);
	
			this.setTypeActionPredefinie(0);
	
			this.setBoutonOnOff(false);
	
			this.setTauxParallaxe(0, 0);
	
			this.setLibelleVAlign(1);
	
			this.setLibelleHAlign(1);
	
			this.setPresenceLibelle(true);
	
			this.setImage(WDChaineMultilangue.getString("", ""), 0, 2, 1, null, null, null);
	
			this.setStyleLibelleRepos(16777215, creerPolice_GEN("Lato", -9, 1), 0, 8421504);
	
			this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Lato", -9, 1), 0, 8421504);
	
			this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Lato", -9, 1), 0, 8421504);
	
			this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 5701877, 117, 5701877, 26, 26, 1, 1));
	
			this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 5701877, 117, 5701877, 26, 26, 1, 1));
	
			this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 5178075, 91, 5178075, 26, 26, 1, 1));
	
			this.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
	
			this.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
	
			// Registers the click listener so that clicks reach clicSurBoutonGauche.
			this.activerEcoute();
	
			this.terminerInitialisation();
		}
	
		
	}

	/**
	 * Multiline field that holds the report reason. Each edit re-evaluates whether the Send button
	 * is usable.
	 */
	class GWDSAI_Raison extends WDChampSaisieMultiLigne {
	
		@Override
		public void activerEcoute() {
			// Listens for modifications rather than clicks, so modification() runs on every change
			// to the text.
			super.activerEcouteurModification();
		}
	
	
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
	
			// positionner fenetre parente
			this.setFenetre(GWDFFEN_CommentaireSignalement.this.getWDFenetreThis());
	
			this.setRectCompPrincipal(0, 2, 288, 308);
	
			// positionner le QuID de l'objet
			this.setQuid(2903022705559888939L);
	
			this.setChecksum("1007952434");
	
			// nom du champ de saisie multiligne
			this.setNom("SAI_Raison");
	
			this.setType(20001);
	
			this.setBulle(WDChaineMultilangue.getString("", ""));
			
			this.setLibelle(WDChaineMultilangue.getString("", ""));
			
	
			// positionner le menucontextuel
			this.setMenuContextuelSysteme();
	
			this.setNote("", WDChaineMultilangue.getString("", ""));
			
	
			this.setCurseurSouris(0);
	
			this.setTaille(0);
	
			this.setNavigable(true);
	
			this.setEtatInitial(0);
	
			this.setPositionInitiale(16, 16);
	
			this.setTailleInitiale(288, 312);
	
			// Starts with an empty value, which is why the window opens with the Send button
			// disabled.
			this.setValeurInitiale(WDChaineMultilangue.getString("", ""));
	
			this.setPlan(0);
	
			this.setCadrageHorizontal(0);
	
			this.setMotDePasse(false);
	
			this.setTypeSaisie(0);
	
			this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("1", "1")));
	
			this.setTailleMin(0, 0);
	
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	
			this.setVisibleInitial(true);
	
			this.setAltitude(2);
	
			// ancrage initial
			this.setAncrageInitial(10, 1000, 1000, 500, 1000, 0);
	
			this.setEllipse(0);
	
			this.setIndication(WDChaineMultilangue.getString("Motif de votre signalement", "Reason for your report"));
	
			this.setNumTab(1);
	
			this.setModeAscenseur(2, 2);
	
			this.setEffacementAutomatique(true);
	
			this.setFinSaisieAutomatique(false);
	
			this.setLettreAppel(65535);
	
			this.setSelectionEnAffichage(true);
	
			this.setPersistant(false);
	
			this.setClavierEnSaisie(true);
	
			this.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
	
			this.setParamBtnActionClavier(0, WDChaineMultilangue.getString("", ""));
	
			this.setRetraitGauche(4);
	
			this.setMiseABlancSiZero(true);
	
			this.setVerifieOrthographe(false);
	
			this.setTauxParallaxe(0, 0);
	
			this.setBoutonSuppression(0);
	
			this.setPresenceLibelle(true);
	
			this.setStyleLibelle(16777215, creerPolice_GEN("Lato", -9, 0), -2, 0, 8421504);
	
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2, 2, 1, 1), 0, 0, 0, 0);
	
			this.setCadreInterne(WDCadreFactory.creerCadre_GEN(27, 15132390, 6710886, 16777215, 8, 8, 1, 1));
	
			this.setStyleSaisie(7500402, creerPolice_GEN("Lato", -8, 1));
	
			this.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16744448,16744448,16744448,4,4,1,1),16777215,-16777215,"",1);
	
			this.activerEcoute();
	
			this.terminerInitialisation();
		}

		@Override
		public void modification() {
			super.modification();
			// Non-empty text gives full opacity and state 0. Empty text returns to 60 and state 1,
			// the same pair used at window start-up. Erasing all the text therefore disables the
			// button again.
			if(WDContexte.getMoiMeme().opDiff(""))
			{
				mWD_BTN_Envoyer.setProp(EWDPropriete.PROP_OPACITE, 100);
				mWD_BTN_Envoyer.setProp(EWDPropriete.PROP_ETAT, 0);	
			}
			else
			{
				mWD_BTN_Envoyer.setProp(EWDPropriete.PROP_OPACITE, 60);
				mWD_BTN_Envoyer.setProp(EWDPropriete.PROP_ETAT, 1);
			}
		}
	
		
	}

	/**
	 * Busy-indicator model. It is hidden at start and holds an animated image that is shown while
	 * the report request is pending.
	 */
	class GWDCMOD_Jauge extends WDModeleChamp {
	
		class GWDIMG_Jauge_Chargement extends WDChampImage {

			public void activerEcoute() {
			}
	
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
		
				// positionner fenetre parente
				this.setFenetre(GWDFFEN_CommentaireSignalement.this.getWDFenetreThis());
		
				this.setQuid(2951493143027697072L);
		
				this.setChecksum("1679860560");
		
				this.setNom("IMG_Jauge_Chargement");
		
				this.setType(30001);
		
				this.setBulle(WDChaineMultilangue.getString("", ""));
				
				this.setLibelle(WDChaineMultilangue.getString("", ""));
				
		
				// positionner le menucontextuel
				this.setMenuContextuelSysteme();
		
				this.setNote("", WDChaineMultilangue.getString("", ""));
				
		
				this.setCurseurSouris(0);
		
				this.setNavigable(false);
		
				this.setEtatInitial(0);
		
				this.setPositionInitiale(0, 0);
		
				this.setTailleInitiale(36, 36);
		
				this.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20"));
		
				this.setPlan(0);
		
				this.setTailleMin(0, 0);
		
				this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
		
				this.setVisibleInitial(true);
		
				this.setAltitude(1);
		
				// ancrage initial
				this.setAncrageInitial(0, 1000, 1000, 500, 500, 0);
		
				this.setTransparence(1);
		
				this.setParamImage(1, 0, true, 100);
		
				this.setSymetrie(0);
		
				this.setZoneClicage(true);
		
				this.setPCodeMultitouch(false);
		
				this.setChargementEnTacheDeFond(false);
		
				this.setOrientationExif(false);
		
				// The animation frame height of 36 matches the 36 by 36 size of both the image and
				// its container.
				this.setParamAnimation(1, 36, false, 20, true, false);
		
				this.setAnimationInitiale(true);
		
				this.setTauxParallaxe(0, 0);
		
				this.setPresenceLibelle(false);
		
				this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8, 0), -1, 0, 2236962);
		
				this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2, 2, 0, 1), 0, 0, 0, 0);
		
				this.activerEcoute();
		
				this.terminerInitialisation();
			}
	
		
	
		}
		/**
		 * Created together with the gauge object. It is initialised and registered only in
		 * initialiserSousObjets.
		 */
		public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement = new GWDIMG_Jauge_Chargement();
	
		public void activerEcoute() {
		}
	
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
	
			// positionner fenetre parente
			this.setFenetre(GWDFFEN_CommentaireSignalement.this.getWDFenetreThis());
	
			this.setQuid(2904853600978074455L);
	
			this.setChecksum("-887069468");
	
			this.setNom("CMOD_Jauge");
	
			this.setType(43);
	
			this.setBulle(WDChaineMultilangue.getString("", ""));
			
	
			// positionner le menucontextuel
			this.setMenuContextuelSysteme();
	
			this.setNote("", WDChaineMultilangue.getString("", ""));
			
	
			this.setNumTab(3);
	
			this.setEtatInitial(0);
	
			this.setPositionInitiale(142, 351);
	
			this.setTailleInitiale(36, 36);
	
			this.setValeurInitiale("");
	
			this.setPlan(0);
	
			this.setTailleMin(0, 0);
	
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
	
			// Invisible until the Send click makes it visible. CB_Signaler hides it again.
			this.setVisibleInitial(false);
	
			this.setAltitude(3);
	
			// ancrage initial
			this.setAncrageInitial(5, 1000, 1000, 500, 1000, 0);
	
			this.setPersistant(false);
	
			this.setTauxParallaxe(0, 0);
	
			this.setCouleurTexteAutomatique(-16777215);
	
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2, 2, 1, 1), 0, 0, 0, 0);
	
			this.activerEcoute();
	
			// Sub-objects must be initialised and added before terminerInitialisation closes the
			// gauge's own setup.
			this.initialiserSousObjets();
			this.terminerInitialisation();
		}
	
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
		
			mWD_IMG_Jauge_Chargement.initialiserObjet();
			// The image is initialised before it is added, matching the order the window uses for
			// its own controls.
			super.ajouter("IMG_Jauge_Chargement", mWD_IMG_Jauge_Chargement);
		}
	
	}

	/**
	 * Action bar: only the left button is enabled, and the right button is turned off.
	 */
	class GWDACTB_ActionBar extends WDActionBar {
	
		public void activerEcoute() {
		}
	
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
	
			// positionner fenetre parente
			this.setFenetre(GWDFFEN_CommentaireSignalement.this.getWDFenetreThis());
	
			this.setNom("ACTB_ActionBar");
	
			this.setNote("", WDChaineMultilangue.getString("", ""));
			
	
			this.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
	
			this.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
	
			this.setStyleActionBar(16777215, 16532588, true);
	
			this.setImageFond(WDChaineMultilangue.getString("", ""));
	
			this.setStyleBarreNavigation(-16777215, 8421504);
	
			this.terminerInitialisation();
		}
	
		
	}


	/**
	 * Holds the ID of the comment being reported. It stays the unallocated reference until
	 * declarerGlobale assigns it from the first window parameter. It is sent to the web service as
	 * the second argument.
	 */
	public WDObjet vWD_gnIDCommentaire = WDVarNonAllouee.ref;/*! globale "gnIDCommentaire" */

	public GWDBTN_Envoyer mWD_BTN_Envoyer;
	public GWDSAI_Raison mWD_SAI_Raison;
	public GWDCMOD_Jauge mWD_CMOD_Jauge;

	public GWDACTB_ActionBar mWD_ACTB_ActionBar;


	/**
	 * Body of the "Signaler" procedure. fWD_signaler does not call it directly; it only gives the
	 * executor the procedure name and the raw reason parameter. The result goes back through
	 * WDAPIVM.executeThreadPrincipal, so UI changes happen in fWD_cB_Signaler rather than here.
	 */
	public void fWD_signaler_autoWX(WDObjet param_SAI_Raison) {
		initExecProcLocale("Signaler");
		try {
			// The web service answer is stored into a boolean object, and that boolean is what the
			// callback tests.
			WDObjet resultat_Signaler = new WDBooleen();
			// gestion du parametre "SAI_Raison"
			param_SAI_Raison = WDParametre.traiterParametre(param_SAI_Raison, 1, false, 19);
			// Argument order is the current user ID, then the comment ID global, then the reason.
			// Any change here must follow the web service method's signature.
			resultat_Signaler.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxCommentaireSignaler", GWDCPCOL_WS_Utilisateur.fWD_uSERID(), vWD_gnIDCommentaire ,param_SAI_Raison));
			// Calls back by the qualified name "FEN_CommentaireSignalement.CB_Signaler", which
			// maps to fWD_cB_Signaler. The single array element becomes its bReponse parameter.
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_CommentaireSignalement.CB_Signaler"),new WDObjet[]{resultat_Signaler});
		} finally {
			// Inside finally so the local procedure context opened by initExecProcLocale is always
			// closed, even when the web service call throws.
			finExecProcLocale();
		}
	}
	public void fWD_signaler(WDObjet param_SAI_Raison ) {
		// Only queues the procedure with the executor and returns at once. The numeric arguments
		// are passed unchanged.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("Signaler", 1, 100, 0, 0, param_SAI_Raison); //$NON-NLS-1$
	}
	/**
	 * Main-thread completion of the report. It restores the controls first and then reacts to the
	 * boolean answer.
	 */
	public void fWD_cB_Signaler(WDObjet param_bReponse ) {
		initExecProcLocale("CB_Signaler");
		try {
			// gestion du parametre "bReponse"
			param_bReponse = WDParametre.traiterParametre(param_bReponse, 1, false, 1);
			// Restores the button before branching so that both outcomes leave it usable. After an
			// error the typed reason is still in the field, so the user can simply press Send
			// again.
			mWD_CMOD_Jauge.setProp(EWDPropriete.PROP_VISIBLE, false);
			mWD_BTN_Envoyer.setProp(EWDPropriete.PROP_VISIBLE, true);
			if (param_bReponse.getBoolean())
			{
				WDAPIDialogue.info(WDChaineMultilangue.getString("Signalement envoyé avec succès.", "Report sent successfully."), new String[]{WDChaineMultilangue.getString("Nous traiterons votre demande dans les plus brefs délais.", "We will process your request as soon as possible.")});			
				// Closes the window only after the success dialog, so the user sees the
				// confirmation first.
				WDAPIFenetre.ferme();
			}
			else
			{
				// Only the message is shown and the window stays open. The second string is the
				// detail line under the error title.
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Erreur lors du signalement.", "Error reporting."), new String[]{WDChaineMultilangue.getString("Vérifiez votre connexion à internet.", "Check your Internet connection.")});	
			}
		} finally {
			finExecProcLocale();
		}
	}


	@Override
	public void declarerGlobale(WDObjet[] p_param_source) {
		// Declares the window's global parameter area before the parameter value is read.
		super.declarerGlobale(p_param_source, 1, 1);

		// gestion du parametre "gnIDCommentaire" : positionner la valeur (ou la reference) sur la variable globale
		vWD_gnIDCommentaire = (p_param_source != null?(p_param_source.length > 0?p_param_source[0]:null):null);
		// Registers the global under its name before traiterParametre replaces the Java field with
		// the processed value.
		this.ajouterVariableGlobale("gnIDCommentaire", vWD_gnIDCommentaire); //$NON-NLS-1$
		vWD_gnIDCommentaire = WDParametre.traiterParametre(vWD_gnIDCommentaire, 1, true, 9);

		// Shared UI initialisation for the window runs before the button is put in its start
		// state.
		GWDCPCOL_UI.fWD_uIInitFenetre();
		// Disables Send at open, since the reason field starts empty. Only modification() later
		// changes this state.
		mWD_BTN_Envoyer.setProp(EWDPropriete.PROP_ETAT, 1);
	}

	@Override
	protected void creerChamps() {
		mWD_BTN_Envoyer = new GWDBTN_Envoyer();
		mWD_SAI_Raison = new GWDSAI_Raison();
		mWD_CMOD_Jauge = new GWDCMOD_Jauge();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet() {
		// positionner le QuID de l'objet
		this.setQuid(2903020867281214508L);

		this.setChecksum("979671502");

		this.setNom("FEN_CommentaireSignalement");

		this.setType(1);

		this.setBulle(WDChaineMultilangue.getString("", ""));
		
		this.setMenuContextuelSysteme();

		this.setCurseurSouris(0);

		this.setNote("", WDChaineMultilangue.getString("", ""));
		
		this.setCouleur(0);

		this.setCouleurFond(16777215);

		this.setPositionInitiale(0, 0);

		this.setTailleInitiale(320, 408);

		this.setTitre(WDChaineMultilangue.getString("Signaler comme inapproprié", "Report as inappropriate"));

		this.setTailleMin(-1, -1);

		this.setTailleMax(20000, 20000);

		this.setVisibleInitial(true);

		this.setPositionFenetre(1);

		this.setPersistant(true);

		this.setGFI(true);

		this.setAnimationFenetre(-1);

		this.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);

		this.setCouleurTexteAutomatique(-201326592);

		this.setCouleurBarreSysteme(16532588);

		this.activerEcoute();

		// Each control is initialised before it is added, and the action bar is attached through
		// its own method rather than ajouter.
		mWD_BTN_Envoyer.initialiserObjet();
		super.ajouter("BTN_Envoyer", mWD_BTN_Envoyer);
		mWD_SAI_Raison.initialiserObjet();
		super.ajouter("SAI_Raison", mWD_SAI_Raison);
		mWD_CMOD_Jauge.initialiserObjet();
		super.ajouter("CMOD_Jauge", mWD_CMOD_Jauge);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);

		// Runs after every child control has been added.
		this.terminerInitialisation();
	}

		@Override
	public String getNomGabarit() {
		return ("210 MATERIAL DESIGN BLUE#WM");
	}
		
	@Override
	public int getModeContexteHF() {
		return (1);
	}


		/**
		 * Activity entry point. It resolves the window as the single instance held by the project
		 * object.
		 */
		public static class WDActiviteFenetre extends WDActivite {
			
			@Override
			protected WDFenetre getFenetre()
			{
				// The window instance is read from the project singleton's field, so it is never
				// created here.
				return GWDPWM_Sports.getInstance().mWD_FEN_CommentaireSignalement;
			}
		}
	
		@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return (false);
	}
			
	@Override
	public boolean isGabaritSombre() {
		return (false);
	}
			
	@Override
	public int getModeActionBar() {
		return (1);
	}
	
	@Override
	public boolean isAvecBarreDeTitre() {
		return (true);
	}
		
	@Override
	public boolean isUniteAffichageLogique() {
		return (false);
	}
		
	@Override
	public boolean isAvecAscenseurAuto() {
		return (true);
	}
			
	/**
	 * Opens maximised. The fixed 320 by 408 design size is then adapted through the anchorings set
	 * on each control.
	 */
	@Override
	public boolean isMaximisee() {
		return (true);
	}
			
	@Override
	public boolean isIgnoreModeNuit() {
		return (false);
	}
			
	@Override
	public int getModeBarreSysteme() {
		return (1);
	}
	/**
	 * The project and the element set are both the same singleton used by the activity.
	 */
	@Override
	public WDProjet getProjet() {
		return (GWDPWM_Sports.getInstance());
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return (GWDPWM_Sports.getInstance());
	}

	@Override
	public void activerEcoute() {
	}
}
