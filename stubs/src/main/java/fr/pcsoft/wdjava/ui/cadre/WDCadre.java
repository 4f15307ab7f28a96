package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Runtime stand-in: a control's frame as the designer describes it: its background colour (a gradient shows
 * its first colour), its border (colour and thickness) and the radius of its corners.
 */
public class WDCadre
{
	private final int m_couleurFond, m_couleurBord, m_epaisseur;
	private final double m_rayon;

	public WDCadre(int couleurFond) { this(couleurFond, -1, 0, 0); }

	WDCadre(int couleurFond, int couleurBord, int epaisseur, double rayon)
	{
		m_couleurFond = couleurFond;
		m_couleurBord = couleurBord;
		m_epaisseur = epaisseur;
		m_rayon = rayon;
	}

	/** 0: no background (a negative colour: transparent), 1: a colour. */
	public int getFond() { return m_couleurFond < 0 ? 0 : 1; }
	public int getCouleurFond() { return m_couleurFond; }
	public boolean aUnBord() { return m_couleurBord >= 0 && m_epaisseur > 0; }

	/** What shows of a frame filled with this colour (none when negative): the fill, the border, the corners. */
	public GradientDrawable dessin(int couleurFond)
	{
		GradientDrawable d = new GradientDrawable();
		d.setColor(couleurFond >= 0 ? WDCouleurWL.versAndroid(couleurFond) : Color.TRANSPARENT);
		if (aUnBord()) d.setStroke(WDChamp.versEcran(m_epaisseur), WDCouleurWL.versAndroid(m_couleurBord));
		d.setCornerRadius(WDChamp.versEcran(m_rayon));
		return d;
	}
}
