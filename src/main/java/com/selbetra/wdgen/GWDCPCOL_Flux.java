/*
 * Keeps a shared list of actus and wraps the feed calls to a web service. init allocates and
 * registers the globals: the list, a refresh-in-progress flag, three display heights, and two
 * dates, one of which is loaded from the persisted parameter PREF_FLUX_DATEMAX. Each public entry
 * point without the _autoWX suffix only passes its procedure name and arguments to
 * WDProcExecutorThread. The matching _autoWX method does the work between initExecProcGlobale and
 * finExecProcGlobale, then gives results to a callback on the main thread through
 * executeThreadPrincipal. fWD_wS_FluxRecupere_autoWX is the core: it merges received actus into
 * the shared list by id, marks newer ones unread and prefetches avatars and trophy pictos.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

public class GWDCPCOL_Flux extends WDCollProcAndroid {
/**
 * Single instance through which the static procedures register globals and enter and leave
 * procedure execution; getInstance returns it.
 */
private static final GWDCPCOL_Flux ms_instance = new GWDCPCOL_Flux();

/**
 * Shared list of actus that every FluxRecupere run merges into; an incoming actu whose id is
 * already present replaces that entry instead of being added again.
 */
public static WDObjet vWD_gtabStActus = WDVarNonAllouee.ref;
/**
 * Set while a FluxRecupere run is working on the shared list; a new run loops until it becomes
 * false.
 */
public static WDObjet vWD_gbRafraichissementEnCours = WDVarNonAllouee.ref;
/**
 * Heights in screen coordinates, converted in init from the editor values 320, 176 and 224 for the
 * trajet, trophée and amitié kinds.
 */
public static WDObjet vWD_HAUTEUR_TYPE_TRAJET = WDVarNonAllouee.ref;
public static WDObjet vWD_HAUTEUR_TYPE_TROPHEE = WDVarNonAllouee.ref;
public static WDObjet vWD_HAUTEUR_TYPE_AMITIE = WDVarNonAllouee.ref;
/**
 * Date sent with each FluxRecupere_V2 call; a refresh resets it to 21000101 before the call.
 */
public static WDObjet vWD_gdhDateActuMin = WDVarNonAllouee.ref;
/**
 * Last-read date: loaded in init, sent to FluxNBNonLues, and compared with each received actu's
 * date to decide whether to flag it unread.
 */
public static WDObjet vWD_gdhDateActuMax = WDVarNonAllouee.ref;

@Override
public WDProjet getProjet() {
	return GWDPWM_Sports.getInstance();
}

@Override
protected String getNomCollection() {
	return "COL_Flux";
}

@Override
public IWDEnsembleElement getEnsemble() {
	return GWDPWM_Sports.getInstance();
}

public static final GWDCPCOL_Flux getInstance() {
	return ms_instance;
}

/**
 * Creates and registers each global in turn; finDeclarationCollection runs in finally, so the
 * declaration phase is closed even if an allocation or the parameter load throws.
 */
