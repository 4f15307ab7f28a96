package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the persisted parameters (ChargeParamètre, SauveParamètre, SupprimeParamètre), kept as
 * strings in the application's SharedPreferences, so that they outlive the program.
 */
public class WDAPIPersist
{
	private static SharedPreferences getParametres()
	{
		WDProjet p = WDProjet.getProjetEnCours();
		return p.getContexteApplication().getSharedPreferences(p.getNomProjet(), Context.MODE_PRIVATE);
	}

	/** The saved value, or the default when the parameter was never saved. */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		return new WDChaineU(getParametres().getString(nom, defaut));
	}

	public static WDObjet chargeParametre(String nom)
	{
		return chargeParametre(nom, "");
	}

	public static void sauveParametre(String nom, String valeur)
	{
		getParametres().edit().putString(nom, valeur).commit();
	}

	public static void supprimeParametre(String nom)
	{
		getParametres().edit().remove(nom).commit();
	}
}
