package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: the executor of automatic procedures run in a thread: each call gets its own worker thread.
 */
public class WDProcExecutorThread extends WDProcExecutor
{
	private static final WDProcExecutorThread ms_instance = new WDProcExecutorThread();

	public static WDProcExecutorThread getInstance() { return ms_instance; }

	@Override protected void lancer(WDAppelParNom appel, int nbExecutions, long periodeMs, long delaiMs, WDObjet[] args)
	{
		new Thread(() -> {
			try
			{
				Thread.sleep(delaiMs);
				for (int i = 0; nbExecutions == 0 || i < nbExecutions; i++)
				{
					if (i > 0) Thread.sleep(periodeMs);
					if (!executer(appel, args)) return;
				}
			}
			catch (InterruptedException e) { Thread.currentThread().interrupt(); }
		}, appel.getNom()).start();
	}
}
