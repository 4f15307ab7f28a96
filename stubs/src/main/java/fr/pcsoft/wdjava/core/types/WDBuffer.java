package fr.pcsoft.wdjava.core.types;

import java.nio.charset.StandardCharsets;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Runtime stand-in: a WLangage buffer (bytes). As a string each byte is one character, so that a buffer
 * kept in a string comes back byte for byte.
 */
public class WDBuffer extends WDObjet
{
	private byte[] m_valeur = new byte[0];

	public WDBuffer() {}
	public WDBuffer(byte[] v) { m_valeur = v == null ? new byte[0] : v; }

	/** A string's bytes: one byte a character where every character fits, else UTF-8. */
	public static byte[] versOctets(String s)
	{
		for (int i = 0; i < s.length(); i++) if (s.charAt(i) > 0xFF) return s.getBytes(StandardCharsets.UTF_8);
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override public int getTypeWL() { return TYPE_BUFFER; }
	@Override public String getString() { return new String(m_valeur, StandardCharsets.ISO_8859_1); }
	@Override public byte[] getDonneeBinaire() { return m_valeur; }
	@Override public boolean getBoolean() { return m_valeur.length > 0; }
	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		m_valeur = v.getTypeWL() == TYPE_BUFFER ? v.getDonneeBinaire().clone() : versOctets(v.getString());
	}
	@Override public void setValeur(byte[] v) { m_valeur = v == null ? new byte[0] : v; }
	@Override public void setValeur(String v) { m_valeur = versOctets(v); }
	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_valeur.length);
		return super.getProp(p);
	}
	@Override public WDObjet getClone() { return new WDBuffer(m_valeur.clone()); }
}
