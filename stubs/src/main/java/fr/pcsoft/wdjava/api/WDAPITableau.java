package fr.pcsoft.wdjava.api;

import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Runtime stand-in: the WLangage array functions (indexes from 1).
 */
public class WDAPITableau
{
	static WDTableauSimple tableau(WDObjet t)
	{
		WDObjet v = t.getValeur();
		if (v instanceof WDTableauSimple) return (WDTableauSimple) v;
		throw new WDException("Tableau attendu");
	}

	/** TableauAjoute: a copy of v at the end; answers its index. */
	public static WDObjet tableauAjoute(WDObjet t, WDObjet v)
	{
		WDTableauSimple tab = tableau(t);
		tab.ajouter(v);
		return new WDEntier4(tab.getNbElements());
	}

	public static void tableauSupprimeTout(WDObjet t) { tableau(t).supprimerTout(); }
	public static void tableauSupprime(WDObjet t, WDObjet indice) { tableau(t).supprimer(indice.getInt()); }

	/** TableauCherche: the index of the first element equal to the value, -1 when none is. */
	public static WDObjet tableauCherche(WDObjet t, int mode, WDObjet[] valeurs)
	{
		List<WDObjet> e = tableau(t).getElements();
		for (int i = 0; i < e.size(); i++) if (e.get(i).opEgal(valeurs[0], 0)) return new WDEntier4(i + 1);
		return new WDEntier4(-1);
	}

	public static WDObjet tableauVersChaine(WDObjet t, String sep)
	{
		StringBuilder b = new StringBuilder();
		for (WDObjet v : tableau(t).getElements()) b.append(b.length() > 0 ? sep : "").append(v.getString());
		return new WDChaineU(b.toString());
	}

	/** ChaîneVersTableau: the pieces of s between separators, as the array's elements. */
	public static void chaineVersTableau(WDObjet s, WDObjet t, String sep)
	{
		WDTableauSimple tab = tableau(t);
		tab.supprimerTout();
		String x = s.getString();
		if (x.isEmpty()) return;
		for (String p : x.split(java.util.regex.Pattern.quote(sep), -1)) tab.ajouter(new WDChaineU(p));
	}
}
