package fr.pcsoft.wdjava.api;

import com.selbetra.stubs.appareils.AppareilPhoto;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the camera: the phone's camera app takes a picture (here the stand-in AppareilPhoto).
 */
public class WDAPICamera
{
	/** The path of the picture taken, "" when none was. */
	public static WDObjet photoLanceAppli()
	{
		return new WDChaineU(AppareilPhoto.photographier());
	}
}
