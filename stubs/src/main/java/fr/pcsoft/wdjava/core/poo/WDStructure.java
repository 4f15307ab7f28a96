package fr.pcsoft.wdjava.core.poo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Runtime stand-in: the base of the project's structures (GWDCST*). A member is a public WDObjet field
 * mWD_&lt;Name&gt;, found by its WLangage name; assignment copies the members, by name from another
 * structure or entity, in order from [a, b, c].
 */
public abstract class WDStructure extends WDObjet
{
	/** The members in their declared order, by WLangage name. */
	public Map<String, WDObjet> getMembres()
	{
		Map<String, WDObjet> m = new LinkedHashMap<>();
		for (Field f : champs(getClass()))
		{
			try { m.put(f.getName().substring(4), (WDObjet) f.get(this)); }
			catch (IllegalAccessException e) { throw new IllegalStateException(e); }
		}
		return m;
	}

	private static List<Field> champs(Class c)
	{
		List<Field> l = new ArrayList<>();
		for (Field f : c.getDeclaredFields())
			if (f.getName().startsWith("mWD_") && WDObjet.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers()))
				l.add(f);
		return l;
	}

	/** A name without case or accents, as member lookups compare them. */
	public static String normaliser(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	public WDObjet getMembre(String nom)
	{
		String n = normaliser(nom);
		for (Map.Entry<String, WDObjet> e : getMembres().entrySet()) if (normaliser(e.getKey()).equals(n)) return e.getValue();
		return null;
	}

	@Override public int getTypeWL() { return TYPE_STRUCTURE; }
	@Override public WDObjet get(String membre)
	{
		WDObjet v = getMembre(membre);
		if (v == null) throw new WDErreurNonFatale("Membre " + membre + " inconnu dans " + getClass().getSimpleName());
		return v;
	}

	@Override public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		if (x == this) return;
		if (x instanceof WDSerie)
		{
			WDObjet[] vals = ((WDSerie) x).getValeurs();
			int i = 0;
			for (WDObjet m : getMembres().values()) if (i < vals.length) m.setValeur(vals[i++]);
			return;
		}
		if (x instanceof WDStructure)
		{
			for (Map.Entry<String, WDObjet> e : ((WDStructure) x).getMembres().entrySet())
			{
				WDObjet m = getMembre(e.getKey());
				if (m != null) m.setValeur(e.getValue());
			}
			return;
		}
		if (x.isNull()) { raz(); return; }
		throw new WDErreurNonFatale("Affectation d'un " + x.getClass().getSimpleName() + " dans " + getClass().getSimpleName());
	}

	/** Every member back to its initial value. */
	public void raz()
	{
		try
		{
			WDStructure vierge = getClass().getDeclaredConstructor().newInstance();
			for (Field f : champs(getClass())) f.set(this, f.get(vierge));
		}
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}

	@Override public WDObjet getClone()
	{
		try
		{
			WDStructure s = getClass().getDeclaredConstructor().newInstance();
			s.setValeur(this);
			return s;
		}
		catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
	}
}
