package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: an option of a radio button or check box control: its caption.
 */
public abstract class WDOption
{
	String m_libelle = "";

	public void initialiserObjet() {}
	public void terminerInitialisation() {}
	public void setLibelle(String l) { m_libelle = l; }
	public void setHauteurOption(int h) {}
	public void setValeurRenvoyee(WDChaineU v) {}
	public void setStyleLibelleOption(int couleur, WDChamp.Police p) {}
}
