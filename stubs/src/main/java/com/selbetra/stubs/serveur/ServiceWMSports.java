package com.selbetra.stubs.serveur;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import com.selbetra.stubs.services.ServicePush;

/**
 * Stand-in: the WMSports service's methods and data (in memory): accounts and tokens, friends, trips with
 * their positions, photos, the news feed built from what users do, comments, reactions, reports, records
 * and rankings computed from the stored trips, trophies, routes, push ids, heart-rate zones; it sends push
 * messages (ServicePush) for friends' asks and answers, trophies won and comments.
 * A method takes the arguments as the client sends them (JSON values) and gives its result as a JSON
 * value; "_V2" methods exchange a structure serialised in JSON and compressed.
 */
public class ServiceWMSports
{
	static final class Utilisateur
	{
		long id;
		String email = "", mdp = "", nom = "", idFacebook = "", avatar = "", token = "";
		double poids;
		long sexe;
		boolean pushAmis = true, pushCommentaires = true, pushTrophee = true;
		Map<String, Object> zonesCardio = new LinkedHashMap<>();
		final List<String> pushIds = new ArrayList<>();
	}

	/** A friendship request: 1 waiting, 2 accepted, 3 refused. */
	static final class Amitie { long demandeur, destinataire; int etat; }

	static final class Trajet { long id, idUtilisateur; Map<String, Object> donnees = new LinkedHashMap<>(); List<Object> positions = new ArrayList<>(); }

	static final class Media { long id, idTrajet, idUtilisateur; String chemin, commentaire, date; boolean couverture; }

	/** A feed item: 1 a trip, 2 a trophy, 3 a friendship. */
	static final class Actu { long id, idUtilisateur, idTrajet, idAmi, idTropheeGagne; int type; String date; }

	static final class Commentaire { long id, idActu, idUtilisateur, idOriginal; String contenu, date; final List<String> signalements = new ArrayList<>(); }

	static final class Parcours { long id, idUtilisateur; Map<String, Object> donnees = new LinkedHashMap<>(); byte[] itineraire = new byte[0]; }

	static final class TropheeGagne { long id, idUtilisateur; int type; String date; }

	/** The trophies a user can win: type, label, description, the rule on the total km that awards it (null: awarded by the app). */
	static final Object[][] TROPHEES = {
		{1, "Première activité", "Enregistrer une première activité", (Function<Double, Boolean>) km -> km > 0},
		{2, "10 km", "Parcourir 10 km au total", (Function<Double, Boolean>) km -> km >= 10},
		{3, "100 km", "Parcourir 100 km au total", (Function<Double, Boolean>) km -> km >= 100},
		{12, "Partage", "Partager une activité", null},
		{31, "Avatar", "Choisir sa photo de profil", null},
		{34, "Import", "Importer une activité GPX", null},
	};

	/** Record variants of type 7 (fastest time over a distance), by distance: variant, km. */
	static final double[][] VARIANTES = {{1, 1}, {2, 1.609344}, {3, 4.828032}, {4, 5}, {5, 10}, {8, 20}, {6, 21.0975}, {7, 42.195}, {9, 50}, {10, 100}};

	private final List<Utilisateur> m_utilisateurs = new ArrayList<>();
	private final List<Amitie> m_amities = new ArrayList<>();
	private final List<Trajet> m_trajets = new ArrayList<>();
	private final List<Media> m_medias = new ArrayList<>();
	private final List<Actu> m_actus = new ArrayList<>();
	private final List<Commentaire> m_commentaires = new ArrayList<>();
	private final Map<String, Integer> m_reactions = new LinkedHashMap<>();
	private final List<Parcours> m_parcours = new ArrayList<>();
	private final List<TropheeGagne> m_trophees = new ArrayList<>();
	/** Uploaded files (avatars, photos) by name. */
	private final Map<String, byte[]> m_fichiers = new LinkedHashMap<>();
	private long m_sequence;

