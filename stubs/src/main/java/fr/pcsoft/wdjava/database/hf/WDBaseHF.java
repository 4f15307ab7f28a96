package fr.pcsoft.wdjava.database.hf;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Runtime stand-in: the local HF database on Android's SQLite. One SQLite database in the application's
 * database directory holds a table per data file of the analysis (the project's raw resource "analyse");
 * each thread has its own data file and query objects, each with its current record; a thread that the runtime
 * starts begins with a copy of its starter's data files at their current records.
 */
public final class WDBaseHF
{
	/** A data file of the analysis: its items (name and type), its automatic id and its keys. */
	public static final class Description
	{
		public final String m_nom;
		public final Map<String, String> m_types = new LinkedHashMap<>();
		public final Map<String, String[]> m_cles = new LinkedHashMap<>();
		public String m_id;

		Description(String nom) { m_nom = nom; }

		/** The item of this name (case and accents ignored), or null. */
		public String getRubrique(String nom)
		{
			String n = WDStructure.normaliser(nom);
			for (String r : m_types.keySet()) if (WDStructure.normaliser(r).equals(n)) return r;
			return null;
		}

		/** The items of a key: a composite key's items, or the item itself. */
		public String[] getCle(String nom)
		{
			String n = WDStructure.normaliser(nom);
			for (Map.Entry<String, String[]> e : m_cles.entrySet()) if (WDStructure.normaliser(e.getKey()).equals(n)) return e.getValue();
			String r = getRubrique(nom);
			if (r == null) throw new WDErreurNonFatale("Rubrique ou clé " + nom + " inconnue dans " + m_nom);
			return new String[]{r};
		}
	}

	/** Error code of a data file whose structure differs from the analysis; -1 for an SQLite error. */
	public static final int ERREUR_STRUCTURE = 70016, ERREUR_SQL = -1;

	private static Context ms_contexte;
	private static SQLiteDatabase ms_base;
	private static Map<String, Description> ms_analyse;
	private static int ms_generation;
	private static volatile int ms_erreur;
	private static volatile String ms_erreurInfo = "";

	private static final class Contexte { int m_generation = -1; final Map<String, WDSourceHF> m_sources = new HashMap<>(); }
	private static final ThreadLocal<Contexte> ms_contexteHF = ThreadLocal.withInitial(Contexte::new);

	private WDBaseHF() {}

	/** The database of the running program, opened (and its analysis read) at first use. */
	public static synchronized SQLiteDatabase getBase()
	{
		WDProjet projet = WDProjet.getProjetEnCours();
		Context c = projet.getContexteApplication();
		// a project being made has no context yet: the base stays the one open
		if (ms_base == null || c != null && c != ms_contexte)
		{
			if (ms_base != null) ms_base.close();
			ms_analyse = lireAnalyse(c);
			File f = c.getDatabasePath(projet.getNomProjet() + ".db");
			f.getParentFile().mkdirs();
			ms_base = SQLiteDatabase.openOrCreateDatabase(f, null);
			ms_contexte = c;
			ms_generation++;
		}
		return ms_base;
	}

	private static Map<String, Description> lireAnalyse(Context c)
	{
		Map<String, Description> analyse = new LinkedHashMap<>();
		int id = c.getResources().getIdentifier("analyse", "raw", c.getPackageName());
		try (InputStream in = c.getResources().openRawResource(id); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()))
		{
			Description d = null;
			while (s.hasNextLine())
			{
				String l = s.nextLine();
				if (l.trim().isEmpty() || l.startsWith("#")) continue;
				if (!Character.isWhitespace(l.charAt(0)))
				{
					d = new Description(l.trim());
					analyse.put(WDStructure.normaliser(d.m_nom), d);
					continue;
				}
				String[] t = l.trim().split("\\s+");
				if (t[1].equals("clé")) d.m_cles.put(t[0], java.util.Arrays.copyOfRange(t, 2, t.length));
				else
				{
					d.m_types.put(t[0], t[1]);
					if (t[1].equals("id")) d.m_id = t[0];
					if (t[1].equals("id") || t.length > 2) d.m_cles.put(t[0], new String[]{t[0]});
				}
			}
		}
		catch (java.io.IOException e) { throw new IllegalStateException(e); }
		return analyse;
	}

	public static Description getDescription(String nom) { getBase(); return ms_analyse.get(WDStructure.normaliser(nom)); }

	/** The data file or query of this name (case and accents ignored), the running thread's own. */
	public static WDSourceHF getSource(String nom)
	{
		getBase();
		Contexte ctx = ms_contexteHF.get();
		if (ctx.m_generation != ms_generation) { ctx.m_sources.clear(); ctx.m_generation = ms_generation; }
		String n = WDStructure.normaliser(nom);
		WDSourceHF s = ctx.m_sources.get(n);
		if (s != null) return s;
		Description d = ms_analyse.get(n);
		if (d != null) s = new WDFichierHF(d);
		else
		{
			Class classe = WDProjet.getProjetEnCours().getRequete(nom);
			if (classe == null) throw new WDErreurNonFatale("Fichier ou requête inconnu : " + nom);
			try { s = (WDDescRequeteWDR) classe.getDeclaredConstructor().newInstance(); }
			catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
		}
		ctx.m_sources.put(n, s);
		return s;
	}

	/** The work of a new thread: it starts with a copy of the calling thread's data files at their current records (queries start anew). */
	public static Runnable avecContexteCourant(Runnable r)
	{
		Contexte ctx = ms_contexteHF.get(), copie = new Contexte();
		copie.m_generation = ctx.m_generation;
		for (Map.Entry<String, WDSourceHF> e : ctx.m_sources.entrySet())
			if (e.getValue() instanceof WDFichierHF) copie.m_sources.put(e.getKey(), ((WDFichierHF) e.getValue()).copier());
		return () -> { ms_contexteHF.set(copie); r.run(); };
	}

	/** A new item of an analysis type, at its empty value. */
	public static WDObjet nouvelleRubrique(String type)
	{
		switch (type)
		{
			case "id": case "entier8": return new WDEntier8();
			case "entier": return new WDEntier4();
			case "réel": return new WDReel();
			case "booléen": return new WDBooleen();
			case "dateheure": return new WDDateHeure();
			case "mémo": return new WDBuffer();
			default: return new WDChaineU();
		}
	}

	public static String typeSQL(String type)
	{
		switch (type)
		{
			case "id": return "INTEGER PRIMARY KEY AUTOINCREMENT";
			case "entier8": case "entier": case "booléen": return "INTEGER";
			case "réel": return "REAL";
			case "mémo": return "BLOB";
			default: return "TEXT";
		}
	}

	/** A value as SQLite stores it: numbers and booleans as numbers, buffers as blobs, the rest (dates too) as WL strings. */
	public static Object valeurSQL(WDObjet v)
	{
		v = v.getValeur();
		if (v.isNull()) return null;
		switch (v.getTypeWL())
		{
			case WDObjet.TYPE_BOOLEEN: case WDObjet.TYPE_ENTIER4: case WDObjet.TYPE_ENTIER8: return v.getLong();
			case WDObjet.TYPE_REEL: return v.getDouble();
			case WDObjet.TYPE_BUFFER: return v.getDonneeBinaire();
			default: return v.getString();
		}
	}

	/** A column of the cursor's row as Long, Double, String, byte[] or null. */
	public static Object lire(Cursor c, int i)
	{
		switch (c.getType(i))
		{
			case Cursor.FIELD_TYPE_INTEGER: return c.getLong(i);
			case Cursor.FIELD_TYPE_FLOAT: return c.getDouble(i);
			case Cursor.FIELD_TYPE_BLOB: return c.getBlob(i);
			case Cursor.FIELD_TYPE_NULL: return null;
			default: return c.getString(i);
		}
	}

	/** item = a value read from SQLite (null empties it). */
	public static void affecter(WDObjet rubrique, Object v)
	{
		if (v == null) rubrique.setValeur("");
		else if (v instanceof Long) rubrique.setValeur((long) (Long) v);
		else if (v instanceof Double) rubrique.setValeur((double) (Double) v);
		else if (v instanceof byte[]) rubrique.setValeur((byte[]) v);
		else rubrique.setValeur((String) v);
	}

	/** Runs a SELECT with its values bound as parameters, each with its own SQLite type. */
	public static Cursor requete(String sql, Object[] valeurs)
	{
		return getBase().rawQueryWithFactory((base, pilote, table, requete) -> {
			lier(requete, valeurs);
			return new SQLiteCursor(pilote, table, requete);
		}, sql, null, null);
	}

	/** Runs a SELECT and gives its rows. */
	public static List<Object[]> lignes(String sql, Object[] valeurs)
	{
		List<Object[]> l = new ArrayList<>();
		try (Cursor c = requete(sql, valeurs))
		{
			while (c.moveToNext())
			{
				Object[] ligne = new Object[c.getColumnCount()];
				for (int i = 0; i < ligne.length; i++) ligne[i] = lire(c, i);
				l.add(ligne);
			}
		}
		return l;
	}

	static void lier(SQLiteProgram p, Object[] valeurs)
	{
		for (int i = 0; i < valeurs.length; i++)
		{
			Object v = valeurs[i];
			if (v == null) p.bindNull(i + 1);
			else if (v instanceof Long) p.bindLong(i + 1, (Long) v);
			else if (v instanceof Double) p.bindDouble(i + 1, (Double) v);
			else if (v instanceof byte[]) p.bindBlob(i + 1, (byte[]) v);
			else p.bindString(i + 1, (String) v);
		}
	}

	// ---- the last error (hErreur, hErreurInfo)
	public static void succes() { ms_erreur = 0; ms_erreurInfo = ""; WDErreurNonFatale.succes(); }
	public static void setErreur(int code, String info) { ms_erreur = code; ms_erreurInfo = info; }
	/** A failed HF function: its error is kept and reported as a non-fatal error. */
	public static void erreur(int code, String info)
	{
		setErreur(code, info);
		WDErreurNonFatale.signaler(new WDErreurNonFatale(info));
	}
	public static int getErreur() { return ms_erreur; }
	public static String getErreurInfo() { return ms_erreurInfo; }
}
