/*
 * Formats numbers through String.format for the d or f types only, with six decimals by default; a
 * format the pattern rejects gives the plain string.
 */
package fr.pcsoft.wdjava.api;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the WLangage numeric functions. A NumériqueVersChaîne format is [width][separator
 * precision]type: "." or "," is the decimal separator written, "f" a real, "d" an integer ("012.2f", ",2f").
 */
public class WDAPINum
{
	private static final Pattern FORMAT = Pattern.compile("([0-]?)(\\d*)(?:([.,])(\\d+))?([dfs]?)");

	public static WDObjet numeriqueVersChaine(WDObjet v, String format)
	{
		Matcher m = FORMAT.matcher(format.trim());
		if (!m.matches()) return new WDChaineU(v.getString());
		String sep = m.group(3) == null ? "." : m.group(3);
		boolean entier = m.group(5).equals("d");
		String f = "%" + m.group(1) + m.group(2) + (entier ? "d" : "." + (m.group(4) == null ? "6" : m.group(4)) + "f");
		String s = entier ? String.format(Locale.ROOT, f, v.getLong()) : String.format(Locale.ROOT, f, v.getDouble());
		return new WDChaineU(s.replace(".", sep));
	}

	public static WDObjet min(WDObjet[] valeurs)
	{
		WDObjet r = valeurs[0];
		for (WDObjet v : valeurs) if (WDOperations.compare(v, r, 0) < 0) r = v;
		return r;
	}

	public static WDObjet max(WDObjet[] valeurs)
	{
		WDObjet r = valeurs[0];
		for (WDObjet v : valeurs) if (WDOperations.compare(v, r, 0) > 0) r = v;
		return r;
	}
}
