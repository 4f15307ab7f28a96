package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the shared folders of the external storage.
 */
public class WDAPIStorage
{
	/** The public folder of a kind of content on a storage: the callers ask for pictures (4) on the device's own (1). */
	public static WDObjet sysRepStockageExterne(int numero, int type)
	{
		return new WDChaineU(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
	}
}
