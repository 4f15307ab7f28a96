package fr.pcsoft.wdjava.api;

import com.selbetra.stubs.appareils.PeripheriqueBLE;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLECaracteristique;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEPeripherique;

/**
 * Runtime stand-in: Bluetooth LE: scanning the devices in range, connecting one, reading and following its
 * characteristics. The devices are the stand-in's (PeripheriqueBLE); the procedures given by name run on the
 * main thread.
 */
public class WDAPIBluetoothLE
{
	private static WDObjet appeler(String procedure, WDObjet... parametres)
	{
		return WDAPIVM.executeThreadPrincipal(new WDChaineU(procedure), parametres);
	}

	/** Calls the procedure with each device in range until it answers False. */
	public static WDObjet btleListePeripherique(WDObjet procedure)
	{
		String nom = procedure.getString();
		for (PeripheriqueBLE p : PeripheriqueBLE.aPortee())
		{
			WDObjet r = appeler(nom, new WDBTLEPeripherique(p.getIdentifiant(), p));
			if (r != null && r.getTypeWL() == WDObjet.TYPE_BOOLEEN && !r.getBoolean()) break;
		}
		return new WDBooleen(true);
	}

	/** Connects a device (a btlePériphérique or an identifier), then calls the procedure with it and the outcome. */
	public static WDObjet btleConnecte(WDObjet peripherique, WDObjet procedure)
	{
		WDObjet v = peripherique.getValeur();
		String id = v instanceof WDBTLEPeripherique ? ((WDBTLEPeripherique) v).getIdentifiant() : v.getString();
		PeripheriqueBLE a = PeripheriqueBLE.trouver(id);
		boolean ok = a != null && a.connecter();
		if (!ok) WDErreurNonFatale.setDerniere(new WDErreurNonFatale("Périphérique " + id + " hors de portée"));
		appeler(procedure.getString(), new WDBTLEPeripherique(id, a), new WDBooleen(ok));
		return new WDBooleen(ok);
	}

	/** 1 connected, 0 not. */
	public static WDObjet btleEtatConnexion(WDObjet peripherique)
	{
		PeripheriqueBLE a = peripherique.checkType(WDBTLEPeripherique.class).getAppareil();
		return new WDEntier4(a != null && a.isConnecte() ? 1 : 0);
	}

	public static WDObjet btleCaracteristiqueLitValeur(WDObjet caracteristique)
	{
		WDBTLECaracteristique c = caracteristique.checkType(WDBTLECaracteristique.class);
		byte[] b = c.getAppareil() != null && c.getAppareil().isConnecte() ? c.getAppareil().lire(c.getUUID()) : null;
		if (b == null)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Caractéristique " + c.getUUID() + " illisible : périphérique non connecté"));
			return new WDBuffer();
		}
		return new WDBuffer(b);
	}

	/** Each new value of the characteristic is given to the procedure, with the characteristic. */
	public static WDObjet btleCaracteristiqueChangementValeur(WDObjet caracteristique, WDObjet procedure)
	{
		WDBTLECaracteristique c = caracteristique.checkType(WDBTLECaracteristique.class);
		WDBTLECaracteristique copie = (WDBTLECaracteristique) c.getClone();
		String nom = procedure.getString();
		c.getAppareil().abonner(c.getUUID(), (uuid, valeur) -> appeler(nom, copie, new WDBuffer(valeur)));
		return new WDBooleen(true);
	}
}
