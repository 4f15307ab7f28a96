package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.style.degrade.WDDegrade;

/**
 * Runtime stand-in: builds the frames of the controls' descriptions: (style, light and dark border colours,
 * background, corners' radii, border thickness...). The border shows in the dark colour, else the light one.
 */
public class WDCadreFactory
{
	public static WDCadre creerCadre_GEN(int style, int couleur1, int couleur2, int fond, double rayonX, double rayonY, int epaisseur, int b)
	{
		return new WDCadre(fond, couleur2 >= 0 ? couleur2 : couleur1, epaisseur, rayonX);
	}

	public static WDCadre creerCadre_GEN(int style, int couleur1, int couleur2, WDDegrade fond, double rayonX, double rayonY, int epaisseur, int b)
	{
		return creerCadre_GEN(style, couleur1, couleur2, fond.getCouleur(0), rayonX, rayonY, epaisseur, b);
	}

	/** A frame drawn by a picture (nine parts): no background colour of its own. */
	public static WDCadre creerCadre_GEN(String image, int[] parties, int[] marges, int a, int b, int c)
	{
		return new WDCadre(-1);
	}
}