	/** Runs one method. */
	public synchronized Object appeler(String methode, List<Object> a)
	{
		switch (methode)
		{
			case "UtilisateurCheckConnexion": { Utilisateur u = utilisateur(n(a, 0)); return u == null ? 3 : u.token.equals(s(a, 1)) ? 1 : 2; }
			case "UtilisateurRécupèreDonnéesPerso": return utilisateurConnecte(utilisateur(n(a, 0)));
			case "UtilisateurCréeCompte": return creeCompte(s(a, 1), s(a, 2), s(a, 3));
			case "UtilisateurConnecteEmail":
			{
				Utilisateur u = parEmail(s(a, 0));
				return u == null ? jeton(3, null) : !u.mdp.equals(hache(s(a, 1))) ? jeton(4, null) : jeton(0, u);
			}
			case "UtilisateurConnecteFacebook": return connecteFacebook(a);
			case "UtilisateurEnvoieDonnéesPhysiques":
			{
				Utilisateur u = utilisateur(n(a, 0));
				if (u == null) return false;
				u.poids = r(a.get(1));
				u.sexe = n(a, 2);
				return true;
			}
			case "UtilisateurModifieCompte": return modifieCompte((Map) a.get(0), Json.octets(a.get(1)), s(a, 2));
			case "UtilisateurRécupèreAvatar": return Json.buffer(m_fichiers.getOrDefault(s(a, 0), new byte[0]));
			case "UtilisateurAmiAjoute": return amiAjoute(n(a, 0), n(a, 1));
			case "UtilisateurAmiDemandeAccepte": return amiRepond(n(a, 0), n(a, 1), b(a.get(2)));
			case "UtilisateurListeAmisValides": return listeUtilisateurs(amis(n(a, 0)), n(a, 2));
			case "UtilisateurListeDemandesAmis":
			{
				List<Long> l = new ArrayList<>();
				for (Amitie x : m_amities) if (x.destinataire == n(a, 0) && x.etat == 1) l.add(x.demandeur);
				return listeUtilisateurs(l, n(a, 0));
			}
			case "UtilisateurListeFacebook":
			{
				List<Long> l = new ArrayList<>();
				List<String> ids = Arrays.asList(s(a, 0).split(";"));
				for (Utilisateur u : m_utilisateurs) if (!u.idFacebook.isEmpty() && ids.contains(u.idFacebook)) l.add(u.id);
				return listeUtilisateurs(l, n(a, 1));
			}
			case "UtilisateurRécupèreDefinitionZoneCardio":
			{
				Utilisateur u = utilisateur(n(a, 0));
				Map<String, Object> m = entite("STDefinitionZoneCardio");
				for (String c : new String[]{"FCMin", "FCMax", "FCSeuil1", "FCSeuil2", "FCSeuil3", "FCSeuil4", "FCSeuil5"})
					m.put(c, u == null ? 0 : n(champ(u.zonesCardio, c)));
				return m;
			}
			case "UtilisateurChangeDefinitionZoneCardio":
			{
				Utilisateur u = utilisateur(n(a, 0));
				if (u != null) u.zonesCardio = new LinkedHashMap<>((Map<String, Object>) a.get(1));
				return null;
			}
			case "AjouteIdentifiantAndroid":
			{
				Utilisateur u = utilisateur(n(a, 1));
				String id = new String(Json.octets(a.get(0)), StandardCharsets.UTF_8);
				for (Utilisateur x : m_utilisateurs) x.pushIds.remove(id);
				if (u != null) u.pushIds.add(id);
				return null;
			}
			case "SupprimeIdentifiantsAndroid":
				for (Object id : a.get(0) instanceof List ? (List) a.get(0) : Arrays.asList(a.get(0)))
					for (Utilisateur x : m_utilisateurs) x.pushIds.remove(new String(Json.octets(id), StandardCharsets.UTF_8));
				return null;
			case "TrajetListe_V2":
			{
				List<Object> l = new ArrayList<>();
				for (Trajet t : m_trajets) if (t.idUtilisateur == n(a, 0)) l.add(trajetSansPositions(t));
				return tampon(l);
			}
			case "TrajetSauve_V2": return trajetSauve((Map) lireTampon(Json.octets(a.get(0))), n(a, 1));
			case "TrajetRecupere_V2":
			{
				Trajet t = trajet(n(a, 0));
				if (t == null) return Json.buffer(new byte[0]);
				Map<String, Object> m = trajetSansPositions(t);
				m.put(cle(m, "tabPositionGPS"), t.positions);
				return tampon(m);
			}
			case "TrajetSupprime":
			{
				Trajet t = trajet(n(a, 0));
				if (t == null || t.idUtilisateur != n(a, 1)) return false;
				m_trajets.remove(t);
				m_medias.removeIf(x -> x.idTrajet == t.id);
				m_actus.removeIf(x -> x.idTrajet == t.id);
				return true;
			}
			case "TrajetModifieLibelle":
			{
				Trajet t = trajet(n(a, 0));
				if (t == null || t.idUtilisateur != n(a, 1)) return false;
				t.donnees.put(cle(t.donnees, "LibelleTrajet"), s(a, 2));
				return true;
			}
			case "MediaListeTrajet":
			{
				List<Object> l = new ArrayList<>();
				for (Media x : m_medias) if (x.idTrajet == n(a, 0)) l.add(stMedia(x));
				return l;
			}
			case "MediaRecupere": return Json.buffer(m_fichiers.getOrDefault(s(a, 0), new byte[0]));
			case "MediaEdite": return mediaEdite(a);
			case "MediaDefinieCouvertureTrajet":
			{
				for (Media x : m_medias) if (x.idTrajet == n(a, 1)) x.couverture = x.id == n(a, 0);
				return null;
			}
			case "MediaSupprime":
				m_medias.removeIf(x -> x.id == n(a, 0) && x.idUtilisateur == n(a, 1));
				return null;
			case "ParcoursListe":
			{
				List<Object> l = new ArrayList<>();
				for (Parcours p : m_parcours)
					if (p.idUtilisateur == n(a, 0))
					{
						Map<String, Object> m = entite("STParcours");
						m.putAll(p.donnees);
						m.put(cle(m, "IDParcours"), p.id);
						l.add(m);
					}
				return l;
			}
			case "ParcoursRecupereItineraire":
				for (Parcours p : m_parcours) if (p.id == n(a, 0)) return Json.buffer(p.itineraire);
				return Json.buffer(new byte[0]);
			case "ParcoursModifie": return parcoursModifie((Map) a.get(0), n(a, 1), n(a, 2), Json.octets(a.get(3)));
			case "ParcoursSupprime":
				m_parcours.removeIf(p -> p.id == n(a, 0) && p.idUtilisateur == n(a, 1));
				return null;
			case "FluxNBNonLues":
			{
				int nb = 0;
				for (Actu x : flux(n(a, 0), 0, 0)) if (x.idUtilisateur != n(a, 0) && x.date.compareTo(date(a.get(1))) > 0) nb++;
				return nb;
			}
			case "FluxRecupere_V2": return fluxRecupere(n(a, 0), date(a.get(1)), n(a, 2), n(a, 3));
			case "FluxReactionAjoute":
			{
				String cle = n(a, 0) + objetReaction(n(a, 2), n(a, 3));
				if (n(a, 1) > 0) m_reactions.put(cle, (int) n(a, 1)); else m_reactions.remove(cle);
				return null;
			}
			case "FluxReactionListe":
			{
				List<Long> l = new ArrayList<>();
				for (String cle : m_reactions.keySet())
					if (cle.endsWith(objetReaction(n(a, 1), n(a, 2)))) l.add(Long.parseLong(cle.substring(0, cle.indexOf('/'))));
				return listeUtilisateurs(l, n(a, 0));
			}
			case "FluxCommentaireEdition": return commentaireEdition(n(a, 0), s(a, 1), n(a, 2), n(a, 3), n(a, 4));
			case "FluxRecupereCommentaires":
			{
				List<Object> l = new ArrayList<>();
				// each comment followed by its replies, as FEN_Commentaires lays them out (a reply whose comment is gone stands alone)
				for (Commentaire c : m_commentaires) if (c.idActu == n(a, 1) && m_commentaires.stream().noneMatch(o -> o.id == c.idOriginal))
				{
					l.add(stCommentaire(c, n(a, 0)));
					for (Commentaire r : m_commentaires) if (r.idOriginal == c.id) l.add(stCommentaire(r, n(a, 0)));
				}
				return l;
			}
			case "FluxSupprimeCommentaire":
				return m_commentaires.removeIf(c -> c.id == n(a, 1) && c.idUtilisateur == n(a, 0));
			case "FluxCommentaireSignaler":
				for (Commentaire c : m_commentaires) if (c.id == n(a, 1)) return c.signalements.add(n(a, 0) + " : " + s(a, 2));
				return false;
			case "RecordsListeAvance": return records(Arrays.asList(n(a, 0)), 0);
			case "RecordsListeAmisAvance":
			{
				List<Long> l = amis(n(a, 0));
				l.add(0, n(a, 0));
				return records(l, n(a, 1));
			}
			case "StatsTotalDistance":
			{
				double km = 0;
				for (Trajet t : trajets(n(a, 0), n(a, 2), n(a, 1))) km += r(champ(t.donnees, "Distance"));
				return km;
			}
			case "StatsClassement": return classement(n(a, 0), n(a, 1), n(a, 2));
			case "TropheeListe":
			{
				List<Object> l = new ArrayList<>();
				for (Object[] t : TROPHEES) l.add(stTrophee((Integer) t[0], null));
				return l;
			}
			case "TropheeListePictos":
			{
				List<Object> l = new ArrayList<>();
				for (Object[] t : TROPHEES) l.add(urlPicto((Integer) t[0]));
				return l;
			}
			case "TropheeRecuperePicto":
			{
				java.util.regex.Matcher m = java.util.regex.Pattern.compile("trophee_(\\d+)\\.png$").matcher(s(a, 0));
				return Json.buffer(m.find() && libelleTrophee(Integer.parseInt(m.group(1))) != null ? ServeurWMSports.image(64, 64, 0xF5A623, "png") : new byte[0]);
			}
			case "TropheeGagneAjouteSimple":
			{
				TropheeGagne g = gagne(n(a, 0), (int) n(a, 1));
				if (g != null && b(a.get(2))) pushTrophees(n(a, 0), String.valueOf(g.id));
				return null;
			}
			case "TropheeGagneRecupere":
				for (TropheeGagne g : m_trophees) if (g.id == n(a, 0)) return stTrophee(g.type, g);
				return stTrophee(0, null);
			case "TropheeAGagneRecupere": return stTrophee((int) n(a, 0), null);
			default: throw new IllegalArgumentException("Méthode inconnue : " + methode);
		}
	}

