/*
 * Converts between GPX track files and the app's stored trips, routes and GPS positions, as a
 * singleton procedure collection tied to the sports project. The dispatchers ImporteTrajetFichier
 * and ImporteParcoursFichier check the file type and hand GPX files either to ImporteGPX, which
 * rebuilds a whole trip with distance, duration, speed and calories, or to ImporteGPXParcours,
 * which passes bare coordinates to the route collection. ExporteGPX runs the reverse path on a
 * worker thread and reports back through a callback. Each procedure brackets its body with
 * initExecProcGlobale and finExecProcGlobale, and the two ISO 8601 helpers format the time stamps
 * both ways.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIXml;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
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
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Collection de procédures contenant : 
 *  - ImporteGPX
 *  - ImporteTrajetFichier
 *  - ISO8601versDateheure
 *  - ExporteGPX
 *  - DateheureVersISO8601
 *  - ImporteGPXParcours
 *  - ImporteParcoursFichier
 * 
 */
public class GWDCPCOL_ImportExportExterne extends WDCollProcAndroid
{
	/**
	 * Single shared instance; every static procedure runs its start and end bookkeeping through
	 * it, so it must exist before any procedure is called.
	 */
	private final static GWDCPCOL_ImportExportExterne ms_instance = new GWDCPCOL_ImportExportExterne();
	
