package com.selbetra.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Describes the REQ_Stats query over the Trajet file, as SQL text: the finished trips of one sport (every
 * sport when pSport is 0) started at or after pDHDateMin, with the columns FEN_Stats totals.
 */
public class GWDRREQ_Stats extends WDDescRequeteWDR
{
	@Override
	public String getAliasFichier(int pIndexFichier)
	{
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
		return com.selbetra.R.raw.req_stats;
	}

	@Override
	public String getNomLogique()
	{
		return "REQ_Stats";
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
		return "req_stats";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Dates are compared as stored (UTC). pDHDateMin = 0 takes every trip.
		return " SELECT  Trajet.DateHeureDebut AS DateHeureDebut,\t Trajet.Distance AS Distance,\t Trajet.Durée AS Durée,\t Trajet.CaloriesPerdues AS CaloriesPerdues,\t Trajet.VitesseMoyenne AS VitesseMoyenne  FROM  Trajet  WHERE   Trajet.Terminé = 1 AND\t ( Trajet.Sport = {pSport#0} OR\t{pSport#0}  = 0 ) AND\t Trajet.DateHeureDebut >= {pDHDateMin#0}";
	}
}
