package fr.pcsoft.wdjava.core;

/**
 * Runtime stand-in: the value of a variable that is not allocated yet (a window parameter before
 * declarerGlobale, an instance before NEW).
 */
public final class WDVarNonAllouee extends WDObjet
{
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {}

	@Override public boolean isNull() { return true; }
	@Override public String getString() { return ""; }
	@Override public boolean getBoolean() { return false; }
	@Override public long getLong() { return 0; }
	@Override public double getDouble() { return 0; }
	@Override public byte[] getDonneeBinaire() { return new byte[0]; }
	@Override public WDObjet getClone() { return this; }
}
