/*
 * Calls two statistics operations of the WMSports web service and hands each result to a
 * caller-supplied callback on the main thread. Each public procedure passes its arguments to
 * WDProcExecutorThread under the procedure name that its _autoWX counterpart registers, and the
 * counterpart makes the web service call. The total-distance call yields one real number. The
 * ranking call collects response entries whose user ID is above zero into an array of STStatTotal
 * structures. A callback runs only when GWDCPCOL_Outils.fWD_callbackValide accepts it.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

public class GWDCPCOL_WS_Stats extends WDCollProcAndroid
{

   private final static GWDCPCOL_WS_Stats ms_instance = new GWDCPCOL_WS_Stats();


   public WDProjet getProjet()
   {
      return GWDPWM_Sports.getInstance();
   }

   public IWDEnsembleElement getEnsemble()
   {
      return GWDPWM_Sports.getInstance();
   }

   public final static GWDCPCOL_WS_Stats getInstance()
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

   // Appel du webservice puis renvoi du résultat au callback dans le thread principal
   public static void fWD_wS_Stats_TotalDistance_autoWX(WDObjet pCallback, WDObjet pIDUtilisateur, WDObjet pPeriode, WDObjet pSport)
   {
      ms_instance.initExecProcGlobale("WS_Stats_TotalDistance");
      try
      {
         // Holds the web service result. This method has no catch, so if the call throws, the
         // exception propagates and no callback runs.
         final WDObjet vTotal = new WDReel();
         final WDObjet vCallback = WDParametre.traiterParametre(pCallback,  1, false,  19);
         final WDObjet vIDUtilisateur = WDParametre.traiterParametre(pIDUtilisateur,  2, false,  9);
         final WDObjet vPeriode = WDParametre.traiterParametre(pPeriode,  3, false,  8);
         final WDObjet vSport = WDParametre.traiterParametre(pSport,  4, false,  8);
         {
            // The operation's result is converted into the real declared above.
            vTotal.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("StatsTotalDistance",  vIDUtilisateur,  vPeriode,  vSport));
         }
         if (GWDCPCOL_Outils.fWD_callbackValide(vCallback).getBoolean())
         {
            // The total is wrapped in a one-element argument array for the callback.
            WDAPIVM.executeThreadPrincipal(vCallback,  new WDObjet[]{vTotal});
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_Stats_TotalDistance(WDObjet pCallback, WDObjet pIDUtilisateur, WDObjet pPeriode, WDObjet pSport)
   {
      // Has no return value; the total reaches the caller only through the callback.
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_Stats_TotalDistance", 1, 100L, 0, 0,  pCallback,  pIDUtilisateur,  pPeriode,  pSport);
   }

   // Le callback est toujours appelé, même en cas d'erreur, avec le tableau en l'état
   public static void fWD_wS_Stats_Classement_autoWX(WDObjet pCallback, WDObjet pPeriode, WDObjet pSport)
   {
      ms_instance.initExecProcGlobale("WS_Stats_Classement");
      // Turns on automatic non-fatal error handling before the try, which works with the
      // WDErreurNonFatale catch below.
      WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0,  null);
      try
      {
         WDVarNonAllouee refNonAllouee1 = WDVarNonAllouee.ref;
         WDVarNonAllouee refNonAllouee2 = WDVarNonAllouee.ref;
         // Starts unallocated. If creating the array throws, the catch blocks pass this
         // unallocated reference to the callback.
         WDObjet tabStats = WDVarNonAllouee.ref;
         final WDObjet vCallback = WDParametre.traiterParametre(pCallback,  1, false,  19);
         final WDObjet vPeriode = WDParametre.traiterParametre(pPeriode,  2, false,  8);
         final WDObjet vSport = WDParametre.traiterParametre(pSport,  3, false,  8);
         try
         {
            {
               // An empty array whose allocator builds STStatTotal web service structures for its
               // elements.
               tabStats = new WDTableauSimple(1, new int[]{0},  0, new IWDAllocateur()
               {

                  public boolean isDynamique()
                  {
                     return false;
                  }

                  public WDObjet creerInstance()
                  {
                     return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STStatTotal");
                  }

                  public int getTypeWL()
                  {
                     return 111;
                  }

                  public Class getClasseWD()
                  {
                     return WDXSDEntiteJNI.class;
                  }
               });
               {
                  final WDObjet vReponse = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "StatsClassementResponse"));
                  // The ranking is requested with the ID from GWDCPCOL_WS_Utilisateur.fWD_uSERID,
                  // not with a parameter of this procedure.
                  vReponse.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("StatsClassement",  GWDCPCOL_WS_Utilisateur.fWD_uSERID(),  vPeriode,  vSport));
                  // Occurrence count of the result. When it is zero, the loop is skipped and the
                  // callback receives an empty array.
                  final WDObjet nOccurrences = new WDEntier4(vReponse.get("StatsClassementResult").getProp(EWDPropriete.PROP_OCCURRENCE));
                  // Indices run from 1 to nOccurrences inclusive.
                  for (WDObjet nIndice = new WDEntier4(1) ; nIndice.opInfEgal(nOccurrences); nIndice.opInc())
                  {
                     // Entries whose IDUtilisateur is zero or less are skipped before any
                     // structure is built. For example, IDs 5, 0 and 12 keep two entries.
                     if (vReponse.get("StatsClassementResult").get(nIndice).get("stUtilisateurStat").get("IDUtilisateur").opSup(0))
                     {
                        final WDObjet vStat = new WDInstance(new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STStatTotal"));
                        // vStat is a new STStatTotal instance filled from the response entry
                        // before the ID test is repeated on it.
                        vStat.setValeur(vReponse.get("StatsClassementResult").get(nIndice));
                        // Seules les entrées liées à un utilisateur sont gardées
                        if (vStat.get("stUtilisateurStat").get("IDUtilisateur").opSup(0))
                        {
                           WDAPITableau.tableauAjoute(tabStats,  vStat);
                        }
                     }
                  }
                  if (GWDCPCOL_Outils.fWD_callbackValide(vCallback).getBoolean())
                  {
                     WDAPIVM.executeThreadPrincipal(vCallback,  new WDObjet[]{tabStats});
                  }
                  // Returning inside the try still runs the outer finally, so finExecProcGlobale
                  // closes the call.
                  return ;
               }
            }
         }
         catch (WDException exception)
         {
            // tabStats keeps whatever entries were added before the failure, so the callback may
            // receive a partial ranking.
            if (GWDCPCOL_Outils.fWD_callbackValide(vCallback).getBoolean())
            {
               WDAPIVM.executeThreadPrincipal(vCallback,  new WDObjet[]{tabStats});
            }
            return ;
         }
         catch (WDErreurNonFatale erreur)
         {
            // Non-fatal errors get the same handling, so the array alone cannot tell a failure
            // from a short ranking.
            if (GWDCPCOL_Outils.fWD_callbackValide(vCallback).getBoolean())
            {
               WDAPIVM.executeThreadPrincipal(vCallback,  new WDObjet[]{tabStats});
            }
            return ;
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_Stats_Classement(WDObjet pCallback, WDObjet pPeriode, WDObjet pSport)
   {
      // Has no return value; the ranking reaches the caller only through the callback.
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_Stats_Classement", 1, 100L, 0, 0,  pCallback,  pPeriode,  pSport);
   }

   protected String getNomCollection()
   {
      return "COL_WS_Stats";
   }

}
