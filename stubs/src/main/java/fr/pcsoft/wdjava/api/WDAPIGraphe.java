package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

/**
 * Runtime stand-in: the chart functions (gr*), on the window's chart control, which keeps the data and draws it.
 */
public class WDAPIGraphe
{
	/** The series' values (the callers' -1: all of them). */
	public static void grSupprimeSerie(WDChampGraphe graphe, int serie, int indice) { graphe.supprimerSerie(serie); }

	public static void grAjouteDonnee(WDChampGraphe graphe, int serie, int indice, WDObjet valeur) { graphe.ajouterDonnee(serie, indice, valeur.getDouble()); }

	public static void grEtiquetteCategorie(WDChampGraphe graphe, int indice, WDObjet etiquette) { graphe.setEtiquetteCategorie(indice, etiquette.getString()); }

	public static void grDessine(WDChampGraphe graphe) { graphe.dessiner(); }
}
