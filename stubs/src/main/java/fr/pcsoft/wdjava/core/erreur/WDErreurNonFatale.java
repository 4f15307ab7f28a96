package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

/**
 * Runtime stand-in: a non-fatal error of a runtime function. Where the running procedure handles its
 * errors (activerGestionAutoErreurNonFatale: CASE ERROR / WHEN EXCEPTION) it is thrown to that handler;
 * elsewhere a runtime function reports it through signaler, which sets ErreurDetectee and keeps it for
 * ErreurInfo, and goes on as WLangage does.
 */
public class WDErreurNonFatale extends RuntimeException
{
	private static volatile RuntimeException ms_derniere;

	public WDErreurNonFatale(String message) { super(message); }
	public WDErreurNonFatale(String message, Throwable cause) { super(message, cause); }

	/** The last error or exception, for ErreurInfo / ExceptionInfo. */
	public static RuntimeException getDerniere() { return ms_derniere; }
	public static void setDerniere(RuntimeException e) { ms_derniere = e; }

	/** A runtime function's error: thrown where the code handles errors, else recorded (ErreurDetectee). */
	public static void signaler(WDErreurNonFatale e)
	{
		ms_derniere = e;
		WDObjet.ErreurDetectee.setValeur(true);
		if (WDContexte.getContexteCourant().isGestionAutoErreurNonFatale()) throw e;
	}

	/** A runtime function that succeeded clears ErreurDetectee. */
	public static void succes() { WDObjet.ErreurDetectee.setValeur(false); }
}
