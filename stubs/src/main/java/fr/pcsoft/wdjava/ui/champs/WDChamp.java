package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

/**
 * Runtime stand-in: a control, and what windows, internal windows and control templates share with it:
 * its description (the set* calls of initialiserObjet), its properties and value (read and written for the
 * current row when it sits in a looper), its Android view (positions and sizes in designer units, scaled
 * to the screen) and its events (run in a frame of the thread's context; a WLangage error is logged).
 */
public abstract class WDChamp extends WDObjet
{
	/** A font as creerPolice_GEN describes it: a family, a size in points, 1 for bold. */
	public static final class Police
	{
		public final String m_nom;
		public final float m_taille;
		public final int m_style;

		Police(String nom, float taille, int style) { m_nom = nom; m_taille = Math.abs(taille); m_style = style; }

		/** The font as a paint, to measure a text. */
		public TextPaint peinture()
		{
			TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			p.setTypeface(Typeface.create(WDImage.getPolice(m_nom), (m_style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
			p.setTextSize(getTaillePixels());
			return p;
		}

		public void appliquer(TextView t)
		{
			t.setTypeface(WDImage.getPolice(m_nom), (m_style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL);
			if (m_taille > 0) t.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTaillePixels());
			// a line is the font's height, no more, as the designer sizes it
			t.setIncludeFontPadding(false);
		}

		/** The size in pixels: a designer's point is two units. */
		public float getTaillePixels() { return 2 * m_taille * echelle(); }
	}

	protected String m_nom = "";
	protected WDFenetre m_fenetre;
	protected WDFenetreInterne m_fenetreInterne;
	protected WDChamp m_parent;
	protected List<WDChamp> m_fils = new ArrayList<>();
	/** The looper whose rows hold this control's state (a control of a looper or of one of its breaks). */
	protected WDZoneRepetee m_zr;
	protected WDMenuContextuel m_menuContextuel;
	protected Police m_police;
	protected int m_couleurTexte = -1, m_cadrageH, m_cadrageV, m_plan, m_ancrage;
	protected int[] m_tauxAncrage = {1000, 1000, 1000, 1000};
	protected boolean m_ecouteClic, m_persistant;
	protected Map<EWDPropriete, WDObjet> m_etat = new EnumMap<>(EWDPropriete.class);
	protected View m_vue;
	protected WDCadre m_cadre;

	// ---- scale: designer units to the screen's pixels
	public static float echelle() { return Resources.getSystem().getDisplayMetrics().density; }
	public static int versEcran(double unites) { return (int) Math.round(unites * echelle()); }

	public static void surThreadPrincipal(Runnable r)
	{
		if (Looper.myLooper() == Looper.getMainLooper()) r.run();
		else new Handler(Looper.getMainLooper()).post(r);
	}

	// ---- the tree
	public String getNom() { return m_nom; }
	public Police getPolice() { return m_police; }
	public WDFenetre getFenetre() { return m_fenetreInterne != null ? m_fenetreInterne : m_fenetre; }
	public WDProjet getProjet() { return WDProjet.getProjetEnCours(); }
	public IWDEnsembleElement getEnsemble() { return getProjet(); }
	public List<WDChamp> getFils() { return m_fils; }

	/** A control of this one (at any depth) by its name. */
	public WDChamp getChamp(String nom)
	{
		String n = fr.pcsoft.wdjava.core.poo.WDStructure.normaliser(nom);
		for (WDChamp c : m_fils)
		{
			if (fr.pcsoft.wdjava.core.poo.WDStructure.normaliser(c.m_nom).equals(n)) return c;
			WDChamp r = c.getChamp(nom);
			if (r != null) return r;
		}
		return null;
	}

	/**
	 * A control by its name: "FEN_X.CTRL" (at any depth of the window, or "FEN_X.CMOD.CTRL"), or a control of
	 * the window whose code runs.
	 */
	public static WDChamp chercher(String nom)
	{
		String[] p = nom.split("\\.");
		WDFenetre f = WDProjet.getProjetEnCours().getFenetre(p[0]);
		WDChamp c = f;
		int i = f == null ? 0 : 1;
		if (f == null) c = (WDChamp) WDContexte.getMaFenetre();
		for (; c != null && i < p.length; i++) c = c.getChamp(p[i]);
		if (c == null) throw new WDErreurNonFatale("Champ " + nom + " inconnu");
		return c;
	}

	public void ajouter(String nom, WDChamp c)
	{
		c.m_parent = this;
		m_fils.add(c);
	}

	// ---- the description (initialiserObjet)
	public void initialiserObjet() {}
	public void initialiserSousObjets() {}
	public void terminerInitialisation() {}
	public void activerEcoute() {}
	public void setNom(String nom) { m_nom = nom; }
	public void setFenetre(WDFenetre f) { m_fenetre = f; }
	public void setFenetreInterne(WDFenetreInterne fi) { m_fenetreInterne = fi; }
	public void setPositionInitiale(int x, int y) { m_etat.put(EWDPropriete.PROP_X, new WDEntier4(versEcran(x))); m_etat.put(EWDPropriete.PROP_Y, new WDEntier4(versEcran(y))); }
	public void setTailleInitiale(int l, int h) { m_etat.put(EWDPropriete.PROP_LARGEUR, new WDEntier4(versEcran(l))); m_etat.put(EWDPropriete.PROP_HAUTEUR, new WDEntier4(versEcran(h))); }
	public void setVisibleInitial(boolean b) { m_etat.put(EWDPropriete.PROP_VISIBLE, new WDBooleen(b)); }
	public void setEtatInitial(int e) { m_etat.put(EWDPropriete.PROP_ETAT, new WDEntier4(e)); }
	public void setValeurInitiale(String v) { m_etat.put(EWDPropriete.PROP_VALEUR, new WDChaineU(v)); }
	public void setLibelle(String l) { m_etat.put(EWDPropriete.PROP_LIBELLE, new WDChaineU(l)); }
	public void setPlan(int p) { m_plan = p; }
	public void setCouleur(int c) { m_couleurTexte = c; }
	public void setCouleurFond(int c) { m_etat.put(EWDPropriete.PROP_COULEURFOND, new WDEntier4(c)); }
	public void setOpacite(int o) { m_etat.put(EWDPropriete.PROP_OPACITE, new WDEntier4(o)); }
	public void setCadrageHorizontal(int c) { m_cadrageH = c; }
	public void setCadrageVertical(int c) { m_cadrageV = c; }
	public void setMenuContextuel(WDMenuContextuel m) { m_menuContextuel = m; }
	public void setGroupe(WDGroupe g) { g.ajouterMembre(this); }
	/** The control's frame: its background, and its border and corners drawn around the control. */
	public void setCadreExterieur(WDCadre c, int a, int b, int d, int e)
	{
		m_cadre = c;
		if (c.getFond() != 0) setCouleurFond(c.getCouleurFond());
	}
	public void setCadreInterne(WDCadre c) {}
	/** Style of the caption: its colour and font (the colour of a label's text). */
	public void setStyleLibelle(int couleur, Police p, int fond, int a, int b) {}
	public Police creerPolice_GEN(String nom, double taille, int style) { return new Police(nom, (float) taille, style); }

	/**
	 * Anchoring: which sides follow the size of the control's parent (8 width, 4 x, 2 height, 1 y), each at its
	 * rate per thousand of the parent's change.
	 */
	public void setAncrageInitial(int ancrage, int tauxLargeur, int tauxHauteur, int tauxX, int tauxY, int f)
	{
		m_ancrage = ancrage;
		m_tauxAncrage = new int[]{tauxLargeur, tauxHauteur, tauxX, tauxY};
	}

	// The designer's settings this stand-in has no use for: help, tooltip, tab order, limits...
	public void setQuid(long q) {}
	public void setChecksum(String s) {}
	public void setType(int t) {}
	public void setBulle(String b) {}
	public void setNote(String a, String b) {}
	public void setCurseurSouris(int c) {}
	public void setNavigable(boolean b) {}
	public void setTailleMin(int l, int h) {}
	public void setTailleMax(int l, int h) {}
	public void setAltitude(int a) {}
	public void setNumTab(int n) {}
	public void setLettreAppel(int l) {}
	/** A persistent control's value is kept in the persisted parameters (see persister). */
	public void setPersistant(boolean b) { m_persistant = b; }
	public void setTauxParallaxe(int a, int b) {}
	public void setPresenceLibelle(boolean b) {}
	public void setMenuContextuelSysteme() {}
	public void setCouleurTexteAutomatique(int c) {}
	public void setRectCompPrincipal(int x, int y, int l, int h) {}
	public void setRectLibelle(int x, int y, int l, int h) {}
	public void setLiaisonFichier(String fichier, String rubrique) {}
	public void setTypeSaisie(int t) {}
	public void setMasqueSaisie(WDChaineU m) {}
	public void setEllipse(int e) {}
	public void setMiseABlancSiZero(boolean b) {}
	public void setTransparence(int t) {}
	public void setSymetrie(int s) {}

	// ---- procedures and events
	public void init() {}
	public void initExecProcLocale(String nom) { WDContexte.empiler(this); }
	public void finExecProcLocale() { WDContexte.depiler(); }
	public void ajouterVariableGlobale(String nom, WDObjet v) {}

	/** Runs an event of this control (for a looper's row when ligne > 0); a WLangage error is logged. */
	public void declencher(String nom, int ligne, Runnable r)
	{
		WDZoneRepetee zr = this instanceof WDZoneRepetee ? (WDZoneRepetee) this : m_zr;
		int avant = zr == null ? 0 : zr.m_ligneEvenement;
		if (zr != null && ligne > 0) zr.m_ligneEvenement = ligne;
		WDContexte.empiler(this);
		try { r.run(); }
		catch (WDException | WDErreurNonFatale e) { Log.e("WDChamp", m_nom + "." + nom + " : " + e.getMessage(), e); }
		finally
		{
			WDContexte.depiler();
			if (zr != null) zr.m_ligneEvenement = avant;
		}
	}
	public final void declencher(String nom, Runnable r) { declencher(nom, 0, r); }

	public void activerEcouteurClic() { m_ecouteClic = true; }
	public void clicSurBoutonGauche() {}

	// ---- properties and value, for the current row when the control sits in a looper
	protected int ligneCourante() { return m_zr == null ? 0 : m_zr.getLigneCourante(); }

	protected WDObjet defaut(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_VISIBLE: return new WDBooleen(true);
			case PROP_OPACITE: return new WDEntier4(100);
			case PROP_ETAT: case PROP_X: case PROP_Y: case PROP_LARGEUR: case PROP_HAUTEUR: return new WDEntier4(0);
			case PROP_COULEUR: return new WDEntier4(m_couleurTexte);
			case PROP_COULEURFOND: return new WDEntier4(-1);
			default: return new WDChaineU("");
		}
	}

	protected EWDPropriete cle(EWDPropriete p) { return p; }

	public WDObjet lire(EWDPropriete p, int ligne)
	{
		p = cle(p);
		WDObjet v = null;
		if (ligne > 0 && m_zr != null)
		{
			Map<EWDPropriete, WDObjet> m = m_zr.etatLigne(ligne, this, false);
			if (m != null) v = m.get(p);
		}
		if (v == null) v = m_etat.get(p);
		return v != null ? v : defaut(p);
	}

	public void ecrire(EWDPropriete p, WDObjet v, int ligne)
	{
		p = cle(p);
		if (ligne > 0 && m_zr != null) m_zr.etatLigne(ligne, this, true).put(p, v);
		else m_etat.put(p, v);
		rafraichir(ligne);
	}

	protected WDObjet lire(EWDPropriete p) { return lire(p, ligneCourante()); }
	protected void ecrire(EWDPropriete p, WDObjet v) { ecrire(p, v, ligneCourante()); }

	/** A value as a control keeps it: a copy, what a control holds rather than the control. */
	protected static WDObjet copie(WDObjet v) { return v.getValeur().getClone(); }

	@Override public WDObjet getValeur() { return lire(EWDPropriete.PROP_VALEUR); }
	@Override public void setValeur(WDObjet v) { ecrire(EWDPropriete.PROP_VALEUR, copie(v)); }
	@Override public int getTypeWL() { return getValeur().getTypeWL(); }
	@Override public WDObjet getClone() { return getValeur().getClone(); }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_NOM: return new WDChaineU(m_nom);
			case PROP_NOMCOMPLET: return new WDChaineU(getNomComplet());
			case PROP_VALEUR: return getValeur();
			case PROP_VISIBLE: case PROP_LIBELLE: case PROP_X: case PROP_Y: case PROP_LARGEUR: case PROP_HAUTEUR:
			case PROP_ETAT: case PROP_OPACITE: case PROP_COULEUR: case PROP_COULEURFOND: case PROP_IMAGE:
			case PROP_INDICATION: case PROP_POLICEGRAS: case PROP_ENFONCE: case PROP_MASQUESAISIE:
				return lire(p);
			default: throw new WDErreurNonFatale("Propriété " + p + " inconnue sur " + m_nom);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_VALEUR: setValeur(v); break;
			case PROP_VISIBLE: case PROP_LIBELLE: case PROP_X: case PROP_Y: case PROP_LARGEUR: case PROP_HAUTEUR:
			case PROP_ETAT: case PROP_OPACITE: case PROP_COULEUR: case PROP_COULEURFOND: case PROP_IMAGE:
			case PROP_INDICATION: case PROP_POLICEGRAS: case PROP_ENFONCE: case PROP_MASQUESAISIE:
				ecrire(p, copie(v)); break;
			default: throw new WDErreurNonFatale("Propriété " + p + " non modifiable sur " + m_nom);
		}
	}

