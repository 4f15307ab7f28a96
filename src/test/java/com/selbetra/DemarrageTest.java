package com.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selbetra.wdgen.GWDCPCOL_Declaration;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.types.WDChaineA;

/**
 * The program starts as Android starts it: the manifest's launcher activity opens FEN_Main, once
 * the project's start has run the collections' declarations.
 */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest
{
	@Test
	@SuppressWarnings("unchecked")
	public void leLanceurOuvreFenMainApresLesDeclarations() throws Exception
	{
		Context c = RuntimeEnvironment.getApplication();
		Intent lanceur = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		Class<? extends Activity> activite = (Class<? extends Activity>) Class.forName(lanceur.getComponent().getClassName());
		Robolectric.buildActivity(activite, lanceur).setup();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8));
		assertEquals(3, GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(1).getInt());
		assertEquals(2, GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(2).getInt());
		assertEquals(1, GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(3).getInt());
	}
}