	// ---- accounts and friends

	private Map<String, Object> creeCompte(String email, String mdp, String nom)
	{
		if (email.trim().isEmpty() || mdp.isEmpty()) return jeton(3, null);
		if (parEmail(email) != null) return jeton(5, null);
		Utilisateur u = nouvelUtilisateur(email.trim(), nom);
		u.mdp = hache(mdp);
		return jeton(0, u);
	}

	private Utilisateur nouvelUtilisateur(String email, String nom)
	{
		Utilisateur u = new Utilisateur();
		u.id = ++m_sequence;
		u.email = email;
		u.nom = nom;
		u.token = UUID.randomUUID().toString().replace("-", "");
		m_utilisateurs.add(u);
		return u;
	}

	/** Facebook sign-in: the account of this Facebook id, else of this e-mail, else a new one. */
	private Map<String, Object> connecteFacebook(List<Object> a)
	{
		String id = s(a, 0);
		if (id.isEmpty()) return jeton(2, null);
		boolean avecAvatar = a.size() > 3 && a.get(3) instanceof Map;
		String nom = s(a, avecAvatar ? 1 : 2), email = s(a, avecAvatar ? 2 : 3);
		Utilisateur u = null;
		for (Utilisateur x : m_utilisateurs) if (x.idFacebook.equals(id)) u = x;
		if (u == null && !email.isEmpty()) u = parEmail(email);
		if (u == null) u = nouvelUtilisateur(email, nom);
		u.idFacebook = id;
		byte[] avatar = avecAvatar ? Json.octets(a.get(3)) : new byte[0];
		if (u.avatar.isEmpty() && avatar.length > 0) enregistreAvatar(u, avatar, ".jpg");
		return jeton(0, u);
	}