public static void init() {
	ms_instance.initDeclarationCollection();
	try {
		// Starts as an empty one-dimensional array; the allocator builds a GWDCSTDataActualite for
		// each new element.
		vWD_gtabStActus = new WDTableauSimple( 1, new int[]{ 0 }, 0, new IWDAllocateur() {

			public WDObjet creerInstance() {
				return new GWDCSTDataActualite();
			}

			public Class getClasseWD() {
				return GWDCSTDataActualite.class;
			}

			public int getTypeWL() {
				return 36;
			}

			public boolean isDynamique() {
				return false;
			}

		});
		ms_instance.declarerVariableGlobale("gtabStActus",vWD_gtabStActus);
		vWD_gbRafraichissementEnCours = new WDBooleen();
		ms_instance.declarerVariableGlobale("gbRafraichissementEnCours",vWD_gbRafraichissementEnCours);
		vWD_HAUTEUR_TYPE_TRAJET = new WDEntier4();
		((WDObjet)vWD_HAUTEUR_TYPE_TRAJET).setValeur(WDAPIDivers.coordonneeEditeurVersEcran( 320));
		ms_instance.declarerVariableGlobale("HAUTEUR_TYPE_TRAJET",vWD_HAUTEUR_TYPE_TRAJET);
		vWD_HAUTEUR_TYPE_TROPHEE = new WDEntier4();
		((WDObjet)vWD_HAUTEUR_TYPE_TROPHEE).setValeur(WDAPIDivers.coordonneeEditeurVersEcran( 176));
		ms_instance.declarerVariableGlobale("HAUTEUR_TYPE_TROPHEE",vWD_HAUTEUR_TYPE_TROPHEE);
		vWD_HAUTEUR_TYPE_AMITIE = new WDEntier4();
		((WDObjet)vWD_HAUTEUR_TYPE_AMITIE).setValeur(WDAPIDivers.coordonneeEditeurVersEcran( 224));
		ms_instance.declarerVariableGlobale("HAUTEUR_TYPE_AMITIE",vWD_HAUTEUR_TYPE_AMITIE);
		vWD_gdhDateActuMin = new WDDateHeure();
		ms_instance.declarerVariableGlobale("gdhDateActuMin",vWD_gdhDateActuMin);
		vWD_gdhDateActuMax = new WDDateHeure();
		((WDObjet)vWD_gdhDateActuMax).setValeur(WDAPIPersist.chargeParametre("PREF_FLUX_DATEMAX","19700101"));
		ms_instance.declarerVariableGlobale("gdhDateActuMax",vWD_gdhDateActuMax);
	} finally {
		finDeclarationCollection();
	}
}

/**
 * Runs the termination phase of the collection that init declared.
 */
public static void term() {
	ms_instance.initTerminaisonCollection();
	finTerminaisonCollection();
}

/**
 * Does the work for WS_FluxReactionAjoute: normalises the three parameters, then sends them with
 * the current user id to FluxReactionAjoute and ignores the reply.
 */
public static void fWD_wS_FluxReactionAjoute_autoWX( WDObjet pWD_nTypeReaction, WDObjet pWD_nIDActu, WDObjet pWD_nIDCommentaire) {
	ms_instance.initExecProcGlobale("WS_FluxReactionAjoute");
	try {
		pWD_nTypeReaction = WDParametre.traiterParametre(pWD_nTypeReaction,1,true,8);
		pWD_nIDActu = WDParametre.traiterParametre(pWD_nIDActu,2,true,9);
		pWD_nIDCommentaire = WDParametre.traiterParametre(pWD_nIDCommentaire,3,true,9);
		WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxReactionAjoute",GWDCPCOL_WS_Utilisateur.fWD_uSERID(),pWD_nTypeReaction,pWD_nIDActu,pWD_nIDCommentaire);
	} finally {
		finExecProcGlobale();
	}
}

public static void fWD_wS_FluxReactionAjoute( WDObjet pWD_nTypeReaction, WDObjet pWD_nIDActu, WDObjet pWD_nIDCommentaire) {
	// Passes the procedure name and arguments to WDProcExecutorThread rather than calling the
	// service itself.
	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_FluxReactionAjoute",1,100l,0,0,pWD_nTypeReaction,pWD_nIDActu,pWD_nIDCommentaire);
}

/**
 * Asks the service how many actus are unread relative to gdhDateActuMax, and passes that count to
 * the callback only when fWD_callbackValide accepts it.
 */
public static void fWD_wS_FluxNBNonLues_autoWX( WDObjet pWD_callbackFin) {
	ms_instance.initExecProcGlobale("WS_FluxNBNonLues");
	try {
		WDObjet vWD_nNbActus = new WDEntier4();
		pWD_callbackFin = WDParametre.traiterParametre(pWD_callbackFin,1,false,19);
		// The reply is stored in a 4-byte integer before being handed to the callback.
		vWD_nNbActus.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxNBNonLues",GWDCPCOL_WS_Utilisateur.fWD_uSERID(),vWD_gdhDateActuMax));
		if(GWDCPCOL_Outils.fWD_callbackValide(pWD_callbackFin).getBoolean()) {
			WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{vWD_nNbActus});
		}
	} finally {
		finExecProcGlobale();
	}
}

public static void fWD_wS_FluxNBNonLues( WDObjet pWD_callbackFin) {
	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_FluxNBNonLues",1,100l,0,0,pWD_callbackFin);
}

