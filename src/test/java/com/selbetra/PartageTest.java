package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.selbetra.stubs.appareils.FluxGPS;
import com.selbetra.wdgen.GWDCPCOL_ImportExportExterne;
import com.selbetra.wdgen.GWDFFEN_Partage;
import com.selbetra.wdgen.GWDFFEN_Trajet;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * The share picture of a trip (FEN_Partage) as the user reaches it from the trip's window (FEN_Trajet), with the
 * WMSports server replacement; the pictures go to target/partage*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "fr-rFR")
public class PartageTest
{
	@Before public void demarrer() throws Exception { Programme.demarrer(); }
	@After public void arreter() { Programme.arreter("FEN_Partage", "FEN_Trajet"); }

	/** The user taps a row of the choice of pictures. */
	private static void choisir(GWDFFEN_Partage p, int ligne, String champ) { toucherLigne(p.mWD_ZR_Medias_1, ligne, "FEN_Partage.ZR_Medias_1." + champ); }

	/** The picture once drawn (the spinner gone), also written to target/nom.png. */
	private static Bitmap image(GWDFFEN_Partage p, String nom) throws Exception
	{
		attendre(() -> visible(p.mWD_IMG_Partage));
		Bitmap b = p.vWD_iImagePartage.checkType(WDImage.class).getBitmap();
		try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/" + nom + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
		return b;
	}

	/** The user picks the figures: 1 none, 2 simple, 3 complete. */
	private static Bitmap figures(GWDFFEN_Partage p, int mode, String nom) throws Exception
	{
		toucher(((RadioGroup) ((WDChamp) p.mWD_SEL_Donnees).getVueCourante()).getChildAt(mode - 1));
		return image(p, nom);
	}

	/** FEN_Partage as FEN_Trajet's Share button opens it, once it shows its choice of pictures (plane 3). */
	private static GWDFFEN_Partage partager(GWDFFEN_Trajet t)
	{
		toucher(t.mWD_BTN_Partager);
		GWDFFEN_Partage p = pwm().mWD_FEN_Partage;
		attendre(() -> ouverte("FEN_Partage") && p.getProp(EWDPropriete.PROP_PLAN).getInt() == 3);
		return p;
	}

	/**
	 * Whether the picture shows the text as the share picture draws a figure (its font, dark grey, size in points)
	 * with its top left at (x, y): every pixel that the text fully covers has the figure's colour.
	 */
	private static boolean montre(Bitmap b, int x, int y, int taille, String texte)
	{
		WDImage attendu = new WDImage();
		attendu.setProp(EWDPropriete.PROP_LARGEUR, new WDEntier4(b.getWidth()));
		attendu.setProp(EWDPropriete.PROP_HAUTEUR, new WDEntier4(160));
		WDAPIDessin.dDebutDessin(attendu);
		WDAPIDessin.dPolice(new WDChaineA("Bebas Neue"), new WDEntier4(taille), 1);
		WDAPIDessin.dTexte(new WDEntier4(x), y, new WDChaineA(texte), new WDEntier4(WDAPIDessin.rvb(65, 65, 65)));
		Bitmap a = attendu.getBitmap();
		int n = 0;
		for (int j = 0; j < 160; j++)
			for (int i = 0; i < a.getWidth(); i++)
				if (a.getPixel(i, j) >>> 24 == 255)
				{
					if (b.getPixel(i, j) != a.getPixel(i, j)) return false;
					n++;
				}
		return n > 0;
	}

	/** The first word of a label of FEN_Trajet: the figure without its unit. */
	private static String nombre(Object libelle) { return texte(libelle).split(" ")[0]; }

