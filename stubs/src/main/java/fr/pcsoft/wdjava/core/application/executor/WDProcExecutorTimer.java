package fr.pcsoft.wdjava.core.application.executor;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: the executor of automatic procedures run by a timer: they run on the main thread.
 */
public class WDProcExecutorTimer extends WDProcExecutor
{
	private static final WDProcExecutorTimer ms_instance = new WDProcExecutorTimer();

	public static WDProcExecutorTimer getInstance() { return ms_instance; }

	@Override protected void lancer(WDAppelParNom appel, int nbExecutions, long periodeMs, long delaiMs, WDObjet[] args)
	{
		Handler h = new Handler(Looper.getMainLooper());
		h.postDelayed(new Runnable()
		{
			private int m_fait;

			@Override public void run()
			{
				if (executer(appel, args) && (nbExecutions == 0 || ++m_fait < nbExecutions)) h.postDelayed(this, periodeMs);
			}
		}, delaiMs);
	}
}
