package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Runtime stand-in: a single-line edit control.
 */
public class WDChampSaisieSimple extends WDChampSaisie
{
	@Override protected boolean isMultiligne() { return false; }
}
