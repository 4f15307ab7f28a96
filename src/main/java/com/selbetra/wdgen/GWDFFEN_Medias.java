/*
 * Shows the photos of one trip in a repeating zone and lets the owner delete them, choose a cover
 * photo and start adding new ones. declarerGlobale takes up to four parameters (local trip id,
 * server trip id, owner flag, open-on-add flag), and init uses the owner flag to show or hide menu
 * options before the first load. rafraichitMedias empties the zone and gtabMedias, then fills
 * gtabMedias from local storage (owner) or from the WMSports MediaListeTrajet call (others), and
 * both paths end by running AfficheMedias on the main thread to build the rows. Downloads, cover
 * updates and server deletions run on other threads and report back by procedure name.
 * gbModification is set by comment edits and by a successful add, and fermetureFenetre reads it.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

public class GWDFFEN_Medias extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {
	// Allocateur des structures MediaLocal du tableau gtabMedias
	class WDAllocateurWDStructure_0 implements IWDAllocateur {

		/**
		 * Each call returns a new GWDCSTMediaLocal. The gtabMedias array built in declarerGlobale
		 * uses this allocator, which is why AfficheMedias can cast every element of that array to
		 * GWDCSTMediaLocal.
		 */
		public WDObjet creerInstance()	{
			return new GWDCSTMediaLocal();
		}
		public Class getClasseWD() {
			return GWDCSTMediaLocal.class;
		}
		public boolean isDynamique() {
			return false;
		}	
		public int getTypeWL()	{
			return 36;
		}
	}

	// Allocateur des entités STMedia renvoyées par le webservice
	class WDAllocateurXMLJNI_1 implements IWDAllocateur {
		public int getTypeWL()			{return 111;	}
		public boolean isDynamique()	{ return false; }
		public Class getClasseWD()		{ return WDXSDEntiteJNI.class; }
		/**
		 * Each element is an STMedia entity in the urn:WMSports namespace, so items copied from
		 * the MediaListeTrajet response into tabMediasServeur expose the fields sChemin,
		 * sCommentaire, bCouverture, dhCreation and nIDMedia that MediasRécupèreDistant reads.
		 */
		public WDObjet creerInstance()	{
			return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STMedia");
		}
	}

	@Override
	public void declarerGlobale(WDObjet [] vParametres) {
		// The base class is given the bounds 0 and 4, which match the four positional parameters
		// handled below.
		super.declarerGlobale(vParametres,0,4);
		// A null array counts as zero arguments, so every global falls back to its default. For
		// example, a call with one argument uses the caller's value for gnIDTrajetVisu and the
		// defaults for the rest: gnIDTrajetWS 0, gbPropriétaire true and gbOuvertureAjout false.
		int nNbParametresRecus = (vParametres!=null)?vParametres.length:0;
				if( nNbParametresRecus > 0 )
					vWD_gnIDTrajetVisu = vParametres[0];
				else
					vWD_gnIDTrajetVisu = new WDEntier4(0);
				// Each global is registered under its runtime name so that code addressing it by
				// string can resolve it.
				super.ajouterVariableGlobale("gnIDTrajetVisu",vWD_gnIDTrajetVisu);
				if( nNbParametresRecus > 1 )
					vWD_gnIDTrajetWS = vParametres[1];
				else
					vWD_gnIDTrajetWS = new WDEntier8(0);
				super.ajouterVariableGlobale("gnIDTrajetWS",vWD_gnIDTrajetWS);
				if( nNbParametresRecus > 2 )
					vWD_gbProprietaire = vParametres[2];
				else
					vWD_gbProprietaire = new WDBooleen(true);
				// The registered name carries the accent (gbPropriétaire) while the Java field is
				// vWD_gbProprietaire. String lookups must use the accented form.
				super.ajouterVariableGlobale("gbPropriétaire",vWD_gbProprietaire);
				if( nNbParametresRecus > 3 )
					vWD_gbOuvertureAjout = vParametres[3];
				else
					vWD_gbOuvertureAjout = new WDBooleen(false);
				super.ajouterVariableGlobale("gbOuvertureAjout",vWD_gbOuvertureAjout);
		// Each parameter goes through traiterParametre with its 1-based position and a type code,
		// and the field is then rebound to the returned object. The two trip ids pass true as the
		// third argument and the two flags pass false.
		vWD_gnIDTrajetVisu = WDParametre.traiterParametre(vWD_gnIDTrajetVisu, 1, true, 8);
				vWD_gnIDTrajetWS = WDParametre.traiterParametre(vWD_gnIDTrajetWS, 2, true, 9);
				vWD_gbProprietaire = WDParametre.traiterParametre(vWD_gbProprietaire, 3, false, 1);
				vWD_gbOuvertureAjout = WDParametre.traiterParametre(vWD_gbOuvertureAjout, 4, false, 1);
		GWDCPCOL_UI.fWD_uIInitFenetre(new WDBooleen(true));
		// gtabMedias starts as an empty one-dimension array. Both loaders append to it and never
		// replace it, so rafraichitMedias empties it before each reload to prevent duplicate rows.
		vWD_gtabMedias=new WDTableauSimple( 1 ,new int[] {0},0,new WDAllocateurWDStructure_0());
				super.ajouterVariableGlobale("gtabMedias",vWD_gtabMedias);
				// Becomes true when SAI_Commentaire is edited or when FEN_Media_Ajoute closes
				// returning true. Only fermetureFenetre reads it, to set the window's return value
				// and to start synchronisation.
				vWD_gbModification = new WDBooleen();
				super.ajouterVariableGlobale("gbModification",vWD_gbModification);
				vWD_gsImageCouverOn = new WDChaineA();
				// AfficheMedias stores one of these two file names in each row's ATT_ImageCouv
				// according to the media's cover flag. The cover button handler stores the
				// IMG_Couv_On or IMG_Couv_Off control instead.
				vWD_gsImageCouverOn.setValeur("couverture_on@dpi1x.png");
				super.ajouterVariableGlobale("gsImageCouverOn",vWD_gsImageCouverOn);
				vWD_gsImageCouverOff = new WDChaineA();
				vWD_gsImageCouverOff.setValeur("couverture_off@dpi1x.png");
				super.ajouterVariableGlobale("gsImageCouverOff",vWD_gsImageCouverOff);
	}

	class GWDACTB_ActionBar extends WDActionBar {	
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",WDChaineMultilangue.getString("",""));
			// The left button is enabled and shows a close icon. The right button below is turned
			// off, so the bar offers one action.
			super.setParamBoutonGauche(true, 0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\croix_fermer@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\croix_fermer@dpi1x.png"));
			super.setParamBoutonDroit(false, 0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setStyleActionBar(2171169,16777215,true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(-16777215,8421504);
			super.terminerInitialisation();
		}
		/**
		 * Closing from the bar goes through the normal window close, so fermetureFenetre still
		 * sets the return value and starts synchronisation when needed.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
	}

	class GWDMMENU_Edition extends fr.pcsoft.wdjava.ui.menu.WDMenuContextuel {
		/**
		 * The only option of the context menu that ZR_Medias uses (see setMenuContextuel in
		 * GWDZR_Medias). init shows it only when gbPropriétaire is true.
		 */
		public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Supprimer.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Supprimer);
		}
		class GWDMOPT_Supprimer extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
			public GWDMOPT_Supprimer(boolean bInitialiserObjet){
				super(bInitialiserObjet);
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_Edition.this);
				super.setQuid(2954900322781546013L);
				super.setNom("OPT_Supprimer");
				super.setType(40001);
				super.setLibelle(WDChaineMultilangue.getString("Supprimer","Delete"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(6);
				// The option is set to be shown in the action bar, whereas the menu itself reports
				// isModeActionBar false below.
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				// Registering the selection listener is what makes selectionOptionMenu run when
				// the option is chosen. Without it the option would appear but do nothing.
				activerEcoute();
			}
			/**
			 * Deletes the media of the zone's current row, identified by its local id ATT_IDMedia.
			 * Rows loaded from the server hold 0 there (MediasRécupèreDistant sets IDMedia to 0).
			 * For such a row the lookup in SupprimeMedia finds no record and returns without doing
			 * anything.
			 */
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				GWDFFEN_Medias.this.fWD_supprimeMedia(GWDFFEN_Medias.this.mWD_ZR_Medias.get(GWDFFEN_Medias.this.mWD_ZR_Medias).get("ATT_IDMedia"));
			}
		}
		@Override
		public boolean isModeActionBar() {
			return false;
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setQuid(2954900322781480477L);
			super.setNom("MENU_Edition");
			super.setType(40001);
			super.setTitreMenu(WDChaineMultilangue.getString("Menu","Menu"));
			super.setStyleOptionRepos(-16777215,-16777215,GWDFFEN_Medias.this.creerPolice_GEN("Segoe UI",-12.0,0));
			super.setStyleOptionSurvol(-16777215,-16777215,GWDFFEN_Medias.this.creerPolice_GEN("Segoe UI",-12.0,0));
			GWDFFEN_Medias.this.activerEcoute();
			initialiserSousObjets();
		}
	}

	/**
	 * Image control placed at x -254 with width 150, so it spans x -254 to -104, entirely to the
	 * left of the 320-wide window area.
	 */
	class GWDIMG_Vierge extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {	
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setQuid(2964120538936780670L);
			super.setChecksum("468115882");
			super.setNom("IMG_Vierge");
			super.setType(8);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-254,-23);
			super.setTailleInitiale(150,150);
			super.setValeurInitiale(WDChaineMultilangue.getString("",""));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0,1000,1000,1000,1000,0);
			super.setTransparence(1);
			super.setParamImage(2097160,0,false,100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(true);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0,0),-1,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,16119285,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Holds the "cover off" picture at x -257, outside the visible area. The cover button handler
	 * assigns this control to a row's ATT_ImageCouv, and through that attribute the control's
	 * image is shown on BTN_Couverture.
	 */
	class GWDIMG_Couv_Off extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {	
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setQuid(2970047620690515005L);
			super.setChecksum("1584946448");
			super.setNom("IMG_Couv_Off");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-257,154);
			super.setTailleInitiale(24,24);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\pictos\\couverture_off@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\pictos\\couverture_off@dpi1x.png"));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(0,1000,1000,1000,1000,0);
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0,0),-1,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Counterpart of IMG_Couv_Off for a row whose cover flag is true. It sits at x -223, also
	 * outside the visible area.
	 */
	class GWDIMG_Couv_On extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {	
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setQuid(2970047715180473158L);
			super.setChecksum("1585624111");
			super.setNom("IMG_Couv_On");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setMenuContextuelSysteme();
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(-223,155);
			super.setTailleInitiale(24,24);
			super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\pictos\\couverture_on@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\pictos\\couverture_on@dpi1x.png"));
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0,1000,1000,1000,1000,0);
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0,0),-1,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,0,1),0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}

	/**
	 * Repeating zone with one row per media. Its nine attributes hold row data, and some of them
	 * drive a property of one of the three controls (comment field, image, cover button).
	 * Selecting a row opens the zoom window, and pull-to-refresh reloads everything.
	 */
	class GWDZR_Medias extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee {
		public GWDATT_IDMedia mWD_ATT_IDMedia = new GWDATT_IDMedia();
		public GWDATT_IDMediaWS mWD_ATT_IDMediaWS = new GWDATT_IDMediaWS();
		public GWDATT_Media mWD_ATT_Media = new GWDATT_Media();
		public GWDATT_Commentaire mWD_ATT_Commentaire = new GWDATT_Commentaire();
		public GWDATT_CommentaireEtat mWD_ATT_CommentaireEtat = new GWDATT_CommentaireEtat();
		public GWDATT_CheminMedia mWD_ATT_CheminMedia = new GWDATT_CheminMedia();
		public GWDATT_Couverture mWD_ATT_Couverture = new GWDATT_Couverture();
		public GWDATT_ImageCouv mWD_ATT_ImageCouv = new GWDATT_ImageCouv();
		public GWDATT_BtnCouvVisible mWD_ATT_BtnCouvVisible = new GWDATT_BtnCouvVisible();
		public GWDSAI_Commentaire mWD_SAI_Commentaire = new GWDSAI_Commentaire();
		public GWDIMG_Media mWD_IMG_Media = new GWDIMG_Media();
		public GWDBTN_Couverture mWD_BTN_Couverture = new GWDBTN_Couverture();
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Attributes are initialised and added before the controls, yet several attributes
			// point at mWD_SAI_Commentaire, mWD_IMG_Media or mWD_BTN_Couverture. This works
			// because the field initialisers above have already constructed those controls; only
			// their initialiserObjet runs later.
			mWD_ATT_IDMedia.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDMedia);
			mWD_ATT_IDMediaWS.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDMediaWS);
			mWD_ATT_Media.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Media);
			mWD_ATT_Commentaire.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Commentaire);
			mWD_ATT_CommentaireEtat.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_CommentaireEtat);
			mWD_ATT_CheminMedia.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_CheminMedia);
			mWD_ATT_Couverture.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Couverture);
			mWD_ATT_ImageCouv.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ImageCouv);
			mWD_ATT_BtnCouvVisible.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_BtnCouvVisible);
			mWD_SAI_Commentaire.initialiserObjet();
			super.ajouterChamp("SAI_Commentaire",mWD_SAI_Commentaire);
			mWD_IMG_Media.initialiserObjet();
			super.ajouterChamp("IMG_Media",mWD_IMG_Media);
			mWD_BTN_Couverture.initialiserObjet();
			super.ajouterChamp("BTN_Couverture",mWD_BTN_Couverture);
			creerAttributAuto();
		}
		/**
		 * No linked control, so this attribute only stores the row's local record id. The delete
		 * option and the cover loop both use it to find the row in the media file.
		 */
		class GWDATT_IDMedia extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDMedia");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Server id of the media, with no linked control. CB_TelechargePhotoDistant uses it to
		 * find the row a download belongs to, and the cover handler uses it to decide whether the
		 * server must be told.
		 */
		class GWDATT_IDMediaWS extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDMediaWS");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Linked to IMG_Media's value, so writing an image path here changes the picture shown in
		 * that row.
		 */
		class GWDATT_Media extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Media");
				super.setChampAssocie(mWD_IMG_Media);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDATT_Commentaire extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Commentaire");
				super.setChampAssocie(mWD_SAI_Commentaire);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives the state property of SAI_Commentaire rather than its text. AfficheMedias writes
		 * 0 for the owner and 1 for anyone else, so the comment field behaves differently
		 * depending on ownership.
		 */
		class GWDATT_CommentaireEtat extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CommentaireEtat");
				super.setChampAssocie(mWD_SAI_Commentaire);
				super.setProprieteAssocie(EWDPropriete.PROP_ETAT);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * No linked control. The path stored here is what selectionLigne passes to FEN_ZoomPhoto.
		 */
		class GWDATT_CheminMedia extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CheminMedia");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Holds the row's cover flag. The cover handler negates it and then overwrites it with the
		 * value stored in the media file.
		 */
		class GWDATT_Couverture extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Couverture");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives the image of BTN_Couverture, so its value selects the picture shown on the button
		 * for that row.
		 */
		class GWDATT_ImageCouv extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ImageCouv");
				super.setChampAssocie(mWD_BTN_Couverture);
				super.setProprieteAssocie(EWDPropriete.PROP_IMAGE);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Drives whether BTN_Couverture is visible. AfficheMedias fills it with gbPropriétaire.
		 */
		class GWDATT_BtnCouvVisible extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {	
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_BtnCouvVisible");
				super.setChampAssocie(mWD_BTN_Couverture);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZR_Medias.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDSAI_Commentaire extends fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple {	
			/**
			 * Listening for modifications is needed for modification() below to run on each edit.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurModification();
			}
			@Override
			public void modification()
			{
				super.modification();
				GWDFFEN_Medias.this.vWD_gbModification.setValeur(true);
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
				super.setRectLibelle(0,2,2,28);
				super.setRectCompPrincipal(2,2,95,28);
				super.setQuid(2952698586149512361L);
				super.setChecksum("2100789233");
				super.setNom("SAI_Commentaire");
				super.setType(20001);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setTaille(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(31,19);
				super.setTailleInitiale(97,32);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setMotDePasse(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				// Starts hidden; SAI_Commentaire itself is not made visible anywhere in this
				// window.
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000,0);
				super.setEllipse(0);
				super.setIndication(WDChaineMultilangue.getString("Saisissez un commentaire","Enter a comment"));
				super.setNumTab(1);
				super.setModeAscenseur(2,2);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setLettreAppel(65535);
				super.setSelectionEnAffichage(true);
				super.setPersistant(false);
				super.setClavierEnSaisie(true);
				super.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("","")));
				super.setParamBtnActionClavier(0,WDChaineMultilangue.getString("",""));
				super.setRetraitGauche(0);
				super.setMiseABlancSiZero(true);
				super.setVerifieOrthographe(true);
				super.setTauxParallaxe(0,0);
				super.setBoutonSuppression(0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2171169,creerPolice_GEN("Lato",-7.0,0),-2,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
				super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1));
				super.setStyleSaisie(7500402,creerPolice_GEN("Lato",-7.0,0));
				super.setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16744448,16744448,16744448,4.0,4.0,1,1),16777215,-16777215,"",1);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDIMG_Media extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {	
			public void activerEcoute()
			{
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
				super.setQuid(2952698418640768347L);
				super.setChecksum("2095772460");
				super.setNom("IMG_Media");
				super.setType(8);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(5,10);
				super.setTailleInitiale(150,150);
				super.setValeurInitiale(WDChaineMultilangue.getString("",""));
				super.setPlan(0);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(10,1000,1000,1000,1000,0);
				super.setTransparence(1);
				super.setParamImage(2097160,0,false,100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(true);
				super.setOrientationExif(false);
				super.setParamAnimation(1,1,false,300,true,false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0,0),-1,0,2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,16119285,2.0,2.0,0,1),0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		class GWDBTN_Couverture extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {	
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			/**
			 * Toggles the cover flag of the current row and, if it is now on, clears it on every
			 * other row, writing each change to the media file. Example with three rows where row
			 * 2 is current and off: lrbCouverture becomes true, row 2 stores true, rows 1 and 3
			 * store false, and each row's image switches between IMG_Couv_On and IMG_Couv_Off.
			 * When turning off, other rows keep their stored values.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
					WDObjet vWD_lrbCouverture = new WDBooleen();
					vWD_lrbCouverture.setValeur(!GWDFFEN_Medias.this.mWD_ZR_Medias.get(GWDFFEN_Medias.this.mWD_ZR_Medias).get("ATT_Couverture").getBoolean());
					GWDFFEN_Medias.this.mWD_ZR_Medias.get(GWDFFEN_Medias.this.mWD_ZR_Medias).get("ATT_Couverture").setValeur(vWD_lrbCouverture);
					WDObjet vWD_nIndex = new WDEntier4();
					vWD_nIndex.setValeur(1);
					// The row count is taken once before the loop, so the loop runs over the rows
					// present when the button was clicked.
					WDObjet vWD_nNbTours = new WDEntier4(GWDFFEN_Medias.this.mWD_ZR_Medias.getProp(EWDPropriete.PROP_OCCURRENCE));
					// Une seule photo peut servir de couverture : les autres lignes sont décochées
					while(vWD_nIndex.opInfEgal(vWD_nNbTours)){
						// Each pass reads the row's record into the media file buffer. The
						// following writes, hModifie and the read-back all act on that buffer.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("idmedia"),GWDFFEN_Medias.this.mWD_ZR_Medias.get(vWD_nIndex).get("ATT_IDMedia"));
					// Comparing the zone with the index checks whether this row is the one that
					// was clicked.
					if(GWDFFEN_Medias.this.mWD_ZR_Medias.opEgal(vWD_nIndex,0)) {
							WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture").setValeur(vWD_lrbCouverture);
						}else{
							if(vWD_lrbCouverture.getBoolean()) {
								WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture").setValeur(false);
								}
							}
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("media"));
						// The row takes its flag back from the file, so after the loop the zone
						// matches what was stored.
						GWDFFEN_Medias.this.mWD_ZR_Medias.get(vWD_nIndex).get("ATT_Couverture").setValeur(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture"));
					if(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture").getBoolean()) {
							GWDFFEN_Medias.this.mWD_ZR_Medias.get(vWD_nIndex).get("ATT_ImageCouv").setValeur(GWDFFEN_Medias.this.mWD_IMG_Couv_On);
						}else{
							GWDFFEN_Medias.this.mWD_ZR_Medias.get(vWD_nIndex).get("ATT_ImageCouv").setValeur(GWDFFEN_Medias.this.mWD_IMG_Couv_Off);
							}
						vWD_nIndex.opInc();
					}
				// The server is informed only when both the media and the trip have server ids
				// above 0. The thread name is made unique by appending donneIdentifiant, and only
				// the two ids are sent, not lrbCouverture.
				if(GWDFFEN_Medias.this.mWD_ZR_Medias.get(GWDFFEN_Medias.this.mWD_ZR_Medias).get("ATT_IDMediaWS").opSup(0) && GWDFFEN_Medias.this.vWD_gnIDTrajetWS.opSup(0)) {
					WDAPIThread.threadExecute(((WDObjet) (new WDChaineA("MediaDefinieCouvertureTrajet"))).opPlus(WDAPIDivers.donneIdentifiant()).getString(),0,new WDChaineA("COL_Medias.WS_MediaDefinieCouvertureTrajet"),new WDObjet[] {GWDFFEN_Medias.this.mWD_ZR_Medias.get(GWDFFEN_Medias.this.mWD_ZR_Medias).get("ATT_IDMediaWS"),GWDFFEN_Medias.this.vWD_gnIDTrajetWS});
					}
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
				super.setQuid(2952733210795141665L);
				super.setChecksum("720087159");
				super.setNom("BTN_Couverture");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("",""));
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setMenuContextuelSysteme();
				super.setNote("",WDChaineMultilangue.getString("",""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(114,120);
				super.setTailleInitiale(32,32);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4,1000,1000,1000,1000,0);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				// Every button starts with the "cover off" picture. AfficheMedias and the cover
				// handler replace it for each row through ATT_ImageCouv.
				super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\pictos\\couverture_off@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\pictos\\couverture_off@dpi1x.png"),0,2,1,null,null,null);
				super.setStyleLibelleRepos(7500402,creerPolice_GEN("Lato",-7.0,1),0,8421504);
				super.setStyleLibelleSurvol(7500402,creerPolice_GEN("Lato",-7.0,1),0,8421504);
				super.setStyleLibelleEnfonce(5701877,creerPolice_GEN("Lato",-7.0,1),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(31,16777215,8355711,16777215,2.0,2.0,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(31,16777215,8355711,16777215,2.0,2.0,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(31,16777215,8355711,16777215,2.0,2.0,1,1));
				super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
				super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1,1);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		@Override
		protected boolean isModeMultiColonne() {
			return true;
		}
		/**
		 * Opens the zoom window on the row's ATT_CheminMedia. For a server media not yet in cache
		 * this path stays empty until CB_TelechargePhotoDistant fills it.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_ZoomPhoto,new WDObjet[] {GWDFFEN_Medias.this.mWD_ZR_Medias.get(GWDFFEN_Medias.this.mWD_ZR_Medias).get("ATT_CheminMedia")});
		}
		/**
		 * Called by the pull-to-refresh set with setPullToRefresh. It runs a full reload, which
		 * clears all rows and rebuilds them from the chosen source.
		 */
		@Override
		public WDObjet raffraichissementPTR( )
		{
			super.raffraichissementPTR();
			GWDFFEN_Medias.this.fWD_rafraichitMedias();
			return new WDVoid("raffraichissementPTR");
		}
		/**
		 * The selection listener is what makes selectionLigne run.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,158,160);
			super.setQuid(2952698062153483875L);
			super.setChecksum("2090784625");
			super.setNom("ZR_Medias");
			super.setType(30);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("Zone répétée",""));
			// Uses the window's mWD_MENU_Edition, so creerChamps must have assigned that field
			// before this control is initialised.
			super.setMenuContextuel(GWDFFEN_Medias.this.mWD_MENU_Edition);
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(320,408);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			// Row edits are recorded when the selection leaves the row.
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0,0,2,158,160);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443,creerPolice_GEN("Roboto",-9.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,15132390,6710886,-1,2.0,2.0,1,1),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,15132390);
			super.setStyleSeparateurHorizontaux(0,15921906);
			super.setDessinerLigneVide(false);
			// Turns on pull-to-refresh for this zone; the gesture ends in raffraichissementPTR.
			super.setPullToRefresh("FI_PULL_TO_REFRESH",5701877);
			super.setCouleurCellule(-1,-1,16777215,16119285,-1);
			super.setImagePlusMoins("");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
	}

	/**
	 * Control references. They are assigned in creerChamps and initialised in the window's
	 * initialiserObjet.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDIMG_Couv_Off mWD_IMG_Couv_Off;
	public GWDIMG_Couv_On mWD_IMG_Couv_On;
	public GWDIMG_Vierge mWD_IMG_Vierge;
	public GWDMMENU_Edition mWD_MENU_Edition;
	public GWDZR_Medias mWD_ZR_Medias;
	public GWDM_Menu mWD__Menu;
	/**
	 * Window globals. Each starts as the shared unallocated reference and is replaced in
	 * declarerGlobale, so any code reading them must run after that.
	 */
	public WDObjet vWD_gnIDTrajetVisu = WDVarNonAllouee.ref;
	public WDObjet vWD_gnIDTrajetWS = WDVarNonAllouee.ref;
	public WDObjet vWD_gbProprietaire = WDVarNonAllouee.ref;
	public WDObjet vWD_gbOuvertureAjout = WDVarNonAllouee.ref;
	public WDObjet vWD_gtabMedias = WDVarNonAllouee.ref;
	public WDObjet vWD_gbModification = WDVarNonAllouee.ref;
	public WDObjet vWD_gsImageCouverOn = WDVarNonAllouee.ref;
	public WDObjet vWD_gsImageCouverOff = WDVarNonAllouee.ref;

	/**
	 * Full reload. It stops the system timer, empties the zone and gtabMedias, and picks the data
	 * source from gbPropriétaire. The zone's visible-refresh mode turned on here is turned off at
	 * the end of AfficheMedias.
	 */
	public void fWD_rafraichitMedias( )
	{
		initExecProcLocale( "RafraichitMedias" ) ;
		try {
			// When this runs from the timer set in fermetureFenetreFille, ending the timer first
			// keeps the reload from firing again.
			WDAPITimer.finTimerSys();
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Medias);
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Medias,true);
			// The loaders append to gtabMedias, so without this step a reload would show each
			// media twice.
			WDAPITableau.tableauSupprimeTout(vWD_gtabMedias);
		if(vWD_gbProprietaire.getBoolean()) {
				fWD_mediasRecupereLocal();
			}else{
				fWD_mediasRecupereDistant();
				}
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Owner path. It replaces the content of gtabMedias with the local list for gnIDTrajetVisu,
	 * then asks the main thread to build the rows.
	 */
	public void fWD_mediasRecupereLocal( )
	{
		initExecProcLocale( "MediasRécupèreLocal" ) ;
		try {
			vWD_gtabMedias.setValeur(GWDCPCOL_Medias.fWD_mediaLocalListeTrajet(vWD_gnIDTrajetVisu));
			// Both loaders finish with this same call, so the rows are built on the main thread
			// whichever thread loaded the data.
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Medias.AfficheMedias"));
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Builds one zone row per element of gtabMedias. For the owner, the photo is the cached local
	 * file. For others, a cache hit is used directly; on a miss with a non-empty server path, a
	 * download thread is started and the row gets an empty photo that CB_TelechargePhotoDistant
	 * fills later. Example with two server media, A cached at P and B not cached: row A shows P,
	 * row B shows nothing until the callback.
	 */
	public void fWD_afficheMedias( )
	{
		initExecProcLocale( "AfficheMedias" ) ;
		try {
			WDObjet vWD_sPhoto = new WDChaineA();
			WDObjet vWD_sCache = new WDChaineA();
			WDObjet vWD_CB_TelechargePhotoDistant = new WDProcedure();
			WDObjet vWD_nEtatCommentaire = new WDEntier4();
			WDObjet vWD_sImageCouverture = new WDChaineA();
			WDObjet vWD_ID = new WDEntier4();
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("AfficheMedias"));
			IWDParcours iParcours = null;
			try{
				WDObjet i= WDParcoursFactory.creerVariableParcours(vWD_gtabMedias);	
			 	iParcours=WDParcoursFactory.pourTout(vWD_gtabMedias,i,null,null,null,0, 2);
				while(iParcours.testParcours()){
					// The photo is reset for every element, so a row with no cache and no download
					// never reuses the previous element's picture.
					vWD_sPhoto.setValeur("");
				if(!vWD_gbProprietaire.getBoolean()) {
						// For others the lookup uses the server path CheminFichier with false. The
						// owner branch below uses CheminFichierLocal with true.
						vWD_sCache.setValeur(GWDCPCOL_Medias.fWD_mediaCache(((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_CheminFichier,new WDBooleen(false)));
					if(vWD_sCache.opEgal("",0)) {
							GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) (new WDChaineA("file à télécharger : "))).opPlus(((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_CheminFichier));
						// When the server path is empty, no download starts and the row stays
						// without a picture.
						if(((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_CheminFichier.opDiff("")) {
								vWD_CB_TelechargePhotoDistant.setValeur(new WDChaineA("FEN_Medias.CB_TelechargePhotoDistant"));
								// Téléchargement en tâche de fond, l'image est affectée à la ligne par CB_TelechargePhotoDistant
								WDAPIThread.threadExecute(((WDObjet) (new WDChaineA("RécupèreMedia"))).opPlus(WDAPIDivers.donneIdentifiant()).getString(),0,new WDChaineA("COL_Medias.RécupèreMedia"),new WDObjet[] {vWD_CB_TelechargePhotoDistant,((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_CheminFichier,((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_IDMediaWS});
							}
						}else{
							vWD_sPhoto.setValeur(vWD_sCache);
							}
					}else{
						vWD_sPhoto.setValeur(GWDCPCOL_Medias.fWD_mediaCache(((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_CheminFichierLocal,new WDBooleen(true)));
						}
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("AfficheMedias 3"));
					// Comment state 1 for anyone but the owner, 0 for the owner. It is stored in
					// ATT_CommentaireEtat, which sets the state of SAI_Commentaire.
					vWD_nEtatCommentaire.setValeur(1);
				if(vWD_gbProprietaire.getBoolean()) {
						vWD_nEtatCommentaire.setValeur(0);
						}
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("AfficheMedias 4"));
					// Starts from the "off" name and switches to the "on" name only when the
					// media's cover flag is true.
					vWD_sImageCouverture.setValeur(vWD_gsImageCouverOff);
				if(((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_Couverture.getBoolean()) {
						vWD_sImageCouverture.setValeur(vWD_gsImageCouverOn);
						}
					GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) (new WDChaineA("photo à afficher dans la ZR : "))).opPlus(vWD_sPhoto));
					// Values are matched to the row attributes by position, in the order they were
					// added in initialiserSousObjets: IDMedia, IDMediaWS, Media, Commentaire,
					// CommentaireEtat, CheminMedia, Couverture, ImageCouv, BtnCouvVisible. Adding,
					// removing or reordering an attribute means changing this array the same way.
					// sPhoto appears twice because it feeds both the displayed image and the path
					// passed to the zoom window. nEtatCommentaire sets the state of SAI_Commentaire,
					// and gbPropriétaire sets whether BTN_Couverture is visible, so only the owner
					// sees the cover button.
					vWD_ID.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Medias,new WDObjet[] {((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_IDMedia,((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_IDMediaWS,vWD_sPhoto,((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_Commentaire,vWD_nEtatCommentaire,vWD_sPhoto,((GWDCSTMediaLocal)iParcours.getVariableParcours().checkType(GWDCSTMediaLocal.class)).mWD_Couverture,vWD_sImageCouverture,vWD_gbProprietaire}));
				}//while
		 }finally{
		 // The iteration is closed even if building a row throws.
		 if (iParcours!=null)
		 	iParcours.finParcours();
		 }
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin AfficheMedias"));
			// Ends the visible-refresh mode that rafraichitMedias turned on before loading.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Medias,false);
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Loading for anyone but the owner. It calls MediaListeTrajet with gnIDTrajetWS, keeps only
	 * entries whose nIDMedia is above 0, converts each into a GWDCSTMediaLocal appended to
	 * gtabMedias, then asks the main thread to display them. A failing web service call propagates
	 * out of this method before anything is added.
	 */
	public void fWD_mediasRecupereDistant( )
	{
		initExecProcLocale( "MediasRécupèreDistant" ) ;
		try {
			WDVarNonAllouee lrResultatMethode = WDVarNonAllouee.ref;
			WDVarNonAllouee vWD_xdnjJNIListeMedias = WDVarNonAllouee.ref;
			WDVarNonAllouee lWD_ArgumentInput = WDVarNonAllouee.ref;
			WDTableauSimple vWD_tabMediasServeur = new WDTableauSimple( 1 ,new int[] {0},0,new WDAllocateurXMLJNI_1());
			IWDParcours iParcours = null;
			WDObjet vWD_lrReponse = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"MediaListeTrajetResponse"));
			WDObjet vWD_lrdMediaLocal = new GWDCSTMediaLocal();
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("MediasRécupèreDistant"));
			vWD_lrReponse.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("MediaListeTrajet",vWD_gnIDTrajetWS));
			// The entry count is read once. The loop below runs from 1 up to and including it, so
			// a response with three entries whose nIDMedia are 5, 0 and 7 gives two kept entries.
			WDEntier4 lrNbTours = new WDEntier4(vWD_lrReponse.get("MediaListeTrajetResult").getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet vWD_nIndice = new WDEntier4();
			vWD_nIndice.setValeur(1);
			while(vWD_nIndice.opInfEgal(lrNbTours)){
			if(vWD_lrReponse.get("MediaListeTrajetResult").get(vWD_nIndice).get("nIDMedia").opSup(0)) {
					WDAPITableau.tableauAjoute(vWD_tabMediasServeur,vWD_lrReponse.get("MediaListeTrajetResult").get(vWD_nIndice));
				}
				vWD_nIndice.opInc();
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin MediasRécupèreDistant"));
		 try{
			WDObjet i= WDParcoursFactory.creerVariableParcours(vWD_tabMediasServeur);	
		 	iParcours=WDParcoursFactory.pourTout(vWD_tabMediasServeur,i,null,null,null,0, 2);
			while(iParcours.testParcours()){
				// One structure is reused; every field is overwritten for each element before
				// tableauAjoute. CheminFichierLocal "" and IDMedia 0 mark the media as known only
				// on the server, while IDMediaWS keeps its server id.
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_CheminFichier.setValeur(iParcours.getVariableParcours().get("sChemin"));
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_CheminFichierLocal.setValeur("");
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_Commentaire.setValeur(iParcours.getVariableParcours().get("sCommentaire"));
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_Couverture.setValeur(iParcours.getVariableParcours().get("bCouverture"));
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_DateHeureCreation.setValeur(iParcours.getVariableParcours().get("dhCreation"));
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_IDMediaWS.setValeur(iParcours.getVariableParcours().get("nIDMedia"));
				vWD_lrdMediaLocal.checkType(GWDCSTMediaLocal.class).mWD_IDMedia.setValeur(0);
				WDAPITableau.tableauAjoute(vWD_gtabMedias,vWD_lrdMediaLocal);
			}//while
	 }finally{
	 if (iParcours!=null)
	 	iParcours.finParcours();
	 }
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Medias.AfficheMedias"));
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Callback for a background download. It puts the downloaded image in the row whose
	 * ATT_IDMediaWS matches: ATT_Media and ATT_CheminMedia, the path the zoom receives.
	 */
	public void fWD_cB_TelechargePhotoDistant( WDObjet  vWD_sPathTelecharge_p , WDObjet  vWD_nIDMediaWS_p )
	{
		initExecProcLocale( "CB_TelechargePhotoDistant" ) ;
		// Errors raised in the body are caught below and only traced, so a failure here does not
		// propagate.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
		try {
			WDObjet vWD_sPathTelecharge = WDParametre.traiterParametre(vWD_sPathTelecharge_p,1, true, 19);
			WDObjet vWD_nIDMediaWS = WDParametre.traiterParametre(vWD_nIDMediaWS_p,2, true, 9) ;
		 try {
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) (new WDChaineA("CB_TelechargePhotoDistant : "))).opPlus(vWD_sPathTelecharge));
			// An empty path leaves every row unchanged.
			if(vWD_sPathTelecharge.opDiff("")) {
					WDObjet vWD_nIndex = new WDEntier4();
					vWD_nIndex.setValeur(1);
					// The row count is taken when the callback runs. Rows are matched by server id
					// rather than by position, so a reload that rebuilt the zone after the
					// download started still leads to the right row, and if no row has the id
					// nothing is changed.
					WDObjet vWD_nNbTour = new WDEntier4(mWD_ZR_Medias.getProp(EWDPropriete.PROP_OCCURRENCE));
					while(vWD_nIndex.opInfEgal(vWD_nNbTour)){
					if(mWD_ZR_Medias.get(vWD_nIndex).get("ATT_IDMediaWS").opEgal(vWD_nIDMediaWS,0)) {
							GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("avant affectation image"));
							mWD_ZR_Medias.get(vWD_nIndex).get("ATT_Media").setValeur(vWD_sPathTelecharge); mWD_ZR_Medias.get(vWD_nIndex).get("ATT_CheminMedia").setValeur(vWD_sPathTelecharge);
							GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("après affectation image"));
							// Only the first row with a matching server id is updated. For
							// example, with rows whose ids are 12 and 15, a callback for 15
							// updates row 2 and stops.
							break ;
						}
						vWD_nIndex.opInc();
					}
				}
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin CB_TelechargePhotoDistant"));
			}
			catch(WDErreurNonFatale erreur){
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) (new WDChaineA("CB_TelechargePhotoDistant erreur : "))).opPlus(WDAPIVM.erreurInfo()));
			}
			catch(WDException exception){
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) (new WDChaineA("CB_TelechargePhotoDistant exception : "))).opPlus(WDAPIVM.exceptionInfo()));
			}
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Looks up the media by local id and returns silently if no record is found. Otherwise it
	 * shows the hourglass and routes the deletion: through the server when the record has an
	 * idmediaws above 0, locally otherwise. Both routes end in SupprimeMediaLocal, which turns the
	 * hourglass off.
	 */
	public void fWD_supprimeMedia( WDObjet  vWD_nIDMedia_p )
	{
		initExecProcLocale( "SupprimeMedia" ) ;
		try {
			WDObjet vWD_nIDMedia = WDParametre.traiterParametre(vWD_nIDMedia_p,1, false, 8);
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("idmedia"),vWD_nIDMedia);
		if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("media")).getBoolean()) {
				return  ;
			}
			WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Suppression...","Deleting..."));
			WDAPIDivers.sablier(new WDBooleen(true).getInt());
		if(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idmediaws").opSup(0)) {
				fWD_supprimeMediaServeur(vWD_nIDMedia,WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idmediaws"));
			}else{
				fWD_supprimeMediaLocal(vWD_nIDMedia);
				}
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Reads the record again by id before deleting, because on the server route this runs later on
	 * the main thread and the media file buffer may no longer be on that record. It then deletes
	 * the file under gsRepMediasLocal, deletes the record and reloads the list.
	 */
	public void fWD_supprimeMediaLocal( WDObjet  vWD_nIDMedia_p )
	{
		initExecProcLocale( "SupprimeMediaLocal" ) ;
		try {
			WDObjet vWD_nIDMedia = WDParametre.traiterParametre(vWD_nIDMedia_p,1, false, 8);
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("idmedia"),vWD_nIDMedia);
		if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("media")).getBoolean()) {
				return  ;
			}
			// The file path is the local media folder, the system separator and the record's
			// cheminfichierlocal, in that order.
			WDAPIFichier.fSupprime(GWDCPCOL_Medias.vWD_gsRepMediasLocal.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichierlocal")).getString());
			WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("media"));
			WDAPIDivers.sablier(new WDBooleen(false).getInt());
			fWD_rafraichitMedias();
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * Hands both arguments to the executor under the name SupprimeMediaServeur. The work itself is
	 * done in fWD_supprimeMediaServeur_autoWX, which this method does not call directly.
	 */
	public void fWD_supprimeMediaServeur( final WDObjet vWD_nIDMedia_p,final WDObjet vWD_nIDMediaWS_p )
	{
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("SupprimeMediaServeur",1,100L, 0, 0,vWD_nIDMedia_p,vWD_nIDMediaWS_p);
	}
	/**
	 * Asks the server to delete the media with its server id and the current user id, then runs
	 * SupprimeMediaLocal on the main thread with the local id. If the web service call throws, the
	 * local file and record are not deleted.
	 */
	public void fWD_supprimeMediaServeur_autoWX( WDObjet  vWD_nIDMedia_p , WDObjet  vWD_nIDMediaWS_p )
	{
		initExecProcLocale( "SupprimeMediaServeur" ) ;
		try {
			WDObjet vWD_nIDMedia = WDParametre.traiterParametre(vWD_nIDMedia_p,1, false, 8);
			WDObjet vWD_nIDMediaWS = WDParametre.traiterParametre(vWD_nIDMediaWS_p,2, false, 9);
			WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("MediaSupprime",vWD_nIDMediaWS,GWDCPCOL_WS_Utilisateur.fWD_uSERID());
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Medias.SupprimeMediaLocal"),new WDObjet[] {vWD_nIDMedia});
		}
		finally {
		 	finExecProcLocale() ;
		}
	}
	/**
	 * After the base init, the add option and the delete option are shown only for the owner, and
	 * the list is loaded. When gbOuvertureAjout is true, the add flow starts at once, flagged true
	 * when the zone has no rows.
	 */
	public void init()
	{
		super.init();
		mWD__Menu.mWD_OPT_Photo.setProp(EWDPropriete.PROP_VISIBLE,vWD_gbProprietaire);
		mWD_MENU_Edition.mWD_OPT_Supprimer.setProp(EWDPropriete.PROP_VISIBLE,vWD_gbProprietaire);
		fWD_rafraichitMedias();
		if(vWD_gbOuvertureAjout.getBoolean()) {
			GWDCPCOL_Medias.fWD_mediaDemarreAjout(vWD_gnIDTrajetVisu,new WDBooleen((mWD_ZR_Medias.getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(0,0))));
			}
	}
	/**
	 * A modified window returns "modifmedias" to its caller. When the user is also the owner and
	 * the trip has a server id above 0, synchronisation starts with the CB_MediaTrajetSynchronise
	 * callback and false.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		if(vWD_gbModification.getBoolean()) {
			WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,"modifmedias");
			}
		if(vWD_gbModification.getBoolean() && vWD_gbProprietaire.getBoolean() && vWD_gnIDTrajetWS.opSup(0)) {
			GWDCPCOL_Medias.fWD_mediaTrajetSynchronisePersistant(new WDChaineA("CB_MediaTrajetSynchronise"),vWD_gnIDTrajetVisu,vWD_gnIDTrajetWS,new WDBooleen(false));
			}
	}
	/**
	 * Reacts only to FEN_Media_Ajoute returning true. It marks the window as modified and
	 * schedules RafraichitMedias on a system timer of 50; RafraichitMedias then ends that timer.
	 */
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		if((WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_NOM)).opEgal("FEN_Media_Ajoute",0) && (WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE)).opEgal(true,0)) {
			vWD_gbModification.setValeur(true);
			WDAPITimer.timerSys(new WDChaineA("FEN_Medias.RafraichitMedias"),new WDEntier4(50));
			}
	}
	/**
	 * Only constructs the controls. Their properties are set in the window's initialiserObjet,
	 * which initialises them in a different order, starting with ZR_Medias.
	 */
	protected void creerChamps() {
		mWD_ZR_Medias = new GWDZR_Medias();
		mWD_IMG_Vierge = new GWDIMG_Vierge();
		mWD_IMG_Couv_Off = new GWDIMG_Couv_Off();
		mWD_IMG_Couv_On = new GWDIMG_Couv_On();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD__Menu = new GWDM_Menu();
		mWD_MENU_Edition = new GWDMMENU_Edition();
	}
	/**
	 * Main menu of the window, holding one option to add a photo.
	 */
	class GWDM_Menu extends fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal {
		public GWDMOPT_Photo mWD_OPT_Photo = new GWDMOPT_Photo(true);
		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Photo.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Photo);
		}
		class GWDMOPT_Photo extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
			public GWDMOPT_Photo(boolean bInitialiserObjet){
				super(bInitialiserObjet,true);
			}
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
				super.setConteneurMenu(GWDM_Menu.this);
				super.setQuid(2952716841203154583L);
				super.setNom("OPT_Photo");
				super.setType(40001);
				super.setLibelle(WDChaineMultilangue.getString("Ajouter une photo","Add a photo"));
				super.setEtat(0);
				super.setImage("");
				// Starts hidden; init shows it only when gbPropriétaire is true.
				super.setVisible(false);
				super.setCochee(false);
				super.setNumero(4);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(4);
				activerEcoute();
			}
			@Override
			public void selectionOptionMenu()
			{
				// Starts adding a photo for the local trip, passing true when the zone has no
				// rows, the same call init makes when gbOuvertureAjout is set.
				super.selectionOptionMenu();
				GWDCPCOL_Medias.fWD_mediaDemarreAjout(GWDFFEN_Medias.this.vWD_gnIDTrajetVisu,new WDBooleen((GWDFFEN_Medias.this.mWD_ZR_Medias.getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(0,0))));
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Medias.this.getWDFenetreThis());
			super.setQuid(3024189436375393722L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944,-16777215,GWDFFEN_Medias.this.creerPolice_GEN("Tahoma",-11.0,0));
			super.setStyleOptionSurvol(-150994944,-16777215,GWDFFEN_Medias.this.creerPolice_GEN("Tahoma",-11.0,0));
			GWDFFEN_Medias.this.activerEcoute();
			initialiserSousObjets();
		}
	}

	@Override
	public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance();
	}
	/**
	 * The activity gets its window from the instance held by the project rather than creating one.
	 */
	public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite {
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre()
		{
			return GWDPWM_Sports.getInstance().mWD_FEN_Medias;
		}
	}
	public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance();
	}
	/**
	 * Sets the window properties, then initialises each control and adds it under its name. The
	 * action bar and both menus are attached after the plain controls, and terminerInitialisation
	 * comes last.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2952694269670264045L);
		super.setChecksum("2068071489");
		super.setNom("FEN_Medias");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("",WDChaineMultilangue.getString("",""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,408);
		super.setTitre(WDChaineMultilangue.getString("Photos de l'activité","Activity photos"));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(16777215);
		activerEcoute();
		mWD_ZR_Medias.initialiserObjet();
		super.ajouter("ZR_Medias", mWD_ZR_Medias);
		mWD_IMG_Vierge.initialiserObjet();
		super.ajouter("IMG_Vierge", mWD_IMG_Vierge);
		mWD_IMG_Couv_Off.initialiserObjet();
		super.ajouter("IMG_Couv_Off", mWD_IMG_Couv_Off);
		mWD_IMG_Couv_On.initialiserObjet();
		super.ajouter("IMG_Couv_On", mWD_IMG_Couv_On);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD__Menu.initialiserObjet();
		ajouterMenuPrincipal(mWD__Menu);
		mWD_MENU_Edition.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_Edition);
		super.terminerInitialisation();
	}
	public void activerEcoute()
	{
	}
	/**
	 * These overrides return fixed settings that the base window reads. They hold no state and
	 * take no input.
	 */
	@Override
	public int getModeActionBar() {
		return 1;
	}
	@Override
	public int getModeBarreSysteme() {
		return 1;
	}
	@Override
	public int getModeContexteHF() {
		return 1;
	}
	@Override
	public String getNomGabarit() {
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}
	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}
	@Override
	public boolean isGabaritSombre() {
		return false;
	}
	@Override
	public boolean isIgnoreModeNuit() {
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}
	@Override
	public boolean isMaximisee() {
		return true;
	}
	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}
}
