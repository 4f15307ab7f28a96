package fr.pcsoft.wdjava.ui.menu;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: what a window's main menu and its context menus share: their options, in order.
 */
public abstract class WDMenu extends WDChamp
{
	private final List<WDOptionMenu> m_options = new ArrayList<>();

	public List<WDOptionMenu> getOptions() { return m_options; }
	public void ajouterMenu(WDOptionMenu o) { m_options.add(o); }
	public void setTitreMenu(String titre) {}
	public void setStyleOptionRepos(int couleur, int fond, Police p) {}
	public void setStyleOptionSurvol(int couleur, int fond, Police p) {}
	public boolean isModeActionBar() { return false; }
}
