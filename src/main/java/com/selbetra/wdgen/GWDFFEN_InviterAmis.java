/*
 * Shows a small window with a label above two stacked full-width buttons, one of which starts the
 * friends lookup and closes the window, while the other only closes it. creerChamps builds the
 * three control objects, and initialiserObjet then sets the window's own size and title before it
 * initialises and adds each control in turn and finishes the window. The controls are inner
 * classes, so each one is bound to the window instance that created it. The activity class gets
 * the window through the project singleton's field rather than through a reference of its own.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window offered once, from the second launch: it proposes to find the user's Facebook friends
 * who use the app (COL_Facebook.VérifieAmisFacebook, which ends in FEN_AmisFB), or to close.
 */
public class GWDFFEN_InviterAmis extends WDFenetre
{
	/**
	 * Null until creerChamps runs, and initialiserObjet dereferences all three, so the framework
	 * must call creerChamps first.
	 */
	public GWDLIB_Titre mWD_LIB_Titre;
	public GWDBTN_Facebook mWD_BTN_Facebook;
	public GWDBTN_PlusTard mWD_BTN_PlusTard;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		// The window reads nothing from vParametres and only hands the array to the base class.
		super.declarerGlobale(vParametres,0,0);
	}

	class GWDLIB_Titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the label to the enclosing window instance through the inner-class outer
			// reference.
			super.setFenetre(GWDFFEN_InviterAmis.this.getWDFenetreThis());
			super.setQuid(3069301180921437957L);
			super.setNom("LIB_Titre");
			super.setType(3);
			// Label text in French and English, in that order.
			super.setLibelle(WDChaineMultilangue.getString("Retrouvez vos amis Facebook qui utilisent WM Sports et suivez leurs activités.","Find your Facebook friends who use WM Sports and follow their activities."));
			// With a width of 248 starting at x 16, the label leaves 16 px on each side of the
			// 280-wide window (16 + 248 + 16 = 280); both buttons use the same x and width.
			super.setPositionInitiale(16,8);
			super.setTailleInitiale(248,64);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Facebook extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_InviterAmis.this.getWDFenetreThis());
			super.setQuid(3069301180921569029L);
			super.setNom("BTN_Facebook");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Trouver mes amis","Find my friends"));
			// The buttons sit at y 80 and y 128 with a height of 40, which leaves an 8 px gap (80
			// + 40 = 120, then 128) and ends 16 px above the window's bottom (128 + 40 = 168, and
			// 184 − 168 = 16).
			super.setPositionInitiale(16,80);
			super.setTailleInitiale(248,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,10049595,10049595,10049595,2.0,2.0,0,1));
			// Hooks the click through the activerEcoute override below, which calls
			// activerEcouteurClic; clicSurBoutonGauche depends on this hook.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The search runs from a timer after this window has closed; the friends found are
			// offered in FEN_AmisFB.
			GWDCPCOL_Facebook.fWD_verifieAmisFacebook();
			// Closes only after the lookup call has returned, so the lookup is started whichever
			// way the close goes.
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_PlusTard extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_InviterAmis.this.getWDFenetreThis());
			super.setQuid(3069301180921700101L);
			super.setNom("BTN_PlusTard");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Plus tard","Later"));
			super.setPositionInitiale(16,128);
			super.setTailleInitiale(248,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,16777215,16777215,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Dismisses the window without any other action.
			WDAPIFenetre.ferme();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	@Override
	protected void creerChamps()
	{
		// All three controls must exist before initialiserObjet calls their initialiserObjet and
		// adds them under their names.
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_BTN_Facebook = new GWDBTN_Facebook();
		mWD_BTN_PlusTard = new GWDBTN_PlusTard();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3069301180921306885L);
		super.setNom("FEN_InviterAmis");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(280,184);
		super.setTitre(WDChaineMultilangue.getString("Invitez vos amis","Invite your friends"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(5);
		super.setCouleurBarreSysteme(16777215);
		// Each control is initialised before it is added, and terminerInitialisation comes only
		// after all three are in place.
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_BTN_Facebook.initialiserObjet();
		super.ajouter("BTN_Facebook",mWD_BTN_Facebook);
		mWD_BTN_PlusTard.initialiserObjet();
		super.ajouter("BTN_PlusTard",mWD_BTN_PlusTard);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}

	static public class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity doesn't hold the window itself; it reads the field that the project
			// singleton keeps for it.
			return GWDPWM_Sports.getInstance().mWD_FEN_InviterAmis;
		}
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
}
