package fr.pcsoft.wdjava.ui.champs.fenetreinterne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Runtime stand-in: an internal window. The project holds one of each; each place that shows it (a
 * looper's row, a page of an internal window control) gets its own instance, open with its parameters.
 */
public class WDFenetreInterne extends WDFenetre
{
	public WDFenetreInterne getWDFenetreInterneThis() { return this; }

	/** A new instance, declared and initialised with these parameters (its view is built when shown). */
	public WDFenetreInterne instancier(WDObjet[] parametres)
	{
		WDFenetreInterne fi;
		try { fi = getClass().getDeclaredConstructor().newInstance(); }
		catch (ReflectiveOperationException e) { throw new WDException("Fenêtre interne " + m_nom + " : " + e, e); }
		fi.creer();
		fi.declarer(parametres == null ? new WDObjet[0] : parametres);
		return fi;
	}

	/** The instance is no longer shown. */
	public void fermerInstance()
	{
		declencher("Fermeture", this::fermetureFenetre);
		oublierVue();
	}
}
