package fr.pcsoft.wdjava.net.bluetooth;

import java.util.Map;

import com.selbetra.stubs.appareils.PeripheriqueBLE;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Runtime stand-in: a Bluetooth LE device (btlePériphérique): ..Identifiant, ..Nom and ..Service, the array of
 * its services. It stands for a device of the phone's Bluetooth (here the stand-in PeripheriqueBLE); one known
 * by its identifier only has no device until it is found.
 */
public class WDBTLEPeripherique extends WDObjet
{
	private String m_identifiant = "";
	private PeripheriqueBLE m_appareil;

	public WDBTLEPeripherique() {}
	public WDBTLEPeripherique(String identifiant, PeripheriqueBLE appareil)
	{
		m_identifiant = identifiant;
		m_appareil = appareil;
	}

	public String getIdentifiant() { return m_identifiant; }
	public PeripheriqueBLE getAppareil() { return m_appareil; }

	@Override public int getTypeWL() { return TYPE_CLASSE; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_IDENTIFIANT: return new WDChaineU(m_identifiant);
			case PROP_NOM: return new WDChaineU(m_appareil == null ? "" : m_appareil.getNom());
			case PROP_SERVICE: return getServices();
			default: return super.getProp(p);
		}
	}

	private WDObjet getServices()
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
		{
			public WDObjet creerInstance() { return new WDBTLEService(); }
			public Class getClasseWD() { return WDBTLEService.class; }
			public int getTypeWL() { return TYPE_CLASSE; }
		});
		if (m_appareil != null)
			for (Map.Entry<String, Map<String, byte[]>> s : m_appareil.getServices().entrySet())
				t.ajouter(new WDBTLEService(m_appareil, s.getKey(), s.getValue().keySet()));
		return t;
	}

	/** Assigning a device copies the reference to it. */
	@Override public void setValeur(WDObjet v)
	{
		WDBTLEPeripherique p = v.checkType(WDBTLEPeripherique.class);
		m_identifiant = p.m_identifiant;
		m_appareil = p.m_appareil;
	}
}
