/*
 * Holds the live recording state for the screen: a running flag, a pause flag and a list of
 * figures whose allocator creates a GWDCSTDonneeEnregisrement for each element added.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Structure STEnregistrementEnCours. The state of the recording in progress and its figures, for the screen.
 */
public class GWDCSTEnregistrementEnCours extends WDStructure
{
	public WDObjet mWD_bEnregistrementEnCours = new WDBooleen();
	/**
	 * This flag is separate from the running one, so a paused recording can have both set to true.
	 */
	public WDObjet mWD_bEnPause = new WDBooleen();
	public WDObjet mWD_tabSTDonneeEnregisrement = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
		public WDObjet creerInstance() {
			return new GWDCSTDonneeEnregisrement();
		}
		public Class getClasseWD() {
			return GWDCSTDonneeEnregisrement.class;
		}
		public int getTypeWL() {
			return 36;
		}
	});
}
