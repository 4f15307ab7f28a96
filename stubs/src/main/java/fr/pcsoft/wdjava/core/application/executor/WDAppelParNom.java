package fr.pcsoft.wdjava.core.application.executor;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDStructure;

/**
 * Runtime stand-in: a procedure called by its WLangage name. "COL_X.Proc" is a procedure of the collection
 * COL_X, "FEN_X.Proc" of the window FEN_X, "FEN_X.CMOD_Y.Proc" of its control CMOD_Y; a bare "Proc" is one of
 * the running code (its window, control or collection, innermost first), else a global procedure of any
 * collection. The Java method is fWD_ + the name with its first letter lowered and its accents dropped
 * (compared without case or accents); "_autoWX" for the body of an automatic procedure. The overload is
 * chosen by the number of arguments: the same, else the nearest below (extra arguments dropped), else the
 * nearest above (missing ones unallocated, the procedure gives their defaults).
 */
public final class WDAppelParNom
{
	private final String m_nom;
	private final Object m_objet;
	private final List<Method> m_methodes;

	private WDAppelParNom(String nom, Object objet, List<Method> methodes)
	{
		m_nom = nom;
		m_objet = objet;
		m_methodes = methodes;
	}

	/** The procedure of that name, seen from the calling thread's running code. */
	public static WDAppelParNom trouver(String nom)
	{
		String[] p = nom.trim().split("\\.");
		String proc = p[p.length - 1];
		WDProjet projet = WDProjet.getProjetEnCours();
		WDAppelParNom a = null;
		if (p.length == 1)
		{
			for (WDContexte.Cadre c : WDContexte.getContexteCourant().getCadres())
				if (a == null && c.m_element != null) a = chercher(nom, c.m_element, proc);
			for (WDCollProcAndroid c : projet.getCollections()) if (a == null) a = chercher(nom, c, proc);
		}
		else
		{
			Object o = projet.getCollection(p[0]);
			if (o == null) o = projet.getFenetre(p[0]);
			for (int i = 1; o != null && i < p.length - 1; i++) o = champ(o, p[i]);
			if (o != null) a = chercher(nom, o, proc);
		}
		if (a == null) throw new WDException("Procédure " + nom + " inconnue");
		return a;
	}

	/** The body (_autoWX) of the automatic procedure nom of the class classe, on its running instance. */
	public static WDAppelParNom trouverAuto(Class classe, String nom)
	{
		List<Method> l = methodes(classe, nom, "_autowx");
		if (l.isEmpty()) throw new WDException("Procédure automatique " + nom + " inconnue dans " + classe.getSimpleName());
		Object o = Modifier.isStatic(l.get(0).getModifiers()) ? null : instance(classe);
		if (o == null && !Modifier.isStatic(l.get(0).getModifiers())) throw new WDException("Aucune instance de " + classe.getSimpleName() + " pour " + nom);
		return new WDAppelParNom(nom, o, l);
	}

	private static WDAppelParNom chercher(String nom, Object o, String proc)
	{
		List<Method> l = methodes(o.getClass(), proc, "");
		return l.isEmpty() ? null : new WDAppelParNom(nom, o, l);
	}

	private static List<Method> methodes(Class c, String proc, String suffixe)
	{
		String n = WDStructure.normaliser("fWD_" + proc) + suffixe;
		List<Method> l = new ArrayList<>();
		for (; c != null && c != Object.class; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) if (WDStructure.normaliser(m.getName()).equals(n)) l.add(m);
		return l;
	}

	/** The control or field named nom of o (its mWD_ field). */
	private static Object champ(Object o, String nom)
	{
		String n = WDStructure.normaliser("mWD_" + nom);
		for (Class c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (WDStructure.normaliser(f.getName()).equals(n))
				{
					try { f.setAccessible(true); return f.get(o); }
					catch (IllegalAccessException e) { throw new IllegalStateException(e); }
				}
		return null;
	}

	/** The object of class c whose code runs on this thread, else the project's window of that class or a control of one. */
	private static Object instance(Class c)
	{
		for (WDContexte.Cadre k : WDContexte.getContexteCourant().getCadres()) if (c.isInstance(k.m_element)) return k.m_element;
		for (Object f : WDProjet.getProjetEnCours().getFenetres())
		{
			if (c.isInstance(f)) return f;
			for (Field x : f.getClass().getDeclaredFields())
			{
				if (!c.isAssignableFrom(x.getType()) || Modifier.isStatic(x.getModifiers())) continue;
				try { x.setAccessible(true); if (x.get(f) != null) return x.get(f); }
				catch (IllegalAccessException e) { throw new IllegalStateException(e); }
			}
		}
		return null;
	}

	public String getNom() { return m_nom; }

	/**
	 * The arguments of a procedure that runs later or elsewhere: simple values (numbers, strings, dates...) are
	 * copied as they are now, objects, structures and arrays stay shared.
	 */
	public static WDObjet[] copier(WDObjet[] args)
	{
		WDObjet[] c = args.clone();
		for (int i = 0; i < c.length; i++)
		{
			WDObjet v = c[i] == null ? null : c[i].getValeur();
			if (v != null && (WDOperations.nouvelleVariable(v.getTypeWL()) != null || v.getTypeWL() == WDObjet.TYPE_ENTIER8)) c[i] = v.getClone();
		}
		return c;
	}

	/** Runs the procedure on the calling thread and answers what it returns (Null when nothing). */
	public WDObjet executer(WDObjet... args)
	{
		Method m = null;
		for (Method x : m_methodes)
		{
			int n = x.getParameterCount(), b = m == null ? -1 : m.getParameterCount();
			boolean mieux = m == null || (n <= args.length ? b > args.length || n > b : b > args.length && n < b);
			if (mieux) m = x;
		}
		Object[] p = new Object[m.getParameterCount()];
		System.arraycopy(args, 0, p, 0, Math.min(p.length, args.length));
		try
		{
			m.setAccessible(true);
			Object r = null;
			for (Object o : fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne.cibles(m_objet)) r = m.invoke(o, p);
			return r instanceof WDObjet ? (WDObjet) r : WDObjet.NULL;
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
			if (e.getCause() instanceof Error) throw (Error) e.getCause();
			throw new WDException(m_nom + " : " + e.getCause(), e.getCause());
		}
		catch (IllegalAccessException e) { throw new IllegalStateException(e); }
	}
}