	/**
	 * A signed-in user records a trip (FEN_Main's button, four GPS fixes over 200 s, pause, Finish): FEN_Trajet
	 * opens and the trip reaches the server. Share: the static map, then a photo taken from the choice's add row;
	 * the photo with the complete figures and the mini map; without the mini map; Share hands the PNG to Android.
	 */
	@Test public void partageDUnTrajetEnregistre() throws Exception
	{
		inscrire("Alice");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Floating_Action);
		for (int i = 0; i < 4; i++)
		{
			FluxGPS.ajoute(45.1880 + i * 0.0009, 5.7245, 212 + i * 5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
		}
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Floating_Action);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Stop);
		attendre(() -> ouverte("FEN_Trajet"));
		GWDFFEN_Trajet t = pwm().mWD_FEN_Trajet;
		attendre(() -> t.vWD_gnIDTrajetWS.getLong() > 0);

		GWDFFEN_Partage p = partager(t);
		Object zr = p.mWD_ZR_Medias_1;
		assertEquals(2, ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertTrue(((WDObjet) zr).get(1).get("ATT_TypeCarte").getBoolean());
		choisir(p, 2, "IMG_Ajout");
		attendre(() -> ouverte("FEN_Media_Ajoute"));
		toucher(pwm().mWD_FEN_Media_Ajoute.mWD_BTN_Appareil);
		attendre(() -> !ouverte("FEN_Media_Ajoute") && p.getProp(EWDPropriete.PROP_PLAN).getInt() == 3);
		// The map, the photo, the add row.
		assertEquals(3, ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertFalse(((WDObjet) zr).get(2).get("ATT_TypeCarte").getBoolean());
		assertTrue(((WDObjet) zr).get(3).get("ATT_Ajout").getBoolean());

		// The photo, drawn first with the simple figures.
		choisir(p, 2, "IMG_Media");
		image(p, "partage_simple");
		Bitmap b = figures(p, 3, "partage");
		// The photo (640 x 480) under the 160-pixel header, scaled to 1200 wide.
		assertEquals(1200, b.getWidth());
		assertEquals(160 + 900, b.getHeight());
		// Duration and distance as FEN_Trajet shows them, in the complete figures' first columns.
		assertTrue(montre(b, 500, 36, 18, texte(t.mWD_LIB_Duree)));
		assertTrue(montre(b, 620, 36, 18, nombre(t.mWD_LIB_Distance)));
		// The mini map's frame at the bottom right, then gone with the switch.
		assertEquals(0xFF727272, b.getPixel(982, 900));
		assertTrue(visible(p.mWD_INT_MiniCarte));
		toucher(((ViewGroup) ((WDChamp) p.mWD_INT_MiniCarte).getVueCourante()).getChildAt(0));
		b = image(p, "partage_sans_carte");
		assertEquals(b.getPixel(900, 900), b.getPixel(982, 900));

		// Share: the menu's option (its only one).
		shadowOf(activite("FEN_Partage")).clickMenuItem(1);
		attendre(() -> !ouverte("FEN_Partage"));
		Intent envoi = ms_envois.get(ms_envois.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envoi.getAction());
		assertEquals("image/png", envoi.getType());
		File f = new File(((Uri) envoi.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(f.getName().startsWith("partage_"));
		assertTrue(WDImage.chargerBitmap(f.getPath()).sameAs(b));
	}

	/**
	 * A walk stored from a GPX file (1 h 30, no photo, not on the server), its window opened as at the end of a
	 * recording: the choice offers only the add row; without a photo the picture is the header alone (the sport's
	 * picture and the figures), and its figures follow the mode: none, simple (duration and distance, large),
	 * complete (also the speed, the pace 360000 / speed, the calories; no elevation column for a trip without
	 * gain). From one hour on, the distance column is not moved back as for the short trip above.
	 */
	@Test public void enTeteSeulEtModesDesDonnees() throws Exception
	{
		File gpx = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sortie.gpx");
		// Three fixes 45 minutes and 3.3 km apart (6,66 km in 1 h 30: 4,44 km/h); the last one given twice, as
		// receivers do when they stop.
		StringBuilder points = new StringBuilder();
		for (int i = 0; i < 4; i++)
			points.append(String.format(java.util.Locale.ROOT, "<trkpt lat=\"%.2f\" lon=\"5.7245\"><ele>212</ele><time>2024-05-04T%s:00Z</time></trkpt>",
				45.1 + Math.min(i, 2) * 0.03, new String[]{"08:00", "08:45", "09:30", "09:30"}[i]));
		Files.write(gpx.toPath(), ("<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>" + points + "</trkseg></trk></gpx>").getBytes(StandardCharsets.UTF_8));
		assertTrue(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(new WDChaineA(gpx.getPath()), new WDEntier4(1)).getBoolean());
		WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Trajet, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier4(0), new WDBooleen(true)});
		attendre(() -> ouverte("FEN_Trajet"));
		GWDFFEN_Trajet t = pwm().mWD_FEN_Trajet;

		GWDFFEN_Partage p = partager(t);
		assertEquals(1, ((WDObjet) p.mWD_ZR_Medias_1).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertTrue(((WDObjet) p.mWD_ZR_Medias_1).get(1).get("ATT_Ajout").getBoolean());
		toucher(p.mWD_BTN_SansPhoto);
		Bitmap b = image(p, "partage_entete");
		assertEquals(1200, b.getWidth());
		assertEquals(160, b.getHeight());
		assertFalse(visible(p.mWD_INT_MiniCarte));
		assertTrue(b.getPixel(396, 79) != b.getPixel(300, 79));
		assertTrue(montre(b, 550, 16, 30, texte(t.mWD_LIB_Duree)));
		assertTrue(montre(b, 820, 16, 30, nombre(t.mWD_LIB_Distance)));

		b = figures(p, 1, "partage_aucune");
		for (int y = 0; y < 160; y++) for (int x = 480; x < 1200; x++) assertTrue(b.getPixel(x, y) != 0xFF414141);

		b = figures(p, 3, "partage_complet");
		assertTrue(montre(b, 500, 36, 18, texte(t.mWD_LIB_Duree)));
		assertTrue(montre(b, 660, 36, 18, nombre(t.mWD_LIB_Distance)));
		assertTrue(montre(b, 770, 36, 18, nombre(t.mWD_LIB_Vitesse)));
		// 360000 / 4,446 hundredths of a second a km
		assertTrue(montre(b, 880, 36, 18, "13'29\""));
		assertTrue(montre(b, 1115, 36, 18, nombre(t.mWD_LIB_Calories)));
	}
}
