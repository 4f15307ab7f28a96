package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Runtime stand-in: an internal window. The project holds one of each; each place that shows it (a
 * looper's row, a page of an internal window control) gets its own instance, open with its parameters.
 */
public class WDFenetreInterne extends WDFenetre
{
	/** The instances shown, kept by the project's internal window. */
	private final List<WDFenetreInterne> m_instances = new CopyOnWriteArrayList<>();
	private WDFenetreInterne m_modele;

	/**
	 * Where a procedure of o called by its name runs: each shown instance of an internal window (the
	 * project's one stands for them all), else o itself.
	 */
	public static List<Object> cibles(Object o)
	{
		if (o instanceof WDFenetreInterne && !((WDFenetreInterne) o).m_instances.isEmpty()) return new ArrayList<>(((WDFenetreInterne) o).m_instances);
		return Collections.singletonList(o);
	}

	@Override public boolean isOuverte() { return super.isOuverte() || !m_instances.isEmpty(); }

	public WDFenetreInterne getWDFenetreInterneThis() { return this; }

	/** A new instance, declared and initialised with these parameters (its view is built when shown). */
	public WDFenetreInterne instancier(WDObjet[] parametres)
	{
		WDFenetreInterne fi;
		try { fi = getClass().getDeclaredConstructor().newInstance(); }
		catch (ReflectiveOperationException e) { throw new WDException("Fenêtre interne " + m_nom + " : " + e, e); }
		fi.m_modele = this;
		m_instances.add(fi);
		fi.creer();
		fi.declarer(parametres == null ? new WDObjet[0] : parametres);
		return fi;
	}

	/** The instance is no longer shown. */
	public void fermerInstance()
	{
		declencher("Fermeture", this::fermetureFenetre);
		oublierVue();
		if (m_modele != null) m_modele.m_instances.remove(this);
	}
}
