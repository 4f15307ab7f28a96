/*
 * Holds one user profile: a numeric user id and a text Facebook id, e-mail, avatar, display name,
 * weight, sex code, totals and three push flags. CB_Connexion in FEN_Connexion writes
 * IDUtilisateur into gstUtilisateur, which is of this type, before the structure is saved.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Structure STUser. The logged-in user, kept serialised in the persisted parameter PREF_UTILISATEUR.
 */
public class GWDCSTUser extends WDStructure
{
	public WDObjet mWD_IDUtilisateur = new WDEntier8();
	public WDObjet mWD_AdresseEmail = new WDChaineU();
	public WDObjet mWD_Avatar = new WDChaineU();
	public WDObjet mWD_IDFacebook = new WDChaineU();
	public WDObjet mWD_NomAffichage = new WDChaineU();
	public WDObjet mWD_Poids = new WDReel();
	public WDObjet mWD_Sexe = new WDEntier4();
	public WDObjet mWD_TotalDistance = new WDReel();
	public WDObjet mWD_NBTrophees = new WDEntier4();
	public WDObjet mWD_NBActivites = new WDEntier4();
	/**
	 * The three push flags are independent booleans, one per kind of notification.
	 */
	public WDObjet mWD_PUSHAmis = new WDBooleen();
	public WDObjet mWD_PUSHCommentaires = new WDBooleen();
	public WDObjet mWD_PUSHTrophee = new WDBooleen();
}
