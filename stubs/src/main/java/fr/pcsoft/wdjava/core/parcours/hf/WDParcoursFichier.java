package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;

/**
 * Runtime stand-in: FOR EACH on a data file or a query: each record in turn becomes the current one (in
 * the key's order when a key is given), every record or those whose key equals a value or that match a
 * condition. The records are those there when the walk starts; one deleted meanwhile is skipped.
 */
public class WDParcoursFichier implements IWDParcours
{
	private final WDSourceHF m_source;
	private final long[] m_positions;
	private int m_indice = -1;

	private WDParcoursFichier(WDObjet source, WDObjet cle, WDObjet valeur, String condition)
	{
		m_source = (WDSourceHF) source.getValeur();
		m_positions = m_source.getPositions(cle == null ? null : cle.getString(), valeur, condition);
	}

	public static IWDParcours pourTout(WDObjet source, WDObjet cle, boolean options) { return new WDParcoursFichier(source, cle, null, null); }
	public static IWDParcours pourTout(WDObjet source, WDObjet cle, String condition, boolean options) { return new WDParcoursFichier(source, cle, null, condition); }
	public static IWDParcours pourTout(WDObjet source, WDObjet cle, WDObjet valeur, int sens, boolean options) { return new WDParcoursFichier(source, cle, valeur, null); }

	@Override public boolean testParcours()
	{
		while (++m_indice < m_positions.length) if (m_source.lirePosition(m_positions[m_indice])) return true;
		m_source.position(false);
		return false;
	}

	@Override public WDObjet getVariableParcours() { return m_source; }
	@Override public void finParcours() {}
}
