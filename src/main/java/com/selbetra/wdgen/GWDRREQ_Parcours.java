/*
 * Describes a query that reads seventeen columns of every Parcours row, with no filter or
 * parameter, most recent DateHeureAjout first. initArbre appends SELECT, FROM, ORDER BY and LIMIT
 * clauses to one Requete in that order. getCodeSQLOriginal returns the same query as SQL text, so
 * changes to columns, aliases or sort belong in both. getNomFichier and getAliasFichier map index
 * 0 to the single FROM file, and getIdWDR and getNomFichierWDR name the same raw resource.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Parcours extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		// Logical name of the query; the resource name from getNomFichierWDR is the same text in
		// lower case.
		return "REQ_Parcours";
	}

	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Requete laRequete = new WDDescRequeteWDR.Requete(1);
		WDDescRequeteWDR.Select clauseSelect;
		WDDescRequeteWDR.Rubrique rubrique;
		WDDescRequeteWDR.From from;
		WDDescRequeteWDR.Fichier fichier;
		WDDescRequeteWDR.OrderBy orderBy;

		// The order of the elements added here is the result column order. Each alias repeats the
		// column name, so results are read back under the Parcours column names.
		clauseSelect = new WDDescRequeteWDR.Select();
		clauseSelect.setType(1);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDParcours");
		rubrique.setAlias("IDParcours");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Distance");
		rubrique.setAlias("Distance");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("AltitudeGain");
		rubrique.setAlias("AltitudeGain");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("AltitudePerte");
		rubrique.setAlias("AltitudePerte");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		// DateHeureAjout is the fifth select element, position 4 counting from 0, which is the
		// value the ORDER BY index option refers to.
		rubrique.setNom("DateHeureAjout");
		rubrique.setAlias("DateHeureAjout");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Description");
		rubrique.setAlias("Description");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Titre");
		rubrique.setAlias("Titre");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Itineraire");
		rubrique.setAlias("Itineraire");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Sport");
		rubrique.setAlias("Sport");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("EstPublic");
		rubrique.setAlias("EstPublic");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("LatitudeDepart");
		rubrique.setAlias("LatitudeDepart");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("LongitudeDepart");
		rubrique.setAlias("LongitudeDepart");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDCreateur");
		rubrique.setAlias("IDCreateur");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDParcoursWS");
		rubrique.setAlias("IDParcoursWS");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("AltitudeMax");
		rubrique.setAlias("AltitudeMax");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("AltitudeMin");
		rubrique.setAlias("AltitudeMin");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		rubrique = new WDDescRequeteWDR.Rubrique();
		rubrique.setNom("Version");
		rubrique.setAlias("Version");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		clauseSelect.ajouterElement(rubrique);

		// No Where clause is built after FROM, so the query takes no parameters and returns every
		// Parcours row.
		laRequete.ajouterClause(clauseSelect);

		from = new WDDescRequeteWDR.From();

		fichier = new Fichier();
		fichier.setNom("Parcours");
		fichier.setAlias("Parcours");
		from.ajouterElement(fichier);

		laRequete.ajouterClause(from);

		orderBy = new OrderBy();

		rubrique = new Rubrique();
		rubrique.setNom("DateHeureAjout");
		rubrique.setAlias("DateHeureAjout");
		rubrique.setNomFichier("Parcours");
		rubrique.setAliasFichier("Parcours");
		// Sort option 1 pairs with the DESC in getCodeSQLOriginal, so the most recently added
		// route comes first. INDEX_RUB 4 matches DateHeureAjout's zero-based select position
		// (IDParcours 0, Distance 1, AltitudeGain 2, AltitudePerte 3, DateHeureAjout 4). It has to
		// be changed if columns before it are added, removed or moved.
		rubrique.ajouterOption(EWDOptionRequete.TRI, "1");
		rubrique.ajouterOption(EWDOptionRequete.INDEX_RUB, "4");
		orderBy.ajouterElement(rubrique);

		laRequete.ajouterClause(orderBy);

		// The Limit variable is declared here rather than with the others at the top. The clause,
		// with type, record count and offset set to 0, is still appended last.
		WDDescRequeteWDR.Limit limit;
		limit = new WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		laRequete.ajouterClause(limit);

		return laRequete;
	}

	public String getNomFichier(int idIndice)
	{
		// Index 0, the only FROM file, maps to Parcours; any other index returns null.
		String Resultat = null;
		switch(idIndice)
		{
			case 0: Resultat = "Parcours"; break;
		}
		return Resultat;
	}

	public String getAliasFichier(int idIndice)
	{
		// Matches getNomFichier because the FROM alias equals the file name.
		String Resultat = null;
		switch(idIndice)
		{
			case 0: Resultat = "Parcours"; break;
		}
		return Resultat;
	}

	public String getCodeSQLOriginal()
	{
		// Lists the same seventeen columns and aliases, in the same order, as the Select built by
		// initArbre. It sorts by DateHeureAjout DESC, in line with TRI option 1 on the ORDER BY
		// column.
		return " SELECT  Parcours.IDParcours AS IDParcours,	 Parcours.Distance AS Distance,	 Parcours.AltitudeGain AS AltitudeGain,	 Parcours.AltitudePerte AS AltitudePerte,	 Parcours.DateHeureAjout AS DateHeureAjout,	 Parcours.Description AS Description,	 Parcours.Titre AS Titre,	 Parcours.Itineraire AS Itineraire,	 Parcours.Sport AS Sport,	 Parcours.EstPublic AS EstPublic,	 Parcours.LatitudeDepart AS LatitudeDepart,	 Parcours.LongitudeDepart AS LongitudeDepart,	 Parcours.IDCreateur AS IDCreateur,	 Parcours.IDParcoursWS AS IDParcoursWS,	 Parcours.AltitudeMax AS AltitudeMax,	 Parcours.AltitudeMin AS AltitudeMin,	 Parcours.Version AS Version  FROM  Parcours  ORDER BY  DateHeureAjout DESC";
	}

	public int getIdWDR()
	{
		// Android raw resource id named req_parcours, the same name getNomFichierWDR returns.
		return com.selbetra.R.raw.req_parcours;
	}

	public String getNomFichierWDR()
	{
		return "req_parcours";
	}
}
