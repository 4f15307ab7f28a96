package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;

/**
 * Runtime stand-in: a 4-byte WLangage integer; a real assigned to it is truncated, a string gives its Val().
 */
public class WDEntier4 extends WDObjet
{
	private int m_valeur;

	public WDEntier4() {}
	public WDEntier4(int v) { m_valeur = v; }
	public WDEntier4(WDObjet v) { setValeur(v); }

	@Override public int getTypeWL() { return TYPE_ENTIER4; }
	@Override public String getString() { return Integer.toString(m_valeur); }
	@Override public boolean getBoolean() { return m_valeur != 0; }
	@Override public long getLong() { return m_valeur; }
	@Override public double getDouble() { return m_valeur; }
	@Override public void setValeur(WDObjet v) { m_valeur = (int) WDEntier8.versEntier(v); }
	@Override public void setValeur(int v) { m_valeur = v; }
	@Override public void setValeur(long v) { m_valeur = (int) v; }
	@Override public void setValeur(double v) { m_valeur = (int) v; }
	@Override public void setValeur(boolean v) { m_valeur = v ? 1 : 0; }
	@Override public void setValeur(String v) { m_valeur = (int) WDOperations.val(v); }
}
