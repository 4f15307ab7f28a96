/*
 * Keeps avatar images in a cache subdirectory and returns local paths to them. Init builds the
 * directory path into the global gsRepCacheAvatar and creates the directory if it is missing, so
 * every other procedure depends on init having run. Each image name maps to a cache file named
 * after the part of it that fExtraitChemin extracts. One procedure downloads only when that file
 * is missing and passes the path to a callback on the main thread. Another always downloads
 * through a web service, another only checks the cache, and a fourth rotates and downscales an
 * image via GWDCPCOL_Android.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDCPCOL_Avatar extends WDCollProcAndroid
{
	// Variable champs
	private final static GWDCPCOL_Avatar ms_instance = new GWDCPCOL_Avatar();
	/**
	 * Unallocated until init replaces it with a string holding the cache directory path.
	 */
	public static WDObjet vWD_gsRepCacheAvatar = WDVarNonAllouee.ref;
		
	public static final GWDCPCOL_Avatar getInstance()
	{
		return ms_instance;
	}
	

	public static void init()
	{
		ms_instance.initDeclarationCollection();

		// The finally block ensures the declaration phase is closed even if building or creating
		// the directory throws.
		try {
			vWD_gsRepCacheAvatar = new WDChaineA();
			ms_instance.declarerVariableGlobale("gsRepCacheAvatar", vWD_gsRepCacheAvatar);
			// Cache dir + separator + "avatars"; for example "/c" with "/" gives "/c/avatars".
			vWD_gsRepCacheAvatar.setValeur(((WDObjet) WDAPIFichier.fRepCache()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("avatars"));
			
			if((WDAPIFichier.fRepertoireExiste(vWD_gsRepCacheAvatar.getString())).getBoolean() == false)
				WDAPIFichier.fRepCree(vWD_gsRepCacheAvatar.getString());
		} finally {
			finDeclarationCollection();
		}
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}


	protected java.lang.String getNomCollection()
	{
		return "COL_Avatar";
	}


	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}


	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}


	// =======================================
	// PROCEDURES
	// =======================================
	public static  void fWD_recupereAvatar_autoWX(WDObjet psCallback, WDObjet pImage, WDObjet psImageKey)
	{
		// Works out the cached file path, downloads the avatar only if that file is absent, then
		// passes the path and psImageKey to the callback. WD errors are swallowed, and in that
		// case the callback does not run.
		ms_instance.initExecProcGlobale("R\u00e9cup\u00e8reAvatar");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0 ,null);
		try
		{
			WDObjet vWD_sNomFichier = new WDChaineA();
			WDObjet vWD_sFichierDestination = new WDChaineA();
			WDObjet vWD_xDataImageAvatar = new WDBuffer();

			WDObjet psCallback_p1 = WDParametre.traiterParametre(psCallback, 1, false, 19);
			WDObjet pImage_p2 = WDParametre.traiterParametre(pImage, 2, true, 19);
			WDObjet psImageKey_p3 = WDParametre.traiterParametre(psImageKey, 3, true, 9);

			try 
			{
				vWD_sNomFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fExtraitChemin(pImage_p2.getString(), 12));
				vWD_sFichierDestination.setValeur(vWD_gsRepCacheAvatar.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_sNomFichier));

				// An empty pImage skips any download and sends the callback an empty path.
				if(pImage_p2.opDiff(""))
				{
					// A cached file is reused as it is; nothing checks whether it is still
					// current.
					if((WDAPIFichier.fFichierExiste(vWD_sFichierDestination.getString())).getBoolean() == false)
					{
						// Récupère l'avatar depuis le serveur
						vWD_xDataImageAvatar.setValeur(GWDCPCOL_WS_Files.fWD_fileRecupere(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), new WDEntier4(2), new WDEntier8(0), new WDEntier4(0), pImage_p2));
						// An empty buffer saves nothing, yet the callback below still receives the
						// computed path.
						if(vWD_xDataImageAvatar.opDiff(""))
						{
							GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("sauvegarde l'avatar à ")).opPlus(vWD_sFichierDestination));
							WDAPIFichier.fSauveBuffer(vWD_sFichierDestination.getString(), vWD_xDataImageAvatar);
						}
					}
				}
				else
				{
					vWD_sFichierDestination.setValeur("");
				}
				
				// Runs the callback on the main thread, and only when
				// GWDCPCOL_Outils.fWD_callbackValide accepts it.
				if(GWDCPCOL_Outils.fWD_callbackValide(psCallback_p1).getBoolean()) { WDAPIVM.executeThreadPrincipal(psCallback_p1, new WDObjet[] { vWD_sFichierDestination, psImageKey_p3}); }
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale e) {
				// Traitement de l'erreur non fatale.
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDException e) {

				// Traitement des erreurs Fatales.
			}
		} finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Queues the procedure with its three arguments on the executor thread instead of running it
	 * here.
	 */
	public static  void fWD_recupereAvatar(WDObjet psCallback, WDObjet pImage, WDObjet psImageKey)
	{
		fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("R\u00e9cup\u00e8reAvatar", 1, 100L, 0, 0, psCallback, pImage, psImageKey);
	}


	// =======================================
	// FONCTIONS
	// =======================================
	public static WDObjet fWD_avatarDonneBufferReduit(WDObjet pImage)
	{
		// First tries an EXIF-rotated copy at avatarexif.jpg in the cache directory, loads it and
		// deletes it; if rotation fails it loads the original. It then scales the image so its
		// longer side is 500 and returns the image property.
		ms_instance.initExecProcGlobale("AvatarDonneBufferR\u00e9duit");
		try
		{
			WDObjet vWD_sWidth = WDVarNonAllouee.ref;

			WDObjet vWD_nLarg = new WDEntier4();
			WDObjet vWD_nHaut = new WDEntier4();
			WDObjet vWD_sChemin = new WDChaineA();

			WDObjet pImage_p1 = WDParametre.traiterParametre(pImage, 1, false, 19);

			WDObjet nImage = new WDInstance(new WDImage());


			vWD_sChemin.setValeur(((WDObjet) WDAPIFichier.fRepCache()).opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus("avatarexif.jpg"));
			if(GWDCPCOL_Android.JAVA_TraitePhotoExif(pImage_p1.getString(), vWD_sChemin.getString()))
			{
				nImage.setValeur(WDAPIDessin.dChargeImage(vWD_sChemin));
				WDAPIFichier.fSupprime(vWD_sChemin.getString());
			} 
			else
			{
				nImage.setValeur(WDAPIDessin.dChargeImage(pImage_p1));
			}
			// The longer side becomes 500 and the other keeps the ratio, for example 2000x1000
			// gives 500x250. Square images take the else branch and become 500x500.
			if((((WDObjet) nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR)))).opSup(((WDObjet) nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEUR)))))
			{
				vWD_nLarg.setValeur(500);
				vWD_nHaut.setValeur(vWD_nLarg.opMult(((WDObjet) nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEUR)))).opDiv(((WDObjet) nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR)))));
			} 
			else
			{
				vWD_nHaut.setValeur(500);
				vWD_nLarg .setValeur(vWD_nHaut.opMult(((WDObjet) nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR)))).opDiv(((WDObjet) nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_HAUTEUR)))));
			}
			WDAPIDessin.dRedimensionne(nImage, vWD_nLarg.getInt(), vWD_nHaut.getInt());
			return nImage.getProp((fr.pcsoft.wdjava.core.EWDPropriete.PROP_IMAGE)); 
			
		} finally
		{
			finExecProcGlobale();
		}
	}
	
	/**
	 * Returns the cached path only when pImage is non-empty and the file exists, and an empty
	 * string otherwise. The trace line logs the path and whether the file exists before that
	 * check.
	 */
	public static WDObjet fWD_avatarCache(WDObjet pImage)
	{
		ms_instance.initExecProcGlobale("AvatarCache");
		try
		{
			WDObjet vWD_sImage = new WDChaineA();
			WDObjet vWD_sDestination = new WDChaineA();
    		WDObjet pImage_p1 = WDParametre.traiterParametre(pImage, 1, true, 19);

			vWD_sImage.setValeur(WDAPIFichier.fExtraitChemin(pImage_p1.getString(), 12));
			vWD_sDestination.setValeur(vWD_gsRepCacheAvatar.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_sImage));
			
			GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("Avatar cache : ")).opPlus(vWD_sDestination).opPlus(" | ").opPlus(WDAPIFichier.fFichierExiste(vWD_sDestination.getString())));
			
			if(pImage_p1.opDiff("") && WDAPIFichier.fFichierExiste(vWD_sDestination.getString()).getBoolean()) 
				return vWD_sDestination;
			else 
				return new WDChaineA("");
			
		} finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Always fetches the avatar through the web-service method, whether or not a cached copy
	 * exists. A non-empty result overwrites the cached file.
	 */
	public static WDObjet fWD_recupereAvatarForce(WDObjet pImage)
	{
		ms_instance.initExecProcGlobale("R\u00e9cup\u00e8reAvatarForc\u00e9");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0 ,null);
		try
		{
			WDObjet vWD_sNomFichier = new WDChaineA();
			WDObjet vWD_sFichierDestination = new WDChaineA();
			WDObjet vWD_xDataImageAvatar = new WDBuffer();

			WDObjet pImage_p1 = WDParametre.traiterParametre(pImage, 1, true, 19);

			try 
			{
				vWD_sNomFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fExtraitChemin(pImage_p1.getString(), 12));
				vWD_sFichierDestination.setValeur(vWD_gsRepCacheAvatar.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWD_sNomFichier));

				if(pImage_p1.opDiff(""))
				{
					vWD_xDataImageAvatar.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("UtilisateurRécupèreAvatar", pImage_p1));
					if(vWD_xDataImageAvatar.opDiff(""))
					{
						GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("sauvegarde l'avatar à ")).opPlus(vWD_sFichierDestination));
						WDAPIFichier.fSauveBuffer(vWD_sFichierDestination.getString(), vWD_xDataImageAvatar);
					}
				}
				else
				{
					vWD_sFichierDestination.setValeur("");
				}
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale e) {
				// Traitement de l'erreur non fatale.
				return new WDChaineA("");
			}
			catch(fr.pcsoft.wdjava.core.erreur.WDException e) {

				// Traitement des erreurs Fatales.
				return new WDChaineA("");
			}

			// Returned even when the service sent back an empty buffer and no file was written.
			return vWD_sFichierDestination; 
			
		} finally
		{
			finExecProcGlobale();
		}
	}
}
