/*
 * Connects the app to a Bluetooth LE heart-rate sensor and feeds its readings into shared globals.
 * The static procedures form a global procedure collection: init declares the shared variables,
 * BLEInit checks or enables Bluetooth, and InitCapteurFCBluetooth either connects by the stored
 * sensor id, scans on iOS until that id appears, or accepts a given peripheral. Each connection
 * outcome ends in CB_BLEConnecte, which stops listing, records and saves the sensor name, and on
 * success schedules BLEDémarreLecture to read the battery and subscribe to value changes. Those
 * changes arrive in CB_ChangementValeur, which writes the current rate into a global of
 * GWDCPCOL_Trajet.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBluetooth;
import fr.pcsoft.wdjava.api.WDAPIBluetoothLE;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLECaracteristique;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEPeripherique;

/**
 * Most procedures wrap their body in initExecProcGlobale and finExecProcGlobale on ms_instance
 * inside try/finally, so the collection's execution context is closed even when the body returns
 * early or throws.
 */
public class GWDCPCOL_Bluetooth extends WDCollProcAndroid
{
	/**
	 * getProjet and getEnsemble return the same project singleton, so the collection is attached
	 * to that one project in both roles.
	 */
	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}

	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}

	/**
	 * Created eagerly as the single instance; the static procedures use it to declare globals and
	 * to bracket each call.
	 */
	private static final GWDCPCOL_Bluetooth ms_instance = new GWDCPCOL_Bluetooth();

	public static final GWDCPCOL_Bluetooth getInstance()
	{
		return ms_instance;
	}

	/**
	 * Peripherals found by the general scan, kept unique by identifier in CB_BLEListe and emptied
	 * at the start of each BLEListe.
	 */
	public static WDObjet vWD_gtabPeripheriques = WDVarNonAllouee.ref;
	/**
	 * Written only by CB_BLEInit; BLEListePourConnexioniOS waits until it equals 1 before starting
	 * its scan.
	 */
	public static WDObjet vWD_gnEtatBluetooth = WDVarNonAllouee.ref;
	/**
	 * Checked at the top of both scan callbacks; set true once a connection outcome or the wanted
	 * sensor arrives, and reset to false when a new scan starts.
	 */
	public static WDObjet vWD_gbStopListePeripheriques = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsBTLE_CARDIO_SERVICE = WDVarNonAllouee.ref;
	/**
	 * Full UUIDs of the matched service and characteristic, kept after BLEAbonneCardio or
	 * BLETesteCardio finds them.
	 */
	public static WDObjet vWD_gsBTLE_CARDIO_CARACTERISTIQUE = WDVarNonAllouee.ref;
	/**
	 * Name of the caller's procedure that CB_BLEListe runs on the main thread for each newly found
	 * peripheral.
	 */
	public static WDObjet vWD_gsCBBTLEListePeripherique = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbCapteurConnecte = WDVarNonAllouee.ref;
	/**
	 * Current sensor: set by CB_BLEConnecte on success or by the iOS scan on a match, and read by
	 * BLEDémarreLecture.
	 */
	public static WDObjet vWD_btleFCPeripherique = WDVarNonAllouee.ref;
	/**
	 * When true, CB_ChangementValeur also pushes each rate to the association window.
	 */
	public static WDObjet vWD_gbAssociationEnCours = WDVarNonAllouee.ref;

	public static void init()
	{
		ms_instance.initDeclarationCollection();
		try
		{
			// Starts with zero elements; the allocator makes each element a WDBTLEPeripherique,
			// matching what tableauAjoute stores in CB_BLEListe.
			vWD_gtabPeripheriques = (WDObjet)new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new WDBTLEPeripherique();
				}
				public Class getClasseWD()
				{
					return WDBTLEPeripherique.class;
				}
				public int getTypeWL()
				{
					return 111;
				}
				public boolean isDynamique()
				{
					return false;
				}
			});
			ms_instance.declarerVariableGlobale("gtabPeriphériques", vWD_gtabPeripheriques);

			vWD_gnEtatBluetooth = (WDObjet)new WDEntier4();
			ms_instance.declarerVariableGlobale("gnEtatBluetooth", vWD_gnEtatBluetooth);

			vWD_gbStopListePeripheriques = (WDObjet)new WDBooleen();
			ms_instance.declarerVariableGlobale("gbStopListePeriphériques", vWD_gbStopListePeripheriques);

			vWD_gsBTLE_CARDIO_SERVICE = (WDObjet)new WDChaineA();
			ms_instance.declarerVariableGlobale("gsBTLE_CARDIO_SERVICE", vWD_gsBTLE_CARDIO_SERVICE);

			vWD_gsBTLE_CARDIO_CARACTERISTIQUE = (WDObjet)new WDChaineA();
			ms_instance.declarerVariableGlobale("gsBTLE_CARDIO_CARACTERISTIQUE", vWD_gsBTLE_CARDIO_CARACTERISTIQUE);

			vWD_gsCBBTLEListePeripherique = (WDObjet)new WDChaineA();
			ms_instance.declarerVariableGlobale("gsCBBTLEListePériphérique", vWD_gsCBBTLEListePeripherique);

			vWD_gbCapteurConnecte = (WDObjet)new WDBooleen();
			// Starts explicitly false, so the sensor reads as disconnected until CB_BLEConnecte or
			// the failure path writes it.
			vWD_gbCapteurConnecte.setValeur(false);
			ms_instance.declarerVariableGlobale("gbCapteurConnecté", vWD_gbCapteurConnecte);

			// Holds an empty peripheral instance, so the variable is allocated before any sensor
			// is assigned to it.
			vWD_btleFCPeripherique = (WDObjet)new WDInstance(new WDBTLEPeripherique());
			ms_instance.declarerVariableGlobale("btleFCPériphérique", vWD_btleFCPeripherique);

			vWD_gbAssociationEnCours = (WDObjet)new WDBooleen();
			ms_instance.declarerVariableGlobale("gbAssociationEnCours", vWD_gbAssociationEnCours);

		}
		finally
		{
			// Runs even if a declaration throws, so the declaration phase is always closed.
			finDeclarationCollection();
		}
	}

	protected String getNomCollection()
	{
		return "COL_Bluetooth";
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	/**
	 * Starts a general scan. It clears the stop flag and the found list, stores the caller's
	 * callback name, and then sends every discovered device to CB_BLEListe. The order matters: a
	 * stop flag left true by an earlier connection would make CB_BLEListe return false for every
	 * device.
	 */
	public static void fWD_bLEListe(final WDObjet pWD_sNomCallback)
	{
		ms_instance.initExecProcGlobale("BLEListe");
		try
		{
			WDObjet sNomCallback = WDParametre.traiterParametre(pWD_sNomCallback,1,false,19);

			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BTLEListePériphérique"));
			vWD_gbStopListePeripheriques.setValeur(false);
			vWD_gsCBBTLEListePeripherique.setValeur(sNomCallback);
			WDAPITableau.tableauSupprimeTout(vWD_gtabPeripheriques);
			// The callback is named by a string, so renaming CB_BLEListe or the collection means
			// changing this literal too.
			WDAPIBluetoothLE.btleListePeripherique(new WDChaineA("COL_Bluetooth.CB_BLEListe"));

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Receives one scanned peripheral. It returns false without doing anything while the stop flag
	 * is set, and true otherwise.
	 */
	public static WDObjet fWD_cB_BLEListe(final WDObjet pWD_p)
	{
		ms_instance.initExecProcGlobale("CB_BLEListe");
		try
		{
			WDObjet bExiste = (WDObjet)new WDBooleen();
			WDObjet p = WDParametre.traiterParametreClasse(pWD_p,1,false,WDBTLEPeripherique.class,111);

			if (vWD_gbStopListePeripheriques.getBoolean())
			{
				return ((WDObjet)new WDBooleen(false));
			}
			IWDParcours parcours = null;
			try
			{
				WDObjet varParcours = WDParcoursFactory.creerVariableParcours(vWD_gtabPeripheriques);
				// Walks the whole list even after a match. bExiste only ever turns true, so a
				// device already stored under the same identifier is neither added again nor
				// reported.
				parcours = (IWDParcours)WDParcoursFactory.pourTout(vWD_gtabPeripheriques,varParcours,null,null,null,0,2);
				while (parcours.testParcours())
				{
					{if (parcours.getVariableParcours().getProp(EWDPropriete.PROP_IDENTIFIANT).opEgal(p.getProp(EWDPropriete.PROP_IDENTIFIANT),0)==true)
					{
						bExiste.setValeur(true);
					}
					}
				}
			}
			finally
			{
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}
			if (! bExiste.getBoolean())
			{
				WDAPITableau.tableauAjoute(vWD_gtabPeripheriques,p);
				{if (GWDCPCOL_Outils.fWD_callbackValide(vWD_gsCBBTLEListePeripherique).getBoolean())
				{
					// The stored callback runs on the main thread with the new peripheral, and
					// only when fWD_callbackValide accepts the stored name.
					WDAPIVM.executeThreadPrincipal(vWD_gsCBBTLEListePeripherique,new WDObjet[]{p});
				}
				}
			}
			{return ((WDObjet)new WDBooleen(true));}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns true when btEtat is already 1, or when the user answers 1 to the dialog and btActive
	 * returns 1 or 2. Answer 2 or any other btActive result gives false, and any other answer
	 * leaves the fresh WDBooleen unchanged.
	 */
	public static WDObjet fWD_bLEInit()
	{
		ms_instance.initExecProcGlobale("BLEInit");
		try
		{
			WDObjet bActive = (WDObjet)new WDBooleen();

			WDObjet nValeur = (WDObjet)new WDEntier4();
			nValeur.setValeur(WDAPIBluetooth.btEtat());
			if (nValeur.opDiff(1))
			{
				WDObjet nRetour = WDAPIDialogue.dialogue(1);
				if (nRetour.opEgal(1,0))
				{
					WDObjet _b = WDAPIBluetooth.btActive(true);
					if (_b.opDans(new WDObjet[]{new WDEntier4(1),new WDEntier4(2)}))
					{
						bActive.setValeur(true);
					}
					else
					{
						bActive.setValeur(false);
					}
				}
				else if (nRetour.opEgal(2,0))
				{
					bActive.setValeur(false);
				}
			}
			else
			{
				bActive.setValeur(true);
			}

			if (bActive.getBoolean())
			{
				// Records state 1 through the callback, which is also what releases the wait loop
				// in BLEListePourConnexioniOS.
				fWD_cB_BLEInit(new WDEntier4(1));
			}

			return bActive;

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Stores the given state in gnEtatBluetooth; this is the only place in the collection that
	 * writes it.
	 */
	public static void fWD_cB_BLEInit(final WDObjet pWD_nEtatBluetooth)
	{
		ms_instance.initExecProcGlobale("CB_BLEInit");
		try
		{
			WDObjet nEtatBluetooth = WDParametre.traiterParametre(pWD_nEtatBluetooth,1,false,8);

			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("CB_BLEInit"));
			vWD_gnEtatBluetooth.setValeur(nEtatBluetooth);

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Single handler for every connection outcome, whether it comes as the btleConnecte callback
	 * or from a direct call.
	 */
	public static void fWD_cB_BLEConnecte(final WDObjet pWD_btleP, final WDObjet pWD_bConnecte)
	{
		ms_instance.initExecProcGlobale("CB_BLEConnecte");
		try
		{
			WDObjet btleP = WDParametre.traiterParametreClasse(pWD_btleP,1,false,WDBTLEPeripherique.class,111);
			WDObjet bConnecte = WDParametre.traiterParametre(pWD_bConnecte,2,false,1);

			// Set before anything else, so both scan callbacks refuse further devices once any
			// result, good or bad, has arrived.
			vWD_gbStopListePeripheriques.setValeur(true);
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("CB_BLEConnecte"));
			if (bConnecte.getBoolean())
			{
				vWD_btleFCPeripherique.setValeur(btleP);
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Connexion bluetooth OK"));
				// Reading is scheduled only after the peripheral is stored, because
				// BLEDémarreLecture works on btleFCPeripherique.
				fWD_bLEDemarreLecture();
			}
			else
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Connexion problem : ")).opPlus(WDAPIVM.erreurInfo()));
			}
			// Runs on failure too: the name of the peripheral passed in is stored and saved under
			// PREF_FC_NOM either way.
			GWDPWM_Sports.getInstance().vWD_gsFCNom.setValeur(btleP.getProp(EWDPropriete.PROP_NOM));
			WDAPIPersist.sauveParametre("PREF_FC_NOM",GWDPWM_Sports.getInstance().vWD_gsFCNom.getString());
			// Mirrors the outcome. The windows are then told in turn, each only when its callback
			// name is valid.
			vWD_gbCapteurConnecte.setValeur(bConnecte);
			{if (GWDCPCOL_Outils.fWD_callbackValide(new WDChaineA("FEN_AssociationCardio.CB_ConnecteInfoCapteur")).getBoolean())
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FEN_AssociationCardio.CB_ConnecteInfoCapteur"));
				GWDPWM_Sports.getInstance().getFEN_AssociationCardio().fWD_cB_ConnecteInfoCapteur(btleP,bConnecte);
			}
			}
			{if (GWDCPCOL_Outils.fWD_callbackValide(new WDChaineA("FEN_Main.RafraichitEtatFC")).getBoolean())
			{
				GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitEtatFC(bConnecte);
			}
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Walks the services, lowercases the first dash-separated field of each UUID and matches it by
	 * suffix; for example 0000180D-0000-... gives 0000180d, which ends in 180d. The
	 * characteristics of that service are matched the same way against 2a37, and the first match
	 * is subscribed with CB_ChangementValeur as its callback.
	 */
	public static void fWD_bLEAbonneCardio(final WDObjet pWD_btleP)
	{
		ms_instance.initExecProcGlobale("BLEAbonneCardio");
		try
		{
			WDObjet sUUID = (WDObjet)new WDChaineA();
			WDObjet btleP = WDParametre.traiterParametreClasse(pWD_btleP,1,false,WDBTLEPeripherique.class,111);

			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("BLEAbonneCardio, connexion : ")).opPlus(WDAPIBluetoothLE.btleEtatConnexion(btleP)).opPlus(" , ").opPlus(btleP.getProp(EWDPropriete.PROP_IDENTIFIANT)));

			IWDParcours parcours_1 = null;
			try
			{
				WDObjet varParcours_1 = WDParcoursFactory.creerVariableParcours(btleP.getProp(EWDPropriete.PROP_SERVICE));
				parcours_1 = (IWDParcours)WDParcoursFactory.pourTout(btleP.getProp(EWDPropriete.PROP_SERVICE),varParcours_1,null,null,null,0,2);
				while (parcours_1.testParcours())
				{
					{sUUID.setValeur((WDObjet)WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(parcours_1.getVariableParcours().get("UUID"),1,new WDChaineA("-"))));
						if (WDAPIChaine.chaineFinitPar(sUUID,new WDChaineA("180d")).getBoolean())
					{
						vWD_gsBTLE_CARDIO_SERVICE.setValeur((WDObjet)parcours_1.getVariableParcours().get("UUID"));

						IWDParcours parcours_2 = null;
						try
						{
							WDObjet varParcours_2 = WDParcoursFactory.creerVariableParcours(parcours_1.getVariableParcours().get("Caractéristique"));
							parcours_2 = (IWDParcours)WDParcoursFactory.pourTout(parcours_1.getVariableParcours().get("Caractéristique"),varParcours_2,null,null,null,0,2);
							while (parcours_2.testParcours())
							{
								{sUUID.setValeur((WDObjet)WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(parcours_2.getVariableParcours().get("UUID"),1,new WDChaineA("-"))));
									if (WDAPIChaine.chaineFinitPar(sUUID,new WDChaineA("2a37")).getBoolean())
								{
									vWD_gsBTLE_CARDIO_CARACTERISTIQUE.setValeur((WDObjet)parcours_2.getVariableParcours().get("UUID"));
									GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BTLECaractéristiqueChangementValeur"));
									WDAPIBluetoothLE.btleCaracteristiqueChangementValeur(parcours_2.getVariableParcours(),new WDChaineA("COL_Bluetooth.CB_ChangementValeur"));
									break;
								}
								}
							}
						}
						finally
						{
							if (parcours_2 != null)
							{
								parcours_2.finParcours();
							}
						}
						// Leaves after the first matching service whether or not a characteristic
						// matched, so later services are never tried.
						break;
					}
					}
				}
			}
			finally
			{
				if (parcours_1 != null)
				{
					parcours_1.finParcours();
				}
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Called for each value change on the subscribed characteristic, with the new value as a
	 * buffer.
	 */
	public static void fWD_cB_ChangementValeur(final WDObjet pWD_btleC, final WDObjet pWD_b)
	{
		ms_instance.initExecProcGlobale("CB_ChangementValeur");
		try
		{
			WDObjet sValeurHexa = (WDObjet)new WDChaineA();
			WDObjet sOctetFC = (WDObjet)new WDChaineA();
			WDObjet btleC = WDParametre.traiterParametreClasse(pWD_btleC,1,false,WDBTLECaracteristique.class,111);
			WDObjet b = WDParametre.traiterParametre(pWD_b,2,false,28);

			// the heart rate is read from the second hexadecimal byte of the received value
			sValeurHexa.setValeur((WDObjet)WDAPIDiversSTD.bufferVersHexa(b));
			// Takes field 2 of the space-separated hex text. For bytes shown as 16 48, sOctetFC is
			// 48 and hexaVersEntier gives 72.
			sOctetFC.setValeur((WDObjet)WDAPIChaine.extraitChaine(sValeurHexa,2,new WDChaineA(" ")));
			GWDCPCOL_Trajet.vWD_gnFrequenceCardiaqueCourante.setValeur((WDObjet)WDAPIDiversSTD.hexaVersEntier(sOctetFC.getString()));
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("FC CB_ChangementValeur : ")).opPlus(GWDCPCOL_Trajet.vWD_gnFrequenceCardiaqueCourante));
			{if (vWD_gbAssociationEnCours.getBoolean()&&GWDCPCOL_Outils.fWD_callbackValide(new WDChaineA("FEN_AssociationCardio.AfficheFrequenceCardiaque")).getBoolean())
			{
				GWDPWM_Sports.getInstance().getFEN_AssociationCardio().fWD_afficheFrequenceCardiaque(GWDCPCOL_Trajet.vWD_gnFrequenceCardiaqueCourante);
			}
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns at once when gsFCID is empty or BLEInit fails. Otherwise direct mode connects by id,
	 * or by scanning on iOS, and the other mode hands pf to CB_BLEConnecte as already connected.
	 */
	public static void fWD_initCapteurFCBluetooth(final WDObjet pWD_bConnexionDirecte, final WDObjet pWD_Pf)
	{
		ms_instance.initExecProcGlobale("InitCapteurFCBluetooth");
		// Non-fatal errors are handled automatically, and both catch blocks below trace the error
		// and report the sensor as not connected.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
		try
		{
			WDObjet bConnexionDirecte = WDParametre.traiterParametre(pWD_bConnexionDirecte,1,false,1);
			WDObjet pf = WDParametre.traiterParametreClasse(pWD_Pf,2,false,WDBTLEPeripherique.class,111);

			try
			{

				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("InitCapteurFCBluetooth : ")).opPlus(GWDPWM_Sports.getInstance().vWD_gsFCID));
				if (GWDPWM_Sports.getInstance().vWD_gsFCID.opEgal("",0))
				{
					return;
				}

				if (! fWD_bLEInit().getBoolean())
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BLEInit erreur"));
					return;
				}

				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Demande de connexion bluetooth"));
				if (bConnexionDirecte.getBoolean())
				{
					if (WDAPIVM.enModeiOS().getBoolean())
					{
						// On iOS the connection goes through a scan that compares identifiers with
						// gsFCID; elsewhere btleConnecte takes the id directly.
						fWD_bLEListePourConnexioniOS();

					}
					else
					{
						GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BTLEConnecte"));
						WDAPIBluetoothLE.btleConnecte(GWDPWM_Sports.getInstance().vWD_gsFCID,new WDChaineA("COL_Bluetooth.CB_BLEConnecte"));
					}
				}
				else
				{
					// pf is treated as connected without any check of its state.
					fWD_cB_BLEConnecte(pf,(WDObjet)new WDBooleen(true));
				}

			}
			catch (WDErreurNonFatale __WD_e)
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("InitCapteurFCBluetooth erreur : ")).opPlus(WDAPIVM.erreurInfo()));
				fWD_signaleEchecConnexion();
			}
			catch (WDException e)
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("InitCapteurFCBluetooth exception : ")).opPlus(WDAPIVM.exceptionInfo()));
				fWD_signaleEchecConnexion();
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Failure path shared by both catch blocks: it marks the sensor disconnected and refreshes the
	 * main window's heart-rate state when that callback is valid.
	 */
	private static void fWD_signaleEchecConnexion()
	{
		vWD_gbCapteurConnecte.setValeur(false);
		if (GWDCPCOL_Outils.fWD_callbackValide(new WDChaineA("FEN_Main.RafraichitEtatFC")).getBoolean())
		{
			GWDPWM_Sports.getInstance().getFEN_Main().fWD_rafraichitEtatFC(new WDBooleen(false));
		}
	}

	/**
	 * Defaults to direct connection with no peripheral.
	 */
	public static void fWD_initCapteurFCBluetooth()
	{
		fWD_initCapteurFCBluetooth(new WDBooleen(true),WDObjet.NULL);
	}

	/**
	 * Keeps the given mode and passes WDObjet.NULL as the peripheral.
	 */
	public static void fWD_initCapteurFCBluetooth(final WDObjet pWD_bConnexionDirecte)
	{
		fWD_initCapteurFCBluetooth(pWD_bConnexionDirecte,WDObjet.NULL);
	}

	/**
	 * Runs the same service and characteristic search as BLEAbonneCardio but does not subscribe.
	 * It returns true at the first matching characteristic after storing both UUIDs, and false
	 * when none matches or an error is raised.
	 */
	public static WDObjet fWD_bLETesteCardio(final WDObjet pWD_btleP)
	{
		ms_instance.initExecProcGlobale("BLETesteCardio");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
		try
		{
			WDObjet sUUID = (WDObjet)new WDChaineA();
			WDObjet btleP = WDParametre.traiterParametreClasse(pWD_btleP,1,false,WDBTLEPeripherique.class,111);

			try
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("BLEAbonneCardio, connexion : ")).opPlus(WDAPIBluetoothLE.btleEtatConnexion(btleP)).opPlus(" , ").opPlus(btleP.getProp(EWDPropriete.PROP_IDENTIFIANT)));
				IWDParcours parcours_1 = null;
				try
				{
					WDObjet varParcours_1 = WDParcoursFactory.creerVariableParcours(btleP.getProp(EWDPropriete.PROP_SERVICE));
					parcours_1 = (IWDParcours)WDParcoursFactory.pourTout(btleP.getProp(EWDPropriete.PROP_SERVICE),varParcours_1,null,null,null,0,2);
					while (parcours_1.testParcours())
					{
						{sUUID.setValeur((WDObjet)WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(parcours_1.getVariableParcours().get("UUID"),1,new WDChaineA("-"))));
							if (WDAPIChaine.chaineFinitPar(sUUID,new WDChaineA("180d")).getBoolean())
						{
							vWD_gsBTLE_CARDIO_SERVICE.setValeur((WDObjet)parcours_1.getVariableParcours().get("UUID"));

							// Unlike BLEAbonneCardio, there is no break after a matching service,
							// so a later service with the same suffix is searched as well.
							IWDParcours parcours_2 = null;
							try
							{
								WDObjet varParcours_2 = WDParcoursFactory.creerVariableParcours(parcours_1.getVariableParcours().get("Caractéristique"));
								parcours_2 = (IWDParcours)WDParcoursFactory.pourTout(parcours_1.getVariableParcours().get("Caractéristique"),varParcours_2,null,null,null,0,2);
								while (parcours_2.testParcours())
								{
									{sUUID.setValeur((WDObjet)WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(parcours_2.getVariableParcours().get("UUID"),1,new WDChaineA("-"))));
										if (WDAPIChaine.chaineFinitPar(sUUID,new WDChaineA("2a37")).getBoolean())
									{
										vWD_gsBTLE_CARDIO_CARACTERISTIQUE.setValeur((WDObjet)parcours_2.getVariableParcours().get("UUID"));
										GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Caracteristique cardio : ")).opPlus(vWD_gsBTLE_CARDIO_CARACTERISTIQUE));
										// Returning here still runs both finally blocks, so each
										// traversal is closed.
										return new WDBooleen(true);
									}
									}
								}
							}
							finally
							{
								if (parcours_2 != null)
								{
									parcours_2.finParcours();
								}
							}
						}
						}
					}
				}
				finally
				{
					if (parcours_1 != null)
					{
						parcours_1.finParcours();
					}
				}
				return ((WDObjet)new WDBooleen(false));

			}
			catch (WDErreurNonFatale __WD_e)
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("BLETesteCardio erreur : ")).opPlus(WDAPIVM.erreurInfo()));
				return ((WDObjet)new WDBooleen(false));
			}
			catch (WDException e)
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("BLETesteCardio exception : ")).opPlus(WDAPIVM.exceptionInfo()));
				return ((WDObjet)new WDBooleen(false));
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Waits, yielding through multitache, until gnEtatBluetooth equals 1, then starts a scan that
	 * is sent to CB_BLEListePourConnexioniOS.
	 */
	public static void fWD_bLEListePourConnexioniOS()
	{
		ms_instance.initExecProcGlobale("BLEListePourConnexioniOS");
		try
		{
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BLEListePourConnexioniOS"));
			while (vWD_gnEtatBluetooth.opDiff(1))
			{
				WDAPIVM.multitache((WDObjet)new WDEntier4(-10));
			}
			// Cleared so the iOS callback accepts devices; a flag left true by an earlier
			// connection would make it return false for every device.
			vWD_gbStopListePeripheriques.setValeur(false);
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BTLEListePériphérique vers CB_BLEListePourConnexioniOS"));
			WDAPIBluetoothLE.btleListePeripherique(new WDChaineA("COL_Bluetooth.CB_BLEListePourConnexioniOS"));

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns true for a device whose identifier differs from gsFCID. It returns false when the
	 * stop flag is set, or once the sensor is found.
	 */
	public static WDObjet fWD_cB_BLEListePourConnexioniOS(final WDObjet pWD_p)
	{
		ms_instance.initExecProcGlobale("CB_BLEListePourConnexioniOS");
		try
		{
			WDObjet sUUID = (WDObjet)new WDChaineA();
			WDObjet p = WDParametre.traiterParametreClasse(pWD_p,1,false,WDBTLEPeripherique.class,111);

			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("CB_BLEListePourConnexioniOS : [")).opPlus(p.getProp(EWDPropriete.PROP_IDENTIFIANT)).opPlus("]").opPlus(" || ").opPlus("[").opPlus(GWDPWM_Sports.getInstance().vWD_gsFCID).opPlus("]"));
			if (vWD_gbStopListePeripheriques.getBoolean())
			{
				return ((WDObjet)new WDBooleen(false));
			}
			sUUID.setValeur(p.getProp(EWDPropriete.PROP_IDENTIFIANT));
			if (sUUID.opEgal(GWDPWM_Sports.getInstance().vWD_gsFCID,0))
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("capteur FC trouvé"));
				vWD_btleFCPeripherique.setValeur(p);
				// Connection state 1 sends the sensor straight to CB_BLEConnecte; any other state
				// starts btleConnecte with that handler as callback.
				if (WDAPIBluetoothLE.btleEtatConnexion(vWD_btleFCPeripherique).opEgal(1,0))
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Déjà connecté"));
					fWD_cB_BLEConnecte(vWD_btleFCPeripherique,(WDObjet)new WDBooleen(true));
				}
				else
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BTLE lance connexion"));
					WDAPIBluetoothLE.btleConnecte(vWD_btleFCPeripherique,new WDChaineA("COL_Bluetooth.CB_BLEConnecte"));
				}
				// Set after the connect call, so later devices from the same scan are refused.
				vWD_gbStopListePeripheriques.setValeur(true);
				return ((WDObjet)new WDBooleen(false));
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("mauvais periph"));
			return ((WDObjet)new WDBooleen(true));

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Finds the service ending in 180f and its characteristic ending in 2a19, reads the value
	 * once, and stores it as an integer in gnFCNiveauBatterie. For example, a one-byte value whose
	 * hex is 5A gives 90. Only WDException is caught here; non-fatal error handling is not
	 * switched on.
	 */
	public static void fWD_bLELitBatterie(final WDObjet pWD_btleP)
	{
		ms_instance.initExecProcGlobale("BLELitBatterie");
		try
		{
			WDObjet sUUID = (WDObjet)new WDChaineA();
			WDObjet nBuffer = (WDObjet)new WDBuffer();
			WDObjet nNiveau = (WDObjet)new WDChaineA();
			WDObjet btleP = WDParametre.traiterParametreClasse(pWD_btleP,1,false,WDBTLEPeripherique.class,111);

			try
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("BLELitBatterie, connexion : ")).opPlus(WDAPIBluetoothLE.btleEtatConnexion(btleP)).opPlus(" , ").opPlus(btleP.getProp(EWDPropriete.PROP_IDENTIFIANT)));

				IWDParcours parcours_1 = null;
				try
				{
					WDObjet varParcours_1 = WDParcoursFactory.creerVariableParcours(btleP.getProp(EWDPropriete.PROP_SERVICE));
					parcours_1 = (IWDParcours)WDParcoursFactory.pourTout(btleP.getProp(EWDPropriete.PROP_SERVICE),varParcours_1,null,null,null,0,2);
					while (parcours_1.testParcours())
					{
						{sUUID.setValeur((WDObjet)WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(parcours_1.getVariableParcours().get("UUID"),1,new WDChaineA("-"))));
							if (WDAPIChaine.chaineFinitPar(sUUID,new WDChaineA("180f")).getBoolean())
						{

							IWDParcours parcours_2 = null;
							try
							{
								WDObjet varParcours_2 = WDParcoursFactory.creerVariableParcours(parcours_1.getVariableParcours().get("Caractéristique"));
								parcours_2 = (IWDParcours)WDParcoursFactory.pourTout(parcours_1.getVariableParcours().get("Caractéristique"),varParcours_2,null,null,null,0,2);
								while (parcours_2.testParcours())
								{
									{sUUID.setValeur((WDObjet)WDAPIChaine.minuscule(WDAPIChaine.extraitChaine(parcours_2.getVariableParcours().get("UUID"),1,new WDChaineA("-"))));
										if (WDAPIChaine.chaineFinitPar(sUUID,new WDChaineA("2a19")).getBoolean())
									{
										GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Lecture de la caractéristique batterie"));
										nBuffer.setValeur(WDAPIBluetoothLE.btleCaracteristiqueLitValeur(parcours_2.getVariableParcours()).getDonneeBinaire());
										nNiveau.setValeur((WDObjet)WDAPIDiversSTD.bufferVersHexa(nBuffer));
										GWDPWM_Sports.getInstance().vWD_gnFCNiveauBatterie.setValeur((WDObjet)WDAPIDiversSTD.hexaVersEntier(nNiveau.getString()));
										GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Valeur de l'entier batterie : ")).opPlus(GWDPWM_Sports.getInstance().vWD_gnFCNiveauBatterie));
										// AfficheBatterie is called through the main thread, and
										// only when the window is open (fenEtat differs from 8).
										if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_AssociationCardio")).opDiff(8))
										{
											WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_AssociationCardio.AfficheBatterie"));
										}
										break;
									}
									}
								}
							}
							finally
							{
								if (parcours_2 != null)
								{
									parcours_2.finParcours();
								}
							}
							// Only the first service whose UUID matches is searched.
							break;
						}
						}
					}
				}
				finally
				{
					if (parcours_1 != null)
					{
						parcours_1.finParcours();
					}
				}

			}
			catch (WDException e)
			{
				// a failed battery read is ignored
			}

		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Only registers the auto procedure named BLEDémarreLecture with the executor thread. The
	 * reading work is in the _autoWX body below, which uses the same procedure name.
	 */
	public static void fWD_bLEDemarreLecture()
	{
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("BLEDémarreLecture",1,100L,0,0);
	}

	/**
	 * Reads the battery before subscribing. Both steps work on btleFCPeripherique, so
	 * CB_BLEConnecte must have stored the sensor first.
	 */
	public static void fWD_bLEDemarreLecture_autoWX()
	{
		ms_instance.initExecProcGlobale("BLEDémarreLecture");
		try
		{
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("BLEDémarreLecture"));
			fWD_bLELitBatterie(vWD_btleFCPeripherique);
			fWD_bLEAbonneCardio(vWD_btleFCPeripherique);

		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
