package fr.pcsoft.wdjava.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.executor.WDAppelParNom;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.notification.WDNotification;

/**
 * Runtime stand-in: the WLangage threads: ThreadExécute runs a procedure (by name) on a new worker thread
 * known by its name until it ends, which starts with a copy of the caller's current records; ThreadPersistant
 * shows a notification for it meanwhile.
 */
public class WDAPIThread
{
	private static final Map<String, Thread> ms_threads = new ConcurrentHashMap<>();
	private static final Map<String, WDNotification> ms_notifications = new ConcurrentHashMap<>();

	public static void threadExecute(String nom, int mode, WDObjet procedure, WDObjet... args)
	{
		WDAppelParNom appel = WDAppelParNom.trouver(procedure.getString());
		WDObjet[] valeurs = WDAppelParNom.copier(args);
		Thread t = new Thread(WDBaseHF.avecContexteCourant(() -> {
			try { appel.executer(valeurs); }
			catch (RuntimeException e) { android.util.Log.e("WL", "Thread " + nom, e); }
			finally { ms_threads.remove(nom); retirerNotification(nom); }
		}), nom);
		if (ms_threads.putIfAbsent(nom, t) != null)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("ThreadExécute : un thread " + nom + " est déjà en cours"));
			return;
		}
		WDErreurNonFatale.succes();
		t.start();
	}

	/** ThreadPersistant: the thread keeps running with the app in the background, its notification shown until it ends. */
	public static void threadPersistant(String nom, WDObjet notification)
	{
		Thread t = ms_threads.get(nom);
		if (t == null)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("ThreadPersistant : pas de thread " + nom + " en cours"));
			return;
		}
		WDNotification n = notification.checkType(WDNotification.class);
		ms_notifications.put(nom, n);
		n.afficher();
		// The thread may have ended meanwhile (it leaves ms_threads before taking its notification off).
		if (ms_threads.get(nom) != t) retirerNotification(nom);
		WDErreurNonFatale.succes();
	}

	private static void retirerNotification(String nom)
	{
		WDNotification n = ms_notifications.remove(nom);
		if (n != null) n.supprimer();
	}
}
