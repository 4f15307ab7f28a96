package fr.pcsoft.wdjava.core.types;

/**
 * Runtime stand-in: a variable of type Procedure, holding the name of the procedure it runs
 * ("COL_X.Proc", "FEN_X.Proc"...).
 */
public class WDProcedure extends WDChaine
{
	public WDProcedure() { super(""); }

	@Override public int getTypeWL() { return TYPE_PROCEDURE; }
}
