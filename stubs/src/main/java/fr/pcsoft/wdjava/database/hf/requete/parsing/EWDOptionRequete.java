package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Runtime stand-in: the options of a query tree's element (sort order, place in the select list, COUNT form).
 */
public enum EWDOptionRequete
{
	TRI, INDEX_RUB, SELECT;
}
