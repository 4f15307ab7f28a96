/*
 * Holds six zone labels and the procedures that manage five heart-rate zone thresholds kept on the
 * GWDPWM_Sports project object, alongside its minimum and maximum heart rate.
 * fWD_fCCalculeZonesCardio derives the thresholds from those two rates and saves them as
 * parameters, and fWD_fCDetermineZone maps a rate to a zone number from 0 to 5 using them. The
 * WMSports web service procedures fetch a stored zone definition and pass it to a callback such as
 * fWD_cB_UtilisateurRecupereDonnesCardioPerso, which copies it into the project fields, or send
 * the current fields back. init must run before the FC_NOM_ZONE labels are read, and zone numbers
 * only mean something once thresholds have been computed or loaded.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Collection de procédures globales <tt>COL_Cardio</tt>.
 *
 *
*/
public class GWDCPCOL_Cardio extends WDCollProcAndroid {

	/**
	 * Single instance behind every static procedure; each one brackets its work with init and fin
	 * calls on this object.
	 */
	private final static GWDCPCOL_Cardio ms_instance = new GWDCPCOL_Cardio();

	/**
	 * Labels indexed by the zone number fWD_fCDetermineZone returns, so label N names zone N; they
	 * stay unallocated until init runs.
	 */
	public static WDObjet vWD_FC_NOM_ZONE_0 = WDVarNonAllouee.ref;
	public static WDObjet vWD_FC_NOM_ZONE_1 = WDVarNonAllouee.ref;
	public static WDObjet vWD_FC_NOM_ZONE_2 = WDVarNonAllouee.ref;
	public static WDObjet vWD_FC_NOM_ZONE_3 = WDVarNonAllouee.ref;
	public static WDObjet vWD_FC_NOM_ZONE_4 = WDVarNonAllouee.ref;
	public static WDObjet vWD_FC_NOM_ZONE_5 = WDVarNonAllouee.ref;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDProjet getProjet() {
	    // Both the owning project and the enclosing set are the same GWDPWM_Sports singleton.
	    return GWDPWM_Sports.getInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IWDEnsembleElement getEnsemble() {
	    return GWDPWM_Sports.getInstance();
	}

	public final static GWDCPCOL_Cardio getInstance() {
		return ms_instance;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getNomCollection() {
		return "COL_Cardio";
	}

	/**
	 * procédure spéciale : Initialise la collection.
	 */
	public static void init() {
		// Opens the declaration phase; the finally block closes it even if a label assignment
		// throws.
		ms_instance.initDeclarationCollection();
		 try {
			
			vWD_FC_NOM_ZONE_0 = new WDChaineA();
			// Each label holds one text per language, French first and English second.
			vWD_FC_NOM_ZONE_0.setValeur(WDChaineMultilangue.getString("Hors zone","Not in zone"));
			// Registers the variable under its plain name so it can also be found by that name,
			// not just through this static field.
			ms_instance.declarerVariableGlobale("FC_NOM_ZONE_0", vWD_FC_NOM_ZONE_0);
			
			vWD_FC_NOM_ZONE_1 = new WDChaineA();
			vWD_FC_NOM_ZONE_1.setValeur(WDChaineMultilangue.getString("Échauffement / Facile","Warm-up/Easy"));
			ms_instance.declarerVariableGlobale("FC_NOM_ZONE_1", vWD_FC_NOM_ZONE_1);
			
			vWD_FC_NOM_ZONE_2 = new WDChaineA();
			vWD_FC_NOM_ZONE_2.setValeur(WDChaineMultilangue.getString("Endurance fondamentale","Basic endurance"));
			ms_instance.declarerVariableGlobale("FC_NOM_ZONE_2", vWD_FC_NOM_ZONE_2);
			
			vWD_FC_NOM_ZONE_3 = new WDChaineA();
			vWD_FC_NOM_ZONE_3.setValeur(WDChaineMultilangue.getString("Aérobie","Aerobic"));
			ms_instance.declarerVariableGlobale("FC_NOM_ZONE_3", vWD_FC_NOM_ZONE_3);
			
			vWD_FC_NOM_ZONE_4 = new WDChaineA();
			vWD_FC_NOM_ZONE_4.setValeur(WDChaineMultilangue.getString("Seuil anaérobique","Anaerobic threshold"));
			ms_instance.declarerVariableGlobale("FC_NOM_ZONE_4", vWD_FC_NOM_ZONE_4);
			
			vWD_FC_NOM_ZONE_5 = new WDChaineA();
			vWD_FC_NOM_ZONE_5.setValeur(WDChaineMultilangue.getString("Effort maximum","Red line zone"));
			ms_instance.declarerVariableGlobale("FC_NOM_ZONE_5", vWD_FC_NOM_ZONE_5);
			
		} finally {
			finDeclarationCollection();
		}
	}

	/**
	 * procédure spéciale : Appelée lors de la fermeture de tous les traitements.
	 */
	public static void term() {
		// Nothing to release here, so termination only opens and closes its phase.
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	/**
	 * procédure globale : FCCalculeZonesCardio
	 */
	public static void fWD_fCCalculeZonesCardio() {
		// Registers the procedure by name for the run; finExecProcGlobale in the finally balances
		// it on every exit path, including errors.
		ms_instance.initExecProcGlobale("FCCalculeZonesCardio");
		try {
			// Holds the heart-rate range, maximum minus minimum.
			WDObjet wdVarLocale0 = new WDEntier4();
			
			// A minimum of 0 is rejected with a message, and no threshold is changed or saved.
			if (GWDPWM_Sports.getInstance().vWD_gnFC_Min.opEgal(0,0)) {
				WDAPIDialogue.erreur(WDChaineMultilangue.getString("Veuillez entrer une fréquence cardiaque minimale correcte.","Enter a correct minimum heart rate."));
			} else {
				// Requiring the maximum to be above the minimum keeps the range strictly positive,
				// so thresholds rise from the 50% step to the 90% step.
				if (GWDPWM_Sports.getInstance().vWD_gnFC_Max.opInfEgal(GWDPWM_Sports.getInstance().vWD_gnFC_Min)) {
					WDAPIDialogue.erreur(WDChaineMultilangue.getString("Votre fréquence cardiaque maximale doit être supérieure à votre fréquence au repos.","Your maximum heart rate must be greater than your heart rate at rest."));
				} else {
					((WDEntier4) wdVarLocale0).setValeur((GWDPWM_Sports.getInstance().vWD_gnFC_Max).opMoins(GWDPWM_Sports.getInstance().vWD_gnFC_Min));
					// Each threshold is min + P% of the range, rounded, for P = 50, 60, 70, 80,
					// 90; with min 60 and max 190 the range is 130, giving 125, 138, 151, 164 and
					// 177.
					GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1.setValeur(WDAPIMath.arrondi((new WDEntier4(50)).opMult(wdVarLocale0).opDiv(100).opPlus(GWDPWM_Sports.getInstance().vWD_gnFC_Min)));
					GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2.setValeur(WDAPIMath.arrondi((new WDEntier4(60)).opMult(wdVarLocale0).opDiv(100).opPlus(GWDPWM_Sports.getInstance().vWD_gnFC_Min)));
					GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3.setValeur(WDAPIMath.arrondi((new WDEntier4(70)).opMult(wdVarLocale0).opDiv(100).opPlus(GWDPWM_Sports.getInstance().vWD_gnFC_Min)));
					GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4.setValeur(WDAPIMath.arrondi((new WDEntier4(80)).opMult(wdVarLocale0).opDiv(100).opPlus(GWDPWM_Sports.getInstance().vWD_gnFC_Min)));
					GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5.setValeur(WDAPIMath.arrondi((new WDEntier4(90)).opMult(wdVarLocale0).opDiv(100).opPlus(GWDPWM_Sports.getInstance().vWD_gnFC_Min)));
					// Only the five thresholds are saved, as strings; min and max are not written
					// here.
					WDAPIPersist.sauveParametre("PREF_FC_SEUIL_1", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1.getString());
					WDAPIPersist.sauveParametre("PREF_FC_SEUIL_2", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2.getString());
					WDAPIPersist.sauveParametre("PREF_FC_SEUIL_3", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3.getString());
					WDAPIPersist.sauveParametre("PREF_FC_SEUIL_4", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4.getString());
					WDAPIPersist.sauveParametre("PREF_FC_SEUIL_5", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5.getString());
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * procédure globale : FCDétermineZone
	 * <p>
	 * @param p_frequence : Fréquence cardiaque
	 */
	public static WDObjet fWD_fCDetermineZone(WDObjet p_frequence) {
		// Returns 0 to 5, the number of consecutive thresholds the rate reaches.
		ms_instance.initExecProcGlobale("FCDétermineZone");
		try {
			// paramètres
			WDObjet wdParamFrequence = WDParametre.traiterParametre(p_frequence, 1, true, 8);
			
			// Every branch below replaces this unallocated value, so the result is always a
			// WDEntier4.
			WDObjet wdResultat = WDVarNonAllouee.ref;
			
			// Each test runs only if the one before it passed, so the first threshold not reached
			// sets the zone; with thresholds 125, 138, 151, 164 and 177, a rate of 150 gives 2,
			// 124 gives 0 and 180 gives 5.
			if (wdParamFrequence.opSupEgal(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1)) {
				if (wdParamFrequence.opSupEgal(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2)) {
					if (wdParamFrequence.opSupEgal(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3)) {
						if (wdParamFrequence.opSupEgal(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4)) {
							if (wdParamFrequence.opSupEgal(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5)) {
								wdResultat = new WDEntier4(5);
							} else {
								wdResultat = new WDEntier4(4);
							}
						} else {
							wdResultat = new WDEntier4(3);
						}
					} else {
						wdResultat = new WDEntier4(2);
					}
				} else {
					wdResultat = new WDEntier4(1);
				}
			} else {
				wdResultat = new WDEntier4(0);
			}
			
			return wdResultat;
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * procédure globale : WS_UtilisateurRécupèreDonnéesCardio
	 */
	public static void fWD_wS_UtilisateurRecupereDonneesCardio_autoWX(WDObjet p_callBack0, WDObjet p_parametres) {
		// Body that runs the web service fetch and hands its result to the caller's callback.
		ms_instance.initExecProcGlobale("WS_UtilisateurRécupèreDonnéesCardio");
		try {
			WDObjet wdVarLocale0 = WDVarNonAllouee.ref;
			// paramètres
			WDObjet wdParamCallBack = WDParametre.traiterParametre(p_callBack0, 1, false, 19);
			WDObjet wdParamParametres = WDParametre.traiterParametre(p_parametres, 2, false, 9);
			
			// Typed as the service's STDefinitionZoneCardio structure so the callback can read
			// fields such as FCSeuil1 and FCMin from the reply.
			wdVarLocale0 = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STDefinitionZoneCardio"));
			// The second argument is passed to the service unchanged.
			wdVarLocale0.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurRécupèreDefinitionZoneCardio", wdParamParametres));
			// The callback runs on the main thread, with the fetched structure as its only
			// argument, and only when fWD_callbackValide accepts it; otherwise the result is
			// dropped.
			if (GWDCPCOL_Outils.fWD_callbackValide(wdParamCallBack).getBoolean()) {
				WDAPIVM.executeThreadPrincipal(wdParamCallBack, new WDObjet[]{wdVarLocale0});
			}
		} finally {
			finExecProcGlobale();
		}
	}
	/**
	 * procédure globale : WS_UtilisateurRécupèreDonnéesCardio
	 */
	public static void fWD_wS_UtilisateurRecupereDonneesCardio(final WDObjet p_callBack0, final WDObjet p_parametres) {
	 	// Public entry point: rather than running the body here, it passes the procedure name and
	 	// both arguments to the executor.
	 	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurRécupèreDonnéesCardio", 1, 100L, 0, 0
	 			, p_callBack0, p_parametres);
	}

	/**
	 * procédure globale : CB_UtilisateurRécupèreDonnesCardioPerso
	 * <p>
	 * @param p_pRecuperationResultat : Résultat de la récupération
	 */
	public static void fWD_cB_UtilisateurRecupereDonnesCardioPerso(WDObjet p_pRecuperationResultat) {
		// Callback for the fetch above: copies the returned zone definition into the project
		// fields and saves them.
		ms_instance.initExecProcGlobale("CB_UtilisateurRécupèreDonnesCardioPerso");
		try {
			// paramètres
			WDObjet wdParamPRecuperationResultat = WDParametre.traiterParametreClasse(p_pRecuperationResultat, 1, false, WDXSDEntiteJNI.class  ,111);
			
			// Only strictly positive values are copied, so a field that is 0 or negative in the
			// reply keeps its current local value.
			if ((wdParamPRecuperationResultat.get("FCSeuil1")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1.setValeur(wdParamPRecuperationResultat.get("FCSeuil1"));
			}
			if ((wdParamPRecuperationResultat.get("FCSeuil2")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2.setValeur(wdParamPRecuperationResultat.get("FCSeuil2"));
			}
			if ((wdParamPRecuperationResultat.get("FCSeuil3")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3.setValeur(wdParamPRecuperationResultat.get("FCSeuil3"));
			}
			if ((wdParamPRecuperationResultat.get("FCSeuil4")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4.setValeur(wdParamPRecuperationResultat.get("FCSeuil4"));
			}
			if ((wdParamPRecuperationResultat.get("FCSeuil5")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5.setValeur(wdParamPRecuperationResultat.get("FCSeuil5"));
			}
			// Min and max come last; thresholds are taken as sent and not recomputed from them.
			if ((wdParamPRecuperationResultat.get("FCMin")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Min.setValeur(wdParamPRecuperationResultat.get("FCMin"));
			}
			if ((wdParamPRecuperationResultat.get("FCMax")).opSup(0)) {
				GWDPWM_Sports.getInstance().vWD_gnFC_Max.setValeur(wdParamPRecuperationResultat.get("FCMax"));
			}
			// All seven values are saved whether or not the reply changed them, unlike
			// fWD_fCCalculeZonesCardio, which saves only the thresholds.
			WDAPIPersist.sauveParametre("PREF_FC_SEUIL_1", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1.getString());
			WDAPIPersist.sauveParametre("PREF_FC_SEUIL_2", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2.getString());
			WDAPIPersist.sauveParametre("PREF_FC_SEUIL_3", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3.getString());
			WDAPIPersist.sauveParametre("PREF_FC_SEUIL_4", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4.getString());
			WDAPIPersist.sauveParametre("PREF_FC_SEUIL_5", GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5.getString());
			WDAPIPersist.sauveParametre("PREF_FC_MIN", GWDPWM_Sports.getInstance().vWD_gnFC_Min.getString());
			WDAPIPersist.sauveParametre("PREF_FC_MAX", GWDPWM_Sports.getInstance().vWD_gnFC_Max.getString());
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * procédure globale : WS_UtilisateurChangeDefinitionZoneCardio
	 */
	public static void fWD_wS_UtilisateurChangeDefinitionZoneCardio_autoWX() {
		// Body that sends the current local zone definition to the web service.
		ms_instance.initExecProcGlobale("WS_UtilisateurChangeDefinitionZoneCardio");
		try {
			WDObjet wdVarLocale0 = WDVarNonAllouee.ref;
			// Filled field by field from the project values, the reverse of what the callback
			// copies in.
			wdVarLocale0 = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STDefinitionZoneCardio"));
			(wdVarLocale0.get("FCMin")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Min);
			(wdVarLocale0.get("FCMax")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Max);
			(wdVarLocale0.get("FCSeuil1")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1);
			(wdVarLocale0.get("FCSeuil2")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2);
			(wdVarLocale0.get("FCSeuil3")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3);
			(wdVarLocale0.get("FCSeuil4")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4);
			(wdVarLocale0.get("FCSeuil5")).setValeur(GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5);
			// Sent with the current user's id from GWDCPCOL_WS_Utilisateur; the service's return
			// value is not used.
			WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurChangeDefinitionZoneCardio", GWDCPCOL_WS_Utilisateur.fWD_uSERID(), wdVarLocale0);
		} finally {
			finExecProcGlobale();
		}
	}
	/**
	 * procédure globale : WS_UtilisateurChangeDefinitionZoneCardio
	 */
	public static void fWD_wS_UtilisateurChangeDefinitionZoneCardio() {
	 	// Public entry point: passes only the procedure name to the executor, since this procedure
	 	// takes no arguments.
	 	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_UtilisateurChangeDefinitionZoneCardio", 1, 100L, 0, 0
	 			);
	}
}