	/**
	 * Both the project and the element set resolve to the same sports project object.
	 */
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}
	
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}
	
	/**
	 * Retourne l'objet connecteur de la collection de procédures externes COL_ImportExportExterne du projet PWM_Sports.<br>
	 * @return l'objet connecteur de la collection {@link GWDCPCOL_ImportExportExterne}.
	 */
	public static final GWDCPCOL_ImportExportExterne getInstance()
	{
		return ms_instance;
	}
	
	/**
	 *  Elle permet d'initialiser le nom et les références de descripteur et d'identifier la collection dans le framework WDJava interne.<br>
	 */
	public static void init()
	{
		// The instance declaration must come before the static finDeclarationCollection call that
		// closes the declaration.
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}

	/**
	 *  Elle termine la collection et détruit donc toutes les procédures associées.<br>
	 */
	public static void term()
	{
		// Mirrors init in the same order: the instance starts termination, then the static call
		// finishes it.
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
	
	protected String getNomCollection()
	{
		return "COL_ImportExportExterne";
	}
	
	/**
	 * Importer points d'un fichier au format GPX<br>
	 * @param pWD_CheminFichier 
	 * @param pWD_TypeActivite 		type d'activité
	 * @return <code>booléen</code> 
	 * <li>False si l'import est un échec
	 * <li>True si succès<br>
	 */
	public static WDObjet fWD_importeGPX(WDObjet pWD_CheminFichier, WDObjet pWD_TypeActivite)
	{
		// Opened before the try so that the matching finExecProcGlobale in finally runs on every
		// return path, including the early false returns.
		ms_instance.initExecProcGlobale("ImporteGPX");
		try
		{
			// The initial start time stays in the stored form read from the file; the user start
			// time is its local-time copy, and the end time follows the last kept point.
			WDObjet WD_dTDTrajetInitial = new WDDateHeure();
			WDObjet WD_dTDTrajetUtilisateur = new WDDateHeure();
			WDObjet WD_dTFinTrajet = new WDDateHeure();
			WDVarNonAllouee WD_refNonAllouee = WDVarNonAllouee.ref;
			WDObjet WD_iDuree = new WDEntier4();
			WDObjet WD_p_dDistance = new WDReel();
			WDObjet WD_dWLatitude = new WDReel();
			WDObjet WD_dWLongitude = new WDReel();
			WDObjet WD_dWAltitude = new WDReel();
			WDObjet WD_dTmCourant = new WDDateHeure();
			WDVarNonAllouee WD_refNonAllouee1 = WDVarNonAllouee.ref;
			WDObjet WD_iCompteurBoucle = new WDEntier4();
			WDObjet WD_pHFC = new WDEntier4();
			WDObjet WD_cZoneLue = new WDChaineA();
			WDObjet WD_bResultat = new WDBooleen();
			WDObjet WD_cTmCourant = new WDChaineA();
			WDVarNonAllouee WD_refNonAllouee2 = WDVarNonAllouee.ref;
			WDVarNonAllouee WD_refNonAllouee3 = WDVarNonAllouee.ref;
			WDObjet WD_iDureeEnMs = new WDEntier4();
			WDObjet WD_iIdTrajetWS = new WDEntier8();
			WDObjet WD_iDureeMin = new WDEntier4();
			WDObjet WD_iIdTrajet = new WDEntier4();
			// Arguments are normalized by position before use; the path is then used as a string
			// and the activity type is stored as given in the trip's sport field.
			WDObjet WD_p_cCheminFichier = WDParametre.traiterParametre(pWD_CheminFichier, 1, false, 19);
			WDObjet WD_p_iTypeActivite = WDParametre.traiterParametre(pWD_TypeActivite, 2, false, 8);
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("ImporteGPX : ")).opPlus(WD_p_cCheminFichier));
			// A missing file ends the import at once with false, before any XML document is
			// opened.
			if (!WDAPIFichier.fFichierExiste(WD_p_cCheminFichier.getString()).getBoolean())
			{
				return new WDBooleen(false);
			}
			// Tableau des positions lues dans le fichier
			WDTableauSimple WD_tabPoints = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
			{
				// Element factory for the points array: each new cell is a fresh GPS position
				// structure from the web service schema, so appended entries have the same fields
				// as WD_stPosition.
				public WDObjet creerInstance()
				{
					return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STPositionGPS");
				}

				public Class getClasseWD()
				{
					return WDXSDEntiteJNI.class;
				}

				public int getTypeWL()
				{
					return 111;
				}

				public boolean isDynamique()
				{
					return false;
				}
			});
			// Working structure reused for every point: it is filled, appended, and between
			// iterations still holds the previous point, which the distance step reads.
			WDObjet WD_stPosition = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STPositionGPS"));
			// The whole file is loaded as text and parsed into an in-memory document named "GPX";
			// a parse failure returns false.
			WD_cZoneLue.setValeur(WDAPIFichier.fChargeTexte(WD_p_cCheminFichier.getString()));
			WD_bResultat.setValeur(WDAPIXmlClassic.xmlDocument("GPX", WD_cZoneLue));
			if (!WD_bResultat.getBoolean())
			{
				return new WDBooleen(false);
			}
			// Positions the document on the first trkpt element; xmlTrouve then tells the loop
			// whether a match is current.
			WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("trkpt"), 1);
			// Each point's lat and lon come from attributes of trkpt, while ele, time and heart
			// rate come from child elements searched below it.
			while (WDAPIXmlClassic.xmlTrouve("GPX").getBoolean())
			{
				WD_dWLatitude.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee("GPX", "lat")));
				WD_dWLongitude.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee("GPX", "lon")));
				// Point sans coordonnées : passage au point suivant
				if (WD_dWLatitude.opEgal(0, 0) && WD_dWLongitude.opEgal(0, 0))
				{
					// Every path through the loop body ends with this same trkpt search, which is
					// what lets the while test move on; the continue depends on it being done
					// first.
					WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("trkpt"), 97);
					continue;
				}
				// When ele exists, its value becomes the altitude and XMLParent climbs back to
				// trkpt so the next child searches start from the point again; otherwise altitude
				// is 0.
				if (WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("ele"), 17).getBoolean())
				{
					WD_dWAltitude.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee("GPX")));
					WDAPIXmlClassic.XMLParent("GPX");
				}
				else
				{
					WD_dWAltitude.setValeur(0);
				}
				// Heart rate sits three levels down (extensions, TrackPointExtension, hr); each
				// level entered is left with one XMLParent so the cursor is back on trkpt before
				// the time search.
				if (WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("extensions"), 17).getBoolean())
				{
					if (WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("gpxtpx:TrackPointExtension"), 17, 52).getBoolean())
					{
						if (WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("gpxtpx:hr"), 17, 52).getBoolean())
						{
							WD_pHFC.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee("GPX")));
							WDAPIXmlClassic.XMLParent("GPX");
						}
						WDAPIXmlClassic.XMLParent("GPX");
					}
					WDAPIXmlClassic.XMLParent("GPX");
				}
				else
				{
					WD_pHFC.setValeur(0);
				}
				// Only points with a time element are counted, measured and stored; points without
				// one are passed over by the else branch.
				if (WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("time"), 17).getBoolean())
				{
					WD_cTmCourant.setValeur(WDAPIXmlClassic.xmlDonnee("GPX"));
					// The time text is parsed without a time-zone shift, so the value is treated
					// as UTC, and only the user start time is converted to local.
					WD_dTmCourant.setValeur(fWD_iSO8601versDateheure(WD_cTmCourant));
					WDAPIXmlClassic.XMLParent("GPX");
					// The counter counts the kept points only, so the start time is taken from
					// the first point kept.
					WD_iCompteurBoucle.opInc();
					// The first timed point fixes the trip start and adds no distance, since there
					// is no previous point yet.
					if (WD_iCompteurBoucle.opEgal(1, 0))
					{
						WD_dTDTrajetInitial.setValeur(WD_dTmCourant);
						WD_dTDTrajetUtilisateur.setValeur(WDAPIDate.DateHeureUTCVersLocale(WD_dTDTrajetInitial));
					}
					else
					{
						// Cumul de la distance depuis la position précédente
						WDObjet WD_geoPrecedente = new WDInstance(new WDGeoPosition());
						// Distance runs from the position still held in WD_stPosition (the
						// previous kept point) to the current coordinates, so this must happen
						// before the structure is overwritten below.
						WDObjet WD_geoCourante = new WDInstance(new WDGeoPosition());
						WD_geoPrecedente.setProp(EWDPropriete.PROP_LATITUDE, WD_stPosition.get("latitude"));
						WD_geoPrecedente.setProp(EWDPropriete.PROP_LONGITUDE, WD_stPosition.get("longitude"));
						WD_geoCourante.setProp(EWDPropriete.PROP_LATITUDE, WD_dWLatitude);
						WD_geoCourante.setProp(EWDPropriete.PROP_LONGITUDE, WD_dWLongitude);
						// Segments are summed raw here and divided by 1000 once after the loop.
						WD_p_dDistance.setValeur(WD_p_dDistance.opPlus(WDAPIGeo.geoDistance(WD_geoPrecedente, WD_geoCourante, 1)));
					}
					// Rewritten for every kept point, so after the loop it holds the time of the
					// last one.
					WD_dTFinTrajet.setValeur(WD_dTmCourant);
					WD_stPosition.get("latitude").setValeur(WD_dWLatitude);
					WD_stPosition.get("longitude").setValeur(WD_dWLongitude);
					WD_stPosition.get("Altitude").setValeur(WD_dWAltitude);
					WD_stPosition.get("FrequenceCardiaque").setValeur(WD_pHFC);
					WD_stPosition.get("dateheure").setValeur(WD_dTmCourant);
					// Offset of this point from the trip start; the first point gets 0, one taken
					// 90 seconds later gets 90,000 if the difference converts to milliseconds as
					// the field name assumes.
					WD_iDureeEnMs.setValeur(WD_dTmCourant.opMoins(WD_dTDTrajetInitial));
					WD_stPosition.get("dureeEnMs").setValeur(WD_iDureeEnMs);
					// The same structure is appended after each point is filled; the array keeps
					// the points in file order.
					WDAPITableau.tableauAjoute(WD_tabPoints, WD_stPosition);
					WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("trkpt"), 97);
				}
				else
				{
					// A trkpt without time is skipped, but the cursor must still move on or the
					// loop would keep finding the same element.
					WDAPIXmlClassic.xmlRecherche("GPX", new WDChaineA("trkpt"), 97);
				}
			}
			// Suppression d'un trajet existant ayant la même date de début
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("dateheuredebut"), WD_dTDTrajetInitial);
			// A trip with the same start time is treated as the same activity: it is deleted
			// locally and, if it has a positive remote id, also through the web service, so
			// re-importing a file replaces rather than duplicates.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean())
			{
				WD_iIdTrajetWS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"));
				if (WD_iIdTrajetWS.opSup(0))
				{
					GWDCPCOL_WS_Data.fWD_wS_TrajetSupprime(WD_iIdTrajetWS);
				}
				WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
			}
			// Clears the record buffer so fields not set below, such as vitessemoyenne when the
			// duration is 0, keep their reset values instead of the values of the record just read
			// or deleted.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws").setValeur(0);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut").setValeur(WD_dTDTrajetInitial);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin").setValeur(WD_dTFinTrajet);
			// With no timed point, start, end and distance keep their initial values; otherwise a
			// summed 12,400 is stored as 12.4.
			WD_p_dDistance.setValeur(WD_p_dDistance.opDiv(1000));
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("distance").setValeur(WD_p_dDistance);
			// Worked example: a 30-minute trip gives a difference of 1,800,000 if taken in
			// milliseconds; dividing by 10 stores 180,000 in duree, iDuree/100 gives 1,800, and
			// 12.4 * 3600 / 1800 = 24.8 for the average speed.
			WD_iDuree.setValeur(WD_dTFinTrajet.opMoins(WD_dTDTrajetInitial).opDiv(10));
			// The guard keeps a zero-length trip from dividing by zero; the speed is then left at
			// its reset value.
			if (WD_iDuree.opSup(0))
			{
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne").setValeur(WD_p_dDistance.opMult(3600).opDiv(WDAPIMath.partieEntiere(WD_iDuree.opDiv(100))));
			}
			// Same example: 180,000 / 6000 = 30, the duration in minutes handed to the calorie
			// calculation.
			WD_iDureeMin.setValeur(WD_iDuree.opDiv(6000));
			// Calories depend on the current user's weight and sex from the global user structure,
			// plus the duration in minutes, the activity type and the average speed just written
			// into the record.
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("caloriesperdues").setValeur(GWDCPCOL_Declaration.fWD_calculeCalories(GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids, WD_iDureeMin, WD_p_iTypeActivite, WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne"), GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe));
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree").setValeur(WD_iDuree);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("sport").setValeur(WD_p_iTypeActivite);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("termine").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws").setValeur(0);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("modificationmanuelle").setValeur(false);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebututilisateur").setValeur(WD_dTDTrajetUtilisateur);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("importgpx").setValeur(true);
			// Positions are written only after the trip record is added, because each one needs
			// the trip id read back from the buffer after hAjoute.
			if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean())
			{
				WD_iIdTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));
				IWDParcours WD_parcours = null;
				try
				{
					// Walks the collected array in order; each pass fills the positiongps buffer
					// from the current element and adds one record.
					WD_parcours = WDParcoursFactory.pourTout(WD_tabPoints, WDParcoursFactory.creerVariableParcours(WD_tabPoints), null, null, null, 0, 2);
					while (WD_parcours.testParcours())
					{
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("idtrajet").setValeur(WD_iIdTrajet);
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("altitude").setValeur(WD_parcours.getVariableParcours().get("Altitude"));
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("frequencecardiaque").setValeur(WD_parcours.getVariableParcours().get("FrequenceCardiaque"));
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("latitude").setValeur(WD_parcours.getVariableParcours().get("latitude"));
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("longitude").setValeur(WD_parcours.getVariableParcours().get("longitude"));
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dateheure").setValeur(WD_parcours.getVariableParcours().get("dateheure"));
						WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dureeenms").setValeur(WD_parcours.getVariableParcours().get("dureeEnMs"));
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
					}
				}
				finally
				{
					// The traversal is closed in finally so it is released even if adding a
					// position throws.
					if (WD_parcours != null)
					{
						WD_parcours.finParcours();
					}
				}
				// The XML document is released on both outcomes of the trip insert; the result
				// reflects only that insert.
				WDAPIXmlClassic.xmlTermine("GPX");
				return new WDBooleen(true);
			}
			else
			{
				WDAPIXmlClassic.xmlTermine("GPX");
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}
	
	/**
	 * Importer points d'un fichier au format spécifié
	 * @param pWD_CheminFichier 	chaîne
	 * @param pWD_TypeActivite		type d'activité
	 * @return <code>booléen</code> 
	 * <li>False si l'import est un échec
	 * <li>True si succès<br>
	 */
	public static WDObjet fWD_importeTrajetFichier(WDObjet pWD_CheminFichier, WDObjet pWD_TypeActivite)
	{
		ms_instance.initExecProcGlobale("ImporteTrajetFichier");
		// Turns non-fatal framework errors raised during the import into WDErreurNonFatale, so the
		// catch below can trace them and return false instead of stopping the caller.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDObjet WD_cType = new WDChaineA();
			WDObjet WD_cExtension = new WDChaineA();
			WDObjet WD_bResultat = new WDBooleen();
			WDObjet WD_p_cCheminFichier = WDParametre.traiterParametre(pWD_CheminFichier, 1, false, 19);
			WDObjet WD_p_iTypeActivite = WDParametre.traiterParametre(pWD_TypeActivite, 2, false, 8);
			try
			{
				// The extracted part of the path is checked for "gpx" to pick the importer; the
				// extension part is also extracted.
				WD_cType.setValeur(WDAPIFichier.fExtraitChemin(WD_p_cCheminFichier.getString(), 8));
				WD_cExtension.setValeur(WDAPIFichier.fExtraitChemin(WD_p_cCheminFichier.getString(), 4));
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("ImporteTrajetFichier"));
				if (!WDAPIFichier.fFichierExiste(WD_p_cCheminFichier.getString()).getBoolean())
				{
					return new WDBooleen(false);
				}
				// Only the GPX case imports; for any other type bResultat keeps its initial value
				// and false is returned.
				if (WDAPIChaine.chaineOccurrence(WD_cType, new WDChaineA("gpx"), 4).opSup(0))
				{
					WD_bResultat.setValeur(fWD_importeGPX(WD_p_cCheminFichier, WD_p_iTypeActivite));
				}
				else
				{
					WDAPIChaine.chaineOccurrence(WD_cType, new WDChaineA("tcx"), 4).opSup(0);
				}
			}
			catch (WDErreurNonFatale e) 
			{
				// Both catches log the framework's error or exception text and turn the failure
				// into a false result, so callers see one boolean for every outcome.
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Erreur ImporteTrajetFichier : ")).opPlus(WDAPIVM.erreurInfo()));
				return new WDBooleen(false);
			}
			catch (WDException e) 
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Exception ImporteTrajetFichier : ")).opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return WD_bResultat;
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}
	
	/**
	 * Surcharge de ImporteTrajetFichier (pWD_CheminFichier,pWD_TypeActivite)
	 * 
	 * Par défaut TypeActivite aura la valeur : Running
	 * 
	 * @param pWD_CheminFichier 
	 * @return <code>booléen</code> 
	 * <li>False si l'import est un échec
	 * <li>True si succès<br>
	 */
	public static WDObjet fWD_importeTrajetFichier(WDObjet pWD_CheminFichier)
	{
		// Defaults the activity type to 2, the code ExporteGPX maps to "Running".
		return fWD_importeTrajetFichier(pWD_CheminFichier, new WDEntier4(2));
	}
	
	/**
	 * Permet de générer une dateheure à partir d'un format ISO8601
	 * @param p_iDateISO8601 iDateISO8601 : chaîne
	 * @return dDateHeureISO8601 : dateheure
	 * 
	 * Format iDateISO8601exemple : 2013-10-29T09:38:00.000Z
	 */
	public static WDObjet fWD_iSO8601versDateheure(WDObjet p_iDateISO8601)
	{
		ms_instance.initExecProcGlobale("ISO8601versDateheure");
		try
		{
			WDObjet WD_dDateHeureISO8601 = new WDDateHeure();
			WDObjet WD_cTmpData = new WDChaineA();
			WDObjet WD_cTmpHour = new WDChaineA();
			// Example input "2013-10-29T09:38:00.000Z": splitting on "T" gives the date part
			// "2013-10-29" and the time part "09:38:00.000Z".
			WDObjet WD_p_iDateISO8601 = WDParametre.traiterParametre(p_iDateISO8601, 1, false, 19);
			WD_cTmpData.setValeur(WDAPIChaine.extraitChaine(WD_p_iDateISO8601, 1, new WDChaineA("T")));
			WD_cTmpHour.setValeur(WDAPIChaine.extraitChaine(WD_p_iDateISO8601, 2, new WDChaineA("T")));
			// One of these branches cuts the time part at "." or at "Z"; the seconds step below
			// also keeps only two characters, so "00.000Z" still yields 00.
			if (WDAPIChaine.chaineOccurrence(WD_cTmpHour, new WDBooleen(false)).getBoolean())
			{
				WD_cTmpHour.setValeur(WDAPIChaine.extraitChaine(WD_cTmpHour, 1, new WDChaineA(".")));
			}
			else if (WDAPIChaine.chaineOccurrence(WD_cTmpHour, new WDBooleen(true)).getBoolean())
			{
				WD_cTmpHour.setValeur(WDAPIChaine.extraitChaine(WD_cTmpHour, 1, new WDChaineA("Z")));
			}
			// If either side of the "T" is missing, the default date-time is returned unchanged
			// rather than a partly filled one.
			if (WD_cTmpData.opEgal("", 1) || WD_cTmpHour.opEgal("", 1))
			{
				return WD_dDateHeureISO8601;
			}
			// Date parts are taken by position between "-" and time parts between ":", giving year
			// 2013, month 10, day 29, hour 09, minute 38, second 00 in the example.
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_ANNEE, WDAPIChaine.extraitChaine(WD_cTmpData, 1, new WDChaineA("-")));
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_MOIS, WDAPIChaine.extraitChaine(WD_cTmpData, 2, new WDChaineA("-")));
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_JOUR, WDAPIChaine.extraitChaine(WD_cTmpData, 3, new WDChaineA("-")));
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_HEURE, WDAPIChaine.extraitChaine(WD_cTmpHour, 1, new WDChaineA(":")));
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_MINUTE, WDAPIChaine.extraitChaine(WD_cTmpHour, 2, new WDChaineA(":")));
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_SECONDE, WDAPIChaine.extraitChaine(WD_cTmpHour, 3, new WDChaineA(":")).extraireDebutChaine(2));
			// Milliseconds are always zeroed and the trailing "Z" is dropped, so no time-zone
			// shift is applied here.
			WD_dDateHeureISO8601.setProp(EWDPropriete.PROP_MILLISECONDE, 0);
			return WD_dDateHeureISO8601;
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}
	
	/**
	 * Exporter au format GPX le trajet passé en paramètre
	 * @param pIdTrajet 		identifiant local du trajet
	 * @param pIdTrajetWS 		identifiant du trajet sur le webservice
	 * @param pFctCBFinExport	callback : chaîne.
	 * Procédure de rappel qui aura pour signature un booléen (résultat de l'export) et une chaîne (chemin du fichier créé) 
	 * 
	 * Le fichier généré est au format suivant : "AAAA-MM-JJ HHMMSS TypeActivite SampleRun.gpx"
	 * Ce fichier est sauvegardé dans le répertoire des fichiers d'export externes de l'application
	 * (indiqué dans la globale vWD_REP_APPLI_EXTERNE_EXPORT)
	 */
	public static void fWD_exporteGPX_autoWX(WDObjet pIdTrajet, WDObjet pIdTrajetWS, WDObjet pFctCBFinExport)
	{
		ms_instance.initExecProcGlobale("ExporteGPX");
		try
		{
			WDObjet WD_cNomXML = new WDChaineA();
			WDObjet WD_dDateHeuredebutTrajet = new WDDateHeure();
			WDObjet WD_cRepertoire = new WDChaineA();
			WDObjet WD_cNomFichier = new WDChaineA();
			WDObjet WD_cTypeActivite = new WDChaineA();
			WDObjet WD_dTDebutTrajetLocal = new WDDateHeure();
			WDObjet WD_cTampon = new WDChaineA();
			WDObjet WD_cCheminComplet = new WDChaineA();
			WDObjet WD_bResultatExportXML = new WDBooleen();
			// Either the local trip id or the web-service id identifies the trip; the local id
			// wins when it is positive, and if neither is positive no search is made here.
			WDObjet WD_p_iIdTrajet = WDParametre.traiterParametre(pIdTrajet, 1, true, 9);
			WDObjet WD_p_iIdTrajetWS = WDParametre.traiterParametre(pIdTrajetWS, 2, true, 9);
			// The callback is called on the main thread with two values: the export result and the
			// full path of the written file, or false and an empty string on failure.
			WDObjet WD_pFctCBFinExport = WDParametre.traiterParametre(pFctCBFinExport, 3, false, 19);
			WD_cNomXML.setValeur("FichierXML");
			// The output folder comes from the global export directory, and the file name is built
			// from the trip's local start time.
			WD_cRepertoire.setValeur(GWDCPCOL_Donnees.vWD_REP_APPLI_EXTERNE_EXPORT);
			if (WD_p_iIdTrajet.opSup(0))
			{
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), WD_p_iIdTrajet);
			}
			else if (WD_p_iIdTrajetWS.opSup(0))
			{
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"), WD_p_iIdTrajetWS);
			}
			// If no trip is found, the only effect is a failure callback, and only when the
			// callback is valid.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean())
			{
				WDObjet WD_rubSport = WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("sport");
				// Sport 2 becomes "Running", 1 "Walking", and any other value an empty activity
				// word, which leaves two spaces in the file name.
				if (WD_rubSport.opEgal(2, 0))
				{
					WD_cTypeActivite.setValeur("Running");
				}
				else if (WD_rubSport.opEgal(1, 0))
				{
					WD_cTypeActivite.setValeur("Walking");
				}
				else
				{
					WD_cTypeActivite.setValeur("");
				}
				WD_dTDebutTrajetLocal.setValeur(WDAPIDate.DateHeureUTCVersLocale(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut")));
				WDChaineA WD_cFormatNom = new WDChaineA("%1 %2 SampleRun.gpx");
				String[] tabValeurs = new String[2];
				// The first placeholder is the local start date and time, e.g. a start of
				// 2013-10-29 11:38:00 with sport 2 gives "2013-10-29 113800 Running" followed by
				// the fixed suffix of the format.
				tabValeurs[0] = ((WDObjet) WDAPIDate.dateVersChaine(WD_dTDebutTrajetLocal, "AAAA-MM-JJ ")).opPlus(WDAPIDate.heureVersChaine(WD_dTDebutTrajetLocal, "HHMMSS")).getString();
				tabValeurs[1] = WD_cTypeActivite.getString();
				WD_cNomFichier.setValeur(WDAPIChaine.chaineConstruit(WD_cFormatNom, tabValeurs));
				// The in-memory document is created under the name "FichierXML"; if that fails the
				// export stops with a false callback before anything is written.
				if (!WDAPIXmlClassic.xmlDocument(WD_cNomXML.getString()).getBoolean())
				{
					if (GWDCPCOL_Outils.fWD_callbackValide(WD_pFctCBFinExport).getBoolean())
					{
						GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("export error 1"));
						WDAPIVM.executeThreadPrincipal(WD_pFctCBFinExport, new WDObjet[]{new WDBooleen(false), new WDChaineA("")});
					}
					return;
				}
				// The root gpx element carries the version, creator and namespace attributes,
				// including the extension namespace the heart-rate elements below use.
				WDAPIXmlClassic.xmlRacine(WD_cNomXML.getString());
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "gpx", "", true);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "version", "1.1", false);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "creator", "SampleRun", false);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance", false);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "xmlns", "http://www.topografix.com/GPX/1/1", false);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "xmlns:gpxtpx", "http://www.garmin.com/xmlschemas/TrackPointExtension/v1", false);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "xsi:schemaLocation", "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd", false);
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "metadata", "", true);
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "copyright", "", true);
				WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "author", "PC SOFT", false);
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "year", ((WDObjet) WDAPIDate.anneeEnCours()).opPlus("").getString(), false);
				WDAPIXmlClassic.XMLParent(WD_cNomXML.getString());
				WD_dDateHeuredebutTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut"));
				// Metadata and trk both carry the trip start as stored, formatted by
				// DateheureVersISO8601 with a trailing "Z".
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "time", fWD_dateheureVersISO8601(WD_dDateHeuredebutTrajet).getString(), false);
				WDAPIXmlClassic.XMLParent(WD_cNomXML.getString());
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "trk", "", true);
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "time", fWD_dateheureVersISO8601(WD_dDateHeuredebutTrajet).getString(), false);
				WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "trkseg", "", true);
				// The query's trip parameter must be set before hExecuteRequete, so only that
				// trip's positions are read.
				WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));
				IWDParcours WD_parcours = null;
				try
				{
					// Each row of the query result becomes one trkpt, read through the query's
					// current-record fields.
					WD_parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"), null, true);
					while (WD_parcours.testParcours())
					{
						// Opens a trkpt for the row: lat and lon go in as attributes, ele and time
						// as children.
						WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "trkpt", "", true);
						WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "lat", WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("latitude").getString());
						WDAPIXmlClassic.xmlAjouteAttribut(WD_cNomXML.getString(), "lon", WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("longitude").getString());
						WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "ele", WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("altitude").getString());
						WD_dDateHeuredebutTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("dateheure"));
						WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "time", fWD_dateheureVersISO8601(WD_dDateHeuredebutTrajet).getString());
						// Heart-rate extensions are written only for a value above 0, matching the
						// import, which stores 0 when the point has none.
						if (WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("frequencecardiaque").opSup(0))
						{
							WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "extensions", "", true);
							WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "gpxtpx:TrackPointExtension", "", true);
							WDAPIXmlClassic.xmlAjouteFils(WD_cNomXML.getString(), "gpxtpx:hr", WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("frequencecardiaque").getString(), false);
							// These two XMLParent calls close hr's parents (TrackPointExtension
							// and extensions), and the one after the block closes trkpt, so the
							// next point becomes its sibling inside trkseg.
							WDAPIXmlClassic.XMLParent(WD_cNomXML.getString());
							WDAPIXmlClassic.XMLParent(WD_cNomXML.getString());
						}
						// Removing or unbalancing any XMLParent would nest the following points
						// inside the previous one.
						WDAPIXmlClassic.XMLParent(WD_cNomXML.getString());
					}
				}
				finally
				{
					if (WD_parcours != null)
					{
						WD_parcours.finParcours();
					}
				}
				// The full document is serialized to text and saved at directory + platform
				// separator + file name.
				WD_cTampon.setValeur(WDAPIXml.xmlConstruitChaine(WD_cNomXML, 0, 1));
				WD_cCheminComplet.setValeur(WD_cRepertoire.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WD_cNomFichier));
				// The save result is what the callback receives; on failure the error text is
				// traced first.
				WD_bResultatExportXML.setValeur(WDAPIFichier.fSauveTexte(WD_cCheminComplet.getString(), WD_cTampon));
				if (!WD_bResultatExportXML.getBoolean())
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(WDAPIVM.erreurInfo());
				}
				// The document is released before the callback runs, whether or not the save
				// worked.
				WDAPIXmlClassic.xmlTermine(WD_cNomXML.getString());
				if (GWDCPCOL_Outils.fWD_callbackValide(WD_pFctCBFinExport).getBoolean())
				{
					WDAPIVM.executeThreadPrincipal(WD_pFctCBFinExport, new WDObjet[]{WD_bResultatExportXML, WD_cCheminComplet});
				}
			}
			else if (GWDCPCOL_Outils.fWD_callbackValide(WD_pFctCBFinExport).getBoolean())
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("export error 2"));
				WDAPIVM.executeThreadPrincipal(WD_pFctCBFinExport, new WDObjet[]{new WDBooleen(false), new WDChaineA("")});
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}
	
	public static void fWD_exporteGPX(WDObjet pIdTrajet, WDObjet pIdTrajetWS, WDObjet pFctCBFinExport)
	{
		// Public entry point: the export runs through the procedure executor thread under the name
		// "ExporteGPX", with the three arguments passed through to the body above.
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("ExporteGPX", 1, 100L, 0, 8, pIdTrajet, pIdTrajetWS, pFctCBFinExport);
	}

	/**
	 * Génère une chaîne de date-heure au format ISO8601
	 * @param p_dDateHeure dateheure.
	 * @return chaîne au format "AAAA-MM-JJ"+"T"+"HH:MM:SS"+".000Z"
	 */
	public static WDObjet fWD_dateheureVersISO8601(WDObjet p_dDateHeure)
	{
		ms_instance.initExecProcGlobale("DateheureVersISO8601");
		try
		{
			WDObjet WD_cDateHeure = new WDChaineA();
			// The argument is read with PARTIEDATE and PARTIEHEURE, so milliseconds are not kept.
			WDObjet WD_p_dDateHeure = WDParametre.traiterParametre(p_dDateHeure, 1, true, 26);
			WD_cDateHeure.setValeur(WDAPIDate.dateVersChaine(WD_p_dDateHeure.getProp(EWDPropriete.PROP_PARTIEDATE), "AAAA-MM-JJ"));
			WD_cDateHeure.setValeur(WD_cDateHeure.opPlus("T"));
			WD_cDateHeure.setValeur(WD_cDateHeure.opPlus(WDAPIDate.heureVersChaine(WD_p_dDateHeure.getProp(EWDPropriete.PROP_PARTIEHEURE), "HH:MM:SS")));
			// Example: 2013-10-29 09:38:00 becomes "2013-10-29T09:38:00.000Z"; the "Z" is appended
			// without converting the value to UTC.
			WD_cDateHeure.setValeur(WD_cDateHeure.opPlus(".000Z"));
			return WD_cDateHeure;
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}
	
	/**
	 * Procédure d'importation des données d'un fichier GPX qui remplit une collection de données servant à la création du parcours  
	 * @param pWD_CheminFichier 
	 * @return <code>booléen</code> 
	 * <li>False si l'import est un échec
	 * <li>True si succès<br>
	 */
	public static WDObjet fWD_importeGPXParcours(WDObjet pWD_CheminFichier)
	{
		ms_instance.initExecProcGlobale("ImporteGPXParcours");
		try
		{
			WDVarNonAllouee WD_refNonAllouee = WDVarNonAllouee.ref;
			WDObjet WD_dWLatitude = new WDReel();
			WDObjet WD_dWLongitude = new WDReel();
			WDObjet WD_dWAltitude = new WDReel();
			WDDateHeure WD_dTDPosition = new WDDateHeure();
			WDVarNonAllouee WD_refNonAllouee1 = WDVarNonAllouee.ref;
			WDObjet WD_iCompteurBoucle = new WDEntier4();
			WDObjet WD_cZoneLue = new WDChaineA();
			WDObjet WD_bDocument = new WDBooleen();
			WDObjet WD_cBalise = new WDChaineA();
			WDObjet WD_bResultat = new WDBooleen();
			// Same missing-file, load and parse steps as ImporteGPX, but no time, distance, heart
			// rate or database trip is handled.
			WDObjet WD_p_cCheminFichier = WDParametre.traiterParametre(pWD_CheminFichier, 1, false, 19);
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("ImporteGPXParcours : ")).opPlus(WD_p_cCheminFichier));
			if (!WDAPIFichier.fFichierExiste(WD_p_cCheminFichier.getString()).getBoolean())
			{
				return new WDBooleen(false);
			}
			// Tableau des positions lues dans le fichier
			WDTableauSimple WD_tabPoints = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STPositionGPS");
				}

				public Class getClasseWD()
				{
					return WDXSDEntiteJNI.class;
				}

				public int getTypeWL()
				{
					return 111;
				}

				public boolean isDynamique()
				{
					return false;
				}
			});
			WDObjet WD_stPosition = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STPositionGPS"));
			WD_cZoneLue.setValeur(WDAPIFichier.fChargeTexte(WD_p_cCheminFichier.getString()));
			// Uses its own document name, distinct from the "GPX" document ImporteGPX opens; every
			// XML call below must pass this same name.
			WD_cBalise.setValeur("GPXParcours");
			WD_bDocument.setValeur(WDAPIXmlClassic.xmlDocument(WD_cBalise.getString(), WD_cZoneLue));
			if (!WD_bDocument.getBoolean())
			{
				return new WDBooleen(false);
			}
			// Loop structure as in ImporteGPX: every path ends with the trkpt search that moves to
			// the next point.
			WDAPIXmlClassic.xmlRecherche(WD_cBalise.getString(), new WDChaineA("trkpt"), 1);
			while (WDAPIXmlClassic.xmlTrouve(WD_cBalise.getString()).getBoolean())
			{
				WD_iCompteurBoucle.opInc();
				WD_dWLatitude.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(WD_cBalise.getString(), "lat")));
				WD_dWLongitude.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(WD_cBalise.getString(), "lon")));
				// Point sans coordonnées : passage au point suivant
				if (WD_dWLatitude.opEgal(0, 0) && WD_dWLongitude.opEgal(0, 0))
				{
					// Points with both coordinates at 0 are skipped before anything is stored.
					WDAPIXmlClassic.xmlRecherche(WD_cBalise.getString(), new WDChaineA("trkpt"), 97);
					continue;
				}
				if (WDAPIXmlClassic.xmlRecherche(WD_cBalise.getString(), new WDChaineA("ele"), 17).getBoolean())
				{
					WD_dWAltitude.setValeur(WDAPIChaine.val(WDAPIXmlClassic.xmlDonnee(WD_cBalise.getString())));
					WDAPIXmlClassic.XMLParent(WD_cBalise.getString());
				}
				else
				{
					WD_dWAltitude.setValeur(0);
				}
				// Only latitude, longitude, altitude and the same date-time value are stored for
				// each point; points need no time element to be kept.
				WD_stPosition.get("latitude").setValeur(WD_dWLatitude);
				WD_stPosition.get("longitude").setValeur(WD_dWLongitude);
				WD_stPosition.get("Altitude").setValeur(WD_dWAltitude);
				WD_stPosition.get("dateheure").setValeur(WD_dTDPosition);
				WDAPITableau.tableauAjoute(WD_tabPoints, WD_stPosition);
				WDAPIXmlClassic.xmlRecherche(WD_cBalise.getString(), new WDChaineA("trkpt"), 97);
			}
			// The collected points, possibly none, are handed to the route collection in one call,
			// whose boolean decides the result.
			WD_bResultat.setValeur(GWDCPCOL_Parcours.fWD_parcoursAjoute(WD_tabPoints));
			// The document is released on both outcomes.
			WDAPIXmlClassic.xmlTermine(WD_cBalise.getString());
			if (WD_bResultat.getBoolean())
			{
				return new WDBooleen(true);
			}
			else
			{
				WDAPIXmlClassic.xmlTermine(WD_cBalise.getString());
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}
	
	/**
	 * Importer points d'un fichier au format spécifié pour alimenter un parcours par défaut  
	 * @param pWD_CheminFichier 
	 * @return <code>booléen</code> 
	 * <li>False si l'import est un échec
	 * <li>True si succès<br>
	 */
	public static WDObjet fWD_importeParcoursFichier(WDObjet pWD_CheminFichier)
	{
		ms_instance.initExecProcGlobale("ImporteParcoursFichier");
		// Same scheme as ImporteTrajetFichier: non-fatal errors are caught below and turned into a
		// traced false result.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDObjet WD_cType = new WDChaineA();
			WDObjet WD_cExtension = new WDChaineA();
			WDObjet WD_bResultat = new WDBooleen();
			WDObjet WD_p_cCheminFichier = WDParametre.traiterParametre(pWD_CheminFichier, 1, false, 19);
			try
			{
				WD_cType.setValeur(WDAPIFichier.fExtraitChemin(WD_p_cCheminFichier.getString(), 8));
				WD_cExtension.setValeur(WDAPIFichier.fExtraitChemin(WD_p_cCheminFichier.getString(), 4));
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("ImporteTrajetParcours"));
				if (!WDAPIFichier.fFichierExiste(WD_p_cCheminFichier.getString()).getBoolean())
				{
					return new WDBooleen(false);
				}
				// Only GPX files lead to an import; any other type returns the initial value of
				// bResultat, which is false.
				if (WDAPIChaine.chaineOccurrence(WD_cType, new WDChaineA("gpx"), 4).opSup(0))
				{
					WD_bResultat.setValeur(fWD_importeGPXParcours(WD_p_cCheminFichier));
				}
				else
				{
					WDAPIChaine.chaineOccurrence(WD_cType, new WDChaineA("tcx"), 4).opSup(0);
				}
			}
			catch (WDErreurNonFatale e) 
			{
				// Both catches trace the error or exception text and return false instead of
				// propagating.
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Erreur ImporteTrajetFichier : ")).opPlus(WDAPIVM.erreurInfo()));
				return new WDBooleen(false);
			}
			catch (WDException e) 
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("ImporteParcoursFichier ImporteTrajetFichier : ")).opPlus(WDAPIVM.exceptionInfo()));
				return new WDBooleen(false);
			}
			return WD_bResultat;
		}
		finally
		{
			finExecProcGlobale();
		}
		
	}

}
