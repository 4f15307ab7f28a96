/*
 * Describes a query that counts the distinct IDPositionGPS values in PositionGPS for the trip
 * given by the pIDTrajet parameter, returning the count as Comptage_1 next to IDTrajet. initArbre
 * appends the SELECT, FROM, WHERE, GROUP BY and LIMIT clauses to one Requete in that order, and
 * getCodeSQLOriginal states the same query as SQL text. Because WHERE fixes IDTrajet to one value
 * and GROUP BY uses that column, the result holds one row when the trip has positions and none
 * when it has none.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_NBPositions extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "REQ_NBPositions";
	}

	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Requete laRequete = new WDDescRequeteWDR.Requete(1);
		WDDescRequeteWDR.Select clauseSelect;
		WDDescRequeteWDR.Expression expression;
		WDDescRequeteWDR.Rubrique rubrique;
		WDDescRequeteWDR.From from;
		WDDescRequeteWDR.Fichier fichier;
		WDDescRequeteWDR.Where where;
		WDDescRequeteWDR.Parametre parametre;
		WDDescRequeteWDR.Limit limit;
		WDDescRequeteWDR.GroupBy groupBy;

		clauseSelect = new WDDescRequeteWDR.Select();
		clauseSelect.setType(1);

		// The COUNT expression takes the qualified IDPositionGPS column as its only operand and
		// carries the alias Comptage_1. Because of DISTINCT, rows with IDPositionGPS 5, 5 and 7
		// give a count of 2.
		expression = new WDDescRequeteWDR.Expression(31, "COUNT", "COUNT(DISTINCT PositionGPS.IDPositionGPS)");
		expression.ajouterOption(EWDOptionRequete.SELECT, "0");

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("PositionGPS.IDPositionGPS");
		rubrique.setAlias("IDPositionGPS");
		rubrique.setNomFichier("PositionGPS");
		rubrique.setAliasFichier("PositionGPS");
		expression.setAlias("Comptage_1");
		expression.ajouterElement(rubrique);

		clauseSelect.ajouterElement(expression);

		// IDTrajet is selected without aggregation, which the query allows because the same column
		// is the GROUP BY key added below.
		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDTrajet");
		rubrique.setAlias("IDTrajet");
		rubrique.setNomFichier("PositionGPS");
		rubrique.setAliasFichier("PositionGPS");
		clauseSelect.ajouterElement(rubrique);

		laRequete.ajouterClause(clauseSelect);

		from = new WDDescRequeteWDR.From();

		fichier = new Fichier();
		fichier.setNom("PositionGPS");
		fichier.setAlias("PositionGPS");
		from.ajouterElement(fichier);

		laRequete.ajouterClause(from);

		where = new WDDescRequeteWDR.Where();

		// Equality between PositionGPS.IDTrajet and the pIDTrajet parameter, added as column then
		// parameter. The SQL text writes this placeholder as {pIDTrajet#0}.
		expression = new WDDescRequeteWDR.Expression(9, "=", "PositionGPS.IDTrajet = {pIDTrajet}");

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("PositionGPS.IDTrajet");
		rubrique.setAlias("IDTrajet");
		rubrique.setNomFichier("PositionGPS");
		rubrique.setAliasFichier("PositionGPS");
		expression.ajouterElement(rubrique);

		parametre = new WDDescRequeteWDR.Parametre();
		parametre.setNom("pIDTrajet");
		expression.ajouterElement(parametre);

		where.ajouterElement(expression);

		laRequete.ajouterClause(where);

		groupBy = new GroupBy();

		rubrique = new Rubrique();
		rubrique.setNom("IDTrajet");
		rubrique.setAlias("IDTrajet");
		rubrique.setNomFichier("PositionGPS");
		rubrique.setAliasFichier("PositionGPS");
		groupBy.ajouterElement(rubrique);

		laRequete.ajouterClause(groupBy);

		// The Limit clause is appended last, with type, record count and offset set to 0, as in
		// the other query classes.
		limit = new WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		laRequete.ajouterClause(limit);

		return laRequete;
	}

	public String getNomFichier(int idIndice)
	{
		// Index 0 is the only FROM file; other indexes return null.
		String Resultat = null;
		switch(idIndice)
		{
			case 0: Resultat = "PositionGPS"; break;
		}
		return Resultat;
	}

	public String getAliasFichier(int idIndice)
	{
		// Same mapping as getNomFichier because the alias equals the file name.
		String Resultat = null;
		switch(idIndice)
		{
			case 0: Resultat = "PositionGPS"; break;
		}
		return Resultat;
	}

	public String getCodeSQLOriginal()
	{
		return " SELECT  COUNT(DISTINCT PositionGPS.IDPositionGPS) AS Comptage_1,	 PositionGPS.IDTrajet AS IDTrajet  FROM  PositionGPS  WHERE   PositionGPS.IDTrajet = {pIDTrajet#0}  GROUP BY  PositionGPS.IDTrajet";
	}

	public int getIdWDR()
	{
		// Raw resource id whose name matches the string returned by getNomFichierWDR.
		return com.selbetra.R.raw.req_nbpositions;
	}

	public String getNomFichierWDR()
	{
		return "req_nbpositions";
	}
}
