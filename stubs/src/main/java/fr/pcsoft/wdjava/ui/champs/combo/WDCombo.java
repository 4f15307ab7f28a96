package fr.pcsoft.wdjava.ui.champs.combo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntSupplier;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a combo box (an Android spinner): its value is the index of the selected element
 * (1-based; the first until one is chosen, 0 when empty); the user's choice runs selectionLigne.
 */
public class WDCombo extends WDChamp
{
	private final List<String> m_elements = new ArrayList<>();
	private boolean m_ecouteSelection;

	public void setContenuInitial(String contenu) { m_elements.addAll(Arrays.asList(contenu.split("\r\n"))); }
	public void setTriee(boolean b) {}
	public void setRetourneValeurProgrammation(boolean b) {}
	public void setStyleElement(int couleur, int fond, Police p, int hauteur) {}
	public void setStyleSelection(int couleur, int fond, Police p) {}
	public void setStyleBouton(WDCadre c, int couleur) {}
	/** The spinner keeps its own frame, with its arrow. */
	@Override public void setCadreExterieur(WDCadre c, int a, int b, int d, int e) {}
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
			s.setAdapter(new ArrayAdapter<>(v.getContext(), android.R.layout.simple_spinner_item, f.m_elements));
		}
		int i = lire(EWDPropriete.PROP_VALEUR, ligne).getInt();
		if (i >= 1 && i <= m_elements.size() && f.m_position != i - 1) s.setSelection(f.m_position = i - 1, false);
	}

	/** What a spinner shows: the elements, the position set by the code (its echo is not the user's choice). */
	private static final class Affiche
	{
		final List<String> m_elements;
		int m_position;

		Affiche(List<String> e) { m_elements = e; }
	}
}
