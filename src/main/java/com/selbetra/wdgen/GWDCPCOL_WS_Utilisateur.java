/*
 * Keeps the signed-in user's session state for the app and wraps every user-related call to the
 * remote web service: checking the session, refreshing the profile, signing in, creating and
 * editing the account, friend lists and sign-out. Five shared globals carry state between calls:
 * the session token, the cached user structure, the pending Facebook callback name, the Facebook
 * profile and a popup flag. Most public entry points only hand a named procedure to the executor
 * thread; the matching `_autoWX` bodies call the service and pass results back as procedure names
 * run through `WDAPIVM.executeThreadPrincipal`. `SauveStructureUtilisateur` and
 * `ChargeUtilisateurCache` persist the user structure as a serialised preference, so it survives
 * restarts.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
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
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Procedure collection registered under the name from `getNomCollection`, which is also the prefix
 * of the `COL_WS_Utilisateur.…` strings passed to `executeThreadPrincipal` below.
 */
public class GWDCPCOL_WS_Utilisateur extends WDCollProcAndroid
{
	/**
	 * Single instance through which every static procedure calls `initExecProcGlobale` and
	 * `finExecProcGlobale`, so all calls share this collection's execution context.
	 */
	private final static GWDCPCOL_WS_Utilisateur ms_instance = new GWDCPCOL_WS_Utilisateur();
	/**
	 * Session token; filled from the `PREF_TOKEN_CONNEXION` preference by `ChargeUtilisateurCache`
	 * and cleared by `Déconnexion`. It is sent as-is to the session check.
	 */
	public static WDObjet vWD_gsTokenConnexion = WDVarNonAllouee.ref;
	/**
	 * Current user as a `GWDCSTUser`. Its `IDUtilisateur` drives `UtilisateurConnecté` and
	 * `USERID`, and the whole structure is what gets serialised into `PREF_UTILISATEUR`.
	 */
	public static WDObjet vWD_gstUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Name of the procedure to call when the multi-step Facebook sign-in ends. It is stored here
	 * because the later callbacks (`CB_FacebookRécupèreDonnéesUtilisateur`, `CB_FacebookAvatar`,
	 * `CB_FacebookURLAvatar`) receive no callback parameter of their own.
	 */
	public static WDObjet vWD_gsCallbackFB = WDVarNonAllouee.ref;
	/**
	 * Facebook profile kept between the data callback and the avatar callback. Its `sId`,
	 * `sNomAffichage` and `sEmail` are sent with the sign-in request.
	 */
	public static WDObjet vWD_gstDataFacebook = WDVarNonAllouee.ref;
	/**
	 * Set to true whenever `InitUtilisateur` opens the login or invite window. Nothing in this
	 * class sets it back to false after `init`, so once set, the launch counter step in
	 * `InitUtilisateur` is skipped on every later call in the session.
	 */
	public static WDObjet vWD_gbPopUpConnexionOuverte = WDVarNonAllouee.ref;

	@Override
	public WDProjet getProjet()
	{
		// Both the owning project and the element set resolve to the same project singleton.
		return GWDPWM_Sports.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}

	/**
	 * Other collections reach this one through this accessor; the instance itself is created when
	 * the class loads.
	 */
	public static final GWDCPCOL_WS_Utilisateur getInstance()
	{
		return ms_instance;
	}
	
	public static void init()
	{
		// Declarations must sit between `initDeclarationCollection` and
		// `finDeclarationCollection`. The `finally` closes the block even if creating one of the
		// structures throws. Until this runs, every global still points at `WDVarNonAllouee.ref`.
		ms_instance.initDeclarationCollection();
		try {
			// Each global is created first and then registered under its runtime name. Code that
			// looks variables up by name, like the callback strings used throughout, depends on
			// these exact names.
			vWD_gsTokenConnexion = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsTokenConnexion", vWD_gsTokenConnexion);
			vWD_gstUtilisateur = new GWDCSTUser();
			ms_instance.declarerVariableGlobale("gstUtilisateur", vWD_gstUtilisateur);
			vWD_gsCallbackFB = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsCallbackFB", vWD_gsCallbackFB);
			vWD_gstDataFacebook = new GWDCSTFacebookDonneesUtilisateur();
			ms_instance.declarerVariableGlobale("gstDataFacebook", vWD_gstDataFacebook);
			vWD_gbPopUpConnexionOuverte = new WDBooleen();
			ms_instance.declarerVariableGlobale("gbPopUpConnexionOuverte", vWD_gbPopUpConnexionOuverte);
		}
		finally
		{
			finDeclarationCollection();
		}
	}
	
	public static void term()
	{
		// Teardown only brackets an empty termination block; no global is released here.
		ms_instance.initTerminaisonCollection();

		finTerminaisonCollection();
	}
	
