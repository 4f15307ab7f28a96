package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: the functions common to every collection (arrays here).
 */
public class WDAPICollection
{
	/** Cherche: the index of the first element equal to the value, -1 when none is. */
	public static WDObjet cherche(WDObjet t, int mode, WDObjet[] valeurs) { return WDAPITableau.tableauCherche(t, mode, valeurs); }
}