public static void fWD_wS_FluxRecupere_autoWX( WDObjet pWD_callbackFin, WDObjet pWD_bRafraichissement, WDObjet pWD_nIDUtilisateurSpecifique, WDObjet pWD_nIDActuSpecifique) {
	ms_instance.initExecProcGlobale("WS_FluxR\u00e9cup\u00e8re");
	// Enables automatic non-fatal error handling for this call context before any parameter or
	// service work runs.
	WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
	try {
		WDObjet v_sAvatar = new WDChaineA();
		WDObjet v_nIndiceExistant = new WDEntier4();
		WDObjet v_reponse = new WDBuffer();
		pWD_callbackFin = WDParametre.traiterParametre(pWD_callbackFin,1,false,19);
		pWD_bRafraichissement = WDParametre.traiterParametre(pWD_bRafraichissement,2,false,1);
		pWD_nIDUtilisateurSpecifique = WDParametre.traiterParametre(pWD_nIDUtilisateurSpecifique,3,false,9);
		pWD_nIDActuSpecifique = WDParametre.traiterParametre(pWD_nIDActuSpecifique,4,false,9);
		// Declared outside the try so that the catch blocks can still pass it to the callback,
		// whether unallocated, empty or partly filled at that point.
		WDObjet tabActusRecues = WDVarNonAllouee.ref;
		try
		{
			// tabReponses receives everything deserialized from the reply; tabActusRecues keeps
			// only the actus whose id is above 0 and is what the callback gets.
			WDObjet tabReponses = new WDTableauSimple( 1, new int[]{ 0 }, 0, new IWDAllocateur() {

				public WDObjet creerInstance() {
					return new GWDCSTDataActualite();
				}

				public Class getClasseWD() {
					return GWDCSTDataActualite.class;
				}

				public int getTypeWL() {
					return 36;
				}

				public boolean isDynamique() {
					return false;
				}

			});
			tabActusRecues = new WDTableauSimple( 1, new int[]{ 0 }, 0, new IWDAllocateur() {

				public WDObjet creerInstance() {
					return new GWDCSTDataActualite();
				}

				public Class getClasseWD() {
					return GWDCSTDataActualite.class;
				}

				public int getTypeWL() {
					return 36;
				}

				public boolean isDynamique() {
					return false;
				}

			});
			// Starts timer 2301, read by the two RafraichitFlux traces to time the wait, the call
			// and the decoding.
			WDAPIVM.chronoDebut(2301);
			// Waits for a refresh already in progress
			while(vWD_gbRafraichissementEnCours.getBoolean())
			{
				// Lets other work run between checks of the flag.
				WDAPIVM.multitache( new WDEntier4(-10));
			}
			// The flag is cleared later in this method only on paths where no valid callback was
			// given.
			vWD_gbRafraichissementEnCours.setValeur(true);
			if(pWD_bRafraichissement.getBoolean())
			{
				// A refresh empties the shared list, and the service request is then built with
				// 21000101 as gdhDateActuMin.
				WDAPITableau.tableauSupprimeTout(vWD_gtabStActus);
				vWD_gdhDateActuMin.setValeur("21000101");
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("RafraichitFlux 1 : ").opPlus(WDAPIVM.chronoValeur(2301)));
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FluxRecupere : ").opPlus(GWDCPCOL_WS_Utilisateur.fWD_uSERID()).opPlus(" - ").opPlus(vWD_gdhDateActuMin).opPlus(" - ").opPlus(pWD_nIDUtilisateurSpecifique).opPlus(" - ").opPlus(pWD_nIDActuSpecifique));
			// Sends the user id, gdhDateActuMin and the two specific ids to FluxRecupere_V2; the
			// short overloads pass 0 for the ids, and the reply is a compressed buffer.
			v_reponse.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxRecupere_V2",GWDCPCOL_WS_Utilisateur.fWD_uSERID(),vWD_gdhDateActuMin,pWD_nIDUtilisateurSpecifique,pWD_nIDActuSpecifique));
			// An empty reply ends the run at once, with an empty tabActusRecues and the shared
			// list left as it is.
			if(v_reponse.opEgal("",0))
			{
				WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{tabActusRecues,pWD_bRafraichissement});
				return;
			}
			// Decompresses into the same buffer, then deserializes it into tabReponses with option
			// 1024.
			v_reponse.setValeur(WDAPIDiversSTD.decompresse(v_reponse).getDonneeBinaire());
			WDAPISerialise.deserialise(tabReponses,v_reponse,1024);
			// The decompressed buffer is checked again, so an empty payload also returns early
			// with an empty result.
			if(v_reponse.opEgal("",0))
			{
				WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{tabActusRecues,pWD_bRafraichissement});
				return;
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("RafraichitFlux 2 : ").opPlus(WDAPIVM.chronoValeur(2301)));
			// Merges the received actus into the global list: replaces an actu with the same id, otherwise appends it
			IWDParcours v_parcours = null;
			try {
				v_parcours = WDParcoursFactory.pourTout(tabReponses,WDParcoursFactory.creerVariableParcours(tabReponses),null,null,null,0,2);
				while(v_parcours.testParcours())
				{
					// Reset for each item so a match found for an earlier item is not reused.
					v_nIndiceExistant.setValeur(0);
					// Items with an id of 0 or less are skipped entirely: they are not merged, not
					// returned and not processed further.
					if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu.opSup(0))
					{
						WDAPITableau.tableauAjoute(tabActusRecues,v_parcours.getVariableParcours());
						// Linear scan of the shared list from index 1, with the count read once
						// before this item may be appended. Example: list ids [5, 8] and incoming
						// id 8 give index 2, and that entry is replaced; incoming id 9 finds
						// nothing and becomes entry 3.
						WDEntier4 v_nNbActus = new WDEntier4( vWD_gtabStActus.getProp( EWDPropriete.PROP_OCCURRENCE));
						WDObjet v_i = new WDEntier4(1);
						while( v_i.opInfEgal( v_nNbActus ))
						{
							if(vWD_gtabStActus.get( v_i ).checkType(GWDCSTDataActualite.class).mWD_nIDActu.opEgal( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu,0))
							{
								v_nIndiceExistant.setValeur( v_i );
								break;
							}
							v_i.opInc();
						}
						if(v_nIndiceExistant.opSup(0))
						{
							// Overwrites the existing entry at the found index with the received
							// actu.
							vWD_gtabStActus.get(v_nIndiceExistant).setValeur(v_parcours.getVariableParcours());
						}
						else
						{
							WDAPITableau.tableauAjoute(vWD_gtabStActus,v_parcours.getVariableParcours());
						}
					}
				}
			}
			finally
			{
				// finParcours runs even when the loop is left by an exception, so the traversal is
				// always closed.
				if(v_parcours != null) {
					v_parcours.finParcours();
				}
			}
			v_parcours = null;
			try {
				// Second pass, over the kept actus only; changes meant for the shared list are
				// made by looking up the same id in vWD_gtabStActus.
				v_parcours = WDParcoursFactory.pourTout(tabActusRecues,WDParcoursFactory.creerVariableParcours(tabActusRecues),null,null,null,0,2);
				while(v_parcours.testParcours())
				{
					// Newer than the last read date: marks the matching global actu as unread
					if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_DateHeureActu.opSup( vWD_gdhDateActuMax ))
					{
						IWDParcours v_parcoursActus = null;
						try {
							// Finds the shared entry with this id and sets mWD_bNonLus on it,
							// stopping at the first match.
							v_parcoursActus = WDParcoursFactory.pourTout( vWD_gtabStActus, WDParcoursFactory.creerVariableParcours( vWD_gtabStActus ),null,null,null,0,2);
							while(v_parcoursActus.testParcours())
							{
								if(v_parcoursActus.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu.opEgal( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu,0))
								{
									v_parcoursActus.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_bNonLus.setValeur(true);
									break;
								}
							}
						}
						finally
						{
							if(v_parcoursActus != null) {
								v_parcoursActus.finParcours();
							}
						}
					}
					// Type 1: prefetches the author's avatar, and for a trajet whose
					// mWD_AltitudeSynchronise is true, sets mWD_nNBPositions to 1 on both the
					// received item and the matching shared entry.
					if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal( 1,0))
					{
						if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_Avatar.opDiff(""))
						{
							// An empty result from fWD_avatarCache leads to
							// fWD_recupereAvatarForce for that same avatar.
							v_sAvatar.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_Avatar));
							if(v_sAvatar.opEgal("",0))
							{
								GWDCPCOL_Avatar.fWD_recupereAvatarForce(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stUtilisateuActu.checkType(GWDCSTDataUtilisateur.class).mWD_Avatar);
							}
						}
						if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_AltitudeSynchronise.opEgal( true,0))
						{
							v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_nNBPositions.setValeur( 1);
							IWDParcours v_parcoursActus = null;
							try {
								v_parcoursActus = WDParcoursFactory.pourTout( vWD_gtabStActus, WDParcoursFactory.creerVariableParcours( vWD_gtabStActus ),null,null,null,0,2);
								while(v_parcoursActus.testParcours())
								{
									if(v_parcoursActus.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu.opEgal( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nIDActu,0))
									{
										v_parcoursActus.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_stTrajetActu.checkType(GWDCSTDataTrajet.class).mWD_nNBPositions.setValeur( 1);
										break;
									}
								}
							}
							finally
							{
								if(v_parcoursActus != null) {
									v_parcoursActus.finParcours();
								}
							}
						}
					}
					else
					{
						// Type 2: requests the picto of every trophy in the actu's
						// mWD_tabStTrophee, passing an empty string as the first argument.
						if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal( 2,0))
						{
							IWDParcours v_parcoursTrophees = null;
							try {
								v_parcoursTrophees = WDParcoursFactory.pourTout( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabStTrophee, WDParcoursFactory.creerVariableParcours( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabStTrophee ),null,null,null,0,2);
								while(v_parcoursTrophees.testParcours())
								{
									GWDCPCOL_Trophee.fWD_recuperePictoTrophee(new WDChaineA(""),v_parcoursTrophees.getVariableParcours().checkType(GWDCSTDataTrophee.class).mWD_sPicto,v_parcoursTrophees.getVariableParcours().checkType(GWDCSTDataTrophee.class).mWD_nTypeTrophee);
								}
							}
							finally
							{
								if(v_parcoursTrophees != null) {
									v_parcoursTrophees.finParcours();
								}
							}
						}
						else
						{
							// Type 3: the same avatar check as type 1, for each friend in
							// mWD_tabAmis with a non-empty avatar. Actus of other types get no
							// further processing.
							if(v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_nTypeActu.opEgal( 3,0))
							{
								IWDParcours v_parcoursAmis = null;
								try {
									v_parcoursAmis = WDParcoursFactory.pourTout( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis, WDParcoursFactory.creerVariableParcours( v_parcours.getVariableParcours().checkType(GWDCSTDataActualite.class).mWD_tabAmis ),null,null,null,0,2);
									while(v_parcoursAmis.testParcours())
									{
										if(v_parcoursAmis.getVariableParcours().checkType(GWDCSTDataUtilisateur.class).mWD_Avatar.opDiff(""))
										{
											v_sAvatar.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(v_parcoursAmis.getVariableParcours().checkType(GWDCSTDataUtilisateur.class).mWD_Avatar));
											if(v_sAvatar.opEgal("",0))
											{
												GWDCPCOL_Avatar.fWD_recupereAvatarForce(v_parcoursAmis.getVariableParcours().checkType(GWDCSTDataUtilisateur.class).mWD_Avatar);
											}
										}
									}
								}
								finally
								{
									if(v_parcoursAmis != null) {
										v_parcoursAmis.finParcours();
									}
								}
							}
						}
					}
				}
			}
			finally
			{
				if(v_parcours != null) {
					v_parcours.finParcours();
				}
			}
			// Success path: the callback receives the kept actus and the refresh flag on the main
			// thread; when no valid callback was given, the in-progress flag is cleared here
			// instead.
			if(GWDCPCOL_Outils.fWD_callbackValide(pWD_callbackFin).getBoolean())
			{
				WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{tabActusRecues,pWD_bRafraichissement});
			} else vWD_gbRafraichissementEnCours.setValeur(false);
		}
		catch(WDErreurNonFatale erreur)
		{
			// Both catch blocks trace the error details and end the same way as the success path,
			// so the callback still gets whatever tabActusRecues held when the error occurred.
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Erreur : ").opPlus(WDAPIVM.erreurInfo()));
			if(GWDCPCOL_Outils.fWD_callbackValide(pWD_callbackFin).getBoolean())
			{
				WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{tabActusRecues,pWD_bRafraichissement});
			} else vWD_gbRafraichissementEnCours.setValeur(false);
		}
		catch(WDException exception)
		{
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Exception : ").opPlus(WDAPIVM.exceptionInfo()));
			if(GWDCPCOL_Outils.fWD_callbackValide(pWD_callbackFin).getBoolean())
			{
				WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{tabActusRecues,pWD_bRafraichissement});
			} else vWD_gbRafraichissementEnCours.setValeur(false);
		}
	} finally {
		finExecProcGlobale();
	}
}

