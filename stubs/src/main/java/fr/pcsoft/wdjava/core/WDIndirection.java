package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Runtime stand-in: indirection, {"name", kind}: a global variable of the project found by its name; kind 4: a control (of the running window).
 */
public class WDIndirection
{
	public static WDObjet get(String nom, int genre)
	{
		if (genre == 4) return fr.pcsoft.wdjava.ui.champs.WDChamp.chercher(nom);
		WDObjet v = WDProjet.getProjetEnCours().getVariableGlobale(nom);
		if (v == null) throw new WDException("Indirection : variable " + nom + " inconnue");
		return v;
	}
}
