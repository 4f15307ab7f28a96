package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Structure STDataUtilisateur. A user as the news feed gives it.
 */
public class GWDCSTDataUtilisateur extends WDStructure
{
	public WDObjet mWD_IDUtilisateur = new WDEntier8();
	public WDObjet mWD_NomAffichage = new WDChaineU();
	public WDObjet mWD_Avatar = new WDChaineU();
}
