package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;

/**
 * Runtime stand-in: a procedure's parameters. A parameter is the caller's variable itself when it already
 * has the declared type (WLangage passes by reference), else a new variable of that type holding the
 * converted value; LOCAL parameters are always copies. An untyped parameter (code 9) keeps its type.
 */
public class WDParametre
{
	public static WDObjet traiterParametre(WDObjet p, int indice, boolean local, int typeWL)
	{
		if (p == null) p = WDVarNonAllouee.ref;
		WDObjet v = WDOperations.nouvelleVariable(typeWL);
		if (v == null) return local && !p.isNull() ? p.getValeur().getClone() : p;
		if (!local && memeType(p.getTypeWL(), typeWL)) return p;
		v.setValeur(p);
		return v;
	}

	private static boolean memeType(int a, int b)
	{
		boolean ca = a == WDObjet.TYPE_CHAINEA || a == WDObjet.TYPE_CHAINEU, cb = b == WDObjet.TYPE_CHAINEA || b == WDObjet.TYPE_CHAINEU;
		return a == b || (ca && cb);
	}

	/** An array parameter: the caller's array (a copy when LOCAL). */
	public static WDObjet traiterParametreTableau(WDObjet p, int indice, boolean local, int[] dimensions, int typeWL, Class classe)
	{
		if (p == null) return WDVarNonAllouee.ref;
		return local ? p.getValeur().getClone() : p;
	}

	/** An instance parameter (a class, an entity): the caller's object. */
	public static WDObjet traiterParametreClasse(WDObjet p, int indice, boolean local, Class classe, int typeWL)
	{
		return p == null ? WDVarNonAllouee.ref : p;
	}
}
