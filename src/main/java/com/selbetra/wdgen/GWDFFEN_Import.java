/*
 * Runs a two-plane screen for importing GPX activity files. Plane 2 browses device folders in
 * ZR_Explorateur, and plane 1 lists the queued files in ZR_Fichiers above the import button. The
 * current folder is held in gsCheminCourant and the queue in gtabFichierAImporter, an array of
 * GWDCSTFichierImport entries that each hold a path and a sport number; rafraichitExplorateur and
 * rafraichitZR rebuild the two loopers from that state. Picking a file either appends it to the
 * queue or, when the gbParcours parameter is true, imports it at once as a route. Imports run
 * through the procedure executor thread and report back on the main thread through FinImport or
 * FinImportParcours, which show the result and close the window.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * Window class. The fields below hold its controls, which are created in creerChamps and set up in
 * initialiserObjet, and its four window-level globals, which stay unallocated until
 * declarerGlobale replaces them.
 */
public class GWDFFEN_Import extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {
  public GWDM_Menu mWD__Menu;
  public GWDACTB_ActionBar mWD_ACTB_ActionBar;
  public GWDMMENU_SansNom1 mWD_MENU_SansNom1;
  public GWDMMENU_SansNom2 mWD_MENU_SansNom2;
  public GWDIMG_Dossier_off mWD_IMG_Dossier_off;
  public GWDIMG_Fichier_Off mWD_IMG_Fichier_Off;
  public GWDBTN_Back1 mWD_BTN_Back1;
  public GWDLIB_RepEncours mWD_LIB_RepEncours;
  public GWDIMG_Rep_Bar mWD_IMG_Rep_Bar;
  /**
   * Folder browser looper. Each row carries ATT_Type (1 for a GPX file, 2 for a folder) and
   * ATT_Nom, the bare entry name, and is filled by the AjouteDossier and AjouteFichier listing
   * callbacks.
   */
  public GWDZR_Explorateur mWD_ZR_Explorateur;
  /**
   * Queue looper. Row i is added from element i of gtabFichierAImporter, so its selected row index
   * doubles as an array index in OPT_Retirer and fermetureFenetreFille.
   */
  public GWDZR_Fichiers mWD_ZR_Fichiers;
  public GWDBTN_Back mWD_BTN_Back;
  public GWDBTN_IMPORTER mWD_BTN_IMPORTER;
  /**
   * Window parameter read in declarerGlobale; when true, a file pick imports a single route right
   * away instead of queuing it, and the Select all option stays hidden.
   */
  public WDObjet vWD_gbParcours = WDVarNonAllouee.ref;
  /**
   * Queue of files waiting for import, rebuilt into ZR_Fichiers by rafraichitZR and emptied after
   * a finished import.
   */
  public WDObjet vWD_gtabFichierAImporter = WDVarNonAllouee.ref;
  /**
   * Folder currently listed in the explorer. Descending appends "/" + name + "/", and going up
   * replaces it with the result of fWD_sDeterminerRepPereLocal.
   */
  public WDObjet vWD_gsCheminCourant = WDVarNonAllouee.ref;
  /**
   * Queue row whose sport is being edited in FEN_Sports, or 0 to mean every queued file;
   * fermetureFenetreFille reads it once the child window closes.
   */
  public WDObjet vWD_gnIndiceClic = WDVarNonAllouee.ref;
  /**
   * Starts the ImporterFichiers procedure through the executor thread instead of running it
   * inline. The loop body is fWD_importerFichiers_autoWX, which registers the same procedure name,
   * so the caller returns before any file is read.
   */
  public void fWD_importerFichiers() {
    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("ImporterFichiers",1,100,0,8);
  }

