package fr.pcsoft.wdjava.ui.cadre;

/**
 * Runtime stand-in: a control's frame as the designer describes it; what shows of it is its background
 * colour (a gradient shows its first colour).
 */
public class WDCadre
{
	private final int m_couleurFond;

	WDCadre(int couleurFond) { m_couleurFond = couleurFond; }

	/** 0: no background (a negative colour: transparent), 1: a colour. */
	public int getFond() { return m_couleurFond < 0 ? 0 : 1; }
	public int getCouleurFond() { return m_couleurFond; }
}
