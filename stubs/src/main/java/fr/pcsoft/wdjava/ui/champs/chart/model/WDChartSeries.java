package fr.pcsoft.wdjava.ui.champs.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime stand-in: a series of a chart: its values by category (1-based) and its colour.
 */
public class WDChartSeries
{
	private final List<Double> m_valeurs = new ArrayList<>();
	private int m_couleur = 0;

	public void initialiserObjet() {}
	public void terminerInitialisation() {}
	/**
	 * The series' own chart type is ignored in this stub, unlike the runtime's series.
	 */
	public void setTypeGraphe(int t) {}
	public void setParamSerie(String libelle, boolean b) {}
	public void setValeursSerie(double[] v) { m_valeurs.clear(); for (double d : v) m_valeurs.add(d); }
	public void setImageBarreHistogramme(String image) {}
	/** setStyleSerie(.., colour, ..) */
	public void setStyleSerie(int a, int couleur, int b, int c, int d) { m_couleur = couleur; }
	public void setLineSmoothing(int l) {}

	public List<Double> getValeurs() { return m_valeurs; }
	public int getCouleur() { return m_couleur; }

	public void setValeur(int indice, double v)
	{
		while (m_valeurs.size() < indice) m_valeurs.add(0d);
		m_valeurs.set(indice - 1, v);
	}
}
