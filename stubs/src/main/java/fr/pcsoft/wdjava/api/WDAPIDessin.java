package fr.pcsoft.wdjava.api;

import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Runtime stand-in: the drawing functions, for real on Android bitmaps. dDebutDessin names the picture that
 * the following functions draw on (each thread its own); colours are WLangage's (WDCouleurWL); coordinates
 * are the picture's pixels, x first.
 */
public class WDAPIDessin
{
	/**
	 * Font sizes are in points; a picture is drawn at 8/3 pixels a point, the scale the callers lay their
	 * lines out for (FEN_Partage: a 30-point figure at y 16 above its 12-point label at y 96, in a 160-pixel band).
	 */
	private static final float PIXELS_PAR_POINT = 8f / 3;

	private static final class Dessin
	{
		WDImage m_image;
		boolean m_lisse;
		final Paint m_texte = new Paint();
	}

	private static final ThreadLocal<Dessin> ms_dessin = ThreadLocal.withInitial(Dessin::new);

	/** RVB(r, g, b): red in the low byte. */
	public static int rvb(int r, int v, int b) { return r | v << 8 | b << 16; }

	private static WDImage image(WDObjet o) { return o.checkType(WDImage.class); }

	/** The following drawing functions draw on this picture (the option, the callers' 0, keeps what it holds). */
	public static void dDebutDessin(WDObjet image, int option) { ms_dessin.get().m_image = image(image); }
	public static void dDebutDessin(WDObjet image) { dDebutDessin(image, 0); }
	public static void dFinDessin(WDObjet image) { ms_dessin.get().m_image = null; }

	/** 256: smooth (anti-aliased) drawing, as both callers ask before drawing discs and pictures. */
	public static void dChangeMode(int mode) { ms_dessin.get().m_lisse = (mode & 256) != 0; }

	/** The canvas of the picture being drawn; null (after an error) when there is none or it has no size yet. */
	private static Canvas canvas(WDImage i)
	{
		Bitmap b = i == null ? null : i.getBitmap();
		if (b != null) return new Canvas(b);
		WDErreurNonFatale.signaler(new WDErreurNonFatale("Pas d'image de taille connue où dessiner"));
		return null;
	}

