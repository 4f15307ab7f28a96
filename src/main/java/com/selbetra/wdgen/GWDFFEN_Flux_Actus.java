/*
 * Shows a news feed in the repeating zone ZR_Flux, fills it from batches of news items and reloads
 * it on request. GWDCPCOL_Flux.fWD_wS_FluxRecupere is called with the string
 * "FEN_Flux_Actus.AfficheFlux", which matches this window's fWD_afficheFlux. That procedure adds
 * one row for each item not already shown, picks an internal-window template by item type, and
 * stores the ID, type, link and user in four row attributes. Pull-to-refresh, the system timer
 * started in init, and a child window closing with "maj" all go through fWD_rafraichitRAZ.
 * On-demand loading asks for more only while gbChargementDemandeActif is true, and that flag is
 * set after each batch.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeAvecFI;

public class GWDFFEN_Flux_Actus extends WDFenetre
{
	// ----------------------------------------------------------------------
	// --- Définition des variables globales de la fenêtre
	// ----------------------------------------------------------------------
	public		WDObjet	vWD_gnIDUtilisateurSpecifique	            	= WDVarNonAllouee.ref;
	/**
	 * Optional news ID given as the second window parameter. It defaults to 0 in declarerGlobale
	 * and is forwarded unchanged on every feed request.
	 */
	public		WDObjet	vWD_gnIDActuSpecifique	            	= WDVarNonAllouee.ref;
	/**
	 * Third window parameter, defaulting to false. When true, each call to fWD_afficheFlux ends by
	 * scheduling the comments procedure.
	 */
	public		WDObjet	vWD_gbAfficherCom	            	= WDVarNonAllouee.ref;
	/**
	 * Stays false until a batch is shown, then holds whether that batch had at least 6 items.
	 * chargementElementSupp reads it to decide whether to request more.
	 */
	public		WDObjet	vWD_gbChargementDemandeActif	            	= WDVarNonAllouee.ref;
	/**
	 * "min;max" user-ID keys of the friendship items already shown. Emptied together with the zone
	 * when fWD_afficheFlux is called with bRAZ true, so that a full reload shows each pair again.
	 */
	public		WDObjet	vWD_gtabCoupleRelations	            	= WDVarNonAllouee.ref;

	/**
	 * WDActiviteFenetre : Activité liée à une page/fenêtre
	 */
	public	static class	WDActiviteFenetre extends WDActivite
  {
		/**
		 * Lets the activity reach this window through the project singleton rather than holding
		 * its own reference.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			// Always the single FEN_Flux_Actus instance owned by the project, so every activity
			// resolves to the same window object.
			return GWDPWM_Sports.getInstance().mWD_FEN_Flux_Actus;
		}
	}


	// ----------------------------------------------------------------------
	// --- Définition des Attributs de la zone répétée ZR_Flux
	// ----------------------------------------------------------------------
	class	GWDZR_Flux extends WDZoneRepeteeAvecFI
	{
		/**
		 * GWDATT_IDActu : Attribut de la zone répétée
		 */
		class	GWDATT_IDActu extends WDAttributZR
		{

			// ----------------------------------------------------------------------
			// --- Définition des attributs de l'attribut ATT_IDActu
			// ----------------------------------------------------------------------

			@Override
			public void initialiserObjet()
			{
				// The four attributes follow the same pattern: base init, set the name, bind to
				// the row value, re-enable the parent zone's selection listener, finish.
				// fWD_afficheFlux looks attributes up by name string, so setNom must keep matching
				// those strings.
				super.initialiserObjet();

				// ----------------------------------------------------------------------
				// --- Initialisation des caractéristiques de l'attribut
				// ----------------------------------------------------------------------

				super.setNom("ATT_IDActu");
				// Binding to PROP_VALUE makes the attribute hold a plain per-row value, which
				// fWD_afficheFlux writes and selectionLigne reads.
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				// ----------------------------------------------------------------------
				// --- Activation des écouteurs
				// ----------------------------------------------------------------------
				
				GWDZR_Flux.this.activerEcoute();
				// Must stay last, after the name and listener are set, matching the order used
				// everywhere else in this window.
				super.terminerInitialisation();
			}
			
			
		}


		/**
		 * GWDATT_TypeActu : Attribut de la zone répétée
		 */
		class	GWDATT_TypeActu extends WDAttributZR
		{

			// ----------------------------------------------------------------------
			// --- Définition des attributs de l'attribut ATT_TypeActu
			// ----------------------------------------------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// ----------------------------------------------------------------------
				// --- Initialisation des caractéristiques de l'attribut
				// ----------------------------------------------------------------------

				super.setNom("ATT_TypeActu");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				// ----------------------------------------------------------------------
				// --- Activation des écouteurs
				// ----------------------------------------------------------------------
				
				GWDZR_Flux.this.activerEcoute();
				super.terminerInitialisation();
			}
			
			
		}


		/**
		 * GWDATT_Liaison : Attribut de la zone répétée
		 */
		class	GWDATT_Liaison extends WDAttributZR
		{

			// ----------------------------------------------------------------------
			// --- Définition des attributs de l'attribut ATT_Liaison
			// ----------------------------------------------------------------------

			@Override
			public void initialiserObjet()
			{
				// ATT_Liaison is written only for type 1 rows, where it holds the trip ID.
				// selectionLigne passes it to FEN_Trajet.
				super.initialiserObjet();

				// ----------------------------------------------------------------------
				// --- Initialisation des caractéristiques de l'attribut
				// ----------------------------------------------------------------------

				super.setNom("ATT_Liaison");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				// ----------------------------------------------------------------------
				// --- Activation des écouteurs
				// ----------------------------------------------------------------------
				
				GWDZR_Flux.this.activerEcoute();
				super.terminerInitialisation();
			}
			
			
		}


		/**
		 * GWDATT_IDUser : Attribut de la zone répétée
		 */
		class	GWDATT_IDUser extends WDAttributZR
		{

			// ----------------------------------------------------------------------
			// --- Définition des attributs de l'attribut ATT_IDUser
			// ----------------------------------------------------------------------

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				// ----------------------------------------------------------------------
				// --- Initialisation des caractéristiques de l'attribut
				// ----------------------------------------------------------------------

				super.setNom("ATT_IDUser");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
			
				// ----------------------------------------------------------------------
				// --- Activation des écouteurs
				// ----------------------------------------------------------------------
				
				GWDZR_Flux.this.activerEcoute();
				super.terminerInitialisation();
			}
			
			
		}


		/**
		 * Built together with the zone, but only configured later, when initialiserSousObjets
		 * calls initialiserObjet on each attribute.
		 */
		public	GWDATT_IDActu	mWD_ATT_IDActu	= new GWDATT_IDActu();
		public	GWDATT_TypeActu	mWD_ATT_TypeActu	= new GWDATT_TypeActu();
		public	GWDATT_Liaison	mWD_ATT_Liaison	= new GWDATT_Liaison();
		public	GWDATT_IDUser	mWD_ATT_IDUser	= new GWDATT_IDUser();

		/**
		 * Each attribute is initialised before it is registered with the zone. creerAttributAuto
		 * then runs after all four exist.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// Order of registration follows declaration order: ID, type, link, user.
			mWD_ATT_IDActu.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDActu);

			mWD_ATT_TypeActu.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_TypeActu);

			mWD_ATT_Liaison.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Liaison);

			mWD_ATT_IDUser.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDUser);


			// ----------------------------------------------------------------------
			// --- Finalisation de l'initialisation de la zone répétée
			// ----------------------------------------------------------------------
			// Cette ligne gère automatiquement les attributs de la zone répétée.
			creerAttributAuto();
		}
		
		/**
		 * Called from the window's initialiserObjet after creerChamps has built the zone.
		 * setFenetre ties the zone to this window before any layout values are applied.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// ----------------------------------------------------------------------
			// --- Initialisation des caractéristiques de la zone répétée ZR_Flux
			// ----------------------------------------------------------------------



			super.setFenetre(GWDFFEN_Flux_Actus.this.getWDFenetreThis());

			super.setRectCompPrincipal(0,0,320,69);
			super.setQuid(3032487423165221927L);
			super.setChecksum("-978315898");
			// The name "ZR_Flux" is also the key under which the window registers this zone in
			// initialiserObjet.
			super.setNom("ZR_Flux");
			super.setType(30);
			super.setBulle(WDChaineMultilangue.getString("",""));
			super.setLibelle(WDChaineMultilangue.getString("Zone répétée",""));
			super.setMenuContextuel(null);
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,0);
			super.setTailleInitiale(320,408);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7FFFFFFF,0x7FFFFFFF);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setNumTab(1);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage( 0,0, 1, 317, 69);
			super.setBtnEnrouleDeroule(false);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setModeDechargementFenetreInterne(1);
			super.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8.0,0),0xFFFFFFFF,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0,2.0,1,1),0,0,0,0);
			super.setStyleSeparateurVerticaux(false,0xFFFFFFFF);
			super.setStyleSeparateurHorizontaux(0,16119285);
			super.setDessinerLigneVide(false);
			// Registers pull-to-refresh for the zone. The matching handler here is
			// raffraichissementPTR, which starts a full reload.
			super.setPullToRefresh("FI_PULL_TO_REFRESH",5701877);
			// Enables loading extra rows on demand. The matching handler here is
			// chargementElementSupp.
			super.setChargementElementSupplementaire("FI_ChargementDemande",10000);
			super.setCouleurCellule(0xFFFFFFFF,0xFFFFFFFF,2171169,15921906,0xFFFFFFFF);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");

			// ----------------------------------------------------------------------
			// --- Activation des écouteurs
			// ----------------------------------------------------------------------

			activerEcoute();

			// Initialisation des attributs de la zone répétée
			initialiserSousObjets();

			// Runs after activerEcoute and initialiserSousObjets, so the selection listener and
			// the four attributes are in place before the zone is marked initialised.
			super.terminerInitialisation();
		}

		/**
		 * Called on row selection because activerEcoute enables the selection listener. Only
		 * activity rows (type 1) react; friendship and trophy rows do nothing here.
		 */
		@Override
		public void selectionLigne()
		{
		
			super.selectionLigne();
			// Reads the selected row's type attribute, which fWD_afficheFlux set to 1, 2 or 3 when
			// the row was added.
			boolean btest_3 = mWD_ATT_TypeActu.opEgal(1,0);
			if (btest_3) 
			{
				// Opens the trip window with three values: 0, the row's trip ID from ATT_Liaison,
				// and whether the row's user ID equals the current user ID. For example, a row
				// with ATT_IDUser 17 while the current user is 17 passes true.
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Trajet, new WDObjet[] {new WDEntier4(0),mWD_ATT_Liaison,new WDBooleen(mWD_ATT_IDUser.opEgal(GWDCPCOL_WS_Utilisateur.fWD_uSERID(),0))});
			}
		
		}

		/**
		 * Base handling runs first, then the whole feed is reloaded through fWD_rafraichitRAZ. The
		 * empty WDVoid return carries no result.
		 */
		@Override
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			// Goes through the window's own procedure so that pull-to-refresh, the timer and the
			// "maj" child return all share one reload path.
			GWDFFEN_Flux_Actus.this.fWD_rafraichitRAZ();
			return new WDVoid("raffraichissementPTR");
		}

		/**
		 * Asks for the next batch only when the last batch filled at least 6 items. With
		 * gbChargementDemandeActif false, the call returns without requesting anything.
		 */
		@Override
		public WDObjet chargementElementSupp()
		{
			super.chargementElementSupp();
			if (GWDFFEN_Flux_Actus.this.vWD_gbChargementDemandeActif.getBoolean()){
				// Puts the zone into its add-in-progress mode until fWD_afficheFlux switches it
				// off after the batch is added.
				WDAPIZoneRepetee.zoneRepeteeAjoutEnCours(this,true);
				// Requests more items with false as the second argument, whereas fWD_rafraichitRAZ
				// passes true. The same user and news filters from the window parameters are
				// forwarded.
				GWDCPCOL_Flux.fWD_wS_FluxRecupere(new WDChaineA("FEN_Flux_Actus.AfficheFlux"),new WDBooleen(false),GWDFFEN_Flux_Actus.this.vWD_gnIDUtilisateurSpecifique,GWDFFEN_Flux_Actus.this.vWD_gnIDActuSpecifique);
			}
			
			
			return new WDVoid("chargementElementSupp");
		}


		// ----------------------------------------------------------------------
		// --- Activation des écouteurs
		// ----------------------------------------------------------------------

		@Override
		public void activerEcoute()
		{
			
		  // Only the selection listener is enabled, which is what makes selectionLigne fire. Each
		  // attribute's init calls this again.
		  super.activerEcouteurSelection();
		}

	}


	// ----------------------------------------------------------------------
	// --- Définition des champs de la fenêtre
	// ----------------------------------------------------------------------
	public	GWDACTB_ActionBar	mWD_ACTB_ActionBar;
	/**
	 * Both fields stay null until creerChamps runs, and initialiserObjet dereferences them, so
	 * creerChamps must come first.
	 */
	public	GWDZR_Flux	mWD_ZR_Flux;


	// ----------------------------------------------------------------------
	// --- Déclaration pour l'action bar
	// ----------------------------------------------------------------------
	/**
	 * GWDACTB_ActionBar : Action bar
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		/**
		 * Only the left button is enabled; the right button is passed false with empty captions.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// ----------------------------------------------------------------------
			// --- Initialisation des caractéristiques de l'action bar
			// ----------------------------------------------------------------------

			super.setFenetre(GWDFFEN_Flux_Actus.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",WDChaineMultilangue.getString("",""));
			
			// ---- Initialisation des boutons de l'action bar

			 // Bouton 1 
			super.setParamBoutonGauche(true,1, WDChaineMultilangue.getString("",""), WDChaineMultilangue.getString("",""));

			 // Bouton 2 
			super.setParamBoutonDroit(false,0, WDChaineMultilangue.getString("",""), WDChaineMultilangue.getString("",""));


			// Initialisation des styles de la barre
			super.setStyleActionBar(0xFFFFFF,16532588,true);
			// Initialisation de l'image de fond de la barre
			super.setImageFond(WDChaineMultilangue.getString("",""));

			//  --- Initialisation des styles de la barre de navigation si elle est activée
			super.setStyleBarreNavigation(-16777215,8421504);

			// Finishes the action bar after the button and style settings are applied.
			super.terminerInitialisation();
		}		
	}


	// ----------------------------------------------------------------------
	// --- Description de la fenêtre FEN_Flux_Actus
	// ----------------------------------------------------------------------
	@Override
	public void initialiserObjet()
	{
		// Sets the window properties first, then initialises and registers the zone and the action
		// bar, then finishes the window. Zone and action bar must already exist from creerChamps.
		super.setQuid(3032487423165156391L);
		super.setChecksum("-973996306");
		super.setNom("FEN_Flux_Actus");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("",""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("",WDChaineMultilangue.getString("",""));
		super.setCouleur  (0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,408);
		super.setTitre(WDChaineMultilangue.getString("Flux d'actualités","News Feed"));
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(16532588);
		
		// This window's activerEcoute is empty, so this call enables no listeners of its own.
		activerEcoute();

		

		
		// ----------------------------------------------------------------------
		// --- Initialisation des caractéristiques de la zone répétée ZR_Flux
		// ----------------------------------------------------------------------
		mWD_ZR_Flux.initialiserObjet();
		// The zone is registered after its own initialiserObjet has completed, under the same name
		// it gave itself.
		super.ajouter("ZR_Flux", mWD_ZR_Flux);


		
		// ----------------------------------------------------------------------
		// --- Initialisation des caractéristiques de l'action bar  
		// ----------------------------------------------------------------------
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is attached through its own registration call rather than the generic
		// field list.
		super.ajouterActionBar(mWD_ACTB_ActionBar);

		// Called last, after both child objects are registered with the window.
		super.terminerInitialisation();
	}


	/**
	 * Both this and getEnsemble return the project singleton, so project and element set are the
	 * same object.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}


	// ----------------------------------------------------------------------
	// --- Procédure globales de la fenêtre
	// ----------------------------------------------------------------------
	public void fWD_afficheFlux(WDObjet param_tabActus)
	{
		// Passage du paramètre par défaut
		fWD_afficheFlux(param_tabActus, new WDBooleen(false));
	}

	/**
	 * fWD_afficheFlux
	 * @param param_tabActus
	 * @param param_bRAZ
	 */
	public void fWD_afficheFlux(WDObjet param_tabActus, WDObjet param_bRAZ)
	{
		// Each procedure body is bracketed by initExecProcLocale and finExecProcLocale in a
		// finally block, so the local execution context is closed even when the body throws.
		initExecProcLocale("AfficheFlux");
		try {

			// ----------------------------------------------------------------------
			// --- Déclaration des variables locales
			// ----------------------------------------------------------------------
			WDObjet	gbPremier_ = new WDBooleen();
			// Holds the "minID;maxID" key of the current friendship item. It is reused across loop
			// iterations.
			WDObjet	gsCouple_ = new WDChaineA();
			// Row number returned by the last row added. It is used to write the four attributes
			// of that row.
			WDObjet	gnLigne_ = new WDEntier4();
			WDObjet	tab_Actus_Loc;


			// ----------------------------------------------------------------------
			// --- Variables locales passées en paramètre du traitement
			// ----------------------------------------------------------------------
			tab_Actus_Loc = WDParametre.traiterParametreTableau(param_tabActus, 1, false, new int[ ]{    0}, 36, GWDCSTDataActualite.class);

			// ----------------------------------------------------------------------
			// --- Code du traitement
			// ----------------------------------------------------------------------


			boolean opCond_1=WDParametre.traiterParametre(param_bRAZ, 2, false, 1).getBoolean();
			// With bRAZ true, both the rows and the friendship-pair list are cleared before
			// adding. Otherwise the batch is appended and duplicates are filtered against the
			// existing rows.
			if (opCond_1)
			{
				WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Flux); // Suppression de toutes les lignes de la zone répétée
				// Clearing the pair list together with the zone keeps the two consistent. Without
				// it, a full reload would skip every friendship already seen.
				WDAPITableau.tableauSupprimeTout(vWD_gtabCoupleRelations); // Suppression de toutes les cellules d'un tableau
			}
			// Starts the timer with the same id read by chronoValeur in the final trace, so the
			// trace reports how long this procedure took.
			WDAPIVM.chronoDebut(2302); // Démarre un chronomètre  dans le programme
			
			
			// Declared outside the try so the finally block can end the iteration even if the loop
			// throws part-way.
			IWDParcours v_parcours = null;
			try
			{
			// Iterates over each news item of the batch in the order the array holds them.
			for (v_parcours=WDParcoursFactory.pourTout(tab_Actus_Loc, WDParcoursFactory.creerVariableParcours(tab_Actus_Loc ), null, null, null, 0, 2);v_parcours.testParcours();)
			{
				
				// Assumes the item is new until the scan below finds a row with the same news ID.
				gbPremier_.setValeur(true);
				// Recherche de l'actualité parmi les lignes déjà affichées
				WDEntier4 v_IdxMaxZone=new WDEntier4(mWD_ZR_Flux.getProp(EWDPropriete.PROP_OCCURRENCE));
				// The row count is read once per item before scanning. Rows 1 to N are compared
				// and the scan stops at the first match.
				for (WDObjet v_idxZone=new WDEntier4(1);v_idxZone.opInfEgal(v_IdxMaxZone);v_idxZone.opInc()) {
					// Matches on ATT_IDActu only. The same news ID arriving in a later batch is
					// therefore never added twice.
					boolean opCond_2=mWD_ZR_Flux.get(v_idxZone).get("ATT_IDActu").opEgal(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu, 0);
					if (opCond_2)
					{
						gbPremier_.setValeur(false);
						break;
						}
				}
				{
					// Items already shown are skipped entirely, including the date bookkeeping
					// below.
					boolean opCond_3=gbPremier_.getBoolean();
					if (opCond_3)
					{
						// Overwritten by every new item, including friendship items later skipped.
						// After the loop it holds the date of the last new item in iteration
						// order, not necessarily the oldest.
						GWDCPCOL_Flux.vWD_gdhDateActuMin.setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_DateHeureActu);
						// gdhDateActuMax only ever grows: it is replaced when an item is strictly
						// later. Each new maximum is saved as the persistent parameter
						// PREF_FLUX_DATEMAX.
						boolean opCond_4=v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_DateHeureActu.opSup(GWDCPCOL_Flux.vWD_gdhDateActuMax);
						if (opCond_4)
						{
							GWDCPCOL_Flux.vWD_gdhDateActuMax.setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_DateHeureActu);
							// Saved as a string each time the maximum moves, so the stored value
							// follows the latest item date seen so far.
							WDAPIPersist.sauveParametre("PREF_FLUX_DATEMAX", GWDCPCOL_Flux.vWD_gdhDateActuMax.getString());
							}
						// Types 1 and 2 need no pre-check. Only type 3 is filtered for duplicate
						// user pairs before a row is added.
						if (v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal(1, 0)){
							
							}
						else if (v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal(2, 0)){
							
							}
						else if (v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal(3, 0)){
							// Une relation d'amitié n'est affichée qu'une fois par couple d'utilisateurs
							boolean opCond_5=v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis.getProp(EWDPropriete.PROP_OCCURRENCE).opInf(2);
							// A friendship item with fewer than two users cannot form a pair and
							// is skipped without adding a row.
							if (opCond_5)
							{
								continue;
								}
							else
							{
								// The pair key puts the smaller ID first, so both directions give
								// one key. For example, IDs 42 and 17 give "17;42" either way.
								gsCouple_.setValeur(WDAPINum.min(new WDObjet[] {v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis.get(1).checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur,v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis.get(2).checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur}).opPlus(";").opPlus(WDAPINum.max(new WDObjet[] {v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis.get(1).checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur,v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis.get(2).checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur})));
								// A search result above 0 is treated as "pair already shown", and
								// the item is skipped.
								boolean opCond_6=WDAPITableau.tableauCherche(vWD_gtabCoupleRelations, 2, new WDObjet[] {gsCouple_}).opSup(0);
								if (opCond_6)
								{
									continue;
									}
								else
								{
									// Recorded only when a row is about to be added, so the first
									// friendship item for a pair wins.
									WDAPITableau.tableauAjoute(vWD_gtabCoupleRelations, gsCouple_);
									}
							}
							}
						// Picks the row template by type. Types other than 1, 2 and 3 fall through
						// all three tests and add no row.
						boolean opCond_7=v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal(1, 0);
						if (opCond_7)
						{
							// Adds a row built from the activity template, bound to the current
							// item, and keeps the new row number for the attribute writes.
							gnLigne_.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteFI(mWD_ZR_Flux, GWDPWM_Sports.getInstance().mWD_FI_Actu_Activite, v_parcours.getVariableParcours()));
							mWD_ZR_Flux.get(gnLigne_).get("ATT_IDActu").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu);
							// Only activity rows store a link: the item's trip ID, which
							// selectionLigne later opens.
							mWD_ZR_Flux.get(gnLigne_).get("ATT_Liaison").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet);
							mWD_ZR_Flux.get(gnLigne_).get("ATT_TypeActu").setValeur(1);
							mWD_ZR_Flux.get(gnLigne_).get("ATT_IDUser").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur);
							}
						else
						{
							// Friendship rows store ID, type and user but no link, so ATT_Liaison
							// keeps whatever the zone defaults to.
							boolean opCond_8=v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal(3, 0);
							if (opCond_8)
							{
								gnLigne_.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteFI(mWD_ZR_Flux, GWDPWM_Sports.getInstance().mWD_FI_Actu_Amitie, v_parcours.getVariableParcours()));
								mWD_ZR_Flux.get(gnLigne_).get("ATT_IDActu").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu);
								mWD_ZR_Flux.get(gnLigne_).get("ATT_TypeActu").setValeur(3);
								mWD_ZR_Flux.get(gnLigne_).get("ATT_IDUser").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur);
								}
							else
							{
								// Trophy rows likewise store ID, type and user only.
								boolean opCond_9=v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal(2, 0);
								if (opCond_9)
								{
									// Uses the trophy template for type 2 items.
									gnLigne_.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteFI(mWD_ZR_Flux, GWDPWM_Sports.getInstance().mWD_FI_Actu_Trophee, v_parcours.getVariableParcours()));
									mWD_ZR_Flux.get(gnLigne_).get("ATT_IDActu").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu);
									mWD_ZR_Flux.get(gnLigne_).get("ATT_TypeActu").setValeur(2);
									mWD_ZR_Flux.get(gnLigne_).get("ATT_IDUser").setValeur(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_IDUtilisateur);
								}
							}
						}
					}
				}
			}
			}
			finally
			{
				// Ends the iteration both on normal completion and when the loop body throws.
				if (v_parcours != null)
				{
					v_parcours.finParcours();
				}
			}
			// Leaves add-in-progress mode, which chargementElementSupp switched on before
			// requesting this batch.
			WDAPIZoneRepetee.zoneRepeteeAjoutEnCours(mWD_ZR_Flux, false); // Modification du mode d'ajout de la zone répétée
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Flux, false); // Modification de l'état de rafraichissement de la zone répétée
			// A batch of 6 or more items allows another on-demand request. For example, 5 items
			// set the flag false and stop further loading, while 6 set it true.
			vWD_gbChargementDemandeActif.setValeur(tab_Actus_Loc.getProp(EWDPropriete.PROP_OCCURRENCE).opSupEgal(6));
			// Clears the shared refresh flag in GWDCPCOL_Flux once the batch is handled.
			GWDCPCOL_Flux.vWD_gbRafraichissementEnCours.setValeur(false);
			// Set only from the third window parameter. When true, every batch, not just the
			// first, schedules the comments window.
			boolean opCond_10=vWD_gbAfficherCom.getBoolean();
			if (opCond_10)
			{
				WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Flux, true); // Modification de l'état de rafraichissement de la zone répétée
				fWD_afficheCommentairesPUSH();
			}
			// The unread-count procedure on FEN_Main is invoked only when that window's state
			// differs from 8.
			boolean opCond_11=WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8);
			if (opCond_11)
			{
				// Runs FEN_Main.CB_FluxNBNonLues on the main thread with 0, since this procedure
				// may be reached from another thread.
				WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Main.CB_FluxNBNonLues"), new WDObjet[] {new WDEntier4(0)});
			}
			// Logs the elapsed value of the timer started before the loop.
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Fin affiche flux : ").opPlus(WDAPIVM.chronoValeur(2302)));
		}
		finally{
			finExecProcLocale();
		}
	}

	/**
	 * Shared full-reload path for pull-to-refresh, the system timer and a child window returning
	 * "maj".
	 */
	public void fWD_rafraichitRAZ()
	{
		initExecProcLocale("RafraichitRAZ");
		try {

			// ----------------------------------------------------------------------
			// --- Code du traitement
			// ----------------------------------------------------------------------


			WDAPITimer.finTimerSys(); //Interruption du timer système
			// Leaves add-in-progress mode and shows the refresh indicator. fWD_afficheFlux hides
			// the indicator again when the batch arrives.
			WDAPIZoneRepetee.zoneRepeteeAjoutEnCours(mWD_ZR_Flux, false); // Modification du mode d'ajout de la zone répétée
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Flux, true); // Modification de l'état de rafraichissement de la zone répétée
			// Requests the feed with true as the second argument, unlike the on-demand path which
			// passes false, again forwarding the user and news filters.
			GWDCPCOL_Flux.fWD_wS_FluxRecupere(new WDChaineA("FEN_Flux_Actus.AfficheFlux"), new WDBooleen(true),vWD_gnIDUtilisateurSpecifique ,vWD_gnIDActuSpecifique);
		}
		finally{
			finExecProcLocale();
		}
	}
