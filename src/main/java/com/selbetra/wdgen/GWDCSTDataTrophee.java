package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Structure STDataTrophee. A trophy as the news feed gives it: its type and its picture.
 */
public class GWDCSTDataTrophee extends WDStructure
{
	public WDObjet mWD_nTypeTrophee = new WDEntier4();
	public WDObjet mWD_sPicto = new WDChaineU();
}