	private boolean modifieCompte(Map<String, Object> st, byte[] avatar, String extension)
	{
		Utilisateur u = utilisateur(n(champ(st, "IDUtilisateur")));
		if (u == null) return false;
		if (champ(st, "AdresseEmail") != null) u.email = s(champ(st, "AdresseEmail"));
		if (champ(st, "NomAffichage") != null) u.nom = s(champ(st, "NomAffichage"));
		if (champ(st, "IDFacebook") != null) u.idFacebook = s(champ(st, "IDFacebook"));
		if (champ(st, "Poids") != null) u.poids = r(champ(st, "Poids"));
		if (champ(st, "Sexe") != null) u.sexe = n(champ(st, "Sexe"));
		if (champ(st, "PUSHAmis") != null) u.pushAmis = b(champ(st, "PUSHAmis"));
		if (champ(st, "PUSHCommentaires") != null) u.pushCommentaires = b(champ(st, "PUSHCommentaires"));
		if (champ(st, "PUSHTrophee") != null) u.pushTrophee = b(champ(st, "PUSHTrophee"));
		if (avatar.length > 0) enregistreAvatar(u, avatar, extension.isEmpty() ? ".jpg" : extension);
		return true;
	}

	/** The avatar is a file "av&lt;user&gt;_&lt;n&gt;.ext": a new name for each picture, so caches see the change. */
	private void enregistreAvatar(Utilisateur u, byte[] image, String extension)
	{
		u.avatar = "av" + u.id + "_" + (++m_sequence) + (extension.startsWith(".") ? extension : "." + extension);
		m_fichiers.put(u.avatar, image);
	}

	private Map<String, Object> jeton(int code, Utilisateur u)
	{
		Map<String, Object> m = entite("STTokenConnexion");
		m.put("CodeErreur", code);
		m.put("IDUtilisateur", u == null ? 0 : u.id);
		m.put("Token", u == null ? "" : u.token);
		return m;
	}

	private Map<String, Object> utilisateurConnecte(Utilisateur u)
	{
		Map<String, Object> m = entite("STUtilisateurConnecte");
		m.put("IDUtilisateur", u == null ? 0 : u.id);
		if (u == null) return m;
		double km = 0;
		int nb = 0;
		for (Trajet t : m_trajets) if (t.idUtilisateur == u.id) { km += r(champ(t.donnees, "Distance")); nb++; }
		int trophees = 0;
		for (TropheeGagne g : m_trophees) if (g.idUtilisateur == u.id) trophees++;
		m.put("AdresseEmail", u.email);
		m.put("Avatar", u.avatar);
		m.put("IDFacebook", u.idFacebook);
		m.put("NomAffichage", u.nom);
		m.put("Poids", u.poids);
		m.put("Sexe", u.sexe);
		m.put("TotalDistance", km);
		m.put("NBTrophees", trophees);
		m.put("NBActivites", nb);
		m.put("PUSHAmis", u.pushAmis);
		m.put("PUSHCommentaires", u.pushCommentaires);
		m.put("PUSHTrophee", u.pushTrophee);
		return m;
	}

	/** An ask: answers an earlier ask of the other user (friends, 2), else waits for their answer (1). */
	private int amiAjoute(long id, long idAmi)
	{
		if (utilisateur(id) == null || utilisateur(idAmi) == null || id == idAmi) return 0;
		Amitie x = amitie(id, idAmi);
		if (x != null && x.etat == 2) return 2;
		if (x != null && x.demandeur == idAmi && x.etat == 1) return amiRepond(id, idAmi, true);
		if (x == null) m_amities.add(x = new Amitie());
		x.demandeur = id;
		x.destinataire = idAmi;
		x.etat = 1;
		if (utilisateur(idAmi).pushAmis) push(utilisateur(idAmi), utilisateur(id).nom + " veut devenir votre ami", "1_" + id);
		return 1;
	}

	/** The answer of id to idAmi's ask: 2 accepted, 3 refused. */
	private int amiRepond(long id, long idAmi, boolean accepte)
	{
		Amitie x = amitie(id, idAmi);
		if (x == null || x.destinataire != id || x.etat != 1) return 0;
		x.etat = accepte ? 2 : 3;
		if (accepte)
		{
			Actu actu = nouvelleActu(3, id);
			actu.idAmi = idAmi;
			if (utilisateur(idAmi).pushAmis) push(utilisateur(idAmi), utilisateur(id).nom + " a accepté votre demande", "2_" + id);
		}
		return x.etat;
	}

	private Amitie amitie(long a, long b)
	{
		for (Amitie x : m_amities)
			if ((x.demandeur == a && x.destinataire == b) || (x.demandeur == b && x.destinataire == a)) return x;
		return null;
	}

	private List<Long> amis(long id)
	{
		List<Long> l = new ArrayList<>();
		for (Amitie x : m_amities)
			if (x.etat == 2 && (x.demandeur == id || x.destinataire == id)) l.add(x.demandeur == id ? x.destinataire : x.demandeur);
		return l;
	}

	/** What other is to viewer: 0 nothing, 1 asked by viewer, 2 friends, 3 refused, 4 asking viewer. */
	private int etatRelation(long viewer, long other)
	{
		Amitie x = amitie(viewer, other);
		if (x == null) return 0;
		if (x.etat == 1) return x.demandeur == viewer ? 1 : 4;
		return x.etat;
	}

	private List<Object> listeUtilisateurs(List<Long> ids, long viewer)
	{
		List<Object> l = new ArrayList<>();
		for (long id : ids)
		{
			Map<String, Object> m = stUtilisateur(utilisateur(id), "STUtilisateur");
			if (m == null) continue;
			m.put("EtatRelation", etatRelation(viewer, id));
			l.add(m);
		}
		return l;
	}

