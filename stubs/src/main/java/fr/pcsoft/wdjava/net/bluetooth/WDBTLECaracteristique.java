package fr.pcsoft.wdjava.net.bluetooth;

import com.selbetra.stubs.appareils.PeripheriqueBLE;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: a characteristic of a Bluetooth LE device's service (btleCaractéristique): its UUID, and
 * the device it belongs to for reading it and following its value.
 */
public class WDBTLECaracteristique extends WDObjet
{
	private PeripheriqueBLE m_appareil;
	private String m_uuid = "";

	public WDBTLECaracteristique() {}
	WDBTLECaracteristique(PeripheriqueBLE appareil, String uuid)
	{
		m_appareil = appareil;
		m_uuid = uuid;
	}

	public PeripheriqueBLE getAppareil() { return m_appareil; }
	public String getUUID() { return m_uuid; }

	@Override public int getTypeWL() { return TYPE_CLASSE; }

	@Override public WDObjet get(String membre)
	{
		if (WDStructure.normaliser(membre).equals("uuid")) return new WDChaineU(m_uuid);
		throw new WDErreurNonFatale("Membre " + membre + " inconnu dans btleCaractéristique");
	}

	@Override public void setValeur(WDObjet v)
	{
		WDBTLECaracteristique c = v.checkType(WDBTLECaracteristique.class);
		m_appareil = c.m_appareil;
		m_uuid = c.m_uuid;
	}
}