public static void fWD_wS_FluxRecupere( WDObjet pWD_callbackFin) {
	// The shorter overloads fill in the missing arguments (no refresh, and 0 for both specific
	// ids), then delegate to the four-argument form.
	fWD_wS_FluxRecupere(pWD_callbackFin,new WDBooleen(false),new WDEntier8(0),new WDEntier8(0));
}

public static void fWD_wS_FluxRecupere( WDObjet pWD_callbackFin, WDObjet pWD_bRafraichissement) {
	fWD_wS_FluxRecupere(pWD_callbackFin,pWD_bRafraichissement,new WDEntier8(0),new WDEntier8(0));
}

public static void fWD_wS_FluxRecupere( WDObjet pWD_callbackFin, WDObjet pWD_bRafraichissement, WDObjet pWD_nIDUtilisateurSpecifique) {
	fWD_wS_FluxRecupere(pWD_callbackFin,pWD_bRafraichissement,pWD_nIDUtilisateurSpecifique,new WDEntier8(0));
}

public static void fWD_wS_FluxRecupere( WDObjet pWD_callbackFin, WDObjet pWD_bRafraichissement, WDObjet pWD_nIDUtilisateurSpecifique, WDObjet pWD_nIDActuSpecifique) {
	// Uses the same name, WS_FluxRécupère, that the body passes to initExecProcGlobale.
	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_FluxR\u00e9cup\u00e8re",1,100l,0,0,pWD_callbackFin,pWD_bRafraichissement,pWD_nIDUtilisateurSpecifique,pWD_nIDActuSpecifique);
}

