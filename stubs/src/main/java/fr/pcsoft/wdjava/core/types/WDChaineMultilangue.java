package fr.pcsoft.wdjava.core.types;

import java.util.Locale;

/**
 * Runtime stand-in: a text given in the project's languages (French first, then English); the running
 * language is the device's: French on a French device, English elsewhere.
 */
public class WDChaineMultilangue
{
	public static String getString(String... traductions)
	{
		int i = Locale.getDefault().getLanguage().equals("fr") ? 0 : 1;
		if (i >= traductions.length) i = 0;
		String s = traductions[i];
		return s == null || (s.isEmpty() && i > 0) ? traductions[0] : s;
	}
}
