/*
 * Manages a local cache of static map images, one JPEG per trip and format, in a "staticmaps"
 * folder inside the app cache directory. init builds that folder path into the global
 * gsRepCacheCartesStatiques and creates the folder, so it must run before any procedure, since
 * each one builds its file paths from that global. Callers can look up a cached file without
 * network access, or fetch it through GWDCPCOL_WS_Files when it is absent. A fetched file is saved
 * from the returned buffer, and its path is handed back through a callback on the main thread. A
 * one-time pass, guarded by a persisted flag, renames older cache files to the current naming
 * scheme.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDCPCOL_CartesStatiques extends WDCollProcAndroid
{
	/**
	 * Singleton shared by the static procedures; each procedure brackets its body with
	 * initExecProcGlobale and finExecProcGlobale on it.
	 */
	private final static GWDCPCOL_CartesStatiques ms_instance = new GWDCPCOL_CartesStatiques();

	/**
	 * Cache folder path; it holds an unallocated reference until init replaces it with a string.
	 */
	public static WDObjet vWD_gsRepCacheCartesStatiques = WDVarNonAllouee.ref;

	/**
	 * getProjet and getEnsemble both return the same GWDPWM_Sports instance.
	 */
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

	public final static GWDCPCOL_CartesStatiques getInstance()
	{
		return ms_instance;
	}

	public static void init()
	{
		ms_instance.initDeclarationCollection();
	
		try
		{
			vWD_gsRepCacheCartesStatiques = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsRepCacheCartesStatiques", vWD_gsRepCacheCartesStatiques);
			
			
			// The path is the cache dir, the platform separator and "staticmaps", with no trailing
			// separator, so every file path below adds fSep() before the file name.
			vWD_gsRepCacheCartesStatiques.setValeur(((WDObjet) WDAPIFichier.fRepCache()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("staticmaps") );
			
			// The folder is created only when fRepertoireExiste reports it absent.
			if (WDAPIFichier.fRepertoireExiste(vWD_gsRepCacheCartesStatiques.getString()).getBoolean() == false) {
				WDAPIFichier.fRepCree(vWD_gsRepCacheCartesStatiques.getString());
			}
		}
		finally
		{
			// Runs even if folder creation throws, so the declaration phase is always closed.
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
		return "COL_CartesStatiques";
	}


	/**
	 * Lookup only, with no download. Returns the cached file path, or an empty string when no file
	 * exists for this trip and format.
	 */
	public static WDObjet fWD_carteStatiqueCache(WDObjet nIDTrajetWS, WDObjet nFormat) {
	    ms_instance.initExecProcGlobale("CarteStatiqueCache");
	    try {
	        final WDObjet wDVarsChemin = new WDChaineA();
	        final WDObjet wDVarnIDTrajetWS = WDParametre.traiterParametre(nIDTrajetWS, 1, true, 9);
	        final WDObjet wDVarnFormat = WDParametre.traiterParametre(nFormat, 2, true, 8);
	        
	        // File name is sm_<nIDTrajetWS>_<nFormat>.jpg. The same scheme is built in both
	        // download procedures and must stay identical, or cache hits are missed.
	        wDVarsChemin.setValeur(vWD_gsRepCacheCartesStatiques.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("sm_").opPlus(wDVarnIDTrajetWS).opPlus("_").opPlus(wDVarnFormat).opPlus(".jpg"));
	        // Traces the path together with an existence check; fFichierExiste is called again
	        // below, so the trace and the returned result come from two separate checks.
	        GWDCPCOL_ProceduresGlobales.fWD_trace(wDVarsChemin.opPlus(" - ").opPlus(WDAPIFichier.fFichierExiste(wDVarsChemin.getString())));
	        
            if (WDAPIFichier.fFichierExiste(wDVarsChemin.getString()).getBoolean() == true ) {
                return wDVarsChemin;
            } else {
                // A miss returns a new empty string rather than the path; for example, trip 42 and
                // format 2 with no sm_42_2.jpg in the folder gives "".
                return new WDChaineA("");
            }


	    } finally {
	        finExecProcGlobale();
	    }

	}
	
	/**
	 * Downloads the map only when it is not cached, then stores it. The callback receives the
	 * path, or "" on failure, plus the trip web id.
	 */
	public static void fWD_recupereCarteStatique(WDObjet pCALLBACK, WDObjet nIDTrajetWS, WDObjet nFormat) {
	    ms_instance.initExecProcGlobale("RécupèreCarteStatique");
	    try {
	        final WDObjet wDVarsChemin = new WDChaineA();
	        final WDObjet wDVarsResultat = new WDBuffer();
	        final WDObjet wDVarpCALLBACK = WDParametre.traiterParametre(pCALLBACK, 1, true, 19);
	        final WDObjet wDVarnIDTrajetWS = WDParametre.traiterParametre(nIDTrajetWS, 2, true, 9);
	        final WDObjet wDVarnFormat = WDParametre.traiterParametre(nFormat, 3, true, 8);


 			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Début RécupèreCarteStatique"));
	        // Starts timer 896; the traces below read it with chronoValeur, and chronoFin at the
	        // end stops it.
	        WDAPIVM.chronoDebut(896);

	        wDVarsChemin.setValeur(vWD_gsRepCacheCartesStatiques.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("sm_").opPlus(wDVarnIDTrajetWS).opPlus("_").opPlus(wDVarnFormat).opPlus(".jpg"));
            // Cache hit: nothing is downloaded, and the callback still receives the existing path.
            if (WDAPIFichier.fFichierExiste(wDVarsChemin.getString()).getBoolean() == true ) {
            	GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("existe déjà en local : ")).opPlus(wDVarsChemin));
            } else {
	        		// Fetches with the current user id, the constant 1, the trip id and the
	        		// format; the result lands in a byte buffer.
	        		wDVarsResultat.setValeur(GWDCPCOL_WS_Files.fWD_fileRecupere(GWDCPCOL_WS_Utilisateur.fWD_uSERID(),new WDEntier4(1),wDVarnIDTrajetWS,wDVarnFormat));
	        	
	            	GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("fin récupération :  ")).opPlus(WDAPIVM.chronoValeur(896)));
	            	
	                // An empty buffer counts as failure: nothing is written, and the path is
	                // cleared so the callback receives "".
	                if (wDVarsResultat.opDiff("")) {
	                	GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("sauvegarde la carte à ")).opPlus(wDVarsChemin));
	                    // Saves at the exact path that fWD_carteStatiqueCache checks, so later
	                    // lookups for this trip and format hit.
	                    WDAPIFichier.fSauveBuffer(wDVarsChemin.getString(),wDVarsResultat);
	                    GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("fin sauvegarde :  ")).opPlus(WDAPIVM.chronoValeur(896)));
	                } else {
	                	GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("erreur récupération carte ")).opPlus(wDVarsChemin));
	                	wDVarsChemin.setValeur("");
	                }
            }

	        
        	GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("FIN RécupèreCarteStatique : ")).opPlus(WDAPIVM.chronoFin(896)));

        	// The callback runs only when fWD_callbackValide accepts it, on the main thread, with
        	// the path (or "") and the trip id.
        	if (GWDCPCOL_Outils.fWD_callbackValide(wDVarpCALLBACK).getBoolean()) {
				WDAPIVM.executeThreadPrincipal(wDVarpCALLBACK, new WDObjet[]{wDVarsChemin,wDVarnIDTrajetWS});
			}
	    } finally {
	        finExecProcGlobale();
	    }

	}

	/**
	 * Renames cache files to the sm_<a>_<b>.jpg form. It runs only when the stored
	 * "RenommeCartesStatiques" parameter is empty, and afterwards stores "1".
	 */
	public static void fWD_renommeCartesStatiques() {
	    ms_instance.initExecProcGlobale("RenommeCartesStatiques");
	    try {
	    	final WDObjet wDVarsFichiers = new WDChaineA();
	        final WDObjet wDVarsNom = new WDChaineA();

	        // An empty stored value means the rename pass has not yet completed.
	        if ((WDAPIPersist.chargeParametre("RenommeCartesStatiques", "")).opEgal("",0)) {
                // File list of the cache folder as one string, one entry per line; option 2 is
                // passed as given.
                wDVarsFichiers.setValeur(WDAPIFichier.fListeFichier(vWD_gsRepCacheCartesStatiques.getString(),new WDEntier4(2)));
                {
                    IWDParcours wDparcours_POUR_1 = null;
                    try {
                        // Walks the list one line at a time, splitting on CRLF.
                        wDparcours_POUR_1 = WDParcoursSousChaine.pourTout(new WDChaineA(),null,null,wDVarsFichiers,"\r\n",2);
                        while (wDparcours_POUR_1.testParcours()) {

                            // Only entries with at least three underscores are rewritten; the rest
                            // are left as they are.
                            if ((WDAPIChaine.chaineOccurrence(wDparcours_POUR_1.getVariableParcours(), new WDChaineA("_"))).opSupEgal(3)) {
                                // The new name keeps the first three underscore-separated pieces
                                // and adds ".jpg". For example, "x_42_2_old.jpg" becomes
                                // "x_42_2.jpg", while "sm_42_2.jpg" has only two underscores and
                                // is skipped.
                                wDVarsNom.setValeur(WDAPIChaine.extraitChaine((wDparcours_POUR_1.getVariableParcours()),1,new WDChaineA("_")).opPlus("_").opPlus(WDAPIChaine.extraitChaine((wDparcours_POUR_1.getVariableParcours()),2,new WDChaineA("_"))).opPlus("_").opPlus(WDAPIChaine.extraitChaine((wDparcours_POUR_1.getVariableParcours()),3,new WDChaineA("_"))).opPlus(".jpg"));
                                // The source is the listed entry as given; the target is rebuilt
                                // inside the cache folder.
                                WDAPIFichier.fRenomme((wDparcours_POUR_1.getVariableParcours()).getString(),(vWD_gsRepCacheCartesStatiques.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(wDVarsNom)).getString());
                            }
                        }
                    } finally {
                            // Releases the iterator even when a rename throws.
                            if (wDparcours_POUR_1 != null) {
                            wDparcours_POUR_1.finParcours();
                        }
                    }
                }

	            // Stored only after the loop finishes; if a rename throws, the flag stays empty
	            // and the pass runs again on the next call.
	            WDAPIPersist.sauveParametre("RenommeCartesStatiques","1");
	        }


	    } finally {
	        finExecProcGlobale();
	    }

	}

	
	/**
	 * Same cache-or-download logic as fWD_recupereCarteStatique, without traces or timing. The
	 * callback is called with no validity check, on the main thread, and receives the path (or ""
	 * on failure) plus IDENTIFIANT instead of the trip id.
	 */
	public static void fWD_recupereCarteStatiquePourActu_autoWX(WDObjet pCALLBACK, WDObjet nIDTrajetWS, WDObjet nFormat, WDObjet iDENTIFIANT) {
	    ms_instance.initExecProcGlobale("RécupèreCarteStatiquePourActu");
	    try {
	        final WDObjet wDVarsChemin = new WDChaineA();
	        final WDObjet wDVarsResultat = new WDBuffer();
	        final WDObjet wDVarpCALLBACK = WDParametre.traiterParametre(pCALLBACK, 1, false, 61);
	        final WDObjet wDVarnIDTrajetWS = WDParametre.traiterParametre(nIDTrajetWS, 2, true, 9);
	        final WDObjet wDVarnFormat = WDParametre.traiterParametre(nFormat, 3, true, 8);
	        final WDObjet wDVariIDENTIFIANT = WDParametre.traiterParametre(iDENTIFIANT, 4, true, 9);


	        wDVarsChemin.setValeur(vWD_gsRepCacheCartesStatiques.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("sm_").opPlus(wDVarnIDTrajetWS).opPlus("_").opPlus(wDVarnFormat).opPlus(".jpg"));
            if (WDAPIFichier.fFichierExiste(wDVarsChemin.getString()).getBoolean() == false ) {
                wDVarsResultat.setValeur(GWDCPCOL_WS_Files.fWD_fileRecupere(GWDCPCOL_WS_Utilisateur.fWD_uSERID(),new WDEntier4(1),wDVarnIDTrajetWS,wDVarnFormat));
                if (wDVarsResultat.opDiff("")) {
                    WDAPIFichier.fSauveBuffer(wDVarsChemin.getString(),wDVarsResultat);
                } else {
                    wDVarsChemin.setValeur("");
                }
            }
            // Reached alike on a cache hit, a saved download or a failed download.
            WDAPIVM.executeThreadPrincipal(wDVarpCALLBACK, new WDObjet[]{wDVarsChemin,wDVariIDENTIFIANT});

	    } finally {
	        finExecProcGlobale();
	    }

	}
	
	/**
	 * Passes the procedure name, the four arguments and the fixed values 1, 100L, 0 and 0 to
	 * WDProcExecutorThread; this method does no cache or network work itself.
	 */
	public static void fWD_recupereCarteStatiquePourActu(WDObjet pCALLBACK, WDObjet nIDTrajetWS, WDObjet nFormat, WDObjet iDENTIFIANT) {
	    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("RécupèreCarteStatiquePourActu", 1, 100L, 0, 0, pCALLBACK, nIDTrajetWS, nFormat, iDENTIFIANT);
	}
	

}
