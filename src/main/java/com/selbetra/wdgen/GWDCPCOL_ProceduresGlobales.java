/*
 * Global procedures that copy saved preferences for the coach, chart data, UI theme and heart-rate
 * monitor from WDAPIPersist into fields of the GWDPWM_Sports singleton. They also set up speech
 * output for the coach, write debug traces and wait for a recording flag to clear. Each procedure
 * opens with initExecProcGlobale under its own name and closes with finExecProcGlobale in a
 * finally block, so the pair stays balanced on early returns and exceptions. Most preferences are
 * read with a default string that is used when nothing is stored. The no-argument
 * fWD_coachVocalInitialise reads vWD_gnCoachMode, so it sees the saved mode only after
 * fWD_chargePreferencesCoach has run.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISyntheseVocale;
import fr.pcsoft.wdjava.api.WDAPITrace;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * The single shared instance reports GWDPWM_Sports as both its project and its element set, and
 * every static procedure below routes its bookkeeping through that instance.
 */
public class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid {

	public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance();
	}

	public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance();
	}

	private static final GWDCPCOL_ProceduresGlobales ms_instance = new GWDCPCOL_ProceduresGlobales();

	public static final GWDCPCOL_ProceduresGlobales getInstance() {
		return ms_instance;
	}

	/**
	 * Name under which this collection is known to the runtime.
	 */
	protected String getNomCollection() {
		return "COL_ProcéduresGlobales";
	}

	/**
	 * Declaration starts on the instance and is closed by the static finDeclarationCollection;
	 * term below mirrors this for termination.
	 */
	public static void init() {
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}



	public static void term() {
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}



    /**
     * Blocks the caller while vWD_gbEnregistrementEnCours is true, yielding through
     * WDAPIVM.multitache on each pass; the loop body never changes the flag, so the loop ends only
     * when other code clears it, and the procedure returns at once if the flag is already false.
     */
    public static void fWD_threadPersistantAndroid(  ){
ms_instance.initExecProcGlobale("ThreadPersistantAndroid" ) ;
try {
while (GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.getBoolean() == true) {
WDAPIVM.multitache((new WDEntier4(-500))) ;
}
} finally {
finExecProcGlobale() ;
}

}

