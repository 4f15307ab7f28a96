package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.notification.WDNotification;

/**
 * Runtime stand-in: the notifications shown by the app, through Android's notification manager.
 */
public class WDAPINotification
{
	/** Adds a button to the notification: it runs the procedure with the notification. */
	public static void notifAjouteAction(WDObjet notification, String libelle, WDObjet procedure)
	{
		notification.checkType(WDNotification.class).ajouterAction(libelle, procedure.getString());
	}

	/** Takes the notification off the screen. */
	public static void notifSupprime(WDObjet notification)
	{
		notification.checkType(WDNotification.class).supprimer();
	}
}
