package fr.pcsoft.wdjava.ui.champs.groupeoptions;

/**
 * Runtime stand-in: an option of a radio button control.
 */
public class WDBoutonRadio extends WDOption
{
}
