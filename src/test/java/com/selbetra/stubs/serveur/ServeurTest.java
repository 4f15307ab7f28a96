/*
 * Drives the account, trip-with-media and ranking procedures of the program's web-service
 * collections against the server that Programme starts, then reads the results back from the local
 * HF files, from service() on the server side, or from window controls. The procedures work on
 * their own threads, so each result is polled with attendre before it is asserted. The tests share
 * the GWDPWM_Sports singleton, the static ms_serveur and the system property
 * WDWSManager.PROP_SERVEUR; the program is started again before every test.
 */
package com.selbetra.stubs.serveur;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selbetra.Programme;
import com.selbetra.wdgen.GWDCPCOL_Medias;
import com.selbetra.wdgen.GWDCPCOL_WS_Data;
import com.selbetra.wdgen.GWDCPCOL_WS_Files;
import com.selbetra.wdgen.GWDCPCOL_WS_Stats;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDFFEN_Classement;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * The WMSports server replacement with the web-service client and HTTP, through the collections' code
 * in the started program: the server runs on a free port and wmsports.serveur points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServeurTest
{
	@Before public void demarrer() throws Exception { Programme.demarrer(); }
	/**
	 * Only the server is stopped afterwards; the windows a test opens are not closed here.
	 */
	@After public void arreter() { arreterServeur(); }

	private static GWDFFEN_Connexion fenConnexion()
	{
		// The window is opened only when it is not already open, so a second call returns the
		// instance that is on screen; activites() runs on both paths.
		if (!ouverte("FEN_Connexion")) WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Connexion);
		activites();
		return GWDPWM_Sports.getInstance().mWD_FEN_Connexion;
	}

	/** A finished trip as the recording writes it: km over 30 minutes, with three fixes a minute apart. */
	private static long trajetLocal(double km) { return trajet(2, km, LocalDateTime.of(2025, 1, 2, 8, 0), 3); }

	private static void vider(String fichier)
	{
		// Each pass reads the first remaining record and deletes it, so the loop ends only when
		// hLitPremier finds none, and at once on an empty file.
		WDSourceHF f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		while (WDAPIHF.hLitPremier(f).getBoolean()) WDAPIHF.hSupprime(f);
	}

	/** Account family: sign-up and log-in, the avatar sent and fetched back; a wrong password, the server out of reach, an unknown token. */
	@Test public void compteAvatarEtErreurs() throws Exception
	{
		// inscrire returns the new account's ID, which is positive once the server has created the
		// account.
		long id = inscrire("alice@exemple.fr", "Alice");
		assertTrue(id > 0);

		File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "choisie.png");
		Files.write(image.toPath(), ServeurWMSports.image(300, 300, 0x3366CC, "png"));
		// The avatar name reaches the user structure only after the upload finishes, so the next
		// step polls for it.
		GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurModifieCompte_autoWX(new WDChaineA(image.getPath()));
		attendre(() -> !utilisateur().mWD_Avatar.getString().isEmpty());
		// The bytes fetched through the client must equal the bytes the server stored under the
		// same name.
		byte[] recu = GWDCPCOL_WS_Files.fWD_fileRecupere(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), new WDEntier4(2), new WDEntier8(0), new WDEntier4(0), utilisateur().mWD_Avatar).getDonneeBinaire();
		assertTrue(recu.length > 0);
		assertArrayEquals(service().fichier(utilisateur().mWD_Avatar.getString()), recu);

		GWDFFEN_Connexion f = fenConnexion();
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA("alice@exemple.fr"));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA("faux"));
		f.fWD_connexionEmail();
		attendre(() -> !((WDObjet) f.mWD_LIB_Erreur).getString().isEmpty());
		// The expected text is taken from WDChaineMultilangue in the current language, so the
		// check holds whichever language the run uses.
		assertEquals(WDChaineMultilangue.getString("Mot de passe incorrect.", "Wrong password."), ((WDObjet) f.mWD_LIB_Erreur).getString());
		// A failed log-in leaves the earlier session in place: the user ID is still the one from
		// sign-up.
		assertEquals(id, GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong());

		// Server out of reach: the check gives up silently and the user stays logged in; no file comes.
		System.setProperty(WDWSManager.PROP_SERVEUR, "http://127.0.0.1:1");
		GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurCheckConnexion_autoWX();
		assertEquals(id, GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong());
		assertEquals(0, GWDCPCOL_WS_Files.fWD_fileRecupere(new WDEntier8(id), new WDEntier4(2), new WDEntier8(0), new WDEntier4(0), utilisateur().mWD_Avatar).getDonneeBinaire().length);
		// The empty buffer comes with ErreurDetectee set instead of an exception.
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		// The real address is restored; without it the token check below would fail on the network
		// instead of on the token.
		System.setProperty(WDWSManager.PROP_SERVEUR, ms_serveur.getAdresse());

		GWDCPCOL_WS_Utilisateur.vWD_gsTokenConnexion.setValeur("inconnu");
		GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurCheckConnexion_autoWX();
		// An unknown token logs the user out, so USERID drops to 0.
		assertEquals(0, GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong());
	}

	/** Trip family: a trip and its photo reach the server and come back on a fresh install. */
	@Test public void trajetPhotoEtNouvelleInstallation() throws Exception
	{
		inscrire("bruno@exemple.fr", "Bruno");
		long idTrajet = trajetLocal(5.5);
		File dossier = new File(GWDCPCOL_Medias.vWD_gsRepMediasLocal.getString());
		dossier.mkdirs();
		byte[] photo = ServeurWMSports.image(120, 80, 0x88AA44, "jpg");
		Files.write(new File(dossier, "photo1.jpg").toPath(), photo);
		// hRaz clears the record buffer so that no field from an earlier read is carried into the
		// new media record.
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("media"));
		rub("media", "idtrajet").setValeur(idTrajet);
		rub("media", "typemedia").setValeur(1);
		rub("media", "cheminfichierlocal").setValeur("photo1.jpg");
		rub("media", "couverture").setValeur(true);
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("media"));

		GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie_autoWX(new WDEntier8(idTrajet));
		WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(idTrajet));
		long idWS = rub("trajet", "idtrajetws").getLong();
		// idtrajetws is filled from the server's answer, so a positive value shows the trip
		// reached it.
		assertTrue(idWS > 0);
		String[] chemin = new String[1];
		// The photo is uploaded after the trip; the loop re-reads the media record until synchrook
		// is set and keeps the server path in an array, because a lambda can only capture
		// effectively final variables.
		attendre(() -> {
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("media"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(idTrajet));
			chemin[0] = rub("media", "cheminfichier").getString();
			return rub("media", "synchrook").getBoolean();
		});
		assertArrayEquals(photo, GWDCPCOL_WS_Files.fWD_fileRecupere(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), new WDEntier4(3), new WDEntier8(0), new WDEntier4(0), new WDChaineA(chemin[0])).getDonneeBinaire());

		// Emptying these three files makes the phone look like a fresh install before everything
		// is fetched back.
		for (String f : new String[]{"media", "positiongps", "trajet"}) vider(f);
		GWDCPCOL_WS_Data.fWD_wS_TrajetRecupereTout();
		assertTrue(WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"), new WDEntier8(idWS)).getBoolean());
		assertEquals(5.5, rub("trajet", "distance").getDouble(), 1e-9);
		// The three GPS fixes written by trajetLocal come back with the trip.
		assertEquals(3, positions(rub("trajet", "idtrajet").getLong()));
	}

	/** Stats family: two friends ranked by the distance of their stored trips. */
	@Test public void classementDeDeuxAmis() throws Exception
	{
		// Another phone: Denis signs up and sends a 12 km trip.
		long denis = compte("denis@exemple.fr", "Denis");
		// Denis's 12 km trip is written directly on the server, as another phone would send it.
		trajetServeur(denis, "IDTrajet", 0, "DateHeureDebut", "20250103090000000", "Distance", 12.0, "Sport", 2);

		long carole = inscrire("carole@exemple.fr", "Carole");
		GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie_autoWX(new WDEntier8(trajetLocal(4.0)));
		GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiAjoute_autoWX(new WDChaineA(""), new WDEntier8(carole), new WDEntier8(denis), new WDBooleen(true));
		// The server-side acceptance makes Denis and Carole friends, so both appear in the
		// ranking.
		assertEquals(2, appeler("UtilisateurAmiDemandeAccepte", denis, carole, true));

		WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Classement);
		activites();
		GWDFFEN_Classement f = GWDPWM_Sports.getInstance().mWD_FEN_Classement;
		// The ranking is requested with the window's refresh procedure as callback, and that
		// callback fills ZR_Classement.
		GWDCPCOL_WS_Stats.fWD_wS_Stats_Classement_autoWX(new WDChaineA("FEN_Classement.CB_RafraichitClassement"), new WDEntier4(3), new WDEntier4(0));
		attendre(() -> ((WDObjet) f.mWD_ZR_Classement).getProp(EWDPropriete.PROP_OCCURRENCE).getInt() == 2);
		assertEquals("Denis", ((WDObjet) f.mWD_ZR_Classement).get(1).get("ATT_NomUtilisateur").getString());
		// The order follows distance, largest first: Denis with 12 km, then Carole with 4 km.
		assertEquals("Carole", ((WDObjet) f.mWD_ZR_Classement).get(2).get("ATT_NomUtilisateur").getString());
	}
}
