package fr.pcsoft.wdjava.ui.actionbar;

import android.app.ActionBar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Runtime stand-in: a window's action bar, shown by its activity's Android action bar: the title, its
 * colour, the left button (back: its event when the window has one, else it closes the window).
 */
public class WDActionBar extends WDChamp
{
	private boolean m_boutonGauche;
	private int m_typeGauche, m_fond = -1, m_couleurTexte = -1;

	public void setParamBoutonGauche(boolean visible, int type, String libelle, String image) { m_boutonGauche = visible; m_typeGauche = type; }
	public void setParamBoutonDroit(boolean visible, int type, String libelle, String image) {}
	public void setStyleActionBar(int couleurTexte, int fond, boolean ombre) { m_couleurTexte = couleurTexte; m_fond = fond; }
	public void setImageFond(String image) {}
	public void setStyleBarreNavigation(int a, int b) {}

	public void configurer(ActionBar ab)
	{
		ab.setDisplayHomeAsUpEnabled(m_boutonGauche);
		if (m_fond >= 0) ab.setBackgroundDrawable(WDActivite.fond(m_fond));
	}

	/** The title in the bar's text colour. */
	public CharSequence titre(String t)
	{
		if (m_couleurTexte < 0) return t;
		SpannableString s = new SpannableString(t);
		s.setSpan(new ForegroundColorSpan(WDCouleurWL.versAndroid(m_couleurTexte)), 0, t.length(), 0);
		return s;
	}

	/** The left button: the window's event, else back (type 1) closes the window. */
	public void clicGauche()
	{
		boolean evenement;
		try { evenement = getClass().getMethod("clicSurBoutonGauche").getDeclaringClass() != WDChamp.class; }
		catch (NoSuchMethodException e) { evenement = false; }
		if (evenement) declencher("Clic bouton gauche", this::clicSurBoutonGauche);
		else if (m_typeGauche == 1) getFenetre().fermer();
	}
}
