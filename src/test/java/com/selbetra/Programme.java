package com.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import com.selbetra.stubs.serveur.ServeurWMSports;
import com.selbetra.stubs.serveur.ServiceWMSports;
import com.selbetra.wdgen.GWDCPCOL_Donnees;
import com.selbetra.wdgen.GWDCPCOL_WS_Utilisateur;
import com.selbetra.wdgen.GWDCSTUser;
import com.selbetra.wdgen.GWDFFEN_Connexion;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * What the tests share to run the program as a user meets it: the WMSports server replacement on a free port,
 * the start from the manifest's launcher intent (again as in a new process), the main looper and the program's
 * threads run until a condition holds, the user's taps and sign-up, and the data a test puts on the phone or the server.
 */
public final class Programme
{
	/** The WMSports server replacement of the running test (null when none). */
	public static ServeurWMSports ms_serveur;
	/** The intents the program sent to other apps (a share), in order. */
	public static final List<Intent> ms_envois = new ArrayList<>();

	/** Starts the server replacement on a free port; wmsports.serveur points at it. */
	public static void serveur() throws IOException
	{
		ms_serveur = new ServeurWMSports(0).demarrer();
		System.setProperty(WDWSManager.PROP_SERVEUR, ms_serveur.getAdresse());
	}

	public static void arreterServeur()
	{
		if (ms_serveur == null) return;
		ms_serveur.arreter();
		ms_serveur = null;
		System.clearProperty(WDWSManager.PROP_SERVEUR);
	}

	public static ServiceWMSports service() { return ms_serveur.getService(); }
	/** A web-service method called on the server directly, as another phone does. */
	public static Object appeler(String methode, Object... parametres) { return service().appeler(methode, Arrays.asList(parametres)); }

