package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.util.function.IntSupplier;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: a radio button control: its value is the number of the checked option.
 */
public class WDSelecteur extends WDGroupeOptions
{
	private boolean m_miseAJour;

	@Override public void setValeur(WDObjet v) { ecrire(EWDPropriete.PROP_VALEUR, new WDEntier4(v.getInt())); }

	@Override protected View creerVue(Context c)
	{
		RadioGroup g = new RadioGroup(c);
		for (int i = 0; i < m_options.size(); i++)
		{
			RadioButton b = new RadioButton(c);
			b.setId(i + 1);
			b.setText(m_options.get(i).m_libelle);
			g.addView(b);
		}
		return g;
	}

	@Override protected void ecouter(View v, IntSupplier ligne)
	{
		super.ecouter(v, ligne);
		((RadioGroup) v).setOnCheckedChangeListener((g, id) ->
		{
			if (m_miseAJour || id <= 0) return;
			ecrire(EWDPropriete.PROP_VALEUR, new WDEntier4(id), ligne.getAsInt());
			if (m_ecouteModification) declencher("Modification", ligne.getAsInt(), this::modification);
		});
	}

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		RadioGroup g = (RadioGroup) v;
		int i = lire(EWDPropriete.PROP_VALEUR, ligne).getInt();
		if (g.getCheckedRadioButtonId() == i) return;
		m_miseAJour = true;
		try { if (i >= 1 && i <= m_options.size()) g.check(i); else g.clearCheck(); }
		finally { m_miseAJour = false; }
	}
}
