/*
 * Supplies UTC date helpers and a check on whether a named callback can still be called.
 * fWD_dateUTC builds on fWD_dateHeureUTC, which converts the local system date-time to UTC.
 * fWD_callbackValide inspects the callback name. When the name contains both a dot and FEN, it
 * asks the runtime for the state of the window named before the dot. Each procedure runs inside
 * initExecProcGlobale and a finally-guarded finExecProcGlobale on the shared singleton.
 */
package com.selbetra.wdgen;

@SuppressWarnings("all")
public class GWDCPCOL_Outils extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
    @Override
    protected java.lang.String getNomCollection()
    {
        return "COL_Outils";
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
    
    private static final GWDCPCOL_Outils ms_instance = new GWDCPCOL_Outils();
    
    public final static GWDCPCOL_Outils getInstance()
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
     * Retourne la dateHeure UTC
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_dateHeureUTC()
    {
        ms_instance.initExecProcGlobale("DateHeureUTC");
        try
        {
            // Converts the current local system date-time to UTC in one step; the result keeps
            // both its date and time parts.
            return fr.pcsoft.wdjava.api.WDAPIDate.DateHeureLocaleVersUTC(fr.pcsoft.wdjava.api.WDAPIDate.dateHeureSys());
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * Retourne la date UTC
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_dateUTC()
    {
        ms_instance.initExecProcGlobale("DateUTC");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarDate = new fr.pcsoft.wdjava.core.types.WDDate();
            fr.pcsoft.wdjava.core.WDObjet wdvarDateTemp = new fr.pcsoft.wdjava.core.types.WDDateHeure();
            
            wdvarDateTemp.setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
            
            // Keeps only the date part of the UTC moment, so near local midnight the returned date
            // can differ from the local calendar date.
            wdvarDate.setValeur(wdvarDateTemp.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEDATE));
            return wdvarDate;
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * %1 : Nom du callback
     * Retourne Vrai si le callback passé en paramètre est valide
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_callbackValide(final fr.pcsoft.wdjava.core.WDObjet p_wdvarCallback)
    {
        ms_instance.initExecProcGlobale("CallbackValide");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarFenNom  = new fr.pcsoft.wdjava.core.types.WDChaineA();
            fr.pcsoft.wdjava.core.WDObjet wdvarCallback  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarCallback, 1, false, 19);
            
            // A WDException raised by any check below is caught and reported as an invalid
            // callback instead of being propagated.
            try {
               
               // Si pas de callback défini, on ne fait rien du tout...
               if (wdvarCallback.opEgal("", 1)) {
                   // Pas de callback
                   return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
               }
               
               // Si le callback décrit une fenêtre (FENPrincipale.ProcCallback) et si cette fenêtre
               // n'est plus ouverte
               if (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(wdvarCallback,new fr.pcsoft.wdjava.core.types.WDChaineA(".")).opSup(0) && fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(wdvarCallback,new fr.pcsoft.wdjava.core.types.WDChaineA("FEN")).opSup(0)) {
                   // Both a dot and FEN must occur somewhere in the name. The window name is the
                   // text before the first dot, so FENPrincipale.ProcCallback gives FENPrincipale.
                   // A name without them, such as ProcGlobale, skips this check.
                   wdvarFenNom.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(wdvarCallback,1,new fr.pcsoft.wdjava.core.types.WDChaineA(".")));
                   // A window state equal to 8 makes the callback invalid; any other state leaves
                   // it valid.
                   if (fr.pcsoft.wdjava.api.WDAPIFenetre.fenEtat(wdvarFenNom).opEgal(8, 0)) {
                       return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
                   }
               }
               
               // Non-empty names that either pass the window check or have no window part are
               // reported as valid.
               return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
               
            } catch(fr.pcsoft.wdjava.core.erreur.WDException e1) {
               return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
            }
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    public static void fWD_telemetrieForceEnvoi()
    {
        ms_instance.initExecProcGlobale("T\u00e9l\u00e9m\u00e9trieForceEnvoi");
        try
        {
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
}
