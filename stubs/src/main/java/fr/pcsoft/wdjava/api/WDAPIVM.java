package fr.pcsoft.wdjava.api;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.executor.WDAppelParNom;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: the WLangage virtual machine's functions: the platform (Android), the nation, the
 * chronometers, the last error, resetting a variable, waiting, and running a procedure on the main thread.
 */
public class WDAPIVM
{
	public static WDObjet enModeAndroid() { return new WDBooleen(true); }
	public static WDObjet enModeiOS() { return new WDBooleen(false); }
	public static WDObjet enModeEmulateuriOS() { return new WDBooleen(false); }
	public static WDObjet enModeSimulateur() { return new WDBooleen(false); }

	/**
	 * The nation of a locale, as the project reads it: 5 French; 2, 3 and 4 the English nations where miles and
	 * pounds are used (United States, United Kingdom, Liberia and Myanmar); 1 any other English; 0 the others.
	 */
	private static int nation(Locale l)
	{
		if (l.getLanguage().equals("fr")) return 5;
		if (!l.getLanguage().equals("en")) return 0;
		switch (l.getCountry())
		{
			case "US": return 2;
			case "GB": return 3;
			case "LR": case "MM": return 4;
			default: return 1;
		}
	}

	/** The device's nation. */
	public static WDObjet sysNation() { return new WDEntier4(nation(Locale.getDefault())); }

	/** The running nation: the device's when the project has its language (French, English), else English. */
	public static WDObjet nation()
	{
		int n = nation(Locale.getDefault());
		return new WDEntier4(n == 0 ? 1 : n);
	}

	// ---- chronometers (ms since ChronoDébut, pauses excluded)
	private static final Map<Integer, long[]> ms_chronos = new ConcurrentHashMap<>();

	/** {start, time counted before the last pause or restart, 1 when paused} */
	public static void chronoDebut(int n) { ms_chronos.put(n, new long[]{SystemClock.elapsedRealtime(), 0, 0}); }

	public static WDObjet chronoValeur(int n)
	{
		long[] c = ms_chronos.get(n);
		return WDDuree.ms(c == null ? 0 : c[1] + (c[2] == 1 ? 0 : SystemClock.elapsedRealtime() - c[0]));
	}

	public static WDObjet chronoFin(int n)
	{
		WDObjet v = chronoValeur(n);
		ms_chronos.remove(n);
		return v;
	}

	public static void chronoPause(int n)
	{
		long[] c = ms_chronos.get(n);
		if (c != null && c[2] == 0) { c[1] = chronoValeur(n).getLong(); c[2] = 1; }
	}

	public static void chronoReprend(int n)
	{
		long[] c = ms_chronos.get(n);
		if (c != null && c[2] == 1) { c[0] = SystemClock.elapsedRealtime(); c[2] = 0; }
	}

	// ---- errors
	public static WDObjet erreurInfo()
	{
		RuntimeException e = WDErreurNonFatale.getDerniere();
		return new WDChaineU(e == null ? "" : e.getMessage());
	}

	public static WDObjet exceptionInfo() { return erreurInfo(); }

	/** VariableRAZ: the variable back to its initial value. */
	public static void variableRAZ(WDObjet v)
	{
		WDObjet x = v.getValeur();
		if (x instanceof WDStructure) ((WDStructure) x).raz();
		else if (x instanceof WDTableauSimple) ((WDTableauSimple) x).supprimerTout();
		else x.setValeur(WDObjet.NULL);
	}

	/** Multitâche(-n): waits n hundredths of a second. */
	public static void multitache(WDObjet centiemes)
	{
		try { Thread.sleep(Math.abs(centiemes.getLong()) * 10); }
		catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}

	/** ExécuteTraitement: runs an event of a control: its click (18, what the callers ask for). */
	public static void executeTraitement(WDObjet champ, int traitement)
	{
		WDChamp c = champ.checkType(WDChamp.class);
		c.declencher("Clic", c::clicSurBoutonGauche);
	}

	/**
	 * ExécuteThreadPrincipal: runs the procedure (by name) on the main thread and answers its value; the caller
	 * waits. On the main thread it runs at once.
	 */
	public static WDObjet executeThreadPrincipal(WDObjet procedure, WDObjet... args)
	{
		WDAppelParNom appel = WDAppelParNom.trouver(procedure.getString());
		if (Looper.myLooper() == Looper.getMainLooper()) return appel.executer(args);
		FutureTask<WDObjet> t = new FutureTask<>(() -> appel.executer(args));
		new Handler(Looper.getMainLooper()).post(t);
		try { return t.get(); }
		catch (ExecutionException e)
		{
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			if (e.getCause() instanceof Error) throw (Error) e.getCause();
			throw new WDException(appel.getNom() + " : " + e.getCause(), e.getCause());
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new WDException("ExécuteThreadPrincipal interrompu : " + appel.getNom(), e);
		}
	}
}
