package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: no value: what a procedure with no RETURN gives back, and Null.
 */
public class WDVoid extends WDObjet
{
	public WDVoid(String nom) {}

	@Override public boolean isNull() { return true; }
	@Override public String getString() { return ""; }
	@Override public boolean getBoolean() { return false; }
	@Override public long getLong() { return 0; }
	@Override public double getDouble() { return 0; }
	@Override public byte[] getDonneeBinaire() { return new byte[0]; }
}
