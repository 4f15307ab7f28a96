package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDOperations;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

/**
 * Runtime stand-in: a one-dimension WLangage array, indexed from 1. Its elements are variables of the
 * array's type (a WL type code) or made by its allocator (structures, entities).
 */
public class WDTableauSimple extends WDObjet
{
	private final int m_typeWL;
	private final IWDAllocateur m_allocateur;
	private final List<WDObjet> m_elements = new ArrayList<>();

	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, int typeWL) { this(dimensions, typeWL, null); }
	public WDTableauSimple(int nbDimensions, int[] dimensions, int options, IWDAllocateur allocateur) { this(dimensions, allocateur.getTypeWL(), allocateur); }

	private WDTableauSimple(int[] dimensions, int typeWL, IWDAllocateur allocateur)
	{
		m_typeWL = typeWL;
		m_allocateur = allocateur;
		int n = dimensions.length > 0 ? dimensions[0] : 0;
		for (int i = 0; i < n; i++) m_elements.add(creerElement());
	}

	/** A new element of the array's type. */
	public WDObjet creerElement()
	{
		if (m_allocateur != null) return m_allocateur.creerInstance();
		WDObjet v = WDOperations.nouvelleVariable(m_typeWL);
		return v != null ? v : new fr.pcsoft.wdjava.core.types.WDChaineU();
	}

	/** A new element holding a copy of v (untyped arrays keep v's own type). */
	private WDObjet element(WDObjet v)
	{
		if (m_allocateur == null && WDOperations.nouvelleVariable(m_typeWL) == null) return v.getValeur().getClone();
		WDObjet e = creerElement();
		e.setValeur(v);
		return e;
	}

	public List<WDObjet> getElements() { return m_elements; }
	public int getNbElements() { return m_elements.size(); }
	public void ajouter(WDObjet v) { m_elements.add(element(v)); }
	public void supprimer(int indice) { verifierIndice(indice); m_elements.remove(indice - 1); }
	public void supprimerTout() { m_elements.clear(); }

	private void verifierIndice(int indice)
	{
		if (indice < 1 || indice > m_elements.size())
			throw new WDErreurNonFatale("Indice " + indice + " invalide : le tableau a " + m_elements.size() + " élément(s)");
	}

	@Override public int getTypeWL() { return TYPE_TABLEAU; }
	@Override public WDObjet get(int indice) { verifierIndice(indice); return m_elements.get(indice - 1); }
	@Override public WDObjet getProp(EWDPropriete p)
	{
		if (p == EWDPropriete.PROP_OCCURRENCE) return new WDEntier4(m_elements.size());
		return super.getProp(p);
	}
	@Override public String getString()
	{
		StringBuilder b = new StringBuilder();
		for (WDObjet v : m_elements) b.append(b.length() > 0 ? "\r\n" : "").append(v.getString());
		return b.toString();
	}
	@Override public boolean getBoolean() { return !m_elements.isEmpty(); }

	/** t = [a, b] or t = otherArray: the elements are replaced by copies. */
	@Override public void setValeur(WDObjet v)
	{
		WDObjet x = v.getValeur();
		if (x == this) return;
		List<WDObjet> nouveaux = new ArrayList<>();
		if (x instanceof WDSerie) for (WDObjet e : ((WDSerie) x).getValeurs()) nouveaux.add(element(e));
		else if (x instanceof WDTableauSimple) for (WDObjet e : ((WDTableauSimple) x).m_elements) nouveaux.add(element(e));
		else if (x.isNull()) { /* t = Null empties it */ }
		else throw new WDErreurNonFatale("Affectation d'un " + x.getClass().getSimpleName() + " dans un tableau");
		m_elements.clear();
		m_elements.addAll(nouveaux);
	}

	@Override public WDObjet getClone()
	{
		WDTableauSimple t = new WDTableauSimple(new int[]{0}, m_typeWL, m_allocateur);
		t.setValeur(this);
		return t;
	}
}
