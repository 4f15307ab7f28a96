package fr.pcsoft.wdjava.net.http;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: an httpRequête variable: the URL to fetch (..URL), sent by HTTPEnvoie.
 */
public class WDHTTPRequete extends WDObjet
{
	private String m_url = "";

	public String getURL() { return m_url; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_URL) return new WDChaineU(m_url);
		return super.getProp(p);
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		if (p == EWDPropriete.PROP_URL) m_url = v.getString();
		else super.setProp(p, v);
	}
}
