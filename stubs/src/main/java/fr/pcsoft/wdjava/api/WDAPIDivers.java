package fr.pcsoft.wdjava.api;

import java.util.concurrent.atomic.AtomicLong;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: miscellaneous functions: the hourglass (a progress dialog with the next title), editor
 * coordinates to the screen's, texts measured with a control's font, the keyboard, focus, text style
 * marks (gPolice...), cloning a control, scrolling.
 */
public class WDAPIDivers
{
	private static final AtomicLong ms_identifiant = new AtomicLong();
	private static ProgressDialog ms_sablier;
	/** Marks a style in a text (gPolice, gPoliceTaille); a label shows the text without them. */
	private static final char DEBUT_BALISE = '\u0001', FIN_BALISE = '\u0002';

	public static void sablier(int actif)
	{
		String titre = actif != 0 ? WDAPIFenetre.prendreTitreSuivant() : null;
		WDChamp.surThreadPrincipal(() ->
		{
			if (ms_sablier != null) { ms_sablier.dismiss(); ms_sablier = null; }
			Activity a = WDProjet.getProjetEnCours().getActiviteEnCours();
			if (actif == 0 || a == null || a.isFinishing()) return;
			ms_sablier = new ProgressDialog(a);
			ms_sablier.setMessage(titre == null ? "" : titre);
			ms_sablier.setCancelable(false);
			ms_sablier.show();
		});
	}

	public static WDObjet coordonneeEditeurVersEcran(int v) { return new WDEntier4(WDChamp.versEcran(v)); }

	/** A number never given before in this run. */
	public static WDObjet donneIdentifiant() { return new WDEntier8(ms_identifiant.incrementAndGet()); }

	private static TextPaint peinture(WDObjet champ)
	{
		WDChamp.Police p = champ.checkType(WDChamp.class).getPolice();
		return p != null ? p.peinture() : new TextPaint();
	}

	/** The width of a text in the control's font, in pixels. */
	public static WDObjet texteLargeur(WDObjet champ, String texte, int unite)
	{
		return new WDEntier4((int) Math.ceil(peinture(champ).measureText(sansBalises(texte))));
	}

	/** The height of a text written in the control, wrapped at its width, in pixels. */
	public static WDObjet texteHauteur(WDObjet champ, String texte, int unite)
	{
		int largeur = Math.max(1, champ.getProp(EWDPropriete.PROP_LARGEUR).getInt());
		String t = sansBalises(texte);
		return new WDEntier4(StaticLayout.Builder.obtain(t, 0, t.length(), peinture(champ), largeur).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build().getHeight());
	}

	public static void clavierVisible(boolean visible)
	{
		WDChamp.surThreadPrincipal(() ->
		{
			Activity a = WDProjet.getProjetEnCours().getActiviteEnCours();
			View v = a == null ? null : a.getCurrentFocus();
			if (v == null) return;
			InputMethodManager m = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (visible) m.showSoftInput(v, 0);
			else m.hideSoftInputFromWindow(v.getWindowToken(), 0);
		});
	}

	public static void repriseSaisie(WDObjet champ)
	{
		View v = champ.checkType(WDChamp.class).getVueCourante();
		if (v != null) WDChamp.surThreadPrincipal(v::requestFocus);
	}

	public static WDObjet gPolice(String police) { return new WDChaineU(DEBUT_BALISE + "P" + police + FIN_BALISE); }
	public static WDObjet gPoliceTaille(double taille) { return new WDChaineU(DEBUT_BALISE + "T" + taille + FIN_BALISE); }

	public static String sansBalises(String s) { return s.replaceAll(DEBUT_BALISE + "[^" + FIN_BALISE + "]*" + FIN_BALISE, ""); }

	/** ChampClone: a copy of the control, named nom, at (x, y) in pixels. */
	public static WDObjet champClone(WDObjet champ, String nom, int x, int y) { return champ.checkType(WDChamp.class).cloner(nom, x, y); }

	/** AscenseurPosition(looper, 1 vertical, position): scrolls; a position past the end goes to the end. */
	public static void ascenseurPosition(WDObjet champ, int sens, int position)
	{
		fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee z = champ.checkType(fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee.class);
		z.afficherLigne(position > z.getNbLignes() ? 0 : position);
	}
}
