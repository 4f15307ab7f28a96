package fr.pcsoft.wdjava.ui.champs.carte;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;

import com.selbetra.stubs.services.RenduCarte;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a map control: the itineraries drawn on it and the device's position, shown by the map
 * service's renderer (here the plain stand-in RenduCarte).
 */
public class WDChampCarte extends WDChamp
{
	private final List<RenduCarte.Itineraire> m_itineraires = new ArrayList<>();
	private final List<Integer> m_ids = new ArrayList<>();
	private final double[][] m_position = new double[1][];
	private int m_dernierId;

	@Override protected View creerVue(Context c) { return new RenduCarte(c, m_itineraires, m_position); }

	private void redessiner() { surThreadPrincipal(() -> { if (m_vue != null) m_vue.invalidate(); }); }

	/** Adds an itinerary: its number on the map. */
	public int ajouterItineraire(List<double[]> points, int couleurAndroid)
	{
		synchronized (m_itineraires)
		{
			m_itineraires.add(new RenduCarte.Itineraire(couleurAndroid, points));
			m_ids.add(++m_dernierId);
		}
		redessiner();
		return m_dernierId;
	}

	public void supprimerTout()
	{
		synchronized (m_itineraires)
		{
			m_itineraires.clear();
			m_ids.clear();
		}
		redessiner();
	}

	public void setPosition(double latitude, double longitude)
	{
		m_position[0] = new double[]{latitude, longitude};
		redessiner();
	}
}
