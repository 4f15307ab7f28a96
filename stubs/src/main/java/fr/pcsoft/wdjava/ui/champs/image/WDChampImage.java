package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Runtime stand-in: an image control. Its value is a picture's name (the designer's, a project picture)
 * or file path, or an Image variable; the picture shows scaled to fit.
 */
public class WDChampImage extends WDChamp
{
	public void setParamImage(int mode, int a, boolean b, int c) {}
	public void setZoneClicage(boolean b) {}
	public void setPCodeMultitouch(boolean b) {}
	public void setChargementEnTacheDeFond(boolean b) {}
	public void setOrientationExif(boolean b) {}
	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) {}
	public void setAnimationInitiale(boolean b) {}

	@Override protected View creerVue(Context c)
	{
		ImageView i = new ImageView(c);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return i;
	}

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		WDObjet x = lire(EWDPropriete.PROP_VALEUR, ligne).getValeur();
		Bitmap b = x instanceof WDImage ? ((WDImage) x).getBitmap() : x.getString().isEmpty() ? null : WDImage.chargerBitmap(x.getString());
		((ImageView) v).setImageBitmap(b);
	}
}
