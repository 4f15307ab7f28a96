/*
 * Describes to its base class a query over the Media file that counts the media of one trajet,
 * split by their SynchroOK value. getCodeSQLOriginal holds the SQL text, and initArbre builds the
 * matching clause tree. The getters name the query, its raw resource and the one file read. The
 * count is exposed under the alias Comptage_1, and pIDTrajet is the only parameter.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Media_NB_Trajet extends WDDescRequeteWDR
{
	@Override
	public String getAliasFichier(int pIndexFichier)
	{
		// Index 0 is Media; any other index returns null.
		switch (pIndexFichier)
		{
			case 0 :
				return "Media";
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		return com.selbetra.R.raw.req_media_nb_trajet;
	}

	@Override
	public String getNomLogique()
	{
		return "REQ_Media_NB_Trajet";
	}

	@Override
	public String getNomFichier(int pIndexFichier)
	{
		switch (pIndexFichier)
		{
			case 0 :
				return "Media";
		}
		return null;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "req_media_nb_trajet";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The WHERE fixes IDTrajet, so grouping by IDTrajet and SynchroOK gives one row per
		// distinct SynchroOK value. A trajet with 5 media, 3 with one SynchroOK value and 2 with
		// another, yields two rows counting 3 and 2; a trajet with no media yields no rows.
		return " SELECT  COUNT(Media.IDMedia) AS Comptage_1,\t Media.IDTrajet AS IDTrajet,\t Media.SynchroOK AS SynchroOK  FROM  Media  WHERE   Media.IDTrajet = {pIDTrajet#0}  GROUP BY  Media.IDTrajet,\t Media.SynchroOK";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Expression lExpression = null;
		WDDescRequeteWDR.Requete lRequete = null;
		WDDescRequeteWDR.Rubrique lRubrique = null;
		WDDescRequeteWDR.Select lSelect = null;
		WDDescRequeteWDR.From lFrom = null;
		WDDescRequeteWDR.Fichier lFichier = null;
		WDDescRequeteWDR.Where lWhere = null;
		WDDescRequeteWDR.Limit lLimit = null;
		WDDescRequeteWDR.Parametre lParametre = null;
		WDDescRequeteWDR.GroupBy lGroupBy = null;
		lSelect = new WDDescRequeteWDR.Select();
		lSelect.setType(1);
		// The COUNT is an expression node rather than a Rubrique: it wraps the Media.IDMedia
		// column as its one element and takes the alias Comptage_1 itself.
		lExpression = new WDDescRequeteWDR.Expression(31, "COUNT", "COUNT(Media.IDMedia)");
		lExpression.ajouterOption(EWDOptionRequete.SELECT, "1");
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Media.IDMedia");
		lRubrique.setAlias("IDMedia");
		lRubrique.setNomFichier("Media");
		lRubrique.setAliasFichier("Media");
		lExpression.setAlias("Comptage_1");
		lExpression.ajouterElement(lRubrique);
		lSelect.ajouterElement(lExpression);
		// IDTrajet and SynchroOK are selected as plain columns; both reappear in the GROUP BY
		// clause below, as the SQL text lists them.
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("IDTrajet");
		lRubrique.setAlias("IDTrajet");
		lRubrique.setNomFichier("Media");
		lRubrique.setAliasFichier("Media");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("SynchroOK");
		lRubrique.setAlias("SynchroOK");
		lRubrique.setNomFichier("Media");
		lRubrique.setAliasFichier("Media");
		lSelect.ajouterElement(lRubrique);
		// portion FROM
		lFrom = new WDDescRequeteWDR.From();
		lFichier = new WDDescRequeteWDR.Fichier();
		lFichier.setNom("Media");
		lFichier.setAlias("Media");
		lFrom.ajouterElement(lFichier);
		lRequete = new WDDescRequeteWDR.Requete(1);
		lRequete.ajouterClause(lSelect);
		lRequete.ajouterClause(lFrom);
		WDDescRequeteWDR.Expression lExpressionNiveau2 = new WDDescRequeteWDR.Expression(9, "=",
				"Media.IDTrajet = {pIDTrajet}");
		lWhere = new WDDescRequeteWDR.Where();
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Media.IDTrajet");
		lRubrique.setAlias("IDTrajet");
		lRubrique.setNomFichier("Media");
		lRubrique.setAliasFichier("Media");
		lExpressionNiveau2.ajouterElement(lRubrique);
		lParametre = new WDDescRequeteWDR.Parametre();
		lParametre.setNom("pIDTrajet");
		lExpressionNiveau2.ajouterElement(lParametre);
		lWhere.ajouterElement(lExpressionNiveau2);
		lRequete.ajouterClause(lWhere);
		// portion GROUP BY
		lGroupBy = new WDDescRequeteWDR.GroupBy();
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("IDTrajet");
		lRubrique.setAlias("IDTrajet");
		lRubrique.setNomFichier("Media");
		lRubrique.setAliasFichier("Media");
		lGroupBy.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("SynchroOK");
		lRubrique.setAlias("SynchroOK");
		lRubrique.setNomFichier("Media");
		lRubrique.setAliasFichier("Media");
		lGroupBy.ajouterElement(lRubrique);
		lRequete.ajouterClause(lGroupBy);
		// portion LIMIT
		lLimit = new WDDescRequeteWDR.Limit();
		// As in the SQL text, which has no LIMIT, all three values are 0.
		lLimit.setType(0);
		lLimit.setNbEnregs(0);
		lLimit.setOffset(0);
		lRequete.ajouterClause(lLimit);
		return lRequete;
	}
}
