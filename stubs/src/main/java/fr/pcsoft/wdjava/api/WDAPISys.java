package fr.pcsoft.wdjava.api;

import android.os.Build;
import android.os.Environment;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: the system functions the project calls: the device's storage card and Android's version.
 */
public class WDAPISys
{
	// sysVersionAndroid's information: the API level
	private static final int VERSION_API = 6;

	/** The root of the device's shared external storage. */
	public static WDObjet sysRepCarteStockage()
	{
		return new WDChaineU(Environment.getExternalStorageDirectory().getAbsolutePath());
	}

	/** Android's API level (information 6), else its version name. */
	public static WDObjet sysVersionAndroid(int information)
	{
		return information == VERSION_API ? new WDEntier4(Build.VERSION.SDK_INT) : new WDChaineU(Build.VERSION.RELEASE);
	}
}
