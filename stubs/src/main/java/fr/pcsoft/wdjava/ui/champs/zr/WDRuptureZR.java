package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a break of a looper (its header above a group of rows, or its footer below): its
 * height, its colour, its controls, whose state each group's first row keeps.
 */
public class WDRuptureZR extends WDChamp
{
	private WDZoneRepetee m_zrRupture;
	private int m_hauteurRupture, m_fond = -1;

	public void setZoneRepetee(WDZoneRepetee zr) { m_zrRupture = zr; }
	public void setHauteur(int h) { m_hauteurRupture = versEcran(h); }
	public void setToujoursVisible(boolean b) {}
	public void setCadreExterieur(WDCadre c) { if (c.getFond() != 0) m_fond = c.getCouleurFond(); }
	public void ajouterChamp(String nom, WDChamp c) { m_zrRupture.ajouterChampLigne(this, c); }

	public int getHauteur() { return m_hauteurRupture; }
	public int getCouleurFond() { return m_fond; }
	public boolean isVisible() { return lire(EWDPropriete.PROP_VISIBLE, 0).getBoolean(); }

	@Override public WDZoneRepetee getZoneRepetee() { return m_zrRupture; }
	@Override protected void rafraichir(int ligne) { if (m_zrRupture != null) m_zrRupture.planifier(); }
}
