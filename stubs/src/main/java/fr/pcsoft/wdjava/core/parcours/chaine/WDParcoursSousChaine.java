package fr.pcsoft.wdjava.core.parcours.chaine;

import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Runtime stand-in: FOR EACH STRING x OF s SEPARATED BY sep: x takes each piece of s in turn, empty ones too.
 */
public class WDParcoursSousChaine implements IWDParcours
{
	private final WDObjet m_variable;
	private final String[] m_morceaux;
	private int m_indice = -1;

	private WDParcoursSousChaine(WDObjet variable, String[] morceaux) { m_variable = variable; m_morceaux = morceaux; }

	public static IWDParcours pourTout(WDObjet variable, WDObjet indice, WDObjet position, WDObjet chaine, String separateur, int options)
	{
		return new WDParcoursSousChaine(variable, chaine.getString().split(Pattern.quote(separateur), -1));
	}

	@Override public boolean testParcours()
	{
		if (++m_indice >= m_morceaux.length) return false;
		m_variable.setValeur(m_morceaux[m_indice]);
		return true;
	}

	@Override public WDObjet getVariableParcours() { return m_variable; }
	@Override public void finParcours() {}
}
