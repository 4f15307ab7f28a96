package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * Runtime stand-in: the root of every WLangage value, variable and control. A value answers its WL type
 * (getTypeWL) and its Java forms; the operators convert their operands the way WLangage does.
 */
public abstract class WDObjet implements Cloneable
{
	// WL type codes, as the generated code passes them
	public static final int TYPE_BOOLEEN = 1, TYPE_ENTIER4 = 8, TYPE_ENTIER8 = 9, TYPE_REEL = 12, TYPE_DATE = 14,
		TYPE_HEURE = 15, TYPE_CHAINEA = 16, TYPE_CHAINEU = 19, TYPE_DUREE = 25, TYPE_DATEHEURE = 26, TYPE_BUFFER = 28,
		TYPE_STRUCTURE = 36, TYPE_TABLEAU = 40, TYPE_PROCEDURE = 61, TYPE_VOID = 0, TYPE_CLASSE = 111;

	/** The Null value. */
	public static final WDObjet NULL = new WDVoid("NULL");
	/** ErreurDetectee: true after a non-fatal error of the last runtime function. */
	public static final WDObjet ErreurDetectee = new WDBooleen(false);

	// ---- what a value is
	public int getTypeWL() { return TYPE_VOID; }
	/** The value itself: a control, a reference or an occurrence answers what it holds. */
	public WDObjet getValeur() { return this; }
	public boolean isNull() { return false; }
	public final boolean isNotNull() { return !getValeur().isNull(); }

	public String getString() { WDObjet v = getValeur(); return v == this ? "" : v.getString(); }
	public boolean getBoolean() { WDObjet v = getValeur(); return v == this ? false : v.getBoolean(); }
	public int getInt() { return (int) getLong(); }
	public long getLong() { WDObjet v = getValeur(); return v == this ? 0 : v.getLong(); }
	public double getDouble() { WDObjet v = getValeur(); return v == this ? 0 : v.getDouble(); }
	public byte[] getDonneeBinaire() { WDObjet v = getValeur(); return v == this ? getString().getBytes(java.nio.charset.StandardCharsets.UTF_8) : v.getDonneeBinaire(); }
	@Override public String toString() { return getString(); }

	// ---- assignment
	public void setValeur(WDObjet v) { throw new WDErreurNonFatale("Affectation impossible sur " + getClass().getSimpleName()); }
	public void setValeur(int v) { setValeur(new WDEntier4(v)); }
	public void setValeur(long v) { setValeur(new WDEntier8(v)); }
	public void setValeur(double v) { setValeur(new WDReel(v)); }
	public void setValeur(boolean v) { setValeur(new WDBooleen(v)); }
	public void setValeur(String v) { setValeur(new WDChaineU(v)); }
	public void setValeur(byte[] v) { setValeur(new WDBuffer(v)); }

	/** A copy of the value (for LOCAL parameters, array elements, returned values). */
	public WDObjet getClone()
	{
		try { return (WDObjet) clone(); } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
	}

	/** The object as the given class: a structure, an instance or a control held by this variable. */
	public <T> T checkType(Class<T> c)
	{
		WDObjet v = getValeur();
		if (c.isInstance(v)) return c.cast(v);
		if (c.isInstance(this)) return c.cast(this);
		throw new WDErreurNonFatale("Type incompatible : " + c.getSimpleName() + " attendu");
	}

	// ---- members, elements, properties
	public WDObjet get(String membre) { WDObjet v = getValeur(); if (v != this) return v.get(membre); throw new WDErreurNonFatale("Membre inconnu : " + membre); }
	public WDObjet get(int indice) { WDObjet v = getValeur(); if (v != this) return v.get(indice); throw new WDErreurNonFatale("Ce n'est pas un tableau"); }
	public WDObjet get(WDObjet indice) { return get(indice.getInt()); }
	/** x..Prop; ..Type: the value's type (TYPE_*). */
	public WDObjet getProp(EWDPropriete p) { WDObjet v = getValeur(); if (v != this) return v.getProp(p); if (p == EWDPropriete.PROP_TYPE) return new WDEntier4(getTypeWL()); throw new WDErreurNonFatale("Propriété " + p + " inconnue sur " + getClass().getSimpleName()); }
	public void setProp(EWDPropriete p, WDObjet valeur) { WDObjet v = getValeur(); if (v != this) v.setProp(p, valeur); else throw new WDErreurNonFatale("Propriété " + p + " inconnue sur " + getClass().getSimpleName()); }
	public void setProp(EWDPropriete p, int v) { setProp(p, new WDEntier4(v)); }
	public void setProp(EWDPropriete p, boolean v) { setProp(p, new WDBooleen(v)); }
	public void setProp(EWDPropriete p, String v) { setProp(p, new WDChaineU(v)); }

