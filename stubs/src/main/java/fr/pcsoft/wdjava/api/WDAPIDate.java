/*
 * Imitates the WLangage date and time functions with java.time, reading each argument through a
 * new WDDateHeure or WDHeure. An argument that cannot be read gives an empty value, an empty
 * string or 0. Month and day names come only in French or English, chosen from the default locale.
 */
package fr.pcsoft.wdjava.api;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

/**
 * Runtime stand-in: the WLangage date and time functions, on the device's clock and time zone. Masks:
 * AAAA/YYYY year, MM month (MMM, MMMM or Mmmm its name), JJ/DD day (JJJJ/DDDD its name), HH hours, mm minutes
 * (MM in a time mask), SS seconds, CC hundredths, AP am/pm; names in the running language.
 */
public class WDAPIDate
{
	public static WDObjet dateSys() { return new WDDate(LocalDate.now()); }
	public static WDObjet heureSys() { return new WDHeure(LocalTime.now()); }
	public static WDObjet dateHeureSys() { return new WDDateHeure(LocalDateTime.now()); }
	public static WDObjet anneeEnCours() { return new WDEntier4(LocalDate.now().getYear()); }

	private static LocalDateTime dateHeure(WDObjet v)
	{
		WDDateHeure d = new WDDateHeure();
		d.setValeur(v);
		return d.getDateHeure();
	}

	private static LocalDate date(WDObjet v)
	{
		LocalDateTime d = dateHeure(v);
		return d == null ? null : d.toLocalDate();
	}

	/** EntierVersHeure: a number of hundredths of a second since midnight. */
	public static WDObjet entierVersHeure(int centiemes)
	{
		return new WDHeure(LocalTime.ofNanoOfDay(Math.floorMod((long) centiemes, 8640000L) * 10000000L));
	}

	public static WDObjet dateheureValide(WDObjet v) { return new WDBooleen(dateHeure(v) != null); }
	public static WDObjet dateValide(WDObjet v) { return new WDBooleen(date(v) != null); }

	public static WDObjet DateHeureLocaleVersUTC(WDObjet v)
	{
		LocalDateTime d = dateHeure(v);
		return new WDDateHeure(d == null ? null : d.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime());
	}

	public static WDObjet DateHeureUTCVersLocale(WDObjet v)
	{
		LocalDateTime d = dateHeure(v);
		return new WDDateHeure(d == null ? null : d.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime());
	}

	/** DateHeureDifference: from d1 to d2, written days (8 digits) then HHMMSSCC, "-" first when negative. */
	public static WDObjet dateHeureDifference(WDObjet d1, WDObjet d2)
	{
		LocalDateTime a = dateHeure(d1), b = dateHeure(d2);
		long ms = a == null || b == null ? 0 : ChronoUnit.MILLIS.between(a, b), x = Math.abs(ms);
		return new WDChaineU((ms < 0 ? "-" : "") + String.format(Locale.ROOT, "%08d%02d%02d%02d%02d", x / 86400000, x / 3600000 % 24,
			x / 60000 % 60, x / 1000 % 60, x / 10 % 100));
	}

	public static WDObjet premierJourDeLaSemaine(WDObjet v)
	{
		LocalDate d = date(v);
		return new WDDate(d == null ? null : d.with(DayOfWeek.MONDAY));
	}

	public static WDObjet premierJourDuMois(WDObjet v)
	{
		LocalDate d = date(v);
		return new WDDate(d == null ? null : d.withDayOfMonth(1));
	}

