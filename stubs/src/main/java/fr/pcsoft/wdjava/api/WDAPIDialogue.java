package fr.pcsoft.wdjava.api;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: the message boxes (Android alert dialogs on the activity in front): Info and Erreur
 * show their lines and the code goes on; Dialogue waits for the user's answer (the number of the button).
 */
public class WDAPIDialogue
{
	public static void info(String message, String... lignes) { afficher(message, lignes, false); }
	public static void erreur(String message, String... lignes) { afficher(message, lignes, true); }

	private static void afficher(String message, String[] lignes, boolean erreur)
	{
		String titre = WDAPIFenetre.prendreTitreSuivant();
		StringBuilder b = new StringBuilder(message);
		for (String l : lignes) b.append('\n').append(l);
		WDChamp.surThreadPrincipal(() ->
		{
			Activity a = WDProjet.getProjetEnCours().getActiviteEnCours();
			if (a == null || a.isFinishing()) return;
			AlertDialog.Builder d = new AlertDialog.Builder(a).setMessage(b.toString()).setPositiveButton(android.R.string.ok, null);
			if (titre != null) d.setTitle(titre);
			if (erreur) d.setIcon(android.R.drawable.ic_dialog_alert);
			d.show();
		});
	}

	/** A message described in the project (by its number): waits for the button chosen. */
	public static WDObjet dialogue(int numero)
	{
		String[] d = WDProjet.getProjetEnCours().getDialogue(numero);
		return dialogue(d[0], Arrays.copyOfRange(d, 1, d.length));
	}

	/** Dialogue(message, [buttons]): waits for the button chosen (1 for the first). */
	public static WDObjet dialogue(String message, WDSerie boutons) { return dialogue(message, texte(boutons.getValeurs())); }

	private static WDObjet dialogue(String message, String[] boutons)
	{
		AtomicInteger reponse = new AtomicInteger();
		boolean principal = Looper.myLooper() == Looper.getMainLooper();
		Runnable montrer = () -> new AlertDialog.Builder(WDProjet.getProjetEnCours().getActiviteEnCours()).setMessage(message).setCancelable(false)
			.setItems(boutons, (x, i) -> reponse.set(i + 1)).show();
		if (principal)
		{
			montrer.run();
			// the main thread handles its messages (the user's tap among them) until the answer
			try
			{
				Method suivant = MessageQueue.class.getDeclaredMethod("next");
				suivant.setAccessible(true);
				while (reponse.get() == 0)
				{
					Message m = (Message) suivant.invoke(Looper.myQueue());
					m.getTarget().dispatchMessage(m);
				}
			}
			catch (ReflectiveOperationException e) { throw new WDException("Dialogue : " + e); }
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(montrer);
			while (reponse.get() == 0)
			{
				try { Thread.sleep(50); }
				catch (InterruptedException e) { Thread.currentThread().interrupt(); break; }
			}
		}
		return new WDEntier4(reponse.get());
	}

	private static String[] texte(WDObjet[] b)
	{
		String[] s = new String[b.length];
		for (int i = 0; i < s.length; i++) s[i] = b[i].getString();
		return s;
	}
}
