/*
 * Tracks movement from the accelerometer through shared static globals and one chronometer, number
 * 963. Starting detection raises the movement flag, starts that chronometer, registers a callback
 * with the sensor API by its procedure name, and schedules a periodic check. Each callback event
 * increments a counter, stores the three latest accelerations and restarts the chronometer. The
 * check clears the flag and the counter once the chronometer reaches 2000 while the flag is still
 * set. init must run before any procedure, since until then every global refers to the unallocated
 * marker.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPICapteur;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * One shared instance backs every static procedure, which registers its entry and exit through it
 * so the runtime knows which global procedure is running.
 */
public class GWDCPCOL_Capteurs extends WDCollProcAndroid
{
    /**
     * The three grLastAcc fields hold only the values from the latest callback, and each new event
     * overwrites them.
     */
    public static WDObjet vWD_grLastAccVertical;
    public static WDObjet vWD_grLastAccLongitudinal;
    public static WDObjet vWD_grLastAccLateral;
    /**
     * Counts callback events since the periodic check last reset it to 0.
     */
    public static WDObjet vWD_gnNbNouveauMouvement;
    /**
     * Set on start and on every event, and cleared only by the periodic check.
     */
    public static WDObjet vWD_gbMouvementDetecte;
    public static WDObjet vWD_gbEnMouvementGPS;
    public static WDObjet vWD_xpq;
    
    private static final GWDCPCOL_Capteurs ms_instance;
    
    static {
        // The fields point at the unallocated marker until init replaces them, so init must run
        // before any procedure reads or writes them.
        ms_instance = new GWDCPCOL_Capteurs();
        GWDCPCOL_Capteurs.vWD_grLastAccVertical = WDVarNonAllouee.ref;
        GWDCPCOL_Capteurs.vWD_grLastAccLongitudinal = WDVarNonAllouee.ref;
        GWDCPCOL_Capteurs.vWD_grLastAccLateral = WDVarNonAllouee.ref;
        GWDCPCOL_Capteurs.vWD_gnNbNouveauMouvement = WDVarNonAllouee.ref;
        GWDCPCOL_Capteurs.vWD_gbMouvementDetecte = WDVarNonAllouee.ref;
        GWDCPCOL_Capteurs.vWD_gbEnMouvementGPS = WDVarNonAllouee.ref;
        GWDCPCOL_Capteurs.vWD_xpq = WDVarNonAllouee.ref;
    }
    
    public GWDCPCOL_Capteurs() {
        super();
    }
    
    public WDProjet getProjet() {
        return GWDPWM_Sports.getInstance();
    }
    
    public IWDEnsembleElement getEnsemble() {
        return GWDPWM_Sports.getInstance();
    }
    
    public static final GWDCPCOL_Capteurs getInstance() {
        return GWDCPCOL_Capteurs.ms_instance;
    }
    
    protected String getNomCollection() {
        return "COL_Capteurs";
    }
    
    public static void init() {
        // The finally block makes sure finDeclarationCollection closes the declaration phase even
        // if a declaration throws.
        GWDCPCOL_Capteurs.ms_instance.initDeclarationCollection();
        try {
            GWDCPCOL_Capteurs.vWD_grLastAccVertical = new WDReel();
            // Each global is registered under a runtime name, and that name can carry accents the
            // field name drops, as with gbMouvementDétecté.
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("grLastAccVertical", GWDCPCOL_Capteurs.vWD_grLastAccVertical);
            GWDCPCOL_Capteurs.vWD_grLastAccLongitudinal = new WDReel();
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("grLastAccLongitudinal", GWDCPCOL_Capteurs.vWD_grLastAccLongitudinal);
            GWDCPCOL_Capteurs.vWD_grLastAccLateral = new WDReel();
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("grLastAccLateral", GWDCPCOL_Capteurs.vWD_grLastAccLateral);
            GWDCPCOL_Capteurs.vWD_gnNbNouveauMouvement = new WDEntier4();
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("gnNbNouveauMouvement", GWDCPCOL_Capteurs.vWD_gnNbNouveauMouvement);
            GWDCPCOL_Capteurs.vWD_gbMouvementDetecte = new WDBooleen();
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("gbMouvementDétecté", GWDCPCOL_Capteurs.vWD_gbMouvementDetecte);
            GWDCPCOL_Capteurs.vWD_gbEnMouvementGPS = new WDBooleen();
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("gbEnMouvementGPS", GWDCPCOL_Capteurs.vWD_gbEnMouvementGPS);
            GWDCPCOL_Capteurs.vWD_xpq = new WDEntier4();
            GWDCPCOL_Capteurs.vWD_xpq.setValeur(32645);
            GWDCPCOL_Capteurs.ms_instance.declarerVariableGlobale("xpq", GWDCPCOL_Capteurs.vWD_xpq);
        }
        finally {
            finDeclarationCollection();
        }
    }
    
