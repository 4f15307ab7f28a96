/*
 * Lets the user pick where a trip's new photo comes from, then starts the add. The window's two
 * parameters, gnIDTrajet and gbCouverture, are kept as window globals and passed to
 * GWDCPCOL_Medias.fWD_mediaAjoute together with the source picked by BTN_Appareil or BTN_Album.
 * The add runs in two halves. AjouteMedia starts it and turns the hourglass on. CB_MediaAjoute,
 * named to the media procedure as a string, turns the hourglass off, stores the result as the
 * window's returned value and closes the window. BTN_Annuler closes the window directly.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Pop-up window asking where a trip's new photo comes from: the camera or the album.
 * COL_Medias.MediaAjoute does the work; the window returns true once the photo is stored.
 */
public class GWDFFEN_Media_Ajoute extends WDFenetre
{
	public GWDLIB_Titre mWD_LIB_Titre;
	public GWDBTN_Appareil mWD_BTN_Appareil;
	public GWDBTN_Album mWD_BTN_Album;
	public GWDBTN_Annuler mWD_BTN_Annuler;
	/**
	 * Trip the photo goes to: the first window parameter, handed on to MediaAjoute.
	 */
	public WDObjet vWD_gnIDTrajet = WDVarNonAllouee.ref;
	/**
	 * Second window parameter, handed on to MediaAjoute as is.
	 */
	public WDObjet vWD_gbCouverture = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		// Parameters are read by position. A missing one leaves its field at WDVarNonAllouee.ref.
		// Each is registered under its name before traiterParametre processes it.
		super.declarerGlobale(vParametres,2,2);
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gnIDTrajet = vParametres[0];
		super.ajouterVariableGlobale("gnIDTrajet",vWD_gnIDTrajet);
		if( nNbParametresRecus > 1 )
			vWD_gbCouverture = vParametres[1];
		super.ajouterVariableGlobale("gbCouverture",vWD_gbCouverture);
		vWD_gnIDTrajet = WDParametre.traiterParametre(vWD_gnIDTrajet, 1, false, 8);
		vWD_gbCouverture = WDParametre.traiterParametre(vWD_gbCouverture, 2, false, 1);
	}

	/**
	 * Starts the add from the camera (false) or the album (true). MediaAjoute answers false when
	 * the user cancels the picker; the window then stays open for another choice. Otherwise the
	 * photo is processed in the background and CB_MediaAjoute ends the window.
	 */
	public void fWD_ajouteMedia(WDObjet vWD_bDepuisAlbum)
	{
		initExecProcLocale("AjouteMedia");
		try {
			vWD_bDepuisAlbum = WDParametre.traiterParametre(vWD_bDepuisAlbum, 1, false, 1);
			// The callback is a string naming this window and then the procedure. It must keep
			// matching FEN_Media_Ajoute.CB_MediaAjoute if either is renamed.
			if(GWDCPCOL_Medias.fWD_mediaAjoute(vWD_bDepuisAlbum,new WDChaineA("FEN_Media_Ajoute.CB_MediaAjoute"),vWD_gbCouverture,vWD_gnIDTrajet).getBoolean()) {
				// The hourglass goes on only when MediaAjoute answers true, so a cancelled picker
				// leaves the window usable. CB_MediaAjoute turns it off.
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Called on the main thread by TraitePhoto with the result of the media record's hAjoute.
	 */
	public void fWD_cB_MediaAjoute(WDObjet vWD_bAjoute)
	{
		initExecProcLocale("CB_MediaAjoute");
		try {
			vWD_bAjoute = WDParametre.traiterParametre(vWD_bAjoute, 1, false, 1);
			// Turns off the hourglass that AjouteMedia turned on.
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			// The returned value is set before ferme, so the closing window carries bAjoute back
			// to the window that opened it.
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,vWD_bAjoute);
			WDAPIFenetre.ferme();
		}
		finally {
			finExecProcLocale();
		}
	}

	class GWDLIB_Titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Media_Ajoute.this.getWDFenetreThis());
			super.setQuid(3069290514012776453L);
			super.setNom("LIB_Titre");
			super.setType(3);
			super.setLibelle(WDChaineMultilangue.getString("Ajouter une photo","Add a photo"));
			super.setPositionInitiale(16,8);
			super.setTailleInitiale(248,32);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-11,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Appareil extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Media_Ajoute.this.getWDFenetreThis());
			super.setQuid(3069290514012907525L);
			super.setNom("BTN_Appareil");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Prendre une photo","Take a photo"));
			super.setPositionInitiale(16,48);
			super.setTailleInitiale(248,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,5701877,5701877,5701877,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// false selects the camera.
			fWD_ajouteMedia(new WDBooleen(false));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Album extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Media_Ajoute.this.getWDFenetreThis());
			super.setQuid(3069290514013038597L);
			super.setNom("BTN_Album");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Choisir dans l'album","Pick from the album"));
			super.setPositionInitiale(16,96);
			super.setTailleInitiale(248,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,5701877,5701877,5701877,2.0,2.0,0,1));
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// true selects the album.
			fWD_ajouteMedia(new WDBooleen(true));
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Annuler extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Media_Ajoute.this.getWDFenetreThis());
			super.setQuid(3069290514013169669L);
			super.setNom("BTN_Annuler");
			super.setType(4);
			super.setLibelle(WDChaineMultilangue.getString("Annuler","Cancel"));
			super.setPositionInitiale(16,144);
			super.setTailleInitiale(248,40);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(4);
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
			// Closes without setting PROP_VALEURRENVOYEE, unlike CB_MediaAjoute.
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
		// Only creates the controls. initialiserObjet then configures each one through these
		// fields and adds it under its name, so this must run first.
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_BTN_Appareil = new GWDBTN_Appareil();
		mWD_BTN_Album = new GWDBTN_Album();
		mWD_BTN_Annuler = new GWDBTN_Annuler();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3069290514012645381L);
		super.setNom("FEN_Media_Ajoute");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(280,200);
		super.setTitre(WDChaineMultilangue.getString("Ajouter une photo","Add a photo"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(5);
		super.setCouleurBarreSysteme(16777215);
		// Each control is initialised before it is added, and the window finishes its own
		// initialisation after all four.
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_BTN_Appareil.initialiserObjet();
		super.ajouter("BTN_Appareil",mWD_BTN_Appareil);
		mWD_BTN_Album.initialiserObjet();
		super.ajouter("BTN_Album",mWD_BTN_Album);
		mWD_BTN_Annuler.initialiserObjet();
		super.ajouter("BTN_Annuler",mWD_BTN_Annuler);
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
			// The activity shows the FEN_Media_Ajoute instance held by the project.
			return GWDPWM_Sports.getInstance().mWD_FEN_Media_Ajoute;
		}
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		// No title bar. LIB_Titre shows the same text as setTitre.
		return false;
	}
}
