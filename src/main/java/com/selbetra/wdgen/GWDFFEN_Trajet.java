/*
 * A window that shows one trip and keeps its state in the five vWD_ globals that declarerGlobale
 * sets from the caller's parameters. init hides the owner-only controls and calls
 * fWD_afficheTrajet, which either reads the local "trajet" record into gstTrajet or starts a
 * server fetch whose result arrives in fWD_cB_TrajetRecupere; both paths end in
 * fWD_afficheDonnees, which fills the fields. Slow work (server fetch, static map thread, GPX
 * export) reports back through procedures named as "FEN_Trajet.CB_..." strings, which lead to the
 * fWD_cB_ methods. Renaming and child windows that report "modifmedias" set gbModification, which
 * fermetureFenetre turns into the "maj" return value.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * One trip: the owner's from the local files, another user's from the server. It shows the
 * figures, the static map and the cover photo, and opens the photos (FEN_Medias) and the share
 * picture (FEN_Partage). The owner can also rename the trip and export it as GPX. The window
 * returns "maj" when the trip changed, so that its opener reloads.
 */
public class GWDFFEN_Trajet extends WDFenetre
{
	/**
	 * Control fields are instantiated in creerChamps and set up and attached in initialiserObjet,
	 * so they stay null until creerChamps has run.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDIMG_Sport mWD_IMG_Sport;
	public GWDLIB_Libelle mWD_LIB_Libelle;
	public GWDLIB_Date mWD_LIB_Date;
	public GWDSAI_Libelle mWD_SAI_Libelle;
	public GWDBTN_Renommer mWD_BTN_Renommer;
	public GWDLIB_Distance mWD_LIB_Distance;
	public GWDLIB_Duree mWD_LIB_Duree;
	public GWDLIB_Vitesse mWD_LIB_Vitesse;
	public GWDLIB_Calories mWD_LIB_Calories;
	public GWDIMG_Carte mWD_IMG_Carte;
	public GWDIMG_Couverture mWD_IMG_Couverture;
	public GWDBTN_Photos mWD_BTN_Photos;
	public GWDBTN_Partager mWD_BTN_Partager;
	public GWDBTN_Export mWD_BTN_Export;
	/**
	 * Local trip id; fWD_afficheTrajet overwrites it from the found record, and a value of 0 or
	 * less skips the local lookup by id and the cover photo.
	 */
	public WDObjet vWD_gnIDTrajet = WDVarNonAllouee.ref;
	/**
	 * Server trip id; a value above 0 enables the server fetch, the static map and the server
	 * rename, and it too is refreshed from the local record when one is found.
	 */
	public WDObjet vWD_gnIDTrajetWS = WDVarNonAllouee.ref;
	/**
	 * Chooses local file or server as the source in fWD_afficheTrajet and drives the visibility of
	 * the owner-only controls in init.
	 */
	public WDObjet vWD_gbProprietaire = WDVarNonAllouee.ref;
	/**
	 * The GWDCSTDataTrajet record on display, filled either from the local file or from the server
	 * callback, and read by every display method.
	 */
	public WDObjet vWD_gstTrajet = WDVarNonAllouee.ref;
	/**
	 * Turns true after a rename or a child's "modifmedias" answer and never goes back to false
	 * while the window is open.
	 */
	public WDObjet vWD_gbModification = WDVarNonAllouee.ref;

