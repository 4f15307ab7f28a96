/*
 * Registers the COL_Structures_V2 collection with GWDPWM_Sports as both project and element set.
 * It holds no procedures, only the shared instance and the init and term hooks that open and close
 * its declaration and termination phases.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDCPCOL_Structures_V2 extends WDCollProcAndroid {

	public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance();
	}

	public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance();
	}

	private static final GWDCPCOL_Structures_V2 ms_instance = new GWDCPCOL_Structures_V2();

	public static final GWDCPCOL_Structures_V2 getInstance() {
		return ms_instance;
	}

	protected String getNomCollection() {
		return "COL_Structures_V2";
	}

	public static void init() {
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}



	public static void term() {
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}





}
