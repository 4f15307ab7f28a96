package fr.pcsoft.wdjava.core.erreur;

/**
 * Runtime stand-in: a WLangage exception (a fatal error), caught by the code's WHEN EXCEPTION blocks.
 */
public class WDException extends RuntimeException
{
	public WDException(String message) { super(message); }
	public WDException(String message, Throwable cause) { super(message, cause); }

	/** Forgets the last exception once its handler has run (ExceptionInfo then answers nothing). */
	public static void reset() { WDErreurNonFatale.setDerniere(null); }
}
