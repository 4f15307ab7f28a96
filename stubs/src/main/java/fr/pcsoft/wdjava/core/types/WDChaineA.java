package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a WLangage string (ANSI in the designer; held as a Java string).
 */
public class WDChaineA extends WDChaine
{
	public WDChaineA() { super(""); }
	public WDChaineA(String v) { super(v); }
	public WDChaineA(WDObjet v) { super(v.getValeur().getString()); }

	@Override public int getTypeWL() { return TYPE_CHAINEA; }
}
