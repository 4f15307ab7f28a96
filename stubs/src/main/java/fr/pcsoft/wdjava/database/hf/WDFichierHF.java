package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Runtime stand-in: an HF data file, a table of the SQLite database. Its items hold the current record:
 * reads fill them, hAjoute and hModifie write them; the automatic id is SQLite's own row id.
 */
public class WDFichierHF extends WDSourceHF
{
	private final WDBaseHF.Description m_desc;
	private long m_idCourant = -1;

	public WDFichierHF(WDBaseHF.Description desc)
	{
		m_desc = desc;
		for (Map.Entry<String, String> e : desc.m_types.entrySet()) ajouterRubrique(e.getKey(), WDBaseHF.nouvelleRubrique(e.getValue()));
	}

	@Override public String getNom() { return m_desc.m_nom; }

	private static String q(String nom) { return "\"" + nom + "\""; }
	private String table() { return q(m_desc.m_nom); }
	private static String liste(String[] colonnes) { StringBuilder b = new StringBuilder(); for (String c : colonnes) b.append(b.length() > 0 ? ", " : "").append(q(c)); return b.toString(); }

	// ---- structure
	/** The items that the table lacks, or null when there is no table. */
	private List<String> getRubriquesManquantes()
	{
		Set<String> colonnes = new HashSet<>();
		for (Object[] l : WDBaseHF.lignes("PRAGMA table_info(" + table() + ")", new Object[0])) colonnes.add((String) l[1]);
		if (colonnes.isEmpty()) return null;
		List<String> manquantes = new ArrayList<>();
		for (String r : m_desc.m_types.keySet()) if (!colonnes.contains(r)) manquantes.add(r);
		return manquantes;
	}

	/** Creates the table and its keys when absent; false when the table exists with an older structure. */
	public boolean creer()
	{
		List<String> manquantes = getRubriquesManquantes();
		if (manquantes != null && !manquantes.isEmpty()) return false;
		if (manquantes == null)
		{
			StringBuilder b = new StringBuilder();
			for (Map.Entry<String, String> e : m_desc.m_types.entrySet())
				b.append(b.length() > 0 ? ", " : "").append(q(e.getKey())).append(' ').append(WDBaseHF.typeSQL(e.getValue()));
			WDBaseHF.getBase().execSQL("CREATE TABLE " + table() + " (" + b + ")");
		}
		creerCles();
		return true;
	}

	/** Brings the table to the analysis's structure: the new items are added, empty, to every record. */
	public void modifierStructure()
	{
		for (String r : getRubriquesManquantes())
			WDBaseHF.getBase().execSQL("ALTER TABLE " + table() + " ADD COLUMN " + q(r) + " " + WDBaseHF.typeSQL(m_desc.m_types.get(r)));
		creerCles();
	}

	private void creerCles()
	{
		for (Map.Entry<String, String[]> e : m_desc.m_cles.entrySet())
			if (!e.getKey().equals(m_desc.m_id))
				WDBaseHF.getBase().execSQL("CREATE INDEX IF NOT EXISTS " + q(m_desc.m_nom + "_" + e.getKey()) + " ON " + table() + " (" + liste(e.getValue()) + ")");
	}

	public void reindexer() { WDBaseHF.getBase().execSQL("REINDEX " + table()); }

	// ---- reads
	private boolean lire(String condition, Object[] valeurs, String ordre)
	{
		try (Cursor c = WDBaseHF.requete("SELECT * FROM " + table() + (condition == null ? "" : " WHERE " + condition) + " ORDER BY " + ordre + " LIMIT 1", valeurs))
		{
			if (!c.moveToFirst()) return position(false);
			for (int i = 0; i < c.getColumnCount(); i++)
			{
				WDObjet r = m_rubriques.get(WDStructure.normaliser(c.getColumnName(i)));
				if (r != null) WDBaseHF.affecter(r, WDBaseHF.lire(c, i));
			}
			m_idCourant = getRubriqueSansCasseNiAccent(m_desc.m_id).getLong();
			return position(true);
		}
	}

