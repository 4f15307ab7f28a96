package fr.pcsoft.wdjava.core.types;

/**
 * Runtime stand-in: a WLangage string (ANSI in the designer; held as a Java string).
 */
public class WDChaineA extends WDChaine
{
	public WDChaineA() { super(""); }
	public WDChaineA(String v) { super(v); }

	@Override public int getTypeWL() { return TYPE_CHAINEA; }
}
