package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: makes the elements of an array of structures or entities.
 */
public interface IWDAllocateur
{
	WDObjet creerInstance();
	Class getClasseWD();
	int getTypeWL();
	/** Whether the elements are made as they are first read (the callers all say no). */
	default boolean isDynamique() { return false; }
}
