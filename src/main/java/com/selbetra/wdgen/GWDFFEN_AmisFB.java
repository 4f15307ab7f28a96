/*
 * Shows a list of users in a looper inside a field model, where each row has a button whose
 * caption and colours follow a relationship state, plus a context menu to accept or refuse a
 * request. On startup, declarerGlobale binds the incoming user array to gtabUtilisateurs, and init
 * then calls fWD_rafraichitAmis, which passes that array to fWD_afficheUtilisateurs. That
 * procedure merges each entry into the looper by user ID, styles its button through
 * fWD_rafraichitBTNAmi and asks for missing avatars. Button and menu handlers send requests
 * through GWDCPCOL_WS_Utilisateur with a procedure path built from the window name and the stored
 * model name. fWD_cB_UtilisateurAmiAjoute and fWD_cB_RecupereAvatar later find the row by ID and
 * update it.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIMenu;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Window holding the action bar, the field model and the context menu. creerChamps must run before
 * initialiserObjet, because initialiserObjet dereferences all three fields, and the model's button
 * links to the menu instance before the menu itself is initialised.
 */
public class GWDFFEN_AmisFB extends WDFenetre
{
	// ID du champ ActionBar
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	// ID du champ Conteneur Modèle
	public GWDCMOD_Utilisateurs mWD_CMOD_Utilisateurs;
	// ID du champ Menu
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
	// ID de la variable globale gtabUtilisateurs
	public WDObjet vWD_gtabUtilisateurs = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
	
