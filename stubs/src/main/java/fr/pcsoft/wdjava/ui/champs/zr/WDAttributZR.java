package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: an attribute of a looper: a value of each row, kept by the row, or shown by a property
 * of one of its controls (then it is that property of the control in the row). Read without an index, it
 * answers for the looper's current row.
 */
public class WDAttributZR extends WDObjet
{
	private String m_nom = "";
	WDChamp m_champ;
	EWDPropriete m_prop = EWDPropriete.PROP_VALEUR;
	WDZoneRepetee m_zr;

	public WDAttributZR() {}

	WDAttributZR(String nom, WDChamp champ)
	{
		m_nom = nom;
		m_champ = champ;
	}

	public void initialiserObjet() {}
	public void terminerInitialisation() {}
	public void setNom(String nom) { m_nom = nom; }
	public String getNom() { return m_nom; }
	public void setChampAssocie(WDChamp c) { m_champ = c; }
	public void setProprieteAssocie(EWDPropriete p) { m_prop = p; }
	public void setLiaisonFichier(String fichier, String rubrique) {}

	@Override public WDObjet getValeur()
	{
		if (m_champ != null) return m_champ.getProp(m_prop).getValeur();
		return m_zr.valeurLibre(m_zr.getLigneCourante(), this);
	}

	@Override public void setValeur(WDObjet v)
	{
		if (m_champ != null) m_champ.setProp(m_prop, v);
		else m_zr.setValeurLibre(m_zr.getLigneCourante(), this, v.getValeur().getClone());
	}

	@Override public int getTypeWL() { return getValeur().getTypeWL(); }
	@Override public WDObjet getClone() { return getValeur().getClone(); }
}
