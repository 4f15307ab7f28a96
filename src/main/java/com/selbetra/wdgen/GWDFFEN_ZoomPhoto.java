/*
 * Shows one photo in an image control that fills the window under an action bar, and closes the
 * window on a tap. The path arrives as the single window parameter in declarerGlobale and is kept
 * in vWD_gsCheminPhoto. init then hands it to the image control, so declarerGlobale must run
 * before init. The controls are created in creerChamps and configured in initialiserObjet. A click
 * on the action bar's left button or on the image calls WDAPIFenetre.ferme(), and
 * WDActiviteFenetre ties the activity to the window instance held by the project singleton.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Window showing one photo whole, on a black background. A tap on the photo or the action bar's
 * button closes it.
 */
public class GWDFFEN_ZoomPhoto extends WDFenetre
{
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDIMG_Photo mWD_IMG_Photo;
	/**
	 * Window parameter: the full path of the photo (FEN_Medias passes the row's ATT_CheminMedia).
	 */
	public WDObjet vWD_gsCheminPhoto = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,1,1);
		// A null array counts as zero parameters, and then the field keeps WDVarNonAllouee.ref.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gsCheminPhoto = vParametres[0];
		// The global is registered under "gsCheminPhoto" with the value as received, before
		// traiterParametre processes it as parameter number 1.
		super.ajouterVariableGlobale("gsCheminPhoto",vWD_gsCheminPhoto);
		vWD_gsCheminPhoto = WDParametre.traiterParametre(vWD_gsCheminPhoto, 1, false, 19);
	}

	public void init()
	{
		super.init();
		// Runs after super.init() and uses the path stored by declarerGlobale as the image
		// control's value.
		mWD_IMG_Photo.setValeur(vWD_gsCheminPhoto);
	}

	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_ZoomPhoto.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",WDChaineMultilangue.getString("",""));
			// Only the left button is given a picture, and clicSurBoutonGauche below closes the
			// window when it is pressed; the right button gets false and empty strings.
			super.setParamBoutonGauche(true, 0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\croix_fermer@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\croix_fermer@dpi1x.png"));
			super.setParamBoutonDroit(false, 0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setStyleActionBar(2171169,16777215,true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(-16777215,8421504);
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The base handler runs first, then the current window is closed.
			WDAPIFenetre.ferme();
		}
	}

	class GWDIMG_Photo extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_ZoomPhoto.this.getWDFenetreThis());
			super.setQuid(3069285110374021131L);
			super.setNom("IMG_Photo");
			super.setType(8);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setPositionInitiale(0,0);
			// The position and size match the window's (0,0 and 320 by 408), so the image covers
			// the whole window.
			super.setTailleInitiale(320,408);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			// Mode 1: the photo is scaled to fit whole, keeping its proportions.
			super.setParamImage(1,0,true,100);
			super.setChargementEnTacheDeFond(true);
			super.setOrientationExif(true);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1),0,0,0,0);
			// activerEcoute, overridden below, turns on the click listener that feeds
			// clicSurBoutonGauche, and it is called before terminerInitialisation.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// A tap anywhere on the photo closes the window, just as the action bar button does.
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
		// Both fields stay null until this runs, and initialiserObjet dereferences both, so
		// control creation has to come first.
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD_IMG_Photo = new GWDIMG_Photo();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(3069285072792043217L);
		super.setNom("FEN_ZoomPhoto");
		super.setType(1);
		// Background colour 0, the same value given to the system bar below.
		super.setCouleurFond(0);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,408);
		super.setTitre(WDChaineMultilangue.getString("Photo","Photo"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setCouleurBarreSysteme(0);
		// Each control is configured before it is added; the image is added as a named control,
		// and the action bar goes through ajouterActionBar.
		mWD_IMG_Photo.initialiserObjet();
		super.ajouter("IMG_Photo",mWD_IMG_Photo);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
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
			// The activity shows the window instance held by the project singleton; it does not
			// build a new one.
			return GWDPWM_Sports.getInstance().mWD_FEN_ZoomPhoto;
		}
	}
}
