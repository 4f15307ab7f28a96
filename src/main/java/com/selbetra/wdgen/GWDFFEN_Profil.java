/*
 * Shows one user's profile, loaded in pieces that arrive separately. RafraichitTout clears the
 * lists and fires independent requests, each given a callback as a string such as
 * "FEN_Profil.CB_RecordsListe". The profile and trips come through a background procedure that
 * hands both to CB_ChargeProfil on the main thread. The records, the friend requests and the
 * friend list each answer in their own callback. gnIDUtilisateur and gnEtatRelation are the shared
 * state: every friendship callback that matches overwrites gnEtatRelation and calls
 * RafraichitRelation, which derives the visibility of the friendship controls from it. Requests
 * and trips sit on plane 1, records and the friends' records button on plane 2. AffichePlan
 * switches between them.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * A user's profile: name, avatar and totals, the user's trips (plane 1) and records (plane 2,
 * with the friends' records in FEN_Champions), the friends (FEN_Profil_Amis). On another user's
 * profile the user asks to be friends or answers that user's request; on his own, he answers the
 * requests he received.
 */
public class GWDFFEN_Profil extends WDFenetre
{
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDIMG_Avatar mWD_IMG_Avatar;
	public GWDLIB_Nom mWD_LIB_Nom;
	public GWDLIB_Totaux mWD_LIB_Totaux;
	public GWDBTN_Amis mWD_BTN_Amis;
	public GWDBTN_AjouterAmi mWD_BTN_AjouterAmi;
	public GWDBTN_Accepter mWD_BTN_Accepter;
	public GWDBTN_Refuser mWD_BTN_Refuser;
	public GWDLIB_Relation mWD_LIB_Relation;
	public GWDBTN_Activites mWD_BTN_Activites;
	public GWDBTN_Records mWD_BTN_Records;
	/**
	 * Requests received, on plane 1. Shown only on the user's own profile, once
	 * CB_ListeDemandesAmis adds a row.
	 */
	public GWDZR_Demandes mWD_ZR_Demandes;
	/**
	 * Trips of the user shown, on plane 1. Selecting a row opens FEN_Trajet.
	 */
	public GWDZR_Trajets mWD_ZR_Trajets;
	/**
	 * Records of the user shown, on plane 2, filled by CB_RecordsListe.
	 */
	public GWDZR_Records mWD_ZR_Records;
	public GWDBTN_Champions mWD_BTN_Champions;
	/**
	 * The user shown. Other windows set it, with the plane, before calling RafraichitTout.
	 */
	public WDObjet vWD_gnIDUtilisateur = WDVarNonAllouee.ref;
	/**
	 * The relation with the user shown: 0 none, 1 request sent, 2 friends, 3 refused, 4 request
	 * received.
	 */
	public WDObjet vWD_gnEtatRelation = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		// Reads the single parameter, the user to show, into gnIDUtilisateur when it is present.
		super.declarerGlobale(vParametres,1,1);
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gnIDUtilisateur = vParametres[0];
		super.ajouterVariableGlobale("gnIDUtilisateur",vWD_gnIDUtilisateur);
		vWD_gnIDUtilisateur = WDParametre.traiterParametre(vWD_gnIDUtilisateur, 1, true, 9);
		GWDCPCOL_UI.fWD_uIInitFenetre(new WDBooleen(true));
		// Starts at 0 (no relation), so RafraichitRelation has a value to test before any
		// friendship callback answers.
		vWD_gnEtatRelation = new WDEntier4(0);
		super.ajouterVariableGlobale("gnEtatRelation",vWD_gnEtatRelation);
	}

	public void init()
	{
		super.init();
		// RafraichitTout, called next, sets both tabs again from the window's plane.
		mWD_BTN_Activites.setProp(EWDPropriete.PROP_ENFONCE,true);
		fWD_rafraichitTout();
	}

	/**
	 * True when the profile shown is the user's own.
	 */
	public WDObjet fWD_estMonProfil()
	{
		initExecProcLocale("EstMonProfil");
		try {
			// Recomputed on each call from gnIDUtilisateur and USERID, so it follows whichever
			// user the window shows at that moment.
			return new WDBooleen(vWD_gnIDUtilisateur.opEgal(GWDCPCOL_WS_Utilisateur.fWD_uSERID(),0));
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Reloads everything for gnIDUtilisateur: the profile and trips (in the background), the
	 * records, and the friendship state or the requests received.
	 */
	public void fWD_rafraichitTout()
	{
		initExecProcLocale("RafraichitTout");
		try {
			// All three lists are emptied before any request goes out, so the previous user's rows
			// are gone before the new answers add theirs.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Demandes);
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Trajets);
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Records);
			// The tabs follow the plane the window is on, read through the project's FEN_Profil.
			mWD_BTN_Activites.setProp(EWDPropriete.PROP_ENFONCE,GWDPWM_Sports.getInstance().mWD_FEN_Profil.getProp(EWDPropriete.PROP_PLAN).opEgal(1,0));
			mWD_BTN_Records.setProp(EWDPropriete.PROP_ENFONCE,GWDPWM_Sports.getInstance().mWD_FEN_Profil.getProp(EWDPropriete.PROP_PLAN).opEgal(2,0));
			// Hidden until CB_ListeDemandesAmis finds a request on the user's own profile.
			mWD_ZR_Demandes.setProp(EWDPropriete.PROP_VISIBLE,false);
			// The state is reset to 0 and the controls refreshed at once. Until a friendship
			// callback matches, only Ajouter en ami can show, and only on another user's profile
			// while logged in.
			vWD_gnEtatRelation.setValeur(0);
			fWD_rafraichitRelation();
			// The refresh indicator stays on the trips until CB_ChargeProfil turns it off.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Trajets,true);
			fWD_chargeProfil();
			// Records are requested whether or not anyone is logged in, and answer in
			// CB_RecordsListe.
			GWDCPCOL_Records.fWD_wS_RecordsListe(new WDChaineA("FEN_Profil.CB_RecordsListe"),vWD_gnIDUtilisateur);
			if(GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
				// Requests the logged-in user received. On his own profile they fill ZR_Demandes;
				// on another's, the shown user among them means state 4.
				GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeDemandesAmis(new WDChaineA("FEN_Profil.CB_ListeDemandesAmis"),GWDCPCOL_WS_Utilisateur.fWD_uSERID());
				if(!fWD_estMonProfil().getBoolean()) {
					// Requests the shown user received, where the logged-in user's ID means state
					// 1 (request sent).
					GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeDemandesAmis(new WDChaineA("FEN_Profil.CB_ListeDemandesAmis"),vWD_gnIDUtilisateur);
					// Friends of the logged-in user, where the shown user's ID means state 2. Each
					// callback that matches overwrites gnEtatRelation, so the state shown is that
					// of the last match to arrive.
					GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeAmisValides(new WDChaineA("FEN_Profil.CB_ListeAmis"),GWDCPCOL_WS_Utilisateur.fWD_uSERID());
					}
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_chargeProfil()
	{
		// Runs ChargeProfil through WDProcExecutorThread instead of inline. Its body is
		// fWD_chargeProfil_autoWX.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("ChargeProfil",1,100L,0,0);
	}

	/**
	 * Body of ChargeProfil: the user's data (UtilisateurRécupèreDonnéesPerso) and trips, handed to
	 * CB_ChargeProfil on the main thread. The trips get a list of their own: FEN_Historique's
	 * CMOD_Activités belongs to that window (its controls, menu and callbacks), which always shows
	 * the user's own trips.
	 */
	public void fWD_chargeProfil_autoWX()
	{
		initExecProcLocale("ChargeProfil");
		try {
			// Typed as the web service's STUtilisateurConnecte structure, so CB_ChargeProfil can
			// read IDUtilisateur, NomAffichage, Avatar and the totals from it.
			WDObjet vWD_utilisateur = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateurConnecte"));
			vWD_utilisateur.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("UtilisateurRécupèreDonnéesPerso",vWD_gnIDUtilisateur));
			// The trips call is an argument, so it runs here, on this thread, before
			// executeThreadPrincipal. Only the two results reach the main thread, where the
			// controls are set.
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Profil.CB_ChargeProfil"),new WDObjet[] {vWD_utilisateur,GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeTrajets(vWD_gnIDUtilisateur)});
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows the user and his trips. A user the server does not know closes the window with an
	 * error.
	 */
	public void fWD_cB_ChargeProfil(WDObjet vWD_utilisateur, WDObjet vWD_tabTrajets)
	{
		initExecProcLocale("CB_ChargeProfil");
		try {
			// Local path of the avatar, filled from the cache.
			WDObjet vWD_sAvatar = new WDChaineA();
			// Turned off before the check below, so the indicator also stops when the window
			// closes on an unknown profile.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Trajets,false);
			// Any IDUtilisateur not above 0 counts as an unknown profile. The return still passes
			// through the finally and finExecProcLocale.
			if(!vWD_utilisateur.get("IDUtilisateur").opSup(0)) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Ce profil n'existe pas.","This profile does not exist."));
				WDAPIFenetre.ferme();
				return;
			}
			mWD_LIB_Nom.setValeur(vWD_utilisateur.get("NomAffichage"));
			// %1 is the converted, formatted TotalDistance; %2 its unit symbol; %3 NBActivites; %4
			// NBTrophees. With a formatted distance of "12.5", symbol "km", 8 activities and 3
			// trophies, the English text reads "12.5 km · 8 activities · 3 trophies".
			mWD_LIB_Totaux.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%1 %2 · %3 activités · %4 trophées","%1 %2 · %3 activities · %4 trophies")),GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_utilisateur.get("TotalDistance"))),GWDCPCOL_Unites.fWD_uniteSymboleDistance(),vWD_utilisateur.get("NBActivites"),vWD_utilisateur.get("NBTrophees")));
			// With no Avatar the image control is left as it is.
			if(vWD_utilisateur.get("Avatar").opDiff("")) {
				vWD_sAvatar.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(vWD_utilisateur.get("Avatar")));
				// An empty answer from AvatarCache starts RecupereAvatar. The user ID goes along
				// so CB_RécupèreAvatar can drop an answer meant for another profile.
				if(vWD_sAvatar.opEgal("",0)) {
					GWDCPCOL_Avatar.fWD_recupereAvatar(new WDChaineA("FEN_Profil.CB_RécupèreAvatar"),vWD_utilisateur.get("Avatar"),vWD_gnIDUtilisateur);
				}else{
					mWD_IMG_Avatar.setValeur(vWD_sAvatar);
					}
				}
			IWDParcours iParcours = null;
			try {
				// Walks every trip of the answer in turn. An empty array adds no row.
				iParcours = WDParcoursFactory.pourTout(vWD_tabTrajets,WDParcoursFactory.creerVariableParcours(vWD_tabTrajets),null,null,null,0,2);
				while(iParcours.testParcours()) {
					WDObjet vWD_t = iParcours.getVariableParcours();
					// Values line up with ATT_IDTrajet, ATT_Sport, ATT_Titre and ATT_Donnees, the
					// order GWDZR_Trajets adds its attributes. The title is the trip label, two
					// spaces and the relative start date. The data is the distance, a space, the
					// distance symbol, "  ·  " and the duration.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Trajets,new WDObjet[] {vWD_t.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet,GWDCPCOL_UI.fWD_donnePictoSport(vWD_t.checkType(GWDCSTDataTrajet.class).mWD_Sport,new WDEntier4(1)),GWDCPCOL_UI.fWD_donneLibelleTrajet(vWD_t).opPlus("  ").opPlus(GWDCPCOL_Formatage.fWD_formateDateRelative(vWD_t.checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut)),GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_t.checkType(GWDCSTDataTrajet.class).mWD_Distance)).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()).opPlus("  ·  ").opPlus(GWDCPCOL_Formatage.fWD_formateDuree(vWD_t.checkType(GWDCSTDataTrajet.class).mWD_Duree))});
				}
			} finally {
				// Ends the traversal even when building a row throws.
				if(iParcours!=null)
					iParcours.finParcours();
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
			vWD_nIDUtilisateur = WDParametre.traiterParametre(vWD_nIDUtilisateur, 2, false, 9);
			// Ignored when the path is empty or the ID is not the user now shown. This way an
			// avatar fetched for an earlier profile, arriving after RafraichitTout moved on, does
			// not replace the current one.
			if(vWD_sChemin.opDiff("") && vWD_nIDUtilisateur.opEgal(vWD_gnIDUtilisateur,0)) {
				mWD_IMG_Avatar.setValeur(vWD_sChemin);
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The user's records (STRecord), their value written by record type as FEN_Champions does.
	 */
	public void fWD_cB_RecordsListe(WDObjet vWD_tabRecords)
	{
		initExecProcLocale("CB_RecordsListe");
		try {
			// Reused for each record. Every branch below sets it, so no text carries over from the
			// previous row.
			WDObjet vWD_sValeur = new WDChaineA();
			IWDParcours iParcours = null;
			try {
				iParcours = WDParcoursFactory.pourTout(vWD_tabRecords,WDParcoursFactory.creerVariableParcours(vWD_tabRecords),null,null,null,0,2);
				while(iParcours.testParcours()) {
					WDObjet vWD_r = iParcours.getVariableParcours();
					// Type 1 is a distance, 4 an altitude, 5 a speed; any other type is written as
					// a duration.
					if(vWD_r.get("nTypeRecord").opEgal(1,0)) {
						vWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_r.get("rValeurRecord"))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()));
					}else if(vWD_r.get("nTypeRecord").opEgal(4,0)) {
						// partieEntiere drops the fraction: a converted altitude of 1234.7 shows
						// as 1234, then a space and the altitude symbol.
						vWD_sValeur.setValeur(WDAPIMath.partieEntiere(GWDCPCOL_Unites.fWD_uniteAltitudeConvertie(vWD_r.get("rValeurRecord"))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleAltitude()));
					}else if(vWD_r.get("nTypeRecord").opEgal(5,0)) {
						// The speed goes through the distance conversion before FormateVitesse,
						// and is followed by the speed symbol.
						vWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_r.get("rValeurRecord"))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
					}else{
						vWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(vWD_r.get("rValeurRecord")));
						}
					// The picto is chosen from nTypeRecord and nVariante. The two values fill
					// ATT_Picto and ATT_Valeur in that order.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Records,new WDObjet[] {GWDCPCOL_UI.fWD_donnePictoRecord(vWD_r.get("nTypeRecord"),vWD_r.get("nVariante")),vWD_sValeur});
				}
			} finally {
				if(iParcours!=null)
					iParcours.finParcours();
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The requests the user received: listed on his own profile; on another user's profile, a
	 * request from that user is answered with Accepter / Refuser. Also the requests the user shown
	 * received: the user's among them is a request sent.
	 */
	public void fWD_cB_ListeDemandesAmis(WDObjet vWD_tabDemandes)
	{
		initExecProcLocale("CB_ListeDemandesAmis");
		try {
			IWDParcours iParcours = null;
			try {
				// Both request lists come here. An empty list changes nothing, so gnEtatRelation
				// stays as RafraichitTout or an earlier callback left it.
				iParcours = WDParcoursFactory.pourTout(vWD_tabDemandes,WDParcoursFactory.creerVariableParcours(vWD_tabDemandes),null,null,null,0,2);
				while(iParcours.testParcours()) {
					// The branch depends on the profile shown and on each entry's ID, not on which
					// list answered.
					if(fWD_estMonProfil().getBoolean()) {
						// On the user's own profile every request becomes a row with its ID and
						// name, and the list is made visible.
						WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Demandes,new WDObjet[] {iParcours.getVariableParcours().get("IDUtilisateur"),iParcours.getVariableParcours().get("NomAffichage")});
						mWD_ZR_Demandes.setProp(EWDPropriete.PROP_VISIBLE,true);
					}else if(iParcours.getVariableParcours().get("IDUtilisateur").opEgal(vWD_gnIDUtilisateur,0)) {
						vWD_gnEtatRelation.setValeur(4);
						fWD_rafraichitRelation();
					}else if(iParcours.getVariableParcours().get("IDUtilisateur").opEgal(GWDCPCOL_WS_Utilisateur.fWD_uSERID(),0)) {
						vWD_gnEtatRelation.setValeur(1);
						fWD_rafraichitRelation();
						}
				}
			} finally {
				if(iParcours!=null)
					iParcours.finParcours();
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The user's friends: the user shown among them means they are friends.
	 */
	public void fWD_cB_ListeAmis(WDObjet vWD_tabAmis)
	{
		initExecProcLocale("CB_ListeAmis");
		try {
			IWDParcours iParcours = null;
			try {
				iParcours = WDParcoursFactory.pourTout(vWD_tabAmis,WDParcoursFactory.creerVariableParcours(vWD_tabAmis),null,null,null,0,2);
				while(iParcours.testParcours()) {
					// Only a match sets state 2 (friends). Without one the state is left as it
					// was.
					if(iParcours.getVariableParcours().get("IDUtilisateur").opEgal(vWD_gnIDUtilisateur,0)) {
						vWD_gnEtatRelation.setValeur(2);
						fWD_rafraichitRelation();
						}
				}
			} finally {
				if(iParcours!=null)
					iParcours.finParcours();
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Answer of the server to a request, an acceptance (2) or a refusal (3).
	 */
	public void fWD_cB_UtilisateurAmiAjoute(WDObjet vWD_nIDAmi, WDObjet vWD_nEtat)
	{
		initExecProcLocale("CB_UtilisateurAmiAjoute");
		try {
			vWD_nIDAmi = WDParametre.traiterParametre(vWD_nIDAmi, 1, false, 9);
			vWD_nEtat = WDParametre.traiterParametre(vWD_nEtat, 2, false, 8);
			// Turns off the hourglass that Ajouter en ami or RéponseDemande turned on.
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			// An answer about the user shown applies its state directly. Otherwise it came from a
			// row of ZR_Demandes on the own profile. For example, accepting user 42 while the own
			// ID is shown: 42 differs, so RafraichitTout reloads everything, the requests
			// included.
			if(vWD_nIDAmi.opEgal(vWD_gnIDUtilisateur,0)) {
				vWD_gnEtatRelation.setValeur(vWD_nEtat);
				fWD_rafraichitRelation();
			}else{
				fWD_rafraichitTout();
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows the friendship controls for gnEtatRelation. None on the user's own profile or when
	 * not logged in.
	 */
	public void fWD_rafraichitRelation()
	{
		initExecProcLocale("RafraichitRelation");
		try {
			// Friendship controls only appear on another user's profile, with someone logged in.
			WDObjet vWD_bAutre = new WDBooleen(!fWD_estMonProfil().getBoolean() && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean());
			// With state 0 (none) or 3 (refused) a request can be sent again.
			mWD_BTN_AjouterAmi.setProp(EWDPropriete.PROP_VISIBLE,vWD_bAutre.getBoolean() && (vWD_gnEtatRelation.opEgal(0,0) || vWD_gnEtatRelation.opEgal(3,0)));
			mWD_BTN_Accepter.setProp(EWDPropriete.PROP_VISIBLE,vWD_bAutre.getBoolean() && vWD_gnEtatRelation.opEgal(4,0));
			mWD_BTN_Refuser.setProp(EWDPropriete.PROP_VISIBLE,vWD_bAutre.getBoolean() && vWD_gnEtatRelation.opEgal(4,0));
			// Ajouter en ami, Accepter and LIB_Relation share one position. Their states, 0/3, 4
			// and 1/2, never overlap, so at most one of them shows there.
			mWD_LIB_Relation.setProp(EWDPropriete.PROP_VISIBLE,vWD_bAutre.getBoolean() && (vWD_gnEtatRelation.opEgal(1,0) || vWD_gnEtatRelation.opEgal(2,0)));
			// The label is visible only in states 1 and 2, so the else text shows only in state 1.
			if(vWD_gnEtatRelation.opEgal(2,0)) {
				mWD_LIB_Relation.setValeur(WDChaineMultilangue.getString("Vous êtes amis","You are friends"));
			}else{
				mWD_LIB_Relation.setValeur(WDChaineMultilangue.getString("Demande envoyée","Request sent"));
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Accepts (true) or refuses (false) the request of the given user.
	 */
	public void fWD_reponseDemande(WDObjet vWD_nIDAmi, WDObjet vWD_bAccepte)
	{
		initExecProcLocale("RéponseDemande");
		try {
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
			// Sends the logged-in user, the requester and the answer. CB_UtilisateurAmiAjoute
			// receives the result and turns the hourglass off.
			GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(new WDChaineA("FEN_Profil.CB_UtilisateurAmiAjoute"),GWDCPCOL_WS_Utilisateur.fWD_uSERID(),vWD_nIDAmi,vWD_bAccepte);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows plane 1 (trips) or 2 (records), with its tab pressed.
	 */
	public void fWD_affichePlan(WDObjet vWD_nPlan)
	{
		initExecProcLocale("AffichePlan");
		try {
			// Sets the plane of the project's FEN_Profil. The tabs are pressed from the same
			// value, so the pressed tab matches the plane shown.
			GWDPWM_Sports.getInstance().mWD_FEN_Profil.setProp(EWDPropriete.PROP_PLAN,vWD_nPlan);
			mWD_BTN_Activites.setProp(EWDPropriete.PROP_ENFONCE,vWD_nPlan.opEgal(1,0));
			mWD_BTN_Records.setProp(EWDPropriete.PROP_ENFONCE,vWD_nPlan.opEgal(2,0));
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Added to the window through ajouterActionBar rather than ajouter.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setParamBoutonGauche(true,1,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setStyleActionBar(16777215,16532588,true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(-16777215,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Avatar extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000000000L);
			super.setNom("IMG_Avatar");
			super.setType(30001);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(64,64);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			// Default avatar, shown until CB_ChargeProfil or CB_RécupèreAvatar sets the user's
			// image.
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Nom extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000131072L);
			super.setNom("LIB_Nom");
			super.setType(3);
			super.setPositionInitiale(80,8);
			super.setTailleInitiale(232,28);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-12,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Totaux extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000262144L);
			super.setNom("LIB_Totaux");
			super.setType(3);
			super.setPositionInitiale(80,36);
			super.setTailleInitiale(232,36);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-8,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Amis extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000393216L);
			super.setNom("BTN_Amis");
			super.setType(4);
			super.setPositionInitiale(8,80);
			super.setTailleInitiale(148,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setLibelle(WDChaineMultilangue.getString("Amis","Friends"));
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
			// Opens FEN_Profil_Amis as a child window for the user shown, not for the logged-in
			// user.
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Profil_Amis,new WDObjet[] {vWD_gnIDUtilisateur});
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_AjouterAmi extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000524288L);
			super.setNom("BTN_AjouterAmi");
			super.setType(4);
			super.setPositionInitiale(164,80);
			super.setTailleInitiale(148,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			// Hidden at first; RafraichitRelation sets its visibility from gnEtatRelation.
			super.setVisibleInitial(false);
			super.setAltitude(5);
			super.setLibelle(WDChaineMultilangue.getString("Ajouter en ami","Add as friend"));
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
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
			// Sends a friend request from the logged-in user to the user shown. The answer comes
			// to CB_UtilisateurAmiAjoute, which turns the hourglass off.
			GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiAjoute(new WDChaineA("FEN_Profil.CB_UtilisateurAmiAjoute"),GWDCPCOL_WS_Utilisateur.fWD_uSERID(),vWD_gnIDUtilisateur,new WDBooleen(true));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Accepter extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000655360L);
			super.setNom("BTN_Accepter");
			super.setType(4);
			super.setPositionInitiale(164,80);
			super.setTailleInitiale(72,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(false);
			super.setAltitude(6);
			super.setLibelle(WDChaineMultilangue.getString("Accepter","Accept"));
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
			// Accepts the request the shown user sent, visible only in state 4.
			fWD_reponseDemande(vWD_gnIDUtilisateur,new WDBooleen(true));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Refuser extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000786432L);
			super.setNom("BTN_Refuser");
			super.setType(4);
			super.setPositionInitiale(240,80);
			super.setTailleInitiale(72,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(false);
			super.setAltitude(7);
			super.setLibelle(WDChaineMultilangue.getString("Refuser","Refuse"));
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
			// Refuses the shown user's request. CB_UtilisateurAmiAjoute then puts the state from
			// the answer into gnEtatRelation.
			fWD_reponseDemande(vWD_gnIDUtilisateur,new WDBooleen(false));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDLIB_Relation extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000000917504L);
			super.setNom("LIB_Relation");
			super.setType(3);
			// Same spot as Ajouter en ami and Accepter; RafraichitRelation keeps their states
			// apart.
			super.setPositionInitiale(164,80);
			super.setTailleInitiale(148,36);
			super.setVisibleInitial(false);
			super.setAltitude(8);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Lato",-8,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Activites extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000001048576L);
			super.setNom("BTN_Activites");
			super.setType(4);
			super.setPositionInitiale(8,124);
			super.setTailleInitiale(148,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setLibelle(WDChaineMultilangue.getString("Activités","Activities"));
			super.setTypeBouton(0);
			// An on/off button whose pressed state marks the plane shown. AffichePlan and
			// RafraichitTout set it.
			super.setBoutonOnOff(true);
			super.setStyleLibelleRepos(8421504,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,16777215,16777215,2.0,2.0,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,8421504,8421504,8421504,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Plane 1: requests and trips.
			fWD_affichePlan(new WDEntier4(1));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Records extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000001179648L);
			super.setNom("BTN_Records");
			super.setType(4);
			super.setPositionInitiale(164,124);
			super.setTailleInitiale(148,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setLibelle(WDChaineMultilangue.getString("Records","Records"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(true);
			super.setStyleLibelleRepos(8421504,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,16777215,16777215,2.0,2.0,0,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,8421504,8421504,8421504,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Plane 2: records and the friends' records button.
			fWD_affichePlan(new WDEntier4(2));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDZR_Demandes extends WDZoneRepetee
	{
		public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDLIB_NomDemande mWD_LIB_NomDemande = new GWDLIB_NomDemande();
		public GWDBTN_AccepterDemande mWD_BTN_AccepterDemande = new GWDBTN_AccepterDemande();
		public GWDBTN_RefuserDemande mWD_BTN_RefuserDemande = new GWDBTN_RefuserDemande();

		/**
		 * Has no associated control: it holds each row's user ID for the row buttons to read.
		 */
		class GWDATT_IDUtilisateur extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDUtilisateur");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Demandes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Nom extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Nom");
				super.setChampAssocie(mWD_LIB_NomDemande);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Demandes.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDLIB_NomDemande extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000001310720L);
				super.setNom("LIB_NomDemande");
				super.setType(3);
				super.setPositionInitiale(8,0);
				super.setTailleInitiale(144,40);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,0),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		class GWDBTN_AccepterDemande extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000001441792L);
				super.setNom("BTN_AccepterDemande");
				super.setType(4);
				super.setPositionInitiale(156,4);
				super.setTailleInitiale(76,32);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setLibelle(WDChaineMultilangue.getString("Accepter","Accept"));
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
				// Reads ATT_IDUtilisateur of the list's current row, found by indexing the list
				// with itself, so the answer goes to the requester on that row.
				fWD_reponseDemande(mWD_ZR_Demandes.get(mWD_ZR_Demandes).get("ATT_IDUtilisateur"),new WDBooleen(true));
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		class GWDBTN_RefuserDemande extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000001572864L);
				super.setNom("BTN_RefuserDemande");
				super.setType(4);
				super.setPositionInitiale(236,4);
				super.setTailleInitiale(76,32);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setLibelle(WDChaineMultilangue.getString("Refuser","Refuse"));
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
				// Same row lookup as Accepter, with false to refuse.
				fWD_reponseDemande(mWD_ZR_Demandes.get(mWD_ZR_Demandes).get("ATT_IDUtilisateur"),new WDBooleen(false));
			}
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_IDUtilisateur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDUtilisateur);
			mWD_ATT_Nom.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Nom);
			mWD_LIB_NomDemande.initialiserObjet();
			super.ajouterChamp("LIB_NomDemande",mWD_LIB_NomDemande);
			mWD_BTN_AccepterDemande.initialiserObjet();
			super.ajouterChamp("BTN_AccepterDemande",mWD_BTN_AccepterDemande);
			mWD_BTN_RefuserDemande.initialiserObjet();
			super.ajouterChamp("BTN_RefuserDemande",mWD_BTN_RefuserDemande);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,320,40);
			super.setQuid(3069440000001703936L);
			super.setNom("ZR_Demandes");
			super.setType(30);
			super.setPositionInitiale(0,168);
			super.setTailleInitiale(320,88);
			// Plane 1, at the same position ZR_Records takes on plane 2.
			super.setPlan(1);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setModeSelection(99);
			super.setParamAffichage(0,0,1,320,40);
			super.setCouleurCellule(-1,-1,16777215,16119285,-1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}

	class GWDZR_Trajets extends WDZoneRepetee
	{
		public GWDATT_IDTrajet mWD_ATT_IDTrajet = new GWDATT_IDTrajet();
		public GWDATT_Sport mWD_ATT_Sport = new GWDATT_Sport();
		public GWDATT_Titre mWD_ATT_Titre = new GWDATT_Titre();
		public GWDATT_Donnees mWD_ATT_Donnees = new GWDATT_Donnees();
		public GWDIMG_SportTrajet mWD_IMG_SportTrajet = new GWDIMG_SportTrajet();
		public GWDLIB_TitreTrajet mWD_LIB_TitreTrajet = new GWDLIB_TitreTrajet();
		public GWDLIB_DonneesTrajet mWD_LIB_DonneesTrajet = new GWDLIB_DonneesTrajet();

		class GWDATT_IDTrajet extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDTrajet");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Each attribute activates the list's listening, which here is a selection
				// listener.
				GWDZR_Trajets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Sport extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Sport");
				super.setChampAssocie(mWD_IMG_SportTrajet);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Trajets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Titre extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Titre");
				super.setChampAssocie(mWD_LIB_TitreTrajet);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Trajets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_Donnees extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Donnees");
				super.setChampAssocie(mWD_LIB_DonneesTrajet);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Trajets.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDIMG_SportTrajet extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000001835008L);
				super.setNom("IMG_SportTrajet");
				super.setType(8);
				super.setPositionInitiale(8,12);
				super.setTailleInitiale(24,24);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setParamImage(2097158,0,true,100);
				super.setChargementEnTacheDeFond(false);
				super.terminerInitialisation();
			}
		}

		class GWDLIB_TitreTrajet extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000001966080L);
				super.setNom("LIB_TitreTrajet");
				super.setType(3);
				super.setPositionInitiale(40,2);
				super.setTailleInitiale(272,22);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,1),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		class GWDLIB_DonneesTrajet extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000002097152L);
				super.setNom("LIB_DonneesTrajet");
				super.setType(3);
				super.setPositionInitiale(40,24);
				super.setTailleInitiale(272,22);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(5701877,-1,creerPolice_GEN("Lato",-8,0),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_IDTrajet.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDTrajet);
			mWD_ATT_Sport.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Sport);
			mWD_ATT_Titre.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Titre);
			mWD_ATT_Donnees.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Donnees);
			mWD_IMG_SportTrajet.initialiserObjet();
			super.ajouterChamp("IMG_SportTrajet",mWD_IMG_SportTrajet);
			mWD_LIB_TitreTrajet.initialiserObjet();
			super.ajouterChamp("LIB_TitreTrajet",mWD_LIB_TitreTrajet);
			mWD_LIB_DonneesTrajet.initialiserObjet();
			super.ajouterChamp("LIB_DonneesTrajet",mWD_LIB_DonneesTrajet);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,320,48);
			super.setQuid(3069440000002228224L);
			super.setNom("ZR_Trajets");
			super.setType(30);
			super.setPositionInitiale(0,260);
			super.setTailleInitiale(320,148);
			super.setPlan(1);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setModeSelection(99);
			super.setParamAffichage(0,0,1,320,48);
			super.setCouleurCellule(-1,-1,16777215,16119285,-1);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// Opens FEN_Trajet. The second parameter is the selected row's ATT_IDTrajet; the
			// third, whether the profile is the user's own, is EstMonProfil at click time.
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Trajet,new WDObjet[] {new WDEntier4(0),mWD_ATT_IDTrajet,fWD_estMonProfil()});
		}
		@Override
		public void activerEcoute()
		{
			// Selection listener, so selectionLigne runs when a trip row is chosen.
			super.activerEcouteurSelection();
		}
	}

	class GWDZR_Records extends WDZoneRepetee
	{
		/**
		 * Filled by CB_RecordsListe: the picto, then the value text.
		 */
		public GWDATT_Picto mWD_ATT_Picto = new GWDATT_Picto();
		public GWDATT_Valeur mWD_ATT_Valeur = new GWDATT_Valeur();
		public GWDIMG_Record mWD_IMG_Record = new GWDIMG_Record();
		public GWDLIB_ValeurRecord mWD_LIB_ValeurRecord = new GWDLIB_ValeurRecord();

		class GWDATT_Picto extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Picto");
				super.setChampAssocie(mWD_IMG_Record);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Records.this.activerEcoute();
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
				super.setChampAssocie(mWD_LIB_ValeurRecord);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Records.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDIMG_Record extends WDChampImage
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000002359296L);
				super.setNom("IMG_Record");
				super.setType(8);
				super.setPositionInitiale(8,4);
				super.setTailleInitiale(32,32);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setParamImage(2097158,0,true,100);
				super.setChargementEnTacheDeFond(false);
				super.terminerInitialisation();
			}
		}

		class GWDLIB_ValeurRecord extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
				super.setQuid(3069440000002490368L);
				super.setNom("LIB_ValeurRecord");
				super.setType(3);
				super.setPositionInitiale(48,0);
				super.setTailleInitiale(264,40);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(5701877,-1,creerPolice_GEN("Lato",-10,1),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_Picto.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Picto);
			mWD_ATT_Valeur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Valeur);
			mWD_IMG_Record.initialiserObjet();
			super.ajouterChamp("IMG_Record",mWD_IMG_Record);
			mWD_LIB_ValeurRecord.initialiserObjet();
			super.ajouterChamp("LIB_ValeurRecord",mWD_LIB_ValeurRecord);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,320,40);
			super.setQuid(3069440000002621440L);
			super.setNom("ZR_Records");
			super.setType(30);
			super.setPositionInitiale(0,168);
			super.setTailleInitiale(320,192);
			// Plane 2, at the same position as ZR_Demandes on plane 1.
			super.setPlan(2);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setModeSelection(99);
			super.setParamAffichage(0,0,1,320,40);
			super.setCouleurCellule(-1,-1,16777215,16119285,-1);
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Champions extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Profil.this.getWDFenetreThis());
			super.setQuid(3069440000002752512L);
			super.setNom("BTN_Champions");
			super.setType(4);
			super.setPositionInitiale(8,364);
			super.setTailleInitiale(304,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			// Plane 2 only, below the records list.
			super.setPlan(2);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setLibelle(WDChaineMultilangue.getString("Records de vos amis","Your friends' records"));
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
			// Opens FEN_Champions with no parameter, whatever profile is shown.
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Champions);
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
		// Only creates the controls. initialiserObjet configures them through these fields, so
		// this must run first.
		mWD_IMG_Avatar = new GWDIMG_Avatar();
		mWD_LIB_Nom = new GWDLIB_Nom();
		mWD_LIB_Totaux = new GWDLIB_Totaux();
		mWD_BTN_Amis = new GWDBTN_Amis();
		mWD_BTN_AjouterAmi = new GWDBTN_AjouterAmi();
		mWD_BTN_Accepter = new GWDBTN_Accepter();
		mWD_BTN_Refuser = new GWDBTN_Refuser();
		mWD_LIB_Relation = new GWDLIB_Relation();
		mWD_BTN_Activites = new GWDBTN_Activites();
		mWD_BTN_Records = new GWDBTN_Records();
		mWD_ZR_Demandes = new GWDZR_Demandes();
		mWD_ZR_Trajets = new GWDZR_Trajets();
		mWD_ZR_Records = new GWDZR_Records();
		mWD_BTN_Champions = new GWDBTN_Champions();
		// Created with the others, but initialiserObjet adds it last, through ajouterActionBar.
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3069440000002883584L);
		super.setNom("FEN_Profil");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,408);
		super.setTitre(WDChaineMultilangue.getString("Profil","Profile"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setCouleurBarreSysteme(16777215);
		mWD_IMG_Avatar.initialiserObjet();
		super.ajouter("IMG_Avatar",mWD_IMG_Avatar);
		mWD_LIB_Nom.initialiserObjet();
		super.ajouter("LIB_Nom",mWD_LIB_Nom);
		mWD_LIB_Totaux.initialiserObjet();
		super.ajouter("LIB_Totaux",mWD_LIB_Totaux);
		mWD_BTN_Amis.initialiserObjet();
		super.ajouter("BTN_Amis",mWD_BTN_Amis);
		mWD_BTN_AjouterAmi.initialiserObjet();
		super.ajouter("BTN_AjouterAmi",mWD_BTN_AjouterAmi);
		mWD_BTN_Accepter.initialiserObjet();
		super.ajouter("BTN_Accepter",mWD_BTN_Accepter);
		mWD_BTN_Refuser.initialiserObjet();
		super.ajouter("BTN_Refuser",mWD_BTN_Refuser);
		mWD_LIB_Relation.initialiserObjet();
		super.ajouter("LIB_Relation",mWD_LIB_Relation);
		mWD_BTN_Activites.initialiserObjet();
		super.ajouter("BTN_Activites",mWD_BTN_Activites);
		mWD_BTN_Records.initialiserObjet();
		super.ajouter("BTN_Records",mWD_BTN_Records);
		mWD_ZR_Demandes.initialiserObjet();
		super.ajouter("ZR_Demandes",mWD_ZR_Demandes);
		mWD_ZR_Trajets.initialiserObjet();
		super.ajouter("ZR_Trajets",mWD_ZR_Trajets);
		mWD_ZR_Records.initialiserObjet();
		super.ajouter("ZR_Records",mWD_ZR_Records);
		mWD_BTN_Champions.initialiserObjet();
		super.ajouter("BTN_Champions",mWD_BTN_Champions);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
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
			// The activity shows the FEN_Profil instance held by the project, the one AffichePlan
			// and RafraichitTout read the plane from.
			return GWDPWM_Sports.getInstance().mWD_FEN_Profil;
		}
	}
}
