package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

import fr.pcsoft.wdjava.core.application.WDProjet;

/**
 * Runtime stand-in: the phone's standby: the screen's (kept on through the window in front) and the processor's
 * (kept awake with Android's wake lock).
 */
public class WDAPIBatterie
{
	private static final int ECRAN = 1, PROCESSEUR = 2;
	private static PowerManager.WakeLock ms_verrou;

	/** Allows (1) or prevents (0) the standby of the screen or of the processor. */
	public static synchronized void sysMiseEnVeille(int type, int autorisee)
	{
		WDProjet p = WDProjet.getProjetEnCours();
		if (type == ECRAN)
		{
			Activity a = p.getActiviteEnCours();
			if (a == null) return;
			a.runOnUiThread(() -> {
				if (autorisee != 0) a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				else a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			});
		}
		else if (type == PROCESSEUR)
		{
			if (ms_verrou == null)
				ms_verrou = ((PowerManager) p.getContexteApplication().getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wdjava:veille");
			if (autorisee != 0 && ms_verrou.isHeld()) ms_verrou.release();
			else if (autorisee == 0 && !ms_verrou.isHeld()) ms_verrou.acquire();
		}
	}
}
