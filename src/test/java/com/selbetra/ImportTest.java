package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.Inflater;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.selbetra.stubs.serveur.Json;
import com.selbetra.wdgen.GWDCPCOL_ImportExportExterne;
import com.selbetra.wdgen.GWDCPCOL_Parcours;
import com.selbetra.wdgen.GWDCPCOL_WS_Data;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDFFEN_Import;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Importing GPX files as a user does it from FEN_Main (FEN_Import, FEN_Sports): trips with the sport picked for
 * each file, and a route to follow, shown on FEN_Main's map; routes sync with the server. The GPX files are
 * written in the storage the window browses; the WMSports server replacement runs on a free port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ImportTest
{
	private static final String[] FENETRES = {"FEN_Sports", "FEN_Import", "FEN_Historique", "FEN_Connexion"};

	@Before public void demarrer() throws Exception { Programme.demarrer(); }
	@After public void arreter() { Programme.arreter(FENETRES); }

	/** The browser's rows: type (1 file, 2 folder) and name. */
	private static List<String> explorateur()
	{
		Object zr = pwm().mWD_FEN_Import.mWD_ZR_Explorateur;
		List<String> l = new ArrayList<>();
		for (int i = 1; i <= lignes(zr); i++) l.add(att(zr, i, "ATT_Type") + " " + att(zr, i, "ATT_Nom"));
		return l;
	}

	/** The user picks a sport in FEN_Sports (opened by FEN_Import for a queued file). */
	private static void choisirSport(int ligneFichier, String sport)
	{
		toucherLigne(pwm().mWD_FEN_Import.mWD_ZR_Fichiers, ligneFichier, "FEN_Import.ZR_Fichiers.LIB_Chemin_fichier");
		assertTrue(ouverte("FEN_Sports"));
		Object zr = pwm().mWD_FEN_Sports.mWD_ZR_Sports;
		int i = 1;
		while (!att(zr, i, "ATT_Nom").equals(sport)) i++;
		toucherLigne(zr, i, "FEN_Sports.ZR_Sports.LIB_Ski_de_fond");
		assertFalse(ouverte("FEN_Sports"));
	}

	/** A GPX track in the storage: n points a minute apart going north from Paris by 0.001° (111 m), with a heart rate. */
	private static File gpx(String nom, String debut, int n) throws Exception
	{
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?>\n<gpx version=\"1.1\" creator=\"essai\" xmlns=\"http://www.topografix.com/GPX/1/1\" "
			+ "xmlns:gpxtpx=\"http://www.garmin.com/xmlschemas/TrackPointExtension/v1\"><trk><trkseg>\n");
		for (int i = 0; i < n; i++)
			b.append(String.format(Locale.ROOT, "<trkpt lat=\"%.3f\" lon=\"2.350\"><ele>%d</ele><time>%s:%02d:00.000Z</time><extensions>"
				+ "<gpxtpx:TrackPointExtension><gpxtpx:hr>%d</gpxtpx:hr></gpxtpx:TrackPointExtension></extensions></trkpt>\n", 48.85 + i * 0.001, 35 + i, debut, i, 120 + i));
		File f = new File(Environment.getExternalStorageDirectory(), nom);
		Files.write(f.toPath(), b.append("</trkseg></trk></gpx>\n").toString().getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/** The local trips by start: sport, distance (km), finished, and their points' count and first and last heart rates. */
	private static Map<String, String> trajets()
	{
		Map<Long, List<Integer>> fc = new LinkedHashMap<>();
		IWDParcours p = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("positiongps"), null, true);
		while (p.testParcours()) fc.computeIfAbsent(rub("positiongps", "idtrajet").getLong(), x -> new ArrayList<>()).add(rub("positiongps", "frequencecardiaque").getInt());
		p.finParcours();
		Map<String, String> m = new LinkedHashMap<>();
		p = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), null, true);
		while (p.testParcours())
		{
			List<Integer> l = fc.get(rub("trajet", "idtrajet").getLong());
			m.put(rub("trajet", "dateheuredebut").getString(), String.format(Locale.ROOT, "%d %.3f %b %d %d..%d", rub("trajet", "sport").getInt(),
				rub("trajet", "distance").getDouble(), rub("trajet", "termine").getBoolean(), l.size(), l.get(0), l.get(l.size() - 1)));
		}
		p.finParcours();
		return m;
	}

	/** The user's trips on the server (TrajetListe_V2: a compressed serialised array). */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> trajetsServeur(long id) throws Exception
	{
		Inflater i = new Inflater();
		i.setInput(Json.octets(appeler("TrajetListe_V2", id)));
		byte[] o = new byte[1 << 16];
		return (List<Map<String, Object>>) Json.lire(new String(o, 0, i.inflate(o), StandardCharsets.UTF_8));
	}

	private static String itineraireCarte() throws ReflectiveOperationException
	{
		return ((WDObjet) membre(pwm().mWD_FEN_Main.mWD_CMOD_Carte, "vWD_gsItineraireParcours")).getString();
	}

	/** From FEN_Main: browse, queue two GPX files, a sport for each in FEN_Sports, import: two trips here, in the history and on the server. */
	@Test public void importeDeuxTrajets() throws Exception
	{
		long moi = inscrire("Alice");
		gpx("matin.gpx", "2024-05-01T08", 11);
		gpx("soir.gpx", "2024-05-01T18", 21);
		Files.write(new File(Environment.getExternalStorageDirectory(), "notes.txt").toPath(), "pas un GPX".getBytes());
		new File(Environment.getExternalStorageDirectory(), "Archives").mkdir();
		gpx("Archives/2023.gpx", "2023-05-01T08", 2);

		toucher(pwm().mWD_FEN_Main.mWD_BTN_Import);
		GWDFFEN_Import f = pwm().mWD_FEN_Import;
		Object zr = f.mWD_ZR_Explorateur;
		// Files first, then folders (the app's own folder too, once the program made it here).
		assertEquals(Arrays.asList("1 matin.gpx", "1 soir.gpx", "2 Archives"), explorateur().subList(0, 3));
		toucherLigne(zr, 3, "FEN_Import.ZR_Explorateur.LIB_Chemin_fichier");
		assertEquals(Arrays.asList("1 2023.gpx"), explorateur());
		toucher(f.mWD_BTN_Back1);
		assertEquals(Arrays.asList("1 matin.gpx", "1 soir.gpx", "2 Archives"), explorateur().subList(0, 3));

		// Queued one by one: the queue's plane, then Add leads back to the browser.
		toucherLigne(zr, 1, "FEN_Import.ZR_Explorateur.LIB_Chemin_fichier");
		assertEquals(1, f.getProp(EWDPropriete.PROP_PLAN).getInt());
		shadowOf(f.getActivite()).clickMenuItem(1);
		attendre(() -> true);
		toucherLigne(zr, 2, "FEN_Import.ZR_Explorateur.LIB_Chemin_fichier");
		assertEquals(2, lignes(f.mWD_ZR_Fichiers));
		assertTrue(att(f.mWD_ZR_Fichiers, 2, "ATT_Chemin").endsWith("/soir.gpx"));
		choisirSport(1, "Marche");
		choisirSport(2, "Course à pied");
		assertEquals("1 2", att(f.mWD_ZR_Fichiers, 1, "ATT_Sport") + " " + att(f.mWD_ZR_Fichiers, 2, "ATT_Sport"));

		toucher(f.mWD_BTN_IMPORTER);
		attendre(() -> !ouverte("FEN_Import"));
		assertEquals("ferme", f.getProp(EWDPropriete.PROP_VALEURRENVOYEE).getString());
		assertEquals("2 activités importées avec succès", dernierMessage());
		Map<String, String> t = trajets();
		assertEquals("1 1.112 true 11 120..130", t.get("20240501080000000"));
		assertEquals("2 2.224 true 21 120..140", t.get("20240501180000000"));

		attendre(() -> { try { return trajetsServeur(moi).stream().mapToInt(x -> ((Number) x.get("nNBPositions")).intValue()).sum() == 32; } catch (Exception e) { throw new IllegalStateException(e); } });
		for (Map<String, Object> x : trajetsServeur(moi))
			assertEquals(x.get("DateHeureDebut").equals("20240501080000000") ? "1 11" : "2 21", x.get("Sport") + " " + x.get("nNBPositions"));

		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		Object zh = champ("FEN_Historique.ZR_Trajet");
		attendre(() -> lignes(zh) == 2);
		assertEquals("2 1", att(zh, 1, "ATT_Sport") + " " + att(zh, 2, "ATT_Sport"));
		assertTrue(att(zh, 1, "ATT_Distance").startsWith("2,22"));
	}

	/** A trip imported again from a file with the same start replaces the first, here and on the server. */
	@Test public void unMemeDebutRemplaceLeTrajet() throws Exception
	{
		inscrire("Bruno");
		File f = gpx("course.gpx", "2024-05-02T07", 11);
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineA(f.getPath()), new WDEntier4(1)).getBoolean());
		GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie_autoWX(new WDEntier8(rub("trajet", "idtrajet").getLong()));
		long ws = rub("trajet", "idtrajetws").getLong();
		assertTrue(service().trajetExiste(ws));

		gpx("course.gpx", "2024-05-02T07", 6);
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineA(f.getPath()), new WDEntier4(2)).getBoolean());
		assertEquals(1, trajets().size());
		assertEquals("2 0.556 true 6 120..125", trajets().get("20240502070000000"));
		assertEquals(0, rub("trajet", "idtrajetws").getLong());
		attendre(() -> !service().trajetExiste(ws));
	}

	/** A first track point without a time is skipped: the trip starts at the next one and measures from it. */
	@Test public void unPremierPointSansHeureEstSaute() throws Exception
	{
		inscrire("Denis");
		File f = gpx("sansheure.gpx", "2024-05-05T07", 6);
		Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("<time>2024-05-05T07:00:00.000Z</time>", "").getBytes(StandardCharsets.UTF_8));
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineA(f.getPath()), new WDEntier4(1)).getBoolean());
		assertEquals("{20240505070100000=1 0.445 true 5 121..125}", trajets().toString());
	}

	/** From FEN_Main in route mode: a tap imports the file as a route, FEN_Main's map shows it, the route goes to the server. */
	@Test public void importeUnParcoursSuivi() throws Exception
	{
		long moi = inscrire("Carole");
		gpx("boucle.gpx", "2024-05-03T09", 21);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Parcours);
		GWDFFEN_Import f = pwm().mWD_FEN_Import;
		assertTrue(f.vWD_gbParcours.getBoolean());
		toucherLigne(f.mWD_ZR_Explorateur, 1, "FEN_Import.ZR_Explorateur.LIB_Chemin_fichier");
		attendre(() -> !ouverte("FEN_Import"));

		assertEquals(rub("parcours", "idparcours").getString(), f.getProp(EWDPropriete.PROP_VALEURRENVOYEE).getString());
		assertEquals(2.224, rub("parcours", "distance").getDouble(), 1e-3);
		assertEquals(20.0, rub("parcours", "altitudegain").getDouble(), 1e-9);
		String itineraire = itineraireCarte();
		assertTrue(itineraire.startsWith("\r\n48.85;2.35\r\n48.851;2.35"));
		assertEquals(21, itineraire.split("\r\n").length - 1);
		// The map draws it as FEN_Main reads it: 21 points, from the route's start (none at 0, 0).
		WDObjet points = GWDCPCOL_Parcours.fWD_deserialiseParcours(new WDChaineA(itineraire));
		assertEquals(21, points.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(48.85, points.get(1).getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertEquals(1, ((WDObjet) membre(pwm().mWD_FEN_Main.mWD_CMOD_Carte, "vWD_gtabItineraires")).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(0, trajets().size());

		attendre(() -> ((List) appeler("ParcoursListe", moi)).size() == 1);
		Map st = (Map) ((List) appeler("ParcoursListe", moi)).get(0);
		attendre(() -> WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parcours")).getBoolean() && rub("parcours", "idparcoursws").getLong() > 0);
		assertEquals(((Number) st.get("IDParcours")).longValue(), rub("parcours", "idparcoursws").getLong());
		assertEquals(itineraire, new String(Json.octets(st.get("Itineraire")), StandardCharsets.UTF_8));
	}

	/** A file with a single point makes no route: an error, nothing returned, the map unchanged. */
	@Test public void unFichierSansParcoursNeDonneRien() throws Exception
	{
		gpx("point.gpx", "2024-05-04T10", 1);
		String avant = itineraireCarte();
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Parcours);
		toucherLigne(pwm().mWD_FEN_Import.mWD_ZR_Explorateur, 1, "FEN_Import.ZR_Explorateur.LIB_Chemin_fichier");
		attendre(() -> !ouverte("FEN_Import"));
		assertEquals("", pwm().mWD_FEN_Import.getProp(EWDPropriete.PROP_VALEURRENVOYEE).getString());
		assertEquals("Erreur lors de l'importation", dernierMessage());
		assertFalse(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parcours")).getBoolean());
		assertEquals(avant, itineraireCarte());
	}

	/** Signing in on this phone brings the routes the user saved from another phone. */
	@Test public void lesParcoursDuServeurArriventALaConnexion() throws Exception
	{
		long id = compte("denis@exemple.fr", "Denis");
		long ws = ((Number) appeler("ParcoursModifie", structure("Titre", "Tour du lac", "Distance", 3.5), id, 0, Json.buffer("\r\n45.1;5.7\r\n45.2;5.8".getBytes(StandardCharsets.UTF_8)))).longValue();

		WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Connexion);
		attendre(() -> true);
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA("denis@exemple.fr"));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA("secret"));
		toucher(f.mWD_BTN_Connexion);
		attendre(() -> WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parcours"), WDAPIHF.getRubriqueSansCasseNiAccent("idparcoursws"), new WDEntier8(ws)).getBoolean());
		assertEquals("Tour du lac", rub("parcours", "titre").getString());
		assertEquals(3.5, rub("parcours", "distance").getDouble(), 1e-9);
		assertEquals("\r\n45.1;5.7\r\n45.2;5.8", rub("parcours", "itineraire").getString());
	}
}
