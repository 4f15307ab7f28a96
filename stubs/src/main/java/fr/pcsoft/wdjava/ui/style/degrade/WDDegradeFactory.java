package fr.pcsoft.wdjava.ui.style.degrade;

/**
 * Runtime stand-in: builds the gradients of the controls' descriptions.
 */
public class WDDegradeFactory
{
	public static WDDegrade creerDegrade_GEN(int[] couleurs, int angle, Object options) { return new WDDegrade(couleurs); }
}