public static void fWD_wS_FluxCommentaireEdition( WDObjet pWD_callbackFin, WDObjet pWD_sTexte, WDObjet pWD_nIDCommentaireEdition, WDObjet pWD_nIDActu) {
	// When there is no comment to reply to, 0 is passed as pWD_nIDCommentaireARepondre.
	fWD_wS_FluxCommentaireEdition(pWD_callbackFin, pWD_sTexte, pWD_nIDCommentaireEdition, pWD_nIDActu, new WDEntier8(0));
}

public static void fWD_wS_FluxCommentaireEdition( WDObjet pWD_callbackFin, WDObjet pWD_sTexte, WDObjet pWD_nIDCommentaireEdition, WDObjet pWD_nIDActu, WDObjet pWD_nIDCommentaireARepondre) {
	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_FluxCommentaireEdition",1,100l,0,0,pWD_callbackFin,pWD_sTexte,pWD_nIDCommentaireEdition,pWD_nIDActu,pWD_nIDCommentaireARepondre);
}

public static void fWD_wS_FluxCommentaireEdition_autoWX( WDObjet pWD_callbackFin, WDObjet pWD_sTexte, WDObjet pWD_nIDCommentaireEdition, WDObjet pWD_nIDActu, WDObjet pWD_nIDCommentaireARepondre ) {
	ms_instance.initExecProcGlobale("WS_FluxCommentaireEdition");
	try {
		WDObjet bRes = new WDBooleen();
		pWD_callbackFin = WDParametre.traiterParametre(pWD_callbackFin,1,false,19);
		pWD_sTexte = WDParametre.traiterParametre(pWD_sTexte,2,true,19);
		pWD_nIDCommentaireEdition = WDParametre.traiterParametre(pWD_nIDCommentaireEdition,3,true,9);
		pWD_nIDActu = WDParametre.traiterParametre(pWD_nIDActu,4,true,9);
		pWD_nIDCommentaireARepondre = WDParametre.traiterParametre(pWD_nIDCommentaireARepondre,5,true,9);
		// Sends the text and ids with the user id to FluxCommentaireEdition, stores the reply as a
		// boolean, traces it, and hands it to the callback on the main thread.
		bRes.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxCommentaireEdition",GWDCPCOL_WS_Utilisateur.fWD_uSERID(),pWD_sTexte,pWD_nIDCommentaireEdition,pWD_nIDActu,pWD_nIDCommentaireARepondre));
		GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("bres = ").opPlus(bRes));
		if(GWDCPCOL_Outils.fWD_callbackValide(pWD_callbackFin).getBoolean())
		{
			WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{bRes});
		}
	} finally {
		finExecProcGlobale();
	}
}

