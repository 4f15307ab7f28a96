package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Runtime stand-in: the phone's vibrator, through Android's Vibrator.
 */
public class WDAPIVibration
{
	// a vibration's length when none is given, in ms
	private static final long DUREE = 500;

	public static void vibrationDeclenche()
	{
		Vibrator v = (Vibrator) WDProjet.getProjetEnCours().getContexteApplication().getSystemService(Context.VIBRATOR_SERVICE);
		if (v != null) v.vibrate(VibrationEffect.createOneShot(DUREE, VibrationEffect.DEFAULT_AMPLITUDE));
	}
}