	public String getNomComplet()
	{
		return m_parent == null ? m_nom : m_parent.getNomComplet() + "." + m_nom;
	}

	// ---- the view
	/** A new view of the control (one for each row of a looper). */
	protected View creerVue(Context c)
	{
		FrameLayout f = new FrameLayout(c);
		for (WDChamp x : m_fils) f.addView(x.construireVue(c));
		return f;
	}

	/** The control's own view, built once the window opens. */
	public View construireVue(Context c)
	{
		m_vue = creerVue(c);
		ecouter(m_vue, () -> 0);
		appliquer(m_vue, 0);
		return m_vue;
	}

	/** Moves and stretches the controls under c by their anchoring, c's size having changed by dl x dh pixels. */
	protected static void ancrer(WDChamp c, int dl, int dh)
	{
		for (WDChamp f : c.m_fils)
		{
			int a = f.m_ancrage, l = (a & 8) != 0 ? dl * f.m_tauxAncrage[0] / 1000 : 0, h = (a & 2) != 0 ? dh * f.m_tauxAncrage[1] / 1000 : 0;
			f.decaler(EWDPropriete.PROP_X, (a & 4) != 0 ? dl * f.m_tauxAncrage[2] / 1000 : 0);
			f.decaler(EWDPropriete.PROP_Y, (a & 1) != 0 ? dh * f.m_tauxAncrage[3] / 1000 : 0);
			f.decaler(EWDPropriete.PROP_LARGEUR, l);
			f.decaler(EWDPropriete.PROP_HAUTEUR, h);
			// a looper's rows keep their height
			ancrer(f, l, f instanceof WDZoneRepetee ? 0 : h);
		}
	}

