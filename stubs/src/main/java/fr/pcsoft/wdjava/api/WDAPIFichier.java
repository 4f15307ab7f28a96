package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: the file and folder functions (f*), for real on the device's file system: the app's own
 * directories and the external storage. A failure gives False (or an empty value) and sets ErreurDetectee.
 */
public class WDAPIFichier
{
	// fExtraitChemin's parts, added together
	private static final int REPERTOIRE = 2, FICHIER = 4, EXTENSION = 8;

	private static Context getContexte() { return WDProjet.getProjetEnCours().getContexteApplication(); }

	/** ErreurDetectee from a function's outcome. */
	private static WDObjet resultat(boolean ok, String erreur)
	{
		if (ok) WDErreurNonFatale.succes();
		else WDErreurNonFatale.signaler(new WDErreurNonFatale(erreur));
		return new WDBooleen(ok);
	}

	public static WDObjet fSep() { return new WDChaineU(File.separator); }
	public static WDObjet fRepDonnees() { return new WDChaineU(getContexte().getFilesDir().getAbsolutePath()); }
	public static WDObjet fRepCache() { return new WDChaineU(getContexte().getCacheDir().getAbsolutePath()); }

	public static WDObjet fRepCree(String rep)
	{
		File f = new File(rep);
		return resultat(f.isDirectory() || f.mkdirs(), "Impossible de créer le répertoire " + rep);
	}

	public static WDObjet fFichierExiste(String chemin) { return new WDBooleen(new File(chemin).isFile()); }
	public static WDObjet fRepertoireExiste(String rep) { return new WDBooleen(new File(rep).isDirectory()); }

	/** The parts of a path asked for (2 directory with its final separator, 4 name, 8 extension with its dot). */
	public static WDObjet fExtraitChemin(String chemin, int parties)
	{
		int s = Math.max(chemin.lastIndexOf('/'), chemin.lastIndexOf('\\'));
		String nom = chemin.substring(s + 1);
		int p = nom.lastIndexOf('.');
		StringBuilder r = new StringBuilder();
		if ((parties & REPERTOIRE) != 0) r.append(chemin, 0, s + 1);
		if ((parties & FICHIER) != 0) r.append(p >= 0 ? nom.substring(0, p) : nom);
		if ((parties & EXTENSION) != 0 && p >= 0) r.append(nom.substring(p));
		return new WDChaineU(r.toString());
	}

	/**
	 * The entries of a folder matching a path with a mask ("dir/*.gpx"; a folder alone lists all of it), sorted by
	 * name. The callers list one folder, without its sub-folders (their option 2).
	 */
	private static List<File> lister(String masque, boolean repertoires)
	{
		File f = new File(masque);
		File rep = f.isDirectory() ? f : f.getParentFile();
		String motif = f.isDirectory() ? "*" : f.getName();
		Pattern p = Pattern.compile(motif.equals("*.*") ? ".*" : ("\\Q" + motif + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"),
			Pattern.CASE_INSENSITIVE);
		List<File> l = new ArrayList<>();
		File[] contenu = rep == null ? null : rep.listFiles();
		if (contenu == null) return l;
		Arrays.sort(contenu);
		for (File e : contenu) if (e.isDirectory() == repertoires && p.matcher(e.getName()).matches()) l.add(e);
		return l;
	}

	/** The files' full paths, one a line (CR LF). */
	public static WDObjet fListeFichier(String masque, WDObjet options)
	{
		StringBuilder b = new StringBuilder();
		for (File e : lister(masque, false)) b.append(b.length() > 0 ? "\r\n" : "").append(e.getAbsolutePath());
		return new WDChaineU(b.toString());
	}

	/** Calls the procedure with (folder, name) for each file; gives the number of files. */
	public static WDObjet fListeFichier(String masque, WDObjet procedure, WDObjet pointeur, int options)
	{
		return parcourir(lister(masque, false), procedure);
	}

	/** Calls the procedure with (folder, name) for each sub-folder; gives their number. */
	public static WDObjet fListeRepertoire(String rep, WDObjet procedure, WDObjet pointeur, int options)
	{
		return parcourir(lister(rep, true), procedure);
	}

	/** A procedure that answers False stops the listing. */
	private static WDObjet parcourir(List<File> l, WDObjet procedure)
	{
		int n = 0;
		for (File e : l)
		{
			n++;
			WDObjet r = WDAPIVM.executeThreadPrincipal(procedure, new WDObjet[]{new WDChaineU(e.getParent()), new WDChaineU(e.getName())});
			if (r.getTypeWL() == WDObjet.TYPE_BOOLEEN && !r.getBoolean()) break;
		}
		return new WDEntier4(n);
	}

	public static WDObjet fCopieFichier(String source, String destination)
	{
		try
		{
			Files.copy(new File(source).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return resultat(true, null);
		}
		catch (IOException e) { return resultat(false, "Copie de " + source + " impossible : " + e); }
	}

	public static WDObjet fRenomme(String source, String destination)
	{
		return resultat(new File(source).renameTo(new File(destination)), "Impossible de renommer " + source);
	}

	public static WDObjet fSupprime(String chemin)
	{
		File f = new File(chemin);
		return resultat(f.isFile() && f.delete(), "Impossible de supprimer " + chemin);
	}

	/** Removes an empty folder. */
	public static WDObjet fRepSupprime(String rep)
	{
		File f = new File(rep);
		return resultat(f.isDirectory() && f.delete(), "Impossible de supprimer le répertoire " + rep);
	}

	/** The file's last modification date. */
	public static WDObjet fDate(String chemin)
	{
		File f = new File(chemin);
		if (!f.exists())
		{
			resultat(false, "Fichier inexistant : " + chemin);
			return new WDDate();
		}
		return new WDDate(Instant.ofEpochMilli(f.lastModified()).atZone(ZoneId.systemDefault()).toLocalDate());
	}

	private static byte[] lire(String chemin)
	{
		try
		{
			byte[] b = Files.readAllBytes(new File(chemin).toPath());
			WDErreurNonFatale.succes();
			return b;
		}
		catch (IOException e)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Lecture de " + chemin + " impossible : " + e));
			return null;
		}
	}

	private static WDObjet ecrire(String chemin, byte[] contenu)
	{
		try
		{
			Files.write(new File(chemin).toPath(), contenu);
			return resultat(true, null);
		}
		catch (IOException e) { return resultat(false, "Écriture de " + chemin + " impossible : " + e); }
	}

	/** A text file's content, read as UTF-8 (a leading byte-order mark dropped). */
	public static WDObjet fChargeTexte(String chemin)
	{
		byte[] b = lire(chemin);
		String s = b == null ? "" : new String(b, StandardCharsets.UTF_8);
		return new WDChaineU(s.startsWith("\uFEFF") ? s.substring(1) : s);
	}

	public static WDObjet fChargeBuffer(String chemin)
	{
		byte[] b = lire(chemin);
		return new WDBuffer(b == null ? new byte[0] : b);
	}

	/** Writes a text as UTF-8; a buffer as its bytes. */
	public static WDObjet fSauveTexte(String chemin, WDObjet texte)
	{
		WDObjet v = texte.getValeur();
		return ecrire(chemin, v.getTypeWL() == WDObjet.TYPE_BUFFER ? v.getDonneeBinaire() : v.getString().getBytes(StandardCharsets.UTF_8));
	}

	public static WDObjet fSauveBuffer(String chemin, WDObjet contenu)
	{
		return ecrire(chemin, contenu.getDonneeBinaire());
	}
}
