package com.selbetra;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.selbetra.stubs.services.Facebook;
import com.selbetra.wdgen.GWDCPCOL_Trophee;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * First launch, account and log-in (FEN_Connexion, FEN_InviterAmis, FEN_Main's user area) as a user meets them
 * from the program's start, with the WMSports server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR")
public class ConnexionTest
{
	@Before public void demarrer() throws Exception { serveur(); }

	@After public void arreter()
	{
		finirTravaux();
		arreterServeur();
	}

	/** Lets the program's threads end their work (the process ends after). */
	private static void finirTravaux()
	{
		attendre(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).noneMatch(e -> e.getClassName().startsWith("com.selbetra.wdgen.") || e.getClassName().startsWith("fr.pcsoft.wdjava.core.application.executor.")));
	}

	/** The program starts as Android starts it, in a new process; a new install has no saved parameters yet. */
	private static void lancer(boolean nouvelleInstallation) throws Exception
	{
		finirTravaux();
		if (nouvelleInstallation) RuntimeEnvironment.getApplication().getSharedPreferences(pwm().getNomProjet(), 0).edit().clear().commit();
		relancer();
	}

	/** The user types in FEN_Connexion and taps a button. */
	private static void saisir(String email, String mdp, String nom, Object bouton)
	{
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA(email));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA(mdp));
		((WDObjet) f.mWD_SAI_Nom).setValeur(new WDChaineA(nom));
		toucher(bouton);
	}

	/** A trip of the user's on the server; its ID there. */
	private static long trajetServeur(long id)
	{
		return Programme.trajetServeur(id, "IDTrajet", 0, "DateHeureDebut", "20250103090000000", "Distance", 12.0, "Sport", 2);
	}

	/** A new install; the user logs in at the first launch with the account made on another phone. */
	private static void connecter(String email, String nom) throws Exception
	{
		compte(email, nom);
		lancer(true);
		saisir(email, "secret", "", pwm().mWD_FEN_Connexion.mWD_BTN_Connexion);
		attendre(() -> !ouverte("FEN_Connexion") && texte(pwm().mWD_FEN_Main.mWD_LIB_NomUtilisateur).equals(nom));
	}

	/** First launch: FEN_Connexion comes; the user logs in with the account made on another phone; FEN_Main shows them and ConnexionOK's jobs bring their data. */
	@Test public void premierLancementConnexionParEmail() throws Exception
	{
		long alice = compte("alice@exemple.fr", "Alice");
		long denis = compte("denis@exemple.fr", "Denis");
		amis(alice, denis);
		long idWS = trajetServeur(alice);
		appeler("UtilisateurChangeDefinitionZoneCardio", alice, structure("FCMin", 55, "FCMax", 185));

		lancer(true);
		assertTrue(ouverte("FEN_Connexion"));
		assertEquals(1, pwm().mWD_FEN_Connexion.vWD_gnMode.getInt());
		assertTrue(visible(pwm().mWD_FEN_Main.mWD_BTN_Connexion));
		saisir("alice@exemple.fr", "secret", "", pwm().mWD_FEN_Connexion.mWD_BTN_Connexion);
		attendre(() -> !ouverte("FEN_Connexion") && texte(pwm().mWD_FEN_Main.mWD_LIB_NomUtilisateur).equals("Alice"));
		assertTrue(visible(pwm().mWD_FEN_Main.mWD_BTN_Deconnexion));
		assertFalse(visible(pwm().mWD_FEN_Main.mWD_BTN_Connexion));
		// ConnexionOK's jobs: the friend's news unread, push, the trip, the heart-rate zones, the trophies' pictures
		attendre(() -> texte(pwm().mWD_FEN_Main.mWD_LIB_NbNonLues).equals("1"));
		attendre(() -> GWDPWM_Sports.vWD_gbufIdentifiantPush.getDonneeBinaire().length > 0);
		attendre(() -> WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"), new WDEntier8(idWS)).getBoolean());
		attendre(() -> WDAPIPersist.chargeParametre("PREF_FC_MAX").getString().equals("185"));
		attendre(() -> new File(GWDCPCOL_Trophee.vWD_gsRepCachePictosTrophees.getString()).list().length > 0);
	}

	/** Log-in with Facebook through the stand-in: the account of the Facebook profile, its picture as avatar. */
	@Test public void connexionFacebook() throws Exception
	{
		lancer(true);
		toucher(pwm().mWD_FEN_Connexion.mWD_BTN_Facebook);
		attendre(() -> !ouverte("FEN_Connexion") && texte(pwm().mWD_FEN_Main.mWD_LIB_NomUtilisateur).equals(Facebook.ms_utilisateur.m_nom));
		assertEquals(Facebook.ms_utilisateur.m_id, utilisateur().mWD_IDFacebook.getString());
		attendre(() -> new File(texte(pwm().mWD_FEN_Main.mWD_IMG_Avatar)).isFile());
	}

	/** A restart keeps the user logged in: the token is checked, the profile and the trips come from the server again. */
	@Test public void redemarrageAvecJetonValide() throws Exception
	{
		connecter("bruno@exemple.fr", "Bruno");
		long bruno = utilisateur().mWD_IDUtilisateur.getLong();
		appeler("UtilisateurModifieCompte", structure("IDUtilisateur", bruno, "NomAffichage", "Bruno B.", "PUSHTrophee", false), null, "");
		long idWS = trajetServeur(bruno);
		lancer(false);
		assertFalse(ouverte("FEN_Connexion"));
		attendre(() -> texte(pwm().mWD_FEN_Main.mWD_LIB_NomUtilisateur).equals("Bruno B."));
		attendre(() -> WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"), new WDEntier8(idWS)).getBoolean());
	}

	/** Log-out from FEN_Main: FEN_Connexion comes back; after a restart the user is still logged out and no log-in is offered. */
	@Test public void deconnexionPuisRedemarrage() throws Exception
	{
		connecter("carole@exemple.fr", "Carole");
		toucher(pwm().mWD_FEN_Main.mWD_BTN_Deconnexion);
		attendre(() -> ouverte("FEN_Connexion"));
		assertEquals(0, pwm().mWD_FEN_Connexion.vWD_gnMode.getInt());
		assertTrue(visible(pwm().mWD_FEN_Main.mWD_BTN_Connexion));
		assertEquals("", WDAPIPersist.chargeParametre("PREF_TOKEN_CONNEXION").getString());
		toucher(pwm().mWD_FEN_Connexion.mWD_BTN_PlusTard);
		assertFalse(ouverte("FEN_Connexion"));
		lancer(false);
		assertFalse(ouverte("FEN_Connexion"));
		assertTrue(visible(pwm().mWD_FEN_Main.mWD_BTN_Connexion));
		assertEquals(0, utilisateur().mWD_IDUtilisateur.getLong());
	}

	/** FEN_InviterAmis comes once, at the second launch that offers no log-in (the third one); its button finds the Facebook friends who use the app. */
	@Test public void invitationProposeeUneFois() throws Exception
	{
		appeler("UtilisateurConnecteFacebook", Facebook.ms_amis.get(0).m_id, "", Facebook.ms_amis.get(0).m_nom, Facebook.ms_amis.get(0).m_email);
		connecter("denis@exemple.fr", "Denis");
		lancer(false);
		assertFalse(ouverte("FEN_InviterAmis"));
		lancer(false);
		assertTrue(ouverte("FEN_InviterAmis"));
		toucher(pwm().mWD_FEN_InviterAmis.mWD_BTN_Facebook);
		attendre(() -> ouverte("FEN_AmisFB") && lignes(WDChamp.chercher("FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs")) == 1);
		assertFalse(ouverte("FEN_InviterAmis"));
		assertEquals(Facebook.ms_amis.get(0).m_nom, ((WDObjet) WDChamp.chercher("FEN_AmisFB.CMOD_Utilisateurs.ZR_Utilisateurs")).get(1).get("ATT_NomUtilisateur").getString());
		lancer(false);
		assertFalse(ouverte("FEN_InviterAmis"));
	}

	/** Log-in never taken: the first launch offers it (1), the next one once more (5), then no more. */
	@Test public void connexionJamaisProposeeUneFois() throws Exception
	{
		lancer(true);
		assertEquals(1, pwm().mWD_FEN_Connexion.vWD_gnMode.getInt());
		toucher(pwm().mWD_FEN_Connexion.mWD_BTN_PlusTard);
		lancer(false);
		assertTrue(ouverte("FEN_Connexion"));
		assertEquals(5, pwm().mWD_FEN_Connexion.vWD_gnMode.getInt());
		toucher(pwm().mWD_FEN_Connexion.mWD_BTN_PlusTard);
		lancer(false);
		assertFalse(ouverte("FEN_Connexion"));
	}

	/** The server's refusals show their own message and keep FEN_Connexion open, logged out. */
	@Test public void erreursDuServeur() throws Exception
	{
		compte("emma@exemple.fr", "Emma");
		lancer(true);
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		saisir("inconnu@exemple.fr", "secret", "", f.mWD_BTN_Connexion);
		attendre(() -> !texte(f.mWD_LIB_Erreur).isEmpty());
		assertEquals("Adresse e-mail inconnue.", texte(f.mWD_LIB_Erreur));
		saisir("emma@exemple.fr", "autre", "Emma", f.mWD_BTN_CreerCompte);
		attendre(() -> texte(f.mWD_LIB_Erreur).startsWith("Un compte"));
		assertTrue(ouverte("FEN_Connexion"));
		assertEquals(0, utilisateur().mWD_IDUtilisateur.getLong());
	}

	/** A token the server no longer knows at the start: a forced log-out, and FEN_Connexion opens with no parameter. */
	@Test public void jetonRefuseAuDemarrage() throws Exception
	{
		connecter("fanny@exemple.fr", "Fanny");
		WDAPIPersist.sauveParametre("PREF_TOKEN_CONNEXION", "perime");
		lancer(false);
		attendre(() -> ouverte("FEN_Connexion"));
		assertEquals(0, pwm().mWD_FEN_Connexion.vWD_gnMode.getInt());
		assertEquals("Problème lors de la connexion à votre compte.\r\nVeuillez vous reconnecter.", ShadowToast.getTextOfLatestToast());
		assertTrue(visible(pwm().mWD_FEN_Main.mWD_BTN_Connexion));
	}
}
