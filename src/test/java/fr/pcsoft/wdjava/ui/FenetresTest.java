package fr.pcsoft.wdjava.ui;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.selbetra.Programme;
import com.selbetra.wdgen.GWDCPCOL_Donnees;
import com.selbetra.wdgen.GWDCPCOL_WS_Data;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTFichierImport;
import com.selbetra.wdgen.GWDCSTUser;
import com.selbetra.wdgen.GWDFFEN_Flux_Actus;
import com.selbetra.wdgen.GWDFFEN_Import;
import com.selbetra.wdgen.GWDFFEN_Trajet;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The windows as the program opens them: from the launcher's FEN_Main, a window opened with ouvreFille
 * (Android's part, starting the activity asked for, done here), its looper's rows, a tap on a row, a pull
 * to refresh, and a child's returned value reaching its opener.
 */
@RunWith(RobolectricTestRunner.class)
public class FenetresTest
{
	private Activity m_main, m_flux;

	@Before
	public void lancer() throws Exception
	{
		m_main = demarrer(lanceur());
		// Each test is a new install: the program's start (run once) made the first one's files.
		GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
	}

	private static Activity demarrer(Intent i) throws Exception
	{
		Activity a = creer(i);
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** The activity that a already asked Android to start. */
	private static Activity suivante(Activity a) throws Exception
	{
		Intent i = shadowOf(a).getNextStartedActivity();
		assertNotNull("aucune fenêtre ouverte", i);
		return demarrer(i);
	}

	/** A tap on the row that shows this text. */
	private static void toucherLigne(Activity a, String texte)
	{
		View v = vueTexte(a.getWindow().getDecorView(), texte);
		assertNotNull(texte + " n'est pas à l'écran", v);
		((View) v.getParent()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper, its timers and the program's threads run until the condition holds (the activities started are left to suivante). */
	private static void attendre(BooleanSupplier condition)
	{
		if (!condition.getAsBoolean()) Programme.attendre(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)), condition);
	}

	@Test
	public void leSportChoisiDansFenSportsRevientAFenImport() throws Exception
	{
		assertTrue(new File(WDAPISys.sysRepCarteStockage().getString(), "sortie.gpx").createNewFile());
		GWDFFEN_Import imp = GWDPWM_Sports.getInstance().mWD_FEN_Import;
		WDAPIFenetre.ouvreFille(imp);
		Activity ai = suivante(m_main);
		toucherLigne(ai, "sortie.gpx");
		assertEquals(1, ((WDZoneRepetee) imp.mWD_ZR_Fichiers).getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertEquals(3, ((WDZoneRepetee) imp.mWD_ZR_Fichiers).get(1).get("ATT_Sport").getInt());

		toucherLigne(ai, ((WDZoneRepetee) imp.mWD_ZR_Fichiers).get(1).get("ATT_Chemin").getString());
		Activity as = suivante(ai);
		toucherLigne(as, "Walking");
		assertTrue(as.isFinishing());
		assertEquals(8, WDAPIFenetre.fenEtat(new WDChaineA("FEN_Sports")).getInt());
		assertEquals(1, imp.vWD_gtabFichierAImporter.get(1).checkType(GWDCSTFichierImport.class).mWD_nSport.getInt());
		assertEquals(1, ((WDZoneRepetee) imp.mWD_ZR_Fichiers).get(1).get("ATT_Sport").getInt());
	}

	@Test
	public void lHistoriqueGroupeLesTrajetsParSemaineEtOuvreCeluiQuOnTouche() throws Exception
	{
		trajet(2, 5, LocalDateTime.of(2025, 1, 6, 8, 0), 3);
		long id = trajet(2, 7, LocalDateTime.of(2025, 1, 8, 8, 0), 3);
		trajet(2, 3, LocalDateTime.of(2025, 1, 15, 8, 0), 3);
		WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Historique);
		Activity ah = suivante(m_main);
		WDZoneRepetee zr = (WDZoneRepetee) WDChamp.chercher("FEN_Historique.ZR_Trajet");
		attendre(() -> zr.getNbLignes() == 3 && !zr.isRafraichissementVisible());
		// Newest first; each week's header (on its first row) names the week and totals its runs.
		assertEquals(id, zr.get(2).get("ATT_ID").getLong());
		assertEquals(2, zr.indiceRupture(3));
		assertTrue(zr.get(2).get("LIB_Total").getString().contains("- 2 "));
		assertTrue(zr.get(1).get("LIB_Total").getString().contains("- 1 "));
		assertNotNull(vueTexte(ah.getWindow().getDecorView(), zr.get(2).get("ATT_Periode").getString()));

		toucherLigne(ah, zr.get(2).get("ATT_Date").getString());
		suivante(ah);
		GWDFFEN_Trajet t = GWDPWM_Sports.getInstance().mWD_FEN_Trajet;
		assertEquals(id, t.vWD_gnIDTrajet.getLong());
		assertTrue(t.vWD_gbProprietaire.getBoolean());
	}

	/** A new user signs up in FEN_Connexion, sends runs of 1 to n km and opens the news feed, once it shows them. */
	private void fluxApresInscription(String nom, int n) throws Exception
	{
		serveur();
		GWDPWM_Sports p = GWDPWM_Sports.getInstance();
		WDAPIFenetre.ouvreFille(p.mWD_FEN_Connexion);
		suivante(m_main);
		((WDObjet) p.mWD_FEN_Connexion.mWD_SAI_Email).setValeur(nom + "@exemple.fr");
		((WDObjet) p.mWD_FEN_Connexion.mWD_SAI_MotDePasse).setValeur("secret");
		((WDObjet) p.mWD_FEN_Connexion.mWD_SAI_Nom).setValeur(nom);
		p.mWD_FEN_Connexion.fWD_creeCompte();
		attendre(() -> GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class).mWD_NomAffichage.getString().equals(nom));
		for (int i = 1; i <= n; i++) GWDCPCOL_WS_Data.fWD_wS_TrajetEnvoie_autoWX(new WDEntier8(trajet(2, i, LocalDateTime.of(2025, 1, i, 8, 0), 3)));
		WDAPIFenetre.ouvreFille(p.mWD_FEN_Flux_Actus);
		m_flux = suivante(m_main);
		WDZoneRepetee zr = (WDZoneRepetee) WDChamp.chercher("FEN_Flux_Actus.ZR_Flux");
		attendre(() -> zr.getNbLignes() >= n);
	}

	/** The first row of the feed that shows a run. */
	private static int premiereActivite(WDZoneRepetee zr)
	{
		int i = 1;
		while (zr.get(i).get("ATT_TypeActu").getInt() != 1) i++;
		return i;
	}

	@After
	public void arreter() { arreterServeur(); }

	@Test
	public void leFluxMontreUneFenetreInterneParActualiteEtEnDemandePlusEnBas() throws Exception
	{
		fluxApresInscription("Carole", 7);
		GWDFFEN_Flux_Actus f = GWDPWM_Sports.getInstance().mWD_FEN_Flux_Actus;
		WDZoneRepetee zr = (WDZoneRepetee) WDChamp.chercher("FEN_Flux_Actus.ZR_Flux");
		attendre(() -> f.vWD_gbChargementDemandeActif.getBoolean());
		// Each run is a row of its own FI_Actu_Activite, the newest first (after the trophies it won).
		int i = premiereActivite(zr);
		long idWS = zr.get(i).get("ATT_Liaison").getLong();
		assertTrue(idWS > 0);
		assertNotNull(vueTexte(zr.getVueLigne(i), "Carole"));

		// The end of the list asks for older news: none, so no more is asked for.
		zr.getVueCourante().scrollTo(0, 100000);
		attendre(() -> !f.vWD_gbChargementDemandeActif.getBoolean());

		zr.getVueLigne(i).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		suivante(m_flux);
		assertEquals(idWS, GWDPWM_Sports.getInstance().mWD_FEN_Trajet.vWD_gnIDTrajetWS.getLong());
		assertTrue(GWDPWM_Sports.getInstance().mWD_FEN_Trajet.vWD_gbProprietaire.getBoolean());
	}

	@Test
	public void uneReponseAUnCommentaireEstDecaleeSousLui() throws Exception
	{
		fluxApresInscription("Denis", 1);
		WDZoneRepetee zf = (WDZoneRepetee) WDChamp.chercher("FEN_Flux_Actus.ZR_Flux");
		vueTexte(zf.getVueLigne(premiereActivite(zf)), "Comment").performClick();
		suivante(m_flux);
		WDZoneRepetee zr = (WDZoneRepetee) WDChamp.chercher("FEN_Commentaires.ZR_Commentaires");
		EditText saisie = (EditText) WDChamp.chercher("FEN_Commentaires.SAI_Commentaire").getVueCourante();
		TextView publier = (TextView) WDChamp.chercher("FEN_Commentaires.BTN_Publier").getVueCourante();
		saisie.setText("Belle sortie");
		publier.performClick();
		attendre(() -> zr.getNbLignes() == 1);

		// Reply: the button says so, the reply comes under the comment, shifted right.
		vueTexte(zr.getVueLigne(1), "Reply").performClick();
		assertEquals("Reply", publier.getText().toString());
		saisie.setText("Merci");
		publier.performClick();
		attendre(() -> zr.getNbLignes() == 2);
		assertEquals("Merci", zr.get(2).get("ATT_Commentaire").getString());
		int decalage = WDChamp.versEcran(50);
		assertEquals(zr.get(1).get("LIB_Commentaire").getProp(EWDPropriete.PROP_X).getInt() + decalage, zr.get(2).get("LIB_Commentaire").getProp(EWDPropriete.PROP_X).getInt());
		assertEquals(zr.get(1).get("BTN_NBLike").getProp(EWDPropriete.PROP_X).getInt() + decalage, zr.get(2).get("BTN_NBLike").getProp(EWDPropriete.PROP_X).getInt());
		assertNull(vueTexte(zr.getVueLigne(2), "Reply"));
	}

	@Test
	public void tirerLaListeVersLeBasLaRafraichit() throws Exception
	{
		GWDFFEN_Import imp = GWDPWM_Sports.getInstance().mWD_FEN_Import;
		WDAPIFenetre.ouvreFille(imp);
		Activity ai = suivante(m_main);
		assertNull(vueTexte(ai.getWindow().getDecorView(), "nouvelle.gpx"));
		assertTrue(new File(WDAPISys.sysRepCarteStockage().getString(), "nouvelle.gpx").createNewFile());
		View zr = ((WDZoneRepetee) imp.mWD_ZR_Explorateur).getVueCourante();
		long t = SystemClock.uptimeMillis();
		zr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		zr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 200, 0));
		zr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 300, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(vueTexte(ai.getWindow().getDecorView(), "nouvelle.gpx"));
	}
}
