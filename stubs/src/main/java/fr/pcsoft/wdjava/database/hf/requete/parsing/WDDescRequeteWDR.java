package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;

/**
 * Runtime stand-in: a query of the project (GWDRREQ_*). hExecuteRequete runs its SQL text
 * (getCodeSQLOriginal) on SQLite, each {name} or {name#n} marker bound as a parameter; its items are its
 * parameters, then its result's columns by name or alias.
 */
public abstract class WDDescRequeteWDR extends WDSourceHF
{
	private static final Pattern PARAMETRE = Pattern.compile("\\{([^}#]+)(?:#\\d+)?\\}");

	private boolean m_parametres;
	private final List<Object[]> m_lignes = new ArrayList<>();
	private String[] m_colonnes = new String[0];

	public abstract String getNomLogique();
	public abstract String getCodeSQLOriginal();
	/** The clause tree; a query given by its SQL text alone has none (null). */
	public Requete initArbre() throws WDInvalidSQLException { return null; }
	public abstract String getNomFichier(int indice);
	public abstract String getAliasFichier(int indice);
	public abstract int getIdWDR();
	public abstract String getNomFichierWDR();

	@Override public String getNom() { return getNomLogique(); }

	/** An untyped item (a parameter, a computed column): it takes the type of the value it is given. */
	public static class Valeur extends WDObjet
	{
		private WDObjet m_valeur = NULL;

		@Override public WDObjet getValeur() { return m_valeur; }
		@Override public int getTypeWL() { return m_valeur.getTypeWL(); }
		@Override public boolean isNull() { return m_valeur.isNull(); }
		@Override public void setValeur(WDObjet v) { m_valeur = v.getValeur().getClone(); }
	}

	@Override public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		if (!m_parametres)
		{
			m_parametres = true;
			Matcher m = PARAMETRE.matcher(getCodeSQLOriginal());
			while (m.find()) if (!m_rubriques.containsKey(WDStructure.normaliser(m.group(1)))) ajouterRubrique(m.group(1), new Valeur());
		}
		return super.getRubriqueSansCasseNiAccent(nom);
	}

	/** Runs the query with its parameters' values; its rows are kept and the first one is read. */
	public boolean executer()
	{
		Matcher m = PARAMETRE.matcher(getCodeSQLOriginal());
		StringBuffer sql = new StringBuffer();
		List<Object> valeurs = new ArrayList<>();
		while (m.find())
		{
			valeurs.add(WDBaseHF.valeurSQL(getRubriqueSansCasseNiAccent(m.group(1))));
			m.appendReplacement(sql, "?");
		}
		m.appendTail(sql);
		WDBaseHF.Description fichier = WDBaseHF.getDescription(getNomFichier(0));
		m_lignes.clear();
		try (Cursor c = WDBaseHF.requete(sql.toString(), valeurs.toArray()))
		{
			m_colonnes = new String[c.getColumnCount()];
			for (int i = 0; i < m_colonnes.length; i++)
			{
				String nom = c.getColumnName(i), r = fichier == null ? null : fichier.getRubrique(nom);
				m_colonnes[i] = WDStructure.normaliser(nom);
				if (!m_rubriques.containsKey(m_colonnes[i])) ajouterRubrique(nom, r != null ? WDBaseHF.nouvelleRubrique(fichier.m_types.get(r)) : new Valeur());
			}
			while (c.moveToNext())
			{
				Object[] ligne = new Object[m_colonnes.length];
				for (int i = 0; i < ligne.length; i++) ligne[i] = WDBaseHF.lire(c, i);
				m_lignes.add(ligne);
			}
		}
		catch (SQLException e)
		{
			WDBaseHF.erreur(WDBaseHF.ERREUR_SQL, e.getMessage());
			return false;
		}
		WDBaseHF.succes();
		lirePosition(0);
		return true;
	}

	@Override public int getNbEnr() { return m_lignes.size(); }
	@Override public boolean lirePremier() { return lirePosition(0); }
	@Override public boolean lireDernier() { return lirePosition(m_lignes.size() - 1); }

	@Override public boolean lirePosition(long position)
	{
		if (position < 0 || position >= m_lignes.size()) return position(false);
		Object[] ligne = m_lignes.get((int) position);
		for (int i = 0; i < ligne.length; i++) WDBaseHF.affecter(m_rubriques.get(m_colonnes[i]), ligne[i]);
		return position(true);
	}

	@Override public long[] getPositions(String cle, WDObjet valeur, String condition)
	{
		long[] p = new long[m_lignes.size()];
		for (int i = 0; i < p.length; i++) p[i] = i;
		return p;
	}

	// ---- the clause tree, as initArbre builds it: nothing reads it (the SQL text runs), so nothing is kept
	public static class Element
	{
		public void setNom(String nom) {}
		public void setAlias(String alias) {}
		public void setNomFichier(String nom) {}
		public void setAliasFichier(String alias) {}
		public void setType(int type) {}
		public void setTypeWL(int type) {}
		public void setValeur(String valeur) {}
		public void ajouterElement(Element e) {}
		public void ajouterOption(EWDOptionRequete option, String valeur) {}
	}

	public static class Requete extends Element
	{
		public Requete(int type) {}
		public void ajouterClause(Element clause) {}
	}

	public static class Expression extends Element
	{
		public Expression(int type, String operateur, String texte) {}
	}

	public static class Limit extends Element
	{
		public void setNbEnregs(int n) {}
		public void setOffset(int n) {}
	}

	public static class Select extends Element {}
	public static class From extends Element {}
	public static class Where extends Element {}
	public static class OrderBy extends Element {}
	public static class GroupBy extends Element {}
	public static class Rubrique extends Element {}
	public static class Fichier extends Element {}
	public static class Literal extends Element {}
	public static class Parametre extends Element {}
}
