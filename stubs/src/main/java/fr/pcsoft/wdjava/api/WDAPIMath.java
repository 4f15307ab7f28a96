package fr.pcsoft.wdjava.api;

import java.math.BigDecimal;
import java.math.RoundingMode;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Runtime stand-in: the WLangage math functions (angles in degrees).
 */
public class WDAPIMath
{
	private static WDObjet arrondir(WDObjet v, int decimales, RoundingMode mode)
	{
		return new WDReel(new BigDecimal(Double.toString(v.getDouble())).setScale(decimales, mode).doubleValue());
	}

	/** Arrondi: to the nearest, halves away from 0. */
	public static WDObjet arrondi(WDObjet v) { return arrondi(v, 0); }
	public static WDObjet arrondi(WDObjet v, int decimales) { return arrondir(v, decimales, RoundingMode.HALF_UP); }
	/** ArrondiInférieur: down to the given number of decimals. */
	public static WDObjet arrondiInferieur(WDObjet v) { return arrondiInferieur(v, 0); }
	public static WDObjet arrondiInferieur(WDObjet v, int decimales) { return arrondir(v, decimales, RoundingMode.FLOOR); }
	/** PartieEntière: the integer part (the decimals dropped). */
	public static WDObjet partieEntiere(WDObjet v) { return new WDEntier8((long) v.getDouble()); }
	public static WDObjet abs(WDObjet v) { return new WDReel(Math.abs(v.getDouble())); }
	public static WDObjet cosinus(double degres) { return new WDReel(Math.cos(Math.toRadians(degres))); }
	public static WDObjet sinus(double degres) { return new WDReel(Math.sin(Math.toRadians(degres))); }
}
