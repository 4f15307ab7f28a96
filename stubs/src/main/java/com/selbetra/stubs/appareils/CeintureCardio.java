package com.selbetra.stubs.appareils;

/**
 * Stand-in: a Bluetooth LE heart-rate strap. It offers the standard heart-rate service (0x180D, measurement
 * 0x2A37: a flags byte, then the rate in beats per minute as one byte) and battery service (0x180F, level
 * 0x2A19 in percent). It is in the phone's range; each rate it measures (envoieFrequence, from a run or a
 * test) goes to the subscriber of its measurement.
 */
public class CeintureCardio extends PeripheriqueBLE
{
	public static final String SERVICE_FC = uuid("180d"), MESURE_FC = uuid("2a37"), SERVICE_BATTERIE = uuid("180f"), NIVEAU_BATTERIE = uuid("2a19");

	/** The strap near the phone. */
	public static final CeintureCardio ms_ceinture = new CeintureCardio("C8:4E:16:2A:7B:01", "HRM Ceinture", 85);

	private static String uuid(String court) { return "0000" + court + "-0000-1000-8000-00805f9b34fb"; }

	public CeintureCardio(String identifiant, String nom, int batterie)
	{
		super(identifiant, nom);
		service(SERVICE_FC, MESURE_FC);
		service(SERVICE_BATTERIE, NIVEAU_BATTERIE);
		setValeur(NIVEAU_BATTERIE, new byte[]{(byte) batterie});
	}

	/** The strap measures a heart rate. */
	public void envoieFrequence(int bpm)
	{
		setValeur(MESURE_FC, new byte[]{0, (byte) bpm});
	}
}
