package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: FOR EACH on an array (or any value with ..Occurrence and elements [i]): the walk
 * variable is the current element itself, so changing it changes the array.
 */
public class WDParcoursFactory implements IWDParcours
{
	/** The walk variable: it refers to the element being walked. */
	public static class VariableParcours extends WDObjet
	{
		private WDObjet m_element = NULL;

		@Override public WDObjet getValeur() { return m_element.getValeur(); }
		@Override public int getTypeWL() { return m_element.getTypeWL(); }
		@Override public void setValeur(WDObjet v) { m_element.setValeur(v); }
	}

	private final WDObjet m_tableau;
	private final WDObjet m_variable;
	private WDObjet m_element;
	private int m_indice;

	private WDParcoursFactory(WDObjet tableau, WDObjet variable) { m_tableau = tableau; m_variable = variable; }

	public static WDObjet creerVariableParcours(WDObjet tableau) { return new VariableParcours(); }

	public static IWDParcours pourTout(WDObjet tableau, WDObjet variable, WDObjet indice, WDObjet cle, WDObjet filtre, int debut, int options)
	{
		return new WDParcoursFactory(tableau, variable);
	}

	@Override public boolean testParcours()
	{
		if (++m_indice > m_tableau.getProp(EWDPropriete.PROP_OCCURRENCE).getInt()) return false;
		m_element = m_tableau.get(m_indice);
		if (m_variable instanceof VariableParcours) ((VariableParcours) m_variable).m_element = m_element;
		return true;
	}

	@Override public WDObjet getVariableParcours() { return m_element; }
	@Override public void finParcours() {}
}
