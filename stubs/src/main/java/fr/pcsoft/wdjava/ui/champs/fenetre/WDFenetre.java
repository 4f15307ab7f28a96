package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;

/**
 * Runtime stand-in: a window, shown by its Android activity (WDActivite). Opening it creates its controls
 * (creerChamps, initialiserObjet), builds their views, runs its declarations with the opening parameters,
 * then the controls' init events and its own; closing it runs fermetureFenetre, finishes the activity and
 * hands the returned value (..ValeurRenvoyée) to the window that opened it (fermetureFenetreFille).
 */
public abstract class WDFenetre extends WDChamp
{
	protected WDActivite m_activite;
	private boolean m_ouverte;
	private int m_planCourant = 1;
	private String m_titre = "";
	private WDObjet m_valeurRenvoyee = new WDChaineU("");
	private WDFenetre m_ouvrante, m_fille;
	private WDActionBar m_actionBar;
	private WDMenuPrincipal m_menuPrincipal;
	private final List<WDMenuContextuel> m_menus = new ArrayList<>();

	// ---- what the generated window declares
	protected void creerChamps() {}
	public void declarerGlobale(WDObjet[] parametres) {}
	public void fermetureFenetre() {}
	public void fermetureFenetreFille() {}
	public boolean isAvecAscenseurAuto() { return false; }
	public boolean isMaximisee() { return false; }
	public boolean isAvecBarreDeTitre() { return true; }
	public int getModeBarreSysteme() { return 0; }
	public boolean isGabaritSombre() { return false; }
	public String getNomGabarit() { return ""; }
	public int getModeContexteHF() { return 0; }
	public int getModeActionBar() { return 0; }
	public boolean isUniteAffichageLogique() { return false; }
	public boolean isIgnoreModeNuit() { return false; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }

	/** The parameters' count against the window's (a window given too many or too few fails to open). */
	public void declarerGlobale(WDObjet[] parametres, int min, int max)
	{
		int n = parametres == null ? 0 : parametres.length;
		if (n < min || n > max) throw new WDException("La fenêtre " + m_nom + " attend de " + min + " à " + max + " paramètres, elle en reçoit " + n);
	}

	public WDFenetre getWDFenetreThis() { return this; }
	@Override public WDFenetre getFenetre() { return this; }
	@Override public void ajouterVariableGlobale(String nom, WDObjet v) {}

	public void setTitre(String t) { m_titre = t; }
	public String getTitre() { return m_titre; }
	public void setPositionFenetre(int p) {}
	public void setGFI(boolean b) {}
	public void setAnimationFenetre(int a) {}
	public void setCouleurBarreSysteme(int c) {}
	public void setImageFond(String image, int a, int b, int c) {}
	public void ajouterActionBar(WDActionBar a) { m_actionBar = a; }
	public void ajouterMenuPrincipal(WDMenuPrincipal m) { m_menuPrincipal = m; }
	public void ajouterMenuContextuel(WDMenuContextuel m) { m_menus.add(m); }
	public WDActionBar getActionBar() { return m_actionBar; }
	public WDMenuPrincipal getMenuPrincipal() { return m_menuPrincipal; }
	public WDActivite getActivite() { return m_activite; }
	public boolean isOuverte() { return m_ouverte; }
	public int getPlan() { return m_planCourant; }
	public WDFenetre getFille() { return m_fille; }
	public WDFenetre getOuvrante() { return m_ouvrante; }

	// ---- opening and closing
	/** Opens the window in its activity, with the parameters given by the opener. */
	public void ouvrir(WDActivite a, WDObjet[] parametres)
	{
		// opened again while open: the controls of the opening before give way (their views, their internal windows)
		if (m_ouverte) oublierVue();
		m_activite = a;
		m_fille = null;
		creer();
		a.setContentView(construireVue(a));
		declarer(parametres);
	}

	/** Creates the controls (their description). */
	protected void creer()
	{
		m_ouverte = true;
		m_planCourant = 1;
		m_valeurRenvoyee = new WDChaineU("");
		m_fils.clear();
		m_menus.clear();
		m_actionBar = null;
		m_menuPrincipal = null;
		creerChamps();
		initialiserObjet();
	}

	/** The declarations with the parameters, the persistent values given back, then the init events: the controls' in their order (what they set stands), the window's. */
	protected void declarer(WDObjet[] parametres)
	{
		declencher("Déclarations", () ->
		{
			declarerGlobale(parametres);
			declarerModeles(this);
		});
		persister(this, false);
		initialiserChamps(this);
		declencher("Initialisation", this::init);
	}

