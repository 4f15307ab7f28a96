package fr.pcsoft.wdjava.api;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarte;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Runtime stand-in: the map control's functions.
 */
public class WDAPICarte
{
	/** Removes every itinerary from the map. */
	public static void carteSupprimeTout(WDObjet carte)
	{
		carte.checkType(WDChampCarte.class).supprimerTout();
	}

	/** Draws an itinerary through an array of positions, in a colour: its number. */
	public static WDObjet carteAjouteItineraire(WDObjet carte, WDObjet positions, WDObjet couleur)
	{
		List<double[]> points = new ArrayList<>();
		for (WDObjet p : positions.checkType(WDTableauSimple.class).getElements())
			points.add(new double[]{p.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), p.getProp(EWDPropriete.PROP_LONGITUDE).getDouble()});
		return new WDEntier4(carte.checkType(WDChampCarte.class).ajouterItineraire(points, WDCouleurWL.versAndroid(couleur.getInt())));
	}

	/** Shows the device's position on the map. */
	public static void carteModifiePosition(WDObjet carte, WDObjet position)
	{
		carte.checkType(WDChampCarte.class).setPosition(position.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), position.getProp(EWDPropriete.PROP_LONGITUDE).getDouble());
	}
}
