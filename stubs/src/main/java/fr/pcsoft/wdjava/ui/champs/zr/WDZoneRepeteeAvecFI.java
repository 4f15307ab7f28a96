package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/**
 * Runtime stand-in: a looper whose rows can be internal windows (an instance each, given the row's
 * parameter), besides its attributes.
 */
public class WDZoneRepeteeAvecFI extends WDZoneRepetee
{
	public int ajouterFI(WDFenetreInterne fi, WDObjet parametre)
	{
		Ligne l = new Ligne();
		l.m_fi = fi.instancier(new WDObjet[]{parametre.getValeur().getClone()});
		return ajouterLigne(l);
	}
}
