/*
 * Shows the details of a set of trophies in a window. The caller passes an optional single trophy,
 * a list of won-trophy IDs and a list of trophy types still to win; declarerGlobale stores them,
 * empties the trophy list and shows a loading spinner. init then schedules ChargeTrophées, whose
 * body fWD_chargeTrophees_autoWX fetches each trophy from the WMSports web service, resolves its
 * picture and hands the resulting array to AfficheTrophees on the main thread. AfficheTrophees
 * fills the internal-window list, draws one bullet per entry and swaps the spinner for the list.
 * Each later row selection only re-shades the bullets so the current one stands out, while the
 * nested classes configure the window's controls.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDChampFenetreInterneExt;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Window class whose three vWD_ fields below hold its opening parameters, set in declarerGlobale
 * and read by the loading procedure.
 */
public class GWDFFEN_TropheeDetails extends WDFenetre
{
	public GWDIMG_Fond mWD_IMG_Fond; 
	public GWDCFI_Trophees mWD_CFI_Trophees; 
	public GWDBTN_Fermer mWD_BTN_Fermer; 
	public GWDIMG_PuceModele mWD_IMG_PuceModele; 
	public GWDCMOD_Jauge mWD_CMOD_Jauge; 
	public GWDACTB_ActionBar mWD_ACTB_ActionBar; 
	/**
	 * Optional extra trophy passed as the first window parameter; it is WDObjet.NULL when the
	 * caller passes none, and loading then skips it.
	 */
	public WDObjet vWD_gstTrophee = WDVarNonAllouee.ref;
	/**
	 * Identifiers of won trophies, each looked up once through the web service; it defaults to an
	 * empty series, so the loading loop then runs zero times.
	 */
	public WDObjet vWD_tabIDTropheesGagnes = WDVarNonAllouee.ref;
	/**
	 * Trophy types still to win, looked up one by one with TropheeAGagneRecupere; also empty by
	 * default.
	 */
	public WDObjet vWD_gtabTypeTropheesAGagner = WDVarNonAllouee.ref;
	/**
	 * Fills the trophy list from an array of STTrophee records and then reveals it; it is reached
	 * through executeThreadPrincipal at the end of the loading procedure, so it runs on the main
	 * thread.
	 */
	public void fWD_afficheTrophees(WDObjet vWD_tabTrophees)
	{
		initExecProcLocale("AfficheTrophees");
		try {
			// Coerces the argument into a one-dimension array of STTrophee entities
			// (WDXSDEntiteJNI) before it is iterated.
			vWD_tabTrophees = WDParametre.traiterParametreTableau(vWD_tabTrophees, 1, true, new int[] {0}, 111, WDXSDEntiteJNI.class);
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("AfficheTrophees : ")).opPlus(vWD_tabTrophees.getProp(EWDPropriete.PROP_OCCURRENCE)));
			IWDParcours pWDVarParcours0 = null;
			try {
				pWDVarParcours0 = WDParcoursFactory.pourTout(vWD_tabTrophees, WDParcoursFactory.creerVariableParcours(vWD_tabTrophees), null, null, null, 0, 2);
				while (pWDVarParcours0.testParcours()) {
					GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Ajout trophée : ")).opPlus(pWDVarParcours0.getVariableParcours().get("nTypeTrophee")));
					// Each record becomes one page of CFI_Trophees, built from the project's
					// FI_Trophee internal window with the record as its parameter.
					WDAPIFenetreInterne.fiListeAjoute(mWD_CFI_Trophees, GWDPWM_Sports.getInstance().mWD_FI_Trophee, pWDVarParcours0.getVariableParcours());
				}
			} finally {
				if (pWDVarParcours0 != null)
					pWDVarParcours0.finParcours();
			}
			// Passing true makes the refresh clone one bullet image per list entry; this must
			// follow the loop because the bullet count is read from the list's occurrence.
			this.fWD_rafraichitAffichagePosition(new WDBooleen(true));
			// Reverses what declarerGlobale set: the list becomes visible and the spinner is
			// hidden only once every page has been added.
			mWD_CFI_Trophees.setProp(EWDPropriete.PROP_VISIBLE, true);
			mWD_CMOD_Jauge.setProp(EWDPropriete.PROP_VISIBLE, false);
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Body of the ChargeTrophées procedure. It builds a local array and adds won trophies,
	 * trophies to win and the optional passed trophy, in that order. It then fetches each picture
	 * and finally posts the array to AfficheTrophees on the main thread.
	 */
	public void fWD_chargeTrophees_autoWX()
	{
		initExecProcLocale("ChargeTrophées");
		try {
			// The allocator tells the array how to create its elements: every new slot is an
			// STTrophee entity of the WMSports web service.
			WDObjet vWD_tabTrophees = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()
			{
				@Override
				public int getTypeWL()
				{
					return 111;
				}

				@Override
				public Class getClasseWD()
				{
					return WDXSDEntiteJNI.class;
				}

				@Override
				public boolean isDynamique()
				{
					return false;
				}

				@Override
				public WDObjet creerInstance()
				{
					return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STTrophee");
				}
			});
			// A single reusable record receives each web-service answer before it is appended.
			WDObjet vWD_gstTropheeTemp = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STTrophee"));
			IWDParcours pWDVarParcours0 = null;
			try {
				pWDVarParcours0 = WDParcoursFactory.pourTout(vWD_tabIDTropheesGagnes, WDParcoursFactory.creerVariableParcours(vWD_tabIDTropheesGagnes), null, null, null, 0, 2);
				while (pWDVarParcours0.testParcours()) {
					// Calls TropheeGagneRecupere with the current ID and the value returned by
					// WDAPIVM.sysNation().
					vWD_gstTropheeTemp.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TropheeGagneRecupere", pWDVarParcours0.getVariableParcours(), (WDAPIVM.sysNation())));
					// Records whose nTypeTrophee is 0 or below are not appended; for example, an
					// answer with nTypeTrophee 3 is kept and one with 0 is dropped.
					if (vWD_gstTropheeTemp.get("nTypeTrophee").opSup(0)) {
						WDAPITableau.tableauAjoute(vWD_tabTrophees, vWD_gstTropheeTemp);
					}
				}
			} finally {
				if (pWDVarParcours0 != null)
					pWDVarParcours0.finParcours();
			}
			IWDParcours pWDVarParcours1 = null;
			try {
				pWDVarParcours1 = WDParcoursFactory.pourTout(vWD_gtabTypeTropheesAGagner, WDParcoursFactory.creerVariableParcours(vWD_gtabTypeTropheesAGagner), null, null, null, 0, 2);
				while (pWDVarParcours1.testParcours()) {
					// Same lookup-and-filter as the won-trophies loop, but it calls
					// TropheeAGagneRecupere with the type values as keys.
					vWD_gstTropheeTemp.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TropheeAGagneRecupere", pWDVarParcours1.getVariableParcours(), (WDAPIVM.sysNation())));
					if (vWD_gstTropheeTemp.get("nTypeTrophee").opSup(0)) {
						WDAPITableau.tableauAjoute(vWD_tabTrophees, vWD_gstTropheeTemp);
					}
				}
			} finally {
				if (pWDVarParcours1 != null)
					pWDVarParcours1.finParcours();
			}
			// The passed trophy goes last and is not filtered on nTypeTrophee.
			if (vWD_gstTrophee.isNotNull()) {
				WDAPITableau.tableauAjoute(vWD_tabTrophees, vWD_gstTrophee);
			}
			IWDParcours pWDVarParcours2 = null;
			try {
				pWDVarParcours2 = WDParcoursFactory.pourTout(vWD_tabTrophees, WDParcoursFactory.creerVariableParcours(vWD_tabTrophees), null, null, null, 0, 2);
				while (pWDVarParcours2.testParcours()) {
					// Called for every collected record with an empty string, its sPicto field and
					// its type; fWD_recuperePictoTrophee belongs to GWDCPCOL_Trophee.
					GWDCPCOL_Trophee.fWD_recuperePictoTrophee(new WDChaineA(""), pWDVarParcours2.getVariableParcours().get("sPicto"), pWDVarParcours2.getVariableParcours().getProp(EWDPropriete.PROP_TYPE));
				}
			} finally {
				if (pWDVarParcours2 != null)
					pWDVarParcours2.finParcours();
			}
			// Display is delegated by name to AfficheTrophees on the main thread, with the array
			// as its only argument.
			WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_TropheeDetails."+"AfficheTrophees"), new WDObjet[] {vWD_tabTrophees});
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Starts loading by registering ChargeTrophées with the procedure executor thread and returns
	 * without waiting, so the spinner stays shown until AfficheTrophees runs.
	 */
	public void fWD_chargeTrophees()
	{
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("ChargeTrophées", 1, 100L, 0, 0);
	}
	/**
	 * Shades the page-indicator bullets IMG_Puce_1 to IMG_Puce_n so that the bullet matching the
	 * list's current position is fully opaque. When vWD_bAjoutPuces is true, it first clones those
	 * bullets from IMG_PuceModele. Only AfficheTrophees passes true; row selection uses the
	 * no-argument overload.
	 */
	public void fWD_rafraichitAffichagePosition(WDObjet vWD_bAjoutPuces)
	{
		initExecProcLocale("RafraîchitAffichagePosition");
		try {
			// Valeur par défaut: Faux (Logique)
			vWD_bAjoutPuces = WDParametre.traiterParametre(vWD_bAjoutPuces, 1, false, 1);
			WDObjet vWD_Position = new WDEntier4();
			WDObjet vWD_Occurrence = new WDEntier4();
			WDObjet vWD_Prefixe = new WDChaineA();
			WDObjet vWD_decY = new WDEntier4();
			WDObjet vWD_DecDroite = new WDEntier4();
			WDObjet vWD_decIm = new WDEntier4();
			// Position is the selected page of CFI_Trophees and Occurrence is the number of pages;
			// both drive the bullet loops below.
			vWD_Position.setValeur(WDAPIFenetreInterne.fiListePosition(mWD_CFI_Trophees));
			vWD_Occurrence.setValeur(WDAPIFenetreInterne.fiListeOccurrence(mWD_CFI_Trophees));
			vWD_Prefixe.setValeur("IMG_Puce_");
			// Offsets are given in editor units and converted to screen units: 48 for the bullet
			// row's top, 16 for the right margin and 4 for the gap between bullets.
			vWD_decY.setValeur(WDAPIDivers.coordonneeEditeurVersEcran(48));
			vWD_DecDroite.setValeur(WDAPIDivers.coordonneeEditeurVersEcran(16));
			vWD_decIm.setValeur(WDAPIDivers.coordonneeEditeurVersEcran(4));
			// With no pages there is nothing to place or shade; the return still passes through
			// the finally block, so finExecProcLocale runs.
			if (vWD_Occurrence.opEgal(1, 0)) {
				return;
			}
			if (vWD_bAjoutPuces.getBoolean()) {
				// Une puce par occurrence, placées de droite à gauche
				WDEntier4 pWDVarPour0 = new WDEntier4(vWD_Occurrence);
				WDObjet vWD_i = new WDEntier4(1);
				while (vWD_i.opInfEgal(pWDVarPour0)) {
					// Bullet i is named IMG_Puce_(n-i+1) and placed at x = window width - right
					// margin - (bullet width + gap) × i. Example with n = 3, window width 320,
					// bullet width 8, margin 16 and gap 4: i=1 gives IMG_Puce_3 at 292, i=2 gives
					// IMG_Puce_2 at 280 and i=3 gives IMG_Puce_1 at 268, so the numbers rise from
					// left to right.
					WDAPIDivers.champClone(mWD_IMG_PuceModele, vWD_Prefixe.opPlus(WDAPIChaine.val(vWD_Occurrence.opMoins(vWD_i).opPlus(1))).getString(), WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_LARGEUR).opMoins(vWD_DecDroite).opMoins(mWD_IMG_PuceModele.getProp(EWDPropriete.PROP_LARGEUR).opPlus(vWD_decIm).opMult(vWD_i)).getInt(), vWD_decY.getInt());
					vWD_i.opInc();
				}
			}
			// La puce de la position courante est opaque, les autres à moitié transparentes
			WDEntier4 pWDVarPour1 = new WDEntier4(vWD_Occurrence);
			WDObjet vWD_i = new WDEntier4(1);
			while (vWD_i.opInfEgal(pWDVarPour1)) {
				// Bullets are reached by name through WDIndirection, so this loop needs the clones
				// made by an earlier call with true. With Position 2 of 3, IMG_Puce_2 gets opacity
				// 100 while IMG_Puce_1 and IMG_Puce_3 get 50.
				if (vWD_i.opEgal(vWD_Position, 0)) {
					WDIndirection.get(vWD_Prefixe.opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_OPACITE, 100);
				} else {
					WDIndirection.get(vWD_Prefixe.opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_OPACITE, 50);
				}
				vWD_i.opInc();
			}
		} finally {
			finExecProcLocale();
		}
	}
	/**
	 * Shade-only refresh used on each list selection; it passes false, so no new bullets are
	 * cloned.
	 */
	public void fWD_rafraichitAffichagePosition()
	{
		this.fWD_rafraichitAffichagePosition(new WDBooleen(false));
	}
	/**
	 * Receives up to three opening parameters for the window, registers each under its WLanguage
	 * name, converts each to its declared type and resets the display to the loading state.
	 */
	public void declarerGlobale(WDObjet[] pWD_tableau)
	{
		super.declarerGlobale(pWD_tableau, 0, 3);
		// Missing parameters fall back to defaults: with no first element the trophy is
		// WDObjet.NULL, and with no second or third element the list is an empty series.
		vWD_gstTrophee = (pWD_tableau != null && pWD_tableau.length > 0) ? pWD_tableau[0] : WDObjet.NULL;
		super.ajouterVariableGlobale("gstTrophee", vWD_gstTrophee);
		vWD_tabIDTropheesGagnes = (pWD_tableau != null && pWD_tableau.length > 1) ? pWD_tableau[1] : new WDSerie(new WDObjet[] {});
		super.ajouterVariableGlobale("tabIDTropheesGagnes", vWD_tabIDTropheesGagnes);
		vWD_gtabTypeTropheesAGagner = (pWD_tableau != null && pWD_tableau.length > 2) ? pWD_tableau[2] : new WDSerie(new WDObjet[] {});
		super.ajouterVariableGlobale("gtabTypeTrophéesAGagner", vWD_gtabTypeTropheesAGagner);
		// Converts each parameter to its declared type: the trophy to an STTrophee entity and the
		// two lists to one-dimension arrays.
		vWD_gstTrophee = WDParametre.traiterParametreClasse(vWD_gstTrophee, 1, true, WDXSDEntiteJNI.class, 111);
		vWD_tabIDTropheesGagnes = WDParametre.traiterParametreTableau(vWD_tabIDTropheesGagnes, 2, true, new int[] {0}, 9, null);
		vWD_gtabTypeTropheesAGagner = WDParametre.traiterParametreTableau(vWD_gtabTypeTropheesAGagner, 3, true, new int[] {0}, 8, null);
		// Empties and hides the list and shows the spinner, so pages from an earlier opening of
		// this window disappear until the new load completes.
		WDAPIFenetreInterne.fiListeSupprimeTout(mWD_CFI_Trophees);
		mWD_CFI_Trophees.setProp(EWDPropriete.PROP_VISIBLE, false);
		mWD_CMOD_Jauge.setProp(EWDPropriete.PROP_VISIBLE, true);
	}
	/**
	 * Queues the trophy loading once the base initialisation has finished.
	 */
	public void init()
	{
		super.init();
		this.fWD_chargeTrophees();
	}
	/**
	 * Instantiates every control object; initialiserObjet dereferences these fields, so they must
	 * exist before it runs.
	 */
	protected void creerChamps()
	{
		mWD_IMG_Fond= new GWDIMG_Fond(); 
		mWD_CFI_Trophees= new GWDCFI_Trophees(); 
		mWD_BTN_Fermer= new GWDBTN_Fermer(); 
		mWD_IMG_PuceModele= new GWDIMG_PuceModele(); 
		mWD_CMOD_Jauge= new GWDCMOD_Jauge(); 
		mWD_ACTB_ActionBar= new GWDACTB_ActionBar(); 
	}
	/**
	 * Sets the window's own properties, then initialises each control and registers it with the
	 * window under its name. The action bar is attached separately through ajouterActionBar, and
	 * terminerInitialisation comes last.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2876580466210962431l);
		super.setChecksum("-1601255751");
		super.setNom("FEN_TropheeDetails");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The window is designed at 320 by 480, the same size as CFI_Trophees.
		super.setTailleInitiale(320, 480);
		// The title is "Trophée" in French or "Trophy" in English.
		super.setTitre(WDChaineMultilangue.getString("Trophée", "Trophy"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 2097160, 0, 1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xff000001);
		activerEcoute();
		mWD_IMG_Fond.initialiserObjet();
		super.ajouter("IMG_Fond", mWD_IMG_Fond);
		mWD_CFI_Trophees.initialiserObjet();
		super.ajouter("CFI_Trophées", mWD_CFI_Trophees);
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		mWD_IMG_PuceModele.initialiserObjet();
		super.ajouter("IMG_PuceModele", mWD_IMG_PuceModele);
		mWD_CMOD_Jauge.initialiserObjet();
		super.ajouter("CMOD_Jauge", mWD_CMOD_Jauge);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}
	/**
	 * This accessor and getEnsemble both return the same project singleton, GWDPWM_Sports.
	 */
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}
	public void activerEcoute()
	{
	}
	public int getModeActionBar()
	{
		return 2;
	}
	public int getModeBarreSysteme()
	{
		return 2;
	}
	public int getModeContexteHF()
	{
		return 1;
	}
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	public boolean isGabaritSombre()
	{
		return false;
	}
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	/**
	 * Action bar whose left button is enabled and whose right button is configured as disabled.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
			super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
			super.setStyleActionBar(16777215, 0, true);
			super.setImageFond(WDChaineMultilangue.getString("", ""));
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}
	}
	/**
	 * Full-window background image (320 by 486) with a gradient outer frame.
	 */
	class GWDIMG_Fond extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
			super.setQuid(2877371173793702547l);
			super.setChecksum("-1797608791");
			super.setNom("IMG_Fond");
			super.setType(8);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 486);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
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
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8., 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 	WDDegradeFactory.creerDegrade_GEN(new int[]{13447571, 7014628}, 	315, null), 2., 2., 0, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Internal-window list holding one FI_Trophee page per trophy; row selection drives the bullet
	 * refresh.
	 */
	class GWDCFI_Trophees extends WDChampFenetreInterneExt
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
			super.setQuid(2877368382041766435l);
			super.setChecksum("-1820792665");
			super.setNom("CFI_Trophées");
			super.setType(31);
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 480);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setNumTab(1);
			super.setAltitude(2);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setPersistant(false);
			super.setFenetreInterne("");
			super.setNbFenetreAvantRecyclage(3);
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2., 2., 1, 1), 0, 0, 0, 0);
			super.setParamAnimationChamp(25, 24, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * After the base handling, re-shades the bullets so the newly selected page's bullet
		 * becomes the opaque one.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			GWDFFEN_TropheeDetails.this.fWD_rafraichitAffichagePosition();
		}
		/**
		 * Turns on the selection listener that selectionLigne above responds to.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		protected boolean isAvecAscenseurAuto()
		{
			return false;
		}
		protected boolean isBalayageVertical()
		{
			return false;
		}
	}
	/**
	 * Control template holding the loading spinner; it is shown while trophies load and hidden by
	 * AfficheTrophees.
	 */
	class GWDCMOD_Jauge extends WDModeleChamp
	{
		public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement; 
		/**
		 * The spinner image is created in the constructor, before initialiserObjet, because
		 * initialiserSousObjets initialises and adds it.
		 */
		public GWDCMOD_Jauge()
		{
			mWD_IMG_Jauge_Chargement= new GWDIMG_Jauge_Chargement(); 
		}
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_IMG_Jauge_Chargement.initialiserObjet();
			super.ajouter("IMG_Jauge_Chargement", mWD_IMG_Jauge_Chargement);
		}
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
			super.setQuid(2885151327424361671l);
			super.setChecksum("-1033199817");
			super.setNom("CMOD_Jauge");
			super.setType(43);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setNumTab(2);
			super.setEtatInitial(0);
			// Position 142,222 with a size of 36 by 36 centres the spinner in the 320 by 480
			// window: (320 - 36) / 2 = 142 and (480 - 36) / 2 = 222.
			super.setPositionInitiale(142, 222);
			super.setTailleInitiale(36, 36);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2., 2., 1, 1), 0, 0, 0, 0);
			activerEcoute();
			// Sub-objects are initialised after the template's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
		/**
		 * Animated spinner image filling the 36 by 36 template; its animation starts at once.
		 */
		class GWDIMG_Jauge_Chargement extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
				super.setQuid(2951493138713657925l);
				super.setChecksum("1660788708");
				super.setNom("IMG_Jauge_Chargement");
				super.setType(30001);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(0, 0);
				super.setTailleInitiale(36, 36);
				super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20"));
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 500, 500, 0);
				super.setTransparence(1);
				super.setParamImage(1, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 36, false, 20, true, false);
				super.setAnimationInitiale(true);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8., 0), -1, 0, 2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2., 2., 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
	}
	/**
	 * 8 by 8 model for the page bullets; fWD_rafraichitAffichagePosition clones it into IMG_Puce_1
	 * to IMG_Puce_n.
	 */
	class GWDIMG_PuceModele extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
			super.setQuid(2881822730202445388l);
			super.setChecksum("1398492941");
			super.setNom("IMG_PuceModele");
			super.setType(8);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			// At x = -78 with a width of 8, the model sits wholly left of the window, so only its
			// clones, which get their own positions when cloned, are seen.
			super.setPositionInitiale(-78, 24);
			super.setTailleInitiale(8, 8);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
			super.setTransparence(1);
			super.setParamImage(6, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(false);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8., 0), -1, 0, 2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 16777215, 8355711, 16777215, 2., 2., 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Close button near the bottom of the window, spanning y 418 to 460 of 480.
	 */
	class GWDBTN_Fermer extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_TropheeDetails.this.getWDFenetreThis());
			super.setQuid(2877371766506077462l);
			super.setChecksum("-1790722410");
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// x = 139 with a width of 42 centres the button horizontally: (320 - 42) / 2 = 139.
			super.setPositionInitiale(139, 418);
			super.setTailleInitiale(42, 42);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 1000, 1000, 500, 1000, 0);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\croix@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\croix@dpi1x.png"), 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(5701877, creerPolice_GEN("Roboto", -13., 0), 0, 8421504);
			super.setStyleLibelleSurvol(5701877, creerPolice_GEN("Roboto", -13., 0), 0, 8421504);
			super.setStyleLibelleEnfonce(5701877, creerPolice_GEN("Roboto", -13., 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(31, 14474460, 6052956, 16777215, 2., 2., 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(31, 14474460, 6052956, 16777215, 2., 2., 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(31, 14474460, 6052956, 5701877, 2., 2., 1, 1));
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * A left click closes this window after the base click handling.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
		/**
		 * Enables the click listener that clicSurBoutonGauche responds to.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Activity wrapper for this window; it returns the window instance held by the project
	 * GWDPWM_Sports.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPWM_Sports.getInstance().mWD_FEN_TropheeDetails;
		}
	}
}
