package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Runtime stand-in: a gradient: its colours and angle.
 */
public class WDDegrade
{
	private final int[] m_couleurs;

	WDDegrade(int[] couleurs) { m_couleurs = couleurs; }

	public int getCouleur(int i) { return m_couleurs[i]; }
}
