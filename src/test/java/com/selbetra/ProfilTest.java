package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import com.selbetra.stubs.services.Facebook;
import com.selbetra.stubs.services.ServicePush;
import com.selbetra.wdgen.GWDCPCOL_Facebook;
import com.selbetra.wdgen.GWDCPCOL_UI;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDFFEN_Profil;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Profiles and friends (FEN_Profil, FEN_Profil_Amis, FEN_AmisFB) from the program's start, with the WMSports server
 * replacement: asks, answers, friends' lists, another user's trips. Two users share the phone by logging out and in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ProfilTest
{
	private static final String[] FENETRES = {"FEN_Trajet", "FEN_Profil_Amis", "FEN_Profil", "FEN_Classement", "FEN_AmisFB", "FEN_Connexion"};

	@Before public void demarrer() throws Exception { Programme.demarrer(); }
	@After public void arreter() { Programme.arreter(FENETRES); }

	private static GWDFFEN_Profil profil() { return pwm().mWD_FEN_Profil; }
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

	/** The account of a Facebook user who signed in with Facebook on their phone: its ID. */
	private static long compteFacebook(Facebook.Utilisateur u)
	{
		return ((Number) ((Map) appeler("UtilisateurConnecteFacebook", u.m_id, "", u.m_nom, u.m_email)).get("IDUtilisateur")).longValue();
	}

	/** The users' IDs in a list the server gives. */
	private static List<Long> ids(Object liste)
	{
		List<Long> l = new ArrayList<>();
		for (Object o : (List) liste) l.add(((Number) ((Map) o).get("IDUtilisateur")).longValue());
		return l;
	}

	/** The user logs in on this phone (logging out whoever was in) once the server holds the phone's push id: their ID. */
	private static long connecter(String nom)
	{
		if (GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) toucher(pwm().mWD_FEN_Main.mWD_BTN_Deconnexion);
		else WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Connexion);
		attendre(() -> ouverte("FEN_Connexion"));
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA(nom + "@exemple.fr"));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA("secret"));
		toucher(f.mWD_BTN_Connexion);
		attendre(() -> !ouverte("FEN_Connexion") && utilisateur().mWD_NomAffichage.getString().equals(nom));
		long id = GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong();
		attendre(() -> service().identifiantsPush(id).contains(identifiantPush()));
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
		Programme.amis(alice, bruno);
		Programme.amis(bruno, carole);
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
		appeler("UtilisateurAmiAjoute", denis, emma, true);
		attendre(() -> ouverte("FEN_Profil") && texte(profil().mWD_LIB_Nom).equals("Denis") && visible(profil().mWD_BTN_Refuser));
		assertTrue(visible(profil().mWD_BTN_Accepter));
		toucher(profil().mWD_BTN_Refuser);
		attendre(() -> visible(profil().mWD_BTN_AjouterAmi));
		assertFalse(visible(profil().mWD_BTN_Accepter));
		assertFalse(visible(profil().mWD_LIB_Relation));
		assertEquals(Arrays.asList(), ids(appeler("UtilisateurListeAmisValides", emma, false, emma)));
		assertEquals(Arrays.asList(), ids(appeler("UtilisateurListeDemandesAmis", emma)));
	}

	/**
	 * The Facebook friends who use the app, found by the code, come in FEN_AmisFB: the user accepts the one who
	 * asked from the row's menu and adds the other (the row's button reads the request sent), whose profile then
	 * shows the request sent.
	 */
	@Test public void amisFacebook()
	{
		Facebook.Utilisateur hugo = Facebook.ms_amis.get(1), lea = Facebook.ms_amis.get(0);
		long idHugo = compteFacebook(hugo), idLea = compteFacebook(lea), gaby = compte("Gaby");
		appeler("UtilisateurAmiAjoute", idHugo, gaby, true);
		connecter("Gaby");
		GWDCPCOL_Facebook.fWD_verifieAmisFacebook();
		attendre(() -> ouverte("FEN_AmisFB") && lignes(amisFB()) == 2);
		assertEquals(Arrays.asList(hugo.m_nom, lea.m_nom), noms(amisFB(), "ATT_NomUtilisateur"));
		assertEquals(Arrays.asList("Répondre à sa demande", "Ajouter"), noms(amisFB(), "ATT_BTN_Libellé"));
		toucherLigne(amisFB(), 1, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.BTN_Ami");
		choisirMenu("Devenir amis");
		toucherLigne(amisFB(), 2, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.BTN_Ami");
		attendre(() -> noms(amisFB(), "ATT_BTN_Libellé").equals(Arrays.asList("Ami", "Demande envoyée")));
		// the request sent: the button's pink fill taken away, its pink text on the row's white
		Button demande = (Button) vueLigne(amisFB(), 2, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.BTN_Ami");
		GradientDrawable fond = (GradientDrawable) demande.getBackground();
		assertEquals(Arrays.asList(null, Color.TRANSPARENT), Arrays.asList(fond.getColors(), fond.getColor().getDefaultColor()));
		assertEquals(WDCouleurWL.versAndroid(GWDCPCOL_UI.vWD_COUL_ROSE.getInt()), demande.getCurrentTextColor());
		assertEquals(Arrays.asList(idHugo), ids(appeler("UtilisateurListeAmisValides", gaby, false, gaby)));
		assertEquals(Arrays.asList(gaby), ids(appeler("UtilisateurListeDemandesAmis", idLea)));
		toucherLigne(amisFB(), 2, "FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs.LIB_NomUtilisateur");
		attendre(() -> ouverte("FEN_Profil") && texte(profil().mWD_LIB_Nom).equals(lea.m_nom) && visible(profil().mWD_LIB_Relation));
		assertEquals("Demande envoyée", texte(profil().mWD_LIB_Relation));
		assertFalse(visible(profil().mWD_BTN_AjouterAmi));
	}

	/** A friend's trips on their profile; a tap opens the trip, not as its owner. */
	@Test public void trajetsDUnAutre() throws Exception
	{
		long bruno = compte("Bruno"), moi = compte("Hana");
		Programme.amis(moi, bruno);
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
		assertEquals("Ce profil n'existe pas.", dernierMessage());
	}

	/** A trip another user sent from their phone: its ID on the server. */
	private static long trajetServeur(long id, double km)
	{
		return Programme.trajetServeur(id, "IDTrajet", 0, "DateHeureDebut", String.format("202501%02d090000000", (int) km), "Distance", km, "Sport", 2);
	}
}
