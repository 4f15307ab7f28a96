/*
 * Builds an activity statistics screen whose four charts (activity count, distance, duration,
 * calories) and average-speed chart are driven by a period combo and an activity combo.
 * fWD_rafraichitStats is the single refresh path. It reads both combos and sets the parameters of
 * the req_stats query, then runs it. It sums each returned row into one of six GWDCSTStat entries
 * by week, month or year, or puts every row into the first entry, then clears, refills and redraws
 * every chart from those entries. The window's init runs the refresh once, and each combo's
 * selectionLigne runs it again. creerChamps must create the controls before initialiserObjet
 * configures each one and registers it with the window.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIGraphe;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zml.WDZoneMultiligne;

/**
 * Window class whose only logic is the refresh procedure; the nested classes below only configure
 * controls, except for the two label init methods, the two combo handlers and the activity combo's
 * init.
 */
public class GWDFFEN_Stats extends WDFenetre
{
 // Procédure locale
 	public void fWD_rafraichitStats()
 	{
 		// Every statement of the refresh runs between initExecProcLocale and finExecProcLocale,
 		// and the outer try/finally makes the closing call happen even if the query or a chart
 		// call throws. The work has three phases: pick a start date and execute req_stats, add
 		// every returned row into the six-entry vt_Stats array, then rebuild and redraw the five
 		// charts from that array.
 		initExecProcLocale("RafraichitStats");
 		try
 		{
 	//  Déclaration des variables locales
 		WDObjet vi_Sport = new WDEntier4();
 		// Number of buckets shown on every chart. It sizes vt_Stats and also sets how far back the
 		// start date moves (by vi_NbInterval - 1 units), so changing it changes both the chart
 		// width and the span covered.
 		WDObjet vi_NbInterval = new WDEntier4();
 		WDObjet ref_occ_Stat = WDVarNonAllouee.ref;
 		// Start of the first bucket: it begins as the current system date and time, and each
 		// period branch moves it back by vi_NbInterval - 1 units and snaps it to the start of that
 		// unit.
 		WDObjet vd_MinDate = new WDDateHeure();
 		// 1-based index of the vt_Stats entry that the current query row is added to.
 		WDObjet vi_Val = new WDEntier4();
 		// Gap between a row's week start and vd_MinDate; only the week branch uses it, to count
 		// whole weeks.
 		WDObjet vs_Duree = new WDDuree();
 		// Local start time of the current row, converted from the UTC value read from
 		// dateheuredebut.
 		WDObjet vd_TmpDate = new WDDateHeure();
 		// Date-only cursor that steps one month or one year per entry to build the category labels
 		// in the month and year branches.
 		WDObjet vd_Curseur = new WDDate();
 		
 		
 		// The flag true and the combo itself are passed on as they are; whatever comes back
 		// becomes the sport filter of the query.
 		vi_Sport.setValeur(GWDCPCOL_UI.fWD_donneSportCombo(new WDBooleen(true), mWD_COMBO_Activite));
 		vi_NbInterval.setValeur(6);
 		// One-dimensional array of vi_NbInterval (6) entries whose allocator builds each entry as
 		// a new GWDCSTStat, so every count and sum starts afresh on each refresh and nothing
 		// carries over from an earlier run.
 		WDObjet vt_Stats = new WDTableauSimple(1, new int [] {vi_NbInterval.getInt()}, 0, new IWDAllocateur() {                public WDObjet creerInstance() {                    return new GWDCSTStat();                }
                public Class getClasseWD() {                    return GWDCSTStat.class;                }
                public int getTypeWL() {                    return 36;                }
                public boolean isDynamique() {                    return false;                }});
 		// Starting from the system time means the last bucket is always the current week, month or
 		// year.
 		vd_MinDate.setValeur(WDAPIDate.dateHeureSys());
 		// The sport filter is set once here, before the branches, so all four period modes query
 		// with the same filter.
 		WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("psport").setValeur(vi_Sport);
 		
 		// Row 1 of the multiline zone holds the average-speed label and chart. It is shown only
 		// when the activity combo's value is above 1, that is any entry but the first, and hidden
 		// otherwise.
 		if (mWD_COMBO_Activite.opSup(1))
 		{
 			mWD_ZM_Stats_Activite.get(1).setProp(EWDPropriete.PROP_VISIBLE, true);
 		}
 		else
 		{
 			mWD_ZM_Stats_Activite.get(1).setProp(EWDPropriete.PROP_VISIBLE, false);
 		}
 		
 		// Writes the period combo's current value to the trace output through fWD_trace.
 		GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("COMBO_Periode : ")).opPlus(mWD_COMBO_Periode));
 		// Values 1 to 4 of the period combo match its entries in order (week, month, year, all).
 		// Value 1 gives six weekly buckets ending with the current week.
 		if (mWD_COMBO_Periode.opEgal(1, 0))
 		{
 			// Moves back 7 × (6 − 1) = 35 days, five full weeks before now.
 			vd_MinDate.opDecProp(EWDPropriete.PROP_JOUR, ((WDObjet) new WDEntier4(7)).opMult(vi_NbInterval.opMoins(1)));
 			// Snaps to the first day of that week, taken from the date part, so the first bucket
 			// starts exactly on a week boundary and week gaps below are multiples of seven days.
 			vd_MinDate.setValeur(WDAPIDate.premierJourDeLaSemaine(vd_MinDate.getProp(EWDPropriete.PROP_PARTIEDATE)));
 			// The start date is placed in pdhdatemin before the query is executed so this run uses
 			// it along with the psport value set earlier.
 			WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("pdhdatemin").setValeur(vd_MinDate);
 			// Runs req_stats; its rows are read one by one in the traversal loop below.
 			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"));        // Requete hf
 			// Loop bound read once from the array's occurrence count, 6.
 			WDEntier4 i15Fin = new WDEntier4(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE));
 			WDObjet vi_occ_Stat = new WDEntier4( 1);
 			for(; vi_occ_Stat.opInfEgal(i15Fin); vi_occ_Stat.opInc()) {
 				// The last entry is the current week and gets the plain week label; every earlier
 				// entry is labelled with how many weeks before the current one it lies.
 				if (vi_occ_Stat.opEgal(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE), 0))
 				{
 					vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette.setValeur(WDChaineMultilangue.getString(" sem.", " week"));
 				}
 				else
 				{
 					// Label is the prefix followed by (6 − index): entry 1 ends in 5, entry 5 ends
 					// in 1, so the labels count down towards the current week.
 					vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette.setValeur(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("sem. -", "w -"))).opPlus(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE).opMoins(vi_occ_Stat)));
 				}
 			}
 			// Declared before the try so the finally block can end the traversal; the null check
 			// there covers a failure inside pourTout itself, before a traversal exists.
 			IWDParcours ref_Parcours = null;
 			try
 			{
 				// Walks every row of the executed query; during the walk, the req_stats item
 				// accessors below return the values of the current row.
 				ref_Parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"), null, true);
 				while(ref_Parcours.testParcours())
 				{
 					// The stored start time is turned from UTC into local time before bucketing,
 					// so the week is that of the local date.
 					vd_TmpDate.setValeur(WDAPIDate.DateHeureUTCVersLocale(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("dateheuredebut")));
 					// Snapping the row to its own week start makes its gap from vd_MinDate an
 					// exact number of weeks.
 					vd_TmpDate.setValeur(WDAPIDate.premierJourDeLaSemaine(vd_TmpDate.getProp(EWDPropriete.PROP_PARTIEDATE)));
 					vs_Duree.setValeur(vd_TmpDate.opMoins(vd_MinDate));
 					// Traces the row's week start, the start date, the gap and the gap in days,
 					// separated by dashes.
 					GWDCPCOL_ProceduresGlobales.fWD_trace(vd_TmpDate.opPlus(" - ").opPlus(vd_MinDate).opPlus(" - ").opPlus(vs_Duree).opPlus(" - ").opPlus(vs_Duree.getProp(EWDPropriete.PROP_ENJOURS)));
 					// Week index is floor(days / 7) + 1. A row in the first week gives 0 days → 1;
 					// a row in the current week gives 35 days → 5 + 1 = 6. The index stays in 1..6
 					// only for rows from vd_MinDate up to the current week.
 					vi_Val.setValeur(WDAPIMath.arrondiInferieur(vs_Duree.getProp(EWDPropriete.PROP_ENJOURS).opDiv(7)).opPlus(1));
 					GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Val : ")).opPlus(vi_Val));
 					// Counts the activity in its bucket; the chart step later divides the summed
 					// speed by this count.
 					vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nNbActivites.opInc();
 					// Distance goes through fWD_uniteDistanceConvertie before being added, so
 					// bucket totals are in the converted unit and not the stored one.
 					vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rDistance.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rDistance.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("distance"))));
 					// The raw duree value is summed as stored; the conversion for display happens
 					// only when the chart is filled.
 					vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nDuree.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nDuree.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("duree")));
 					// Calories are summed as stored, with no conversion.
 					vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nCalorie.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nCalorie.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("caloriesperdues")));
 					// Each row's average speed is converted with the same distance conversion and
 					// summed. The chart step divides this sum by the count, giving a plain mean of
 					// per-activity speeds rather than total distance over total time.
 					vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("vitessemoyenne"))));
 				
 			}
 			}
 			finally {
 				// Ends the traversal whether the loop finished normally or threw.
 				if(ref_Parcours != null)
 					ref_Parcours.finParcours();
 			}		
 		}
 		else
 		{
 			// Value 2 gives six monthly buckets ending with the current month.
 			if (mWD_COMBO_Periode.opEgal(2, 0))
 			{
 				// Moves back 6 − 1 = 5 months from now.
 				vd_MinDate.opDecProp(EWDPropriete.PROP_MOIS, vi_NbInterval.opMoins(1));
 				// Snaps to the first day of that month, which is both the first bucket's start and
 				// the query's lower date.
 				vd_MinDate.setValeur(WDAPIDate.premierJourDuMois(vd_MinDate.getProp(EWDPropriete.PROP_PARTIEDATE)));
 				WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("pdhdatemin").setValeur(vd_MinDate);
 				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"));        // Requete hf
 				// The label cursor starts at the first bucket's month, as a date only.
 				vd_Curseur.setValeur(vd_MinDate.getProp(EWDPropriete.PROP_PARTIEDATE));
 				WDEntier4 i17Fin = new WDEntier4(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE));
 				WDObjet vi_occ_Stat = new WDEntier4( 1);
 				for(; vi_occ_Stat.opInfEgal(i17Fin); vi_occ_Stat.opInc()) {
 					// Each entry gets the cursor's abbreviated month name ("MMM"), then the cursor
 					// moves on one month. The labels thus run from five months back to the current
 					// month and cross a year end when the span does.
 					vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette.setValeur(WDAPIDate.dateVersChaine(vd_Curseur, "MMM"));
 					vd_Curseur.opIncProp(EWDPropriete.PROP_MOIS, (WDObjet) null);
 				}
 				IWDParcours ref_Parcours = null;
 				try
 				{
 					ref_Parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"), null, true);
 					while(ref_Parcours.testParcours())
 					{
 						// Converted to local time before the month and year are read, as in the
 						// week branch.
 						vd_TmpDate.setValeur(WDAPIDate.DateHeureUTCVersLocale(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("dateheuredebut")));
 						// Six months can span two calendar years; when the row's year is later
 						// than the start year, 12 is added to its month so the difference stays
 						// positive.
 						if (vd_TmpDate.getProp(EWDPropriete.PROP_ANNEE).opSup(vd_MinDate.getProp(EWDPropriete.PROP_ANNEE)))
 						{
 							// Example: start month 10, row in month 2 of the next year → 2 + 12 −
 							// 10 + 1 = 5; a row in month 3 of that year → 6.
 							vi_Val.setValeur(vd_TmpDate.getProp(EWDPropriete.PROP_MOIS).opPlus(12).opMoins(vd_MinDate.getProp(EWDPropriete.PROP_MOIS)).opPlus(1));
 						}
 						else
 						{
 							// Same year as the start: start month 10, row in month 12 → 12 − 10 +
 							// 1 = 3; a row in month 10 itself → 1.
 							vi_Val.setValeur(vd_TmpDate.getProp(EWDPropriete.PROP_MOIS).opMoins(vd_MinDate.getProp(EWDPropriete.PROP_MOIS)).opPlus(1));
 						}
 						// Adds into the month's entry exactly as the week branch does: count,
 						// converted distance, raw duration, calories and converted speed.
 						vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nNbActivites.opInc();
 						vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rDistance.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rDistance.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("distance"))));
 						vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nDuree.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nDuree.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("duree")));
 						vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nCalorie.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nCalorie.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("caloriesperdues")));
 						vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("vitessemoyenne"))));
 					
 				}
 				}
 				finally {
 					if(ref_Parcours != null)
 						ref_Parcours.finParcours();
 				}		
 			}
 			else
 			{
 				// Value 3 gives six yearly buckets ending with the current year.
 				if (mWD_COMBO_Periode.opEgal(3, 0))
 				{
 					// Moves back 6 − 1 = 5 years from now.
 					vd_MinDate.opDecProp(EWDPropriete.PROP_ANNEE, vi_NbInterval.opMoins(1));
 					// Day and month are then both set to 1, putting the start on the first day of
 					// that year, so the whole first year counts.
 					vd_MinDate.setProp(EWDPropriete.PROP_JOUR, 1);
 					vd_MinDate.setProp(EWDPropriete.PROP_MOIS, 1);
 					// Takes the first day of the month of the date part; after the two assignments
 					// above this is still the first day of January.
 					vd_MinDate.setValeur(WDAPIDate.premierJourDuMois(vd_MinDate.getProp(EWDPropriete.PROP_PARTIEDATE)));
 					WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("pdhdatemin").setValeur(vd_MinDate);
 					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"));        // Requete hf
 					// The cursor starts at the first year and supplies the year labels.
 					vd_Curseur.setValeur(vd_MinDate.getProp(EWDPropriete.PROP_PARTIEDATE));
 					WDEntier4 i19Fin = new WDEntier4(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE));
 					WDObjet vi_occ_Stat = new WDEntier4( 1);
 					for(; vi_occ_Stat.opInfEgal(i19Fin); vi_occ_Stat.opInc()) {
 						// Each entry gets the cursor's year number, then the cursor moves on one
 						// year, so the labels run from five years back to the current year.
 						vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette.setValeur(vd_Curseur.getProp(EWDPropriete.PROP_ANNEE));
 						vd_Curseur.opIncProp(EWDPropriete.PROP_ANNEE, (WDObjet) null);
 					}
 					IWDParcours ref_Parcours = null;
 					try
 					{
 						ref_Parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"), null, true);
 						while(ref_Parcours.testParcours())
 						{
 							vd_TmpDate.setValeur(WDAPIDate.DateHeureUTCVersLocale(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("dateheuredebut")));
 							// Year index is row year − start year + 1: a row in the start year
 							// gives 1, a row in the current year gives 5 + 1 = 6.
 							vi_Val.setValeur(vd_TmpDate.getProp(EWDPropriete.PROP_ANNEE).opMoins(vd_MinDate.getProp(EWDPropriete.PROP_ANNEE)).opPlus(1));
 							// Adds into the year's entry with the same conversions as the other
 							// branches.
 							vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nNbActivites.opInc();
 							vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rDistance.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rDistance.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("distance"))));
 							vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nDuree.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nDuree.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("duree")));
 							vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nCalorie.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_nCalorie.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("caloriesperdues")));
 							vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.setValeur(vt_Stats.get(vi_Val).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("vitessemoyenne"))));
 						
 					}
 					}
 					finally {
 						if(ref_Parcours != null)
 							ref_Parcours.finParcours();
 					}		
 				}
 				else
 				{
 					// Value 4 sets no date bound of its own and sums every returned row into entry
 					// 1.
 					if (mWD_COMBO_Periode.opEgal(4, 0))
 					{
 						// pdhdatemin receives 0 instead of a date, and vd_MinDate stays at the
 						// current time.
 						WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("pdhdatemin").setValeur(0);
 						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"));        // Requete hf
 						vd_Curseur.setValeur(vd_MinDate.getProp(EWDPropriete.PROP_PARTIEDATE));
 						WDEntier4 i21Fin = new WDEntier4(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE));
 						WDObjet vi_occ_Stat = new WDEntier4( 1);
 						for(; vi_occ_Stat.opInfEgal(i21Fin); vi_occ_Stat.opInc()) {
 							// Only entry 1 gets a label; the five other entries get empty labels,
 							// so their categories show no text and zero values on every chart.
 							if (vi_occ_Stat.opEgal(1, 0))
 							{
 								vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette.setValeur(WDChaineMultilangue.getString("Tout", "All"));
 							}
 							else
 							{
 								vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette.setValeur("");
 							}
 						}
 						IWDParcours ref_Parcours = null;
 						try
 						{
 							ref_Parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_stats"), null, true);
 							while(ref_Parcours.testParcours())
 							{
 								// Every row goes to entry 1, with the same unit conversions as the
 								// dated branches.
 								vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_nNbActivites.opInc();
 								vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_rDistance.setValeur(vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_rDistance.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("distance"))));
 								vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_nDuree.setValeur(vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_nDuree.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("duree")));
 								vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_nCalorie.setValeur(vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_nCalorie.opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("caloriesperdues")));
 								vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.setValeur(vt_Stats.get(1).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.opPlus(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIHF.getFichierSansCasseNiAccent("req_stats").getRubriqueSansCasseNiAccent("vitessemoyenne"))));
 							
 						}
 						}
 						finally {
 							if(ref_Parcours != null)
 								ref_Parcours.finParcours();
 						}		
 					}
 				}
 			}
 		}
 		// If the period value is outside 1..4, no branch above runs: no query is executed and the
 		// charts are filled from the freshly built entries. Series 1 of each chart is cleared
 		// first so the refill replaces the previous run's data.
 		WDAPIGraphe.grSupprimeSerie(mWD_GRF_NB_Activites, 1, -1);
 		WDAPIGraphe.grSupprimeSerie(mWD_GRF_Distance, 1, -1);
 		WDAPIGraphe.grSupprimeSerie(mWD_GRF_Duree, 1, -1);
 		WDAPIGraphe.grSupprimeSerie(mWD_GRF_Calories, 1, -1);
 		// The speed chart lives in the multiline zone and is reached through that zone's field; it
 		// is cleared and refilled even while its row is hidden.
 		WDAPIGraphe.grSupprimeSerie(mWD_ZM_Stats_Activite.mWD_GRF_Vitessse_Moyenne, 1, -1);
 		// Loop bound read once from the array size, 6.
 		WDEntier4 i30Fin = new WDEntier4(vt_Stats.getProp(EWDPropriete.PROP_OCCURRENCE));
 		WDObjet vi_occ_Stat = new WDEntier4( 1);
 		for(; vi_occ_Stat.opInfEgal(i30Fin); vi_occ_Stat.opInc()) {
 			// Each array index is also the category number on every chart, so entry 1 is the first
 			// category and entry 6 the last.
 			WDAPIGraphe.grAjouteDonnee(mWD_GRF_NB_Activites, 1, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_nNbActivites);
 			// Distance is rounded to 2 decimals, matching this chart's two-decimal value mask.
 			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Distance, 1, vi_occ_Stat.getInt(), WDAPIMath.arrondi(vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_rDistance, 2));
 			// Summed duree is divided by 100 and then by 60: 360000 becomes 3600 and then 60, the
 			// figure shown under the caption that reads minutes.
 			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Duree, 1, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_nDuree.opDiv(100).opDiv(60));
 			// Calories go to the chart as summed, with no rounding.
 			WDAPIGraphe.grAjouteDonnee(mWD_GRF_Calories, 1, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_nCalorie);
 			// A bucket with no activity would mean dividing by zero, so it gets 0 instead;
 			// otherwise the summed speeds are divided by the count, e.g. 10 and 14 over 2
 			// activities give 12.
 			if (vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_nNbActivites.opSup(0))
 			{
 				WDAPIGraphe.grAjouteDonnee(mWD_ZM_Stats_Activite.mWD_GRF_Vitessse_Moyenne, 1, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_rVitesseMoyenne.opDiv(vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_nNbActivites));
 			}
 			else
 			{
 				WDAPIGraphe.grAjouteDonnee(mWD_ZM_Stats_Activite.mWD_GRF_Vitessse_Moyenne, 1, vi_occ_Stat.getInt(), new WDEntier4( 0));
 			}
 			// The same entry label names the category on all five charts.
 			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_NB_Activites, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette);
 			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Distance, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette);
 			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Duree, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette);
 			WDAPIGraphe.grEtiquetteCategorie(mWD_GRF_Calories, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette);
 			WDAPIGraphe.grEtiquetteCategorie(mWD_ZM_Stats_Activite.mWD_GRF_Vitessse_Moyenne, vi_occ_Stat.getInt(), vt_Stats.get(vi_occ_Stat).checkType(GWDCSTStat.class).mWD_sEtiquette);
 		}
 		// Each chart is drawn once, after all its values and labels are set.
 		WDAPIGraphe.grDessine(mWD_GRF_NB_Activites);
 		WDAPIGraphe.grDessine(mWD_GRF_Distance);
 		WDAPIGraphe.grDessine(mWD_GRF_Duree);
 		WDAPIGraphe.grDessine(mWD_GRF_Calories);
 		WDAPIGraphe.grDessine(mWD_ZM_Stats_Activite.mWD_GRF_Vitessse_Moyenne);
 		
		}  // Fin du bloc de procédure locale
   		finally
		{
   			// Closes the procedure context on every exit from the refresh, normal or by exception.
   			finExecProcLocale();
  		}
	}
 	
    // Champs
    public GWDGRF_Distance mWD_GRF_Distance;
    /**
     * Like the distance chart, the duration, count and calories charts below are cleared and
     * refilled in series 1 on each refresh.
     */
    public GWDGRF_Duree mWD_GRF_Duree;
    public GWDGRF_NB_Activites mWD_GRF_NB_Activites;
    /**
     * Captions above the charts; among these only the distance caption builds its text at run
     * time, in its init.
     */
    public GWDLIB_Nombre_d_activites mWD_LIB_Nombre_d_activites;
    public GWDLIB_Distance_parcourue mWD_LIB_Distance_parcourue;
    public GWDLIB_Duree mWD_LIB_Duree;
    public GWDGRF_Calories mWD_GRF_Calories;
    public GWDLIB_Calories mWD_LIB_Calories;
    /**
     * Multiline zone whose single static row holds the average-speed caption and chart; the
     * refresh shows or hides that row and reaches the chart through this field.
     */
    public GWDZM_Stats_Activite mWD_ZM_Stats_Activite;
    public GWDIMG_SousActionBar mWD_IMG_SousActionBar;
    /**
     * Period selector; its value 1..4 picks the bucketing branch in the refresh.
     */
    public GWDCOMBO_Periode mWD_COMBO_Periode;
    /**
     * Activity selector; its value feeds fWD_donneSportCombo and decides whether the speed row is
     * shown.
     */
    public GWDCOMBO_Activite mWD_COMBO_Activite;
    /**
     * Action bar, attached to the window through ajouterActionBar rather than ajouter.
     */
    public GWDACTB_ActionBar mWD_ACTB_ActionBar;
 
    /**
     * Runs the shared window setup fWD_uIInitFenetre; the parameters passed to the window are not
     * read here.
     */
    @Override
    public void declarerGlobale(WDObjet [] poParametre)
    {
        GWDCPCOL_UI.fWD_uIInitFenetre();
    }

    @Override
    public void init()
    {
        // Base initialisation runs before the first refresh, which then fills every chart as soon
        // as the window opens.
        super.init();
        fWD_rafraichitStats();
    }
    
    /**
     * The window itself registers no listeners; only the two combos turn on selection listening,
     * in their own activerEcoute.
     */
    @Override
    public void activerEcoute()
    {
    }

    /**
     * Fixed window settings follow: maximised, light template, title bar shown and automatic
     * scroll bar.
     */
    @Override
    public boolean isMaximisee()
    {
        return true;
    }

    @Override
    public boolean isGabaritSombre()
    {
        return false;
    }

    /**
     * Name of the visual template used for the window.
     */
    @Override
    public String getNomGabarit()
    {
        return "210 MATERIAL DESIGN BLUE#WM";
    }

    @Override
    public boolean isUniteAffichageLogique()
    {
        return false;
    }

    @Override
    public boolean isAvecBarreDeTitre()
    {
        return true;
    }

    @Override
    public boolean isAvecAscenseurAuto()
    {
        return true;
    }

    /**
     * The action bar, HF context and system bar modes are each reported to the base class as 1.
     */
    @Override
    public int getModeActionBar()
    {
        return 1;
    }
    @Override
    public int getModeContexteHF()
    {
        return 1;
    }
    @Override
    public int getModeBarreSysteme()
    {
        return 1;
    }
    /**
     * The action bar is not hidden automatically, and night mode is not ignored.
     */
    @Override
    public boolean isMasquageAutomatiqueActionBar()
    {
        return false;
    }
    @Override
    public boolean isIgnoreModeNuit()
    {
        return false;
    }
    
    
    /**
     * Only instantiates the controls; initialiserObjet configures them afterwards and calls a
     * method on every field, so this must run first.
     */
    @Override
    protected void creerChamps()
    {
        mWD_GRF_Distance = new GWDGRF_Distance();
        mWD_GRF_Duree = new GWDGRF_Duree();
        mWD_GRF_NB_Activites = new GWDGRF_NB_Activites();
        mWD_LIB_Nombre_d_activites = new GWDLIB_Nombre_d_activites();
        mWD_LIB_Distance_parcourue = new GWDLIB_Distance_parcourue();
        mWD_LIB_Duree = new GWDLIB_Duree();
        mWD_GRF_Calories = new GWDGRF_Calories();
        mWD_LIB_Calories = new GWDLIB_Calories();
        mWD_ZM_Stats_Activite = new GWDZM_Stats_Activite();
        mWD_IMG_SousActionBar = new GWDIMG_SousActionBar();
        mWD_COMBO_Periode = new GWDCOMBO_Periode();
        mWD_COMBO_Activite = new GWDCOMBO_Activite();
        mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
    }
    
    /**
     * Sets the window's own properties, then initialises each control and registers it under its
     * display name, which may carry accents the Java field lacks (GRF_Durée for mWD_GRF_Duree).
     * terminerInitialisation comes last, after every control is added.
     */
    @Override
    public void initialiserObjet()
    {
        super.setQuid(2707320050838120211L);
        super.setChecksum("698724570");
        super.setNom("FEN_Stats");
        super.setType(1);
        super.setBulle(WDChaineMultilangue.getString("",""));
        super.setMenuContextuelSysteme();
        super.setCurseurSouris(0);
        super.setNote("",WDChaineMultilangue.getString("",""));
        super.setCouleur(0);
        super.setCouleurFond(16777215);
        super.setPositionInitiale(0, 0);
        // Design size is 320 wide by 936 tall, which leaves room for the four charts and the
        // multiline zone stacked vertically.
        super.setTailleInitiale(320, 936);
        // Localised window title, French first and English second, as in every WDChaineMultilangue
        // call of the window.
        super.setTitre(WDChaineMultilangue.getString("Statistiques","Statistics"));
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setPositionFenetre(1);
        super.setPersistant(true);
        super.setGFI(true);
        super.setAnimationFenetre(0);
        super.setImageFond(WDChaineMultilangue.getString("",""), 4, 0, 1);
        super.setCouleurTexteAutomatique(-201326592);
        super.setCouleurBarreSysteme(16532588);
        // The window's activerEcoute is empty, so this call registers nothing.
        activerEcoute();
        // Each control is initialised before it is added, so it is registered already configured
        // and with its sub-objects attached.
        mWD_GRF_Distance.initialiserObjet();
        super.ajouter("GRF_Distance",mWD_GRF_Distance);
        mWD_GRF_Duree.initialiserObjet();
        super.ajouter("GRF_Durée",mWD_GRF_Duree);
        mWD_GRF_NB_Activites.initialiserObjet();
        super.ajouter("GRF_NB_Activités",mWD_GRF_NB_Activites);
        mWD_LIB_Nombre_d_activites.initialiserObjet();
        super.ajouter("LIB_Nombre_d_activités",mWD_LIB_Nombre_d_activites);
        mWD_LIB_Distance_parcourue.initialiserObjet();
        super.ajouter("LIB_Distance_parcourue",mWD_LIB_Distance_parcourue);
        mWD_LIB_Duree.initialiserObjet();
        super.ajouter("LIB_Durée",mWD_LIB_Duree);
        mWD_GRF_Calories.initialiserObjet();
        super.ajouter("GRF_Calories",mWD_GRF_Calories);
        mWD_LIB_Calories.initialiserObjet();
        super.ajouter("LIB_Calories",mWD_LIB_Calories);
        mWD_ZM_Stats_Activite.initialiserObjet();
        super.ajouter("ZM_Stats_Activité",mWD_ZM_Stats_Activite);
        mWD_IMG_SousActionBar.initialiserObjet();
        super.ajouter("IMG_SousActionBar",mWD_IMG_SousActionBar);
        mWD_COMBO_Periode.initialiserObjet();
        super.ajouter("COMBO_Periode",mWD_COMBO_Periode);
        mWD_COMBO_Activite.initialiserObjet();
        super.ajouter("COMBO_Activité",mWD_COMBO_Activite);
        mWD_ACTB_ActionBar.initialiserObjet();
        // The action bar is attached through its own method and not by name like the other
        // controls.
        super.ajouterActionBar(mWD_ACTB_ActionBar);
        
        // Completes the window setup once every control is in place.
        super.terminerInitialisation();
    }
    /**
     * The owning project is the GWDPWM_Sports singleton.
     */
    @Override
    public WDProjet getProjet()
    {
        return GWDPWM_Sports.getInstance();
    }
    /**
     * The window's element set is the same GWDPWM_Sports singleton.
     */
    @Override
    public IWDEnsembleElement getEnsemble() 
    {
    	return GWDPWM_Sports.getInstance();
    }
    /**
     * Distance chart: its one series, Serie_0, is built with the chart object and attached in
     * initialiserSousObjets; the refresh writes into it as series 1.
     */
    class GWDGRF_Distance extends WDChampGraphe
    {
        /**
         * Created when the chart object is built, but only configured and attached when
         * initialiserSousObjets runs.
         */
        public GWDGRF_Distance_Serie_0 mWD_GRF_Distance_Serie_0 = new GWDGRF_Distance_Serie_0();
        @Override
        public void initialiserSousObjets()
        {
            // Base sub-objects are set up before the series is initialised and attached.
            super.initialiserSousObjets();
            mWD_GRF_Distance_Serie_0.initialiserObjet();
            super.ajouterSerie(mWD_GRF_Distance_Serie_0);
        }
        
        @Override
        public void initialiserObjet()
        {
            // Base setup first, then the owning window, identity and layout; initialiserSousObjets
            // is called near the end so the series is attached before terminerInitialisation.
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707433506748544630L);
            super.setChecksum("743419308");
            super.setNom("GRF_Distance");
            super.setType(33);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Graphe","Chart"));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(false);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setEtatInitial(0);
            // Placed at x 16, y 256 with size 288 × 140, right under the distance caption at y
            // 232.
            super.setPositionInitiale(16, 256);
            super.setTailleInitiale(288, 140);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            super.setTransparence(2);
            super.setPositionImage(1);
            super.setSymetrie(0);
            super.setTypeGraphe(1);
            super.setParamTitre(WDChaineMultilangue.getString("Distance","Distance"), 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamLegende(false, true, true, 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamAxeX(WDChaineMultilangue.getString("",""), 0d, -2000000000d, -2000000000d, 1, 10, false);
            super.setParamAxeY(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 0, "");
            super.setParamRendu(false, false, false, false, true, null);
            // Two-decimal value mask, matching the rounding to 2 decimals applied to distances in
            // the refresh.
            super.setParamValeurs("999 999 999,99");
            super.setParamZoom(false, false);
            super.setParamAnimation(true);
            super.setParamCourbe(2, 0, false);
            super.setParamSecteur(0, 0, false, "", 30);
            // Category labels are written at run time by grEtiquetteCategorie in the refresh.
            super.setEtiquettesCategories();
            super.setTauxParallaxe(0, 0);
            super.setParamBulle(3);
            super.setPresenceLibelle(false);
            super.setOpacite(100);
            super.setParamEchelleTemporelle(1, 0, false);
            super.setStyleTitre(creerPolice_GEN("Roboto", -9d, 0), 3355443);
            super.setStyleLegende(creerPolice_GEN("Roboto", -7d, 0), 7500402, -1, -1);
            super.setStyleGraphe(creerPolice_GEN("Lato", -5d, 0), 7500402, creerPolice_GEN("Lato", -7d, 0), 3355443, creerPolice_GEN("Lato", -7d, 0), 3355443, 10066329, 16777215, 14540253);
            super.setStyleLibelle(3355443, creerPolice_GEN("Lato", -9d, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
        /**
         * Single series of the distance chart; it starts with no values, so the chart is empty
         * until the refresh adds data.
         */
        class GWDGRF_Distance_Serie_0 extends WDChartSeries
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setTypeGraphe(-1);
                super.setParamSerie(WDChaineMultilangue.getString("S1","S1"), false);
                super.setValeursSerie(new double[]{});
                super.setImageBarreHistogramme("");
                super.setStyleSerie(2, 15753501, -1, -1, 0);
                super.setLineSmoothing(-1);
                super.terminerInitialisation();
            }
        }
        
    }
    
    
    
    /**
     * Duration chart, built the same way as the distance chart; its series receives the minute
     * values computed in the refresh.
     */
    class GWDGRF_Duree extends WDChampGraphe
    {
        public GWDGRF_Duree_Serie_0 mWD_GRF_Duree_Serie_0 = new GWDGRF_Duree_Serie_0();
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_GRF_Duree_Serie_0.initialiserObjet();
            super.ajouterSerie(mWD_GRF_Duree_Serie_0);
        }
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707434030750471472L);
            super.setChecksum("759336160");
            super.setNom("GRF_Durée");
            super.setType(33);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Graphe","Chart"));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(false);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setEtatInitial(0);
            // Placed at y 428, under the duration caption at y 410.
            super.setPositionInitiale(16, 428);
            super.setTailleInitiale(288, 140);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(2);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            super.setTransparence(2);
            super.setPositionImage(1);
            super.setSymetrie(0);
            super.setTypeGraphe(1);
            super.setParamTitre(WDChaineMultilangue.getString("Distance","Distance"), 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamLegende(false, true, true, 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamAxeX(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 1, 10, false);
            super.setParamAxeY(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 0, "");
            super.setParamRendu(false, false, false, false, true, null);
            // Integer value mask for the minute values.
            super.setParamValeurs("999 999 999");
            super.setParamZoom(false, false);
            super.setParamAnimation(true);
            super.setParamCourbe(2, 0, false);
            super.setParamSecteur(0, 0, false, "", 30);
            super.setEtiquettesCategories();
            super.setTauxParallaxe(0, 0);
            super.setParamBulle(3);
            super.setPresenceLibelle(false);
            super.setOpacite(100);
            super.setParamEchelleTemporelle(1, 0, false);
            super.setStyleTitre(creerPolice_GEN("Roboto", -9d, 0), 3355443);
            super.setStyleLegende(creerPolice_GEN("Roboto", -7d, 0), 7500402, -1, -1);
            super.setStyleGraphe(creerPolice_GEN("Lato", -5d, 0), 7500402, creerPolice_GEN("Lato", -7d, 0), 3355443, creerPolice_GEN("Lato", -7d, 0), 3355443, 10066329, 16777215, 14540253);
            super.setStyleLibelle(3355443, creerPolice_GEN("Lato", -9d, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
        /**
         * Single series of the duration chart, empty until the refresh fills it.
         */
        class GWDGRF_Duree_Serie_0 extends WDChartSeries
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setTypeGraphe(-1);
                super.setParamSerie(WDChaineMultilangue.getString("S1","S1"), false);
                super.setValeursSerie(new double[]{});
                super.setImageBarreHistogramme("");
                super.setStyleSerie(2, 5701877, -1, -1, 0);
                super.setLineSmoothing(-1);
                super.terminerInitialisation();
            }
        }
        
    }
    
    
    
    /**
     * Activity-count chart, built like the others and placed highest of the four top-level charts.
     */
    class GWDGRF_NB_Activites extends WDChampGraphe
    {
        public GWDGRF_NB_Activites_Serie_0 mWD_GRF_NB_Activites_Serie_0 = new GWDGRF_NB_Activites_Serie_0();
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_GRF_NB_Activites_Serie_0.initialiserObjet();
            super.ajouterSerie(mWD_GRF_NB_Activites_Serie_0);
        }
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707435654259235192L);
            super.setChecksum("770462370");
            super.setNom("GRF_NB_Activités");
            super.setType(33);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Graphe","Chart"));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(false);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setEtatInitial(0);
            // Placed at y 78, under the count caption at y 60.
            super.setPositionInitiale(16, 78);
            super.setTailleInitiale(288, 140);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(3);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            super.setTransparence(2);
            super.setPositionImage(1);
            super.setSymetrie(0);
            super.setTypeGraphe(1);
            super.setParamTitre(WDChaineMultilangue.getString("Distance","Distance"), 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamLegende(false, true, true, 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamAxeX(WDChaineMultilangue.getString("",""), 0d, -2000000000d, -2000000000d, 1, 10, false);
            super.setParamAxeY(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 0, "");
            super.setParamRendu(false, false, false, false, true, null);
            // Integer mask, as counts are whole numbers.
            super.setParamValeurs("999 999 999");
            super.setParamZoom(false, false);
            super.setParamAnimation(true);
            super.setParamCourbe(2, 0, false);
            super.setParamSecteur(0, 0, false, "", 30);
            super.setEtiquettesCategories();
            super.setTauxParallaxe(0, 0);
            super.setParamBulle(3);
            super.setPresenceLibelle(false);
            super.setOpacite(100);
            super.setParamEchelleTemporelle(1, 0, false);
            super.setStyleTitre(creerPolice_GEN("Roboto", -9d, 0), 3355443);
            super.setStyleLegende(creerPolice_GEN("Roboto", -7d, 0), 7500402, -1, -1);
            super.setStyleGraphe(creerPolice_GEN("Lato", -5d, 0), 7500402, creerPolice_GEN("Lato", -7d, 0), 3355443, creerPolice_GEN("Lato", -7d, 0), 3355443, 10066329, 16777215, 14540253);
            super.setStyleLibelle(3355443, creerPolice_GEN("Lato", -9d, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
        /**
         * Single series of the count chart, empty until the refresh fills it.
         */
        class GWDGRF_NB_Activites_Serie_0 extends WDChartSeries
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setTypeGraphe(-1);
                super.setParamSerie(WDChaineMultilangue.getString("S1","S1"), false);
                super.setValeursSerie(new double[]{});
                super.setImageBarreHistogramme("");
                super.setStyleSerie(2, 48383, -1, -1, 0);
                super.setLineSmoothing(-1);
                super.terminerInitialisation();
            }
        }
        
    }
    
    
    
    /**
     * Caption above the activity-count chart; its text is fixed at design time.
     */
    class GWDLIB_Nombre_d_activites extends WDLibelle
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707436998585360370L);
            super.setChecksum("771810533");
            super.setNom("LIB_Nombre_d_activités");
            super.setType(3);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setLibelle(WDChaineMultilangue.getString("Nombre d'activités","Number of activities"));
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(16, 60);
            super.setTailleInitiale(169, 18);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(4);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3355443, -1, creerPolice_GEN("Lato", -7d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
            // Zero-blanking is turned on, as for every caption of the window.
            super.setMiseABlancSiZero(true);
            activerEcoute();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
    }
    
    
    
    /**
     * Caption above the distance chart; its init replaces the design text with one that names the
     * distance unit.
     */
    class GWDLIB_Distance_parcourue extends WDLibelle
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707437230517842946L);
            super.setChecksum("776059179");
            super.setNom("LIB_Distance_parcourue");
            super.setType(3);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setLibelle(WDChaineMultilangue.getString("Distance parcourue","Distance covered"));
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(16, 232);
            super.setTailleInitiale(169, 18);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(5);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3355443, -1, creerPolice_GEN("Lato", -7d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
            super.setMiseABlancSiZero(true);
            activerEcoute();
            super.terminerInitialisation();
        }
        @Override
        public void init()
        {
            super.init();
            // Fills %1 of the localised caption with fWD_uniteSymboleDistance, so the caption
            // names the unit symbol next to "Distance covered".
            WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Distance parcourue (%1)","Distance covered (%1)")), GWDCPCOL_Unites.fWD_uniteSymboleDistance()));
        }
    
        @Override
        public void activerEcoute()
        {
        }

        
    }
    
    
    
    /**
     * Caption above the duration chart, fixed to minutes, the unit the refresh converts durations
     * to.
     */
    class GWDLIB_Duree extends WDLibelle
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707437312122436337L);
            super.setChecksum("776273965");
            super.setNom("LIB_Durée");
            super.setType(3);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setLibelle(WDChaineMultilangue.getString("Durée (min)","Duration (min)"));
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(16, 410);
            super.setTailleInitiale(169, 18);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(6);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3355443, -1, creerPolice_GEN("Lato", -7d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
            super.setMiseABlancSiZero(true);
            activerEcoute();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
    }
    
    
    
    /**
     * Calories chart, built like the others and placed lowest of the four top-level charts (y
     * 600); it receives raw summed calories.
     */
    class GWDGRF_Calories extends WDChampGraphe
    {
        public GWDGRF_Calories_Serie_0 mWD_GRF_Calories_Serie_0 = new GWDGRF_Calories_Serie_0();
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_GRF_Calories_Serie_0.initialiserObjet();
            super.ajouterSerie(mWD_GRF_Calories_Serie_0);
        }
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707688318546872821L);
            super.setChecksum("722069739");
            super.setNom("GRF_Calories");
            super.setType(33);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Graphe","Chart"));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(false);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setEtatInitial(0);
            super.setPositionInitiale(16, 600);
            super.setTailleInitiale(288, 140);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(7);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            super.setTransparence(2);
            super.setPositionImage(1);
            super.setSymetrie(0);
            super.setTypeGraphe(1);
            super.setParamTitre(WDChaineMultilangue.getString("Distance","Distance"), 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamLegende(false, true, true, 0, super.creerRect_GEN(0, 0, 0, 0));
            super.setParamAxeX(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 1, 10, false);
            super.setParamAxeY(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 0, "");
            super.setParamRendu(false, false, false, false, true, null);
            super.setParamValeurs("999 999 999");
            super.setParamZoom(false, false);
            super.setParamAnimation(true);
            super.setParamCourbe(2, 0, false);
            super.setParamSecteur(0, 0, false, "", 30);
            super.setEtiquettesCategories();
            super.setTauxParallaxe(0, 0);
            super.setParamBulle(3);
            super.setPresenceLibelle(false);
            super.setOpacite(100);
            super.setParamEchelleTemporelle(1, 0, false);
            super.setStyleTitre(creerPolice_GEN("Roboto", -9d, 0), 3355443);
            super.setStyleLegende(creerPolice_GEN("Roboto", -7d, 0), 7500402, -1, -1);
            super.setStyleGraphe(creerPolice_GEN("Lato", -5d, 0), 7500402, creerPolice_GEN("Lato", -7d, 0), 3355443, creerPolice_GEN("Lato", -7d, 0), 3355443, 10066329, 16777215, 14540253);
            super.setStyleLibelle(3355443, creerPolice_GEN("Lato", -9d, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
        /**
         * Single series of the calories chart, empty until the refresh fills it.
         */
        class GWDGRF_Calories_Serie_0 extends WDChartSeries
        {
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setTypeGraphe(-1);
                super.setParamSerie(WDChaineMultilangue.getString("S1","S1"), false);
                super.setValeursSerie(new double[]{});
                super.setImageBarreHistogramme("");
                super.setStyleSerie(2, 2803095, -1, -1, 0);
                super.setLineSmoothing(-1);
                super.terminerInitialisation();
            }
        }
        
    }
    
    
    
    /**
     * Caption above the calories chart; its text is fixed at design time.
     */
    class GWDLIB_Calories extends WDLibelle
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707688318547134965L);
            super.setChecksum("722318203");
            super.setNom("LIB_Calories");
            super.setType(3);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setTypeSaisie(0);
            super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
            super.setLibelle(WDChaineMultilangue.getString("Calories","Calories"));
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setCurseurSouris(0);
            super.setEtatInitial(0);
            super.setPositionInitiale(16, 582);
            super.setTailleInitiale(169, 18);
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            super.setCadrageVertical(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(8);
            super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
            super.setEllipse(0);
            super.setTauxParallaxe(0, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3355443, -1, creerPolice_GEN("Lato", -7d, 0), 3, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
            super.setMiseABlancSiZero(true);
            activerEcoute();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
    }
    
    
    
    /**
     * Multiline zone with one static row; the caption and chart in that row are created as fields
     * of the zone, and the row's initialiserSousObjets initialises and adds them.
     */
    class GWDZM_Stats_Activite extends WDZoneMultiligne
    {
    	/**
    	 * Built with the zone; configured only when the row initialises its sub-objects.
    	 */
    	public GWDLIB_Vitesse_moyenne mWD_LIB_Vitesse_moyenne=new GWDLIB_Vitesse_moyenne();
    	public GWDGRF_Vitessse_Moyenne mWD_GRF_Vitessse_Moyenne=new GWDGRF_Vitessse_Moyenne();
    
        /**
         * The zone's single static row, row 1, which the refresh shows or hides.
         */
        class GWDZM_Stats_Activite_Ligne1 extends LigneZMLStatique
        {
            @Override
            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
                // Each child is initialised before the row adds it, so it joins the row already
                // configured.
                mWD_LIB_Vitesse_moyenne.initialiserObjet();
                super.ajouterChamp(mWD_LIB_Vitesse_moyenne);
                mWD_GRF_Vitessse_Moyenne.initialiserObjet();
                super.ajouterChamp(mWD_GRF_Vitessse_Moyenne);
            }
            
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Row height 166 equals the zone height set below, so the single row fills the
                // zone.
                super.setHauteurInitiale(166);
                super.setVisibleInitial(true);
                super.setModeSelection(-1);
                initialiserSousObjets();
                super.terminerInitialisation();
            }
        
        }
        
        /**
         * Built when the zone is constructed; configured only in the zone's initialiserSousObjets.
         */
        public GWDZM_Stats_Activite_Ligne1 mWD_ZM_Stats_Activite_Ligne1=new GWDZM_Stats_Activite_Ligne1();
        
        @Override
        public void initialiserSousObjets()
        {
            // The row is initialised, which in turn sets up its two children, before it is added
            // to the zone.
            super.initialiserSousObjets();
            mWD_ZM_Stats_Activite_Ligne1.initialiserObjet();
            super.ajouterLigne(mWD_ZM_Stats_Activite_Ligne1);
        }
        
        /**
         * Average-speed chart inside the zone row; the refresh writes the per-bucket mean speed
         * into its series.
         */
        class GWDGRF_Vitessse_Moyenne extends WDChampGraphe
        {
            public GWDGRF_Vitessse_Moyenne_Serie_0 mWD_GRF_Vitessse_Moyenne_Serie_0 = new GWDGRF_Vitessse_Moyenne_Serie_0();
            @Override
            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
                mWD_GRF_Vitessse_Moyenne_Serie_0.initialiserObjet();
                super.ajouterSerie(mWD_GRF_Vitessse_Moyenne_Serie_0);
            }
            
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
                super.setQuid(2738551382472454827L);
                super.setChecksum("896431980");
                super.setNom("GRF_Vitessse_Moyenne");
                super.setType(33);
                super.setBulle(WDChaineMultilangue.getString("",""));
                super.setLibelle(WDChaineMultilangue.getString("Graphe","Chart"));
                super.setMenuContextuelSysteme();
                super.setCurseurSouris(0);
                super.setNote("",WDChaineMultilangue.getString("",""));
                super.setNavigable(false);
                super.setValeurInitiale(WDChaineMultilangue.getString("",""));
                super.setEtatInitial(0);
                // Position is relative to the row: y 22, just under the speed caption at y 4.
                super.setPositionInitiale(16, 22);
                super.setTailleInitiale(288, 140);
                super.setPlan(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(2);
                super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
                super.setTransparence(2);
                super.setPositionImage(1);
                super.setSymetrie(0);
                super.setTypeGraphe(1);
                super.setParamTitre(WDChaineMultilangue.getString("Distance","Distance"), 0, super.creerRect_GEN(0, 0, 0, 0));
                super.setParamLegende(false, true, true, 0, super.creerRect_GEN(0, 0, 0, 0));
                super.setParamAxeX(WDChaineMultilangue.getString("",""), 0d, -2000000000d, -2000000000d, 1, 10, false);
                super.setParamAxeY(WDChaineMultilangue.getString("",""), -2000000000d, -2000000000d, -2000000000d, 0, "");
                super.setParamRendu(false, false, false, false, true, null);
                // One-decimal value mask for mean speeds.
                super.setParamValeurs("999 999 999,9");
                super.setParamZoom(false, false);
                super.setParamAnimation(true);
                super.setParamCourbe(2, 0, false);
                super.setParamSecteur(0, 0, false, "", 30);
                super.setEtiquettesCategories();
                super.setTauxParallaxe(0, 0);
                super.setParamBulle(3);
                super.setPresenceLibelle(false);
                super.setOpacite(100);
                super.setParamEchelleTemporelle(1, 0, false);
                super.setStyleTitre(creerPolice_GEN("Roboto", -9d, 0), 3355443);
                super.setStyleLegende(creerPolice_GEN("Roboto", -7d, 0), 7500402, -1, -1);
                super.setStyleGraphe(creerPolice_GEN("Lato", -5d, 0), 7500402, creerPolice_GEN("Lato", -7d, 0), 3355443, creerPolice_GEN("Lato", -7d, 0), 3355443, 10066329, 16777215, 14540253);
                super.setStyleLibelle(3355443, creerPolice_GEN("Lato", -9d, 0), -1, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
                activerEcoute();
                initialiserSousObjets();
                super.terminerInitialisation();
            }
            @Override
            public void activerEcoute()
            {
            }

            
            /**
             * Single series of the speed chart, empty until the refresh fills it.
             */
            class GWDGRF_Vitessse_Moyenne_Serie_0 extends WDChartSeries
            {
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    super.setTypeGraphe(-1);
                    super.setParamSerie(WDChaineMultilangue.getString("S1","S1"), false);
                    super.setValeursSerie(new double[]{});
                    super.setImageBarreHistogramme("");
                    super.setStyleSerie(2, 2250751, -1, -1, 0);
                    super.setLineSmoothing(-1);
                    super.terminerInitialisation();
                }
            }
            
        }
        
        
        /**
         * Caption above the speed chart; its init replaces the design text with one that names the
         * speed unit.
         */
        class GWDLIB_Vitesse_moyenne extends WDLibelle
        {
            
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
                super.setQuid(2738551382472323755L);
                super.setChecksum("896287228");
                super.setNom("LIB_Vitesse_moyenne");
                super.setType(3);
                super.setBulle(WDChaineMultilangue.getString("",""));
                super.setTypeSaisie(0);
                super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
                super.setLibelle(WDChaineMultilangue.getString("Vitesse moyenne","Average speed"));
                super.setNote("",WDChaineMultilangue.getString("",""));
                super.setCurseurSouris(0);
                super.setEtatInitial(0);
                super.setPositionInitiale(16, 4);
                super.setTailleInitiale(169, 18);
                super.setPlan(0);
                super.setCadrageHorizontal(0);
                super.setCadrageVertical(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(1);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setEllipse(0);
                super.setTauxParallaxe(0, 0);
                super.setPresenceLibelle(true);
                super.setStyleLibelle(3355443, -1, creerPolice_GEN("Lato", -7d, 0), 3, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 0, 1), 0, 0, 0, 0);
                super.setMiseABlancSiZero(true);
                activerEcoute();
                super.terminerInitialisation();
            }
            @Override
            public void init()
            {
                super.init();
                // Fills %1 of the localised caption with fWD_uniteSymboleVitesse, so the caption
                // shows the speed unit symbol.
                WDContexte.getMoiMeme().setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Vitesse moyenne (%1)","Average speed (%1)")), GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
            }
        
            @Override
            public void activerEcoute()
            {
            }

            
        }
        
        
        
        /**
         * Configures the zone, then calls initialiserSousObjets so its row and the row's controls
         * exist before terminerInitialisation.
         */
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setPresenceLibelle(false);
            super.setQuid(2738550940085150092L);
            super.setChecksum("890787814");
            super.setNom("ZM_Stats_Activité");
            super.setType(97);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("Zone multiligne","Multiline zone"));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(true);
            super.setEtatInitial(0);
            // Placed at y 750, under the calories chart, which ends at 600 + 140 = 740.
            super.setPositionInitiale(0, 750);
            super.setTailleInitiale(320, 166);
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setNumTab(3);
            super.setAltitude(9);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            super.setIndiceModeleLigneDynamique(0);
            super.setTauxParallaxe(0, 0);
            super.setCouleurTexteAutomatique(-16777215);
            super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9d, 0), -1, 0, 8421504);
            super.setCouleurSeparateur(15132390);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 16777215, 4.5d, 4.5d, 1, 1));
            super.setStyleSelection(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 13941760, 2d, 2d, 1, 1));
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }
    
        
    }
    
    
    /**
     * Image strip at the top of the window (320 × 48 at 0,0); it has no run-time code.
     */
    class GWDIMG_SousActionBar extends WDChampImage
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setQuid(2707321210482836173L);
            super.setChecksum("692594521");
            super.setNom("IMG_SousActionBar");
            super.setType(30001);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(false);
            super.setEtatInitial(0);
            super.setPositionInitiale(0, 0);
            super.setTailleInitiale(320, 48);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(10);
            super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            super.setTransparence(1);
            super.setParamImage(1, 0, true, 100);
            super.setSymetrie(0);
            super.setZoneClicage(true);
            super.setPCodeMultitouch(false);
            super.setChargementEnTacheDeFond(false);
            super.setOrientationExif(false);
            super.setParamAnimation(1, 1, false, 300, true, false);
            super.setAnimationInitiale(false);
            super.setTauxParallaxe(1000, 0);
            super.setPresenceLibelle(false);
            super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9d, 0), -1, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 16532588, 2d, 2d, 0, 1), 0, 0, 0, 0);
            activerEcoute();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
        }

        
    }
    
    
    
    /**
     * Period selector with four fixed entries; each selection reruns the refresh.
     */
    class GWDCOMBO_Periode extends WDCombo
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setRectLibelle(0, 2, 2, 25);
            super.setRectCompPrincipal(2, 2, 107, 25);
            super.setQuid(2707321914860848172L);
            super.setChecksum("696292892");
            super.setNom("COMBO_Periode");
            super.setType(10002);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(16, 10);
            super.setTailleInitiale(109, 29);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            // Entry order fixes the values the refresh compares against: 1 week, 2 month, 3 year,
            // 4 all.
            super.setContenuInitial(WDChaineMultilangue.getString("Semaine\r\nMois\r\nAnnée\r\nTout","Week\r\nMonth\r\nYear\r\nAll"));
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(11);
            super.setAncrageInitial(8, 500, 1000, 500, 1000, 0);
            super.setNumTab(1);
            super.setLettreAppel(65535);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(true);
            super.setTauxParallaxe(1000, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9d, 0), -2, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1));
            super.setStyleElement(16777215, -1, creerPolice_GEN("Lato", -8d, 0), 48);
            super.setStyleSelection(0, 5701877, creerPolice_GEN("Roboto", -9d, 0));
            super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 16777215);
            activerEcoute();
            super.terminerInitialisation();
        }
        @Override
        public void activerEcoute()
        {
            // Turns on selection listening so that selectionLigne below runs when the user picks
            // an entry.
            super.activerEcouteurSelection();
        }

        @Override
        public void selectionLigne()
        {
            // Base handling runs first, so the combo's new value is in place when the refresh
            // reads it.
            super.selectionLigne();
            fWD_rafraichitStats();
        }
        
    }
    
    
    /**
     * Activity selector; its init fills the list and sets the value, and each selection reruns the
     * refresh.
     */
    class GWDCOMBO_Activite extends WDCombo
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setRectCompPrincipal(0, 2, 179, 25);
            super.setQuid(2707325484004340356L);
            super.setChecksum("721963042");
            super.setNom("COMBO_Activité");
            super.setType(10002);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setLibelle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setCurseurSouris(0);
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNavigable(true);
            super.setEtatInitial(0);
            super.setPositionInitiale(127, 10);
            super.setTailleInitiale(179, 29);
            super.setValeurInitiale(WDChaineMultilangue.getString("",""));
            super.setPlan(0);
            super.setCadrageHorizontal(0);
            // Design-time entries, starting with the all-activities entry; init then calls
            // fWD_genereComboSports on this combo.
            super.setContenuInitial(WDChaineMultilangue.getString("Toutes les activités\r\nMarche\r\nCourse à pied\r\nVélo\r\nRoller\r\nSki\r\nAviron\r\nAuto/Moto\r\nAutre\r\nNatation\r\nVélo elliptique","All activities\r\nWalking\r\nRunning\r\nBicycle\r\nRoller\r\nSki\r\nRowing\r\nAuto/Moto\r\nOther\r\nSwimming\r\nElliptical"));
            super.setTriee(false);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(12);
            super.setAncrageInitial(12, 500, 1000, 500, 1000, 0);
            super.setNumTab(2);
            super.setLettreAppel(65535);
            super.setRetourneValeurProgrammation(false);
            super.setPersistant(true);
            super.setTauxParallaxe(1000, 0);
            super.setPresenceLibelle(true);
            super.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9d, 0), -2, 0, 8421504);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 0, 0, 0, 0);
            super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1));
            super.setStyleElement(16777215, -1, creerPolice_GEN("Lato", -8d, 0), 48);
            super.setStyleSelection(0, 5701877, creerPolice_GEN("Roboto", -9d, 0));
            super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2d, 2d, 1, 1), 16777215);
            activerEcoute();
            super.terminerInitialisation();
        }
        public void init()
        {
            super.init();
            // Passes the combo's full name and true to fWD_genereComboSports, which receives this
            // combo as its target.
            GWDCPCOL_UI.fWD_genereComboSports(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOMCOMPLET), new WDBooleen(true));
            // Sets the value to 1, the first entry, for which the refresh hides the speed row.
            WDContexte.getMoiMeme().setValeur(1);
        }
        @Override
        public void activerEcoute()
        {
            // Turns on selection listening so selectionLigne below runs on each pick.
            super.activerEcouteurSelection();
        }

        @Override
        public void selectionLigne()
        {
            super.selectionLigne();
            // Refreshes after base handling, so the filter and speed-row visibility follow the new
            // value.
            fWD_rafraichitStats();
        }
        
    }
    
    
    /**
     * Action bar with the left button on and the right button off; it has no event code here.
     */
    class GWDACTB_ActionBar extends WDActionBar
    {
        
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Stats.this.getWDFenetreThis());
            super.setNom("ACTB_ActionBar");
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("",""), WDChaineMultilangue.getString("",""));
            super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("",""), WDChaineMultilangue.getString("",""));
            super.setStyleActionBar(16777215, 16532588, true);
            super.setImageFond(WDChaineMultilangue.getString("",""));
            super.setStyleBarreNavigation(-16777215, 8421504);
            super.terminerInitialisation();
        }
        
    }
    
    
    /**
     * Activity wrapper that returns the mWD_FEN_Stats instance held by the project singleton
     * instead of building a window of its own.
     */
    public static class WDActiviteFenetre extends WDActivite
    {
        @Override
        protected WDFenetre getFenetre()
        {
            return GWDPWM_Sports.getInstance().mWD_FEN_Stats;
        }
    }
}
