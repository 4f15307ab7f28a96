package com.selbetra.stubs.services;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in: the push-notification service. An app that registers gets an identifier (a token) for its device;
 * a message sent to that identifier (by the server replacement, a run or a test: envoie) is delivered to the
 * app's receiver.
 */
public final class ServicePush
{
	public interface Recepteur { void recoit(String titre, String message, String contenu); }

	private static final Map<String, Recepteur> ms_appareils = new ConcurrentHashMap<>();

	private ServicePush() {}

	/** Registers a receiver: its new identifier. */
	public static String enregistre(Recepteur r)
	{
		String id = UUID.randomUUID().toString().replace("-", "");
		ms_appareils.put(id, r);
		return id;
	}

	/** Sends a message to a device: false when no device has that identifier. */
	public static boolean envoie(String identifiant, String titre, String message, String contenu)
	{
		Recepteur r = ms_appareils.get(identifiant);
		if (r == null) return false;
		r.recoit(titre, message, contenu);
		return true;
	}
}