  /**
   * Switches from the queue view to the folder browser. The Add option is hidden while browsing
   * because picking a file brings back plane 1 and shows it again.
   */
  public void fWD_selectionnerFichier() {
    initExecProcLocale("SelectionnerFichier");
    try {
      mWD__Menu.mWD_OPT_Ajouter.setProp(EWDPropriete.PROP_VISIBLE,false);
      // Plane 2 holds ZR_Explorateur, the path bar, its label and BTN_Back1, as set by their
      // setPlan calls.
      WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,2);
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Rebuilds ZR_Fichiers from gtabFichierAImporter in array order, then shows BTN_IMPORTER only
   * when the queue has at least one entry.
   */
  public void fWD_rafraichitZR() {
    initExecProcLocale("RafraichitZR");
    try {
      // Reused for each row; it holds the sport picture of the element being added.
      WDObjet vWDLN_Image = new WDChaineA();
      // The looper is cleared first so that rows stay one-to-one with array elements after
      // removals or sport edits.
      fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Fichiers);
      fr.pcsoft.wdjava.core.parcours.IWDParcours parcours = null;
      try {
        WDObjet vWDLN_Fichier = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vWD_gtabFichierAImporter);
        // Iterates over every element of the queue; the iterator is closed in the finally block
        // below, even when adding a row throws.
        parcours = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vWD_gtabFichierAImporter,vWDLN_Fichier,null,null,null,0,2);
        while (parcours.testParcours()) {
          // Looks up the picture for the element's sport number through GWDCPCOL_UI, passing 1 as
          // the second argument.
          vWDLN_Image.setValeur((GWDCPCOL_UI.fWD_donnePictoSport(parcours.getVariableParcours().checkType(GWDCSTFichierImport.class).mWD_nSport,new WDEntier4(1))));
          // Values go in the same order as the attributes registered in
          // GWDZR_Fichiers.initialiserSousObjets: ATT_Chemin, ATT_Sport, then ATT_ImageSport.
          fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(
            mWD_ZR_Fichiers,
            new WDObjet[] {
               parcours.getVariableParcours().checkType(GWDCSTFichierImport.class).mWD_sChemin,
               parcours.getVariableParcours().checkType(GWDCSTFichierImport.class).mWD_nSport,
               vWDLN_Image}
          );
        }
      }
      finally {
        // The iterator stays null when creating it fails, so finParcours is called only on one
        // that was created.
        if (parcours != null) {
          parcours.finParcours();
        }
      }
      // With an empty queue, for example after the last Retirer, the import button disappears.
      mWD_BTN_IMPORTER.setProp(EWDPropriete.PROP_VISIBLE,vWD_gtabFichierAImporter.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0));
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Relists gsCheminCourant in ZR_Explorateur. Folders arrive through the AjouteDossier callback
   * and GPX files through AjouteFichier; then the first row is selected and the rows are sorted.
   */
  public void fWD_rafraichitExplorateur() {
    initExecProcLocale("RafraichitExplorateur");
    try {
      // BTN_Back1 goes up one folder, so it is hidden when the path label reads exactly "/".
      mWD_BTN_Back1.setProp(EWDPropriete.PROP_VISIBLE,mWD_LIB_RepEncours.opDiff("/"));
      fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Explorateur);
      // Each sub-folder makes the runtime call FEN_Import.AjouteDossier, which adds a type 2 row.
      fr.pcsoft.wdjava.api.WDAPIFichier.fListeRepertoire((vWD_gsCheminCourant.getString()),new WDChaineA("FEN_Import.AjouteDossier"),new WDEntier4(0),2);
      // Hidden before the file listing because fWD_ajouteFichier shows it again only when at least
      // one GPX file turns up in this folder; without this step it would stay visible after moving
      // to a folder that has none.
      mWD_MENU_SansNom2.mWD_OPT_ToutImporter.setProp(EWDPropriete.PROP_VISIBLE,false);
      fr.pcsoft.wdjava.api.WDAPIFichier.fListeFichier((vWD_gsCheminCourant.opPlus("*").getString()),new WDChaineA("FEN_Import.AjouteFichier"),new WDEntier4(0),2);
      // An empty folder has no row to position on, so the selection step is skipped.
      if (mWD_ZR_Explorateur.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)) {
        fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteePosition(mWD_ZR_Explorateur,1);
      }
      // Runs after both listings so that the folder rows and file rows are ordered together.
      fWD_trieZR();
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Listing callback for folders. It appends a row of type 2 holding the folder name; the type
   * argument is run through parameter handling but does not set the row type.
   */
  public void fWD_ajouteDossier(WDObjet vPA_ntype,WDObjet vPA_sNomDossier) {
    initExecProcLocale("AjouteDossier");
    try {
      WDParametre.traiterParametre(vPA_ntype,1,false,19);
      vPA_sNomDossier=WDParametre.traiterParametre(vPA_sNomDossier,2,false,19);
      // Row values follow the ZR_Explorateur attribute order, ATT_Type then ATT_Nom.
      fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(
        mWD_ZR_Explorateur,
        new WDObjet[] {
           new WDEntier4(2),
           vPA_sNomDossier}
      );
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Callback for fListeFichier: adds a row of type 1 only for files whose extracted extension
   * contains "gpx". For example "ride.gpx" is listed and "ride.fit" is skipped. Outside route
   * mode a match also re-enables the Select all option.
   */
  public void fWD_ajouteFichier(WDObjet vPA_ntype,WDObjet vPA_sNomFichier) {
    initExecProcLocale("AjouteFichier");
    try {
      WDObjet vWDLN_Extension = new WDChaineA();
      WDParametre.traiterParametre(vPA_ntype,1,false,19);
      vPA_sNomFichier=WDParametre.traiterParametre(vPA_sNomFichier,2,false,19);
      // fExtraitChemin with option 8 yields the part that the gpx test below looks at.
      vWDLN_Extension.setValeur((fr.pcsoft.wdjava.api.WDAPIFichier.fExtraitChemin(vPA_sNomFichier.getString(),8)));
      if (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vWDLN_Extension,new WDChaineA("gpx"),4).opSup(0)) {
        mWD_MENU_SansNom2.mWD_OPT_ToutImporter.setProp(EWDPropriete.PROP_VISIBLE,!vWD_gbParcours.getBoolean());
        // Type 1 is what affichageLigne and selectionLigne later read to treat the row as a file.
        fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeAjouteLigne(
          mWD_ZR_Explorateur,
          new WDObjet[] {
             new WDEntier4(1),
             vPA_sNomFichier}
        );
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Moves gsCheminCourant to its parent and relists. It returns true when it moved and false when
   * the path is "" or "/", in which case nothing changes.
   */
  public WDObjet fWD_remonteRepertoireParent() {
    initExecProcLocale("RemonteRépertoireParent");
    try {
      // Both "" and "/" count as the top, so BTN_Back1 clicks there do nothing.
      if ( (vWD_gsCheminCourant.opDiff("")) && (vWD_gsCheminCourant.opDiff("/")) ) {
        vWD_gsCheminCourant.setValeur((fWD_sDeterminerRepPereLocal(vWD_gsCheminCourant)));
        // The label is "/" followed by the new path, the same form that selectionLigne uses when
        // descending.
        mWD_LIB_RepEncours.setValeur(new WDChaineOptionnelle("/").opPlus(vWD_gsCheminCourant));
        fWD_rafraichitExplorateur();
        // Returning inside the try still runs finExecProcLocale in the finally block.
        return new WDBooleen(true);
      }
    }
    finally {
      finExecProcLocale();
    }
    // Reached only when neither the empty nor the root test passed.
    return new WDBooleen(false);
  }

  /**
   * Sorts the explorer rows ascending on two tab-separated keys, ATT_Type then ATT_Nom. Files are
   * typed 1 and folders 2, so every file row sorts ahead of every folder row, and each group is
   * alphabetical.
   */
  public void fWD_trieZR() {
    initExecProcLocale("TrieZR");
    try {
      fr.pcsoft.wdjava.api.WDAPIZoneRepetee.zoneRepeteeTrie("+ATT_Type"+'\t'+"+ATT_Nom");
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Guesses a sport number from a file name by substring tests. The result starts at 3, and each
   * later matching test overwrites it, so the last matching group wins.
   */
  public WDObjet fWD_devineSportChemin(WDObjet vPA_sChemin) {
    initExecProcLocale("DevineSportChemin");
    try {
      WDObjet vWDLN_nSport = new WDEntier4();
      vPA_sChemin=WDParametre.traiterParametre(vPA_sChemin,1,false,19);
      // Default used when no keyword matches, for example "ride.gpx" gives 3.
      vWDLN_nSport.setValeur(3);
      // "Evening running.gpx" gives 2, unless a later test also matches.
      if (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vPA_sChemin,new WDChaineA("running"),4).opSup(0)) {
        vWDLN_nSport.setValeur(2);
      }
      // Any of the three words gives 1. For example "running hiking.gpx" first gets 2 here, then
      // 1, because this test runs later.
      if ( (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vPA_sChemin,new WDChaineA("Walking"),4).opSup(0)) || (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vPA_sChemin,new WDChaineA("strolling"),4).opSup(0)) || (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vPA_sChemin,new WDChaineA("hiking"),4).opSup(0)) ) {
        vWDLN_nSport.setValeur(1);
      }
      // This test also sets 1, so "swim.gpx" gives 1.
      if ( (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vPA_sChemin,new WDChaineA("swim"),4).opSup(0)) || (fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vPA_sChemin,new WDChaineA("strolling"),4).opSup(0)) ) {
        vWDLN_nSport.setValeur(1);
      }
      // The caller stores this in mWD_nSport of a new GWDCSTFichierImport entry.
      return vWDLN_nSport;
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Computes the parent folder of a path for fWD_remonteRepertoireParent. The path goes through
   * completeRep first, then is cut at a position found by searching for "/".
   */
  public WDObjet fWD_sDeterminerRepPereLocal(WDObjet vPA_sChemin) {
    initExecProcLocale("sDeterminerRepPereLocal");
    try {
      WDObjet vWDLN_sChemin = new WDChaineA();
      vWDLN_sChemin.setValeur((fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(vPA_sChemin.getString())));
      // Calls extraireSousChaine from position 1, bounded by what positionOccurrence returns for
      // "/" with options 2 and 1, and returns the cut string.
      vWDLN_sChemin.setValeur((vWDLN_sChemin.extraireSousChaine(1,fr.pcsoft.wdjava.api.WDAPIChaine.positionOccurrence(vWDLN_sChemin,new WDChaineA("/"),2,1).getInt())));
      return vWDLN_sChemin;
    }
    finally {
      finExecProcLocale();
    }
  }


  /**
   * Background body of ImporterFichiers. It imports each queued file with its path and sport,
   * counts the successes, records whether any failed, then hands both values to FinImport on the
   * main thread.
   */
  public void fWD_importerFichiers_autoWX() {
    initExecProcLocale("ImporterFichiers");
    try {
      // Stays false unless at least one file fails; one failure does not stop the remaining files.
      WDObjet vWDLN_bErreur = new WDBooleen();
      // Counts successful imports only. For example three files with one failure end with bErreur
      // true and nNombre 2.
      WDObjet vWDLN_nNombre = new WDEntier4();
      fr.pcsoft.wdjava.core.parcours.IWDParcours parcours = null;
      try {
        WDObjet vWDLN_Fichier = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vWD_gtabFichierAImporter);
        parcours = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vWD_gtabFichierAImporter,vWDLN_Fichier,null,null,null,0,2);
        while (parcours.testParcours()) {
          // fWD_importeTrajetFichier returns a boolean success flag; false marks an error, and
          // anything else counts as one import.
          if (!(GWDCPCOL_ImportExportExterne.fWD_importeTrajetFichier(parcours.getVariableParcours().checkType(GWDCSTFichierImport.class).mWD_sChemin,parcours.getVariableParcours().checkType(GWDCSTFichierImport.class).mWD_nSport).getBoolean())) {
            vWDLN_bErreur.setValeur(true);
          }
          else {
            vWDLN_nNombre.opInc();
          }
        }
      }
      finally {
        if (parcours != null) {
          parcours.finParcours();
        }
      }
      // UI work, such as the dialogs and closing the window, is left to FinImport, which runs on
      // the main thread with the error flag and count as its two arguments.
      fr.pcsoft.wdjava.api.WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Import.FinImport"),new WDObjet[] {vWDLN_bErreur,vWDLN_nNombre});
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Main-thread end of a queue import. It refreshes server data when a user is logged in, awards a
   * trophy, stops the hourglass, then picks a message from the error flag and the count.
   */
  public void fWD_finImport(WDObjet vPA_bErreur,WDObjet vPA_nNombre) {
    initExecProcLocale("FinImport");
    try {
      WDObjet vWDLN_sActiWX = new WDChaineA();
      vPA_bErreur=WDParametre.traiterParametre(vPA_bErreur,1,false,1);
      vPA_nNombre=WDParametre.traiterParametre(vPA_nNombre,2,false,8);
      // Plural suffix for the message, with the French text first and the English second: "" or
      // "y" for a count of 0 or 1, and "s" or "ies" above 1. For example a count of 3 gives
      // "activities".
      vWDLN_sActiWX.setValeur((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","y")));
      if (vPA_nNombre.opSup(1)) {
        vWDLN_sActiWX.setValeur((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("s","ies")));
      }
      // Synchronisation with the web service is attempted only when GWDCPCOL_WS_Utilisateur
      // reports a logged-in user.
      if (GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
        GWDCPCOL_WS_Data.fWD_wS_TrajetSynchro();
      }
      // Runs after every queue import, whatever its outcome.
      GWDCPCOL_Trophee.fWD_wS_TropheeGagneAjoute(new WDEntier4(34),new WDBooleen(true));
      // Turns off the hourglass that the BTN_IMPORTER click turned on before the import started.
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new WDBooleen(false).getInt());
      // Full success: the queue is emptied before the message and the window closes with the
      // return value "ferme".
      if (vPA_bErreur.getBoolean()==false) {
        fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vWD_gtabFichierAImporter);
        // The count is prepended to the text. For example 3 gives "3 activities successfully
        // imported" and 1 gives "1 activity successfully imported".
        fr.pcsoft.wdjava.api.WDAPIDialogue.info((vPA_nNombre.opPlus(fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(" activité%1 importée%1 avec succès"," activit%1 successfully imported")),vWDLN_sActiWX))).getString());
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,"ferme");
        fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
      }
      else {
        // Every file failed: an error is shown, and the queue and window are left as they are so
        // the user can retry or remove entries.
        if (vPA_nNombre.opEgal(0,0)) {
          fr.pcsoft.wdjava.api.WDAPIDialogue.erreur((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Erreur lors de l'importation","Error during the import")));
        }
        else {
          // %1: imported count, %2: total count, %3: plural suffix
          fr.pcsoft.wdjava.api.WDAPIDialogue.info((fr.pcsoft.wdjava.api.WDAPIChaine.chaineConstruit(new WDChaineU(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("%1 activité%3 importée%3 avec succès, sur un total de %2","%1 activit%3 successfully imported, on a total of %2")),new String[] {vPA_nNombre.getString(),vWD_gtabFichierAImporter.getProp(EWDPropriete.PROP_OCCURRENCE).getString(),vWDLN_sActiWX.getString()})).getString());
          // Cleared only after the message is built, because %2 reads the queue size. For example
          // 2 of 3 imported reads "2 activities successfully imported, on a total of 3". This path
          // closes without setting a return value.
          fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(vWD_gtabFichierAImporter);
          fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
        }
      }
    }
    finally {
      finExecProcLocale();
    }
  }


  /**
   * Background body of ImporterParcours for a single route file. The count is 0 or 1, and both
   * values go to FinImportParcours on the main thread.
   */
  public void fWD_importerParcours_autoWX(WDObjet vPA_sChemin) {
    initExecProcLocale("ImporterParcours");
    try {
      WDObjet vWDLN_bErreur = new WDBooleen();
      WDObjet vWDLN_nNombre = new WDEntier4();
      vPA_sChemin=WDParametre.traiterParametre(vPA_sChemin,1,false,19);
      // A false result from fWD_importeParcoursFichier is the only failure signal checked here.
      if (GWDCPCOL_ImportExportExterne.fWD_importeParcoursFichier(vPA_sChemin).getBoolean()==false) {
        vWDLN_bErreur.setValeur(true);
      }
      else {
        vWDLN_nNombre.opInc();
      }
      // Dialogs and closing the window happen in FinImportParcours, on the main thread.
      fr.pcsoft.wdjava.api.WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Import.FinImportParcours"),new WDObjet[] {vWDLN_bErreur,vWDLN_nNombre});
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Starts the ImporterParcours procedure through the executor thread with the chosen path as its
   * argument; the work runs in fWD_importerParcours_autoWX.
   */
  public void fWD_importerParcours(WDObjet vPA_sChemin) {
    WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("ImporterParcours",1,100,0,8,vPA_sChemin);
  }

  /**
   * Main-thread end of a route import. It stops the hourglass and closes the window, returning the
   * id of the last record of the parcours file on success and "" on failure.
   */
  public void fWD_finImportParcours(WDObjet vPA_bErreur,WDObjet vPA_nNombre) {
    initExecProcLocale("FinImportParcours");
    try {
      WDObjet vWDLN_sActiWX = new WDChaineA();
      vPA_bErreur=WDParametre.traiterParametre(vPA_bErreur,1,false,1);
      vPA_nNombre=WDParametre.traiterParametre(vPA_nNombre,2,false,8);
      // Computed the same way as in fWD_finImport, though neither message below uses it.
      vWDLN_sActiWX.setValeur((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","y")));
      if (vPA_nNombre.opSup(1)) {
        vWDLN_sActiWX.setValeur((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("s","ies")));
      }
      // Stops the hourglass that ZR_Explorateur.selectionLigne started before launching the route
      // import.
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new WDBooleen(false).getInt());
      if (vPA_bErreur.getBoolean()==false) {
        // Reads the last record first, so the next line returns the id of that record, taken here
        // to be the route just imported.
        fr.pcsoft.wdjava.api.WDAPIHF.hLitDernier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parcours"));
        // The caller of this window gets idparcours as its return value.
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcours"));
        fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
      }
      else {
        fr.pcsoft.wdjava.api.WDAPIDialogue.erreur((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Erreur lors de l'importation","Error during the import")));
        // An empty return value tells the caller that no route was imported.
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,"");
        fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
      }
    }
    finally {
      finExecProcLocale();
    }
  }

  /**
   * Activity wrapper that resolves its window to the project's FEN_Import instance.
   */
  public static class WDActiviteFenetre extends fr.pcsoft.wdjava.ui.activite.WDActivite {
    @Override
    protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre() {
      return GWDPWM_Sports.getInstance().mWD_FEN_Import;
    }
  }

  /**
   * Both this and getProjet return the same project singleton.
   */
  public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble() {
    return GWDPWM_Sports.getInstance();
  }

  public fr.pcsoft.wdjava.core.application.WDProjet getProjet() {
    return GWDPWM_Sports.getInstance();
  }

  /**
   * Sets up the window globals from the opening parameters. Slot 0 becomes gbParcours, or false
   * when no parameter is given; then the queue, the current path and the click index are created
   * and registered by name.
   */
  public void declarerGlobale(WDObjet[] p_tabGlobal) {
    super.declarerGlobale(p_tabGlobal, 0, 1);
    // A null or empty parameter array counts as no parameter.
    if ((p_tabGlobal != null ? p_tabGlobal.length : 0) > 0) {
      vWD_gbParcours = p_tabGlobal[0];
    }
    else {
      vWD_gbParcours = new WDBooleen(false);
    }
    // Registered under its procedure-side name so that code referring to gbParcours resolves to
    // this object.
    super.ajouterVariableGlobale("gbParcours",vWD_gbParcours);
    // The boolean is converted after registration; the converted object replaces the field.
    vWD_gbParcours=WDParametre.traiterParametre(vWD_gbParcours, 1, false, 1);
    GWDCPCOL_UI.fWD_uIInitFenetre();
    // The queue is a one-dimensional simple array whose allocator builds GWDCSTFichierImport
    // elements, the type every checkType call on its elements expects.
    vWD_gtabFichierAImporter = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(
      1
      ,new int[] { 0 }
      ,0,
      new fr.pcsoft.wdjava.core.allocation.IWDAllocateur() {
        @Override
        public WDObjet creerInstance() {
          return new GWDCSTFichierImport();
        }

        @Override
        public Class getClasseWD() {
          return GWDCSTFichierImport.class;
        }

        @Override
        public int getTypeWL() {
          return 36;
        }

        @Override
        public boolean isDynamique() {
          return false;
        }
      });
    super.ajouterVariableGlobale("gtabFichierAImporter",vWD_gtabFichierAImporter);
    vWD_gsCheminCourant = new WDChaineA();
    super.ajouterVariableGlobale("gsCheminCourant",vWD_gsCheminCourant);
    // Uses mWD_MENU_SansNom2, so creerChamps must already have built the controls when this runs.
    mWD_MENU_SansNom2.mWD_OPT_ToutImporter.setProp(EWDPropriete.PROP_VISIBLE,false);
    // The starting folder is the storage card directory wrapped in slashes. If sysRepCarteStockage
    // returned X, the path becomes "/X/".
    vWD_gsCheminCourant.setValeur((new WDChaineOptionnelle("/").opPlus(fr.pcsoft.wdjava.api.WDAPISys.sysRepCarteStockage()).opPlus(new WDChaineOptionnelle("/"))));
    // Starts at 0, which fermetureFenetreFille reads as "all queued files" until a row is picked.
    vWD_gnIndiceClic = new WDEntier4();
    super.ajouterVariableGlobale("gnIndiceClic",vWD_gnIndiceClic);
  }

  /**
   * Opening sequence: after the base init it sets the path label, lists the starting folder and
   * switches to the browser plane.
   */
  public void init() {
    super.init();
    // Route mode never offers Select all; fWD_ajouteFichier keeps it hidden afterwards as well.
    if (vWD_gbParcours.getBoolean()) {
      mWD_MENU_SansNom2.mWD_OPT_ToutImporter.setProp(EWDPropriete.PROP_VISIBLE,false);
    }
    // The label wraps the path in one more pair of slashes. With the path "/X/" it reads "//X//",
    // which differs from "/", so BTN_Back1 is shown.
    mWD_LIB_RepEncours.setValeur(new WDChaineOptionnelle("/").opPlus(vWD_gsCheminCourant).opPlus(new WDChaineOptionnelle("/")));
    fWD_rafraichitExplorateur();
    // The window opens on plane 2, the folder browser, with the Add option hidden.
    fWD_selectionnerFichier();
  }

  /**
   * Called when a child window closes. For FEN_Sports it applies the returned sport number to the
   * queue row in gnIndiceClic, or to every entry when that index is 0.
   */
  public void fermetureFenetreFille() {
    super.fermetureFenetreFille();
    WDObjet vWDLN_nIndiceSport = new WDEntier4();
    // Other child windows are ignored.
    if (WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_NOM).opEgal("FEN_Sports",0)) {
      // The child's return value is read into an integer; a non-positive result leaves the queue
      // unchanged.
      vWDLN_nIndiceSport.setValeur((WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE)));
      // The index must not exceed the queue size. For example with 3 entries, an index of 2 and a
      // returned 4, entry 2 gets sport 4; an index of 0 always passes this test.
      if ( (vWDLN_nIndiceSport.opSup(0)) && (vWD_gnIndiceClic.opInfEgal(vWD_gtabFichierAImporter.getProp(EWDPropriete.PROP_OCCURRENCE))) ) {
        if (vWD_gnIndiceClic.opSup(0)) {
          // The index is used as a direct array index, which holds because rafraichitZR adds rows
          // in array order.
          vWD_gtabFichierAImporter.get(vWD_gnIndiceClic).checkType(GWDCSTFichierImport.class).mWD_nSport.setValeur((vWDLN_nIndiceSport));
          fWD_rafraichitZR();
        }
        else {
          // Index 0 path, reached through OPT_Sport_de_toutes_les_activites: every entry gets the
          // same sport, and an empty queue changes nothing.
          fr.pcsoft.wdjava.core.parcours.IWDParcours parcours = null;
          try {
            WDObjet vWDLN_Fichier = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(vWD_gtabFichierAImporter);
            parcours = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(vWD_gtabFichierAImporter,vWDLN_Fichier,null,null,null,0,2);
            while (parcours.testParcours()) {
              parcours.getVariableParcours().checkType(GWDCSTFichierImport.class).mWD_nSport.setValeur((vWDLN_nIndiceSport));
              // The list is rebuilt on each pass of the loop, so after the last pass it shows
              // every entry updated.
              fWD_rafraichitZR();
            }
          }
          finally {
            if (parcours != null) {
              parcours.finParcours();
            }
          }
        }
      }
    }
  }

  /**
   * Creates the control objects only; their properties are set later in initialiserObjet, and code
   * that uses a control, such as declarerGlobale, relies on this having run.
   */
  protected void creerChamps() {
    mWD_BTN_IMPORTER = new GWDBTN_IMPORTER();
    mWD_BTN_Back = new GWDBTN_Back();
    mWD_ZR_Fichiers = new GWDZR_Fichiers();
    mWD_ZR_Explorateur = new GWDZR_Explorateur();
    mWD_IMG_Rep_Bar = new GWDIMG_Rep_Bar();
    mWD_LIB_RepEncours = new GWDLIB_RepEncours();
    mWD_BTN_Back1 = new GWDBTN_Back1();
    mWD_IMG_Fichier_Off = new GWDIMG_Fichier_Off();
    mWD_IMG_Dossier_off = new GWDIMG_Dossier_off();
    mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
    mWD__Menu = new GWDM_Menu();
    mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
    mWD_MENU_SansNom2 = new GWDMMENU_SansNom2();
  }

  /**
   * Sets the window properties, then sets up each control and registers it with the window,
   * followed by the action bar, the main menu and both context menus, and finally completes
   * initialisation.
   */
  public void initialiserObjet() {
    super.setQuid(2825022127870992195l);
    super.setChecksum("-2049572492");
    // This name is the FEN_Import prefix of the procedure names passed as callbacks and to
    // executeThreadPrincipal, so renaming it breaks those lookups.
    super.setNom("FEN_Import");
    super.setType(1);
    super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0,0);
    // The window is laid out at 320 by 408; the loopers and buttons are placed against that size.
    super.setTailleInitiale(320,408);
    super.setTitre((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Import de fichiers GPX","Importing GPX files")));
    super.setTailleMin(-1,-1);
    super.setTailleMax(20000,20000);
    super.setVisibleInitial(true);
    super.setPositionFenetre(1);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(-1);
    super.setImageFond((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),1,0,1);
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(16532588);
    // At window level activerEcoute is empty, so this call registers nothing.
    activerEcoute();
    // Each control is set up before it is added under the name that get and the API calls use to
    // find it.
    mWD_BTN_IMPORTER.initialiserObjet();
    super.ajouter("BTN_IMPORTER",mWD_BTN_IMPORTER );
    mWD_BTN_Back.initialiserObjet();
    super.ajouter("BTN_Back",mWD_BTN_Back );
    mWD_ZR_Fichiers.initialiserObjet();
    super.ajouter("ZR_Fichiers",mWD_ZR_Fichiers );
    mWD_ZR_Explorateur.initialiserObjet();
    super.ajouter("ZR_Explorateur",mWD_ZR_Explorateur );
    mWD_IMG_Rep_Bar.initialiserObjet();
    super.ajouter("IMG_Rep_Bar",mWD_IMG_Rep_Bar );
    mWD_LIB_RepEncours.initialiserObjet();
    super.ajouter("LIB_RepEncours",mWD_LIB_RepEncours );
    mWD_BTN_Back1.initialiserObjet();
    super.ajouter("BTN_Back1",mWD_BTN_Back1 );
    mWD_IMG_Fichier_Off.initialiserObjet();
    super.ajouter("IMG_Fichier_Off",mWD_IMG_Fichier_Off );
    mWD_IMG_Dossier_off.initialiserObjet();
    super.ajouter("IMG_Dossier_off",mWD_IMG_Dossier_off );
    mWD_ACTB_ActionBar.initialiserObjet();
    // The action bar is attached separately from the named controls.
    super.ajouterActionBar(mWD_ACTB_ActionBar );
    mWD__Menu.initialiserObjet();
    // The main menu supplies the Add option shown in the action bar.
    ajouterMenuPrincipal(mWD__Menu);
    mWD_MENU_SansNom1.initialiserObjet();
    // The two context menus are attached to the window here; each looper picks its own in its
    // initialiserObjet through setMenuContextuel.
    ajouterMenuContextuel(mWD_MENU_SansNom1);
    mWD_MENU_SansNom2.initialiserObjet();
    ajouterMenuContextuel(mWD_MENU_SansNom2);
    // Completes initialisation once every control and menu is attached.
    super.terminerInitialisation();
  }

  /**
   * The fixed answers below describe window behaviour to the runtime, for example that the window
   * opens maximised and keeps a title bar.
   */
  public boolean isMasquageAutomatiqueActionBar() {
    return false;
  }

  public boolean isIgnoreModeNuit() {
    return false;
  }

  public boolean isAvecBarreDeTitre() {
    return true;
  }

  public boolean isMaximisee() {
    return true;
  }

  public int getModeActionBar() {
    return 1;
  }

  public int getModeBarreSysteme() {
    return 1;
  }

  public int getModeContexteHF() {
    return 1;
  }

  public boolean isUniteAffichageLogique() {
    return false;
  }

  public String getNomGabarit() {
    return "210 MATERIAL DESIGN BLUE#WM";
  }

  public boolean isGabaritSombre() {
    return false;
  }

  public boolean isAvecAscenseurAuto() {
    return false;
  }

  /**
   * Empty, so the window itself listens for no events; the controls register their own listeners.
   */
  public void activerEcoute() {
  }

  /**
   * Main menu holding the single Add option shown in the action bar.
   */
  class GWDM_Menu extends fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal {
    public void initialiserSousObjets() {
      mWD_OPT_Ajouter.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Ajouter);
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      // Ties the menu to this window instance, the same one returned by getWDFenetreThis for every
      // control.
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(3024189436375393722l);
      super.setNom("_Menu");
      super.setType(40001);
      super.setStyleOptionRepos(-150994944,-16777215,GWDFFEN_Import.this.creerPolice_GEN("Tahoma",-11.000000d,0));
      super.setStyleOptionSurvol(-150994944,-16777215,GWDFFEN_Import.this.creerPolice_GEN("Tahoma",-11.000000d,0));
      GWDFFEN_Import.this.activerEcoute();
      initialiserSousObjets();
    }

    /**
     * Created as a field, before initialiserObjet runs, so that initialiserSousObjets can set it
     * up and add it.
     */
    public GWDMOPT_Ajouter mWD_OPT_Ajouter = new GWDMOPT_Ajouter(true);
    /**
     * Add option. Selecting it reopens the folder browser through fWD_selectionnerFichier; it is
     * hidden while browsing and shown again once a file is queued.
     */
    class GWDMOPT_Ajouter extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
      public GWDMOPT_Ajouter(boolean p_bActif) {
        super(p_bActif,true);
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setConteneurMenu(GWDM_Menu.this);
        super.setQuid(2825022415634981858l);
        super.setNom("OPT_Ajouter");
        super.setType(40001);
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Ajouter","Add")));
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(1);
        // Shown in the action bar rather than only in an overflow menu.
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(4);
        activerEcoute();
      }

      public void activerEcoute() {
        activerEcouteurSelectionMenu();
      }

      /**
       * The base handler runs first, then the window procedure.
       */
      public void selectionOptionMenu() {
        super.selectionOptionMenu();
        GWDFFEN_Import.this.fWD_selectionnerFichier();
      }
    }
  }

  /**
   * Context menu of ZR_Fichiers, with Remove, Sport of the activity and Sport of all activities.
   */
  class GWDMMENU_SansNom1 extends fr.pcsoft.wdjava.ui.menu.WDMenuContextuel {
    public void initialiserSousObjets() {
      mWD_OPT_Retirer.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Retirer);
      mWD_OPT_Sport_de_l_activite.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Sport_de_l_activite);
      mWD_OPT_Sport_de_toutes_les_activites.initialiserObjet();
      super.ajouterMenu(mWD_OPT_Sport_de_toutes_les_activites);
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825023742791326473l);
      super.setNom("MENU_SansNom1");
      super.setType(40001);
      super.setTitreMenu((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Menu","Menu")));
      super.setStyleOptionRepos(-16777215,-16777215,GWDFFEN_Import.this.creerPolice_GEN("Segoe UI",-12.000000d,0));
      super.setStyleOptionSurvol(-16777215,-16777215,GWDFFEN_Import.this.creerPolice_GEN("Segoe UI",-12.000000d,0));
      GWDFFEN_Import.this.activerEcoute();
      initialiserSousObjets();
    }

    /**
     * Tells the runtime to show these options in the action bar.
     */
    public boolean isModeActionBar() {
      return true;
    }

    /**
     * Remove option: drops the selected queue entry and redraws the list.
     */
    public GWDMOPT_Retirer mWD_OPT_Retirer = new GWDMOPT_Retirer(true);
    class GWDMOPT_Retirer extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
      public GWDMOPT_Retirer(boolean p_bActif) {
        super(p_bActif);
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setConteneurMenu(GWDMMENU_SansNom1.this);
        super.setQuid(2825023742791392009l);
        super.setNom("OPT_Retirer");
        super.setType(40001);
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Retirer","Remove")));
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(3);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        activerEcoute();
      }

      public void activerEcoute() {
        activerEcouteurSelectionMenu();
      }

      public void selectionOptionMenu() {
        super.selectionOptionMenu();
        // The looper's value is used as the selected row index and must not exceed the queue size
        // before it is used as an array index.
        if (GWDFFEN_Import.this.mWD_ZR_Fichiers.opInfEgal(GWDFFEN_Import.this.vWD_gtabFichierAImporter.getProp(EWDPropriete.PROP_OCCURRENCE))) {
          // Removing element i matches removing row i because the rows mirror the array order; the
          // redraw then renumbers the rows.
          fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprime(GWDFFEN_Import.this.vWD_gtabFichierAImporter,GWDFFEN_Import.this.mWD_ZR_Fichiers);
          GWDFFEN_Import.this.fWD_rafraichitZR();
        }
      }
    }

    /**
     * Opens FEN_Sports for the selected queued file only.
     */
    public GWDMOPT_Sport_de_l_activite mWD_OPT_Sport_de_l_activite = new GWDMOPT_Sport_de_l_activite(true);
    class GWDMOPT_Sport_de_l_activite extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
      public GWDMOPT_Sport_de_l_activite(boolean p_bActif) {
        super(p_bActif);
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setConteneurMenu(GWDMMENU_SansNom1.this);
        super.setQuid(2829042379420533371l);
        super.setNom("OPT_Sport_de_l_activité");
        super.setType(40001);
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Sport de l\'activité","Sport of the activity")));
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(6);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        activerEcoute();
      }

      public void activerEcoute() {
        activerEcouteurSelectionMenu();
      }

      public void selectionOptionMenu() {
        super.selectionOptionMenu();
        // Stores the selected row index; fermetureFenetreFille later writes the chosen sport to
        // that entry.
        GWDFFEN_Import.this.vWD_gnIndiceClic.setValeur(GWDFFEN_Import.this.mWD_ZR_Fichiers);
        // Opens FEN_Sports with false as its parameter; its return value is handled on close in
        // fermetureFenetreFille.
        fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Sports,new WDObjet[] {new WDBooleen(false)});
      }
    }

    /**
     * Opens FEN_Sports to set one sport for every queued file.
     */
    public GWDMOPT_Sport_de_toutes_les_activites mWD_OPT_Sport_de_toutes_les_activites = new GWDMOPT_Sport_de_toutes_les_activites(true);
    class GWDMOPT_Sport_de_toutes_les_activites extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
      public GWDMOPT_Sport_de_toutes_les_activites(boolean p_bActif) {
        super(p_bActif);
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setConteneurMenu(GWDMMENU_SansNom1.this);
        super.setQuid(2829042461025061160l);
        super.setNom("OPT_Sport_de_toutes_les_activités");
        super.setType(40001);
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Sport de toutes les activités","Sport of all activities")));
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(7);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        activerEcoute();
      }

      public void activerEcoute() {
        activerEcouteurSelectionMenu();
      }

      public void selectionOptionMenu() {
        super.selectionOptionMenu();
        // 0 tells fermetureFenetreFille to apply the returned sport to all entries.
        GWDFFEN_Import.this.vWD_gnIndiceClic.setValeur(0);
        fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Sports,new WDObjet[] {new WDBooleen(false)});
      }
    }

  }

  /**
   * Context menu of ZR_Explorateur with the single Select all GPX option.
   */
  class GWDMMENU_SansNom2 extends fr.pcsoft.wdjava.ui.menu.WDMenuContextuel {
    public void initialiserSousObjets() {
      mWD_OPT_ToutImporter.initialiserObjet();
      super.ajouterMenu(mWD_OPT_ToutImporter);
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2829039884041528047l);
      super.setNom("MENU_SansNom2");
      super.setType(40001);
      super.setTitreMenu((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Menu","Menu")));
      super.setStyleOptionRepos(-16777215,-16777215,GWDFFEN_Import.this.creerPolice_GEN("Segoe UI",-12.000000d,0));
      super.setStyleOptionSurvol(-16777215,-16777215,GWDFFEN_Import.this.creerPolice_GEN("Segoe UI",-12.000000d,0));
      GWDFFEN_Import.this.activerEcoute();
      initialiserSousObjets();
    }

    public boolean isModeActionBar() {
      return true;
    }

    /**
     * Select all option. It stays hidden until fWD_ajouteFichier finds a GPX file outside route
     * mode, and every relisting hides it again.
     */
    public GWDMOPT_ToutImporter mWD_OPT_ToutImporter = new GWDMOPT_ToutImporter(true);
    class GWDMOPT_ToutImporter extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
      public GWDMOPT_ToutImporter(boolean p_bActif) {
        super(p_bActif);
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setConteneurMenu(GWDMMENU_SansNom2.this);
        super.setQuid(2829039884041593583l);
        super.setNom("OPT_ToutImporter");
        super.setType(40001);
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Sélectionner tous les GPX","Select all the GPX")));
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        super.setNumero(5);
        super.setAffichageDansActionBar(true);
        super.setIconePredefinie(-1);
        activerEcoute();
      }

      public void activerEcoute() {
        activerEcouteurSelectionMenu();
      }

      /**
       * Queues every file row of the current folder, guessing each sport from its name. Entries
       * already queued are appended again as new entries.
       */
      public void selectionOptionMenu() {
        super.selectionOptionMenu();
        WDObjet vWDLN_Dossier = WDVarNonAllouee.ref;
        // The row count is taken once before the loop; the loop only reads the explorer rows and
        // does not add to them.
        WDObjet vWDLN_nNbElements = new WDEntier4(GWDFFEN_Import.this.mWD_ZR_Explorateur.getProp(EWDPropriete.PROP_OCCURRENCE));
        // Looper rows are numbered from 1, so the loop runs from 1 to nNbElements inclusive.
        WDObjet vWDLN_i = new WDEntier4(1);
        while(vWDLN_i.opInfEgal(vWDLN_nNbElements)) {
          // Only file rows (folders have type 2) are queued for import
          if (!(GWDFFEN_Import.this.mWD_ZR_Explorateur.get(vWDLN_i).get("ATT_Type").opEgal(2,0))) {
            WDObjet vWDLN_Fichier = new GWDCSTFichierImport();
            // The sport is guessed from the bare file name, with the same rules as a single pick.
            vWDLN_Fichier.checkType(GWDCSTFichierImport.class).mWD_nSport.setValeur(GWDFFEN_Import.this.fWD_devineSportChemin(GWDFFEN_Import.this.mWD_ZR_Explorateur.get(vWDLN_i).get("ATT_Nom")));
            // The stored path is the current path, then "/", then the name. For example "/X/" and
            // "a.gpx" give "/X//a.gpx".
            vWDLN_Fichier.checkType(GWDCSTFichierImport.class).mWD_sChemin.setValeur(GWDFFEN_Import.this.vWD_gsCheminCourant.opPlus(new WDChaineOptionnelle("/")).opPlus(GWDFFEN_Import.this.mWD_ZR_Explorateur.get(vWDLN_i).get("ATT_Nom")));
            fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(GWDFFEN_Import.this.vWD_gtabFichierAImporter,vWDLN_Fichier);
            // The redraw, the Add option and the plane switch run once per file row, so the last
            // pass leaves the queue view shown.
            GWDFFEN_Import.this.fWD_rafraichitZR();
            GWDFFEN_Import.this.mWD__Menu.mWD_OPT_Ajouter.setProp(EWDPropriete.PROP_VISIBLE,true);
            // Plane 1 holds ZR_Fichiers and BTN_IMPORTER.
            WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
          }
          // Advances past folder rows too, so every row is visited once.
          vWDLN_i.opInc();
        }
      }
    }

  }

  /**
   * Action bar of the window, with the left button enabled and the right one off.
   */
  class GWDACTB_ActionBar extends fr.pcsoft.wdjava.ui.actionbar.WDActionBar {
    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setNom("ACTB_ActionBar");
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setParamBoutonGauche(true,1,(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setParamBoutonDroit(false,0,(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setStyleActionBar(16777215,16532588,true);
      super.setImageFond((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setStyleBarreNavigation(-16777215,8421504);
      super.terminerInitialisation();
    }

  }

  /**
   * Folder icon source. It sits at a negative x position, left of the window area, and
   * affichageLigne copies it into IMG_Element for folder rows.
   */
  class GWDIMG_Dossier_off extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
    public void activerEcoute() {
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825026899636212085l);
      super.setChecksum("-1997413708");
      super.setNom("IMG_Dossier_off");
      super.setType(30001);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setMenuContextuelSysteme();
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(-107,19);
      super.setTailleInitiale(48,48);
      super.setValeurInitiale((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\ic_zr_dossier_off@dpi160.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\ic_zr_dossier_off@dpi160.png")));
      super.setPlan(2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(9);
      super.setAncrageInitial(0,1000,1000,1000,1000,0);
      super.setTransparence(1);
      super.setParamImage(1,0,true,2500);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1,1,false,300,true,false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0,0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.000000d,0),-1,0,2236962);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000d,2.000000d,0,1),0,0,0,0);
      activerEcoute();
      super.terminerInitialisation();
    }

  }

  /**
   * File icon source, also placed left of the window area; affichageLigne copies it into
   * IMG_Element for file rows.
   */
  class GWDIMG_Fichier_Off extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
    public void activerEcoute() {
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825026899635949941l);
      super.setChecksum("-1997675852");
      super.setNom("IMG_Fichier_Off");
      super.setType(30001);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setMenuContextuelSysteme();
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(-160,19);
      super.setTailleInitiale(48,48);
      super.setValeurInitiale((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\ic_zr_fichier_off@dpi160.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\ic_zr_fichier_off@dpi160.png")));
      super.setPlan(2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(8);
      super.setAncrageInitial(0,1000,1000,1000,1000,0);
      super.setTransparence(1);
      super.setParamImage(1,0,true,2500);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1,1,false,300,true,false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0,0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.000000d,0),-1,0,2236962);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000d,2.000000d,0,1),0,0,0,0);
      activerEcoute();
      super.terminerInitialisation();
    }

  }

  /**
   * Up-one-folder button in the path bar on plane 2. fWD_rafraichitExplorateur hides it when the
   * label reads "/".
   */
  class GWDBTN_Back1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
    public void activerEcoute() {
      super.activerEcouteurClic();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825026693476423063l);
      super.setChecksum("-1998774394");
      super.setNom("BTN_Back1");
      super.setType(4);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setMenuContextuelSysteme();
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(4,-1);
      super.setTailleInitiale(48,48);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(7);
      super.setAncrageInitial(0,1000,1000,1000,1000,0);
      super.setNumTab(4);
      super.setLettreAppel(Character.MAX_VALUE);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0,0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),0,2,1,null,null,null);
      super.setStyleLibelleRepos(0,creerPolice_GEN("Droid Sans",-9.000000d,0),0,8421504);
      super.setStyleLibelleSurvol(0,creerPolice_GEN("Droid Sans",-9.000000d,0),0,8421504);
      super.setStyleLibelleEnfonce(0,creerPolice_GEN("Droid Sans",-9.000000d,0),0,8421504);
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,1644825,0,13553358,2.000000d,2.000000d,1,1));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,1644825,0,13553358,2.000000d,2.000000d,1,1));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,1644825,0,13553358,2.000000d,2.000000d,1,1));
      super.setImageFond((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\btn_prev@dpi160.png?E2","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\btn_prev@dpi160.png?E2")),6,0,1,1);
      activerEcoute();
      super.terminerInitialisation();
    }

    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // The boolean result is ignored; at the top of the tree the click simply does nothing.
      GWDFFEN_Import.this.fWD_remonteRepertoireParent();
    }

  }

  /**
   * Path label on plane 2. It shows the current folder with a leading "/" and decides whether
   * BTN_Back1 is visible.
   */
  class GWDLIB_RepEncours extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
    public void activerEcoute() {
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825026684886224812l);
      super.setChecksum("-1999038511");
      super.setNom("LIB_RepEncours");
      super.setType(3);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setTypeSaisie(0);
      super.setMasqueSaisie(new WDChaineU((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0","0"))));
      // Initial text before init replaces it with the starting path.
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("/ ","/ ")));
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setEtatInitial(0);
      super.setPositionInitiale(72,13);
      super.setTailleInitiale(206,20);
      super.setPlan(2);
      super.setCadrageHorizontal(0);
      super.setCadrageVertical(1);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(6);
      super.setAncrageInitial(8,1000,1000,1000,1000,0);
      super.setEllipse(0);
      super.setTauxParallaxe(0,0);
      super.setPresenceLibelle(true);
      super.setStyleLibelle(7500402,-1,creerPolice_GEN("Roboto",-8.000000d,0),3,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,1644825,0,-1,2.000000d,2.000000d,0,1),0,0,0,0);
      super.setMiseABlancSiZero(true);
      activerEcoute();
      super.terminerInitialisation();
    }

  }

  /**
   * Background picture of the path bar across the top of plane 2.
   */
  class GWDIMG_Rep_Bar extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
    public void activerEcoute() {
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825026684885962652l);
      super.setChecksum("-1999298391");
      super.setNom("IMG_Rep_Bar");
      super.setType(30001);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setMenuContextuelSysteme();
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(-1,-1);
      super.setTailleInitiale(322,48);
      super.setValeurInitiale((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setPlan(2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(5);
      super.setAncrageInitial(8,1000,1000,1000,1000,0);
      super.setTransparence(1);
      super.setParamImage(1,0,true,2500);
      super.setSymetrie(0);
      super.setZoneClicage(true);
      super.setPCodeMultitouch(false);
      super.setChargementEnTacheDeFond(false);
      super.setOrientationExif(false);
      super.setParamAnimation(1,1,false,300,true,false);
      super.setAnimationInitiale(false);
      super.setTauxParallaxe(0,0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(16777215,creerPolice_GEN("Droid Sans",-9.000000d,0),-1,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,14540253,6118749,15921906,2.000000d,2.000000d,1,1),0,0,0,0);
      activerEcoute();
      super.terminerInitialisation();
    }

  }

  /**
   * Folder browser looper. A row tap descends into a folder or takes a file, a tap on the icon
   * also descends, and pull-to-refresh relists the folder.
   */
  class GWDZR_Explorateur extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee {
    /**
     * Listens for row selection and row display, the two handlers overridden below.
     */
    public void activerEcoute() {
      super.activerEcouteurSelection();
      super.activerEcouteurAffichageLigne();
    }

    /**
     * Attributes are added before the row controls. The order ATT_Type, ATT_Nom is the value order
     * that zoneRepeteeAjouteLigne expects in fWD_ajouteDossier and fWD_ajouteFichier.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      mWD_ATT_Type.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Type);
      mWD_ATT_Nom.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Nom);
      mWD_LIB_Chemin_fichier.initialiserObjet();
      super.ajouterChamp("LIB_Chemin_fichier",mWD_LIB_Chemin_fichier);
      mWD_IMG_Element.initialiserObjet();
      super.ajouterChamp("IMG_Element",mWD_IMG_Element);
      creerAttributAuto();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setRectCompPrincipal(0,0,320,64);
      super.setQuid(2825026083587190010l);
      super.setChecksum("-2002638544");
      super.setNom("ZR_Explorateur");
      super.setType(30);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Zone répétée","Looper")));
      // Long-press menu for this looper, offering Select all GPX.
      super.setMenuContextuel(GWDFFEN_Import.this.mWD_MENU_SansNom2);
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(false);
      super.setEtatInitial(0);
      super.setPositionInitiale(0,48);
      super.setTailleInitiale(320,360);
      super.setValeurInitiale("");
      super.setPlan(2);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(4);
      super.setAncrageInitial(10,1000,1000,1000,1000,0);
      super.setNumTab(-1);
      super.setModeAscenseur(1,1);
      super.setModeSelection(99);
      super.setSaisieEnCascade(false);
      super.setLettreAppel(Character.MAX_VALUE);
      super.setEnregistrementSortieLigne(true);
      super.setPersistant(false);
      super.setParamAffichage(0,0,1,317,64);
      super.setBtnEnrouleDeroule(true);
      super.setScrollRapide(false,null);
      super.setDeplacementParDnd(0);
      super.setSwipe(0,"",false,false,"",false,false);
      super.setRecyclageChamp(true);
      super.setTauxParallaxe(0,0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8.000000d,0),-1,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000d,2.000000d,1,1),0,0,0,0);
      super.setStyleSeparateurVerticaux(false,-1);
      super.setStyleSeparateurHorizontaux(1,-1);
      super.setDessinerLigneVide(false);
      // Enables pull-to-refresh, which calls raffraichissementPTR below.
      super.setPullToRefresh("FI_PULL_TO_REFRESH",5701877);
      super.setCouleurCellule(-1,-1,2171169,16119285,-1);
      super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
      activerEcoute();
      initialiserSousObjets();
      super.terminerInitialisation();
    }

    public void affichageLigne() {
      super.affichageLigne();
      // Files (type 1) in normal font with file icon, folders in bold with folder icon
      if (get(this).get("ATT_Type").opEgal(1,0)) {
        get(this).get("LIB_Chemin_fichier").setProp(EWDPropriete.PROP_POLICEGRAS,false);
        get(this).get("IMG_Element").setValeur(GWDFFEN_Import.this.mWD_IMG_Fichier_Off);
      }
      else {
        get(this).get("LIB_Chemin_fichier").setProp(EWDPropriete.PROP_POLICEGRAS,true);
        get(this).get("IMG_Element").setValeur(GWDFFEN_Import.this.mWD_IMG_Dossier_off);
      }
    }

    /**
     * Handles a row pick. A folder appends its name to gsCheminCourant and relists; a file becomes
     * a GWDCSTFichierImport entry that is either imported at once as a route or queued.
     */
    public void selectionLigne() {
      super.selectionLigne();
      WDObjet vWDLN_sCheminElement = WDVarNonAllouee.ref;
      // Reads the type of the current row; 2 marks a folder.
      if (mWD_ATT_Type.opEgal(2,0)) {
        // Guards against an empty looper, where there is no row to read a name from.
        if (getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)) {
          // Appends "/" + name + "/". For example "/X/" with folder "gpx" becomes "/X//gpx/".
          GWDFFEN_Import.this.vWD_gsCheminCourant.setValeur(GWDFFEN_Import.this.vWD_gsCheminCourant.opPlus(new WDChaineOptionnelle("/").opPlus(get(this).get("ATT_Nom").opPlus(new WDChaineOptionnelle("/")))));
          // The label becomes "/" followed by the new path, the form that BTN_Back1 compares
          // against "/".
          GWDFFEN_Import.this.mWD_LIB_RepEncours.setValeur(new WDChaineOptionnelle("/").opPlus(GWDFFEN_Import.this.vWD_gsCheminCourant));
          GWDFFEN_Import.this.fWD_rafraichitExplorateur();
        }
      }
      else {
        // Any row that is not a folder is treated as a file here.
        WDObjet vWDLN_Fichier = new GWDCSTFichierImport();
        vWDLN_Fichier.checkType(GWDCSTFichierImport.class).mWD_nSport.setValeur(GWDFFEN_Import.this.fWD_devineSportChemin(get(this).get("ATT_Nom")));
        // Path built as in Select all: the current path, "/", then the name.
        vWDLN_Fichier.checkType(GWDCSTFichierImport.class).mWD_sChemin.setValeur(GWDFFEN_Import.this.vWD_gsCheminCourant.opPlus(new WDChaineOptionnelle("/")).opPlus(get(this).get("ATT_Nom")));
        // Route mode takes a single file and imports it right away; the entry is not added to the
        // queue.
        if (GWDFFEN_Import.this.vWD_gbParcours.getBoolean()==true) {
          // Sets the title used by the next window that opens.
          fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Import","Import")));
          // The hourglass stays on until fWD_finImportParcours turns it off.
          fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new WDBooleen(true).getInt());
          // Runs in the background; the window closes later from FinImportParcours.
          GWDFFEN_Import.this.fWD_importerParcours(vWDLN_Fichier.checkType(GWDCSTFichierImport.class).mWD_sChemin);
        }
        else {
          // Normal mode appends to the queue without checking for duplicates, so picking the same
          // file twice queues it twice.
          fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(GWDFFEN_Import.this.vWD_gtabFichierAImporter,vWDLN_Fichier);
          GWDFFEN_Import.this.fWD_rafraichitZR();
          GWDFFEN_Import.this.mWD__Menu.mWD_OPT_Ajouter.setProp(EWDPropriete.PROP_VISIBLE,true);
          // Back to the queue view; the Add option above leads back to the browser.
          WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
        }
      }
    }

    /**
     * Pull-to-refresh handler: it relists the current folder and returns a void marker named after
     * the handler.
     */
    public WDObjet raffraichissementPTR() {
      super.raffraichissementPTR();
      GWDFFEN_Import.this.fWD_rafraichitExplorateur();
      return new WDVoid("raffraichissementPTR");
    }

    /**
     * Row type with no bound control: 1 for a file, 2 for a folder.
     */
    public GWDATT_Type mWD_ATT_Type = new GWDATT_Type();
    class GWDATT_Type extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setNom("ATT_Type");
        super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Explorateur.this.activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Bare entry name, shown through LIB_Chemin_fichier.
     */
    public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
    class GWDATT_Nom extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setNom("ATT_Nom");
        // Binds the name to the label's value, so writing ATT_Nom shows the name in the row.
        super.setChampAssocie(mWD_LIB_Chemin_fichier);
        super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Explorateur.this.activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Label that shows each row's entry name, in bold for folders, as set by affichageLigne.
     */
    public GWDLIB_Chemin_fichier mWD_LIB_Chemin_fichier = new GWDLIB_Chemin_fichier();
    class GWDLIB_Chemin_fichier extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setQuid(2825026083587517690l);
        super.setChecksum("-2002324333");
        super.setNom("LIB_Chemin_fichier");
        super.setType(3);
        super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0","0"))));
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Chemin fichier","File path")));
        super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(72,22);
        super.setTailleInitiale(230,20);
        super.setPlan(2);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(8,1000,1000,500,1000,0);
        super.setEllipse(16384);
        super.setTauxParallaxe(0,0);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(7500402,-1,creerPolice_GEN("Lato",-7.000000d,0),3,0,8421504);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.000000d,2.000000d,0,1),0,0,0,0);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Row icon. It takes the file or folder picture in affichageLigne and handles taps itself.
     */
    public GWDIMG_Element mWD_IMG_Element = new GWDIMG_Element();
    class GWDIMG_Element extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
      public void activerEcoute() {
        // Clicks are handled here as well as by the row selection.
        super.activerEcouteurClic();
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setQuid(2825026843800444401l);
        super.setChecksum("-1998606557");
        super.setNom("IMG_Element");
        super.setType(30001);
        super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setMenuContextuelSysteme();
        super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(12,8);
        super.setTailleInitiale(48,48);
        super.setValeurInitiale((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\ic_zr_fichier_off@dpi160.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\selecteur\\ic_zr_fichier_off@dpi160.png")));
        super.setPlan(2);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(0,1000,1000,1000,1000,0);
        super.setTransparence(1);
        super.setParamImage(1,0,true,2500);
        super.setSymetrie(0);
        super.setZoneClicage(true);
        super.setPCodeMultitouch(false);
        super.setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        super.setParamAnimation(1,1,false,300,true,false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0,0);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.000000d,0),-1,0,2236962);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000d,2.000000d,0,1),0,0,0,0);
        activerEcoute();
        super.terminerInitialisation();
      }

      /**
       * A tap on a folder icon descends into that folder the same way selectionLigne does; a tap
       * on a file icon does nothing here.
       */
      public void clicSurBoutonGauche() {
        super.clicSurBoutonGauche();
        // Both the folder type test and a non-empty looper are needed before reading the current
        // row's name.
        if ( (GWDZR_Explorateur.this.mWD_ATT_Type.opEgal(2,0)) && (GWDFFEN_Import.this.mWD_ZR_Explorateur.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)) ) {
          // Reads the name of the row selected in ZR_Explorateur and appends "/" + name + "/" to
          // the path.
          GWDFFEN_Import.this.vWD_gsCheminCourant.setValeur(GWDFFEN_Import.this.vWD_gsCheminCourant.opPlus(new WDChaineOptionnelle("/").opPlus(GWDFFEN_Import.this.mWD_ZR_Explorateur.get(GWDFFEN_Import.this.mWD_ZR_Explorateur).get("ATT_Nom").opPlus(new WDChaineOptionnelle("/")))));
          GWDFFEN_Import.this.mWD_LIB_RepEncours.setValeur(new WDChaineOptionnelle("/").opPlus(GWDFFEN_Import.this.vWD_gsCheminCourant));
          GWDFFEN_Import.this.fWD_rafraichitExplorateur();
        }
      }

    }

  }

  /**
   * Queue looper on plane 1. Tapping a row opens FEN_Sports to change that entry's sport, and its
   * context menu offers Remove and the sport options.
   */
  class GWDZR_Fichiers extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee {
    public void activerEcoute() {
      // Only row selection is listened for; rows are drawn from attribute values alone.
      super.activerEcouteurSelection();
    }

    /**
     * Attribute order ATT_Chemin, ATT_Sport, ATT_ImageSport is the value order used by
     * zoneRepeteeAjouteLigne in fWD_rafraichitZR.
     */
    public void initialiserSousObjets() {
      super.initialiserSousObjets();
      mWD_ATT_Chemin.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Chemin);
      mWD_ATT_Sport.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_Sport);
      mWD_ATT_ImageSport.initialiserObjet();
      super.ajouterAttributZR(mWD_ATT_ImageSport);
      mWD_IMG_Sport.initialiserObjet();
      super.ajouterChamp("IMG_Sport",mWD_IMG_Sport);
      mWD_LIB_Chemin_fichier.initialiserObjet();
      super.ajouterChamp("LIB_Chemin_fichier",mWD_LIB_Chemin_fichier);
      creerAttributAuto();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setRectCompPrincipal(0,0,320,64);
      super.setQuid(2825023613940180847l);
      super.setChecksum("-2043453083");
      super.setNom("ZR_Fichiers");
      super.setType(30);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Zone répétée","Looper")));
      // Long-press menu with Remove and the two sport options.
      super.setMenuContextuel(GWDFFEN_Import.this.mWD_MENU_SansNom1);
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(0,0);
      super.setTailleInitiale(320,352);
      super.setValeurInitiale("");
      // Plane 1, shown alongside BTN_IMPORTER after a file is queued.
      super.setPlan(1);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(3);
      super.setAncrageInitial(10,1000,1000,1000,1000,0);
      super.setNumTab(1);
      super.setModeAscenseur(1,1);
      super.setModeSelection(99);
      super.setSaisieEnCascade(false);
      super.setLettreAppel(Character.MAX_VALUE);
      super.setEnregistrementSortieLigne(true);
      super.setPersistant(false);
      super.setParamAffichage(0,0,1,317,64);
      super.setBtnEnrouleDeroule(true);
      super.setScrollRapide(false,null);
      super.setDeplacementParDnd(0);
      super.setSwipe(0,"",false,false,"",false,false);
      super.setRecyclageChamp(true);
      super.setTauxParallaxe(0,0);
      super.setPresenceLibelle(false);
      super.setStyleLibelle(2171169,creerPolice_GEN("Roboto",-8.000000d,0),-1,0,8421504);
      super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000d,2.000000d,1,1),0,0,0,0);
      super.setStyleSeparateurVerticaux(false,-1);
      super.setStyleSeparateurHorizontaux(1,-1);
      super.setDessinerLigneVide(false);
      super.setCouleurCellule(-1,-1,2171169,16119285,-1);
      super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
      activerEcoute();
      initialiserSousObjets();
      super.terminerInitialisation();
    }

    /**
     * Same effect as the Sport of the activity option: it records the row and opens FEN_Sports.
     */
    public void selectionLigne() {
      super.selectionLigne();
      // The looper's own value, the selected row, becomes the index that fermetureFenetreFille
      // uses.
      GWDFFEN_Import.this.vWD_gnIndiceClic.setValeur(this);
      fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Sports,new WDObjet[] {new WDBooleen(false)});
    }

    /**
     * Full path of the queued file, displayed in LIB_Chemin_fichier.
     */
    public GWDATT_Chemin mWD_ATT_Chemin = new GWDATT_Chemin();
    class GWDATT_Chemin extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setNom("ATT_Chemin");
        // Also carries a file binding to the trajet file and its dateheuredebut item, separate
        // from the values filled in by rafraichitZR.
        super.setLiaisonFichier("trajet","dateheuredebut");
        super.setChampAssocie(mWD_LIB_Chemin_fichier);
        super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Fichiers.this.activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Sport number of the entry, kept with no bound control.
     */
    public GWDATT_Sport mWD_ATT_Sport = new GWDATT_Sport();
    class GWDATT_Sport extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setNom("ATT_Sport");
        super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Fichiers.this.activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Sport picture, bound to IMG_Sport.
     */
    public GWDATT_ImageSport mWD_ATT_ImageSport = new GWDATT_ImageSport();
    class GWDATT_ImageSport extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {
      public void initialiserObjet() {
        super.initialiserObjet();
        super.setNom("ATT_ImageSport");
        super.setChampAssocie(mWD_IMG_Sport);
        super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
        GWDZR_Fichiers.this.activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Small sport icon on each queue row, filled through ATT_ImageSport.
     */
    public GWDIMG_Sport mWD_IMG_Sport = new GWDIMG_Sport();
    class GWDIMG_Sport extends fr.pcsoft.wdjava.ui.champs.image.WDChampImage {
      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setQuid(2825024799377382705l);
        super.setChecksum("-2017235833");
        super.setNom("IMG_Sport");
        super.setType(8);
        super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setMenuContextuelSysteme();
        super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setCurseurSouris(0);
        super.setNavigable(false);
        super.setEtatInitial(0);
        super.setPositionInitiale(16,21);
        super.setTailleInitiale(22,22);
        super.setValeurInitiale((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setPlan(1);
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(0,1000,1000,1000,1000,0);
        super.setTransparence(1);
        super.setParamImage(2,0,true,2500);
        super.setSymetrie(0);
        super.setZoneClicage(false);
        super.setPCodeMultitouch(false);
        super.setChargementEnTacheDeFond(false);
        super.setOrientationExif(false);
        super.setParamAnimation(1,1,false,300,true,false);
        super.setAnimationInitiale(false);
        super.setTauxParallaxe(0,0);
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.000000d,0),-1,0,2236962);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.000000d,2.000000d,0,1),0,0,0,0);
        activerEcoute();
        super.terminerInitialisation();
      }

    }

    /**
     * Path label of each queue row, filled through ATT_Chemin.
     */
    public GWDLIB_Chemin_fichier mWD_LIB_Chemin_fichier = new GWDLIB_Chemin_fichier();
    class GWDLIB_Chemin_fichier extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
      public void activerEcoute() {
      }

      public void initialiserObjet() {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
        super.setQuid(2825024799377644865l);
        super.setChecksum("-2016975953");
        super.setNom("LIB_Chemin_fichier");
        super.setType(3);
        super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setTypeSaisie(0);
        super.setMasqueSaisie(new WDChaineU((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("0","0"))));
        super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Chemin fichier","File path")));
        super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
        super.setCurseurSouris(0);
        super.setEtatInitial(0);
        super.setPositionInitiale(72,22);
        super.setTailleInitiale(230,20);
        super.setPlan(1);
        super.setCadrageHorizontal(0);
        super.setCadrageVertical(1);
        super.setLiaisonFichier("trajet","dateheuredebut");
        super.setTailleMin(0,0);
        super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(8,1000,1000,500,1000,0);
        super.setEllipse(16384);
        super.setTauxParallaxe(0,0);
        super.setPresenceLibelle(true);
        super.setStyleLibelle(7500402,-1,creerPolice_GEN("Lato",-7.000000d,0),3,0,8421504);
        super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.000000d,2.000000d,0,1),0,0,0,0);
        super.setMiseABlancSiZero(true);
        activerEcoute();
        super.terminerInitialisation();
      }

    }

  }

  /**
   * Back button on plane 2, placed at a negative position outside the window area. Clicking it
   * closes the window when the queue is empty and otherwise returns to the queue view.
   */
  class GWDBTN_Back extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
    public void activerEcoute() {
      super.activerEcouteurClic();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825023257456501700l);
      super.setChecksum("-2044859757");
      super.setNom("BTN_Back");
      super.setType(4);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Back","Back")));
      super.setMenuContextuelSysteme();
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(-140,-166);
      super.setTailleInitiale(160,48);
      super.setPlan(2);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(0,1000,1000,1000,1000,0);
      super.setNumTab(3);
      super.setLettreAppel(Character.MAX_VALUE);
      super.setTypeBouton(3);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0,0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(5);
      super.setPresenceLibelle(true);
      super.setImage((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),0,2,1,null,null,null);
      super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8.000000d,0),0,2236962);
      super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8.000000d,0),0,2236962);
      super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8.000000d,0),0,2236962);
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.000000d,2.000000d,1,1));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.000000d,2.000000d,1,1));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,2.000000d,2.000000d,1,1));
      super.setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
      super.setImageFond((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10")),1,0,1,1);
      activerEcoute();
      super.terminerInitialisation();
    }

    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Nothing queued means there is nothing to return to, so the window closes.
      if (GWDFFEN_Import.this.vWD_gtabFichierAImporter.getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(0,0)) {
        fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
      }
      else {
        // Brings back the Add option that fWD_selectionnerFichier hid, then switches to plane 1.
        GWDFFEN_Import.this.mWD__Menu.mWD_OPT_Ajouter.setProp(EWDPropriete.PROP_VISIBLE,true);
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,1);
      }
    }

  }

  /**
   * Import button on plane 1. It is hidden at start and shown by rafraichitZR only while the queue
   * has entries.
   */
  class GWDBTN_IMPORTER extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
    public void activerEcoute() {
      super.activerEcouteurClic();
    }

    public void initialiserObjet() {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Import.this.getWDFenetreThis() );
      super.setQuid(2825022591733793958l);
      super.setChecksum("-2047636774");
      super.setNom("BTN_IMPORTER");
      super.setType(4);
      super.setBulle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setLibelle((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("IMPORTER","IMPORT")));
      super.setMenuContextuelSysteme();
      super.setNote("",(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")));
      super.setCurseurSouris(0);
      super.setNavigable(true);
      super.setEtatInitial(0);
      super.setPositionInitiale(0,352);
      super.setTailleInitiale(320,56);
      super.setPlan(1);
      super.setImageEtat(1);
      super.setImageFondEtat(5);
      super.setTailleMin(0,0);
      super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
      // Kept hidden until the first file is queued.
      super.setVisibleInitial(false);
      super.setAltitude(1);
      super.setAncrageInitial(9,1000,1000,1000,1000,0);
      super.setNumTab(2);
      super.setLettreAppel(Character.MAX_VALUE);
      super.setTypeBouton(0);
      super.setTypeActionPredefinie(0);
      super.setBoutonOnOff(false);
      super.setTauxParallaxe(0,0);
      super.setLibelleVAlign(1);
      super.setLibelleHAlign(1);
      super.setPresenceLibelle(true);
      super.setImage((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),0,2,1,null,null,null);
      super.setStyleLibelleRepos(16777215,creerPolice_GEN("Lato Black",-8.000000d,0),0,8421504);
      super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Lato Black",-8.000000d,0),0,8421504);
      super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Lato Black",-8.000000d,0),0,8421504);
      super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,12566463,5701877,2.000000d,2.000000d,0,1));
      super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,12566463,5701877,2.000000d,2.000000d,0,1));
      super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-1,12566463,5701877,2.000000d,2.000000d,0,1));
      super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
      super.setImageFond((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("","")),1,0,1,1);
      activerEcoute();
      super.terminerInitialisation();
    }

    /**
     * Starts the background import of the whole queue; the result is shown by FinImport.
     */
    public void clicSurBoutonGauche() {
      super.clicSurBoutonGauche();
      // Sets the title for the next window that opens during the import.
      fr.pcsoft.wdjava.api.WDAPIFenetre.titreSuivant((fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("Import","Import")));
      // The hourglass stays on until fWD_finImport turns it off on the main thread.
      fr.pcsoft.wdjava.api.WDAPIDivers.sablier(new WDBooleen(true).getInt());
      // Returns at once, because the procedure runs on the executor thread.
      GWDFFEN_Import.this.fWD_importerFichiers();
    }

  }

}
