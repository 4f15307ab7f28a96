/*
 * Describes to its base class a query over the PositionGPS file that returns the recorded points
 * of one trajet in time order. The getters give the logical name, the raw resource and the one
 * file read. getCodeSQLOriginal holds the SQL text, and initArbre builds the matching clause tree.
 * The single parameter pIDTrajet selects the trajet, and the text and the tree must keep the same
 * columns, condition and sort when either is edited.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Itineraire extends WDDescRequeteWDR
{
	@Override
	public String getAliasFichier(int pIndexFichier)
	{
		// Only index 0 names a file; any other index returns null.
		switch (pIndexFichier)
		{
			case 0 :
				return "PositionGPS";
		}
		return null;
	}

	@Override
	public int getIdWDR()
	{
		// The id comes from the raw resource req_itineraire, the same name getNomFichierWDR
		// returns, so renaming one means renaming the other.
		return com.selbetra.R.raw.req_itineraire;
	}

	@Override
	public String getNomLogique()
	{
		// The logical name carries an accented é, while the resource and getNomFichierWDR use the
		// unaccented req_itineraire.
		return "REQ_Itinéraire";
	}

	@Override
	public String getNomFichier(int pIndexFichier)
	{
		switch (pIndexFichier)
		{
			case 0 :
				return "PositionGPS";
		}
		return null;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "req_itineraire";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// With pIDTrajet = 12, this yields every point whose IDTrajet is 12, earliest dateheure
		// first; IDTrajet is used as a filter but is not among the selected columns.
		return " SELECT  PositionGPS.latitude AS latitude,\t PositionGPS.longitude AS longitude,\t PositionGPS.dateheure AS dateheure,\t PositionGPS.IDPositionGPS AS IDPositionGPS,\t PositionGPS.dureeEnMs AS dureeEnMs,\t PositionGPS.Altitude AS Altitude,\t PositionGPS.FrequenceCardiaque AS FrequenceCardiaque  FROM  PositionGPS  WHERE   PositionGPS.IDTrajet = {pIDTrajet#0}  ORDER BY  dateheure ASC";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Requete lRequete = null;
		WDDescRequeteWDR.Rubrique lRubrique = null;
		WDDescRequeteWDR.Select lSelect = null;
		WDDescRequeteWDR.From lFrom = null;
		WDDescRequeteWDR.Fichier lFichier = null;
		WDDescRequeteWDR.Where lWhere = null;
		WDDescRequeteWDR.OrderBy lOrderBy = null;
		WDDescRequeteWDR.Limit lLimit = null;
		WDDescRequeteWDR.Parametre lParametre = null;
		lSelect = new WDDescRequeteWDR.Select();
		lSelect.setType(1);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("latitude");
		lRubrique.setAlias("latitude");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("longitude");
		lRubrique.setAlias("longitude");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("dateheure");
		lRubrique.setAlias("dateheure");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("IDPositionGPS");
		lRubrique.setAlias("IDPositionGPS");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("dureeEnMs");
		lRubrique.setAlias("dureeEnMs");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("Altitude");
		lRubrique.setAlias("Altitude");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("FrequenceCardiaque");
		lRubrique.setAlias("FrequenceCardiaque");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lSelect.ajouterElement(lRubrique);
		// portion FROM
		lFrom = new WDDescRequeteWDR.From();
		lFichier = new WDDescRequeteWDR.Fichier();
		lFichier.setNom("PositionGPS");
		lFichier.setAlias("PositionGPS");
		lFrom.ajouterElement(lFichier);
		lRequete = new WDDescRequeteWDR.Requete(1);
		lRequete.ajouterClause(lSelect);
		lRequete.ajouterClause(lFrom);
		// The condition is a single comparison, so this = expression is itself the WHERE clause's
		// only element, with no AND or OR node above it.
		WDDescRequeteWDR.Expression lExpressionNiveau2 = new WDDescRequeteWDR.Expression(9, "=",
				"PositionGPS.IDTrajet = {pIDTrajet}");
		lWhere = new WDDescRequeteWDR.Where();
		lRubrique = new WDDescRequeteWDR.Rubrique();
		// The filtered column is named with its file prefix, PositionGPS.IDTrajet, while the
		// SELECT columns use bare names.
		lRubrique.setNom("PositionGPS.IDTrajet");
		lRubrique.setAlias("IDTrajet");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		lExpressionNiveau2.ajouterElement(lRubrique);
		lParametre = new WDDescRequeteWDR.Parametre();
		lParametre.setNom("pIDTrajet");
		lExpressionNiveau2.ajouterElement(lParametre);
		lWhere.ajouterElement(lExpressionNiveau2);
		lRequete.ajouterClause(lWhere);
		// portion ORDER BY
		lOrderBy = new WDDescRequeteWDR.OrderBy();
		lRubrique = new WDDescRequeteWDR.Rubrique();
		lRubrique.setNom("dateheure");
		lRubrique.setAlias("dateheure");
		lRubrique.setNomFichier("PositionGPS");
		lRubrique.setAliasFichier("PositionGPS");
		// TRI is "0" where the SQL text sorts ASC; INDEX_RUB "2" is the zero-based place of
		// dateheure in the SELECT list, after latitude 0 and longitude 1.
		lRubrique.ajouterOption(EWDOptionRequete.TRI, "0");
		lRubrique.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		lOrderBy.ajouterElement(lRubrique);
		lRequete.ajouterClause(lOrderBy);
		// portion LIMIT
		lLimit = new WDDescRequeteWDR.Limit();
		// All three limit values are 0, matching an SQL text without a LIMIT clause.
		lLimit.setType(0);
		lLimit.setNbEnregs(0);
		lLimit.setOffset(0);
		lRequete.ajouterClause(lLimit);
		return lRequete;
	}
}