	/**
	 * Redisplays every user in gtabUtilisateurs under break number 3, with the bilingual label
	 * "Ajoutez les"/"Add the". The model's own Nom is passed so that fWD_afficheUtilisateurs can
	 * store it for callback paths. Rows are matched by ID, so calling this again updates existing
	 * rows instead of duplicating them.
	 */
	public void fWD_rafraichitAmis()
	{
		// The local-procedure context opened here is closed in the finally block, so it is
		// released even when the display throws.
		initExecProcLocale("RafraichitAmis");
		try {
			mWD_CMOD_Utilisateurs.fWD_afficheUtilisateurs(
				// Paramètre #1 : tableau des utilisateurs
				vWD_gtabUtilisateurs, 
				// Paramètre #2 : fr.pcsoft.wdjava.core.types.Entier
				new WDEntier4(3), 
				// Paramètre #3 : fr.pcsoft.wdjava.core.types.Chaine
				new WDChaineA(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajoutez les", "Add the")), 
				// Paramètre #4 : mWD_CMOD_Utilisateurs.Nom
				mWD_CMOD_Utilisateurs.getProp(EWDPropriete.PROP_NOM));
		}
		finally {
			finExecProcLocale();
		}
	}
	

	/**
	 * Binds the first incoming parameter to gtabUtilisateurs and registers it as a global named
	 * gtabUtilisateurs. It then converts the value into an array whose elements are WDXSDEntiteJNI
	 * entities, and finally runs the shared UI window setup.
	 */
	@Override
	public void declarerGlobale(WDObjet []recuperationParam)
	{
		super.declarerGlobale(recuperationParam, 1, 1);

		// A null parameter array counts as zero parameters, so the single length test below covers
		// both the null case and the empty case.
		int longueur = (recuperationParam != null)?recuperationParam.length:0;
		if (longueur > 0) {
			vWD_gtabUtilisateurs = recuperationParam[0];
		} else {
			// With no parameter, the field becomes null rather than keeping the unallocated
			// marker, and traiterParametreTableau below then receives null.
			vWD_gtabUtilisateurs = null;
		}
		// The global is registered with the raw incoming object before traiterParametreTableau
		// possibly replaces the field with the converted array.
		super.ajouterVariableGlobale("gtabUtilisateurs",vWD_gtabUtilisateurs);
		// Traitement Tableau
		vWD_gtabUtilisateurs = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreTableau(
						vWD_gtabUtilisateurs,1, false, new int[] {0}, 111,
						fr.pcsoft.wdjava.ws.WDXSDEntiteJNI.class);

		// Runs after the global is set up, passing true as the only argument to GWDCPCOL_UI's
		// window initialisation.
		GWDCPCOL_UI.fWD_uIInitFenetre(
			// Paramètre #1 : fr.pcsoft.wdjava.core.types.Booleen
			// true
			new fr.pcsoft.wdjava.core.types.WDBooleen(true)
		); 

	}

	/**
	 * Window startup hook.
	 */
	@Override
	public void init()
	{
		// Base initialisation runs first so that the looper and its attributes exist before
		// fWD_rafraichitAmis writes rows into them.
		super.init();
	
		fWD_rafraichitAmis();

	}

	/*--------------------------------------------------------------------------*/
	/**
	 * Construction des champs de la fenêtre (modèle de champs, barre d'action et menu).
	 */
	/*--------------------------------------------------------------------------*/
	protected void creerChamps()
	{
		// Instancier le champ Conteneur Modèle CMOD_Utilisateurs
		mWD_CMOD_Utilisateurs = new GWDCMOD_Utilisateurs();
		// Instancier le champ Action Bar ACTB_ActionBar
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		// Instancier le champ Menu MENU_SansNom1
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
	}

	/**
	 * Sets the window's own properties, then configures and attaches each child in order: the
	 * field model as CMOD_Utilisateurs, the action bar, and then the context menu.
	 * terminerInitialisation closes the sequence and stays last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2821305729968522223l);
		super.setChecksum("888582677");
		super.setNom("FEN_AmisFB");
		super.setType(1);
		super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The 320 x 408 size matches the field model and the looper, which are both placed at 0,0,
		// so the list fills the window.
		super.setTailleInitiale(320, 408);
		super.setTitre(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Vos amis", "Friends"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(16777215);
		// The window's activerEcoute is empty, so no window-level events are wired here.
		activerEcoute();
		
		// Each child is configured by its own initialiserObjet before being registered with the
		// window. The model's initialisation cascades down to the looper, its attributes, its
		// breaks and its row controls.
		mWD_CMOD_Utilisateurs.initialiserObjet();
		super.ajouter("CMOD_Utilisateurs", mWD_CMOD_Utilisateurs); 

		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);

		mWD_MENU_SansNom1.initialiserObjet();
		// The menu is initialised only here, after the model, even though BTN_Accepter_refuser
		// already stored a reference to this same instance during the model's initialisation.
		ajouterMenuContextuel(mWD_MENU_SansNom1);

		super.terminerInitialisation();
	}

	/**
	 * Fixed display options read by the runtime. This and the overrides below return constants and
	 * contain no logic.
	 */
	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	/**
	 * The project and the element set both resolve to the same GWDPWM_Sports singleton.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}

	@Override
	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}

	/**
	 * Activation de l'écoute des évènements de la fenêtre (aucun).
	 */
	@Override
	public void activerEcoute()
	{

	}

	/**
	 * Activité Android associée à la fenêtre.
	 */
	static public class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the window instance held by the project singleton, so the Android activity and
		 * GWDPWM_Sports share one FEN_AmisFB object.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPWM_Sports.getInstance().mWD_FEN_AmisFB;
		}
	}

	/**
	 * Action bar of the window, configured once during the window's initialiserObjet.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{

		@Override
		public void initialiserObjet()
		{
			// super.initialiserObjet comes first and terminerInitialisation comes last, the same
			// bracket every control in this window follows.
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			// The left action-bar button is enabled, with empty caption and tooltip strings. The
			// call on the next line disables the right button.
			super.setParamBoutonGauche(true, 1, fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""), fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			super.setParamBoutonDroit(false, 0, fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""), fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			super.setStyleActionBar(2171169, 16777215, true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * Context menu with the accept option and the refuse option. It is attached to
	 * BTN_Accepter_refuser, and both options act on the looper's current row.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel
	{
		/**
		 * Both options are constructed together with the menu instance. initialiserSousObjets
		 * later configures them and adds them in this order.
		 */
		public GWDMOPT_Devenir_amis mWD_OPT_Devenir_amis = new GWDMOPT_Devenir_amis(true);
		public GWDMOPT_Refuser mWD_OPT_Refuser = new GWDMOPT_Refuser(true);

		@Override
		public void initialiserSousObjets()
		{
			mWD_OPT_Devenir_amis.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Devenir_amis);

			mWD_OPT_Refuser.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Refuser);

		}
		/**
		 * Configures the menu and then calls initialiserSousObjets itself. Unlike the other
		 * controls, it does not call terminerInitialisation.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
			super.setQuid(2863554743844116137l);
			super.setNom("MENU_SansNom1");
			super.setType(40001);
			super.setTitreMenu(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Menu", "Menu"));
			super.setStyleOptionRepos(-16777215, -16777215, GWDFFEN_AmisFB.this.creerPolice_GEN("Segoe UI", -12.0, 0));
			super.setStyleOptionSurvol(-16777215, -16777215, GWDFFEN_AmisFB.this.creerPolice_GEN("Segoe UI", -12.0, 0));
			// Calls the window's activerEcoute, which is empty, not a menu-level listener.
			GWDFFEN_AmisFB.this.activerEcoute();
			initialiserSousObjets();
		}

		@Override
		public boolean isModeActionBar()
		{
			return false;
		}

		/**
		 * Menu option that accepts a pending request for the current row.
		 */
		class GWDMOPT_Devenir_amis extends WDOptionMenu
		{

			public GWDMOPT_Devenir_amis(boolean recuperationParam)
			{
				super(recuperationParam);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom1.this);
				super.setQuid(2863554743844181673l);
				super.setNom("OPT_Devenir_amis");
				super.setType(40001);
				super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Devenir amis", "Become friends"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				// Resolves to this option's own activerEcoute rather than the window's empty one,
				// so activerEcouteurSelectionMenu is the call that runs.
				activerEcoute();
			}

			/**
			 * Sets the title of the next window and shows the hourglass. It then calls
			 * fWD_wS_UtilisateurAmiDemandeAccepte with a callback path, the ID returned by
			 * fWD_uSERID, the current row's ATT_IDUtilisateur, and true. The hourglass is switched
			 * off only in fWD_cB_UtilisateurAmiAjoute, whose name is the last part of that path.
			 */
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajout \u00e0 vos amis...", "Add to your friends..."));
				fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new fr.pcsoft.wdjava.core.types.WDBooleen(true).getInt());
				GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(
					// Paramètre #1 : fr.pcsoft.wdjava.core.types.Chaine
					fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM).opPlus(".").opPlus(GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), 
					// Paramètre #2 : GWDCPCOL_WS_Utilisateur.fWD_uSERID()
					GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 
					// Paramètre #3 : ATT_IDUtilisateur de la ligne en cours
					GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.get(GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), 
					// Paramètre #4 : fr.pcsoft.wdjava.core.types.Booleen
					// true
					new fr.pcsoft.wdjava.core.types.WDBooleen(true)
				); 
 

			}


			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
		/**
		 * Menu option that refuses the current row's request and then removes that row from the
		 * list.
		 */
		class GWDMOPT_Refuser extends WDOptionMenu
		{

			public GWDMOPT_Refuser(boolean recuperationParam)
			{
				super(recuperationParam);
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom1.this);
				super.setQuid(2863554743844247209l);
				super.setNom("OPT_Refuser");
				super.setType(40001);
				super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Refuser", "Refuse"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(3);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			/**
			 * Sends the same request as the accept option but with false as the fourth argument.
			 * It then deletes the row at once, without waiting for any callback.
			 */
			@Override
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Refus\u00e9...", "Refused..."));
				fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new fr.pcsoft.wdjava.core.types.WDBooleen(true).getInt());
				GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(
					// Paramètre #1 : fr.pcsoft.wdjava.core.types.Chaine
					fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM).opPlus(".").opPlus(GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), 
					// Paramètre #2 : GWDCPCOL_WS_Utilisateur.fWD_uSERID()
					GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 
					// Paramètre #3 : ATT_IDUtilisateur de la ligne en cours
					GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.get(GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), 
					// Paramètre #4 : fr.pcsoft.wdjava.core.types.Booleen
					// false
					new fr.pcsoft.wdjava.core.types.WDBooleen(false)
				); 

				// Deletes the looper row whose index is the looper's integer value, which is the
				// current row. If fWD_cB_UtilisateurAmiAjoute later runs for this ID, its scan
				// finds no row and it only turns the hourglass off.
				fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprime(
					// Paramètre #1 : mWD_ZR_Utilisateurs
					GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, 
					// Paramètre #2 : fr.pcsoft.wdjava.core.types.Entier
					// mWD_ZR_Utilisateurs.Ligne
					GWDFFEN_AmisFB.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.getInt()
				); 
 

			}


			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}
	/**
	 * Field model owning the looper, the template avatar image, the hidden accept/refuse button
	 * and gsNomModele. Each of its procedures locates a row by scanning ATT_IDUtilisateur from 1
	 * up to the looper's occurrence count.
	 */
	class GWDCMOD_Utilisateurs extends WDModeleChamp
	{
		public GWDZR_Utilisateurs mWD_ZR_Utilisateurs = new GWDZR_Utilisateurs();
		public GWDIMG_Avatar_Modele mWD_IMG_Avatar_Modele = new GWDIMG_Avatar_Modele();
		public GWDBTN_Accepter_refuser mWD_BTN_Accepter_refuser = new GWDBTN_Accepter_refuser();

		/**
		 * Holds the model name once fWD_afficheUtilisateurs has run. Every callback path built in
		 * this window appends it after the window name.
		 */
		public WDObjet vWD_gsNomModele = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;

		/**
		 * Merges an array of user entries into the looper. For each entry it finds the row with
		 * the same ID, or adds one, and copies the ID, name, state and break data. It then styles
		 * the button through fWD_rafraichitBTNAmi and requests an avatar when no cached path was
		 * obtained. No row is removed, so rows for IDs missing from the array stay.
		 */
		public void fWD_afficheUtilisateurs(WDObjet parametre1, WDObjet parametre2, WDObjet parametre3, WDObjet parametre4)
		{
			initExecProcLocale("AfficheUtilisateurs");
			try {
				// These locals are reused across loop passes; ligne and avatar are reset at the
				// top of each pass.
				WDObjet vWD_ligne = new fr.pcsoft.wdjava.core.types.WDEntier4();
				WDObjet vWD_avatar = new fr.pcsoft.wdjava.core.types.WDChaineA();
				WDObjet vWD_avatarServeur = new fr.pcsoft.wdjava.core.types.WDChaineA();
				WDObjet vWD_EtatRelation = new fr.pcsoft.wdjava.core.types.WDEntier4();

// Traitement des paramètres

				WDObjet vWD_Utilisateurs = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametreTableau(
						parametre1,1, true, new int[] {0}, 111,
						fr.pcsoft.wdjava.ws.WDXSDEntiteJNI.class);;

				// The break number and the break label go unchanged into every row touched by this
				// call, so all of its users share one break value.
				WDObjet vWD_NUMRupture = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre2,2,false,8);

				WDObjet vWD_LibelleRupture = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre3,3,false,19);

				// The model name to store in gsNomModele, which the callback paths need.
				WDObjet vWD_nomModele = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre4,4,true,19);

