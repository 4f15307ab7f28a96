package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.selbetra.wdgen.GWDCPCOL_CartesStatiques;
import com.selbetra.wdgen.GWDCPCOL_Flux;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDFIFI_Actu_Activite;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The news feed, comments, reactions and reports (FEN_Flux_Actus, FEN_Commentaires, FEN_Réactions,
 * FEN_CommentaireSignalement) from FEN_Main, with the WMSports server replacement and two accounts that are friends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class FluxTest
{
	private static final String[] FENETRES = {"FEN_CommentaireSignalement", "FEN_Réactions", "FEN_Commentaires", "FEN_Trajet", "FEN_Flux_Actus", "FEN_Connexion"};

	@Before public void demarrer() throws Exception { Programme.demarrer(); }

	@After public void arreter() { Programme.arreter(FENETRES); }

	private static WDZoneRepetee zr(String nom) { return (WDZoneRepetee) WDChamp.chercher(nom); }

	/** The first view under v whose text holds s. */
	private static TextView vueContenant(View v, String s)
	{
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
		{
			TextView t = vueContenant(((ViewGroup) v).getChildAt(i), s);
			if (t != null) return t;
		}
		return null;
	}

	/** The first row of a looper whose attribute holds a value. */
	private static int ligne(WDZoneRepetee zr, String attribut, long valeur)
	{
		for (int i = 1; i <= zr.getNbLignes(); i++) if (zr.get(i).get(attribut).getLong() == valeur) return i;
		return 0;
	}

	/** A trip of 30 minutes that a user records on their phone, ended now: its ID on the server. */
	private static long trajet(long id, double km) throws Exception
	{
		Thread.sleep(5);
		LocalDateTime fin = LocalDateTime.now(ZoneOffset.UTC);
		return trajetServeur(id, "IDTrajet", 0, "DateHeureDebut", date(fin.minusMinutes(30)), "DateHeureFin", date(fin), "Distance", km, "Duree", 180000, "VitesseMoyenne", km * 2, "Sport", 2);
	}

	/** The user logs in with his account from FEN_Main. */
	private static void connecter(String nom)
	{
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Connexion);
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA(nom + "@exemple.fr"));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA("secret"));
		toucher(f.mWD_BTN_Connexion);
		attendre(() -> utilisateur().mWD_NomAffichage.getString().equals(nom));
	}

	/** FEN_Main shows the friend's unread news; the feed shows his trip with his figures and map, his trophy and the friendship; a pull brings his next trip. */
	@Test public void fluxDesAmis() throws Exception
	{
		long alice = compte("Alice"), bruno = compte("Bruno");
		amis(alice, bruno);
		long idTrajet = trajet(bruno, 5);
		File[] cartes = new File(GWDCPCOL_CartesStatiques.vWD_gsRepCacheCartesStatiques.getString()).listFiles();
		if (cartes != null) for (File c : cartes) c.delete();
		connecter("Alice");
		Object nb = pwm().mWD_FEN_Main.mWD_LIB_NbNonLues;
		attendre(() -> visible(nb));
		assertEquals("3", ((WDObjet) nb).getValeur().getString());

		toucher(pwm().mWD_FEN_Main.mWD_BTN_Flux);
		WDZoneRepetee zr = zr("FEN_Flux_Actus.ZR_Flux");
		attendre(() -> zr.getNbLignes() == 3);
		int i = ligne(zr, "ATT_Liaison", idTrajet);
		assertEquals(1, zr.get(i).get("ATT_TypeActu").getInt());
		assertNotNull(vueContenant(zr.getVueLigne(i), "Bruno"));
		assertNotNull(vueContenant(zr.getVueLigne(i), "5,00 km"));
		assertNotNull(vueContenant(zr.getVueLigne(ligne(zr, "ATT_TypeActu", 2)), "a gagné un trophée"));
		assertNotNull(vueContenant(zr.getVueLigne(ligne(zr, "ATT_TypeActu", 3)), "Bruno et Alice sont maintenant amis"));
		// The map (none in the cache: a new install) comes in the background to its row; the news read, FEN_Main shows none unread.
		GWDFIFI_Actu_Activite fi = (GWDFIFI_Actu_Activite) WDFenetreInterne.cibles(pwm().mWD_FI_Actu_Activite).get(0);
		attendre(() -> !((WDObjet) fi.mWD_IMG_Carte).getString().isEmpty());
		assertFalse(visible(nb));
		// A tap on the trip opens it in FEN_Trajet.
		toucher(zr.getVueLigne(i));
		attendre(() -> ouverte("FEN_Trajet"));
		assertEquals(idTrajet, pwm().mWD_FEN_Trajet.vWD_gnIDTrajetWS.getLong());
		fermer("FEN_Trajet");

		// Bruno runs 12 km (and wins the 10 km trophy): a pull shows it above the first.
		long nouveau = trajet(bruno, 12);
		tirer(zr);
		attendre(() -> zr.getNbLignes() == 5);
		assertTrue(ligne(zr, "ATT_Liaison", nouveau) < ligne(zr, "ATT_Liaison", idTrajet));
	}

	/** The feed comes by pages of 20: at its end the next page is added under, once. */
	@Test public void fluxParPages() throws Exception
	{
		long bruno = deuxAmis();
		for (int k = 0; k < 21; k++) trajet(bruno, 0.1);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Flux);
		WDZoneRepetee zr = zr("FEN_Flux_Actus.ZR_Flux");
		attendre(() -> zr.getNbLignes() == 20);
		assertTrue(pwm().mWD_FEN_Flux_Actus.vWD_gbChargementDemandeActif.getBoolean());
		// The user scrolls down to the end.
		attendre(() -> { zr.getVueCourante().scrollTo(0, 100000); return zr.getNbLignes() == 23; });
		assertEquals(3, zr.get(23).get("ATT_TypeActu").getInt());
		assertFalse(pwm().mWD_FEN_Flux_Actus.vWD_gbChargementDemandeActif.getBoolean());
	}

	/** FEN_Commentaires of the friend's trip, opened from its row's Comment button: the news item's ID. */
	private long ouvrirCommentaires(long bruno) throws Exception
	{
		long idTrajet = trajet(bruno, 5);
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Flux);
		WDZoneRepetee zf = zr("FEN_Flux_Actus.ZR_Flux");
		attendre(() -> ligne(zf, "ATT_Liaison", idTrajet) > 0);
		int i = ligne(zf, "ATT_Liaison", idTrajet);
		vueContenant(zf.getVueLigne(i), "Commenter").performClick();
		// once the window's first load of the comments is over
		attendre(() -> ouverte("FEN_Commentaires") && !zr("FEN_Commentaires.ZR_Commentaires").isRafraichissementVisible());
		return zf.get(i).get("ATT_IDActu").getLong();
	}

	/** Alice, friend of Bruno, logged in: Bruno's ID. */
	private long deuxAmis()
	{
		long alice = compte("Alice"), bruno = compte("Bruno");
		amis(alice, bruno);
		connecter("Alice");
		return bruno;
	}

	/** The user types a comment and publishes it. */
	private static void publier(String texte)
	{
		((TextView) WDChamp.chercher("FEN_Commentaires.SAI_Commentaire").getVueCourante()).setText(texte);
		toucher(WDChamp.chercher("FEN_Commentaires.BTN_Publier"));
	}

	/** A long press on a row opens its menu: the options shown; the user picks one (if given). */
	private static List<String> menu(WDZoneRepetee zr, int ligne, String option)
	{
		zr.getVueLigne(ligne).performLongClick();
		PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
		List<String> options = new ArrayList<>();
		for (int i = 0; i < p.getMenu().size(); i++)
		{
			options.add(p.getMenu().getItem(i).getTitle().toString());
			if (options.get(i).equals(option)) shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().getItem(i));
		}
		attendre(() -> true);
		return options;
	}

	/** The comments of a news item as a user's phone gets them: "name: text". */
	private List<String> commentairesServeur(long qui, long idActu)
	{
		List<String> l = new ArrayList<>();
		for (Object c : (List) appeler("FluxRecupereCommentaires", qui, idActu))
			l.add(((Map) ((Map) c).get("stUtilisateurCommentaire")).get("NomAffichage") + ": " + ((Map) c).get("sContenu"));
		return l;
	}

	private static String texteLigne(WDZoneRepetee zr, int i) { return zr.get(i).get("ATT_NomUtilisateur").getString() + ": " + zr.get(i).get("ATT_Commentaire").getString(); }

	/** The user comments the friend's trip, the friend replies, both see them in order; the user edits and deletes his comment; an empty one is not sent. */
	@Test public void commentaires() throws Exception
	{
		long bruno = deuxAmis();
		long idActu = ouvrirCommentaires(bruno);
		WDZoneRepetee zr = zr("FEN_Commentaires.ZR_Commentaires");
		publier("");
		assertEquals("Veuillez saisir un commentaire.", ShadowToast.getTextOfLatestToast());
		assertTrue(commentairesServeur(bruno, idActu).isEmpty());

		publier("Belle sortie");
		attendre(() -> zr.getNbLignes() == 1);
		publier("Et sous la pluie");
		attendre(() -> zr.getNbLignes() == 2);
		long idCom = zr.get(1).get("ATT_IDActuCommentaire").getLong();
		appeler("FluxCommentaireEdition", bruno, "Merci", 0, idActu, idCom);
		tirer(zr);
		attendre(() -> zr.getNbLignes() == 3);
		// The reply, posted last, comes under the comment it answers.
		List<String> fil = Arrays.asList("Alice: Belle sortie", "Bruno: Merci", "Alice: Et sous la pluie");
		assertEquals(fil, Arrays.asList(texteLigne(zr, 1), texteLigne(zr, 2), texteLigne(zr, 3)));
		assertEquals(idCom, zr.get(2).get("ATT_IDActuCommentaireOriginal").getLong());
		assertEquals(fil, commentairesServeur(bruno, idActu));

		// His own comment: edit and delete, no report.
		assertEquals(Arrays.asList("Editer", "Supprimer"), menu(zr, 1, "Editer"));
		TextView saisie = (TextView) WDChamp.chercher("FEN_Commentaires.SAI_Commentaire").getVueCourante();
		assertEquals("Belle sortie", saisie.getText().toString());
		publier("Très belle sortie");
		attendre(() -> texteLigne(zr, 1).equals("Alice: Très belle sortie"));
		assertEquals("Alice: Très belle sortie", commentairesServeur(bruno, idActu).get(0));
		menu(zr, 1, "Supprimer");
		attendre(() -> zr.getNbLignes() == 2);
		assertEquals(Arrays.asList("Alice: Et sous la pluie", "Bruno: Merci"), commentairesServeur(bruno, idActu));
	}

	/** The user likes the friend's comment: its likes list him (and the friend sees it); then the trip itself in the feed. */
	@Test public void jaime() throws Exception
	{
		long bruno = deuxAmis();
		long idActu = ouvrirCommentaires(bruno);
		WDZoneRepetee zr = zr("FEN_Commentaires.ZR_Commentaires");
		appeler("FluxCommentaireEdition", bruno, "Merci d'être venue", 0, idActu, 0);
		tirer(zr);
		attendre(() -> zr.getNbLignes() == 1);
		vueContenant(zr.getVueLigne(1), "J'aime").performClick();
		assertEquals(1, zr.get(1).get("ATT_NbJaime").getInt());
		attendre(() -> ((Number) ((Map) ((List) appeler("FluxRecupereCommentaires", bruno, idActu)).get(0)).get("nNbReactions")).intValue() == 1);

		zr.vueDe(1, WDChamp.chercher("FEN_Commentaires.ZR_Commentaires.BTN_NBLike")).performClick();
		attendre(() -> ouverte("FEN_Réactions"));
		WDZoneRepetee zu = zr("FEN_Réactions.CMOD_Utilisateurs.ZR_Utilisateurs");
		attendre(() -> zu.getNbLignes() == 1);
		assertEquals("Alice", zu.get(1).get("ATT_NomUtilisateur").getString());

		// Back to the feed: the trip itself, liked then not.
		activite("FEN_Réactions").finish();
		activite("FEN_Commentaires").finish();
		attendre(() -> !ouverte("FEN_Commentaires"));
		WDZoneRepetee zf = zr("FEN_Flux_Actus.ZR_Flux");
		View ligne = zf.getVueLigne(ligne(zf, "ATT_IDActu", idActu));
		vueContenant(ligne, "J'aime").performClick();
		attendre(() -> aimeurs(bruno, idActu).equals(Arrays.asList("Alice")));
		vueContenant(ligne, "Je n'aime plus").performClick();
		attendre(() -> aimeurs(bruno, idActu).isEmpty());
	}

	/** Who likes a news item, as a user's phone gets them. */
	private List<Object> aimeurs(long qui, long idActu)
	{
		List<Object> l = new ArrayList<>();
		for (Object u : (List) appeler("FluxReactionListe", qui, idActu, 0)) l.add(((Map) u).get("NomAffichage"));
		return l;
	}

	/** The user reports the friend's comment: without a reason nothing is sent; with one the server has it. */
	@Test public void signalement() throws Exception
	{
		long bruno = deuxAmis();
		long idActu = ouvrirCommentaires(bruno);
		WDZoneRepetee zr = zr("FEN_Commentaires.ZR_Commentaires");
		appeler("FluxCommentaireEdition", bruno, "Hors sujet", 0, idActu, 0);
		tirer(zr);
		attendre(() -> zr.getNbLignes() == 1);
		long idCom = zr.get(1).get("ATT_IDActuCommentaire").getLong();
		assertEquals(Arrays.asList("Signaler comme inapproprié"), menu(zr, 1, "Signaler comme inapproprié"));
		assertTrue(ouverte("FEN_CommentaireSignalement"));

		View envoyer = WDChamp.chercher("FEN_CommentaireSignalement.BTN_Envoyer").getVueCourante();
		assertFalse(envoyer.isEnabled());
		envoyer.performClick();
		attendre(() -> true);
		assertEquals("Veuillez saisir le motif de votre signalement.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(service().signalements(idCom).isEmpty());
		((TextView) WDChamp.chercher("FEN_CommentaireSignalement.SAI_Raison").getVueCourante()).setText("Propos déplacés");
		attendre(() -> envoyer.isEnabled());
		envoyer.performClick();
		attendre(() -> !ouverte("FEN_CommentaireSignalement"));
		assertEquals(Arrays.asList(GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong() + " : Propos déplacés"), service().signalements(idCom));
	}

	/** The user leaves the feed while it loads (the server holds its answer), then opens it again: it loads. */
	@Test public void fluxQuitteAvantSonChargement() throws Exception
	{
		long bruno = deuxAmis();
		long idTrajet = trajet(bruno, 5);
		synchronized (service())
		{
			toucher(pwm().mWD_FEN_Main.mWD_BTN_Flux);
			attendre(() -> GWDCPCOL_Flux.vWD_gbRafraichissementEnCours.getBoolean());
			activite("FEN_Flux_Actus").finish();
			attendre(() -> !ouverte("FEN_Flux_Actus"));
		}
		// The answer comes to no window.
		attendre(() -> !GWDCPCOL_Flux.vWD_gbRafraichissementEnCours.getBoolean());
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Flux);
		attendre(() -> ligne(zr("FEN_Flux_Actus.ZR_Flux"), "ATT_Liaison", idTrajet) > 0);
	}
}