	private void decaler(EWDPropriete p, int d)
	{
		int v = lire(p, 0).getInt() + d;
		if (d != 0) ecrire(p, new WDEntier4(p == EWDPropriete.PROP_LARGEUR || p == EWDPropriete.PROP_HAUTEUR ? Math.max(0, v) : v), 0);
	}

	/**
	 * Saves (when its window closes) or gives back (when it opens) the value of each persistent control under c,
	 * outside loopers, under its full name.
	 */
	protected static void persister(WDChamp c, boolean sauver)
	{
		for (WDChamp f : c.m_fils)
		{
			if (f.m_persistant && f.m_zr == null && !(f instanceof WDFenetre))
			{
				if (sauver) WDAPIPersist.sauveParametre(f.getNomComplet(), f.getValeur().getString());
				else
				{
					String v = WDAPIPersist.chargeParametre(f.getNomComplet()).getString();
					if (!v.isEmpty()) f.setValeur(new WDChaineU(v));
				}
			}
			persister(f, sauver);
		}
	}

	/** The listeners of a view of the control, for a row of its looper when ligne gives more than 0. */
	protected void ecouter(View v, IntSupplier ligne)
	{
		if (m_ecouteClic) v.setOnClickListener(x -> clic(ligne.getAsInt()));
		if (m_menuContextuel != null) v.setOnLongClickListener(x -> { ouvrirMenuContextuel(v, ligne.getAsInt()); return true; });
	}

