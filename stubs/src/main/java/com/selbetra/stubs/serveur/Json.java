package com.selbetra.stubs.serveur;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the JSON of the wire between the web-service client and the WMSports server replacement
 * (objects as LinkedHashMap, arrays as ArrayList, integers as Long, reals as Double). A buffer travels
 * as {"$b": base64}, an entity as an object whose "$t" names its type.
 */
public final class Json
{
	private final String m_texte;
	private int m_pos;

	private Json(String texte) { m_texte = texte; }

	public static Object lire(String texte)
	{
		Json j = new Json(texte);
		Object o = j.valeur();
		j.blancs();
		if (j.m_pos != texte.length()) throw j.erreur();
		return o;
	}

	public static String ecrire(Object o)
	{
		StringBuilder b = new StringBuilder();
		ecrire(b, o);
		return b.toString();
	}

	/** A buffer as the wire carries it. */
	public static Map<String, Object> buffer(byte[] octets)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("$b", Base64.getEncoder().encodeToString(octets));
		return m;
	}

	/** The bytes of a value sent as a buffer (or as a string). */
	public static byte[] octets(Object o)
	{
		if (o instanceof Map && ((Map) o).get("$b") != null) return Base64.getDecoder().decode((String) ((Map) o).get("$b"));
		return o == null ? new byte[0] : o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
	}

	private static void ecrire(StringBuilder b, Object o)
	{
		if (o == null) b.append("null");
		else if (o instanceof String) chaine(b, (String) o);
		else if (o instanceof Double || o instanceof Float)
		{
			double d = ((Number) o).doubleValue();
			// JSON has no literal for NaN or the infinities, so such a value is written as 0 here;
			// reading it back gives the Long 0, not the original double.
			b.append(Double.isNaN(d) || Double.isInfinite(d) ? "0" : Double.toString(d));
		}
		else if (o instanceof Number || o instanceof Boolean) b.append(o);
		else if (o instanceof Map)
		{
			b.append('{');
			boolean premier = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
			{
				if (!premier) b.append(',');
				premier = false;
				chaine(b, String.valueOf(e.getKey()));
				b.append(':');
				ecrire(b, e.getValue());
			}
			b.append('}');
		}
		else if (o instanceof List)
		{
			b.append('[');
			for (int i = 0; i < ((List) o).size(); i++)
			{
				if (i > 0) b.append(',');
				ecrire(b, ((List) o).get(i));
			}
			b.append(']');
		}
		else chaine(b, o.toString());
	}

	private static void chaine(StringBuilder b, String s)
	{
		b.append('"');
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '"': b.append("\\\""); break;
				case '\\': b.append("\\\\"); break;
				case '\n': b.append("\\n"); break;
				case '\r': b.append("\\r"); break;
				case '\t': b.append("\\t"); break;
				default: if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
			}
		}
		b.append('"');
	}

	private IllegalArgumentException erreur() { return new IllegalArgumentException("JSON invalide à la position " + m_pos); }

	private void blancs() { while (m_pos < m_texte.length() && Character.isWhitespace(m_texte.charAt(m_pos))) m_pos++; }

	private Object valeur()
	{
		blancs();
		if (m_pos >= m_texte.length()) throw erreur();
		char c = m_texte.charAt(m_pos);
		if (c == '{')
		{
			Map<String, Object> m = new LinkedHashMap<>();
			m_pos++;
			blancs();
			if (m_texte.charAt(m_pos) == '}') { m_pos++; return m; }
			while (true)
			{
				blancs();
				String cle = (String) valeur();
				blancs();
				if (m_texte.charAt(m_pos++) != ':') throw erreur();
				m.put(cle, valeur());
				blancs();
				char s = m_texte.charAt(m_pos++);
				if (s == '}') return m;
				if (s != ',') throw erreur();
			}
		}
		if (c == '[')
		{
			List<Object> l = new ArrayList<>();
			m_pos++;
			blancs();
			if (m_texte.charAt(m_pos) == ']') { m_pos++; return l; }
			while (true)
			{
				l.add(valeur());
				blancs();
				char s = m_texte.charAt(m_pos++);
				if (s == ']') return l;
				if (s != ',') throw erreur();
			}
		}
		if (c == '"')
		{
			StringBuilder b = new StringBuilder();
			m_pos++;
			while (true)
			{
				char x = m_texte.charAt(m_pos++);
				if (x == '"') return b.toString();
				if (x != '\\') { b.append(x); continue; }
				char e = m_texte.charAt(m_pos++);
				switch (e)
				{
					case 'n': b.append('\n'); break;
					case 'r': b.append('\r'); break;
					case 't': b.append('\t'); break;
					case 'b': b.append('\b'); break;
					case 'f': b.append('\f'); break;
					case 'u': b.append((char) Integer.parseInt(m_texte.substring(m_pos, m_pos + 4), 16)); m_pos += 4; break;
					// Any other escaped character is kept as it is, so the reader takes escapes
					// such as \q that the JSON standard rejects.
					default: b.append(e);
				}
			}
		}
		if (m_texte.startsWith("true", m_pos)) { m_pos += 4; return Boolean.TRUE; }
		if (m_texte.startsWith("false", m_pos)) { m_pos += 5; return Boolean.FALSE; }
		if (m_texte.startsWith("null", m_pos)) { m_pos += 4; return null; }
		int debut = m_pos;
		while (m_pos < m_texte.length() && "+-0123456789.eE".indexOf(m_texte.charAt(m_pos)) >= 0) m_pos++;
		String n = m_texte.substring(debut, m_pos);
		if (n.isEmpty()) throw erreur();
		// Only parseDouble or parseLong check the number. A run such as 1-2, or an integer past
		// the long range, throws NumberFormatException without the position that erreur() reports.
		if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
		return Long.parseLong(n);
	}
}
