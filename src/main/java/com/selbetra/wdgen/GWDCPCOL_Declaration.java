/*
 * Holds sport-related globals and helpers: an ordered list of sport type codes, a calorie
 * estimate, a sport label lookup and a conversion of JSON date text to a date-time. init fills the
 * global SPORTS_TRIÉS array. Each helper runs between initExecProcGlobale and finExecProcGlobale
 * on the shared singleton. The helpers recognize only sport types 1 and 2; any other code yields
 * zero calories or an empty label.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class GWDCPCOL_Declaration extends WDCollProcAndroid
{
	private final static GWDCPCOL_Declaration ms_instance = new GWDCPCOL_Declaration();

	/**
	 * Global array of sport codes, left unallocated until init.
	 */
	public static WDObjet vWD_SPORTS_TRIES = WDVarNonAllouee.ref;

	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}

	public final static GWDCPCOL_Declaration getInstance()
	{
		return ms_instance;
	}

	public static void init()
	{
		ms_instance.initDeclarationCollection();
		try
		{
			vWD_SPORTS_TRIES = new WDTableauSimple(1, new int[]{0}, 0, 8);
			ms_instance.declarerVariableGlobale("SPORTS_TRIÉS", vWD_SPORTS_TRIES);
			// Both branches load the same series 3, 2, 1, so the array holds these three codes in
			// that order whatever nation() returns.
			if (WDAPIVM.nation().opEgal(5, 0)){
				vWD_SPORTS_TRIES.setValeur(new WDSerie(new WDObjet[]{new WDEntier4(3),new WDEntier4(2),new WDEntier4(1)}));
			} else {
				vWD_SPORTS_TRIES.setValeur(new WDSerie(new WDObjet[]{new WDEntier4(3),new WDEntier4(2),new WDEntier4(1)}));
			}

		}
		finally
		{
			finDeclarationCollection();
		}
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	@Override
	protected String getNomCollection(){
		return "COL_Declaration";
	}


	/**
	 * Estimates calories as POIDS × 2.204 × DUREE × factor, where the factor depends on sport
	 * type, sex and speed.
	 */
	public static WDObjet fWD_calculeCalories(WDObjet pOIDS, WDObjet dUREE, WDObjet tYPESPORT, WDObjet vITESSE, WDObjet sEXE) {
	    ms_instance.initExecProcGlobale("CalculeCalories");
	    try {
	        final WDObjet wDVarFACTEUR = new WDReel();
	        final WDObjet wDVarCALORIES = new WDEntier4();
	        final WDObjet wDVarPOIDS = WDParametre.traiterParametre(pOIDS, 1, true, 12);
	        final WDObjet wDVarDUREE = WDParametre.traiterParametre(dUREE, 2, true, 8);
	        final WDObjet wDVarTYPESPORT = WDParametre.traiterParametre(tYPESPORT, 3, true, 8);
	        final WDObjet wDVarVITESSE = WDParametre.traiterParametre(vITESSE, 4, true, 12);
	        final WDObjet wDVarSEXE = WDParametre.traiterParametre(sEXE, 5, true, 8);

	        // Zero duration or zero speed returns 0 before any factor is chosen.
	        if (wDVarDUREE.opEgal(0, 0) || wDVarVITESSE.opEgal(0, 0)) {
                return new WDEntier4(0);
	        } else {

	            // Type 1: a speed strictly above 5 uses the higher factor, so exactly 5 takes the
	            // lower one; sex 1 and any other value use separate pairs.
	            if (wDVarTYPESPORT.opEgal(1, 0)) {
	                if (wDVarSEXE.opEgal(1, 0)) {
	                    if (wDVarVITESSE.opSup(5)) {
	                        wDVarFACTEUR.setValeur(0.0292);
	                    } else {
	                        wDVarFACTEUR.setValeur(0.0188);
	                    }
	                } else {
	                    if (wDVarVITESSE.opSup(5)) {
	                        wDVarFACTEUR.setValeur(0.0277);
	                    } else {
	                        wDVarFACTEUR.setValeur(0.0178);
	                    }
	                }
	            } else if (wDVarTYPESPORT.opEgal(2, 0)) {
	                // Type 2: the bands are upper-exclusive, so speed 11 falls in the second band
	                // and 17.5 in the last one.
	                if (wDVarSEXE.opEgal(1, 0)) {
	                    if (wDVarVITESSE.opInf(11)) {
	                        wDVarFACTEUR.setValeur(0.0786);
	                    } else if (wDVarVITESSE.opInf(13.75)) {
	                        wDVarFACTEUR.setValeur(0.0968);
	                    } else if (wDVarVITESSE.opInf(17.5)) {
	                        wDVarFACTEUR.setValeur(0.11495);
	                    } else {
	                        wDVarFACTEUR.setValeur(0.2238);
	                    }
	                } else {
	                    if (wDVarVITESSE.opInf(11)) {
	                        wDVarFACTEUR.setValeur(0.075);
	                    } else if (wDVarVITESSE.opInf(13.75)) {
	                        wDVarFACTEUR.setValeur(0.0924);
	                    } else if (wDVarVITESSE.opInf(17.5)) {
	                        wDVarFACTEUR.setValeur(0.1097);
	                    } else {
	                        wDVarFACTEUR.setValeur(0.2136);
	                    }
	                }
	            } else {
	                // For an unknown sport type the factor is 0, so the result is 0 whatever the
	                // other inputs are.
	                wDVarFACTEUR.setValeur(0);
	            }

	            // Example: POIDS 70, DUREE 30, type 1, sex 1, speed 6 gives 70 × 2.204 × 30 ×
	            // 0.0292 ≈ 135.15, stored in the integer variable as 135.
	            wDVarCALORIES.setValeur(wDVarPOIDS.opMult(2.204).opMult(wDVarDUREE).opMult(wDVarFACTEUR));
                return wDVarCALORIES;

	        }

	    } finally {
	        finExecProcGlobale();
	    }
	}

	/**
	 * Returns the label for types 1 and 2, chosen by WDChaineMultilangue from three language
	 * variants, and an empty string for any other type.
	 */
	public static WDObjet fWD_donneLibelleSport(WDObjet tYPESPORT) {
	    ms_instance.initExecProcGlobale("DonneLibelléSport");
	    try {
	        final WDObjet wDVartYPESPORT = WDParametre.traiterParametre(tYPESPORT, 1, true, 8);

	        if (wDVartYPESPORT.opEgal(1, 0)) {
                return new WDChaineU(WDChaineMultilangue.getString("Marche", "Walking", "Walking"));
	        } else if (wDVartYPESPORT.opEgal(2, 0)) {
                return new WDChaineU(WDChaineMultilangue.getString("Course à pied", "Running", "Running"));
	        } else {
                return new WDChaineA("");
	        }


	    } finally {
	        finExecProcGlobale();
	    }
	}

	/**
	 * Parses the date text with one of two patterns selected by fORMAT; any other format returns
	 * an empty string instead of a date.
	 */
	public static WDObjet fWD_jSONVersDateHeure(WDObjet dATE, WDObjet fORMAT) {
	    ms_instance.initExecProcGlobale("JSONVersDateHeure");
	    try {
	        final WDObjet wDVarfORMAT = WDParametre.traiterParametre(fORMAT, 2, true, 8);

	        if (wDVarfORMAT.opEgal(1, 0)) {
                // dATE is not passed through traiterParametre; appending it to "" turns any value
                // into text before parsing with the pattern ending in Z.
                return WDAPIDate.chaineVersDate(((WDObjet) new WDChaineA("")).opPlus(dATE).getString(),"AAAA-MM-JJTHH:mm:SSZ");
	        } else if (wDVarfORMAT.opEgal(2, 0)) {
                // Format 2 uses the pattern ending in + instead of Z.
                return WDAPIDate.chaineVersDate(((WDObjet) new WDChaineA("")).opPlus(dATE).getString(),"AAAA-MM-JJTHH:mm:SS+");
	        } else {
                return new WDChaineA("");
	        }


	    } finally {
	        finExecProcGlobale();
	    }

	}


}
