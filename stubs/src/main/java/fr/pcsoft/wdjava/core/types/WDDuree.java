package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;

/**
 * Runtime stand-in: a WLangage duration, held in milliseconds; as a number it is its milliseconds.
 */
public class WDDuree extends WDObjet
{
	private long m_ms;

	public WDDuree() {}

	public static WDDuree ms(long ms) { WDDuree d = new WDDuree(); d.m_ms = ms; return d; }

	@Override public int getTypeWL() { return TYPE_DUREE; }
	@Override public long getLong() { return m_ms; }
	@Override public double getDouble() { return m_ms; }
	@Override public boolean getBoolean() { return m_ms != 0; }
	/** "JJJJJJHHMMSSmmm" with a leading "-" when negative, as WLangage writes a duration. */
	@Override public String getString()
	{
		long a = Math.abs(m_ms);
		return (m_ms < 0 ? "-" : "") + String.format("%06d%02d%02d%02d%03d", a / 86400000, a / 3600000 % 24, a / 60000 % 60, a / 1000 % 60, a % 1000);
	}
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		if (v.getTypeWL() == TYPE_DUREE || WDOperations.isNumerique(v)) m_ms = v.getLong();
		else if (v.getTypeWL() == TYPE_HEURE) m_ms = ((WDHeure) v).getMillisecondes();
		else m_ms = (long) WDOperations.val(v.getString());
	}
	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_ENJOURS: return new WDReel(m_ms / 86400000.0);
			case PROP_HEURE: return new WDEntier4((int) (Math.abs(m_ms) / 3600000 % 24));
			case PROP_MINUTE: return new WDEntier4((int) (Math.abs(m_ms) / 60000 % 60));
			case PROP_SECONDE: return new WDEntier4((int) (Math.abs(m_ms) / 1000 % 60));
			case PROP_MILLISECONDE: return new WDEntier4((int) (Math.abs(m_ms) % 1000));
			default: return super.getProp(p);
		}
	}
}
