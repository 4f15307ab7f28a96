package fr.pcsoft.wdjava.api;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: Trace writes to the Android log (tag "WL").
 */
public class WDAPITrace
{
	public static void trace(String texte) { Log.i("WL", texte); }
	public static void trace(WDObjet texte) { trace(texte.getString()); }
}
