package fr.pcsoft.wdjava.core.types;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a WLangage date, written "AAAAMMJJ"; an empty or invalid date is held as "".
 */
public class WDDate extends WDObjet
{
	static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd");
	private LocalDate m_valeur;

	public WDDate() {}
	public WDDate(LocalDate v) { m_valeur = v; }

	public LocalDate getDate() { return m_valeur; }
	public WDDate plusJours(long n) { return new WDDate(m_valeur == null ? null : m_valeur.plusDays(n)); }
	public long getJourEpoque() { return m_valeur == null ? 0 : m_valeur.toEpochDay(); }

	/** "AAAAMMJJ..." as a date, null when it is not one. */
	public static LocalDate lire(String s)
	{
		String t = s.trim();
		if (t.length() < 8) return null;
		try { return LocalDate.parse(t.substring(0, 8), FORMAT); } catch (RuntimeException e) { return null; }
	}

	@Override public int getTypeWL() { return TYPE_DATE; }
	@Override public String getString() { return m_valeur == null ? "" : m_valeur.format(FORMAT); }
	@Override public long getLong() { return m_valeur == null ? 0 : Long.parseLong(getString()); }
	@Override public double getDouble() { return getLong(); }
	@Override public boolean getBoolean() { return m_valeur != null; }
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		if (v instanceof WDDateHeure) m_valeur = ((WDDateHeure) v).getDateHeure() == null ? null : ((WDDateHeure) v).getDateHeure().toLocalDate();
		else m_valeur = lire(v.getString());
	}
	@Override public void setValeur(String v) { m_valeur = lire(v); }
	@Override public WDObjet getProp(EWDPropriete p)
	{
		LocalDate d = m_valeur == null ? LocalDate.of(0, 1, 1) : m_valeur;
		switch (p)
		{
			case PROP_JOUR: return new WDEntier4(d.getDayOfMonth());
			case PROP_MOIS: return new WDEntier4(d.getMonthValue());
			case PROP_ANNEE: return new WDEntier4(d.getYear());
			case PROP_PARTIEDATE: return new WDDate(m_valeur);
			default: return super.getProp(p);
		}
	}
	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		LocalDate d = m_valeur == null ? LocalDate.now() : m_valeur;
		switch (p)
		{
			case PROP_JOUR: m_valeur = d.withDayOfMonth(1).plusDays(v.getInt() - 1); break; // out of the month: into the next or previous ones
			case PROP_MOIS: m_valeur = d.withMonth(1).plusMonths(v.getInt() - 1); break;
			case PROP_ANNEE: m_valeur = d.withYear(v.getInt()); break;
			default: super.setProp(p, v);
		}
	}
}
