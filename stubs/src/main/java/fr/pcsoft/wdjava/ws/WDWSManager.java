/*
 * Sends each web-service call as a JSON POST to /ws on the address read from a system property,
 * unlike the WinDev client, which sends a SOAP request to the service's own address. The reply's
 * resultat is turned back into values; a list becomes the member <method>Result of an entity named
 * <method>Response. A failure, whether an HTTP code of 400 or more or an unreachable server, is
 * reported as a non-fatal error and the call returns NULL.
 */
package fr.pcsoft.wdjava.ws;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.selbetra.stubs.serveur.Json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Runtime stand-in: the web-service client. A call is sent to the WMSports server replacement as JSON over
 * HTTP POST (/ws, {"methode": name, "args": [...]}) and its reply ({"resultat": value}) is built back into
 * values: a scalar or a buffer as such, an entity as a WDXSDEntiteJNI, an array as the entity
 * &lt;Method&gt;Response whose member &lt;Method&gt;Result holds the occurrences.
 * The server's address is the system property wmsports.serveur (default http://127.0.0.1:8765); the host
 * that stands for files.example is wmsports.fichiers (default: the server's address).
 */
public class WDWSManager
{
	public static final String PROP_SERVEUR = "wmsports.serveur", PROP_FICHIERS = "wmsports.fichiers";

	public static String getAdresseServeur() { return System.getProperty(PROP_SERVEUR, "http://127.0.0.1:8765"); }
	public static String getAdresseFichiers() { return System.getProperty(PROP_FICHIERS, getAdresseServeur()); }

	public static ClientWS getClientWS(String nom, String service) { return new ClientWS(service); }

	/** The client of one service. */
	public static class ClientWS
	{
		private final String m_service;

		ClientWS(String service) { m_service = service; }

		public WDObjet invoquerMethode(String methode, WDObjet... args)
		{
			List<Object> l = new ArrayList<>();
			if (args == null) l.add(null);
			else for (WDObjet a : args) l.add(a == null ? null : versJson(a));
			Map<String, Object> requete = new LinkedHashMap<>();
			requete.put("service", m_service);
			requete.put("methode", methode);
			requete.put("args", l);
			try
			{
				HttpURLConnection c = (HttpURLConnection) new URL(getAdresseServeur() + "/ws").openConnection();
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setConnectTimeout(20000);
				c.setReadTimeout(60000);
				c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				try (OutputStream o = c.getOutputStream()) { o.write(Json.ecrire(requete).getBytes(StandardCharsets.UTF_8)); }
				int code = c.getResponseCode();
				Map reponse = (Map) Json.lire(lire(code >= 400 ? c.getErrorStream() : c.getInputStream()));
				if (code >= 400) throw new WDErreurNonFatale("Erreur du service web " + m_service + "." + methode + " : " + reponse.get("erreur"));
				WDErreurNonFatale.succes();
				Object r = reponse.get("resultat");
				if (!(r instanceof List)) return depuisJson(r, methode);
				WDXSDEntiteJNI e = new WDXSDEntiteJNI(null, null, null, methode + "Response");
				e.setMembre(methode + "Result", depuisJson(r, methode + "Result"));
				return e;
			}
			catch (WDErreurNonFatale e)
			{
				WDErreurNonFatale.signaler(e);
			}
			catch (Exception e)
			{
				WDErreurNonFatale.signaler(new WDErreurNonFatale("Service web " + m_service + " injoignable (" + methode + ") : " + e, e));
			}
			return WDObjet.NULL;
		}
	}

	static String lire(InputStream in) throws java.io.IOException
	{
		if (in == null) return "{}";
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (InputStream i = in) { i.transferTo(b); }
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	/** A value as the wire carries it. */
	static Object versJson(WDObjet v)
	{
		v = v.getValeur();
		if (v instanceof WDXSDEntiteJNI || v instanceof WDStructure)
		{
			Map<String, Object> m = new LinkedHashMap<>();
			Map<String, WDObjet> membres = v instanceof WDStructure ? ((WDStructure) v).getMembres() : ((WDXSDEntiteJNI) v).getMembres();
			if (v instanceof WDXSDEntiteJNI) m.put("$t", ((WDXSDEntiteJNI) v).getType());
			for (Map.Entry<String, WDObjet> e : membres.entrySet()) m.put(e.getKey(), versJson(e.getValue()));
			return m;
		}
		if (v instanceof WDTableauSimple || v instanceof WDXSDEntiteJNI.Occurrences)
		{
			List<Object> l = new ArrayList<>();
			for (WDObjet e : v instanceof WDTableauSimple ? ((WDTableauSimple) v).getElements() : ((WDXSDEntiteJNI.Occurrences) v).getElements()) l.add(versJson(e));
			return l;
		}
		if (v.isNull()) return null;
		int t = v.getTypeWL();
		if (t == WDObjet.TYPE_BUFFER) return Json.buffer(v.getDonneeBinaire());
		if (t == WDObjet.TYPE_BOOLEEN) return v.getBoolean();
		if (WDOperations.isEntier(v)) return v.getLong();
		if (t == WDObjet.TYPE_REEL) return v.getDouble();
		return v.getString();
	}

	/** A value of the reply: an entity takes its type from "$t", else from the member that holds it. */
	static WDObjet depuisJson(Object o, String type)
	{
		if (o == null) return WDObjet.NULL;
		if (o instanceof String) return new WDChaineU((String) o);
		if (o instanceof Boolean) return new WDBooleen((Boolean) o);
		if (o instanceof Double) return new WDReel((Double) o);
		if (o instanceof Number) return new WDEntier8(((Number) o).longValue());
		if (o instanceof List)
		{
			WDXSDEntiteJNI.Occurrences l = new WDXSDEntiteJNI.Occurrences();
			for (Object x : (List) o) l.ajouter(depuisJson(x, type));
			return l;
		}
		Map<?, ?> m = (Map<?, ?>) o;
		if (m.containsKey("$b")) return new WDBuffer(Json.octets(m));
		WDXSDEntiteJNI e = new WDXSDEntiteJNI(null, null, null, m.get("$t") != null ? (String) m.get("$t") : type);
		for (Map.Entry<?, ?> x : m.entrySet())
			if (!"$t".equals(x.getKey()) && x.getValue() != null) e.setMembre((String) x.getKey(), depuisJson(x.getValue(), (String) x.getKey()));
		return e;
	}
}
