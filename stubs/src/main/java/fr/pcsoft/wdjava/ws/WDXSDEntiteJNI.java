package fr.pcsoft.wdjava.ws;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: a web-service entity (STUtilisateur, STTrajet, &lt;Method&gt;Response...). Its members are
 * those the server sent, or those the code writes (a member read or written for the first time is created
 * empty); a member keeps the type of the value it holds. A repeated member (an array in the reply) answers
 * its occurrences by index from 1, their count (..Occurrence), and, read by name, the members of its
 * first occurrence.
 */
public class WDXSDEntiteJNI extends WDObjet
{
	private final String m_type;
	private final Map<String, Membre> m_membres = new LinkedHashMap<>();

	public WDXSDEntiteJNI(String service, String espaceNoms, Object schema, String type) { m_type = type; }

	public String getType() { return m_type; }

	/** The members that hold a value, by name, in their order. */
	public Map<String, WDObjet> getMembres()
	{
		Map<String, WDObjet> m = new LinkedHashMap<>();
		for (Membre x : m_membres.values()) if (x.m_valeur != null) m.put(x.m_nom, x.m_valeur);
		return m;
	}

	/** A member's value, set by the client when it reads the server's reply. */
	public void setMembre(String nom, WDObjet valeur) { membre(nom).m_valeur = valeur; }

	private Membre membre(String nom)
	{
		String cle = WDStructure.normaliser(nom);
		Membre m = m_membres.get(cle);
		if (m == null) m_membres.put(cle, m = new Membre(nom));
		return m;
	}

	@Override public int getTypeWL() { return TYPE_CLASSE; }
	@Override public WDObjet get(String nom) { return membre(nom); }

	@Override public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		if (x == this) return;
		Map<String, WDObjet> source;
		if (x instanceof WDXSDEntiteJNI) source = ((WDXSDEntiteJNI) x).getMembres();
		else if (x instanceof WDStructure) source = ((WDStructure) x).getMembres();
		else if (x.isNull()) source = new LinkedHashMap<>();
		else throw new WDErreurNonFatale("Affectation d'un " + x.getClass().getSimpleName() + " dans " + m_type);
		m_membres.clear();
		for (Map.Entry<String, WDObjet> e : source.entrySet()) membre(e.getKey()).m_valeur = e.getValue().getValeur().getClone();
	}

	@Override public WDObjet getClone()
	{
		WDXSDEntiteJNI e = new WDXSDEntiteJNI(null, null, null, m_type);
		e.setValeur(this);
		return e;
	}

	/** A member: empty until a value is read from the server or written by the code. */
	private final class Membre extends WDObjet
	{
		final String m_nom;
		WDObjet m_valeur;

		Membre(String nom) { m_nom = nom; }

		@Override public WDObjet getValeur() { return m_valeur == null ? this : m_valeur; }
		@Override public int getTypeWL() { return m_valeur == null ? TYPE_VOID : m_valeur.getTypeWL(); }
		@Override public boolean isNull() { return m_valeur == null || m_valeur.isNull(); }
		@Override public void setValeur(WDObjet v) { m_valeur = v.getValeur().getClone(); }
		@Override public WDObjet get(String nom)
		{
			if (m_valeur == null) m_valeur = new WDXSDEntiteJNI(null, null, null, m_nom);
			return m_valeur.get(nom);
		}
		@Override public WDObjet getProp(EWDPropriete p)
		{
			if (p == EWDPropriete.PROP_VALEUR) return m_valeur == null ? new WDChaineU("") : m_valeur;
			if (p == EWDPropriete.PROP_OCCURRENCE && m_valeur == null) return new WDEntier4(0);
			return super.getProp(p);
		}
	}

	/** A repeated member: its occurrences, from 1. */
	public static final class Occurrences extends WDObjet
	{
		private final List<WDObjet> m_elements = new ArrayList<>();

		public void ajouter(WDObjet v) { m_elements.add(v); }
		public List<WDObjet> getElements() { return m_elements; }

		@Override public int getTypeWL() { return TYPE_TABLEAU; }
		@Override public WDObjet get(int indice)
		{
			if (indice < 1 || indice > m_elements.size())
				throw new WDErreurNonFatale("Occurrence " + indice + " invalide : il y en a " + m_elements.size());
			return m_elements.get(indice - 1);
		}
		/** A member read on the repeated member itself is the first occurrence's. */
		@Override public WDObjet get(String nom) { return get(1).get(nom); }
		@Override public WDObjet getProp(EWDPropriete p)
		{
			if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_elements.size());
			return super.getProp(p);
		}
		@Override public WDObjet getClone()
		{
			Occurrences o = new Occurrences();
			for (WDObjet e : m_elements) o.ajouter(e.getClone());
			return o;
		}
	}
}
