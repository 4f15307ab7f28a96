/*
 * Keeps the app's distance and weight units as two global integer codes, where 1 means metric and
 * 2 means imperial, and converts metric values and symbols to the chosen unit. init must run
 * first. It gives each code a default from the system nation, then replaces it with any value
 * saved under that code's preference key. The change procedures update a code and save it under
 * the same key, so the choice survives the next init. Every global procedure runs its body between
 * initExecProcGlobale and finExecProcGlobale, and the latter sits in a finally block so it runs on
 * return and on exception alike.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * The procedures are static and make their framework calls through the single ms_instance.
 */
public class GWDCPCOL_Unites extends WDCollProcAndroid
{

   private final static GWDCPCOL_Unites ms_instance = new GWDCPCOL_Unites();

   /**
    * Current distance code. Besides distances, it also drives the speed, altitude and pace
    * conversions. It stays unallocated until init replaces it.
    */
   public static WDObjet vWD_UNITE_DISTANCE = WDVarNonAllouee.ref;
   public static WDObjet vWD_UNITE_POIDS = WDVarNonAllouee.ref;
   /**
    * Fallback distance code used when no preference has been saved: 1, or 2 when the system nation
    * is 2, 3 or 4.
    */
   public static WDObjet vWD_nValeurDefautDistance = WDVarNonAllouee.ref;
   public static WDObjet vWD_nValeurDefautPoids = WDVarNonAllouee.ref;

   public WDProjet getProjet()
   {
      return GWDPWM_Sports.getInstance();
   }

   public IWDEnsembleElement getEnsemble()
   {
      return GWDPWM_Sports.getInstance();
   }

   public final static GWDCPCOL_Unites getInstance()
   {
      return ms_instance;
   }

   public static void init()
   {
      // Opens the declaration phase. The finally block closes it even if a declaration or a
      // preference read throws.
      ms_instance.initDeclarationCollection();
      try
      {
         vWD_UNITE_DISTANCE = new WDEntier4();
         ms_instance.declarerVariableGlobale("UNITE_DISTANCE", vWD_UNITE_DISTANCE);
         vWD_UNITE_POIDS = new WDEntier4();
         ms_instance.declarerVariableGlobale("UNITE_POIDS", vWD_UNITE_POIDS);
         vWD_nValeurDefautDistance = new WDEntier4();
         vWD_nValeurDefautDistance.setValeur(1);
         ms_instance.declarerVariableGlobale("nValeurDéfautDistance", vWD_nValeurDefautDistance);
         // Unité par défaut selon la nation du système
         if (WDAPIVM.sysNation().opDans(new WDObjet[]
                 { new WDEntier4(2), new WDEntier4(3), new WDEntier4(4) }))
         {
            vWD_nValeurDefautDistance.setValeur(2);
         }
         // The default is read only after the nation check so the fallback reflects it. It is
         // passed as text because chargeParametre returns the saved text, or this fallback when
         // the key was never written. For example, a first launch with nation 3 yields code 2.
         vWD_UNITE_DISTANCE.setValeur(WDAPIPersist.chargeParametre("PREF_UNITE_DISTANCE", vWD_nValeurDefautDistance.getString()));
         vWD_nValeurDefautPoids = new WDEntier4();
         vWD_nValeurDefautPoids.setValeur(1);
         ms_instance.declarerVariableGlobale("nValeurDéfautPoids", vWD_nValeurDefautPoids);
         // Uses the same nation test as distance, so both units default together, yet each is then
         // overridden by its own saved preference.
         if (WDAPIVM.sysNation().opDans(new WDObjet[]
                 { new WDEntier4(2), new WDEntier4(3), new WDEntier4(4) }))
         {
            vWD_nValeurDefautPoids.setValeur(2);
         }
         vWD_UNITE_POIDS.setValeur(WDAPIPersist.chargeParametre("PREF_UNITE_POIDS", vWD_nValeurDefautPoids.getString()));
      }
      finally
      {
         finDeclarationCollection();
      }
   }

   public static void term()
   {
      // There are no globals to release; term only opens and closes the termination phase.
      ms_instance.initTerminaisonCollection();
      finTerminaisonCollection();
   }


