package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure STDataPositionGPS. One GPS position of a trip, as sent to and read from the server.
 */
public class GWDCSTDataPositionGPS extends WDStructure
{
	public WDObjet mWD_dateheure = new WDDateHeure();
	public WDObjet mWD_dureeEnMs = new WDEntier4();
	public WDObjet mWD_latitude = new WDReel();
	public WDObjet mWD_longitude = new WDReel();
	public WDObjet mWD_Altitude = new WDReel();
	public WDObjet mWD_FrequenceCardiaque = new WDEntier4();
}
