/*
 * Checks value rules of the runtime by calling the project's own procedures: durations,
 * formatting, unit conversion, callback names, procedures run by name on the main thread, a timer,
 * and serialisation with compression. The program is launched once through its launcher activity.
 * Later setups only hand the running singleton the application context, so settings such as the
 * distance and weight units carry over from one test to the next unless a test restores them.
 */
package fr.pcsoft.wdjava.core;

import static com.selbetra.Programme.creer;
import static com.selbetra.Programme.lanceur;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selbetra.wdgen.GWDCPCOL_Capteurs;
import com.selbetra.wdgen.GWDCPCOL_Declaration;
import com.selbetra.wdgen.GWDCPCOL_Formatage;
import com.selbetra.wdgen.GWDCPCOL_Outils;
import com.selbetra.wdgen.GWDCPCOL_Unites;
import com.selbetra.wdgen.GWDCSTDataPositionGPS;
import com.selbetra.wdgen.GWDCSTDataTrajet;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/** The value rules of the runtime, through the project's own procedures in the started program. */
@RunWith(RobolectricTestRunner.class)
public class ValeursTest
{
	/** The program started as Android starts it (its launcher activity), once; later tests give it their context. */
	@Before public void lancer() throws Exception
	{
		Context c = RuntimeEnvironment.getApplication();
		// Once the program is running, it is only given this test's context; creating the launcher
		// activity a second time is skipped.
		if (GWDPWM_Sports.getInstance().isLance()) { GWDPWM_Sports.getInstance().lancer(c); return; }
		creer(lanceur());
		// Idling the main looper runs the start-up work that the launcher activity queued, before
		// any test calls a procedure.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Whole values become WDEntier4 and the rest WDReel: n(70) is an integer, n(12.349) a real,
	 * and n(-2) an integer.
	 */
	private static WDObjet n(double v) { return v == Math.rint(v) ? new WDEntier4((int) v) : new WDReel(v); }

	@Test public void calories()
	{
		assertEquals(135, GWDCPCOL_Declaration.fWD_calculeCalories(n(70), n(30), n(1), n(6), n(1)).getInt());
		assertEquals(0, GWDCPCOL_Declaration.fWD_calculeCalories(n(70), n(0), n(1), n(6), n(1)).getInt());
	}

	@Test public void dateJson()
	{
		assertEquals("20240501102030000", GWDCPCOL_Declaration.fWD_jSONVersDateHeure(new WDChaineU("2024-05-01T10:20:30Z"), n(1)).getString());
		assertEquals("", GWDCPCOL_Declaration.fWD_jSONVersDateHeure(new WDChaineU("2024-05-01T10:20:30Z"), n(3)).getString());
	}

	@Test public void formatage()
	{
		GWDCPCOL_Unites.fWD_uniteChangeDistance(n(1));
		// Durations are in hundredths of a second: 3725000 is 37250 s, which is 10 h 20 min 50 s;
		// 35900 is 359 s, so the hours part is dropped and the result is 05:59.
		assertEquals("10:20:50", GWDCPCOL_Formatage.fWD_formateDuree(n(3725000)).getString());
		assertEquals("05:59", GWDCPCOL_Formatage.fWD_formateDuree(n(35900)).getString());
		assertEquals("05'59\"", GWDCPCOL_Formatage.fWD_formateRythme(n(35900)).getString());
		// The value is cut, not rounded: 12.349 gives 12,34 and 3.999 gives 3,99, with a comma as
		// the separator under these settings.
		assertEquals("12,34", GWDCPCOL_Formatage.fWD_formateDistance(n(12.349)).getString());
		assertEquals("3,99", GWDCPCOL_Formatage.fWD_formateVitesse(n(3.999)).getString());
		assertEquals("-", GWDCPCOL_Formatage.fWD_formateVitesse(n(-2)).getString());
	}

	@Test public void unites()
	{
		GWDCPCOL_Unites.fWD_uniteChangeDistance(n(2));
		GWDCPCOL_Unites.fWD_uniteChangePoids(n(2));
		try
		{
			WDObjet mi = GWDCPCOL_Unites.fWD_uniteDistanceConvertie(n(10));
			// 10 km is 6.2137119 mi, and converting back gives 10 within 1e-3; likewise 70 kg is
			// about 154.32 lb.
			assertEquals(6.2137119, mi.getDouble(), 1e-9);
			assertEquals(10, GWDCPCOL_Unites.fWD_uniteMiVersKm(mi).getDouble(), 1e-3);
			WDObjet lb = GWDCPCOL_Unites.fWD_unitePoidsConvertie(n(70));
			assertEquals(154.32, lb.getDouble(), 1e-2);
			assertEquals(70, GWDCPCOL_Unites.fWD_uniteLbVersKg(lb).getDouble(), 1e-3);
		}
		finally
		{
			// The units are program-wide and the program lives across tests, so km and kg are put
			// back even when an assertion fails.
			GWDCPCOL_Unites.fWD_uniteChangeDistance(n(1));
			GWDCPCOL_Unites.fWD_uniteChangePoids(n(1));
		}
	}

	@Test public void callbacks()
	{
		assertFalse(GWDCPCOL_Outils.fWD_callbackValide(new WDChaineU("")).getBoolean());
		// The FEN_ procedure name is rejected, while the COL_ procedure name is accepted.
		assertFalse(GWDCPCOL_Outils.fWD_callbackValide(new WDChaineU("FEN_Classement.CB_RafraichitClassement")).getBoolean());
		assertTrue(GWDCPCOL_Outils.fWD_callbackValide(new WDChaineU("COL_Declaration.DonneLibelléSport")).getBoolean());
	}

	@Test public void procedureParNomSurLeThreadPrincipal() throws Exception
	{
		FutureTask<WDObjet> t = new FutureTask<>(() -> WDAPIVM.executeThreadPrincipal(new WDChaineU("COL_Declaration.DonneLibelléSport"), n(2)));
		new Thread(t).start();
		while (!t.isDone()) shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Running", t.get().getString());
		// a bare name is a global procedure of any collection
		assertEquals("Walking", WDAPIVM.executeThreadPrincipal(new WDChaineU("DonneLibelléSport"), n(1)).getString());
	}

	@Test public void timerEtChronometre()
	{
		GWDCPCOL_Capteurs.fWD_accelerometreDemarreDetection();
		assertTrue(GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		assertTrue(GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// The flag is still set after 1800 ms and cleared by 2200 ms, so the detection resets
		// between those two times.
		assertFalse(GWDCPCOL_Capteurs.vWD_gbMouvementDetecte.getBoolean());
	}

	@Test public void serialisation()
	{
		GWDCSTDataTrajet t = new GWDCSTDataTrajet();
		t.mWD_IDTrajet.setValeur(42);
		t.mWD_DateHeureDebut.setValeur("20240501102030000");
		t.mWD_Distance.setValeur(5.25);
		t.mWD_LibelleTrajet.setValeur("Sortie à vélo");
		for (int i = 1; i <= 2; i++)
		{
			GWDCSTDataPositionGPS p = new GWDCSTDataPositionGPS();
			p.mWD_latitude.setValeur(45.0 + i);
			p.mWD_FrequenceCardiaque.setValeur(120 + i);
			WDAPITableau.tableauAjoute(t.mWD_tabPositionGPS, p);
		}
		WDObjet donnees = new WDBuffer();
		WDAPISerialise.serialise(t, donnees, 1024);
		// The buffer is compressed and then decompressed in place, so deserialise reads data that
		// went through both steps.
		donnees.setValeur(WDAPIDiversSTD.compresse(donnees, -2).getDonneeBinaire());
		donnees.setValeur(WDAPIDiversSTD.decompresse(donnees).getDonneeBinaire());
		GWDCSTDataTrajet u = new GWDCSTDataTrajet();
		WDAPISerialise.deserialise(u, donnees, 1024);
		assertEquals(42, u.mWD_IDTrajet.getLong());
		assertEquals("20240501102030000", u.mWD_DateHeureDebut.getString());
		assertEquals("Sortie à vélo", u.mWD_LibelleTrajet.getString());
		assertEquals(2, u.mWD_tabPositionGPS.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		// The second position was added with i = 2, so its heart rate is 120 + 2 = 122.
		assertEquals(122, u.mWD_tabPositionGPS.get(2).get("FrequenceCardiaque").getInt());
		// a buffer that isn't compressed: empty, with the error for ErreurInfo
		assertEquals("", WDAPIDiversSTD.decompresse(new WDBuffer(new byte[]{1, 2, 3})).getString());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPIVM.erreurInfo().getString().isEmpty());
	}
}
