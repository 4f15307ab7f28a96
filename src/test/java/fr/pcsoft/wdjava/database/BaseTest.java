package fr.pcsoft.wdjava.database;

import static com.selbetra.Programme.creer;
import static com.selbetra.Programme.lanceur;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.selbetra.wdgen.GWDCPCOL_Donnees;
import com.selbetra.wdgen.GWDCPCOL_Medias;
import com.selbetra.wdgen.GWDCPCOL_WS_Data;
import com.selbetra.wdgen.GWDCSTDataPositionGPS;
import com.selbetra.wdgen.GWDCSTDataTrajet;
import com.selbetra.wdgen.GWDCSTMediaLocal;
import com.selbetra.wdgen.GWDFFEN_Historique;
import com.selbetra.wdgen.GWDFFEN_Stats;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The local database: the start's InitialiseBaseDeDonnées, each query through the code that runs it, and
 * the searches' found / not-found branches.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseTest
{
	/** The program starts as Android starts it. Under Robolectric the project starts once per JVM while
	 * each test has its own application and data directory, so the start's database procedure runs
	 * again for this test's database. */
	@Before
	public void demarrer() throws Exception
	{
		boolean dejaLance = GWDPWM_Sports.getInstance().isLance();
		m_main = activite(lanceur());
		if (dejaLance) GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
	}

	private Activity m_main;

	/** Android's part: the activity of an intent, created and shown. */
	private static Activity activite(Intent i) throws Exception
	{
		Activity a = creer(i);
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** Lets the main looper, its timers and the worker threads run until the looper has n rows. */
	private static WDZoneRepetee attendreLignes(WDObjet zr, int n) throws InterruptedException
	{
		WDZoneRepetee z = (WDZoneRepetee) zr;
		for (int i = 0; i < 100 && z.getProp(EWDPropriete.PROP_OCCURRENCE).getInt() != n; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertEquals(n, z.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		return z;
	}

	private static WDSourceHF f(String nom) { return WDAPIHF.getFichierSansCasseNiAccent(nom); }

	/** A trip as the server sends it, saved by the sync's own procedure; its positions in the order given. */
	private static long trajet(long idWS, int sport, String debut, boolean termine, String... positions)
	{
		GWDCSTDataTrajet t = new GWDCSTDataTrajet();
		t.mWD_IDTrajet.setValeur(idWS);
		t.mWD_Sport.setValeur(sport);
		t.mWD_DateHeureDebut.setValeur(debut + "000000");
		t.mWD_Termine.setValeur(termine);
		t.mWD_Distance.setValeur(sport * 1.5);
		t.mWD_Duree.setValeur(sport * 60000);
		t.mWD_nNBPositions.setValeur(positions.length);
		for (String p : positions)
		{
			GWDCSTDataPositionGPS g = new GWDCSTDataPositionGPS();
			String[] v = p.split(";");
			g.mWD_dateheure.setValeur(debut + v[0] + "000");
			g.mWD_dureeEnMs.setValeur(Integer.parseInt(v[1]));
			g.mWD_latitude.setValeur(Double.parseDouble(v[2]));
			g.mWD_longitude.setValeur(2.35);
			((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple) t.mWD_tabPositionGPS).ajouter(g);
		}
		GWDCPCOL_WS_Data.fWD_trajetSauveDB(t, new WDBooleen(false), new WDBooleen(true));
		return f("trajet").getRubriqueSansCasseNiAccent("idtrajet").getLong();
	}

	@Test
	public void leDemarrageCreeLesFichiersEtMetAJourUneStructureAncienne()
	{
		List<String> tables = new ArrayList<>();
		for (Object[] l : WDBaseHF.lignes("SELECT name FROM sqlite_master WHERE type = 'table'", new Object[0])) tables.add((String) l[0]);
		assertTrue(tables.toString(), tables.containsAll(java.util.Arrays.asList("Trajet", "PositionGPS", "Media", "Parcours")));

		// an older Parcours, without most of today's items, holding a route
		WDBaseHF.getBase().execSQL("DROP TABLE Parcours");
		WDBaseHF.getBase().execSQL("CREATE TABLE Parcours (IDParcours INTEGER PRIMARY KEY AUTOINCREMENT, Titre TEXT)");
		WDBaseHF.getBase().execSQL("INSERT INTO Parcours (Titre) VALUES ('Boucle')");
		GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
		WDAPIHF.hLitPremier(f("parcours"));
		assertEquals("Boucle", f("parcours").getRubriqueSansCasseNiAccent("titre").getString());
		f("parcours").getRubriqueSansCasseNiAccent("itineraire").setValeur("\r\n48.85;2.35");
		assertTrue(WDAPIHF.hModifie(f("parcours")).getBoolean());
	}

	@Test
	public void reqHistoriqueListeLesTrajetsTerminesDuPlusRecentEtParSport() throws Exception
	{
		// the rows show the server's id of each trip
		trajet(601, 1, "20240401", true, "080000;0;48.80");
		trajet(602, 2, "20240405", true, "080000;0;48.80");
		trajet(603, 2, "20240406", false, "080000;0;48.80");
		GWDFFEN_Historique h = GWDPWM_Sports.getInstance().mWD_FEN_Historique;
		WDAPIFenetre.ouvreFille(h);
		activite(shadowOf(m_main).getNextStartedActivity());
		WDZoneRepetee zr = attendreLignes(h.getChamp("ZR_Trajet"), 2);
		assertEquals(602, zr.get(1).get("ATT_ID").getLong());
		assertEquals(601, zr.get(2).get("ATT_ID").getLong());

		// "Marche" (sport 1) in the activity combo: all activities, then the sports 3, 2, 1
		choisir(h.getChamp("COMBO_Activité"), 3);
		zr = attendreLignes(h.getChamp("ZR_Trajet"), 1);
		assertEquals(601, zr.get(1).get("ATT_ID").getLong());
	}

	private static double somme(List<Double> valeurs) { double t = 0; for (double v : valeurs) t += v; return t; }

	/** A user's choice in a combo of the window in front. */
	private static void choisir(WDChamp combo, int position)
	{
		((Spinner) combo.getVueCourante()).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void reqStatsTotaliseLesTrajetsDepuisUneDate() throws Exception
	{
		LocalDate j = LocalDate.now();
		trajet(701, 1, j.minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE), true, "080000;0;48.80");
		trajet(702, 2, j.minusDays(9).format(DateTimeFormatter.BASIC_ISO_DATE), true, "080000;0;48.80");
		trajet(703, 2, j.minusYears(3).format(DateTimeFormatter.BASIC_ISO_DATE), true, "080000;0;48.80");
		GWDFFEN_Stats s = GWDPWM_Sports.getInstance().mWD_FEN_Stats;
		WDAPIFenetre.ouvreFille(s);
		activite(shadowOf(m_main).getNextStartedActivity());
		WDChampGraphe nb = (WDChampGraphe) s.getChamp("GRF_NB_Activités"), duree = (WDChampGraphe) s.getChamp("GRF_Durée");

		choisir(s.getChamp("COMBO_Periode"), 3);  // all: every trip in the first bar
		assertEquals(3, nb.getValeurs(1).get(0), 0);
		assertEquals(10 + 20 + 20, duree.getValeurs(1).get(0), 0.001); // minutes
		choisir(s.getChamp("COMBO_Periode"), 0);  // the six last weeks
		assertEquals(2, somme(nb.getValeurs(1)), 0);
		choisir(s.getChamp("COMBO_Activité"), 3); // walks only
		assertEquals(1, somme(nb.getValeurs(1)), 0);
	}

	@Test
	public void reqNBPositionsEviteDeResauverUnTrajetComplet()
	{
		trajet(501, 1, "20240301", true, "080000;0;48.80", "080100;60000;48.81");
		GWDCSTDataTrajet t = new GWDCSTDataTrajet();
		t.mWD_IDTrajet.setValeur(501);
		t.mWD_nNBPositions.setValeur(2);
		assertFalse(GWDCPCOL_WS_Data.fWD_trajetSauveDB(t, new WDBooleen(false), new WDBooleen(false)).getBoolean());
		t.mWD_nNBPositions.setValeur(3);
		assertTrue(GWDCPCOL_WS_Data.fWD_trajetSauveDB(t, new WDBooleen(false), new WDBooleen(false)).getBoolean());
	}

	@Test
	public void reqItineraireReprendUnTrajetNonTermineDansLOrdreDuTemps()
	{
		// positions given out of time order: the last in time is the second one
		long id = trajet(502, 2, "20240302", false, "090000;0;48.80", "090200;120000;48.82", "090100;60000;48.81");
		GWDCPCOL_Donnees.fWD_valideTrajets();
		WDAPIHF.hLitRecherche(f("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(id));
		assertTrue(f("trajet").getRubriqueSansCasseNiAccent("termine").getBoolean());
		assertEquals("20240302090200000", f("trajet").getRubriqueSansCasseNiAccent("dateheurefin").getString());
		assertEquals(12000, f("trajet").getRubriqueSansCasseNiAccent("duree").getInt());
		// 48.80 -> 48.81 -> 48.82: two legs of 0.01° of latitude (in id order it would be three)
		assertEquals(2.22, f("trajet").getRubriqueSansCasseNiAccent("distance").getDouble(), 0.01);
	}

	private static void media(long idTrajet, String fichier, boolean couverture, boolean synchro)
	{
		WDAPIHF.hRaz(f("media"));
		f("media").getRubriqueSansCasseNiAccent("idtrajet").setValeur(idTrajet);
		f("media").getRubriqueSansCasseNiAccent("cheminfichierlocal").setValeur(fichier);
		f("media").getRubriqueSansCasseNiAccent("couverture").setValeur(couverture);
		f("media").getRubriqueSansCasseNiAccent("synchrook").setValeur(synchro);
		f("media").getRubriqueSansCasseNiAccent("dateheurecreation").setValeur("20240303" + fichier.charAt(0) + "00000000");
		WDAPIHF.hAjoute(f("media"));
	}

	@Test
	public void lesMediasDUnTrajetEtSaCouverture()
	{
		media(7, "2.jpg", true, false);
		media(7, "1.jpg", false, false);
		media(8, "3.jpg", false, true);
		WDObjet liste = GWDCPCOL_Medias.fWD_mediaLocalListeTrajet(new WDEntier8(7));
		assertEquals(2, liste.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals("1.jpg", liste.get(1).checkType(GWDCSTMediaLocal.class).mWD_CheminFichierLocal.getString());
		assertEquals(2, GWDCPCOL_Medias.fWD_mediaLocalNBTrajet(new WDEntier8(7)).getInt());

		// the composite key (idtrajet, couverture) finds trip 7's cover; trip 8 has none, so its first media
		// is taken; trip 9 has no media: not found, no picture
		assertTrue(GWDCPCOL_Medias.fWD_mediaLocalDonneCouvertureTrajet(new WDEntier8(7)).getString().endsWith("2.jpg"));
		assertTrue(GWDCPCOL_Medias.fWD_mediaLocalDonneCouvertureTrajet(new WDEntier8(8)).getString().endsWith("3.jpg"));
		assertEquals("", GWDCPCOL_Medias.fWD_mediaLocalDonneCouvertureTrajet(new WDEntier8(9)).getString());
		assertFalse(WDAPIHF.hTrouve(f("media")).getBoolean());
	}
}
