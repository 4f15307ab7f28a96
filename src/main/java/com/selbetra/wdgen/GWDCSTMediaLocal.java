/*
 * Holds one media record of a trip: an id, a file path and a local file path, a comment, a cover
 * flag, a creation date and a second id.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Structure STMediaLocal. A photo of a trip as the Media file holds it.
 */
public class GWDCSTMediaLocal extends WDStructure
{
	public WDObjet mWD_IDMedia = new WDEntier8();
	public WDObjet mWD_CheminFichier = new WDChaineU();
	public WDObjet mWD_CheminFichierLocal = new WDChaineU();
	public WDObjet mWD_Commentaire = new WDChaineU();
	public WDObjet mWD_Couverture = new WDBooleen();
	public WDObjet mWD_DateHeureCreation = new WDDateHeure();
	/**
	 * Separate from IDMedia; nothing in this structure links the two ids.
	 */
	public WDObjet mWD_IDMediaWS = new WDEntier8();
}
