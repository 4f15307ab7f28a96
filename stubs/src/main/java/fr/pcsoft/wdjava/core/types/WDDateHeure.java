package fr.pcsoft.wdjava.core.types;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a WLangage date-time, written "AAAAMMJJHHMMSSmmm"; an empty or invalid one is held as "".
 */
public class WDDateHeure extends WDObjet
{
	private LocalDateTime m_valeur;

	public WDDateHeure() {}
	public WDDateHeure(String v) { setValeur(v); }
	public WDDateHeure(LocalDateTime v) { m_valeur = v; }

	public LocalDateTime getDateHeure() { return m_valeur; }
	public long getMillisecondesEpoque() { return m_valeur == null ? 0 : m_valeur.toInstant(ZoneOffset.UTC).toEpochMilli(); }
	public WDDateHeure plusMillisecondes(long ms) { return new WDDateHeure(m_valeur == null ? null : m_valeur.plusNanos(ms * 1000000)); }

	/** "AAAAMMJJ[HHMMSS[mmm|CC]]" as a date-time, null when it is not one. */
	public static LocalDateTime lire(String s)
	{
		String t = s.trim();
		java.time.LocalDate d = WDDate.lire(t);
		if (d == null) return null;
		String h = t.substring(8);
		try
		{
			int hh = h.length() >= 2 ? Integer.parseInt(h.substring(0, 2)) : 0;
			int mi = h.length() >= 4 ? Integer.parseInt(h.substring(2, 4)) : 0;
			int ss = h.length() >= 6 ? Integer.parseInt(h.substring(4, 6)) : 0;
			String f = h.length() > 6 ? h.substring(6, Math.min(9, h.length())) : "";
			int ms = f.isEmpty() ? 0 : Integer.parseInt(f) * (f.length() == 1 ? 100 : f.length() == 2 ? 10 : 1);
			return d.atTime(hh, mi, ss, ms * 1000000);
		}
		catch (RuntimeException e) { return d.atStartOfDay(); }
	}

	@Override public int getTypeWL() { return TYPE_DATEHEURE; }
	@Override public String getString()
	{
		if (m_valeur == null) return "";
		return m_valeur.toLocalDate().format(WDDate.FORMAT) + String.format("%02d%02d%02d%03d", m_valeur.getHour(),
			m_valeur.getMinute(), m_valeur.getSecond(), m_valeur.getNano() / 1000000);
	}
	@Override public long getLong() { return m_valeur == null ? 0 : Long.parseLong(getString()); }
	@Override public double getDouble() { return getLong(); }
	@Override public boolean getBoolean() { return m_valeur != null; }
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		if (v instanceof WDDateHeure) m_valeur = ((WDDateHeure) v).m_valeur;
		else if (v instanceof WDDate) m_valeur = ((WDDate) v).getDate() == null ? null : ((WDDate) v).getDate().atStartOfDay();
		else m_valeur = lire(v.getString());
	}
	@Override public void setValeur(String v) { m_valeur = lire(v); }
	@Override public WDObjet getProp(EWDPropriete p)
	{
		LocalDateTime d = m_valeur == null ? LocalDateTime.of(0, 1, 1, 0, 0) : m_valeur;
		switch (p)
		{
			case PROP_JOUR: return new WDEntier4(d.getDayOfMonth());
			case PROP_MOIS: return new WDEntier4(d.getMonthValue());
			case PROP_ANNEE: return new WDEntier4(d.getYear());
			case PROP_HEURE: return new WDEntier4(d.getHour());
			case PROP_MINUTE: return new WDEntier4(d.getMinute());
			case PROP_SECONDE: return new WDEntier4(d.getSecond());
			case PROP_MILLISECONDE: return new WDEntier4(d.getNano() / 1000000);
			case PROP_PARTIEDATE: return new WDDate(m_valeur == null ? null : m_valeur.toLocalDate());
			case PROP_PARTIEHEURE: return new WDHeure(d.toLocalTime());
			default: return super.getProp(p);
		}
	}
	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		LocalDateTime d = m_valeur == null ? LocalDateTime.of(1900, 1, 1, 0, 0) : m_valeur;
		switch (p)
		{
			case PROP_JOUR: m_valeur = d.withDayOfMonth(1).plusDays(v.getInt() - 1); break; // out of the month: into the next or previous ones
			case PROP_MOIS: m_valeur = d.withMonth(1).plusMonths(v.getInt() - 1); break;
			case PROP_ANNEE: m_valeur = d.withYear(v.getInt()); break;
			case PROP_HEURE: m_valeur = d.withHour(v.getInt()); break;
			case PROP_MINUTE: m_valeur = d.withMinute(v.getInt()); break;
			case PROP_SECONDE: m_valeur = d.withSecond(v.getInt()); break;
			case PROP_MILLISECONDE: m_valeur = d.withNano(v.getInt() * 1000000); break;
			case PROP_PARTIEDATE: { java.time.LocalDate x = WDDate.lire(v.getString()); if (x != null) m_valeur = x.atTime(d.toLocalTime()); break; }
			case PROP_PARTIEHEURE: m_valeur = d.toLocalDate().atTime(WDHeure.lire(v.getString())); break;
			default: super.setProp(p, v);
		}
	}
}
