package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Runtime stand-in: Sérialise / Désérialise. Every mode writes JSON text (UTF-8): a structure is an object
 * of its members by WLangage name (nested structures and arrays included), an array is a JSON array;
 * booleans, integers, reals and durations (ms) are JSON values, buffers base64, dates, times and the rest
 * their WLangage string. Reading fills the members found by name (case and accents aside) and rebuilds arrays.
 */
public class WDAPISerialise
{
	/**
	 * The mode is ignored and JSON is always written, whereas WLangage writes a binary or XML form
	 * for psdBinaire and psdXML.
	 */
	public static void serialise(WDObjet valeur, WDObjet destination, int mode)
	{
		try { destination.setValeur(new WDBuffer(versJson(valeur).toString().getBytes(StandardCharsets.UTF_8))); }
		catch (JSONException e) { throw new WDException("Sérialise : " + e.getMessage(), e); }
	}

	/**
	 * The mode is ignored here too, so input that is not this stub's JSON fails as invalid data,
	 * unlike WLangage, which also reads its binary and XML forms.
	 */
	public static void deserialise(WDObjet destination, WDObjet source, int mode)
	{
		try { remplir(destination, new JSONTokener(new String(source.getDonneeBinaire(), StandardCharsets.UTF_8)).nextValue()); }
		catch (JSONException e) { throw new WDException("Désérialise : données invalides (" + e.getMessage() + ")", e); }
	}

	public static Object versJson(WDObjet v) throws JSONException
	{
		v = v.getValeur();
		if (v instanceof WDStructure)
		{
			JSONObject o = new JSONObject();
			for (Map.Entry<String, WDObjet> m : ((WDStructure) v).getMembres().entrySet()) o.put(m.getKey(), versJson(m.getValue()));
			return o;
		}
		if (v instanceof WDTableauSimple)
		{
			JSONArray a = new JSONArray();
			for (WDObjet e : ((WDTableauSimple) v).getElements()) a.put(versJson(e));
			return a;
		}
		if (v.isNull()) return JSONObject.NULL;
		switch (v.getTypeWL())
		{
			case WDObjet.TYPE_BOOLEEN: return v.getBoolean();
			case WDObjet.TYPE_ENTIER4: case WDObjet.TYPE_ENTIER8: case WDObjet.TYPE_DUREE: return v.getLong();
			case WDObjet.TYPE_REEL: return v.getDouble();
			case WDObjet.TYPE_BUFFER: return Base64.getEncoder().encodeToString(v.getDonneeBinaire());
			default: return v.getString();
		}
	}

	public static void remplir(WDObjet destination, Object json) throws JSONException
	{
		WDObjet d = destination.getValeur();
		if (json == JSONObject.NULL) d.setValeur(WDObjet.NULL);
		else if (d instanceof WDStructure && json instanceof JSONObject)
		{
			JSONObject o = (JSONObject) json;
			for (Iterator<String> i = o.keys(); i.hasNext(); )
			{
				String cle = i.next();
				WDObjet m = ((WDStructure) d).getMembre(cle);
				if (m != null) remplir(m, o.get(cle));
			}
		}
		else if (d instanceof WDTableauSimple && json instanceof JSONArray)
		{
			WDTableauSimple t = (WDTableauSimple) d;
			JSONArray a = (JSONArray) json;
			t.supprimerTout();
			for (int i = 0; i < a.length(); i++)
			{
				WDObjet e = t.creerElement();
				remplir(e, a.get(i));
				t.getElements().add(e);
			}
		}
		else if (d instanceof WDStructure || d instanceof WDTableauSimple || json instanceof JSONObject || json instanceof JSONArray)
			throw new JSONException(json.getClass().getSimpleName() + " pour un " + d.getClass().getSimpleName());
		else if (json instanceof Boolean) d.setValeur((boolean) (Boolean) json);
		else if (json instanceof Integer || json instanceof Long) d.setValeur(((Number) json).longValue());
		else if (json instanceof Number) d.setValeur(((Number) json).doubleValue());
		else if (d.getTypeWL() == WDObjet.TYPE_BUFFER) d.setValeur(Base64.getDecoder().decode(json.toString()));
		else d.setValeur(json.toString());
	}
}
