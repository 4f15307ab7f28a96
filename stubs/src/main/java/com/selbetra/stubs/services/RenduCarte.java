package com.selbetra.stubs.services;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Stand-in: the map service's renderer, plain: no tiles, a light background on which the itineraries (lines
 * through their points, in their colours) and the current position (a dot) are drawn, scaled to fit the view.
 */
public class RenduCarte extends View
{
	/** An itinerary: its colour (Android ARGB) and its points {latitude, longitude}. */
	public static final class Itineraire
	{
		final int m_couleur;
		final List<double[]> m_points;

		public Itineraire(int couleur, List<double[]> points) { m_couleur = couleur; m_points = points; }
	}

	private final List<Itineraire> m_itineraires;
	private final double[][] m_position;
	private final Paint m_trait = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Draws the itineraries of the list and position[0] ({lat, lon}, null: none), as they are at each drawing. */
	public RenduCarte(Context c, List<Itineraire> itineraires, double[][] position)
	{
		super(c);
		m_itineraires = itineraires;
		m_position = position;
		m_trait.setStyle(Paint.Style.STROKE);
		m_trait.setStrokeWidth(6);
	}

	@Override protected void onDraw(Canvas c)
	{
		c.drawColor(Color.rgb(236, 232, 222));
		List<double[]> tous = new ArrayList<>();
		synchronized (m_itineraires) { for (Itineraire i : m_itineraires) tous.addAll(i.m_points); }
		if (m_position[0] != null) tous.add(m_position[0]);
		if (tous.isEmpty()) return;
		double latMin = 90, latMax = -90, lonMin = 180, lonMax = -180;
		for (double[] p : tous)
		{
			latMin = Math.min(latMin, p[0]); latMax = Math.max(latMax, p[0]);
			lonMin = Math.min(lonMin, p[1]); lonMax = Math.max(lonMax, p[1]);
		}
		// equirectangular projection around the middle latitude, with a margin
		double kx = Math.cos(Math.toRadians((latMin + latMax) / 2)), largeur = Math.max((lonMax - lonMin) * kx, 1e-4), hauteur = Math.max(latMax - latMin, 1e-4);
		double e = Math.min(getWidth() * 0.8 / largeur, getHeight() * 0.8 / hauteur);
		float x0 = (float) (getWidth() / 2.0 - (lonMin + lonMax) / 2 * kx * e), y0 = (float) (getHeight() / 2.0 + (latMin + latMax) / 2 * e);
		synchronized (m_itineraires)
		{
			for (Itineraire i : m_itineraires)
			{
				Path p = new Path();
				for (double[] q : i.m_points)
				{
					float x = x0 + (float) (q[1] * kx * e), y = y0 - (float) (q[0] * e);
					if (p.isEmpty()) p.moveTo(x, y); else p.lineTo(x, y);
				}
				m_trait.setColor(i.m_couleur);
				c.drawPath(p, m_trait);
			}
		}
		if (m_position[0] != null)
		{
			Paint point = new Paint(Paint.ANTI_ALIAS_FLAG);
			point.setColor(Color.rgb(30, 110, 230));
			c.drawCircle(x0 + (float) (m_position[0][1] * kx * e), y0 - (float) (m_position[0][0] * e), 12, point);
		}
	}
}
