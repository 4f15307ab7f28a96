package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a FOR EACH walk. testParcours moves to the next element (false at the end);
 * getVariableParcours is the current element; finParcours ends the walk.
 */
public interface IWDParcours
{
	boolean testParcours();
	WDObjet getVariableParcours();
	void finParcours();
}
