package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: the optional part of a concatenation, A + [B] + C: B is added only where the text
 * beside it doesn't already hold it (a path's separator, for one).
 */
public class WDChaineOptionnelle extends WDChaineU
{
	public WDChaineOptionnelle(String v) { super(v); }
	public WDChaineOptionnelle(WDObjet v) { super(v); }

	/** [B] + C: B is left out when C starts with it. */
	@Override public WDObjet opPlus(WDObjet o)
	{
		String c = o.getString();
		return new WDChaineU(c.startsWith(m_valeur) ? c : m_valeur + c);
	}
}