	/**
	 * Parameters: the local trip id (0 when unknown), the server trip id (0 when not sent yet)
	 * and whether the trip is the user's own.
	 */
	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,1,3);
		// A null array counts as zero parameters, so every default below applies.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gnIDTrajet = vParametres[0];
		// gnIDTrajet has no default: when it is not passed it keeps WDVarNonAllouee.ref.
		super.ajouterVariableGlobale("gnIDTrajet",vWD_gnIDTrajet);
		// Omitting the second parameter gives 0, which every method reads as "not on the server
		// yet".
		if( nNbParametresRecus > 1 )
			vWD_gnIDTrajetWS = vParametres[1];
		else
			vWD_gnIDTrajetWS = new WDEntier8(0);
		super.ajouterVariableGlobale("gnIDTrajetWS",vWD_gnIDTrajetWS);
		// Omitting the third parameter gives true, so a caller passing only ids opens the trip as
		// its owner.
		if( nNbParametresRecus > 2 )
			vWD_gbProprietaire = vParametres[2];
		else
			vWD_gbProprietaire = new WDBooleen(true);
		super.ajouterVariableGlobale("gbPropriétaire",vWD_gbProprietaire);
		// Each parameter goes through traiterParametre with its position (1 to 3) after its first
		// registration by name.
		vWD_gnIDTrajet = WDParametre.traiterParametre(vWD_gnIDTrajet, 1, true, 8);
		vWD_gnIDTrajetWS = WDParametre.traiterParametre(vWD_gnIDTrajetWS, 2, true, 9);
		vWD_gbProprietaire = WDParametre.traiterParametre(vWD_gbProprietaire, 3, false, 1);
		GWDCPCOL_UI.fWD_uIInitFenetre(new WDBooleen(true));
		// Starts as an empty record; if the owner's record is not found and there is no server id,
		// fWD_afficheDonnees never runs and the fields keep their initial values.
		vWD_gstTrajet = new GWDCSTDataTrajet();
		super.ajouterVariableGlobale("gstTrajet",vWD_gstTrajet);
		// Starts false so that a window closed without changes sets no return value.
		vWD_gbModification = new WDBooleen(false);
		super.ajouterVariableGlobale("gbModification",vWD_gbModification);
	}

	/**
	 * Runs after declarerGlobale, so the owner flag and both ids are already set when the
	 * visibility and the first read use them.
	 */
	public void init()
	{
		super.init();
		// Renaming and the GPX export are the owner's.
		mWD_SAI_Libelle.setProp(EWDPropriete.PROP_VISIBLE,vWD_gbProprietaire);
		mWD_BTN_Renommer.setProp(EWDPropriete.PROP_VISIBLE,vWD_gbProprietaire);
		mWD_BTN_Export.setProp(EWDPropriete.PROP_VISIBLE,vWD_gbProprietaire);
		// Called last, once the owner controls are shown or hidden; for another user's trip this
		// only starts the server fetch and the fields are filled later by fWD_cB_TrajetRecupere.
		fWD_afficheTrajet();
	}

	/**
	 * Runs when this window closes; the return value is what the opener reads to decide whether to
	 * reload.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		// Only a changed trip sets "maj"; otherwise this method sets no return value.
		if(vWD_gbModification.getBoolean()) {
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,"maj");
			}
	}

	/**
	 * Runs when a child window opened from the Photos or Share button closes.
	 */
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		// FEN_Medias and FEN_Partage hand back "modifmedias" when the trip's photos changed: the
		// cover is read again and the opener will reload.
		if((WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE)).opEgal("modifmedias",0)) {
			vWD_gbModification.setValeur(true);
			// Goes through the full read again: the owner's local record for a fresh cover, or a
			// new server fetch for another user's trip.
			fWD_afficheTrajet();
			}
	}

	/**
	 * Reads the trip. The owner's comes from the local file, found by its server id when it has
	 * one, else by its local id; any other trip is fetched from the server (WS_TrajetRécupère).
	 */
	public void fWD_afficheTrajet()
	{
		// Every procedure opens with initExecProcLocale and closes it in finally, so the pair
		// stays matched even on the early return below or on an exception.
		initExecProcLocale("AfficheTrajet");
		try {
			if(vWD_gbProprietaire.getBoolean()) {
				// The server id is tried first because after a sync the record is known by it.
				if(vWD_gnIDTrajetWS.opSup(0)) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"),WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"),vWD_gnIDTrajetWS);
					}
				// Falls back to the local id when there is no server id or the server-id search
				// missed; for example, WS id 0 and local id 12 searches idtrajet 12.
				if((vWD_gnIDTrajetWS.opEgal(0,0) || !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean()) && vWD_gnIDTrajet.opSup(0)) {
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"),WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"),vWD_gnIDTrajet);
					}
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean()) {
					// Both ids are refreshed from the record, so a trip opened by local id picks
					// up a server id it received since, which then enables the map and the server
					// rename.
					vWD_gnIDTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));
					vWD_gnIDTrajetWS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"));
					// The structure is cleared before the copy so no member keeps a value from an
					// earlier display.
					WDAPIVM.variableRAZ(vWD_gstTrajet);
					WDAPIHF.fichierVersMemoire(vWD_gstTrajet,WDAPIHF.getFichierSansCasseNiAccent("trajet"));
					fWD_afficheDonnees();
					// Returning here skips the server fetch below, since the local record is
					// enough.
					return;
					}
				}
			// Reached for another user's trip or when the owner's record was not found; without a
			// server id nothing is loaded and nothing is shown.
			if(vWD_gnIDTrajetWS.opSup(0)) {
				// The busy cursor stays on until fWD_cB_TrajetRecupere turns it off.
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				// The result comes back through the procedure named in this string,
				// fWD_cB_TrajetRecupere below.
				GWDCPCOL_WS_Data.fWD_wS_TrajetRecupere(new WDChaineA("FEN_Trajet.CB_TrajetRecupere"),vWD_gnIDTrajetWS);
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_cB_TrajetRecupere(WDObjet vWD_stTrajet)
	{
		initExecProcLocale("CB_TrajetRécupère");
		try {
			// The fetched trip arrives as a GWDCSTDataTrajet, converted here like any parameter.
			vWD_stTrajet = WDParametre.traiterParametreClasse(vWD_stTrajet, 1, false, GWDCSTDataTrajet.class, 36);
			// Ends the busy cursor started by fWD_afficheTrajet before the fetch.
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			// Only gstTrajet is replaced; gnIDTrajet is left as it was, so the cover photo still
			// depends on the caller's local id.
			vWD_gstTrajet.setValeur(vWD_stTrajet);
			fWD_afficheDonnees();
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Shows gstTrajet: name, date, figures in the user's units, the static map (size 3) and, for
	 * the owner, the cover photo.
	 */
	public void fWD_afficheDonnees()
	{
		initExecProcLocale("AfficheDonnées");
		try {
			// The sport picture is derived from the record's sport with the size argument 1.
			mWD_IMG_Sport.setValeur(GWDCPCOL_UI.fWD_donnePictoSport(vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_Sport,new WDEntier4(1)));
			mWD_LIB_Libelle.setValeur(GWDCPCOL_UI.fWD_donneLibelleTrajet(vWD_gstTrajet));
			mWD_SAI_Libelle.setValeur(vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_LibelleTrajet);
			mWD_LIB_Date.setValeur(GWDCPCOL_Formatage.fWD_formateDateRelative(vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut));
			// The distance is converted to the user's units, formatted, then followed by a space
			// and the unit symbol.
			mWD_LIB_Distance.setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_Distance)).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()));
			mWD_LIB_Duree.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_Duree));
			// The average speed goes through the same distance conversion before formatting, then
			// gets the speed symbol.
			mWD_LIB_Vitesse.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne)).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
			// chaineConstruit fills %1 with the calories; the text is the same in both languages.
			mWD_LIB_Calories.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%1 kcal","%1 kcal")),vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_CaloriesPerdues));
			// The map exists only for trips on the server, since both the cache and the fetch are
			// keyed by the server id.
			if(vWD_gnIDTrajetWS.opSup(0)) {
				mWD_IMG_Carte.setValeur(GWDCPCOL_CartesStatiques.fWD_carteStatiqueCache(vWD_gnIDTrajetWS,new WDEntier4(3)));
				// An empty path from the cache means no map is stored yet, so a background fetch
				// is started.
				if(mWD_IMG_Carte.opEgal("",0)) {
					// The thread name is made unique with donneIdentifiant so repeated displays do
					// not collide; the thread gets the callback name, the server id and size 3,
					// and the window goes on without waiting.
					WDAPIThread.threadExecute(((WDObjet) (new WDChaineA("RécupèreCarteStatique"))).opPlus(WDAPIDivers.donneIdentifiant()).getString(),0,new WDChaineA("COL_CartesStatiques.RécupèreCarteStatique"),new WDObjet[] {new WDChaineA("FEN_Trajet.CB_RecupereCarteStatique"),vWD_gnIDTrajetWS,new WDEntier4(3)});
					}
				}
			// The cover comes from local media, so it is shown only for the owner with a local id.
			if(vWD_gbProprietaire.getBoolean() && vWD_gnIDTrajet.opSup(0)) {
				mWD_IMG_Couverture.setValeur(GWDCPCOL_Medias.fWD_mediaLocalDonneCouvertureTrajet(vWD_gnIDTrajet));
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_cB_RecupereCarteStatique(WDObjet vWD_sChemin, WDObjet vWD_nIDTrajetWS)
	{
		initExecProcLocale("CB_RécupèreCarteStatique");
		try {
			vWD_sChemin = WDParametre.traiterParametre(vWD_sChemin, 1, false, 19);
			vWD_nIDTrajetWS = WDParametre.traiterParametre(vWD_nIDTrajetWS, 2, false, 9);
			// An empty path means the fetch produced nothing; the id check drops a map for a trip
			// no longer on display, e.g. a thread started for id 40 after gnIDTrajetWS has
			// changed.
			if(vWD_sChemin.opDiff("") && vWD_nIDTrajetWS.opEgal(vWD_gnIDTrajetWS,0)) {
				mWD_IMG_Carte.setValeur(vWD_sChemin);
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Called back (FEN_Trajet.CB_MediaTrajetSynchroniseTrajet) when the trip and its photos have
	 * reached the server: the trip is read again, with its server id.
	 */
	public void fWD_cB_MediaTrajetSynchroniseTrajet(WDObjet vWD_nIDTrajetWS)
	{
		initExecProcLocale("CB_MediaTrajetSynchroniseTrajet");
		try {
			// The received id is only converted; the reread finds the new server id through the
			// local record, since gnIDTrajetWS is still 0 and the search falls back to gnIDTrajet.
			vWD_nIDTrajetWS = WDParametre.traiterParametre(vWD_nIDTrajetWS, 1, false, 9);
			fWD_afficheTrajet();
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Renames the owner's trip: in the local file, then on the server when the trip is there.
	 */
	public void fWD_renomme()
	{
		initExecProcLocale("Renomme");
		try {
			// gstTrajet is updated first so the title rebuilt below shows the new name.
			vWD_gstTrajet.checkType(GWDCSTDataTrajet.class).mWD_LibelleTrajet.setValeur(mWD_SAI_Libelle);
			// With no local id there is no record to update and only the server copy, if any, is
			// renamed.
			if(vWD_gnIDTrajet.opSup(0)) {
				// The record is sought again by local id rather than relying on the file's current
				// position.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"),WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"),vWD_gnIDTrajet);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean()) {
					// The entry is not checked, so an empty name is written as it stands.
					WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("libelletrajet").setValeur(mWD_SAI_Libelle);
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
					}
				}
			// A trip not yet on the server keeps the new name only locally.
			if(vWD_gnIDTrajetWS.opSup(0)) {
				GWDCPCOL_WS_Data.fWD_wS_TrajetModifieLibelle(vWD_gnIDTrajetWS,mWD_SAI_Libelle);
				}
			// Set regardless of how the writes went, so the opener reloads on close.
			vWD_gbModification.setValeur(true);
			mWD_LIB_Libelle.setValeur(GWDCPCOL_UI.fWD_donneLibelleTrajet(vWD_gstTrajet));
			WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Activité renommée","Activity renamed"));
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_cB_ExporteGPX(WDObjet vWD_bReussi, WDObjet vWD_sChemin)
	{
		initExecProcLocale("CB_ExporteGPX");
		try {
			// Called back by the export that BTN_Export starts, with a success flag and the
			// written file's path.
			vWD_bReussi = WDParametre.traiterParametre(vWD_bReussi, 1, false, 1);
			vWD_sChemin = WDParametre.traiterParametre(vWD_sChemin, 2, false, 19);
			// Ends the busy cursor turned on by the Export button.
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			if(vWD_bReussi.getBoolean()) {
				// On success the toast shows the path the export returned.
				WDAPIToast.toastAffiche(new WDChaineA(WDChaineMultilangue.getString("Activité exportée : ","Activity exported: ")).opPlus(vWD_sChemin).getString());
			}else{
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("L'export de l'activité a échoué.","The activity export failed."));
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * The action bar is attached last in initialiserObjet through ajouterActionBar, not through
	 * ajouter like the other controls.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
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

	/**
	 * Each control class below follows one pattern: bind to the window, set name, position, size
	 * and style, then call terminerInitialisation last.
	 */
	class GWDIMG_Sport extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000000000L);
			super.setNom("IMG_Sport");
			super.setType(8);
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(32,32);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Libelle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000131072L);
			super.setNom("LIB_Libelle");
			super.setType(3);
			super.setPositionInitiale(48,4);
			super.setTailleInitiale(264,24);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-10,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Date extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000262144L);
			super.setNom("LIB_Date");
			super.setType(3);
			super.setPositionInitiale(48,28);
			super.setTailleInitiale(264,20);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-7,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * Filled from gstTrajet by fWD_afficheDonnees and read by fWD_renomme as the new name.
	 */
	class GWDSAI_Libelle extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000393216L);
			super.setNom("SAI_Libelle");
			super.setType(20001);
			super.setPositionInitiale(8,52);
			super.setTailleInitiale(216,36);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setIndication(WDChaineMultilangue.getString("Nom de l'activité","Activity name"));
			super.setStyleSaisie(2171169,creerPolice_GEN("Lato",-9,0));
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Renommer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000524288L);
			super.setNom("BTN_Renommer");
			super.setType(4);
			super.setPositionInitiale(228,52);
			super.setTailleInitiale(84,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("Renommer","Rename"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,5701877,5701877,5701877,2.0,2.0,0,1));
			// Registers the click listener before terminerInitialisation, which is what lets
			// clicSurBoutonGauche run; each button here does the same.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Renaming acts on whatever the entry holds at click time.
			fWD_renomme();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDLIB_Distance extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000655360L);
			super.setNom("LIB_Distance");
			super.setType(3);
			super.setPositionInitiale(8,96);
			super.setTailleInitiale(148,44);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(8, 500, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Bebas Neue",-20,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * Sits beside LIB_Distance: 8 + 148 leaves an 8-pixel gap to x 164, and 164 + 148 = 312 keeps
	 * an 8-pixel margin in the 320-wide window.
	 */
	class GWDLIB_Duree extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000786432L);
			super.setNom("LIB_Duree");
			super.setType(3);
			super.setPositionInitiale(164,96);
			super.setTailleInitiale(148,44);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(12, 500, 1000, 500, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Bebas Neue",-20,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Vitesse extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000000917504L);
			super.setNom("LIB_Vitesse");
			super.setType(3);
			super.setPositionInitiale(8,144);
			super.setTailleInitiale(148,44);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(8, 500, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Bebas Neue",-20,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Calories extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000001048576L);
			super.setNom("LIB_Calories");
			super.setType(3);
			super.setPositionInitiale(164,144);
			super.setTailleInitiale(148,44);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(12, 500, 1000, 500, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Bebas Neue",-20,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * The map and the cover share one row: map 0 to 204, cover from 208 with width 112, reaching
	 * the full 320 width.
	 */
	class GWDIMG_Carte extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000001179648L);
			super.setNom("IMG_Carte");
			super.setType(8);
			super.setPositionInitiale(0,196);
			super.setTailleInitiale(204,152);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(10, 640, 1000, 1000, 1000, 0);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setParamImage(2097160,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Couverture extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000001310720L);
			super.setNom("IMG_Couverture");
			super.setType(8);
			super.setPositionInitiale(208,196);
			super.setTailleInitiale(112,152);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(14, 360, 1000, 640, 1000, 0);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setParamImage(2097160,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Photos extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000001441792L);
			super.setNom("BTN_Photos");
			super.setType(4);
			super.setPositionInitiale(8,356);
			super.setTailleInitiale(148,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(9, 500, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("Photos","Photos"));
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
			// FEN_Medias gets both ids, the owner flag and false; its "modifmedias" answer is
			// handled in fermetureFenetreFille.
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Medias,new WDObjet[] {vWD_gnIDTrajet,vWD_gnIDTrajetWS,vWD_gbProprietaire,new WDBooleen(false)});
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Partager extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000001572864L);
			super.setNom("BTN_Partager");
			super.setType(4);
			super.setPositionInitiale(164,356);
			super.setTailleInitiale(148,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(13, 500, 1000, 500, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("Partager","Share"));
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
			// FEN_Partage gets only the two ids, not the owner flag.
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Partage,new WDObjet[] {vWD_gnIDTrajet,vWD_gnIDTrajetWS});
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Export extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Trajet.this.getWDFenetreThis());
			super.setQuid(3069430000001703936L);
			super.setNom("BTN_Export");
			super.setType(4);
			super.setPositionInitiale(8,404);
			super.setTailleInitiale(304,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0);
			super.setLibelle(WDChaineMultilangue.getString("Exporter en GPX","Export as GPX"));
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
			// The busy cursor set here is turned off by fWD_cB_ExporteGPX, named in the string
			// below.
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
			GWDCPCOL_ImportExportExterne.fWD_exporteGPX(vWD_gnIDTrajet,vWD_gnIDTrajetWS,new WDChaineA("FEN_Trajet.CB_ExporteGPX"));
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
		// Must run before initialiserObjet, which calls initialiserObjet on each of these fields.
		mWD_IMG_Sport = new GWDIMG_Sport();
		mWD_LIB_Libelle = new GWDLIB_Libelle();
		mWD_LIB_Date = new GWDLIB_Date();
		mWD_SAI_Libelle = new GWDSAI_Libelle();
		mWD_BTN_Renommer = new GWDBTN_Renommer();
		mWD_LIB_Distance = new GWDLIB_Distance();
		mWD_LIB_Duree = new GWDLIB_Duree();
		mWD_LIB_Vitesse = new GWDLIB_Vitesse();
		mWD_LIB_Calories = new GWDLIB_Calories();
		mWD_IMG_Carte = new GWDIMG_Carte();
		mWD_IMG_Couverture = new GWDIMG_Couverture();
		mWD_BTN_Photos = new GWDBTN_Photos();
		mWD_BTN_Partager = new GWDBTN_Partager();
		mWD_BTN_Export = new GWDBTN_Export();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3069430000001835008L);
		super.setNom("FEN_Trajet");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,456);
		super.setTitre(WDChaineMultilangue.getString("Activité","Activity"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setCouleurBarreSysteme(16777215);
		// Each control is initialised and then added under the same name it gives itself in
		// setNom.
		mWD_IMG_Sport.initialiserObjet();
		super.ajouter("IMG_Sport",mWD_IMG_Sport);
		mWD_LIB_Libelle.initialiserObjet();
		super.ajouter("LIB_Libelle",mWD_LIB_Libelle);
		mWD_LIB_Date.initialiserObjet();
		super.ajouter("LIB_Date",mWD_LIB_Date);
		mWD_SAI_Libelle.initialiserObjet();
		super.ajouter("SAI_Libelle",mWD_SAI_Libelle);
		mWD_BTN_Renommer.initialiserObjet();
		super.ajouter("BTN_Renommer",mWD_BTN_Renommer);
		mWD_LIB_Distance.initialiserObjet();
		super.ajouter("LIB_Distance",mWD_LIB_Distance);
		mWD_LIB_Duree.initialiserObjet();
		super.ajouter("LIB_Duree",mWD_LIB_Duree);
		mWD_LIB_Vitesse.initialiserObjet();
		super.ajouter("LIB_Vitesse",mWD_LIB_Vitesse);
		mWD_LIB_Calories.initialiserObjet();
		super.ajouter("LIB_Calories",mWD_LIB_Calories);
		mWD_IMG_Carte.initialiserObjet();
		super.ajouter("IMG_Carte",mWD_IMG_Carte);
		mWD_IMG_Couverture.initialiserObjet();
		super.ajouter("IMG_Couverture",mWD_IMG_Couverture);
		mWD_BTN_Photos.initialiserObjet();
		super.ajouter("BTN_Photos",mWD_BTN_Photos);
		mWD_BTN_Partager.initialiserObjet();
		super.ajouter("BTN_Partager",mWD_BTN_Partager);
		mWD_BTN_Export.initialiserObjet();
		super.ajouter("BTN_Export",mWD_BTN_Export);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// Called once every control and the action bar are attached.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// Every window of the project refers to the same project instance.
		return GWDPWM_Sports.getInstance();
	}

	static public class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity shows the project's shared FEN_Trajet instance, not a new window.
			return GWDPWM_Sports.getInstance().mWD_FEN_Trajet;
		}
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
}
