package fr.pcsoft.wdjava.ui.champs.saisie;

import java.util.function.IntSupplier;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: what the edit controls share: their text is their value; the user's typing runs
 * modification, the keyboard's action key clicBtnActionClavier; ..Indication is the hint.
 */
public abstract class WDChampSaisie extends WDChamp
{
	private boolean m_ecouteModification, m_motDePasse, m_actionClavier;
	private boolean m_miseAJour;

	public void activerEcouteurModification() { m_ecouteModification = true; }
	public void modification() {}
	public WDObjet clicBtnActionClavier() { return new WDVoid("clicBtnActionClavier"); }
	public void setIndication(String i) { m_etat.put(EWDPropriete.PROP_INDICATION, new WDChaineU(i)); }
	public void setMotDePasse(boolean b) { m_motDePasse = b; }
	/** The keyboard's action key (0: none). */
	public void setParamBtnActionClavier(int action, String libelle) { m_actionClavier = action != 0; }
	public void setStyleSaisie(int couleur, Police p) { m_couleurTexte = couleur; m_police = p; }
	public void setTaille(int t) {}
	public void setStyleTexteIndication(int couleur, Police p, int a) {}
	public void setEffacementAutomatique(boolean b) {}
	public void setFinSaisieAutomatique(boolean b) {}
	public void setSelectionEnAffichage(boolean b) {}
	public void setClavierEnSaisie(boolean b) {}
	public void setMasqueAffichage(WDChaineU m) {}
	public void setRetraitGauche(int r) {}
	public void setVerifieOrthographe(boolean b) {}
	public void setBoutonSuppression(int b) {}
	public void setModeAscenseur(int a, int b) {}
	public void setStyleJeton(WDCadre c, int a, int b, String d, int e) {}

	protected abstract boolean isMultiligne();

	@Override protected View creerVue(Context c)
	{
		EditText e = new EditText(c);
		e.setPadding(4, 0, 4, 0);
		if (m_motDePasse) e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		else if (isMultiligne()) e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		else e.setSingleLine(true);
		return e;
	}

	@Override protected void ecouter(View v, IntSupplier ligne)
	{
		super.ecouter(v, ligne);
		EditText e = (EditText) v;
		e.addTextChangedListener(new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
			@Override public void onTextChanged(CharSequence s, int a, int b, int c) {}
			@Override public void afterTextChanged(Editable s)
			{
				if (m_miseAJour) return;
				int l = ligne.getAsInt();
				saisir(l, s.toString());
				if (m_ecouteModification) declencher("Modification", l, WDChampSaisie.this::modification);
			}
		});
		if (m_actionClavier) e.setOnEditorActionListener((x, action, ev) ->
		{
			declencher("Bouton action du clavier", ligne.getAsInt(), WDChampSaisie.this::clicBtnActionClavier);
			return true;
		});
		if (m_actionClavier) e.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	/** The user's text becomes the value (of the row), without showing it again. */
	private void saisir(int ligne, String texte)
	{
		m_miseAJour = true;
		try { ecrire(EWDPropriete.PROP_VALEUR, new WDChaineU(texte), ligne); }
		finally { m_miseAJour = false; }
	}

	@Override protected void appliquer(View v, int ligne)
	{
		super.appliquer(v, ligne);
		if (m_miseAJour) return;
		EditText e = (EditText) v;
		String t = lire(EWDPropriete.PROP_VALEUR, ligne).getString();
		m_miseAJour = true;
		try { if (!t.equals(e.getText().toString())) e.setText(t); }
		finally { m_miseAJour = false; }
		e.setHint(lire(EWDPropriete.PROP_INDICATION, ligne).getString());
	}
}
