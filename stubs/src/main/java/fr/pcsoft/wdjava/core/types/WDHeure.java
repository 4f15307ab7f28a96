package fr.pcsoft.wdjava.core.types;

import java.time.LocalTime;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a WLangage time of day, written "HHMMSSCC" (hundredths).
 */
public class WDHeure extends WDObjet
{
	private LocalTime m_valeur = LocalTime.MIDNIGHT;

	public WDHeure() {}
	public WDHeure(LocalTime v) { m_valeur = v; }

	public long getMillisecondes() { return m_valeur.toNanoOfDay() / 1000000; }
	public WDHeure plusMillisecondes(long ms) { return new WDHeure(m_valeur.plusNanos(ms * 1000000)); }

	/** "HHMMSSCC", "HHMMSS", "HHMM" or "HH:MM:SS" as a time. */
	public static LocalTime lire(String s)
	{
		String t = s.replace(":", "").trim();
		try
		{
			int h = t.length() >= 2 ? Integer.parseInt(t.substring(0, 2)) : 0;
			int m = t.length() >= 4 ? Integer.parseInt(t.substring(2, 4)) : 0;
			int sec = t.length() >= 6 ? Integer.parseInt(t.substring(4, 6)) : 0;
			int cc = t.length() >= 8 ? Integer.parseInt(t.substring(6, 8)) : 0;
			return LocalTime.of(h % 24, m, sec, cc * 10000000);
		}
		catch (RuntimeException e) { return LocalTime.MIDNIGHT; }
	}

	static String ecrire(LocalTime t)
	{
		return String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000);
	}

	@Override public int getTypeWL() { return TYPE_HEURE; }
	@Override public String getString() { return ecrire(m_valeur); }
	@Override public long getLong() { return Long.parseLong(getString()); }
	@Override public double getDouble() { return getLong(); }
	@Override public boolean getBoolean() { return true; }
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		if (v instanceof WDDateHeure && ((WDDateHeure) v).getDateHeure() != null) m_valeur = ((WDDateHeure) v).getDateHeure().toLocalTime();
		else if (v.getTypeWL() == TYPE_DUREE) m_valeur = LocalTime.ofNanoOfDay(Math.floorMod(v.getLong(), 86400000L) * 1000000);
		else m_valeur = lire(v.getString());
	}
	@Override public void setValeur(String v) { m_valeur = lire(v); }
	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_HEURE: return new WDEntier4(m_valeur.getHour());
			case PROP_MINUTE: return new WDEntier4(m_valeur.getMinute());
			case PROP_SECONDE: return new WDEntier4(m_valeur.getSecond());
			case PROP_MILLISECONDE: return new WDEntier4(m_valeur.getNano() / 1000000);
			default: return super.getProp(p);
		}
	}
	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_HEURE: m_valeur = m_valeur.withHour(v.getInt()); break;
			case PROP_MINUTE: m_valeur = m_valeur.withMinute(v.getInt()); break;
			case PROP_SECONDE: m_valeur = m_valeur.withSecond(v.getInt()); break;
			case PROP_MILLISECONDE: m_valeur = m_valeur.withNano(v.getInt() * 1000000); break;
			default: super.setProp(p, v);
		}
	}
}
