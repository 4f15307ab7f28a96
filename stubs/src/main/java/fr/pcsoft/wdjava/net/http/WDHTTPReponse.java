package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

/**
 * Runtime stand-in: an httpRéponse variable: the status code (..CodeEtat) and the body (..Contenu) of a
 * request sent by HTTPEnvoie.
 */
public class WDHTTPReponse extends WDObjet
{
	private int m_codeEtat;
	private byte[] m_contenu = new byte[0];

	public WDHTTPReponse() {}
	public WDHTTPReponse(int codeEtat, byte[] contenu) { m_codeEtat = codeEtat; m_contenu = contenu; }

	public int getCodeEtat() { return m_codeEtat; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		// Only ..Contenu is answered here; WLangage's httpRéponse also has ..CodeEtat, which this
		// stub leaves to WDObjet.
		if (p == EWDPropriete.PROP_CONTENU) return new WDBuffer(m_contenu);
		return super.getProp(p);
	}

	@Override public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		if (x instanceof WDHTTPReponse) { m_codeEtat = ((WDHTTPReponse) x).m_codeEtat; m_contenu = ((WDHTTPReponse) x).m_contenu; }
		else if (x.isNull()) { m_codeEtat = 0; m_contenu = new byte[0]; }
		else super.setValeur(v);
	}

	@Override public WDObjet getClone() { return new WDHTTPReponse(m_codeEtat, m_contenu); }
}
