package fr.pcsoft.wdjava.ui.champs.combo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Runtime stand-in: a combo box (an Android spinner in the designer's frame, elements' style and button):
 * its value is the index of the selected element (1-based; the first until one is chosen, 0 when empty); the
 * user's choice runs selectionLigne.
 */
public class WDCombo extends WDChamp
{
	/** The button's width, in designer units. */
	private static final int BOUTON = 24;

	private final List<String> m_elements = new ArrayList<>();
	private boolean m_ecouteSelection;
	private Police m_policeSelection;
	private int m_hauteurElement, m_couleurSelection = -1, m_fondSelection = -1, m_couleurBouton = -1;

	public void setContenuInitial(String contenu) { m_elements.addAll(Arrays.asList(contenu.split("\r\n"))); }
	public void setTriee(boolean b) {}
	public void setRetourneValeurProgrammation(boolean b) {}
	/** The elements' style: the chosen one shows in it, and the list's rows take its font and height. */
	public void setStyleElement(int couleur, int fond, Police p, int hauteur)
	{
		m_couleurTexte = couleur;
		m_police = p;
		m_hauteurElement = hauteur;
	}

	/** The style of the chosen element in the list. */
	public void setStyleSelection(int couleur, int fond, Police p)
	{
		m_couleurSelection = couleur;
		m_fondSelection = fond;
		m_policeSelection = p;
	}

	/** The button: its arrow in the given colour. */
	public void setStyleBouton(WDCadre c, int couleur) { m_couleurBouton = couleur; }
	public void activerEcouteurSelection() { m_ecouteSelection = true; }
	public void selectionLigne() {}

	public int ajouterElement(String s)
	{
		m_elements.add(s);
		rafraichir(0);
		return m_elements.size();
	}

	public void supprimerTout()
	{
		m_elements.clear();
		m_etat.remove(EWDPropriete.PROP_VALEUR);
		rafraichir(0);
	}

	public List<String> getElements() { return m_elements; }

	/** A combo that has elements shows the first until one is chosen. */
	@Override protected WDObjet defaut(EWDPropriete p) { return p == EWDPropriete.PROP_VALEUR ? new WDEntier4(m_elements.isEmpty() ? 0 : 1) : super.defaut(p); }
	@Override public void setValeurInitiale(String v) {}
	@Override public void setValeur(WDObjet v) { ecrire(EWDPropriete.PROP_VALEUR, new WDEntier4(v.getInt())); }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_elements.size());
		return super.getProp(p);
	}

	@Override protected View creerVue(Context c) { return new Spinner(c, Spinner.MODE_DROPDOWN); }

	@Override protected void ecouter(View v, IntSupplier ligne)
	{
		super.ecouter(v, ligne);
		((Spinner) v).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override public void onItemSelected(AdapterView<?> a, View x, int position, long id)
			{
				Affiche f = (Affiche) a.getTag();
				if (f != null && position == f.m_position) return;
				if (f != null) f.m_position = position;
				ecrire(EWDPropriete.PROP_VALEUR, new WDEntier4(position + 1), ligne.getAsInt());
				if (m_ecouteSelection) declencher("Sélection d'une ligne", ligne.getAsInt(), WDCombo.this::selectionLigne);
			}

			@Override public void onNothingSelected(AdapterView<?> a) {}
		});
	}

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		Spinner s = (Spinner) v;
		Affiche f = (Affiche) s.getTag();
		if (f == null || !f.m_elements.equals(m_elements))
		{
			s.setTag(f = new Affiche(new ArrayList<>(m_elements)));
			s.setAdapter(new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_spinner_item, f.m_elements)
			{
				@Override public View getView(int position, View vue, ViewGroup parent)
				{
					TextView t = (TextView) super.getView(position, vue, parent);
					t.setPadding(0, 0, 0, 0);
					if (m_police != null) m_police.appliquer(t);
					if (m_couleurTexte >= 0) t.setTextColor(WDCouleurWL.versAndroid(m_couleurTexte));
					return t;
				}

				@Override public View getDropDownView(int position, View vue, ViewGroup parent)
				{
					TextView t = (TextView) super.getDropDownView(position, null, parent);
					boolean choisi = position == s.getSelectedItemPosition();
					Police p = choisi && m_policeSelection != null ? m_policeSelection : m_police;
					if (p != null) p.appliquer(t);
					t.setMinHeight(versEcran(m_hauteurElement));
					if (choisi && m_couleurSelection >= 0) t.setTextColor(WDCouleurWL.versAndroid(m_couleurSelection));
					if (choisi && m_fondSelection >= 0) t.setBackgroundColor(WDCouleurWL.versAndroid(m_fondSelection));
					return t;
				}
			});
		}
		// the text from the frame's left to the button; the button's arrow at the right
		s.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		s.setPadding(versEcran(4), 0, versEcran(BOUTON), 0);
		if (m_couleurBouton >= 0) s.setBackground(avecFleche(s.getBackground()));
		int i = lire(EWDPropriete.PROP_VALEUR, ligne).getInt();
		if (i >= 1 && i <= m_elements.size() && f.m_position != i - 1) s.setSelection(f.m_position = i - 1, false);
	}

	/** The background with the button's arrow (pointing down) at its right. */
	private LayerDrawable avecFleche(Drawable fond)
	{
		Path p = new Path();
		p.lineTo(2, 0);
		p.lineTo(1, 1);
		p.close();
		ShapeDrawable fleche = new ShapeDrawable(new PathShape(p, 2, 1));
		fleche.getPaint().setColor(WDCouleurWL.versAndroid(m_couleurBouton));
		LayerDrawable d = new LayerDrawable(new Drawable[]{fond, fleche});
		d.setLayerSize(1, versEcran(10), versEcran(5));
		d.setLayerGravity(1, Gravity.END | Gravity.CENTER_VERTICAL);
		d.setLayerInsetEnd(1, versEcran((BOUTON - 10) / 2));
		return d;
	}

	/** What a spinner shows: the elements, the position set by the code (its echo is not the user's choice). */
	private static final class Affiche
	{
		final List<String> m_elements;
		int m_position;

		Affiche(List<String> e) { m_elements = e; }
	}
}
