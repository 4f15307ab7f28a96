package fr.pcsoft.wdjava.core.application;

import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Runtime stand-in: the project. It knows its windows, collections, queries and global variables by
 * their WLangage names, holds Android's application context and the activity in front, and starts the
 * program once (lancer) when Android first shows one of its windows.
 */
public abstract class WDProjet implements IWDEnsembleElement
{
	private static WDProjet ms_projet;

	private final Map<String, WDObjet> m_globales = new LinkedHashMap<>();
	private final Map<String, WDCollProcAndroid> m_collections = new LinkedHashMap<>();
	private final Map<String, WDFenetre> m_fenetres = new LinkedHashMap<>();
	private final Map<String, Class> m_requetes = new LinkedHashMap<>();
	private final Map<Integer, String[]> m_dialogues = new LinkedHashMap<>();
	private Context m_contexte;
	private Activity m_activiteEnCours;
	private boolean m_lance;

	protected WDProjet() { ms_projet = this; }

	public static WDProjet getProjetEnCours() { return ms_projet; }

	public abstract String getNomProjet();

	/** The program's start: the collections' declarations, then the project's initialisation code. */
	protected abstract void initProjet();

	public synchronized void lancer(Context contexte)
	{
		m_contexte = contexte.getApplicationContext();
		if (m_lance) return;
		m_lance = true;
		initProjet();
	}

	public boolean isLance() { return m_lance; }

	protected void ajouterCollection(WDCollProcAndroid c) { m_collections.put(WDStructure.normaliser(c.getNomCollection()), c); }
	protected void ajouterFenetre(String nom, WDFenetre f) { m_fenetres.put(WDStructure.normaliser(nom), f); }
	protected void ajouterRequete(String nom, Class classe) { m_requetes.put(WDStructure.normaliser(nom), classe); }

	public void ajouterVariableGlobale(String nom, WDObjet v) { m_globales.put(WDStructure.normaliser(nom), v); }
	public WDObjet getVariableGlobale(String nom) { return m_globales.get(WDStructure.normaliser(nom)); }
	public WDCollProcAndroid getCollection(String nom) { return m_collections.get(WDStructure.normaliser(nom)); }
	public Iterable<WDCollProcAndroid> getCollections() { return m_collections.values(); }
	public WDFenetre getFenetre(String nom) { return m_fenetres.get(WDStructure.normaliser(nom)); }
	public Iterable<WDFenetre> getFenetres() { return m_fenetres.values(); }
	public Class getRequete(String nom) { return m_requetes.get(WDStructure.normaliser(nom)); }
	/** A message of the project (Dialogue(n)): its text, then its buttons. */
	protected void ajouterDialogue(int numero, String... texte) { m_dialogues.put(numero, texte); }
	public String[] getDialogue(int numero) { return m_dialogues.get(numero); }

	public Context getContexteApplication() { return m_contexte; }
	public Activity getActiviteEnCours() { return m_activiteEnCours; }
	public void setActiviteEnCours(Activity a) { m_activiteEnCours = a; }
}
