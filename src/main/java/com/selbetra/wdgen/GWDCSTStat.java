/*
 * Holds the totals of one statistics period under a text label: activity count, duration and
 * calories as four-byte integers, and distance and average speed as reals.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure STStat. The totals of one period of the statistics.
 */
public class GWDCSTStat extends WDStructure
{
	public WDObjet mWD_sEtiquette = new WDChaineU();
	public WDObjet mWD_nNbActivites = new WDEntier4();
	public WDObjet mWD_rDistance = new WDReel();
	public WDObjet mWD_nDuree = new WDEntier4();
	public WDObjet mWD_nCalorie = new WDEntier4();
	public WDObjet mWD_rVitesseMoyenne = new WDReel();
}
