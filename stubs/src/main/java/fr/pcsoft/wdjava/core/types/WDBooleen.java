package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;

/**
 * Runtime stand-in: a WLangage boolean; as a number it is 1 or 0, as a string "1" or "0".
 */
public class WDBooleen extends WDObjet
{
	private boolean m_valeur;

	public WDBooleen() {}
	public WDBooleen(boolean v) { m_valeur = v; }

	@Override public int getTypeWL() { return TYPE_BOOLEEN; }
	@Override public String getString() { return m_valeur ? "1" : "0"; }
	@Override public boolean getBoolean() { return m_valeur; }
	@Override public long getLong() { return m_valeur ? 1 : 0; }
	@Override public double getDouble() { return m_valeur ? 1 : 0; }
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		m_valeur = WDOperations.isNumerique(v) ? v.getDouble() != 0 : !v.isNull() && WDOperations.versBooleen(v.getString());
	}
	@Override public void setValeur(boolean v) { m_valeur = v; }
	@Override public void setValeur(int v) { m_valeur = v != 0; }
	@Override public void setValeur(String v) { m_valeur = WDOperations.versBooleen(v); }
}
