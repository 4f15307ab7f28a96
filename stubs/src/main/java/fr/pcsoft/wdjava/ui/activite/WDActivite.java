package fr.pcsoft.wdjava.ui.activite;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Runtime stand-in: the Android activity of a window (each window's generated WDActiviteFenetre). It makes
 * sure the project has started, becomes the activity in front, and opens its window with the parameters
 * the opener left for it (an in-memory registry: the intent carries their key). The action bar shows the
 * window's main menu; finishing the activity (back) closes the window.
 */
public abstract class WDActivite extends Activity
{
	public static final String EXTRA_PARAMETRES = "fr.pcsoft.wdjava.PARAMETRES";
	private static final Map<Integer, WDObjet[]> ms_parametres = new ConcurrentHashMap<>();
	private static final AtomicInteger ms_cle = new AtomicInteger();

	private WDFenetre m_fenetre;
	private boolean m_terminee;

	protected abstract WDFenetre getFenetre();

	/** The window the activity shows. */
	public WDFenetre getFenetreActivite() { return m_fenetre; }

	/** Keeps a window's parameters until its activity opens it; answers their key for the intent. */
	public static int deposerParametres(WDObjet[] parametres)
	{
		int cle = ms_cle.incrementAndGet();
		ms_parametres.put(cle, parametres);
		return cle;
	}

	@Override protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		m_fenetre = getFenetre();
		WDProjet projet = m_fenetre.getProjet();
		projet.setActiviteEnCours(this);
		projet.lancer(this);
		Intent i = getIntent();
		WDObjet[] p = i == null ? null : ms_parametres.remove(i.getIntExtra(EXTRA_PARAMETRES, 0));
		m_fenetre.ouvrir(this, p == null ? new WDObjet[0] : p);
		afficherTitre(m_fenetre.getTitre());
		ActionBar ab = getActionBar();
		WDActionBar barre = m_fenetre.getActionBar();
		if (ab == null) return;
		if (barre != null) barre.configurer(ab);
		else if (!m_fenetre.isAvecBarreDeTitre()) ab.hide();
	}

	public void afficherTitre(String titre)
	{
		WDActionBar barre = m_fenetre.getActionBar();
		setTitle(barre == null ? titre : barre.titre(titre));
	}

	@Override protected void onResume()
	{
		super.onResume();
		if (m_fenetre != null && m_fenetre.getActivite() == this) m_fenetre.getProjet().setActiviteEnCours(this);
	}

	@Override public boolean onCreateOptionsMenu(Menu menu)
	{
		if (m_fenetre == null || m_fenetre.getMenuPrincipal() == null) return super.onCreateOptionsMenu(menu);
		List<WDOptionMenu> options = m_fenetre.getMenuPrincipal().getOptions();
		for (int i = 0; i < options.size(); i++)
		{
			WDOptionMenu o = options.get(i);
			if (!o.isVisible()) continue;
			MenuItem m = menu.add(Menu.NONE, i + 1, i, o.getLibelle());
			m.setShowAsAction(o.isDansActionBar() ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
			m.setEnabled(o.isActive());
		}
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home && m_fenetre.getActionBar() != null)
		{
			m_fenetre.getActionBar().clicGauche();
			return true;
		}
		if (m_fenetre.getMenuPrincipal() != null && item.getItemId() > 0 && item.getItemId() <= m_fenetre.getMenuPrincipal().getOptions().size())
		{
			m_fenetre.getMenuPrincipal().getOptions().get(item.getItemId() - 1).selectionner();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** The back key finishes the activity as finish() does (not through the system's own end of it). */
	@Override public void onBackPressed() { finish(); }

	/** Back and finish() close the window; fermer() finishes the activity through terminer(). */
	@Override public void finish()
	{
		if (!m_terminee && m_fenetre != null && m_fenetre.isOuverte() && m_fenetre.getActivite() == this) m_fenetre.fermer();
		else terminer();
	}

	public void terminer()
	{
		if (m_terminee) return;
		m_terminee = true;
		super.finish();
	}

	/** A WLangage colour for the action bar's background. */
	public static ColorDrawable fond(int couleur) { return new ColorDrawable(WDCouleurWL.versAndroid(couleur)); }
}
