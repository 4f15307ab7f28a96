package fr.pcsoft.wdjava.api;

import java.io.File;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

/**
 * Runtime stand-in: sounds, through Android's SoundPool: a sound of the app's resources (res/raw, by its file
 * name) or a sound file.
 */
public class WDAPIMedia
{
	private static SoundPool ms_sons;

	/** Plays a short sound once it is loaded. */
	public static synchronized void son(String nom)
	{
		Context c = WDProjet.getProjetEnCours().getContexteApplication();
		int p = nom.lastIndexOf('.');
		int res = c.getResources().getIdentifier(p > 0 ? nom.substring(0, p) : nom, "raw", c.getPackageName());
		if (res == 0 && !new File(nom).isFile())
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Son introuvable : " + nom));
			return;
		}
		if (ms_sons == null)
		{
			ms_sons = new SoundPool.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()).build();
			ms_sons.setOnLoadCompleteListener((sons, id, etat) -> { if (etat == 0) sons.play(id, 1, 1, 1, 0, 1); });
		}
		if (res != 0) ms_sons.load(c, res, 1);
		else ms_sons.load(nom, 1);
	}
}
