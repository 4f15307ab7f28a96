package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowGradientDrawable;

import com.selbetra.stubs.serveur.Json;
import com.selbetra.stubs.serveur.ServiceWMSports;
import com.selbetra.stubs.services.ServicePush;
import com.selbetra.wdgen.GWDCPCOL_Trophee;
import com.selbetra.wdgen.GWDCPCOL_WS_Data;
import com.selbetra.wdgen.GWDFFEN_Flux_Actus;
import com.selbetra.wdgen.GWDFFEN_TropheeDetails;
import com.selbetra.wdgen.GWDFIFI_Trophee;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Trophies and push notifications (COL_Trophee, FEN_TropheeDetails, FI_Trophee, COL_PUSH) from the program's start,
 * with the WMSports server replacement and the push stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class TropheesPushTest
{
	private static final String[] FENETRES = {"FEN_Commentaires", "FEN_TropheeDetails", "FEN_Flux_Actus", "FEN_Profil", "FEN_Connexion"};

	@Before public void demarrer() throws Exception { Programme.demarrer(); }

	@After public void arreter() { Programme.arreter(FENETRES); }

	/** A finished trip recorded on this phone, sent to the server as the end of a recording does. */
	private static void trajetEnvoye(double km)
	{
		LocalDateTime debut = LocalDateTime.now(ZoneOffset.UTC).minusHours(1);
		GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie(new WDEntier8(trajet(2, km, debut)));
	}

	private static int opacite(String puce) { return champ("FEN_TropheeDetails." + puce).getProp(EWDPropriete.PROP_OPACITE).getInt(); }

	/** The cards shown in FEN_TropheeDetails. */
	private static List<GWDFIFI_Trophee> cartes()
	{
		List<GWDFIFI_Trophee> l = new ArrayList<>();
		for (Object o : WDFenetreInterne.cibles(pwm().mWD_FI_Trophee)) l.add((GWDFIFI_Trophee) o);
		return l;
	}

	/** The user signs up; once the server holds the phone's push id: the user's ID. */
	private long connecter(String nom)
	{
		long id = inscrire(nom);
		attendre(() -> service().identifiantsPush(id).contains(identifiant()));
		return id;
	}

	private static String identifiant() { return new String(GWDPWM_Sports.vWD_gbufIdentifiantPush.getDonneeBinaire(), StandardCharsets.UTF_8); }

	/** The IDs of a user's feed items on the server, the newest first. */
	private List<Long> flux(long id)
	{
		try
		{
			Method lire = ServiceWMSports.class.getDeclaredMethod("lireTampon", byte[].class);
			lire.setAccessible(true);
			List<Long> l = new ArrayList<>();
			for (Object o : (List) lire.invoke(null, Json.octets(appeler("FluxRecupere_V2", id, "21000101", 0, 0))))
				l.add(((Number) ((Map) o).get("nIDActu")).longValue());
			return l;
		}
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	/**
	 * A trip of 12 km wins two trophies: the server's push opens FEN_TropheeDetails with their cards, pictures in
	 * colour and bullets, and a swipe moves the bullet; its close button is on screen; a trophy won through WS_TropheeGagneAjoute (as an import
	 * does) comes alone, with no bullet.
	 */
	@Test public void tropheesGagnes()
	{
		connecter("Alice");
		trajetEnvoye(12);
		GWDFFEN_TropheeDetails f = pwm().mWD_FEN_TropheeDetails;
		attendre(() -> ouverte("FEN_TropheeDetails") && WDAPIFenetreInterne.fiListeOccurrence(f.mWD_CFI_Trophees).getInt() == 2);
		List<GWDFIFI_Trophee> c = cartes();
		assertEquals("Première activité", texte(c.get(0).mWD_LIB_Titre));
		assertEquals("Parcourir 10 km au total", texte(c.get(1).mWD_LIB_Description));
		String cache = GWDCPCOL_Trophee.vWD_gsRepCachePictosTrophees.getString();
		assertEquals(new File(cache, "trophee_2.png").getPath(), texte(c.get(1).mWD_IMG_Trophee));
		assertTrue(new File(cache, "off_trophee_2.png").exists());
		assertEquals(100, opacite("IMG_Puce_1"));
		assertEquals(50, opacite("IMG_Puce_2"));
		// a bullet: white, with its frame's grey border
		ShadowGradientDrawable puce = shadowOf((GradientDrawable) champ("FEN_TropheeDetails.IMG_Puce_1").getVueCourante().getBackground());
		assertEquals(Arrays.asList(0xFFFFFFFF, 0xFF7F7F7F), Arrays.asList(puce.getLastSetColor(), puce.getStrokeColor()));
		View v = ((WDChamp) f.mWD_CFI_Trophees).getVueCourante();
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 200, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 200, 0));
		assertEquals(50, opacite("IMG_Puce_1"));
		assertEquals(100, opacite("IMG_Puce_2"));
		assertTrue(aLEcran(f.mWD_BTN_Fermer));
		((WDChamp) f.mWD_BTN_Fermer).getVueCourante().performClick();
		attendre(() -> !ouverte("FEN_TropheeDetails"));

		GWDCPCOL_Trophee.fWD_wS_TropheeGagneAjoute(new WDEntier4(34), new WDBooleen(true));
		attendre(() -> ouverte("FEN_TropheeDetails") && WDAPIFenetreInterne.fiListeOccurrence(f.mWD_CFI_Trophees).getInt() == 1);
		assertEquals("Import", texte(cartes().get(0).mWD_LIB_Titre));
		assertThrows(WDErreurNonFatale.class, () -> opacite("IMG_Puce_1"));
	}

	/** Log-in registers the phone: the server holds its id and a friend's ask opens the friend's profile; log-out removes the id. */
	@Test public void enregistrementPush()
	{
		long alice = connecter("Alice");
		assertEquals(Collections.singletonList(identifiant()), service().identifiantsPush(alice));
		long bruno = compte("Bruno");
		appeler("UtilisateurAmiAjoute", bruno, alice);
		attendre(() -> ouverte("FEN_Profil"));
		assertEquals(bruno, pwm().mWD_FEN_Profil.vWD_gnIDUtilisateur.getLong());
		fermer("FEN_Profil");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Deconnexion);
		attendre(() -> service().identifiantsPush(alice).isEmpty());
	}

	/**
	 * Each routing family: trophies to win with FEN_Main closed (the app's process alive with no window), a comment
	 * (the feed on its item, then the comments), a feed item while the feed is open (in place, no comments), an
	 * unknown type (nothing).
	 */
	@Test public void routage()
	{
		long alice = connecter("Alice");
		fermer("FEN_Main");
		assertNull(pwm().getActiviteEnCours());
		ServicePush.envoie(identifiant(), "WM Sports", "Des trophées à gagner", "5_2;3");
		attendre(() -> ouverte("FEN_Main") && ouverte("FEN_TropheeDetails") && cartes().size() == 2);
		assertEquals("100 km", texte(cartes().get(1).mWD_LIB_Titre));
		assertEquals(new File(GWDCPCOL_Trophee.vWD_gsRepCachePictosTrophees.getString(), "off_trophee_3.png").getPath(), texte(cartes().get(1).mWD_IMG_Trophee));
		fermer("FEN_TropheeDetails");

		trajetEnvoye(0);
		attendre(() -> flux(alice).size() == 1);
		trajetEnvoye(0);
		attendre(() -> flux(alice).size() == 2);
		long premier = flux(alice).get(1), second = flux(alice).get(0);
		appeler("FluxCommentaireEdition", compte("Bruno"), "Bravo !", 0, premier, 0);
		attendre(() -> ouverte("FEN_Commentaires"));
		GWDFFEN_Flux_Actus f = pwm().mWD_FEN_Flux_Actus;
		Object zr = f.mWD_ZR_Flux;
		assertEquals(1, ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(premier, ((WDObjet) zr).get(1).get("ATT_IDActu").getLong());
		assertEquals(premier, pwm().mWD_FEN_Commentaires.vWD_gnIDActu.getLong());
		fermer("FEN_Commentaires");

		Activity a = f.getActivite();
		ServicePush.envoie(identifiant(), "WM Sports", "Nouvelle activité", "7_" + second + "_0");
		attendre(() -> ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt() == 1 && ((WDObjet) zr).get(1).get("ATT_IDActu").getLong() == second);
		assertEquals(a, f.getActivite());
		assertFalse(ouverte("FEN_Commentaires"));

		ServicePush.envoie(identifiant(), "WM Sports", "?", "9_" + second);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/**
	 * A window opened again while open is one instance: two friend requests pushed one after the other leave FEN_Profil
	 * on the second sender with his trip alone, and back reaches FEN_Main; two trophy pushes: the second one's cards.
	 */
	@Test public void fenetreRouverte()
	{
		long alice = connecter("Alice");
		long bruno = compte("Bruno"), carole = compte("Carole");
		trajetServeur(bruno, "IDTrajet", 0, "DateHeureDebut", date(LocalDateTime.now(ZoneOffset.UTC).minusDays(2)), "Distance", 5, "Sport", 2);
		long trajetCarole = trajetServeur(carole, "IDTrajet", 0, "DateHeureDebut", date(LocalDateTime.now(ZoneOffset.UTC).minusDays(1)), "Distance", 8, "Sport", 2);
		appeler("UtilisateurAmiAjoute", bruno, alice);
		attendre(() -> ouverte("FEN_Profil") && texte(pwm().mWD_FEN_Profil.mWD_LIB_Nom).equals("Bruno") && lignes(pwm().mWD_FEN_Profil.mWD_ZR_Trajets) == 1);
		Activity premiere = activite("FEN_Profil");
		appeler("UtilisateurAmiAjoute", carole, alice);
		attendre(() -> activite("FEN_Profil") != premiere && texte(pwm().mWD_FEN_Profil.mWD_LIB_Nom).equals("Carole") && lignes(pwm().mWD_FEN_Profil.mWD_ZR_Trajets) == 1);
		assertEquals(trajetCarole, ((WDObjet) pwm().mWD_FEN_Profil.mWD_ZR_Trajets).get(1).get("ATT_IDTrajet").getLong());
		assertTrue(premiere.isFinishing());
		fermer("FEN_Profil");
		assertEquals(pwm().mWD_FEN_Main.getActivite(), pwm().getActiviteEnCours());

		GWDFFEN_TropheeDetails f = pwm().mWD_FEN_TropheeDetails;
		ServicePush.envoie(identifiant(), "WM Sports", "Des trophées à gagner", "5_2;3");
		attendre(() -> ouverte("FEN_TropheeDetails") && WDAPIFenetreInterne.fiListeOccurrence(f.mWD_CFI_Trophees).getInt() == 2);
		ServicePush.envoie(identifiant(), "WM Sports", "Un trophée à gagner", "5_3");
		attendre(() -> WDAPIFenetreInterne.fiListeOccurrence(f.mWD_CFI_Trophees).getInt() == 1);
		assertEquals("100 km", texte(cartes().get(0).mWD_LIB_Titre));
		fermer("FEN_TropheeDetails");
		assertEquals(pwm().mWD_FEN_Main.getActivite(), pwm().getActiviteEnCours());
	}
}
