/*
 * Drives strap pairing through callbacks into COL_Bluetooth and shared globals. init raises
 * gbAssociationEnCours, shows a strap already connected and starts the scan. The scan's callback,
 * CB_AjoutePeripherique, appends each device both to gtabPeripheriques and as a row of
 * ZR_Peripheriques, so row and array index match. Selecting a row calls Associe, which connects
 * that device. CB_PeripheriqueConnecte then tests it and, for a strap, stores its id and hands it
 * to InitCapteurFCBluetooth, which reports back through CB_ConnecteInfoCapteur. Closing lowers the
 * pairing flag and sets the scan's stop flag.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBluetoothLE;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEPeripherique;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Pairing of a Bluetooth LE heart-rate strap: lists the devices nearby (COL_Bluetooth.BLEListe),
 * connects the one picked and tests it (BLETesteCardio), keeps its id, then shows its state,
 * battery level and live heart rate.
 */
public class GWDFFEN_AssociationCardio extends WDFenetre
{
	/**
	 * Controls are only declared here; creerChamps creates them and initialiserObjet configures
	 * them, so they are null before creerChamps runs.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDLIB_Etat mWD_LIB_Etat;
	public GWDLIB_FC mWD_LIB_FC;
	public GWDLIB_Batterie mWD_LIB_Batterie;
	public GWDLIB_Liste mWD_LIB_Liste;
	public GWDZR_Peripheriques mWD_ZR_Peripheriques;
	/**
	 * The peripherals found, in the order of the looper's rows.
	 */
	public WDObjet vWD_gtabPeripheriques = WDVarNonAllouee.ref;

	/**
	 * Builds the device array and registers it under its runtime name, so gtabPériphériques
	 * resolves to this object.
	 */
	@Override
	public void declarerGlobale(WDObjet[] vParametres)
	{
		super.declarerGlobale(vParametres,0,0);
		// Replaces the unallocated placeholder with an empty one-dimension array; each element the
		// runtime adds is created as a WDBTLEPeripherique, and the allocator reports it as not
		// dynamic.
		vWD_gtabPeripheriques = new WDTableauSimple(1,new int[] {0},0,new IWDAllocateur() {
			public WDObjet creerInstance() {
				return new WDBTLEPeripherique();
			}
			public Class getClasseWD() {
				return WDBTLEPeripherique.class;
			}
			public boolean isDynamique() {
				return false;
			}
			public int getTypeWL() {
				return 111;
			}
		});
		// The registered name is accented, unlike the Java field; both refer to this one array.
		super.ajouterVariableGlobale("gtabPériphériques",vWD_gtabPeripheriques);
	}

	/**
	 * While the window is open, COL_Bluetooth sends it the live heart rate. Bluetooth is switched
	 * on first (BLEInit asks the user), then the scan starts.
	 */
	public void init()
	{
		super.init();
		// Raised at open; fermetureFenetre is the one place in this window that lowers it.
		GWDCPCOL_Bluetooth.vWD_gbAssociationEnCours.setValeur(true);
		// A strap already connected is shown at once with its saved name gsFCNom and its battery,
		// replacing the searching text: with gsFCNom "Strap A" the label reads "Connected: Strap
		// A".
		if(GWDCPCOL_Bluetooth.vWD_gbCapteurConnecte.getBoolean()) {
			mWD_LIB_Etat.setValeur(new WDChaineA(WDChaineMultilangue.getString("Connecté : ","Connected: ")).opPlus(GWDPWM_Sports.getInstance().vWD_gsFCNom));
			fWD_afficheBatterie();
		}
		// The scan starts only if BLEInit succeeds. Its callback is passed as the text
		// "FEN_AssociationCardio.CB_AjoutePeripherique", so renaming the procedure or the window
		// means changing this string too.
		if(GWDCPCOL_Bluetooth.fWD_bLEInit().getBoolean()) {
			GWDCPCOL_Bluetooth.fWD_bLEListe(new WDChaineA("FEN_AssociationCardio.CB_AjoutePeripherique"));
		}else{
			// With Bluetooth off, no scan runs and the device list stays empty.
			mWD_LIB_Etat.setValeur(WDChaineMultilangue.getString("Le Bluetooth est désactivé.","Bluetooth is off."));
			}
	}

	public void fermetureFenetre()
	{
		// The parent close runs first, then the pairing flag raised by init is lowered.
		super.fermetureFenetre();
		GWDCPCOL_Bluetooth.vWD_gbAssociationEnCours.setValeur(false);
		// Devices still reported by the scan are ignored from now on.
		GWDCPCOL_Bluetooth.vWD_gbStopListePeripheriques.setValeur(true);
	}

