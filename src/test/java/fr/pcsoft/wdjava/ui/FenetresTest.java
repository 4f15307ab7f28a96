package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selbetra.wdgen.GWDCSTFichierImport;
import com.selbetra.wdgen.GWDFFEN_Import;
import com.selbetra.wdgen.GWDPWM_Sports;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The windows as the program opens them: from the launcher's FEN_Main, a window opened with ouvreFille
 * (Android's part, starting the activity asked for, done here), its looper's rows, a tap on a row, a pull
 * to refresh, and a child's returned value reaching its opener.
 */
@RunWith(RobolectricTestRunner.class)
public class FenetresTest
{
	private Activity m_main;

	@Before
	public void lancer() throws Exception
	{
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selbetra");
		m_main = demarrer(lanceur);
	}

	private static Activity demarrer(Intent i) throws Exception
	{
		Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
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

	private static View vueTexte(View v, String texte)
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

	/** A tap on the row that shows this text. */
	private static void toucherLigne(Activity a, String texte)
	{
		View v = vueTexte(a.getWindow().getDecorView(), texte);
		assertNotNull(texte + " n'est pas à l'écran", v);
		((View) v.getParent()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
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
	public void tirerLaListeVersLeBasLaRafraichit() throws Exception
	{
		GWDFFEN_Import imp = GWDPWM_Sports.getInstance().mWD_FEN_Import;
		WDAPIFenetre.ouvreFille(imp);
		Activity ai = suivante(m_main);
		assertEquals(null, vueTexte(ai.getWindow().getDecorView(), "nouvelle.gpx"));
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
