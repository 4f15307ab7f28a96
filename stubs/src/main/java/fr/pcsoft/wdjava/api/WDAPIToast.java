package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: ToastAffiche: a short Android toast.
 */
public class WDAPIToast
{
	public static void toastAffiche(String message) { toastAffiche(message, 0); }

	/** duree: 0 short, 1 long. */
	public static void toastAffiche(String message, int duree)
	{
		WDChamp.surThreadPrincipal(() -> Toast.makeText(WDProjet.getProjetEnCours().getContexteApplication(), message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show());
	}
}
