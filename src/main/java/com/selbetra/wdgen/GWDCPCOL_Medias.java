/*
 * Handles the photos (media) of a trajet. Two directory paths are built and created by init: a
 * cache directory and a local data directory, each ending in "medias". A photo taken with the
 * camera or picked from the album is resized so its longer side is 1000 pixels, saved in the local
 * directory and added to the media data file with synchrook false. MediaEnvoieTout then posts
 * those pending rows to the web service and marks them synchronised. MediaTrajetSynchronise first
 * runs MediaEnvoieTout, then downloads the trajet's media list, fetches any photo missing locally
 * and adds or updates its row. Each procedure wraps its body in initExecProcGlobale and
 * finExecProcGlobale, and every callback runs on the main thread.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIAlbum;
import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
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
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.notification.WDNotification;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * A singleton collection whose procedures are all static. They share ms_instance as their
 * execution context and the two directory globals as their common state.
 */
public class GWDCPCOL_Medias extends WDCollProcAndroid
{
	public GWDCPCOL_Medias()
	{
		super();
	}

	@Override
	public WDProjet getProjet()
	{
		// The same project singleton is returned here and by getEnsemble, so the project also acts
		// as the element set.
		return GWDPWM_Sports.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}

	/**
	 * Created when the class loads, so getInstance never returns null, but the path globals stay
	 * unallocated until init runs.
	 */
	private static final GWDCPCOL_Medias ms_instance = new GWDCPCOL_Medias();

	public static final GWDCPCOL_Medias getInstance()
	{
		return ms_instance ;
	}

	/**
	 * Holds WDVarNonAllouee.ref until init replaces it with a string, so every path built from it
	 * depends on init having run first.
	 */
	public  static	WDObjet    vWD_gsRepCacheMedias = WDVarNonAllouee.ref ;
	/**
	 * The local media directory that capture, upload and sync all read and write; init sets it in
	 * the same way as the cache directory.
	 */
	public  static	WDObjet    vWD_gsRepMediasLocal = WDVarNonAllouee.ref ;