// Corps du traitement
				vWD_gsNomModele.setValeur(vWD_nomModele);

				// Declared outside the try so that the finally block ends the traversal only when
				// pourTout actually returned one.
				IWDParcours vWD_parcours = null; 
				try {
					vWD_parcours = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(
						vWD_Utilisateurs, fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vWD_Utilisateurs),
						null, null, null,
						0, 2);
					while( vWD_parcours.testParcours() ) {
						// Reset so that an entry not found in the looper leaves ligne at 0, which
						// sends it to the add branch below.
						vWD_ligne.setValeur(0);
						vWD_avatar.setValeur("");
						// The occurrence count is read again for each entry, so rows added earlier
						// in this same loop are also searched. With an empty looper the count is 0
						// and the search loop is skipped.
						WDEntier4 vWD_ZRocc = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
						WDEntier4 vWD_ZRi = new WDEntier4(1);

						// Recherche de la ligne déjà affichée pour cet utilisateur
						while(vWD_ZRi.opInfEgal(vWD_ZRocc))
						{
							// Row indices start at 1. The first row whose ID equals the entry's ID
							// wins, so if two rows share an ID, only the lower one is ever
							// updated.
							if (mWD_ZR_Utilisateurs.get(vWD_ZRi).get("ATT_IDUtilisateur").opEgal(vWD_parcours.getVariableParcours().get("IDUtilisateur"),0)) {
								vWD_ligne.setValeur(vWD_ZRi);
								break;
							}
							vWD_ZRi.opInc();
						}
						// The server value is kept for the retrieval request further down, even
						// when the cache lookup is skipped.
						vWD_avatarServeur.setValeur(vWD_parcours.getVariableParcours().get("Avatar"));
						// Only a non-empty server avatar is looked up through fWD_avatarCache. An
						// empty one leaves avatar as "", which triggers the retrieval call below
						// with an empty server value.
						if (vWD_avatarServeur.opDiff("")) {
							vWD_avatar.setValeur(
								GWDCPCOL_Avatar.fWD_avatarCache(
									// Paramètre #1 : avatar côté serveur
									vWD_avatarServeur
									
								)); 
	 
						}
						// Bloc de choix 
						if (vWD_ligne.opEgal(0, 0)) {
							// A new row uses the cached avatar path when there is one. Otherwise
							// the IMG_Avatar_Modele control is passed as the avatar value, and the
							// two branches differ only in that second value.
							if (vWD_avatar.opDiff("")) {
								// The ten values line up with the ten attributes, in the order
								// initialiserSousObjets adds them. The button stays hidden on the
								// row whose ID equals fWD_uSERID and whenever
								// fWD_utilisateurConnecte is false. The empty label and the 0
								// colours are overwritten by fWD_rafraichitBTNAmi below. The new
								// row's index goes into ligne.
								vWD_ligne.setValeur(
									WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Utilisateurs,
										new WDObjet[]{
										vWD_parcours.getVariableParcours().get("IDUtilisateur"),
										vWD_avatar,
										vWD_parcours.getVariableParcours().get("NomAffichage"),
										vWD_parcours.getVariableParcours().get("EtatRelation"),
										new WDBooleen((vWD_parcours.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID())) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()),
										new WDChaineA(""),
										new WDEntier4(0),
										new WDEntier4(0),
										vWD_NUMRupture,
										vWD_LibelleRupture
										}));
							} else {
								vWD_ligne.setValeur(
									WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Utilisateurs,
										new WDObjet[]{
										vWD_parcours.getVariableParcours().get("IDUtilisateur"),
										mWD_IMG_Avatar_Modele,
										vWD_parcours.getVariableParcours().get("NomAffichage"),
										vWD_parcours.getVariableParcours().get("EtatRelation"),
										new WDBooleen((vWD_parcours.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID())) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()),
										new WDChaineA(""),
										new WDEntier4(0),
										new WDEntier4(0),
										vWD_NUMRupture,
										vWD_LibelleRupture
										}));
							}
						} else {
							// For an existing row, the fields are overwritten in place. ATT_Avatar
							// is not written here, so the row keeps its current avatar even when a
							// cached path was just found; only fWD_cB_RecupereAvatar changes it.
							mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_IDUtilisateur").setValeur(vWD_parcours.getVariableParcours().get("IDUtilisateur"));
							mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_NomUtilisateur").setValeur(vWD_parcours.getVariableParcours().get("NomAffichage"));
							mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_EtatRelation").setValeur(vWD_parcours.getVariableParcours().get("EtatRelation"));
							mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_NUMRupture").setValeur(vWD_NUMRupture);
							mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_Libell\u00e9Rupture").setValeur(vWD_LibelleRupture);
							// Button visibility uses the same rule as for a new row: hidden on
							// one's own ID and whenever no user is connected.
							mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Visible").setValeur((vWD_parcours.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID())) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean());
						}
						// The state is copied into the integer local first, and
						// fWD_rafraichitBTNAmi receives that integer.
						vWD_EtatRelation.setValeur(vWD_parcours.getVariableParcours().get("EtatRelation"));
						// Runs for new and for existing rows, so the caption and colours always
						// follow the state just written.
						fWD_rafraichitBTNAmi(
							// Paramètre #1 : fr.pcsoft.wdjava.core.types.Entier
							// vWD_ligne
							vWD_ligne, 
							// Paramètre #2 : fr.pcsoft.wdjava.core.types.Entier
							// vWD_EtatRelation
							vWD_EtatRelation
						); 

						// Only entries without a cached avatar ask for one. The path ends in
						// CB_RécupèreAvatar, the name fWD_cB_RecupereAvatar runs under, and the ID
						// is sent as its plain value.
						if (vWD_avatar.opEgal("", 0)) {
							GWDCPCOL_Avatar.fWD_recupereAvatar(
								// Paramètre #1 : fr.pcsoft.wdjava.core.types.Chaine
								fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM).opPlus(".").opPlus(vWD_gsNomModele).opPlus(".CB_R\u00e9cup\u00e8reAvatar"), 
								// Paramètre #2 : avatar côté serveur
								vWD_avatarServeur, 
								// Paramètre #3 : valeur de vWD_parcours->IDUtilisateur
								vWD_parcours.getVariableParcours().get("IDUtilisateur").getProp(EWDPropriete.PROP_VALEUR)
							); 
	 
						}
					}
				} finally {
					// Ends the traversal even when the loop body throws.
					if (vWD_parcours != null) {
						vWD_parcours.finParcours();
					}
				}
				// Sorts by ATT_NUMRupture and then by ATT_NomUtilisateur, the two keys separated
				// by a tab.
				WDAPIZoneRepetee.zoneRepeteeTrie("+ATT_NUMRupture\t+ATT_NomUtilisateur");
 
			}
			finally {
				finExecProcLocale();
			}
		}
		/**
		 * Applies a new relationship state to the row whose ATT_IDUtilisateur equals the given ID
		 * and restyles its button. It turns the hourglass off whether or not any row matched.
		 */
		public void fWD_cB_UtilisateurAmiAjoute(WDObjet parametre1, WDObjet parametre2)
		{
			initExecProcLocale("CB_UtilisateurAmiAjoute");
			try {

// Traitement des paramètres

				WDObjet vWD_utilisateurID = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre1,1,false,9);

				WDObjet vWD_EtatRelation = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre2,2,false,8);

