package fr.pcsoft.wdjava.api;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: OuvreMenuContextuel(): the context menu of the control whose event runs, on its view
 * (of the current row in a looper).
 */
public class WDAPIMenu
{
	public static void ouvreMenuContextuel()
	{
		WDObjet o = WDContexte.getMoiMeme();
		WDChamp c = o instanceof WDChamp ? (WDChamp) o : null;
		View v = c == null ? null : c.getVueCourante();
		if (v == null || c.getMenuContextuel() == null) { WDErreurNonFatale.signaler(new WDErreurNonFatale("Pas de menu contextuel à ouvrir")); return; }
		c.ouvrirMenuContextuel(v, c.getZoneRepetee() == null ? 0 : c.getZoneRepetee().getLigneCourante());
	}
}
