package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Structure STFacebookDonneesUtilisateur. A Facebook user: id, display name and e-mail.
 */
public class GWDCSTFacebookDonneesUtilisateur extends WDStructure
{
	public WDObjet mWD_sId = new WDChaineU();
	public WDObjet mWD_sNomAffichage = new WDChaineU();
	public WDObjet mWD_sEmail = new WDChaineU();
}
