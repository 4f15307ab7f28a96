package fr.pcsoft.wdjava.core.application.executor;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: runs an automatic procedure (its body fWD_x_autoWX, on the object whose code asks for it)
 * nbExecutions times (0: until the program ends), the first after delai hundredths of a second, then every
 * periode hundredths; where it runs is the executor's (a worker thread, the main thread's timer).
 */
public abstract class WDProcExecutor
{
	public void initExecAutoProcedure_GEN(String nom, int nbExecutions, long periode, int delai, int options, WDObjet... args)
	{
		lancer(WDAppelParNom.trouverAuto(appelant(), nom), nbExecutions, periode * 10, delai * 10L, WDAppelParNom.copier(args));
	}

	protected abstract void lancer(WDAppelParNom appel, int nbExecutions, long periodeMs, long delaiMs, WDObjet[] args);

	/** The class whose code called the executor (the first frame outside this package). */
	private static Class appelant()
	{
		for (StackTraceElement e : new Throwable().getStackTrace())
		{
			if (e.getClassName().startsWith(WDProcExecutor.class.getPackage().getName() + ".")) continue;
			try { return Class.forName(e.getClassName(), false, WDProcExecutor.class.getClassLoader()); }
			catch (ClassNotFoundException x) { throw new IllegalStateException(x); }
		}
		throw new IllegalStateException("appelant introuvable");
	}

	/** One run; its error is logged, as an automatic procedure's error doesn't reach the code that queued it. */
	protected static boolean executer(WDAppelParNom appel, WDObjet[] args)
	{
		try { appel.executer(args); return true; }
		catch (RuntimeException e) { Log.e("WL", "Procédure automatique " + appel.getNom(), e); return false; }
	}
}
