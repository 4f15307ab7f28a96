package fr.pcsoft.wdjava.ui.champs.zml;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a multiline zone: rows designed one by one, stacked; zm[i] is a row (its visibility).
 */
public class WDZoneMultiligne extends WDChamp
{
	/** A designed row of the zone, with its controls placed in it. */
	public static class LigneZMLStatique extends WDChamp
	{
		public void setHauteurInitiale(int h) { m_etat.put(EWDPropriete.PROP_HAUTEUR, new WDEntier4(versEcran(h))); }
		public void setModeSelection(int m) {}
		public void ajouterChamp(WDChamp c) { ajouter(c.getNom(), c); }

		@Override protected void appliquer(View v, int ligne)
		{
			v.setVisibility(lire(EWDPropriete.PROP_VISIBLE, 0).getBoolean() ? View.VISIBLE : View.GONE);
			v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lire(EWDPropriete.PROP_HAUTEUR, 0).getInt()));
		}
	}

	private final List<LigneZMLStatique> m_lignes = new ArrayList<>();

	public void ajouterLigne(LigneZMLStatique l) { m_lignes.add(l); ajouter("", l); }
	public void setIndiceModeleLigneDynamique(int i) {}
	public void setCouleurSeparateur(int c) {}
	public void setStyleSelection(WDCadre c) {}

	@Override public WDObjet get(int i)
	{
		if (i < 1 || i > m_lignes.size()) throw new WDErreurNonFatale("Ligne " + i + " inexistante dans " + m_nom);
		return m_lignes.get(i - 1);
	}

	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_lignes.size());
		return super.getProp(p);
	}

	@Override protected View creerVue(Context c)
	{
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		for (LigneZMLStatique x : m_lignes) l.addView(x.construireVue(c));
		return l;
	}
}
