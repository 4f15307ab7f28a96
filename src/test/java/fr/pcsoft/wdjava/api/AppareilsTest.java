package fr.pcsoft.wdjava.api;

import static com.selbetra.Programme.relancer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selbetra.Programme;
import com.selbetra.stubs.appareils.CeintureCardio;
import com.selbetra.stubs.appareils.FluxGPS;
import com.selbetra.stubs.services.ServicePush;
import com.selbetra.wdgen.GWDCPCOL_Bluetooth;
import com.selbetra.wdgen.GWDCPCOL_Donnees;
import com.selbetra.wdgen.GWDCPCOL_ImportExportExterne;
import com.selbetra.wdgen.GWDCPCOL_PUSH;
import com.selbetra.wdgen.GWDCPCOL_Trajet;
import com.selbetra.wdgen.GWDCPCOL_Unites;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTUser;
import com.selbetra.wdgen.GWDFFEN_Profil;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The devices, services and storage of issue 7, through the collections' code in the started program. */
@RunWith(RobolectricTestRunner.class)
public class AppareilsTest
{
	/** The program starts as Android starts it, in a new process: its preferences are read from their file. */
	@Before public void demarrer() throws Exception { relancer(); }

	/** The recording's background thread ends with it. */
	@After public void finEnregistrement() { GWDPWM_Sports.getInstance().vWD_gbEnregistrementEnCours.setValeur(false); }

	/** Lets the main looper and the program's threads run until the condition holds (the activities started are left to the test). */
	private static void attendre(BooleanSupplier condition) { Programme.attendre(() -> shadowOf(Looper.getMainLooper()).idle(), condition); }

	/** A recording (TrajetStart) given three GPS fixes about 100 m apart: its trip number. */
	private static int enregistrer()
	{
		GWDCPCOL_Trajet.fWD_trajetStart();
		for (int i = 0; i < 3; i++) FluxGPS.ajoute(45.1880 + i * 0.0009, 5.7245, 212 + i);
		return GWDCPCOL_Trajet.vWD_gnIDTrajet.getInt();
	}

	/** The positions {lat, lon} of a trip, through REQ_Itineraire. */
	private static List<double[]> positions(int idTrajet)
	{
		WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(idTrajet);
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"));
		List<double[]> l = new ArrayList<>();
		IWDParcours p = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_itineraire"), null, true);
		try
		{
			while (p.testParcours())
				l.add(new double[]{WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("latitude").getDouble(),
					WDAPIHF.getFichierSansCasseNiAccent("req_itineraire").getRubriqueSansCasseNiAccent("longitude").getDouble()});
		}
		finally { p.finParcours(); }
		return l;
	}

	@Test public void parametreRelu() throws Exception
	{
		// the unit that isn't the default one of the device's nation
		int autre = 3 - GWDCPCOL_Unites.vWD_UNITE_DISTANCE.getInt();
		GWDCPCOL_Unites.fWD_uniteChangeDistance(new WDEntier4(autre));
		demarrer();
		assertEquals(autre == 2 ? "mi" : "km", GWDCPCOL_Unites.fWD_uniteSymboleDistance().getString());
	}

	@Test public void gpsVersRecuperePosition()
	{
		int id = enregistrer();
		assertEquals(45.1898, GWDCPCOL_Trajet.vWD_grLatitudeCourante.getDouble(), 1e-9);
		assertEquals(3, positions(id).size());
	}

	@Test public void gpxExporteEtReimporte()
	{
		int id = enregistrer();
		List<double[]> avant = positions(id);
		assertEquals(3, avant.size());
		File rep = new File(GWDCPCOL_Donnees.vWD_REP_APPLI_EXTERNE_EXPORT.getString());
		rep.mkdirs();
		GWDCPCOL_ImportExportExterne.fWD_exporteGPX(new WDEntier4(id), new WDEntier4(0), new WDChaineU(""));
		File[] gpx = new File[1];
		attendre(() -> {
			File[] l = rep.listFiles((d, n) -> n.endsWith(".gpx"));
			gpx[0] = l == null || l.length == 0 ? null : l[0];
			return gpx[0] != null && WDAPIFichier.fChargeTexte(gpx[0].getPath()).getString().contains("</gpx>");
		});
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineU(gpx[0].getPath()), new WDEntier4(2)).getBoolean());
		List<double[]> apres = positions(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet").getInt());
		assertEquals(avant.size(), apres.size());
		for (int i = 0; i < avant.size(); i++)
		{
			assertEquals(avant.get(i)[0], apres.get(i)[0], 1e-9);
			assertEquals(avant.get(i)[1], apres.get(i)[1], 1e-9);
		}
	}

	@Test public void frequenceCardiaque()
	{
		// the phone's Bluetooth is on, the strap paired
		shadowOf(((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
		GWDPWM_Sports.getInstance().vWD_gsFCID.setValeur(CeintureCardio.ms_ceinture.getIdentifiant());
		GWDCPCOL_Bluetooth.fWD_initCapteurFCBluetooth();
		attendre(() -> GWDPWM_Sports.getInstance().vWD_gnFCNiveauBatterie.getInt() == 85);
		attendre(() -> {
			CeintureCardio.ms_ceinture.envoieFrequence(142);
			return GWDCPCOL_Trajet.vWD_gnFrequenceCardiaqueCourante.getInt() == 142;
		});
	}

	@Test public void pushVersOnPush()
	{
		// a user is signed in
		GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_IDUtilisateur.setValeur(7);
		GWDCPCOL_PUSH.fWD_initialisePUSH();
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
		// the server sends a message to the device's id once it has one: a new friend, whose profile opens
		Intent[] ouverte = new Intent[1];
		attendre(() -> {
			ServicePush.envoie(GWDPWM_Sports.vWD_gbufIdentifiantPush.getString(), "WM Sports", "Camille vous a ajouté", "1_15");
			return (ouverte[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
		});
		assertEquals(GWDFFEN_Profil.WDActiviteFenetre.class.getName(), ouverte[0].getComponent().getClassName());
	}
}
