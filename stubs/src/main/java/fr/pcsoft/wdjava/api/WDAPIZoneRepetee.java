package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeAvecFI;

/**
 * Runtime stand-in: the looper functions (ZoneRépétée*).
 */
public class WDAPIZoneRepetee
{
	private static WDZoneRepetee zr(WDObjet o) { return o.checkType(WDZoneRepetee.class); }

	public static WDObjet zoneRepeteeAjouteLigne(WDObjet zr) { return zoneRepeteeAjouteLigne(zr, null); }
	public static WDObjet zoneRepeteeAjouteLigne(WDObjet zr, WDObjet[] valeurs) { return new WDEntier4(zr(zr).ajouterLigne(valeurs)); }

	public static WDObjet zoneRepeteeAjouteFI(WDObjet zr, WDObjet fi, WDObjet parametre)
	{
		return new WDEntier4(zr.checkType(WDZoneRepeteeAvecFI.class).ajouterFI(fi.checkType(WDFenetreInterne.class), parametre));
	}

	public static void zoneRepeteeSupprime(WDObjet zr, int ligne) { zr(zr).supprimer(ligne); }
	public static void zoneRepeteeSupprimeTout(WDObjet zr) { zr(zr).supprimerTout(); }
	public static void zoneRepeteeRafraichissementVisible(WDObjet zr, boolean visible) { zr(zr).setRafraichissementVisible(visible); }
	public static void zoneRepeteeAjoutEnCours(WDObjet zr, boolean enCours) { zr(zr).setAjoutEnCours(enCours); }
	public static void zoneRepeteeEnrouleDeroule(WDObjet zr) { zr(zr).enrouleDeroule(zr(zr).getLigneCourante()); }
	public static void zoneRepeteeEnrouleTout(WDObjet zr) { zr(zr).enrouleTout(); }
	public static void zoneRepeteePosition(WDObjet zr, int ligne) { zr(zr).afficherLigne(ligne); }

	/** The row carrying the header of row i's group. */
	public static WDObjet zoneRepeteeIndiceRupture(WDObjet rupture, int ligne)
	{
		return new WDEntier4(rupture.checkType(WDRuptureZR.class).getZoneRepetee().indiceRupture(ligne));
	}

	/** ZoneRépétéeTrie("+ATT_a\t-ATT_b"): the looper of the running window that has these attributes. */
	public static void zoneRepeteeTrie(String criteres)
	{
		String att = criteres.split("\t")[0].replaceFirst("^[+-]", "").trim();
		WDZoneRepetee z = chercher((WDChamp) WDContexte.getMaFenetre(), att);
		if (z == null) { WDErreurNonFatale.signaler(new WDErreurNonFatale("Pas de zone répétée avec " + att)); return; }
		z.trier(criteres);
	}

	private static WDZoneRepetee chercher(WDChamp c, String attribut)
	{
		if (c instanceof WDZoneRepetee && ((WDZoneRepetee) c).getAttribut(attribut) != null) return (WDZoneRepetee) c;
		for (WDChamp f : c.getFils())
		{
			WDZoneRepetee z = chercher(f, attribut);
			if (z != null) return z;
		}
		return null;
	}
}
