/*
 * Drives the main screen, and the windows and procedures it calls back into share its state.
 * declarerGlobale takes an optional notification parameter and creates the route-import flag, and
 * init then builds the screen from the state it finds: the user area, the sport label, five empty
 * figure rows, the recording and pause state, the strap label, the GPS pictures and the map. A
 * number of procedures (CB_FluxNBNonLues, CB_RécupèreAvatar, AfficheDonnées) are passed by their
 * name strings to asynchronous calls or to a system timer, so renaming them breaks those links.
 * Much of the state read here lives elsewhere: the project singleton holds
 * gbEnregistrementEnCours, gbPause, gnSport, gsFCID and gsFCNom, COL_Trajet holds the GPS state
 * and COL_Bluetooth holds the strap flag. fermetureFenetreFille reacts when FEN_Sports or
 * FEN_Import closes.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The main window, the program's first. It records trips (start, pause, stop; the figures of
 * COL_Trajet.TrajetDonnées polled every second; the GPS state; the map with the route), shows the
 * user area (name and avatar or a log-in button, sync in progress, unread news) and the
 * heart-rate strap's state, and opens the other windows.
 */
public class GWDFFEN_Main extends WDFenetre
{
	/**
	 * Holds LIB_EnPause and BTN_Stop through setGroupe, so rafraichitGRPause shows or hides both
	 * with a single visibility change.
	 */
	public WDGroupe mWD_GR_Pause;
	public GWDIMG_Avatar mWD_IMG_Avatar;
	public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur;
	public GWDLIB_Synchro mWD_LIB_Synchro;
	public GWDBTN_Connexion mWD_BTN_Connexion;
	public GWDBTN_Flux mWD_BTN_Flux;
	public GWDLIB_NbNonLues mWD_LIB_NbNonLues;
	public GWDCMOD_Carte mWD_CMOD_Carte;
	/**
	 * This picture and IMG_Etat_GPS_On share position and size; init makes exactly one of the two
	 * visible.
	 */
	public GWDIMG_Etat_GPS mWD_IMG_Etat_GPS;
	public GWDIMG_Etat_GPS_On mWD_IMG_Etat_GPS_On;
	public GWDLIB_PauseAutomatique mWD_LIB_PauseAutomatique;
	public GWDLIB_EtatFC mWD_LIB_EtatFC;
	public GWDZR_Donnees mWD_ZR_Donnees;
	public GWDBTN_Sport mWD_BTN_Sport;
	public GWDLIB_EnPause mWD_LIB_EnPause;
	public GWDBTN_Stop mWD_BTN_Stop;
	public GWDBTN_Floating_Action mWD_BTN_Floating_Action;
	/**
	 * The visible play/pause icon; the next two controls serve only as picture sources that get
	 * copied into it.
	 */
	public GWDIMG_Action mWD_IMG_Action;
	public GWDIMG_Action_Play mWD_IMG_Action_Play;
	public GWDIMG_Action_Pause mWD_IMG_Action_Pause;
	public GWDBTN_Historique mWD_BTN_Historique;
	public GWDBTN_Stats mWD_BTN_Stats;
	public GWDBTN_Classement mWD_BTN_Classement;
	public GWDBTN_Champions mWD_BTN_Champions;
	public GWDBTN_Profil mWD_BTN_Profil;
	public GWDBTN_Import mWD_BTN_Import;
	public GWDBTN_Parcours mWD_BTN_Parcours;
	public GWDBTN_Cardio mWD_BTN_Cardio;
	public GWDBTN_Deconnexion mWD_BTN_Deconnexion;
	/**
	 * Parameter given when a push message opened the window (COL_PUSH.onPush).
	 */
	public WDObjet vWD_gNotificationPush = WDVarNonAllouee.ref;
	/**
	 * True while FEN_Import is open to pick a route to follow.
	 */
	public WDObjet vWD_gbImportParcours = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,0,1);
		// A null array counts as zero parameters, so a plain open leaves gNotificationPush as
		// WDObjet.NULL, and init then skips the push handling.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gNotificationPush = vParametres[0];
		else
			vWD_gNotificationPush = WDObjet.NULL;
		super.ajouterVariableGlobale("gNotificationPush",vWD_gNotificationPush);
		// Converts the raw parameter to a WDNotification object; a missing parameter stays NULL.
		vWD_gNotificationPush = WDParametre.traiterParametreClasse(vWD_gNotificationPush, 1, false, WDNotification.class, 111);
		GWDCPCOL_UI.fWD_uIInitFenetre(new WDBooleen(true));
		// Starts false. BTN_Parcours sets it to true before it opens FEN_Import, and BTN_Import
		// and fermetureFenetreFille set it back to false.
		vWD_gbImportParcours = new WDBooleen(false);
		super.ajouterVariableGlobale("gbImportParcours",vWD_gbImportParcours);
	}

	public void init()
	{
		// The base init runs first, before any control is read or written.
		super.init();
		fWD_rafraichitInfosUtilisateur();
		fWD_rafraichitSport();
		// The five figure slots, filled by AfficheDonnées.
		for(WDObjet vWD_i = new WDEntier4(1); vWD_i.opInfEgal(5); vWD_i.opInc()) {
			// Each row gets one empty value per row attribute (ATT_Libelle and ATT_Valeur), so
			// rows 1 to 5 exist before anything writes to them.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Donnees,new WDObjet[] {new WDChaineA(""),new WDChaineA("")});
		}
		// Must come after the rows are added: when recording is already in progress it calls
		// AfficheDonnées at once, and that procedure writes rows 1 to 5.
		fWD_demarreEnregistrement(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours);
		// Restores the pause group and the action icon from the shared pause flag; the pause group
		// only shows while a recording is in progress.
		fWD_rafraichitGRPause(GWDPWM_Sports.getInstance().vWD_gbPause);
		fWD_rafraichitEtatFC(GWDCPCOL_Bluetooth.vWD_gbCapteurConnecte);
		// The GPS pictures show the state already known (1 and 5: on), as COL_Trajet._ChangementEtatGPS
		// changes them only when the state changes.
		mWD_IMG_Etat_GPS_On.setProp(EWDPropriete.PROP_VISIBLE,GWDCPCOL_Trajet.vWD_gnGPSEtatActuel.opEgal(1,0) || GWDCPCOL_Trajet.vWD_gnGPSEtatActuel.opEgal(5,0));
		// Shows the off picture as the negation of the on one. For example, state 3 hides
		// IMG_Etat_GPS_On and shows IMG_Etat_GPS, while state 1 or 5 does the reverse.
		mWD_IMG_Etat_GPS.setProp(EWDPropriete.PROP_VISIBLE,!mWD_IMG_Etat_GPS_On.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
		// A strap paired before is connected again.
		if(!GWDCPCOL_Bluetooth.vWD_gbCapteurConnecte.getBoolean() && GWDPWM_Sports.getInstance().vWD_gsFCID.opDiff("")) {
			// Only runs when no strap is connected and a strap ID was saved, so a user who never
			// paired a strap triggers no connection attempt.
			GWDCPCOL_Bluetooth.fWD_initCapteurFCBluetooth();
			}
		// Draws the map from the template's globals, which the template's declarerGlobale has
		// created.
		mWD_CMOD_Carte.fWD_rafraichitCarte();
		if(GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
			// Only asked for when logged in; the count arrives later through the named callback
			// CB_FluxNBNonLues, which also decides whether the badge shows.
			GWDCPCOL_Flux.fWD_wS_FluxNBNonLues(new WDChaineA("FEN_Main.CB_FluxNBNonLues"));
			}
		if(vWD_gNotificationPush.isNotNull()) {
			// Handled last, once the whole screen has been set up.
			GWDCPCOL_PUSH.fWD_receptionNotifPush(vWD_gNotificationPush,new WDBooleen(true));
			}
	}

	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		// WDContexte.getMaFenetreFille names the child window that is closing; after FEN_Sports
		// the sport label is read again from gnSport.
		if((WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_NOM)).opEgal("FEN_Sports",0)) {
			fWD_rafraichitSport();
			}
		// In route mode FEN_Import hands back the new route's IDParcours: the map shows its
		// itinerary to follow, and the route goes to the server.
		if((WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_NOM)).opEgal("FEN_Import",0) && vWD_gbImportParcours.getBoolean()) {
			// Cleared before the returned value is checked, so an empty return or an unknown ID
			// still ends route mode, and a later plain import isn't mistaken for a route.
			vWD_gbImportParcours.setValeur(false);
			// An empty returned value means no route was chosen, and the map stays as it is.
			if((WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE)).opDiff("")) {
				// Positions the parcours file on the first record whose idparcours equals the
				// returned value; hTrouve then tells whether one was found.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parcours"),WDAPIHF.getRubriqueSansCasseNiAccent("idparcours"),WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE));
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parcours")).getBoolean()) {
					// Stores the itinerary text in the template's global first, because
					// rafraichitCarte rebuilds the map from that global.
					mWD_CMOD_Carte.vWD_gsItineraireParcours.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("itineraire"));
					mWD_CMOD_Carte.fWD_rafraichitCarte();
					if(GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
						GWDCPCOL_Parcours.fWD_wS_SynchroniseParcours();
						}
					}
				}
			}
	}

	/**
	 * The user area: name and avatar when logged in, else the log-in button.
	 */
	public void fWD_rafraichitInfosUtilisateur()
	{
		// Every local procedure here opens with initExecProcLocale and closes with
		// finExecProcLocale in a finally block, so the pair is closed even after an early return
		// or an exception.
		initExecProcLocale("RafraichitInfosUtilisateur");
		try {
			WDObjet vWD_bConnecte = GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte();
			WDObjet vWD_sAvatar = new WDChaineA();
			// The name, news and log-out controls follow the logged-in flag, and the log-in button
			// takes the opposite value; the log-in button covers the name's area (both start at
			// 56,8).
			mWD_LIB_NomUtilisateur.setProp(EWDPropriete.PROP_VISIBLE,vWD_bConnecte);
			mWD_BTN_Connexion.setProp(EWDPropriete.PROP_VISIBLE,!vWD_bConnecte.getBoolean());
			mWD_BTN_Flux.setProp(EWDPropriete.PROP_VISIBLE,vWD_bConnecte);
			mWD_BTN_Deconnexion.setProp(EWDPropriete.PROP_VISIBLE,vWD_bConnecte);
			// Resets to the default picture on every call, so a previous user's avatar doesn't
			// stay after logging out or when the new user has no avatar.
			mWD_IMG_Avatar.setValeur("avatar_defaut_40@dpi1x.png");
			if(!vWD_bConnecte.getBoolean()) {
				// When logged out, the unread badge is hidden as well before the early return.
				mWD_LIB_NbNonLues.setProp(EWDPropriete.PROP_VISIBLE,false);
				return;
			}
			mWD_LIB_NomUtilisateur.setValeur(GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NomAffichage);
			// An empty avatar field keeps the default picture.
			if(GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Avatar.opDiff("")) {
				// avatarCache returns an empty string when the avatar has no local copy; in that
				// case it is fetched asynchronously and CB_RécupèreAvatar receives the path,
				// otherwise the cached path is shown at once.
				vWD_sAvatar.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Avatar));
				if(vWD_sAvatar.opEgal("",0)) {
					GWDCPCOL_Avatar.fWD_recupereAvatar(new WDChaineA("FEN_Main.CB_RécupèreAvatar"),GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Avatar,GWDCPCOL_WS_Utilisateur.fWD_uSERID());
				}else{
					mWD_IMG_Avatar.setValeur(vWD_sAvatar);
					}
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_cB_RecupereAvatar(WDObjet vWD_sChemin, WDObjet vWD_nIDUtilisateur)
	{
		initExecProcLocale("CB_RécupèreAvatar");
		try {
			vWD_sChemin = WDParametre.traiterParametre(vWD_sChemin, 1, false, 19);
			// An empty path keeps the default picture that rafraichitInfosUtilisateur set.
			if(vWD_sChemin.opDiff("")) {
				mWD_IMG_Avatar.setValeur(vWD_sChemin);
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The number of unread news items (COL_Flux.WS_FluxNBNonLues; FEN_Flux_Actus gives 0).
	 */
	public void fWD_cB_FluxNBNonLues(WDObjet vWD_nNbNonLues)
	{
		initExecProcLocale("CB_FluxNBNonLues");
		try {
			vWD_nNbNonLues = WDParametre.traiterParametre(vWD_nNbNonLues, 1, false, 8);
			mWD_LIB_NbNonLues.setValeur(vWD_nNbNonLues);
			// The badge only shows a positive count. For example, 3 shows "3", while 0 hides the
			// badge even though its text is set to 0.
			mWD_LIB_NbNonLues.setProp(EWDPropriete.PROP_VISIBLE,vWD_nNbNonLues.opSup(0));
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_uIAfficheSynchroWSEnCours(WDObjet vWD_bEnCours)
	{
		initExecProcLocale("UIAfficheSynchroWSEnCours");
		try {
			vWD_bEnCours = WDParametre.traiterParametre(vWD_bEnCours, 1, false, 1);
			// Shows or hides the syncing label below the user name; the parameter is the only
			// input.
			mWD_LIB_Synchro.setProp(EWDPropriete.PROP_VISIBLE,vWD_bEnCours);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The sport recorded, picked in FEN_Sports (which saves it as SPORT).
	 */
	public void fWD_rafraichitSport()
	{
		initExecProcLocale("RafraichitSport");
		try {
			// The button text is the label that COL_Declaration gives for the shared sport number.
			mWD_BTN_Sport.setProp(EWDPropriete.PROP_LIBELLE,GWDCPCOL_Declaration.fWD_donneLibelleSport(GWDPWM_Sports.getInstance().vWD_gnSport));
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Puts the window in the recording state (true) or the ready one. While recording, auto-pause
	 * listens to the accelerometer when PREF_PAUSE_AUTO is on, and AfficheDonnées runs every second.
	 */
	public void fWD_demarreEnregistrement(WDObjet vWD_bDemarre)
	{
		initExecProcLocale("DemarreEnregistrement");
		try {
			vWD_bDemarre = WDParametre.traiterParametre(vWD_bDemarre, 1, false, 1);
			// The sport button is hidden while recording, so the sport can't change during a trip;
			// AfficheDonnées shows it again once recording ends.
			mWD_BTN_Sport.setProp(EWDPropriete.PROP_VISIBLE,!vWD_bDemarre.getBoolean());
			if(!vWD_bDemarre.getBoolean()) {
				// In the ready state the icon gets the play picture and the button its ready
				// colour, and the procedure returns before any timer or sensor starts.
				mWD_IMG_Action.setValeur(mWD_IMG_Action_Play);
				mWD_BTN_Floating_Action.setProp(EWDPropriete.PROP_COULEURFOND,GWDCPCOL_UI.vWD_COUL_ROSE);
				return;
			}
			mWD_IMG_Action.setValeur(mWD_IMG_Action_Pause);
			mWD_BTN_Floating_Action.setProp(EWDPropriete.PROP_COULEURFOND,GWDCPCOL_UI.vWD_COUL_VERT);
			// The preference is read as a boolean and defaults to false when it was never saved;
			// the accelerometer isn't started under the iOS emulator.
			if(((WDObjet) WDAPIPersist.chargeParametre("PREF_PAUSE_AUTO",new WDBooleen(false).getString())).getBoolean() && !WDAPIVM.enModeEmulateuriOS().getBoolean()) {
				GWDCPCOL_Capteurs.fWD_accelerometreDemarreDetection();
				}
			// The timer targets the procedure by its name string, so renaming AfficheDonnées
			// breaks the link.
			WDAPITimer.timerSys(new WDChaineA("FEN_Main.AfficheDonnées"),new WDEntier4(100));
			// Called once right away, so the figures appear without waiting for the first timer
			// tick.
			fWD_afficheDonnees();
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows the five figures of the recording (TrajetDonnées, which also runs the coach and
	 * auto-pause). Once nothing is recorded, the timer that calls it ends and the sport can be
	 * picked again.
	 */
	public void fWD_afficheDonnees()
	{
		initExecProcLocale("AfficheDonnées");
		try {
			// A single snapshot per call supplies the text of all five rows and the
			// still-recording flag.
			WDObjet vWD_stDonnees = GWDCPCOL_Trajet.fWD_trajetDonnees();
			// Rows and array entries are both indexed from 1, so the structure's array needs at
			// least five entries.
			for(WDObjet vWD_i = new WDEntier4(1); vWD_i.opInfEgal(5); vWD_i.opInc()) {
				mWD_ZR_Donnees.get(vWD_i).get("ATT_Libelle").setValeur(vWD_stDonnees.checkType(GWDCSTEnregistrementEnCours.class).mWD_tabSTDonneeEnregisrement.get(vWD_i).checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle);
				mWD_ZR_Donnees.get(vWD_i).get("ATT_Valeur").setValeur(vWD_stDonnees.checkType(GWDCSTEnregistrementEnCours.class).mWD_tabSTDonneeEnregisrement.get(vWD_i).checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur);
			}
			if(!vWD_stDonnees.checkType(GWDCSTEnregistrementEnCours.class).mWD_bEnregistrementEnCours.getBoolean()) {
				// Ends the system timer when the snapshot says recording has stopped, which is the
				// only stop for the timer that demarreEnregistrement started.
				WDAPITimer.finTimerSys();
				mWD_BTN_Sport.setProp(EWDPropriete.PROP_VISIBLE,true);
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Each GPS fix centres the map on the position.
	 */
	public void fWD_affichePositionCourante(WDObjet vWD_gPosition)
	{
		initExecProcLocale("AffichePositionCourante");
		try {
			vWD_gPosition = WDParametre.traiterParametreClasse(vWD_gPosition, 1, false, WDGeoPosition.class, 111);
			// Moves the view of the template's inner map control, not of the template itself.
			WDAPICarte.carteModifiePosition(mWD_CMOD_Carte.mWD_CARTE_Trajet,vWD_gPosition);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The pause group (the Stop button) shows while paused; while recording, the action button
	 * offers to resume (play) or to pause.
	 */
	public void fWD_rafraichitGRPause(WDObjet vWD_bPause)
	{
		initExecProcLocale("RafraichitGRPause");
		try {
			vWD_bPause = WDParametre.traiterParametre(vWD_bPause, 1, false, 1);
			// Visible only when paused and recording together. For example, a pause flag still
			// true after a stop leaves the group hidden.
			mWD_GR_Pause.setProp(EWDPropriete.PROP_VISIBLE,vWD_bPause.getBoolean() && GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean());
			// Outside a recording the icon is left as demarreEnregistrement set it (play).
			if(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				if(vWD_bPause.getBoolean()) {
					mWD_IMG_Action.setValeur(mWD_IMG_Action_Play);
				}else{
					mWD_IMG_Action.setValeur(mWD_IMG_Action_Pause);
					}
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_rafraichitEtatFC(WDObjet vWD_bConnecte)
	{
		initExecProcLocale("RafraichitEtatFC");
		try {
			vWD_bConnecte = WDParametre.traiterParametre(vWD_bConnecte, 1, false, 1);
			// Three cases: connected shows the strap's name; not connected with no saved ID shows
			// "no strap"; not connected with a saved ID shows "disconnected".
			if(vWD_bConnecte.getBoolean()) {
				mWD_LIB_EtatFC.setValeur(new WDChaineA(WDChaineMultilangue.getString("Cardio : ","Heart rate: ")).opPlus(GWDPWM_Sports.getInstance().vWD_gsFCNom));
			}else if(GWDPWM_Sports.getInstance().vWD_gsFCID.opEgal("",0)) {
				mWD_LIB_EtatFC.setValeur(WDChaineMultilangue.getString("Cardio : aucune ceinture","Heart rate: no strap"));
			}else{
				mWD_LIB_EtatFC.setValeur(WDChaineMultilangue.getString("Cardio : ceinture déconnectée","Heart rate: strap disconnected"));
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Map template: the route of the trip recorded (gnIDTrajetAAfficher, from its positions) and
	 * the itinerary of the route followed (gsItineraireParcours, "lat;lon" lines). gtabItineraires
	 * keeps the ids of the itineraries drawn.
	 */
	class GWDCMOD_Carte extends WDModeleChamp
	{
		public GWDCARTE_Trajet mWD_CARTE_Trajet = new GWDCARTE_Trajet();
		/**
		 * The trip whose positions rafraichitCarte queries; 0 means no trip, and no route is drawn
		 * then.
		 */
		public WDObjet vWD_gnIDTrajetAAfficher = WDVarNonAllouee.ref;
		public WDObjet vWD_gsItineraireParcours = WDVarNonAllouee.ref;
		public WDObjet vWD_gtabItineraires = WDVarNonAllouee.ref;

		class GWDCARTE_Trajet extends WDChampCarte
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				super.setQuid(3069450000000000000L);
				super.setNom("CARTE_Trajet");
				super.setType(114);
				super.setPositionInitiale(0,0);
				super.setTailleInitiale(320,176);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4,1000,1000,1000,1000,0);
				super.terminerInitialisation();
			}
		}

		@Override
		public void declarerGlobale()
		{
			// The accented names registered here (gsItinéraireParcours, gtabItinéraires) are the
			// names used in lookups by name, not the Java field names.
			this.vWD_gnIDTrajetAAfficher = new WDEntier4();
			this.ajouterVariableGlobale("gnIDTrajetAAfficher",this.vWD_gnIDTrajetAAfficher);
			this.vWD_gsItineraireParcours = new WDChaineA();
			this.ajouterVariableGlobale("gsItinéraireParcours",this.vWD_gsItineraireParcours);
			this.vWD_gtabItineraires = new WDTableauSimple(1,new int[] {0},0,8);
			this.ajouterVariableGlobale("gtabItinéraires",this.vWD_gtabItineraires);
		}

		public void fWD_rafraichitCarte()
		{
			initExecProcLocale("RafraichitCarte");
			try {
				// A dynamic array of WDGeoPosition elements; the allocator tells the array how to
				// create each element.
				WDObjet vWD_tabPositions = new WDTableauSimple(1,new int[] {0},0,new IWDAllocateur() {
					public WDObjet creerInstance() {
						return new WDGeoPosition();
					}
					public Class getClasseWD() {
						return WDGeoPosition.class;
					}
					public boolean isDynamique() {
						return false;
					}
					public int getTypeWL() {
						return 111;
					}
				});
				WDObjet vWD_Position = new WDInstance(new WDGeoPosition());
				// Both the map and the list of itinerary IDs are cleared first, so repeated
				// refreshes don't stack copies of the same line.
				WDAPICarte.carteSupprimeTout(mWD_CARTE_Trajet);
				WDAPITableau.tableauSupprimeTout(vWD_gtabItineraires);
				if(vWD_gsItineraireParcours.opDiff("")) {
					// The followed route is drawn whether or not a recording is in progress; the
					// ID the map returns is kept in gtabItinéraires.
					WDAPITableau.tableauAjoute(vWD_gtabItineraires,WDAPICarte.carteAjouteItineraire(mWD_CARTE_Trajet,GWDCPCOL_Parcours.fWD_deserialiseParcours(vWD_gsItineraireParcours),GWDCPCOL_UI.vWD_COUL_PARCOURS_SUIVI));
					}
				// The trip's route is drawn while it is recorded.
				if(!GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean() || vWD_gnIDTrajetAAfficher.opEgal(0,0)) {
					// Returns here, leaving only the followed route (if any) on the map.
					return;
				}
				// The query parameter pidtrajet must be set before hExecuteRequete, so only this
				// trip's positions come back.
				WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(vWD_gnIDTrajetAAfficher);
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));
				IWDParcours iParcours = null;
				try {
					// The finally block calls finParcours whenever the loop was started, even if
					// an exception is thrown while reading a row.
					iParcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"),null,true);
					while(iParcours.testParcours()) {
						// The same position object is filled from each row's latitude and
						// longitude before it is appended.
						vWD_Position.setProp(EWDPropriete.PROP_LATITUDE,WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("latitude"));
						vWD_Position.setProp(EWDPropriete.PROP_LONGITUDE,WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("longitude"));
						WDAPITableau.tableauAjoute(vWD_tabPositions,vWD_Position);
					}
				} finally {
					if(iParcours!=null)
						iParcours.finParcours();
				}
				// A query that returned no rows adds no line and no ID.
				if(vWD_tabPositions.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)) {
					WDAPITableau.tableauAjoute(vWD_gtabItineraires,WDAPICarte.carteAjouteItineraire(mWD_CARTE_Trajet,vWD_tabPositions,GWDCPCOL_UI.vWD_COUL_PARCOURS));
					}
			}
			finally {
				finExecProcLocale();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The map is initialised and added as a sub-object; initialiserObjet calls this before
			// it finishes the template.
			mWD_CARTE_Trajet.initialiserObjet();
			super.ajouter("CARTE_Trajet",mWD_CARTE_Trajet);
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000131072L);
			super.setNom("CMOD_Carte");
			super.setType(43);
			super.setPositionInitiale(0,56);
			super.setTailleInitiale(320,176);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000,0);
			initialiserSousObjets();
			super.terminerInitialisation();
		}

	}

	class GWDIMG_Avatar extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000262144L);
			super.setNom("IMG_Avatar");
			super.setType(30001);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(40,40);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same choice as BTN_Profil: the profile with the user's own ID when logged in,
			// otherwise the log-in window.
			if(GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Profil,new WDObjet[] {GWDCPCOL_WS_Utilisateur.fWD_uSERID()});
			}else{
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion);
				}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDLIB_NomUtilisateur extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000393216L);
			super.setNom("LIB_NomUtilisateur");
			super.setType(3);
			super.setPositionInitiale(56,8);
			super.setTailleInitiale(172,20);
			// Hidden at first; rafraichitInfosUtilisateur shows it only when logged in.
			super.setVisibleInitial(false);
			super.setAltitude(2);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-10,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Synchro extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000524288L);
			super.setNom("LIB_Synchro");
			super.setType(3);
			super.setPositionInitiale(56,28);
			super.setTailleInitiale(172,20);
			// Sits under the user name (y 28 against y 8), inside the area of the log-in button.
			super.setVisibleInitial(false);
			super.setAltitude(3);
			super.setLibelle(WDChaineMultilangue.getString("Synchronisation...","Syncing..."));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-7,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Connexion extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000655360L);
			super.setNom("BTN_Connexion");
			super.setType(4);
			super.setPositionInitiale(56,8);
			super.setTailleInitiale(172,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setLibelle(WDChaineMultilangue.getString("Se connecter","Log in"));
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
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Flux extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000786432L);
			super.setNom("BTN_Flux");
			super.setType(4);
			super.setPositionInitiale(236,8);
			super.setTailleInitiale(76,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setLibelle(WDChaineMultilangue.getString("Actus","News"));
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
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Flux_Actus);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDLIB_NbNonLues extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000000917504L);
			super.setNom("LIB_NbNonLues");
			super.setType(3);
			// The badge spans x 292 to 316 over the news button, which spans x 236 to 312, so it
			// overlaps the button's top-right corner.
			super.setPositionInitiale(292,2);
			super.setTailleInitiale(24,20);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(16777215,5701877,creerPolice_GEN("Lato",-7,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Etat_GPS extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000001048576L);
			super.setNom("IMG_Etat_GPS");
			super.setType(30001);
			super.setPositionInitiale(284,64);
			super.setTailleInitiale(28,28);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\gps\\gps_off@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\gps\\gps_off@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Etat_GPS_On extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000001179648L);
			super.setNom("IMG_Etat_GPS_On");
			super.setType(30001);
			super.setPositionInitiale(284,64);
			super.setTailleInitiale(28,28);
			// Hidden at first, so the off picture shows until init reads the GPS state.
			super.setVisibleInitial(false);
			super.setAltitude(11);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\gps\\gps_on@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\gps\\gps_on@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_PauseAutomatique extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000001310720L);
			super.setNom("LIB_PauseAutomatique");
			super.setType(3);
			super.setPositionInitiale(8,204);
			super.setTailleInitiale(200,24);
			// Hidden at first; no code in this window shows it.
			super.setVisibleInitial(false);
			super.setAltitude(12);
			super.setLibelle(WDChaineMultilangue.getString("Pause automatique","Auto pause"));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(16777215,5701877,creerPolice_GEN("Lato",-8,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_EtatFC extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000001441792L);
			super.setNom("LIB_EtatFC");
			super.setType(3);
			super.setPositionInitiale(8,236);
			super.setTailleInitiale(224,24);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(3355596,-1,creerPolice_GEN("Lato",-8,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDZR_Donnees extends WDZoneRepetee
	{
		public GWDATT_Libelle mWD_ATT_Libelle = new GWDATT_Libelle();
		public GWDATT_Valeur mWD_ATT_Valeur = new GWDATT_Valeur();
		public GWDLIB_Libelle mWD_LIB_Libelle = new GWDLIB_Libelle();
		public GWDLIB_Valeur mWD_LIB_Valeur = new GWDLIB_Valeur();

		class GWDATT_Libelle extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Libelle");
				// Bound to the row label's value, so setting ATT_Libelle on a row writes that
				// row's label; ATT_Valeur works the same way for LIB_Valeur.
				super.setChampAssocie(mWD_LIB_Libelle);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Donnees.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Valeur extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Valeur");
				super.setChampAssocie(mWD_LIB_Valeur);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Donnees.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDLIB_Libelle extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				super.setQuid(3069450000001572864L);
				super.setNom("LIB_Libelle");
				super.setType(3);
				super.setPositionInitiale(8,0);
				super.setTailleInitiale(180,30);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-7,0),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		class GWDLIB_Valeur extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
				super.setQuid(3069450000001703936L);
				super.setNom("LIB_Valeur");
				super.setType(3);
				super.setPositionInitiale(188,0);
				super.setTailleInitiale(124,30);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setStyleLibelle(2171169,-1,creerPolice_GEN("Bebas Neue",-16,0),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Libelle.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Libelle);
			mWD_ATT_Valeur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valeur);
			mWD_LIB_Libelle.initialiserObjet();
			super.ajouterChamp("LIB_Libelle",mWD_LIB_Libelle);
			mWD_LIB_Valeur.initialiserObjet();
			super.ajouterChamp("LIB_Valeur",mWD_LIB_Valeur);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// Each row is 320 by 30, and the control's height of 150 fits the five rows (5 × 30).
			super.setRectCompPrincipal(0,0,320,30);
			super.setQuid(3069450000001835008L);
			super.setNom("ZR_Donnees");
			super.setType(30);
			super.setPositionInitiale(0,260);
			super.setTailleInitiale(320,150);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(8,1000,1000,1000,1000,0);
			super.setModeSelection(99);
			super.setParamAffichage(0,0,1,320,30);
			super.setCouleurCellule(-1,-1,16777215,16119285,-1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Sport extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000001966080L);
			super.setNom("BTN_Sport");
			super.setType(4);
			// Shares the spot at 8,420 with LIB_EnPause; the sport button is hidden while
			// recording, and the pause group only shows while recording.
			super.setPositionInitiale(8,420);
			super.setTailleInitiale(180,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setLibelle(WDChaineMultilangue.getString("",""));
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
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Sports);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDLIB_EnPause extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			// Attaches to the outer window's group, which creerChamps creates first.
			super.setGroupe(GWDFFEN_Main.this.mWD_GR_Pause);
			super.setQuid(3069450000002097152L);
			super.setNom("LIB_EnPause");
			super.setType(3);
			super.setPositionInitiale(8,420);
			super.setTailleInitiale(92,40);
			super.setVisibleInitial(false);
			super.setAltitude(16);
			super.setLibelle(WDChaineMultilangue.getString("En pause","Paused"));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Lato",-9,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Stop extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setGroupe(GWDFFEN_Main.this.mWD_GR_Pause);
			super.setQuid(3069450000002228224L);
			super.setNom("BTN_Stop");
			super.setType(4);
			super.setPositionInitiale(104,420);
			super.setTailleInitiale(100,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(false);
			super.setAltitude(17);
			super.setLibelle(WDChaineMultilangue.getString("Terminer","Finish"));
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
			// Only reachable while the pause group is visible, that is while paused during a
			// recording.
			GWDCPCOL_Trajet.fWD_trajetStop();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Floating_Action extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000002359296L);
			super.setNom("BTN_Floating_Action");
			super.setType(4);
			super.setPositionInitiale(252,408);
			super.setTailleInitiale(60,60);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,12010495,12010495,12010495,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// When not recording, a click starts a trip; otherwise it calls trajetPause.
			if(!GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				GWDCPCOL_Trajet.fWD_trajetStart();
			}else{
				GWDCPCOL_Trajet.fWD_trajetPause();
				}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDIMG_Action extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000002490368L);
			super.setNom("IMG_Action");
			super.setType(30001);
			// Centred on the 60 × 60 action button: 252 + (60 − 32) / 2 = 266 and 408 + 14 = 422.
			super.setPositionInitiale(266,422);
			super.setTailleInitiale(32,32);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\play@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\play@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Same handler as the action button, so a tap on the icon acts the same as a tap on
			// the button.
			if(!GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				GWDCPCOL_Trajet.fWD_trajetStart();
			}else{
				GWDCPCOL_Trajet.fWD_trajetPause();
				}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDIMG_Action_Play extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000002621440L);
			super.setNom("IMG_Action_Play");
			super.setType(30001);
			// Placed at x −100, outside the window; it serves only as the play picture that gets
			// copied into IMG_Action.
			super.setPositionInitiale(-100,420);
			super.setTailleInitiale(32,32);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\play@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\play@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Action_Pause extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000002752512L);
			super.setNom("IMG_Action_Pause");
			super.setType(30001);
			// Also outside the window, as the pause picture source.
			super.setPositionInitiale(-100,460);
			super.setTailleInitiale(32,32);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\pause@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\pause@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Historique extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000002883584L);
			super.setNom("BTN_Historique");
			super.setType(4);
			super.setPositionInitiale(8,476);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(30);
			super.setLibelle(WDChaineMultilangue.getString("Historique","History"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Historique);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Stats extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003014656L);
			super.setNom("BTN_Stats");
			super.setType(4);
			super.setPositionInitiale(112,476);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(31);
			super.setLibelle(WDChaineMultilangue.getString("Statistiques","Statistics"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Stats);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Classement extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003145728L);
			super.setNom("BTN_Classement");
			super.setType(4);
			super.setPositionInitiale(216,476);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(32);
			super.setLibelle(WDChaineMultilangue.getString("Classement","Ranking"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Classement);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Champions extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003276800L);
			super.setNom("BTN_Champions");
			super.setType(4);
			super.setPositionInitiale(8,520);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(33);
			super.setLibelle(WDChaineMultilangue.getString("Records","Records"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Champions);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Profil extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003407872L);
			super.setNom("BTN_Profil");
			super.setType(4);
			super.setPositionInitiale(112,520);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(34);
			super.setLibelle(WDChaineMultilangue.getString("Mon profil","My profile"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if(GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Profil,new WDObjet[] {GWDCPCOL_WS_Utilisateur.fWD_uSERID()});
			}else{
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion);
				}
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Import extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003538944L);
			super.setNom("BTN_Import");
			super.setType(4);
			super.setPositionInitiale(216,520);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(35);
			super.setLibelle(WDChaineMultilangue.getString("Importer","Import"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// A plain import clears the flag, so fermetureFenetreFille doesn't treat the returned
			// value as a route to follow.
			vWD_gbImportParcours.setValeur(false);
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Import);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Parcours extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003670016L);
			super.setNom("BTN_Parcours");
			super.setType(4);
			super.setPositionInitiale(8,564);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(36);
			super.setLibelle(WDChaineMultilangue.getString("Suivre un parcours","Follow a route"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The flag is set before the window opens, and FEN_Import also receives true as its
			// parameter.
			vWD_gbImportParcours.setValeur(true);
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Import,new WDObjet[] {new WDBooleen(true)});
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Cardio extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003801088L);
			super.setNom("BTN_Cardio");
			super.setType(4);
			super.setPositionInitiale(112,564);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(37);
			super.setLibelle(WDChaineMultilangue.getString("Ceinture cardio","Heart-rate strap"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_AssociationCardio);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Deconnexion extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Main.this.getWDFenetreThis());
			super.setQuid(3069450000003932160L);
			super.setNom("BTN_Deconnexion");
			super.setType(4);
			super.setPositionInitiale(216,564);
			super.setTailleInitiale(96,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(false);
			super.setAltitude(38);
			super.setLibelle(WDChaineMultilangue.getString("Déconnexion","Log out"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16119285,16119285,16119285,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Logs out first, then offers the log-in window straight away.
			GWDCPCOL_WS_Utilisateur.fWD_deconnexion(new WDBooleen(true));
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion);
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
		// Created first; LIB_EnPause and BTN_Stop attach to it in their initialiserObjet.
		mWD_GR_Pause = new WDGroupe();
		mWD_IMG_Avatar = new GWDIMG_Avatar();
		mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();
		mWD_LIB_Synchro = new GWDLIB_Synchro();
		mWD_BTN_Connexion = new GWDBTN_Connexion();
		mWD_BTN_Flux = new GWDBTN_Flux();
		mWD_LIB_NbNonLues = new GWDLIB_NbNonLues();
		mWD_CMOD_Carte = new GWDCMOD_Carte();
		mWD_IMG_Etat_GPS = new GWDIMG_Etat_GPS();
		mWD_IMG_Etat_GPS_On = new GWDIMG_Etat_GPS_On();
		mWD_LIB_PauseAutomatique = new GWDLIB_PauseAutomatique();
		mWD_LIB_EtatFC = new GWDLIB_EtatFC();
		mWD_ZR_Donnees = new GWDZR_Donnees();
		mWD_BTN_Sport = new GWDBTN_Sport();
		mWD_LIB_EnPause = new GWDLIB_EnPause();
		mWD_BTN_Stop = new GWDBTN_Stop();
		mWD_BTN_Floating_Action = new GWDBTN_Floating_Action();
		mWD_IMG_Action = new GWDIMG_Action();
		mWD_IMG_Action_Play = new GWDIMG_Action_Play();
		mWD_IMG_Action_Pause = new GWDIMG_Action_Pause();
		mWD_BTN_Historique = new GWDBTN_Historique();
		mWD_BTN_Stats = new GWDBTN_Stats();
		mWD_BTN_Classement = new GWDBTN_Classement();
		mWD_BTN_Champions = new GWDBTN_Champions();
		mWD_BTN_Profil = new GWDBTN_Profil();
		mWD_BTN_Import = new GWDBTN_Import();
		mWD_BTN_Parcours = new GWDBTN_Parcours();
		mWD_BTN_Cardio = new GWDBTN_Cardio();
		mWD_BTN_Deconnexion = new GWDBTN_Deconnexion();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3069450000004063232L);
		super.setNom("FEN_Main");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,612);
		super.setTitre(WDChaineMultilangue.getString("WM Sports","WM Sports"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setCouleurBarreSysteme(16777215);
		// The group is set up and added before the controls that join it.
		mWD_GR_Pause.init("GR_Pause");
		super.ajouter("GR_Pause",mWD_GR_Pause);
		mWD_IMG_Avatar.initialiserObjet();
		super.ajouter("IMG_Avatar",mWD_IMG_Avatar);
		mWD_LIB_NomUtilisateur.initialiserObjet();
		super.ajouter("LIB_NomUtilisateur",mWD_LIB_NomUtilisateur);
		mWD_LIB_Synchro.initialiserObjet();
		super.ajouter("LIB_Synchro",mWD_LIB_Synchro);
		mWD_BTN_Connexion.initialiserObjet();
		super.ajouter("BTN_Connexion",mWD_BTN_Connexion);
		mWD_BTN_Flux.initialiserObjet();
		super.ajouter("BTN_Flux",mWD_BTN_Flux);
		mWD_LIB_NbNonLues.initialiserObjet();
		super.ajouter("LIB_NbNonLues",mWD_LIB_NbNonLues);
		mWD_CMOD_Carte.initialiserObjet();
		super.ajouter("CMOD_Carte",mWD_CMOD_Carte);
		mWD_IMG_Etat_GPS.initialiserObjet();
		super.ajouter("IMG_Etat_GPS",mWD_IMG_Etat_GPS);
		mWD_IMG_Etat_GPS_On.initialiserObjet();
		super.ajouter("IMG_Etat_GPS_On",mWD_IMG_Etat_GPS_On);
		mWD_LIB_PauseAutomatique.initialiserObjet();
		super.ajouter("LIB_PauseAutomatique",mWD_LIB_PauseAutomatique);
		mWD_LIB_EtatFC.initialiserObjet();
		super.ajouter("LIB_EtatFC",mWD_LIB_EtatFC);
		mWD_ZR_Donnees.initialiserObjet();
		super.ajouter("ZR_Donnees",mWD_ZR_Donnees);
		mWD_BTN_Sport.initialiserObjet();
		super.ajouter("BTN_Sport",mWD_BTN_Sport);
		mWD_LIB_EnPause.initialiserObjet();
		super.ajouter("LIB_EnPause",mWD_LIB_EnPause);
		mWD_BTN_Stop.initialiserObjet();
		super.ajouter("BTN_Stop",mWD_BTN_Stop);
		mWD_BTN_Floating_Action.initialiserObjet();
		super.ajouter("BTN_Floating_Action",mWD_BTN_Floating_Action);
		mWD_IMG_Action.initialiserObjet();
		super.ajouter("IMG_Action",mWD_IMG_Action);
		mWD_IMG_Action_Play.initialiserObjet();
		super.ajouter("IMG_Action_Play",mWD_IMG_Action_Play);
		mWD_IMG_Action_Pause.initialiserObjet();
		super.ajouter("IMG_Action_Pause",mWD_IMG_Action_Pause);
		mWD_BTN_Historique.initialiserObjet();
		super.ajouter("BTN_Historique",mWD_BTN_Historique);
		mWD_BTN_Stats.initialiserObjet();
		super.ajouter("BTN_Stats",mWD_BTN_Stats);
		mWD_BTN_Classement.initialiserObjet();
		super.ajouter("BTN_Classement",mWD_BTN_Classement);
		mWD_BTN_Champions.initialiserObjet();
		super.ajouter("BTN_Champions",mWD_BTN_Champions);
		mWD_BTN_Profil.initialiserObjet();
		super.ajouter("BTN_Profil",mWD_BTN_Profil);
		mWD_BTN_Import.initialiserObjet();
		super.ajouter("BTN_Import",mWD_BTN_Import);
		mWD_BTN_Parcours.initialiserObjet();
		super.ajouter("BTN_Parcours",mWD_BTN_Parcours);
		mWD_BTN_Cardio.initialiserObjet();
		super.ajouter("BTN_Cardio",mWD_BTN_Cardio);
		mWD_BTN_Deconnexion.initialiserObjet();
		super.ajouter("BTN_Deconnexion",mWD_BTN_Deconnexion);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}

	static public class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPWM_Sports.getInstance().mWD_FEN_Main;
		}
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		// Content reaches y 604 (564 + 40) in a window 612 tall, so the window scrolls on screens
		// shorter than that.
		return true;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
}
