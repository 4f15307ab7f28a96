/*
 * Describes, as a tree of clause objects, a query that reads the ten columns of each Media row
 * whose IDTrajet equals the pIDTrajet parameter, sorted by DateHeureCreation ascending. initArbre
 * adds the SELECT, FROM, WHERE, ORDER BY and LIMIT clauses to one Requete in that order.
 * getCodeSQLOriginal returns the same query as SQL text, so the two agree on columns, filter and
 * sort and should be changed together. getNomFichier and getAliasFichier resolve the single FROM
 * file by index, and getIdWDR and getNomFichierWDR point at the same raw resource.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Medias_Trajet extends WDDescRequeteWDR
{
	/**
	 * Logical name of the query; it differs from the resource name returned by getNomFichierWDR
	 * only in letter case.
	 */
	public String getNomLogique()
	{
		return "REQ_Medias_Trajet";
	}

	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Requete laRequete = new WDDescRequeteWDR.Requete(1);
		WDDescRequeteWDR.Where where;
		WDDescRequeteWDR.Select clauseSelect;
		WDDescRequeteWDR.Rubrique rubrique;
		WDDescRequeteWDR.Expression expression;
		WDDescRequeteWDR.Parametre parametre;
		WDDescRequeteWDR.From from;
		WDDescRequeteWDR.Fichier fichier;
		WDDescRequeteWDR.OrderBy orderBy;
		WDDescRequeteWDR.Limit limit;
		

		// Each Rubrique below names one Media column with an alias equal to the column name, so
		// result columns keep their Media names. The order of these calls fixes the column order
		// that the ORDER BY index option further down relies on.
		clauseSelect = new WDDescRequeteWDR.Select();
		clauseSelect.setType(1);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDMedia");
		rubrique.setAlias("IDMedia");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("TypeMedia");
		rubrique.setAlias("TypeMedia");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("CheminFichier");
		rubrique.setAlias("CheminFichier");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("DateHeureCreation");
		rubrique.setAlias("DateHeureCreation");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Commentaire");
		rubrique.setAlias("Commentaire");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Couverture");
		rubrique.setAlias("Couverture");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDMediaWS");
		rubrique.setAlias("IDMediaWS");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("SynchroOK");
		rubrique.setAlias("SynchroOK");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDTrajet");
		rubrique.setAlias("IDTrajet");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("CheminFichierLocal");
		rubrique.setAlias("CheminFichierLocal");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		clauseSelect.ajouterElement(rubrique);

		laRequete.ajouterClause(clauseSelect);

		from = new WDDescRequeteWDR.From();

		fichier = new Fichier();
		fichier.setNom("Media");
		fichier.setAlias("Media");
		from.ajouterElement(fichier);

		laRequete.ajouterClause(from);

		where = new WDDescRequeteWDR.Where();
		
		// The WHERE test is an equality written with the placeholder {pIDTrajet}. The column
		// rubrique and then the parameter are added as its two operands, so the caller supplies
		// the trip through the parameter named pIDTrajet. getCodeSQLOriginal writes the same
		// placeholder as {pIDTrajet#0}.
		expression = new WDDescRequeteWDR.Expression(9, "=", "Media.IDTrajet = {pIDTrajet}");

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Media.IDTrajet");
		rubrique.setAlias("IDTrajet");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		expression.ajouterElement(rubrique);

		parametre = new WDDescRequeteWDR.Parametre();
		parametre.setNom("pIDTrajet");
		expression.ajouterElement(parametre);

		where.ajouterElement(expression);
	    laRequete.ajouterClause(where);
	    
	    
		orderBy = new OrderBy();

		rubrique = new Rubrique();
		rubrique.setNom("DateHeureCreation");
		rubrique.setAlias("DateHeureCreation");
		rubrique.setNomFichier("Media");
		rubrique.setAliasFichier("Media");
		// Sort option 0 pairs with the ASC in getCodeSQLOriginal. INDEX_RUB 3 matches
		// DateHeureCreation's zero-based place in the select list (IDMedia 0, TypeMedia 1,
		// CheminFichier 2, DateHeureCreation 3), so moving, adding or removing columns ahead of it
		// in the Select means updating this value.
		rubrique.ajouterOption(EWDOptionRequete.TRI, "0");
		rubrique.ajouterOption(EWDOptionRequete.INDEX_RUB, "3");
		orderBy.ajouterElement(rubrique);

		laRequete.ajouterClause(orderBy);
		
		
		// The Limit clause is appended last, with type, record count and offset all set to 0, the
		// same way as in the other query classes here.
		limit = new WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		laRequete.ajouterClause(limit);

		return laRequete;
	}

	public String getNomFichier(int idIndice)
	{
		// Only index 0, the sole file of the FROM clause, maps to Media; any other index leaves
		// Resultat null.
		String Resultat = null;
		switch(idIndice)
		{
			case 0: Resultat = "Media"; break;
		}
		return Resultat;
	}

	public String getAliasFichier(int idIndice)
	{
		// Mirrors getNomFichier because the FROM file's alias equals its name; indexes other than
		// 0 return null.
		String Resultat = null;
		switch(idIndice)
		{
			case 0: Resultat = "Media"; break;
		}
		return Resultat;
	}

	public String getCodeSQLOriginal()
	{
		return " SELECT  Media.IDMedia AS IDMedia,	 Media.TypeMedia AS TypeMedia,	 Media.CheminFichier AS CheminFichier,	 Media.DateHeureCreation AS DateHeureCreation,	 Media.Commentaire AS Commentaire,	 Media.Couverture AS Couverture,	 Media.IDMediaWS AS IDMediaWS,	 Media.SynchroOK AS SynchroOK,	 Media.IDTrajet AS IDTrajet,	 Media.CheminFichierLocal AS CheminFichierLocal  FROM  Media  WHERE   Media.IDTrajet = {pIDTrajet#0}  ORDER BY  DateHeureCreation ASC";
	}

	public int getIdWDR()
	{
		// Android raw resource id whose name, req_medias_trajet, is the string getNomFichierWDR
		// returns.
		return com.selbetra.R.raw.req_medias_trajet;
	}

	public String getNomFichierWDR()
	{
		return "req_medias_trajet";
	}
}