	/** A rectangle (angle 0), an ellipse (360) or a slice of one, filled with fond, then outlined with bord. */
	private static void forme(RectF r, WDObjet fond, WDObjet bord, float debut, float angle)
	{
		Canvas c = canvas(ms_dessin.get().m_image);
		if (c == null) return;
		Paint p = new Paint();
		p.setAntiAlias(ms_dessin.get().m_lisse);
		WDObjet[] couleurs = { fond, bord };
		for (int k = 0; k < 2; k++)
		{
			if (couleurs[k] == null || couleurs[k].getInt() < 0) continue;
			p.setStyle(k == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
			p.setColor(WDCouleurWL.versAndroid(couleurs[k].getInt()));
			if (angle == 0) c.drawRect(r, p);
			else c.drawArc(r, debut, angle, true, p);
		}
	}

	public static void dRectangle(WDObjet x1, int y1, int x2, int y2, WDObjet fond)
	{
		forme(new RectF(x1.getInt(), y1, x2, y2), fond, null, 0, 0);
	}

	/** The ellipse (a disc) inside the rectangle: filled with the first colour, outlined with the second. */
	public static void dCercle(WDObjet x1, int y1, int x2, int y2, WDObjet fond, WDObjet bord)
	{
		forme(new RectF(x1.getInt(), y1, x2, y2), fond, bord, 0, 360);
	}

	/** The slice of the ellipse from the direction of (xd, yd) to that of (xf, yf), turning anticlockwise. */
	public static void dPortion(WDObjet x1, int y1, int x2, int y2, int xd, int yd, int xf, int yf, WDObjet fond, WDObjet bord)
	{
		float cx = (x1.getInt() + x2) / 2f, cy = (y1 + y2) / 2f;
		double debut = Math.toDegrees(Math.atan2(cy - yd, xd - cx)), fin = Math.toDegrees(Math.atan2(cy - yf, xf - cx));
		double angle = ((fin - debut) % 360 + 360) % 360;
		forme(new RectF(x1.getInt(), y1, x2, y2), fond, bord, (float) -debut, (float) -(angle == 0 ? 360 : angle));
	}

	/** The part (xs, ys, ws, hs) of one picture drawn on another at (xd, yd), stretched to wd x hd. */
	public static void dCopie(WDObjet source, WDObjet dest, int xs, int ys, int ls, int hs, int xd, int yd, int ld, int hd)
	{
		Bitmap b = image(source).getBitmap();
		Canvas c = canvas(image(dest));
		if (b == null || c == null) return;
		Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
		c.drawBitmap(b, new Rect(xs, ys, xs + ls, ys + hs), new Rect(xd, yd, xd + ld, yd + hd), p);
	}

	/** The picture scaled to the given size (the mode, the callers' 3 and 7, with the size they computed). */
	public static void dRedimensionne(WDObjet image, int largeur, int hauteur, int mode)
	{
		WDImage i = image(image);
		if (i.getBitmap() != null && largeur > 0 && hauteur > 0) i.setBitmap(Bitmap.createScaledBitmap(i.getBitmap(), largeur, hauteur, true));
	}
	public static void dRedimensionne(WDObjet image, int largeur, int hauteur) { dRedimensionne(image, largeur, hauteur, 0); }

	/** The font of dTexte: a name, a size in points, 1 for bold. */
	public static void dPolice(WDObjet nom, WDObjet taille, int attributs)
	{
		Paint p = ms_dessin.get().m_texte;
		p.setTypeface(Typeface.create(WDImage.getPolice(nom.getString()), (attributs & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
		p.setTextSize((float) taille.getDouble() * PIXELS_PAR_POINT);
	}

	/** A line of text whose top left is at (x, y). */
	public static void dTexte(WDObjet x, int y, WDObjet texte, WDObjet couleur)
	{
		Dessin d = ms_dessin.get();
		Canvas c = canvas(d.m_image);
		if (c == null) return;
		d.m_texte.setAntiAlias(true);
		d.m_texte.setColor(WDCouleurWL.versAndroid(couleur.getInt()));
		c.drawText(texte.getString(), x.getInt(), y - d.m_texte.getFontMetrics().ascent, d.m_texte);
	}

	public static WDObjet dChargeImage(WDObjet nom)
	{
		WDImage i = WDImage.chargerImage(nom.getString());
		if (i != null) return i;
		WDErreurNonFatale.signaler(new WDErreurNonFatale("Image introuvable : " + nom.getString()));
		return new WDImage();
	}

	private static Bitmap filtre(Bitmap b, ColorMatrix m)
	{
		Bitmap r = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
		Paint p = new Paint();
		p.setColorFilter(new ColorMatrixColorFilter(m));
		new Canvas(r).drawBitmap(b, 0, 0, p);
		return r;
	}

	/** The picture with its saturation changed by valeur % (-100: greys) into dest. */
	public static void dModifieSaturation(WDObjet image, int valeur, WDObjet dest)
	{
		Bitmap b = image(image).getBitmap();
		if (b == null) return;
		ColorMatrix m = new ColorMatrix();
		m.setSaturation(Math.max(0, 1 + valeur / 100f));
		image(dest).setBitmap(filtre(b, m));
	}

	/** The colour laid over the whole picture at pourcentage % (its transparency kept). */
	public static void dIncrusteCouleur(WDObjet image, int couleur, double pourcentage)
	{
		WDImage i = image(image);
		if (i.getBitmap() == null) return;
		float p = (float) pourcentage / 100, q = 1 - p;
		int c = WDCouleurWL.versAndroid(couleur);
		i.setBitmap(filtre(i.getBitmap(), new ColorMatrix(new float[] {
			q, 0, 0, 0, p * (c >> 16 & 0xFF), 0, q, 0, 0, p * (c >> 8 & 0xFF), 0, 0, q, 0, p * (c & 0xFF), 0, 0, 0, 1, 0 })));
	}

	private static boolean sauver(WDObjet image, String chemin, boolean jpeg, int qualite)
	{
		byte[] o = image(image).encoder(jpeg, qualite);
		try (FileOutputStream f = o.length == 0 ? null : new FileOutputStream(chemin))
		{
			if (f == null) throw new IOException("image vide");
			f.write(o);
			WDErreurNonFatale.succes();
			return true;
		}
		catch (IOException e)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("Sauvegarde de l'image impossible : " + chemin, e));
			return false;
		}
	}

	public static WDBooleen dSauveImagePNG(WDObjet image, String chemin) { return new WDBooleen(sauver(image, chemin, false, 100)); }
	public static void dSauveImageJPEG(WDObjet image, String chemin, int qualite) { sauver(image, chemin, true, qualite); }
}
