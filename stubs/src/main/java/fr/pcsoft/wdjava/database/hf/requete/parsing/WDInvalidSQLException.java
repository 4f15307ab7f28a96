package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Runtime stand-in: a query's SQL that cannot be read.
 */
public class WDInvalidSQLException extends Exception {}
