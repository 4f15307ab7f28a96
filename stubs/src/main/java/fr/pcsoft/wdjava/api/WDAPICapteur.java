package fr.pcsoft.wdjava.api;

import com.selbetra.stubs.appareils.Accelerometre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Runtime stand-in: the motion sensors: detecting a change of acceleration. The measures come from the
 * accelerometer (here the stand-in Accelerometre).
 */
public class WDAPICapteur
{
	// the axes, added together in capteurDetecteChangementAcceleration's second parameter
	private static final int VERTICAL = 1, LONGITUDINAL = 2, LATERAL = 4;

	/**
	 * Calls the procedure with the three accelerations each time one of the axes asked for changes by at least
	 * the threshold (m/s²) from the previous measure. The stand-in sensor has no settings: the third parameter
	 * (1 for the project) changes nothing.
	 */
	public static WDObjet capteurDetecteChangementAcceleration(WDObjet procedure, int axes, int option, double seuil)
	{
		final String nom = procedure.getString();
		final double[] precedente = new double[3];
		final boolean[] premiere = {true};
		Accelerometre.ecouter((v, lo, la) -> {
			boolean change = !premiere[0] && (((axes & VERTICAL) != 0 && Math.abs(v - precedente[0]) >= seuil)
				|| ((axes & LONGITUDINAL) != 0 && Math.abs(lo - precedente[1]) >= seuil) || ((axes & LATERAL) != 0 && Math.abs(la - precedente[2]) >= seuil));
			premiere[0] = false;
			precedente[0] = v;
			precedente[1] = lo;
			precedente[2] = la;
			if (change) WDAPIVM.executeThreadPrincipal(new WDChaineU(nom), new WDObjet[]{new WDReel(v), new WDReel(lo), new WDReel(la)});
		});
		return new WDBooleen(true);
	}

	/** With no procedure (""), stops the detection. */
	public static WDObjet capteurDetecteChangementAcceleration(WDObjet procedure)
	{
		Accelerometre.ecouter(null);
		return new WDBooleen(true);
	}

	/** Stops every use of the sensors. */
	public static void capteurTermine()
	{
		Accelerometre.ecouter(null);
	}
}
