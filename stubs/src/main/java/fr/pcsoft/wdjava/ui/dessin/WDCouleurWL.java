package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: a WLangage colour variable. It holds the colour as WLangage writes it (RVB(r, g, b) =
 * r + 256 g + 65536 b: red in the low byte, as the windows' styles give 5701877 for the project's pink 245,0,87)
 * and computes like an integer.
 */
public class WDCouleurWL extends WDEntier4
{
	/** A WLangage colour as an opaque Android colour; a negative colour (the styles' -1) is transparent. */
	public static int versAndroid(int c)
	{
		if (c < 0) return 0;
		return 0xFF000000 | (c & 0xFF) << 16 | (c & 0xFF00) | (c >> 16 & 0xFF);
	}
}
