package fr.pcsoft.wdjava.facebook;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Runtime stand-in: a Facebook session (fbSession): the app's ..AppID, ..AppSecret and the ..Permission it
 * asks for, and whether the user signed in.
 */
public class WDFBSession extends WDObjet
{
	private String m_appId = "", m_appSecret = "";
	private final List<String> m_permissions = new ArrayList<>();
	private volatile boolean m_ouverte;

	public String getAppId() { return m_appId; }
	public List<String> getPermissions() { return m_permissions; }
	public boolean isOuverte() { return m_ouverte; }
	public void setOuverte(boolean b) { m_ouverte = b; }

	@Override public int getTypeWL() { return TYPE_CLASSE; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_APPID: return new WDChaineU(m_appId);
			case PROP_APPSECRET: return new WDChaineU(m_appSecret);
			case PROP_PERMISSION: return new WDChaineU(String.join(",", m_permissions));
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_APPID: m_appId = v.getString(); break;
			case PROP_APPSECRET: m_appSecret = v.getString(); break;
			case PROP_PERMISSION:
				m_permissions.clear();
				WDObjet x = v.getValeur();
				if (x instanceof WDSerie) for (WDObjet e : ((WDSerie) x).getValeurs()) m_permissions.add(e.getString());
				else for (String s : x.getString().split(",")) m_permissions.add(s.trim());
				break;
			default: super.setProp(p, v);
		}
	}
}
