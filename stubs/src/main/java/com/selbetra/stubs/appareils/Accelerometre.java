package com.selbetra.stubs.appareils;

/**
 * Stand-in: the phone's accelerometer. Its measures (accelerations in m/s² along the vertical, longitudinal
 * and lateral axes) are given by a run or a test (mesure) and go to the listener that the runtime set.
 */
public final class Accelerometre
{
	public interface Ecouteur { void mesure(double vertical, double longitudinal, double lateral); }

	private static volatile Ecouteur ms_ecouteur;

	private Accelerometre() {}

	/** Who the measures go to (null: the sensor is off). */
	public static void ecouter(Ecouteur e) { ms_ecouteur = e; }

	public static void mesure(double vertical, double longitudinal, double lateral)
	{
		Ecouteur e = ms_ecouteur;
		if (e != null) e.mesure(vertical, longitudinal, lateral);
	}
}