	/**
	 * Scan callback (through CB_BLEListe, which drops duplicates): one row per device.
	 */
	public void fWD_cB_AjoutePeripherique(WDObjet vWD_p)
	{
		// Every procedure here opens a local execution context under its name and closes it in
		// finally, so a runtime call that throws still closes it.
		initExecProcLocale("CB_AjoutePériphérique");
		try {
			// Turns the argument into a BLE peripheral object before it is stored.
			vWD_p = WDParametre.traiterParametreClasse(vWD_p, 1, false, WDBTLEPeripherique.class, 111);
			// Array first, then row, one of each per call: Associe uses the row number as an index
			// into this array, so the two must grow in step.
			WDAPITableau.tableauAjoute(vWD_gtabPeripheriques,vWD_p);
			// The row's values go in the order name then id, which ATT_Nom and ATT_ID bind to the
			// two labels.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Peripheriques,new WDObjet[] {vWD_p.getProp(EWDPropriete.PROP_NOM),vWD_p.getProp(EWDPropriete.PROP_IDENTIFIANT)});
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Connects the device of the selected row; CB_PeripheriqueConnecte goes on.
	 */
	public void fWD_associe(WDObjet vWD_nLigne)
	{
		initExecProcLocale("Associe");
		try {
			// The row number indexes gtabPeripheriques directly: selecting the third row connects
			// the third device the scan reported.
			vWD_nLigne = WDParametre.traiterParametre(vWD_nLigne, 1, false, 8);
			// Shown now because the outcome arrives later through CB_PeripheriqueConnecte.
			mWD_LIB_Etat.setValeur(WDChaineMultilangue.getString("Connexion...","Connecting..."));
			// The connection result goes to the callback named in this string, which must match
			// that procedure.
			WDAPIBluetoothLE.btleConnecte(vWD_gtabPeripheriques.get(vWD_nLigne),new WDChaineA("FEN_AssociationCardio.CB_PeripheriqueConnecte"));
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Once connected, a device without the heart-rate service is refused; otherwise its id is
	 * kept (gsFCID, PREF_FC_ID) and it becomes the strap (InitCapteurFCBluetooth with
	 * bConnexionDirecte false), which saves its name, starts the readings and calls back
	 * CB_ConnecteInfoCapteur.
	 */
	public void fWD_cB_PeripheriqueConnecte(WDObjet vWD_p, WDObjet vWD_bConnecte)
	{
		initExecProcLocale("CB_PériphériqueConnecté");
		try {
			vWD_p = WDParametre.traiterParametreClasse(vWD_p, 1, false, WDBTLEPeripherique.class, 111);
			// The second parameter is the connection outcome, converted to a boolean.
			vWD_bConnecte = WDParametre.traiterParametre(vWD_bConnecte, 2, false, 1);
			// A failed connection stops here and nothing is stored.
			if(!vWD_bConnecte.getBoolean()) {
				mWD_LIB_Etat.setValeur(WDChaineMultilangue.getString("Connexion impossible","Unable to connect"));
				return;
			}
			// A device that connects but fails BLETesteCardio leaves the label blank and shows a
			// toast; the stored strap id is left unchanged.
			if(!GWDCPCOL_Bluetooth.fWD_bLETesteCardio(vWD_p).getBoolean()) {
				mWD_LIB_Etat.setValeur("");
				WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Ce périphérique n'est pas une ceinture cardio.","This device is not a heart-rate strap."));
				return;
			}
			// Stored in the project global before it is persisted, so this session and later
			// launches see the same id.
			GWDPWM_Sports.getInstance().vWD_gsFCID.setValeur(vWD_p.getProp(EWDPropriete.PROP_IDENTIFIANT));
			// PREF_FC_ID keeps the id as text between launches.
			WDAPIPersist.sauveParametre("PREF_FC_ID",GWDPWM_Sports.getInstance().vWD_gsFCID.getString());
			GWDCPCOL_Bluetooth.fWD_initCapteurFCBluetooth(new WDBooleen(false),vWD_p);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Callback of InitCapteurFCBluetooth: the label shows the device's current name when
	 * connected, otherwise the failure text.
	 */
	public void fWD_cB_ConnecteInfoCapteur(WDObjet vWD_p, WDObjet vWD_bConnecte)
	{
		initExecProcLocale("CB_ConnecteInfoCapteur");
		try {
			vWD_p = WDParametre.traiterParametreClasse(vWD_p, 1, false, WDBTLEPeripherique.class, 111);
			vWD_bConnecte = WDParametre.traiterParametre(vWD_bConnecte, 2, false, 1);
			if(vWD_bConnecte.getBoolean()) {
				// Takes the name the device reports now, unlike init, which shows the saved
				// gsFCNom.
				mWD_LIB_Etat.setValeur(new WDChaineA(WDChaineMultilangue.getString("Connecté : ","Connected: ")).opPlus(vWD_p.getProp(EWDPropriete.PROP_NOM)));
			}else{
				mWD_LIB_Etat.setValeur(WDChaineMultilangue.getString("Connexion impossible","Unable to connect"));
				}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Fills LIB_FC from a heart rate converted to an integer: 72 becomes "72 bpm". Until the first
	 * call the label keeps its "-- bpm" placeholder.
	 */
	public void fWD_afficheFrequenceCardiaque(WDObjet vWD_nFC)
	{
		initExecProcLocale("AfficheFréquenceCardiaque");
		try {
			vWD_nFC = WDParametre.traiterParametre(vWD_nFC, 1, false, 8);
			mWD_LIB_FC.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("%1 bpm"),vWD_nFC));
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Reads the level from the project global gnFCNiveauBatterie rather than a parameter, so it
	 * shows the last level stored there: 85 reads "Battery: 85 %". In this window only init calls
	 * it, and only when a strap is connected.
	 */
	public void fWD_afficheBatterie()
	{
		initExecProcLocale("AfficheBatterie");
		try {
			mWD_LIB_Batterie.setValeur(new WDChaineA(WDChaineMultilangue.getString("Batterie : ","Battery: ")).opPlus(GWDPWM_Sports.getInstance().vWD_gnFCNiveauBatterie).opPlus(" %"));
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Action bar with the left button enabled and the right one not, both without texts; unlike
	 * the other controls it is added through ajouterActionBar.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("",WDChaineMultilangue.getString("",""));
			super.setParamBoutonGauche(true,1,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setParamBoutonDroit(false,0,WDChaineMultilangue.getString("",""),WDChaineMultilangue.getString("",""));
			super.setStyleActionBar(16777215,16532588,true);
			super.setImageFond(WDChaineMultilangue.getString("",""));
			super.setStyleBarreNavigation(-16777215,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * Each control follows one order: parent initialisation, window and name, its settings, then
	 * terminerInitialisation last.
	 */
	class GWDLIB_Etat extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
			super.setQuid(3069420000000000000L);
			super.setNom("LIB_Etat");
			super.setType(3);
			super.setPositionInitiale(16,8);
			super.setTailleInitiale(288,44);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			// Shown while the scan runs; init and the connect callbacks overwrite it.
			super.setLibelle(WDChaineMultilangue.getString("Recherche des ceintures cardio...","Looking for heart-rate straps..."));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_FC extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
			super.setQuid(3069420000000131072L);
			super.setNom("LIB_FC");
			super.setType(3);
			super.setPositionInitiale(16,56);
			super.setTailleInitiale(288,56);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			// Placeholder until afficheFrequenceCardiaque writes a value.
			super.setLibelle(WDChaineMultilangue.getString("-- bpm","-- bpm"));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(3355596,-1,creerPolice_GEN("Bebas Neue",-28,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Batterie extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
			super.setQuid(3069420000000262144L);
			super.setNom("LIB_Batterie");
			super.setType(3);
			super.setPositionInitiale(16,120);
			super.setTailleInitiale(288,24);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			// Blank until afficheBatterie runs, so with no strap connected at open it stays empty.
			super.setLibelle(WDChaineMultilangue.getString("",""));
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-8,0),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	class GWDLIB_Liste extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
			super.setQuid(3069420000000393216L);
			super.setNom("LIB_Liste");
			super.setType(3);
			super.setPositionInitiale(16,152);
			super.setTailleInitiale(288,24);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setLibelle(WDChaineMultilangue.getString("Périphériques à proximité","Devices nearby"));
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setStyleLibelle(5701877,-1,creerPolice_GEN("Lato",-8,1),3,0,8421504);
			super.terminerInitialisation();
		}
	}

	/**
	 * Device list: one row per scanned device, two attributes feeding the name and id labels, and
	 * row selection starting the pairing.
	 */
	class GWDZR_Peripheriques extends WDZoneRepetee
	{
		public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
		public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
		public GWDLIB_NomPeripherique mWD_LIB_NomPeripherique = new GWDLIB_NomPeripherique();
		public GWDLIB_IDPeripherique mWD_LIB_IDPeripherique = new GWDLIB_IDPeripherique();

		class GWDATT_Nom extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Nom");
				// Binds this attribute to the value of LIB_NomPeripherique, so setting the
				// attribute in a row sets the label shown in that row.
				super.setChampAssocie(mWD_LIB_NomPeripherique);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Peripheriques.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDATT_ID extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ID");
				super.setChampAssocie(mWD_LIB_IDPeripherique);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Peripheriques.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		class GWDLIB_NomPeripherique extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
				super.setQuid(3069420000000524288L);
				super.setNom("LIB_NomPeripherique");
				super.setType(3);
				super.setPositionInitiale(16,0);
				super.setTailleInitiale(288,28);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(2171169,-1,creerPolice_GEN("Lato",-9,0),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		class GWDLIB_IDPeripherique extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
				super.setQuid(3069420000000655360L);
				super.setNom("LIB_IDPeripherique");
				super.setType(3);
				super.setPositionInitiale(16,28);
				super.setTailleInitiale(288,20);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setLibelle(WDChaineMultilangue.getString("",""));
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setStyleLibelle(8421504,-1,creerPolice_GEN("Lato",-7,0),3,0,8421504);
				super.terminerInitialisation();
			}
		}

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Attributes are added Nom then ID, the same order as the values CB_AjoutePeripherique
			// passes for each new row; swapping them would put ids in the name label.
			mWD_ATT_Nom.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Nom);
			mWD_ATT_ID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ID);
			mWD_LIB_NomPeripherique.initialiserObjet();
			super.ajouterChamp("LIB_NomPeripherique",mWD_LIB_NomPeripherique);
			mWD_LIB_IDPeripherique.initialiserObjet();
			super.ajouterChamp("LIB_IDPeripherique",mWD_LIB_IDPeripherique);
			creerAttributAuto();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_AssociationCardio.this.getWDFenetreThis());
			super.setRectCompPrincipal(0,0,320,48);
			super.setQuid(3069420000000786432L);
			super.setNom("ZR_Peripheriques");
			super.setType(30);
			super.setPositionInitiale(0,184);
			super.setTailleInitiale(320,224);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(10,1000,1000,1000,1000,0);
			super.setModeSelection(99);
			super.setParamAffichage(0,0,1,320,48);
			super.setCouleurCellule(-1,-1,16777215,16119285,-1);
			// Switches on the selection listener that makes selectionLigne run.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		@Override
		public void selectionLigne()
		{
			// Passes the looper itself; Associe converts it to an integer, which relies on the
			// looper's value being its selected row.
			super.selectionLigne();
			fWD_associe(GWDFFEN_AssociationCardio.this.mWD_ZR_Peripheriques);
		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
	}

	@Override
	protected void creerChamps()
	{
		// The fields must exist before initialiserObjet, which initialises and adds each one.
		mWD_LIB_Etat = new GWDLIB_Etat();
		mWD_LIB_FC = new GWDLIB_FC();
		mWD_LIB_Batterie = new GWDLIB_Batterie();
		mWD_LIB_Liste = new GWDLIB_Liste();
		mWD_ZR_Peripheriques = new GWDZR_Peripheriques();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}

	@Override
	public void initialiserObjet()
	{
		// Sets the window's own properties first, then adds the controls in their altitude order 1
		// to 5, with the action bar last through its own method.
		super.setQuid(3069420000000917504L);
		super.setNom("FEN_AssociationCardio");
		super.setType(1);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,408);
		super.setTitre(WDChaineMultilangue.getString("Ceinture cardio","Heart-rate strap"));
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setCouleurBarreSysteme(16777215);
		mWD_LIB_Etat.initialiserObjet();
		super.ajouter("LIB_Etat",mWD_LIB_Etat);
		mWD_LIB_FC.initialiserObjet();
		super.ajouter("LIB_FC",mWD_LIB_FC);
		mWD_LIB_Batterie.initialiserObjet();
		super.ajouter("LIB_Batterie",mWD_LIB_Batterie);
		mWD_LIB_Liste.initialiserObjet();
		super.ajouter("LIB_Liste",mWD_LIB_Liste);
		mWD_ZR_Peripheriques.initialiserObjet();
		super.ajouter("ZR_Peripheriques",mWD_ZR_Peripheriques);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		// Ties the window to the project singleton, which also holds gsFCID, gsFCNom and
		// gnFCNiveauBatterie used above.
		return GWDPWM_Sports.getInstance();
	}

	/**
	 * Activity for this window; it returns the window instance kept in the project rather than
	 * building a new one.
	 */
	static public class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPWM_Sports.getInstance().mWD_FEN_AssociationCardio;
		}
	}
}
