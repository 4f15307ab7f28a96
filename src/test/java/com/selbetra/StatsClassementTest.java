package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import com.selbetra.stubs.serveur.Json;
import com.selbetra.wdgen.GWDCPCOL_WS_Data;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDFFEN_Champions;
import com.selbetra.wdgen.GWDFFEN_Classement;
import com.selbetra.wdgen.GWDFFEN_Stats;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;

/**
 * Statistics, ranking and records (FEN_Stats, FEN_Classement, FEN_Champions) as a user reaches them from
 * FEN_Main's buttons, with the WMSports server replacement and three accounts with trips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class StatsClassementTest
{
	private static final String[] FENETRES = {"FEN_Trajet", "FEN_Profil", "FEN_Stats", "FEN_Classement", "FEN_Champions"};

	@Before public void demarrer() throws Exception { Programme.demarrer(); }
	@After public void arreter() { Programme.arreter(FENETRES); }

	private static List<Double> serie(Object graphe) { return ((WDChampGraphe) graphe).getValeurs(1); }

	/** The texts a chart draws. */
	private static List<String> textes(Object graphe)
	{
		View v = ((WDChamp) graphe).getVueCourante();
		Canvas c = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888));
		v.draw(c);
		ShadowLegacyCanvas s = Shadow.extract(c);
		List<String> l = new ArrayList<>();
		for (int i = 0; i < s.getTextHistoryCount(); i++) l.add(s.getDrawnTextEvent(i).text);
		return l;
	}

	/** The colour a button's frame fills it with. */
	private static int fond(Object bouton) { return shadowOf((GradientDrawable) ((WDChamp) bouton).getVueCourante().getBackground()).getLastSetColor(); }

	/** Trips recorded this hour on this phone and sent to the server. */
	private static void trajetsEnvoyes(int sport, double... km)
	{
		for (double k : km) GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie_autoWX(new WDEntier8(trajet(sport, k, LocalDateTime.now(ZoneOffset.UTC).minusHours(1))));
	}

	/** Another user's account with an avatar, made on another phone, friend of the user's: their ID. */
	private static long ami(String nom, long moi)
	{
		long id = compte(nom);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		appeler("UtilisateurModifieCompte", Collections.singletonMap("IDUtilisateur", id), Json.buffer(png.toByteArray()), ".png");
		GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiAjoute_autoWX(new WDChaineA(""), new WDEntier8(moi), new WDEntier8(id), new WDBooleen(true));
		appeler("UtilisateurAmiDemandeAccepte", id, moi, true);
		return id;
	}

	/** A trip another user sends from their phone, days ago: its ID on the server. */
	private static long trajetServeur(long id, int sport, double km, int jours)
	{
		return Programme.trajetServeur(id, "IDTrajet", 0, "DateHeureDebut", date(LocalDateTime.now(ZoneOffset.UTC).minusDays(jours).minusHours(1)), "Distance", km, "Sport", sport);
	}

	private static String avatar(long id) { return (String) ((Map) appeler("UtilisateurRécupèreDonnéesPerso", id)).get("Avatar"); }

	/** FEN_Stats from FEN_Main: this month's two runs and one walk, then the runs alone with their speed; the choice kept. */
	@Test public void statistiques() throws Exception
	{
		inscrire("Alice");
		LocalDateTime maintenant = LocalDateTime.now(ZoneOffset.UTC);
		trajet(2, 5, maintenant);
		trajet(2, 7, maintenant);
		trajet(1, 3, maintenant);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Stats);
		assertTrue(ouverte("FEN_Stats"));
		GWDFFEN_Stats f = pwm().mWD_FEN_Stats;

		choisir(f.mWD_COMBO_Periode, 2);
		assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0, 0.0, 3.0), serie(f.mWD_GRF_NB_Activites));
		assertEquals(15.0, serie(f.mWD_GRF_Distance).get(5), 1e-9);
		// the chart draws no title, and its values as its mask writes them
		List<String> textes = textes(f.mWD_GRF_Distance);
		assertTrue(textes.toString(), textes.contains("15,00") && !textes.contains("Distance"));
		assertEquals(90.0, serie(f.mWD_GRF_Duree).get(5), 1e-9);
		assertEquals(300.0, serie(f.mWD_GRF_Calories).get(5), 1e-9);
		assertFalse(((WDObjet) f.mWD_ZM_Stats_Activite).get(1).getProp(EWDPropriete.PROP_VISIBLE).getBoolean());

		assertEquals("Course à pied", ((WDCombo) f.mWD_COMBO_Activite).getElements().get(2));
		choisir(f.mWD_COMBO_Activite, 3);
		assertEquals(2.0, serie(f.mWD_GRF_NB_Activites).get(5), 1e-9);
		assertEquals(12.0, serie(f.mWD_GRF_Distance).get(5), 1e-9);
		assertTrue(((WDObjet) f.mWD_ZM_Stats_Activite).get(1).getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
		// The mean of the trips' speeds (10 and 14 km/h).
		assertEquals(12.0, serie(champ("FEN_Stats.GRF_Vitessse_Moyenne")).get(5), 1e-9);

		// Opened again, then after a restart, the window shows the period chosen, all sports (its init event sets the sport combo), and their charts.
		fermer("FEN_Stats");
		for (int i = 0; i < 2; i++)
		{
			if (i == 1) relancer();
			toucher(pwm().mWD_FEN_Main.mWD_BTN_Stats);
			GWDFFEN_Stats g = pwm().mWD_FEN_Stats;
			assertEquals(Arrays.asList(2, 1), Arrays.asList(((WDObjet) g.mWD_COMBO_Periode).getInt(), ((WDObjet) g.mWD_COMBO_Activite).getInt()));
			assertEquals(15.0, serie(g.mWD_GRF_Distance).get(5), 1e-9);
			fermer("FEN_Stats");
		}
	}

	/** FEN_Stats's periods: with no trip every chart shows zero; then each period puts the trips in its buckets. */
	@Test public void statistiquesParPeriode()
	{
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Stats);
		GWDFFEN_Stats f = pwm().mWD_FEN_Stats;
		for (Object g : new Object[]{f.mWD_GRF_NB_Activites, f.mWD_GRF_Distance, f.mWD_GRF_Duree, f.mWD_GRF_Calories, champ("FEN_Stats.GRF_Vitessse_Moyenne")})
			assertEquals(Collections.nCopies(6, 0.0), serie(g));

		LocalDateTime maintenant = LocalDateTime.now(ZoneOffset.UTC);
		trajet(2, 5, maintenant);
		trajet(2, 3, maintenant.minusWeeks(1));
		trajet(1, 4, maintenant.withDayOfMonth(1).withHour(12).minusMonths(2));
		trajet(2, 6, maintenant.minusYears(1));

		choisir(f.mWD_COMBO_Periode, 4);
		assertEquals(Arrays.asList(4.0, 0.0, 0.0, 0.0, 0.0, 0.0), serie(f.mWD_GRF_NB_Activites));
		assertEquals(18.0, serie(f.mWD_GRF_Distance).get(0), 1e-9);
		choisir(f.mWD_COMBO_Periode, 1);
		assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0, 1.0, 1.0), serie(f.mWD_GRF_NB_Activites));
		choisir(f.mWD_COMBO_Periode, 2);
		assertEquals(1.0, serie(f.mWD_GRF_NB_Activites).get(3), 1e-9);
		assertEquals(3.0, serie(f.mWD_GRF_NB_Activites).stream().mapToDouble(Double::doubleValue).sum(), 1e-9);
		choisir(f.mWD_COMBO_Periode, 3);
		assertEquals(4.0, serie(f.mWD_GRF_NB_Activites).stream().mapToDouble(Double::doubleValue).sum(), 1e-9);
		assertTrue(serie(f.mWD_GRF_NB_Activites).get(4) >= 1);
		// Walks alone.
		choisir(f.mWD_COMBO_Activite, 4);
		assertEquals(4.0, serie(f.mWD_GRF_Distance).stream().mapToDouble(Double::doubleValue).sum(), 1e-9);
	}

	/** FEN_Classement from FEN_Main: the user and friends by distance, by sport and period, pulled, tapped, and the filters kept. */
	@Test public void classement()
	{
		long moi = inscrire("Denis");
		long bruno = ami("Bruno", moi), carole = ami("Carole", moi);
		trajetServeur(bruno, 2, 10, 20);
		trajetServeur(carole, 1, 20, 2);
		trajetsEnvoyes(2, 5, 7);
		trajetsEnvoyes(1, 3);

		toucher(pwm().mWD_FEN_Main.mWD_BTN_Classement);
		GWDFFEN_Classement f = pwm().mWD_FEN_Classement;
		Object zr = f.mWD_ZR_Classement;
		attendre(() -> lignes(zr) == 3);
		assertEquals("Carole 20,0 KM", att(zr, 1, "ATT_NomUtilisateur") + " " + att(zr, 1, "ATT_Distance"));
		assertEquals("Denis 15,0 KM", att(zr, 2, "ATT_NomUtilisateur") + " " + att(zr, 2, "ATT_Distance"));
		assertEquals("Bruno 10,0 KM", att(zr, 3, "ATT_NomUtilisateur") + " " + att(zr, 3, "ATT_Distance"));
		assertEquals("2", att(zr, 2, "ATT_Place"));
		attendre(() -> att(zr, 3, "ATT_Avatar").endsWith(avatar(bruno)));

		choisir(f.mWD_COMBO_Activite, 3);
		attendre(() -> att(zr, 1, "ATT_NomUtilisateur").equals("Denis"));
		assertEquals("12,0 KM", att(zr, 1, "ATT_Distance"));
		assertEquals("Bruno", att(zr, 2, "ATT_NomUtilisateur"));
		choisir(f.mWD_COMBO_Periode, 1);
		attendre(() -> att(zr, 2, "ATT_Distance").equals("0,0 KM"));
		assertEquals("2", WDAPIPersist.chargeParametre("PREF_CLASSEMENT_SPORT", "").getString());
		assertEquals("1", WDAPIPersist.chargeParametre("PREF_CLASSEMENT_PERIODE", "").getString());

		// Bruno runs 30 km; a pull shows him first.
		trajetServeur(bruno, 2, 30, 0);
		tirer(zr);
		attendre(() -> att(zr, 1, "ATT_NomUtilisateur").equals("Bruno"));
		toucherLigne(zr, 1, champ("FEN_Classement.ZR_Classement.LIB_NomUtilisateur"));
		assertTrue(ouverte("FEN_Profil"));
		assertEquals(bruno, pwm().mWD_FEN_Profil.vWD_gnIDUtilisateur.getLong());

		// Opened again, the window keeps the user's filters.
		fermer("FEN_Profil");
		fermer("FEN_Classement");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Classement);
		assertEquals(3, ((WDObjet) f.mWD_COMBO_Activite).getInt());
		assertEquals(1, ((WDObjet) f.mWD_COMBO_Periode).getInt());
		Object zr2 = f.mWD_ZR_Classement;
		attendre(() -> lignes(zr2) == 3 && att(zr2, 1, "ATT_Distance").equals("30,0 KM"));
		assertEquals("Denis", att(zr2, 2, "ATT_NomUtilisateur"));
	}

	/** FEN_Champions from FEN_Main: a friend holds the distance record, their trip opens on tap; the sport filter; reached from the profile's pressed Records tab. */
	@Test public void champions() throws Exception
	{
		long moi = inscrire("Gilles");
		long eric = ami("Eric", moi), fanny = ami("Fanny", moi);
		trajetServeur(eric, 2, 10, 3);
		long trajetFanny = trajetServeur(fanny, 1, 20, 2);
		trajetsEnvoyes(2, 5, 7);

		toucher(pwm().mWD_FEN_Main.mWD_BTN_Champions);
		GWDFFEN_Champions f = pwm().mWD_FEN_Champions;
		Object zr = f.mWD_ZR_Champions;
		attendre(() -> lignes(zr) > 0);
		// The distance records: one group, Fanny its champion, then Eric and the user.
		assertEquals("Record de distance", att(zr, 1, "ATT_ChampionNomRecord"));
		assertEquals("Fanny 20,00 km", att(zr, 1, "ATT_ChampionNom") + " " + att(zr, 1, "ATT_ChampionValeurRecord"));
		assertEquals("Eric 10,00 km", att(zr, 2, "ATT_NomUtilisateur") + " " + att(zr, 2, "ATT_ValeurRecord"));
		assertEquals("Gilles", att(zr, 3, "ATT_NomUtilisateur"));
		assertEquals(att(zr, 1, "ATT_NumRecord"), att(zr, 3, "ATT_NumRecord"));
		assertNotEquals(att(zr, 1, "ATT_NumRecord"), att(zr, 4, "ATT_NumRecord"));
		attendre(() -> att(zr, 3, "ATT_ChampionAvatar").endsWith(avatar(fanny)));

		// The user opens the group, then taps the champion's row: Fanny's trip.
		toucherLigne(zr, 1, (WDChamp) membre(membre(zr, "mWD_RUPT_HautRupture2"), "mWD_IMG_ClicRupture"));
		toucherLigne(zr, 1, champ("FEN_Champions.ZR_Champions.LIB_NomUtilisateur"));
		assertTrue(ouverte("FEN_Trajet"));
		assertEquals(trajetFanny, pwm().mWD_FEN_Trajet.vWD_gnIDTrajetWS.getLong());
		assertFalse(pwm().mWD_FEN_Trajet.vWD_gbProprietaire.getBoolean());
		fermer("FEN_Trajet");

		// Runs only: Eric holds the distance record; FEN_Classement opens on runs, and the walks chosen there are what
		// FEN_Champions shows when opened again from the user's profile.
		choisir(f.mWD_COMBO_Activite, 3);
		attendre(() -> att(zr, 1, "ATT_ChampionNom").equals("Eric"));
		fermer("FEN_Champions");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Classement);
		GWDFFEN_Classement c = pwm().mWD_FEN_Classement;
		assertEquals(3, ((WDObjet) c.mWD_COMBO_Activite).getInt());
		attendre(() -> lignes(c.mWD_ZR_Classement) == 3 && att(c.mWD_ZR_Classement, 1, "ATT_NomUtilisateur").equals("Gilles"));
		choisir(c.mWD_COMBO_Activite, 4);
		fermer("FEN_Classement");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Profil);
		toucher(pwm().mWD_FEN_Profil.mWD_BTN_Records);
		// the tab chosen looks pressed: grey, the other white
		assertEquals(Arrays.asList(0xFF808080, 0xFFFFFFFF), Arrays.asList(fond(pwm().mWD_FEN_Profil.mWD_BTN_Records), fond(pwm().mWD_FEN_Profil.mWD_BTN_Activites)));
		toucher(pwm().mWD_FEN_Profil.mWD_BTN_Champions);
		assertTrue(ouverte("FEN_Champions"));
		assertEquals(4, ((WDObjet) f.mWD_COMBO_Activite).getInt());
		attendre(() -> lignes(f.mWD_ZR_Champions) == 1 && att(f.mWD_ZR_Champions, 1, "ATT_ChampionNom").equals("Fanny"));
	}

	/** A friend's 21 km run with its positions gives FEN_Champions the fastest time over each distance it covers, 3 mi and 20 km included. */
	@Test public void recordsDeVitesse()
	{
		long moi = inscrire("Hugo");
		long ines = ami("Ines", moi);
		List<Object> positions = new ArrayList<>();
		for (int i = 0; i <= 18; i++) positions.add(structure("latitude", 48 + i * 0.0105, "longitude", 2.35, "dureeEnMs", i * 300000));
		Programme.trajetServeur(ines, "IDTrajet", 0, "DateHeureDebut", date(LocalDateTime.now(ZoneOffset.UTC).minusDays(1)), "Distance", 21, "Sport", 2, "tabPositionGPS", positions);

		toucher(pwm().mWD_FEN_Main.mWD_BTN_Champions);
		Object zr = pwm().mWD_FEN_Champions.mWD_ZR_Champions;
		attendre(() -> lignes(zr) > 0);
		List<String> records = new ArrayList<>();
		for (int i = 1; i <= lignes(zr); i++) records.add(att(zr, i, "ATT_ChampionNomRecord"));
		assertTrue(records.containsAll(Arrays.asList("Meilleur Kilomètre", "Meilleurs 3 mi", "Meilleurs 5 km", "Meilleurs 20 km")));
		assertFalse(records.contains("Meilleur Semi-Marathon"));
	}
}
