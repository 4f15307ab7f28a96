package fr.pcsoft.wdjava.ui.champs.zr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Runtime stand-in: a looper. Each row keeps its attributes' values and its controls' states (what differs
 * from the designed control); the looper's controls, read without an index, answer for the current row
 * (the row of the running event, else the selected row, the looper's value). Rows show in a scrolling
 * list, built on the main thread once the code has filled them: break headers where the break attribute
 * changes, collapsed groups, rows of internal windows; a tap selects a row (selectionLigne), a long press
 * opens its context menu, a pull down from the top runs raffraichissementPTR, reaching the end runs
 * chargementElementSupp.
 */
public class WDZoneRepetee extends WDChamp
{
	/** A row. */
	protected static final class Ligne
	{
		final Map<WDChamp, Map<EWDPropriete, WDObjet>> m_etats = new HashMap<>();
		final Map<WDAttributZR, WDObjet> m_valeurs = new HashMap<>();
		final Map<WDChamp, View> m_vues = new HashMap<>();
		View m_vue, m_vueHaut, m_vueBas;
		int m_hauteur = -1;
		boolean m_visible = true, m_enroulee;
		WDFenetreInterne m_fi;
	}

	protected final List<Ligne> m_lignes = new ArrayList<>();
	private final List<WDAttributZR> m_attributs = new ArrayList<>();
	private final List<WDChamp> m_champsLigne = new ArrayList<>();
	private WDRuptureZR m_ruptureHaut, m_ruptureBas;
	private String m_attributRupture;
	/** The row of the running event (0: none). */
	public int m_ligneEvenement;
	private int m_selection;
	private int m_largeurLigne, m_hauteurLigne;
	private boolean m_ecouteSelection, m_ecouteAffichage, m_ecouteMenu, m_tirerPourRafraichir, m_rafraichissementVisible, m_ajoutEnCours, m_aReconstruire;
	private String m_fiChargement;
	private LinearLayout m_liste;
	private ProgressBar m_indicateur;
	private View m_vueChargement;
	private WDFenetreInterne m_fiChargementInstance;
	private int m_lignesDemandees;

	// ---- events the generated looper overrides
	public void selectionLigne() {}
	public void affichageLigne() {}
	public WDObjet raffraichissementPTR() { return new WDVoid("raffraichissementPTR"); }
	public WDObjet chargementElementSupp() { return new WDVoid("chargementElementSupp"); }
	public WDObjet trtAffichageMenuContextuel() { return new WDVoid("trtAffichageMenuContextuel"); }
	protected boolean isModeMultiColonne() { return false; }
	public void activerEcouteurSelection() { m_ecouteSelection = true; }
	public void activerEcouteurAffichageLigne() { m_ecouteAffichage = true; }
	public void activerEcouteurAffichageMenuContextuel() { m_ecouteMenu = true; }

	// ---- description
	public void ajouterAttributZR(WDAttributZR a)
	{
		a.m_zr = this;
		m_attributs.add(a);
	}

	public void ajouterChamp(String nom, WDChamp c) { ajouterChampLigne(this, c); }

	void ajouterChampLigne(WDChamp parent, WDChamp c)
	{
		c.placerDansZR(this, parent);
		m_champsLigne.add(c);
		if (parent == this) m_fils.add(c);
	}

	/** The looper's attributes for its controls that no attribute shows (named as the control). */
	public void creerAttributAuto()
	{
		for (WDChamp c : m_champsLigne)
		{
			boolean lie = false;
			for (WDAttributZR a : m_attributs) lie |= a.m_champ == c && a.m_prop == EWDPropriete.PROP_VALEUR;
			if (!lie) ajouterAttributZR(new WDAttributZR(c.getNom(), c));
		}
	}

	public void declarerLiaisonRupture(WDRuptureZR haut, WDRuptureZR bas, String attribut)
	{
		m_ruptureHaut = haut;
		m_ruptureBas = bas;
		m_attributRupture = attribut;
	}

	/** setParamAffichage(.., .., columns, row width, row height) */
	public void setParamAffichage(int a, int b, int colonnes, int largeur, int hauteur)
	{
		m_largeurLigne = versEcran(largeur);
		m_hauteurLigne = versEcran(hauteur);
	}

	public void setPullToRefresh(String fenetreInterne, int couleur) { m_tirerPourRafraichir = true; }
	public void setChargementElementSupplementaire(String fenetreInterne, int delai) { m_fiChargement = fenetreInterne; }
	public void setModeAscenseur(int a, int b) {}
	public void setModeSelection(int m) {}
	public void setSaisieEnCascade(boolean b) {}
	public void setEnregistrementSortieLigne(boolean b) {}
	public void setBtnEnrouleDeroule(boolean b) {}
	public void setScrollRapide(boolean b, Object o) {}
	public void setDeplacementParDnd(int d) {}
	public void setSwipe(int a, String b, boolean c, boolean d, String e, boolean f, boolean g) {}
	public void setRecyclageChamp(boolean b) {}
	public void setStyleSeparateurVerticaux(boolean b, int c) {}
	public void setStyleSeparateurHorizontaux(int a, int c) {}
	public void setDessinerLigneVide(boolean b) {}
	public void setCouleurCellule(int a, int b, int c, int d, int e) {}
	public void setImagePlusMoins(String image) {}
	public void setModeDechargementFenetreInterne(int m) {}

	// ---- rows
	public int getLigneCourante() { return m_ligneEvenement > 0 ? m_ligneEvenement : m_selection; }
	public int getNbLignes() { return m_lignes.size(); }
	protected int indice(Ligne l) { return m_lignes.indexOf(l) + 1; }

	protected Ligne ligne(int i)
	{
		if (i < 1 || i > m_lignes.size()) throw new WDErreurNonFatale("Ligne " + i + " inexistante dans " + m_nom);
		return m_lignes.get(i - 1);
	}

	/** The state of a control in a row (null when the row keeps the designed one and creer is false). */
	public Map<EWDPropriete, WDObjet> etatLigne(int i, WDChamp c, boolean creer)
	{
		Ligne l = ligne(i);
		Map<EWDPropriete, WDObjet> m = l.m_etats.get(c);
		if (m == null && creer) l.m_etats.put(c, m = new HashMap<>());
		return m;
	}

	WDObjet valeurLibre(int i, WDAttributZR a)
	{
		WDObjet v = i < 1 || i > m_lignes.size() ? null : m_lignes.get(i - 1).m_valeurs.get(a);
		return v == null ? new WDChaineU("") : v;
	}

	void setValeurLibre(int i, WDAttributZR a, WDObjet v)
	{
		ligne(i).m_valeurs.put(a, v);
		if (a.getNom().equals(m_attributRupture)) planifier();
	}

	/** Runs code for row i (the looper's controls and attributes then answer for it). */
	public <T> T dansLigne(int i, Supplier<T> s)
	{
		int avant = m_ligneEvenement;
		m_ligneEvenement = i;
		try { return s.get(); }
		finally { m_ligneEvenement = avant; }
	}

	/** Adds a row; the values go to the attributes in their order. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		m_lignes.add(new Ligne());
		int i = m_lignes.size();
		if (valeurs != null)
			dansLigne(i, () ->
			{
				for (int k = 0; k < valeurs.length && k < m_attributs.size(); k++) m_attributs.get(k).setValeur(valeurs[k]);
				return null;
			});
		planifier();
		return i;
	}

	protected int ajouterLigne(Ligne l)
	{
		m_lignes.add(l);
		planifier();
		return m_lignes.size();
	}

	public void supprimer(int i)
	{
		Ligne l = ligne(i);
		if (l.m_fi != null) l.m_fi.fermerInstance();
		m_lignes.remove(i - 1);
		if (m_selection > i) m_selection--;
		else if (m_selection == i) m_selection = Math.min(i, m_lignes.size());
		planifier();
	}

	public void supprimerTout()
	{
		for (Ligne l : m_lignes) if (l.m_fi != null) l.m_fi.fermerInstance();
		m_lignes.clear();
		m_selection = 0;
		m_lignesDemandees = 0;
		planifier();
	}

	public WDAttributZR getAttribut(String nom)
	{
		String n = WDStructure.normaliser(nom);
		for (WDAttributZR a : m_attributs) if (WDStructure.normaliser(a.getNom()).equals(n)) return a;
		return null;
	}

	private WDChamp getChampLigne(String nom)
	{
		String n = WDStructure.normaliser(nom);
		for (WDChamp c : m_champsLigne) if (WDStructure.normaliser(c.getNom()).equals(n)) return c;
		return null;
	}

	/** Sorts on "+ATT_a\t-ATT_b" (+ ascending, - descending). */
	public void trier(String criteres)
	{
		String[] c = criteres.split("\t");
		m_lignes.sort((x, y) ->
		{
			for (String k : c)
			{
				boolean desc = k.startsWith("-");
				WDAttributZR a = getAttribut(k.replaceFirst("^[+-]", "").trim());
				if (a == null) continue;
				int r = WDOperations.compare(dansLigne(indice(x), a::getValeur), dansLigne(indice(y), a::getValeur), 0);
				if (r != 0) return desc ? -r : r;
			}
			return 0;
		});
		planifier();
	}

	// ---- breaks
	private WDObjet cleRupture(int i)
	{
		WDAttributZR a = m_attributRupture == null ? null : getAttribut(m_attributRupture);
		return a == null ? new WDChaineU("") : dansLigne(i, a::getValeur);
	}

	/** The first row of row i's group (the row that carries its header). */
	public int indiceRupture(int i)
	{
		while (i > 1 && cleRupture(i - 1).opEgal(cleRupture(i), 0)) i--;
		return i;
	}

	private boolean debutGroupe(int i) { return m_attributRupture != null && (i == 1 || !cleRupture(i - 1).opEgal(cleRupture(i), 0)); }
	private boolean finGroupe(int i) { return m_attributRupture != null && (i == m_lignes.size() || debutGroupe(i + 1)); }

	public void enrouleDeroule(int i)
	{
		if (i < 1 || m_attributRupture == null) return;
		Ligne l = ligne(indiceRupture(i));
		l.m_enroulee = !l.m_enroulee;
		planifier();
	}

	public void enrouleTout()
	{
		for (int i = 1; i <= m_lignes.size(); i++) if (debutGroupe(i)) m_lignes.get(i - 1).m_enroulee = true;
		planifier();
	}

	// ---- the looper's own state
	public void setRafraichissementVisible(boolean b)
	{
		m_rafraichissementVisible = b;
		surThreadPrincipal(() -> { if (m_indicateur != null) m_indicateur.setVisibility(b ? View.VISIBLE : View.GONE); });
	}
	public boolean isRafraichissementVisible() { return m_rafraichissementVisible; }

	public void setAjoutEnCours(boolean b)
	{
		m_ajoutEnCours = b;
		surThreadPrincipal(() -> { if (m_vueChargement != null) m_vueChargement.setVisibility(b ? View.VISIBLE : View.GONE); });
	}

	/** Selects a row: by the code (no event) or by the user (selectionLigne). */
	public void selectionner(int i, boolean evenement)
	{
		m_selection = i;
		if (evenement && m_ecouteSelection) declencher("Sélection d'une ligne", i, this::selectionLigne);
	}

	/** Scrolls to a row (0: the end). */
	public void afficherLigne(int i)
	{
		surThreadPrincipal(() ->
		{
			if (m_vue == null || m_liste == null) return;
			View v = getVueLigne(i);
			((ScrollView) m_vue).scrollTo(0, v != null && v.getParent() != null ? ((View) v.getParent()).getTop() + v.getTop() : i == 0 ? m_liste.getHeight() : 0);
		});
	}

	/** ZR: the current row (in a row's event, that row; else the selected one). */
	@Override public WDObjet getValeur() { return new WDEntier4(getLigneCourante()); }
	@Override public void setValeur(WDObjet v) { m_selection = v.getInt(); }
	@Override public int getTypeWL() { return TYPE_ENTIER4; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_lignes.size());
		return super.getProp(p);
	}

	/** zr[i] */
	@Override public WDObjet get(int i) { return new LigneZR(ligne(i)); }

	// ---- views
	/** The view of row i, when it is built. */
	public View getVueLigne(int i) { return i < 1 || i > m_lignes.size() ? null : m_lignes.get(i - 1).m_vue; }

	/** The view of a control of row i, when it is built. */
	public View vueDe(int i, WDChamp c) { return i < 1 || i > m_lignes.size() ? null : m_lignes.get(i - 1).m_vues.get(c); }

	/** The designed state changed: the rows that keep it show it. */
	public void rafraichirChamp(WDChamp c)
	{
		for (int i = 1; i <= m_lignes.size(); i++)
		{
			View v = m_lignes.get(i - 1).m_vues.get(c);
			if (v != null) c.appliquerLigne(v, i);
		}
	}

	/** The rows are shown again once the code that changes them has run. */
	protected void planifier()
	{
		if (m_aReconstruire) return;
		m_aReconstruire = true;
		new Handler(Looper.getMainLooper()).post(this::reconstruire);
	}

	@Override protected View creerVue(Context c)
	{
		VueZR s = new VueZR(c);
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		m_indicateur = new ProgressBar(c);
		m_indicateur.setVisibility(m_rafraichissementVisible ? View.VISIBLE : View.GONE);
		l.addView(m_indicateur);
		m_liste = new LinearLayout(c);
		m_liste.setOrientation(LinearLayout.VERTICAL);
		l.addView(m_liste);
		m_vueChargement = null;
		if (m_fiChargement != null && getProjet().getFenetre(m_fiChargement) instanceof WDFenetreInterne)
		{
			if (m_fiChargementInstance != null) m_fiChargementInstance.fermerInstance();
			WDFenetreInterne fi = m_fiChargementInstance = ((WDFenetreInterne) getProjet().getFenetre(m_fiChargement)).instancier(null);
			m_vueChargement = fi.construireVue(c);
			m_vueChargement.setVisibility(m_ajoutEnCours ? View.VISIBLE : View.GONE);
			l.addView(m_vueChargement, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fi.lire(EWDPropriete.PROP_HAUTEUR, 0).getInt()));
		}
		s.addView(l);
		for (Ligne x : m_lignes)
		{
			x.m_vue = x.m_vueHaut = x.m_vueBas = null;
			x.m_vues.clear();
		}
		m_aReconstruire = false;
		reconstruire();
		return s;
	}

	/** The window closes: its rows' internal windows too. */
	@Override protected void oublierVue()
	{
		super.oublierVue();
		for (Ligne l : m_lignes) if (l.m_fi != null) l.m_fi.fermerInstance();
		if (m_fiChargementInstance != null) m_fiChargementInstance.fermerInstance();
		m_fiChargementInstance = null;
		m_liste = null;
		m_indicateur = null;
		m_vueChargement = null;
	}

	private static void detacher(View v)
	{
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
	}

	/** Shows the rows in their order, with their breaks. */
	protected void reconstruire()
	{
		m_aReconstruire = false;
		if (m_liste == null) return;
		Context c = m_liste.getContext();
		m_liste.removeAllViews();
		int colonnes = isModeMultiColonne() && m_largeurLigne > 0 ? Math.max(1, lire(EWDPropriete.PROP_LARGEUR, 0).getInt() / m_largeurLigne) : 1;
		LinearLayout rang = null;
		boolean enroule = false;
		for (int i = 1; i <= m_lignes.size(); i++)
		{
			Ligne l = m_lignes.get(i - 1);
			if (debutGroupe(i))
			{
				enroule = l.m_enroulee;
				rang = null;
				if (m_ruptureHaut != null && m_ruptureHaut.isVisible())
				{
					if (l.m_vueHaut == null) l.m_vueHaut = vueRupture(c, l, m_ruptureHaut);
					detacher(l.m_vueHaut);
					m_liste.addView(l.m_vueHaut);
				}
			}
			if (!enroule && l.m_visible)
			{
				if (l.m_vue == null) l.m_vue = vueLigne(c, l);
				detacher(l.m_vue);
				l.m_vue.setLayoutParams(new LinearLayout.LayoutParams(m_largeurLigne > 0 && colonnes > 1 ? m_largeurLigne : ViewGroup.LayoutParams.MATCH_PARENT,
					l.m_hauteur >= 0 ? l.m_hauteur : l.m_fi != null ? l.m_fi.lire(EWDPropriete.PROP_HAUTEUR, 0).getInt() : m_hauteurLigne));
				if (colonnes > 1)
				{
					if (rang == null || rang.getChildCount() == colonnes)
					{
						rang = new LinearLayout(c);
						m_liste.addView(rang);
					}
					rang.addView(l.m_vue);
				}
				else m_liste.addView(l.m_vue);
			}
			if (finGroupe(i) && m_ruptureBas != null && m_ruptureBas.isVisible())
			{
				if (l.m_vueBas == null) l.m_vueBas = vueRupture(c, l, m_ruptureBas);
				detacher(l.m_vueBas);
				m_liste.addView(l.m_vueBas);
			}
		}
	}

	private View vueRupture(Context c, Ligne l, WDRuptureZR r)
	{
		FrameLayout f = new FrameLayout(c);
		int h = r.getHauteur(), i = indice(l);
		if (r.getCouleurFond() >= 0) f.setBackgroundColor(fr.pcsoft.wdjava.ui.dessin.WDCouleurWL.versAndroid(r.getCouleurFond()));
		for (WDChamp ch : m_champsLigne)
			if (ch.getParent() == r)
			{
				ajouterVue(c, f, l, ch);
				h = Math.max(h, ch.lire(EWDPropriete.PROP_Y, i).getInt() + ch.lire(EWDPropriete.PROP_HAUTEUR, i).getInt());
			}
		// Its controls show whole, even those the design lets pass its height.
		f.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
		return f;
	}

	private void ajouterVue(Context c, FrameLayout f, Ligne l, WDChamp ch)
	{
		View v = ch.creerVueLigne(c);
		l.m_vues.put(ch, v);
		f.addView(v);
		ch.ecouterLigne(v, () -> indice(l));
		ch.appliquerLigne(v, indice(l));
	}

	private View vueLigne(Context c, Ligne l)
	{
		View vue;
		if (l.m_fi != null) vue = l.m_fi.construireVue(c);
		else
		{
			FrameLayout f = new FrameLayout(c);
			for (WDChamp ch : m_champsLigne) if (ch.getParent() == this) ajouterVue(c, f, l, ch);
			vue = f;
		}
		IntSupplier i = () -> indice(l);
		vue.setOnClickListener(x -> selectionner(i.getAsInt(), true));
		if (m_menuContextuel != null) vue.setOnLongClickListener(x -> { ouvrirMenu(x, i.getAsInt()); return true; });
		if (m_ecouteAffichage) declencher("Affichage d'une ligne", i.getAsInt(), this::affichageLigne);
		return vue;
	}

	/** A long press: the row becomes the selected one, then the menu opens (after its event). */
	private void ouvrirMenu(View v, int i)
	{
		selectionner(i, false);
		if (m_ecouteMenu) declencher("Affichage du menu contextuel", i, this::trtAffichageMenuContextuel);
		m_menuContextuel.ouvrir(v, this, i);
	}

	/** The scrolling list: pull to refresh, loading more at its end. */
	private final class VueZR extends ScrollView
	{
		private float m_debut = -1;

		VueZR(Context c) { super(c); }

		@Override public boolean dispatchTouchEvent(MotionEvent e)
		{
			if (e.getActionMasked() == MotionEvent.ACTION_DOWN) m_debut = getScrollY() == 0 ? e.getY() : -1;
			else if (e.getActionMasked() == MotionEvent.ACTION_UP && m_debut >= 0 && m_tirerPourRafraichir && e.getY() - m_debut > versEcran(80))
			{
				m_debut = -1;
				MotionEvent annule = MotionEvent.obtain(e);
				annule.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(annule);
				annule.recycle();
				declencher("Tirer pour rafraîchir", WDZoneRepetee.this::raffraichissementPTR);
				return true;
			}
			return super.dispatchTouchEvent(e);
		}

		@Override protected void onScrollChanged(int x, int y, int ax, int ay)
		{
			super.onScrollChanged(x, y, ax, ay);
			verifierFin();
		}

		@Override protected void onLayout(boolean change, int g, int h, int d, int b)
		{
			super.onLayout(change, g, h, d, b);
			verifierFin();
		}

		/** The end of the list shows (its rows shown, not still to be built): more rows are asked for, once for the rows there are. */
		private void verifierFin()
		{
			if (m_fiChargement == null || m_ajoutEnCours || m_aReconstruire || m_lignes.isEmpty() || m_lignes.size() == m_lignesDemandees || getChildCount() == 0) return;
			if (getScrollY() + getHeight() < getChildAt(0).getHeight() - versEcran(8)) return;
			m_lignesDemandees = m_lignes.size();
			post(() -> declencher("Chargement d'éléments supplémentaires", WDZoneRepetee.this::chargementElementSupp));
		}
	}

	/** zr[i]: a row as the code reads it: its attributes and controls by name, its height and visibility. */
	private final class LigneZR extends WDObjet
	{
		private final Ligne m_ligne;

		LigneZR(Ligne l) { m_ligne = l; }

		@Override public WDObjet get(String nom)
		{
			WDObjet c = getChampLigne(nom);
			if (c == null) c = getAttribut(nom);
			if (c == null) throw new WDErreurNonFatale("Pas de " + nom + " dans " + m_nom);
			return new ElementLigne(m_ligne, c);
		}

		@Override public WDObjet getProp(EWDPropriete p)
		{
			if (p == EWDPropriete.PROP_HAUTEUR) return new WDEntier4(m_ligne.m_hauteur >= 0 ? m_ligne.m_hauteur : m_hauteurLigne);
			if (p == EWDPropriete.PROP_VISIBLE) return new WDBooleen(m_ligne.m_visible);
			return super.getProp(p);
		}

		@Override public void setProp(EWDPropriete p, WDObjet v)
		{
			if (p == EWDPropriete.PROP_HAUTEUR) m_ligne.m_hauteur = v.getInt();
			else if (p == EWDPropriete.PROP_VISIBLE) m_ligne.m_visible = v.getBoolean();
			else { super.setProp(p, v); return; }
			planifier();
		}
	}

	/** zr[i].ATT_x or zr[i].CTRL: an attribute or a control of a row. */
	private final class ElementLigne extends WDObjet
	{
		private final Ligne m_ligne;
		private final WDObjet m_element;

		ElementLigne(Ligne l, WDObjet e) { m_ligne = l; m_element = e; }

		@Override public WDObjet getValeur() { return dansLigne(indice(m_ligne), m_element::getValeur); }
		@Override public int getTypeWL() { return getValeur().getTypeWL(); }
		@Override public WDObjet getClone() { return getValeur().getClone(); }
		@Override public void setValeur(WDObjet v) { WDObjet x = v.getValeur(); dansLigne(indice(m_ligne), () -> { m_element.setValeur(x); return null; }); }
		@Override public WDObjet getProp(EWDPropriete p) { return dansLigne(indice(m_ligne), () -> m_element.getProp(p)); }
		@Override public void setProp(EWDPropriete p, WDObjet v) { WDObjet x = v.getValeur(); dansLigne(indice(m_ligne), () -> { m_element.setProp(p, x); return null; }); }
	}
}
