/*
 * Fills one feed row for a friend's trip from the feed item passed as its single parameter, and
 * handles the row's like and comment buttons. declarerGlobale stores the item, type-checks it as
 * GWDCSTDataActualite and creates the like flag. init then reads the item's user and trip
 * sub-structures to set the avatar, name, sport picture, title, figures, map and relative date.
 * When the map is not cached, init starts a background fetch that names
 * fWD_cB_RecupereCarteStatique as its callback, and that callback fills IMG_Carte only if the id
 * it gets matches this row's item. The like button runs fWD_jaime, which flips the flag and sends
 * a reaction, and the comment button opens FEN_Commentaires for the item.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Feed row for a friend's trip (type 1): who, when, the trip's sport, name and figures, and its map.
 * The row's feed item comes as the parameter; the buttons like it and open its comments.
 */
public class GWDFIFI_Actu_Activite extends WDFenetreInterne
{
	public GWDIMG_Avatar mWD_IMG_Avatar;
	public GWDLIB_Nom mWD_LIB_Nom;
	public GWDLIB_Date mWD_LIB_Date;
	public GWDIMG_Sport mWD_IMG_Sport;
	public GWDLIB_Libelle mWD_LIB_Libelle;
	public GWDLIB_Donnees mWD_LIB_Donnees;
	public GWDIMG_Carte mWD_IMG_Carte;
	public GWDBTN_Jaime mWD_BTN_Jaime;
	public GWDBTN_Commenter mWD_BTN_Commenter;
	/**
	 * Parameter: the feed item (STDataActualite) shown by this row.
	 */
	public WDObjet vWD_gstActu = WDVarNonAllouee.ref;
	/**
	 * The row's like state. It is set to false in declarerGlobale and flipped only by fWD_jaime;
	 * it is never read from the feed item, so each row starts unliked.
	 */
	public WDObjet vWD_gbJaime = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,1,1);
		// A null array counts as zero parameters, and then vWD_gstActu keeps WDVarNonAllouee.ref.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
		if( nNbParametresRecus > 0 )
			vWD_gstActu = vParametres[0];
		super.ajouterVariableGlobale("gstActu",vWD_gstActu);
		// The item is checked against GWDCSTDataActualite.class, and every later read goes through
		// checkType with that class before reaching its fields.
		vWD_gstActu = WDParametre.traiterParametreClasse(vWD_gstActu, 1, false, GWDCSTDataActualite.class, 36);
		vWD_gbJaime = new WDBooleen(false);
		super.ajouterVariableGlobale("gbJaime",vWD_gbJaime);
	}

	public void init()
	{
		super.init();
		WDObjet vWD_sAvatar = new WDChaineA();
		// Asks the avatar cache for the user's mWD_Avatar and copies the result into a local
		// string.
		vWD_sAvatar.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_Avatar));
		// An empty result leaves the default avatar picture that was set as the control's initial
		// value.
		if(vWD_sAvatar.opDiff("")) {
			mWD_IMG_Avatar.setValeur(vWD_sAvatar);
			}
		mWD_LIB_Nom.setValeur(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_NomAffichage);
		// The sport picture is chosen from the trip's mWD_Sport, with 1 passed as the second
		// argument.
		mWD_IMG_Sport.setValeur(GWDCPCOL_UI.fWD_donnePictoSport(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_Sport,new WDEntier4(1)));
		mWD_LIB_Libelle.setValeur(GWDCPCOL_UI.fWD_donneLibelleTrajet(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu));
		// Builds "<distance> <distance symbol>  ·  <duration>  ·  <speed> <speed symbol>"; both
		// the distance and the average speed pass through fWD_uniteDistanceConvertie before they
		// are formatted.
		mWD_LIB_Donnees.setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_Distance)).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()).opPlus("  ·  ").opPlus(GWDCPCOL_Formatage.fWD_formateDuree(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_Duree)).opPlus("  ·  ").opPlus(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
		// The trip's static map (size 3) from the cache, else fetched in the background; the
		// callback gets the item's id back to find its row.
		mWD_IMG_Carte.setValeur(GWDCPCOL_CartesStatiques.fWD_carteStatiqueCache(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet,new WDEntier4(3)));
		// The control equals "" only when the cache lookup returned nothing, and only then is the
		// fetch started.
		if(mWD_IMG_Carte.opEgal("",0)) {
			// Passes the callback name as a string, the trip id, the same size 3 as the cache
			// lookup, and the item id.
			GWDCPCOL_CartesStatiques.fWD_recupereCarteStatiquePourActu(new WDChaineA("FI_Actu_Activite.CB_RecupereCarteStatique"),vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet,new WDEntier4(3),vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_nIDActu);
			}
		// The date is shown relative to now, from the item's mWD_DateHeureActu.
		mWD_LIB_Date.setValeur(GWDCPCOL_Formatage.fWD_formateDateRelative(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_DateHeureActu));
	}

	/**
	 * Likes the item, or takes the like back (reaction type 0).
	 */
	public void fWD_jaime()
	{
		// initExecProcLocale is paired with finExecProcLocale in the finally block, so the end
		// call runs even if the reaction call throws.
		initExecProcLocale("Jaime");
		try {
			// The flag is flipped first, so the branch reads the new state: false becomes true and
			// gives the label "Je n'aime plus"/"Unlike" with first argument 1, while true becomes
			// false and gives "J'aime"/"Like" with first argument 0.
			vWD_gbJaime.setValeur(!vWD_gbJaime.getBoolean());
			if(vWD_gbJaime.getBoolean()) {
				mWD_BTN_Jaime.setProp(EWDPropriete.PROP_LIBELLE,WDChaineMultilangue.getString("Je n'aime plus","Unlike"));
				GWDCPCOL_Flux.fWD_wS_FluxReactionAjoute(new WDEntier4(1),vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_nIDActu,new WDEntier4(0));
			}else{
				mWD_BTN_Jaime.setProp(EWDPropriete.PROP_LIBELLE,WDChaineMultilangue.getString("J'aime","Like"));
				GWDCPCOL_Flux.fWD_wS_FluxReactionAjoute(new WDEntier4(0),vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_nIDActu,new WDEntier4(0));
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	public void fWD_cB_RecupereCarteStatique(WDObjet vWD_sChemin, WDObjet vWD_nIDActu)
	{
		initExecProcLocale("CB_RécupèreCarteStatique");
		try {
			vWD_sChemin = WDParametre.traiterParametre(vWD_sChemin, 1, false, 19);
			vWD_nIDActu = WDParametre.traiterParametre(vWD_nIDActu, 2, false, 9);
			// Both conditions must hold: the returned id must equal this row's item id, and the
			// path must be non-empty. A path for another item, or an empty one, leaves the map
			// unchanged.
			if(vWD_nIDActu.opEgal(vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_nIDActu,0) && vWD_sChemin.opDiff("")) {
				mWD_IMG_Carte.setValeur(vWD_sChemin);
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	class GWDIMG_Avatar extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000000000L);
			super.setNom("IMG_Avatar");
			super.setType(30001);
			// The top-left corner of the row: 40 by 40 at 8,8.
			super.setPositionInitiale(8,8);
			super.setTailleInitiale(40,40);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Nom extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000131072L);
			super.setNom("LIB_Nom");
			super.setType(3);
			// Placed right of the avatar, since 56 = 8 margin + 40 avatar + 8 gap; the date sits
			// under it at y 28 = 8 + 20.
			super.setPositionInitiale(56,8);
			super.setTailleInitiale(256,20);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Date extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000262144L);
			super.setNom("LIB_Date");
			super.setType(3);
			super.setPositionInitiale(56,28);
			super.setTailleInitiale(256,20);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-7,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Sport extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000393216L);
			super.setNom("IMG_Sport");
			super.setType(8);
			// A 24 by 24 picture at 8,56, just below the avatar (8 + 40 + 8 = 56); the title
			// beside it starts at x 40 = 8 + 24 + 8.
			super.setPositionInitiale(8,56);
			super.setTailleInitiale(24,24);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setParamImage(2097158,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Libelle extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000524288L);
			super.setNom("LIB_Libelle");
			super.setType(3);
			super.setPositionInitiale(40,56);
			super.setTailleInitiale(272,24);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Donnees extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000655360L);
			super.setNom("LIB_Donnees");
			super.setType(3);
			// The figures line starts at y 84 = 56 + 24 + 4 and spans 304 = 320 - 2 × 8.
			super.setPositionInitiale(8,84);
			super.setTailleInitiale(304,24);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Lato",-9,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDIMG_Carte extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000786432L);
			super.setNom("IMG_Carte");
			super.setType(8);
			// The map spans the full row width of 320 from x 0 and covers y 112 to 272.
			super.setPositionInitiale(0,112);
			super.setTailleInitiale(320,160);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setParamImage(2097160,0,true,100);
			super.setChargementEnTacheDeFond(false);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Jaime extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000000917504L);
			super.setNom("BTN_Jaime");
			super.setType(4);
			// The buttons sit at y 276 = 272 + 4; Like is at x 8 and Comment at 164 = 8 + 148 + 8,
			// so it ends at 312 and leaves an 8 margin to the row's 320.
			super.setPositionInitiale(8,276);
			super.setTailleInitiale(148,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setLibelle(WDChaineMultilangue.getString("J'aime","Like"));
			super.setTypeBouton(0);
			super.setBoutonOnOff(false);
			super.setStyleLibelleRepos(5701877,creerPolice_GEN("Lato",-8,1),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(1,16777215,16777215,16777215,2.0,2.0,0,1));
			// Turns on the click listener that drives clicSurBoutonGauche below.
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// fWD_jaime updates this button's label as well as the flag.
			fWD_jaime();
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	class GWDBTN_Commenter extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetreInterne(GWDFIFI_Actu_Activite.this.getWDFenetreInterneThis());
			super.setQuid(3069410000001048576L);
			super.setNom("BTN_Commenter");
			super.setType(4);
			super.setPositionInitiale(164,276);
			super.setTailleInitiale(148,36);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setLibelle(WDChaineMultilangue.getString("Commenter","Comment"));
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
			// Opens FEN_Commentaires as a child window with two parameters, the item id and -1.
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Commentaires,new WDObjet[] {vWD_gstActu.checkType(GWDCSTDataActualite.class).mWD_nIDActu,new WDEntier4(-1)});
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
		// The fields are null until this runs, and initialiserObjet dereferences each of them.
		mWD_IMG_Avatar = new GWDIMG_Avatar();
		mWD_LIB_Nom = new GWDLIB_Nom();
		mWD_LIB_Date = new GWDLIB_Date();
		mWD_IMG_Sport = new GWDIMG_Sport();
		mWD_LIB_Libelle = new GWDLIB_Libelle();
		mWD_LIB_Donnees = new GWDLIB_Donnees();
		mWD_IMG_Carte = new GWDIMG_Carte();
		mWD_BTN_Jaime = new GWDBTN_Jaime();
		mWD_BTN_Commenter = new GWDBTN_Commenter();
	}

	@Override
	public void initialiserObjet()
	{
		// The base initialisation runs first, then the row is sized 320 by 320, which the control
		// positions fill down to the buttons' bottom edge at 312.
		super.initialiserObjet();
		super.setQuid(3069410000001179648L);
		// This name is also the prefix of the callback string that init passes to the map fetch.
		super.setNom("FI_Actu_Activite");
		super.setCouleurFond(16777215);
		super.setTailleInitiale(320,320);
		// Each control is configured before it is added, under the same name it gives itself in
		// setNom.
		mWD_IMG_Avatar.initialiserObjet();
		super.ajouter("IMG_Avatar",mWD_IMG_Avatar);
		mWD_LIB_Nom.initialiserObjet();
		super.ajouter("LIB_Nom",mWD_LIB_Nom);
		mWD_LIB_Date.initialiserObjet();
		super.ajouter("LIB_Date",mWD_LIB_Date);
		mWD_IMG_Sport.initialiserObjet();
		super.ajouter("IMG_Sport",mWD_IMG_Sport);
		mWD_LIB_Libelle.initialiserObjet();
		super.ajouter("LIB_Libelle",mWD_LIB_Libelle);
		mWD_LIB_Donnees.initialiserObjet();
		super.ajouter("LIB_Donnees",mWD_LIB_Donnees);
		mWD_IMG_Carte.initialiserObjet();
		super.ajouter("IMG_Carte",mWD_IMG_Carte);
		mWD_BTN_Jaime.initialiserObjet();
		super.ajouter("BTN_Jaime",mWD_BTN_Jaime);
		mWD_BTN_Commenter.initialiserObjet();
		super.ajouter("BTN_Commenter",mWD_BTN_Commenter);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}
}
