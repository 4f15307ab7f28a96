/*
 * Forwards each internal window list call to the control after a type check, and returns positions
 * and counts as integers.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneExt;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Runtime stand-in: the functions of an internal window control holding a list of internal windows.
 */
public class WDAPIFenetreInterne
{
	private static WDChampFenetreInterneExt cfi(WDObjet o) { return o.checkType(WDChampFenetreInterneExt.class); }

	public static WDObjet fiListeAjoute(WDObjet cfi, WDObjet fi, WDObjet parametre) { return new WDEntier4(cfi(cfi).ajouter(fi.checkType(WDFenetreInterne.class), parametre)); }
	public static void fiListeSupprimeTout(WDObjet cfi) { cfi(cfi).supprimerTout(); }
	public static WDObjet fiListePosition(WDObjet cfi) { return new WDEntier4(cfi(cfi).getPosition()); }
	public static WDObjet fiListeOccurrence(WDObjet cfi) { return new WDEntier4(cfi(cfi).getNbPages()); }
}
