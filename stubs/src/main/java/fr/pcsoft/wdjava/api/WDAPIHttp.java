package fr.pcsoft.wdjava.api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Runtime stand-in: the HTTP functions, real GETs on HttpURLConnection. A URL on files.example goes to the
 * host that stands for it (WDWSManager.getAdresseFichiers()).
 */
public class WDAPIHttp
{
	private static int ms_timeout = 20000;
	private static String ms_destination;

	/** HTTPTimeout(ms): the time allowed to the next requests. */
	public static void HTTPTimeout(WDObjet ms) { ms_timeout = ms.getInt(); }

	/** HTTPDestination(file): the body of the next HTTPRequete goes to this file. */
	public static void HTTPDestination(String fichier) { ms_destination = fichier; }

	/** HTTPRequete(url): true when the server answered with a success; the body goes to HTTPDestination's file. */
	public static WDObjet HTTPRequete(String url)
	{
		String destination = ms_destination;
		ms_destination = null;
		WDHTTPReponse r = envoyer(url);
		if (r == null || r.getCodeEtat() >= 400) return new WDBooleen(false);
		if (destination != null)
		{
			try { java.nio.file.Files.write(new java.io.File(destination).toPath(), r.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_CONTENU).getDonneeBinaire()); }
			catch (java.io.IOException e) { WDErreurNonFatale.signaler(new WDErreurNonFatale("HTTPDestination : " + e, e)); return new WDBooleen(false); }
		}
		return new WDBooleen(true);
	}

	/** HTTPEnvoie(request): the response; ErreurDetectee when the server could not be reached. */
	public static WDHTTPReponse HTTPEnvoie(WDObjet requete)
	{
		WDHTTPReponse r = envoyer(requete.checkType(WDHTTPRequete.class).getURL());
		return r == null ? new WDHTTPReponse() : r;
	}

	private static WDHTTPReponse envoyer(String url)
	{
		try
		{
			HttpURLConnection c = (HttpURLConnection) new URL(adresse(url)).openConnection();
			c.setConnectTimeout(ms_timeout);
			c.setReadTimeout(ms_timeout);
			int code = c.getResponseCode();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
			if (in != null) try (InputStream i = in) { i.transferTo(b); }
			WDErreurNonFatale.succes();
			return new WDHTTPReponse(code, b.toByteArray());
		}
		catch (Exception e)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Requête HTTP impossible sur " + url + " : " + e, e));
			return null;
		}
	}

	/** files.example stands for the files host of the setting. */
	static String adresse(String url)
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^https?://files\\.example(:\\d+)?").matcher(url);
		return m.find() ? WDWSManager.getAdresseFichiers() + url.substring(m.end()) : url;
	}
}