public static void fWD_wS_FluxReactionListe( WDObjet pWD_callbackFin, WDObjet pWD_sIdActu, WDObjet pWD_nIDCommentaire) {
	// Unlike the other entry points, passes 8 as the fifth executor argument.
	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_FluxReactionListe",1,100l,0,8,pWD_callbackFin,pWD_sIdActu,pWD_nIDCommentaire);
}

public static void fWD_wS_FluxReactionListe_autoWX( WDObjet pWD_callbackFin, WDObjet pWD_sIdActu, WDObjet pWD_nIDCommentaire) {
	ms_instance.initExecProcGlobale("WS_FluxReactionListe");
	try {
		WDObjet v_tabUtilisateurs = WDVarNonAllouee.ref;
		WDObjet v_reponse = WDVarNonAllouee.ref;
		pWD_callbackFin = WDParametre.traiterParametre(pWD_callbackFin,1,false,19);
		pWD_sIdActu = WDParametre.traiterParametre(pWD_sIdActu,2,true,9);
		pWD_nIDCommentaire = WDParametre.traiterParametre(pWD_nIDCommentaire,3,true,9);
		// The result array is built from service-side STUtilisateur entities rather than local
		// structures.
		v_tabUtilisateurs = new WDTableauSimple( 1, new int[]{ 0 }, 0, new IWDAllocateur() {

			public WDObjet creerInstance() {
				return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STUtilisateur");
			}

			public Class getClasseWD() {
				return WDXSDEntiteJNI.class;
			}

			public int getTypeWL() {
				return 111;
			}

			public boolean isDynamique() {
				return false;
			}

		});
		v_reponse = new WDInstance(new WDXSDEntiteJNI( "WMSports", "urn:WMSports", null, "FluxReactionListeResponse"));
		v_reponse.setValeur(WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxReactionListe",GWDCPCOL_WS_Utilisateur.fWD_uSERID(),pWD_sIdActu,pWD_nIDCommentaire));
		// Walks FluxReactionListeResult from index 1 and copies only the elements whose
		// IDUtilisateur is above 0. Example: ids [4, 0, 7] give a two-element array.
		WDEntier4 v_nNbReactions = new WDEntier4( v_reponse.get("FluxReactionListeResult").getProp( EWDPropriete.PROP_OCCURRENCE));
		WDObjet v_i = new WDEntier4();
		v_i.setValeur(1);
		while( v_i.opInfEgal( v_nNbReactions ))
		{
			if(v_reponse.get("FluxReactionListeResult").get(v_i).get("IDUtilisateur").opSup(0))
			{
				WDAPITableau.tableauAjoute(v_tabUtilisateurs,v_reponse.get("FluxReactionListeResult").get(v_i));
			}
			v_i.opInc();
		}
		// The filtered array goes to the callback on the main thread only when fWD_callbackValide
		// accepts the callback.
		if(GWDCPCOL_Outils.fWD_callbackValide(pWD_callbackFin).getBoolean())
		{
			WDAPIVM.executeThreadPrincipal(pWD_callbackFin,new WDObjet[]{v_tabUtilisateurs});
		}
	} finally {
		finExecProcGlobale();
	}
}
}
