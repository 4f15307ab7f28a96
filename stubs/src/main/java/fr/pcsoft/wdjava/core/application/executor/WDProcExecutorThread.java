package fr.pcsoft.wdjava.core.application.executor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;

/**
 * Runtime stand-in: the executor of automatic procedures run in a thread: each call gets its own worker thread,
 * which starts with a copy of the caller's current records.
 */
public class WDProcExecutorThread extends WDProcExecutor
{
	private static final WDProcExecutorThread ms_instance = new WDProcExecutorThread();

	public static WDProcExecutorThread getInstance() { return ms_instance; }

	@Override protected void lancer(WDAppelParNom appel, int nbExecutions, long periodeMs, long delaiMs, WDObjet[] args)
	{
		new Thread(WDBaseHF.avecContexteCourant(() -> {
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
		}), appel.getNom()).start();
	}
}
