package fr.pcsoft.wdjava.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Random;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/**
 * Runtime stand-in: miscellaneous WLangage functions: compression (zlib), hexadecimal, random numbers and
 * the system share sheet.
 */
public class WDAPIDiversSTD
{
	private static final Random ms_hasard = new Random();

	/** Compresse: the buffer deflated (zlib format); the mode is the compression's. */
	public static WDObjet compresse(WDObjet buffer, int mode)
	{
		Deflater d = new Deflater();
		d.setInput(buffer.getDonneeBinaire());
		d.finish();
		ByteArrayOutputStream r = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		while (!d.finished()) r.write(b, 0, d.deflate(b));
		d.end();
		return new WDBuffer(r.toByteArray());
	}

	/** Décompresse: what Compresse gave back; an empty buffer and an error when it isn't compressed data. */
	public static WDObjet decompresse(WDObjet buffer)
	{
		Inflater i = new Inflater();
		i.setInput(buffer.getDonneeBinaire());
		ByteArrayOutputStream r = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		try
		{
			while (!i.finished())
			{
				int n = i.inflate(b);
				if (n == 0 && (i.needsInput() || i.needsDictionary())) throw new DataFormatException("données incomplètes");
				r.write(b, 0, n);
			}
			WDErreurNonFatale.succes();
			return new WDBuffer(r.toByteArray());
		}
		catch (DataFormatException e)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Décompresse : le buffer n'est pas compressé (" + e.getMessage() + ")"));
			return new WDBuffer();
		}
		finally { i.end(); }
	}

	/** BufferVersHexa: each byte in two hexadecimal digits, separated by spaces. */
	public static WDObjet bufferVersHexa(WDObjet buffer)
	{
		StringBuilder s = new StringBuilder();
		for (byte b : buffer.getDonneeBinaire()) s.append(s.length() > 0 ? " " : "").append(String.format(Locale.ROOT, "%02X", b & 0xFF));
		return new WDChaineU(s.toString());
	}

	public static WDObjet hexaVersEntier(String hexa)
	{
		String h = hexa.trim();
		return new WDEntier8(h.isEmpty() ? 0 : Long.parseLong(h, 16));
	}

	/** Hasard: an integer from min to max, both included. */
	public static WDObjet hasard(int min, int max) { return new WDEntier4(min + ms_hasard.nextInt(max - min + 1)); }

	/** LancePartage: the system's share sheet for a file (its type from its extension), from the activity in front. */
	public static void lancePartage(WDObjet type, WDObjet fichier)
	{
		File f = new File(fichier.getString());
		String mime = URLConnection.guessContentTypeFromName(f.getName());
		Intent envoi = new Intent(Intent.ACTION_SEND).setType(mime == null ? "*/*" : mime)
			.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent choix = Intent.createChooser(envoi, null);
		Activity a = WDProjet.getProjetEnCours().getActiviteEnCours();
		Context c = a != null ? a : WDProjet.getProjetEnCours().getContexteApplication();
		if (a == null) choix.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(choix);
	}
}
