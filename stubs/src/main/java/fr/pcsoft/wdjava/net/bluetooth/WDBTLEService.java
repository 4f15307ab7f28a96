package fr.pcsoft.wdjava.net.bluetooth;

import java.util.Collection;

import com.selbetra.stubs.appareils.PeripheriqueBLE;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/**
 * Runtime stand-in: a service of a Bluetooth LE device (btleService): its UUID and the array of its
 * characteristics (Caractéristique).
 */
public class WDBTLEService extends WDObjet
{
	private PeripheriqueBLE m_appareil;
	private String m_uuid = "";
	private Collection<String> m_caracteristiques;

	public WDBTLEService() {}
	WDBTLEService(PeripheriqueBLE appareil, String uuid, Collection<String> caracteristiques)
	{
		m_appareil = appareil;
		m_uuid = uuid;
		m_caracteristiques = caracteristiques;
	}

	@Override public int getTypeWL() { return TYPE_CLASSE; }

	@Override public WDObjet get(String membre)
	{
		switch (WDStructure.normaliser(membre))
		{
			case "uuid": return new WDChaineU(m_uuid);
			case "caracteristique":
				WDTableauSimple t = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
				{
					public WDObjet creerInstance() { return new WDBTLECaracteristique(); }
					public Class getClasseWD() { return WDBTLECaracteristique.class; }
					public int getTypeWL() { return TYPE_CLASSE; }
				});
				if (m_caracteristiques != null) for (String c : m_caracteristiques) t.ajouter(new WDBTLECaracteristique(m_appareil, c));
				return t;
			default: throw new WDErreurNonFatale("Membre " + membre + " inconnu dans btleService");
		}
	}

	@Override public void setValeur(WDObjet v)
	{
		WDBTLEService s = v.checkType(WDBTLEService.class);
		m_appareil = s.m_appareil;
		m_uuid = s.m_uuid;
		m_caracteristiques = s.m_caracteristiques;
	}
}
