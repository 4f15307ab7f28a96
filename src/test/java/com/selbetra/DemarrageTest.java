package com.selbetra;

import static com.selbetra.Programme.creer;
import static com.selbetra.Programme.lanceur;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
	public void leLanceurOuvreFenMainApresLesDeclarations() throws Exception
	{
		creer(lanceur());
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8));
		assertEquals(3, GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(1).getInt());
		assertEquals(2, GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(2).getInt());
		assertEquals(1, GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(3).getInt());
	}
}
