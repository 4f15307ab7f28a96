package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;

/**
 * Runtime stand-in: a WLangage string variable (the common part of WDChaineA and WDChaineU).
 */
public abstract class WDChaine extends WDObjet
{
	protected String m_valeur;

	protected WDChaine(String v) { m_valeur = v == null ? "" : v; }

	@Override public String getString() { return m_valeur; }
	@Override public boolean getBoolean() { return WDOperations.versBooleen(m_valeur); }
	@Override public long getLong() { double d = WDOperations.val(m_valeur); return (long) d; }
	@Override public double getDouble() { return WDOperations.val(m_valeur); }
	@Override public byte[] getDonneeBinaire() { return WDBuffer.versOctets(m_valeur); }
	@Override public void setValeur(WDObjet v) { m_valeur = v.getValeur().getString(); }
	@Override public void setValeur(String v) { m_valeur = v == null ? "" : v; }
	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_valeur.length());
		return super.getProp(p);
	}
}
