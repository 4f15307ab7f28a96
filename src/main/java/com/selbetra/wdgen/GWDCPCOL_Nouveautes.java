/*
 * Records whether a feature has been marked as seen, keyed by a feature code in the runtime's
 * persisted parameters. nouveauteDispo reads the stored value for a code, and nouveauteValide
 * writes "1" under that same key. Once a code has been validated, nouveauteDispo returns false for
 * it. Both procedures run through the shared singleton's initExecProcGlobale and
 * finExecProcGlobale pairing.
 */
package com.selbetra.wdgen;

@SuppressWarnings("all")
public class GWDCPCOL_Nouveautes extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
    @Override
    protected java.lang.String getNomCollection()
    {
        return "COL_Nouveautes";
    }
    
    @Override
    public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
    {
        return com.selbetra.wdgen.GWDPWM_Sports.getInstance();
    }
    
    @Override
    public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
    {
        return com.selbetra.wdgen.GWDPWM_Sports.getInstance();
    }
    
    private static final GWDCPCOL_Nouveautes ms_instance = new GWDCPCOL_Nouveautes();
    
    public final static GWDCPCOL_Nouveautes getInstance()
    {
        return ms_instance;
    }
    
    public static void init()
    {
        ms_instance.initDeclarationCollection();
        finDeclarationCollection();
    }
    
    public static void term()
    {
        ms_instance.initTerminaisonCollection();
        finTerminaisonCollection();
    }
    
    /**
     *  %1 : Code unique fonctionnalité
     * Retourne VRAI si la fonctionnalité n'a pas encore été marquée comme vue
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_nouveauteDispo(final fr.pcsoft.wdjava.core.WDObjet p_wdvarFonctionnalite)
    {
        ms_instance.initExecProcGlobale("NouveauteDispo");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarFonctionnalite  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarFonctionnalite, 1, false, 19);
            
            // The value is loaded with an empty default, so a code never saved reads as empty and
            // gives true; any stored value, such as the "1" written by nouveauteValide, gives
            // false.
            return new fr.pcsoft.wdjava.core.types.WDBooleen(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre(wdvarFonctionnalite.getString(),"").opEgal("",0));
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     *  %1 : Code unique fonctionnalité
     * Marque une fonctionnalité comme lue/vue
     */
    public static void fWD_nouveauteValide(final fr.pcsoft.wdjava.core.WDObjet p_wdvarFonctionnalite)
    {
        ms_instance.initExecProcGlobale("NouveauteValide");
        try
        {
            // Stores the fixed value "1", which nouveauteDispo only checks against the empty
            // default; calling this again for the same code rewrites the same value.
            fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre(fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarFonctionnalite, 1, false, 19).getString(),"1");
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
}
