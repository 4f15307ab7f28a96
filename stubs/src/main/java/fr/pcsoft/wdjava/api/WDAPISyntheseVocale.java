package fr.pcsoft.wdjava.api;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/**
 * Runtime stand-in: speech, through Android's text-to-speech engine.
 */
public class WDAPISyntheseVocale
{
	private static TextToSpeech ms_tts;

	/** Starts the device's default speech engine, in its default language (the project's 0, 4). */
	public static synchronized WDObjet syntheseVocaleInitialise(int moteur, int option)
	{
		if (ms_tts == null) ms_tts = new TextToSpeech(WDProjet.getProjetEnCours().getContexteApplication(), etat -> {
			if (etat != TextToSpeech.SUCCESS) WDErreurNonFatale.setDerniere(new WDErreurNonFatale("Synthèse vocale indisponible (" + etat + ")"));
		});
		return new WDBooleen(true);
	}

	/** Says the text after what is being said; with bAttente, returns once it is said. */
	public static WDObjet syntheseVocaleLitTexte(String texte, boolean bAttente)
	{
		TextToSpeech tts;
		synchronized (WDAPISyntheseVocale.class) { tts = ms_tts; }
		if (tts == null || tts.speak(texte, TextToSpeech.QUEUE_ADD, null, "wd" + System.nanoTime()) != TextToSpeech.SUCCESS)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Synthèse vocale non initialisée ou indisponible"));
			return new WDBooleen(false);
		}
		try { while (bAttente && tts.isSpeaking()) Thread.sleep(50); }
		catch (InterruptedException e) { Thread.currentThread().interrupt(); }
		return new WDBooleen(true);
	}
}