	public static void init()
	{
		// finDeclarationCollection sits in the finally block, so the declaration phase is closed
		// even if a directory call below throws.
		ms_instance.initDeclarationCollection();
		try
		{
			vWD_gsRepCacheMedias = new WDChaineA();
			// Registration binds this very object under its procedure name; the setValeur calls
			// below change its content, not the reference, so the registered variable sees the
			// final path.
			ms_instance.declarerVariableGlobale("gsRepCacheMedias",vWD_gsRepCacheMedias);
			vWD_gsRepMediasLocal = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsRepMediasLocal",vWD_gsRepMediasLocal);
			// Worked example: with a cache directory /c and separator /, the value becomes
			// /c/medias; the local path is built the same way from fRepDonnees.
			vWD_gsRepCacheMedias.setValeur(((WDObjet)WDAPIFichier.fRepCache()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("medias"));
			vWD_gsRepMediasLocal.setValeur(((WDObjet)WDAPIFichier.fRepDonnees()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("medias"));
			
			// création des répertoires des médias s'ils n'existent pas...
			if (!WDAPIFichier.fRepertoireExiste(vWD_gsRepCacheMedias.getString()).getBoolean())
				WDAPIFichier.fRepCree(vWD_gsRepCacheMedias.getString());
			// The two checks are independent, so an existing cache directory does not stop the
			// local one from being created.
			if (!WDAPIFichier.fRepertoireExiste(vWD_gsRepMediasLocal.getString()).getBoolean())
				WDAPIFichier.fRepCree(vWD_gsRepMediasLocal.getString());
		}
		finally
		{
			finDeclarationCollection();
		}
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		// Termination only opens and closes the phase; the two path globals are left holding their
		// values.
		finTerminaisonCollection();
	}

	/**
	 * Builds the path where a copy of chemin would be: under the local directory when vWD_local is
	 * true, under the cache directory otherwise. It returns that path only if a file exists there,
	 * else an empty string. Example: with local true and gsRepMediasLocal /d/medias, the candidate
	 * is /d/medias/ followed by the component fExtraitChemin returns for chemin.
	 */
	public static WDObjet fWD_mediaCache(WDObjet vWD_chemin, WDObjet vWD_local)
	{
		ms_instance.initExecProcGlobale("MediaCache");
		try
		{
			WDObjet    vWD_cheminFichier = new WDChaineA();
			WDObjet    vWD_cheminCache = new WDChaineA();
			vWD_chemin = WDParametre.traiterParametre(vWD_chemin, 1, true , 19);
			vWD_local = WDParametre.traiterParametre(vWD_local, 2, false , 1);
			// An empty chemin returns at once, before any path is built or traced.
			if (vWD_chemin.opEgal("",1))
				return new WDChaineA("");
			vWD_cheminFichier.setValeur(WDAPIFichier.fExtraitChemin(vWD_chemin.getString(),12));
			if (vWD_local.getBoolean())
				vWD_cheminCache.setValeur(vWD_gsRepMediasLocal.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_cheminFichier));
			else
				vWD_cheminCache.setValeur(vWD_gsRepCacheMedias.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_cheminFichier));
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Media cache : ")).opPlus(vWD_cheminCache).opPlus(" | ").opPlus(WDAPIFichier.fFichierExiste(vWD_cheminCache.getString())));
			
			// The empty test repeats the guard above, so in practice the result depends only on
			// whether the candidate file exists.
			if ((vWD_chemin.opDiff("")) && (WDAPIFichier.fFichierExiste(vWD_cheminCache.getString()).getBoolean()))
			{
				return vWD_cheminCache;
			}
			else
			{
				return new WDChaineA("");
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Loads an image and resizes it so its wider side is 1000 pixels. It returns the image's
	 * PROP_IMAGE content, which TraitePhoto stores in a buffer and saves.
	 */
	public static WDObjet fWD_mediaDonneBufferReduit(WDObjet vWD_chemin)
	{
		ms_instance.initExecProcGlobale("MediaDonneBufferRéduit");
		try
		{
			WDObjet    vWD_largeurReduite = new WDEntier4();
			WDObjet    vWD_hauteurReduite = new WDEntier4();
			WDObjet    vWD_cheminExif = new WDChaineA();
			vWD_chemin = WDParametre.traiterParametre(vWD_chemin, 1, false , 19);
			WDObjet    vWD_imageChargee = new WDInstance(new WDImage());
			// The intermediate file has a fixed name in the cache directory and is deleted right
			// after it is loaded.
			vWD_cheminExif.setValeur(((WDObjet)WDAPIFichier.fRepCache()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("avatarexif.jpg"));
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("JAVA_TraitePhotoExif"));
			// When the Android helper returns true, the image is loaded from cheminExif and that
			// file is removed; otherwise the original file is loaded unchanged.
			if (GWDCPCOL_Android.JAVA_TraitePhotoExif(vWD_chemin.getString(),vWD_cheminExif.getString()))
			{
				vWD_imageChargee.setValeur(WDAPIDessin.dChargeImage(vWD_cheminExif));
				WDAPIFichier.fSupprime(vWD_cheminExif.getString());
			}
			else
			{
				vWD_imageChargee.setValeur(WDAPIDessin.dChargeImage(vWD_chemin));
			}
			
			// Worked example: 4000x3000 gives width 1000 and height 1000*3000/4000 = 750, while
			// 3000x4000 takes the else branch for height 1000 and width 750. A square image also
			// takes the else branch. Smaller images are scaled up to the same size.
			if (((WDObjet)vWD_imageChargee.getProp(EWDPropriete.PROP_LARGEUR)).opSup(vWD_imageChargee.getProp(EWDPropriete.PROP_HAUTEUR)))
			{
				vWD_largeurReduite.setValeur(1000);
				vWD_hauteurReduite.setValeur(((WDObjet)vWD_largeurReduite.opMult(vWD_imageChargee.getProp(EWDPropriete.PROP_HAUTEUR))).opDiv(vWD_imageChargee.getProp(EWDPropriete.PROP_LARGEUR)));
			}
			else
			{
				vWD_hauteurReduite.setValeur(1000);
				vWD_largeurReduite.setValeur(((WDObjet)vWD_hauteurReduite.opMult(vWD_imageChargee.getProp(EWDPropriete.PROP_LARGEUR))).opDiv(vWD_imageChargee.getProp(EWDPropriete.PROP_HAUTEUR)));
			}
			
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("dRedimensionne"));
			// The image is resized in place before its PROP_IMAGE is read, so the returned content
			// has the reduced size.
			WDAPIDessin.dRedimensionne(vWD_imageChargee,vWD_largeurReduite.getInt(),vWD_hauteurReduite.getInt());
			return vWD_imageChargee.getProp(EWDPropriete.PROP_IMAGE);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Makes sure a remote media file is in the cache directory, fetching it through the files
	 * service only when it is missing. It then calls the callback on the main thread with the
	 * cache path and extrahtml. The path is empty when chemin is empty or when an error is caught.
	 */
	public static void fWD_recupereMedia(WDObjet vWD_callback, WDObjet vWD_chemin, WDObjet vWD_extrahtml)
	{
		ms_instance.initExecProcGlobale("RécupèreMedia");
		// Set before the outer try, so it covers every call in this procedure, including those
		// inside the inner try whose catches still report to the callback.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);
		try
		{
			WDObjet    vWD_cheminFichier = new WDChaineA();
			WDObjet    vWD_cheminCache = new WDChaineA();
			WDObjet    vWD_buffer = new WDBuffer();
			vWD_callback = WDParametre.traiterParametre(vWD_callback, 1, false , 61);
			vWD_chemin = WDParametre.traiterParametre(vWD_chemin, 2, true , 19);
			vWD_extrahtml = WDParametre.traiterParametre(vWD_extrahtml, 3, true , 9);
			// A WDErreurNonFatale or WDException thrown inside this block is caught. The callback
			// then receives an empty path.
			try
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("RécupèreMedia : ")).opPlus(vWD_chemin));
				vWD_cheminFichier.setValeur(WDAPIFichier.fExtraitChemin(vWD_chemin.getString(),12));
				vWD_cheminCache.setValeur(vWD_gsRepCacheMedias.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_cheminFichier));
				
				// A file already present at the cache path is used again without calling the files
				// service.
				if (vWD_chemin.opDiff(""))
				{
					if (!WDAPIFichier.fFichierExiste(vWD_cheminCache.getString()).getBoolean())
					{
						// The values after the user id (3, 0 and 0) are always sent as they stand;
						// only the path changes from one call to the next.
						vWD_buffer.setValeur(GWDCPCOL_WS_Files.fWD_fileRecupere(GWDCPCOL_WS_Utilisateur.fWD_uSERID(),new WDEntier4(3),new WDEntier8(0),new WDEntier4(0),vWD_chemin));
						// An empty buffer writes nothing, but the cache path built above is still
						// what the callback receives.
						if ((vWD_buffer.opDiff("")))
						{
							GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("sauvegarde le média à ")).opPlus(vWD_cheminCache));
							WDAPIFichier.fSauveBuffer(vWD_cheminCache.getString(),vWD_buffer);
						}
						
					}
					
				}
				else
				{
					// An empty source path gives an empty result path, the same value the error
					// branches send.
					vWD_cheminCache.setValeur("");
				}
				
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("fin RécupèreMedia : ")).opPlus(vWD_cheminCache).opPlus(" - ").opPlus(vWD_chemin));
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Appel à la callback "));
				// The callback always gets two arguments in this order, a path and then extrahtml;
				// both catch blocks keep that shape, so the callback must accept an empty path.
				WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{vWD_cheminCache,vWD_extrahtml});
			}
			catch (WDErreurNonFatale exceptionInstance)
			{
				WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{new WDChaineA(""),vWD_extrahtml});
			}
			catch (WDException exceptionInstance)
			{
				WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{new WDChaineA(""),vWD_extrahtml});
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns the full local path of the trajet's cover photo. It first looks for a row whose
	 * idtrajetcouverture key matches (idtrajet, true); failing that it takes the first media row
	 * of the trajet; failing both it returns an empty string.
	 */
	public static WDObjet fWD_mediaLocalDonneCouvertureTrajet(WDObjet vWD_idtrajet)
	{
		ms_instance.initExecProcGlobale("MediaLocalDonneCouvertureTrajet");
		try
		{
			WDObjet    vWD_cheminFichier = new WDChaineA();
			vWD_idtrajet = WDParametre.traiterParametre(vWD_idtrajet, 1, true , 8);
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("MediaLocalDonneCouvertureTrajet idtrajet : ")).opPlus(vWD_idtrajet));
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetcouverture"),new WDSerie(new WDObjet[]{vWD_idtrajet,new WDBooleen(true)}));
			if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("media")).getBoolean()))
			{
				// Only the stored cheminfichierlocal component is read here; the directory is
				// added once at the end for both branches.
				vWD_cheminFichier.setValeur(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichierlocal"));
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("MediaLocalDonneCouvertureTrajet 1 : ")).opPlus(vWD_cheminFichier));
			}
			else
			{
				// Fallback: the first row in the idtrajet key order, whether or not it is a cover.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"),vWD_idtrajet);
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("media")).getBoolean()))
				{
					vWD_cheminFichier.setValeur(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichierlocal"));
					GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("MediaLocalDonneCouvertureTrajet 2 : ")).opPlus(vWD_cheminFichier));
				}
				
			}
			
			if (vWD_cheminFichier.opDiff(""))
			{
				// Example: a stored value p.jpg with gsRepMediasLocal /d/medias gives
				// /d/medias/p.jpg.
				return vWD_gsRepMediasLocal.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_cheminFichier);
			}
			else
			{
				return new WDChaineA("");
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Counts a trajet's media through the req_media_nb_trajet query and returns 0 when the query
	 * yields no row.
	 */
	public static WDObjet fWD_mediaLocalNBTrajet(WDObjet vWD_idtrajet)
	{
		ms_instance.initExecProcGlobale("MediaLocalNBTrajet");
		try
		{
			WDObjet    vWD_nb = new WDEntier4();
			vWD_idtrajet = WDParametre.traiterParametre(vWD_idtrajet, 1, true , 8);
			// The query parameter has to be set before hExecuteRequete, because the query reads it
			// when it runs.
			WDAPIHF.getFichierSansCasseNiAccent("req_media_nb_trajet").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(vWD_idtrajet);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_media_nb_trajet"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_media_nb_trajet"));
			// hEnDehors is true when hLitPremier found no record; vWD_nb then keeps its initial 0.
			if (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("req_media_nb_trajet")).getBoolean())
				vWD_nb.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_media_nb_trajet").getRubriqueSansCasseNiAccent("comptage_1"));
			
			return vWD_nb;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Two-way sync for one trajet. Pending local rows are uploaded first. Then the server list is
	 * read, each photo missing locally is downloaded into both directories, and each row is added
	 * or updated with synchrook true. The callback runs last, with extrahtml as its argument.
	 */
	public static void fWD_mediaTrajetSynchronise(WDObjet vWD_callback, WDObjet vWD_idtrajet, WDObjet vWD_extrahtml, WDObjet vWD_forceSynchro)
	{
		ms_instance.initExecProcGlobale("MediaTrajetSynchronise");
		try
		{
			WDObjet    vWD_xML_Media = WDVarNonAllouee.ref ;
			WDObjet    vWD_xML_Response = WDVarNonAllouee.ref ;
			WDObjet    vWD_cheminFichierLocal = new WDChaineA();
			WDObjet    vWD_cheminFichierCache = new WDChaineA();
			WDObjet    vWD_binaireDeLaPhoto = new WDBuffer();
			WDObjet    vWD_nomFichier = new WDChaineA();
			vWD_callback = WDParametre.traiterParametre(vWD_callback, 1, false , 19);
			vWD_idtrajet = WDParametre.traiterParametre(vWD_idtrajet, 2, false , 8);
			vWD_extrahtml = WDParametre.traiterParametre(vWD_extrahtml, 3, true , 9);
			vWD_forceSynchro = WDParametre.traiterParametre(vWD_forceSynchro, 4, false , 1);
			// La liste des médias du trajet est récupérée auprès du service web,
			// puis parcourue pour télécharger les photos 
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("MediaTrajetSynchronise"));
			
			// on fait le contraire d'abord, je veux avoir les médias s'ils ne sont pas déjà synchronisés dans le tel
			fWD_mediaEnvoieTout(new WDChaineA(""),vWD_idtrajet,vWD_extrahtml,vWD_forceSynchro);
			
			// la liste des médias du trajet
			WDTableauSimple vWD_listemedias = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur() {
							// Each list element is created as a web-service entity of type
							// STMedia, the same shape as the items in the MediaListeTrajet
							// response copied into it below.
							public WDObjet creerInstance()
							{
								return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STMedia");
							}
							public int getTypeWL()
							{
								return 111;
							}
							public Class getClasseWD()
							{
								return WDXSDEntiteJNI.class;
							}
							public boolean isDynamique()
							{
								return false;
							}
						});
			// Declared null outside the try so the finally can tell whether the loop ever started.
			IWDParcours vWD_var_Parcours  = null ;
			vWD_xML_Response = new WDInstance(new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"MediaListeTrajetResponse"));
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("MediaListeTrajet"));
			// The list request is sent with extrahtml as its only argument.
			vWD_xML_Response.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("MediaListeTrajet",vWD_extrahtml));
			// The occurrence count is read once. The index runs from 1 up to that count, and a
			// count of 0 skips the loop.
			WDEntier4 vWD_i_compte0 = new WDEntier4(vWD_xML_Response.get("MediaListeTrajetResult").getProp(EWDPropriete.PROP_OCCURRENCE));
			WDObjet    vWD_i__1 = new WDEntier4(1);
			while (vWD_i__1.opInfEgal(vWD_i_compte0))
			{
				// Only entries whose nIDMedia is greater than 0 are copied into the list; an entry
				// with 0 or a negative id is dropped.
				if ((vWD_xML_Response.get("MediaListeTrajetResult").get(vWD_i__1).get("nIDMedia").opSup(0)))
				{
					WDAPITableau.tableauAjoute(vWD_listemedias, vWD_xML_Response.get("MediaListeTrajetResult").get(vWD_i__1));
				}
				
				vWD_i__1.opInc();
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin MediaListeTrajet"));
			try
			{
				vWD_var_Parcours = WDParcoursFactory.pourTout(vWD_listemedias,WDParcoursFactory.creerVariableParcours(vWD_listemedias),null,null,null,0,2);
				while (vWD_var_Parcours.testParcours())
				{
					vWD_nomFichier.setValeur(WDAPIFichier.fExtraitChemin(vWD_var_Parcours.getVariableParcours().get("sChemin").getString(),12));
					vWD_cheminFichierLocal.setValeur(vWD_gsRepMediasLocal.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_nomFichier));
					vWD_cheminFichierCache.setValeur(vWD_gsRepCacheMedias.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_nomFichier));
					// The true flag makes MediaCache check the local directory. An empty result
					// means the photo is not on the phone yet, so it is downloaded.
					if ((fWD_mediaCache(vWD_var_Parcours.getVariableParcours().get("sChemin"),new WDBooleen(true))).opEgal("",0))
					{
						GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("MediaRecupere : ")).opPlus(vWD_var_Parcours.getVariableParcours().get("sChemin")));
						vWD_binaireDeLaPhoto.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("MediaRecupere",vWD_var_Parcours.getVariableParcours().get("sChemin")));
						// sauvegarde de la photo dans le stockage local (téléphone)...
						if ((vWD_binaireDeLaPhoto.opDiff("")))
						{
							// The same buffer goes to both directories, so later MediaCache and
							// RécupèreMedia lookups find it without a download. An empty reply
							// writes neither file.
							WDAPIFichier.fSauveBuffer(vWD_cheminFichierLocal.getString(),vWD_binaireDeLaPhoto);
							WDAPIFichier.fSauveBuffer(vWD_cheminFichierCache.getString(),vWD_binaireDeLaPhoto);
						}
						
					}
					
					// The row is found by cheminfichier equal to sChemin. hTrouve is read after
					// the fields are assigned and still reflects this search, so it chooses
					// between hAjoute and hModifie, which gives one row per remote path.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("cheminfichier"),vWD_var_Parcours.getVariableParcours().get("sChemin"));
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idtrajet").setValeur(vWD_idtrajet);
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idmediaws").setValeur(vWD_var_Parcours.getVariableParcours().get("nIDMedia"));
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichier").setValeur(vWD_var_Parcours.getVariableParcours().get("sChemin"));
					// Stores the extracted component, the same value used for cheminFichierLocal,
					// so MediaLocalDonneCouvertureTrajet can rebuild the full local path.
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichierlocal").setValeur(vWD_nomFichier);
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("commentaire").setValeur(vWD_var_Parcours.getVariableParcours().get("sCommentaire"));
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("dateheurecreation").setValeur(vWD_var_Parcours.getVariableParcours().get("dhCreation"));
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture").setValeur(vWD_var_Parcours.getVariableParcours().get("bCouverture"));
					// Rows written here come from the server, so they are marked synchronised, and
					// MediaEnvoieTout skips them unless forceSynchro is true.
					WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("synchrook").setValeur(true);
					
					if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("media")).getBoolean())
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("media"));
					else
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("media"));
				}
				
			}
			finally
			{
				// finParcours runs even when a download or write throws inside the loop.
				if (vWD_var_Parcours != null)
					vWD_var_Parcours.finParcours();
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin MediaTrajetSynchronise"));
			// The callback runs only when fWD_callbackValide returns true, and it receives
			// extrahtml alone.
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			{
				// la procédure existe
				WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{vWD_extrahtml});
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Overload with forceSynchro set to false, so the upload step sends only rows not yet
	 * synchronised.
	 */
	public static void fWD_mediaTrajetSynchronise(WDObjet vWD_callback, WDObjet vWD_idtrajet, WDObjet vWD_extrahtml)
	{
		fWD_mediaTrajetSynchronise(vWD_callback,vWD_idtrajet,vWD_extrahtml,new WDBooleen(false));
	}

	/**
	 * Uploads the trajet's media rows whose synchrook is false, or every row when forceSynchro is
	 * true. Each photo is read from the local directory and posted with MediaEdite. A non-empty
	 * reply is stored in cheminfichier and the row is marked synchronised.
	 */
	public static void fWD_mediaEnvoieTout(WDObjet vWD_callback, WDObjet vWD_idtrajet, WDObjet vWD_extrahtml, WDObjet vWD_forceSynchro)
	{
		ms_instance.initExecProcGlobale("MediaEnvoieTout");
		try
		{
			WDObjet    vWD_binaire = new WDBuffer();
			WDObjet    vWD_reponse = new WDChaineA();
			vWD_callback = WDParametre.traiterParametre(vWD_callback, 1, false , 19);
			vWD_idtrajet = WDParametre.traiterParametre(vWD_idtrajet, 2, true , 8);
			vWD_extrahtml = WDParametre.traiterParametre(vWD_extrahtml, 3, true , 9);
			vWD_forceSynchro = WDParametre.traiterParametre(vWD_forceSynchro, 4, false , 1);
			// fonction qui parcourt la table des médias et qui envoie les photos définies par synchronisé à false
			// Pour chaque média à envoyer, on charge le contenu de la photo dans un buffer que l'on poste au serveur.
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("MediaEnvoieTout"));
			// Set before the loop, so the same timeout applies to every upload in it.
			WDAPIHttp.HTTPTimeout(new WDEntier4(120000));
			
			IWDParcours vWD_var_Parcours  = null ;
			try
			{
				// Goes over the media rows whose idtrajet key equals vWD_idtrajet.
				vWD_var_Parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("media"),WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"),vWD_idtrajet,1,true);
				while (vWD_var_Parcours.testParcours())
				{
					// Every row that is sent, forced or not, is reloaded from the local
					// directory first.
					if (!WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("synchrook").getBoolean() || vWD_forceSynchro.getBoolean())
					{
						// le média doit être synchronisé
						// chargement de la photo depuis le répertoire local
						vWD_binaire.setValeur(WDAPIFichier.fChargeBuffer(vWD_gsRepMediasLocal.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichierlocal")).getString()).getDonneeBinaire());
						
						// An empty buffer skips the row, so it stays unsynchronised and is tried
						// again on the next call.
						if ((vWD_binaire.opDiff("")))
						{
							// envoi du média au service web
							vWD_reponse.setValeur(
									WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("MediaEdite",WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idmediaws"),
										GWDCPCOL_WS_Utilisateur.fWD_uSERID(),
										vWD_extrahtml,
										WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("commentaire"),
										new WDEntier4(1),
										new WDChaineA(".jpg"),
										vWD_binaire,
										WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture"))
									);
							GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("MediaEnvoieTout chemin fichier : ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idmediaws")).opPlus(" - ").opPlus(GWDCPCOL_WS_Utilisateur.fWD_uSERID()).opPlus(" - ").opPlus(vWD_extrahtml).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("commentaire")).opPlus(" - ").opPlus(1).opPlus(" - ").opPlus(".jpg").opPlus(" - ").opPlus(vWD_binaire).opPlus(" - ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture")));
							
							// An empty reply leaves the row unchanged and still pending. A
							// non-empty one replaces cheminfichier before hModifie saves the row.
							if (vWD_reponse.opDiff(""))
							{
								WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichier").setValeur(vWD_reponse);
								WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("synchrook").setValeur(true);
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("media"));
							}
							
						}
						
					}
					
				}
				
			}
			finally
			{
				if (vWD_var_Parcours != null)
					vWD_var_Parcours.finParcours();
			}
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("fin MediaEnvoieTout"));
			// Unlike MediaTrajetSynchronise, this callback is called with no arguments.
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			{
				// la procédure existe
				WDAPIVM.executeThreadPrincipal(vWD_callback);
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Overload with forceSynchro set to false: only rows with synchrook false are sent.
	 */
	public static void fWD_mediaEnvoieTout(WDObjet vWD_callback, WDObjet vWD_idtrajet, WDObjet vWD_extrahtml)
	{
		fWD_mediaEnvoieTout(vWD_callback,vWD_idtrajet,vWD_extrahtml,new WDBooleen(false));
	}

	/**
	 * Runs req_medias_trajet for the trajet and returns an array with one GWDCSTMediaLocal entry
	 * per result row, each filled by fichierVersMemoire. With no matching row the array comes back
	 * empty.
	 */
	public static WDObjet fWD_mediaLocalListeTrajet(WDObjet vWD_idTrajet)
	{
		ms_instance.initExecProcGlobale("MediaLocalListeTrajet");
		try
		{
			WDObjet    vWD_localfilename = WDVarNonAllouee.ref ;
			WDObjet    vWD_remotefilename = WDVarNonAllouee.ref ;
			vWD_idTrajet = WDParametre.traiterParametre(vWD_idTrajet, 1, false , 8);
			WDTableauSimple vWD_liste = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur() {
							public WDObjet creerInstance()
							{
								return new GWDCSTMediaLocal();
							}
							public int getTypeWL()
							{
								return 36;
							}
							public Class getClasseWD()
							{
								return GWDCSTMediaLocal.class;
							}
							public boolean isDynamique()
							{
								return false;
							}
						});
			GWDCSTMediaLocal vWD_media  = null ;
			// The same vWD_media object is refilled from the current row before each append.
			vWD_media = new GWDCSTMediaLocal();
			IWDParcours vWD_var_Parcours  = null ;
			// The query parameter is set before hExecuteRequete so the run uses this trajet.
			WDAPIHF.getFichierSansCasseNiAccent("req_medias_trajet").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(vWD_idTrajet);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_medias_trajet"));
			try
			{
				vWD_var_Parcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_medias_trajet"),null,true);
				while (vWD_var_Parcours.testParcours())
				{
					WDAPIHF.fichierVersMemoire(vWD_media, WDAPIHF.getRequeteSansCasseNiAccent("req_medias_trajet"));
					WDAPITableau.tableauAjoute(vWD_liste, vWD_media);
				}
				
			}
			finally
			{
				if (vWD_var_Parcours != null)
					vWD_var_Parcours.finParcours();
			}
			return vWD_liste;
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Called after a sync. It refreshes the trajet window so the new thumbnails appear, but only
	 * when fenEtat does not return 8. The thread parameters are not used.
	 */
	public static void fWD_cB_MediaTrajetSynchronise(WDObjet vWD_threadParams)
	{
		ms_instance.initExecProcGlobale("CB_MediaTrajetSynchronise");
		try
		{
			vWD_threadParams = WDParametre.traiterParametre(vWD_threadParams, 1, true , 9);
			if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Trajet")).opDiff(8))
			{
				// la fenêtre existe, je peux rafraîchir le trajet pour ajouter les vignettes
				GWDPWM_Sports.getInstance().getFEN_Trajet().fWD_afficheTrajet();
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Starts adding a photo. With hasPermission true it goes straight to the camera branch of
	 * MediaAjoute, with no callback. Otherwise it opens the media-add window with idTrajet and
	 * couverture.
	 */
	public static void fWD_mediaDemarreAjout(WDObjet vWD_idTrajet, WDObjet vWD_couverture, WDObjet vWD_hasPermission)
	{
		ms_instance.initExecProcGlobale("MediaDemarreAjout");
		try
		{
			vWD_idTrajet = WDParametre.traiterParametre(vWD_idTrajet, 1, true , 8);
			vWD_couverture = WDParametre.traiterParametre(vWD_couverture, 2, true , 1);
			vWD_hasPermission = WDParametre.traiterParametre(vWD_hasPermission, 3, true , 1);
			if (vWD_hasPermission.getBoolean())
			{
				// la permission d'ouvrir l'appareil photo a été donné, lançons le !!!
				fWD_mediaAjoute(new WDBooleen(false),new WDChaineA(""),vWD_couverture,vWD_idTrajet);
			}
			else
			{
				// ouverture de la fenêtre d'ajout de média
				WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Media_Ajoute,new WDObjet[]{vWD_idTrajet,vWD_couverture});
			}
			
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Overload with hasPermission set to false, so it always opens the media-add window.
	 */
	public static void fWD_mediaDemarreAjout(WDObjet vWD_idTrajet, WDObjet vWD_couverture)
	{
		fWD_mediaDemarreAjout(vWD_idTrajet,vWD_couverture,new WDBooleen(false));
	}

	/**
	 * Gets a photo path from the album selector or from the camera app. It returns false when the
	 * path is empty; otherwise it passes the path to TraitePhoto and returns true whatever that
	 * processing later reports.
	 */
	public static WDObjet fWD_mediaAjoute(WDObjet vWD_depuisAlbum, WDObjet vWD_callback, WDObjet vWD_couverture, WDObjet vWD_idTrajet)
	{
		ms_instance.initExecProcGlobale("MediaAjoute");
		try
		{
			WDObjet    vWD_cheminFichierPhoto = new WDChaineA();
			WDObjet    vWD_nouveauChemin = new WDChaineA();
			vWD_depuisAlbum = WDParametre.traiterParametre(vWD_depuisAlbum, 1, false , 1);
			vWD_callback = WDParametre.traiterParametre(vWD_callback, 2, true , 19);
			vWD_couverture = WDParametre.traiterParametre(vWD_couverture, 3, true , 1);
			vWD_idTrajet = WDParametre.traiterParametre(vWD_idTrajet, 4, true , 8);
			if (vWD_depuisAlbum.getBoolean())
			{
				// depuis l'album
				vWD_cheminFichierPhoto.setValeur(WDAPIAlbum.albumSelecteur(1));
				
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("photo : ")).opPlus(vWD_cheminFichierPhoto));
				
				// An empty path returns false before any copy or processing happens.
				if ((vWD_cheminFichierPhoto.opEgal("",0)))
				{
					return new WDBooleen(false);
				}
				
			}
			else
			{
				// depuis l'APN
				vWD_cheminFichierPhoto.setValeur(WDAPICamera.photoLanceAppli());
				
				GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("photo : ")).opPlus(vWD_cheminFichierPhoto));
				
				if ((vWD_cheminFichierPhoto.opEgal("",0)))
				{
					return new WDBooleen(false);
				}
				
				// je copie le fichier autre part
				vWD_nouveauChemin.setValeur(vWD_cheminFichierPhoto);
				// The first setValeur is overwritten at once. The camera file is copied under
				// REP_APPLI_EXTERNE with the same extracted component, while processing still uses
				// the original path, so the copy remains after TraitePhoto deletes the source.
				vWD_nouveauChemin.setValeur(GWDCPCOL_Donnees.vWD_REP_APPLI_EXTERNE.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WDAPIFichier.fExtraitChemin(vWD_cheminFichierPhoto.getString(),12)));
				WDAPIFichier.fCopieFichier(vWD_cheminFichierPhoto.getString(),vWD_nouveauChemin.getString());
			}
			
			// Both branches reach this call with a non-empty path.
			fWD_traitePhoto(vWD_cheminFichierPhoto,vWD_callback,vWD_couverture,vWD_idTrajet);
			return new WDBooleen(true);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Body of TraitePhoto. It reduces the photo, saves it in the local directory, deletes the
	 * source, inserts a media row marked unsynchronised and reports to the callback. The callback
	 * gets false when the reduced buffer is empty or the save fails, and the hAjoute result
	 * otherwise.
	 */
	public static void fWD_traitePhoto_autoWX(WDObjet vWD_cheminPhoto, WDObjet vWD_callback, WDObjet vWD_couverture, WDObjet vWD_idTrajet)
	{
		ms_instance.initExecProcGlobale("TraitePhoto");
		try
		{
			WDObjet    vWD_cheminFichierLocal = new WDChaineA();
			WDObjet    vWD_binaire = new WDBuffer();
			WDObjet    vWD_reponse = new WDBooleen();
			vWD_cheminPhoto = WDParametre.traiterParametre(vWD_cheminPhoto, 1, false , 19);
			vWD_callback = WDParametre.traiterParametre(vWD_callback, 2, true , 19);
			vWD_couverture = WDParametre.traiterParametre(vWD_couverture, 3, true , 1);
			vWD_idTrajet = WDParametre.traiterParametre(vWD_idTrajet, 4, true , 8);
			
			// on copie le fichier dans un répertoire local sur le téléphone
			vWD_cheminFichierLocal.setValeur(vWD_gsRepMediasLocal.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(WDAPIFichier.fExtraitChemin(vWD_cheminPhoto.getString(),12)));
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("fichier local destination : ")).opPlus(vWD_cheminFichierLocal));
			
			// on réduit la photo prise...
			// fonction qui renvoie un buffer redimensionné
			// là dedans, il y a le code qui détecte la rotation de l'image depuis
			// les métadonnées EXIF de la photo...
			vWD_binaire.setValeur(fWD_mediaDonneBufferReduit(vWD_cheminPhoto));
			
			// An empty reduced buffer ends the procedure before any file is written or deleted,
			// and no row is added.
			if ((vWD_binaire.opDiff("")))
			{
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Sauvegarde du buffer"));
				// A failed save is traced and the callback gets false; the source photo is kept.
				if (!WDAPIFichier.fSauveBuffer(vWD_cheminFichierLocal.getString(),vWD_binaire).getBoolean())
				{
					GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("Erreur fSauveBuffer : ")).opPlus(WDAPIVM.erreurInfo()));
					if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
					{
						WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{new WDBooleen(false)});
					}
					return;
				}
				
				// on la supprime
				WDAPIFichier.fSupprime(vWD_cheminPhoto.getString());
				GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("photo temporaire supprimée"));
			}
			else
			{
				if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
				{
					// la procédure existe
					WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{new WDBooleen(false)});
				}
				return;
			}
			
			// il faut aussi pouvoir remonter la photo dans le fichier
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("media"));
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet)new WDChaineA("destination : ")).opPlus(vWD_cheminFichierLocal).opPlus(" - ").opPlus(WDAPIFichier.fFichierExiste(vWD_cheminFichierLocal.getString())));
			// Only the extracted component is stored; readers rebuild the full path with
			// gsRepMediasLocal.
			WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("cheminfichierlocal").setValeur(WDAPIFichier.fExtraitChemin(vWD_cheminFichierLocal.getString(),12));
			WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("couverture").setValeur(vWD_couverture);
			WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("dateheurecreation").setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
			// Every row inserted here gets typemedia 1.
			WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("typemedia").setValeur(1);
			WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("idtrajet").setValeur(vWD_idTrajet);
			// synchrook false queues the row for the next MediaEnvoieTout. idmediaws and
			// cheminfichier keep the values hRaz gave them until an upload fills cheminfichier.
			WDAPIHF.getFichierSansCasseNiAccent("media").getRubriqueSansCasseNiAccent("synchrook").setValeur(false);
			GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("ajout dans la base"));
			// The hAjoute result is stored and passed to the callback, so the callback can tell a
			// failed insert from a successful one.
			vWD_reponse.setValeur(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("media")));
			if (GWDCPCOL_Outils.fWD_callbackValide(vWD_callback).getBoolean())
			{
				// la procédure existe
				WDAPIVM.executeThreadPrincipal(vWD_callback,new WDObjet[]{vWD_reponse});
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Runs TraitePhoto through WDProcExecutorThread with the same four arguments, instead of
	 * calling fWD_traitePhoto_autoWX directly.
	 */
	public static void fWD_traitePhoto(WDObjet vWD_cheminPhoto, WDObjet vWD_callback, WDObjet vWD_couverture, WDObjet vWD_idTrajet)
	{
		WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("TraitePhoto", 1, 100L, 0, 0, vWD_cheminPhoto, vWD_callback, vWD_couverture, vWD_idTrajet);
	}

	/**
	 * Starts MediaTrajetSynchronise in a named thread and then passes a notification for that
	 * thread to threadPersistant.
	 */
	public static void fWD_mediaTrajetSynchronisePersistant(WDObjet vWD_proc, WDObjet vWD_idTrajet, WDObjet vWD_extrahtml, WDObjet vWD_forceSynchro)
	{
		ms_instance.initExecProcGlobale("MediaTrajetSynchronisePersistant");
		try
		{
			WDObjet    vWD_nom = new WDChaineA();
			WDObjet    vWD_notif = WDVarNonAllouee.ref ;
			vWD_proc = WDParametre.traiterParametre(vWD_proc, 1, false , 19);
			vWD_idTrajet = WDParametre.traiterParametre(vWD_idTrajet, 2, true , 8);
			vWD_extrahtml = WDParametre.traiterParametre(vWD_extrahtml, 3, true , 9);
			vWD_forceSynchro = WDParametre.traiterParametre(vWD_forceSynchro, 4, false , 1);
			// donneIdentifiant is appended to the thread name, so two calls for the same trajet do
			// not share one name.
			vWD_nom.setValeur(((WDObjet)new WDChaineA("MediaTrajetSynchronisePersistant ")).opPlus(WDAPIDivers.donneIdentifiant()));
			// The target procedure is named by a string made of the collection name from
			// getNomCollection and the procedure name. The four arguments map in order to
			// callback, idtrajet, extrahtml and forceSynchro.
			WDAPIThread.threadExecute(vWD_nom.getString(),8,new WDChaineA("COL_Medias.MediaTrajetSynchronise"),new WDObjet[]{vWD_proc,vWD_idTrajet,vWD_extrahtml, vWD_forceSynchro });
			vWD_notif = new WDInstance(new WDNotification());
			vWD_notif.setProp(EWDPropriete.PROP_ACTIVEAPPLICATION,true);
			vWD_notif.setProp(EWDPropriete.PROP_SUPPRIMABLE,true);
			vWD_notif.setProp(EWDPropriete.PROP_TITRE,WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("Synchronisation...","Synchronization..."))));
			vWD_notif.setProp(EWDPropriete.PROP_SON,"");
			vWD_notif.setProp(EWDPropriete.PROP_ICONE,"notif_icon@dpi1x.png");
			// The same name used at launch is passed here, which is what ties the notification to
			// that thread.
			WDAPIThread.threadPersistant(vWD_nom.getString(),vWD_notif);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Overload with forceSynchro set to false for the threaded sync.
	 */
	public static void fWD_mediaTrajetSynchronisePersistant(WDObjet vWD_proc, WDObjet vWD_idTrajet, WDObjet vWD_extrahtml)
	{
		fWD_mediaTrajetSynchronisePersistant(vWD_proc,vWD_idTrajet,vWD_extrahtml,new WDBooleen(false));
	}

	/**
	 * Sets a media as the trajet cover on the server only; the reply is discarded and no local row
	 * changes.
	 */
	public static void fWD_wS_MediaDefinieCouvertureTrajet(WDObjet vWD_id, WDObjet vWD_idTrajet)
	{
		ms_instance.initExecProcGlobale("WS_MediaDefinieCouvertureTrajet");
		try
		{
			vWD_id = WDParametre.traiterParametre(vWD_id, 1, true , 9);
			vWD_idTrajet = WDParametre.traiterParametre(vWD_idTrajet, 2, true , 9);
			WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("MediaDefinieCouvertureTrajet",vWD_id,vWD_idTrajet);
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	@Override
	protected String getNomCollection()
	{
		// The returned name is the prefix of the string COL_Medias.MediaTrajetSynchronise passed
		// to threadExecute, so the two must stay the same.
		return "COL_Medias";
	}

} // class GWDCPCOL_Medias
