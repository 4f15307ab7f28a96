package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.style.degrade.WDDegrade;

/**
 * Runtime stand-in: builds the frames of the controls' descriptions: (style, border colours, background,
 * thickness, radius...).
 */
public class WDCadreFactory
{
	public static WDCadre creerCadre_GEN(int style, int couleur1, int couleur2, int fond, double epaisseur, double rayon, int a, int b)
	{
		return new WDCadre(fond);
	}

	public static WDCadre creerCadre_GEN(int style, int couleur1, int couleur2, WDDegrade fond, double epaisseur, double rayon, int a, int b)
	{
		return new WDCadre(fond.getCouleur(0));
	}

	/** A frame drawn by a picture (nine parts): no background colour of its own. */
	public static WDCadre creerCadre_GEN(String image, int[] parties, int[] marges, int a, int b, int c)
	{
		return new WDCadre(-1);
	}
}
