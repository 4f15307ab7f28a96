/*
 * Runs the project's drawing and layout code under Robolectric with native graphics, so the pixels
 * read back are real ones. The gauge test draws into a 100-pixel bitmap and samples colours on a
 * ring of radius 46 around the centre. The picture test fetches a trophy's picture into the cache
 * and checks that the copy for a trophy not won is a pure grey. The text test opens windows and
 * picks each combo line, then uses a recursive walk over the visible views to find any text taller
 * than the room its view gives it.
 */
package fr.pcsoft.wdjava.ui;

import static com.selbetra.Programme.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selbetra.wdgen.GWDCPCOL_Trophee;
import com.selbetra.wdgen.GWDFFEN_Main;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/** Drawing on Android bitmaps through the project's own code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DessinTest
{
	private static WDObjet couleur(int r, int v, int b)
	{
		WDObjet c = new WDInstance(new WDCouleurWL());
		// The RGB value goes into a WDCouleurWL instance, the colour object that the gauge
		// procedure takes.
		c.setValeur(WDAPIDessin.rvb(r, v, b));
		return c;
	}

	/** The colour at a point of the gauge's ring, at an angle (degrees, anticlockwise from east). */
	private static int anneau(Bitmap b, double angle)
	{
		double a = Math.toRadians(angle);
		// Y is subtracted because bitmap rows grow downward, so 90° is north. For 80°: x = 50 +
		// 46·0.174 ≈ 57.99, truncated to 57; y = 50 − 46·0.985 ≈ 4.70, truncated to 4.
		return b.getPixel((int) (50 + 46 * Math.cos(a)), (int) (50 - 46 * Math.sin(a)));
	}

	/** COL_Trophee.DessineJauge: a disc, the value's slice from north clockwise, a border disc inside it. */
	@Test public void jaugeDeTrophee()
	{
		WDObjet jauge = couleur(245, 0, 87), fond = couleur(224, 224, 224), bord = couleur(255, 255, 255);
		// Size 100, a value of 25 on a 0 to 100 scale, and a border of 8.
		WDObjet image = GWDCPCOL_Trophee.fWD_dessineJauge(new WDEntier4(100), new WDReel(25), new WDReel(0), new WDReel(100),
			jauge, fond, bord, new WDEntier4(8));
		Bitmap b = image.checkType(WDImage.class).getBitmap();
		assertEquals(100, b.getWidth());
		// A quarter clockwise from north covers 90° down to 0°, so 80° and 10° fall in the jauge
		// slice, and −10° and 180° show the fond colour.
		assertEquals(0xFFF50057, anneau(b, 80));
		assertEquals(0xFFF50057, anneau(b, 10));
		assertEquals(0xFFE0E0E0, anneau(b, -10));
		assertEquals(0xFFE0E0E0, anneau(b, 180));
		// The centre lies inside the border disc, so it takes the bord colour (255, 255, 255).
		assertEquals(0xFFFFFFFF, b.getPixel(50, 50));
		// A corner is outside the disc, so it stays fully transparent (0).
		assertEquals(0, b.getPixel(1, 1));
	}

	/** COL_Trophee.RécupèrePictoTrophee: a trophy's picture from the server and, for a trophy not won, its copy in greys lightened by 60 % white. */
	@Test public void pictoGriseDeTrophee() throws Exception
	{
		serveur();
		try
		{
			creer(lanceur());
			shadowOf(Looper.getMainLooper()).idle();
			File cache = new File(GWDCPCOL_Trophee.vWD_gsRepCachePictosTrophees.getString());
			GWDCPCOL_Trophee.fWD_recuperePictoTrophee(new WDChaineA(""), new WDChaineA("https://files.example/FR/files/pictos/trophee_1.png"), new WDEntier4(0));

			assertEquals(0xFFF5A623, WDImage.chargerBitmap(new File(cache, "trophee_1.png").getPath()).getPixel(32, 32));
			// The low byte is the blue channel, which is used as the grey level.
			int p = WDImage.chargerBitmap(new File(cache, "off_trophee_1.png").getPath()).getPixel(32, 32), gris = p & 0xFF;
			// Multiplying by 0x010101 copies that byte into red, green and blue, so this holds
			// only when the three channels are equal.
			assertEquals(gris * 0x010101, p & 0xFFFFFF);
			// the grey of F5A623 (about 173) with 60 % white over it
			assertTrue(String.valueOf(gris), Math.abs(gris - (0.4 * 173 + 0.6 * 255)) < 3);
		}
		finally { arreterServeur(); }
	}

	/** The texts that their views cut. */
	private static List<String> coupes(View v)
	{
		List<String> l = new ArrayList<>();
		// An invisible view is skipped with all its children, since nothing in it is read.
		if (v.getVisibility() != View.VISIBLE) return l;
		// Input fields are left out.
		if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0)
		{
			TextView t = (TextView) v;
			// The width is kept at least 1 so that StaticLayout always gets a positive width.
			int largeur = Math.max(1, t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight());
			// The text is laid out again at the view's inner width, with its paint and font
			// padding, to get the height the whole text needs.
			Layout m = StaticLayout.Builder.obtain(t.getText(), 0, t.getText().length(), t.getPaint(), largeur).setIncludePad(t.getIncludeFontPadding()).build();
			// When the needed height is more than the inner height, part of the text is cut, so
			// the text is reported.
			if (m.getHeight() > t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom()) l.add(t.getText().toString());
		}
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(coupes(((ViewGroup) v).getChildAt(i)));
		return l;
	}

	/**
	 * Texts read whole in the fonts the designer gives them: FEN_Connexion's welcome (4 lines), FEN_Stats' labels,
	 * and each line of the combos of FEN_Stats, FEN_Historique, FEN_Classement and FEN_Champions when it is chosen.
	 */
	@Test @Config(qualifiers = "fr-rFR") public void lesTextesSeLisentEnEntier() throws Exception
	{
		demarrer();
		try
		{
			WDAPIFenetre.ouvreFille(pwm().mWD_FEN_Connexion, new WDObjet[]{new WDEntier4(1)});
			attendre(() -> ouverte("FEN_Connexion"));
			assertEquals(Collections.emptyList(), coupes(activite("FEN_Connexion").getWindow().getDecorView()));
			fermer("FEN_Connexion");
			GWDFFEN_Main m = pwm().mWD_FEN_Main;
			toucher(m.mWD_BTN_Stats);
			assertEquals(Collections.emptyList(), coupes(activite("FEN_Stats").getWindow().getDecorView()));
			String[] fenetres = {"FEN_Stats", "FEN_Historique", "FEN_Classement", "FEN_Champions"};
			// FEN_Stats has no button because BTN_Stats already opened it above.
			Object[] boutons = {null, m.mWD_BTN_Historique, m.mWD_BTN_Classement, m.mWD_BTN_Champions};
			for (int f = 0; f < fenetres.length; f++)
			{
				if (boutons[f] != null) toucher(boutons[f]);
				// Only combos are walked, each of their lines from 1 up to the combo's element
				// count.
				for (WDChamp c : ((WDFenetre) pwm().getFenetre(fenetres[f])).getFils())
					for (int i = 1; c instanceof WDCombo && i <= ((WDCombo) c).getElements().size(); i++)
					{
						choisir(c, i);
						assertEquals(fenetres[f] + " " + i, Collections.emptyList(), coupes(c.getVueCourante()));
					}
				// Each window is closed before the next loop turn taps the next button of
				// FEN_Main.
				fermer(fenetres[f]);
			}
		}
		finally { arreterServeur(); }
	}
}
