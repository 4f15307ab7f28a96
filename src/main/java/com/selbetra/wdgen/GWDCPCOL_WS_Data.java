/*
 * Keeps locally stored trajets and their GPS positions in step with a remote web service. Local
 * records are serialised, compressed and sent, and server data is decompressed, deserialised and
 * written back into the "trajet" and "positiongps" data files. Each public entry point without the
 * _autoWX suffix passes its arguments to WDProcExecutorThread under the procedure's name, and the
 * procedure bodies bracket their work between initExecProcGlobale and finExecProcGlobale on the
 * shared instance. Much of the flow goes through the current record of the "trajet" file: browsing
 * loops and searches position it, and fWD_wS_TrajetEncoursEnvoie then reads and updates whatever
 * record is current. The global array gtabTrajetEnCoursSynchro, created by init(), marks the
 * trajet ids whose send is running.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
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
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Singleton holder of the data-synchronisation procedures. getProjet and getEnsemble both return
 * the project instance, which attaches this collection to it.
 */
public class GWDCPCOL_WS_Data extends WDCollProcAndroid {
   /**
    * Created when the class loads. Every static procedure opens and closes its execution frame
    * through it, and init and term run the declaration and termination phases on it.
    */
   private static final GWDCPCOL_WS_Data ms_instance = new GWDCPCOL_WS_Data();
   /**
    * Holds the unallocated reference until init() replaces it with a real array. init() must
    * therefore run before fWD_wS_TrajetEnvoie_autoWX searches, adds to or removes from it. The
    * array is shared by every send request for the whole lifetime of the collection.
    */
   public static WDObjet vWD_gtabTrajetEnCoursSynchro = WDVarNonAllouee.ref;

   @Override
   public WDProjet getProjet() {
      return GWDPWM_Sports.getInstance();
   }

   @Override
   public IWDEnsembleElement getEnsemble() {
      return GWDPWM_Sports.getInstance();
   }

   /**
    * Returns the instance created at class load; there is no lazy creation.
    */
   public static final GWDCPCOL_WS_Data getInstance() {
      return ms_instance;
   }

   /**
    * Declares the collection's global variable. finDeclarationCollection sits in finally so the
    * declaration phase closes even when building or registering the array throws.
    */
   public static void init() {
      ms_instance.initDeclarationCollection();

      try {
         // The array has one dimension sized 0, so it starts empty and grows only through
         // tableauAjoute.
         vWD_gtabTrajetEnCoursSynchro = new WDTableauSimple(
            1, new int[]{0}, 0, 8
         );
         // Registration under this exact name makes the array visible as a global of the
         // collection; the Java field keeps the reference passed here.
         ms_instance.declarerVariableGlobale("gtabTrajetEnCoursSynchro", vWD_gtabTrajetEnCoursSynchro);
      } finally {
         finDeclarationCollection();
      }
   }

   /**
    * Opens and at once closes the termination phase. Nothing is released by hand here, the global
    * array included.
    */
   public static void term() {
      ms_instance.initTerminaisonCollection();
      finTerminaisonCollection();
   }

