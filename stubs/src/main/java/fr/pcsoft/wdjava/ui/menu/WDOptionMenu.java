package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Runtime stand-in: an option of a menu: its caption, visibility and state; choosing it runs its event.
 */
public class WDOptionMenu extends fr.pcsoft.wdjava.ui.champs.WDChamp
{
	private boolean m_dansActionBar;

	public WDOptionMenu() {}
	public WDOptionMenu(boolean option) {}
	public WDOptionMenu(boolean option, boolean b) {}

	public void setConteneurMenu(WDMenu m) {}
	public void setEtat(int e) { setEtatInitial(e); }
	public void setImage(String image) {}
	public void setVisible(boolean b) { setVisibleInitial(b); }
	public void setCochee(boolean b) {}
	public void setNumero(int n) {}
	public void setAffichageDansActionBar(boolean b) { m_dansActionBar = b; }
	public void setIconePredefinie(int i) {}
	public void activerEcouteurSelectionMenu() {}
	public void selectionOptionMenu() {}

	public boolean isVisible() { return lire(EWDPropriete.PROP_VISIBLE, 0).getBoolean(); }
	public boolean isActive() { return lire(EWDPropriete.PROP_ETAT, 0).getInt() == 0; }
	public boolean isDansActionBar() { return m_dansActionBar; }
	public String getLibelle() { return lire(EWDPropriete.PROP_LIBELLE, 0).getString(); }

	public void selectionner() { declencher("Sélection du menu", this::selectionOptionMenu); }

	/** A change of the main menu shows at once in the action bar. */
	@Override protected void rafraichir(int ligne)
	{
		WDFenetre f = getFenetre();
		if (f != null && f.getActivite() != null) surThreadPrincipal(() -> f.getActivite().invalidateOptionsMenu());
	}
}
