package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Runtime stand-in: a multiline edit control.
 */
public class WDChampSaisieMultiLigne extends WDChampSaisie
{
	@Override protected boolean isMultiligne() { return true; }
}
