package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;

/**
 * Runtime stand-in: a WLangage real (8 bytes).
 */
public class WDReel extends WDObjet
{
	private double m_valeur;

	public WDReel() {}
	public WDReel(double v) { m_valeur = v; }
	public WDReel(WDObjet v) { setValeur(v); }

	@Override public int getTypeWL() { return TYPE_REEL; }
	@Override public String getString() { return WDOperations.formatReel(m_valeur); }
	@Override public boolean getBoolean() { return m_valeur != 0; }
	@Override public long getLong() { return (long) m_valeur; }
	@Override public double getDouble() { return m_valeur; }
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		m_valeur = WDOperations.isNumerique(v) || v.getTypeWL() == TYPE_DUREE ? v.getDouble() : WDOperations.val(v.getString());
	}
	@Override public void setValeur(int v) { m_valeur = v; }
	@Override public void setValeur(long v) { m_valeur = v; }
	@Override public void setValeur(double v) { m_valeur = v; }
	@Override public void setValeur(boolean v) { m_valeur = v ? 1 : 0; }
	@Override public void setValeur(String v) { m_valeur = WDOperations.val(v); }
}