	public static WDObjet dateVersNumeroDeSemaine(WDObjet v)
	{
		LocalDate d = date(v);
		return new WDEntier4(d == null ? 0 : d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
	}

	public static WDObjet dateVersChaine(WDObjet v, String masque)
	{
		LocalDateTime d = dateHeure(v);
		return new WDChaineU(d == null ? "" : formater(d, masque, false));
	}

	public static WDObjet heureVersChaine(WDObjet v, String masque)
	{
		WDHeure h = new WDHeure();
		h.setValeur(v);
		return new WDChaineU(formater(LocalDate.of(2000, 1, 1).atTime(LocalTime.ofNanoOfDay(h.getMillisecondes() * 1000000)), masque, true));
	}

	private static Locale langue() { return Locale.getDefault().getLanguage().equals("fr") ? Locale.FRENCH : Locale.ENGLISH; }

	private static String nom(String s) { return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1); }

	private static String formater(LocalDateTime d, String masque, boolean heure)
	{
		boolean ap = masque.contains("AP");
		StringBuilder r = new StringBuilder();
		for (int i = 0; i < masque.length(); )
		{
			char c = masque.charAt(i);
			int j = i + 1;
			if (c == 'M' && !heure) while (j < masque.length() && (masque.charAt(j) == 'M' || masque.charAt(j) == 'm')) j++;
			else while (j < masque.length() && masque.charAt(j) == c) j++;
			int n = j - i;
			if (c == 'A' && j < masque.length() && masque.charAt(j) == 'P') { r.append(d.getHour() < 12 ? "AM" : "PM"); j++; }
			else if (c == 'A' || c == 'Y') r.append(n >= 4 ? String.format(Locale.ROOT, "%04d", d.getYear()) : String.format(Locale.ROOT, "%02d", d.getYear() % 100));
			else if (c == 'M' && !heure) r.append(n >= 4 ? nom(d.getMonth().getDisplayName(TextStyle.FULL, langue()))
				: n == 3 ? nom(d.getMonth().getDisplayName(TextStyle.SHORT, langue())) : chiffres(d.getMonthValue(), n));
			else if (c == 'J' || c == 'D') r.append(n >= 4 ? nom(d.getDayOfWeek().getDisplayName(TextStyle.FULL, langue()))
				: n == 3 ? nom(d.getDayOfWeek().getDisplayName(TextStyle.SHORT, langue())) : chiffres(d.getDayOfMonth(), n));
			else if (c == 'H') r.append(chiffres(ap ? (d.getHour() + 11) % 12 + 1 : d.getHour(), n));
			// a time's mask takes its codes in capitals: "une minutes 0 secondes" is text
			else if (c == 'm' && !heure || c == 'M' && heure) r.append(chiffres(d.getMinute(), n));
			else if (c == 'S' || c == 's' && !heure) r.append(chiffres(d.getSecond(), n));
			else if (c == 'C' && heure) r.append(chiffres(d.getNano() / 10000000, n));
			else r.append(masque, i, j);
			i = j;
		}
		return r.toString();
	}

	private static String chiffres(int v, int n) { return n >= 2 ? String.format(Locale.ROOT, "%02d", v) : Integer.toString(v); }

	/** ChaîneVersDate: reads s through the mask; a date-time when the mask has a time, else a date; "" when s doesn't fit. */
	public static WDObjet chaineVersDate(String s, String masque)
	{
		int[] v = {0, 1, 1, 0, 0, 0};
		int k = 0;
		boolean heure = masque.contains("H");
		try
		{
			for (int i = 0; i < masque.length(); )
			{
				char c = masque.charAt(i);
				int j = i + 1;
				while (j < masque.length() && masque.charAt(j) == c) j++;
				int champ = "AYMJDHmSs".indexOf(c);
				if (champ < 0) { k += j - i; i = j; continue; }
				int f = new int[]{0, 0, 1, 2, 2, 3, 4, 5, 5}[champ];
				v[f] = Integer.parseInt(s.substring(k, k + j - i));
				k += j - i;
				i = j;
			}
			LocalDateTime d = LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
			return heure ? new WDDateHeure(d) : new WDDate(d.toLocalDate());
		}
		catch (RuntimeException e)
		{
			return heure ? new WDDateHeure() : new WDDate();
		}
	}
}