// Corps du traitement
				WDEntier4 vWD_ZRocc = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
				WDObjet vWD_ZRi = new WDEntier4(1);

				while(vWD_ZRi.opInfEgal(vWD_ZRocc))
				{
					if (mWD_ZR_Utilisateurs.get(vWD_ZRi).get("ATT_IDUtilisateur").opEgal(vWD_utilisateurID,0)) {
						mWD_ZR_Utilisateurs.get(vWD_ZRi).get("ATT_EtatRelation").setValeur(vWD_EtatRelation);
						fWD_rafraichitBTNAmi(
							// Paramètre #1 : ligne trouvée
							// vWD_ZRi
							vWD_ZRi, 
							// Paramètre #2 : état de la relation
							// vWD_EtatRelation
							vWD_EtatRelation
						); 

						// Stops at the first match, so any later row with the same ID is left
						// unchanged.
						break;
					}
					vWD_ZRi.opInc();
				}
				// Closes the hourglass that the button or menu handler opened before sending its
				// request.
				fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new fr.pcsoft.wdjava.core.types.WDBooleen(false).getInt());
				return;
			}
			finally {
				finExecProcLocale();
			}
		}
		/**
		 * Stores a retrieved avatar path into the matching row's ATT_Avatar, which is bound to
		 * IMG_Avatar's value. An empty path, or an ID that is not in the list, changes nothing.
		 */
		public void fWD_cB_RecupereAvatar(WDObjet parametre1, WDObjet parametre2)
		{
			initExecProcLocale("CB_R\u00e9cup\u00e8reAvatar");
			try {

// Traitement des paramètres

				WDObjet vWD_cheminAvatar = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre1,1,false,19);

				WDObjet vWD_utilisateurID = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre2,2,false,9);

