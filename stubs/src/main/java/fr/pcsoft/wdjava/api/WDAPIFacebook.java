package fr.pcsoft.wdjava.api;

import java.nio.charset.StandardCharsets;

import com.selbetra.stubs.services.Facebook;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.facebook.WDFBSession;

/**
 * Runtime stand-in: Facebook: signing in, the signed-in user's information and Graph requests, through
 * Facebook (here the stand-in of com.selbetra.stubs.services).
 */
public class WDAPIFacebook
{
	private static WDFBSession ouverte(WDObjet session)
	{
		WDFBSession s = session.checkType(WDFBSession.class);
		if (!s.isOuverte()) WDErreurNonFatale.signaler(new WDErreurNonFatale("Session Facebook non ouverte"));
		return s.isOuverte() ? s : null;
	}

	/** Signs the user in: True when the session is open. */
	public static WDObjet fbOuvreSession(WDObjet session)
	{
		WDFBSession s = session.checkType(WDFBSession.class);
		s.setOuverte(Facebook.connecter(s.getAppId(), s.getPermissions()));
		if (!s.isOuverte()) WDErreurNonFatale.signaler(new WDErreurNonFatale("Connexion à Facebook refusée"));
		return new WDBooleen(s.isOuverte());
	}

	/** 1 open, 2 closed. */
	public static WDObjet fbEtatSession(WDObjet session)
	{
		return new WDEntier4(session.checkType(WDFBSession.class).isOuverte() ? 1 : 2);
	}

	/** The signed-in user's id, name or email. */
	public static WDObjet fbRecupereInformationUtilisateur(WDObjet session, String information)
	{
		if (ouverte(session) == null) return new WDChaineU("");
		Facebook.Utilisateur u = Facebook.ms_utilisateur;
		switch (information)
		{
			case "id": return new WDChaineU(u.m_id);
			case "name": return new WDChaineU(u.m_nom);
			case "email": return new WDChaineU(u.m_email);
			default:
				WDErreurNonFatale.signaler(new WDErreurNonFatale("Information Facebook inconnue : " + information));
				return new WDChaineU("");
		}
	}

	/** A Graph request: the answer's body. */
	public static WDObjet fbRequete(WDObjet session, String url)
	{
		if (ouverte(session) == null) return new WDBuffer();
		return new WDBuffer(Facebook.requete(url).getBytes(StandardCharsets.UTF_8));
	}
}
