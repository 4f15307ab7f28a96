package fr.pcsoft.wdjava.ui.champs.groupeoptions;

/**
 * Runtime stand-in: an option of a switch control (an Android switch).
 */
public class WDCaseACocherNatif extends WDOption
{
}
