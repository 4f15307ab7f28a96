/*
 * Records a sports journey from GPS fixes and keeps its running totals in static WDObjet globals
 * that every procedure here reads and writes. fWD_trajetStart creates a trajet row, starts a
 * chrono with a random id and chrono 964, registers fWD__RecuperePosition as the GPS callback and
 * runs a persistent thread tied to a notification. Each fix updates distance, speed, pace and
 * calories and, while recording and not paused, appends a positiongps row. fWD_trajetDonnees
 * packages the totals for display and, while recording, runs the coach and the automatic pause
 * checks. fWD_trajetPause freezes or resumes the chrono, and fWD_trajetStop writes the totals back
 * to the trajet row and resets them; init must run first so the globals are allocated.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBatterie;
import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPINotification;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIVibration;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.notification.WDNotification;

public class GWDCPCOL_Trajet
		extends
			WDCollProcAndroid
{
	/**
	 * Both accessors hand back the same project singleton, so the collection resolves its project
	 * and its element set through one object.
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
	 * Single shared instance; every procedure calls initExecProcGlobale/finExecProcGlobale on it,
	 * so all the static state below belongs to this one collection.
	 */
	private static final GWDCPCOL_Trajet ms_instance = new GWDCPCOL_Trajet();
	public static final GWDCPCOL_Trajet getInstance() {return ms_instance;}
	protected String getNomCollection() { return "COL_Trajet"; }
	/**
	 * Last GPS state passed to fWD__ChangementEtatGPS; it lets that procedure ignore repeated
	 * notifications of the same state.
	 */
	public static WDObjet vWD_gnGPSEtatActuel = WDVarNonAllouee.ref;
	/**
	 * Current latitude and longitude; 0/0 acts as "no previous fix", which stops the next fix from
	 * adding distance or computing a gap from a stale point.
	 */
	public static WDObjet vWD_grLatitudeCourante = WDVarNonAllouee.ref;
	public static WDObjet vWD_grLongitudeCourante = WDVarNonAllouee.ref;
	/**
	 * Reference point for instantaneous speed; it only moves once the device has gone more than 10
	 * m or 5000 ms has passed since it was set.
	 */
	public static WDObjet vWD_grLatitudeInstantaneePrecedente = WDVarNonAllouee.ref;
	public static WDObjet vWD_grLongitudeInstantaneePrecedente = WDVarNonAllouee.ref;
	/**
	 * Id of the recording chrono, picked at random between 300 and 400 by fWD_trajetStart; 0 means
	 * no journey chrono is running.
	 */
	public static WDObjet vWD_gnIDChrono = WDVarNonAllouee.ref;
	/**
	 * Elapsed recording time in hundredths of a second (chrono milliseconds divided by 10), e.g.
	 * 90000 ms gives 9000.
	 */
	public static WDObjet vWD_gnDuree = WDVarNonAllouee.ref;
	/**
	 * Chrono value in ms when the instantaneous reference point was last set; it is the base for
	 * the time gap in the instantaneous speed formula.
	 */
	public static WDObjet vWD_gnChronoDernierReleve = WDVarNonAllouee.ref;
	/**
	 * Cumulated distance in km; each fix adds the metre gap divided by 1000.
	 */
	public static WDObjet vWD_grDistance = WDVarNonAllouee.ref;
	public static WDObjet vWD_grVitesseInstantanee = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnRythmeInstantane = WDVarNonAllouee.ref;
	public static WDObjet vWD_grVitesseMoyenne = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnRythmeMoyen = WDVarNonAllouee.ref;
	public static WDObjet vWD_grAncienneVitesseMoyenne = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnAncienRythmeMoyen = WDVarNonAllouee.ref;
	public static WDObjet vWD_grAncienneVitesseInstantanee = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnAncienRythmeInstantane = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnCalories = WDVarNonAllouee.ref;
	public static WDObjet vWD_gnFrequenceCardiaqueCourante = WDVarNonAllouee.ref;
	public static WDObjet vWD_grAltitudeCourante = WDVarNonAllouee.ref;
	/**
	 * Metre distance between the previous current position and the newest fix;
	 * fWD_pauseAutoVerifie reads it to decide whether to resume.
	 */
	public static WDObjet vWD_grDifferenceDernierePosition = WDVarNonAllouee.ref;
	public static WDObjet vWD_gPositionAcquise = WDVarNonAllouee.ref;
	public static WDObjet vWD_gNotification = WDVarNonAllouee.ref;
	/**
	 * Id of the trajet row being recorded; 0 means no journey, which makes fWD_trajetStop return
	 * at once and suppresses positiongps writes.
	 */
	public static WDObjet vWD_gnIDTrajet = WDVarNonAllouee.ref;
	/**
	 * Allocates every global and registers it under its WLanguage name, so later indirection and
	 * external code can find it; finDeclarationCollection runs in finally even if an allocation
	 * throws, keeping the collection's declaration bracket balanced.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		try
		{
			vWD_gnGPSEtatActuel = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnGPSEtatActuel", vWD_gnGPSEtatActuel);
			vWD_grLatitudeCourante = new WDReel();
			ms_instance.declarerVariableGlobale("grLatitudeCourante", vWD_grLatitudeCourante);
			vWD_grLongitudeCourante = new WDReel();
			ms_instance.declarerVariableGlobale("grLongitudeCourante", vWD_grLongitudeCourante);
			vWD_grLatitudeInstantaneePrecedente = new WDReel();
			ms_instance.declarerVariableGlobale("grLatitudeInstantanéePrécédente", vWD_grLatitudeInstantaneePrecedente);
			vWD_grLongitudeInstantaneePrecedente = new WDReel();
			ms_instance.declarerVariableGlobale("grLongitudeInstantanéePrécédente", vWD_grLongitudeInstantaneePrecedente);
			vWD_gnIDChrono = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnIDChrono", vWD_gnIDChrono);
			vWD_gnDuree = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnDurée", vWD_gnDuree);
			vWD_gnChronoDernierReleve = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnChronoDernierRelevé", vWD_gnChronoDernierReleve);
			vWD_grDistance = new WDReel();
			ms_instance.declarerVariableGlobale("grDistance", vWD_grDistance);
			vWD_grVitesseInstantanee = new WDReel();
			ms_instance.declarerVariableGlobale("grVitesseInstantanée", vWD_grVitesseInstantanee);
			vWD_gnRythmeInstantane = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnRythmeInstantané", vWD_gnRythmeInstantane);
			vWD_grVitesseMoyenne = new WDReel();
			ms_instance.declarerVariableGlobale("grVitesseMoyenne", vWD_grVitesseMoyenne);
			vWD_gnRythmeMoyen = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnRythmeMoyen", vWD_gnRythmeMoyen);
			vWD_grAncienneVitesseMoyenne = new WDReel();
			ms_instance.declarerVariableGlobale("grAncienneVitesseMoyenne", vWD_grAncienneVitesseMoyenne);
			vWD_gnAncienRythmeMoyen = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnAncienRythmeMoyen", vWD_gnAncienRythmeMoyen);
			vWD_grAncienneVitesseInstantanee = new WDReel();
			ms_instance.declarerVariableGlobale("grAncienneVitesseInstantanée", vWD_grAncienneVitesseInstantanee);
			vWD_gnAncienRythmeInstantane = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnAncienRythmeInstantané", vWD_gnAncienRythmeInstantane);
			vWD_gnCalories = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnCalories", vWD_gnCalories);
			vWD_gnFrequenceCardiaqueCourante = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnFréquenceCardiaqueCourante", vWD_gnFrequenceCardiaqueCourante);
			vWD_grAltitudeCourante = new WDReel();
			ms_instance.declarerVariableGlobale("grAltitudeCourante", vWD_grAltitudeCourante);
			vWD_grDifferenceDernierePosition = new WDReel();
			ms_instance.declarerVariableGlobale("grDifferenceDernierePosition", vWD_grDifferenceDernierePosition);
			// Holds the last fix object received by fWD__RecuperePosition.
			vWD_gPositionAcquise = new WDInstance(new WDGeoPosition());
			ms_instance.declarerVariableGlobale("gPositionAcquise", vWD_gPositionAcquise);
			// The notification later attached to the persistent thread in fWD_trajetStart and
			// removed in fWD_trajetStop.
			vWD_gNotification = new WDInstance(new WDNotification());
			ms_instance.declarerVariableGlobale("gNotification", vWD_gNotification);
			vWD_gnIDTrajet = new WDEntier4();
			ms_instance.declarerVariableGlobale("gnIDTrajet", vWD_gnIDTrajet);
		}
		finally
		{
			finDeclarationCollection();
		}
	}
	/**
	 * Ends the collection with no per-variable cleanup; the globals keep whatever values they had.
	 */
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
	/**
	 * Builds a fresh recording-state structure: a flag pair, then one entry per display slot 1 to
	 * 5, each with a raw value, formatted text and label chosen by the slot's data type. Because
	 * the screen calls it to refresh values, it also serves as the periodic trigger for the coach
	 * and the auto-pause checks while a recording runs.
	 */
	public static WDObjet fWD_trajetDonnees()
	{
		ms_instance.initExecProcGlobale("TrajetDonnées");
		WDObjet vWD_RESULTAT = null;
		try
		{
			WDObjet vWD_sLibelle = WDVarNonAllouee.ref;
			WDObjet vWD_sValeur = WDVarNonAllouee.ref;
			vWD_RESULTAT = new GWDCSTEnregistrementEnCours();
			WDObjet vWD_STDonneeEnregistrement = new GWDCSTDonneeEnregisrement();
			// The structure is new, but its array is emptied explicitly so only the five entries
			// added by the loop end up in it.
			WDAPITableau.tableauSupprimeTout(vWD_RESULTAT.checkType(GWDCSTEnregistrementEnCours.class).mWD_tabSTDonneeEnregisrement);
			vWD_RESULTAT.checkType(GWDCSTEnregistrementEnCours.class).mWD_bEnregistrementEnCours.setValeur(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours);
			vWD_RESULTAT.checkType(GWDCSTEnregistrementEnCours.class).mWD_bEnPause.setValeur(GWDPWM_Sports.getInstance().vWD_gbPause);
			// Duration is refreshed from the live chrono only when one exists; with gnIDChrono at
			// 0 the last stored duration (0 after a stop) is shown.
			if(vWD_gnIDChrono.opSup(0)) {
				vWD_gnDuree.setValeur(((WDObjet) WDAPIVM.chronoValeur(vWD_gnIDChrono.getInt())).opDiv(10));
			}
			// Five display slots; slot i reads the global named gnTypeDonnee_i through
			// indirection, so a slot's content is driven by that setting rather than by fixed
			// code.
			WDObjet vWD_nMax = new WDEntier4(5);
			// A single entry structure is reused each pass; only the branch matching the type code
			// rewrites its fields, so a code outside 1 to 8 changes only nType and the entry added
			// carries whatever the structure last held.
			for(WDObjet vWD_i = new WDEntier4(1); vWD_i.opInfEgal(vWD_nMax); vWD_i.opInc()) {
				vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_nType.setValeur(WDIndirection.get(((WDObjet) new WDChaineA("gnTypeDonnee_")).opPlus(vWD_i).getString(), 5));
				WDObjet vWD_nTypeDonnee = WDIndirection.get(((WDObjet) new WDChaineA("gnTypeDonnee_")).opPlus(vWD_i).getString(), 5);
				// Type 4: duration, raw value in hundredths of a second, formatted by
				// fWD_formateDuree.
				if(vWD_nTypeDonnee.opEgal(4, 0))
				{
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_gnDuree);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(vWD_gnDuree));
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDChaineMultilangue.getString("DURÉE", "DURATION"));
				}
				else if(vWD_nTypeDonnee.opEgal(1, 0))
				{
					// Type 1: distance; the raw value stays in km while the text goes through the
					// unit conversion, and the label gets the unit symbol in upper case.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_grDistance);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_grDistance)));
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("DISTANCE (%1)", "DISTANCE (%1)")), WDAPIChaine.majuscule(GWDCPCOL_Unites.fWD_uniteSymboleDistance())));
				}
				else if(vWD_nTypeDonnee.opEgal(2, 0))
				{
					// Type 2: average speed; the same distance converter is applied to the km/h
					// value, since converting a distance per hour scales by the same factor as the
					// distance.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_grVitesseMoyenne);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_grVitesseMoyenne)));
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("VITESSE MOY. (%1)", "AVG. SPEED (%1)")), WDAPIChaine.majuscule(GWDCPCOL_Unites.fWD_uniteSymboleVitesse())));
				}
				else if(vWD_nTypeDonnee.opEgal(3, 0))
				{
					// Type 3: calories, shown unformatted.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_gnCalories);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(vWD_gnCalories);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDChaineMultilangue.getString("CALORIES", "CALORIES"));
				}
				else if(vWD_nTypeDonnee.opEgal(5, 0))
				{
					// Type 5: average pace in hundredths of a second per km, formatted by
					// fWD_formateRythme.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_gnRythmeMoyen);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateRythme(vWD_gnRythmeMoyen));
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDChaineMultilangue.getString("RYTHME MOY.", "AVG. PACE"));
				}
				else if(vWD_nTypeDonnee.opEgal(6, 0))
				{
					// Type 6: instantaneous speed, converted and labelled like type 2.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_grVitesseInstantanee);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_grVitesseInstantanee)));
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("VITESSE (%1)", "SPEED (%1)")), WDAPIChaine.majuscule(GWDCPCOL_Unites.fWD_uniteSymboleVitesse())));
				}
				else if(vWD_nTypeDonnee.opEgal(7, 0))
				{
					// Type 7: instantaneous pace.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_gnRythmeInstantane);
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(GWDCPCOL_Formatage.fWD_formateRythme(vWD_gnRythmeInstantane));
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDChaineMultilangue.getString("RYTHME", "PACE"));
				}
				else if(vWD_nTypeDonnee.opEgal(8, 0))
				{
					// Type 8: heart rate; a value of 0 is displayed as "-" instead of "0" while
					// the raw value stays 0.
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_rValeurBrute.setValeur(vWD_gnFrequenceCardiaqueCourante);
					if(vWD_gnFrequenceCardiaqueCourante.opEgal(0, 0)) {
						vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur("-");
					}
					else {
						vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sValeur.setValeur(vWD_gnFrequenceCardiaqueCourante);
					}
					vWD_STDonneeEnregistrement.checkType(GWDCSTDonneeEnregisrement.class).mWD_sLibelle.setValeur(WDChaineMultilangue.getString("FRÉQUENCE CARDIAQUE (BPM)", "HEART RATE (BPM)"));
				}
				WDAPITableau.tableauAjoute(vWD_RESULTAT.checkType(GWDCSTEnregistrementEnCours.class).mWD_tabSTDonneeEnregisrement, vWD_STDonneeEnregistrement);
			}
			// The recording flag is read again before each check, so a check that changes state
			// cannot make the next one run on a finished recording.
			if(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				fWD_coachVerifie();
			}
			if(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				fWD_pauseAutoVerifie();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return vWD_RESULTAT;
	}
	/**
	 * Decides whether the coach should speak or beep: a duration interval (in minutes) or a
	 * distance interval has been crossed since the last announcement, or bForce is set. Mode 1
	 * does nothing, mode 2 beeps, mode 3 reads a sentence built from the enabled parts. Non-fatal
	 * errors are handled locally so a coach failure never interrupts the caller.
	 */
	public static void fWD_coachVerifie(WDObjet vWD_bForce)
	{
		ms_instance.initExecProcGlobale("CoachVérifie");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDObjet vWD_bNotifier = new WDBooleen();
			WDObjet vWD_sPrecisions = new WDChaineA();
			WDObjet vWD_sDureePartiel = new WDChaineA();
			WDObjet vWD_dhDuree = new WDHeure();
			WDObjet vWD_nNbFois = new WDEntier4();
			WDObjet vWD_grDistanceIntervalle = new WDReel();
			WDObjet vWD_grDistanceIntervalleParam = new WDReel();
			WDObjet vWD_sDistanceVocal = new WDChaineA();
			WDObjet vWD_sHrs = new WDChaineA();
			WDObjet vWD_sMins = new WDChaineA();
			WDObjet vWD_sSecs = new WDChaineA();
			WDObjet vWD_sVitesseVocal = new WDChaineA();
			// bForce is optional and defaults to false; fWD_trajetStop passes true to get a final
			// announcement.
			vWD_bForce = WDParametre.traiterParametre(vWD_bForce, 1, false, 1);
			try
			{
				if(GWDPWM_Sports.getInstance().vWD_gnCoachMode.opEgal(1, 0)) {
					return;
				}
				// gnDuree is in hundredths, so dividing by 6000 gives minutes. Example: gnDuree
				// 31000, last 0, parameter 5 gives 5.17 >= 5, so the condition holds; a parameter
				// of 0 disables the duration trigger unless forced.
				if((((WDObjet) vWD_gnDuree.opMoins(GWDPWM_Sports.getInstance().vWD_gnCoachDureeLast)).opDiv(6000).opSupEgal(GWDPWM_Sports.getInstance().vWD_grCoachParamDuree) && GWDPWM_Sports.getInstance().vWD_grCoachParamDuree.opSup(0)) || vWD_bForce.getBoolean())
				{
					// The last-announcement mark is snapped to a whole multiple of the interval:
					// 31000 / 30000 stored in an integer gives 1, so the mark becomes 30000, and a
					// late check does not push the next announcement later. If the parameter is 0
					// (forced call), nNbFois stays 0 and the mark is reset to 0.
					if(GWDPWM_Sports.getInstance().vWD_grCoachParamDuree.opSup(0)) vWD_nNbFois.setValeur(vWD_gnDuree.opDiv(GWDPWM_Sports.getInstance().vWD_grCoachParamDuree.opMult(6000)));
					GWDPWM_Sports.getInstance().vWD_gnCoachDureeLast.setValeur(vWD_nNbFois.opMult(GWDPWM_Sports.getInstance().vWD_grCoachParamDuree.opMult(6000)));
					vWD_bNotifier.setValeur(true);
				}
				// Distance interval since the last distance announcement, in km.
				vWD_grDistanceIntervalle.setValeur(((WDObjet) vWD_grDistance.opMoins(GWDPWM_Sports.getInstance().vWD_grCoachDistanceLast)));
				vWD_grDistanceIntervalleParam.setValeur(GWDPWM_Sports.getInstance().vWD_grCoachParamDistance);
				// When the distance unit setting is 2, the parameter is taken as miles and turned
				// into km, because grDistance is always kept in km.
				if(GWDCPCOL_Unites.vWD_UNITE_DISTANCE.opEgal(2, 0)) {
					vWD_grDistanceIntervalleParam.setValeur(GWDCPCOL_Unites.fWD_uniteMiVersKm(GWDPWM_Sports.getInstance().vWD_grCoachParamDistance));
				}
				if(vWD_grDistanceIntervalle.opSupEgal(vWD_grDistanceIntervalleParam) && vWD_grDistanceIntervalleParam.opSup(0))
				{
					// Same snapping as for duration: distance 2.3 with a 1 km step gives 2, so the
					// mark becomes 2 km and the next announcement comes at 3 km.
					vWD_nNbFois.setValeur(vWD_grDistance.opDiv(vWD_grDistanceIntervalleParam));
					GWDPWM_Sports.getInstance().vWD_grCoachDistanceLast.setValeur(vWD_nNbFois.opMult(vWD_grDistanceIntervalleParam));
					vWD_bNotifier.setValeur(true);
				}
				// A forced call notifies even when no interval was crossed.
				if(vWD_bForce.getBoolean()) {
					vWD_bNotifier.setValeur(true);
				}
				if(vWD_bNotifier.getBoolean())
				{
					if((GWDPWM_Sports.getInstance().vWD_gnCoachMode).opEgal(2, 0))
					{
						// In beep mode a forced call stays silent, so the final call from
						// fWD_trajetStop makes no extra beep.
						if(! vWD_bForce.getBoolean()) {
							WDAPIMedia.son(GWDPWM_Sports.getInstance().vWD_BIP_SIMPLE.getString());
						}
					}
					else if((GWDPWM_Sports.getInstance().vWD_gnCoachMode).opEgal(3, 0))
					{
						if(GWDPWM_Sports.getInstance().vWD_gbCoachVoixDistance.getBoolean())
						{
							vWD_sDistanceVocal.setValeur(WDChaineMultilangue.getString("kilomètres", "kilometers"));
							if(GWDCPCOL_Unites.vWD_UNITE_DISTANCE.opEgal(2, 0)) {
								vWD_sDistanceVocal.setValeur(WDChaineMultilangue.getString("miles", "miles"));
							}
							// The distance is rounded down to one decimal and its decimal point is
							// replaced by the spoken word, e.g. 2.37 km becomes "2 virgule 3" in
							// French or "2 point 3" in English, followed by the unit word.
							vWD_sPrecisions.setValeur(vWD_sPrecisions.opPlus(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("Distance : ", "Distance: "))).opPlus(WDAPIChaine.remplace(WDAPIMath.arrondiInferieur(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_grDistance), 1), new WDChaineA("."), new WDChaineU(WDChaineMultilangue.getString(" virgule ", " point ")))).opPlus(" ").opPlus(vWD_sDistanceVocal)));
						}
						if(GWDPWM_Sports.getInstance().vWD_gbCoachVoixDuree.getBoolean())
						{
							// The spoken duration is assembled as words: hours and minutes only
							// when non-zero, seconds always, and a value of exactly 1 read as
							// "une"/"an"; the result is then passed as the format string to
							// heureVersChaine.
							vWD_sDureePartiel.setValeur("");
							vWD_dhDuree.setValeur(WDAPIDate.entierVersHeure(vWD_gnDuree.getInt()));
							if(vWD_dhDuree.getProp(EWDPropriete.PROP_HEURE).opSup(0))
							{
								if(vWD_dhDuree.getProp(EWDPropriete.PROP_HEURE).opEgal(1, 0)) {
									vWD_sHrs.setValeur(WDChaineMultilangue.getString("une", "an"));
								} else {
									vWD_sHrs.setValeur(vWD_dhDuree.getProp(EWDPropriete.PROP_HEURE));
								}
								vWD_sDureePartiel.setValeur(vWD_sDureePartiel.opPlus(vWD_sHrs.opPlus(WDChaineMultilangue.getString(" heures ", " hours "))));
							}
							if(vWD_dhDuree.getProp(EWDPropriete.PROP_MINUTE).opSup(0))
							{
								if(vWD_dhDuree.getProp(EWDPropriete.PROP_MINUTE).opEgal(1, 0)) {
									vWD_sMins.setValeur(WDChaineMultilangue.getString("une", "an"));
								} else {
									vWD_sMins.setValeur(vWD_dhDuree.getProp(EWDPropriete.PROP_MINUTE));
								}
								vWD_sDureePartiel.setValeur(vWD_sDureePartiel.opPlus(vWD_sMins.opPlus(WDChaineMultilangue.getString(" minutes ", " minutes "))));
							}
							if(vWD_dhDuree.getProp(EWDPropriete.PROP_SECONDE).opEgal(1, 0)) {
								vWD_sSecs.setValeur(WDChaineMultilangue.getString("une", "an"));
							} else {
								vWD_sSecs.setValeur(vWD_dhDuree.getProp(EWDPropriete.PROP_SECONDE));
							}
							vWD_sDureePartiel.setValeur(vWD_sDureePartiel.opPlus(vWD_sSecs.opPlus(WDChaineMultilangue.getString(" secondes ", " seconds "))));
							vWD_sPrecisions.setValeur(vWD_sPrecisions.opPlus(((WDObjet) new WDChaineOptionnelle(" , ")).opPlus(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("Durée : ", "Duration: "))).opPlus(WDAPIDate.heureVersChaine(vWD_dhDuree, vWD_sDureePartiel.getString())))));
						}
						if(GWDPWM_Sports.getInstance().vWD_gbCoachVoixRythme.getBoolean())
						{
							// Minutes are spoken only when non-zero, seconds always; with a 6:00
							// pace the text reads "6 minutes 0 secondes".
							vWD_sDureePartiel.setValeur("");
							// Average pace, in hundredths of a second per km, goes through the
							// pace conversion and is then read as minutes and seconds.
							vWD_dhDuree.setValeur(WDAPIDate.entierVersHeure(GWDCPCOL_Unites.fWD_uniteRythmeConvertie(vWD_gnRythmeMoyen).getInt()));
							if(vWD_dhDuree.getProp(EWDPropriete.PROP_MINUTE).opSup(0)) {
								vWD_sDureePartiel.setValeur(vWD_sDureePartiel.opPlus(vWD_dhDuree.getProp(EWDPropriete.PROP_MINUTE).opPlus(WDChaineMultilangue.getString(" minutes ", " minutes "))));
							}
							vWD_sDureePartiel.setValeur(vWD_sDureePartiel.opPlus(vWD_dhDuree.getProp(EWDPropriete.PROP_SECONDE).opPlus(WDChaineMultilangue.getString(" secondes ", " seconds "))));
							vWD_sPrecisions.setValeur(vWD_sPrecisions.opPlus(((WDObjet) new WDChaineOptionnelle(" , ")).opPlus(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("Allure moyenne : ", "Average Pace: "))).opPlus(WDAPIDate.heureVersChaine(vWD_dhDuree, vWD_sDureePartiel.getString())))));
						}
						if(GWDPWM_Sports.getInstance().vWD_gbCoachVoixVitesse.getBoolean())
						{
							vWD_sVitesseVocal.setValeur(WDChaineMultilangue.getString("kilomètres à l'heure", "kilometers per hour"));
							if(GWDCPCOL_Unites.vWD_UNITE_DISTANCE.opEgal(2, 0)) {
								vWD_sVitesseVocal.setValeur(WDChaineMultilangue.getString("miles par heure", "miles per hour"));
							}
							// Average speed is spoken like the distance: rounded down to one
							// decimal, point replaced by the spoken word, then the unit per hour.
							vWD_sPrecisions.setValeur(vWD_sPrecisions.opPlus(((WDObjet) new WDChaineOptionnelle(" , ")).opPlus(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("Vitesse moyenne : ", "Average Speed: "))).opPlus(WDAPIChaine.remplace(WDAPIMath.arrondiInferieur(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_grVitesseMoyenne), 1), new WDChaineA("."), new WDChaineU(WDChaineMultilangue.getString(" virgule ", " point ")))).opPlus(" ").opPlus(vWD_sVitesseVocal))));
						}
						if(GWDPWM_Sports.getInstance().vWD_gbCoachVoixCalories.getBoolean()) {
							vWD_sPrecisions.setValeur(vWD_sPrecisions.opPlus(((WDObjet) new WDChaineOptionnelle(" , ")).opPlus(vWD_gnCalories.opPlus(WDChaineMultilangue.getString(" kilo-calori", " kilo-calories")))));
						}
						// The whole sentence is handed to the speech helper in one call, after all
						// enabled parts were appended.
						GWDCPCOL_Android.fWD_syntheseVocaleLitTexteFocus(vWD_sPrecisions);
					}
				}
			
			}
			catch (WDException | WDErreurNonFatale e)
			{
				// Coach errors are ignored so that the recording goes on
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Unforced check, as run from fWD_trajetDonnees.
	 */
	public static void fWD_coachVerifie()
	{
		fWD_coachVerifie(new WDBooleen(false));
	}
	/**
	 * Automatic pause: runs only while recording, when the PREF_PAUSE_AUTO setting is true and the
	 * sport is not 3. Chrono 964 measures ms since the last GPS fix and the accelerometer globals
	 * report motion; the combination decides whether to pause or resume.
	 */
	public static void fWD_pauseAutoVerifie()
	{
		ms_instance.initExecProcGlobale("PauseAutoVérifie");
		try
		{
			WDObjet vWD_bRES = new WDBooleen();
			if(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean() && ((WDObjet) WDAPIPersist.chargeParametre("PREF_PAUSE_AUTO", new WDBooleen(false).getString())).getBoolean()) {
				if(!GWDPWM_Sports.getInstance().vWD_gnSport.opDans(new WDObjet[] {new WDEntier4(3)})) {
					// Chrono 964 is restarted on every GPS fix: it gives the time since the last position
					if(GWDPWM_Sports.getInstance().vWD_gbPause.getBoolean()) {
						// bRES is true when a fix arrived within 5000 ms and it moved at least 2 m
						// from the previous one; that alone is enough to resume, or else motion
						// must be detected with at least 5 new movements.
						vWD_bRES.setValeur(WDAPIVM.chronoValeur(964).opInfEgal(5000) && vWD_grDifferenceDernierePosition.opSupEgal(2));
						if((GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean() || vWD_bRES.getBoolean()) && (GWDCPCOL_Capteurs.vWD_gnNbNouveauMouvement.opSupEgal(5) || vWD_bRES.getBoolean())) {
							// Resume without redrawing the pause group; the beep is skipped in the
							// iOS emulator.
							fWD_trajetPause(new WDBooleen(false), new WDBooleen(false));
							if(!WDAPIVM.enModeEmulateuriOS().getBoolean()) {
								WDAPIMedia.son(GWDPWM_Sports.getInstance().vWD_BIP_2.getString());
							}
						}
					}
					else {
						// Pause when no fix came for 5000 ms or more and no motion is detected;
						// the automatic-pause label is shown only when the main window is usable.
						if((WDAPIVM.chronoValeur(964).opSupEgal(5000)) && !GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean()) {
							fWD_trajetPause(new WDBooleen(true), new WDBooleen(false));
							if(fWD_uITelDispo().getBoolean()) {
								GWDPWM_Sports.getInstance().getFEN_Main().mWD_LIB_PauseAutomatique.setProp(EWDPropriete.PROP_VISIBLE, true);
							}
							if(!WDAPIVM.enModeEmulateuriOS().getBoolean()) {
								WDAPIMedia.son(GWDPWM_Sports.getInstance().vWD_BIP_SIMPLE.getString());
							}
						}
					}
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Sets the pause flag to bPause, then, for the resulting state, pauses or resumes the journey
	 * chrono and optionally redraws the pause group on the main window. Both parameters default to
	 * true.
	 */
	public static void fWD_trajetPause(WDObjet vWD_bPause, WDObjet vWD_bActualiserUI)
	{
		ms_instance.initExecProcGlobale("TrajetPause");
		try
		{
			vWD_bPause = WDParametre.traiterParametre(vWD_bPause, 1, true, 1);
			vWD_bActualiserUI = WDParametre.traiterParametre(vWD_bActualiserUI, 2, true, 1);
			if(vWD_bPause.opDiff(GWDPWM_Sports.getInstance().vWD_gbPause)) {
				// The flag is written only when it differs, but the chrono and UI steps below run
				// in either case, so calling it twice with the same value pauses or resumes the
				// chrono again.
				GWDPWM_Sports.getInstance().vWD_gbPause.setValeur(vWD_bPause);
			}
			if(!GWDPWM_Sports.getInstance().vWD_gbPause.getBoolean()) {
				if(vWD_bActualiserUI.getBoolean() && fWD_uITelDispo().getBoolean()) {
					GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitGRPause(new WDBooleen(false));
				}
				// Resuming also hides the automatic-pause label, whichever path paused the
				// journey.
				WDAPIVM.chronoReprend(vWD_gnIDChrono.getInt());
				if(fWD_uITelDispo().getBoolean()) {
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_LIB_PauseAutomatique.setProp(EWDPropriete.PROP_VISIBLE, false);
				}
			}
			else {
				if(vWD_bActualiserUI.getBoolean() && fWD_uITelDispo().getBoolean()) {
					GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitGRPause(new WDBooleen(true));
				}
				WDAPIVM.chronoPause(vWD_gnIDChrono.getInt());
				// Clearing the current position makes the next fix act as a first fix: no distance
				// is added for the stretch covered during the pause.
				vWD_grLatitudeCourante.setValeur(0);
				vWD_grLongitudeCourante.setValeur(0);
			}
		
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Toggle form: inverts the current pause flag and refreshes the UI; used by the notification
	 * action.
	 */
	public static void fWD_trajetPause()
	{
		fWD_trajetPause(new WDBooleen(!GWDPWM_Sports.getInstance().vWD_gbPause.getBoolean()), new WDBooleen(true));
	}
	public static void fWD_trajetPause(WDObjet vWD_bPause)
	{
		fWD_trajetPause(vWD_bPause, new WDBooleen(true));
	}
	/**
	 * GPS callback registered by fWD_trajetStart. On every fix it restarts chrono 964, records the
	 * fix, shows it and marks the GPS state as 5, and computes the gap from the previous current
	 * position even when not recording or paused, which feeds the automatic pause. Only while
	 * recording and not paused does it add distance, update speed, pace and calories, and append a
	 * positiongps row.
	 */
	public static void fWD__RecuperePosition(WDObjet vWD_gPosition)
	{
		ms_instance.initExecProcGlobale("_RecuperePosition");
		try
		{
			WDObjet vWD_nAncienChronoEnMs = new WDEntier4();
			WDObjet vWD_grLatitudeInstantaneeCourante = WDVarNonAllouee.ref;
			WDObjet vWD_grLongitudeInstantaneeCourante = WDVarNonAllouee.ref;
			WDObjet vWD_grDistanceInstantanee = new WDReel();
			WDObjet vWD_nDureeMin = new WDEntier4();
			vWD_gPosition = WDParametre.traiterParametreClasse(vWD_gPosition, 1, false, WDGeoPosition.class, 111);
			// The journey chrono is read before anything else, so all speed and calorie values in
			// this call use the same elapsed time in ms.
			if(vWD_gnIDChrono.opSup(0)) {
				vWD_nAncienChronoEnMs.setValeur(WDAPIVM.chronoValeur(vWD_gnIDChrono.getInt()));
			}
			// Restarting chrono 964 here is what makes it measure time since the last fix.
			WDAPIVM.chronoDebut(964);
			vWD_gPositionAcquise.setValeur(vWD_gPosition);
			if(fWD_uITelDispo().getBoolean()) {
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_affichePositionCourante(vWD_gPosition);
			}
			fWD__ChangementEtatGPS(new WDEntier4(5));
			// The gap is computed only when a previous current position exists (not 0/0);
			// otherwise grDifferenceDernierePosition keeps its earlier value.
			if(vWD_grLatitudeCourante.opDiff(0) || vWD_grLongitudeCourante.opDiff(0))
			{
				WDObjet vWD_PrecedentePositionCapteree = new WDInstance(new WDGeoPosition());
				vWD_PrecedentePositionCapteree.setProp(EWDPropriete.PROP_LATITUDE, vWD_grLatitudeCourante);
				vWD_PrecedentePositionCapteree.setProp(EWDPropriete.PROP_LONGITUDE, vWD_grLongitudeCourante);
				vWD_grDifferenceDernierePosition.setValeur(WDAPIGeo.geoDistance(vWD_PrecedentePositionCapteree, vWD_gPosition));
			}
			if(!GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				return;
			}
			if(GWDPWM_Sports.getInstance().vWD_gbPause.getBoolean()) {
				return;
			}
			// The metre gap is added in km, e.g. 25 m adds 0.025, and again only when a previous
			// position exists, so the first fix after a start or a pause adds nothing.
			if(vWD_grLatitudeCourante.opDiff(0) || vWD_grLongitudeCourante.opDiff(0)) vWD_grDistance.setValeur(vWD_grDistance.opPlus(vWD_grDifferenceDernierePosition.opDiv(1000)));
			vWD_grLatitudeCourante.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_LATITUDE));
			vWD_grLongitudeCourante.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_LONGITUDE));
			vWD_grAltitudeCourante.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_ALTITUDE));
			// Derived values are computed only after more than 100 hundredths (1 s) of recording,
			// avoiding a division by a near-zero duration.
			if(vWD_gnDuree.opSup(100))
			{
				vWD_grAncienneVitesseMoyenne.setValeur(vWD_grVitesseMoyenne);
				vWD_gnAncienRythmeMoyen.setValeur(vWD_gnRythmeMoyen);
				if(vWD_nAncienChronoEnMs.opSup(1000)) {
					// Average speed in km/h: distance times 3600 over whole seconds elapsed.
					// Example: 2.5 km after 900000 ms gives 2.5 * 3600 / 900 = 10 km/h. With 1000
					// ms or less it is set to 0, so the division by the whole-second count is
					// never by 0.
					vWD_grVitesseMoyenne.setValeur(((WDObjet) vWD_grDistance.opMult(3600)).opDiv(WDAPIMath.partieEntiere(vWD_nAncienChronoEnMs.opDiv(1000))));
				}
				else {
					vWD_grVitesseMoyenne.setValeur(0);
				}
				if(vWD_grVitesseMoyenne.opSup(0)) {
					// Pace in hundredths of a second per km: 360000 / speed, so 10 km/h gives
					// 36000, which is 6 min/km; a speed of 0 gives a pace of 0 instead of dividing
					// by zero.
					vWD_gnRythmeMoyen.setValeur(((WDObjet) new WDEntier4(360000)).opDiv(vWD_grVitesseMoyenne));
				}
				else {
					vWD_gnRythmeMoyen.setValeur(0);
				}
				// With no reference point yet, this fix becomes the reference and no instantaneous
				// speed is computed.
				if(vWD_grLatitudeInstantaneePrecedente.opDiff(0) == false && vWD_grLongitudeInstantaneePrecedente.opDiff(0) == false)
				{
					vWD_gnChronoDernierReleve.setValeur(vWD_nAncienChronoEnMs);
					vWD_grLatitudeInstantaneePrecedente.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_LATITUDE));
					vWD_grLongitudeInstantaneePrecedente.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_LONGITUDE));
				}
				else
				{
					WDObjet vWD_PositionInstantaneePrecedente = new WDInstance(new WDGeoPosition());
					vWD_PositionInstantaneePrecedente.setProp(EWDPropriete.PROP_LATITUDE, vWD_grLatitudeInstantaneePrecedente);
					vWD_PositionInstantaneePrecedente.setProp(EWDPropriete.PROP_LONGITUDE, vWD_grLongitudeInstantaneePrecedente);
					vWD_grDistanceInstantanee.setValeur(WDAPIGeo.geoDistance(vWD_PositionInstantaneePrecedente, vWD_gPosition));
					// The reference moves only after more than 10 m or more than 5000 ms, so short
					// noisy gaps between frequent fixes do not produce wild speeds.
					if(vWD_grDistanceInstantanee.opSup(10) || ((WDObjet) vWD_nAncienChronoEnMs.opMoins(vWD_gnChronoDernierReleve)).opSup(5000))
					{
						vWD_grAncienneVitesseInstantanee.setValeur(vWD_grVitesseInstantanee);
						vWD_gnAncienRythmeInstantane.setValeur(vWD_gnRythmeInstantane);
						if(((WDObjet) vWD_nAncienChronoEnMs.opMoins(vWD_gnChronoDernierReleve)).opSup(0)) {
							// Metres times 3600 over elapsed ms gives km/h: 20 m over 6000 ms
							// gives 20 * 3600 / 6000 = 12 km/h, pace 30000 (5 min/km). With a zero
							// or negative gap the previous speed is kept.
							vWD_grVitesseInstantanee.setValeur(((WDObjet) vWD_grDistanceInstantanee.opMult(3600)).opDiv(vWD_nAncienChronoEnMs.opMoins(vWD_gnChronoDernierReleve)));
						}
						if(vWD_grVitesseInstantanee.opSup(0)) {
							vWD_gnRythmeInstantane.setValeur(((WDObjet) new WDEntier4(360000)).opDiv(vWD_grVitesseInstantanee));
						}
						else {
							vWD_gnRythmeInstantane.setValeur(0);
						}
						vWD_gnChronoDernierReleve.setValeur(vWD_nAncienChronoEnMs);
						vWD_grLatitudeInstantaneePrecedente.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_LATITUDE));
						vWD_grLongitudeInstantaneePrecedente.setValeur(vWD_gPosition.getProp(EWDPropriete.PROP_LONGITUDE));
					}
				}
				// Calories use whole minutes of elapsed time together with the user's weight and
				// sex, the sport and the average speed.
				vWD_nDureeMin.setValeur(vWD_nAncienChronoEnMs.opDiv(60000));
				vWD_gnCalories.setValeur(GWDCPCOL_Declaration.fWD_calculeCalories(GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Poids, vWD_nDureeMin, GWDPWM_Sports.getInstance().vWD_gnSport, vWD_grVitesseMoyenne, GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_Sexe));
			}
			// A positiongps row links the current position, time, heart rate and altitude to the
			// journey id; no row is written without a journey id.
			if(vWD_gnIDTrajet.opDiff(0) && !GWDPWM_Sports.getInstance().vWD_gbPause.getBoolean())
			{
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("latitude").setValeur(vWD_grLatitudeCourante);
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("longitude").setValeur(vWD_grLongitudeCourante);
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("idtrajet").setValeur(vWD_gnIDTrajet);
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dateheure").setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dureeenms").setValeur(vWD_nAncienChronoEnMs);
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("frequencecardiaque").setValeur(vWD_gnFrequenceCardiaqueCourante);
				WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("altitude").setValeur(vWD_grAltitudeCourante);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
			}
			if(fWD_uITelDispo().getBoolean()) {
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.fWD_rafraichitCarte();
			}
		
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Ends the current journey: it stops the recording state and the sensors, freezes the chrono
	 * into gnDuree, writes the totals to the trajet row, sends it, and resets every counter. It
	 * does nothing if either the chrono id or the journey id is 0, so a second call is harmless.
	 */
	public static void fWD_trajetStop()
	{
		ms_instance.initExecProcGlobale("TrajetStop");
		try
		{
			if(vWD_gnIDChrono.opEgal(0, 0) || vWD_gnIDTrajet.opEgal(0, 0)) {
				return;
			}
			// Both flags are cleared first, so GPS callbacks arriving during the stop no longer
			// add distance.
			GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.setValeur(false);
			GWDPWM_Sports.getInstance().vWD_gbPause.setValeur(false);
			if(fWD_uITelDispo().getBoolean())
			{
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Action.setValeur(GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Action_Play);
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_BTN_Floating_Action.setProp(EWDPropriete.PROP_COULEURFOND, GWDCPCOL_UI.vWD_COUL_ROSE);
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.fWD_rafraichitCarte();
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitGRPause(new WDBooleen(false));
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_LIB_PauseAutomatique.setProp(EWDPropriete.PROP_VISIBLE, false);
				if(!WDAPIVM.enModeEmulateuriOS().getBoolean())
				{
					WDAPIVibration.vibrationDeclenche();
					WDAPIMedia.son(GWDPWM_Sports.getInstance().vWD_BIP_3.getString());
				}
			}
			// A forced coach call gives a final spoken summary in voice mode; beep mode stays
			// silent because the call is forced.
			fWD_coachVerifie(new WDBooleen(true));
			// Only when the MAINTENIR_ECRAN setting is on are the two sleep settings changed back
			// through sysMiseEnVeille.
			if(((WDObjet) WDAPIPersist.chargeParametre("MAINTENIR_ECRAN", new WDBooleen(false).getString())).getBoolean()) {
				WDAPIBatterie.sysMiseEnVeille(1, 1);
				WDAPIBatterie.sysMiseEnVeille(2, 1);
			}
			if(!WDAPIVM.enModeEmulateuriOS().getBoolean()) {
				GWDCPCOL_Capteurs.fWD_accelerometreArreteDetection();
			}
			// chronoFin returns ms and ends the chrono; dividing by 10 keeps gnDuree in hundredths
			// like the live value.
			vWD_gnDuree.setValeur(((WDObjet) WDAPIVM.chronoFin(vWD_gnIDChrono.getInt())).opDiv(10));
			vWD_gnIDChrono.setValeur(0);
			WDAPINotification.notifSupprime(vWD_gNotification);
			// The totals are written only if the journey row is found; if it is not, the counters
			// below keep their values until the next start.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), vWD_gnIDTrajet);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean())
			{
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin").setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("caloriesperdues").setValeur(vWD_gnCalories);
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("distance").setValeur(vWD_grDistance);
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne").setValeur(vWD_grVitesseMoyenne);
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree").setValeur(vWD_gnDuree);
				WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("termine").setValeur(true);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Trajet terminé"));
				// The journey is sent before the totals are zeroed, but it is sent by id, so it
				// uses what was just saved in the row.
				GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie(vWD_gnIDTrajet);
				GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.setValeur(false);
				vWD_gnCalories.setValeur(0);
				vWD_gnDuree.setValeur(0);
				vWD_gnChronoDernierReleve.setValeur(0);
				vWD_grDistance.setValeur(0);
				vWD_grVitesseMoyenne.setValeur(0);
				vWD_grVitesseInstantanee.setValeur(0);
				vWD_gnRythmeMoyen.setValeur(0);
				vWD_gnRythmeInstantane.setValeur(0);
				vWD_grAncienneVitesseMoyenne.setValeur(0);
				vWD_gnAncienRythmeMoyen.setValeur(0);
				vWD_grAncienneVitesseInstantanee.setValeur(0);
				vWD_gnAncienRythmeInstantane.setValeur(0);
				// Resetting current and reference positions, plus the coach marks, makes the next
				// journey start with no previous fix and no earlier announcement.
				vWD_grLatitudeCourante.setValeur(0);
				vWD_grLongitudeCourante.setValeur(0);
				GWDPWM_Sports.getInstance().vWD_gnCoachDureeLast.setValeur(0);
				GWDPWM_Sports.getInstance().vWD_grCoachDistanceLast.setValeur(0);
				vWD_grLatitudeInstantaneePrecedente.setValeur(0);
				vWD_grLongitudeInstantaneePrecedente.setValeur(0);
			}
			// The journey id is cleared in any case, so later fixes stop writing positiongps rows.
			vWD_gnIDTrajet.setValeur(0);
			if(fWD_uITelDispo().getBoolean())
			{
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_afficheDonnees();
				WDAPICarte.carteSupprimeTout(GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.mWD_CARTE_Trajet);
				GWDCPCOL_Outils.fWD_telemetrieForceEnvoi();
				// The result window opens on the idtrajet value still held in the trajet buffer
				// from the search above.
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Trajet, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier4(0), new WDBooleen(true)});
			}
		
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Starts a journey unless one is already recording: it registers the GPS callback, inserts a
	 * new trajet row and takes its id, starts the journey chrono and chrono 964, sets up the
	 * notification and binds it to a persistent thread, then resets the map. The recording flag is
	 * set before the GPS callback is registered, so the first fix is already counted.
	 */
	public static void fWD_trajetStart()
	{
		ms_instance.initExecProcGlobale("TrajetStart");
		try
		{
			WDObjet vWD_sThread = new WDChaineA();
			if(GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean()) {
				return;
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("TrajetStart"));
			GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.setValeur(true);
			// The callback is named by string, so renaming fWD__RecuperePosition or this
			// collection requires updating this text.
			WDAPIGPS.gpsSuitDeplacement(new WDChaineA("COL_Trajet._RecuperePosition"), new WDEntier4(100), 5.0);
			// hRaz clears the record buffer, so fields not set here take their defaults;
			// idtrajetws starts at 0.
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws").setValeur(0);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("sport").setValeur(GWDPWM_Sports.getInstance().vWD_gnSport);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut").setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("modificationmanuelle").setValeur(false);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("importgpx").setValeur(false);
			WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebututilisateur").setValeur(WDAPIDate.dateHeureSys());
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
			// The id is read from the buffer after hAjoute, which is where the inserted row's
			// identifier is available.
			vWD_gnIDTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"));
			if(fWD_uITelDispo().getBoolean()) {
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.vWD_gnIDTrajetAAfficher.setValeur(vWD_gnIDTrajet);
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA(WDChaineMultilangue.getString("Nouveau trajet", "New journey")));
			// The chrono id is a random value between 300 and 400, so it does not equal chrono 964
			// used for time since the last fix.
			vWD_gnIDChrono.setValeur(WDAPIDiversSTD.hasard(300, 400));
			WDAPIVM.chronoDebut(vWD_gnIDChrono.getInt());
			// Chrono 964 starts with the journey so automatic pause measures from the start even
			// before the first fix.
			WDAPIVM.chronoDebut(964);
			vWD_gNotification.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION, true);
			vWD_gNotification.setProp(EWDPropriete.PROP_CHRONOMETRE, true);
			vWD_gNotification.setProp(EWDPropriete.PROP_SUPPRIMABLE, true);
			vWD_gNotification.setProp(EWDPropriete.PROP_TITRE, WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%1 : Enregistrement en cours", "%1 : Recording in progress")), GWDCPCOL_Declaration.fWD_donneLibelleSport(GWDPWM_Sports.getInstance().vWD_gnSport)));
			vWD_gNotification.setProp(EWDPropriete.PROP_SON, "");
			vWD_gNotification.setProp(EWDPropriete.PROP_ICONE, "notif_icon@dpi1x.png");
			// A unique thread name is built from donneIdentifiant, so each start creates its own
			// persistent thread.
			vWD_sThread.setValeur(((WDObjet) new WDChaineA("thread")).opPlus(WDAPIDivers.donneIdentifiant()));
			WDAPIThread.threadExecute(vWD_sThread.getString(), 2, new WDChaineA("COL_ProcéduresGlobales.ThreadPersistantAndroid"));
			// Binding the notification to the persistent thread keeps the recording running with
			// that notification on screen.
			WDAPIThread.threadPersistant(vWD_sThread.getString(), vWD_gNotification);
			if(fWD_uITelDispo().getBoolean())
			{
				WDAPICarte.carteSupprimeTout(GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.mWD_CARTE_Trajet);
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.vWD_gsItineraireParcours.setValeur("");
				WDAPITableau.tableauSupprimeTout(GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.vWD_gtabItineraires);
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_demarreEnregistrement(new WDBooleen(true));
				GWDPWM_Sports.getInstance().getFEN_Main().mWD_CMOD_Carte.fWD_rafraichitCarte();
			}
		
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Records a GPS state change and mirrors it on the two status images; a state equal to the
	 * current one returns at once, so the frequent calls with 5 from each fix do nothing after the
	 * first.
	 */
	public static void fWD__ChangementEtatGPS(WDObjet vWD_nGPSEtat)
	{
		ms_instance.initExecProcGlobale("_ChangementEtatGPS");
		try
		{
			if(vWD_gnGPSEtatActuel.opEgal(vWD_nGPSEtat, 0)) {
				return;
			}
			vWD_gnGPSEtatActuel.setValeur(vWD_nGPSEtat);
			if(fWD_uITelDispo().getBoolean())
			{
				// States 1 and 5 show the "on" image; 1 also writes a trace.
				if(vWD_nGPSEtat.opEgal(1, 0))
				{
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS.setProp(EWDPropriete.PROP_VISIBLE, false);
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS_On.setProp(EWDPropriete.PROP_VISIBLE, true);
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fournisseur activé"));
				}
				else if(vWD_nGPSEtat.opEgal(2, 0))
				{
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS.setProp(EWDPropriete.PROP_VISIBLE, true);
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS_On.setProp(EWDPropriete.PROP_VISIBLE, false);
					if(!WDAPIVM.enModeSimulateur().getBoolean())
					{
						if(WDAPIDialogue.dialogue(0).opEgal(1, 0)) {
							WDAPIVM.executeThreadPrincipal(new WDChaineA("COL_Android.JAVA_ActiveGPSWL"));
						}
					}
				}
				else if(vWD_nGPSEtat.opEgal(3, 0))
				{
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS.setProp(EWDPropriete.PROP_VISIBLE, true);
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS_On.setProp(EWDPropriete.PROP_VISIBLE, false);
				}
				else if(vWD_nGPSEtat.opEgal(4, 0))
				{
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS.setProp(EWDPropriete.PROP_VISIBLE, true);
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS_On.setProp(EWDPropriete.PROP_VISIBLE, false);
				}
				else if(vWD_nGPSEtat.opEgal(5, 0))
				{
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS.setProp(EWDPropriete.PROP_VISIBLE, false);
					GWDPWM_Sports.getInstance().getFEN_Main().mWD_IMG_Etat_GPS_On.setProp(EWDPropriete.PROP_VISIBLE, true);
				}
			}
		
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * True whenever the FEN_Main window state differs from 8; every UI update in this collection
	 * is guarded by it, so background callbacks do not touch the window in that state.
	 */
	public static WDObjet fWD_uITelDispo()
	{
		ms_instance.initExecProcGlobale("UITelDispo");
		try
		{
			return new WDBooleen(WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8));
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Notification action: checks that the argument is a notification, then toggles pause with a
	 * UI refresh.
	 */
	public static void fWD_notifTrajetPause(WDObjet vWD_gNotif)
	{
		ms_instance.initExecProcGlobale("NotifTrajetPause");
		try
		{
			WDParametre.traiterParametreClasse(vWD_gNotif, 1, false, WDNotification.class, 111);
			fWD_trajetPause();
		
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Notification action: checks that the argument is a notification, then stops the journey
	 * through the same path as the stop button.
	 */
	public static void fWD_notifTrajetStop(WDObjet vWD_gNotif)
	{
		ms_instance.initExecProcGlobale("NotifTrajetStop");
		try
		{
			WDParametre.traiterParametreClasse(vWD_gNotif, 1, false, WDNotification.class, 111);
			fWD_trajetStop();
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
