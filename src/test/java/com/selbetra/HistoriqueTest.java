package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.selbetra.wdgen.GWDCPCOL_ImportExportExterne;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTDataTrajet;
import com.selbetra.wdgen.GWDFFEN_Historique;
import com.selbetra.wdgen.GWDFFEN_Trajet;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The trips' history and a trip's details (FEN_Historique, FEN_Trajet) as a user reaches them from
 * FEN_Main, with the WMSports server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class HistoriqueTest
{
	private static final String[] FENETRES = {"FEN_Partage", "FEN_Medias", "FEN_Trajet", "FEN_Profil", "FEN_Historique", "FEN_Connexion"};
	private static final String LIB_DISTANCE = "FEN_Historique.CMOD_Activités.ZR_Trajet.LIB_Distance";

	@Before public void demarrer() throws Exception { Programme.demarrer(); }
	@After public void arreter() { Programme.arreter(FENETRES); }

	/** The user taps a row of a looper. */
	private static void toucherLigne(Object zr, int ligne) { Programme.toucherLigne(zr, ligne, LIB_DISTANCE); }

	/** The user deletes a row from the looper's menu (a long press). */
	private static void supprimer(Object zr, int ligne)
	{
		((View) vueLigne(zr, ligne, LIB_DISTANCE).getParent()).performLongClick();
		choisirMenu("Supprimer");
		attendre(() -> true);
	}

	private static boolean aucun() { return visible(champ("FEN_Historique.CMOD_Activités.LIB_Aucun")); }

	/** Signed up, the program sends the trips recorded so far (WS_TrajetSynchro). */
	private static long inscrire(String nom)
	{
		long id = Programme.inscrire(nom);
		attendre(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().matches("WS_UtilisateurCheckConnexion|WS_TrajetSynchro")));
		return id;
	}

	/** The user's trips on the server, as the program reads them. */
	private static List<GWDCSTDataTrajet> liste()
	{
		List<GWDCSTDataTrajet> l = new ArrayList<>();
		WDObjet t = GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeTrajets(GWDCPCOL_WS_Utilisateur.fWD_uSERID());
		for (int i = 1; i <= t.getProp(EWDPropriete.PROP_OCCURRENCE).getInt(); i++) l.add(t.get(i).checkType(GWDCSTDataTrajet.class));
		return l;
	}

	/** A trip sent by a user from another phone: its ID on the server. */
	private static long trajetServeur(long utilisateur, int sport, double km, String debut)
	{
		return Programme.trajetServeur(utilisateur, "IDTrajet", 0, "DateHeureDebut", debut, "Distance", km, "Duree", 180000, "VitesseMoyenne", km * 2, "Sport", sport, "Termine", true);
	}

	private static String texte(Object o) { return WDAPIDivers.sansBalises(((WDObjet) o).getString()); }
	private static Object zr() { return WDChamp.chercher("FEN_Historique.CMOD_Activités.ZR_Trajet"); }
	/** The row shown for a trip: its day, distance and speed as on screen, its period, the total of its period. */
	private static String ligne(int i)
	{
		Object zr = zr();
		int r = ((WDZoneRepetee) zr).indiceRupture(i);
		return att(zr, i, "ATT_Periode") + " (" + att(zr, r, "LIB_Total") + "): " + att(zr, i, "ATT_LibelleTrajet") + " " + texte(((WDObjet) zr).get(i).get("ATT_Distance")) + " " + texte(((WDObjet) zr).get(i).get("ATT_Vitesse"));
	}

	/** The history from FEN_Main: three trips recorded before signing up reach the server, then show newest first, by week, with each week's total and each trip's map. */
	@Test public void historique()
	{
		trajet(2, 5, LocalDateTime.of(2024, 3, 4, 12, 0));
		trajet(2, 7, LocalDateTime.of(2024, 3, 6, 12, 0));
		trajet(1, 3, LocalDateTime.of(2024, 2, 20, 12, 0));
		inscrire("Alice");
		attendre(() -> liste().size() == 3);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		assertTrue(ouverte("FEN_Historique"));
		Object zr = zr();
		attendre(() -> lignes(zr) == 3);
		assertEquals("Semaine 10 (12,00 km - 2 activités): Course à pied 7,00 km 14,00 km/h", ligne(1));
		assertEquals("Semaine 10 (12,00 km - 2 activités): Course à pied 5,00 km 10,00 km/h", ligne(2));
		assertEquals("Semaine 8 (3,00 km - 1 activité): Marche 3,00 km 6,00 km/h", ligne(3));
		assertEquals("Mercredi 6 Mars  à 12:00", att(zr, 1, "ATT_Date"));
		for (int i = 1; i <= 3; i++) { int l = i; attendre(() -> new File(att(zr, l, "ATT_CarteStatique")).isFile()); }
	}

	/** The sport and period filters group the trips again; a sport with no trip shows the "none" label. */
	@Test public void filtres()
	{
		trajet(2, 5, LocalDateTime.of(2024, 3, 4, 12, 0));
		trajet(2, 7, LocalDateTime.of(2024, 3, 6, 12, 0));
		trajet(1, 3, LocalDateTime.of(2024, 2, 20, 12, 0));
		trajet(1, 4, LocalDateTime.of(2023, 12, 30, 12, 0));
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		GWDFFEN_Historique f = pwm().mWD_FEN_Historique;
		Object zr = zr();
		attendre(() -> lignes(zr) == 4);
		choisir(f.mWD_COMBO_Activite, 3);
		attendre(() -> lignes(zr) == 2);
		assertEquals("Semaine 10 (12,00 km - 2 activités): Course à pied 7,00 km 14,00 km/h", ligne(1));
		choisir(f.mWD_COMBO_Periode, 2);
		attendre(() -> lignes(zr) == 2 && att(zr, 1, "ATT_Periode").equals("Mars 2024"));
		choisir(f.mWD_COMBO_Activite, 1);
		attendre(() -> lignes(zr) == 4);
		assertEquals("Février 2024 (3,00 km - 1 activité): Marche 3,00 km 6,00 km/h", ligne(3));
		assertEquals("Décembre 2023 (4,00 km - 1 activité): Marche 4,00 km 8,00 km/h", ligne(4));
		choisir(f.mWD_COMBO_Periode, 3);
		attendre(() -> lignes(zr) == 4);
		assertEquals("2024 (15,00 km - 3 activités): Marche 3,00 km 6,00 km/h", ligne(3));
		choisir(f.mWD_COMBO_Periode, 4);
		attendre(() -> lignes(zr) == 4);
		assertEquals("Toutes les activités (19,00 km - 4 activités): Marche 4,00 km 8,00 km/h", ligne(4));
		assertFalse(aucun());
		choisir(f.mWD_COMBO_Activite, 2);
		attendre(() -> aucun() && lignes(zr) == 0);
		// back, then opened again: the period chosen, the sport combo on its first line (its init event sets it), and what they show
		fermer("FEN_Historique");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		GWDFFEN_Historique g = pwm().mWD_FEN_Historique;
		assertEquals(Arrays.asList(4, 1), Arrays.asList(((WDObjet) g.mWD_COMBO_Periode).getInt(), ((WDObjet) g.mWD_COMBO_Activite).getInt()));
		attendre(() -> !aucun() && lignes(zr()) == 4);
	}

	/** A tap opens FEN_Trajet on the trip, with its photos and share picture; renamed, it returns "maj" and the history shows the new name, also on the server. */
	@Test public void trajetRenomme()
	{
		trajet(2, 5, LocalDateTime.of(2024, 3, 4, 12, 0));
		trajet(2, 7, LocalDateTime.of(2024, 3, 6, 12, 0));
		inscrire("Bernard");
		attendre(() -> liste().size() == 2);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		Object zr = zr();
		attendre(() -> lignes(zr) == 2);
		toucherLigne(zr, 2);
		assertTrue(ouverte("FEN_Trajet"));
		GWDFFEN_Trajet t = pwm().mWD_FEN_Trajet;
		assertEquals("Course à pied 4 mars 5,00 km 30:00 10,00 km/h 100 kcal", texte(t.mWD_LIB_Libelle) + " " + texte(t.mWD_LIB_Date) + " " + texte(t.mWD_LIB_Distance) + " " + texte(t.mWD_LIB_Duree) + " " + texte(t.mWD_LIB_Vitesse) + " " + texte(t.mWD_LIB_Calories));
		attendre(() -> new File(texte(t.mWD_IMG_Carte)).isFile());
		long id = t.vWD_gnIDTrajet.getLong(), idWS = t.vWD_gnIDTrajetWS.getLong();
		assertEquals(liste().get(0).mWD_IDTrajet.getLong(), idWS);

		toucher(t.mWD_BTN_Photos);
		assertEquals(id + "/" + idWS + "/1", pwm().mWD_FEN_Medias.vWD_gnIDTrajetVisu + "/" + pwm().mWD_FEN_Medias.vWD_gnIDTrajetWS + "/" + pwm().mWD_FEN_Medias.vWD_gbProprietaire.getInt());
		fermer("FEN_Medias");
		toucher(t.mWD_BTN_Partager);
		assertEquals(id + "/" + idWS, pwm().mWD_FEN_Partage.vWD_gnIDTrajetVisu + "/" + pwm().mWD_FEN_Partage.vWD_gnIDTrajetWS);
		fermer("FEN_Partage");

		((WDObjet) t.mWD_SAI_Libelle).setValeur(new WDChaineA("Footing du lundi"));
		toucher(t.mWD_BTN_Renommer);
		fermer("FEN_Trajet");
		attendre(() -> lignes(zr) == 2 && att(zr, 2, "ATT_LibelleTrajet").equals("Footing du lundi"));
		attendre(() -> liste().get(0).mWD_LibelleTrajet.getString().equals("Footing du lundi"));
	}

	/** Another user's trip, of exactly 100 days ago, opens from their profile: FEN_Trajet reads it from the server, with its day and month and its map, and offers no renaming. */
	@Test public void trajetDUnAutre()
	{
		inscrire("Denise");
		long autre = compte("eric@exemple.fr", "Eric");
		LocalDateTime debut = LocalDateTime.now().minusDays(100).minusMinutes(1);
		long id = trajetServeur(autre, 1, 6, date(debut));
		WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Profil, new WDObjet[]{new WDEntier8(autre)});
		attendre(() -> ouverte("FEN_Profil") && lignes(pwm().mWD_FEN_Profil.mWD_ZR_Trajets) == 1);
		((View) ((WDZoneRepetee) pwm().mWD_FEN_Profil.mWD_ZR_Trajets).vueDe(1, WDChamp.chercher("FEN_Profil.ZR_Trajets.LIB_TitreTrajet")).getParent()).performClick();
		attendre(() -> ouverte("FEN_Trajet"));
		GWDFFEN_Trajet t = pwm().mWD_FEN_Trajet;
		assertEquals(id, t.vWD_gnIDTrajetWS.getLong());
		attendre(() -> texte(t.mWD_LIB_Distance).equals("6,00 km"));
		assertEquals("Marche 30:00 12,00 km/h", texte(t.mWD_LIB_Libelle) + " " + texte(t.mWD_LIB_Duree) + " " + texte(t.mWD_LIB_Vitesse));
		assertTrue(texte(t.mWD_LIB_Date), texte(t.mWD_LIB_Date).matches(debut.getDayOfMonth() + " \\p{L}+\\.?"));
		attendre(() -> new File(texte(t.mWD_IMG_Carte)).isFile());
		assertFalse(((WDObjet) t.mWD_BTN_Renommer).getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
	}

	/** A trip deleted from the history's menu leaves the phone and the server; a pull brings a trip only the server had, with the week's total. */
	@Test public void supprimeEtSynchronise()
	{
		trajet(2, 5, LocalDateTime.of(2024, 3, 4, 12, 0));
		trajet(2, 7, LocalDateTime.of(2024, 3, 6, 12, 0));
		long moi = inscrire("Fanny");
		attendre(() -> liste().size() == 2);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		Object zr = zr();
		attendre(() -> lignes(zr) == 2);
		supprimer(zr, 1);
		attendre(() -> lignes(zr) == 1);
		assertEquals("Parcours supprimé", ShadowToast.getTextOfLatestToast());
		assertEquals("Semaine 10 (5,00 km - 1 activité): Course à pied 5,00 km 10,00 km/h", ligne(1));
		attendre(() -> liste().size() == 1);
		assertEquals(5.0, liste().get(0).mWD_Distance.getDouble(), 1e-9);

		trajetServeur(moi, 1, 8, "20240310120000000");
		tirer(zr);
		attendre(() -> lignes(zr) == 2);
		assertEquals("Semaine 10 (13,00 km - 2 activités): Marche 8,00 km 16,00 km/h", ligne(1));
	}

	/** Signed out: a trip is deleted from the phone alone, and a pull reloads the phone's trips of the sport chosen. */
	@Test public void horsConnexion()
	{
		inscrire("Gaston");
		GWDCPCOL_WS_Utilisateur.fWD_deconnexion(new WDBooleen(true));
		trajet(2, 5, LocalDateTime.of(2024, 3, 4, 12, 0));
		trajet(1, 3, LocalDateTime.of(2024, 2, 20, 12, 0));
		trajet(1, 4, LocalDateTime.of(2024, 2, 21, 12, 0));
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		WDZoneRepetee zr = (WDZoneRepetee) zr();
		attendre(() -> lignes(zr) == 3);
		choisir(pwm().mWD_FEN_Historique.mWD_COMBO_Activite, 4);
		attendre(() -> lignes(zr) == 2);
		supprimer(zr, 1);
		attendre(() -> lignes(zr) == 1 && !zr.isRafraichissementVisible());
		tirer(zr);
		attendre(() -> !zr.isRafraichissementVisible());
		assertEquals(1, lignes(zr));
		assertEquals("Semaine 8 (3,00 km - 1 activité): Marche 3,00 km 6,00 km/h", ligne(1));
		assertFalse(aucun());
	}

	/** The owner exports a trip as GPX from FEN_Trajet (its button on screen); the import reads the file back. */
	@Test public void exportGPX() throws Exception
	{
		File gpx = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sortie.gpx");
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>");
		for (int i = 0; i < 6; i++) b.append(String.format("<trkpt lat=\"%.3f\" lon=\"5.0\"><ele>200</ele><time>2024-04-01T10:%02d:00Z</time></trkpt>", 45 + i * 0.009, i * 5));
		Files.write(gpx.toPath(), b.append("</trkseg></trk></gpx>").toString().getBytes(StandardCharsets.UTF_8));
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineA(gpx.getPath())).getBoolean());
		double km = rub("distance").getDouble();
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		attendre(() -> lignes(zr()) == 1);
		toucherLigne(zr(), 1);
		assertTrue(aLEcran(pwm().mWD_FEN_Trajet.mWD_BTN_Export));
		toucher(pwm().mWD_FEN_Trajet.mWD_BTN_Export);
		String debut = "Activité exportée : ";
		attendre(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(debut));
		File export = new File(ShadowToast.getTextOfLatestToast().substring(debut.length()));
		assertEquals("2024-04-01 100000 Running SampleRun.gpx", export.getName());
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineA(export.getPath())).getBoolean());
		assertEquals(km, rub("distance").getDouble(), 1e-6);
		assertEquals(2, rub("sport").getInt());
	}
}