// Procédure AfficheCommentairesPUSH: type automatique
	public void fWD_afficheCommentairesPUSH()
	{
		// Does not run the body here. It only registers the procedure name with the timer
		// executor, using the fixed arguments shown.
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("AfficheCommentairesPUSH", 1, 100L, 100, 0);
	}

	/**
	 * Hides the refresh indicator that fWD_afficheFlux showed just before scheduling this
	 * procedure.
	 */
	public void fWD_afficheCommentairesPUSH_autoWX()
	{
		initExecProcLocale("AfficheCommentairesPUSH");
		try {

			// ----------------------------------------------------------------------
			// --- Code du traitement
			// ----------------------------------------------------------------------


			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Flux, false); // Modification de l'état de rafraichissement de la zone répétée
			// The comments window opens only when the zone has at least one row. It receives the
			// ATT_IDActu of row 1, plus -1.
			boolean opCond_1=mWD_ZR_Flux.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0);
			if (opCond_1)
			{
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Commentaires, new WDObjet[] {mWD_ZR_Flux.get(1).get("ATT_IDActu"), new WDEntier4(-1)});
			}
		}
		finally{
			finExecProcLocale();
		}
	}

		/**
		 * Receives the window's opening parameters. Up to three are read positionally and each
		 * missing one gets a default.
		 */
		@Override
		public void declarerGlobale(WDObjet[] tabParam_loc)
		{
			// Passes the accepted parameter range 0 to 3 to the base handling.
			super.declarerGlobale(tabParam_loc, 0, 3);
			// A null array counts as zero parameters, so all three defaults apply.
			int v_nbParam = (tabParam_loc != null) ? tabParam_loc.length : 0;

			// ----------------------------------------------------------------------
			// --- Déclaration des variables globales et Initialisation
			// ----------------------------------------------------------------------
			

			 	if (0 < v_nbParam)
				{
					// The caller's object is kept as is. It is converted by traiterParametre
					// further down.
					vWD_gnIDUtilisateurSpecifique = tabParam_loc[0];
				}
				else
				{
					// 0 is the default, and the same value is passed on unchanged to the feed
					// requests.
					vWD_gnIDUtilisateurSpecifique =new WDEntier8( 0);	// Valeur par défaut
				}
				super.ajouterVariableGlobale("gnIDUtilisateurSpecifique", vWD_gnIDUtilisateurSpecifique);
				

			 	if (1 < v_nbParam)
				{
					vWD_gnIDActuSpecifique = tabParam_loc[1];
				}
				else
				{
					vWD_gnIDActuSpecifique =new WDEntier8( 0);	// Valeur par défaut
				}
				super.ajouterVariableGlobale("gnIDActuSpecifique", vWD_gnIDActuSpecifique);
				

			 	if (2 < v_nbParam)
				{
					vWD_gbAfficherCom = tabParam_loc[2];
				}
				else
				{
					// Defaults to false, so by default no comments window is scheduled.
					vWD_gbAfficherCom =new WDBooleen( false);	// Valeur par défaut
				}
				super.ajouterVariableGlobale("gbAfficherCom", vWD_gbAfficherCom);
				
			// ----------------------------------------------------------------------
			// --- Traitement des paramètres
			// ----------------------------------------------------------------------
			// Paramètres opérationnels

			vWD_gnIDUtilisateurSpecifique = WDParametre.traiterParametre(vWD_gnIDUtilisateurSpecifique, 1, true, 9);
			
			// Each parameter is converted by its position (1 to 3); the boolean flag uses a
			// different type code from the two IDs.
			vWD_gnIDActuSpecifique = WDParametre.traiterParametre(vWD_gnIDActuSpecifique, 2, true, 9);
			
			vWD_gbAfficherCom = WDParametre.traiterParametre(vWD_gbAfficherCom, 3, true, 1);
			

			// ----------------------------------------------------------------------
			// --- Initialisation des variables globales
			// ----------------------------------------------------------------------
			GWDCPCOL_UI.fWD_uIInitFenetre();
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fen_flux : ").opPlus(vWD_gnIDUtilisateurSpecifique).opPlus(" - ").opPlus(vWD_gnIDActuSpecifique).opPlus(" - ").opPlus(vWD_gbAfficherCom));
			
			
			// Starts with add-in-progress off before any batch is loaded.
			WDAPIZoneRepetee.zoneRepeteeAjoutEnCours(mWD_ZR_Flux, false); // Modification du mode d'ajout de la zone répétée
			// Created fresh here and set false, so on-demand loading is refused until the first
			// batch has been shown.
			vWD_gbChargementDemandeActif	= new WDBooleen();
			vWD_gbChargementDemandeActif.setValeur(false);
			super.ajouterVariableGlobale("gbChargementDemandeActif", vWD_gbChargementDemandeActif);
			// A new empty pair list for each opening of the window.
			vWD_gtabCoupleRelations	= new WDTableauSimple(1, new int[]{0}, 0, 19);
			super.ajouterVariableGlobale("gtabCoupleRelations", vWD_gtabCoupleRelations);

		 	GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin fen_flux"));
		
		
		}


		/**
		 * Runs after declarerGlobale. It arms the system timer that triggers the first reload
		 * through RafraichitRAZ, named as a string.
		 */
		@Override
		public void init()
		{
			super.init();
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("init fen_flux"));
			
			
			WDAPIZoneRepetee.zoneRepeteeAjoutEnCours(mWD_ZR_Flux, false); // Modification du mode d'ajout de la zone répétée
			// The timer target is this window's fWD_rafraichitRAZ, whose first step ends the
			// system timer.
			WDAPITimer.timerSys(new WDChaineA("FEN_Flux_Actus.RafraichitRAZ"), new WDEntier4(5));
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin init fen_flux"));
		
			
		}


	/**
	 * Reacts when a child window closes. Only the return value "maj" triggers a full reload; any
	 * other value leaves the feed as is.
	 */
	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		// Compares the closed child's returned value with the string "maj".
		boolean opCond_1=WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE).opEgal("maj", 0);
		if (opCond_1)
		{
			fWD_rafraichitRAZ();
		}

	}
	
	/**
	 * Builds the zone and action bar objects that initialiserObjet later configures, so it must
	 * run before initialiserObjet.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZR_Flux	= new GWDZR_Flux();
		mWD_ACTB_ActionBar	= new GWDACTB_ActionBar();
	}

	/**
	 * The remaining overrides return fixed display settings for this window; none read any state.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public int getModeActionBar()
	{
		// Toutes les plateformes
		return 1;
	}

	@Override
	public int getModeBarreSysteme()
	{
		// Toutes les plateformes
		return 1;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}


	// ----------------------------------------------------------------------
	// --- Activation des écouteurs
	// ----------------------------------------------------------------------
	
	@Override
	public void activerEcoute()
	
	{
		
	}

}
