package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;

import com.selbetra.stubs.services.ServicePush;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.notification.WDNotification;

/**
 * Runtime stand-in: push notifications, through the push service (here the stand-in ServicePush): the device's
 * registration, and the messages it receives, given as a Notification to the procedure the app chose.
 */
public class WDAPINotificationPush
{
	private static volatile String ms_procedure = "";

	/** Registers the device; the procedure gets its identifier (a buffer) and an error message ("": none). */
	public static WDObjet notifPushActive(WDObjet procedure)
	{
		String id = ServicePush.enregistre((titre, message, contenu) -> {
			if (ms_procedure.isEmpty()) return;
			WDNotification n = new WDNotification();
			n.setProp(EWDPropriete.PROP_TITRE, titre);
			n.setProp(EWDPropriete.PROP_MESSAGE, message);
			n.setProp(EWDPropriete.PROP_CONTENU, contenu);
			WDAPIVM.executeThreadPrincipal(new WDChaineU(ms_procedure), new WDObjet[]{n});
		});
		WDAPIVM.executeThreadPrincipal(new WDChaineU(procedure.getString()), new WDObjet[]{new WDBuffer(id.getBytes(StandardCharsets.UTF_8)), new WDChaineU("")});
		return new WDBooleen(true);
	}

	/** The procedure that receives the messages. */
	public static void notifPushProcedure(WDObjet procedure)
	{
		ms_procedure = procedure.getString();
	}
}
