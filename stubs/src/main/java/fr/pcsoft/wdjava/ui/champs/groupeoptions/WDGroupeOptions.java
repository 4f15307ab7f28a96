package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: what radio button and switch controls share: their options; the user's change runs
 * modification.
 */
public abstract class WDGroupeOptions extends WDChamp
{
	protected final List<WDOption> m_options = new ArrayList<>();
	protected boolean m_ecouteModification;

	public void ajouterOption(WDOption o) { o.initialiserObjet(); m_options.add(o); }
	public void positionnerOptions() {}
	public void setParamOptions(boolean a, int b, boolean c, boolean d, boolean e) {}
	public void setImageCoche(String image, int a) {}
	public void setValeurRenvoyeeParProgrammation(boolean b) {}
	public void activerEcouteurModification() { m_ecouteModification = true; }
	public void modification() {}
}
