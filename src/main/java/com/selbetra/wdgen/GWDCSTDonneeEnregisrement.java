package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure STDonneeEnregisrement. One figure of the recording in progress: its type (1 to 8), raw value, text and label.
 */
public class GWDCSTDonneeEnregisrement extends WDStructure
{
	public WDObjet mWD_nType = new WDEntier4();
	public WDObjet mWD_rValeurBrute = new WDReel();
	public WDObjet mWD_sValeur = new WDChaineU();
	public WDObjet mWD_sLibelle = new WDChaineU();
}
