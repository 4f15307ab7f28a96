package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.math.MathContext;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Runtime stand-in: WLangage's conversions and operators between values of any type.
 */
public final class WDOperations
{
	private WDOperations() {}

	public static boolean isNumerique(WDObjet v)
	{
		int t = v.getTypeWL();
		return t == WDObjet.TYPE_BOOLEEN || t == WDObjet.TYPE_ENTIER4 || t == WDObjet.TYPE_ENTIER8 || t == WDObjet.TYPE_REEL;
	}

	public static boolean isEntier(WDObjet v)
	{
		int t = v.getTypeWL();
		return t == WDObjet.TYPE_BOOLEEN || t == WDObjet.TYPE_ENTIER4 || t == WDObjet.TYPE_ENTIER8;
	}

	public static boolean isChaine(WDObjet v)
	{
		int t = v.getTypeWL();
		return t == WDObjet.TYPE_CHAINEA || t == WDObjet.TYPE_CHAINEU || t == WDObjet.TYPE_BUFFER;
	}

	/** WLangage's Val(): the number at the start of a string ("12.5 km" gives 12.5, "abc" gives 0). */
	public static double val(String s)
	{
		String n = prefixeNumerique(s);
		return n.isEmpty() ? 0 : Double.parseDouble(n);
	}

	/** True when the whole string (spaces aside) is a number. */
	public static boolean estNumerique(String s)
	{
		String t = s.trim();
		return !t.isEmpty() && prefixeNumerique(t).length() == t.replace(',', '.').length();
	}

	private static String prefixeNumerique(String s)
	{
		String t = s.trim().replace(',', '.');
		int i = 0, n = t.length();
		StringBuilder b = new StringBuilder();
		if (i < n && (t.charAt(i) == '-' || t.charAt(i) == '+')) b.append(t.charAt(i++));
		int chiffres = 0;
		while (i < n && Character.isDigit(t.charAt(i))) { b.append(t.charAt(i++)); chiffres++; }
		if (i < n && t.charAt(i) == '.')
		{
			b.append(t.charAt(i++));
			while (i < n && Character.isDigit(t.charAt(i))) { b.append(t.charAt(i++)); chiffres++; }
		}
		if (chiffres == 0) return "";
		if (i < n && (t.charAt(i) == 'e' || t.charAt(i) == 'E'))
		{
			int j = i + 1;
			if (j < n && (t.charAt(j) == '-' || t.charAt(j) == '+')) j++;
			if (j < n && Character.isDigit(t.charAt(j)))
			{
				b.append(t, i, j);
				while (j < n && Character.isDigit(t.charAt(j))) b.append(t.charAt(j++));
			}
		}
		return b.toString();
	}