	public void ouvrirMenuContextuel(View v, int ligne)
	{
		if (m_zr != null && ligne > 0) m_zr.selectionner(ligne, false);
		m_menuContextuel.ouvrir(v, this, ligne);
	}

	public WDMenuContextuel getMenuContextuel() { return m_menuContextuel; }
	public WDChamp getParent() { return m_parent; }
	/** The control becomes one of a looper's row (parent: the looper or one of its breaks). */
	public void placerDansZR(WDZoneRepetee zr, WDChamp parent) { m_zr = zr; m_parent = parent; }
	public WDZoneRepetee getZoneRepetee() { return m_zr; }
	public View creerVueLigne(Context c) { return creerVue(c); }
	public void ecouterLigne(View v, IntSupplier ligne) { ecouter(v, ligne); }
	public void appliquerLigne(View v, int ligne) { appliquer(v, ligne); }
	/** The view showing the control for the current row (its own view outside a looper). */
	public View getVueCourante()
	{
		int l = ligneCourante();
		return l > 0 ? m_zr.vueDe(l, this) : m_vue;
	}

	protected void clic(int ligne)
	{
		if (m_zr != null && ligne > 0) m_zr.selectionner(ligne, false);
		declencher("Clic", ligne, this::clicSurBoutonGauche);
	}

