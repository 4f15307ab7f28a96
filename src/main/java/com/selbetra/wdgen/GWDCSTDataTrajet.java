/*
 * Holds one trip as a runtime structure: start and end times, distance, duration, sport, averages,
 * calories, altitude figures, flags for completion, manual edit and GPX import, a label, media
 * fields and the list of GPS positions. The position array starts empty, and its allocator creates
 * a GWDCSTDataPositionGPS for every element the runtime adds.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Structure STDataTrajet. One trip as the app and its server exchange it (TrajetSauve_V2, TrajetListe_V2...): the Trajet items, its positions and photo count.
 */
public class GWDCSTDataTrajet extends WDStructure
{
	public WDObjet mWD_IDTrajet = new WDEntier8();
	public WDObjet mWD_DateHeureDebut = new WDDateHeure();
	public WDObjet mWD_DateHeureFin = new WDDateHeure();
	public WDObjet mWD_Distance = new WDReel();
	public WDObjet mWD_Duree = new WDEntier4();
	public WDObjet mWD_Sport = new WDEntier4();
	public WDObjet mWD_Termine = new WDBooleen();
	public WDObjet mWD_VitesseMoyenne = new WDReel();
	public WDObjet mWD_CaloriesPerdues = new WDEntier4();
	public WDObjet mWD_AltitudeSynchronise = new WDBooleen();
	public WDObjet mWD_AltitudeGain = new WDReel();
	public WDObjet mWD_AltitudePerte = new WDReel();
	public WDObjet mWD_AltitudeMin = new WDReel();
	public WDObjet mWD_AltitudeMax = new WDReel();
	public WDObjet mWD_ModificationManuelle = new WDBooleen();
	/**
	 * A second start time kept beside DateHeureDebut; they are separate fields and nothing here
	 * keeps them equal.
	 */
	public WDObjet mWD_DateHeureDebutUtilisateur = new WDDateHeure();
	public WDObjet mWD_ImportGPX = new WDBooleen();
	public WDObjet mWD_LibelleTrajet = new WDChaineU();
	/**
	 * Nothing in this structure ties nNBPositions to the size of tabPositionGPS, so code that
	 * fills one must set the other itself.
	 */
	public WDObjet mWD_nNBPositions = new WDEntier4();
	public WDObjet mWD_NBMedia = new WDEntier4();
	public WDObjet mWD_MediaCouverture = new WDChaineU();
	public WDObjet mWD_tabPositionGPS = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
		public WDObjet creerInstance() {
			return new GWDCSTDataPositionGPS();
		}
		public Class getClasseWD() {
			return GWDCSTDataPositionGPS.class;
		}
		public int getTypeWL() {
			return 36;
		}
	});
}
