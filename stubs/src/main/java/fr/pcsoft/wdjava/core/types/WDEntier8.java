package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;

/**
 * Runtime stand-in: an 8-byte WLangage integer.
 */
public class WDEntier8 extends WDObjet
{
	private long m_valeur;

	public WDEntier8() {}
	public WDEntier8(long v) { m_valeur = v; }

	/** Any value as an integer: reals truncated, strings through Val(). */
	static long versEntier(WDObjet v)
	{
		v = v.getValeur();
		if (WDOperations.isEntier(v) || v.getTypeWL() == TYPE_DUREE) return v.getLong();
		if (v.getTypeWL() == TYPE_REEL) return (long) v.getDouble();
		if (v.isNull()) return 0;
		String s = v.getString();
		if (!s.contains(".") && !s.contains(",") && !s.contains("e") && !s.contains("E"))
		{
			try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { /* Val() below */ }
		}
		return (long) WDOperations.val(s);
	}

	@Override public int getTypeWL() { return TYPE_ENTIER8; }
	@Override public String getString() { return Long.toString(m_valeur); }
	@Override public boolean getBoolean() { return m_valeur != 0; }
	@Override public long getLong() { return m_valeur; }
	@Override public double getDouble() { return m_valeur; }
	@Override public void setValeur(WDObjet v) { m_valeur = versEntier(v); }
	@Override public void setValeur(int v) { m_valeur = v; }
	@Override public void setValeur(long v) { m_valeur = v; }
	@Override public void setValeur(double v) { m_valeur = (long) v; }
	@Override public void setValeur(boolean v) { m_valeur = v ? 1 : 0; }
	@Override public void setValeur(String v) { setValeur(new WDChaineU(v)); }
}
