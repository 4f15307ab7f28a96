package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Runtime stand-in: the list functions, on a combo given as itself or by its (full) name.
 */
public class WDAPIListe
{
	private static WDCombo combo(WDObjet c) { return c instanceof WDCombo ? (WDCombo) c : WDChamp.chercher(c.getString()).checkType(WDCombo.class); }

	public static WDObjet listeAjoute(WDObjet combo, String element) { return new WDEntier4(combo(combo).ajouterElement(element)); }

	public static void listeSupprimeTout(WDObjet combo) { combo(combo).supprimerTout(); }
}