	public static Intent lanceur() { return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selbetra"); }

	/** Android's part: the activity an intent asks for is created, started and resumed. */
	public static Activity creer(Intent i)
	{
		try { return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get(); }
		catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
	}

	/** The program starts as Android starts it: the manifest's launcher activity. */
	public static void lancer()
	{
		creer(lanceur());
		attendre(() -> true);
	}

	/** The program starts again, in a new process: the project made anew, the preferences read from their file, the windows the old one started dropped. */
	public static void relancer() throws ReflectiveOperationException
	{
		statique(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache").set(null, null);
		statique(GWDPWM_Sports.class, "ms_instance").set(null, null);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
		lancer();
	}

	/** The server replacement and the program started; a new install: its files are new, the program's start (run once) made the first one's. */
	public static void demarrer() throws IOException
	{
		serveur();
		lancer();
		GWDCPCOL_Donnees.fWD_initialiseBaseDeDonnees();
	}

	/** The user goes back from the windows still open, in this order; the server stops. */
	public static void arreter(String... fenetres)
	{
		for (String f : fenetres) if (ouverte(f)) fermer(f);
		arreterServeur();
	}

	/** Lets the main looper and the program's threads run, a turn at a time, until the condition holds (60 s at most). */
	public static void attendre(Runnable tour, BooleanSupplier condition)
	{
		for (long fin = System.currentTimeMillis() + 60000; System.currentTimeMillis() < fin; )
		{
			tour.run();
			if (condition.getAsBoolean()) return;
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
		}
		fail("délai dépassé");
	}

	public static void attendre(BooleanSupplier condition) { attendre(Programme::tour, condition); }

	/** A turn: 100 ms pass on the main looper (its timers run), then the activities the program started are created. */
	public static void tour()
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		activites();
	}

	/** Android's part: the activities the program started are created (an intent to another app is kept). */
	public static void activites()
	{
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
			if (i.getComponent() == null) ms_envois.add(i);
			else creer(i);
	}

	public static GWDPWM_Sports pwm() { return GWDPWM_Sports.getInstance(); }
	public static boolean ouverte(String fenetre) { return WDAPIFenetre.fenEtat(new WDChaineA(fenetre)).opDiff(8); }
	public static Activity activite(String fenetre) { return ((WDFenetre) pwm().getFenetre(fenetre)).getActivite(); }
	public static WDChamp champ(String nom) { return WDChamp.chercher(nom); }
	public static String texte(Object champ) { return ((WDObjet) champ).getValeur().getString(); }
	public static boolean visible(Object champ) { return ((WDObjet) champ).getProp(EWDPropriete.PROP_VISIBLE).getBoolean(); }
	public static int lignes(Object zr) { return ((WDObjet) zr).getProp(EWDPropriete.PROP_OCCURRENCE).getInt(); }
	public static String att(Object zr, int ligne, String attribut) { return ((WDObjet) zr).get(ligne).get(attribut).getString(); }
	public static View vueLigne(Object zr, int ligne, String champ) { return ((WDZoneRepetee) zr).vueDe(ligne, champ(champ)); }
	public static GWDCSTUser utilisateur() { return GWDCPCOL_WS_Utilisateur.vWD_gstUtilisateur.checkType(GWDCSTUser.class); }

	/** The user goes back from a window (the back key). */
	public static void fermer(String fenetre)
	{
		activite(fenetre).onBackPressed();
		attendre(() -> !ouverte(fenetre));
	}

	/** The control shows whole on the screen (inside its window, not cut by it). */
	public static boolean aLEcran(Object champ)
	{
		View v = ((WDChamp) champ).getVueCourante();
		Rect r = new Rect();
		return v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
	}

	/** The user taps a view, a control. */
	public static void toucher(View v)
	{
		v.performClick();
		attendre(() -> true);
	}

	public static void toucher(Object champ) { toucher(((WDChamp) champ).getVueCourante()); }

	/** The user taps a control of a looper's row or of its group's header (the row when the control takes no tap). */
	public static void toucherLigne(Object zr, int ligne, WDChamp c)
	{
		View v = ((WDZoneRepetee) zr).vueDe(ligne, c);
		toucher(v.hasOnClickListeners() ? v : (View) v.getParent());
	}

	public static void toucherLigne(Object zr, int ligne, String champ) { toucherLigne(zr, ligne, champ(champ)); }

	/** The user picks a line of a combo. */
	public static void choisir(Object combo, int ligne)
	{
		((Spinner) ((WDChamp) combo).getVueCourante()).setSelection(ligne - 1);
		attendre(() -> true);
	}

	/** The user pulls a looper down from its top. */
	public static void tirer(Object zr)
	{
		View v = ((WDChamp) zr).getVueCourante();
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 20, 600, 0));
		attendre(() -> true);
	}

	/** The user picks the first option of the popup menu shown, which says this. */
	public static void choisirMenu(String option)
	{
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertEquals(option, menu.getMenu().getItem(0).getTitle().toString());
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
	}

	public static String dernierMessage() { return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString(); }

	/** The first visible view under v that shows this text. */
	public static View vueTexte(View v, String texte)
	{
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(texte)) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View r = vueTexte(((ViewGroup) v).getChildAt(i), texte);
				if (r != null) return r;
			}
		return null;
	}

	/** A public member of an object whose class the test can't name (a looper's break). */
	public static Object membre(Object o, String nom) throws ReflectiveOperationException
	{
		Field c = o.getClass().getField(nom);
		c.setAccessible(true);
		return c.get(o);
	}

	/** A private static field of a class. */
	public static Field statique(Class<?> c, String nom) throws ReflectiveOperationException
	{
		Field f = c.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}

	/** The user signs up in FEN_Connexion (name@exemple.fr): their ID. */
	public static long inscrire(String nom) { return inscrire(nom + "@exemple.fr", nom); }

	public static long inscrire(String email, String nom)
	{
		WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Connexion);
		attendre(() -> true);
		GWDFFEN_Connexion f = pwm().mWD_FEN_Connexion;
		((WDObjet) f.mWD_SAI_Email).setValeur(new WDChaineA(email));
		((WDObjet) f.mWD_SAI_MotDePasse).setValeur(new WDChaineA("secret"));
		((WDObjet) f.mWD_SAI_Nom).setValeur(new WDChaineA(nom));
		f.fWD_creeCompte();
		attendre(() -> utilisateur().mWD_NomAffichage.getString().equals(nom));
		return GWDCPCOL_WS_Utilisateur.fWD_uSERID().getLong();
	}

	public static WDObjet rub(String fichier, String rubrique) { return WDAPIHF.getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique); }
	/** An item of the Trajet file. */
	public static WDObjet rub(String rubrique) { return rub("trajet", rubrique); }
	public static String date(LocalDateTime d) { return d.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")); }

	public static long trajet(int sport, double km, LocalDateTime debut) { return trajet(sport, km, debut, 0); }

	/** A finished trip of 30 minutes recorded on this phone (the start in UTC, as recorded) with its GPS fixes a minute apart: its ID. */
	public static long trajet(int sport, double km, LocalDateTime debut, int fixes)
	{
		WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
		rub("sport").setValeur(sport);
		rub("dateheuredebut").setValeur(date(debut));
		rub("dateheurefin").setValeur(date(debut.plusMinutes(30)));
		rub("distance").setValeur(km);
		rub("duree").setValeur(180000);
		rub("caloriesperdues").setValeur(100);
		rub("vitessemoyenne").setValeur(km * 2);
		rub("termine").setValeur(true);
		WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
		long id = rub("idtrajet").getLong();
		for (int i = 0; i < fixes; i++)
		{
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
			rub("positiongps", "idtrajet").setValeur(id);
			rub("positiongps", "latitude").setValeur(45.0 + i / 100.0);
			rub("positiongps", "longitude").setValeur(5.0);
			rub("positiongps", "dureeenms").setValeur(i * 60000);
			rub("positiongps", "dateheure").setValeur(date(debut.plusMinutes(i)));
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
		}
		return id;
	}

	/** The number of GPS fixes stored for a trip. */
	public static int positions(long idTrajet)
	{
		int n = 0;
		IWDParcours p = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("positiongps"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), new WDEntier8(idTrajet), 1, true);
		while (p.testParcours()) n++;
		return n;
	}

	/** An account made on another phone: its ID. */
	public static long compte(String email, String nom) { return ((Number) ((Map) appeler("UtilisateurCréeCompte", "", email, "secret", nom, null, "FR")).get("IDUtilisateur")).longValue(); }
	public static long compte(String nom) { return compte(nom + "@exemple.fr", nom); }

	/** Two users who became friends on their phones. */
	public static void amis(long a, long b)
	{
		appeler("UtilisateurAmiAjoute", a, b, true);
		appeler("UtilisateurAmiDemandeAccepte", b, a, true);
	}

	/** A structure as the server reads it: its members' names and values, in turn. */
	public static Map<String, Object> structure(Object... membres)
	{
		Map<String, Object> st = new LinkedHashMap<>();
		for (int i = 0; i < membres.length; i += 2) st.put((String) membres[i], membres[i + 1]);
		return st;
	}

	/** A trip a user sends from another phone (the structure's members in turn): its ID on the server. */
	public static long trajetServeur(long utilisateur, Object... membres)
	{
		try
		{
			Method tampon = ServiceWMSports.class.getDeclaredMethod("tampon", Object.class);
			tampon.setAccessible(true);
			return ((Number) appeler("TrajetSauve_V2", tampon.invoke(null, structure(membres)), utilisateur)).longValue();
		}
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}
}
