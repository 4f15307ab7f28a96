/*
 * Global procedures for trophies: drawing round progress gauges as images, fetching trophy lists
 * and pictograms from the sports web service, keeping those pictograms in a disk cache with a
 * greyed "off_" copy, and recording a won trophy for the connected user. init must run first,
 * because every picto path is built from the shared cache-directory global it sets. The
 * web-service procedures come in pairs: the _autoWX body does the work and posts its result to a
 * callback on the main thread, and the plain-named wrapper hands the call to the executor thread.
 * Each procedure body is wrapped in initExecProcGlobale and finExecProcGlobale, so the closing
 * call also runs on early returns.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIMath;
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
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

@SuppressWarnings("all")
public class GWDCPCOL_Trophee extends WDCollProcAndroid
{

	/**
	 * Cache folder for trophy pictograms; it holds the unallocated marker until init assigns a
	 * string, so tropheePictoCache and recuperePictoTrophee read a real path only after init.
	 */
	public static WDObjet vWD_gsRepCachePictosTrophees = WDVarNonAllouee.ref;

    
    /**
     * Both the project and the element set resolve to the same project singleton.
     */
    @Override
    @SuppressWarnings("rawtypes")
    public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance() ;
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance() ;
    }


	
	
	/**
	 * INSTANCE DE LA COLLECTION
	 */
    private static final GWDCPCOL_Trophee ms_instance = new GWDCPCOL_Trophee(  ) ;
    
    
    
    /**
	 * Renvoie l'instance de la collection de procédures.<br>
	 * 
	 * @return WDCollProcAndroid : Instance de la collection de procédures.
	 */
    public static final GWDCPCOL_Trophee getInstance(  )
    {
        return ms_instance ;
    }


	
	/**
	 * Declares and fills the collection's global inside the declaration bracket; the finally block
	 * closes that bracket even if a file call throws.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		try
		{
			vWD_gsRepCachePictosTrophees = new WDChaineA() ;
			ms_instance.declarerVariableGlobale("gsRepCachePictosTrophees",vWD_gsRepCachePictosTrophees);
			// The path becomes the platform cache folder, the separator, then "trophees", giving
			// e.g. <cache>/trophees.
			vWD_gsRepCachePictosTrophees.setValeur(WDAPIFichier.fRepCache().opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("trophees"));
	
			// Creates the folder once here so the picto files saved later by recuperePictoTrophee
			// have a folder to go into.
			if (!WDAPIFichier.fRepertoireExiste(vWD_gsRepCachePictosTrophees.getString()).getBoolean())
			{
				WDAPIFichier.fRepCree(vWD_gsRepCachePictosTrophees.getString());
			}
	
		} finally {
			finDeclarationCollection();
		}
	}
	
	/**
	 * Opens and closes the termination bracket with no other work, since nothing here needs
	 * releasing.
	 */
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
	
	/**
	 * Computes the point on a circle for an angle: the first four parameters are inputs, and the
	 * last two are passed in only so their values can be written. Callers here treat the angle as
	 * degrees, with 90 as north.
	 */
	public static void fWD__GetPositionsSelonAngle(WDObjet __WD_param1, WDObjet __WD_param2, WDObjet __WD_param3, WDObjet __WD_param4, WDObjet __WD_param5, WDObjet __WD_param6)
	{
		ms_instance.initExecProcGlobale("_GetPositionsSelonAngle");
		try
		{
			WDObjet vWD_numAngle = WDParametre.traiterParametre(__WD_param1, 1, true, '\b') ;
			WDObjet vWD_numCentreX = WDParametre.traiterParametre(__WD_param2, 2, false, '\b') ;
			WDObjet vWD_numCentreY = WDParametre.traiterParametre(__WD_param3, 3, false, '\b') ;
			WDObjet vWD_numDiametre = WDParametre.traiterParametre(__WD_param4, 4, false, '\b') ;
			WDObjet vWD_numPosX = WDParametre.traiterParametre(__WD_param5, 5, false, '\b') ;
			WDObjet vWD_numPosY = WDParametre.traiterParametre(__WD_param6, 6, false, '\b') ;
	
			// Radius is half the diameter; e.g. centre 100, diameter 200, angle 0 gives X = 100 +
			// 100 × 1 = 200.
			vWD_numPosX.setValeur(vWD_numCentreX.opPlus(vWD_numDiametre.opDiv(2).opMult(WDAPIMath.cosinus(vWD_numAngle.getDouble()))));
			// The sine is negated because image Y grows downward, so angle 90 with centre 100 and
			// diameter 200 gives Y = 100 − 100 = 0, the top edge.
			vWD_numPosY.setValeur(vWD_numCentreY.opPlus(vWD_numDiametre.opDiv(2).opMult(WDAPIMath.sinus(vWD_numAngle.getDouble()).opMoinsUnaire())));
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Builds a square image of side numTaille holding a disc filled with couleurFond, a pie slice
	 * in couleurJauge for the share of value between minimum and maximum, and a circle drawn last
	 * in couleurBord, inset by the border thickness. It returns the image even when nothing is
	 * drawn.
	 */
	public static WDObjet fWD_dessineJauge(WDObjet __WD_param1, WDObjet __WD_param2, WDObjet __WD_param3, WDObjet __WD_param4, WDObjet __WD_param5, WDObjet __WD_param6, WDObjet __WD_param7, WDObjet __WD_param8)
	{
		ms_instance.initExecProcGlobale("DessineJauge");
		WDObjet vWD_imageWL ;
		try
		{
			WDObjet vWD_numPlageJauge = new WDEntier4() ;
			WDObjet vWD_numValeurRelative = new WDEntier4() ;
			WDObjet vWD_numXFinJauge = new WDEntier4() ;
			WDObjet vWD_numYFinJauge = new WDEntier4() ;
			WDObjet vWD_numXNord = new WDEntier4() ;
			WDObjet vWD_numYNord = new WDEntier4() ;
			WDObjet vWD_numAngle = new WDEntier4() ;
			WDObjet vWD_numAngleNord = new WDEntier4() ;
			WDObjet vWD_numEpaisseurBord = new WDEntier4() ;
			WDObjet vWD_numCentre = new WDEntier4() ;
			WDObjet vWD_numLargeur = new WDEntier4() ;
			WDObjet vWD_numHauteur = new WDEntier4() ;
			WDObjet vWD_numTaille = WDParametre.traiterParametre(__WD_param1, 1, true, '\b') ;
			WDObjet vWD_numValeur = WDParametre.traiterParametre(__WD_param2, 2, true, '\f') ;
			WDObjet vWD_numMinimum = WDParametre.traiterParametre(__WD_param3, 3, true, '\f') ;
			WDObjet vWD_numMaximum = WDParametre.traiterParametre(__WD_param4, 4, true, '\f') ;
			WDObjet vWD_couleurJauge = WDParametre.traiterParametreClasse(__WD_param5, 5, true, WDCouleurWL.class, 111) ;
			WDObjet vWD_couleurFond = WDParametre.traiterParametreClasse(__WD_param6, 6, true, WDCouleurWL.class, 111) ;
			WDObjet vWD_couleurBord = WDParametre.traiterParametreClasse(__WD_param7, 7, true, WDCouleurWL.class, 111) ;
			WDObjet vWD_epaisseurBord = WDParametre.traiterParametre(__WD_param8, 8, true, '\b') ;
	
			// The range and the value relative to the minimum decide the slice's angle further
			// down; they are stored in 4-byte integers.
			vWD_numPlageJauge.setValeur(vWD_numMaximum.opMoins(vWD_numMinimum));
			vWD_numValeurRelative.setValeur(vWD_numValeur.opMoins(vWD_numMinimum));
			// 90 is north here; the slice always starts or ends at this angle.
			vWD_numAngleNord.setValeur(90);
	
			vWD_imageWL = new WDInstance(new WDImage()) ;
			// The thickness parameter is in editor units and is converted to screen units before
			// being used as the inset.
			vWD_numEpaisseurBord.setValeur(WDAPIDivers.coordonneeEditeurVersEcran(vWD_epaisseurBord.getInt()));
			((WDObjet)vWD_imageWL).setProp(EWDPropriete.PROP_LARGEUR, vWD_numTaille);
			((WDObjet)vWD_imageWL).setProp(EWDPropriete.PROP_HAUTEUR, vWD_numTaille);
	
			// A value below the minimum is traced and the image is returned sized but undrawn; the
			// finally block still closes the procedure.
			if (vWD_numValeur.opInf(vWD_numMinimum))
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("DessineJauge : ")).opPlus(vWD_numValeur).opPlus(" - ").opPlus(vWD_numMinimum));
				
				return vWD_imageWL;

			}
	
			// Centre is half the width, used for both X and Y because the image is square.
			vWD_numCentre.setValeur(((WDObjet)vWD_imageWL).getProp(EWDPropriete.PROP_LARGEUR).opDiv(2));
	
			WDAPIDessin.dDebutDessin(((WDObjet)vWD_imageWL));
			WDAPIDessin.dChangeMode(256);
	
			vWD_numLargeur.setValeur(((WDObjet)vWD_imageWL).getProp(EWDPropriete.PROP_LARGEUR));
			vWD_numHauteur.setValeur(((WDObjet)vWD_imageWL).getProp(EWDPropriete.PROP_HAUTEUR));
	
			// The background disc fills the whole image, from (0,0) to (width,height).
			WDAPIDessin.dCercle(new WDEntier4(0),0,vWD_numLargeur.getInt(),vWD_numHauteur.getInt(),vWD_couleurFond,vWD_couleurFond);
	
			// With a zero or negative range, or a value at or below the minimum, no slice is drawn
			// and only background and border appear.
			if (vWD_numPlageJauge.opSup(0) && vWD_numValeur.opSup(vWD_numMinimum))
			{
				// At or above the maximum the end angle equals north, so both slice end points
				// fall on the same spot.
				if (vWD_numValeur.opSupEgal(vWD_numMaximum))
				{
					vWD_numAngle.setValeur(vWD_numAngleNord);
				}
				else
				{
					// Example: minimum 0, maximum 100, value 25 gives (90 − 25 × 360 / 100) mod
					// 360 = 0, the east edge.
					vWD_numAngle.setValeur(vWD_numAngleNord.opMoins(vWD_numValeurRelative.opMult(360).opDiv(vWD_numPlageJauge)).opMod(360));
				}
				// The image width is passed as the diameter, so both end points lie on the edge of
				// the image. numXFinJauge and numYFinJauge are written by that procedure.
				fWD__GetPositionsSelonAngle(vWD_numAngle,vWD_numCentre,vWD_numCentre,((WDObjet)vWD_imageWL).getProp(EWDPropriete.PROP_LARGEUR),vWD_numXFinJauge,vWD_numYFinJauge);
				// North end point; with side 200 this is (100, 0), and with the value-25 example
				// the slice spans (200, 100) to (100, 0).
				fWD__GetPositionsSelonAngle(vWD_numAngleNord,vWD_numCentre,vWD_numCentre,((WDObjet)vWD_imageWL).getProp(EWDPropriete.PROP_LARGEUR),vWD_numXNord,vWD_numYNord);
	
				// The slice is drawn across the full image box between the end point and north.
				WDAPIDessin.dPortion(new WDEntier4(0),0,vWD_numLargeur.getInt(),vWD_numHauteur.getInt(),vWD_numXFinJauge.getInt(),vWD_numYFinJauge.getInt(),vWD_numXNord.getInt(),vWD_numYNord.getInt(),vWD_couleurJauge,vWD_couleurJauge);
			}
	
			// The border circle's box is shrunk by the thickness on every side, e.g. thickness 3
			// on side 200 gives (3,3) to (197,197) before the editor-to-screen conversion.
			WDAPIDessin.dCercle(vWD_numEpaisseurBord,vWD_numEpaisseurBord.getInt(),vWD_numLargeur.opMoins(vWD_numEpaisseurBord).getInt(),vWD_numHauteur.opMoins(vWD_numEpaisseurBord).getInt(),vWD_couleurBord,vWD_couleurBord);
	
			// Drawing is closed on the image before it is returned.
			WDAPIDessin.dFinDessin(((WDObjet)vWD_imageWL));

		} finally {
			finExecProcGlobale();
		}
		return vWD_imageWL ;
	}
	
	public static WDObjet fWD_dessineJauge(WDObjet __WD_param1, WDObjet __WD_param2, WDObjet __WD_param3, WDObjet __WD_param4, WDObjet __WD_param5, WDObjet __WD_param6, WDObjet __WD_param7)
	{
		// Same gauge with a border thickness of 3.
		return fWD_dessineJauge(__WD_param1,__WD_param2,__WD_param3,__WD_param4,__WD_param5,__WD_param6,__WD_param7,new WDEntier4(3));
	}
	
	/**
	 * Fetches the trophies for a sport and level, keeps only those whose nTypeTrophee is above 0,
	 * and passes the filtered array to the callback on the main thread.
	 */
	public static void fWD_wS_TropheesListe_autoWX(WDObjet __WD_param1, WDObjet __WD_param2, WDObjet __WD_param3)
	{
		ms_instance.initExecProcGlobale("WS_TropheesListe");
		try
		{
			WDObjet vWD_gxnXSTReponse = WDVarNonAllouee.ref ;
			// The callback is optional; the result is delivered only if GWDCPCOL_Outils accepts
			// it.
			WDObjet vWD_gCallback = WDParametre.traiterParametre(__WD_param1, 1, false, '\23') ;
			WDObjet vWD_Sport = WDParametre.traiterParametre(__WD_param2, 2, true, '\t') ;
			WDObjet vWD_numNiveau = WDParametre.traiterParametre(__WD_param3, 3, true, '\1') ;
	
			WDObjet vWD_numCpt = new WDEntier4() ;
			WDObjet vWD_numId = new WDEntier4() ;
	
			// A one-dimensional array that starts empty, whose allocator creates STTrophee
			// web-service entities for the elements added below.
			WDTableauSimple vWD_gTableauTrophees = new WDTableauSimple(1,new int[]{0},0, new IWDAllocateur()
			{
				public WDObjet creerInstance()
				{
					return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STTrophee");
				}
		
				public Class getClasseWD()
				{
					return WDXSDEntiteJNI.class;
				}
	
				public int getTypeWL()
				{
					return 111;
				}
		
				public boolean isDynamique()
				{
					return false;
				}
			});
	
			// The request sends the sport, the level and the device's nation to TropheeListe; its
			// reply is copied into this response entity.
			vWD_gxnXSTReponse = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "TropheeListeResponse")) ;
			//renseigner le paramètre SiteNation
			vWD_gxnXSTReponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TropheeListe",vWD_Sport,vWD_numNiveau,WDAPIVM.sysNation()));
	
			// The loop walks elements 1 to numCpt inclusive, because the result array is 1-based
			// here; a count of 0 skips it.
			vWD_numCpt.setValeur(((WDObjet)vWD_gxnXSTReponse.get("TropheeListeResult")).getProp(EWDPropriete.PROP_OCCURRENCE));
			vWD_numId.setValeur(1);
	
			while(vWD_numId.opInfEgal(vWD_numCpt))
			{
				// Entries with nTypeTrophee of 0 or below are left out of the array.
				if (((WDObjet)vWD_gxnXSTReponse.get("TropheeListeResult")).get(vWD_numId).get("nTypeTrophee").opSup(0))
				{
					WDAPITableau.tableauAjoute(vWD_gTableauTrophees,vWD_gxnXSTReponse.get("TropheeListeResult").get(vWD_numId));
				}
				vWD_numId.opInc();
			}
	
			// The callback runs on the main thread, which the UI-side callbacks of this collection
			// rely on.
			if (GWDCPCOL_Outils.fWD_callbackValide((WDObjet)vWD_gCallback).getBoolean())
			{
				WDAPIVM.executeThreadPrincipal((WDObjet)vWD_gCallback, new WDObjet[]{vWD_gTableauTrophees});
			}

		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Hands the procedure name and its three arguments to the executor thread's
	 * automatic-procedure launcher rather than running the body here.
	 */
	public static void fWD_wS_TropheesListe(WDObjet __WD_param1, WDObjet __WD_param2, WDObjet __WD_param3)
	{
		(WDProcExecutorThread.getInstance()).initExecAutoProcedure_GEN("WS_TropheesListe",1,100,0,8,__WD_param1,__WD_param2,__WD_param3);
	}
	
	/**
	 * Returns the cached picto path for a URL if that file is already on disk, or "" otherwise;
	 * bDesactive selects the "off_" greyed copy.
	 */
	public static WDObjet fWD_tropheePictoCache(WDObjet __WD_param1, WDObjet __WD_param2)
	{
		ms_instance.initExecProcGlobale("TropheePictoCache");
		try
		{
			WDObjet vWD_sNomFichier = new WDChaineA() ;
			WDObjet vWD_sNomFichierCache = new WDChaineA() ;
			WDObjet vWD_sUrl = WDParametre.traiterParametre(__WD_param1, 1, true, '\23') ;
			WDObjet vWD_bDesactive = WDParametre.traiterParametre(__WD_param2, 2, false, '\1') ;
	
			// The file name is taken from the URL with fExtraitChemin, so pictos from different
			// folders with the same name share a cache entry.
			vWD_sNomFichier.setValeur(WDAPIFichier.fExtraitChemin(vWD_sUrl.getString(), 12));
	
			if (vWD_bDesactive.getBoolean())
			{
				vWD_sNomFichier.setValeur(((WDObjet)new WDChaineA("off_")).opPlus(vWD_sNomFichier));
			}
	
			// e.g. name a.png with bDesactive true gives <cache>/trophees/off_a.png.
			vWD_sNomFichierCache.setValeur(vWD_gsRepCachePictosTrophees.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_sNomFichier));
	
			// An empty URL always yields "", even if a file of that name exists.
			if (vWD_sUrl.opDiff("") && WDAPIFichier.fFichierExiste(vWD_sNomFichierCache.getString()).getBoolean())
			{
				return vWD_sNomFichierCache;
			}
	
			return new WDChaineA("");
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Downloads a picto through the web service when it is not cached yet, saves it, builds its
	 * greyed "off_" copy, and then reports the cache path and lId to the callback on the main
	 * thread.
	 */
	public static void fWD_recuperePictoTrophee(WDObjet __WD_param1, WDObjet __WD_param2, WDObjet __WD_param3)
	{
		ms_instance.initExecProcGlobale("R\u00e9cup\u00e8rePictoTrophee");
		// Automatic handling of non-fatal errors is turned on for this procedure, and the catch
		// blocks below discard any error, so a failure before the callback means the callback is
		// not called.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,null);
		try
		{
            WDObjet vWD_sNomFichier = new WDChaineA() ;
            WDObjet vWD_sNomFichierCache = new WDChaineA() ;
            WDObjet vWD_sNomFichierOff = new WDChaineA() ;
            WDObjet vWD_bufPicto = new WDBuffer() ;
            WDObjet vWD_image = WDVarNonAllouee.ref ;
            WDObjet vWD_gCallback = WDParametre.traiterParametre(__WD_param1, 1, false, '\23') ;
            WDObjet vWD_sUrl = WDParametre.traiterParametre(__WD_param2, 2, true, '\23') ;
            WDObjet vWD_lId = WDParametre.traiterParametre(__WD_param3, 3, true, '\b') ;
            try
            {
                vWD_sNomFichier.setValeur(WDAPIFichier.fExtraitChemin(vWD_sUrl.getString(), 12));
                vWD_sNomFichierCache.setValeur(vWD_gsRepCachePictosTrophees.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_sNomFichier));
                // The greyed copy keeps the same name with an "off_" prefix, matching what
                // tropheePictoCache builds when bDesactive is true.
                vWD_sNomFichierOff.setValeur(vWD_gsRepCachePictosTrophees.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("off_").opPlus(vWD_sNomFichier));
        
                if (vWD_sUrl.opDiff(""))
                {
                    // Download, greying and both saves happen only when the normal picto is
                    // missing, so an existing file is never refreshed here.
                    if (!WDAPIFichier.fFichierExiste(vWD_sNomFichierCache.getString()).getBoolean())
                    {
                    vWD_bufPicto.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TropheeRecuperePicto",vWD_sUrl));
                    // An empty reply is not written to disk.
                    if(vWD_bufPicto.opDiff("")){
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("sauvegarde du picto ")).opPlus(vWD_sNomFichierCache));
                        WDAPIFichier.fSauveBuffer(vWD_sNomFichierCache.getString(),vWD_bufPicto);
                    }
        
                    // Version grisée du picto (trophée non gagné)
                    vWD_image = new WDInstance(new WDImage()) ;
        
                    // The greyed copy is loaded from the saved file, fully desaturated by the −100
                    // saturation change, then overlaid with a colour at 60.
                    vWD_image.setValeur(WDAPIDessin.dChargeImage(vWD_sNomFichierCache));
                    WDAPIDessin.dModifieSaturation(vWD_image,-(100),vWD_image);
                    WDAPIDessin.dIncrusteCouleur(vWD_image,16777215,60.0);
        
                    // The greyed copy is saved as PNG when "png" occurs in the part of the URL
                    // returned by fExtraitChemin with option 8, and otherwise as JPEG at quality
                    // 100.
                    if (WDAPIChaine.chaineOccurrence(WDAPIFichier.fExtraitChemin(vWD_sUrl.getString(), 8), new WDChaineA("png"), 4).opSup(0))
                    {
                        WDAPIDessin.dSauveImagePNG(vWD_image,vWD_sNomFichierOff.getString());
                    }
                    else
                    {
                        WDAPIDessin.dSauveImageJPEG(vWD_image,vWD_sNomFichierOff.getString(),100);
                    }
                    }
                }
                else
                {
                    // With no URL the callback still runs, receiving an empty path.
                    vWD_sNomFichierCache.setValeur("");
                }
        
                if (GWDCPCOL_Outils.fWD_callbackValide((WDObjet)vWD_gCallback).getBoolean())
                {
                    WDAPIVM.executeThreadPrincipal((WDObjet)vWD_gCallback, new WDObjet[]{vWD_sNomFichierCache,vWD_lId});
                }
            }
            // Les erreurs sont ignorées
            catch (WDErreurNonFatale erreur)
            {
            }
            catch (WDException erreur)
            {
            }
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Fills the picto cache for every picto URL the service lists, but only while trophies are
	 * available to the current user.
	 */
	public static void fWD_telechargeCacheTrophees_autoWX()
	{
		ms_instance.initExecProcGlobale("TéléchargeCacheTrophées");
		try
		{
			WDObjet vWD_sNomFichier = new WDChaineA() ;
			WDObjet vWD_sUrl = new WDChaineA() ;
			WDObjet vWD_gxnXSTReponse = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "TropheeListePictosResponse")) ;
			WDObjet vWD_numId = new WDEntier4() ;
			WDObjet vWD_numCpt = new WDEntier4() ;
	
			// Nothing is fetched when no user is connected.
			if (!fWD_tropheesDisponibles().getBoolean())
			{
				
				return;

			}
	
	    vWD_gxnXSTReponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TropheeListePictos",null));
	
	    // The listed URLs are walked from 1 to the count inclusive.
	    vWD_numCpt.setValeur(((WDObjet)vWD_gxnXSTReponse.get("TropheeListePictosResult")).getProp(EWDPropriete.PROP_OCCURRENCE));
	    vWD_numId.setValeur(1);
	
	    while(vWD_numId.opInfEgal(vWD_numCpt)){
	        vWD_sUrl.setValeur(vWD_gxnXSTReponse.get("TropheeListePictosResult").get(vWD_numId));
	
	        if(vWD_sUrl.opDiff("")){
	
	            // Only the normal picto is checked; a missing "off_" copy alone does not trigger a
	            // download.
	            vWD_sNomFichier.setValeur(fWD_tropheePictoCache(vWD_sUrl,new WDBooleen(false)));
	            if(vWD_sNomFichier.opEgal("",0)){
	
	                // The call passes an empty callback and id 0, since no one awaits the result.
	                fWD_recuperePictoTrophee(new WDChaineA(""), vWD_sUrl,new WDEntier4(0));
	            }
	        }
	        vWD_numId.opInc();
	    }
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Hands this procedure to the executor thread's automatic-procedure launcher with no
	 * arguments.
	 */
	public static void fWD_telechargeCacheTrophees()
	{
		(WDProcExecutorThread.getInstance()).initExecAutoProcedure_GEN("TéléchargeCacheTrophées",1,100,200,0);
	}
	
	/**
	 * Trophies are available only when GWDCPCOL_WS_Utilisateur reports a connected user.
	 */
	public static WDObjet fWD_tropheesDisponibles()
	{
		ms_instance.initExecProcGlobale("TropheesDisponibles");
		try
		{
			if (GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean())
			{
				
				return new WDBooleen(true);
			}
	
			
			return new WDBooleen(false);
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Records a won trophy for the connected user through TropheeGagneAjouteSimple, sending the
	 * user id, trophy number and display flag.
	 */
	public static void fWD_wS_TropheeGagneAjoute_autoWX(WDObjet __WD_param1, WDObjet __WD_param2)
	{
		ms_instance.initExecProcGlobale("WS_TropheeGagneAjoute");
		try
		{
			WDObjet vWD_numTrophee = WDParametre.traiterParametre(__WD_param1, 1, false, '\b') ;
			WDObjet vWD_numAffiche = WDParametre.traiterParametre(__WD_param2, 2, false, '\1') ;
	
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TropheeGagneAjoute"));
			// No service call is made without a connected user, since the user id would be
			// missing.
			if (!GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean())
			{
				return;
			}
	
			// The service reply is discarded.
			WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TropheeGagneAjouteSimple", GWDCPCOL_WS_Utilisateur.fWD_uSERID(),vWD_numTrophee,vWD_numAffiche);
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Hands this procedure and its two arguments to the executor thread's automatic-procedure
	 * launcher.
	 */
	public static void fWD_wS_TropheeGagneAjoute(WDObjet __WD_param1, WDObjet __WD_param2)
	{
		(WDProcExecutorThread.getInstance()).initExecAutoProcedure_GEN("WS_TropheeGagneAjoute",1,100,0,8,__WD_param1,__WD_param2);
	}

	/**
	 * The name the runtime uses for this collection of procedures.
	 */
	protected String getNomCollection() {
		return "COL_Trophee";
	}

}