	private Map<String, Object> stUtilisateur(Utilisateur u, String type)
	{
		if (u == null) return null;
		Map<String, Object> m = entite(type);
		m.put("IDUtilisateur", u.id);
		m.put("NomAffichage", u.nom);
		m.put("Avatar", u.avatar);
		return m;
	}

	// ---- trips, photos, routes

	/** A trip is found by its id, or for a new one by its start (the app may send a new trip twice). */
	private long trajetSauve(Map<String, Object> st, long idUtilisateur)
	{
		if (utilisateur(idUtilisateur) == null) return 0;
		Trajet t = trajet(n(champ(st, "IDTrajet")));
		if (t != null && t.idUtilisateur != idUtilisateur) return 0;
		String debut = date(champ(st, "DateHeureDebut"));
		if (t == null)
			for (Trajet x : m_trajets) if (x.idUtilisateur == idUtilisateur && date(champ(x.donnees, "DateHeureDebut")).equals(debut)) t = x;
		boolean nouveau = t == null;
		if (nouveau)
		{
			t = new Trajet();
			t.id = ++m_sequence;
			t.idUtilisateur = idUtilisateur;
			m_trajets.add(t);
		}
		Object positions = champ(st, "tabPositionGPS");
		if (positions instanceof List && !((List) positions).isEmpty()) t.positions = (List<Object>) positions;
		t.donnees = new LinkedHashMap<>(st);
		t.donnees.remove(cle(st, "tabPositionGPS"));
		t.donnees.put(cle(st, "IDTrajet"), t.id);
		if (nouveau)
		{
			Actu actu = nouvelleActu(1, idUtilisateur);
			actu.idTrajet = t.id;
			String fin = date(champ(st, "DateHeureFin"));
			if (!fin.startsWith("0000")) actu.date = fin;
			double km = 0;
			for (Trajet x : m_trajets) if (x.idUtilisateur == idUtilisateur) km += r(champ(x.donnees, "Distance"));
			StringBuilder ids = new StringBuilder();
			for (Object[] tr : TROPHEES)
			{
				TropheeGagne g = tr[3] != null && ((Function<Double, Boolean>) tr[3]).apply(km) ? gagne(idUtilisateur, (Integer) tr[0]) : null;
				if (g != null) ids.append(ids.length() > 0 ? ";" : "").append(g.id);
			}
			if (ids.length() > 0) pushTrophees(idUtilisateur, ids.toString());
		}
		return t.id;
	}

	private Map<String, Object> trajetSansPositions(Trajet t)
	{
		Map<String, Object> m = new LinkedHashMap<>(t.donnees);
		m.put(cle(m, "nNBPositions"), t.positions.size());
		int nb = 0;
		String couverture = "";
		for (Media x : m_medias)
			if (x.idTrajet == t.id)
			{
				nb++;
				if (x.couverture) couverture = x.chemin;
			}
		m.put(cle(m, "NBMedia"), nb);
		m.put(cle(m, "MediaCouverture"), couverture);
		return m;
	}

	private String mediaEdite(List<Object> a)
	{
		Media x = null;
		for (Media m : m_medias) if (m.id == n(a, 0) && m.idUtilisateur == n(a, 1)) x = m;
		Trajet t = trajet(n(a, 2));
		if (x == null && (t == null || t.idUtilisateur != n(a, 1))) return "";
		byte[] image = Json.octets(a.get(6));
		if (x == null)
		{
			if (image.length == 0) return "";
			x = new Media();
			x.id = ++m_sequence;
			x.idTrajet = t.id;
			x.idUtilisateur = n(a, 1);
			x.date = maintenant();
			x.chemin = "m" + x.id + (s(a, 5).startsWith(".") ? s(a, 5) : ".jpg");
			m_medias.add(x);
		}
		if (image.length > 0) m_fichiers.put(x.chemin, image);
		x.commentaire = s(a, 3);
		if (b(a.get(7))) for (Media m : m_medias) m.couverture = m.idTrajet == x.idTrajet && m == x;
		return x.chemin;
	}

	private Map<String, Object> stMedia(Media x)
	{
		Map<String, Object> m = entite("STMedia");
		m.put("nIDMedia", x.id);
		m.put("nIDTrajet", x.idTrajet);
		m.put("sChemin", x.chemin);
		m.put("sCommentaire", x.commentaire);
		m.put("dhCreation", x.date);
		m.put("bCouverture", x.couverture);
		return m;
	}

	private long parcoursModifie(Map<String, Object> st, long idUtilisateur, long id, byte[] itineraire)
	{
		if (utilisateur(idUtilisateur) == null) return 0;
		Parcours p = null;
		for (Parcours x : m_parcours) if (x.id == id && x.idUtilisateur == idUtilisateur) p = x;
		if (p == null)
		{
			m_parcours.add(p = new Parcours());
			p.id = ++m_sequence;
			p.idUtilisateur = idUtilisateur;
		}
		p.donnees = new LinkedHashMap<>(st);
		p.donnees.remove("$t");
		p.itineraire = itineraire;
		return p.id;
	}

	// ---- feed and comments

	private Actu nouvelleActu(int type, long idUtilisateur)
	{
		Actu x = new Actu();
		x.id = ++m_sequence;
		x.type = type;
		x.idUtilisateur = idUtilisateur;
		x.date = maintenant();
		m_actus.add(x);
		return x;
	}

