package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Structure STFichierImport. A GPX file queued for import, with the sport it is imported as.
 */
public class GWDCSTFichierImport extends WDStructure
{
	public WDObjet mWD_sChemin = new WDChaineU();
	public WDObjet mWD_nSport = new WDEntier4();
}
