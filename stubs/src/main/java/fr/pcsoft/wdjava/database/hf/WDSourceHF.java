package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;

/**
 * Runtime stand-in: a data source, data file or query. Its items, found by name without case or accents,
 * hold its current record; it knows whether the last read found a record (hTrouve) or went out (hEnDehors).
 */
public abstract class WDSourceHF extends WDObjet
{
	/** The items by normalised name, and their names as the analysis or the query writes them. */
	protected final Map<String, WDObjet> m_rubriques = new LinkedHashMap<>();
	protected final Map<String, String> m_noms = new LinkedHashMap<>();
	protected boolean m_trouve, m_enDehors = true;

	protected void ajouterRubrique(String nom, WDObjet rubrique)
	{
		String n = WDStructure.normaliser(nom);
		m_rubriques.put(n, rubrique);
		m_noms.put(n, nom);
	}

	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		WDObjet r = m_rubriques.get(WDStructure.normaliser(nom));
		if (r == null) throw new WDErreurNonFatale("Rubrique " + nom + " inconnue dans " + getNom());
		return r;
	}

	@Override public WDObjet get(String membre) { return getRubriqueSansCasseNiAccent(membre); }

	/** The items by their own names, in order. */
	public Map<String, WDObjet> getRubriques()
	{
		Map<String, WDObjet> m = new LinkedHashMap<>();
		for (Map.Entry<String, WDObjet> e : m_rubriques.entrySet()) m.put(m_noms.get(e.getKey()), e.getValue());
		return m;
	}

	public abstract String getNom();
	public abstract int getNbEnr();
	/** The positions (record ids, row indexes) of a walk: every record, or those whose key equals a value, or matching a condition. */
	public abstract long[] getPositions(String cle, WDObjet valeur, String condition);
	/** Reads the record at a position into the items; false when there is none. */
	public abstract boolean lirePosition(long position);
	public abstract boolean lirePremier();
	public abstract boolean lireDernier();

	public boolean isTrouve() { return m_trouve; }
	public boolean isEnDehors() { return m_enDehors; }
	/** A record was read (or none: out of the file, as at the end of a walk). */
	public boolean position(boolean lu)
	{
		m_trouve = lu;
		m_enDehors = !lu;
		return lu;
	}
}
