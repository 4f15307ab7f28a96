package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.selbetra.stubs.appareils.FluxGPS;
import com.selbetra.stubs.serveur.Json;
import com.selbetra.wdgen.GWDCPCOL_Medias;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTMediaLocal;
import com.selbetra.wdgen.GWDFFEN_Medias;
import com.selbetra.wdgen.GWDFFEN_Trajet;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * A trip's photos (FEN_Medias, FEN_Media_Ajoute, FEN_ZoomPhoto, COL_Medias) as a user reaches them from the
 * trip's window (FEN_Trajet), with the camera and album stand-ins and the WMSports server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class MediasTest
{
	private static final String[] FENETRES = {"FEN_ZoomPhoto", "FEN_Media_Ajoute", "FEN_Medias", "FEN_Trajet", "FEN_Historique", "FEN_Connexion"};

	@Before public void demarrer() throws Exception
	{
		Programme.demarrer();
		// A new install: no photo on the phone (the program keeps its directories from its start), an empty album.
		for (String rep : new String[]{GWDCPCOL_Medias.vWD_gsRepMediasLocal.getString(), GWDCPCOL_Medias.vWD_gsRepCacheMedias.getString(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()})
		{
			File[] l = new File(rep).listFiles();
			if (l != null) for (File f : l) f.delete();
		}
	}

	@After public void arreter() { Programme.arreter(FENETRES); }

	/** The user records a trip from FEN_Main; FEN_Trajet opens, the trip goes to the server. */
	private static GWDFFEN_Trajet enregistrer()
	{
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Floating_Action);
		for (int i = 0; i < 3; i++)
		{
			FluxGPS.ajoute(45.1880 + i * 0.0009, 5.7245, 212);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		}
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Floating_Action);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Stop);
		attendre(() -> ouverte("FEN_Trajet"));
		GWDFFEN_Trajet t = pwm().mWD_FEN_Trajet;
		// Sending the trip also syncs its photos (none yet).
		attendre(() -> t.vWD_gnIDTrajetWS.getLong() > 0 && !notifications().contains("Synchronisation..."));
		return t;
	}

	private static GWDFFEN_Medias photos(GWDFFEN_Trajet t)
	{
		toucher(t.mWD_BTN_Photos);
		attendre(() -> ouverte("FEN_Medias"));
		return pwm().mWD_FEN_Medias;
	}

	private static int lignes(GWDFFEN_Medias m) { return Programme.lignes(m.mWD_ZR_Medias); }

	/** The user adds a photo: the menu's option, then the camera or the album in FEN_Media_Ajoute. */
	private static void ajouter(GWDFFEN_Medias m, boolean album)
	{
		int n = lignes(m);
		shadowOf(activite("FEN_Medias")).clickMenuItem(1);
		attendre(() -> ouverte("FEN_Media_Ajoute"));
		toucher(album ? pwm().mWD_FEN_Media_Ajoute.mWD_BTN_Album : pwm().mWD_FEN_Media_Ajoute.mWD_BTN_Appareil);
		attendre(() -> !ouverte("FEN_Media_Ajoute") && lignes(m) == n + 1);
	}

	/** A picture of the given size in the phone's album. */
	private static File dansLAlbum(int largeur, int hauteur) throws Exception
	{
		File rep = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		rep.mkdirs();
		File f = new File(rep, "vacances.jpg");
		try (FileOutputStream o = new FileOutputStream(f))
		{
			Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
		return f;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> serveur(long idTrajetWS)
	{
		return (List<Map<String, Object>>) appeler("MediaListeTrajet", idTrajetWS);
	}

	/** The path of the trip's cover photo on the server ("" when none). */
	private static String couvertureServeur(long idTrajetWS)
	{
		for (Map<String, Object> x : serveur(idTrajetWS)) if (Boolean.TRUE.equals(x.get("bCouverture"))) return (String) x.get("sChemin");
		return "";
	}

	/** A photo sent to a trip on the server from another phone: its path there. */
	private static String photoDUnAutreTelephone(long idUtilisateur, long idTrajetWS, String commentaire)
	{
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		return (String) appeler("MediaEdite", 0, idUtilisateur, idTrajetWS, commentaire, 1, ".jpg", Json.buffer(o.toByteArray()), false);
	}

	/** A user signed up and a trip sent from another phone: the user's and the trip's IDs on the server. */
	private static long[] trajetDUnAutre(String nom)
	{
		long u = compte(nom);
		return new long[]{u, trajetServeur(u, "IDTrajet", 0, "DateHeureDebut", "20240304120000000", "Distance", 5, "Duree", 180000, "Sport", 2, "Termine", true)};
	}

	private static String att(GWDFFEN_Medias m, int ligne, String attribut) { return Programme.att(m.mWD_ZR_Medias, ligne, attribut); }
	private static View vue(GWDFFEN_Medias m, int ligne, String champ) { return vueLigne(m.mWD_ZR_Medias, ligne, "FEN_Medias.ZR_Medias." + champ); }

	/** The user closes FEN_Medias with the action bar's button. */
	private static void fermerPhotos()
	{
		shadowOf(activite("FEN_Medias")).clickMenuItem(android.R.id.home);
		attendre(() -> !ouverte("FEN_Medias"));
	}

	/** The titles of the notifications shown. */
	private static List<String> notifications()
	{
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<String> l = new ArrayList<>();
		for (Notification n : shadowOf(nm).getAllNotifications()) l.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
		return l;
	}

	/** Closes FEN_Medias after a change: the sync runs with its notification, until the server and the Media file hold the same photos. */
	private static void fermerEtSynchroniser(GWDFFEN_Trajet t, int nb)
	{
		// The sync's thread ends with a callback that waits for the main thread: its notification is shown until then.
		shadowOf(activite("FEN_Medias")).clickMenuItem(android.R.id.home);
		assertFalse(ouverte("FEN_Medias"));
		assertTrue(notifications().contains("Synchronisation..."));
		long id = t.vWD_gnIDTrajetWS.getLong();
		attendre(() -> serveur(id).size() == nb && stockees(t).size() == nb && stockees(t).stream().allMatch(x -> x.mWD_IDMediaWS.getLong() > 0));
	}

	/** The trip's photos in the Media file. */
	private static List<GWDCSTMediaLocal> stockees(GWDFFEN_Trajet t)
	{
		List<GWDCSTMediaLocal> l = new ArrayList<>();
		WDObjet tab = GWDCPCOL_Medias.fWD_mediaLocalListeTrajet(t.vWD_gnIDTrajet);
		for (int i = 1; i <= tab.getProp(EWDPropriete.PROP_OCCURRENCE).getInt(); i++) l.add(tab.get(i).checkType(GWDCSTMediaLocal.class));
		return l;
	}

	private static File fichierLocal(GWDCSTMediaLocal x) { return new File(GWDCPCOL_Medias.vWD_gsRepMediasLocal.getString(), x.mWD_CheminFichierLocal.getString()); }

	private static int[] taille(File f)
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), o);
		return new int[]{o.outWidth, o.outHeight};
	}

	/**
	 * Alice adds two photos to her recorded trip: from the camera, then from the album (empty first: nothing is
	 * added and the choice stays open). Both are stored in the Media file resized to 1000 px wide (the album's
	 * 2000 px picture shrunk, the album keeping it), the first one as the cover; closing the window hands "modifmedias" to FEN_Trajet and syncs them with the server.
	 */
	@Test public void ajoutDepuisLAppareilEtLAlbum() throws Exception
	{
		inscrire("Alice");
		GWDFFEN_Trajet t = enregistrer();
		GWDFFEN_Medias m = photos(t);
		assertEquals(0, lignes(m));
		ajouter(m, false);
		shadowOf(activite("FEN_Medias")).clickMenuItem(1);
		attendre(() -> ouverte("FEN_Media_Ajoute"));
		toucher(pwm().mWD_FEN_Media_Ajoute.mWD_BTN_Album);
		assertTrue(ouverte("FEN_Media_Ajoute"));
		toucher(pwm().mWD_FEN_Media_Ajoute.mWD_BTN_Annuler);
		attendre(() -> !ouverte("FEN_Media_Ajoute"));
		assertEquals(1, lignes(m));
		File image = dansLAlbum(2000, 1500);
		ajouter(m, true);
		assertTrue(image.isFile());
		assertEquals("1", att(m, 1, "ATT_Couverture"));
		assertEquals("0", att(m, 2, "ATT_Couverture"));
		List<GWDCSTMediaLocal> l = stockees(t);
		assertEquals(2, l.size());
		for (int i = 0; i < 2; i++)
		{
			assertEquals(fichierLocal(l.get(i)).getPath(), att(m, i + 1, "ATT_CheminMedia"));
			assertArrayEquals(new int[]{1000, 750}, taille(fichierLocal(l.get(i))));
			assertEquals(0, l.get(i).mWD_IDMediaWS.getInt());
		}

		long id = t.vWD_gnIDTrajetWS.getLong();
		fermerEtSynchroniser(t, 2);
		assertTrue(t.vWD_gbModification.getBoolean());
		l = stockees(t);
		assertEquals(l.get(0).mWD_CheminFichierLocal.getString(), couvertureServeur(id));
		assertArrayEquals(new int[]{1000, 750}, taille(new File(GWDCPCOL_Medias.vWD_gsRepMediasLocal.getString(), couvertureServeur(id))));
		// The sync's callback shows the trip again.
		String couverture = fichierLocal(l.get(0)).getPath();
		attendre(() -> ((WDObjet) t.mWD_IMG_Couverture).getString().equals(couverture));
	}

	/**
	 * The cover: set on a photo not synced yet, the sync takes it to the server; set on a synced photo, the server
	 * is told at once. FEN_Historique shows the trip's cover.
	 */
	@Test public void couverture()
	{
		inscrire("Alice");
		GWDFFEN_Trajet t = enregistrer();
		long id = t.vWD_gnIDTrajetWS.getLong();
		GWDFFEN_Medias m = photos(t);
		ajouter(m, false);
		ajouter(m, false);
		toucher(vue(m, 2, "BTN_Couverture"));
		assertEquals("0", att(m, 1, "ATT_Couverture"));
		assertEquals("1", att(m, 2, "ATT_Couverture"));
		assertTrue(att(m, 1, "ATT_ImageCouv").endsWith("couverture_off@dpi1x.png"));
		assertTrue(att(m, 2, "ATT_ImageCouv").endsWith("couverture_on@dpi1x.png"));
		fermerEtSynchroniser(t, 2);
		List<GWDCSTMediaLocal> l = stockees(t);
		assertEquals(l.get(1).mWD_CheminFichierLocal.getString(), couvertureServeur(id));

		GWDFFEN_Medias m2 = photos(t);
		attendre(() -> lignes(m2) == 2);
		toucher(vue(m2, 1, "BTN_Couverture"));
		assertEquals("1", att(m2, 1, "ATT_Couverture"));
		assertEquals("0", att(m2, 2, "ATT_Couverture"));
		attendre(() -> couvertureServeur(id).equals(l.get(0).mWD_CheminFichierLocal.getString()));
		fermerPhotos();
		fermer("FEN_Trajet");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Historique);
		Object zr = WDChamp.chercher("FEN_Historique.CMOD_Activités.ZR_Trajet");
		attendre(() -> ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt() == 1);
		assertEquals(fichierLocal(l.get(0)).getPath(), ((WDObjet) zr).get(1).get("ATT_MediaCouv").getString());
	}

	/** Deleting from the row's menu: a synced photo goes from the server, then from the phone; one not synced yet only from the phone. */
	@Test public void suppression()
	{
		inscrire("Alice");
		GWDFFEN_Trajet t = enregistrer();
		long id = t.vWD_gnIDTrajetWS.getLong();
		GWDFFEN_Medias m = photos(t);
		ajouter(m, false);
		ajouter(m, false);
		fermerEtSynchroniser(t, 2);
		GWDFFEN_Medias m2 = photos(t);
		attendre(() -> lignes(m2) == 2);
		ajouter(m2, false);
		List<GWDCSTMediaLocal> l = stockees(t);
		for (int n = 2; n >= 1; n--)
		{
			((View) vue(m2, 2, "IMG_Media").getParent()).performLongClick();
			choisirMenu("Supprimer");
			int reste = n;
			attendre(() -> lignes(m2) == reste);
			assertFalse(fichierLocal(l.get(3 - n)).exists());
			assertEquals(1, serveur(id).size());
			assertEquals(l.get(0).mWD_CheminFichierLocal.getString(), serveur(id).get(0).get("sChemin"));
		}
		assertEquals(1, stockees(t).size());
		fermerEtSynchroniser(t, 1);
	}

	/**
	 * Another user's trip (Dan's, with a photo sent from his phone): Eve opens it; FEN_Medias lists the server's
	 * photos without the owner's options, downloads the photo into the cache and shows it with its comment; a tap
	 * zooms it in FEN_ZoomPhoto, a tap there closes it.
	 */
	@Test public void photosDUnAutreEtZoom()
	{
		long[] dan = trajetDUnAutre("Dan");
		long id = dan[1];
		String chemin = photoDUnAutreTelephone(dan[0], id, "Au sommet");
		inscrire("Eve");
		// As the feed and the rankings open another user's trip.
		WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Trajet, new WDObjet[]{new WDEntier4(0), new WDEntier8(id), new WDBooleen(false)});
		attendre(() -> ouverte("FEN_Trajet"));
		GWDFFEN_Medias m = photos(pwm().mWD_FEN_Trajet);
		File cache = new File(GWDCPCOL_Medias.vWD_gsRepCacheMedias.getString(), chemin);
		attendre(() -> lignes(m) == 1 && att(m, 1, "ATT_Media").equals(cache.getPath()));
		assertArrayEquals(new int[]{800, 600}, taille(cache));
		assertEquals("Au sommet", att(m, 1, "ATT_Commentaire"));
		assertFalse(((WDFenetre) pwm().getFenetre("FEN_Medias")).getMenuPrincipal().getOptions().get(0).isVisible());
		assertFalse(vue(m, 1, "BTN_Couverture").isShown());

		toucher((View) vue(m, 1, "IMG_Media").getParent());
		attendre(() -> ouverte("FEN_ZoomPhoto"));
		assertEquals(cache.getPath(), ((WDObjet) pwm().mWD_FEN_ZoomPhoto.mWD_IMG_Photo).getString());
		toucher(pwm().mWD_FEN_ZoomPhoto.mWD_IMG_Photo);
		attendre(() -> !ouverte("FEN_ZoomPhoto"));
	}

	/**
	 * A comment edited (the row's comment field, hidden in the window as written: typing in it is what its event
	 * answers) hands "modifmedias" to FEN_Trajet on closing and starts the sync, which both ways also brings the
	 * photo sent from Alice's other phone into the Media file, with its comment.
	 */
	@Test public void commentaireEtSynchronisation()
	{
		inscrire("Alice");
		GWDFFEN_Trajet t = enregistrer();
		long id = t.vWD_gnIDTrajetWS.getLong();
		GWDFFEN_Medias m = photos(t);
		ajouter(m, false);
		fermerEtSynchroniser(t, 1);
		String autre = photoDUnAutreTelephone(GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong(), id, "Vue du col");
		fermer("FEN_Trajet");
		// As FEN_Historique opens the user's trip.
		WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Trajet, new WDObjet[]{t.vWD_gnIDTrajet, new WDEntier8(id), new WDBooleen(true)});
		attendre(() -> ouverte("FEN_Trajet"));
		GWDFFEN_Trajet t2 = pwm().mWD_FEN_Trajet;
		GWDFFEN_Medias m2 = photos(t2);
		attendre(() -> lignes(m2) == 1);
		((EditText) vue(m2, 1, "SAI_Commentaire")).setText("Belle vue");
		assertFalse(t2.vWD_gbModification.getBoolean());
		fermerEtSynchroniser(t2, 2);
		assertTrue(t2.vWD_gbModification.getBoolean());
		List<GWDCSTMediaLocal> l = stockees(t2);
		assertEquals(2, l.size());
		assertEquals(autre, l.get(1).mWD_CheminFichierLocal.getString());
		assertEquals("Vue du col", l.get(1).mWD_Commentaire.getString());
		assertArrayEquals(new int[]{800, 600}, taille(fichierLocal(l.get(1))));
		GWDFFEN_Medias m3 = photos(t2);
		attendre(() -> lignes(m3) == 2);
		assertEquals(fichierLocal(l.get(1)).getPath(), att(m3, 2, "ATT_Media"));
	}
}
