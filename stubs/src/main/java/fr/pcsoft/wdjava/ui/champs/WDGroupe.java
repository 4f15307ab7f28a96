package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a group of controls: a property given to the group goes to each of its controls.
 */
public class WDGroupe extends WDChamp
{
	private final List<WDChamp> m_membres = new ArrayList<>();

	public void init(String nom) { m_nom = nom; }
	void ajouterMembre(WDChamp c) { m_membres.add(c); }

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		super.setProp(p, v);
		for (WDChamp c : m_membres) c.setProp(p, v);
	}

	@Override protected View creerVue(Context c) { return new View(c); }
}
