package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.util.function.IntSupplier;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/**
 * Runtime stand-in: a switch control (Android switches in a layout): its value says whether it is on.
 */
public class WDInterrupteur extends WDGroupeOptions
{
	private boolean m_miseAJour;

	@Override public void setValeur(WDObjet v) { ecrire(EWDPropriete.PROP_VALEUR, new WDBooleen(v.getBoolean())); }

	@Override protected View creerVue(Context c)
	{
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);
		for (WDOption o : m_options)
		{
			Switch s = new Switch(c);
			s.setText(o.m_libelle);
			l.addView(s);
		}
		return l;
	}

	@Override protected void ecouter(View v, IntSupplier ligne)
	{
		super.ecouter(v, ligne);
		LinearLayout l = (LinearLayout) v;
		for (int i = 0; i < l.getChildCount(); i++)
			((Switch) l.getChildAt(i)).setOnCheckedChangeListener((s, b) ->
			{
				if (m_miseAJour) return;
				ecrire(EWDPropriete.PROP_VALEUR, new WDBooleen(b), ligne.getAsInt());
				if (m_ecouteModification) declencher("Modification", ligne.getAsInt(), this::modification);
			});
	}

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		LinearLayout l = (LinearLayout) v;
		boolean b = lire(EWDPropriete.PROP_VALEUR, ligne).getBoolean();
		m_miseAJour = true;
		try { for (int i = 0; i < l.getChildCount(); i++) ((Switch) l.getChildAt(i)).setChecked(b); }
		finally { m_miseAJour = false; }
	}
}
