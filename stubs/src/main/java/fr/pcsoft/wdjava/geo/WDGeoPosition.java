package fr.pcsoft.wdjava.geo;

import android.location.Location;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Runtime stand-in: a geographic position (geoPosition): latitude and longitude in degrees, altitude in metres.
 */
public class WDGeoPosition extends WDObjet
{
	private double m_latitude, m_longitude, m_altitude;

	public WDGeoPosition() {}

	/** A fix of the device's GPS. */
	public WDGeoPosition(Location l)
	{
		// The fix's accuracy, speed and bearing are dropped here, though WLangage's geoPosition
		// has properties for them.
		m_latitude = l.getLatitude();
		m_longitude = l.getLongitude();
		m_altitude = l.getAltitude();
	}

	@Override public int getTypeWL() { return TYPE_CLASSE; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_LATITUDE: return new WDReel(m_latitude);
			case PROP_LONGITUDE: return new WDReel(m_longitude);
			case PROP_ALTITUDE: return new WDReel(m_altitude);
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_LATITUDE: m_latitude = new WDReel(v).getDouble(); break;
			case PROP_LONGITUDE: m_longitude = new WDReel(v).getDouble(); break;
			case PROP_ALTITUDE: m_altitude = new WDReel(v).getDouble(); break;
			default: super.setProp(p, v);
		}
	}

	/** Assigning a position copies it. */
	@Override public void setValeur(WDObjet v)
	{
		WDGeoPosition g = v.checkType(WDGeoPosition.class);
		m_latitude = g.m_latitude;
		m_longitude = g.m_longitude;
		m_altitude = g.m_altitude;
	}
}
