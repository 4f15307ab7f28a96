package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;
import java.util.Deque;

import android.app.Activity;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Runtime stand-in: the running code's context, one per thread: a stack of frames, each the element whose
 * code runs (collection, window, control) in a procedure or event, with its error handling.
 */
public class WDContexte
{
	/** One running procedure or event. */
	public static final class Cadre
	{
		public final Object m_element;
		public boolean m_gestionAutoErreur;

		Cadre(Object element) { m_element = element; }
	}

	private static final ThreadLocal<WDContexte> ms_contexte = ThreadLocal.withInitial(WDContexte::new);

	private final Deque<Cadre> m_cadres = new ArrayDeque<>();

	public static WDContexte getContexteCourant() { return ms_contexte.get(); }

	public static void empiler(Object element) { ms_contexte.get().m_cadres.push(new Cadre(element)); }

	public static void depiler()
	{
		Deque<Cadre> c = ms_contexte.get().m_cadres;
		if (!c.isEmpty()) c.pop();
	}

	public Cadre getCadre() { return m_cadres.peek(); }
	public Iterable<Cadre> getCadres() { return m_cadres; }

	/** WHEN EXCEPTION / CASE ERROR in the running procedure: errors are thrown to its handler. */
	public void activerGestionAutoErreurNonFatale(int mode, Object traitement)
	{
		Cadre c = getCadre();
		if (c != null) c.m_gestionAutoErreur = true;
	}

	public boolean isGestionAutoErreurNonFatale()
	{
		Cadre c = getCadre();
		return c != null && c.m_gestionAutoErreur;
	}

	/** MaFenêtre: the window whose code runs (else the window in front). */
	public static WDObjet getMaFenetre()
	{
		for (Cadre c : getContexteCourant().m_cadres)
			if (c.m_element instanceof WDChamp && ((WDChamp) c.m_element).getFenetre() != null) return ((WDChamp) c.m_element).getFenetre();
		Activity a = WDProjet.getProjetEnCours().getActiviteEnCours();
		if (a instanceof WDActivite) return ((WDActivite) a).getFenetreActivite();
		throw new WDErreurNonFatale("MaFenêtre : aucune fenêtre");
	}

	/** MoiMême: the control whose event runs. */
	public static WDObjet getMoiMeme()
	{
		for (Cadre c : getContexteCourant().m_cadres) if (c.m_element instanceof WDChamp) return (WDObjet) c.m_element;
		throw new WDErreurNonFatale("MoiMême : aucun champ");
	}

	/** The child window that the running window opened last (the one just closed, in fermetureFenetreFille). */
	public static WDObjet getMaFenetreFille()
	{
		WDFenetre f = ((WDFenetre) getMaFenetre()).getFille();
		if (f == null) throw new WDErreurNonFatale("MaFenêtreFille : aucune fenêtre fille");
		return f;
	}
}
