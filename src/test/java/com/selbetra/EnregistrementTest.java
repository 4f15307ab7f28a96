package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.SoundPool;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTextToSpeech;

import com.selbetra.stubs.appareils.Accelerometre;
import com.selbetra.stubs.appareils.FluxGPS;
import com.selbetra.wdgen.GWDCPCOL_Declaration;
import com.selbetra.wdgen.GWDCPCOL_Donnees;
import com.selbetra.wdgen.GWDCPCOL_ProceduresGlobales;
import com.selbetra.wdgen.GWDCPCOL_Trajet;
import com.selbetra.wdgen.GWDCPCOL_Unites;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTDataTrajet;
import com.selbetra.wdgen.GWDFFEN_Main;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISyntheseVocale;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Recording a trip from FEN_Main, as a user does it: the sport picked in FEN_Sports, the start button,
 * GPS fixes from the stand-in feed, pause and resume (from the window and from the notification),
 * auto-pause, the coach, stop; the trip is stored and sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EnregistrementTest
{
	private static GWDFFEN_Main main() { return pwm().getFEN_Main(); }

	@Before
	public void lancer() throws Exception
	{
		Programme.lancer();
		// Each test is a new install: its files are new, the program's start (run once) made the first one's.
		GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
	}

	/** Whatever a test left running is stopped, and the user goes back from FEN_Trajet to FEN_Main. */
	@After
	public void arreter()
	{
		GWDCPCOL_Trajet.fWD_trajetStop();
		attendre(() -> true);
		if (ouverte("FEN_Trajet")) pwm().mWD_FEN_Trajet.getActivite().finish();
		attendre(() -> !ouverte("FEN_Trajet"));
	}

	/** Time goes by on the phone (the main looper runs its timers meanwhile). */
	private static void passer(int secondes) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondes)); }

	/** The recording notification (the one with actions). */
	private static Notification notification()
	{
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications().stream().filter(x -> x.actions != null).findFirst().get();
	}

	/** The user taps a button of the recording notification. */
	private static void toucherNotification(int action) throws Exception
	{
		notification().actions[action].actionIntent.send();
		attendre(() -> true);
	}

	/** The figure shown in FEN_Main's slot (1 duration, 2 distance, 3 calories, 4 average speed, 5 average pace by default). */
	private static String figure(int ligne) { return ((WDObjet) main().mWD_ZR_Donnees).get(ligne).get("ATT_Valeur").getString(); }

	/** A GPS fix km kilometres north of the start. */
	private static void fix(double km) { FluxGPS.ajoute(45.0 + km / 111.195, 5.0, 200); }

	@Test
	public void unTrajetEnregistreDepuisFenMainEstStockeEtEnvoye() throws Exception
	{
		serveur();
		try
		{
			// A runner of 70 kg, whose account already exists, logs in.
			long id = compte("coureur@exemple.fr", "Coureur");
			appeler("UtilisateurEnvoieDonnéesPhysiques", id, 70, 1);
			if (!ouverte("FEN_Connexion")) toucher(main().mWD_BTN_Connexion);
			((WDObjet) pwm().mWD_FEN_Connexion.mWD_SAI_Email).setValeur("coureur@exemple.fr");
			((WDObjet) pwm().mWD_FEN_Connexion.mWD_SAI_MotDePasse).setValeur("secret");
			toucher(pwm().mWD_FEN_Connexion.mWD_BTN_Connexion);
			attendre(() -> GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.get("Poids").getInt() == 70);

			String course = GWDCPCOL_Declaration.fWD_donneLibelleSport(new WDEntier4(2)).getString();
			// The runner taps the running row's picture.
			toucher(main().mWD_BTN_Sport);
			Object sports = pwm().mWD_FEN_Sports.mWD_ZR_Sports;
			int ligne = 1;
			while (!att(sports, ligne, "ATT_IDSport").equals("2")) ligne++;
			toucherLigne(sports, ligne, "FEN_Sports.ZR_Sports.IMG_Sport");
			attendre(() -> !ouverte("FEN_Sports"));
			assertEquals(2, pwm().vWD_gnSport.getInt());
			assertEquals("2", WDAPIPersist.chargeParametre("SPORT", "").getString());

			// The GPS-off picture shows until a first fix (the state is kept for the program's life).
			assertEquals(GWDCPCOL_Trajet.vWD_gnGPSEtatActuel.opDiff(5), visible(main().mWD_IMG_Etat_GPS));
			toucher(main().mWD_BTN_Floating_Action);
			assertTrue(notification().extras.getString(Notification.EXTRA_TITLE).startsWith(course));
			for (int i = 0; i < 5; i++) { passer(30); fix(i * 0.1); }
			passer(1);
			assertFalse(visible(main().mWD_IMG_Etat_GPS));
			assertTrue(visible(main().mWD_IMG_Etat_GPS_On));
			// 400 m in 2'30": 9.6 km/h, and the calories of 70 kg running 2 whole minutes.
			assertEquals("02:30", figure(1));
			assertEquals("24", figure(3));

			// Pause from the window: the Stop button shows; the runner finishes.
			toucher(main().mWD_BTN_Floating_Action);
			assertTrue(visible(main().mWD_BTN_Stop));
			toucher(main().mWD_BTN_Stop);
			long idTrajet = pwm().mWD_FEN_Trajet.vWD_gnIDTrajet.getLong();
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(idTrajet));
			assertTrue(rub("trajet", "termine").getBoolean());
			assertEquals(0.4, rub("trajet", "distance").getDouble(), 0.001);
			assertEquals(15100, rub("trajet", "duree").getInt(), 100);
			assertEquals(9.6, rub("trajet", "vitessemoyenne").getDouble(), 0.01);
			assertEquals(24, rub("trajet", "caloriesperdues").getInt());
			assertEquals(5, positions(idTrajet));
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("positiongps"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(idTrajet));
			assertEquals(200, rub("positiongps", "altitude").getDouble(), 1e-9);
			attendre(() -> { WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(idTrajet)); return rub("trajet", "idtrajetws").getLong() > 0; });
			GWDCSTDataTrajet surServeur = GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeTrajets(new WDEntier8(id)).get(1).checkType(GWDCSTDataTrajet.class);
			assertEquals(rub("trajet", "idtrajetws").getLong(), surServeur.mWD_IDTrajet.getLong());
			assertEquals(0.4, surServeur.mWD_Distance.getDouble(), 0.001);
			assertEquals(5, surServeur.mWD_nNBPositions.getInt());
		}
		finally { arreterServeur(); }
	}

	private static long dureeCs() { return GWDCPCOL_Trajet.vWD_gnDuree.getLong(); }
	private static double km() { return GWDCPCOL_Trajet.vWD_grDistance.getDouble(); }

	/** Paused time stays out of the duration; paused from the window, resumed from the notification and the other way round; no distance counted across a pause. */
	@Test
	public void laPauseArreteLaDureeDepuisLaFenetreOuLaNotification() throws Exception
	{
		toucher(main().mWD_BTN_Floating_Action);
		passer(10); fix(0.0);
		passer(10); fix(0.1);
		passer(1);
		toucher(main().mWD_BTN_Floating_Action);
		assertTrue(pwm().vWD_gbPause.getBoolean());
		passer(1);
		long d = dureeCs();
		passer(60); fix(0.2);
		assertEquals(d, dureeCs());
		toucherNotification(0);
		assertFalse(pwm().vWD_gbPause.getBoolean());
		passer(10); fix(0.3);
		passer(10); fix(0.4);
		passer(1);
		assertEquals(d + 2100, dureeCs(), 100);
		assertEquals(0.2, km(), 0.01);
		toucherNotification(0);
		assertTrue(pwm().vWD_gbPause.getBoolean());
		passer(30);
		toucher(main().mWD_BTN_Floating_Action);
		passer(5);
		assertEquals(d + 2600, dureeCs(), 100);
		toucherNotification(1);
		assertFalse(pwm().vWD_gbEnregistrementEnCours.getBoolean());
		assertEquals(d + 2600, rub("trajet", "duree").getInt(), 100);
	}

	/** With PREF_PAUSE_AUTO on: moving (accelerometer) keeps recording without fixes; standing still pauses by itself; moving or a fix resumes. */
	@Test
	public void laPauseAutomatique() throws Exception
	{
		WDAPIPersist.sauveParametre("PREF_PAUSE_AUTO", "1");
		try
		{
			toucher(main().mWD_BTN_Floating_Action);
			passer(1); fix(0.0);
			passer(1); fix(0.1);
			for (int i = 0; i < 10; i++) { passer(1); Accelerometre.mesure(i % 2 * 8, 0, 0); }
			assertFalse(pwm().vWD_gbPause.getBoolean());
			passer(6);
			assertTrue(pwm().vWD_gbPause.getBoolean());
			assertTrue(visible(main().mWD_LIB_PauseAutomatique));
			for (int i = 0; i < 5; i++) Accelerometre.mesure(i % 2 * 8, 0, 0);
			passer(1);
			assertFalse(pwm().vWD_gbPause.getBoolean());
			assertFalse(visible(main().mWD_LIB_PauseAutomatique));
			passer(6);
			assertTrue(pwm().vWD_gbPause.getBoolean());
			fix(0.2);
			passer(1);
			assertFalse(pwm().vWD_gbPause.getBoolean());
		}
		finally
		{
			WDAPIPersist.sauveParametre("PREF_PAUSE_AUTO", "0");
		}
	}

	/** A private field of a runtime stand-in (the speech engine, the sound pool). */
	private static Object interne(Class<?> c, String nom) throws Exception { return statique(c, nom).get(null); }

	/** The beeps played so far: the pool plays each sound once loaded (Robolectric loads on demand). */
	private static int bips() throws Exception
	{
		ShadowSoundPool p = shadowOf((SoundPool) interne(WDAPIMedia.class, "ms_sons"));
		p.clearPlayed();
		try { p.notifyResourceLoaded(R.raw.bip_simple, true); }
		catch (IllegalArgumentException e) { return 0; }
		return p.getResourcePlaybacks(R.raw.bip_simple).size();
	}

	private static String dire(String fr, String en) { return WDChaineMultilangue.getString(fr, en); }

	private static void coach(String mode, String duree, String distance)
	{
		WDAPIPersist.sauveParametre("COACH_MODE", mode);
		WDAPIPersist.sauveParametre("COACH_DUREE", duree);
		WDAPIPersist.sauveParametre("COACH_DISTANCE", distance);
		GWDCPCOL_ProceduresGlobales.fWD_chargePreferencesCoach();
	}

	/** The voice coach speaks at each interval of distance, and a summary at the stop; the beeping coach beeps at each interval of duration, and not at the stop. */
	@Test
	public void leCoachAnnonceAChaqueIntervalle() throws Exception
	{
		ShadowTextToSpeech voix = shadowOf((TextToSpeech) interne(WDAPISyntheseVocale.class, "ms_tts"));
		int n = voix.getSpokenTextList().size();
		// 0.5 of the user's unit (km or mile) between announcements, no interval of duration.
		double pas = GWDCPCOL_Unites.vWD_UNITE_DISTANCE.opEgal(2, 0) ? GWDCPCOL_Unites.fWD_uniteMiVersKm(new WDReel(0.5)).getDouble() : 0.5;
		coach("3", "0", "0.5");
		toucher(main().mWD_BTN_Floating_Action);
		for (double d = 0; d < pas * 1.9; d += 0.1) { passer(30); fix(d); }
		attendre(() -> voix.getSpokenTextList().size() == n + 1);
		assertTrue(voix.getSpokenTextList().get(n).startsWith(dire("Distance : ", "Distance: ") + "0" + dire(" virgule ", " point ") + "5 "));
		for (double d = pas * 1.9; d < pas * 2.5; d += 0.1) { passer(30); fix(d); }
		attendre(() -> voix.getSpokenTextList().size() == n + 2);
		assertTrue(voix.getSpokenTextList().get(n + 1).startsWith(dire("Distance : ", "Distance: ") + "1 "));
		// The summary at the stop, though no interval of duration is set.
		GWDCPCOL_Trajet.fWD_trajetStop();
		attendre(() -> voix.getSpokenTextList().size() == n + 3);

		// Beeps every minute.
		coach("2", "1", "0");
		int b = bips();
		toucher(main().mWD_BTN_Floating_Action);
		assertEquals(2, notification().actions.length);
		passer(59);
		assertEquals(b, bips());
		passer(2);
		assertEquals(b + 1, bips());
		passer(50);
		assertEquals(b + 1, bips());
		passer(10);
		assertEquals(b + 2, bips());
		GWDCPCOL_Trajet.fWD_trajetStop();
		assertEquals(b + 2, bips());
		assertEquals(n + 3, voix.getSpokenTextList().size());
	}

	/** The spoken average pace is in the user's unit: 5 min/km is 8 min 2 s a mile. */
	@Test
	public void leCoachDitLAllureDansLUniteDeLUtilisateur() throws Exception
	{
		ShadowTextToSpeech voix = shadowOf((TextToSpeech) interne(WDAPISyntheseVocale.class, "ms_tts"));
		int n = voix.getSpokenTextList().size();
		WDAPIPersist.sauveParametre("COACH_VOIX_RYTHME", new WDBooleen(true).getString());
		coach("3", "0", "0");
		WDObjet unite = GWDCPCOL_Unites.vWD_UNITE_DISTANCE.getValeur().getClone();
		GWDCPCOL_Unites.vWD_UNITE_DISTANCE.setValeur(2);
		GWDCPCOL_Trajet.vWD_gnRythmeMoyen.setValeur(30000);
		try { GWDCPCOL_Trajet.fWD_coachVerifie(new WDBooleen(true)); }
		finally { GWDCPCOL_Unites.vWD_UNITE_DISTANCE.setValeur(unite); }
		attendre(() -> voix.getSpokenTextList().size() == n + 1);
		assertTrue(voix.getSpokenTextList().get(n).contains(dire("Allure moyenne : ", "Average Pace: ") + "8 minutes 2 "));
	}
}