   /**
    * Sends every pending local trajet, then fetches the server list, then may call back on the
    * main thread. The boolean from the send is read and dropped, so the fetch runs whether or not
    * every send succeeded. force is passed to both steps.
    */
   public static void fWD_deprecated_WS_TrajetSynchroniseTout_autoWX(WDObjet forceParam, WDObjet callbackParam) {
      ms_instance.initExecProcGlobale("deprecated_WS_TrajetSynchroniseTout");

      try {
         WDObjet force = WDParametre.traiterParametre(forceParam, 1, false, 1);
         WDObjet callback = WDParametre.traiterParametre(callbackParam, 2, false, 19);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetSynchoniseTout"));
         fWD_wS_TrajetEnvoieTout(force).getBoolean();
         fWD_wS_TrajetRecupereTout(force);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Synchronisation terminée!!!"));
         // The callback runs only after both steps finish without an exception propagating.
         // executeThreadPrincipal runs it on the main thread.
         if (GWDCPCOL_Outils.fWD_callbackValide(callback).getBoolean()) {
            WDAPIVM.executeThreadPrincipal(callback);
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Defaults are force false and an empty-string callback; whether an empty callback runs is left
    * to fWD_callbackValide.
    */
   public static void fWD_deprecated_WS_TrajetSynchroniseTout() {
      fWD_deprecated_WS_TrajetSynchroniseTout(new WDBooleen(false), new WDChaineA(""));
   }

   public static void fWD_deprecated_WS_TrajetSynchroniseTout(WDObjet force) {
      fWD_deprecated_WS_TrajetSynchroniseTout(force, new WDChaineA(""));
   }

   /**
    * Passes both arguments to the executor under the procedure name instead of running the body
    * directly.
    */
   public static void fWD_deprecated_WS_TrajetSynchroniseTout(WDObjet force, WDObjet callback) {
      WDProcExecutorThread.getInstance()
         .initExecAutoProcedure_GEN("deprecated_WS_TrajetSynchroniseTout", 1, 100L, 0, 8, force, callback);
   }

   /**
    * Walks every record of the "trajet" file and returns true only if no attempted send failed.
    * When the user is not connected it returns false at once, without browsing; that return still
    * goes through the finally that closes the procedure frame.
    */
   public static WDObjet fWD_wS_TrajetEnvoieTout(WDObjet forceParam) {
      ms_instance.initExecProcGlobale("WS_TrajetEnvoieTout");

      WDObjet resultat;
      try {
         // succes starts true and is only ever set to false inside the loop. One failure fixes the
         // result for the rest of the walk, while later records are still tried.
         WDObjet succes = new WDBooleen();
         WDObjet force = WDParametre.traiterParametre(forceParam, 1, false, 1);
         succes.setValeur(true);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetEnvoieTout"));
         if (!GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
            return new WDBooleen(false);
         }

         IWDParcours parcours = null;

         try {
            // Each step of this loop makes the browsed record the current "trajet" record.
            // fWD_wS_TrajetEncoursEnvoie then reads that record and may modify it.
            parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), null, true);

            // The && tests group before ||, so the send call is reached only when the
            // already-synchronised test fails. Example: with force false, dernieresynchro a valid
            // date and idtrajetws 12, the record is skipped with no network call. With idtrajetws
            // 0, or with force true, fWD_wS_TrajetEncoursEnvoie runs with positions: true
            // continues, and false falls through to clear succes.
            while (parcours.testParcours()) {
               // Already synchronised trajets are skipped unless forced; a failed send makes the result false
               if (!force.getBoolean()
                  && WDAPIDate.dateValide(
                        WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dernieresynchro")
                     )
                     .getBoolean()
                  && !WDAPIHF.getFichierSansCasseNiAccent("trajet")
                     .getRubriqueSansCasseNiAccent("idtrajetws")
                     .opEgal(0, 0)
                  || fWD_wS_TrajetEncoursEnvoie().getBoolean()) {
                  continue;
               }

               succes.setValeur(false);
            }
         } finally {
            // finParcours sits in finally, so the browse is closed even if a send throws.
            if (parcours != null) {
               parcours.finParcours();
            }
         }

         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FIN WS_TrajetEnvoieTout"));
         resultat = succes;
      } finally {
         finExecProcGlobale();
      }

      return resultat;
   }

   public static WDObjet fWD_wS_TrajetEnvoieTout() {
      return fWD_wS_TrajetEnvoieTout(new WDBooleen(false));
   }

   /**
    * Fetches the user's trajet list from the web service and writes each entry into the local
    * files through fWD_trajetSauveDB. The force argument becomes sansControle there: false lets
    * existing trajets be skipped when their local position count matches, and true rewrites them
    * all. Any WDException inside is traced and swallowed, so callers get no failure signal.
    */
   public static void fWD_wS_TrajetRecupereTout(WDObjet forceParam) {
      ms_instance.initExecProcGlobale("WS_TrajetRécupèreTout");

      try {
         WDObjet donnees = new WDBuffer();
         WDObjet force = WDParametre.traiterParametre(forceParam, 1, false, 1);

         try {
            // The allocator makes each element a GWDCSTDataTrajet, so deserialisation fills typed
            // trajet structures rather than generic values.
            WDTableauSimple trajets = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
               @Override
               public WDObjet creerInstance() {
                  return new GWDCSTDataTrajet();
               }

               @Override
               public boolean isDynamique() {
                  return false;
               }

               @Override
               public Class getClasseWD() {
                  return GWDCSTDataTrajet.class;
               }

               @Override
               public int getTypeWL() {
                  return 36;
               }
            });
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetRécupèreTout"));
            // TrajetListe_V2 receives the user id for both of its parameters.
            donnees.setValeur(WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TrajetListe_V2", GWDCPCOL_WS_Utilisateur.fWD_uSERID(), GWDCPCOL_WS_Utilisateur.fWD_uSERID()));
            // Emptiness is tested after decompression. An empty result skips deserialisation and
            // leaves the array empty, so the loop below runs zero times.
            donnees.setValeur(WDAPIDiversSTD.decompresse(donnees).getDonneeBinaire());
            if (donnees.opDiff("")) {
               WDAPISerialise.deserialise(trajets, donnees, 1024);
            }

            IWDParcours parcours = null;

            try {
               parcours = WDParcoursFactory.pourTout(
                  trajets, WDParcoursFactory.creerVariableParcours(trajets), null, null, null, 0, 2
               );

               while (parcours.testParcours()) {
                  // rechargePositions is always true here. Each trajet that gets written and
                  // reports a positive position count therefore has its positions fetched again
                  // from the web service.
                  fWD_trajetSauveDB(parcours.getVariableParcours(), new WDBooleen(true), force);
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }

            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FIN WS_TrajetRécupèreTout"));
         } catch (WDException e) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(
               new WDChaineA("WS_TrajetRécupèreTout exception  : ").opPlus(WDAPIVM.exceptionInfo())
            );
         }
      } finally {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_TrajetRecupereTout() {
      fWD_wS_TrajetRecupereTout(new WDBooleen(false));
   }

   /**
    * Sends one trajet, found by its local idtrajet, through fWD_wS_TrajetEncoursEnvoie with its
    * positions. The result of that send is neither returned nor traced.
    */
   public static void fWD_wS_TrajetEnvoie_autoWX(WDObjet idTrajetParam) {
      ms_instance.initExecProcGlobale("WS_TrajetEnvoie");

      try {
         WDObjet idTrajet = WDParametre.traiterParametre(idTrajetParam, 1, false, 8);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetEnvoie : ").opPlus(idTrajet));
         // Skip trajets whose synchronisation is already running
         if (
            WDAPITableau.tableauCherche(vWD_gtabTrajetEnCoursSynchro, 2, new WDObjet[]{idTrajet}).opSup(0)
         ) {
            // A positive index from tableauCherche means the id is already marked. Returning here
            // leaves the mark for the running send to remove.
            return;
         }

         // The id is marked before the try. The finally below removes it on every path: record not
         // found, sent, or an exception from the read or the send.
         WDAPITableau.tableauAjoute(vWD_gtabTrajetEnCoursSynchro, idTrajet);
         try {
         // Positions the current "trajet" record on the requested idtrajet, which is the record
         // fWD_wS_TrajetEncoursEnvoie works on.
         WDAPIHF.hLitRecherche(
            WDAPIHF.getFichierSansCasseNiAccent("trajet"),
            WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"),
            idTrajet
         );
         // When no record matches, this early return still runs the finally that unmarks the id.
         if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean()) {
            return;
         }

         fWD_wS_TrajetEncoursEnvoie();
         } finally {
         // The index is searched again rather than kept from the add. The entry is therefore
         // removed wherever it sits after other ids have been added or removed meanwhile.
         WDAPITableau.tableauSupprime(
            vWD_gtabTrajetEnCoursSynchro, WDAPITableau.tableauCherche(vWD_gtabTrajetEnCoursSynchro, 2, new WDObjet[]{idTrajet})
         );
         }
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Passes the id to the executor under the procedure name; callers receive no result.
    */
   public static void fWD_wS_TrajetEnvoie(WDObjet idTrajet) {
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_TrajetEnvoie", 1, 100L, 0, 8, idTrajet);
   }

   /**
    * Sends the current "trajet" record and, when envoiePositions is true, sends it again with all
    * its GPS positions. Returns false when the record is not a finished trajet with valid start
    * and end date-times, or when the server answers with an id that is not positive. Example
    * without positions: the server returns 57, idtrajetws becomes 57, the record is written,
    * dernieresynchro gets the UTC date-time, and the write result is returned. With positions, the
    * second send carries id 57, and the result reflects the second answer.
    */
   public static WDObjet fWD_wS_TrajetEncoursEnvoie(WDObjet envoiePositionsParam) {
      ms_instance.initExecProcGlobale("WS_TrajetEncoursEnvoie");

      WDBooleen resultat;
      try {
         WDEntier4 idTrajetWS = new WDEntier4();
         WDBooleen modifie = new WDBooleen();
         WDBuffer donnees = new WDBuffer();
         WDObjet envoiePositions = WDParametre.traiterParametre(envoiePositionsParam, 1, false, 1);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetEncoursEnvoie"));
         // Both structures are built once. position is reset and refilled for each GPS row instead
         // of being allocated again.
         WDObjet trajet = new GWDCSTDataTrajet();
         WDObjet position = new GWDCSTDataPositionGPS();
         // All three conditions must hold: a valid start, a valid end and termine set. Otherwise
         // nothing is sent and false is returned.
         if (
            !WDAPIDate.dateheureValide(
                  WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheuredebut")
               )
               .getBoolean()
            || !WDAPIDate.dateheureValide(
                  WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin")
               )
               .getBoolean()
            || !WDAPIHF.getFichierSansCasseNiAccent("trajet")
               .getRubriqueSansCasseNiAccent("termine")
               .getBoolean()
         ) {
            return new WDBooleen(false);
         }

         WDAPIVM.variableRAZ(trajet);
         // Copies the current record into the structure before its id is replaced by the server
         // id.
         WDAPIHF.fichierVersMemoire(trajet, WDAPIHF.getFichierSansCasseNiAccent("trajet"));
         // A record never sent has idtrajetws 0 or less, so the structure carries 0; a positive
         // value is passed through unchanged.
         if (
            WDAPIHF.getFichierSansCasseNiAccent("trajet")
               .getRubriqueSansCasseNiAccent("idtrajetws")
               .opSup(0)
         ) {
            trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.setValeur(
               WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws")
            );
         } else {
            trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.setValeur(0);
         }

         GWDCPCOL_ProceduresGlobales.fWD_trace(
            new WDChaineA("Envoi du trajet sur le serveur : ")
               .opPlus(trajet.checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut)
         );
         // Serialises first, then compresses the same buffer, which is the reverse of the
         // decompress-then-deserialise used when reading.
         WDAPISerialise.serialise(trajet, donnees, 1024);
         donnees.setValeur(WDAPIDiversSTD.compresse(donnees, -2).getDonneeBinaire());
         idTrajetWS.setValeur(
            WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TrajetSauve_V2", donnees, GWDCPCOL_WS_Utilisateur.fWD_uSERID())
         );
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Trajet sauvé dans le WS : ").opPlus(idTrajetWS));
         // Only a positive id counts as accepted. Any other answer takes the else branch and
         // returns false without touching the record.
         if (idTrajetWS.opSup(0)) {
            WDAPIHF.getFichierSansCasseNiAccent("trajet")
               .getRubriqueSansCasseNiAccent("idtrajetws")
               .setValeur(idTrajetWS);
            // modifie keeps whether writing idtrajetws back to the file succeeded, and it becomes
            // the result on the paths that return early.
            modifie.setValeur(WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet")));
            // dernieresynchro is set here only when positions are not sent. With positions it is
            // set after the second send instead, so a trajet whose positions were not accepted
            // keeps its previous synchronisation date.
            if (modifie.getBoolean() && !envoiePositions.getBoolean()) {
               WDAPIHF.getFichierSansCasseNiAccent("trajet")
                  .getRubriqueSansCasseNiAccent("dernieresynchro")
                  .setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
               WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
            }

            // Returns when positions were not requested or when the id write failed. In the second
            // case the positions are not sent at all.
            if (!modifie.getBoolean() || !envoiePositions.getBoolean()) {
               GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Fin Envoi trajet : ").opPlus(idTrajetWS));
               return modifie;
            }

            IWDParcours parcours = null;

            try {
               // Browses only the "positiongps" rows whose idtrajet equals the current trajet's
               // idtrajet. The "trajet" record stays current, which the later writes of
               // dernieresynchro rely on.
               parcours = WDParcoursFichier.pourTout(
                  WDAPIHF.getFichierSansCasseNiAccent("positiongps"),
                  WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"),
                  WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"),
                  1,
                  true
               );

               // The loop ends only when testParcours reports no more rows.
               while (true) {
                  if (!parcours.testParcours()) {
                     break;
                  }

                  // Positions without coordinates are not sent
                  if (WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                        .getRubriqueSansCasseNiAccent("latitude")
                        .opEgal(0, 0)
                     && WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                        .getRubriqueSansCasseNiAccent("longitude")
                        .opEgal(0, 0)) {
                     // Only rows with both coordinates at zero are skipped; a latitude of 0 with a
                     // nonzero longitude is still sent.
                     continue;
                  }

                  // Resetting first keeps values from the previous row out of any member this
                  // block does not fill.
                  WDAPIVM.variableRAZ(position);
                  position.checkType(GWDCSTDataPositionGPS.class).mWD_dateheure.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dateheure")
                  );
                  position.checkType(GWDCSTDataPositionGPS.class).mWD_dureeEnMs.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                        .getRubriqueSansCasseNiAccent("dureeenms")
                  );
                  position.checkType(GWDCSTDataPositionGPS.class).mWD_latitude.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                        .getRubriqueSansCasseNiAccent("latitude")
                  );
                  position.checkType(GWDCSTDataPositionGPS.class).mWD_longitude.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("longitude")
                  );
                  position.checkType(GWDCSTDataPositionGPS.class).mWD_Altitude.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                        .getRubriqueSansCasseNiAccent("altitude")
                  );
                  position.checkType(GWDCSTDataPositionGPS.class).mWD_FrequenceCardiaque.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                        .getRubriqueSansCasseNiAccent("frequencecardiaque")
                  );
                  // Each kept row is appended to the trajet's position array in browse order.
                  WDAPITableau.tableauAjoute(
                     trajet.checkType(GWDCSTDataTrajet.class).mWD_tabPositionGPS, position
                  );
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }

            // mWD_IDTrajet takes the id returned by the first send, so this second call updates
            // that trajet. The zero check below uses the value read from the record before this
            // call.
            boolean nouveauServeur = trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.opEgal(0, 0);
            trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.setValeur(idTrajetWS);
            WDAPISerialise.serialise(trajet, donnees, 1024);
            donnees.setValeur(WDAPIDiversSTD.compresse(donnees, -2).getDonneeBinaire());
            // The second answer overwrites idTrajetWS. The rest of the method, including its
            // result, depends only on this second value.
            idTrajetWS.setValeur(
               WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TrajetSauve_V2", donnees, GWDCPCOL_WS_Utilisateur.fWD_uSERID())
            );
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Fin Envoi des positions de : ").opPlus(idTrajetWS));
            if (idTrajetWS.opSup(0)) {
               // Marks the trajet as synchronised only after the send with positions was accepted.
               WDAPIHF.getFichierSansCasseNiAccent("trajet")
                  .getRubriqueSansCasseNiAccent("dernieresynchro")
                  .setValeur(GWDCPCOL_Outils.fWD_dateHeureUTC());
               WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
            }

            if (nouveauServeur) {
               // Refreshes the user's data only for a trajet that had no server id before this
               // call.
               GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurRafraichitDonnees();
            }

            // The result now reflects whether the send with positions was accepted, not the
            // earlier record write.
            modifie.setValeur(idTrajetWS.opSup(0));
            if (idTrajetWS.opSup(0)) {
               // Media synchronisation runs only after a successful second send. It receives a
               // field name string, the local idtrajet and the server id.
               GWDCPCOL_Medias.fWD_mediaTrajetSynchronisePersistant(
                  new WDChaineA("FEN_Trajet.CB_MediaTrajetSynchroniseTrajet"),
                  WDAPIHF.getFichierSansCasseNiAccent("trajet")
                     .getRubriqueSansCasseNiAccent("idtrajet"),
                  idTrajetWS
               );
            }
         } else {
            return new WDBooleen(false);
         }

         resultat = modifie;
      } finally {
         finExecProcGlobale();
      }