	/**
	 *Procédure globale
	 */
	public static void fWD_wS_UtilisateurCheckConnexion_autoWX() {

		// The name given to `initExecProcGlobale` is the same one that
		// `fWD_wS_UtilisateurCheckConnexion` passes to the executor, which ties the queued call to
		// this body.
		ms_instance.initExecProcGlobale("WS_UtilisateurCheckConnexion");
		// Non-fatal errors are switched to automatic handling for this procedure. Together with
		// the catch at the end, any service or data failure here is silently dropped rather than
		// reaching the user.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_12 = WDVarNonAllouee.ref;
			WDObjet vWD_codeRetour = new WDEntier4();
			try  {
				// Typed holder for the service's connected-user record; it is only filled in the
				// success branch.
				WDObjet vWD_utilisateur = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateurConnecte"));
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("id : ").opPlus(fWD_uSERID()).opPlus(" _ ").opPlus(vWD_gsTokenConnexion));
				// Sends the current user id and the stored token. The integer reply decides
				// everything that follows: 1 counts as success, and 0 gets a toast instead of a
				// sign-out.
				vWD_codeRetour.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurCheckConnexion",fWD_uSERID(),vWD_gsTokenConnexion));
				// The failure branch is taken only when a user is signed in locally and the reply
				// differs from 1. If nobody is signed in, the success branch runs whatever the
				// reply. Example: id 0 with reply 0 still fetches personal data.
				if (fWD_utilisateurConnecte().getBoolean() && vWD_codeRetour.opDiff(1))
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("UtilisateurCheckConnexion pas ok : ").opPlus(vWD_codeRetour));
					// Replies 2 and 3, and any value other than 0, all schedule
					// `Déconnexion(false, code)` on the main thread. Example: reply 5 leads to the
					// "please reconnect" toast and the login window. Reply 0 only shows a two-line
					// toast and keeps the session.
					if (vWD_codeRetour.opEgal(2, 0) || vWD_codeRetour.opEgal(3, 0))
					WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_WS_Utilisateur.Déconnexion"),new WDObjet[]{new WDBooleen(false), vWD_codeRetour});
					else
					if (vWD_codeRetour.opEgal(0, 0))
					WDAPIToast.toastAffiche(new WDChaineU(WDChaineMultilangue.getString("Synchronisation de votre compte non disponible.", "Synchronization of your account not available.")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Impossible de contacter le serveur.", "Unable to contact the server.")).getString(),1);
					else
					WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_WS_Utilisateur.Déconnexion"),new WDObjet[]{new WDBooleen(false), vWD_codeRetour});
				}
				else
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("UtilisateurCheckConnexion ok"));
					// Fetches the full record for `USERID` and copies all thirteen fields onto the
					// shared structure. The copy goes field by field because the service record
					// and `GWDCSTUser` are different types.
					vWD_utilisateur.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurRécupèreDonnéesPerso",fWD_uSERID()));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_AdresseEmail.setValeur(vWD_utilisateur.get("AdresseEmail"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Avatar.setValeur(vWD_utilisateur.get("Avatar"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDFacebook.setValeur(vWD_utilisateur.get("IDFacebook"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur.setValeur(vWD_utilisateur.get("IDUtilisateur"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NomAffichage.setValeur(vWD_utilisateur.get("NomAffichage"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids.setValeur(vWD_utilisateur.get("Poids"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe.setValeur(vWD_utilisateur.get("Sexe"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_TotalDistance.setValeur(vWD_utilisateur.get("TotalDistance"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NBTrophees.setValeur(vWD_utilisateur.get("NBTrophees"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NBActivites.setValeur(vWD_utilisateur.get("NBActivites"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHAmis.setValeur(vWD_utilisateur.get("PUSHAmis"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHCommentaires.setValeur(vWD_utilisateur.get("PUSHCommentaires"));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHTrophee.setValeur(vWD_utilisateur.get("PUSHTrophee"));
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_UtilisateurCheckConnexion - utilisateur id : ").opPlus(fWD_uSERID()));
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_UtilisateurCheckConnexion - Avatar : ").opPlus(vWD_utilisateur.get("Avatar")));
					// Saves the refreshed structure before `ConnexionOK` runs, so the follow-up
					// syncs and a later cold start see the same data.
					fWD_sauveStructureUtilisateur();
					// `ConnexionOK` runs on the main thread because it refreshes windows; this
					// body runs on the executor thread.
					WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_WS_Utilisateur.ConnexionOK"));
				}
			}catch(WDErreurNonFatale|WDException vWD_WXExc_SYS_WX_14) {
				// Erreurs ignorées
			}
		}
		finally
		{
			// Always closes the execution context, including when the catch above has swallowed an
			// error.
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 */
	public static void fWD_wS_UtilisateurCheckConnexion() 
	{

		// Does no network work itself. It hands the call to the `WDProcExecutorThread` singleton
		// by procedure name, and every public web-service entry point in this collection follows
		// the same pattern.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurCheckConnexion", 1, 100L, 0, 0);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpSucces
	 * @param vWD_PARAMpOptions
	 */
	public static void fWD_deconnexion(WDObjet vWD_PARAMpSucces, WDObjet vWD_PARAMpOptions) 
	{

		// Signs the user out locally: clears the user and the token, prunes the `trajet` file,
		// removes the stored credentials and push id, refreshes the UI, then tells the user why.
		// `pOptions` is processed as a parameter but not read afterwards.
		ms_instance.initExecProcGlobale("Déconnexion");
		try
		{
			WDObjet vWD_supprimer = new WDBooleen();
			IWDParcours vWD_WXParcours_SYS_WX_17 = null;
			// `pSucces` chooses the final message. False means the sign-out was forced: the
			// "problem, please reconnect" toast plus the login window. True gives a plain "you
			// have been disconnected" toast.
			WDObjet vWD_succes = WDParametre.traiterParametre(vWD_PARAMpSucces, 1, false, 1);
			WDObjet vWD_options = WDParametre.traiterParametre(vWD_PARAMpOptions, 2, false, 8);
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Déconnexion"));
			// The user and token are cleared before the file loop, so any code reached from inside
			// the loop already sees a signed-out state.
			WDAPIVM.variableRAZ(vWD_gstUtilisateur);
			vWD_gsTokenConnexion.setValeur("");
			vWD_supprimer.setValeur(false);
			try{
				// Walks every record of `trajet` and decides per row whether to delete it. The
				// iterator is closed in `finally` even if a read or delete throws.
				vWD_WXParcours_SYS_WX_17 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"),null,true);
				while (vWD_WXParcours_SYS_WX_17.testParcours())
				{
					vWD_supprimer.setValeur(false);
					// A trip with `idtrajetws` equal to 0 is always kept and goes to the else
					// branch below.
					if (WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws").opEgal(0, 0))
					vWD_supprimer.setValeur(false);
					else
					if (!WDAPIDate.dateValide(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dernieresynchro")).getBoolean())
					{
						WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));
						GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("nb enreg : ").opPlus(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"))));
						if (WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire")).opEgal(0, 0))
						vWD_supprimer.setValeur(true);
						else
						vWD_supprimer.setValeur(false);
					}
					else
					vWD_supprimer.setValeur(true);
					// Rows that are kept get `dernieresynchro` set to "0" and are written back
					// with `hModifie`. The trace first logs the date check and the remote id for
					// the row.
					if (vWD_supprimer.getBoolean())
					{
						GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Supression d'un trajet synchronisé"));
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
					}
					else
					{
						GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Synchro pas OK : ").opPlus(WDAPIDate.dateValide(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dernieresynchro"))).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws")));
						WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dernieresynchro").setValeur("0");
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
					}
				}
			}
			finally{
				if (vWD_WXParcours_SYS_WX_17 != null)
				vWD_WXParcours_SYS_WX_17.finParcours();
			}
			// Removing both preferences means the cache reload in `InitUtilisateur` below finds
			// nothing to restore.
			WDAPIPersist.supprimeParametre("PREF_UTILISATEUR");
			WDAPIPersist.supprimeParametre("PREF_TOKEN_CONNEXION");
			// Push registration is removed next, and the in-memory push identifier is replaced
			// with the binary data of an empty string.
			GWDCPCOL_PUSH.fWD_supprimeIdentifiant_autoWX();
			GWDPWM_Sports.getInstance();
			GWDPWM_Sports.vWD_gbufIdentifiantPush.setValeur(new WDChaineA("").getDonneeBinaire());
			// The UI refresh and the re-initialisation only happen when `COL_Trajet.UITelDispo`
			// returns true. `InitUtilisateur` then reloads the emptied cache, resets the structure
			// and falls back to the default weight and sex.
			if (GWDCPCOL_Trajet.fWD_uITelDispo().getBoolean())
			{
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitInfosUtilisateur();
				fWD_initUtilisateur();
			}
			// Opening `FEN_Connexion` comes after the toast, so the user sees the reason before
			// the login window.
			if (!vWD_succes.getBoolean())
			{
				WDAPIToast.toastAffiche(new WDChaineU(WDChaineMultilangue.getString("Problème lors de la connexion à votre compte.", "Problem while connecting to your account.")).opPlus("\r\n").opPlus(WDChaineMultilangue.getString("Veuillez vous reconnecter.", "Please reconnect.")).getString(),1);
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion);
			}
			else
			WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Vous avez été déconnecté", "You have been disconnected"));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * The default overload signs out with `pSucces` false, so the user gets the "please reconnect"
	 * toast and the login window.
	 */
	public static void fWD_deconnexion() 
	{

		fWD_deconnexion(new WDBooleen(false), new WDEntier4(1));
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpSucces
	 */
	public static void fWD_deconnexion(WDObjet vWD_PARAMpSucces) 
	{

		// Same sign-out, with only the message chosen by the caller.
		fWD_deconnexion(vWD_PARAMpSucces, new WDEntier4(1));
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpAvecCache
	 */
	public static void fWD_initUtilisateur(WDObjet vWD_PARAMpAvecCache) 
	{

		// Builds the user state at startup or after a change, refreshes any open windows, checks
		// or offers a login, and counts launches for the invite prompt. Every `WDException` is
		// caught and leads to a weight/sex fallback.
		ms_instance.initExecProcGlobale("InitUtilisateur");
		try
		{
			WDChaineA vWD_structure = new WDChaineA();
			WDObjet vWD_nbLancement = new WDEntier4();
			// `pAvecCache` true reloads the user from the `PREF_UTILISATEUR` preference first.
			// `WS_UtilisateurModifieCompte` passes false so the in-memory structure it just
			// updated is kept.
			WDObjet vWD_avecCache = WDParametre.traiterParametre(vWD_PARAMpAvecCache, 1, false, 1);
			try  {
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("InitUtilisateur"));
				if (vWD_avecCache.getBoolean())
				fWD_chargeUtilisateurCache();
				// A weight of 0 is treated as "no profile yet". Weight and sex come from the
				// `POIDS` and `SEXE` preferences, defaulting to "75" and "1", all three push flags
				// are turned on, and the result is saved at once.
				if (vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids.opEgal(0, 0))
				{
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids.setValeur(WDAPIPersist.chargeParametre("POIDS",new WDEntier4(75).getString()));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe.setValeur(WDAPIPersist.chargeParametre("SEXE",new WDEntier4(1).getString()));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHAmis.setValeur(true);
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHCommentaires.setValeur(true);
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHTrophee.setValeur(true);
					fWD_sauveStructureUtilisateur();
				}
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("ID utilisateur : ").opPlus(fWD_uSERID()));
				// Each window is refreshed only when its `fenEtat` is not 8, so a window in that
				// state is left alone.
				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8))
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitInfosUtilisateur();
				if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Profil")).opDiff(8))
				GWDPWM_Sports.getInstance().getFEN_Profil().fWD_rafraichitTout();
				// A signed-in user, meaning `IDUtilisateur` greater than 0, gets a background
				// session check. Otherwise one login prompt may be offered.
				if (fWD_utilisateurConnecte().getBoolean())
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Utilisateur connecté"));
					fWD_wS_UtilisateurCheckConnexion();
				}
				else
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("connexion proposée :").opPlus(WDAPIPersist.chargeParametre("PREMIER_LANCEMENT",new WDEntier4(0).getString())).opPlus(" | ").opPlus(WDAPIPersist.chargeParametre("PREF_CONNEXION_PROPOSEE",new WDEntier4(0).getString())));
					// `PREMIER_LANCEMENT` defaults to "0". The first run stores "1", marks a
					// feature notice as seen and opens the login window with argument 1, so this
					// branch fires only once per install.
					if (WDAPIPersist.chargeParametre("PREMIER_LANCEMENT",new WDEntier4(0).getString()).opEgal(0, 0))
					{
						WDAPIPersist.sauveParametre("PREMIER_LANCEMENT", new WDEntier4(1).getString());
						vWD_gbPopUpConnexionOuverte.setValeur(true);
						GWDCPCOL_Nouveautes.fWD_nouveauteValide(new WDChaineA("NOUVEAUTE_PARCOURS"));
						WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion,new WDObjet[]{new WDEntier4(1)});
					}
					else
					if (WDAPIPersist.chargeParametre("PREF_CONNEXION_PROPOSEE",new WDEntier4(0).getString()).opEgal(0, 0))
					{
						// On a later run, `PREF_CONNEXION_PROPOSEE` gives the login prompt, with
						// argument 5, one more chance, again only once.
						WDAPIPersist.sauveParametre("PREF_CONNEXION_PROPOSEE", new WDEntier4(1).getString());
						vWD_gbPopUpConnexionOuverte.setValeur(true);
						WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion,new WDObjet[]{new WDEntier4(5)});
					}
				}
				// The launch counter only advances when no popup has been opened in the session.
				if (!vWD_gbPopUpConnexionOuverte.getBoolean())
				{
					// Example: stored "0" becomes 1 and nothing is shown. The next eligible launch
					// reads "1", makes it 2, and if `PREF_INVITATION_PROPOSEE` is still "0", saves
					// "1" and opens `FEN_InviterAmis`. After that the invite window is never
					// offered again.
					vWD_nbLancement.setValeur(WDAPIPersist.chargeParametre("PREF_NB_LANCEMENT",new WDEntier4(0).getString()));
					vWD_nbLancement.opInc();
					WDAPIPersist.sauveParametre("PREF_NB_LANCEMENT", vWD_nbLancement.getString());
					if (vWD_nbLancement.opSupEgal(2) && WDAPIPersist.chargeParametre("PREF_INVITATION_PROPOSEE",new WDEntier4(0).getString()).opEgal(0, 0))
					{
						WDAPIPersist.sauveParametre("PREF_INVITATION_PROPOSEE", new WDEntier4(1).getString());
						vWD_gbPopUpConnexionOuverte.setValeur(true);
						WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_InviterAmis);
					}
				}
			}catch(WDException vWD_WXExc_SYS_WX_23) {
				// On any `WDException` above, the error and `vWD_structure` are traced. That local
				// is never filled, so the second trace shows it empty.
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("exception : ").opPlus(WDAPIVM.exceptionInfo()));
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("structure : ").opPlus(vWD_structure));
				// Falls back to the preference weight and sex when the failure left the weight at
				// 0. Push flags are not touched on this path.
				if (vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids.opEgal(0, 0))
				{
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids.setValeur(WDAPIPersist.chargeParametre("POIDS",new WDEntier4(75).getString()));
					vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe.setValeur(WDAPIPersist.chargeParametre("SEXE",new WDEntier4(1).getString()));
					fWD_sauveStructureUtilisateur();
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_initUtilisateur() 
	{

		// With no argument the cached user is reloaded first.
		fWD_initUtilisateur(new WDBooleen(true));
	}

	/**
	 *Procédure globale
	 */
	public static void fWD_wS_UtilisateurRafraichitDonnees_autoWX() {

		// Refreshes the profile from the service and, only if the reply carries a positive user
		// id, copies and saves it, then asks the main window to redraw.
		ms_instance.initExecProcGlobale("WS_UtilisateurRafraichitDonnées");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_91 = WDVarNonAllouee.ref;
			WDObjet vWD_valide = new WDBooleen();
			WDObjet vWD_callback = new WDChaineA();
			WDObjet vWD_utilisateur = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateurConnecte"));
			// The callback name is fixed here instead of coming from a parameter, so this refresh
			// always targets `FEN_Main.RafraichitInfosUtilisateur`.
			vWD_callback.setValeur("FEN_Main.RafraichitInfosUtilisateur");
			vWD_utilisateur.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurRécupèreDonnéesPerso",fWD_uSERID()));
			// A reply with `IDUtilisateur` of 0 or less leaves the shared structure and the saved
			// preference unchanged, and `vWD_valide` stays false.
			if (vWD_utilisateur.get("IDUtilisateur").opSup(0))
			{
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_AdresseEmail.setValeur(vWD_utilisateur.get("AdresseEmail"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Avatar.setValeur(vWD_utilisateur.get("Avatar"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDFacebook.setValeur(vWD_utilisateur.get("IDFacebook"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur.setValeur(vWD_utilisateur.get("IDUtilisateur"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NomAffichage.setValeur(vWD_utilisateur.get("NomAffichage"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids.setValeur(vWD_utilisateur.get("Poids"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe.setValeur(vWD_utilisateur.get("Sexe"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_TotalDistance.setValeur(vWD_utilisateur.get("TotalDistance"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NBTrophees.setValeur(vWD_utilisateur.get("NBTrophees"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NBActivites.setValeur(vWD_utilisateur.get("NBActivites"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHAmis.setValeur(vWD_utilisateur.get("PUSHAmis"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHCommentaires.setValeur(vWD_utilisateur.get("PUSHCommentaires"));
				vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHTrophee.setValeur(vWD_utilisateur.get("PUSHTrophee"));
				// The structure is saved before the callback is scheduled, so the window reads the
				// new values.
				fWD_sauveStructureUtilisateur();
				vWD_valide.setValeur(true);
			}
			else
			vWD_valide.setValeur(false);
			// The callback runs only when the name passes `COL_Outils.callbackValide` and the
			// refresh succeeded.
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean() && vWD_valide.getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 */
	public static void fWD_wS_UtilisateurRafraichitDonnees() 
	{

		// Queues `WS_UtilisateurRafraichitDonnées` on the executor thread, like the other
		// web-service wrappers.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurRafraichitDonnées", 1, 100L, 0, 0);
	}

	/**
	 *Procédure globale
	 */
	public static void fWD_connexionOK() 
	{

		// Runs after a successful session check and sets the signed-in session in motion.
		ms_instance.initExecProcGlobale("ConnexionOK");
		try
		{
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("ConnexionOK"));
			// The main window refresh and the unread-feed count only happen when `FEN_Main`'s
			// state is not 8. The feed count is requested only for a signed-in user.
			if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8))
			{
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitInfosUtilisateur();
				if (fWD_utilisateurConnecte().getBoolean())
				GWDCPCOL_Flux.fWD_wS_FluxNBNonLues(new WDChaineA("FEN_Main.CB_FluxNBNonLues"));
			}
			// The follow-up work runs in this order: push setup, trip sync, route sync, trophy
			// cache download, then the heart-rate data fetch for `USERID`.
			GWDCPCOL_PUSH.fWD_initialisePUSH();
			GWDCPCOL_WS_Data.fWD_wS_TrajetSynchro();
			GWDCPCOL_Parcours.fWD_wS_SynchroniseParcours();
			GWDCPCOL_Trophee.fWD_telechargeCacheTrophees();
			GWDCPCOL_Cardio.fWD_wS_UtilisateurRecupereDonneesCardio(new WDChaineA("COL_Cardio.CB_UtilisateurRécupèreDonnesCardioPerso"),fWD_uSERID());
			// The beta check is evaluated but its result is not used; its only lasting effect is
			// the `USERID` mirroring it triggers.
			fWD_utilisateurBeta().getBoolean();
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpType
	 * @param vWD_PARAMpAdresseEmail
	 * @param vWD_PARAMpMotDePasse
	 * @param vWD_PARAMpNomAffichage
	 * @param vWD_PARAMpPays
	 */
	public static void fWD_wS_UtilisateurCreeCompte_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpType, WDObjet vWD_PARAMpAdresseEmail, WDObjet vWD_PARAMpMotDePasse, WDObjet vWD_PARAMpNomAffichage, WDObjet vWD_PARAMpPays) {

		// Creates an account and passes the service's token reply to the callback. Nothing here
		// stores the token in `gsTokenConnexion`.
		ms_instance.initExecProcGlobale("WS_UtilisateurCréeCompte");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_118 = WDVarNonAllouee.ref;
			// Every parameter goes through `WDParametre.traiterParametre` with its position, so
			// the call can come straight from the executor's raw argument list.
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			WDObjet vWD_type = WDParametre.traiterParametre(vWD_PARAMpType, 2, false, 28);
			WDObjet vWD_adresseEmail = WDParametre.traiterParametre(vWD_PARAMpAdresseEmail, 3, false, 19);
			WDObjet vWD_motDePasse = WDParametre.traiterParametre(vWD_PARAMpMotDePasse, 4, false, 19);
			WDObjet vWD_nomAffichage = WDParametre.traiterParametre(vWD_PARAMpNomAffichage, 5, false, 19);
			WDObjet vWD_pays = WDParametre.traiterParametre(vWD_PARAMpPays, 6, false, 19);
			WDObjet vWD_tokenConnexion = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STTokenConnexion"));
			// The service arguments are sent in a different order from this procedure's
			// parameters: an empty string first, then email, password, display name, type and
			// country.
			vWD_tokenConnexion.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurCréeCompte",new WDChaineA(""),vWD_adresseEmail,vWD_motDePasse,vWD_nomAffichage,vWD_type,vWD_pays));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{vWD_tokenConnexion});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpType
	 * @param vWD_PARAMpAdresseEmail
	 * @param vWD_PARAMpMotDePasse
	 * @param vWD_PARAMpNomAffichage
	 * @param vWD_PARAMpPays
	 */
	public static void fWD_wS_UtilisateurCreeCompte(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpType, WDObjet vWD_PARAMpAdresseEmail, WDObjet vWD_PARAMpMotDePasse, WDObjet vWD_PARAMpNomAffichage, WDObjet vWD_PARAMpPays) 
	{

		// Forwards all six raw arguments to the executor, which calls the `_autoWX` body in the
		// same order.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurCréeCompte", 1, 100L, 0, 0, vWD_PARAMpCallback, vWD_PARAMpType, vWD_PARAMpAdresseEmail, vWD_PARAMpMotDePasse, vWD_PARAMpNomAffichage, vWD_PARAMpPays);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 */
	public static void fWD_wS_UtilisateurConnecteFacebook(WDObjet vWD_PARAMpCallback) 
	{

		// First step of the Facebook sign-in. It saves the caller's callback in `gsCallbackFB`,
		// then either starts fetching the profile or reports failure at once.
		ms_instance.initExecProcGlobale("WS_UtilisateurConnecteFacebook");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_121 = WDVarNonAllouee.ref;
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STTokenConnexion"));
			vWD_gsCallbackFB.setValeur(vWD_callback);
			// With a valid session, the busy indicator is cleared, the next window title is set,
			// the indicator is shown again, and the profile fetch is started with
			// `CB_FacebookRécupèreDonnéesUtilisateur` as its continuation.
			if (GWDCPCOL_Facebook.fWD_facebookVerifieSession().getBoolean())
			{
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Connexion à Facebook...", "Connection to Facebook..."));
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				GWDCPCOL_Facebook.fWD_facebookRecupereDonneesUtilisateur(new WDChaineA("CB_FacebookRécupèreDonnéesUtilisateur"));
			}
			else
			{
				// Without a session, an empty token reply with `CodeErreur` set to 1 goes to the
				// callback given as a parameter.
				vWD_reponse.get("CodeErreur").setValeur(1);
				if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
				WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_reponse});
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpDonnees
	 */
	public static void fWD_cB_FacebookRecupereDonneesUtilisateur(WDObjet vWD_PARAMpDonnees) 
	{

		// Second Facebook step. It keeps the received profile in `gstDataFacebook` for the avatar
		// step, then either asks for the avatar or ends the flow.
		ms_instance.initExecProcGlobale("CB_FacebookRécupèreDonnéesUtilisateur");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_125 = WDVarNonAllouee.ref;
			WDObjet vWD_donnees = WDParametre.traiterParametreClasse(vWD_PARAMpDonnees, 1, false, GWDCSTFacebookDonneesUtilisateur.class, 36);
			// The profile is stored before the null check, so a null result also overwrites any
			// earlier profile.
			vWD_gstDataFacebook.setValeur(vWD_donnees);
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STTokenConnexion"));
			// A usable profile chains to the avatar fetch, with `CB_FacebookAvatar` as the
			// continuation. Otherwise `CodeErreur` 2 goes to the callback saved in `gsCallbackFB`.
			if (vWD_donnees.isNotNull())
			GWDCPCOL_Facebook.fWD_facebookRecupereAvatar(new WDChaineA("CB_FacebookAvatar"));
			else
			{
				vWD_reponse.get("CodeErreur").setValeur(2);
				if (GWDCPCOL_Outils.fWD_callbackValide(vWD_gsCallbackFB).getBoolean())
				WDAPIVM.executeThreadPrincipal(vWD_gsCallbackFB, new WDObjet[]{vWD_reponse});
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpURL
	 * @param vWD_PARAMpRetour
	 */
	public static void fWD_cB_FacebookURLAvatar(WDObjet vWD_PARAMpURL, WDObjet vWD_PARAMpRetour) 
	{

		// Avatar-as-URL variant of the last Facebook step. It signs in with the stored profile
		// plus the avatar URL and returns the token reply to `gsCallbackFB`.
		ms_instance.initExecProcGlobale("CB_FacebookURLAvatar");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_130 = WDVarNonAllouee.ref;
			WDObjet vWD_url = WDParametre.traiterParametre(vWD_PARAMpURL, 1, false, 19);
			WDObjet vWD_retour = WDParametre.traiterParametre(vWD_PARAMpRetour, 2, false, 19);
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STTokenConnexion"));
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("url avatar fb : ").opPlus(vWD_url));
			// Argument order here is: id, URL, display name, email. `CB_FacebookAvatar` sends the
			// avatar bytes last instead.
			vWD_reponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurConnecteFacebook",vWD_gstDataFacebook.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId,vWD_url,vWD_gstDataFacebook.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage,vWD_gstDataFacebook.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sEmail));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_gsCallbackFB).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_gsCallbackFB, new WDObjet[]{vWD_reponse});
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpEmail
	 * @param vWD_PARAMpMdp
	 */
	public static void fWD_wS_UtilisateurConnecteEmail_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpEmail, WDObjet vWD_PARAMpMdp) 
	{

		// Email sign-in. It forwards the credentials and passes the service's token reply to the
		// callback unchanged, so the callback decides what to do with `CodeErreur` and the token.
		ms_instance.initExecProcGlobale("WS_UtilisateurConnecteEmail");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_133 = WDVarNonAllouee.ref;
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			WDObjet vWD_email = WDParametre.traiterParametre(vWD_PARAMpEmail, 2, false, 19);
			WDObjet vWD_mdp = WDParametre.traiterParametre(vWD_PARAMpMdp, 3, false, 19);
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STTokenConnexion"));
			vWD_reponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurConnecteEmail",vWD_email,vWD_mdp));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_reponse});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpEmail
	 * @param vWD_PARAMpMdp
	 */
	public static void fWD_wS_UtilisateurConnecteEmail(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpEmail, WDObjet vWD_PARAMpMdp) 
	{

		// Queues `WS_UtilisateurConnecteEmail` with the callback, email and password.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurConnecteEmail", 1, 100L, 0, 0, vWD_PARAMpCallback, vWD_PARAMpEmail, vWD_PARAMpMdp);
	}

	/**
	 *Procédure globale
	 */
	public static void fWD_sauveStructureUtilisateur() 
	{

		// Serialises `gstUtilisateur` into a buffer and stores it as a string under
		// `PREF_UTILISATEUR`. `ChargeUtilisateurCache` is the reverse step.
		ms_instance.initExecProcGlobale("SauveStructureUtilisateur");
		try
		{
			WDObjet vWD_bufUtilisateur = new WDBuffer();
			try  {
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("SauveStructureUtilisateur"));
				WDAPISerialise.serialise(vWD_gstUtilisateur,vWD_bufUtilisateur,1024);
				WDAPIPersist.sauveParametre("PREF_UTILISATEUR", vWD_bufUtilisateur.getString());
			}catch(WDException vWD_WXExc_SYS_WX_133) {
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Exception SauveStructureUtilisateur : ").opPlus(WDAPIVM.exceptionInfo()));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpPoids
	 * @param vWD_PARAMpSexe
	 */
	public static void fWD_wS_UtilisateurEnvoieDonneesPhysiques_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpPoids, WDObjet vWD_PARAMpSexe) 
	{

		// Sends weight and sex for `USERID` and passes the service's boolean reply to the
		// callback.
		ms_instance.initExecProcGlobale("WS_UtilisateurEnvoieDonnéesPhysiques");
		try
		{
			WDObjet vWD_reussi = new WDBooleen();
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			WDObjet vWD_poids = WDParametre.traiterParametre(vWD_PARAMpPoids, 2, false, 8);
			WDObjet vWD_sexe = WDParametre.traiterParametre(vWD_PARAMpSexe, 3, false, 12);
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_UtilisateurEnvoieDonnéesPhysiques"));
			vWD_reussi.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurEnvoieDonnéesPhysiques",fWD_uSERID(),vWD_poids,vWD_sexe));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{vWD_reussi});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpPoids
	 * @param vWD_PARAMpSexe
	 */
	public static void fWD_wS_UtilisateurEnvoieDonneesPhysiques(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpPoids, WDObjet vWD_PARAMpSexe) 
	{

		// Queues `WS_UtilisateurEnvoieDonnéesPhysiques` with the callback, weight and sex.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurEnvoieDonnéesPhysiques", 1, 100L, 0, 0, vWD_PARAMpCallback, vWD_PARAMpPoids, vWD_PARAMpSexe);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCheminAvatar
	 */
	public static void fWD_wS_UtilisateurModifieCompte_autoWX(WDObjet vWD_PARAMpCheminAvatar) 
	{

		// Pushes the local profile and an optional new avatar to the service. On success it
		// re-runs `InitUtilisateur` on the main thread without reloading the cache, so the
		// in-memory structure is kept.
		ms_instance.initExecProcGlobale("WS_UtilisateurModifieCompte");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_136 = WDVarNonAllouee.ref;
			WDObjet vWD_buffer = new WDBuffer();
			WDObjet vWD_cheminAvatar = WDParametre.traiterParametre(vWD_PARAMpCheminAvatar, 1, false, 19);
			WDObjet vWD_utilisateur = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateurConnecte"));
			// With a non-empty avatar path, the reduced image bytes go into the buffer and trophy
			// 31 is requested. An empty path leaves the buffer empty.
			if (vWD_cheminAvatar.opDiff(""))
			{
				vWD_buffer.setValeur(GWDCPCOL_Avatar.fWD_avatarDonneBufferReduit(vWD_cheminAvatar).getDonneeBinaire());
				GWDCPCOL_Trophee.fWD_wS_TropheeGagneAjoute(new WDEntier4(31),new WDBooleen(true));
			}
			// Ten fields are copied to the service record. `TotalDistance`, `NBTrophees` and
			// `NBActivites` are not sent.
			vWD_utilisateur.get("AdresseEmail").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_AdresseEmail);
			vWD_utilisateur.get("Avatar").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Avatar);
			vWD_utilisateur.get("IDFacebook").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDFacebook);
			vWD_utilisateur.get("IDUtilisateur").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur);
			vWD_utilisateur.get("NomAffichage").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NomAffichage);
			vWD_utilisateur.get("Poids").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids);
			vWD_utilisateur.get("Sexe").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe);
			vWD_utilisateur.get("PUSHAmis").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHAmis);
			vWD_utilisateur.get("PUSHCommentaires").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHCommentaires);
			vWD_utilisateur.get("PUSHTrophee").setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_PUSHTrophee);
			// The last argument is a part of the avatar path taken with `fExtraitChemin` and
			// option 8. A false reply skips the re-initialisation.
			if (WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurModifieCompte",vWD_utilisateur,vWD_buffer,WDAPIFichier.fExtraitChemin(vWD_cheminAvatar.getString(), 8)).getBoolean())
			WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_WS_Utilisateur.InitUtilisateur"),new WDObjet[]{new WDBooleen(false)});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCheminAvatar
	 */
	public static void fWD_wS_UtilisateurModifieCompte(WDObjet vWD_PARAMpCheminAvatar) 
	{

		// Queues `WS_UtilisateurModifieCompte` with the avatar path.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurModifieCompte", 1, 100L, 0, 0, vWD_PARAMpCheminAvatar);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 * @param vWD_PARAMpIDAmi
	 * @param vWD_PARAMpAccepte
	 */
	public static void fWD_wS_UtilisateurAmiAjoute_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur, WDObjet vWD_PARAMpIDAmi, WDObjet vWD_PARAMpAccepte) 
	{

		// Sends a friend request and gives the callback both the friend id and the service's
		// integer result, so one callback can handle several pending requests.
		ms_instance.initExecProcGlobale("WS_UtilisateurAmiAjoute");
		try
		{
			WDObjet vWD_resultat = new WDEntier4();
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			// Both ids are processed with the third argument set to true, unlike most other
			// parameters here.
			WDObjet vWD_IDUtilisateur = WDParametre.traiterParametre(vWD_PARAMpIDUtilisateur, 2, true, 9);
			WDObjet vWD_IDAmi = WDParametre.traiterParametre(vWD_PARAMpIDAmi, 3, true, 9);
			WDObjet vWD_accepte = WDParametre.traiterParametre(vWD_PARAMpAccepte, 4, false, 1);
			vWD_resultat.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurAmiAjoute",vWD_IDUtilisateur,vWD_IDAmi,vWD_accepte));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_IDAmi, vWD_resultat});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 * @param vWD_PARAMpIDAmi
	 * @param vWD_PARAMpAccepte
	 */
	public static void fWD_wS_UtilisateurAmiAjoute(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur, WDObjet vWD_PARAMpIDAmi, WDObjet vWD_PARAMpAccepte) 
	{

		// Queues `WS_UtilisateurAmiAjoute` with its four arguments.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurAmiAjoute", 1, 100L, 0, 0, vWD_PARAMpCallback, vWD_PARAMpIDUtilisateur, vWD_PARAMpIDAmi, vWD_PARAMpAccepte);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 */
	public static void fWD_wS_UtilisateurListeAmisValides_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur) 
	{

		// Fetches the validated friends of a user and gives the callback an array of
		// `STUtilisateur` records that have a positive id.
		ms_instance.initExecProcGlobale("WS_UtilisateurListeAmisValides");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_140 = WDVarNonAllouee.ref;
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_141 = WDVarNonAllouee.ref;
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			WDObjet vWD_IDUtilisateur = WDParametre.traiterParametre(vWD_PARAMpIDUtilisateur, 2, true, 9);
			// The allocator makes each new array element a fresh `STUtilisateur` entity, which is
			// what `tableauAjoute` fills.
			WDObjet vWD_amis = new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur() {
			public WDObjet creerInstance() {
			return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateur");
			}
			public int getTypeWL() {return 111;}
			public Class getClasseWD() {return WDXSDEntiteJNI.class;}
			public boolean isDynamique() {return false;}
			});
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"UtilisateurListeAmisValidesResponse"));
			// Sends the target user id, `false`, and the current `USERID`.
			vWD_reponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurListeAmisValides",vWD_IDUtilisateur,new WDBooleen(false),fWD_uSERID()));
			// The loop runs over indices 1 to the occurrence count of the result. Example: results
			// with ids 5, 0 and 7 give a two-element array holding 5 and 7. An empty result gives
			// an empty array, and the callback still runs.
			WDEntier4 vWD_total = new WDEntier4(vWD_reponse.get("UtilisateurListeAmisValidesResult").getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet vWD_i = new WDEntier4(1);
			while(vWD_i.opInfEgal(vWD_total))
			{
				if (vWD_reponse.get("UtilisateurListeAmisValidesResult").get(vWD_i).get("IDUtilisateur").opSup(0))
				WDAPITableau.tableauAjoute(vWD_amis,vWD_reponse.get("UtilisateurListeAmisValidesResult").get(vWD_i));
				vWD_i.opInc();
			}
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_amis});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 */
	public static void fWD_wS_UtilisateurListeAmisValides(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur) 
	{

		// Queues `WS_UtilisateurListeAmisValides`; the fifth executor argument here is 8 rather
		// than 0.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurListeAmisValides", 1, 100L, 0, 8, vWD_PARAMpCallback, vWD_PARAMpIDUtilisateur);
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 */
	public static void fWD_wS_UtilisateurListeDemandesAmis_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur) 
	{

		// Same filtering as the valid-friends list, applied to pending friend requests for the
		// given user.
		ms_instance.initExecProcGlobale("WS_UtilisateurListeDemandesAmis");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_145 = WDVarNonAllouee.ref;
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_146 = WDVarNonAllouee.ref;
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			// Unlike the other friend procedures, the user id is processed with false as the third
			// argument, and only that id is sent.
			WDObjet vWD_IDUtilisateur = WDParametre.traiterParametre(vWD_PARAMpIDUtilisateur, 2, false, 9);
			WDObjet vWD_demandes = new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur() {
			public WDObjet creerInstance() {
			return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateur");
			}
			public int getTypeWL() {return 111;}
			public Class getClasseWD() {return WDXSDEntiteJNI.class;}
			public boolean isDynamique() {return false;}
			});
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"UtilisateurListeDemandesAmisResponse"));
			vWD_reponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurListeDemandesAmis",vWD_IDUtilisateur));
			WDEntier4 vWD_total = new WDEntier4(vWD_reponse.get("UtilisateurListeDemandesAmisResult").getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet vWD_i = new WDEntier4(1);
			while(vWD_i.opInfEgal(vWD_total))
			{
				if (vWD_reponse.get("UtilisateurListeDemandesAmisResult").get(vWD_i).get("IDUtilisateur").opSup(0))
				WDAPITableau.tableauAjoute(vWD_demandes,vWD_reponse.get("UtilisateurListeDemandesAmisResult").get(vWD_i));
				vWD_i.opInc();
			}
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_demandes});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 */
	public static void fWD_wS_UtilisateurListeDemandesAmis(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur) 
	{

		// Queues `WS_UtilisateurListeDemandesAmis` with the callback and user id.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurListeDemandesAmis", 1, 100L, 0, 8, vWD_PARAMpCallback, vWD_PARAMpIDUtilisateur);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDs
	 */
	public static void fWD_wS_UtilisateurListeFacebook_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDs) 
	{

		// Maps a list of Facebook ids to registered users with a positive id.
		ms_instance.initExecProcGlobale("WS_UtilisateurListeFacebook");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_150 = WDVarNonAllouee.ref;
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_151 = WDVarNonAllouee.ref;
			WDObjet vWD_ids = new WDChaineA();
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			// The ids parameter is taken as a one-dimensional array of strings.
			WDObjet vWD_IDs = WDParametre.traiterParametreTableau(vWD_PARAMpIDs, 2, false, new int[]{0}, 19, null);
			WDObjet vWD_amis = new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur() {
			public WDObjet creerInstance() {
			return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateur");
			}
			public int getTypeWL() {return 111;}
			public Class getClasseWD() {return WDXSDEntiteJNI.class;}
			public boolean isDynamique() {return false;}
			});
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"UtilisateurListeFacebookResponse"));
			// An empty id array skips the service call, and the callback gets an empty array.
			if (vWD_IDs.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0))
			{
				// The ids are joined with ";", e.g. ["a","b"] becomes "a;b", and sent with the
				// current `USERID`.
				vWD_ids.setValeur(WDAPITableau.tableauVersChaine(vWD_IDs,";"));
				vWD_reponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurListeFacebook",vWD_ids,fWD_uSERID()));
				WDEntier4 vWD_total = new WDEntier4(vWD_reponse.get("UtilisateurListeFacebookResult").getProp(EWDPropriete.PROP_OCCURRENCE));
				WDObjet vWD_i = new WDEntier4(1);
				while(vWD_i.opInfEgal(vWD_total))
				{
					if (vWD_reponse.get("UtilisateurListeFacebookResult").get(vWD_i).get("IDUtilisateur").opSup(0))
					WDAPITableau.tableauAjoute(vWD_amis,vWD_reponse.get("UtilisateurListeFacebookResult").get(vWD_i));
					vWD_i.opInc();
				}
			}
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_amis});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDs
	 */
	public static void fWD_wS_UtilisateurListeFacebook(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDs) 
	{

		// Queues `WS_UtilisateurListeFacebook` with the callback and id array.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurListeFacebook", 1, 100L, 0, 8, vWD_PARAMpCallback, vWD_PARAMpIDs);
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpAvatar
	 * @param vWD_PARAMpRetour
	 */
	public static void fWD_cB_FacebookAvatar(WDObjet vWD_PARAMpAvatar, WDObjet vWD_PARAMpRetour) 
	{

		// Avatar-as-file variant of the last Facebook step. It loads the image at the given path
		// into a buffer and signs in with the stored profile plus those bytes.
		ms_instance.initExecProcGlobale("CB_FacebookAvatar");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_159 = WDVarNonAllouee.ref;
			WDObjet vWD_bufAvatar = new WDBuffer();
			WDObjet vWD_avatar = WDParametre.traiterParametre(vWD_PARAMpAvatar, 1, false, 19);
			WDObjet vWD_retour = WDParametre.traiterParametre(vWD_PARAMpRetour, 2, false, 19);
			WDObjet vWD_reponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STTokenConnexion"));
			// A path that cannot be read leads to whatever `fChargeBuffer` returns for it, and
			// that buffer is sent as-is.
			vWD_bufAvatar.setValeur(WDAPIFichier.fChargeBuffer(vWD_avatar.getString()).getDonneeBinaire());
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("avatar fb : ").opPlus(vWD_avatar));
			// Argument order here is: id, display name, email, avatar bytes. The reply goes to the
			// callback saved in `gsCallbackFB`.
			vWD_reponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurConnecteFacebook",vWD_gstDataFacebook.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sId,vWD_gstDataFacebook.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sNomAffichage,vWD_gstDataFacebook.checkType(GWDCSTFacebookDonneesUtilisateur.class).mWD_sEmail,vWD_bufAvatar));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_gsCallbackFB).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_gsCallbackFB, new WDObjet[]{vWD_reponse});
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @return Booléen
	 */
	public static WDObjet fWD_utilisateurConnecte() 
	{

		// A user counts as signed in when the cached `IDUtilisateur` is greater than 0. It does
		// not check the token or the server.
		ms_instance.initExecProcGlobale("UtilisateurConnecté");
		try
		{
			return new WDBooleen(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur.opSup(0));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @return Entier 8
	 */
	public static WDObjet fWD_uSERID() 
	{

		// Returns the cached user id as an `Entier 8`. Each call also copies it into
		// `GWDPWM_Sports.vWD_gs_idUser`, so the project-level copy follows every read.
		ms_instance.initExecProcGlobale("USERID");
		WDObjet wdResultat;
		try
		{
			wdResultat = new WDEntier8();
			wdResultat.setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur);
			GWDPWM_Sports.getInstance();
			GWDPWM_Sports.vWD_gs_idUser.setValeur(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur);
		}
		finally
		{
			finExecProcGlobale();
		}
		return wdResultat;
	}

	/**
	 *Procédure globale
	 */
	public static void fWD_chargeUtilisateurCache() 
	{

		// Restores the token and the user structure from preferences. If no user blob is stored,
		// the structure is reset.
		ms_instance.initExecProcGlobale("ChargeUtilisateurCache");
		try
		{
			WDObjet vWD_bufUtilisateur = new WDBuffer();
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("ChargeUtilisateurCache"));
			// The stored string is read back as binary data, matching how
			// `SauveStructureUtilisateur` wrote it with `getString`.
			vWD_bufUtilisateur.setValeur(WDAPIPersist.chargeParametre("PREF_UTILISATEUR","").getDonneeBinaire());
			// The token is restored whether or not a user blob exists.
			vWD_gsTokenConnexion.setValeur(WDAPIPersist.chargeParametre("PREF_TOKEN_CONNEXION",""));
			if (vWD_bufUtilisateur.opDiff(""))
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("déserialisation"));
				WDAPISerialise.deserialise(vWD_gstUtilisateur,vWD_bufUtilisateur,1024);
			}
			else
			WDAPIVM.variableRAZ(vWD_gstUtilisateur);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpAmis
	 */
	public static void fWD_cB_FacebookVerifieAmis(WDObjet vWD_PARAMpAmis) 
	{

		// Shows `FEN_AmisFB` only for Facebook friends not notified before. It keeps the notified
		// ids as a ";"-joined string in `FB_ID_AMIS_NOTIFIES`.
		ms_instance.initExecProcGlobale("CB_FacebookVérifieAmis");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_167 = WDVarNonAllouee.ref;
			WDObjet vWD_idsNotifies = new WDChaineA();
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_169 = WDVarNonAllouee.ref;
			// The friends parameter is an array of `STUtilisateur` entities.
			WDObjet vWD_amis = WDParametre.traiterParametreTableau(vWD_PARAMpAmis, 1, false, new int[]{0}, 111, WDXSDEntiteJNI.class);
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("CB_FacebookVérifieAmis"));
			IWDParcours vWD_WXParcours_SYS_WX_169 = null;
			WDObjet vWD_ids = new WDTableauSimple(1,new int[]{0},0, 19);
			vWD_idsNotifies.setValeur(WDAPIPersist.chargeParametre("FB_ID_AMIS_NOTIFIES"));
			WDObjet vWD_notifies = new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur() {
			public WDObjet creerInstance() {
			return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateur");
			}
			public int getTypeWL() {return 111;}
			public Class getClasseWD() {return WDXSDEntiteJNI.class;}
			public boolean isDynamique() {return false;}
			});
			// Loads the notified ids into a string array when the preference is non-empty.
			if (vWD_idsNotifies.opDiff(""))
			WDAPITableau.chaineVersTableau(vWD_idsNotifies, vWD_ids,";");
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("amis fb notifiés : ").opPlus(vWD_idsNotifies));
			try{
				vWD_WXParcours_SYS_WX_169 = WDParcoursFactory.pourTout(vWD_amis, WDParcoursFactory.creerVariableParcours(vWD_amis),null,null,null,0,2);
				while (vWD_WXParcours_SYS_WX_169.testParcours())
				{
					// A friend is new when `tableauCherche` returns -1 for its id. Adding the id
					// at once also drops duplicates within the same list. Example: stored "10;20"
					// and friends 20 and 30 give one new friend, 30, and "10;20;30" is saved.
					if (WDAPITableau.tableauCherche(vWD_ids, 2, new WDObjet[]{vWD_WXParcours_SYS_WX_169.getVariableParcours().get("IDUtilisateur")}).opEgal(-1, 0))
					{
						WDAPITableau.tableauAjoute(vWD_notifies,vWD_WXParcours_SYS_WX_169.getVariableParcours());
						WDAPITableau.tableauAjoute(vWD_ids,vWD_WXParcours_SYS_WX_169.getVariableParcours().get("IDUtilisateur"));
					}
				}
			}
			finally{
				if (vWD_WXParcours_SYS_WX_169 != null)
				vWD_WXParcours_SYS_WX_169.finParcours();
			}
			// The updated list is saved before the window opens, so the same friends are not shown
			// again even if the window is dismissed.
			vWD_idsNotifies.setValeur(WDAPITableau.tableauVersChaine(vWD_ids,";"));
			WDAPIPersist.sauveParametre("FB_ID_AMIS_NOTIFIES", vWD_idsNotifies.getString());
			if (vWD_notifies.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0))
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_AmisFB, new WDObjet[]{vWD_notifies});
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @return Booléen
	 */
	public static WDObjet fWD_utilisateurConnecteFB() 
	{

		// Facebook-linked means the cached `IDFacebook` differs from the empty string.
		ms_instance.initExecProcGlobale("UtilisateurConnectéFB");
		try
		{
			return new WDBooleen(vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDFacebook.opDiff(""));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpIDUtilisateur
	 * @return Tableau de Data Trajet
	 */
	public static WDObjet fWD_wS_UtilisateurListeTrajets(WDObjet vWD_PARAMpIDUtilisateur) 
	{

		// Unlike the other service calls, this one runs synchronously and returns an array of
		// `GWDCSTDataTrajet`.
		ms_instance.initExecProcGlobale("WS_UtilisateurListeTrajets");
		try
		{
			WDVarNonAllouee vWD_WXProcResultatExterne_SYS_WX_172 = WDVarNonAllouee.ref;
			WDObjet vWD_buffer = new WDBuffer();
			WDObjet vWD_IDUtilisateur = WDParametre.traiterParametre(vWD_PARAMpIDUtilisateur, 1, false, 9);
			try  {
				WDObjet vWD_liste = new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur() {
				public WDObjet creerInstance() {
				return new GWDCSTDataTrajet();
				}
				public int getTypeWL() {return 36;}
				public Class getClasseWD() {return GWDCSTDataTrajet.class;}
				public boolean isDynamique() {return false;}
				});
				// The reply is a compressed buffer: it is decompressed, then deserialised into the
				// array. Example: an empty decompressed buffer returns an empty array.
				vWD_buffer.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TrajetListe_V2",vWD_IDUtilisateur,fWD_uSERID()));
				vWD_buffer.setValeur(WDAPIDiversSTD.decompresse(vWD_buffer).getDonneeBinaire());
				if (vWD_buffer.opDiff(""))
				WDAPISerialise.deserialise(vWD_liste,vWD_buffer,1024);
				return vWD_liste;
			}catch(WDException vWD_WXExc_SYS_WX_172) {
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetRécupèreTout exception  : ").opPlus(WDAPIVM.exceptionInfo()));
				return new WDVoid("fWD_wS_UtilisateurListeTrajets");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 * @param vWD_PARAMpIDAmi
	 * @param vWD_PARAMpAccepte
	 */
	public static void fWD_wS_UtilisateurAmiDemandeAccepte_autoWX(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur, WDObjet vWD_PARAMpIDAmi, WDObjet vWD_PARAMpAccepte) 
	{

		// Answers a pending friend request; the service's reply is not read.
		ms_instance.initExecProcGlobale("WS_UtilisateurAmiDemandeAccepte");
		try
		{
			WDObjet vWD_resultat = new WDEntier4();
			WDObjet vWD_callback = WDParametre.traiterParametre(vWD_PARAMpCallback, 1, false, 19);
			WDObjet vWD_IDUtilisateur = WDParametre.traiterParametre(vWD_PARAMpIDUtilisateur, 2, true, 9);
			WDObjet vWD_IDAmi = WDParametre.traiterParametre(vWD_PARAMpIDAmi, 3, true, 9);
			WDObjet vWD_accepte = WDParametre.traiterParametre(vWD_PARAMpAccepte, 4, false, 1);
			WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurAmiDemandeAccepte",vWD_IDUtilisateur,vWD_IDAmi,vWD_accepte);
			// The code passed to the callback depends only on `pAccepte`: true gives 2, false
			// gives 3. The callback receives it with the friend id, in the same shape as
			// `WS_UtilisateurAmiAjoute`.
			if (vWD_accepte.getBoolean())
			vWD_resultat.setValeur(2);
			else
			vWD_resultat.setValeur(3);
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			WDAPIVM.executeThreadPrincipal(vWD_callback, new WDObjet[]{vWD_IDAmi, vWD_resultat});
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 *Procédure globale
	 *
	 * @param vWD_PARAMpCallback
	 * @param vWD_PARAMpIDUtilisateur
	 * @param vWD_PARAMpIDAmi
	 * @param vWD_PARAMpAccepte
	 */
	public static void fWD_wS_UtilisateurAmiDemandeAccepte(WDObjet vWD_PARAMpCallback, WDObjet vWD_PARAMpIDUtilisateur, WDObjet vWD_PARAMpIDAmi, WDObjet vWD_PARAMpAccepte) 
	{

		// Queues `WS_UtilisateurAmiDemandeAccepte` with its four arguments.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurAmiDemandeAccepte", 1, 100L, 0, 0, vWD_PARAMpCallback, vWD_PARAMpIDUtilisateur, vWD_PARAMpIDAmi, vWD_PARAMpAccepte);
	}

	/**
	 *Procédure globale
	 *
	 * @return Booléen
	 */
	public static WDObjet fWD_utilisateurBeta() 
	{

		// `USERID` is read three times, and each read also refreshes the project-level copy.
		// Example: id 30 or 942 returns true; id 0 fails the greater-than-zero test; id 100
		// returns false.
		ms_instance.initExecProcGlobale("UtilisateurBeta");
		WDObjet wdResultat;
		try
		{
			wdResultat = new WDBooleen();
			// Bêta : identifiants 1 à 45, ou 942
			wdResultat.setValeur((fWD_uSERID().opInfEgal(45)||fWD_uSERID().opEgal(942, 0)) && fWD_uSERID().opSup(0));
		}
		finally
		{
			finExecProcGlobale();
		}
		return wdResultat;
	}

	@Override
	protected String getNomCollection()
	{
		// This name prefixes the procedure strings handed to `executeThreadPrincipal`, such as
		// `COL_WS_Utilisateur.ConnexionOK`, so changing it means changing those strings too.
		return "COL_WS_Utilisateur";
	}
	
}