	private static void declarerModeles(WDChamp c)
	{
		for (WDChamp f : c.getFils())
		{
			if (f instanceof WDModeleChamp) f.declencher("Déclarations", ((WDModeleChamp) f)::declarerGlobale);
			declarerModeles(f);
		}
	}

	/** The init events of the controls, in their order. */
	protected static void initialiserChamps(WDChamp c)
	{
		for (WDChamp f : new ArrayList<>(c.getFils()))
		{
			f.declencher("Initialisation", f::init);
			initialiserChamps(f);
		}
	}

	@Override protected View creerVue(Context c)
	{
		View v = super.creerVue(c), racine = v;
		int fond = lire(EWDPropriete.PROP_COULEURFOND, 0).getInt();
		if (fond >= 0) v.setBackgroundColor(WDCouleurWL.versAndroid(fond));
		v.setMinimumHeight(lire(EWDPropriete.PROP_HAUTEUR, 0).getInt());
		if (isAvecAscenseurAuto())
		{
			racine = new ScrollView(c);
			((ScrollView) racine).addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// its controls follow the size it really has (where its parent gives it; what they pass scrolls), by their anchoring
		int[] taille = {lire(EWDPropriete.PROP_LARGEUR, 0).getInt(), lire(EWDPropriete.PROP_HAUTEUR, 0).getInt()};
		racine.addOnLayoutChangeListener((x, g, h, d, b, g0, h0, d0, b0) ->
		{
			ViewGroup.LayoutParams lp = x.getLayoutParams();
			int dl = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? d - g - taille[0] : 0;
			int dh = lp != null && lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? b - h - taille[1] : 0;
			if (dl == 0 && dh == 0) return;
			taille[0] += dl;
			taille[1] += dh;
			x.post(() ->
			{
				v.setMinimumHeight(taille[1]);
				ancrer(this, dl, dh);
			});
		});
		return racine;
	}

	@Override protected void appliquer(View v, int ligne) {}

	@Override protected ViewGroup getConteneurVues() { return m_vue instanceof ScrollView ? (ViewGroup) ((ScrollView) m_vue).getChildAt(0) : super.getConteneurVues(); }

	/** The window becomes the child of the one that opens it. */
	public void setOuvrante(WDFenetre f)
	{
		m_ouvrante = f;
		if (f != null) f.m_fille = this;
	}

	/** Closes the window: its closing event, its persistent values saved, its activity, then the opener's event for a child closed. */
	public void fermer()
	{
		if (!m_ouverte) return;
		declencher("Fermeture", this::fermetureFenetre);
		persister(this, true);
		m_ouverte = false;
		WDActivite a = m_activite;
		if (a != null) a.terminer();
		oublierVue();
		WDFenetre o = m_ouvrante;
		// with no opener in front, no window is (the app's process may live on)
		if (getProjet().getActiviteEnCours() == a) getProjet().setActiviteEnCours(o != null && o.m_activite != null ? o.m_activite : null);
		if (o != null && o.m_ouverte)
		{
			o.m_fille = this;
			o.declencher("Fermeture d'une fille", o::fermetureFenetreFille);
		}
	}

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_VALEURRENVOYEE: return m_valeurRenvoyee;
			case PROP_PLAN: return new WDEntier4(m_planCourant);
			case PROP_TITRE: return new WDChaineU(m_titre);
			case PROP_LARGEUR: return new WDEntier4(m_vue != null && m_vue.getWidth() > 0 ? m_vue.getWidth() : lire(p, 0).getInt());
			case PROP_HAUTEUR: return new WDEntier4(m_vue != null && m_vue.getHeight() > 0 ? m_vue.getHeight() : lire(p, 0).getInt());
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_VALEURRENVOYEE: m_valeurRenvoyee = copie(v); break;
			case PROP_PLAN: m_planCourant = v.getInt(); afficherPlan(this); break;
			case PROP_TITRE:
				m_titre = v.getString();
				if (m_activite != null) surThreadPrincipal(() -> m_activite.afficherTitre(m_titre));
				break;
			default: super.setProp(p, v);
		}
	}

	private static void afficherPlan(WDChamp c)
	{
		for (WDChamp f : c.getFils())
		{
			surThreadPrincipal(f::rafraichirVue);
			afficherPlan(f);
		}
	}

	@Override public WDObjet getValeur() { return new WDChaineU(m_titre); }
	@Override public String getNomComplet() { return m_nom; }
}
