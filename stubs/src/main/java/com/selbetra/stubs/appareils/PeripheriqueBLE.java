package com.selbetra.stubs.appareils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: a Bluetooth LE device near the phone: its identifier (address), its name, its GATT services with
 * their characteristics and values. Connected, it lets its characteristics be read, and tells the subscribers
 * of a characteristic each new value. The devices in the phone's range are listed by aPortee(): the
 * heart-rate strap (CeintureCardio) at first; a run or a test adds others.
 */
public class PeripheriqueBLE
{
	public interface Abonne { void valeur(String caracteristique, byte[] valeur); }

	private static final class Portee { static final List<PeripheriqueBLE> LISTE = new CopyOnWriteArrayList<>(List.of(CeintureCardio.ms_ceinture)); }

	private final String m_identifiant, m_nom;
	/** service UUID → characteristic UUID → value */
	private final Map<String, Map<String, byte[]>> m_services = new LinkedHashMap<>();
	private final Map<String, Abonne> m_abonnes = new LinkedHashMap<>();
	private volatile boolean m_connecte;

	public PeripheriqueBLE(String identifiant, String nom)
	{
		m_identifiant = identifiant;
		m_nom = nom;
	}

	/** Adds a service with its characteristics (values empty). */
	public PeripheriqueBLE service(String uuid, String... caracteristiques)
	{
		Map<String, byte[]> c = new LinkedHashMap<>();
		for (String u : caracteristiques) c.put(u, new byte[0]);
		m_services.put(uuid, c);
		return this;
	}

	public String getIdentifiant() { return m_identifiant; }
	public String getNom() { return m_nom; }
	public Map<String, Map<String, byte[]>> getServices() { return m_services; }

	public boolean connecter() { return m_connecte = true; }
	public boolean isConnecte() { return m_connecte; }

	public synchronized byte[] lire(String caracteristique)
	{
		for (Map<String, byte[]> c : m_services.values()) if (c.containsKey(caracteristique)) return c.get(caracteristique).clone();
		return null;
	}

	public synchronized void abonner(String caracteristique, Abonne a) { m_abonnes.put(caracteristique, a); }

	/** The device's characteristic takes a new value; its subscriber is told while the device is connected. */
	public void setValeur(String caracteristique, byte[] valeur)
	{
		Abonne a;
		synchronized (this)
		{
			for (Map<String, byte[]> c : m_services.values()) if (c.containsKey(caracteristique)) c.put(caracteristique, valeur.clone());
			a = m_abonnes.get(caracteristique);
		}
		if (a != null && m_connecte) a.valeur(caracteristique, valeur.clone());
	}

	/** The devices in the phone's range. */
	public static List<PeripheriqueBLE> aPortee() { return Portee.LISTE; }

	/** The device in range with this identifier, or null. */
	public static PeripheriqueBLE trouver(String identifiant)
	{
		for (PeripheriqueBLE p : aPortee()) if (p.m_identifiant.equalsIgnoreCase(identifiant)) return p;
		return null;
	}
}
