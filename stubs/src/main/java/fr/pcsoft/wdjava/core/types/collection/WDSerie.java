package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: a list of values in brackets, [a, b, c]: assigned to an array or a structure, or
 * used as the value of a composite key.
 */
public class WDSerie extends WDObjet
{
	private final WDObjet[] m_valeurs;

	public WDSerie(WDObjet[] valeurs) { m_valeurs = valeurs; }

	public WDObjet[] getValeurs() { return m_valeurs; }

	@Override public WDObjet get(int indice)
	{
		if (indice < 1 || indice > m_valeurs.length) throw new WDErreurNonFatale("Indice " + indice + " hors de la série");
		return m_valeurs[indice - 1];
	}
	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_valeurs.length);
		return super.getProp(p);
	}
	@Override public String getString()
	{
		StringBuilder b = new StringBuilder();
		for (WDObjet v : m_valeurs) b.append(b.length() > 0 ? "\t" : "").append(v.getString());
		return b.toString();
	}
}
