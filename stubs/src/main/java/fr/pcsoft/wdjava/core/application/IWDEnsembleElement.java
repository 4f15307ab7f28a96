package fr.pcsoft.wdjava.core.application;

/**
 * Runtime stand-in: what a window or collection belongs to (the project).
 */
public interface IWDEnsembleElement
{
}
