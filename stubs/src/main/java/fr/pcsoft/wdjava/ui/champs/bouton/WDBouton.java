package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

/**
 * Runtime stand-in: a button: its caption, its colours and frame (pressed ones for an on/off button), its
 * picture (..Image); a tap runs its click.
 */
public class WDBouton extends WDChamp
{
	private boolean m_onOff;
	private int m_couleurEnfonce = -1;
	private Police m_policeEnfonce;
	private WDCadre m_cadreEnfonce;

	public void setImageEtat(int e) {}
	public void setImageFondEtat(int e) {}
	public void setTypeBouton(int t) {}
	public void setTypeActionPredefinie(int t) {}
	public void setBoutonOnOff(boolean b) { m_onOff = b; }
	public void setLibelleVAlign(int a) { setCadrageVertical(a); }
	public void setLibelleHAlign(int a) { setCadrageHorizontal(a == 5 ? 1 : a); }
	public void setImage(String image, int a, int b, int c, Object d, Object e, Object f) { m_etat.put(EWDPropriete.PROP_IMAGE, new WDChaineU(image)); }
	/**
	 * The background image is ignored in this stub, unlike the runtime's button, which shows it
	 * behind the caption.
	 */
	public void setImageFond(String image, int a, int b, int c, int d) {}
	public void setImageFond9Images(int[] zones, int a, int b, int c, int d) {}
	public void setStyleLibelleRepos(int couleur, Police p, int a, int b) { m_couleurTexte = couleur; m_police = p; }
	public void setStyleLibelleEnfonce(int couleur, Police p, int a, int b) { m_couleurEnfonce = couleur; m_policeEnfonce = p; }
	public void setStyleLibelleSurvol(int couleur, Police p, int a, int b) {}
	public void setCadreRepos(WDCadre c) { setCadreExterieur(c, 0, 0, 0, 0); }
	public void setCadreEnfonce(WDCadre c) { m_cadreEnfonce = c; }
	public void setCadreSurvol(WDCadre c) {}

	@Override protected View creerVue(Context c)
	{
		Button b = new Button(c);
		b.setAllCaps(false);
		b.setPadding(0, 0, 0, 0);
		b.setMinWidth(0);
		b.setMinHeight(0);
		b.setMinimumWidth(0);
		b.setMinimumHeight(0);
		// no raised state: the window's order of controls decides what is drawn on top
		b.setStateListAnimator(null);
		return b;
	}

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		Button b = (Button) v;
		b.setText(lire(EWDPropriete.PROP_LIBELLE, ligne).getString());
		// an on/off button pressed (..Enfoncé) shows its pressed frame and caption
		if (m_onOff && lire(EWDPropriete.PROP_ENFONCE, ligne).getBoolean())
		{
			if (m_cadreEnfonce != null) b.setBackground(m_cadreEnfonce.dessin(m_cadreEnfonce.getCouleurFond()));
			if (m_policeEnfonce != null) m_policeEnfonce.appliquer(b);
			if (m_couleurEnfonce >= 0) b.setTextColor(WDCouleurWL.versAndroid(m_couleurEnfonce));
		}
		String image = lire(EWDPropriete.PROP_IMAGE, ligne).getString();
		Bitmap bm = image.isEmpty() ? null : WDImage.chargerBitmap(image);
		if (bm != null) b.setBackground(new BitmapDrawable(b.getResources(), bm));
	}
}
