package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a variable that holds an object (an entity, a picture, a position...): reading it reads
 * the object, assigning to it assigns into the object.
 */
public class WDInstance extends WDObjet
{
	private final WDObjet m_objet;

	public WDInstance(WDObjet objet) { m_objet = objet; }

	@Override public WDObjet getValeur() { return m_objet.getValeur(); }
	@Override public int getTypeWL() { return m_objet.getTypeWL(); }
	@Override public boolean isNull() { return m_objet.isNull(); }
	@Override public void setValeur(WDObjet v) { m_objet.setValeur(v); }
	@Override public WDObjet getClone() { return new WDInstance(m_objet.getClone()); }
}
