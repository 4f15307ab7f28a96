package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Runtime stand-in: the window functions. OuvreFille starts the window's activity with the values of its
 * parameters (in place of its activity when the window is open) and goes on (the window's returned value
 * reaches the opener's fermetureFenetreFille); Ferme closes the window whose code runs; FenEtat answers from
 * the windows really open: 1 open, 8 not.
 */
public class WDAPIFenetre
{
	private static volatile String ms_titreSuivant;

	public static void ouvreFille(WDObjet fenetre) { ouvreFille(fenetre, new WDObjet[0]); }

	public static void ouvreFille(WDObjet fenetre, WDObjet[] parametres)
	{
		WDFenetre f = fenetre.checkType(WDFenetre.class);
		WDObjet[] p = new WDObjet[parametres.length];
		for (int i = 0; i < p.length; i++) p[i] = parametres[i] == null ? null : parametres[i].getValeur().getClone();
		String titre = prendreTitreSuivant();
		if (titre != null) f.setTitre(titre);
		// with no window open (a push reaching the app's process), the window has no opener; a window is one
		// instance: opened again while open, it keeps its opener and its activity gives way to the new one
		WDActivite ancienne = f.isOuverte() ? f.getActivite() : null;
		WDObjet ouvrante = ancienne != null ? f.getOuvrante() : WDProjet.getProjetEnCours().getActiviteEnCours() != null ? WDContexte.getMaFenetre() : null;
		f.setOuvrante(ouvrante instanceof WDFenetre ? (WDFenetre) ouvrante : null);
		Class activite;
		try { activite = Class.forName(f.getClass().getName() + "$WDActiviteFenetre"); }
		catch (ClassNotFoundException e) { throw new WDException("Pas d'activité pour la fenêtre " + f.getNom(), e); }
		WDProjet projet = WDProjet.getProjetEnCours();
		Activity a = projet.getActiviteEnCours();
		Context c = a != null ? a : projet.getContexteApplication();
		Intent i = new Intent(c, activite).putExtra(WDActivite.EXTRA_PARAMETRES, WDActivite.deposerParametres(p));
		if (a == null) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
		if (ancienne != null) ancienne.terminer();
	}

	public static void ferme()
	{
		WDObjet f = WDContexte.getMaFenetre();
		if (f instanceof WDFenetre) ((WDFenetre) f).fermer();
	}

	public static WDObjet fenEtat(WDObjet nom)
	{
		WDFenetre f = WDProjet.getProjetEnCours().getFenetre(nom.getString());
		return new WDEntier4(f != null && f.isOuverte() ? 1 : 8);
	}

	/** The title of the next window, message or hourglass shown. */
	public static void titreSuivant(String titre) { ms_titreSuivant = titre; }

	public static String prendreTitreSuivant()
	{
		String t = ms_titreSuivant;
		ms_titreSuivant = null;
		return t;
	}
}