   public static WDObjet fWD_uniteSymboleDistance()
   {
      ms_instance.initExecProcGlobale("UniteSymboleDistance");
      try
      {
         // Code 1 gives km and 2 gives mi. Any other value, such as an unrecognised saved
         // preference, falls back to km.
         if (vWD_UNITE_DISTANCE.opEgal(1,  0))
         {
            return new WDChaineA("km");
         }
         else
            if (vWD_UNITE_DISTANCE.opEgal(2,  0))
            {
               return new WDChaineA("mi");
            }
            else
            {
               return new WDChaineA("km");
            }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteSymbolePoids()
   {
      ms_instance.initExecProcGlobale("UniteSymbolePoids");
      try
      {
         // kg for 1, lb for 2, and kg again for any other code.
         if (vWD_UNITE_POIDS.opEgal(1,  0))
         {
            return new WDChaineA("kg");
         }
         else
            if (vWD_UNITE_POIDS.opEgal(2,  0))
            {
               return new WDChaineA("lb");
            }
            else
            {
               return new WDChaineA("kg");
            }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static void fWD_uniteChangeDistance(WDObjet pUnite)
   {
      ms_instance.initExecProcGlobale("UniteChangeDistance");
      try
      {
         // The code is stored as given, with no check that it is 1 or 2. Other values make the
         // symbol procedures fall back to metric and the conversions return input unchanged.
         WDObjet vUnite = WDParametre.traiterParametre(pUnite,  1, false,  8);
         vWD_UNITE_DISTANCE.setValeur(vUnite);
         // Saved as text under the key init reads, so the choice is restored on the next launch.
         WDAPIPersist.sauveParametre("PREF_UNITE_DISTANCE", vWD_UNITE_DISTANCE.getString());
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static void fWD_uniteChangePoids(WDObjet pUnite)
   {
      ms_instance.initExecProcGlobale("UniteChangePoids");
      try
      {
         WDObjet vUnite = WDParametre.traiterParametre(pUnite,  1, false,  8);
         vWD_UNITE_POIDS.setValeur(vUnite);
         // Same persistence as for distance, under the weight key.
         WDAPIPersist.sauveParametre("PREF_UNITE_POIDS", vWD_UNITE_POIDS.getString());
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteDistanceConvertie(WDObjet pDistance)
   {
      ms_instance.initExecProcGlobale("UniteDistanceConvertie");
      try
      {
         WDObjet vDistance = WDParametre.traiterParametre(pDistance,  1, true,  12);
         // The input is taken as kilometres and only code 2 converts it, for example 10 ×
         // 0.62137119 ≈ 6.21 mi. Any other code returns the parameter itself.
         if (vWD_UNITE_DISTANCE.opEgal(2,  0))
         {
            return vDistance.opMult(0.62137119);
         }
         else
         {
            return vDistance;
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_unitePoidsConvertie(WDObjet pPoids)
   {
      ms_instance.initExecProcGlobale("UnitePoidsConvertie");
      try
      {
         WDObjet vPoids = WDParametre.traiterParametre(pPoids,  1, true,  12);
         // The input is taken as kilograms. With code 2, 70 × 2.20462262 ≈ 154.32 lb; otherwise
         // the value comes back unchanged.
         if (vWD_UNITE_POIDS.opEgal(2,  0))
         {
            return vPoids.opMult(2.20462262);
         }
         else
         {
            return vPoids;
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteLbVersKg(WDObjet pLb)
   {
      ms_instance.initExecProcGlobale("UniteLbVersKg");
      try
      {
         // Converts whatever the current setting is, the reverse of the imperial display: 150 lb ×
         // 0.453592 ≈ 68.04 kg.
         return WDParametre.traiterParametre(pLb,  1, false,  12).opMult(0.453592);
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteMiVersKm(WDObjet pMi)
   {
      ms_instance.initExecProcGlobale("UniteMiVersKm");
      try
      {
         // Unconditional miles-to-kilometres conversion, for example 26.2 × 1.60934 ≈ 42.16 km.
         return WDParametre.traiterParametre(pMi,  1, false,  12).opMult(1.60934);
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteSymboleVitesse()
   {
      ms_instance.initExecProcGlobale("UniteSymboleVitesse");
      try
      {
         // Speed follows the distance code, since this collection keeps no separate speed setting.
         if (vWD_UNITE_DISTANCE.opEgal(1,  0))
         {
            return new WDChaineA("km/h");
         }
         else
            if (vWD_UNITE_DISTANCE.opEgal(2,  0))
            {
               return new WDChaineA("mph");
            }
            else
            {
               return new WDChaineA("km/h");
            }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteAltitudeConvertie(WDObjet pAltitude)
   {
      ms_instance.initExecProcGlobale("UniteAltitudeConvertie");
      try
      {
         WDObjet vAltitude = WDParametre.traiterParametre(pAltitude,  1, true,  12);
         // Altitude also follows the distance code. Under code 2, metres become feet, for example
         // 1000 × 3.28084 = 3280.84 ft.
         if (vWD_UNITE_DISTANCE.opEgal(2,  0))
         {
            return vAltitude.opMult(3.28084);
         }
         else
         {
            return vAltitude;
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteSymboleAltitude()
   {
      ms_instance.initExecProcGlobale("UniteSymboleAltitude");
      try
      {
         // Same fallback rule as the distance symbol: m for code 1 and for unknown codes, ft for
         // code 2.
         if (vWD_UNITE_DISTANCE.opEgal(1,  0))
         {
            return new WDChaineA("m");
         }
         else
            if (vWD_UNITE_DISTANCE.opEgal(2,  0))
            {
               return new WDChaineA("ft");
            }
            else
            {
               return new WDChaineA("m");
            }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   public static WDObjet fWD_uniteRythmeConvertie(WDObjet pRythme)
   {
      ms_instance.initExecProcGlobale("UniteRythmeConvertie");
      try
      {
         WDObjet vRythme = WDParametre.traiterParametre(pRythme,  1, true,  8);
         // Under code 2 the value is multiplied by the kilometres-per-mile factor, so a
         // per-kilometre figure becomes a per-mile one: 5 × 1.60934 ≈ 8.05.
         if (vWD_UNITE_DISTANCE.opEgal(2,  0))
         {
            return vRythme.opMult(1.60934);
         }
         else
         {
            return vRythme;
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }


   protected String getNomCollection()
   {
      return "COL_Unités";
   }

}
