package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a supercontrol: controls grouped in a frame, placed relative to it.
 */
public class WDSuperChamp extends WDChamp
{
	public void setTailleUtile(int l, int h) {}
}
