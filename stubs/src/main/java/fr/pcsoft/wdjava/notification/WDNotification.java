package fr.pcsoft.wdjava.notification;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: a notification (Notification): its texts (..Titre, ..Message, ..Contenu: what the app
 * reads back from a push), ..Icone, ..Son, ..Chronometre, ..Supprimable, ..ActiveApplication, and its actions
 * (buttons that run a procedure with the notification). It is shown and taken off through Android's
 * notification manager.
 */
public class WDNotification extends WDObjet
{
	private static final String CANAL = "wdnotifications";
	private static final String ACTION = "fr.pcsoft.wdjava.notification.ACTION";
	private static final AtomicInteger ms_id = new AtomicInteger();
	/** The notifications shown, by number, for their actions. */
	private static final Map<Integer, WDNotification> ms_affichees = new ConcurrentHashMap<>();
	/** The context where the actions' receiver listens. */
	private static Context ms_contexteRecepteur;

	private final Map<EWDPropriete, WDObjet> m_proprietes = new EnumMap<>(EWDPropriete.class);
	private final int m_id = ms_id.incrementAndGet();
	/** {caption, procedure} */
	private final List<String[]> m_actions = new ArrayList<>();

	@Override public int getTypeWL() { return TYPE_CLASSE; }

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_TITRE: case PROP_MESSAGE: case PROP_CONTENU: case PROP_ICONE: case PROP_SON:
			case PROP_CHRONOMETRE: case PROP_SUPPRIMABLE: case PROP_ACTIVEAPPLICATION:
				WDObjet v = m_proprietes.get(p);
				return v != null ? v : new WDChaineU("");
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_TITRE: case PROP_MESSAGE: case PROP_CONTENU: case PROP_ICONE: case PROP_SON:
			case PROP_CHRONOMETRE: case PROP_SUPPRIMABLE: case PROP_ACTIVEAPPLICATION:
				m_proprietes.put(p, v.getValeur().getClone());
				break;
			default: super.setProp(p, v);
		}
	}

	private boolean isVrai(EWDPropriete p) { WDObjet v = m_proprietes.get(p); return v != null && v.getBoolean(); }

	private static NotificationManager getGestionnaire(Context c) { return (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE); }

	/** The Android notification (its icon: the drawable named by ..Icone, without its "@dpi" suffix). */
	public Notification creer(Context c)
	{
		getGestionnaire(c).createNotificationChannel(new NotificationChannel(CANAL, WDProjet.getProjetEnCours().getNomProjet(), NotificationManager.IMPORTANCE_LOW));
		String icone = getProp(EWDPropriete.PROP_ICONE).getString().replaceAll("(@.*)?\\.[a-zA-Z]+$", "");
		int res = icone.isEmpty() ? 0 : c.getResources().getIdentifier(icone, "drawable", c.getPackageName());
		Notification.Builder b = new Notification.Builder(c, CANAL)
			.setContentTitle(getProp(EWDPropriete.PROP_TITRE).getString())
			.setContentText(getProp(EWDPropriete.PROP_MESSAGE).getString())
			.setSmallIcon(res != 0 ? res : c.getApplicationInfo().icon)
			.setOngoing(!isVrai(EWDPropriete.PROP_SUPPRIMABLE))
			.setUsesChronometer(isVrai(EWDPropriete.PROP_CHRONOMETRE))
			.setShowWhen(isVrai(EWDPropriete.PROP_CHRONOMETRE))
			.setWhen(System.currentTimeMillis());
		Intent lancement = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		if (isVrai(EWDPropriete.PROP_ACTIVEAPPLICATION) && lancement != null)
			b.setContentIntent(PendingIntent.getActivity(c, m_id, lancement, PendingIntent.FLAG_IMMUTABLE));
		for (int i = 0; i < m_actions.size(); i++)
		{
			Intent a = new Intent(ACTION).setPackage(c.getPackageName()).putExtra("id", m_id).putExtra("action", i);
			b.addAction(new Notification.Action.Builder(null, m_actions.get(i)[0],
				PendingIntent.getBroadcast(c, m_id * 16 + i, a, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).build());
		}
		return b.build();
	}

	/** Shows the notification, or shows it anew once changed. */
	public void afficher()
	{
		Context c = WDProjet.getProjetEnCours().getContexteApplication();
		ms_affichees.put(m_id, this);
		getGestionnaire(c).notify(m_id, creer(c));
	}

	public void supprimer()
	{
		ms_affichees.remove(m_id);
		getGestionnaire(WDProjet.getProjetEnCours().getContexteApplication()).cancel(m_id);
	}

	/** A button of the notification that runs the procedure (by name) with the notification. */
	public void ajouterAction(String libelle, String procedure)
	{
		synchronized (WDNotification.class)
		{
			Context ctx = WDProjet.getProjetEnCours().getContexteApplication();
			if (ms_contexteRecepteur != ctx)
			{
				BroadcastReceiver r = new BroadcastReceiver()
				{
					@Override public void onReceive(Context c, Intent i)
					{
						WDNotification n = ms_affichees.get(i.getIntExtra("id", 0));
						if (n != null) WDAPIVM.executeThreadPrincipal(new WDChaineU(n.m_actions.get(i.getIntExtra("action", 0))[1]), n);
					}
				};
				ctx.registerReceiver(r, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
				ms_contexteRecepteur = ctx;
			}
		}
		m_actions.add(new String[]{libelle, procedure});
		if (ms_affichees.containsKey(m_id)) afficher();
	}
}