// Corps du traitement
				if (vWD_cheminAvatar.opEgal("", 1)) {
					return;
				}
				WDEntier4 vWD_ZRocc = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
				WDObjet vWD_ZRi = new WDEntier4(1);

				while(vWD_ZRi.opInfEgal(vWD_ZRocc))
				{
					if (mWD_ZR_Utilisateurs.get(vWD_ZRi).get("ATT_IDUtilisateur").opEgal(vWD_utilisateurID,0)) {
						mWD_ZR_Utilisateurs.get(vWD_ZRi).get("ATT_Avatar").setValeur(vWD_cheminAvatar);
						// Returns at the first match; the finally block still closes the
						// local-procedure context.
						return;
					}
					vWD_ZRi.opInc();
				}

				return;
			}
			finally {
				finExecProcLocale();
			}
		}
		/**
		 * Sets BTN_Ami's caption, background and text colour on one row from the state. States 0
		 * and 3 give "Add" on COUL_ROSE, state 4 gives "Reply to his request" on COUL_JAUNE, state
		 * 1 gives "Request sent" with background -1 and COUL_ROSE text, and state 2 gives "Friend"
		 * on COUL_VERT. Any other value leaves the three attributes untouched; on a new row that
		 * means an empty caption and 0 colours.
		 */
		public void fWD_rafraichitBTNAmi(WDObjet parametre1, WDObjet parametre2)
		{
			initExecProcLocale("RafraichitBTNAmi");
			try {

// Traitement des paramètres

				WDObjet vWD_ligne = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre1,1,false,8);

				WDObjet vWD_etatRelation = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(
						parametre2,2,true,8);

// Corps du traitement
				if (vWD_etatRelation.opEgal(0,0)) {
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Libell\u00e9").setValeur(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajouter", "Add"));
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				} else
				// Sinon si
				if (vWD_etatRelation.opEgal(4,0)) {
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Libell\u00e9").setValeur(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("R\u00e9pondre \u00e0 sa demande", "Reply to his request"));
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_JAUNE);
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				} else
				// Sinon si
				if (vWD_etatRelation.opEgal(1,0)) {
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Libell\u00e9").setValeur(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Demande envoy\u00e9e", "Request sent"));
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Fond").setValeur(-1);
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Texte").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
				} else
				// Sinon si
				if (vWD_etatRelation.opEgal(3,0)) {
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Libell\u00e9").setValeur(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajouter", "Add"));
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				} else
				// Sinon si
				if (vWD_etatRelation.opEgal(2,0)) {
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Libell\u00e9").setValeur(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ami", "Friend"));
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_VERT);
					mWD_ZR_Utilisateurs.get(vWD_ligne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				}
			}
			finally {
				finExecProcLocale();
			}
		}

		/**
		 * Base sub-object setup runs first, then the looper, the template image and the hidden
		 * button are each configured and registered under their names.
		 */
		@Override
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			mWD_ZR_Utilisateurs.initialiserObjet();
			super.ajouter("ZR_Utilisateurs", mWD_ZR_Utilisateurs);

			mWD_IMG_Avatar_Modele.initialiserObjet();
			super.ajouter("IMG_Avatar_Mod\u00e8le", mWD_IMG_Avatar_Modele);

			mWD_BTN_Accepter_refuser.initialiserObjet();
			super.ajouter("BTN_Accepter_refuser", mWD_BTN_Accepter_refuser);

		}
		/**
		 * Configures the model's own properties, then builds its children through
		 * initialiserSousObjets before terminerInitialisation.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
			super.setQuid(2821305729968849903l);
			super.setChecksum("884529956");
			super.setNom("CMOD_Utilisateurs");
			super.setType(43);
			super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
			super.setNumTab(1);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 408);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Allocates gsNomModele as a new string and registers it as the model's global named
		 * gsNomModele.
		 */
		public void declarerGlobale()
		{
			vWD_gsNomModele = new WDChaineA();
			super.ajouterVariableGlobale("gsNomModele",vWD_gsNomModele);
		}

		/**
		 * Activation de l'écoute des évènements du modèle de champs (aucun).
		 */
		public void activerEcoute()
		{

		}

		/**
		 * Hidden button that carries the window's context menu. BTN_Ami delegates to it when the
		 * row's state is 4.
		 */
		class GWDBTN_Accepter_refuser extends WDBouton
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
				super.setQuid(2863554743843853947l);
				super.setChecksum("1299186041");
				super.setNom("BTN_Accepter_refuser");
				super.setType(4);
				super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Accepter/refuser", "Accept/Refuse"));
				// Links the window's context menu, the same instance creerChamps created, whose
				// options accept or refuse the current row's request.
				super.setMenuContextuel(GWDFFEN_AmisFB.this.mWD_MENU_SansNom1);
				super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				// At x -146 with width 125, the button ends at x -21, left of the model's area.
				// Together with setVisibleInitial(false) further down, it is not shown.
				super.setPositionInitiale(-146, 55);
				super.setTailleInitiale(125, 40);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(3);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage(WDChaineMultilangue.getString("", ""), 0, 2, 1, null, null, null);

				super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7.0, 0), 0, 2236962);
				super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7.0, 0), 0, 2236962);
				super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7.0, 0), 0, 2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
				super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
				super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			/**
			 * Default click handling runs first, then ouvreMenuContextuel is called with no
			 * argument.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIMenu.ouvreMenuContextuel();
			}
		}
		/**
		 * Template image placed at x -64 with width 48, so it ends at x -16, outside the model's
		 * area. fWD_afficheUtilisateurs passes this control as the avatar value for new rows that
		 * have no cached avatar.
		 */
		class GWDIMG_Avatar_Modele extends WDChampImage
		{

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
				super.setQuid(2821305729970029551l);
				super.setChecksum("885693644");
				super.setNom("IMG_Avatar_Mod\u00e8le");
				super.setType(8);
				super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-64, 0);
				super.setTailleInitiale(48, 48);
				super.setValeurInitiale(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(2097160, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(false);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 14803425, 6381921, 16777215, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}
		/**
		 * Looper whose rows are described by ten attributes bound to BTN_Ami, IMG_Avatar,
		 * LIB_NomUtilisateur and the break label, with a top break and a bottom break keyed on
		 * ATT_NUMRupture.
		 */
		class GWDZR_Utilisateurs extends WDZoneRepetee
		{
			public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();
			public GWDATT_Avatar mWD_ATT_Avatar = new GWDATT_Avatar();
			public GWDATT_NomUtilisateur mWD_ATT_NomUtilisateur = new GWDATT_NomUtilisateur();
			public GWDATT_EtatRelation mWD_ATT_EtatRelation = new GWDATT_EtatRelation();
			public GWDATT_BTN_Visible mWD_ATT_BTN_Visible = new GWDATT_BTN_Visible();
			public GWDATT_BTN_Libelle mWD_ATT_BTN_Libelle = new GWDATT_BTN_Libelle();
			public GWDATT_BTN_Coul_Fond mWD_ATT_BTN_Coul_Fond = new GWDATT_BTN_Coul_Fond();
			public GWDATT_BTN_Coul_Texte mWD_ATT_BTN_Coul_Texte = new GWDATT_BTN_Coul_Texte();
			public GWDATT_NUMRupture mWD_ATT_NUMRupture = new GWDATT_NUMRupture();
			public GWDATT_LibelleRupture mWD_ATT_LibelleRupture = new GWDATT_LibelleRupture();
			/**
			 * The two breaks are built like the other controls but are not added through
			 * ajouterChamp; they are attached through declarerLiaisonRupture.
			 */
			public GWDRUPT_HautRupture1 mWD_RUPT_HautRupture1 = new GWDRUPT_HautRupture1();
			public GWDRUPT_BasRupture1 mWD_RUPT_BasRupture1 = new GWDRUPT_BasRupture1();
			public GWDBTN_Ami mWD_BTN_Ami = new GWDBTN_Ami();
			public GWDIMG_Avatar mWD_IMG_Avatar = new GWDIMG_Avatar();
			public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();

			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
				mWD_ATT_IDUtilisateur.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_IDUtilisateur);

				mWD_ATT_Avatar.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_Avatar);

				mWD_ATT_NomUtilisateur.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_NomUtilisateur);

				mWD_ATT_EtatRelation.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_EtatRelation);

				mWD_ATT_BTN_Visible.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_BTN_Visible);

				mWD_ATT_BTN_Libelle.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_BTN_Libelle);

				mWD_ATT_BTN_Coul_Fond.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_BTN_Coul_Fond);

				mWD_ATT_BTN_Coul_Texte.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_BTN_Coul_Texte);

				mWD_ATT_NUMRupture.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_NUMRupture);

				mWD_ATT_LibelleRupture.initialiserObjet();
				super.ajouterAttributZR(mWD_ATT_LibelleRupture);

				// The breaks are only initialised here. Their link to the looper is declared at
				// the end of this method.
				mWD_RUPT_HautRupture1.initialiserObjet();
				mWD_RUPT_BasRupture1.initialiserObjet();
				mWD_BTN_Ami.initialiserObjet();
				super.ajouterChamp("BTN_Ami", mWD_BTN_Ami);

				mWD_IMG_Avatar.initialiserObjet();
				super.ajouterChamp("IMG_Avatar", mWD_IMG_Avatar);

				mWD_LIB_NomUtilisateur.initialiserObjet();
				super.ajouterChamp("LIB_NomUtilisateur", mWD_LIB_NomUtilisateur);

				// creerAttributAuto runs after all explicit attributes and controls are added. The
				// break link, keyed on ATT_NUMRupture, is declared last.
				creerAttributAuto();
				super.declarerLiaisonRupture(mWD_RUPT_HautRupture1, mWD_RUPT_BasRupture1, "ATT_NUMRupture");

			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
				// The row template is 320 x 72 at the origin, matching the 320 and 72 passed to
				// setParamAffichage below.
				super.setRectCompPrincipal(0, 0, 320, 72);
				super.setQuid(2821305729968915439l);
				super.setChecksum("884589564");
				super.setNom("ZR_Utilisateurs");
				super.setType(30);
				super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("&Zone r\u00e9p\u00e9t\u00e9e", "Looper"));
				super.setMenuContextuelSysteme();
				super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(320, 408);
				super.setValeurInitiale("");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
				super.setNumTab(1);
				super.setModeAscenseur(1, 1);
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(65535);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(false);
				super.setParamAffichage(0, 0, 1, 320, 72);
				super.setBtnEnrouleDeroule(false);
				super.setScrollRapide(false, null);
				super.setDeplacementParDnd(0);
				super.setSwipe(0, "", false, false, "", false, false);
				super.setRecyclageChamp(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
				super.setStyleSeparateurVerticaux(false, -1);
				super.setStyleSeparateurHorizontaux(1, 16119285);
				super.setDessinerLigneVide(false);
				super.setPullToRefresh("FI_PULL_TO_REFRESH", 5701877);
				super.setCouleurCellule(-1, -1, 2171169, 16119285, -1);
				super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
				// The looper's selection listener is registered here. Each of the ten attributes
				// calls this same method again during initialiserSousObjets, so it runs eleven
				// times in total.
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			/**
			 * After base initialisation, the top break is hidden at runtime, even though it
			 * declares itself initially visible. The bottom break is already set initially
			 * invisible.
			 */
			public void init()
			{
				super.init();
				mWD_RUPT_HautRupture1.setProp(EWDPropriete.PROP_VISIBLE, false);
			}
			/**
			 * Opens FEN_Profil as a child window with the selected row's user ID. Nothing happens
			 * when that ID is not greater than 0.
			 */
			public void selectionLigne_Ancestor_1()
			{
				if (mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur").opSup(0)) {

					WDAPIFenetre.ouvreFille(
					// Paramètre #1 : GWDPWM_Sports.FEN_Profil
					GWDPWM_Sports.getInstance().mWD_FEN_Profil, 
					// Paramètre #2 : ATT_IDUtilisateur de la ligne sélectionnée
					new WDObjet[] {mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur")});
				}
			}
			/**
			 * Default row-selection handling runs before the profile is opened.
			 */
			public void selectionLigne()
			{
				super.selectionLigne();
				selectionLigne_Ancestor_1();
			}

			/**
			 * Activation de l'écoute de la sélection d'une ligne.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurSelection();
			}

			/**
			 * Has no associated control, so the ID is stored per row but never displayed.
			 */
			class GWDATT_IDUtilisateur extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_IDUtilisateur");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					// Calls the looper's activerEcoute, not a listener of the attribute itself.
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_Avatar extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Avatar");
					// Binds to IMG_Avatar's value. The looper's field initialisers have already
					// built mWD_IMG_Avatar by the time initialiserObjet runs.
					super.setChampAssocie(mWD_IMG_Avatar);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_NomUtilisateur extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_NomUtilisateur");
					super.setChampAssocie(mWD_LIB_NomUtilisateur);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			/**
			 * Has no associated control; fWD_rafraichitBTNAmi and BTN_Ami's click handler read the
			 * state kept here.
			 */
			class GWDATT_EtatRelation extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_EtatRelation");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_BTN_Visible extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_BTN_Visible");
					super.setChampAssocie(mWD_BTN_Ami);
					// Drives BTN_Ami's visibility per row, using the rule computed in
					// fWD_afficheUtilisateurs.
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_BTN_Libelle extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_BTN_Libell\u00e9");
					super.setChampAssocie(mWD_BTN_Ami);
					// Caption of BTN_Ami; this and the two colour attributes below are the three
					// values fWD_rafraichitBTNAmi writes.
					super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_BTN_Coul_Fond extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_BTN_Coul_Fond");
					super.setChampAssocie(mWD_BTN_Ami);
					super.setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_BTN_Coul_Texte extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_BTN_Coul_Texte");
					super.setChampAssocie(mWD_BTN_Ami);
					super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			/**
			 * Has no associated control; it is the sort key and the break key.
			 */
			class GWDATT_NUMRupture extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_NUMRupture");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			class GWDATT_LibelleRupture extends WDAttributZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("ATT_Libell\u00e9Rupture");
					// Binds to the top break's LIB_Rupture, so that label shows the break label
					// passed to fWD_afficheUtilisateurs.
					super.setChampAssocie(mWD_RUPT_HautRupture1.mWD_LIB_Rupture);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}
			}
			/**
			 * Top break holding a single LIB_Rupture label. It is 24 high and is hidden by the
			 * looper's init.
			 */
			class GWDRUPT_HautRupture1 extends WDRuptureZR
			{
				public GWDLIB_Rupture mWD_LIB_Rupture = new GWDLIB_Rupture();

				@Override
				public void initialiserSousObjets() {
					super.initialiserSousObjets();
					mWD_LIB_Rupture.initialiserObjet();
					super.ajouterChamp("LIB_Rupture", mWD_LIB_Rupture);

				}
				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setZoneRepetee(GWDZR_Utilisateurs.this);
					super.setNom("RUPT_HautRupture1");
					super.setHauteur(24);
					super.setVisibleInitial(true);
					super.setToujoursVisible(false);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1));
					initialiserSousObjets();
					super.terminerInitialisation();
				}

				class GWDLIB_Rupture extends WDLibelle
				{

					@Override
					public void initialiserObjet()
					{
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
						super.setQuid(3032128804232379923l);
						super.setChecksum("1268026496");
						super.setNom("LIB_Rupture");
						super.setType(3);
						super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
						super.setTypeSaisie(0);
						super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0", "0")));
						super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Rupture", "Break"));
						super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
						super.setCurseurSouris(0);
						super.setEtatInitial(0);
						super.setPositionInitiale(16, 14);
						super.setTailleInitiale(296, 20);
						super.setPlan(0);
						super.setCadrageHorizontal(0);
						super.setCadrageVertical(1);
						super.setTailleMin(0, 0);
						super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
						super.setVisibleInitial(true);
						super.setAltitude(1);
						super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
						super.setEllipse(0);
						super.setTauxParallaxe(0, 0);
						super.setPresenceLibelle(true);
						super.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato", -7.0, 1), 3, 0, 8421504);
						super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
						super.setMiseABlancSiZero(true);
						activerEcoute();
						super.terminerInitialisation();
					}

					public void activerEcoute()
					{
					}
				}
			}
			/**
			 * Bottom break, 4 high and initially invisible, with a nine-part image frame.
			 */
			class GWDRUPT_BasRupture1 extends WDRuptureZR
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setZoneRepetee(GWDZR_Utilisateurs.this);
					super.setNom("RUPT_BasRupture1");
					super.setHauteur(4);
					super.setVisibleInitial(false);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 8, 9}, -1, 1, 1));
					super.terminerInitialisation();
				}
			}
			/**
			 * Per-row button whose caption, colours and visibility come from the looper
			 * attributes.
			 */
			class GWDBTN_Ami extends WDBouton
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
					super.setQuid(2821305729969964015l);
					super.setChecksum("885626284");
					super.setNom("BTN_Ami");
					super.setType(4);
					super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajouter", "Add"));
					super.setMenuContextuelSysteme();
					super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(242, 20);
					super.setTailleInitiale(66, 32);
					super.setPlan(0);
					super.setImageEtat(1);
					super.setImageFondEtat(5);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(4, 250, 1000, 1000, 1000, 0);
					super.setNumTab(1);
					super.setLettreAppel(65535);
					super.setTypeBouton(0);
					super.setTypeActionPredefinie(0);
					super.setBoutonOnOff(false);
					super.setTauxParallaxe(0, 0);
					super.setLibelleVAlign(1);
					super.setLibelleHAlign(1);
					super.setPresenceLibelle(true);
					super.setImage(WDChaineMultilangue.getString("", ""), 0, 2, 1, null, null, null);

					super.setStyleLibelleRepos(5701877, creerPolice_GEN("Lato", -5.0, 0), 0, 8421504);
					super.setStyleLibelleSurvol(5701877, creerPolice_GEN("Lato", -5.0, 0), 0, 8421504);
					super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Lato", -5.0, 0), 0, 8421504);
					super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16119285, 3.0, 3.0, 1, 1));
					super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 3.0, 3.0, 1, 1));
					super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1, -1, 5701877, 3.0, 3.0, 1, 1));
					super.setImageFond9Images(new int[] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
					super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
					activerEcoute();
					super.terminerInitialisation();
				}

				/**
				 * Activation de l'écoute du clic sur le bouton.
				 */
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}

				/**
				 * Acts on the current row's ATT_EtatRelation. State 0 or 3 sends an add request
				 * with the hourglass on, state 4 hands over to BTN_Accepter_refuser, and states 1
				 * and 2 only show a toast. Any other value does nothing.
				 */
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					WDObjet vWD_etatRelation = mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_EtatRelation");
					if ((vWD_etatRelation.opEgal(0,0)) || (vWD_etatRelation.opEgal(3,0))) {
						WDAPIFenetre.titreSuivant(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajout \u00e0 vos amis...", "Add to your friends..."));
						WDAPIDivers.sablier(new fr.pcsoft.wdjava.core.types.WDBooleen(true).getInt());
						// The path ends in CB_UtilisateurAmiAjoute, the name
						// fWD_cB_UtilisateurAmiAjoute runs under; that procedure writes the row's
						// new state and switches the hourglass off.
						GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiAjoute(
							// Paramètre #1 : fr.pcsoft.wdjava.core.types.Chaine
							fr.pcsoft.wdjava.core.context.WDContexte.getMaFenetre().getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_NOM).opPlus(".").opPlus(vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), 
							// Paramètre #2 : GWDCPCOL_WS_Utilisateur.fWD_uSERID()
							GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 
							// Paramètre #3 : ATT_IDUtilisateur de la ligne en cours
							mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), 
							// Paramètre #4 : fr.pcsoft.wdjava.core.types.Booleen
							// true
							new fr.pcsoft.wdjava.core.types.WDBooleen(true)
						); 
 
					} else if (vWD_etatRelation.opEgal(4,0)) {
						// State 4 runs a processing of the hidden BTN_Accepter_refuser, the
						// control that holds the context menu with the accept and refuse options.
						WDAPIVM.executeTraitement(mWD_CMOD_Utilisateurs.mWD_BTN_Accepter_refuser, 18);
					} else if (vWD_etatRelation.opEgal(1,0)) {
						// States 1 and 2 send nothing and only show a toast.
						WDAPIToast.toastAffiche(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Demande d\u00e9j\u00e0 envoy\u00e9e", "Request already sent"));
					} else if (vWD_etatRelation.opEgal(2,0)) {
						WDAPIToast.toastAffiche(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Vous \u00eates amis", "You are friends"));
					}
				}

			}
			/**
			 * Per-row avatar image, 48 x 48 at 16,12, whose value comes from ATT_Avatar.
			 */
			class GWDIMG_Avatar extends WDChampImage
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
					super.setQuid(2821305729969832943l);
					super.setChecksum("885497036");
					super.setNom("IMG_Avatar");
					super.setType(8);
					super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(16, 12);
					super.setTailleInitiale(48, 48);
					super.setValeurInitiale(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
					super.setPlan(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					super.setTransparence(1);
					super.setParamImage(2097160, 0, true, 100);
					super.setSymetrie(0);
					super.setZoneClicage(false);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(false);
					super.setOrientationExif(false);
					super.setParamAnimation(1, 1, false, 300, true, false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 14803425, 6381921, 16777215, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}
			/**
			 * Per-row name label fed by ATT_NomUtilisateur. It spans x 76 to 239 (76 + 163), just
			 * left of BTN_Ami, which runs from 242 to 308 within the 320-wide row.
			 */
			class GWDLIB_NomUtilisateur extends WDLibelle
			{

				@Override
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_AmisFB.this.getWDFenetreThis());
					super.setQuid(2821305729969898479l);
					super.setChecksum("885560292");
					super.setNom("LIB_NomUtilisateur");
					super.setType(3);
					super.setBulle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Nom d'utilisateur", "User name"));
					super.setNote("", fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(76, 26);
					super.setTailleInitiale(163, 20);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(1);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(3);
					super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
					super.setEllipse(32768);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Lato", -7.0, 0), 3, 0, 2236962);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
					super.setMiseABlancSiZero(true);
					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}
		}
	}
}
