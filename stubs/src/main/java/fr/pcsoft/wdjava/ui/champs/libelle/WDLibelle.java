package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a label: its text is both its value and its caption.
 */
public class WDLibelle extends WDChamp
{
	@Override public void setLibelle(String l) { m_etat.put(EWDPropriete.PROP_VALEUR, new WDChaineU(l)); }

	/** setStyleLibelle(text colour, background, font, ...) */
	public void setStyleLibelle(int couleur, int fond, Police p, int a, int b, int c)
	{
		m_couleurTexte = couleur;
		m_police = p;
		if (fond >= 0) setCouleurFond(fond);
	}

	@Override protected EWDPropriete cle(EWDPropriete p) { return p == EWDPropriete.PROP_LIBELLE ? EWDPropriete.PROP_VALEUR : p; }

	@Override protected View creerVue(Context c) { return new TextView(c); }

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		((TextView) v).setText(WDAPIDivers.sansBalises(lire(EWDPropriete.PROP_VALEUR, ligne).getString()));
	}
}