	/** The items a user sees (theirs and their friends'), or one user's, or one item; newest first. */
	private List<Actu> flux(long id, long idUtilisateurSpecifique, long idActuSpecifique)
	{
		Set<Long> qui = new HashSet<>(amis(id));
		qui.add(id);
		List<Actu> l = new ArrayList<>();
		for (Actu x : m_actus)
			if ((qui.contains(x.idUtilisateur) || qui.contains(x.idAmi)) && (idUtilisateurSpecifique <= 0 || x.idUtilisateur == idUtilisateurSpecifique)
				&& (idActuSpecifique <= 0 || x.id == idActuSpecifique)) l.add(x);
		l.sort(Comparator.comparing((Actu x) -> x.date).reversed());
		return l;
	}

	/** A page of 20 items from dateMin down (the item at dateMin again: the app skips those it shows, and none sharing that date is lost). */
	private Object fluxRecupere(long id, String dateMin, long idUtilisateurSpecifique, long idActuSpecifique)
	{
		List<Object> l = new ArrayList<>();
		for (Actu x : flux(id, idUtilisateurSpecifique, idActuSpecifique))
		{
			if (x.date.compareTo(dateMin) > 0) continue;
			if (l.size() == 20) break;
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("nIDActu", x.id);
			m.put("nTypeActu", x.type);
			m.put("DateHeureActu", x.date);
			m.put("bNonLus", false);
			m.put("stUtilisateuActu", stUtilisateur(utilisateur(x.idUtilisateur), null));
			Trajet t = trajet(x.idTrajet);
			m.put("stTrajetActu", t == null ? new LinkedHashMap<>() : trajetSansPositions(t));
			List<Object> amis = new ArrayList<>();
			if (x.type == 3) for (long a : new long[]{x.idUtilisateur, x.idAmi}) amis.add(stUtilisateur(utilisateur(a), null));
			m.put("tabAmis", amis);
			List<Object> trophees = new ArrayList<>();
			for (TropheeGagne g : m_trophees)
				if (g.id == x.idTropheeGagne)
				{
					Map<String, Object> tr = new LinkedHashMap<>();
					tr.put("nTypeTrophee", g.type);
					tr.put("sPicto", urlPicto(g.type));
					trophees.add(tr);
				}
			m.put("tabStTrophee", trophees);
			for (Map.Entry<String, Object> e : new ArrayList<>(m.entrySet())) if (e.getValue() == null) m.put(e.getKey(), new LinkedHashMap<>());
			l.add(m);
		}
		return tampon(l);
	}

	/** Adds a comment, or replaces the text of the author's own (idEdition &gt; 0). */
	private boolean commentaireEdition(long id, String texte, long idEdition, long idActu, long idOriginal)
	{
		if (utilisateur(id) == null || texte.isEmpty()) return false;
		if (idEdition > 0)
		{
			for (Commentaire c : m_commentaires) if (c.id == idEdition && c.idUtilisateur == id) { c.contenu = texte; return true; }
			return false;
		}
		Actu actu = null;
		for (Actu x : m_actus) if (x.id == idActu) actu = x;
		if (actu == null) return false;
		Commentaire c = new Commentaire();
		c.id = ++m_sequence;
		c.idActu = idActu;
		c.idUtilisateur = id;
		c.idOriginal = idOriginal;
		c.contenu = texte;
		c.date = maintenant();
		m_commentaires.add(c);
		Utilisateur auteur = utilisateur(actu.idUtilisateur);
		if (actu.idUtilisateur != id && auteur != null && auteur.pushCommentaires) push(auteur, utilisateur(id).nom + " a commenté votre activité", "6_" + idActu + "_" + id);
		return true;
	}

	/** What a reaction is on: a comment by its ID alone (FEN_Commentaires sends no news ID with it), else a news item. */
	private static String objetReaction(long idActu, long idCom) { return idCom > 0 ? "/c" + idCom : "/" + idActu + "/0"; }

	private Map<String, Object> stCommentaire(Commentaire c, long viewer)
	{
		Map<String, Object> m = entite("STActuCommentaire");
		m.put("nIDActuCommentaire", c.id);
		m.put("nIDActu", c.idActu);
		m.put("nIDActuCommentaireOriginal", c.idOriginal);
		m.put("sContenu", c.contenu);
		m.put("dhDateHeureAjout", c.date);
		m.put("stUtilisateurCommentaire", stUtilisateur(utilisateur(c.idUtilisateur), "STUtilisateur"));
		int nb = 0;
		String suffixe = objetReaction(c.idActu, c.id);
		for (String cle : m_reactions.keySet()) if (cle.endsWith(suffixe)) nb++;
		m.put("nNbReactions", nb);
		m.put("nTypeReactionDemandeur", m_reactions.getOrDefault(viewer + suffixe, 0));
		return m;
	}

	// ---- records, rankings, trophies

	/** A user's trips of a sport (0: all) over the last days (0: all). */
	private List<Trajet> trajets(long id, long sport, long periode)
	{
		int jours = periode == 1 ? 7 : periode == 2 ? 30 : 0;
		String depuis = jours == 0 ? "" : LocalDateTime.now(ZoneOffset.UTC).minusDays(jours).format(FORMAT);
		List<Trajet> l = new ArrayList<>();
		for (Trajet t : m_trajets)
			if (t.idUtilisateur == id && (sport <= 0 || n(champ(t.donnees, "Sport")) == sport) && date(champ(t.donnees, "DateHeureDebut")).compareTo(depuis) >= 0) l.add(t);
		return l;
	}

