package fr.pcsoft.wdjava.api;

import android.location.Location;

import com.selbetra.stubs.appareils.FluxGPS;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Runtime stand-in: following the device's position. The fixes come from the GPS receiver (here the stand-in
 * FluxGPS) and go to the procedure given by name, on the main thread, as a geoPosition.
 */
public class WDAPIGPS
{
	/**
	 * Calls the procedure with each new fix of the receiver, skipping a fix less than distanceMin metres away
	 * from the last one given. The stand-in receiver gives its fixes as they come: the interval asked for (ms)
	 * changes nothing.
	 */
	public static void gpsSuitDeplacement(WDObjet procedure, WDObjet intervalle, double distanceMin)
	{
		final String nom = procedure.getString();
		final Location[] derniere = new Location[1];
		FluxGPS.suivre(l -> {
			if (derniere[0] != null && l.distanceTo(derniere[0]) < distanceMin) return;
			derniere[0] = l;
			WDAPIVM.executeThreadPrincipal(new WDChaineU(nom), new WDObjet[]{new WDGeoPosition(l)});
		});
	}
}
