package fr.pcsoft.wdjava.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.executor.WDAppelParNom;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: TimerSys runs a procedure (by name) every given hundredths of a second on the main thread
 * until FinTimerSys (or its first error); FinTimerSys() without a timer ends the one whose procedure is running.
 */
public class WDAPITimer
{
	private static final Map<Integer, Runnable> ms_timers = new ConcurrentHashMap<>();
	private static final AtomicInteger ms_dernier = new AtomicInteger();
	private static volatile int ms_enCours;

	public static WDObjet timerSys(WDObjet procedure, WDObjet duree)
	{
		WDAppelParNom appel = WDAppelParNom.trouver(procedure.getString());
		int id = ms_dernier.incrementAndGet();
		long ms = duree.getLong() * 10;
		Handler h = new Handler(Looper.getMainLooper());
		Runnable r = new Runnable()
		{
			@Override public void run()
			{
				if (ms_timers.get(id) != this) return;
				ms_enCours = id;
				try { appel.executer(); }
				catch (RuntimeException e) { Log.e("WL", "TimerSys " + appel.getNom(), e); ms_timers.remove(id); }
				finally { ms_enCours = 0; }
				if (ms_timers.get(id) == this) h.postDelayed(this, ms);
			}
		};
		ms_timers.put(id, r);
		h.postDelayed(r, ms);
		return new WDEntier4(id);
	}

	public static void finTimerSys() { ms_timers.remove(ms_enCours); }
}
