/*
 * Describes to its base class a query over the Trajet file that lists finished trajets, optionally
 * filtered by sport, newest first. The getters give the query's logical name, its raw resource and
 * the single file it reads. getCodeSQLOriginal holds the query as SQL text, and initArbre builds
 * the same query as a tree of clause objects. The text and the tree state the same columns,
 * condition and order, so a change to one needs the same change in the other. The only input is
 * the pSport parameter, which the condition reads in two places.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Historique extends WDDescRequeteWDR
{
	@Override
	public String getAliasFichier(int pIndexFichier)
	{
		// Index 0 is the only file the query reads; every other index, negative ones included,
		// falls through to null.
		switch (pIndexFichier)
		{
			case 0 :
				return "Trajet";
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		// Android generates this id from the raw resource named req_historique, the same name
		// getNomFichierWDR returns, so the two must change together.
		return com.selbetra.R.raw.req_historique;
	}

	@Override
	public String getNomLogique()
	{
		return "REQ_Historique";
	}

	@Override
	public String getNomFichier(int pIndexFichier)
	{
		switch (pIndexFichier)
		{
			case 0 :
				return "Trajet";
		}
		return null;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "req_historique";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// pSport appears twice here with a #0 suffix, while the expression texts in initArbre
		// write it as {pSport}. With pSport = 3, only finished rows of sport 3 come back. With
		// pSport = 0, the OR holds for every row, so all finished trajets come back, latest
		// DateHeureDebut first.
		return " SELECT  Trajet.IDTrajet AS IDTrajet,\t Trajet.DateHeureDebut AS DateHeureDebut,\t Trajet.Sport AS Sport,\t Trajet.Distance AS Distance,\t Trajet.Durée AS Durée,\t Trajet.Terminé AS Terminé,\t Trajet.IDTrajetWS AS IDTrajetWS,\t Trajet.VitesseMoyenne AS VitesseMoyenne,\t Trajet.LibelleTrajet AS LibelleTrajet  FROM  Trajet  WHERE   Trajet.Terminé = 1 AND\t ( Trajet.Sport = {pSport#0} OR\t{pSport#0}  = 0 )  ORDER BY  DateHeureDebut DESC";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Expression lExpression = null;
		WDDescRequeteWDR.Requete lRequete = null;
		WDDescRequeteWDR.Literal lLiteral = null;
		WDDescRequeteWDR.Rubrique lRubrique = null;
		WDDescRequeteWDR.Select lSelect = null;
		WDDescRequeteWDR.From lFrom = null;
		WDDescRequeteWDR.Fichier lFichier = null;
		WDDescRequeteWDR.Where lWhere = null;
		WDDescRequeteWDR.OrderBy lOrderBy = null;
		WDDescRequeteWDR.Limit lLimit = null;
		WDDescRequeteWDR.Parametre lParametre = null;
		// Each column gets a new Rubrique carrying the column and file names with identical
		// aliases, added in the same order as the SQL text; that order gives the zero-based
		// positions the ORDER BY option refers to.
		lSelect = new WDDescRequeteWDR.Select();
		lSelect.setType(1);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("IDTrajet");
		lRubrique.setAlias("IDTrajet");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("DateHeureDebut");
		lRubrique.setAlias("DateHeureDebut");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Sport");
		lRubrique.setAlias("Sport");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Distance");
		lRubrique.setAlias("Distance");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Durée");
		lRubrique.setAlias("Durée");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Terminé");
		lRubrique.setAlias("Terminé");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("IDTrajetWS");
		lRubrique.setAlias("IDTrajetWS");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("VitesseMoyenne");
		lRubrique.setAlias("VitesseMoyenne");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("LibelleTrajet");
		lRubrique.setAlias("LibelleTrajet");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lSelect.ajouterElement(lRubrique);
		// portion FROM
		lFrom = new WDDescRequeteWDR.From();
		lFichier = new WDDescRequeteWDR.Fichier();
		lFichier.setNom("Trajet");
		lFichier.setAlias("Trajet");
		lFrom.ajouterElement(lFichier);
		// SELECT and FROM are attached first; WHERE, ORDER BY and LIMIT are appended below in the
		// order the SQL text reads.
		lRequete = new WDDescRequeteWDR.Requete(1);
		lRequete.ajouterClause(lSelect);
		lRequete.ajouterClause(lFrom);
		// Top node of the condition: the AND of Terminé = 1 and the parenthesised OR built as
		// lExpressionNiveau4, so the nesting mirrors the brackets in the SQL.
		WDDescRequeteWDR.Expression lExpressionNiveau2 = new WDDescRequeteWDR.Expression(24, "AND",
				"Trajet.Terminé = 1\r\n" +
						"\tAND\t\r\n" +
						"\t(\r\n" +
						"\t\tTrajet.Sport = {pSport}\r\n" +
						"\t\tOR\t{pSport}  = 0\r\n" +
						"\t)");
		lWhere = new WDDescRequeteWDR.Where();
		lExpression = new WDDescRequeteWDR.Expression(9, "=", "Trajet.Terminé = 1");
		lRubrique = new WDDescRequeteWDR.Rubrique();
		// Unlike the SELECT columns, WHERE operands carry the qualified name Trajet.Terminé as
		// their name and the bare column as their alias.
		lRubrique.setNom("Trajet.Terminé");
		lRubrique.setAlias("Terminé");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lExpression.ajouterElement(lRubrique);
		lLiteral = new WDDescRequeteWDR.Literal();
		lLiteral.setValeur("1");
		lLiteral.setTypeWL(1);
		lExpression.ajouterElement(lLiteral);
		lExpressionNiveau2.ajouterElement(lExpression);
		// Second child of the AND: it holds the two comparisons that make pSport optional, and it
		// is attached to lExpressionNiveau2 only after both are added.
		WDDescRequeteWDR.Expression lExpressionNiveau4 = new WDDescRequeteWDR.Expression(25, "OR",
				"Trajet.Sport = {pSport}\r\n" +
						"\t\tOR\t{pSport}  = 0");
		lExpression = new WDDescRequeteWDR.Expression(9, "=", "Trajet.Sport = {pSport}");
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Trajet.Sport");
		lRubrique.setAlias("Sport");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		lExpression.ajouterElement(lRubrique);
		lParametre = new WDDescRequeteWDR.Parametre();
		lParametre.setNom("pSport");
		lExpression.ajouterElement(lParametre);
		lExpressionNiveau4.ajouterElement(lExpression);
		// Here the parameter is the left operand and the literal 0 the right one, so this branch
		// is true for every row whenever pSport is 0.
		lExpression = new WDDescRequeteWDR.Expression(9, "=", "{pSport}  = 0");
		lParametre = new WDDescRequeteWDR.Parametre();
		lParametre.setNom("pSport");
		lExpression.ajouterElement(lParametre);
		lLiteral = new WDDescRequeteWDR.Literal();
		lLiteral.setValeur("0");
		lLiteral.setTypeWL(8);
		lExpression.ajouterElement(lLiteral);
		lExpressionNiveau4.ajouterElement(lExpression);
		lExpressionNiveau2.ajouterElement(lExpressionNiveau4);
		lWhere.ajouterElement(lExpressionNiveau2);
		lRequete.ajouterClause(lWhere);
		// portion ORDER BY
		lOrderBy = new WDDescRequeteWDR.OrderBy();
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("DateHeureDebut");
		lRubrique.setAlias("DateHeureDebut");
		lRubrique.setNomFichier("Trajet");
		lRubrique.setAliasFichier("Trajet");
		// TRI is "1" where the SQL text sorts DESC; INDEX_RUB "1" is the zero-based position of
		// DateHeureDebut in the SELECT list (IDTrajet 0, DateHeureDebut 1).
		lRubrique.ajouterOption(EWDOptionRequete.TRI, "1");
		lRubrique.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
		lOrderBy.ajouterElement(lRubrique);
		lRequete.ajouterClause(lOrderBy);
		// portion LIMIT
		lLimit = new WDDescRequeteWDR.Limit();
		// Type, record count and offset are all 0 and the SQL text has no LIMIT, yet the clause is
		// still appended to the tree.
		lLimit.setType(0);
		lLimit.setNbEnregs(0);
		lLimit.setOffset(0);
		lRequete.ajouterClause(lLimit);
		return lRequete;
	}
}
