/*
 * Shows a friends' ranking of records for a chosen sport in a looper grouped by breaks, with one
 * group per record and the first-ranked entry as the group header. When the window opens,
 * declarerGlobale reads the saved sport into a global and the combo's init fills the sport list.
 * init then arms a system timer whose handler fWD_rafraichitChampions sends an asynchronous
 * records request, and the reply comes back in fWD_cB_RafraichitChampions, which rebuilds every
 * row. Avatars missing from the cache are downloaded and patched into existing rows by
 * fWD_cB_RecupereAvatar, matched on user id. The shared flag vWD_gbInitTermine stays false until
 * init ends, so combo selection and pull-to-refresh do nothing during setup.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Window object for the champions screen. Its controls are inner classes created in creerChamps
 * and configured in initialiserObjet, and the three procedures and the callbacks they name share
 * the two globals below.
 */
@SuppressWarnings("all")
public class GWDFFEN_Champions extends WDFenetre
{
	/**
	 * Control instances are built in creerChamps and are usable only after initialiserObjet has
	 * configured and registered them.
	 */
	public GWDIMG_SousActionBar mWD_IMG_SousActionBar;
	public GWDCOMBO_Activite mWD_COMBO_Activite;
	public GWDZR_Champions mWD_ZR_Champions;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	/**
	 * Set to true at the end of init, and until then the combo's selection handler and
	 * pull-to-refresh return early. It starts as the unallocated placeholder and is replaced in
	 * declarerGlobale, so it must not be read before that.
	 */
	public WDObjet vWD_gbInitTermine=WDVarNonAllouee.ref;
	/**
	 * Sport filter sent with each records request. It is loaded from the saved preference in
	 * declarerGlobale, read by the combo's init to choose its row, and rewritten and saved each
	 * time the user selects another sport.
	 */
	public WDObjet vWD_gnChampionSport=WDVarNonAllouee.ref;
	
	
	/**
	 * Activity class through which the platform reaches this window. getFenetre returns the
	 * instance held on the project object rather than creating a new one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return ((GWDPWM_Sports)GWDPWM_Sports.getInstance()).mWD_FEN_Champions;
		}
	}
	
	/**
	 * Starts a records refresh: it stops the system timer armed in init, shows the looper's
	 * refresh indicator and sends the friends' records request for the current user and sport.
	 * Nothing is drawn here; the rows are rebuilt when the reply reaches
	 * fWD_cB_RafraichitChampions, which also hides the indicator.
	 */
	public void fWD_rafraichitChampions()
	{ 
		// Paired with finExecProcLocale in the finally block, so the local procedure context is
		// closed even if one of the calls throws.
		initExecProcLocale("RafraichitChampions");
		try
		{
			// Ends the timer armed in init, so the timer triggers only the first load; later
			// refreshes come from the combo or from pull-to-refresh.
			WDAPITimer.finTimerSys();
			// Writes a trace line through the global trace procedure before the request goes out.
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("RafraichitChampions"));
			// Turned off again at the end of the reply callback, after the rows are rebuilt.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Champions, true);
			// The first argument names the procedure that receives the reply, built from the
			// window name set in initialiserObjet plus the callback's procedure name. The sport
			// global is sent as it stands, so the filter used is the one last chosen in the combo,
			// or the saved one.
			GWDCPCOL_Records.fWD_wS_RecordsListeAmis(new WDChaineA("FEN_Champions.CB_RafraichitChampions"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), vWD_gnChampionSport);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	/**
	 * Rebuilds the whole looper from the reply: it clears it, walks the array of records in order
	 * and adds one row per record. Each record with nPosition 1 opens a new group. That record
	 * becomes the group's champion, raises the group number used as the break key, and sets the
	 * champion value and avatar that appear in the break header for its own row and every later
	 * row until the next first-ranked record.
	 */
	public void fWD_cB_RafraichitChampions(WDObjet wdParamcbreponse)
	{ 
		initExecProcLocale("CB_RafraichitChampions");
		try
		{
			// Working values reused across loop iterations. Only the group number, wDSTRecord and
			// the champion value and avatar carry over from one row to the next on purpose; the
			// others are recomputed for each record.
			WDObjet wDdParamscbpicto=new WDChaineA();
			WDObjet wdParamscbtitre=new WDChaineA();
			WDObjet wdParamscbvaleurrecord=new WDChaineA();
			WDObjet wDdParamscbdate=new WDChaineA();
			WDObjet wDdParamscbvaleurchampion=new WDChaineA();
			WDObjet wDdParamscbavatarrecord=new WDChaineA();
			// Group counter starting at 0, which the first first-ranked record raises to 1.
			// Example: positions 1, 2, 3 then 1, 2 give the rows group numbers 1, 1, 1, 2, 2, so
			// the looper shows two breaks.
			WDObjet wDdParamscbnumrecord=new WDEntier4();
			WDObjet wDdParamscbavatarutilisateur=new WDChaineA();
			WDObjet wDdParamscbdaterecord=new WDDateHeure();
			// Converts the reply parameter into an array of record entities, which is what the
			// loop below iterates.
			WDObjet wdParamscblisterecords=WDParametre.traiterParametreTableau(wdParamcbreponse, 1, false, new int[]{0}, 111, WDXSDEntiteJNI.class);
			// Holds the current group's champion record; its user id and display name are copied
			// into every row of the group.
			WDObjet wDSTRecord=new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STRecord"));
			// Cleared before the loop so that a refresh replaces the previous ranking instead of
			// appending to it.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Champions);
			
			// Declared outside the try so the finally block can end the iteration, and the null
			// check there covers a failure before the iterator exists.
			IWDParcours wdParcoursdptoutwdparamscblisterecords0=null;
			try {
				
			wdParcoursdptoutwdparamscblisterecords0 = WDParcoursFactory.pourTout(
			wdParamscblisterecords,
			WDParcoursFactory.creerVariableParcours(wdParamscblisterecords),
			null,
			null,
			null,
			0,
			2);
			
			while ((wdParcoursdptoutwdparamscblisterecords0.testParcours()))
			{
				// Avatar resolution: a non-empty avatar id is looked up in the cache, and an empty
				// id or a cache miss falls back to the default image name. That default name also
				// marks the row for a download once it has been added.
				wDdParamscbavatarutilisateur.setValeur(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("stUtilisateurRecord").get("Avatar"));
				if (wDdParamscbavatarutilisateur.opDiff(""))
				{
					wDdParamscbavatarutilisateur.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(wDdParamscbavatarutilisateur));
					// A cache miss comes back as an empty string and is treated the same way as a
					// missing id.
					if (wDdParamscbavatarutilisateur.opEgal("", 0))
					{
						wDdParamscbavatarutilisateur.setValeur("avatar_defaut_40@dpi1x.png");
					}
				}
				else
				{
					wDdParamscbavatarutilisateur.setValeur("avatar_defaut_40@dpi1x.png");
				}
				
				// The first-ranked record feeds the break header (champion)
				if (wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nPosition").opEgal(1, 0))
				{
					// Copies the whole entity, so the champion's id and name remain available to
					// the rows added in the following iterations.
					wDSTRecord.setValeur(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours());
					wDdParamscbnumrecord.opInc();
					
					// The champion value uses the same formatting per record type as the row value
					// below. Type 4 keeps only the integer part after unit conversion, so a
					// converted 1234.7 becomes 1234 followed by a space and the altitude symbol.
					WDObjet wDTypeRecord = wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nTypeRecord");
					if (wDTypeRecord.opEgal(1, 0))
					{
						// Type 1: the raw value goes through the user's distance unit conversion
						// and then the distance formatter, after which a space and the unit symbol
						// are appended.
						wDdParamscbvaleurchampion.setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()));
					}
					else if (wDTypeRecord.opEgal(2, 0))
					{
						// Types 2 and 7 are both shown as durations, with no unit conversion.
						wDdParamscbvaleurchampion.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR)));
					}
					else if (wDTypeRecord.opEgal(7, 0))
					{
						wDdParamscbvaleurchampion.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR)));
					}
					else if (wDTypeRecord.opEgal(4, 0))
					{
						wDdParamscbvaleurchampion.setValeur(WDAPIMath.partieEntiere(GWDCPCOL_Unites.fWD_uniteAltitudeConvertie(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleAltitude()));
					}
					else if (wDTypeRecord.opEgal(5, 0))
					{
						// Type 5 is converted with the distance conversion, formatted as a speed
						// and followed by the speed symbol.
						wDdParamscbvaleurchampion.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
					}
					else
					{
						// Unknown record type: the record is skipped
						continue;
					}
					
					// The champion avatar is the avatar just resolved for this first-ranked row,
					// so it is the default image name whenever that row's avatar was not cached.
					wDdParamscbavatarrecord.setValeur(wDdParamscbavatarutilisateur);
				}
				
				// Icon chosen from the record type and variant. Through ATT_ChampionPicto it fills
				// the picture in the break header.
				wDdParamscbpicto.setValeur(GWDCPCOL_UI.fWD_donnePictoRecord(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nTypeRecord").getProp(EWDPropriete.PROP_VALEUR), wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nVariante").getProp(EWDPropriete.PROP_VALEUR)));
				
				// Title and formatted value of the row. Fixed titles come in French and English
				// and the runtime picks the one for the current language, while the type 7 title
				// is derived from the record's variant.
				WDObjet wDTypeRecord = wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nTypeRecord");
				{
					if (wDTypeRecord.opEgal(1, 0))
					{
						wdParamscbtitre.setValeur(WDChaineMultilangue.getString("Record de distance", "Distance record"));
						wdParamscbvaleurrecord.setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()));
					}
					else if (wDTypeRecord.opEgal(2, 0))
					{
						wdParamscbtitre.setValeur(WDChaineMultilangue.getString("Le plus longtemps", "The longest one"));
						wdParamscbvaleurrecord.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR)));
					}
					else if (wDTypeRecord.opEgal(7, 0))
					{
						// For type 7 the title depends on nVariante, so two type 7 records with
						// different variants get different titles.
						wdParamscbtitre.setValeur(GWDCPCOL_Records.fWD_recordVitesseDonneDistanceVariante(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nVariante")));
						wdParamscbvaleurrecord.setValeur(GWDCPCOL_Formatage.fWD_formateDuree(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR)));
					}
					else if (wDTypeRecord.opEgal(4, 0))
					{
						wdParamscbtitre.setValeur(WDChaineMultilangue.getString("Record de dénivelé", "Elevation record"));
						wdParamscbvaleurrecord.setValeur(WDAPIMath.partieEntiere(GWDCPCOL_Unites.fWD_uniteAltitudeConvertie(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleAltitude()));
					}
					else if (wDTypeRecord.opEgal(5, 0))
					{
						wdParamscbtitre.setValeur(WDChaineMultilangue.getString("Le plus soutenu", "The most sustained"));
						wdParamscbvaleurrecord.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("rValeurRecord").getProp(EWDPropriete.PROP_VALEUR))).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
					}
				}
				
				{
					// The record timestamp is converted from UTC to local time before it is
					// formatted.
					wDdParamscbdaterecord.setValeur(WDAPIDate.DateHeureUTCVersLocale(wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("dhDateRecord")));
				}
				
				{
					// The date mask depends on the language: day first for French, month first for
					// English.
					wDdParamscbdate.setValeur(WDAPIDate.dateVersChaine(wDdParamscbdaterecord, WDChaineMultilangue.getString("JJ MMM AAAA", "MMM DD YYYY")));
				}
				
				{
					// The thirteen values are listed in the same order as the thirteen attributes
					// registered in initialiserSousObjets: group number, trip id, position, user
					// id, avatar, display name, row value, champion id, picto, title, champion
					// value, champion avatar and champion name. Adding or reordering an attribute
					// needs the same change here.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Champions, new WDObjet[]{wDdParamscbnumrecord,wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nIDTrajet"),wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nPosition"),wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nIDUtilisateur"),wDdParamscbavatarutilisateur,wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("stUtilisateurRecord").get("NomAffichage"),wdParamscbvaleurrecord,wDSTRecord.get("nIDUtilisateur"),wDdParamscbpicto,wdParamscbtitre,wDdParamscbvaleurchampion,wDdParamscbavatarrecord,wDSTRecord.get("stUtilisateurRecord").get("NomAffichage")});
				}
				
				// Only rows still showing the default image ask for a download. The reply reaches
				// fWD_cB_RecupereAvatar with the user id, which is how the image is matched back
				// to rows.
				if (wDdParamscbavatarutilisateur.opEgal("avatar_defaut_40@dpi1x.png", 0))
				{
					// Passes the raw avatar id from the record together with the user id, not the
					// resolved file name.
					GWDCPCOL_Avatar.fWD_recupereAvatar(new WDChaineA("FEN_Champions.CB_RécupèreAvatar"), wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("stUtilisateurRecord").get("Avatar").getProp(EWDPropriete.PROP_VALEUR), wdParcoursdptoutwdparamscblisterecords0.getVariableParcours().get("nIDUtilisateur").getProp(EWDPropriete.PROP_VALEUR));
				}
				
			}
			
			}
			finally
			{
			// Ends the iteration whether the loop finished or threw.
			if (wdParcoursdptoutwdparamscblisterecords0!=null)
			{
				wdParcoursdptoutwdparamscblisterecords0.finParcours();
			}
			}
			
			// Collapses every group, so the list opens with only the champion headers visible;
			// tapping a header image expands or collapses them.
			WDAPIZoneRepetee.zoneRepeteeEnrouleTout(mWD_ZR_Champions);
			// Hides the refresh indicator that fWD_rafraichitChampions showed.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_ZR_Champions, false);
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	/**
	 * Receives a downloaded avatar and its user id and writes the image into every row where that
	 * user appears, either as the row's user or as the group's champion. It scans rows by position
	 * from 1 to the current row count, so it acts on whatever rows exist when the reply arrives.
	 */
	public void fWD_cB_RecupereAvatar(WDObjet wdParamcbreponse, WDObjet wdParamcbid)
	{ 
		initExecProcLocale("CB_RécupèreAvatar");
		try
		{
			// The reply and the id are converted to their declared parameter types before use.
			WDObjet wdParamscbreponse=WDParametre.traiterParametre(wdParamcbreponse, 1, false, 19);
			WDObjet wdParamscbid=WDParametre.traiterParametre(wdParamcbid, 2, false, 9);
			// An empty reply means no image came back, and the rows keep the default avatar.
			if (wdParamscbreponse.opEgal("", 1))
			{
				return;
			}
			// Traces the user id the avatar belongs to.
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("CB_RécupèreAvatar : ")).opPlus(wdParamscbid));
			// The row count is read once. The loop covers rows 1 through that count inclusive and
			// does nothing when the looper is empty.
			WDObjet wdNbRecords=new WDEntier4(mWD_ZR_Champions.getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet wdPTLignes=new WDEntier4(1);
			while ((wdPTLignes.opInfEgal(wdNbRecords)))
			{
				// Both checks run on every row. Example: if user 42 is the first-ranked user in
				// row 1 of a group spanning rows 1 to 4, ATT_Avatar of row 1 and
				// ATT_ChampionAvatar of rows 1 to 4 all receive the image.
				if (mWD_ZR_Champions.get(wdPTLignes).get("ATT_IDUtilisateur").opEgal(wdParamscbid, 0))
				{
					mWD_ZR_Champions.get(wdPTLignes).get("ATT_Avatar").setValeur(wdParamscbreponse);
				}
				if (mWD_ZR_Champions.get(wdPTLignes).get("ATT_ChampionID").opEgal(wdParamscbid, 0))
				{
					mWD_ZR_Champions.get(wdPTLignes).get("ATT_ChampionAvatar").setValeur(wdParamscbreponse);
				}
				wdPTLignes.opInc();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	/**
	 * Creates the window's globals before the controls run their init. The combo's init reads
	 * vWD_gnChampionSport, so this has to run first.
	 */
	@Override
	public void declarerGlobale(WDObjet[] tabWDParamGlo)
	{
		super.declarerGlobale(tabWDParamGlo,0, 0);
		if (tabWDParamGlo != null)
		{
		 int wdNbParamsGlobale = tabWDParamGlo.length;
		}
		
		GWDCPCOL_UI.fWD_uIInitFenetre();
		// Starts false and is registered under its language name, so code that refers to the
		// global by that name reaches this same object.
		vWD_gbInitTermine = new WDBooleen();
		super.ajouterVariableGlobale("gbInitTerminé", vWD_gbInitTermine);
		vWD_gnChampionSport = new WDEntier4();
		// Reads the saved sport filter and uses 0 when nothing has been saved. The combo's
		// selection handler writes the same key, so the choice persists between sessions.
		vWD_gnChampionSport.setValeur(WDAPIPersist.chargeParametre("PREF_CLASSEMENT_SPORT",new WDEntier4(0).getString()));
		super.ajouterVariableGlobale("gnChampionSport", vWD_gnChampionSport);
	}
	
	
	/**
	 * Runs after the controls are initialised. It arms a system timer that calls
	 * fWD_rafraichitChampions with a delay of 5 and then marks setup as finished, so the first
	 * load happens after init returns instead of inside it.
	 */
	@Override
	public void init()
	{
		super.init();
		
		WDAPITimer.timerSys(new WDChaineA("FEN_Champions.RafraichitChampions"), new WDEntier4(5));
		// Set last, so any selection event raised while the combo was filled during its own init
		// returns early without saving or refreshing.
		vWD_gbInitTermine.setValeur(true);
	}
	
	/**
	 * Only creates the control objects. Their settings are applied in initialiserObjet, which
	 * relies on these fields being non-null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_IMG_SousActionBar = new GWDIMG_SousActionBar();
		mWD_COMBO_Activite = new GWDCOMBO_Activite();
		mWD_ZR_Champions = new GWDZR_Champions();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
	}
	
	/**
	 * Configures the window itself, then initialises each control and registers it under its name.
	 * The names given to ajouter are the ones used in procedure-name strings and attribute lookups
	 * elsewhere, and terminerInitialisation comes last.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2827601057113270170l);
		super.setChecksum("1195520849");
		// The timer and callback strings such as FEN_Champions.RafraichitChampions begin with this
		// name, so it must stay in step with them.
		super.setNom("FEN_Champions");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// Design size only; isMaximisee returns true, so the size at run time can differ.
		super.setTailleInitiale(320, 408);
		super.setTitre(WDChaineMultilangue.getString("Champions", "Champions"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(16532588);
		
		activerEcoute();
		mWD_IMG_SousActionBar.initialiserObjet();
		super.ajouter("IMG_SousActionBar", mWD_IMG_SousActionBar);
		mWD_COMBO_Activite.initialiserObjet();
		super.ajouter("COMBO_Activité", mWD_COMBO_Activite);
		mWD_ZR_Champions.initialiserObjet();
		super.ajouter("ZR_Champions", mWD_ZR_Champions);
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is attached with its own call instead of ajouter.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		super.terminerInitialisation();
	}
	
	/**
	 * The window listens to no events of its own; each control registers its own listeners.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	/**
	 * Returns the same project object that holds the window instance, as getEnsemble does.
	 */
	@Override
	public WDProjet getProjet()
	{
		return ((GWDPWM_Sports)GWDPWM_Sports.getInstance());
	}
	
	/**
	 * Names the style template the window's appearance comes from.
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	/**
	 * Returns true, so the window is shown maximised rather than at its design size.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return ((GWDPWM_Sports)GWDPWM_Sports.getInstance());
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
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
	
	/**
	 * Action bar with the left button enabled and the right one disabled; it defines no handlers
	 * of its own.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
			super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
			super.setStyleActionBar(16777215, 16532588, true);
			super.setImageFond(WDChaineMultilangue.getString("", ""));
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}
	}
	
	/**
	 * Static image strip under the action bar, 48 high at the top of the window, which is where
	 * the looper starts. It reacts to no events.
	 */
	class GWDIMG_SousActionBar extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
			super.setQuid(2827601057113335706l);
			super.setChecksum("1191190024");
			super.setNom("IMG_SousActionBar");
			super.setType(30001);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 0);
			super.setTailleInitiale(320, 48);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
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
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3355443, creerPolice_GEN("Roboto",-9.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
				15132390,
				6710886,
				16532588,
				2.0,
				2.0, 0,
				1), 0, 0, 0, 0);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Sport filter combo. Its init fills the sport list and selects the saved sport, and its
	 * selection handler saves the new choice and reloads the ranking.
	 */
	class GWDCOMBO_Activite extends WDCombo
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 2, 185, 29-4);
			super.setQuid(2827601057113466778l);
			super.setChecksum("1191643848");
			super.setNom("COMBO_Activité");
			super.setType(10002);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(16, 10);
			super.setTailleInitiale(185, 29);
			super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// Design-time list in French and English. The init passes the combo to
			// fWD_genereComboSports and converts between sport and row through helper procedures,
			// so nothing should rely on positions in this text.
			super.setContenuInitial(WDChaineMultilangue.getString("Toutes les activités\r\nMarche\r\nCourse à pied\r\nVélo\r\nRoller\r\nSki\r\nAviron\r\nAuto/Moto\r\nAutre\r\nNatation\r\nVélo elliptique", "All activities\r\nWalking\r\nRunning\r\nBicycle\r\nRoller\r\nSki\r\nRowing\r\nAuto/Moto\r\nOther\r\nSwimming\r\nElliptical"));
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 500, 1000, 500, 1000, 0);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			// The combo is marked persistent, and the sport is also saved explicitly under
			// PREF_CLASSEMENT_SPORT.
			super.setPersistant(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(3355443, creerPolice_GEN("Roboto",-9.0, 0), -2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
				15132390,
				6710886,
				-1,
				2.0,
				2.0, 1,
				1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(1,
				15132390,
				6710886,
				-1,
				2.0,
				2.0, 1,
				1));
			super.setStyleElement(16777215, -1, creerPolice_GEN("Lato",-8.0, 0), 48);
			super.setStyleSelection(0, 5701877, creerPolice_GEN("Roboto",-9.0, 0));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,
				15132390,
				6710886,
				-1,
				2.0,
				2.0, 1,
				1), 16777215);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * Only selection events are listened to.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		
		/**
		 * Passes its full name to the sport list builder, then selects the row that matches the
		 * saved sport. The same true flag is passed here and to fWD_donneSportCombo, so the
		 * conversions in both directions agree.
		 */
		@Override
		public void init()
		{
			super.init();
			
			GWDCPCOL_UI.fWD_genereComboSports(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOMCOMPLET), new WDBooleen(true));
			WDContexte.getMoiMeme().setValeur(GWDCPCOL_UI.fWD_donneIndiceSportCombo(vWD_gnChampionSport, new WDBooleen(true)));
		}
		
		/**
		 * Ignored while setup is still running. After that, the selected row is converted back to
		 * a sport, saved, and the ranking is reloaded at once.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			
			if (vWD_gbInitTermine.getBoolean() == false)
			{
				return;
			}
			
			vWD_gnChampionSport.setValeur(GWDCPCOL_UI.fWD_donneSportCombo(new WDBooleen(true), this));
			// Saved as a string and read back under the same key in declarerGlobale.
			WDAPIPersist.sauveParametre("PREF_CLASSEMENT_SPORT", vWD_gnChampionSport.getString());
			fWD_rafraichitChampions();
		}
	}
	
	/**
	 * Looper with one row per record. Thirteen attributes carry the row data, four controls show
	 * it, and a header break keyed on the group number shows each group's champion. Selecting a
	 * row opens the trip, tapping an avatar opens a profile, and pull-to-refresh reloads.
	 */
	class GWDZR_Champions extends WDZoneRepetee
	{
		/**
		 * Attributes and sub-controls are created along with the looper, so the header's own
		 * controls already exist when the champion attributes bind to them in their
		 * initialiserObjet.
		 */
		public GWDATT_NumRecord mWD_ATT_NumRecord = new GWDATT_NumRecord();
		public GWDATT_IDTrajet mWD_ATT_IDTrajet = new GWDATT_IDTrajet();
		public GWDATT_Position mWD_ATT_Position = new GWDATT_Position();
		public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();
		public GWDATT_Avatar mWD_ATT_Avatar = new GWDATT_Avatar();
		public GWDATT_NomUtilisateur mWD_ATT_NomUtilisateur = new GWDATT_NomUtilisateur();
		public GWDATT_ValeurRecord mWD_ATT_ValeurRecord = new GWDATT_ValeurRecord();
		public GWDATT_ChampionID mWD_ATT_ChampionID = new GWDATT_ChampionID();
		public GWDATT_ChampionPicto mWD_ATT_ChampionPicto = new GWDATT_ChampionPicto();
		public GWDATT_ChampionNomRecord mWD_ATT_ChampionNomRecord = new GWDATT_ChampionNomRecord();
		public GWDATT_ChampionValeurRecord mWD_ATT_ChampionValeurRecord = new GWDATT_ChampionValeurRecord();
		public GWDATT_ChampionAvatar mWD_ATT_ChampionAvatar = new GWDATT_ChampionAvatar();
		public GWDATT_ChampionNom mWD_ATT_ChampionNom = new GWDATT_ChampionNom();
		public GWDRUPT_HautRupture2 mWD_RUPT_HautRupture2 = new GWDRUPT_HautRupture2();
		public GWDRUPT_BasRupture2 mWD_RUPT_BasRupture2 = new GWDRUPT_BasRupture2();
		public GWDIMG_Avatar mWD_IMG_Avatar = new GWDIMG_Avatar();
		public GWDLIB_Place mWD_LIB_Place = new GWDLIB_Place();
		public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();
		public GWDLIB_TotaltDistance mWD_LIB_TotaltDistance = new GWDLIB_TotaltDistance();
		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 320, 65-1);
			super.setQuid(2827610308576102036l);
			super.setChecksum("1294412956");
			super.setNom("ZR_Champions");
			super.setType(30);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setLibelle(WDChaineMultilangue.getString("&Zone répétée", "Looper"));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 48);
			super.setTailleInitiale(320, 360);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
			super.setNumTab(2);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 317, 64);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2171169, creerPolice_GEN("Roboto",-8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
				-1,
				-1,
				-1,
				2.0,
				2.0, 1,
				1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(1, 16119285);
			super.setDessinerLigneVide(false);
			// Enables pull-to-refresh; the gesture arrives in raffraichissementPTR below.
			super.setPullToRefresh("FI_PULL_TO_REFRESH", 5701877);
			super.setCouleurCellule(16119285, 16119285, 2171169, 16119285, -1);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
			
			activerEcoute();
			// Sub-objects are set up after the looper's own properties and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		/**
		 * Order matters here. Attributes are registered in the order the reply callback lists the
		 * row values, controls are added afterwards, and the break is bound to ATT_NumRecord only
		 * once that attribute exists.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_NumRecord.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_NumRecord);
			mWD_ATT_IDTrajet.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDTrajet);
			mWD_ATT_Position.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Position);
			mWD_ATT_IDUtilisateur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDUtilisateur);
			mWD_ATT_Avatar.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Avatar);
			mWD_ATT_NomUtilisateur.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_NomUtilisateur);
			mWD_ATT_ValeurRecord.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ValeurRecord);
			mWD_ATT_ChampionID.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ChampionID);
			mWD_ATT_ChampionPicto.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ChampionPicto);
			mWD_ATT_ChampionNomRecord.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ChampionNomRecord);
			mWD_ATT_ChampionValeurRecord.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ChampionValeurRecord);
			mWD_ATT_ChampionAvatar.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ChampionAvatar);
			mWD_ATT_ChampionNom.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ChampionNom);
			// The two break parts are initialised but not added as controls;
			// declarerLiaisonRupture attaches them.
			mWD_RUPT_HautRupture2.initialiserObjet();
			mWD_RUPT_BasRupture2.initialiserObjet();
			mWD_IMG_Avatar.initialiserObjet();
			super.ajouterChamp("IMG_Avatar", mWD_IMG_Avatar);
			mWD_LIB_Place.initialiserObjet();
			super.ajouterChamp("LIB_Place", mWD_LIB_Place);
			mWD_LIB_NomUtilisateur.initialiserObjet();
			super.ajouterChamp("LIB_NomUtilisateur", mWD_LIB_NomUtilisateur);
			mWD_LIB_TotaltDistance.initialiserObjet();
			super.ajouterChamp("LIB_TotaltDistance", mWD_LIB_TotaltDistance);
			creerAttributAuto();
			
			// Consecutive rows with the same group number share one header and footer pair, which
			// is how each record's ranking is grouped under its champion.
			super.declarerLiaisonRupture(mWD_RUPT_HautRupture2, mWD_RUPT_BasRupture2, "ATT_NumRecord");
		}
		
		/**
		 * Opens the trip window for the selected row, passing 0, the row's trip id and whether the
		 * row's user id equals the signed-in user's id.
		 */
		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			WDObjet wdEstUtilisateurCourant = new WDBooleen();
			wdEstUtilisateurCourant.setValeur(get(this).get("ATT_IDUtilisateur").opEgal(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 0));
			WDAPIFenetre.ouvreFille(((GWDPWM_Sports)GWDPWM_Sports.getInstance()).mWD_FEN_Trajet, new WDObjet[]{new WDEntier4(0),get(this).get("ATT_IDTrajet"),wdEstUtilisateurCourant});
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
		
		/**
		 * Pull-to-refresh reload, ignored until init has finished. The reply callback fills the
		 * looper later, so this returns straight away.
		 */
		@Override
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			
			if (vWD_gbInitTermine.getBoolean() == false)
			{
				return new WDVoid("raffraichissementPTR");
			}
			
			fWD_rafraichitChampions();
			return new WDVoid("raffraichissementPTR");
		}
		
		/**
		 * Data-only attribute with no bound control. It holds the group number and is the break
		 * key.
		 */
		class GWDATT_NumRecord extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_NumRecord");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Data-only; read when a row is selected to open the trip.
		 */
		class GWDATT_IDTrajet extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDTrajet");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Puts the rank into the row's place label.
		 */
		class GWDATT_Position extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Position");
				super.setChampAssocie(mWD_LIB_Place);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Data-only. It is compared with the current user id on selection and with the user id of
		 * downloaded avatars in fWD_cB_RecupereAvatar.
		 */
		class GWDATT_IDUtilisateur extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDUtilisateur");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Bound to the row image and rewritten when a downloaded avatar arrives.
		 */
		class GWDATT_Avatar extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Avatar");
				super.setChampAssocie(mWD_IMG_Avatar);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Unlike the other attributes, it writes to the label's caption property rather than its
		 * value.
		 */
		class GWDATT_NomUtilisateur extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_NomUtilisateur");
				super.setChampAssocie(mWD_LIB_NomUtilisateur);
				super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Puts the formatted record value into the right-hand label of the row.
		 */
		class GWDATT_ValeurRecord extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ValeurRecord");
				super.setChampAssocie(mWD_LIB_TotaltDistance);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Data-only. It holds the group champion's user id, which is used to open the champion's
		 * profile and to patch the header avatar.
		 */
		class GWDATT_ChampionID extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ChampionID");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * The remaining champion attributes bind to controls inside the header break, and every
		 * row of a group carries the same values for them.
		 */
		class GWDATT_ChampionPicto extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ChampionPicto");
				super.setChampAssocie(mWD_RUPT_HautRupture2.mWD_IMG_PictoRecordChampion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDATT_ChampionNomRecord extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ChampionNomRecord");
				super.setChampAssocie(mWD_RUPT_HautRupture2.mWD_LIB_NomRecordChampion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDATT_ChampionValeurRecord extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ChampionValeurRecord");
				super.setChampAssocie(mWD_RUPT_HautRupture2.mWD_LIB_ValeurRecordChampion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDATT_ChampionAvatar extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ChampionAvatar");
				super.setChampAssocie(mWD_RUPT_HautRupture2.mWD_IMG_AvatarChampion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDATT_ChampionNom extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ChampionNom");
				super.setChampAssocie(mWD_RUPT_HautRupture2.mWD_LIB_NomUtilisateurChampion);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_Champions.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Header of each group, 36 high, showing the record icon, title and value plus the
		 * champion's avatar and name. Two of its images expand or collapse the groups when tapped.
		 */
		class GWDRUPT_HautRupture2 extends WDRuptureZR
		{
			public GWDIMG_ClicRupture mWD_IMG_ClicRupture = new GWDIMG_ClicRupture();
			public GWDIMG_PictoRecordChampion mWD_IMG_PictoRecordChampion = new GWDIMG_PictoRecordChampion();
			public GWDLIB_NomRecordChampion mWD_LIB_NomRecordChampion = new GWDLIB_NomRecordChampion();
			public GWDLIB_ValeurRecordChampion mWD_LIB_ValeurRecordChampion = new GWDLIB_ValeurRecordChampion();
			public GWDIMG_AvatarChampion mWD_IMG_AvatarChampion = new GWDIMG_AvatarChampion();
			public GWDLIB_NomUtilisateurChampion mWD_LIB_NomUtilisateurChampion = new GWDLIB_NomUtilisateurChampion();
			
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Champions.this);
				super.setNom("RUPT_HautRupture2");
				super.setHauteur(36);
				super.setVisibleInitial(true);
				super.setToujoursVisible(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					-1,
					-1,
					-1,
					2.0,
					2.0, 1,
					1));
				
				// Sub-controls are added before terminerInitialisation, so the header is complete
				// when it is registered.
				initialiserSousObjets();
				super.terminerInitialisation();
			}
			
			@Override
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_IMG_ClicRupture.initialiserObjet();
				super.ajouterChamp("IMG_ClicRupture", mWD_IMG_ClicRupture);
				mWD_IMG_PictoRecordChampion.initialiserObjet();
				super.ajouterChamp("IMG_PictoRecordChampion", mWD_IMG_PictoRecordChampion);
				mWD_LIB_NomRecordChampion.initialiserObjet();
				super.ajouterChamp("LIB_NomRecordChampion", mWD_LIB_NomRecordChampion);
				mWD_LIB_ValeurRecordChampion.initialiserObjet();
				super.ajouterChamp("LIB_ValeurRecordChampion", mWD_LIB_ValeurRecordChampion);
				mWD_IMG_AvatarChampion.initialiserObjet();
				super.ajouterChamp("IMG_AvatarChampion", mWD_IMG_AvatarChampion);
				mWD_LIB_NomUtilisateurChampion.initialiserObjet();
				super.ajouterChamp("LIB_NomUtilisateurChampion", mWD_LIB_NomUtilisateurChampion);
			}
			
			/**
			 * Picture spanning the header, used as the tap area for collapsing or expanding.
			 */
			class GWDIMG_ClicRupture extends WDChampImage
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
					super.setQuid(2827657347539558974l);
					super.setChecksum("1776045022");
					super.setNom("IMG_ClicRupture");
					super.setType(30001);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(1, 2);
					super.setTailleInitiale(311, 68);
					super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
					super.setPlan(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(1);
					super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
					super.setTransparence(1);
					super.setParamImage(6, 0, true, 100);
					super.setSymetrie(0);
					super.setZoneClicage(true);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(false);
					super.setOrientationExif(false);
					super.setParamAnimation(1, 1, false, 300, true, false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0, 0), -1, 0, 2236962);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						-1,
						-1,
						-1,
						2.0,
						2.0, 0,
						1), 0, 0, 0, 0);
					
					activerEcoute();
					super.terminerInitialisation();
				}
				
				@Override
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}
				
				/**
				 * Expands or collapses the groups of the whole looper, the same action as tapping
				 * the record icon.
				 */
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					WDAPIZoneRepetee.zoneRepeteeEnrouleDeroule(mWD_ZR_Champions);
				}
			}
			
			/**
			 * Record icon of the header, fed by ATT_ChampionPicto; a tap also expands or collapses
			 * the groups.
			 */
			class GWDIMG_PictoRecordChampion extends WDChampImage
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
					super.setQuid(2827611730216112786l);
					super.setChecksum("1300239029");
					super.setNom("IMG_PictoRecordChampion");
					super.setType(30001);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(25, 16);
					super.setTailleInitiale(42, 42);
					super.setValeurInitiale(WDChaineMultilangue.getString("", ""));
					super.setPlan(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					super.setTransparence(1);
					super.setParamImage(2097158, 0, true, 100);
					super.setSymetrie(0);
					super.setZoneClicage(true);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(false);
					super.setOrientationExif(false);
					super.setParamAnimation(1, 1, false, 300, true, false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0, 0), -1, 0, 2236962);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						-1,
						-1,
						-1,
						2.0,
						2.0, 0,
						1), 0, 0, 0, 0);
					
					activerEcoute();
					super.terminerInitialisation();
				}
				
				@Override
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}
				
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					WDAPIZoneRepetee.zoneRepeteeEnrouleDeroule(mWD_ZR_Champions);
				}
			}
			
			/**
			 * Record title label; its design-time caption is a sample that ATT_ChampionNomRecord
			 * replaces.
			 */
			class GWDLIB_NomRecordChampion extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
					super.setQuid(2827611730216374946l);
					super.setChecksum("1300498909");
					super.setNom("LIB_NomRecordChampion");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("Meilleur Semi-marathon", "Fastest Half Marathon"));
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(82, 15);
					super.setTailleInitiale(182, 20);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(3);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					super.setEllipse(32768);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Lato",-8.0,
						1), 3, 0, 2236962);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						14803425,
						6381921,
						-1,
						2.0,
						2.0, 0,
						1), 0, 0, 0, 0);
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
			 * Champion's formatted value; its sample caption is replaced through
			 * ATT_ChampionValeurRecord.
			 */
			class GWDLIB_ValeurRecordChampion extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
					super.setQuid(2827612254210306514l);
					super.setChecksum("1308420487");
					super.setNom("LIB_ValeurRecordChampion");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("999.99 KM", "999.99 KM"));
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(82, 37);
					super.setTailleInitiale(93, 28);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(4);
					super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
					super.setEllipse(32768);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(2171169, -1, creerPolice_GEN("Bebas Neue",-9.0,
						0), 3, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						14803425,
						6381921,
						-1,
						2.0,
						2.0, 0,
						1), 0, 0, 0, 0);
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
			 * Champion avatar. It shows the default image until ATT_ChampionAvatar supplies
			 * another, and a tap opens that champion's profile.
			 */
			class GWDIMG_AvatarChampion extends WDChampImage
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
					super.setQuid(2827612713782333847l);
					super.setChecksum("1318949535");
					super.setNom("IMG_AvatarChampion");
					super.setType(30001);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(272, 12);
					super.setTailleInitiale(32, 32);
					super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
					super.setPlan(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(5);
					super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
					super.setTransparence(1);
					super.setParamImage(2097160, 0, true, 100);
					super.setSymetrie(0);
					super.setZoneClicage(true);
					super.setPCodeMultitouch(false);
					super.setChargementEnTacheDeFond(false);
					super.setOrientationExif(false);
					super.setParamAnimation(1, 1, false, 300, true, false);
					super.setAnimationInitiale(false);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(false);
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0, 0), -1, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31,
						14803425,
						6381921,
						16777215,
						2.0,
						2.0, 1,
						1), 0, 0, 0, 0);
					
					activerEcoute();
					super.terminerInitialisation();
				}
				
				@Override
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}
				
				/**
				 * Reads ATT_ChampionID of the looper's current row and passes it to the profile
				 * window.
				 */
				@Override
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					WDAPIFenetre.ouvreFille(((GWDPWM_Sports)GWDPWM_Sports.getInstance()).mWD_FEN_Profil, new WDObjet[]{mWD_ZR_Champions.get(mWD_ZR_Champions).get("ATT_ChampionID")});
				}
			}
			
			/**
			 * Right-aligned label for the champion's display name, filled through ATT_ChampionNom.
			 */
			class GWDLIB_NomUtilisateurChampion extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
					super.setQuid(2827612821156738324l);
					super.setChecksum("1319169357");
					super.setNom("LIB_NomUtilisateurChampion");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString("Nom champion", "Champion name"));
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setEtatInitial(0);
					super.setPositionInitiale(200, 47);
					super.setTailleInitiale(104, 13);
					super.setPlan(0);
					super.setCadrageHorizontal(2);
					super.setCadrageVertical(0);
					super.setTailleMin(0, 0);
					super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
					super.setVisibleInitial(true);
					super.setAltitude(6);
					super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
					super.setEllipse(32768);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato",-5.0, 0), 3, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
						14803425,
						6381921,
						-1,
						2.0,
						2.0, 0,
						1), 0, 0, 0, 0);
					super.setMiseABlancSiZero(true);
					
					activerEcoute();
					super.terminerInitialisation();
				}
				
				@Override
				public void activerEcoute()
				{
				}
			}
		}
		
		/**
		 * Footer of each group, 4 high, hidden at start and with no controls.
		 */
		class GWDRUPT_BasRupture2 extends WDRuptureZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setZoneRepetee(GWDZR_Champions.this);
				super.setNom("RUPT_BasRupture2");
				super.setHauteur(4);
				super.setVisibleInitial(false);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					-1,
					-1,
					-1,
					2.0,
					2.0, 1,
					1));
				
				super.terminerInitialisation();
			}
		}
		
		/**
		 * Avatar of each row; a tap opens the profile of that row's user.
		 */
		class GWDIMG_Avatar extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
				super.setQuid(2827613572778024257l);
				super.setChecksum("1321180945");
				super.setNom("IMG_Avatar");
				super.setType(30001);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(52, 12);
				super.setTailleInitiale(40, 40);
				super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setTransparence(1);
				super.setParamImage(2097160, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",-8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31,
					14803425,
					6381921,
					16777215,
					2.0,
					2.0, 1,
					1), 0, 0, 0, 0);
				
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			/**
			 * Uses the looper's current row and reads the user id from ATT_IDUtilisateur.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(((GWDPWM_Sports)GWDPWM_Sports.getInstance()).mWD_FEN_Profil, new WDObjet[]{mWD_ZR_Champions.get(mWD_ZR_Champions).get("ATT_IDUtilisateur")});
			}
		}
		
		/**
		 * Rank number on the left of the row, filled from ATT_Position.
		 */
		class GWDLIB_Place extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
				super.setQuid(2827613572778286417l);
				super.setChecksum("1321440825");
				super.setNom("LIB_Place");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("999", "999"));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(12, 17);
				super.setTailleInitiale(32, 30);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7500402, -1, creerPolice_GEN("Bebas Neue",-11.0,
					1), 3, 0, 2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					14803425,
					6381921,
					-1,
					2.0,
					2.0, 0,
					1), 0, 0, 0, 0);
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
		 * User display name, filled through the caption property by ATT_NomUtilisateur.
		 */
		class GWDLIB_NomUtilisateur extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
				super.setQuid(2827613572778417504l);
				super.setChecksum("1321571912");
				super.setNom("LIB_NomUtilisateur");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("Nom d'utilisateur", "User name"));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(100, 22);
				super.setTailleInitiale(118, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Lato",-7.0, 0), 3, 0, 2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					14803425,
					6381921,
					-1,
					2.0,
					2.0, 0,
					1), 0, 0, 0, 0);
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
		 * Right-aligned record value filled by ATT_ValeurRecord; its sample caption only applies
		 * at design time.
		 */
		class GWDLIB_TotaltDistance extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Champions.this.getWDFenetreThis());
				super.setQuid(2827613572778548608l);
				super.setChecksum("1321703016");
				super.setNom("LIB_TotaltDistance");
				super.setType(3);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
				super.setLibelle(WDChaineMultilangue.getString("999,9 KM/H", "999,9 KM/H"));
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(221, 17);
				super.setTailleInitiale(87, 30);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(7500402, -1, creerPolice_GEN("Bebas Neue",-11.0,
					1), 3, 0, 2236962);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
					14803425,
					6381921,
					-1,
					2.0,
					2.0, 0,
					1), 0, 0, 0, 0);
				super.setMiseABlancSiZero(true);
				
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
	}
	
	
}
