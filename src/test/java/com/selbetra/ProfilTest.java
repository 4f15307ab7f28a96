package com.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import com.selbetra.stubs.serveur.ServeurWMSports;
import com.selbetra.stubs.serveur.ServiceWMSports;
import com.selbetra.stubs.services.Facebook;
import com.selbetra.stubs.services.ServicePush;
import com.selbetra.wdgen.GWDCPCOL_Donnees;
import com.selbetra.wdgen.GWDCPCOL_Facebook;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTUser;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDFFEN_Profil;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Profiles and friends (FEN_Profil, FEN_Profil_Amis, FEN_AmisFB) from the program's start, with the WMSports server
 * replacement: asks, answers, friends' lists, another user's trips. Two users share the phone by logging out and in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ProfilTest
{
	private static final String[] FENETRES = {"FEN_Trajet", "FEN_Profil_Amis", "FEN_Profil", "FEN_Classement", "FEN_AmisFB", "FEN_Connexion"};
	private ServeurWMSports m_serveur;
	private ServiceWMSports m_service;

	@Before public void demarrer() throws Exception
	{
		m_serveur = new ServeurWMSports(0).demarrer();
		m_service = m_serveur.getService();
		System.setProperty(WDWSManager.PROP_SERVEUR, m_serveur.getAdresse());
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selbetra");
		Robolectric.buildActivity(Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class), lanceur).setup();
		attendre(() -> true);
		GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
	}

	@After public void arreter()
	{
		for (String f : FENETRES) if (ouverte(f)) fermer(f);
		m_serveur.arreter();
		System.clearProperty(WDWSManager.PROP_SERVEUR);
	}

	/** Lets time pass on the main looper and the program's threads run until the condition holds; starts the windows opened. */
	private static void attendre(BooleanSupplier condition)
	{
		for (long fin = System.currentTimeMillis() + 30000; System.currentTimeMillis() < fin; )
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			{
				try { Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup(); }
				catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
			}
			if (condition.getAsBoolean()) return;
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
		}
		fail("délai dépassé");
	}

	private static GWDPWM_Sports pwm() { return GWDPWM_Sports.getInstance(); }
	private static GWDFFEN_Profil profil() { return pwm().mWD_FEN_Profil; }
	private static boolean ouverte(String fenetre) { return WDAPIFenetre.fenEtat(new WDChaineA(fenetre)).opDiff(8); }
	private static String texte(Object champ) { return ((WDObjet) champ).getValeur().getString(); }
	private static boolean visible(Object champ) { return ((WDObjet) champ).getProp(EWDPropriete.PROP_VISIBLE).getBoolean(); }
	private static int lignes(Object zr) { return ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt(); }
	private static Object amis() { return WDChamp.chercher("FEN_Profil_Amis.CMOD_Utilisateurs.ZR_Utilisateurs"); }
	private static Object amisFB() { return WDChamp.chercher("FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs"); }
	private static String identifiantPush() { return new String(GWDPWM_Sports.vWD_gbufIdentifiantPush.getDonneeBinaire(), StandardCharsets.UTF_8); }

	/** The names in a looper, row by row. */
	private static List<String> noms(Object zr, String attribut)
	{
		List<String> l = new ArrayList<>();
		for (int i = 1; i <= lignes(zr); i++) l.add(((WDObjet) zr).get(i).get(attribut).getString());
		return l;
	}

	/** The row of a looper whose attribute holds this value. */
	private static int ligne(Object zr, String attribut, String valeur) { return noms(zr, attribut).indexOf(valeur) + 1; }

	/** The user taps a control. */
	private static void toucher(Object champ)
	{
		((WDChamp) champ).getVueCourante().performClick();
		attendre(() -> true);
	}

	/** The user taps a control of a looper's row (the row when the control takes no tap). */
	private static void toucherLigne(Object zr, int ligne, String champ)
	{
		View v = ((WDZoneRepetee) zr).vueDe(ligne, WDChamp.chercher(champ));
		(v.hasOnClickListeners() ? v : (View) v.getParent()).performClick();
		attendre(() -> true);
	}

	/** The user goes back from a window. */
	private static void fermer(String fenetre)
	{
		((WDFenetre) pwm().getFenetre(fenetre)).getActivite().finish();
		attendre(() -> !ouverte(fenetre));
	}

	/** An account made on another phone: its ID. */
	private long compte(String nom)
	{
		return ((Number) ((Map) m_service.appeler("UtilisateurCréeCompte", Arrays.asList("", nom + "@exemple.fr", "secret", nom, null, "FR"))).get("IDUtilisateur")).longValue();
	}

	/** The account of a Facebook user who signed in with Facebook on their phone: its ID. */
	private long compteFacebook(Facebook.Utilisateur u)
	{
		return ((Number) ((Map) m_service.appeler("UtilisateurConnecteFacebook", Arrays.asList(u.m_id, "", u.m_nom, u.m_email))).get("IDUtilisateur")).longValue();
	}

	/** The users' IDs in a list the server gives. */
	private static List<Long> ids(Object liste)
	{
		List<Long> l = new ArrayList<>();
		for (Object o : (List) liste) l.add(((Number) ((Map) o).get("IDUtilisateur")).longValue());
		return l;
	}

	/** Two users who became friends on their phones. */
	private void amis(long a, long b)
	{
		m_service.appeler("UtilisateurAmiAjoute", Arrays.asList(a, b, true));
		m_service.appeler("UtilisateurAmiDemandeAccepte", Arrays.asList(b, a, true));
	}

	/** The user logs in on this phone (logging out whoever was in) once the server holds the phone's push id: their ID. */
	private long connecter(String nom)
	{
		if (GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) toucher(pwm().mWD_FEN_Main.mWD_BTN_Deconnexion);
		else WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Connexion);
		attendre(() -> ouverte("FEN_Connexion"));
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA(nom + "@exemple.fr"));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA("secret"));
		toucher(f.mWD_BTN_Connexion);
		attendre(() -> !ouverte("FEN_Connexion") && GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NomAffichage.getString().equals(nom));
		long id = GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong();
		attendre(() -> m_service.identifiantsPush(id).contains(identifiantPush()));
		return id;
	}

	/** The user opens a friend's profile from the ranking of FEN_Main. */
	private static void profilDepuisClassement(String nom)
	{
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Classement);
		Object zr = pwm().mWD_FEN_Classement.mWD_ZR_Classement;
		attendre(() -> ligne(zr, "ATT_NomUtilisateur", nom) > 0);
		toucherLigne(zr, ligne(zr, "ATT_NomUtilisateur", nom), "FEN_Classement.ZR_Classement.LIB_NomUtilisateur");
		attendre(() -> ouverte("FEN_Profil") && texte(profil().mWD_LIB_Nom).equals(nom));
	}

	/**
	 * Alice asks Carole, a friend of her friend Bruno, reached through Bruno's profile and friends; Carole, on this
	 * phone, accepts from her own profile's requests; then each is in the other's friends.
	 */
	@Test public void demandePuisAcceptation()
	{
		long bruno = compte("Bruno"), carole = compte("Carole"), alice = compte("Alice");
		amis(alice, bruno);
		amis(bruno, carole);
		connecter("Alice");
		profilDepuisClassement("Bruno");
		attendre(() -> visible(profil().mWD_LIB_Relation));
		assertEquals("Vous êtes amis", texte(profil().mWD_LIB_Relation));
		toucher(profil().mWD_BTN_Amis);
		attendre(() -> lignes(amis()) == 2);
		assertEquals(Arrays.asList("Alice", "Carole"), noms(amis(), "ATT_NomUtilisateur"));
		toucherLigne(amis(), 2, "FEN_Profil_Amis.CMOD_Utilisateurs.ZR_Utilisateurs.LIB_NomUtilisateur");
		assertFalse(ouverte("FEN_Profil_Amis"));
		attendre(() -> texte(profil().mWD_LIB_Nom).equals("Carole") && visible(profil().mWD_BTN_AjouterAmi));
		assertEquals(carole, profil().vWD_gnIDUtilisateur.getLong());
		toucher(profil().mWD_BTN_AjouterAmi);
		attendre(() -> visible(profil().mWD_LIB_Relation));
		assertEquals("Demande envoyée", texte(profil().mWD_LIB_Relation));
		assertFalse(visible(profil().mWD_BTN_AjouterAmi));
		fermer("FEN_Profil");

		connecter("Carole");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Profil);
		Object demandes = profil().mWD_ZR_Demandes;
		attendre(() -> lignes(demandes) == 1);
		assertTrue(visible(demandes));
		assertEquals("Alice", ((WDObjet) demandes).get(1).get("ATT_Nom").getString());
		toucherLigne(demandes, 1, "FEN_Profil.ZR_Demandes.BTN_AccepterDemande");
		attendre(() -> lignes(demandes) == 0);
		toucher(profil().mWD_BTN_Amis);
		attendre(() -> lignes(amis()) == 2);
		assertEquals(Arrays.asList("Alice", "Bruno"), noms(amis(), "ATT_NomUtilisateur"));
		toucherLigne(amis(), 1, "FEN_Profil_Amis.CMOD_Utilisateurs.ZR_Utilisateurs.LIB_NomUtilisateur");
		attendre(() -> texte(profil().mWD_LIB_Nom).equals("Alice") && visible(profil().mWD_LIB_Relation));
		assertEquals("Vous êtes amis", texte(profil().mWD_LIB_Relation));
		toucher(profil().mWD_BTN_Amis);
		attendre(() -> lignes(amis()) == 2);
		assertEquals(Arrays.asList("Bruno", "Carole"), noms(amis(), "ATT_NomUtilisateur"));
	}

	/** Denis asks the user: the server's push opens his profile, which offers an answer; refused, they stay strangers. */
	@Test public void demandeRefusee()
	{
		long denis = compte("Denis");
		compte("Emma");
		long emma = connecter("Emma");
		m_service.appeler("UtilisateurAmiAjoute", Arrays.asList(denis, emma, true));
		attendre(() -> ouverte("FEN_Profil") && texte(profil().mWD_LIB_Nom).equals("Denis") && visible(profil().mWD_BTN_Refuser));
		assertTrue(visible(profil().mWD_BTN_Accepter));
		toucher(profil().mWD_BTN_Refuser);
		attendre(() -> visible(profil().mWD_BTN_AjouterAmi));
		assertFalse(visible(profil().mWD_BTN_Accepter));
		assertFalse(visible(profil().mWD_LIB_Relation));
		assertEquals(Arrays.asList(), ids(m_service.appeler("UtilisateurListeAmisValides", Arrays.asList(emma, false, emma))));
		assertEquals(Arrays.asList(), ids(m_service.appeler("UtilisateurListeDemandesAmis", Arrays.asList(emma))));
	}

	/**
	 * The Facebook friends who use the app, found by the code, come in FEN_AmisFB: the user accepts the one who
	 * asked from the row's menu and adds the other, whose profile then shows the request sent.
	 */
	@Test public void amisFacebook()
	{
		Facebook.Utilisateur hugo = Facebook.ms_amis.get(1), lea = Facebook.ms_amis.get(0);
		long idHugo = compteFacebook(hugo), idLea = compteFacebook(lea), gaby = compte("Gaby");
		m_service.appeler("UtilisateurAmiAjoute", Arrays.asList(idHugo, gaby, true));
		connecter("Gaby");
		GWDCPCOL_Facebook.fWD_verifieAmisFacebook();
		attendre(() -> ouverte("FEN_AmisFB") && lignes(amisFB()) == 2);
		assertEquals(Arrays.asList(hugo.m_nom, lea.m_nom), noms(amisFB(), "ATT_NomUtilisateur"));
		assertEquals(Arrays.asList("Répondre à sa demande", "Ajouter"), noms(amisFB(), "ATT_BTN_Libellé"));
		toucherLigne(amisFB(), 1, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.BTN_Ami");
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals("Devenir amis", menu.getMenu().getItem(0).getTitle().toString());
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
		toucherLigne(amisFB(), 2, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.BTN_Ami");
		attendre(() -> noms(amisFB(), "ATT_BTN_Libellé").equals(Arrays.asList("Ami", "Demande envoyée")));
		assertEquals(Arrays.asList(idHugo), ids(m_service.appeler("UtilisateurListeAmisValides", Arrays.asList(gaby, false, gaby))));
		assertEquals(Arrays.asList(gaby), ids(m_service.appeler("UtilisateurListeDemandesAmis", Arrays.asList(idLea))));
		toucherLigne(amisFB(), 2, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.LIB_NomUtilisateur");
		attendre(() -> ouverte("FEN_Profil") && texte(profil().mWD_LIB_Nom).equals(lea.m_nom) && visible(profil().mWD_LIB_Relation));
		assertEquals("Demande envoyée", texte(profil().mWD_LIB_Relation));
		assertFalse(visible(profil().mWD_BTN_AjouterAmi));
	}

	/** A friend's trips on their profile; a tap opens the trip, not as its owner. */
	@Test public void trajetsDUnAutre() throws Exception
	{
		long bruno = compte("Bruno"), moi = compte("Hana");
		amis(moi, bruno);
		long trajet = trajetServeur(bruno, 12.0);
		trajetServeur(bruno, 5.0);
		connecter("Hana");
		profilDepuisClassement("Bruno");
		Object zr = profil().mWD_ZR_Trajets;
		attendre(() -> lignes(zr) == 2);
		assertTrue(texte(profil().mWD_LIB_Totaux).startsWith("17"));
		int l = ligne(zr, "ATT_IDTrajet", String.valueOf(trajet));
		assertTrue(((WDObjet) zr).get(l).get("ATT_Donnees").getString().startsWith("12"));
		toucherLigne(zr, l, "FEN_Profil.ZR_Trajets.LIB_TitreTrajet");
		assertTrue(ouverte("FEN_Trajet"));
		assertEquals(trajet, pwm().mWD_FEN_Trajet.vWD_gnIDTrajetWS.getLong());
		assertFalse(pwm().mWD_FEN_Trajet.vWD_gbProprietaire.getBoolean());
	}

	/** A push about a user the server no longer knows: the profile says so and closes. */
	@Test public void profilInconnu()
	{
		compte("Ines");
		connecter("Ines");
		ServicePush.envoie(identifiantPush(), "WM Sports", "?", "1_987654");
		attendre(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !ouverte("FEN_Profil"));
		assertEquals("Ce profil n'existe pas.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** A trip another user sent from their phone: its ID on the server. */
	private long trajetServeur(long id, double km) throws Exception
	{
		Map<String, Object> st = new LinkedHashMap<>();
		st.put("IDTrajet", 0);
		st.put("DateHeureDebut", String.format("202501%02d090000000", (int) km));
		st.put("Distance", km);
		st.put("Sport", 2);
		Method tampon = ServiceWMSports.class.getDeclaredMethod("tampon", Object.class);
		tampon.setAccessible(true);
		return ((Number) m_service.appeler("TrajetSauve_V2", Arrays.asList(tampon.invoke(null, st), id))).longValue();
	}
}