      return resultat;
   }

   /**
    * By default positions are sent too. This is the form fWD_wS_TrajetEnvoieTout,
    * fWD_wS_TrajetEnvoie_autoWX and the synchronisation pass call.
    */
   public static WDObjet fWD_wS_TrajetEncoursEnvoie() {
      return fWD_wS_TrajetEncoursEnvoie(new WDBooleen(true));
   }

   /**
    * Writes the positions of a trajet into "positiongps" under the local idTrajet, inserting new
    * rows and overwriting existing ones. When the structure's IDTrajet is 0, it is first filled
    * from the web service using idTrajetWS. If IDTrajet is still 0 afterwards, false is returned
    * and nothing is written; otherwise true is returned once every position in tabPositionGPS has
    * been written.
    */
   public static WDObjet fWD_wS_TrajetRecuperePositions(WDObjet idTrajetWSParam, WDObjet idTrajetParam, WDObjet trajet) {
      ms_instance.initExecProcGlobale("WS_TrajetRécupèrePositions");

      try {
         WDObjet donnees = new WDBuffer();
         WDObjet dateHeure = new WDDateHeure();
         WDObjet nouvelle = new WDBooleen();
         WDObjet idTrajetWS = WDParametre.traiterParametre(idTrajetWSParam, 1, false, 9);
         WDObjet idTrajet = WDParametre.traiterParametre(idTrajetParam, 2, false, 8);
         trajet = WDParametre.traiterParametreClasse(trajet, 3, false, GWDCSTDataTrajet.class, 36);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetRécupèrePositions"));
         // A trajet whose IDTrajet equals this fixed value returns false before any web-service
         // call or write.
         if (trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.opEgal(47160, 0)) {
            return new WDBooleen(false);
         }

         // Without a known trajet, it is loaded from the web service
         if (trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.opEgal(0, 0)) {
            donnees.setValeur(
               WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TrajetRecupere_V2", idTrajetWS, GWDCPCOL_WS_Utilisateur.fWD_uSERID())
            );
            // An empty answer traces "Erreur 1", and an empty result after decompression traces
            // "Erreur 2". Neither throws, and both leave IDTrajet at 0, so the test below returns
            // false.
            if (donnees.opDiff("")) {
               donnees.setValeur(WDAPIDiversSTD.decompresse(donnees).getDonneeBinaire());
               if (donnees.opDiff("")) {
                  GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Désérialise"));
                  WDAPISerialise.deserialise(trajet, donnees, 1024);
               } else {
                  GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Erreur 2 : ").opPlus(WDAPIVM.erreurInfo()));
               }
            } else {
               GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Erreur 1 : ").opPlus(WDAPIVM.erreurInfo()));
            }
         }

         if (trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.opEgal(0, 0)) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetRécupèrePositions 2"));
            return new WDBooleen(false);
         }

         IWDParcours parcours = null;

         try {
            // Iterates the trajet's own position array, whether it came from the caller or from
            // the web service just above.
            WDObjet variableParcours = WDParcoursFactory.creerVariableParcours(trajet.checkType(GWDCSTDataTrajet.class).mWD_tabPositionGPS);
            parcours = WDParcoursFactory.pourTout(trajet.checkType(GWDCSTDataTrajet.class).mWD_tabPositionGPS, variableParcours, null, null, null, 0, 2);

            while (parcours.testParcours()) {
               dateHeure.setValeur(parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_dateheure);
               // The composite key dateheureidtrajet matches a date-time and the local trajet id
               // together. Running the method twice for the same trajet therefore updates rows
               // instead of duplicating them.
               WDAPIHF.hLitRecherche(
                  WDAPIHF.getFichierSansCasseNiAccent("positiongps"),
                  WDAPIHF.getRubriqueSansCasseNiAccent("dateheureidtrajet"),
                  new WDSerie(new WDObjet[]{dateHeure, idTrajet})
               );
               nouvelle.setValeur(false);
               // When no row is found, hRaz clears the record buffer so the new row does not
               // inherit fields from whatever record was current. Example: a position at 10:00:05
               // for local trajet 3 that is absent is added with hAjoute; if present, that row is
               // updated with hModifie.
               if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("positiongps")).getBoolean()) {
                  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
                  nouvelle.setValeur(true);
               }

               WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("latitude").setValeur(
                  parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_latitude
               );
               WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("longitude").setValeur(
                  parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_longitude
               );
               WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dateheure").setValeur(
                  parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_dateheure
               );
               WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("dureeenms").setValeur(
                  parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_dureeEnMs
               );
               WDAPIHF.getFichierSansCasseNiAccent("positiongps").getRubriqueSansCasseNiAccent("altitude").setValeur(
                  parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_Altitude
               );
               WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                  .getRubriqueSansCasseNiAccent("frequencecardiaque")
                  .setValeur(
                     parcours.getVariableParcours().checkType(GWDCSTDataPositionGPS.class).mWD_FrequenceCardiaque
                  );
               // The row is linked by the local idtrajet, not by the server id.
               WDAPIHF.getFichierSansCasseNiAccent("positiongps")
                  .getRubriqueSansCasseNiAccent("idtrajet")
                  .setValeur(idTrajet);
               if (nouvelle.getBoolean()) {
                  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
               } else {
                  WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("positiongps"));
               }
            }
         } finally {
            if (parcours != null) {
               parcours.finParcours();
            }
         }

         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Fin WS_TrajetRécupèrePositions"));
         return new WDBooleen(true);
      } finally {
         finExecProcGlobale();
      }
   }

   /**
    * Asks the web service to delete one trajet by server id. An id of 0 returns before any call,
    * and the answer is only traced, never returned.
    */
   public static void fWD_wS_TrajetSupprime_autoWX(WDObjet idTrajetWSParam) {
      ms_instance.initExecProcGlobale("WS_TrajetSupprime");

      try {
         WDObjet resultat = new WDBooleen();
         WDObjet idTrajetWS = WDParametre.traiterParametre(idTrajetWSParam, 1, false, 9);
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetSupprime"));
         if (idTrajetWS.opEgal(0, 0)) {
            return;
         }

         resultat.setValeur(
            WDWSManager.getClientWS("WMSports", "WMSports")
               .invoquerMethode("TrajetSupprime", idTrajetWS, GWDCPCOL_WS_Utilisateur.fWD_uSERID())
         );
         GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("suppression de ").opPlus(idTrajetWS).opPlus(" : ").opPlus(resultat));
      } finally {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_TrajetSupprime(WDObjet idTrajetWS) {
      // Passes the server id to the executor under the procedure name.
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_TrajetSupprime", 1, 100L, 0, 8, idTrajetWS);
   }

   /**
    * Downloads one trajet by server id and hands it to the callback on the main thread on every
    * path through the inner try: success, non-fatal error or exception. On failure the structure
    * may be empty or only partly filled.
    */
   public static void fWD_wS_TrajetRecupere_autoWX(WDObjet callback, WDObjet idTrajetWS) {
      ms_instance.initExecProcGlobale("WS_TrajetRécupère");
      // Enables automatic non-fatal error handling for this call context before the work starts;
      // the WDErreurNonFatale catch below is the path for such errors.
      WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);

      try {
         // trajet starts unallocated and is replaced by a fresh structure as the first step of the
         // inner try.
         WDObjet trajet = WDVarNonAllouee.ref;
         WDObjet donnees = new WDBuffer();

         callback = WDParametre.traiterParametre(callback, 1, false, 19);
         idTrajetWS = WDParametre.traiterParametre(idTrajetWS, 2, false, 9);

         try {
            trajet = new GWDCSTDataTrajet();
            // Starts a timer that chronoFin reads back under the same number for the closing
            // trace.
            WDAPIVM.chronoDebut(22001);
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetRécupère"));
            donnees.setValeur(
               WDWSManager.getClientWS("WMSports", "WMSports")
                  .invoquerMethode("TrajetRecupere_V2", idTrajetWS, GWDCPCOL_WS_Utilisateur.fWD_uSERID())
            );
            // Uses the same two emptiness checks as fWD_wS_TrajetRecuperePositions. Failures are
            // traced rather than thrown, so the callback then receives an empty structure.
            if (donnees.opDiff("")) {
               donnees.setValeur(WDAPIDiversSTD.decompresse(donnees).getDonneeBinaire());
               if (donnees.opDiff("")) {
                  GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Désérialise"));
                  WDAPISerialise.deserialise(trajet, donnees, 1024);
               } else {
                  GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Erreur 2 : ").opPlus(WDAPIVM.erreurInfo()));
               }
            } else {
               GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("Erreur 1 : ").opPlus(WDAPIVM.erreurInfo()));
            }

            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FIN WS_TrajetRécupère : ").opPlus(WDAPIVM.chronoFin(22001)));
         } catch (WDErreurNonFatale e) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(
               new WDChaineA("Erreur dans WS_TrajetRécupère : ").opPlus(WDAPIVM.erreurInfo())
            );
            if (GWDCPCOL_Outils.fWD_callbackValide(callback).getBoolean()) {
               WDAPIVM.executeThreadPrincipal(callback, new WDObjet[]{trajet});
            }

            return;
         } catch (WDException e) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(
               new WDChaineA("Exception dans WS_TrajetRécupère : ").opPlus(WDAPIVM.exceptionInfo())
            );
            if (GWDCPCOL_Outils.fWD_callbackValide(callback).getBoolean()) {
               WDAPIVM.executeThreadPrincipal(callback, new WDObjet[]{trajet});
            }

            return;
         }

         if (GWDCPCOL_Outils.fWD_callbackValide(callback).getBoolean()) {
            WDAPIVM.executeThreadPrincipal(callback, new WDObjet[]{trajet});
         }
      } finally {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_TrajetRecupere(WDObjet callback, WDObjet idTrajetWS) {
      // Passes the callback and server id to the executor under the procedure name.
      WDProcExecutorThread.getInstance()
         .initExecAutoProcedure_GEN("WS_TrajetRécupère", 1, 100L, 0, 8, callback, idTrajetWS);
   }

   /**
    * Writes a trajet structure into the "trajet" file, matched on idtrajetws, then loads its
    * positions through fWD_wS_TrajetRecuperePositions. With sansControle false, an existing record
    * whose local position count equals nNBPositions is left alone and false is returned. Otherwise
    * the record is added or updated, rechargePositions may be forced to true, and true is
    * returned.
    */
   public static WDObjet fWD_trajetSauveDB(WDObjet trajet, WDObjet rechargePositions, WDObjet sansControle) {
      ms_instance.initExecProcGlobale("TrajetSauveDB");

      WDObjet resultat;
      try {
         WDObjet nouveau = new WDBooleen();
         WDObjet nbPositions = new WDEntier4();
         trajet = WDParametre.traiterParametreClasse(trajet, 1, false, GWDCSTDataTrajet.class, 36);
         rechargePositions = WDParametre.traiterParametre(rechargePositions, 2, false, 1);
         sansControle = WDParametre.traiterParametre(sansControle, 3, false, 1);
         // The structure's IDTrajet is searched against idtrajetws. A hit also makes that record
         // current for the writes below.
         WDAPIHF.hLitRecherche(
            WDAPIHF.getFichierSansCasseNiAccent("trajet"),
            WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"),
            trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet
         );
         nouveau.setValeur(false);
         if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean()) {
            // An existing trajet is only saved again when its local position count differs
            if (!sansControle.getBoolean()) {
               // The query is given the local idtrajet, run, and its first row read; hEnDehors
               // true means no row, counted as 0. Example: a local count of 118 against an
               // nNBPositions of 120 differs, so the trajet is saved and its positions reloaded;
               // 120 against 120 returns false.
               WDAPIHF.getFichierSansCasseNiAccent("req_nbpositions")
                  .getRubriqueSansCasseNiAccent("pidtrajet")
                  .setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet")
                  );
               WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_nbpositions"));
               WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_nbpositions"));
               if (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("req_nbpositions")).getBoolean()) {
                  nbPositions.setValeur(
                     WDAPIHF.getFichierSansCasseNiAccent("req_nbpositions")
                        .getRubriqueSansCasseNiAccent("comptage_1")
                  );
               } else {
                  nbPositions.setValeur(0);
               }

               if (!nbPositions.opDiff(trajet.checkType(GWDCSTDataTrajet.class).mWD_nNBPositions)) {
                  return new WDBooleen(false);
               }

               GWDCPCOL_ProceduresGlobales.fWD_trace(
                  new WDChaineA("besoin de sauver le trajet : ")
                     .opPlus(nbPositions)
                     .opPlus(" | ")
                     .opPlus(trajet.checkType(GWDCSTDataTrajet.class).mWD_nNBPositions)
               );
               // A differing count forces the reload even when the caller passed false.
               rechargePositions.setValeur(true);
            }
         } else {
            nouveau.setValeur(true);
            // hRaz clears the record buffer so a new record starts blank before the fields are
            // copied in.
            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
         }

         GWDCPCOL_ProceduresGlobales.fWD_trace(
            new WDChaineA("TrajetSauveDB du trajet : ")
               .opPlus(trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet)
         );
         // Every field is copied whether the record is new or existing. idtrajetws receives
         // IDTrajet, which keeps the link to the server.
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("caloriesperdues")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_CaloriesPerdues);
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("dateheuredebut")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut);
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("dateheurefin").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_DateHeureFin
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("distance").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_Distance
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_Duree
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("sport").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_Sport
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("termine").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_Termine
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("vitessemoyenne")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne);
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("altitudesynchronise")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_AltitudeSynchronise);
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudegain").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_AltitudeGain
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudeperte").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_AltitudePerte
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudemin").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_AltitudeMin
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudemax").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_AltitudeMax
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("modificationmanuelle")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_ModificationManuelle);
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("dateheuredebututilisateur")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebutUtilisateur);
         WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("importgpx").setValeur(
            trajet.checkType(GWDCSTDataTrajet.class).mWD_ImportGPX
         );
         WDAPIHF.getFichierSansCasseNiAccent("trajet")
            .getRubriqueSansCasseNiAccent("libelletrajet")
            .setValeur(trajet.checkType(GWDCSTDataTrajet.class).mWD_LibelleTrajet);
         if (nouveau.getBoolean()) {
            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
         } else {
            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
         }

         // With no reload requested or no positions reported, the structure goes in as it is, so
         // its IDTrajet decides whether fWD_wS_TrajetRecuperePositions writes the positions
         // already in tabPositionGPS. Example: rechargePositions true with nNBPositions 120 takes
         // the else branch; rechargePositions false, or nNBPositions 0, takes this one.
         if (!rechargePositions.getBoolean() || !trajet.checkType(GWDCSTDataTrajet.class).mWD_nNBPositions.opSup(0)) {
            fWD_wS_TrajetRecuperePositions(
               WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"),
               WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"),
               trajet
            );
         } else {
            // A zero identifier makes the positions load from the web service
            trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.setValeur(0);
            fWD_wS_TrajetRecuperePositions(
               WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"),
               WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet"),
               trajet
            );
         }

         GWDCPCOL_ProceduresGlobales.fWD_trace(
            new WDChaineA("fin TrajetSauveDB du trajet : ")
               .opPlus(trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet)
         );
         resultat = new WDBooleen(true);
      } finally {
         finExecProcGlobale();
      }

      return resultat;
   }

   public static WDObjet fWD_trajetSauveDB(WDObjet trajet, WDObjet rechargePositions) {
      // The default sansControle true skips the position-count check, so an existing trajet is
      // always rewritten.
      return fWD_trajetSauveDB(trajet, rechargePositions, new WDBooleen(true));
   }

   /**
    * Runs a full synchronisation in three passes over a list fetched once from the web service. It
    * saves server trajets locally, sends local trajets the server lacks or counts differently,
    * then resynchronises media where counts differ. A busy indicator on FEN_Main is switched on
    * before the passes and off after them. The callback runs on the main thread both after success
    * and after a WDException.
    */
   public static void fWD_wS_TrajetSynchro_autoWX(WDObjet callbackParam) {
      ms_instance.initExecProcGlobale("WS_TrajetSynchro");

      try {
         WDObjet donnees = new WDBuffer();
         WDBooleen aEnvoyer = new WDBooleen();
         WDEntier4 nbPositions = new WDEntier4();
         WDEntier4 nbMedias = new WDEntier4();
         WDEntier8 idTrajetWS = new WDEntier8();
         WDObjet callback = WDParametre.traiterParametre(callbackParam, 1, false, 19);

         try {
            // Uses the same typed allocator as fWD_wS_TrajetRecupereTout, so deserialised elements
            // are GWDCSTDataTrajet.
            WDTableauSimple trajets = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur() {
               @Override
               public WDObjet creerInstance() {
                  return new GWDCSTDataTrajet();
               }

               @Override
               public boolean isDynamique() {
                  return false;
               }

               @Override
               public Class getClasseWD() {
                  return GWDCSTDataTrajet.class;
               }

               @Override
               public int getTypeWL() {
                  return 36;
               }
            });
            // The UI call is made only when fenEtat of FEN_Main differs from 8, and it is routed
            // to the main thread.
            if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8)) {
               WDAPIVM.executeThreadPrincipal(
                  new WDChaineA("FEN_Main.UIAfficheSynchroWSEnCours"), new WDObjet[]{new WDBooleen(true)}
               );
            }

            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("WS_TrajetSynchro"));
            donnees.setValeur(
               WDWSManager.getClientWS("WMSports", "WMSports").invoquerMethode("TrajetListe_V2", GWDCPCOL_WS_Utilisateur.fWD_uSERID(), GWDCPCOL_WS_Utilisateur.fWD_uSERID())
            );
            donnees.setValeur(WDAPIDiversSTD.decompresse(donnees).getDonneeBinaire());
            // The list is deserialised only when decompression yields data. An empty list makes
            // the first pass do nothing and makes every local trajet a candidate for sending.
            if (donnees.opDiff("")) {
               WDAPISerialise.deserialise(trajets, donnees, 1024);
            }

            // Saves the server trajets locally
            IWDParcours parcours = null;

            try {
               WDObjet variableParcours = WDParcoursFactory.creerVariableParcours(trajets);
               parcours = WDParcoursFactory.pourTout(trajets, variableParcours, null, null, null, 0, 2);

               while (parcours.testParcours()) {
                  WDObjet trajetServeur = parcours.getVariableParcours();
                  // sansControle is false here, so a server trajet whose local count already
                  // matches is not rewritten.
                  fWD_trajetSauveDB(trajetServeur, new WDBooleen(true), new WDBooleen(false));
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }

            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("FIN WS_TrajetRécupèreTout"));

            // Sends the local trajets missing on the server or whose position count differs
            try {
               parcours = null;
               // parcours is reused from the first pass. It is reset to null before pourTout so
               // the finally does not close the earlier browse again if pourTout throws.
               parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), null, true);

               while (parcours.testParcours()) {
                  // aEnvoyer starts true for each local trajet and is cleared only when a server
                  // entry with the same id reports the same position count. Example: local
                  // idtrajetws 57 with 120 rows against server entry 57 with 120 is not sent;
                  // against 118 it is sent; with no server entry 57 it is sent.
                  aEnvoyer.setValeur(true);

                  IWDParcours parcoursServeur = null;

                  try {
                     // The inner browse over the server array restarts for every local record, and
                     // its own finally closes it before the next record.
                     parcoursServeur = WDParcoursFactory.pourTout(
                        trajets, WDParcoursFactory.creerVariableParcours(trajets), null, null, null, 0, 2
                     );

                     while (parcoursServeur.testParcours()) {
                        if (parcoursServeur.getVariableParcours()
                           .checkType(GWDCSTDataTrajet.class)
                           .mWD_IDTrajet
                           .opEgal(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"), 0)) {
                           WDAPIHF.getFichierSansCasseNiAccent("req_nbpositions").getRubriqueSansCasseNiAccent("pidtrajet").setValeur(
                              WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet")
                           );
                           WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_nbpositions"));
                           WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_nbpositions"));
                           if (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("req_nbpositions")).getBoolean()) {
                              nbPositions.setValeur(
                                 WDAPIHF.getFichierSansCasseNiAccent("req_nbpositions")
                                    .getRubriqueSansCasseNiAccent("comptage_1")
                              );
                           } else {
                              nbPositions.setValeur(0);
                           }

                           GWDCPCOL_ProceduresGlobales.fWD_trace(
                              new WDChaineA("trajet : ")
                                 .opPlus(parcoursServeur.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_nNBPositions)
                                 .opPlus(" | ")
                                 .opPlus(nbPositions)
                           );
                           if (parcoursServeur.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_nNBPositions.opEgal(nbPositions, 0)) {
                              aEnvoyer.setValeur(false);
                           }
                           // break stops at the first server entry with that id, whether or not
                           // the counts matched.
                           break;
                        }
                     }
                  } finally {
                     if (parcoursServeur != null) {
                        parcoursServeur.finParcours();
                     }
                  }

                  if (aEnvoyer.getBoolean()) {
                     // Sends the current "trajet" record, still the one the outer browse is on,
                     // together with its positions.
                     fWD_wS_TrajetEncoursEnvoie();
                  }
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }

            // Synchronises the medias of the trajets whose media count differs from the server's
            try {
               parcours = null;
               // This is a fresh walk over every local trajet, including those just sent in the
               // previous pass.
               parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("trajet"), null, true);

               while (parcours.testParcours()) {
                  // Reset for each trajet, so a local trajet with no server entry compares its
                  // local media count against 0.
                  nbMedias.setValeur(0);

                  IWDParcours parcoursServeur = null;

                  try {
                     parcoursServeur = WDParcoursFactory.pourTout(
                        trajets, WDParcoursFactory.creerVariableParcours(trajets), null, null, null, 0, 2
                     );

                     while (parcoursServeur.testParcours()) {
                        if (parcoursServeur.getVariableParcours()
                           .checkType(GWDCSTDataTrajet.class)
                           .mWD_IDTrajet
                           .opEgal(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"), 0)) {
                           nbMedias.setValeur(parcoursServeur.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_NBMedia);
                           break;
                        }
                     }
                  } finally {
                     if (parcoursServeur != null) {
                        parcoursServeur.finParcours();
                     }
                  }

                  GWDCPCOL_ProceduresGlobales.fWD_trace(
                     new WDChaineA("nb media : ")
                        .opPlus(nbMedias)
                        .opPlus(" - ")
                        .opPlus(
                           GWDCPCOL_Medias.fWD_mediaLocalNBTrajet(
                              WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajet")
                           )
                        )
                  );
                  WDObjet nbMediasLocaux = GWDCPCOL_Medias.fWD_mediaLocalNBTrajet(
                     WDAPIHF.getFichierSansCasseNiAccent("trajet")
                        .getRubriqueSansCasseNiAccent("idtrajet")
                  );
                  // Example: 3 media on the server and 2 locally means the media of that trajet
                  // are resynchronised; equal counts skip it.
                  if (nbMedias.opDiff(nbMediasLocaux)) {
                     idTrajetWS.setValeur(
                        WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws")
                     );
                     // An empty field name is passed here, where fWD_wS_TrajetEncoursEnvoie names
                     // a window control.
                     WDObjet champ = new WDChaineA("");
                     GWDCPCOL_Medias.fWD_mediaTrajetSynchronisePersistant(
                        champ,
                        WDAPIHF.getFichierSansCasseNiAccent("trajet")
                           .getRubriqueSansCasseNiAccent("idtrajet"),
                        idTrajetWS
                     );
                  }
               }
            } finally {
               if (parcours != null) {
                  parcours.finParcours();
               }
            }

            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("================== WS_TrajetSynchro terminé !!!! ================== "));
            if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Main")).opDiff(8)) {
               WDAPIVM.executeThreadPrincipal(
                  new WDChaineA("FEN_Main.UIAfficheSynchroWSEnCours"), new WDObjet[]{new WDBooleen(false)}
               );
            }

            if (GWDCPCOL_Outils.fWD_callbackValide(callback).getBoolean()) {
               WDAPIVM.executeThreadPrincipal(callback);
            }
         } catch (WDException e) {
            GWDCPCOL_ProceduresGlobales.fWD_trace(
               new WDChaineA("WS_TrajetRécupèreTout exception  : ").opPlus(WDAPIVM.exceptionInfo())
            );
            if (GWDCPCOL_Outils.fWD_callbackValide(callback).getBoolean()) {
               WDAPIVM.executeThreadPrincipal(callback);
            }
         }
      } finally {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_TrajetSynchro() {
      fWD_wS_TrajetSynchro(new WDChaineA(""));
   }

   public static void fWD_wS_TrajetSynchro(WDObjet callback) {
      // Passes the callback to the executor under the procedure name.
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_TrajetSynchro", 1, 100L, 0, 8, callback);
   }

   /**
    * Renames one trajet on the web service. The WDErreurNonFatale and WDException catches make any
    * failure silent, so callers get neither a result nor an error.
    */
   public static void fWD_wS_TrajetModifieLibelle_autoWX(WDObjet idTrajetWS, WDObjet libelle) {
      ms_instance.initExecProcGlobale("WS_TrajetModifieLibelle");
      WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0, null);

      try {
         idTrajetWS = WDParametre.traiterParametre(idTrajetWS, 1, true, 9);
         libelle = WDParametre.traiterParametre(libelle, 2, true, 16);

         try {
            GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("TrajetModifieLibelle : ").opPlus(idTrajetWS).opPlus(" ").opPlus(libelle));
            WDWSManager.getClientWS("WMSports", "WMSports")
               .invoquerMethode("TrajetModifieLibelle", idTrajetWS, GWDCPCOL_WS_Utilisateur.fWD_uSERID(), libelle);
         } catch (WDErreurNonFatale e) {
            // Errors are ignored
         } catch (WDException e) {
            // Exceptions are ignored
         }
      } finally {
         finExecProcGlobale();
      }
   }

   public static void fWD_wS_TrajetModifieLibelle(WDObjet idTrajetWS, WDObjet libelle) {
      // Passes both arguments to the executor under the procedure name.
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_TrajetModifieLibelle", 1, 100L, 0, 0, idTrajetWS, libelle);
   }

   /**
    * Collection name the runtime uses, distinct from the Java class name.
    */
   @Override
   protected String getNomCollection() {
      return "COL_WS_Data";
   }
}
