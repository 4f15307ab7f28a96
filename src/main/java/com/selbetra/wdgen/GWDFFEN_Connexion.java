/*
 * Drives the log-in screen from one callback: the e-mail log-in, account creation and Facebook
 * buttons each start a COL_WS_Utilisateur request naming FEN_Connexion.CB_Connexion, so every
 * server answer is handled in one place. init chooses the heading from gnMode, which
 * declarerGlobale takes from the window parameter. The two e-mail paths check their fields, clear
 * LIB_Erreur and show the hourglass that CB_Connexion hides again. On success CB_Connexion stores
 * the id and token in the shared globals and persisted parameters, closes the window and reruns
 * InitUtilisateur; otherwise it writes the error for CodeErreur into LIB_Erreur.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Log-in window: by e-mail and password, by creating an account, or with Facebook. The token the
 * server calls back with is kept where ChargeUtilisateurCache reads it, then InitUtilisateur runs
 * again. The user may also close it without logging in.
 */
public class GWDFFEN_Connexion extends WDFenetre
{
	/**
	 * Controls are created in creerChamps and configured in initialiserObjet; the procedures below
	 * read and write them directly.
	 */
	public GWDLIB_Titre mWD_LIB_Titre;
	public GWDSAI_Email mWD_SAI_Email;
	public GWDSAI_MotDePasse mWD_SAI_MotDePasse;
	public GWDSAI_Nom mWD_SAI_Nom;
	public GWDLIB_Erreur mWD_LIB_Erreur;
	public GWDBTN_Connexion mWD_BTN_Connexion;
	public GWDBTN_CreerCompte mWD_BTN_CreerCompte;
	public GWDBTN_Facebook mWD_BTN_Facebook;
	public GWDBTN_PlusTard mWD_BTN_PlusTard;
	/**
	 * Window parameter: 1 on the first launch, 5 when log-in was never proposed, 0 (none) after a
	 * forced log-out.
	 */
	public WDObjet vWD_gnMode = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,0,1);
		// Counts the parameters given. Opening the window with none leaves gnMode as a fresh
		// integer 0, so init shows the log-in heading.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gnMode = vParametres[0];
		else
			vWD_gnMode = new WDEntier4(0);
		// The value is registered under the name gnMode before being converted to an integer for
		// init's comparison with 0.
		super.ajouterVariableGlobale("gnMode",vWD_gnMode);
		vWD_gnMode = WDParametre.traiterParametre(vWD_gnMode, 1, false, 8);
	}

	public void init()
	{
		super.init();
		// Only 0 gets the plain log-in heading; 1, 5 or any other mode gets the welcome text.
		if(vWD_gnMode.opEgal(0,0)) {
			mWD_LIB_Titre.setValeur(WDChaineMultilangue.getString("Connectez-vous à votre compte.","Log in to your account."));
		}else{
			mWD_LIB_Titre.setValeur(WDChaineMultilangue.getString("Bienvenue ! Créez votre compte ou connectez-vous pour partager vos activités avec vos amis.","Welcome! Create your account or log in to share your activities with your friends."));
			}
	}

	/**
	 * Logs in with the e-mail and password typed. Both are needed.
	 */
	public void fWD_connexionEmail()
	{
		// The result comes back through CB_Connexion; nothing here waits for it.
		initExecProcLocale("ConnexionEmail");
		try {
			// Only emptiness is checked here; an address the server does not know comes back as
			// CodeErreur 3.
			if(mWD_SAI_Email.opEgal("",0) || mWD_SAI_MotDePasse.opEgal("",0)) {
				mWD_LIB_Erreur.setValeur(WDChaineMultilangue.getString("Veuillez saisir votre adresse e-mail et votre mot de passe.","Please enter your e-mail address and your password."));
				return;
			}
			// Clears an earlier error so no stale message stays on screen while waiting.
			mWD_LIB_Erreur.setValeur("");
			// The hourglass turned on here is turned off at the start of CB_Connexion, the
			// callback named in the request.
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
			// The callback is given by name as text, so renaming the window or CB_Connexion means
			// changing this string.
			GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurConnecteEmail(new WDChaineA("FEN_Connexion.CB_Connexion"),mWD_SAI_Email,mWD_SAI_MotDePasse);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Creates an account from the e-mail, password and name typed, with no avatar (empty buffer)
	 * and the phone's nation.
	 */
	public void fWD_creeCompte()
	{
		// No account is created here; the outcome arrives in CB_Connexion.
		initExecProcLocale("CréeCompte");
		try {
			// The name field is required only for account creation; e-mail log-in ignores it.
			if(mWD_SAI_Email.opEgal("",0) || mWD_SAI_MotDePasse.opEgal("",0) || mWD_SAI_Nom.opEgal("",0)) {
				mWD_LIB_Erreur.setValeur(WDChaineMultilangue.getString("Veuillez saisir une adresse e-mail, un mot de passe et votre nom.","Please enter an e-mail address, a password and your name."));
				return;
			}
			mWD_LIB_Erreur.setValeur("");
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
			// Shares the log-in callback, so a new account is signed in by the same steps as an
			// existing one.
			GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurCreeCompte(new WDChaineA("FEN_Connexion.CB_Connexion"),new WDBuffer(),mWD_SAI_Email,mWD_SAI_MotDePasse,mWD_SAI_Nom,WDAPIVM.sysNation());
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Receives the STTokenConnexion of every log-in path. CodeErreur 0 with a user id is a log-in:
	 * the id goes into gstUtilisateur, which is saved with the token, log-in is marked as
	 * proposed, the window closes and InitUtilisateur checks the token and loads the profile.
	 * Any other answer shows the error matching the server's code and keeps the window open.
	 */
	public void fWD_cB_Connexion(WDObjet vWD_stToken)
	{
		initExecProcLocale("CB_Connexion");
		try {
			// Error text to show, filled by the code chain below unless the answer is a success.
			WDObjet vWD_sErreur = new WDChaineA();
			// Turned off first, for every answer.
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			// Both parts must hold: code 0 with an id of 0 or less skips this branch, matches none
			// of codes 1 to 5 and shows "Unable to contact the server.".
			if(vWD_stToken.get("CodeErreur").opEgal(0,0) && vWD_stToken.get("IDUtilisateur").opSup(0)) {
				// checkType views the global as GWDCSTUser to reach its id field.
				GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur.setValeur(vWD_stToken.get("IDUtilisateur"));
				GWDCPCOL_WS_Utilisateur.vWD_gsTokenConnexion.setValeur(vWD_stToken.get("Token"));
				// The token is persisted on its own, beside the saved user structure.
				WDAPIPersist.sauveParametre("PREF_TOKEN_CONNEXION",GWDCPCOL_WS_Utilisateur.vWD_gsTokenConnexion.getString());
				// At this point the saved structure carries the new id; the rest of the profile is
				// loaded afterwards by InitUtilisateur.
				GWDCPCOL_WS_Utilisateur.fWD_sauveStructureUtilisateur();
				// Saved as the text of 1; this flag is not touched when the user picks Later.
				WDAPIPersist.sauveParametre("PREF_CONNEXION_PROPOSEE",new WDEntier4(1).getString());
				// The window closes before InitUtilisateur runs, and the return then skips the
				// error chain.
				WDAPIFenetre.ferme();
				GWDCPCOL_WS_Utilisateur.fWD_initUtilisateur();
				return;
			}
			// Each code from 1 to 5 has its own message; any other value, for example 7, falls to
			// the final else and blames the server.
			if(vWD_stToken.get("CodeErreur").opEgal(1,0)) {
				vWD_sErreur.setValeur(WDChaineMultilangue.getString("Connexion à Facebook impossible.","Unable to connect to Facebook."));
			}else if(vWD_stToken.get("CodeErreur").opEgal(2,0)) {
				vWD_sErreur.setValeur(WDChaineMultilangue.getString("Vos informations Facebook ne sont pas disponibles.","Your Facebook details are not available."));
			}else if(vWD_stToken.get("CodeErreur").opEgal(3,0)) {
				vWD_sErreur.setValeur(WDChaineMultilangue.getString("Adresse e-mail inconnue.","Unknown e-mail address."));
			}else if(vWD_stToken.get("CodeErreur").opEgal(4,0)) {
				vWD_sErreur.setValeur(WDChaineMultilangue.getString("Mot de passe incorrect.","Wrong password."));
			}else if(vWD_stToken.get("CodeErreur").opEgal(5,0)) {
				vWD_sErreur.setValeur(WDChaineMultilangue.getString("Un compte existe déjà avec cette adresse e-mail.","An account already exists with this e-mail address."));
			}else{
				vWD_sErreur.setValeur(WDChaineMultilangue.getString("Impossible de contacter le serveur.","Unable to contact the server."));
				}
			// The window stays open with the message so the user can try again.
			mWD_LIB_Erreur.setValeur(vWD_sErreur);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Heading, empty until init writes one of its two texts.
	 */
	class GWDLIB_Titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406382305285L);
			super.setNom("LIB_Titre");
			super.setType(3);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setPositionInitiale(16,8);
			super.setTailleInitiale(288,84);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-10,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * E-mail field: its caption is empty and only the hint describes it.
	 */
	class GWDSAI_Email extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406382436357L);
			super.setNom("SAI_Email");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			// Fields and buttons sit in one column 44 units apart, each 40 high: 96, 140, 184 and
			// on down to 404.
			super.setPositionInitiale(16,96);
			super.setTailleInitiale(288,40);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setIndication(WDChaineMultilangue.getString("Adresse e-mail","E-mail address"));
			super.setStyleSaisie(2171169,creerPolice_GEN("Lato",-9,0));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
			super.terminerInitialisation();
		}
	}

	class GWDSAI_MotDePasse extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406382567429L);
			super.setNom("SAI_MotDePasse");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setPositionInitiale(16,140);
			super.setTailleInitiale(288,40);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			// The only masked field of the three.
			super.setMotDePasse(true);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setIndication(WDChaineMultilangue.getString("Mot de passe","Password"));
			super.setStyleSaisie(2171169,creerPolice_GEN("Lato",-9,0));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
			super.terminerInitialisation();
		}
	}

	class GWDSAI_Nom extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406382698501L);
			super.setNom("SAI_Nom");
			super.setType(20001);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setPositionInitiale(16,184);
			super.setTailleInitiale(288,40);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			// The hint says this field is needed only when creating an account, which matches the
			// check in creeCompte.
			super.setIndication(WDChaineMultilangue.getString("Nom (création de compte)","Name (new account)"));
			super.setStyleSaisie(2171169,creerPolice_GEN("Lato",-9,0));
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
			super.terminerInitialisation();
		}
	}

	/**
	 * Error line, empty at start; the three server-calling paths clear it and CB_Connexion fills
	 * it.
	 */
	class GWDLIB_Erreur extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406382829573L);
			super.setNom("LIB_Erreur");
			super.setType(3);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setPositionInitiale(16,228);
			super.setTailleInitiale(288,40);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setCadrageVertical(1);
			super.setStyleLibelle(3355596,-1,creerPolice_GEN("Lato",-8,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * Each button switches on its click listener in initialiserObjet, so clicSurBoutonGauche runs
	 * its procedure.
	 */
	class GWDBTN_Connexion extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406382960645L);
			super.setNom("BTN_Connexion");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Se connecter","Log in"));
			super.setPositionInitiale(16,272);
			super.setTailleInitiale(288,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,5701877,5701877,5701877,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_connexionEmail();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_CreerCompte extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406383091717L);
			super.setNom("BTN_CreerCompte");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Créer un compte","Create an account"));
			super.setPositionInitiale(16,316);
			super.setTailleInitiale(288,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,16777215,16777215,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			fWD_creeCompte();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Facebook extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406383222789L);
			super.setNom("BTN_Facebook");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Connexion avec Facebook","Log in with Facebook"));
			super.setPositionInitiale(16,360);
			super.setTailleInitiale(288,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,10049595,10049595,10049595,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Unlike the e-mail paths, nothing is checked and no hourglass is set: only the callback
		 * name is passed.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			mWD_LIB_Erreur.setValeur("");
			GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurConnecteFacebook(new WDChaineA("FEN_Connexion.CB_Connexion"));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_PlusTard extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Connexion.this.getWDFenetreThis());
			super.setQuid(3069311406383353861L);
			super.setNom("BTN_PlusTard");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Plus tard","Later"));
			// Last in the column at y 404, ending 36 units above the bottom of the 480-high
			// window.
			super.setPositionInitiale(16,404);
			super.setTailleInitiale(288,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(8421504,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,16777215,16777215,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes without saving anything, so PREF_CONNEXION_PROPOSEE and the token stay as
			// they were.
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	@Override
	protected void creerChamps()
	{
		// The fields must exist before initialiserObjet initialises and adds them.
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_SAI_Email = new GWDSAI_Email();
		mWD_SAI_MotDePasse = new GWDSAI_MotDePasse();
		mWD_SAI_Nom = new GWDSAI_Nom();
		mWD_LIB_Erreur = new GWDLIB_Erreur();
		mWD_BTN_Connexion = new GWDBTN_Connexion();
		mWD_BTN_CreerCompte = new GWDBTN_CreerCompte();
		mWD_BTN_Facebook = new GWDBTN_Facebook();
		mWD_BTN_PlusTard = new GWDBTN_PlusTard();
	}

	@Override
	public void initialiserObjet()
	{
		// Window properties first, then the controls in their altitude order 1 to 9, top to
		// bottom.
		super.setQuid(3069311406382174213L);
		super.setNom("FEN_Connexion");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,480);
		super.setTitre(WDChaineMultilangue.getString("Connexion","Log in"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setCouleurBarreSysteme(16777215);
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_SAI_Email.initialiserObjet();
		super.ajouter("SAI_Email",mWD_SAI_Email);
		mWD_SAI_MotDePasse.initialiserObjet();
		super.ajouter("SAI_MotDePasse",mWD_SAI_MotDePasse);
		mWD_SAI_Nom.initialiserObjet();
		super.ajouter("SAI_Nom",mWD_SAI_Nom);
		mWD_LIB_Erreur.initialiserObjet();
		super.ajouter("LIB_Erreur",mWD_LIB_Erreur);
		mWD_BTN_Connexion.initialiserObjet();
		super.ajouter("BTN_Connexion",mWD_BTN_Connexion);
		mWD_BTN_CreerCompte.initialiserObjet();
		super.ajouter("BTN_CreerCompte",mWD_BTN_CreerCompte);
		mWD_BTN_Facebook.initialiserObjet();
		super.ajouter("BTN_Facebook",mWD_BTN_Facebook);
		mWD_BTN_PlusTard.initialiserObjet();
		super.ajouter("BTN_PlusTard",mWD_BTN_PlusTard);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}

	/**
	 * Activity for this window; it returns the window instance kept in the project rather than
	 * building a new one.
	 */
	static public class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPWM_Sports.getInstance().mWD_FEN_Connexion;
		}
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
}
