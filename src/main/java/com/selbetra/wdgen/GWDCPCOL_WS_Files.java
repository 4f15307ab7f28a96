/*
 * Downloads a file over HTTP and returns its bytes in a buffer. The five-argument fileRecupere
 * builds the request URL from four parameters plus a file name split into two query values. It
 * then traces the URL, sends the request and copies the response body only when no runtime error
 * was flagged. The shorter overloads fill the missing trailing arguments with zero or an empty
 * name and delegate to it. init and term declare nothing and only open and close the collection
 * phases.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

public class GWDCPCOL_WS_Files extends WDCollProcAndroid
{

   private final static GWDCPCOL_WS_Files ms_instance = new GWDCPCOL_WS_Files();


   public WDProjet getProjet()
   {
      return GWDPWM_Sports.getInstance();
   }

   public IWDEnsembleElement getEnsemble()
   {
      return GWDPWM_Sports.getInstance();
   }

   public final static GWDCPCOL_WS_Files getInstance()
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
    * A failed request returns an empty buffer, so the result alone does not distinguish a failure
    * from an empty file.
    */
   public static WDObjet fWD_fileRecupere(WDObjet pP1, WDObjet pP2, WDObjet pP3, WDObjet pP4, WDObjet pFichier)
   {
      ms_instance.initExecProcGlobale("FileRecupere");
      // Declared before the try so it can be returned after the finally block has closed the
      // procedure context.
      WDObjet bufContenu;
      try
      {
         bufContenu = new WDBuffer();
         WDVarNonAllouee refNonAllouee1 = WDVarNonAllouee.ref;
         WDVarNonAllouee refNonAllouee2 = WDVarNonAllouee.ref;
         final WDObjet vP1 = WDParametre.traiterParametre(pP1,  1, false,  9);
         final WDObjet vP2 = WDParametre.traiterParametre(pP2,  2, false,  8);
         final WDObjet vP3 = WDParametre.traiterParametre(pP3,  3, false,  9);
         final WDObjet vP4 = WDParametre.traiterParametre(pP4,  4, false,  8);
         final WDObjet vFichier = WDParametre.traiterParametre(pFichier,  5, false,  19);

         WDObjet requeteHTTP = new WDInstance(new WDHTTPRequete());
         // This first trace always shows P5 and P6 empty, because it runs before the file name is
         // split. The second trace below logs the URL that is actually sent.
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FileRecupere : ").opPlus(WDAPIChaine.chaineConstruit(new WDChaineA("https://files.example/FR/files/image.awp?P1=%1&P2=%2&P3=%3&P4=%4&P5=%5&P6=%6"), new String[]
                    { vP1.getString(), vP2.getString(), vP3.getString(), vP4.getString(), "", "" })));
         // Le nom de fichier est découpé autour du "." pour P5 et P6
         if (vFichier.opDiff(""))
         {
            // Only the first two dot-separated parts are used. "photo.jpg" gives P5=photo and
            // P6=jpg, while "a.tar.gz" gives P5=a and P6=tar, dropping the rest.
            requeteHTTP.setProp(EWDPropriete.PROP_URL, WDAPIChaine.chaineConstruit(new WDChaineA("https://files.example/FR/files/image.awp?P1=%1&P2=%2&P3=%3&P4=%4&P5=%5&P6=%6"), new String[]
                  { vP1.getString(), vP2.getString(), vP3.getString(), vP4.getString(), WDAPIChaine.extraitChaine(vFichier,  1, new WDChaineA(".")).getString(),
                        WDAPIChaine.extraitChaine(vFichier,  2, new WDChaineA(".")).getString() }));
         }
         else
         {
            // Without a file name, both trailing query values are sent empty.
            requeteHTTP.setProp(EWDPropriete.PROP_URL, WDAPIChaine.chaineConstruit(new WDChaineA("https://files.example/FR/files/image.awp?P1=%1&P2=%2&P3=%3&P4=%4&P5=%5&P6=%6"), new String[]
                  { vP1.getString(), vP2.getString(), vP3.getString(), vP4.getString(), "", "" }));
         }
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FileRecupere : ").opPlus(requeteHTTP.getProp(EWDPropriete.PROP_URL)));
         WDObjet reponse = new WDInstance(new WDHTTPReponse());
         // The error flag tested next reflects this send.
         reponse.setValeur(WDAPIHttp.HTTPEnvoie(requeteHTTP));
         // When an error is detected, bufContenu stays the empty buffer created above.
         if (!WDObjet.ErreurDetectee.getBoolean())
         {
            // The response body is copied as binary data into the returned buffer.
            bufContenu.setValeur(reponse.getProp(EWDPropriete.PROP_CONTENU).getDonneeBinaire());
         }
      }
      finally
      {
         finExecProcGlobale();
      }
      return bufContenu;
   }


   public static WDObjet fWD_fileRecupere(WDObjet pP1, WDObjet pP2)
   {
      // P3 defaults to a 64-bit zero, P4 to a 32-bit zero and the file name to empty, which
      // selects the branch with blank P5 and P6.
      return fWD_fileRecupere(pP1,  pP2,  new WDEntier8(0),  new WDEntier4(0),  new WDChaineA(""));
   }


   public static WDObjet fWD_fileRecupere(WDObjet pP1, WDObjet pP2, WDObjet pP3)
   {
      // Only P4 and the file name take defaults here.
      return fWD_fileRecupere(pP1,  pP2,  pP3,  new WDEntier4(0),  new WDChaineA(""));
   }


   public static WDObjet fWD_fileRecupere(WDObjet pP1, WDObjet pP2, WDObjet pP3, WDObjet pP4)
   {
      // Only the file name defaults to empty.
      return fWD_fileRecupere(pP1,  pP2,  pP3,  pP4,  new WDChaineA(""));
   }


   protected String getNomCollection()
   {
      return "COL_WS_Files";
   }

}
