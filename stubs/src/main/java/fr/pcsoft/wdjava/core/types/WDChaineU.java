package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a WLangage string.
 */
public class WDChaineU extends WDChaine
{
	public WDChaineU() { super(""); }
	public WDChaineU(String v) { super(v); }
	public WDChaineU(WDObjet v) { super(v.getValeur().getString()); }

	@Override public int getTypeWL() { return TYPE_CHAINEU; }
}
