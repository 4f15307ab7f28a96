package fr.pcsoft.wdjava.api;

import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * Runtime stand-in: the HF functions (hAjoute, hLitRecherche, hExecuteRequete...) on the local database
 * (WDBaseHF): data files and queries are found by name without case or accents.
 */
public class WDAPIHF
{
	private WDAPIHF() {}

	public static WDSourceHF getFichierSansCasseNiAccent(String nom) { return WDBaseHF.getSource(nom); }
	public static WDSourceHF getRequeteSansCasseNiAccent(String nom) { return WDBaseHF.getSource(nom); }
	/** An item or a key named as the code names it (a search or a FOR EACH finds it in its file). */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom) { return new WDChaineU(nom); }

	private static WDSourceHF source(WDObjet x)
	{
		WDObjet v = x.getValeur();
		return v instanceof WDSourceHF ? (WDSourceHF) v : WDBaseHF.getSource(v.getString());
	}

	private static WDFichierHF fichier(WDObjet x)
	{
		WDSourceHF s = source(x);
		if (!(s instanceof WDFichierHF)) throw new WDErreurNonFatale(s.getNom() + " n'est pas un fichier de données");
		return (WDFichierHF) s;
	}

	// ---- structure
	/** The structure of every file is compared with the analysis by hCreationSiInexistant, whatever the mode. */
	public static void hVerifieStructure(WDObjet fichiers, int mode) {}

	/** Creates the file when absent; a file whose structure is older than the analysis throws (hErreur: 70016). */
	public static WDObjet hCreationSiInexistant(WDObjet nom)
	{
		WDFichierHF f = fichier(nom);
		if (!f.creer())
		{
			WDBaseHF.setErreur(WDBaseHF.ERREUR_STRUCTURE, "La structure du fichier " + f.getNom() + " est différente de celle de l'analyse");
			throw new WDException(WDBaseHF.getErreurInfo());
		}
		WDBaseHF.succes();
		return new WDBooleen(true);
	}

	public static WDObjet hModifieStructure(WDObjet nom)
	{
		fichier(nom).modifierStructure();
		WDBaseHF.succes();
		return new WDBooleen(true);
	}

	public static WDObjet hReindexe(WDObjet nom)
	{
		fichier(nom).reindexer();
		return new WDBooleen(true);
	}

	public static WDObjet hErreur(int options) { return new WDEntier4(WDBaseHF.getErreur()); }
	public static WDObjet hErreurInfo() { return new WDChaineU(WDBaseHF.getErreurInfo()); }

	// ---- records
	public static void hRaz(WDObjet nom) { fichier(nom).raz(); }
	public static WDObjet hAjoute(WDObjet nom) { return new WDBooleen(fichier(nom).ajouter()); }
	public static WDObjet hModifie(WDObjet nom) { return new WDBooleen(fichier(nom).modifier()); }
	public static WDObjet hSupprime(WDObjet nom) { return new WDBooleen(fichier(nom).supprimer()); }

	/** Reads the first record whose key (an item or a composite key, [a, b]) equals the value. */
	public static WDObjet hLitRecherche(WDObjet nom, WDObjet cle, WDObjet valeur) { return new WDBooleen(fichier(nom).rechercher(cle.getString(), valeur)); }
	public static WDObjet hLitRecherchePremier(WDObjet nom, WDObjet cle, WDObjet valeur) { return hLitRecherche(nom, cle, valeur); }
	public static WDObjet hLitPremier(WDObjet nom) { return new WDBooleen(source(nom).lirePremier()); }
	public static WDObjet hLitDernier(WDObjet nom) { return new WDBooleen(source(nom).lireDernier()); }
	public static WDObjet hTrouve(WDObjet nom) { return new WDBooleen(source(nom).isTrouve()); }
	public static WDObjet hEnDehors(WDObjet nom) { return new WDBooleen(source(nom).isEnDehors()); }
	public static WDObjet hNbEnr(WDObjet nom) { return new WDEntier4(source(nom).getNbEnr()); }

	public static WDObjet hExecuteRequete(WDObjet requete)
	{
		WDSourceHF s = source(requete);
		if (!(s instanceof WDDescRequeteWDR)) throw new WDErreurNonFatale(s.getNom() + " n'est pas une requête");
		return new WDBooleen(((WDDescRequeteWDR) s).executer());
	}

	// ---- record <-> structure, by item and member names
	/** Copies the current record's items into the members of the same name (structure or entity). */
	public static void fichierVersMemoire(WDObjet destination, WDObjet nom)
	{
		for (Map.Entry<String, WDObjet> e : source(nom).getRubriques().entrySet())
		{
			WDObjet m = membre(destination, e.getKey());
			if (m != null) m.setValeur(e.getValue());
		}
	}

	/** Copies the members into the file's items of the same name. */
	public static void memoireVersFichier(WDObjet origine, WDObjet nom)
	{
		for (Map.Entry<String, WDObjet> e : fichier(nom).getRubriques().entrySet())
		{
			WDObjet m = membre(origine, e.getKey());
			if (m != null) e.getValue().setValeur(m);
		}
	}

	private static WDObjet membre(WDObjet o, String nom)
	{
		WDObjet v = o.getValeur();
		if (v instanceof WDStructure) return ((WDStructure) v).getMembre(nom);
		try { return v.get(nom); }
		catch (WDErreurNonFatale e) { return null; }
	}
}
