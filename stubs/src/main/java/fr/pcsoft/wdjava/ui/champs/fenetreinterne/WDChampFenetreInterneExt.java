package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: an internal window control showing a list of internal windows, one page at a time;
 * a horizontal swipe goes to the next or previous page (selectionLigne).
 */
public class WDChampFenetreInterneExt extends WDChamp
{
	private final List<WDFenetreInterne> m_pages = new ArrayList<>();
	private int m_position;
	private boolean m_ecouteSelection;
	private FrameLayout m_cadre;

	public void setFenetreInterne(String nom) {}
	public void setNbFenetreAvantRecyclage(int n) {}
	public void setParamAnimationChamp(int a, int b, int c) {}
	public void activerEcouteurSelection() { m_ecouteSelection = true; }
	public void selectionLigne() {}

	public int ajouter(WDFenetreInterne fi, WDObjet parametre)
	{
		m_pages.add(fi.instancier(new WDObjet[]{parametre.getValeur().getClone()}));
		if (m_position == 0) m_position = 1;
		afficherPage();
		return m_pages.size();
	}

	public void supprimerTout()
	{
		for (WDFenetreInterne p : m_pages) p.fermerInstance();
		m_pages.clear();
		m_position = 0;
		afficherPage();
	}

	public int getPosition() { return m_position; }
	public int getNbPages() { return m_pages.size(); }

	/** Goes to a page, as a swipe does. */
	public void allerA(int position)
	{
		if (position < 1 || position > m_pages.size() || position == m_position) return;
		m_position = position;
		afficherPage();
		if (m_ecouteSelection) declencher("Sélection", this::selectionLigne);
	}

	@Override public WDObjet getValeur() { return new WDEntier4(m_position); }
	@Override public void setValeur(WDObjet v) { m_position = v.getInt(); afficherPage(); }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_pages.size());
		return super.getProp(p);
	}

	private void afficherPage()
	{
		surThreadPrincipal(() ->
		{
			if (m_cadre == null) return;
			m_cadre.removeAllViews();
			if (m_position < 1 || m_position > m_pages.size()) return;
			WDFenetreInterne p = m_pages.get(m_position - 1);
			View v = p.construireVue(m_cadre.getContext());
			m_cadre.addView(v, plein());
		});
	}

	@Override protected View creerVue(Context c)
	{
		m_cadre = new FrameLayout(c)
		{
			private float m_debut;

			@Override public boolean dispatchTouchEvent(MotionEvent e)
			{
				if (e.getActionMasked() == MotionEvent.ACTION_DOWN) m_debut = e.getX();
				else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getX() - m_debut) > versEcran(60))
				{
					allerA(m_position + (e.getX() < m_debut ? 1 : -1));
					return true;
				}
				return super.dispatchTouchEvent(e);
			}
		};
		afficherPage();
		return m_cadre;
	}

	@Override protected void oublierVue()
	{
		super.oublierVue();
		for (WDFenetreInterne p : m_pages) p.fermerInstance();
		m_cadre = null;
	}
}