	/** A real as WLangage writes it: no trailing zeros, at most 15 significant digits. */
	public static String formatReel(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d)) return "0";
		if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
		String s = new BigDecimal(d).round(new MathContext(15)).stripTrailingZeros().toPlainString();
		return s.equals("-0") ? "0" : s;
	}

	/** Compares two values: negative, 0 or positive. */
	public static int compare(WDObjet a, WDObjet b, int options)
	{
		a = a.getValeur();
		b = b.getValeur();
		if (a.isNull() || b.isNull())
		{
			if (a.isNull() && b.isNull()) return 0;
			WDObjet v = a.isNull() ? b : a;
			boolean vide = isNumerique(v) ? v.getDouble() == 0 : (isChaine(v) || v.getTypeWL() == WDObjet.TYPE_DATE
				|| v.getTypeWL() == WDObjet.TYPE_DATEHEURE) && v.getString().isEmpty();
			if (vide) return 0;
			return a.isNull() ? -1 : 1;
		}
		if (a.getTypeWL() == WDObjet.TYPE_DUREE || b.getTypeWL() == WDObjet.TYPE_DUREE)
			return Long.compare(a.getLong(), b.getLong());
		boolean na = isNumerique(a), nb = isNumerique(b);
		if (na && nb) return comparerNombres(a, b);
		if (na && isChaine(b) && estNumerique(b.getString())) return Double.compare(a.getDouble(), val(b.getString()));
		if (nb && isChaine(a) && estNumerique(a.getString())) return Double.compare(val(a.getString()), b.getDouble());
		String sa = a.getString(), sb = b.getString();
		if ((options & 1) != 0)
		{
			sa = sa.trim().toLowerCase();
			sb = sb.trim().toLowerCase();
		}
		int c = sa.compareTo(sb);
		return Integer.signum(c);
	}

	private static int comparerNombres(WDObjet a, WDObjet b)
	{
		if (isEntier(a) && isEntier(b)) return Long.compare(a.getLong(), b.getLong());
		return Double.compare(a.getDouble(), b.getDouble());
	}

	private static WDObjet nombre(WDObjet a, WDObjet b, long l, double d)
	{
		if (isEntier(a) && isEntier(b))
		{
			if (a.getTypeWL() == WDObjet.TYPE_ENTIER8 || b.getTypeWL() == WDObjet.TYPE_ENTIER8 || l != (int) l) return new WDEntier8(l);
			return new WDEntier4((int) l);
		}
		return new WDReel(d);
	}

	/** A numeric operand: a string becomes its Val(), Null 0. */
	private static WDObjet num(WDObjet v)
	{
		if (isNumerique(v)) return v;
		if (v.isNull()) return new WDEntier4(0);
		String s = v.getString();
		double d = val(s);
		return d == Math.rint(d) && !s.contains(".") && Math.abs(d) < 9e18 ? (WDObjet) new WDEntier8((long) d) : new WDReel(d);
	}

	public static WDObjet plus(WDObjet a, WDObjet b)
	{
		a = a.getValeur();
		b = b.getValeur();
		int ta = a.getTypeWL(), tb = b.getTypeWL();
		if (b instanceof fr.pcsoft.wdjava.core.types.WDChaineOptionnelle && a.getString().endsWith(b.getString()))
			return new WDChaineU(a.getString());
		if (ta == WDObjet.TYPE_DATE && tb == WDObjet.TYPE_HEURE)
			return new WDDateHeure(a.getString() + b.getString());
		if (ta == WDObjet.TYPE_DATE && isNumerique(b))
			return ((WDDate) a).plusJours(b.getLong());
		if (ta == WDObjet.TYPE_DATEHEURE && (tb == WDObjet.TYPE_DUREE || isNumerique(b)))
			return ((WDDateHeure) a).plusMillisecondes(tb == WDObjet.TYPE_DUREE ? b.getLong() : b.getLong() * 10);
		if (ta == WDObjet.TYPE_HEURE && (tb == WDObjet.TYPE_DUREE || isNumerique(b)))
			return ((WDHeure) a).plusMillisecondes(tb == WDObjet.TYPE_DUREE ? b.getLong() : b.getLong() * 10);
		if (ta == WDObjet.TYPE_DUREE && (tb == WDObjet.TYPE_DUREE || isNumerique(b)))
			return WDDuree.ms(a.getLong() + b.getLong());
		if (ta == WDObjet.TYPE_BUFFER && tb == WDObjet.TYPE_BUFFER)
		{
			byte[] x = a.getDonneeBinaire(), y = b.getDonneeBinaire(), r = new byte[x.length + y.length];
			System.arraycopy(x, 0, r, 0, x.length);
			System.arraycopy(y, 0, r, x.length, y.length);
			return new WDBuffer(r);
		}
		// a number plus a text that is not a number writes both: lat + ";" + lon
		if ((isNumerique(a) || (a.isNull() && isNumerique(b))) && !(isChaine(b) && !estNumerique(b.getString())))
		{
			WDObjet x = num(a), y = num(b);
			return nombre(x, y, x.getLong() + y.getLong(), x.getDouble() + y.getDouble());
		}
		return new WDChaineU(a.getString() + b.getString());
	}

	public static WDObjet moins(WDObjet a, WDObjet b)
	{
		a = a.getValeur();
		b = b.getValeur();
		int ta = a.getTypeWL(), tb = b.getTypeWL();
		if (ta == WDObjet.TYPE_DATEHEURE && tb == WDObjet.TYPE_DATEHEURE)
			return WDDuree.ms(((WDDateHeure) a).getMillisecondesEpoque() - ((WDDateHeure) b).getMillisecondesEpoque());
		if (ta == WDObjet.TYPE_DATE && tb == WDObjet.TYPE_DATE)
			return new WDEntier4((int) (((WDDate) a).getJourEpoque() - ((WDDate) b).getJourEpoque()));
		if (ta == WDObjet.TYPE_DATE && isNumerique(b))
			return ((WDDate) a).plusJours(-b.getLong());
		if (ta == WDObjet.TYPE_HEURE && tb == WDObjet.TYPE_HEURE)
			return WDDuree.ms(((WDHeure) a).getMillisecondes() - ((WDHeure) b).getMillisecondes());
		if ((ta == WDObjet.TYPE_DATEHEURE || ta == WDObjet.TYPE_HEURE) && (tb == WDObjet.TYPE_DUREE || isNumerique(b)))
			return plus(a, WDDuree.ms(-(tb == WDObjet.TYPE_DUREE ? b.getLong() : b.getLong() * 10)));
		if (ta == WDObjet.TYPE_DUREE) return WDDuree.ms(a.getLong() - b.getLong());
		WDObjet x = num(a), y = num(b);
		return nombre(x, y, x.getLong() - y.getLong(), x.getDouble() - y.getDouble());
	}

	public static WDObjet mult(WDObjet a, WDObjet b)
	{
		a = a.getValeur();
		b = b.getValeur();
		if (a.getTypeWL() == WDObjet.TYPE_DUREE) return WDDuree.ms(Math.round(a.getLong() * num(b).getDouble()));
		WDObjet x = num(a), y = num(b);
		return nombre(x, y, x.getLong() * y.getLong(), x.getDouble() * y.getDouble());
	}

	/** "/" always gives a real in WLangage. */
	public static WDObjet div(WDObjet a, WDObjet b)
	{
		a = a.getValeur();
		b = b.getValeur();
		double y = num(b).getDouble();
		if (y == 0) throw new WDErreurNonFatale("Division par 0");
		if (a.getTypeWL() == WDObjet.TYPE_DUREE && b.getTypeWL() == WDObjet.TYPE_DUREE) return new WDReel(a.getLong() / y);
		if (a.getTypeWL() == WDObjet.TYPE_DUREE) return WDDuree.ms(Math.round(a.getLong() / y));
		return new WDReel(num(a).getDouble() / y);
	}

	public static WDObjet modulo(WDObjet a, WDObjet b)
	{
		WDObjet x = num(a.getValeur()), y = num(b.getValeur());
		if (y.getDouble() == 0) throw new WDErreurNonFatale("Division par 0");
		if (isEntier(x) && isEntier(y)) return nombre(x, y, x.getLong() % y.getLong(), 0);
		return new WDReel(x.getDouble() % y.getDouble());
	}

	/** A boolean from any value: numbers are true when not 0, strings when "1", "vrai", "true" or a non-zero number. */
	public static boolean versBooleen(String s)
	{
		String t = s.trim();
		if (t.isEmpty()) return false;
		if (t.equalsIgnoreCase("vrai") || t.equalsIgnoreCase("true")) return true;
		if (t.equalsIgnoreCase("faux") || t.equalsIgnoreCase("false")) return false;
		return val(t) != 0;
	}

	/** A new variable of a WL type code, or null for a code that keeps what it is given (untyped, classes). */
	public static WDObjet nouvelleVariable(int type)
	{
		switch (type)
		{
			case WDObjet.TYPE_BOOLEEN: return new WDBooleen();
			case WDObjet.TYPE_ENTIER4: return new WDEntier4();
			case WDObjet.TYPE_REEL: return new WDReel();
			case WDObjet.TYPE_DATE: return new WDDate();
			case WDObjet.TYPE_HEURE: return new WDHeure();
			case WDObjet.TYPE_CHAINEA: return new fr.pcsoft.wdjava.core.types.WDChaineA();
			case WDObjet.TYPE_CHAINEU: return new WDChaineU();
			case WDObjet.TYPE_DUREE: return new WDDuree();
			case WDObjet.TYPE_DATEHEURE: return new WDDateHeure();
			case WDObjet.TYPE_BUFFER: return new WDBuffer();
			case WDObjet.TYPE_PROCEDURE: return new fr.pcsoft.wdjava.core.types.WDProcedure();
			default: return null;
		}
	}
}
