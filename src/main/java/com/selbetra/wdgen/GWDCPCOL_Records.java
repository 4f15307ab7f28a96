/*
 * Fetches record lists from the WMSports web service and turns numeric record variants into
 * labels. fWD_wS_RecordsListe and fWD_wS_RecordsListeAmis only hand their arguments to
 * WDProcExecutorThread under the names WS_RecordsListe and WS_RecordsListeAmis, which are the
 * names the matching _autoWX procedures use for their own bracket. Those bodies call the service,
 * keep the result entries whose nIDUtilisateur is above 0 in a new array, and pass that array to
 * the caller's callback through WDAPIVM.executeThreadPrincipal. Nothing is returned directly: the
 * callback is the only output, and it is skipped when GWDCPCOL_Outils.fWD_callbackValide rejects
 * it. fWD_recordVitesseDonneDistanceVariante returns a French or English label for a variant code.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Follows the same singleton and init/term pattern as the other procedure collections, with
 * GWDPWM_Sports as its project.
 */
public class GWDCPCOL_Records extends WDCollProcAndroid {

	public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance();
	}

	public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance();
	}

	private static final GWDCPCOL_Records ms_instance = new GWDCPCOL_Records();

	public static final GWDCPCOL_Records getInstance() {
		return ms_instance;
	}

	protected String getNomCollection() {
		return "COL_Records";
	}

	public static void init() {
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}



	public static void term() {
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}



	/**
	 * Interroge le WebService WMSports pour la liste des records
	 * et renvoie le résultat au thread principal via la procédure de rappel.
	 */
    public static void fWD_wS_RecordsListe_autoWX(WDObjet vWX_RappelPrincipal, WDObjet vWS_pRecordListe){
ms_instance.initExecProcGlobale("WS_RecordsListe" ) ;
try {
WDVarNonAllouee v_fic_pReponse = WDVarNonAllouee.ref ;
WDVarNonAllouee v_proc_fWD_wS_RecordsListe_autoWX_RecordsListe_e_g = WDVarNonAllouee.ref ;
// Déclare les paramètres
vWX_RappelPrincipal = WDParametre.traiterParametre(vWX_RappelPrincipal, 1, false, 19) ;
vWS_pRecordListe = WDParametre.traiterParametre(vWS_pRecordListe, 2, true, 9) ;
// Déclare les variables de la procédure
final WDTableauSimple vWL_woRecordListe = new WDTableauSimple(1, new int[] {0}, 0,
                new IWDAllocateur(){
                    // Each element the array creates is an STRecord entity from the WMSports
                    // namespace, so entries appended from the response fit the element type.
                    public WDObjet creerInstance() {
                        return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STRecord"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                    public boolean isDynamique() {
                        return false;
                    }
                    public int getTypeWL() {
                        return 111;
                    }
                    public Class getClasseWD() {
                        return WDXSDEntiteJNI.class;
                    }
                }) ;
// The holder is typed as RecordsListeAvanceResponse before the call, and setValeur on it then
// fills it with the service reply.
WDObjet vWS_xaRecordsListeAvanceResponse = new WDInstance(
new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "RecordsListeAvanceResponse")
 ) ;
// Instructions
vWS_xaRecordsListeAvanceResponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("RecordsListeAvance" , vWS_pRecordListe)) ;
// The loop walks the result entries with a 1-based counter from 1 to this count inclusive; a count
// of 0 skips the loop, and the empty array is still sent to a valid callback.
WDEntier4 vWS_nOccurrence = new WDEntier4(vWS_xaRecordsListeAvanceResponse.get("RecordsListeAvanceResult").getProp(EWDPropriete.PROP_OCCURRENCE)) ;
WDObjet vWS_nCompteur = new WDEntier4(1) ;
// Boucle sur les éléments
while (vWS_nCompteur.opInfEgal(vWS_nOccurrence)) {
// Only entries whose nIDUtilisateur is greater than 0 are kept. For example, results with IDs 12,
// 0 and 7 give a two-entry list holding 12 and 7.
if (vWS_xaRecordsListeAvanceResponse.get("RecordsListeAvanceResult").get(vWS_nCompteur).get("nIDUtilisateur").opSup(0)) {
WDAPITableau.tableauAjoute(vWL_woRecordListe, vWS_xaRecordsListeAvanceResponse.get("RecordsListeAvanceResult").get(vWS_nCompteur)) ;
}
// opInc advances the counter in place; without it the loop would never end.
vWS_nCompteur.opInc() ;
}
// Le callback est valide
// Si il n'est pas valide on ne fait rien
if (GWDCPCOL_Outils.fWD_callbackValide(vWX_RappelPrincipal).getBoolean() == true) {
// Retourne la liste au thread principal
WDAPIVM.executeThreadPrincipal(vWX_RappelPrincipal, new WDObjet[]{vWL_woRecordListe}) ;
}
} finally {
finExecProcGlobale() ;
}

}

    /**
     * Passes the procedure name, scheduling values and both arguments to WDProcExecutorThread and
     * returns nothing, so results reach the caller only through the callback.
     */
    public static void fWD_wS_RecordsListe(WDObjet pvWX_RappelPrincipal, WDObjet pvWS_pRecordListe){
WDProcExecutorThread.getInstance().
initExecAutoProcedure_GEN("WS_RecordsListe", 1, 100L, 0, 8, 
pvWX_RappelPrincipal, pvWS_pRecordListe) ;

}

	/**
	 * Interroge le WebService WMSports pour la liste des records des amis
	 * et renvoie le résultat au thread principal via la procédure de rappel.
	 */
    public static void fWD_wS_RecordsListeAmis_autoWX(WDObjet vWX_RappelPrincipal, WDObjet vWS_nIDClient, WDObjet vWS_pRecordListe){
// Same flow as fWD_wS_RecordsListe_autoWX, except that it calls RecordsListeAmisAvance and sends
// the client ID before the request object.
ms_instance.initExecProcGlobale("WS_RecordsListeAmis" ) ;
try {
WDVarNonAllouee v_fic_pReponse = WDVarNonAllouee.ref ;
WDVarNonAllouee v_proc_fWD_wS_RecordsListeAmis_autoWX_RecordsListeAmis_C_g = WDVarNonAllouee.ref ;
// Déclare les paramètres
vWX_RappelPrincipal = WDParametre.traiterParametre(vWX_RappelPrincipal, 1, false, 19) ;
// The client ID is parameter 2 and the request object is parameter 3, and they are forwarded to
// the service in that order.
vWS_nIDClient = WDParametre.traiterParametre(vWS_nIDClient, 2, true, 9) ;
vWS_pRecordListe = WDParametre.traiterParametre(vWS_pRecordListe, 3, true, 8) ;
// Déclare les variables de la procédure
final WDTableauSimple vWL_woRecordListe = new WDTableauSimple(1, new int[] {0}, 0,
                new IWDAllocateur(){
                    public WDObjet creerInstance() {
                        return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STRecord"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                    public boolean isDynamique() {
                        return false;
                    }
                    public int getTypeWL() {
                        return 111;
                    }
                    public Class getClasseWD() {
                        return WDXSDEntiteJNI.class;
                    }
                }) ;
WDObjet vWS_xaRecordsListeAmisAvanceResponse = new WDInstance(
new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "RecordsListeAmisAvanceResponse")
 ) ;
// Instructions
vWS_xaRecordsListeAmisAvanceResponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("RecordsListeAmisAvance" , vWS_nIDClient, vWS_pRecordListe)) ;
WDEntier4 vWS_nOccurrence = new WDEntier4(vWS_xaRecordsListeAmisAvanceResponse.get("RecordsListeAmisAvanceResult").getProp(EWDPropriete.PROP_OCCURRENCE)) ;
WDObjet vWS_nCompteur = new WDEntier4(1) ;
// Boucle sur les éléments
while (vWS_nCompteur.opInfEgal(vWS_nOccurrence)) {
// The same nIDUtilisateur greater than 0 filter as in the non-friend list decides which friend
// records are kept.
if (vWS_xaRecordsListeAmisAvanceResponse.get("RecordsListeAmisAvanceResult").get(vWS_nCompteur).get("nIDUtilisateur").opSup(0)) {
WDAPITableau.tableauAjoute(vWL_woRecordListe, vWS_xaRecordsListeAmisAvanceResponse.get("RecordsListeAmisAvanceResult").get(vWS_nCompteur)) ;
}
vWS_nCompteur.opInc() ;
}
// Le callback est valide
// Si il n'est pas valide on ne fait rien
if (GWDCPCOL_Outils.fWD_callbackValide(vWX_RappelPrincipal).getBoolean() == true) {
// Retourne la liste au thread principal
WDAPIVM.executeThreadPrincipal(vWX_RappelPrincipal, new WDObjet[]{vWL_woRecordListe}) ;
}
} finally {
finExecProcGlobale() ;
}

}

    /**
     * Queues WS_RecordsListeAmis with all three arguments in the same order the _autoWX body
     * declares them.
     */
    public static void fWD_wS_RecordsListeAmis(WDObjet pvWX_RappelPrincipal, WDObjet pvWS_nIDClient, WDObjet pvWS_pRecordListe){
WDProcExecutorThread.getInstance().
initExecAutoProcedure_GEN("WS_RecordsListeAmis", 1, 100L, 0, 8, 
pvWX_RappelPrincipal, pvWS_nIDClient, pvWS_pRecordListe) ;

}

	/**
	 * Permet d'obtenir le nom "correct" pour les records et ce en fonction de la langue
	 */
    public static WDObjet fWD_recordVitesseDonneDistanceVariante(WDObjet prdddv_tVariante){
// wReturn is assigned only after the body finishes, so if an exception is thrown the finally block
// runs and nothing is returned.
WDObjet wReturn = null;
ms_instance.initExecProcGlobale("RecordVitesseDonneDistanceVariante" ) ;
try {
WDObjet prdddv_Retour = new WDChaineA() ;
// Déclare les paramètres
prdddv_tVariante = WDParametre.traiterParametre(prdddv_tVariante, 1, true, 8) ;
// Codes 1 to 10 each map to one label pair, and WDChaineMultilangue picks the string for the
// current language. For example, 6 gives "Meilleur Semi-Marathon" or "Fastest Half Marathon".
if (prdddv_tVariante.opEgal(1, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleur Kilomètre","Fastest Kilometer" )) ;
} else {
if (prdddv_tVariante.opEgal(2, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleur Miles","Fastest Mile" )) ;
} else {
if (prdddv_tVariante.opEgal(3, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleurs 3 mi","Fastest 3 mi" )) ;
} else {
if (prdddv_tVariante.opEgal(4, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleurs 5 km","Fastest 5 km" )) ;
} else {
if (prdddv_tVariante.opEgal(5, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleurs 10 km","Fastest 10 km" )) ;
} else {
if (prdddv_tVariante.opEgal(8, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleurs 20 km","Fastest 20 km" )) ;
} else {
if (prdddv_tVariante.opEgal(9, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleurs 50 km","Fastest 50 km" )) ;
} else {
if (prdddv_tVariante.opEgal(10, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleurs 100 km","Fastest 100 km" )) ;
} else {
// Codes 6 and 7 are tested after 10; since each test checks a single exact value, the order does
// not change the result.
if (prdddv_tVariante.opEgal(6, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleur Semi-Marathon","Fastest Half Marathon" )) ;
} else {
if (prdddv_tVariante.opEgal(7, 0)) {
prdddv_Retour.setValeur(WDChaineMultilangue.getString("Meilleur Marathon","Fastest Marathon" )) ;
}
}
}
}
}
}
}
}
}
}
// For any code outside 1 to 10, the result stays the WDChaineA created at the start.
wReturn = prdddv_Retour;
} finally {
finExecProcGlobale() ;
}
return wReturn;
}



}
