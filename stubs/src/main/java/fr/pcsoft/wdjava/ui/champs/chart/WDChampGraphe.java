package fr.pcsoft.wdjava.ui.champs.chart;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Runtime stand-in: a chart control, drawn plainly: its title (where asked for), the first series as bars,
 * with their values as its mask writes them, and the categories' labels.
 */
public class WDChampGraphe extends WDChamp
{
	private final List<WDChartSeries> m_series = new ArrayList<>();
	private final Map<Integer, String> m_etiquettes = new TreeMap<>();
	private String m_titre = "";
	private DecimalFormat m_format;
	private int m_couleurTitre, m_positionTitre;

	public void ajouterSerie(WDChartSeries s) { m_series.add(s); }
	public Rect creerRect_GEN(int x, int y, int l, int h) { return new Rect(x, y, x + l, y + h); }
	/**
	 * The chart type is ignored in this stub, which always draws the first series as bars, whereas
	 * the runtime's chart control draws the type set here.
	 */
	public void setTypeGraphe(int t) {}
	public void setPositionImage(int p) {}
	/** The title and where it shows (0: it doesn't). */
	public void setParamTitre(String titre, int position, Rect r) { m_titre = titre; m_positionTitre = position; }
	public void setParamLegende(boolean a, boolean b, boolean c, int d, Rect r) {}
	public void setParamAxeX(String titre, double a, double b, double c, int d, int e, boolean f) {}
	public void setParamAxeY(String titre, double a, double b, double c, int d, String e) {}
	public void setParamRendu(boolean a, boolean b, boolean c, boolean d, boolean e, Object f) {}
	/** The values' mask: the decimals after its separator, groups of three where it has spaces. */
	public void setParamValeurs(String masque)
	{
		m_format = null;
		if (masque.isEmpty()) return;
		int s = Math.max(masque.lastIndexOf(','), masque.lastIndexOf('.')), decimales = s < 0 ? 0 : masque.length() - s - 1;
		DecimalFormatSymbols symboles = new DecimalFormatSymbols(Locale.ROOT);
		symboles.setDecimalSeparator(s < 0 ? ',' : masque.charAt(s));
		symboles.setGroupingSeparator(' ');
		m_format = new DecimalFormat(masque.contains(" ") ? "#,##0" : "0", symboles);
		m_format.setMinimumFractionDigits(decimales);
		m_format.setMaximumFractionDigits(decimales);
	}
	public void setParamZoom(boolean a, boolean b) {}
	public void setParamAnimation(boolean b) {}
	public void setParamCourbe(int a, int b, boolean c) {}
	public void setParamSecteur(int a, int b, boolean c, String d, int e) {}
	public void setEtiquettesCategories() {}
	public void setParamBulle(int b) {}
	public void setParamEchelleTemporelle(int a, int b, boolean c) {}
	public void setStyleTitre(Police p, int couleur) { m_couleurTitre = couleur; }
	public void setStyleLegende(Police p, int a, int b, int c) {}
	public void setStyleGraphe(Police a, int b, Police c, int d, Police e, int f, int g, int h, int i) {}

	// ---- the data (WDAPIGraphe)
	private WDChartSeries serie(int s)
	{
		while (m_series.size() < s) m_series.add(new WDChartSeries());
		return m_series.get(s - 1);
	}

	public void supprimerSerie(int s) { serie(s).getValeurs().clear(); }
	public List<Double> getValeurs(int s) { return serie(s).getValeurs(); }
	public void ajouterDonnee(int s, int indice, double v) { serie(s).setValeur(indice, v); }
	public void setEtiquetteCategorie(int indice, String etiquette) { m_etiquettes.put(indice, etiquette); }
	public void dessiner() { surThreadPrincipal(() -> { if (m_vue != null) m_vue.invalidate(); }); }

	@Override protected View creerVue(Context c)
	{
		return new View(c)
		{
			private final Paint m_p = new Paint(Paint.ANTI_ALIAS_FLAG);

			@Override protected void onDraw(Canvas canvas)
			{
				float l = getWidth(), h = getHeight(), t = Math.max(10, h / 10);
				m_p.setTextSize(t);
				m_p.setColor(WDCouleurWL.versAndroid(m_couleurTitre));
				if (m_positionTitre != 0) canvas.drawText(m_titre, 4, t + 2, m_p);
				List<Double> v = m_series.isEmpty() ? new ArrayList<>() : m_series.get(0).getValeurs();
				int n = Math.max(v.size(), m_etiquettes.isEmpty() ? 0 : ((TreeMap<Integer, String>) m_etiquettes).lastKey());
				if (n == 0) return;
				double max = 0;
				for (double d : v) max = Math.max(max, d);
				float haut = (m_positionTitre != 0 ? 2 : 1) * t + 4, bas = h - t - 4, pas = l / n;
				for (int i = 0; i < n; i++)
				{
					double d = i < v.size() ? v.get(i) : 0;
					float y = max > 0 ? (float) (bas - (bas - haut) * d / max) : bas;
					m_p.setColor(WDCouleurWL.versAndroid(m_series.get(0).getCouleur()));
					canvas.drawRect(i * pas + pas / 5, y, (i + 1) * pas - pas / 5, bas, m_p);
					m_p.setColor(0xFF333333);
					canvas.drawText(m_format == null ? WDOperations.formatReel(d) : m_format.format(d), i * pas + pas / 5, y - 2, m_p);
					String e = m_etiquettes.get(i + 1);
					if (e != null) canvas.drawText(e, i * pas + 2, h - 2, m_p);
				}
			}
		};
	}
}