	/** "a = ? AND b = ?" for the items of a key, as many as there are values. */
	private String egalites(String[] colonnes, int n)
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) b.append(i > 0 ? " AND " : "").append(q(colonnes[i])).append(" = ?");
		return b.toString();
	}

	/** The sought values, each converted to its item's type. */
	private Object[] valeursCle(String[] colonnes, WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		WDObjet[] valeurs = v instanceof WDSerie ? ((WDSerie) v).getValeurs() : new WDObjet[]{v};
		Object[] r = new Object[valeurs.length];
		for (int i = 0; i < r.length; i++)
		{
			WDObjet x = WDBaseHF.nouvelleRubrique(m_desc.m_types.get(colonnes[i]));
			x.setValeur(valeurs[i]);
			r[i] = WDBaseHF.valeurSQL(x);
		}
		return r;
	}

	/** Reads the first record (in the key's order) whose key equals the value. */
	public boolean rechercher(String cle, WDObjet valeur)
	{
		String[] colonnes = m_desc.getCle(cle);
		Object[] valeurs = valeursCle(colonnes, valeur);
		return lire(egalites(colonnes, valeurs.length), valeurs, liste(colonnes) + ", " + q(m_desc.m_id));
	}

	@Override public boolean lirePremier() { return lire(null, new Object[0], q(m_desc.m_id)); }
	@Override public boolean lireDernier() { return lire(null, new Object[0], q(m_desc.m_id) + " DESC"); }
	@Override public boolean lirePosition(long position) { return lire(q(m_desc.m_id) + " = ?", new Object[]{position}, q(m_desc.m_id)); }

	@Override public int getNbEnr() { return ((Long) WDBaseHF.lignes("SELECT COUNT(*) FROM " + table(), new Object[0]).get(0)[0]).intValue(); }

	@Override public long[] getPositions(String cle, WDObjet valeur, String condition)
	{
		String id = q(m_desc.m_id), ordre = id, where = condition;
		Object[] valeurs = new Object[0];
		if (cle != null)
		{
			String[] colonnes = m_desc.getCle(cle);
			ordre = liste(colonnes) + ", " + id;
			if (valeur != null)
			{
				valeurs = valeursCle(colonnes, valeur);
				where = egalites(colonnes, valeurs.length);
			}
		}
		List<Object[]> l = WDBaseHF.lignes("SELECT " + id + " FROM " + table() + (where == null ? "" : " WHERE " + where) + " ORDER BY " + ordre, valeurs);
		long[] p = new long[l.size()];
		for (int i = 0; i < p.length; i++) p[i] = (Long) l.get(i)[0];
		return p;
	}

	// ---- writes
	private ContentValues getValeurs()
	{
		ContentValues cv = new ContentValues();
		for (String r : m_desc.m_types.keySet())
		{
			if (r.equals(m_desc.m_id)) continue;
			Object v = WDBaseHF.valeurSQL(getRubriqueSansCasseNiAccent(r));
			if (v == null) cv.putNull(r);
			else if (v instanceof Long) cv.put(r, (Long) v);
			else if (v instanceof Double) cv.put(r, (Double) v);
			else if (v instanceof byte[]) cv.put(r, (byte[]) v);
			else cv.put(r, (String) v);
		}
		return cv;
	}

	/** Adds the items as a new record, which becomes the current one; its new id is in the id item. */
	public boolean ajouter()
	{
		try
		{
			long id = WDBaseHF.getBase().insertOrThrow(table(), null, getValeurs());
			getRubriqueSansCasseNiAccent(m_desc.m_id).setValeur(id);
			m_idCourant = id;
			WDBaseHF.succes();
			return true;
		}
		catch (SQLException e) { WDBaseHF.erreur(WDBaseHF.ERREUR_SQL, e.getMessage()); return false; }
	}

	/** Writes the items into the current record. */
	public boolean modifier()
	{
		try
		{
			if (m_idCourant < 0 || WDBaseHF.getBase().update(table(), getValeurs(), q(m_desc.m_id) + " = ?", new String[]{Long.toString(m_idCourant)}) != 1)
			{
				WDBaseHF.erreur(WDBaseHF.ERREUR_SQL, "Aucun enregistrement en cours dans " + getNom());
				return false;
			}
			WDBaseHF.succes();
			return true;
		}
		catch (SQLException e) { WDBaseHF.erreur(WDBaseHF.ERREUR_SQL, e.getMessage()); return false; }
	}

	/** Deletes the current record. */
	public boolean supprimer()
	{
		if (m_idCourant < 0 || WDBaseHF.getBase().delete(table(), q(m_desc.m_id) + " = ?", new String[]{Long.toString(m_idCourant)}) != 1)
		{
			WDBaseHF.erreur(WDBaseHF.ERREUR_SQL, "Aucun enregistrement en cours dans " + getNom());
			return false;
		}
		m_idCourant = -1;
		WDBaseHF.succes();
		return true;
	}

	/** This data file at its current record, for another thread. */
	WDFichierHF copier()
	{
		WDFichierHF f = new WDFichierHF(m_desc);
		for (Map.Entry<String, WDObjet> e : m_rubriques.entrySet()) f.m_rubriques.get(e.getKey()).setValeur(e.getValue());
		f.m_idCourant = m_idCourant;
		f.m_trouve = m_trouve;
		f.m_enDehors = m_enDehors;
		return f;
	}

	/** Every item back to its empty value. */
	public void raz() { for (WDObjet r : m_rubriques.values()) r.setValeur(""); }
}