	public boolean isVisibleDansPlan()
	{
		WDFenetre f = getFenetre();
		return m_plan == 0 || f == null || f.getPlan() == m_plan;
	}

	/** Shows a state (the control's, or a row's) on a view. */
	protected void appliquer(View v, int ligne)
	{
		v.setVisibility(lire(EWDPropriete.PROP_VISIBLE, ligne).getBoolean() && (ligne > 0 || isVisibleDansPlan()) ? View.VISIBLE : View.GONE);
		v.setAlpha(lire(EWDPropriete.PROP_OPACITE, ligne).getInt() / 100f);
		v.setEnabled(lire(EWDPropriete.PROP_ETAT, ligne).getInt() == 0);
		// a background colour taken away (-1) leaves the control transparent
		int fond = lire(EWDPropriete.PROP_COULEURFOND, ligne).getInt();
		if (fond >= 0 || m_cadre != null && m_cadre.aUnBord() || v.getBackground() instanceof GradientDrawable)
			v.setBackground((m_cadre != null ? m_cadre : new WDCadre(-1)).dessin(fond));
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(lire(EWDPropriete.PROP_LARGEUR, ligne).getInt(), lire(EWDPropriete.PROP_HAUTEUR, ligne).getInt());
		lp.leftMargin = lire(EWDPropriete.PROP_X, ligne).getInt();
		lp.topMargin = lire(EWDPropriete.PROP_Y, ligne).getInt();
		v.setLayoutParams(lp);
		if (v instanceof TextView)
		{
			TextView t = (TextView) v;
			if (m_police != null) m_police.appliquer(t);
			int c = lire(EWDPropriete.PROP_COULEUR, ligne).getInt();
			if (c >= 0) t.setTextColor(WDCouleurWL.versAndroid(c));
			if (lire(EWDPropriete.PROP_POLICEGRAS, ligne).getBoolean()) t.setTypeface(t.getTypeface(), Typeface.BOLD);
			t.setGravity((m_cadrageH == 1 ? Gravity.CENTER_HORIZONTAL : m_cadrageH == 2 ? Gravity.END : Gravity.START)
				| (m_cadrageV == 1 ? Gravity.CENTER_VERTICAL : m_cadrageV == 2 ? Gravity.BOTTOM : Gravity.TOP));
		}
	}

	/** Shows the new state: on the row's view, else on the control's view and the rows that keep it. */
	protected void rafraichir(int ligne)
	{
		surThreadPrincipal(() ->
		{
			if (ligne > 0 && m_zr != null)
			{
				View v = m_zr.vueDe(ligne, this);
				if (v != null) appliquer(v, ligne);
				return;
			}
			if (m_vue != null) appliquer(m_vue, 0);
			if (m_zr != null) m_zr.rafraichirChamp(this);
		});
	}

	public void rafraichirVue() { if (m_vue != null) appliquer(m_vue, 0); }

	/** ChampClone: a copy of the control beside it, named nom, at (x, y) in pixels. */
	public WDChamp cloner(String nom, int x, int y)
	{
		WDChamp c;
		try { c = (WDChamp) clone(); }
		catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
		c.m_nom = nom;
		c.m_etat = new EnumMap<>(m_etat);
		c.m_fils = new ArrayList<>();
		c.m_vue = null;
		c.m_etat.put(EWDPropriete.PROP_X, new WDEntier4(x));
		c.m_etat.put(EWDPropriete.PROP_Y, new WDEntier4(y));
		m_parent.ajouter(nom, c);
		surThreadPrincipal(() ->
		{
			ViewGroup g = m_parent.getConteneurVues();
			if (g != null) g.addView(c.construireVue(g.getContext()));
		});
		return c;
	}

	/** The view group that holds the views of this control's controls. */
	protected ViewGroup getConteneurVues() { return m_vue instanceof ViewGroup ? (ViewGroup) m_vue : null; }

	/** Removes the control's view from the screen (the window closes). */
	protected void oublierVue()
	{
		m_vue = null;
		for (WDChamp c : m_fils) c.oublierVue();
	}

	protected static ViewGroup.LayoutParams plein() { return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); }
}