	/** x..Prop += v, x..Prop -= v (v null: x..Prop++, x..Prop--) */
	public void opIncProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opPlus(v != null ? v : new WDEntier4(1))); }
	public void opDecProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opMoins(v != null ? v : new WDEntier4(1))); }

	// ---- comparisons (flags: 0 exact, 1 "very equal": case and surrounding spaces ignored)
	public boolean opEgal(WDObjet o, int options) { return WDOperations.compare(this, o, options) == 0; }
	public final boolean opEgal(long o, int options) { return opEgal(new WDEntier8(o), options); }
	public final boolean opEgal(boolean o, int options) { return opEgal(new WDBooleen(o), options); }
	public final boolean opEgal(String o, int options) { return opEgal(new WDChaineU(o), options); }
	public boolean opDiff(WDObjet o) { return !opEgal(o, 0); }
	public final boolean opDiff(long o) { return opDiff(new WDEntier8(o)); }
	public final boolean opDiff(String o) { return opDiff(new WDChaineU(o)); }
	public boolean opSup(WDObjet o) { return WDOperations.compare(this, o, 0) > 0; }
	public final boolean opSup(long o) { return opSup(new WDEntier8(o)); }
	public boolean opInf(WDObjet o) { return WDOperations.compare(this, o, 0) < 0; }
	public final boolean opInf(long o) { return opInf(new WDEntier8(o)); }
	public final boolean opInf(double o) { return opInf(new WDReel(o)); }
	public boolean opSupEgal(WDObjet o) { return WDOperations.compare(this, o, 0) >= 0; }
	public final boolean opSupEgal(long o) { return opSupEgal(new WDEntier8(o)); }
	public boolean opInfEgal(WDObjet o) { return WDOperations.compare(this, o, 0) <= 0; }
	public final boolean opInfEgal(long o) { return opInfEgal(new WDEntier8(o)); }
	/** x IN (a, b, ...) */
	public boolean opDans(WDObjet[] valeurs)
	{
		for (WDObjet v : valeurs) if (opEgal(v, 0)) return true;
		return false;
	}

	// ---- arithmetic
	public WDObjet opPlus(WDObjet o) { return WDOperations.plus(this, o); }
	public final WDObjet opPlus(long o) { return opPlus(new WDEntier8(o)); }
	public final WDObjet opPlus(String o) { return opPlus(new WDChaineU(o)); }
	public WDObjet opMoins(WDObjet o) { return WDOperations.moins(this, o); }
	public final WDObjet opMoins(long o) { return opMoins(new WDEntier8(o)); }
	public WDObjet opMult(WDObjet o) { return WDOperations.mult(this, o); }
	public final WDObjet opMult(long o) { return opMult(new WDEntier8(o)); }
	public final WDObjet opMult(double o) { return opMult(new WDReel(o)); }
	public WDObjet opDiv(WDObjet o) { return WDOperations.div(this, o); }
	public final WDObjet opDiv(long o) { return opDiv(new WDEntier8(o)); }
	public WDObjet opMod(WDObjet o) { return WDOperations.modulo(this, o); }
	public final WDObjet opMod(long o) { return opMod(new WDEntier8(o)); }
	public WDObjet opMoinsUnaire() { return WDOperations.moins(new WDEntier4(0), this); }
	/** ++ : the variable itself is incremented; answers the variable. */
	public WDObjet opInc() { setValeur(opPlus(new WDEntier4(1))); return this; }
	public WDObjet opDec() { setValeur(opMoins(new WDEntier4(1))); return this; }

	/** x[[1 TO n]] on a string */
	public WDObjet extraireDebutChaine(int n)
	{
		String s = getString();
		return new WDChaineU(n >= s.length() ? s : s.substring(0, Math.max(0, n)));
	}

	/** x[[debut TO fin]] on a string (1-based, both included) */
	public WDObjet extraireSousChaine(int debut, int fin)
	{
		String s = getString();
		int d = Math.max(1, debut), f = Math.min(s.length(), fin);
		return new WDChaineU(d > f ? "" : s.substring(d - 1, f));
	}
}
