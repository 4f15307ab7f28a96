package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a control template placed in a window: its controls (placed relative to it), its own
 * global variables (declarerGlobale, run when the window declares its own) and procedures.
 */
public class WDModeleChamp extends WDChamp
{
	public void declarerGlobale() {}
}
