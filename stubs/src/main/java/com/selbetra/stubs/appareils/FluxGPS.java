package com.selbetra.stubs.appareils;

import android.location.Location;

/**
 * Stand-in: the phone's GPS receiver. It has no sky to look at: its fixes are given by a run or a test
 * (ajoute), and each fix goes to the receiver's listener, the one that the runtime's gpsSuitDéplacement set.
 */
public final class FluxGPS
{
	public interface Ecouteur { void position(Location l); }

	private static volatile Ecouteur ms_ecouteur;

	private FluxGPS() {}

	/** Who the fixes go to (null: the GPS is not followed and fixes are lost). */
	public static void suivre(Ecouteur e) { ms_ecouteur = e; }

	/** A new fix of the receiver. */
	public static void ajoute(double latitude, double longitude, double altitude)
	{
		Location l = new Location("gps");
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setAltitude(altitude);
		l.setTime(System.currentTimeMillis());
		Ecouteur e = ms_ecouteur;
		if (e != null) e.position(l);
	}
}
