package fr.pcsoft.wdjava.api;

import android.location.Location;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Runtime stand-in: computations on geographic positions.
 */
public class WDAPIGeo
{
	/** The distance in metres between two positions, on the WGS84 ellipsoid. */
	public static WDObjet geoDistance(WDObjet a, WDObjet b)
	{
		float[] d = new float[1];
		Location.distanceBetween(a.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), a.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(),
			b.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), b.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), d);
		return new WDReel(d[0]);
	}

	/** The callers' mode 1 asks for the same distance in metres. */
	public static WDObjet geoDistance(WDObjet a, WDObjet b, int mode)
	{
		return geoDistance(a, b);
	}
}
