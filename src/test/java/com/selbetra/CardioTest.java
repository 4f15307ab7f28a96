package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.selbetra.stubs.appareils.CeintureCardio;
import com.selbetra.stubs.appareils.FluxGPS;
import com.selbetra.stubs.appareils.PeripheriqueBLE;
import com.selbetra.wdgen.GWDCPCOL_Bluetooth;
import com.selbetra.wdgen.GWDCPCOL_Cardio;
import com.selbetra.wdgen.GWDCPCOL_Trajet;
import com.selbetra.wdgen.GWDFFEN_AssociationCardio;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * The heart-rate strap stand-in as a user meets it from the program's start: pairing from FEN_Main
 * (FEN_AssociationCardio), reconnection at start, heart rate stored while recording; the heart-rate zones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class CardioTest
{
	/** The program starts as Android starts it, in a new process, the phone's Bluetooth on. */
	@Before public void demarrer() throws Exception
	{
		shadowOf(((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
		relancer();
	}

	@After public void arreter() { Programme.arreter("FEN_AssociationCardio"); }

	/** The user taps BTN_Cardio in FEN_Main: FEN_AssociationCardio opens and lists the devices in range. */
	private static GWDFFEN_AssociationCardio ouvrirAssociation(int peripheriques)
	{
		((WDChamp) pwm().mWD_FEN_Main.mWD_BTN_Cardio).getVueCourante().performClick();
		GWDFFEN_AssociationCardio f = pwm().mWD_FEN_AssociationCardio;
		attendre(() -> ouverte("FEN_AssociationCardio") && lignes(f.mWD_ZR_Peripheriques) == peripheriques);
		return f;
	}

	/** The user taps a device of the list. */
	private static void choisir(GWDFFEN_AssociationCardio f, int ligne) { toucherLigne(f.mWD_ZR_Peripheriques, ligne, "FEN_AssociationCardio.LIB_NomPeripherique"); }

	/** A new user pairs the strap: it shows connected with its battery and live heart rate, here and in FEN_Main; its id is kept. */
	@Test public void associationDepuisFenMain()
	{
		GWDFFEN_AssociationCardio f = ouvrirAssociation(1);
		assertEquals("HRM Ceinture", ((WDObjet) f.mWD_ZR_Peripheriques).get(1).get("ATT_Nom").getString());
		choisir(f, 1);
		attendre(() -> texte(f.mWD_LIB_Batterie).equals("Batterie : 85 %"));
		attendre(() -> { CeintureCardio.ms_ceinture.envoieFrequence(131); return texte(f.mWD_LIB_FC).equals("131 bpm"); });
		assertEquals("Connecté : HRM Ceinture", texte(f.mWD_LIB_Etat));
		assertEquals("Cardio : HRM Ceinture", texte(pwm().mWD_FEN_Main.mWD_LIB_EtatFC));
		assertEquals(CeintureCardio.ms_ceinture.getIdentifiant(), WDAPIPersist.chargeParametre("PREF_FC_ID").getString());
	}

	/** Bluetooth off: the program asks to switch it on; the user says yes and the strap is listed. */
	@Test public void bluetoothEteintDemandeAActiver()
	{
		BluetoothAdapter a = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(a).setEnabled(false);
		// the message waits for the user, who taps its first button ("Oui")
		Handler h = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()))
				try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			h.post(() -> shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0));
		}).start();
		ouvrirAssociation(1);
		assertEquals("Le Bluetooth est désactivé. Voulez-vous l'activer ?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertTrue(a.isEnabled());
	}

	/** A device without the heart-rate service is refused: nothing is kept. */
	@Test public void peripheriqueSansFrequenceCardiaqueRefuse()
	{
		PeripheriqueBLE enceinte = new PeripheriqueBLE("5C:F3:70:11:22:33", "Enceinte").service(CeintureCardio.SERVICE_BATTERIE, CeintureCardio.NIVEAU_BATTERIE);
		PeripheriqueBLE.aPortee().add(0, enceinte);
		try
		{
			GWDFFEN_AssociationCardio f = ouvrirAssociation(2);
			assertEquals("Enceinte", ((WDObjet) f.mWD_ZR_Peripheriques).get(1).get("ATT_Nom").getString());
			choisir(f, 1);
			attendre(() -> "Ce périphérique n'est pas une ceinture cardio.".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("", WDAPIPersist.chargeParametre("PREF_FC_ID").getString());
			assertFalse(GWDCPCOL_Bluetooth.vWD_gbCapteurConnecte.getBoolean());
		}
		finally { PeripheriqueBLE.aPortee().remove(enceinte); }
	}

	/** The heart-rate zones from the user's rest and maximum rates; a maximum not above the rest is refused. */
	@Test public void zonesCardio()
	{
		pwm().vWD_gnFC_Min.setValeur(60);
		pwm().vWD_gnFC_Max.setValeur(180);
		GWDCPCOL_Cardio.fWD_fCCalculeZonesCardio();
		WDObjet[] seuils = {pwm().vWD_gnFC_Seuil_1, pwm().vWD_gnFC_Seuil_2, pwm().vWD_gnFC_Seuil_3, pwm().vWD_gnFC_Seuil_4, pwm().vWD_gnFC_Seuil_5};
		for (int i = 0; i < 5; i++) assertEquals(120 + 12 * i, seuils[i].getInt());
		assertEquals("156", WDAPIPersist.chargeParametre("PREF_FC_SEUIL_4").getString());
		pwm().vWD_gnFC_Max.setValeur(60);
		GWDCPCOL_Cardio.fWD_fCCalculeZonesCardio();
		assertEquals(120, pwm().vWD_gnFC_Seuil_1.getInt());
	}

	/** A strap paired before is connected again when the program starts. */
	@Test public void reconnexionAuDemarrage() throws Exception
	{
		WDAPIPersist.sauveParametre("PREF_FC_ID", CeintureCardio.ms_ceinture.getIdentifiant());
		demarrer();
		attendre(() -> GWDCPCOL_Bluetooth.vWD_gbCapteurConnecte.getBoolean());
		assertEquals("Cardio : HRM Ceinture", texte(pwm().mWD_FEN_Main.mWD_LIB_EtatFC));
	}

	/** A recording started and stopped from FEN_Main: each position stored carries the strap's heart rate of its time. */
	@Test public void frequenceEnregistreeAvecLesPositions() throws Exception
	{
		WDAPIPersist.sauveParametre("PREF_FC_ID", CeintureCardio.ms_ceinture.getIdentifiant());
		demarrer();
		attendre(() -> GWDCPCOL_Bluetooth.vWD_gbCapteurConnecte.getBoolean());
		((WDChamp) WDChamp.chercher("FEN_Main.BTN_Floating_Action")).getVueCourante().performClick();
		attendre(() -> pwm().vWD_gbEnregistrementEnCours.getBoolean());
		int[] fc = {120, 135, 150};
		for (int i = 0; i < 3; i++)
		{
			int n = fc[i];
			attendre(() -> { CeintureCardio.ms_ceinture.envoieFrequence(n); return GWDCPCOL_Trajet.vWD_gnFrequenceCardiaqueCourante.getInt() == n; });
			FluxGPS.ajoute(45.1880 + i * 0.0009, 5.7245, 212);
		}
		int id = GWDCPCOL_Trajet.vWD_gnIDTrajet.getInt();
		((WDChamp) WDChamp.chercher("FEN_Main.BTN_Stop")).getVueCourante().performClick();
		attendre(() -> !pwm().vWD_gbEnregistrementEnCours.getBoolean());
		WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(id);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));
		List<Integer> l = new ArrayList<>();
		IWDParcours p = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"), null, true);
		try { while (p.testParcours()) l.add(WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("frequencecardiaque").getInt()); }
		finally { p.finParcours(); }
		assertEquals(List.of(120, 135, 150), l);
	}
}
