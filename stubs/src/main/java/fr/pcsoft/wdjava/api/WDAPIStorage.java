package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the shared folders of the external storage.
 */
public class WDAPIStorage
{
	// the kind of content the project asks for: pictures (its share images)
	private static final int IMAGES = 4;

	/** The public folder of a kind of content on storage number n (1: the device's own). */
	public static WDObjet sysRepStockageExterne(int numero, int type)
	{
		if (numero != 1 || type != IMAGES) throw new WDErreurNonFatale("sysRepStockageExterne : stockage " + numero + ", type " + type + " non géré");
		return new WDChaineU(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
	}
}
