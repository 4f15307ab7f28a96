/*
 * Builds one trophy card: a picture, a title and a description, all read by field name from the
 * trophy entity passed as its only parameter. declarerGlobale stores the entity, creerChamps and
 * initialiserObjet build and place the three controls, and init fills them. The picture choice
 * depends on the entity's bGagne field.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * One card of FEN_TropheeDetails: a trophy's picture (in colour when won, greyed otherwise), its
 * title and its description.
 */
public class GWDFIFI_Trophee extends WDFenetreInterne
{
	/**
	 * These fields are null until creerChamps runs; init then fills them in.
	 */
	public GWDIMG_Trophee mWD_IMG_Trophee;
	public GWDLIB_Titre mWD_LIB_Titre;
	public GWDLIB_Description mWD_LIB_Description;
	/**
	 * Parameter: the trophy (STTrophee entity of the web service).
	 */
	public WDObjet vWD_gstTrophee = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,1,1);
		// A null or empty array counts as zero parameters, and gstTrophee then keeps the
		// unallocated reference.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gstTrophee = vParametres[0];
		super.ajouterVariableGlobale("gstTrophee",vWD_gstTrophee);
		// The field is replaced by traiterParametreClasse's result for WDXSDEntiteJNI, which is
		// why init reads the entity's fields by name with get.
		vWD_gstTrophee = WDParametre.traiterParametreClasse(vWD_gstTrophee, 1, false, WDXSDEntiteJNI.class, 111);
	}

	public void init()
	{
		super.init();
		// FEN_TropheeDetails has fetched both pictures (colour and "off_") before adding the card.
		mWD_IMG_Trophee.setValeur(GWDCPCOL_Trophee.fWD_tropheePictoCache(vWD_gstTrophee.get("sPicto"),new WDBooleen(!vWD_gstTrophee.get("bGagne").getBoolean())));
		mWD_LIB_Titre.setValeur(vWD_gstTrophee.get("sLibelle"));
		mWD_LIB_Description.setValeur(vWD_gstTrophee.get("sDescription"));
	}

	/**
	 * x 100 + 120 = 220 leaves 100 to the 320 edge, so the 120 by 120 picture is centred
	 * horizontally.
	 */
	class GWDIMG_Trophee extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Trophee.this.getWDFenetreInterneThis());
			super.setQuid(3069410000003538944L);
			super.setNom("IMG_Trophee");
			super.setType(8);
			super.setPositionInitiale(100,40);
			super.setTailleInitiale(120,120);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	/**
	 * y 176 = the picture's 40 + 120 + 16 gap. The title spans 16 to 304, centred, with 16 on each
	 * side.
	 */
	class GWDLIB_Titre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Trophee.this.getWDFenetreInterneThis());
			super.setQuid(3069410000003670016L);
			super.setNom("LIB_Titre");
			super.setType(3);
			super.setPositionInitiale(16,176);
			super.setTailleInitiale(288,40);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-12,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * y 224 = the title's 176 + 40 + 8 gap, and the description's 120 height ends at 344, well
	 * inside the 480 card.
	 */
	class GWDLIB_Description extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Trophee.this.getWDFenetreInterneThis());
			super.setQuid(3069410000003801088L);
			super.setNom("LIB_Description");
			super.setType(3);
			super.setPositionInitiale(16,224);
			super.setTailleInitiale(288,120);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	@Override
	protected void creerChamps()
	{
		// initialiserObjet dereferences all three fields, so they must be created here first.
		mWD_IMG_Trophee = new GWDIMG_Trophee();
		mWD_LIB_Titre = new GWDLIB_Titre();
		mWD_LIB_Description = new GWDLIB_Description();
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		super.setQuid(3069410000003932160L);
		super.setNom("FI_Trophee");
		super.setCouleurFond(16777215);
		super.setTailleInitiale(320,480);
		// Each control is initialised and then added under its name, before the card's own
		// terminerInitialisation.
		mWD_IMG_Trophee.initialiserObjet();
		super.ajouter("IMG_Trophee",mWD_IMG_Trophee);
		mWD_LIB_Titre.initialiserObjet();
		super.ajouter("LIB_Titre",mWD_LIB_Titre);
		mWD_LIB_Description.initialiserObjet();
		super.ajouter("LIB_Description",mWD_LIB_Description);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}
}
