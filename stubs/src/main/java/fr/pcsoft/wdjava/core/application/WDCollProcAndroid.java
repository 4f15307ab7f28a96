package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

/**
 * Runtime stand-in: a collection of procedures (GWDCPCOL_*). Its declarations run in init(); each
 * procedure runs in a frame of the calling thread's context (initExecProcGlobale / finExecProcGlobale).
 */
public abstract class WDCollProcAndroid
{
	public abstract WDProjet getProjet();
	public abstract IWDEnsembleElement getEnsemble();
	protected abstract String getNomCollection();

	protected void initDeclarationCollection() { WDContexte.empiler(this); }
	protected static void finDeclarationCollection() { WDContexte.depiler(); }
	protected void initTerminaisonCollection() { WDContexte.empiler(this); }
	protected static void finTerminaisonCollection() { WDContexte.depiler(); }
	public void initExecProcGlobale(String nom) { WDContexte.empiler(this); }
	public static void finExecProcGlobale() { WDContexte.depiler(); }

	/** A global variable of the collection, known to the project by its name. */
	public void declarerVariableGlobale(String nom, WDObjet v) { getProjet().ajouterVariableGlobale(nom, v); }

	protected static Context getContexteApplication() { return WDProjet.getProjetEnCours().getContexteApplication(); }
	protected static Activity getActiviteEnCours() { return WDProjet.getProjetEnCours().getActiviteEnCours(); }

	/** The Android view of a control of the window in front, by its name. */
	protected static View getView(String nomChamp)
	{
		return fr.pcsoft.wdjava.ui.champs.WDChamp.chercher(nomChamp).getVueCourante();
	}
}