	/** The user and their friends by the distance of their trips in the period, the longest first. */
	private List<Object> classement(long id, long periode, long sport)
	{
		List<Long> qui = amis(id);
		qui.add(0, id);
		List<Map<String, Object>> l = new ArrayList<>();
		for (long u : qui)
		{
			double km = 0;
			List<Trajet> t = trajets(u, sport, periode);
			for (Trajet x : t) km += r(champ(x.donnees, "Distance"));
			Map<String, Object> m = entite("STStatTotal");
			m.put("stUtilisateurStat", stUtilisateur(utilisateur(u), "STUtilisateur"));
			m.put("rDistanceTotal", km);
			m.put("nNbActivites", t.size());
			l.add(m);
		}
		l.sort(Comparator.comparing((Map<String, Object> m) -> r(m.get("rDistanceTotal"))).reversed());
		return new ArrayList<>(l);
	}

	/**
	 * For each kind of record, the users ranked by their best trip: 1 distance, 2 duration, 4 climb,
	 * 5 average speed, 7 fastest time over a distance (variant). The first of each group has nPosition 1.
	 */
	private List<Object> records(List<Long> qui, long sport)
	{
		List<Object> l = new ArrayList<>();
		List<double[]> genres = new ArrayList<>(Arrays.asList(new double[]{1, 0}, new double[]{2, 0}, new double[]{4, 0}, new double[]{5, 0}));
		for (double[] v : VARIANTES) genres.add(new double[]{7, v[0], v[1]});
		for (double[] g : genres)
		{
			List<Object[]> meilleurs = new ArrayList<>();
			for (long u : qui)
			{
				Object[] best = null;
				for (Trajet t : trajets(u, sport, 0))
				{
					double v = g[0] == 1 ? r(champ(t.donnees, "Distance")) : g[0] == 2 ? r(champ(t.donnees, "Duree"))
						: g[0] == 4 ? r(champ(t.donnees, "AltitudeGain")) : g[0] == 5 ? r(champ(t.donnees, "VitesseMoyenne")) : meilleurTemps(t, g[2]);
					if (v > 0 && (best == null || (g[0] == 7 ? v < (double) best[1] : v > (double) best[1]))) best = new Object[]{u, v, t};
				}
				if (best != null) meilleurs.add(best);
			}
			meilleurs.sort((x, y) -> g[0] == 7 ? Double.compare((double) x[1], (double) y[1]) : Double.compare((double) y[1], (double) x[1]));
			int position = 0;
			for (Object[] b : meilleurs)
			{
				Trajet t = (Trajet) b[2];
				Map<String, Object> m = entite("STRecord");
				m.put("nTypeRecord", (int) g[0]);
				m.put("nVariante", (int) g[1]);
				m.put("nPosition", ++position);
				m.put("nIDUtilisateur", b[0]);
				m.put("rValeurRecord", b[1]);
				m.put("dhDateRecord", date(champ(t.donnees, "DateHeureDebut")));
				m.put("nIDTrajet", t.id);
				m.put("stUtilisateurRecord", stUtilisateur(utilisateur((Long) b[0]), "STUtilisateur"));
				l.add(m);
			}
		}
		return l;
	}

	/** The shortest time (1/100 s) in which the trip covered km, from its positions; 0 if it never did. */
	static double meilleurTemps(Trajet t, double km)
	{
		int n = t.positions.size();
		double[] cumul = new double[n];
		long[] ms = new long[n];
		for (int i = 0; i < n; i++)
		{
			Map p = (Map) t.positions.get(i);
			ms[i] = n(champ(p, "dureeEnMs"));
			if (i > 0)
			{
				Map q = (Map) t.positions.get(i - 1);
				cumul[i] = cumul[i - 1] + distance(r(champ(q, "latitude")), r(champ(q, "longitude")), r(champ(p, "latitude")), r(champ(p, "longitude")));
			}
		}
		double best = 0;
		for (int i = 0, j = 0; j < n; j++)
			while (i < j && cumul[j] - cumul[i] >= km)
			{
				double cs = (ms[j] - ms[i]) / 10.0;
				if (cs > 0 && (best == 0 || cs < best)) best = cs;
				i++;
			}
		return best;
	}

