package fr.pcsoft.wdjava.ui.dessin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Runtime stand-in: a WLangage Image variable, held in an Android bitmap: its size (..Largeur, ..Hauteur;
 * a new size crops or extends the picture, which keeps its top left), its content as a buffer (..Image),
 * assignment copies. Also the loader of the project's pictures (chargerBitmap: a file, or a picture the
 * designer named, shipped in res/drawable*) and of its fonts (getPolice: res/font) for drawing and controls.
 */
public class WDImage extends WDObjet
{
	private static final Map<String, Typeface> ms_polices = new HashMap<>();

	private Bitmap m_bitmap;
	private int m_largeur, m_hauteur;
	private boolean m_jpeg;

	public WDImage() {}

	/** The picture; null while it has no size. */
	public Bitmap getBitmap() { return m_bitmap; }

	public void setBitmap(Bitmap b)
	{
		m_bitmap = b;
		m_largeur = b == null ? 0 : b.getWidth();
		m_hauteur = b == null ? 0 : b.getHeight();
	}

	private void setTaille(int largeur, int hauteur)
	{
		Bitmap ancien = m_bitmap;
		m_largeur = largeur;
		m_hauteur = hauteur;
		m_bitmap = largeur > 0 && hauteur > 0 ? Bitmap.createBitmap(largeur, hauteur, Bitmap.Config.ARGB_8888) : null;
		if (m_bitmap != null && ancien != null) new Canvas(m_bitmap).drawBitmap(ancien, 0, 0, null);
	}

	/** The picture as a file's content: JPEG when it was read from a JPEG, else PNG. */
	public byte[] encoder(boolean jpeg, int qualite)
	{
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		if (m_bitmap != null) m_bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, qualite, o);
		return o.toByteArray();
	}

	@Override public void setValeur(WDObjet v)
	{
		v = v.getValeur();
		if (!(v instanceof WDImage)) { super.setValeur(v); return; }
		WDImage i = (WDImage) v;
		setBitmap(i.m_bitmap == null ? null : i.m_bitmap.copy(Bitmap.Config.ARGB_8888, true));
		m_largeur = i.m_largeur;
		m_hauteur = i.m_hauteur;
		m_jpeg = i.m_jpeg;
	}

	@Override public WDObjet getClone()
	{
		WDImage i = new WDImage();
		i.setValeur(this);
		return i;
	}

	@Override public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_LARGEUR: return new WDEntier4(m_largeur);
			case PROP_HAUTEUR: return new WDEntier4(m_hauteur);
			case PROP_IMAGE: return new WDBuffer(encoder(m_jpeg, 90));
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v)
	{
		if (p == EWDPropriete.PROP_LARGEUR) setTaille(v.getInt(), m_hauteur);
		else if (p == EWDPropriete.PROP_HAUTEUR) setTaille(m_largeur, v.getInt());
		else super.setProp(p, v);
	}

	/** A picture by its file path or by the name the designer gave it; null when there is none. */
	public static WDImage chargerImage(String nomOuChemin)
	{
		int q = nomOuChemin.indexOf('?');
		String chemin = q < 0 ? nomOuChemin : nomOuChemin.substring(0, q);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inMutable = true;
		o.inScaled = false;
		Bitmap b;
		if (new File(chemin).isFile())
		{
			// the file's bytes read here: Robolectric's decodeFile can't close its stream on Java 17
			try { byte[] d = Files.readAllBytes(new File(chemin).toPath()); b = BitmapFactory.decodeByteArray(d, 0, d.length, o); }
			catch (IOException e) { return null; }
		}
		else
		{
			Context c = WDProjet.getProjetEnCours().getContexteApplication();
			int id = c.getResources().getIdentifier(nomRessource(chemin), "drawable", c.getPackageName());
			b = id == 0 ? null : BitmapFactory.decodeResource(c.getResources(), id, o);
		}
		if (b == null) return null;
		WDImage i = new WDImage();
		i.setBitmap(b);
		i.m_jpeg = "image/jpeg".equals(o.outMimeType);
		return i;
	}

	/** For the image controls: a designer's name ("images\\x\\nom@dpi1x.png?E2") or a file path, as a bitmap. */
	public static Bitmap chargerBitmap(String nomOuChemin)
	{
		WDImage i = chargerImage(nomOuChemin);
		return i == null ? null : i.m_bitmap;
	}

	/** A designer's picture name as a resource name: no folder, no @dpi suffix nor extension, [a-z0-9_]. */
	public static String nomRessource(String nom)
	{
		String n = nom.substring(Math.max(nom.lastIndexOf('\\'), nom.lastIndexOf('/')) + 1);
		int p = n.indexOf('@');
		if (p < 0) p = n.lastIndexOf('.');
		if (p >= 0) n = n.substring(0, p);
		return n.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
	}

	/**
	 * A font by the name the code gives it ("Lato", "Bebas Neue"...): the project's res/font/<name>, else
	 * Android's family of that name (Roboto and Droid Sans are Android's own: its default sans-serif).
	 */
	public static synchronized Typeface getPolice(String nom)
	{
		String n = nom.trim().toLowerCase(Locale.ROOT);
		Typeface t = ms_polices.get(n);
		if (t != null) return t;
		Resources r = WDProjet.getProjetEnCours().getContexteApplication().getResources();
		int id = r.getIdentifier(n.replaceAll("[^a-z0-9_]", "_"), "font", WDProjet.getProjetEnCours().getContexteApplication().getPackageName());
		t = id == 0 ? Typeface.create(n, Typeface.NORMAL) : r.getFont(id);
		ms_polices.put(n, t);
		return t;
	}
}
