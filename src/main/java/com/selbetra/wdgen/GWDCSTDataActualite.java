/*
 * Holds one news-feed entry as a runtime structure: a scalar id, type, date and unread flag, one
 * nested user and one nested trip, and two dynamic arrays. Each array starts with one dimension of
 * size 0. Its allocator tells the runtime which structure to build for every element added, so an
 * entry can carry any number of friends or trophies, including none.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Structure STDataActualite. One item of the news feed: a friend's trip (1), trophies (2) or a new friendship (3).
 */
public class GWDCSTDataActualite extends WDStructure
{
	public WDObjet mWD_nIDActu = new WDEntier8();
	public WDObjet mWD_nTypeActu = new WDEntier4();
	public WDObjet mWD_DateHeureActu = new WDDateHeure();
	public WDObjet mWD_bNonLus = new WDBooleen();
	public WDObjet mWD_stUtilisateuActu = new GWDCSTDataUtilisateur();
	public WDObjet mWD_stTrajetActu = new GWDCSTDataTrajet();
	/**
	 * Empty at first; creerInstance creates a fresh GWDCSTDataUtilisateur for each element added.
	 */
	public WDObjet mWD_tabAmis = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
		public WDObjet creerInstance() {
			return new GWDCSTDataUtilisateur();
		}
		public Class getClasseWD() {
			return GWDCSTDataUtilisateur.class;
		}
		public int getTypeWL() {
			return 36;
		}
	});
	public WDObjet mWD_tabStTrophee = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
		public WDObjet creerInstance() {
			return new GWDCSTDataTrophee();
		}
		public Class getClasseWD() {
			return GWDCSTDataTrophee.class;
		}
		public int getTypeWL() {
			return 36;
		}
	});
}
