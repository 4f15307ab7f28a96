/*
 * Sets up the app's external storage folders as collection-wide globals and keeps the local
 * database current. init builds four folder paths, creates the missing ones, then moves files out
 * of the old folder through fWD_migreFichiersExternes, which reads those same globals, so the
 * paths must be filled before migration runs. fWD_initialiseBaseDeDonnees checks or updates file
 * structures and logs any failures. It then runs, in this order, the UTC conversion, the trajet
 * validation and the static-map renaming. The UTC conversion and the iOS repair pass are guarded
 * by persisted parameters, while the recalculation of unfinished trajets runs on every call.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIStorage;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

public class GWDCPCOL_Donnees extends WDCollProcAndroid
{
	/**
	 * Single instance through which every static method here opens and closes its declaration or
	 * procedure phase.
	 */
	private static final GWDCPCOL_Donnees ms_instance = new GWDCPCOL_Donnees();

	// Déclaration des variables globales
	public static WDObjet vWD_REP_APPLI_EXTERNE = WDVarNonAllouee.ref ;
	/**
	 * These paths hold the unallocated placeholder until init replaces them with strings, so
	 * reading them before init gives that placeholder.
	 */
	public static WDObjet vWD_REP_APPLI_EXTERNE_EXPORT = WDVarNonAllouee.ref ;
	public static WDObjet vWD_REP_APPLI_EXTERNE_PARTAGE = WDVarNonAllouee.ref ;
	public static WDObjet vWD_REP_APPLI_EXTERNE_OLD = WDVarNonAllouee.ref ;

	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both return the same project singleton.
		return GWDPWM_Sports.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}

	public final static GWDCPCOL_Donnees getInstance()
	{
		return ms_instance;
	}

	public static void init()
	{
		// The declaration phase opened here is closed by finDeclarationCollection in the finally,
		// even when folder creation or migration throws.
		ms_instance.initDeclarationCollection();
		try
		{
			// Initialisation des variables globales
			vWD_REP_APPLI_EXTERNE = new WDChaineA() ;
			// Each global is registered under its name right after allocation, before any value is
			// assigned to it.
			ms_instance.declarerVariableGlobale("REP_APPLI_EXTERNE",vWD_REP_APPLI_EXTERNE);
			vWD_REP_APPLI_EXTERNE_EXPORT = new WDChaineA() ;
			ms_instance.declarerVariableGlobale("REP_APPLI_EXTERNE_EXPORT",vWD_REP_APPLI_EXTERNE_EXPORT);
			vWD_REP_APPLI_EXTERNE_PARTAGE = new WDChaineA() ;
			ms_instance.declarerVariableGlobale("REP_APPLI_EXTERNE_PARTAGE",vWD_REP_APPLI_EXTERNE_PARTAGE);
			vWD_REP_APPLI_EXTERNE_OLD = new WDChaineA() ;
			ms_instance.declarerVariableGlobale("REP_APPLI_EXTERNE_OLD",vWD_REP_APPLI_EXTERNE_OLD);

			{
				// Root path is the storage card folder plus the separator plus a fixed folder
				// name, e.g. "/sdcard" + "/" + name gives "/sdcard/name".
				vWD_REP_APPLI_EXTERNE.setValeur(((WDObjet) WDAPISys.sysRepCarteStockage()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("WM Sports")) ;

				// répertoire de partage sur le stockage externe
				vWD_REP_APPLI_EXTERNE_PARTAGE.setValeur(WDAPIStorage.sysRepStockageExterne(1, 4)) ;

				// EXPORT is built from REP_APPLI_EXTERNE, so it must be set after it: a root of
				// "/sdcard/X" gives "/sdcard/X/exports".
				vWD_REP_APPLI_EXTERNE_EXPORT.setValeur(vWD_REP_APPLI_EXTERNE.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("exports")) ;

				// ancien répertoire
				vWD_REP_APPLI_EXTERNE_OLD.setValeur(((WDObjet) WDAPISys.sysRepCarteStockage()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("WMSports")) ;
				// Each folder is created only when missing; OLD is never created here, so
				// migration has work only when that older folder already exists.
				if (!WDAPIFichier.fRepertoireExiste(vWD_REP_APPLI_EXTERNE.getString()).getBoolean()) {
					WDAPIFichier.fRepCree(vWD_REP_APPLI_EXTERNE.getString());
				}
				if (!WDAPIFichier.fRepertoireExiste(vWD_REP_APPLI_EXTERNE_PARTAGE.getString()).getBoolean()) {
					WDAPIFichier.fRepCree(vWD_REP_APPLI_EXTERNE_PARTAGE.getString());
				}
				if (!WDAPIFichier.fRepertoireExiste(vWD_REP_APPLI_EXTERNE_EXPORT.getString()).getBoolean()) {
					WDAPIFichier.fRepCree(vWD_REP_APPLI_EXTERNE_EXPORT.getString());
				}

				// Migration comes last because it copies into EXPORT and PARTAGE, which the checks
				// above have just created if needed.
				fWD_migreFichiersExternes() ;
			}

		}
		finally
		{
			finDeclarationCollection();
		}
	}

	public static void term()
	{
		// Termination only opens and closes its phase; the globals are not reset.
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	public static void fWD_initialiseBaseDeDonnees() {
		ms_instance.initExecProcGlobale("InitialiseBaseDeDonnées");
		try
		{
			// Création de la variable contexte
			WDObjet vWD_contexte = WDVarNonAllouee.ref ;

			// Variable de la procédure : Log

			WDObjet vWD_Log = new WDChaineA() ;

			{
				// Fichiers dont la structure est à créer ou à mettre à jour
				WDObjet vWD_structure = new WDTableauSimple(1, new int[] { 0 }, 0, 19);
				// The array is declared empty and then filled with four file names; the loop below
				// walks them in this order.
				vWD_structure.setValeur(new WDSerie(new WDObjet[] { new WDChaineA("PositionGPS"), new WDChaineA("Trajet"), new WDChaineA("Media"), new WDChaineA("Parcours")}));

				// hVerifieStructure on all files is called with one mode before the update loop
				// and with another mode after it; the two calls bracket the loop and belong
				// together.
				WDAPIHF.hVerifieStructure(new WDChaineA("*"), 524288) ;

				// Mise à jour
				{
					IWDParcours vWDV_Parcours0 = null;
					try {
						vWDV_Parcours0 = WDParcoursFactory.pourTout(vWD_structure, WDParcoursFactory.creerVariableParcours(vWD_structure), null, null, null, 0, 2);
						while (vWDV_Parcours0.testParcours()) {
							try {
								// When creation throws, the catch reads the last error code: one
								// specific code leads to a structure update through
								// hModifieStructure, and any other code is logged as an access
								// error.
								WDAPIHF.hCreationSiInexistant(vWDV_Parcours0.getVariableParcours());
							}
							catch(WDException e) {
								// structure du fichier à mettre à jour
								if (WDAPIHF.hErreur(2000).opEgal(70016, 0)) {
									GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Mise à jour de la structure du fichier <")).opPlus(vWDV_Parcours0.getVariableParcours()).opPlus("> en cours..."));
									if (!WDAPIHF.hModifieStructure(vWDV_Parcours0.getVariableParcours()).getBoolean()) {
										// Each failure appends a line break, a localized message,
										// the file name and hErreurInfo, so Log stays empty only
										// when every file succeeded.
										vWD_Log.setValeur(vWD_Log.opPlus(((WDObjet) new WDChaineOptionnelle("\r\n")).opPlus(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("- Erreur de modification de structure pour le fichier <", "- Error while modifying the structure for the file <"))).opPlus(vWDV_Parcours0.getVariableParcours()).opPlus("> : ").opPlus(WDAPIHF.hErreurInfo())))) ;
									}
								}
								else {
									vWD_Log.setValeur(vWD_Log.opPlus(((WDObjet) new WDChaineOptionnelle("\r\n")).opPlus(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("- Erreur d'accès au fichier <", "- Error while accessing the file <"))).opPlus(vWDV_Parcours0.getVariableParcours()).opPlus("> : ").opPlus(WDAPIHF.hErreurInfo())))) ;
								}
							}
							finally {
								// The pending error is cleared after every file, failed or not,
								// before the next name is tried.
								WDException.reset();
							}
						}
					}
					finally {
						if (vWDV_Parcours0 != null) {
							// The loop is released in the finally even if an exception escapes the
							// inner catch.
							vWDV_Parcours0.finParcours();
						}
					}
				}

				WDAPIHF.hVerifieStructure(new WDChaineA("*"), 524289) ;

				{
					// Mise à jour OK
					if (vWD_Log.opDiff("")) {
						GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Erreurs apparus lors de la mise à jour de la structure :")).opPlus(vWD_Log));
					} else {
						GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Mise à jour OK : ")).opPlus(WDAPIVM.chronoValeur(1)));
					}

					// These steps run whether or not errors were logged, and all of them rely on
					// the structures having just been checked.
					fWD_convertisDateHeureEnUTC() ;
					fWD_valideTrajets() ;
					GWDCPCOL_CartesStatiques.fWD_renommeCartesStatiques() ;
				}

			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Converts the stored trajet start/end times and GPS position times from local time to UTC.
	 * The UTC_CONV parameter makes this run once. It is saved before the records are rewritten,
	 * so an error on the way never makes a later call shift the converted records again.
	 */
	public static void fWD_convertisDateHeureEnUTC() {
		ms_instance.initExecProcGlobale("ConvertisDateHeureEnUTC");
		try
		{
			// Création de la variable contexte
			WDContexte vWD_contexte = WDAppelContexte.getContexte() ;

			// - gestion des erreurs
			vWD_contexte.activerGestionAutoErreurNonFatale(0, null);
			{
				// déclaration et allocation des variables procédure

				WDObjet vWDVP_TMP = new WDChaineA() ;

				WDObjet vWDVP_DATEHEURE = new WDDateHeure() ;

				try
				{
					vWDVP_TMP.setValeur("UTC_CONV");
					// The stored string is compared with true; on a first run no value exists, so
					// the false default applies and the conversion starts.
					if (!WDAPIPersist.chargeParametre(vWDVP_TMP.getString(), new WDBooleen(false).getString()).opEgal(true, 0)) {
						WDAPIPersist.sauveParametre(vWDVP_TMP.getString(), new WDBooleen(true).getString());
						{
							IWDParcours MonParcours = null;
							try {
								// For each trajet both fields are handled separately, and only
								// valid date-times are converted; invalid or empty values are left
								// as they are.
								MonParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), null, true);
								while (MonParcours.testParcours()) {
									vWDVP_DATEHEURE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut"));
									if (WDAPIDate.dateheureValide(vWDVP_DATEHEURE).getBoolean()) {
										vWDVP_DATEHEURE.setValeur(WDAPIDate.DateHeureLocaleVersUTC(vWDVP_DATEHEURE));
										WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut").setValeur(vWDVP_DATEHEURE);
									}
									vWDVP_DATEHEURE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin"));
									if (WDAPIDate.dateheureValide(vWDVP_DATEHEURE).getBoolean()) {
										vWDVP_DATEHEURE.setValeur(WDAPIDate.DateHeureLocaleVersUTC(vWDVP_DATEHEURE));
										WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin").setValeur(vWDVP_DATEHEURE);
									}
									// Every record is rewritten, even when neither field was
									// changed.
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
								}
							}
							finally {
								if (MonParcours != null) {
									MonParcours.finParcours();
								}
							}

							MonParcours = null;
							try {
								// Second pass applies the same rule to the single date-time field
								// of each GPS position.
								MonParcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("positiongps"), null, true);
								while (MonParcours.testParcours()) {
									vWDVP_DATEHEURE.setValeur(WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dateheure"));
									if (WDAPIDate.dateheureValide(vWDVP_DATEHEURE).getBoolean()) {
										vWDVP_DATEHEURE.setValeur(WDAPIDate.DateHeureLocaleVersUTC(vWDVP_DATEHEURE));
										WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dateheure").setValeur(vWDVP_DATEHEURE);
									}
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
								}
							}
							finally {
								if (MonParcours != null) {
									MonParcours.finParcours();
								}
							}
						}
					}
				}
				catch(WDErreurNonFatale e)
				{
					///////////////////
					// Gestion de erreur
					WDAPIHF.hReindexe(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
					// Both error paths reindex positiongps then trajet and return normally without
					// rethrowing; the saved parameter keeps later calls from retrying.
					WDAPIHF.hReindexe(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
				}
				catch(WDException e)
				{
					///////////////////
					// Gestion de erreur
					WDAPIHF.hReindexe(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
					WDAPIHF.hReindexe(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
				}

			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}



	public static void fWD_valideTrajets() {
		ms_instance.initExecProcGlobale("ValideTrajets");
		try
		{
			// déclaration et allocation des variables procédure

			WDObjet vWDVP_TMP = new WDChaineA() ;

			WDObjet vWDVP_NonAllouee = WDVarNonAllouee.ref ;

			WDObjet vWDVP_TrajetREparé = new WDEntier4() ;

			WDObjet vWDVP_Modifié = new WDBooleen() ;

			// Counts trajets whose rewrite by hModifie succeeded in the recalculation pass below;
			// it only feeds the closing toast.
			WDObjet vWDVP_NbTrajetNONValide = new WDEntier4() ;

			WDObjet vWDVP_VMoyenne = new WDReel() ;

			WDObjet vWDVP_Distance = new WDReel() ;

			WDObjet vWDVP_Duree = new WDEntier4() ;

			WDObjet vWDVP_DateHeureFin = new WDDateHeure() ;

			WDObjet vWDVP_DureeenMs = new WDEntier4() ;

			WDObjet vWDVP_LatitudePosPrec = new WDReel() ;

			WDObjet vWDVP_LongitudePosPrec = new WDReel() ;

			WDObjet vWDVP_NbPositions = new WDEntier4() ;

			WDObjet vWDVP_POS1 = WDVarNonAllouee.ref ;

			WDObjet vWDVP_POS2 = WDVarNonAllouee.ref ;

			WDObjet vWDVP_DureeEnMinutes = new WDEntier4() ;

			// MàJ des activités /!\ une seule fois à l'init !

			vWDVP_TMP.setValeur("TRAJETSVALIDES");

			// IPHONE
			if (WDAPIVM.enModeiOS().getBoolean()) {

				// Repair runs on iOS only, and only while TRAJETSVALIDES is still empty; it is set
				// to "ok" once the whole pass has finished.
				if (WDAPIPersist.chargeParametre(vWDVP_TMP.getString(), "").opEgal("", 0)) {

					WDTableauSimple vWDVP_TabDureesVues = new WDTableauSimple(1, new int[] { 0 }, 0, 8);

					// Correction des données

					{
						IWDParcours vWDV_Parcours1 = null;
						try {
							// Only trajets with IDTrajetWS greater than 0 are checked for
							// duplicate positions.
							vWDV_Parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), null, "IDTrajetWS > 0", true);
							while (vWDV_Parcours1.testParcours()) {
								GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Vérification du trajet")) ;
								vWDVP_Modifié.setValeur(false) ;

								// The seen-durations array is emptied for each trajet, so
								// duplicates are detected only within one trajet.
								WDAPITableau.tableauSupprimeTout(vWDVP_TabDureesVues) ;

								// The query parameter takes the current trajet id before
								// hExecuteRequete, so the query is re-run for every trajet.
								WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));
								{
									IWDParcours vWDV_Parcours2 = null;
									try {
										vWDV_Parcours2 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"), null, true);
										while (vWDV_Parcours2.testParcours()) {
											WDObjet[] temp = new WDObjet[1];
											// Example: positions with durations 0, 1000, 1000,
											// 2000; the second 1000 is found among the seen values
											// and its positiongps record is deleted, while the
											// other three are added to the array.
											temp[0] = WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("dureeenms");
											// durée déjà rencontrée : position en double
											if (WDAPITableau.tableauCherche(vWDVP_TabDureesVues, 2, temp).opSup(0)) {

												// Positionnement sur l'enregistrement erroné
												WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("positiongps"), WDAPIHF.getRubriqueSansCasseNiAccent("idpositiongps"), WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("idpositiongps")) ;

												// Suppression du point erroné
												WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));

												// The flag marks the trajet as repaired, so a trajet
												// counts once however many points are deleted.
												vWDVP_Modifié.setValeur(true) ;
											}
											else {
												WDAPITableau.tableauAjoute(vWDVP_TabDureesVues, WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("dureeenms"));
											}
										}
									}
									finally {
										if (vWDV_Parcours2 != null) {
											vWDV_Parcours2.finParcours();
										}
									}
								}

								if (vWDVP_Modifié.getBoolean()) {
									vWDVP_TrajetREparé.opInc() ;
								}
							}
						}
						finally {
							if (vWDV_Parcours1 != null) {
								vWDV_Parcours1.finParcours();
							}
						}
					}

					if (vWDVP_TrajetREparé.opSup(0)) {
						// The info dialog appears only when at least one trajet was repaired.
						WDAPIDialogue.info(vWDVP_TrajetREparé.opPlus(" trajets réparés dans votre base données").getString());
					}

					// Saved only after the full pass; an exception before this line leaves the
					// parameter empty, so the next call repeats the repair.
					WDAPIPersist.sauveParametre(vWDVP_TMP.getString(), "ok");
				}
			}

			// maj des champs calculés

			{
				IWDParcours vWDV_Parcours3 = null;
				try {
					// Walks every trajet whose termine field is false, on every platform and on
					// every call.
					vWDV_Parcours3 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("termine"), new WDBooleen(false), 1, true);
					while (vWDV_Parcours3.testParcours()) {
						WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));

						// Trajets with no positions are skipped and stay unfinished.
						if (WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire")).opSup(0)) {
							{// initialisation des variables de calcul
								vWDVP_VMoyenne.setValeur(0) ;
								vWDVP_Distance.setValeur(0) ;
								vWDVP_Duree.setValeur(0) ;
								vWDVP_Duree.setValeur(vWDVP_DureeenMs.opDiv(10)) ;

								WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree").setValeur(vWDVP_Duree);

								vWDVP_LatitudePosPrec.setValeur(0) ;
								vWDVP_LongitudePosPrec.setValeur(0) ;
								vWDVP_NbPositions.setValeur(0) ;
							}

							{
								IWDParcours vWDV_Parcours4 = null;
								try {
									vWDV_Parcours4 = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"), null, true);
									while (vWDV_Parcours4.testParcours()) {
										vWDVP_NbPositions.opInc() ;

										// On the first position both previous coordinates are 0,
										// so no distance is added; from the second position on,
										// the geoDistance between the previous and current points
										// is summed. A point lying exactly at 0,0 is also read as
										// having no previous point.
										if (vWDVP_LatitudePosPrec.opDiff(0) || vWDVP_LongitudePosPrec.opDiff(0)) {
											final WDObjet go_vWD_POS1 = new WDInstance(new WDGeoPosition());
											final WDObjet go_vWD_POS2 = new WDInstance(new WDGeoPosition());

											go_vWD_POS2.setProp(EWDPropriete.PROP_LATITUDE, WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("latitude"));
											go_vWD_POS2.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("longitude"));

											go_vWD_POS1.setProp(EWDPropriete.PROP_LATITUDE, vWDVP_LatitudePosPrec);
											go_vWD_POS1.setProp(EWDPropriete.PROP_LONGITUDE, vWDVP_LongitudePosPrec);

											vWDVP_Distance.setValeur(vWDVP_Distance.opPlus(WDAPIGeo.geoDistance(go_vWD_POS1, go_vWD_POS2))) ;
										}

										vWDVP_LatitudePosPrec.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("latitude")) ;
										vWDVP_LongitudePosPrec.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("longitude")) ;

										// The last record is found when the counter equals the
										// query's record count; its date-time and duration give
										// the trajet's end time and total duration.
										if (vWDVP_NbPositions.opEgal(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire")), 0)) {// dernier enregistrement
											vWDVP_DateHeureFin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("dateheure")) ;
											vWDVP_DureeenMs.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("dureeenms")) ;
										}
									}
								}
								finally {
									if (vWDV_Parcours4 != null) {
										vWDV_Parcours4.finParcours();
									}
								}
							}

							// MàJ des champs calculés
							vWDVP_Distance.setValeur(vWDVP_Distance.opDiv(1000)) ;
							// The stored distance is the summed geoDistance divided by 1000.
							WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("distance").setValeur(vWDVP_Distance);
							WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin").setValeur(vWDVP_DateHeureFin);
							vWDVP_Duree.setValeur(vWDVP_DureeenMs.opDiv(10)) ;
							WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree").setValeur(vWDVP_Duree);
							// Si au moins une seconde
							if (WDAPIMath.partieEntiere(vWDVP_Duree.opDiv(100)).opSup(0)) {
								// Duree is DureeenMs/10, and its integer part of Duree/100 gives
								// whole seconds. Example: DureeenMs 125000 gives Duree 12500 and
								// 125 seconds; a distance of 2.5 gives 2.5*3600/125 = 72. Under
								// one second, vitessemoyenne is not written and VMoyenne stays 0.
								vWDVP_VMoyenne.setValeur(vWDVP_Distance.opMult(3600).opDiv(WDAPIMath.partieEntiere(vWDVP_Duree.opDiv(100)))) ;
								WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne").setValeur(vWDVP_VMoyenne);
							}

							// Calcul des calories
							vWDVP_DureeEnMinutes.setValeur(vWDVP_Duree.opDiv(6000));
							// Minutes are Duree/6000, e.g. 12500/6000 is about two minutes. Weight
							// and sex come from the global user structure, so that user must be
							// loaded before this runs.
							WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("caloriesperdues").setValeur(GWDCPCOL_Declaration.fWD_calculeCalories(GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids, vWDVP_DureeEnMinutes, 
							WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("sport"), vWDVP_VMoyenne, GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe));

							// Setting termine keeps this trajet out of the next call's pass.
							WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("termine").setValeur(true) ;

							// The counter goes up only when the rewrite succeeds.
							if (WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean()) {
								vWDVP_NbTrajetNONValide.opInc() ;

							}

						}
					}
				}
				finally {
					if (vWDV_Parcours3 != null) {
						vWDV_Parcours3.finParcours();
					}
				}
			}

			if (vWDVP_NbTrajetNONValide.opSup(0)) {
				// The toast appears only when at least one trajet was recalculated and saved.
				WDAPIToast.toastAffiche(vWDVP_NbTrajetNONValide.opPlus(WDChaineMultilangue.getString(" activités non terminées récupérées", " unfinished activities recovered")).getString());
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static void fWD_migreFichiersExternes()
	{
		ms_instance.initExecProcGlobale("MigreFichiersExternes");
		try
		{
			// déclaration et allocation des variables procédure

			WDObjet vWDVP_listefichier = new WDChaineA() ;

			WDObjet vWDVP_DestDirectory = new WDChaineA() ;

			// liste les fichiers de l'ancien répertoire
			if (WDAPIFichier.fRepertoireExiste(vWD_REP_APPLI_EXTERNE_OLD.getString()).getBoolean()) {

				WDAPITrace.trace("rep existe");

				// Lists every file of the old folder as one string; the loop below splits it on
				// CRLF.
				vWDVP_listefichier.setValeur(WDAPIFichier.fListeFichier(vWD_REP_APPLI_EXTERNE_OLD.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("*.*").getString(), new WDEntier4(2)));

				WDAPITrace.trace(((WDObjet) new WDChaineA("liste fichiers = ")).opPlus(vWDVP_listefichier));

				{
					IWDParcours vWDV_Parcours8 = null;
					try {
						vWDV_Parcours8 = WDParcoursSousChaine.pourTout(new WDChaineA(), null, null, vWDVP_listefichier, "\r\n", 2);
						while (vWDV_Parcours8.testParcours()) {
							WDAPITrace.trace(((WDObjet) new WDChaineA("fichier a copier : ")).opPlus(vWDV_Parcours8.getVariableParcours())) ;
							// Any path containing "gpx" goes to EXPORT and everything else to
							// PARTAGE; e.g. "track.gpx" goes to EXPORT and "photo.jpg" to PARTAGE.
							// The match is on the substring anywhere in the path.
							if (WDAPIChaine.chaineOccurrence(vWDV_Parcours8.getVariableParcours(), new WDChaineA("gpx")).opSup(0)) {
								vWDVP_DestDirectory.setValeur(vWD_REP_APPLI_EXTERNE_EXPORT) ;
							}
							else {
								vWDVP_DestDirectory.setValeur(vWD_REP_APPLI_EXTERNE_PARTAGE) ;
							}

							WDAPITrace.trace(((WDObjet) new WDChaineA("destination de la copie : ")).opPlus(vWDVP_DestDirectory).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WDAPIFichier.fExtraitChemin(vWDV_Parcours8.getVariableParcours().getString(), 12)));

							// The target is the chosen folder, a separator and the part extracted
							// from the source path; the source is deleted only after a successful
							// copy, so failed files stay in the old folder.
							if (WDAPIFichier.fCopieFichier(vWDV_Parcours8.getVariableParcours().getString(), vWDVP_DestDirectory.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WDAPIFichier.fExtraitChemin(vWDV_Parcours8.getVariableParcours().getString(), 12)).getString()).getBoolean()) {
								WDAPIFichier.fSupprime(vWDV_Parcours8.getVariableParcours().getString());
							}

						}
					}
					finally {
						if (vWDV_Parcours8 != null) {
							vWDV_Parcours8.finParcours();
						}
					}
				}

				// Removal of the old folder is attempted even when some copies failed.
				WDAPIFichier.fRepSupprime(vWD_REP_APPLI_EXTERNE_OLD.getString());

			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	@Override
	protected String getNomCollection()
	{
		// Name under which the runtime identifies this procedure collection.
		return "COL_Données";
	}

}