// Chargement des préférences du COACH
    public static void fWD_chargePreferencesCoach(  ){
ms_instance.initExecProcGlobale("ChargePréferencesCoach" ) ;
try {
// The two temporaries keep the stored values as raw strings so the "0.5" case can be tested before
// anything is assigned to the globals.
WDObjet vsTmpDistance = new WDChaineA() ;
WDObjet vsTmpDuree = new WDChaineA() ;
// Type de Coach
GWDPWM_Sports.getInstance().vWD_gnCoachMode.setValeur(WDAPIPersist.chargeParametre("COACH_MODE", (new WDEntier4(3)).getString())) ;
// Paramètres du Coach pour la lecture vocale des performances
GWDPWM_Sports.getInstance().vWD_gbCoachVoixDistance.setValeur(WDAPIPersist.chargeParametre("COACH_VOIX_DISTANCE", (new WDBooleen(true)).getString())) ;
// Distance and duration readouts default to on, while rhythm, speed and calories default to off;
// the coach mode above defaults to 3, which is the only mode where fWD_coachVocalInitialise starts
// speech.
GWDPWM_Sports.getInstance().vWD_gbCoachVoixDuree.setValeur(WDAPIPersist.chargeParametre("COACH_VOIX_DUREE", (new WDBooleen(true)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gbCoachVoixRythme.setValeur(WDAPIPersist.chargeParametre("COACH_VOIX_RYTHME", (new WDBooleen(false)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gbCoachVoixVitesse.setValeur(WDAPIPersist.chargeParametre("COACH_VOIX_VITESSE", (new WDBooleen(false)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gbCoachVoixCalories.setValeur(WDAPIPersist.chargeParametre("COACH_VOIX_CALORIES", (new WDBooleen(false)).getString())) ;
// Paramètres du Coach pour la définition d'un objectif
// La valeur '0.5' est lue comme chaîne puis convertie explicitement
vsTmpDistance.setValeur(WDAPIPersist.chargeParametre("COACH_DISTANCE", "1")) ;
if (vsTmpDistance.opEgal("0.5", 0)) {
GWDPWM_Sports.getInstance().vWD_grCoachParamDistance.setValeur(0.5) ;
} else {
// Any other stored text, such as the default "1" for distance or "0" for duration below, is passed
// to setValeur as the string itself.
GWDPWM_Sports.getInstance().vWD_grCoachParamDistance.setValeur(vsTmpDistance) ;
}
vsTmpDuree.setValeur(WDAPIPersist.chargeParametre("COACH_DUREE", "0")) ;
if (vsTmpDuree.opEgal("0.5", 0)) {
GWDPWM_Sports.getInstance().vWD_grCoachParamDuree.setValeur(0.5) ;
} else {
GWDPWM_Sports.getInstance().vWD_grCoachParamDuree.setValeur(vsTmpDuree) ;
}
} finally {
finExecProcGlobale() ;
}

}

// Fonction de chargement des préférences pour les choix des graphes
    public static void fWD_chargePreferencesDonnees(  ){
// Slots 1 to 5 default to data types 4, 1, 3, 2 and 5, so with no stored preferences each slot
// shows a different type.
ms_instance.initExecProcGlobale("ChargePréférencesDonnées" ) ;
try {
// Charge la préférence donnée n°1
GWDPWM_Sports.getInstance().vWD_gnTypeDonnee_1.setValeur(WDAPIPersist.chargeParametre("DONNEE_1", (new WDEntier4(4)).getString()));
// Charge la préférence donnée n°2
GWDPWM_Sports.getInstance().vWD_gnTypeDonnee_2.setValeur(WDAPIPersist.chargeParametre("DONNEE_2", (new WDEntier4(1)).getString())) ;
// Charge la préférence donnée n°3
GWDPWM_Sports.getInstance().vWD_gnTypeDonnee_3.setValeur(WDAPIPersist.chargeParametre("DONNEE_3", (new WDEntier4(3)).getString())) ;
// Charge la préférence donnée n°4
GWDPWM_Sports.getInstance().vWD_gnTypeDonnee_4.setValeur(WDAPIPersist.chargeParametre("DONNEE_4", (new WDEntier4(2)).getString())) ;
// Charge la préférence donnée n°5
GWDPWM_Sports.getInstance().vWD_gnTypeDonnee_5.setValeur(WDAPIPersist.chargeParametre("DONNEE_5", (new WDEntier4(5)).getString())) ;
} finally {
finExecProcGlobale() ;
}

}

// **
// * Initialisation de la synthèse vocale
// **
    public static WDObjet fWD_coachVocalInitialise(WDObjet dcvi_vnCoachMode) {
// Returns a WDBooleen. In mode 3 it is the result of syntheseVocaleInitialise; in any other mode
// it is true and speech is not touched. A WDException or non-fatal error during the attempt is
// traced and turned into false. For example, mode 1 gives true, and mode 3 with a failing
// initialise traces erreurInfo and gives false.
ms_instance.initExecProcGlobale("CoachVocalInitialise" ) ;
WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null) ;
try {
WDObjet dcvi_vbCoachInit = new WDBooleen() ;
// The caller's mode object is replaced by its processed form before the comparison below.
dcvi_vnCoachMode = WDParametre.traiterParametre(dcvi_vnCoachMode, 1, false, 8) ;
try {
if (dcvi_vnCoachMode.opEgal(3, 0)) {
// La synthèse vocale n'est initialisée que pour ce mode
dcvi_vbCoachInit.setValeur(WDAPISyntheseVocale.syntheseVocaleInitialise(0, 4)) ;
if (!(dcvi_vbCoachInit.getBoolean() == true)) {
fWD_trace((new WDChaineA("CoachVocalInitialise bad : ")).opPlus(WDAPIVM.erreurInfo())) ;
}
// Returning from inside the try still runs the finally block, so finExecProcGlobale is called on
// every path.
return dcvi_vbCoachInit ;
} else {
// Autres modes : toujours considéré comme OK
return (new WDBooleen(true)) ;
}
} catch(WDException e) {
fWD_trace((new WDChaineA("EXC - CoachVocalInitialise - ")).opPlus(WDAPIVM.exceptionInfo())) ;
return (new WDBooleen(false)) ;
} catch(WDErreurNonFatale e) {
fWD_trace((new WDChaineA("ERR - CoachVocalInitialise - ")).opPlus(WDAPIVM.exceptionInfo())) ;
return (new WDBooleen(false)) ;
}
} finally {
finExecProcGlobale() ;
}

}

/**
 * Uses the global coach mode, so the result depends on what fWD_chargePreferencesCoach stored
 * there.
 */
public static WDObjet fWD_coachVocalInitialise(  ){
return fWD_coachVocalInitialise(GWDPWM_Sports.getInstance().vWD_gnCoachMode) ;

}

// **
// * Chargement des préférences pour l'interface utilisateur
// **
    public static void fWD_chargePreferencesUI(  ){
// The theme defaults to 1 when no PREF_THEME value is stored.
ms_instance.initExecProcGlobale("ChargePréférencesUI" ) ;
try {
// Thème
GWDPWM_Sports.getInstance().vWD_gnTheme.setValeur(WDAPIPersist.chargeParametre("PREF_THEME", (new WDEntier4(1)).getString())) ;
} finally {
finExecProcGlobale() ;
}

}

// **
// * Debug
// * @param pvsTexteTrace
// **
    public static void fWD_trace(WDObjet pvsTexteTrace) {
// fWD_trace opens its own bracket, so when another procedure calls it, the bracket nests inside
// the caller's.
ms_instance.initExecProcGlobale("Trace" ) ;
try {
pvsTexteTrace = WDParametre.traiterParametre(pvsTexteTrace, 1, true, 19) ;
// Outside debug mode the text is dropped, which makes fWD_trace a no-op in normal runs.
if (GWDPWM_Sports.getInstance().vWD_gbEnModeDebug.getBoolean() == true) {
WDAPITrace.trace(pvsTexteTrace) ;
	}
} finally {
finExecProcGlobale() ;
}

}

// **
// * Chargement des préférences pour le cardiofréquencemètre
// **
    public static void fWD_chargePreferencesCardio(  ){
// Min and max default to 0, and the five vibration thresholds default to 130 through 170 in
// ascending steps of 10.
ms_instance.initExecProcGlobale("ChargePréférencesCardio" ) ;
try {
GWDPWM_Sports.getInstance().vWD_gsFCID.setValeur(WDAPIPersist.chargeParametre("PREF_FC_ID", "")) ;
// PREF_FC_NOM is the only key in this file read without a default argument.
GWDPWM_Sports.getInstance().vWD_gsFCNom.setValeur(WDAPIPersist.chargeParametre("PREF_FC_NOM")) ;
GWDPWM_Sports.getInstance().vWD_gnFC_Min.setValeur(WDAPIPersist.chargeParametre("PREF_FC_MIN", (new WDEntier4(0)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gnFC_Max.setValeur(WDAPIPersist.chargeParametre("PREF_FC_MAX", (new WDEntier4(0)).getString())) ;
// Seuils fréquence cardiaque pour la vibration
GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_1.setValeur(WDAPIPersist.chargeParametre("PREF_FC_SEUIL_1", (new WDEntier4(130)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_2.setValeur(WDAPIPersist.chargeParametre("PREF_FC_SEUIL_2", (new WDEntier4(140)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_3.setValeur(WDAPIPersist.chargeParametre("PREF_FC_SEUIL_3", (new WDEntier4(150)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_4.setValeur(WDAPIPersist.chargeParametre("PREF_FC_SEUIL_4", (new WDEntier4(160)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gnFC_Seuil_5.setValeur(WDAPIPersist.chargeParametre("PREF_FC_SEUIL_5", (new WDEntier4(170)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gbFC_Seuil_Vibration.setValeur(WDAPIPersist.chargeParametre("PREF_FC_SEUIL_VIBRATION", (new WDBooleen(false)).getString())) ;
GWDPWM_Sports.getInstance().vWD_gbFC_Seuil_Vibration.setValeur(false) ;
} finally {
finExecProcGlobale() ;
}

}



}
