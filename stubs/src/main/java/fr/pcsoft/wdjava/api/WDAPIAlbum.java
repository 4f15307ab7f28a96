package fr.pcsoft.wdjava.api;

import com.selbetra.stubs.appareils.AppareilPhoto;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the photo album: its user picks a picture (here in the stand-in AppareilPhoto's album).
 */
public class WDAPIAlbum
{
	/** The path of the picture picked ("" when none is); the project asks for pictures (type 1). */
	public static WDObjet albumSelecteur(int type)
	{
		return new WDChaineU(AppareilPhoto.choisir(WDProjet.getProjetEnCours().getContexteApplication().getCacheDir()));
	}
}
