package fr.pcsoft.wdjava.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: the phone's Bluetooth, through Android's Bluetooth adapter.
 */
public class WDAPIBluetooth
{
	private static BluetoothAdapter getAdaptateur()
	{
		Context c = WDProjet.getProjetEnCours().getContexteApplication();
		return ((BluetoothManager) c.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
	}

	/** 1 when Bluetooth is on, 0 when it is off. */
	public static int btEtat()
	{
		BluetoothAdapter a = getAdaptateur();
		return a != null && a.isEnabled() ? 1 : 0;
	}

	/** Switches Bluetooth on or off: 1 done, 2 it already was, 0 refused. */
	public static WDObjet btActive(boolean actif)
	{
		BluetoothAdapter a = getAdaptateur();
		if (a == null) return new WDEntier4(0);
		if (a.isEnabled() == actif) return new WDEntier4(2);
		return new WDEntier4((actif ? a.enable() : a.disable()) ? 1 : 0);
	}
}
