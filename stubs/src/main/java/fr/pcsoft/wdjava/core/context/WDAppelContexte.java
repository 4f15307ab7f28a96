package fr.pcsoft.wdjava.core.context;

/**
 * Runtime stand-in: gives the calling thread's context.
 */
public class WDAppelContexte
{
	public static WDContexte getContexte() { return WDContexte.getContexteCourant(); }
}