    public static void term() {
        // Opens and then closes the termination phase, with nothing released in between.
        GWDCPCOL_Capteurs.ms_instance.initTerminaisonCollection();
        finTerminaisonCollection();
    }
    
    public static void fWD_accelerometreDemarreDetection() {
        GWDCPCOL_Capteurs.ms_instance.initExecProcGlobale("AccéléromètreDémarreDétection");
        try {
            // The flag is raised at start, so the two-second window of the check begins at once,
            // even before any callback arrives.
            GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.setValeur(true);
            // Chronometer 963 is shared with the callback, which restarts it, and with the check,
            // which reads it.
            WDAPIVM.chronoDebut(963);
            // The callback is named as a string, so renaming that procedure means changing this
            // string as well.
            WDAPICapteur.capteurDetecteChangementAcceleration(new WDChaineA("COL_Capteurs.CB_CapteurDétecteChangementAccélération"), 7, 1, 5.0);
            // The check is scheduled only after the callback is registered.
            fWD_verifieDetectionMouvement();
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    public static void fWD_cB_CapteurDetecteChangementAcceleration(WDObjet vParamAccelerationVerticale, WDObjet vParamAccelerationLongitudinale, WDObjet vParamAccelerationLaterale) {
        GWDCPCOL_Capteurs.ms_instance.initExecProcGlobale("CB_CapteurDétecteChangementAccélération");
        try {
            // Each argument is normalised by its position, 1 to 3, before it is used.
            vParamAccelerationVerticale = WDParametre.traiterParametre(vParamAccelerationVerticale, 1, false, 12);
            vParamAccelerationLongitudinale = WDParametre.traiterParametre(vParamAccelerationLongitudinale, 2, false, 12);
            vParamAccelerationLaterale = WDParametre.traiterParametre(vParamAccelerationLaterale, 3, false, 12);
            GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Seuil atteint : ")).opPlus(vParamAccelerationVerticale).opPlus("  ").opPlus(vParamAccelerationLongitudinale).opPlus("  ").opPlus(vParamAccelerationLaterale));
            GWDCPCOL_Capteurs.vWD_gnNbNouveauMouvement.opInc();
            // The flag is written only when it is still clear.
            if (GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean() == false) {
                GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.setValeur(true);
            }
            GWDCPCOL_Capteurs.vWD_grLastAccVertical.setValeur(vParamAccelerationVerticale);
            GWDCPCOL_Capteurs.vWD_grLastAccLongitudinal.setValeur(vParamAccelerationLongitudinale);
            GWDCPCOL_Capteurs.vWD_grLastAccLateral.setValeur(vParamAccelerationLaterale);
            // Ending and then starting chronometer 963 restarts it. The check therefore measures
            // time since the latest event: if an event arrives at 1500, the count drops back to 0,
            // and a reset needs another 2000 with no event.
            WDAPIVM.chronoFin(963);
            WDAPIVM.chronoDebut(963);
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    public static void fWD_accelerometreArreteDetection() {
        GWDCPCOL_Capteurs.ms_instance.initExecProcGlobale("AccéléromètreArrêteDétection");
        try {
            // Unlike the start call, this detection call gets only a name argument and no
            // thresholds, and it runs before the sensor use ends.
            WDAPICapteur.capteurDetecteChangementAcceleration(new WDChaineA(""));
            WDAPICapteur.capteurTermine();
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    /**
     * The timer runs this under the name "VérifieDétectionMouvement", which is the name
     * fWD_verifieDetectionMouvement schedules.
     */
    public static void fWD_verifieDetectionMouvement_autoWX() {
        GWDCPCOL_Capteurs.ms_instance.initExecProcGlobale("VérifieDétectionMouvement");
        try {
            // Both conditions are needed. With the flag true, a chronometer at 2100 clears the
            // flag and sets the count to 0, while 1999 changes nothing. Once the flag is cleared,
            // later ticks skip the reset.
            if (GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean() && WDAPIVM.chronoValeur(963).opSupEgal(2000)) {
                GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.setValeur(false);
                GWDCPCOL_Capteurs.vWD_gnNbNouveauMouvement.setValeur(0);
            }
        }
        finally {
            finExecProcGlobale();
        }
    }
    
    // Schedules VérifieDétectionMouvement as an automatic timer procedure
    public static void fWD_verifieDetectionMouvement() {
        // This name must match the one the _autoWX procedure passes to initExecProcGlobale, or the
        // timer will not reach that check.
        WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("VérifieDétectionMouvement", 0, 20L, 0, 0);
    }
}