	/** Great-circle distance in km. */
	static double distance(double lat1, double lon1, double lat2, double lon2)
	{
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 6371.0088 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** Awards a trophy once (null: not new); the friends' feed shows it. */
	private TropheeGagne gagne(long idUtilisateur, int type)
	{
		if (utilisateur(idUtilisateur) == null || libelleTrophee(type) == null) return null;
		for (TropheeGagne g : m_trophees) if (g.idUtilisateur == idUtilisateur && g.type == type) return null;
		TropheeGagne g = new TropheeGagne();
		g.id = ++m_sequence;
		g.idUtilisateur = idUtilisateur;
		g.type = type;
		g.date = maintenant();
		m_trophees.add(g);
		nouvelleActu(2, idUtilisateur).idTropheeGagne = g.id;
		return g;
	}

	/** Push type 3: the trophies just won ("3_id;id"). */
	private void pushTrophees(long idUtilisateur, String ids)
	{
		Utilisateur u = utilisateur(idUtilisateur);
		if (u.pushTrophee) push(u, ids.contains(";") ? "Vous avez gagné des trophées" : "Vous avez gagné un trophée", "3_" + ids);
	}

	/**
	 * Sends a message to the user's devices through the push service, once the call is answered as a push
	 * service does: contenu "type_id[_user]", 1 a friend's ask, 2 an ask accepted, 3 trophies won, 6 a comment.
	 */
	private static void push(Utilisateur u, String message, String contenu)
	{
		for (String id : new ArrayList<>(u.pushIds)) new Thread(() -> ServicePush.envoie(id, "WM Sports", message, contenu), "push").start();
	}

	private static String libelleTrophee(int type)
	{
		for (Object[] t : TROPHEES) if ((Integer) t[0] == type) return (String) t[1];
		return null;
	}

	static String urlPicto(int type) { return "https://files.example/FR/files/pictos/trophee_" + type + ".png"; }

	private Map<String, Object> stTrophee(int type, TropheeGagne g)
	{
		Map<String, Object> m = entite("STTrophee");
		String libelle = libelleTrophee(type);
		m.put("nTypeTrophee", libelle == null ? 0 : type);
		if (libelle == null) return m;
		m.put("sLibelle", libelle);
		for (Object[] t : TROPHEES) if ((Integer) t[0] == type) m.put("sDescription", t[2]);
		m.put("sPicto", urlPicto(type));
		m.put("bGagne", g != null);
		m.put("nIDTropheeGagne", g == null ? 0 : g.id);
		m.put("dhGagne", g == null ? "" : g.date);
		return m;
	}

	// ---- files (the files URL)

	/** A stored file (avatar, photo) by name, or null. */
	public synchronized byte[] fichier(String nom) { return m_fichiers.get(nom); }

	public synchronized boolean trajetExiste(long id) { return trajet(id) != null; }

	/** The reports on a comment ("user : reason"). */
	public synchronized List<String> signalements(long idCommentaire)
	{
		for (Commentaire c : m_commentaires) if (c.id == idCommentaire) return new ArrayList<>(c.signalements);
		return new ArrayList<>();
	}

	/** The push ids the server holds for a user. */
	public synchronized List<String> identifiantsPush(long id) { Utilisateur u = utilisateur(id); return u == null ? new ArrayList<>() : new ArrayList<>(u.pushIds); }

	// ---- helpers

	static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS");

	static String maintenant() { return LocalDateTime.now(ZoneOffset.UTC).format(FORMAT); }

	/** A date-time as 17 digits "AAAAMMJJHHMMSSmmm" (from digits or an ISO text). */
	static String date(Object o)
	{
		String d = s(o).replaceAll("[^0-9]", "");
		return (d + "00000000000000000").substring(0, 17);
	}

	private Utilisateur utilisateur(long id)
	{
		for (Utilisateur u : m_utilisateurs) if (u.id == id) return u;
		return null;
	}

	private Utilisateur parEmail(String email)
	{
		for (Utilisateur u : m_utilisateurs) if (u.email.equalsIgnoreCase(email.trim()) && !email.trim().isEmpty()) return u;
		return null;
	}

	private Trajet trajet(long id)
	{
		for (Trajet t : m_trajets) if (t.id == id) return t;
		return null;
	}

	static Map<String, Object> entite(String type)
	{
		Map<String, Object> m = new LinkedHashMap<>();
		if (type != null) m.put("$t", type);
		return m;
	}

	/** A member by name, whatever its case. */
	static Object champ(Map<?, ?> m, String nom)
	{
		for (Map.Entry<?, ?> e : m.entrySet()) if (nom.equalsIgnoreCase(String.valueOf(e.getKey()))) return e.getValue();
		return null;
	}

	/** The key a member has in m (its own case), or nom. */
	static String cle(Map<String, ?> m, String nom)
	{
		for (String k : m.keySet()) if (nom.equalsIgnoreCase(k)) return k;
		return nom;
	}

	static String s(List<Object> a, int i) { return i < a.size() ? s(a.get(i)) : ""; }
	static long n(List<Object> a, int i) { return i < a.size() ? n(a.get(i)) : 0; }

	static String s(Object o)
	{
		if (o == null) return "";
		if (o instanceof Map) return new String(Json.octets(o), StandardCharsets.UTF_8);
		if (o instanceof Double && (Double) o == Math.rint((Double) o)) return Long.toString(((Double) o).longValue());
		return o.toString();
	}

	static long n(Object o) { return (long) r(o); }

	static double r(Object o)
	{
		if (o instanceof Number) return ((Number) o).doubleValue();
		if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
		try { return Double.parseDouble(s(o).trim().replace(',', '.')); } catch (NumberFormatException e) { return 0; }
	}

	static boolean b(Object o)
	{
		if (o instanceof Boolean) return (Boolean) o;
		String t = s(o).trim();
		return t.equalsIgnoreCase("true") || t.equalsIgnoreCase("vrai") || r(o) != 0;
	}

	static String hache(String mdp)
	{
		try
		{
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("SHA-256").digest(mdp.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
			return b.toString();
		}
		catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
	}

	// ---- the "_V2" buffers: JSON as the app's serialisation writes it, compressed

	/** A value serialised and compressed (zlib, as the app's Compresse), as a buffer. */
	static Object tampon(Object valeur)
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(b)) { d.write(Json.ecrire(valeur).getBytes(StandardCharsets.UTF_8)); }
		catch (IOException e) { throw new IllegalStateException(e); }
		return Json.buffer(b.toByteArray());
	}

	/** A compressed serialised buffer read back. */
	static Object lireTampon(byte[] octets)
	{
		try { return Json.lire(new String(new InflaterInputStream(new ByteArrayInputStream(octets)).readAllBytes(), StandardCharsets.UTF_8)); }
		catch (Exception e) { throw new IllegalArgumentException("Tampon illisible : " + e, e); }
	}
}
