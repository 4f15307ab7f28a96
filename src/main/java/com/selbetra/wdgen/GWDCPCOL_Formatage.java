/*
 * Formats durations, paces, distances, speeds, relative dates and month numbers as display
 * strings. Each formatter except the one-argument formateDistance overload runs inside an
 * initExecProcGlobale call on the shared singleton, paired with a finExecProcGlobale in a finally
 * block. That closing call therefore runs on early return or exception. Arguments arrive as
 * WDObjet, are normalized with WDParametre.traiterParametre, and the result is returned as a new
 * string object. formateDateRelative uses formateMoisEnLettre for its day-month fallback, and
 * formateRythme passes its value through GWDCPCOL_Unites before formatting.
 */
package com.selbetra.wdgen;

@SuppressWarnings("all")
public class GWDCPCOL_Formatage extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
    @Override
    protected java.lang.String getNomCollection()
    {
        return "COL_Formatage";
    }
    
    /**
     * getProjet and getEnsemble both return the same GWDPWM_Sports singleton, so the collection's
     * project and its owning set are one object.
     */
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
    
    /**
     * Created eagerly at class load; the static procedures below enter and leave execution through
     * this one instance, so they share its execution context.
     */
    private static final GWDCPCOL_Formatage ms_instance = new GWDCPCOL_Formatage();
    
    public final static GWDCPCOL_Formatage getInstance()
    {
        return ms_instance;
    }
    
    /**
     * Opens and then immediately closes the collection's declaration phase; term mirrors the same
     * pairing for the termination phase.
     */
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
     * %1 : Durée à formater
     * Retourne "HH:MM:SS" au-delà d'une heure, "MM:SS" sinon
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateDuree(final fr.pcsoft.wdjava.core.WDObjet p_wdvarDuree)
    {
        // Registers the running procedure under its display name; the matching finExecProcGlobale
        // in finally closes it whichever path leaves the try.
        ms_instance.initExecProcGlobale("FormateDur\u00e9e");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarDuree  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarDuree, 1, true, 9);
            fr.pcsoft.wdjava.core.WDObjet wdvarFormat  = new fr.pcsoft.wdjava.core.types.WDChaineA();
            fr.pcsoft.wdjava.core.WDObjet wdvarResult  = new fr.pcsoft.wdjava.core.types.WDChaineA();
            
            // Une durée négative est ramenée à zéro
            if ((wdvarDuree.opInf(0))) {
                wdvarDuree.setValeur(0);
            }
            
            // Values at or above 360000 get the hour field, anything below uses MM:SS; a negative
            // input, already clamped to 0, takes the MM:SS branch, and 360000 itself switches to
            // HH:MM:SS.
            if ((wdvarDuree.opSupEgal(360000))) {
                wdvarFormat.setValeur("HH:MM:SS");
            } else {
                wdvarFormat.setValeur("MM:SS");
            }
            
            // The duration is read with getInt, turned into a time by entierVersHeure, then
            // printed with whichever mask was chosen above.
            wdvarResult.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(fr.pcsoft.wdjava.api.WDAPIDate.entierVersHeure(wdvarDuree.getInt()),wdvarFormat.getString()));
            return wdvarResult;
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * %1 : Durée
     * Retourne un format 08'59"
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateRythme(final fr.pcsoft.wdjava.core.WDObjet p_wdvarDuree)
    {
        ms_instance.initExecProcGlobale("FormateRythme");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarResult  = new fr.pcsoft.wdjava.core.types.WDChaineA();
            
            // The raw argument is normalized as parameter 1, converted by
            // GWDCPCOL_Unites.fWD_uniteRythmeConvertie, read as an integer, turned into a time and
            // printed with a minutes-quote-seconds mask; unlike formateDuree, the mask has no hour
            // field.
            wdvarResult.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(fr.pcsoft.wdjava.api.WDAPIDate.entierVersHeure(GWDCPCOL_Unites.fWD_uniteRythmeConvertie(fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarDuree, 1, true, 8)).getInt()),"MM'SS\""));
            return wdvarResult;
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * %1 : distance
     * %2 : nb décimales max
     * Retourne une chaine avec la distance arrondie
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateDistance(final fr.pcsoft.wdjava.core.WDObjet p_wdvarDistance, final fr.pcsoft.wdjava.core.WDObjet p_wdvarNbDecimales)
    {
        ms_instance.initExecProcGlobale("FormateDistance");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarResult  = new fr.pcsoft.wdjava.core.types.WDChaineA();
            fr.pcsoft.wdjava.core.WDObjet wdvarDistance  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarDistance, 1, true, 12);
            // The decimal count is normalized as parameter 2 with false where the distance uses
            // true; the single-argument overload supplies 2 for it.
            fr.pcsoft.wdjava.core.WDObjet wdvarNbDecimales  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarNbDecimales, 2, false, 8);
            
            // Rounds down to nbDecimales places before formatting, so for example 12.3456 with 2
            // decimals becomes 12.34 before it is turned into text.
            wdvarDistance.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.arrondiInferieur(wdvarDistance,wdvarNbDecimales.getInt()));
            
            // The mask is built by substituting nbDecimales for %1 in the template, so 2 yields
            // ,2f, the same mask formateVitesse uses for its two decimals.
            wdvarResult.setValeur(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(wdvarDistance,fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(",%1f","","")),wdvarNbDecimales).getString()));
            return wdvarResult;
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * Defaults the maximum decimal count to 2, so a call with 12.3456 gives the same text as
     * passing 2 explicitly.
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateDistance(final fr.pcsoft.wdjava.core.WDObjet p_wdvarDistance)
    {
        return fWD_formateDistance(p_wdvarDistance,new fr.pcsoft.wdjava.core.types.WDEntier4(2));
    }
    
    /**
     * %1 : vitesse
     * Retourne la vitesse avec 2 décimales, ou "-" si elle est négative
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateVitesse(final fr.pcsoft.wdjava.core.WDObjet p_wdvarVitesse)
    {
        ms_instance.initExecProcGlobale("FormateVitesse");
        try
        {
            fr.pcsoft.wdjava.core.WDObjet wdvarFormateVitesse  = new fr.pcsoft.wdjava.core.types.WDChaineA();
            fr.pcsoft.wdjava.core.WDObjet wdvarVitesse  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarVitesse, 1, true, 12);
            
            // Rounding down happens before the sign test, so the test below sees the rounded value
            // rather than the raw argument.
            wdvarVitesse.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.arrondiInferieur(wdvarVitesse,2));
            
            // A negative speed is shown as a single dash instead of a number; zero and positive
            // speeds are printed with the two-decimal mask.
            if ((wdvarVitesse.opInf(0))) {
                wdvarFormateVitesse.setValeur("-");
            } else {
                wdvarFormateVitesse.setValeur(fr.pcsoft.wdjava.api.WDAPINum.numeriqueVersChaine(wdvarVitesse,fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(",2f","","")));
            }
            return wdvarFormateVitesse;
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * %1 : DateHeure à formater
     * Retourne une chaine relative : "à l'instant", "X min", "X h", "hier" ou "jour mois"
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateDateRelative(final fr.pcsoft.wdjava.core.WDObjet p_wdvarDate)
    {
        ms_instance.initExecProcGlobale("FormateDateRelative");
        try
        {
            // Unlike the day, hour and minute fields, the difference is held as a string, because
            // those fields are cut out of it by position below.
            fr.pcsoft.wdjava.core.WDObjet wdvarDateCourant  = new fr.pcsoft.wdjava.core.types.WDDateHeure();
            fr.pcsoft.wdjava.core.WDObjet wdvarRetour       = new fr.pcsoft.wdjava.core.types.WDChaineA();
            fr.pcsoft.wdjava.core.WDObjet wdvarJour         = new fr.pcsoft.wdjava.core.types.WDEntier4();
            fr.pcsoft.wdjava.core.WDObjet wdvarHeure        = new fr.pcsoft.wdjava.core.types.WDEntier4();
            fr.pcsoft.wdjava.core.WDObjet wdvarMinute       = new fr.pcsoft.wdjava.core.types.WDEntier4();
            fr.pcsoft.wdjava.core.WDObjet wdvarDifference   = new fr.pcsoft.wdjava.core.types.WDChaineA();
            fr.pcsoft.wdjava.core.WDObjet wdvarDate  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarDate, 1, true, 26);
            
            // The current moment is built by adding the system time to the system date, giving a
            // local date-time to compare with the argument.
            wdvarDateCourant.setValeur(((fr.pcsoft.wdjava.core.WDObjet)fr.pcsoft.wdjava.api.WDAPIDate.dateSys()).opPlus( fr.pcsoft.wdjava.api.WDAPIDate.heureSys()));
            // The difference is taken with the argument first and the current moment second, and
            // its text is what the milieu calls split into fields.
            wdvarDifference.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateHeureDifference(wdvarDate,wdvarDateCourant));
            // Extraction des jours, heures et minutes de la différence
            wdvarJour.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(wdvarDifference,1,8));
            // Days are the first eight characters; hours at 9 and minutes at 11 take two each.
            wdvarHeure.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(wdvarDifference,9,2));
            wdvarMinute.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.milieu(wdvarDifference,11,2));
            
            // Si moins d'un jour d'écart, on retourne "x h" ou "x min"
            if (wdvarJour.opEgal(0, 0)) {
                // Within a zero-day gap the coarsest non-zero unit wins: 0 h 0 min gives the now
                // text, 0 h 5 min gives 5 min, and 3 h 40 min gives 3 h with the minutes dropped.
                if (wdvarHeure.opEgal(0, 0)) {
                    if (wdvarMinute.opEgal(0, 0)) {
                        wdvarRetour.setValeur(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("\u00e0 l'instant","now","now"));
                    } else {
                        wdvarRetour.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("%1 min","%1 min","%1 min")),wdvarMinute));
                    }
                } else {
                    wdvarRetour.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("%1 h","%1 h","%1 h")),wdvarHeure));
                }
            } else if (wdvarJour.opEgal(1, 0) && wdvarDateCourant.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE).opSupEgal(wdvarDate.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE))) {
                // Si d'hier, on affiche "hier"
                wdvarRetour.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("hier","yesterday","yesterday")),fr.pcsoft.wdjava.api.WDAPIDate.heureVersChaine(wdvarDate.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_PARTIEHEURE),"HH:MM")));
            } else {
                // Sinon on affiche "jour mois"
                wdvarRetour.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("%1 %2","%2 %1","%2 %1")),new String[]{fr.pcsoft.wdjava.api.WDAPIDate.dateVersChaine(wdvarDate,fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("J","","")).getString(), fr.pcsoft.wdjava.api.WDAPIChaine.minuscule(GWDCPCOL_Formatage.fWD_formateMoisEnLettre(wdvarDate.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_MOIS))).getString()}));
            }
            // All branches end here. A one-day gap where the current time of day is earlier than
            // the date's time of day falls to the day-month branch, as does any other day count.
            return wdvarRetour;
        }
        finally
        {
            finExecProcGlobale();
        }
    }
    
    /**
     * %1 : numéro du mois
     * Retourne le nom du mois abrégé
     */
    public static fr.pcsoft.wdjava.core.WDObjet fWD_formateMoisEnLettre(final fr.pcsoft.wdjava.core.WDObjet p_wdvarMois)
    {
        ms_instance.initExecProcGlobale("FormateMoisEnLettre");
        try
        {
            // The month number is normalized as parameter 1; 1 maps to the January abbreviation
            // and 12 to December.
            fr.pcsoft.wdjava.core.WDObjet wdvarMois  = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(p_wdvarMois, 1, false, 8);
            
            // Months are tested in order from 1 to 12, and each match returns its abbreviation at
            // once, picked from three language variants; only an unmatched value reaches the end
            // of the chain.
            if (wdvarMois.opEgal(1, 0)) {
                // Janvier
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Janv.","Jan.","Jan."));
            } else if (wdvarMois.opEgal(2, 0)) {
                // Févr
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("F\u00e9vr.","Feb.","Feb."));
            } else if (wdvarMois.opEgal(3, 0)) {
                // Mars
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Mars","Mar.","Mar."));
            } else if (wdvarMois.opEgal(4, 0)) {
                // Avril
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Avril","Apr.","Apr."));
            } else if (wdvarMois.opEgal(5, 0)) {
                // Mai
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Mai","May","May"));
            } else if (wdvarMois.opEgal(6, 0)) {
                // Juin
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Juin","Jun.","Jun."));
            } else if (wdvarMois.opEgal(7, 0)) {
                // Juil
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Juil.","Jul.","Jul."));
            } else if (wdvarMois.opEgal(8, 0)) {
                // Août
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ao\u00fbt","Aug.","Aug."));
            } else if (wdvarMois.opEgal(9, 0)) {
                // Sept
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Sept.","Sep.","Sep."));
            } else if (wdvarMois.opEgal(10, 0)) {
                // Oct
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Oct.","Oct.","Oct."));
            } else if (wdvarMois.opEgal(11, 0)) {
                // Nov
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Nov.","Nov.","Nov."));
            } else if (wdvarMois.opEgal(12, 0)) {
                // Déc
                return new fr.pcsoft.wdjava.core.types.WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("D\u00e9c.","Dec.","Dec."));
            }
            
            // Any number outside 1 to 12, such as 0 or 13, yields an empty string, which
            // formateDateRelative would then lowercase and place beside the day.
            return new fr.pcsoft.wdjava.core.types.WDChaineA("");
        }
        finally
        {
            // Runs after each early return in the month chain as well, closing the procedure
            // context opened at the start.
            finExecProcGlobale();
        }
    }
    
}
