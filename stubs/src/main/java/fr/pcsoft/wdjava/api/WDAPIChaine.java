/*
 * Imitates the WLangage string functions over plain Java strings, wrapping each result in a new
 * runtime value. Where ExtraitChaîne asks for a piece past the last separator, this stub gives an
 * empty string, whereas WLangage gives its EOT constant.
 */
package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Runtime stand-in: the WLangage string functions. Positions count from 1; the option 4 of ChaîneOccurrence
 * and Remplace ignores case; the option 1 of PositionOccurrence searches from the end.
 */
public class WDAPIChaine
{
	/** ExtraitChaîne: the n-th piece of s between separators ("" past the last one). */
	public static WDObjet extraitChaine(WDObjet s, int n, WDObjet sep)
	{
		String t = s.getString(), x = sep.getString();
		int debut = 0;
		for (int i = 1; i < n; i++)
		{
			int p = t.indexOf(x, debut);
			if (p < 0 || x.isEmpty()) return new WDChaineU("");
			debut = p + x.length();
		}
		int fin = x.isEmpty() ? -1 : t.indexOf(x, debut);
		return new WDChaineU(n < 1 ? "" : t.substring(debut, fin < 0 ? t.length() : fin));
	}

	public static WDObjet remplace(WDObjet s, WDObjet cherche, WDObjet par) { return remplace(s, cherche, par, 0); }

	public static WDObjet remplace(WDObjet s, WDObjet cherche, WDObjet par, int options)
	{
		String t = s.getString(), a = cherche.getString(), b = par.getString();
		if (a.isEmpty()) return new WDChaineU(t);
		String cle = (options & 4) != 0 ? t.toLowerCase(Locale.ROOT) : t, ca = (options & 4) != 0 ? a.toLowerCase(Locale.ROOT) : a;
		StringBuilder r = new StringBuilder();
		int i = 0, p;
		while ((p = cle.indexOf(ca, i)) >= 0)
		{
			r.append(t, i, p).append(b);
			i = p + a.length();
		}
		return new WDChaineU(r.append(t.substring(i)).toString());
	}

	public static WDObjet chaineOccurrence(WDObjet s, WDObjet cherche) { return chaineOccurrence(s, cherche, 0); }

	/** How many times cherche is in s (non-overlapping). */
	public static WDObjet chaineOccurrence(WDObjet s, WDObjet cherche, int options)
	{
		String t = s.getString(), a = cherche.getString();
		if ((options & 4) != 0) { t = t.toLowerCase(Locale.ROOT); a = a.toLowerCase(Locale.ROOT); }
		int n = 0;
		for (int p = a.isEmpty() ? -1 : t.indexOf(a); p >= 0; p = t.indexOf(a, p + a.length())) n++;
		return new WDEntier4(n);
	}

	/** The position of the n-th occurrence of cherche (0 when there is none). */
	public static WDObjet positionOccurrence(WDObjet s, WDObjet cherche, int n, int options)
	{
		String t = s.getString(), a = cherche.getString();
		boolean depuisFin = (options & 1) != 0;
		int p = depuisFin ? t.length() : -1;
		for (int i = 0; i < n; i++)
		{
			p = depuisFin ? (p <= 0 ? -1 : t.lastIndexOf(a, p - 1)) : t.indexOf(a, p + 1);
			if (p < 0) return new WDEntier4(0);
		}
		return new WDEntier4(p + 1);
	}

	/** ChaîneConstruit: %1, %2... replaced by the values. */
	public static WDObjet chaineConstruit(WDObjet format, WDObjet... valeurs)
	{
		String[] s = new String[valeurs.length];
		for (int i = 0; i < s.length; i++) s[i] = valeurs[i].getString();
		return chaineConstruit(format, s);
	}

	public static WDObjet chaineConstruit(WDObjet format, String[] valeurs)
	{
		String f = format.getString();
		StringBuilder r = new StringBuilder();
		for (int i = 0; i < f.length(); i++)
		{
			char c = f.charAt(i);
			int j = i + 1;
			while (c == '%' && j < f.length() && Character.isDigit(f.charAt(j))) j++;
			int n = j > i + 1 ? Integer.parseInt(f.substring(i + 1, j)) : 0;
			if (n >= 1 && n <= valeurs.length) { r.append(valeurs[n - 1]); i = j - 1; }
			else r.append(c);
		}
		return new WDChaineU(r.toString());
	}

	public static WDObjet chaineFinitPar(WDObjet s, WDObjet fin) { return new WDBooleen(s.getString().endsWith(fin.getString())); }
	public static WDObjet majuscule(WDObjet s) { return new WDChaineU(s.getString().toUpperCase()); }
	public static WDObjet minuscule(WDObjet s) { return new WDChaineU(s.getString().toLowerCase()); }
	public static WDObjet caract(int code) { return new WDChaineU(String.valueOf((char) code)); }
	public static WDObjet taille(WDObjet s) { return new WDEntier4(s.getString().length()); }

	/** Milieu: len characters from position pos. */
	public static WDObjet milieu(WDObjet s, int pos, int len)
	{
		String t = s.getString();
		int d = Math.min(Math.max(pos - 1, 0), t.length());
		return new WDChaineU(t.substring(d, Math.min(t.length(), d + Math.max(len, 0))));
	}

	/** Val: the number that starts the string, an integer when it has no decimals. */
	public static WDObjet val(WDObjet s)
	{
		String t = s.getString();
		double d = WDOperations.val(t);
		return d == Math.rint(d) && !t.contains(".") && !t.contains(",") && Math.abs(d) < 9e18 ? new WDEntier8((long) d) : new WDReel(d);
	}

	public static WDObjet UTF8VersChaine(WDObjet s) { return new WDChaineU(new String(s.getDonneeBinaire(), StandardCharsets.UTF_8)); }

	/** CompleteRep: the path with its final separator. */
	public static WDObjet completeRep(String chemin) { return new WDChaineU(chemin.isEmpty() || chemin.endsWith("/") ? chemin : chemin + "/"); }
}
