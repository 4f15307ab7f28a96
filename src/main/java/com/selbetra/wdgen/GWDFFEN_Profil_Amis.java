/*
 * Builds a screen that lists the friends of one user and lets the signed-in user add, accept or
 * refuse friendships. On opening, the window takes a user ID as its parameter and asks the user
 * web service for that user's friends, naming CB_RafraichitAmis as the reply target. The reply is
 * turned into rows of the ZR_Utilisateurs looper by the CMOD_Utilisateurs model, which also owns
 * the per-row friendship button and the shared template controls. Button clicks and context-menu
 * options send requests whose replies come back by name to the model's CB_UtilisateurAmiAjoute,
 * and late avatars come back to CB_RécupèreAvatar. Selecting a row hands the user ID to the
 * profile window and closes this one.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIMenu;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Owns the three top-level parts, which creerChamps must build before initialiserObjet configures
 * them, and holds the ID of the user whose friends are shown.
 */
public class GWDFFEN_Profil_Amis extends WDFenetre {
    /**
     * Starts unallocated. declarerGlobale replaces it with the window's first parameter, and
     * fWD_rafraichitAmis sends it to the web service.
     */
    public WDObjet vWD_gnIDUtilisateur = WDVarNonAllouee.ref;

    /**
     * The Accepter/refuser context menu. The model's hidden BTN_Accepter_refuser points at this
     * object and opens it.
     */
    public GWDMMENU_SansNom1 mWD_MENU_SansNom1;

    public GWDACTB_ActionBar mWD_ACTB_ActionBar;

    /**
     * The field model that displays users and receives every web-service callback for rows.
     */
    public GWDCMOD_Utilisateurs mWD_CMOD_Utilisateurs;

    /**
     * Starts the asynchronous friend-list load; the rows are filled later by
     * fWD_cB_RafraichitAmis, not by this method.
     */
    public void fWD_rafraichitAmis() {
        initExecProcLocale("RafraichitAmis");
        try {
            // Shows the looper's refresh indicator; only the callback turns it off, once the rows
            // are in place.
            WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, true);
            // The first argument names this window and the CB_RafraichitAmis procedure below, so a
            // change to either name must also change this string. The second argument is the shown
            // user's ID.
            GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeAmisValides(new WDChaineA("FEN_Profil_Amis.CB_RafraichitAmis"), vWD_gnIDUtilisateur);
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Reply target of fWD_rafraichitAmis: receives the array of user entities and hands it to the
     * model under the "Friends" break.
     */
    public void fWD_cB_RafraichitAmis(WDObjet utilisateurs) {
        WDObjet tabUtilisateurs;
        initExecProcLocale("CB_RafraichitAmis");
        try {
            // Converts the raw argument into an array of entities (parameter 1, not optional)
            // before it is passed on.
            tabUtilisateurs = WDParametre.traiterParametreTableau(utilisateurs, 1, false, new int[]{0}, 111, WDXSDEntiteJNI.class);

            // Break number 3 and the "Amis"/"Friends" label group every row from this reply under
            // one header. The model's own name is passed as the model name, and
            // afficheUtilisateurs stores it to build later callback paths.
            mWD_CMOD_Utilisateurs.fWD_afficheUtilisateurs(tabUtilisateurs, new WDEntier4(3), new WDChaineA(WDChaineMultilangue.getString("Amis", "Friends")), mWD_CMOD_Utilisateurs.getProp(EWDPropriete.PROP_NOM));
            // Hides the refresh indicator turned on in fWD_rafraichitAmis; this runs only after
            // all rows are added or updated.
            WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, false);
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Reads the window parameters: at most one is taken (the 1,1 bounds given to the superclass),
     * and it becomes gnIDUtilisateur.
     */
    public void declarerGlobale(WDObjet[] pParams) {
        super.declarerGlobale(pParams,1,1);
        // A null parameter array is treated like an empty one, so the window can open without
        // arguments.
        WDObjet[] parametres = pParams != null ? pParams : new WDObjet[0];
        if (parametres.length > 0) {
            vWD_gnIDUtilisateur = parametres[0];
        }
        else {
            // With no parameter, the ID is null before conversion, so the later web-service call
            // receives whatever traiterParametre makes of null.
            vWD_gnIDUtilisateur = null;
        }
        // Registers the variable under the name "gnIDUtilisateur", which lets other windows reach
        // it by that name.
        super.ajouterVariableGlobale("gnIDUtilisateur", vWD_gnIDUtilisateur);
        // Converts the stored value as parameter 1, with the conversion flag set to true.
        vWD_gnIDUtilisateur = WDParametre.traiterParametre(vWD_gnIDUtilisateur, 1, true, 9);
        // Applies the shared UI setup after the parameter is in place.
        GWDCPCOL_UI.fWD_uIInitFenetre(new WDBooleen(true));
    }

    /**
     * Runs after the runtime init, so the controls exist when the friend-list request and its
     * callback touch the looper.
     */
    public void init() {
        super.init();
        // Every opening of the window triggers a fresh friend-list request for gnIDUtilisateur.
        fWD_rafraichitAmis();
    }

    /**
     * Only instantiates the parts; their configuration waits for initialiserObjet. Building the
     * menu here first lets BTN_Accepter_refuser hold a reference to it while the model is
     * configured.
     */
    protected void creerChamps() {
        mWD_CMOD_Utilisateurs = new GWDCMOD_Utilisateurs();
        mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
        mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
    }

    /**
     * Configures the window itself, then initialises the model, action bar and context menu in
     * that order, and finishes with terminerInitialisation.
     */
    public void initialiserObjet() {
        super.setQuid(2822823889296872810L);
        super.setChecksum("947300434");
        super.setNom("FEN_Profil_Amis");
        super.setType(1);
        super.setBulle(WDChaineMultilangue.getString("",""));
        super.setMenuContextuelSysteme();
        super.setCurseurSouris(0);
        super.setNote("",WDChaineMultilangue.getString("",""));

        super.setCouleur(0);
        super.setCouleurFond(16777215);
        super.setPositionInitiale(0, 0);
        super.setTailleInitiale(320, 408);
        super.setTitre(WDChaineMultilangue.getString("Liste des amis","Friends list"));
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setPositionFenetre(1);
        super.setPersistant(true);
        super.setGFI(true);
        super.setAnimationFenetre(-1);
        super.setImageFond(WDChaineMultilangue.getString("",""),1,0,1);
        super.setCouleurTexteAutomatique(-201326592);
        super.setCouleurBarreSysteme(16777215);
        // Empty at window level; the method is overridden here so inner classes can call it
        // through the outer instance.
        activerEcoute();

        // The model is initialised before the menu. BTN_Accepter_refuser stores the menu object
        // created in creerChamps, and the menu is configured only a few lines below.
        mWD_CMOD_Utilisateurs.initialiserObjet();
        super.ajouter("CMOD_Utilisateurs", mWD_CMOD_Utilisateurs);
        mWD_ACTB_ActionBar.initialiserObjet();
        super.ajouterActionBar(mWD_ACTB_ActionBar);
        mWD_MENU_SansNom1.initialiserObjet();
        // The menu is attached as a context menu of the window rather than added as a field.
        ajouterMenuContextuel(mWD_MENU_SansNom1);
        // Must come after all parts are added, so the window completes its setup with its full set
        // of controls.
        super.terminerInitialisation();
    }

    /**
     * Returns the project singleton; getEnsemble returns the same instance.
     */
    public WDProjet getProjet() {
        return GWDPWM_Sports.getInstance();
    }

    public boolean isAvecAscenseurAuto() {
        return false;
    }

    public boolean isAvecBarreDeTitre() {
        return true;
    }

    public int getModeActionBar() {
        return 1;
    }

    public boolean isMasquageAutomatiqueActionBar() {
        return false;
    }

    public int getModeContexteHF() {
        return 1;
    }

    public int getModeBarreSysteme() {
        return 1;
    }

    public boolean isMaximisee() {
        return true;
    }

    public boolean isUniteAffichageLogique() {
        return false;
    }

    /**
     * Names the style template applied to the window; the value is a template key, not a file.
     */
    public String getNomGabarit() {
        return "210 MATERIAL DESIGN BLUE#WM";
    }

    public boolean isGabaritSombre() {
        return false;
    }

    public boolean isIgnoreModeNuit() {
        return false;
    }

    public IWDEnsembleElement getEnsemble() {
        return GWDPWM_Sports.getInstance();
    }

    public void activerEcoute() {
    }

    /**
     * Android activity shell for this window; it resolves the window through the project
     * singleton's FEN_Profil_Amis field.
     */
    public static class WDActiviteFenetre extends WDActivite {
        protected WDFenetre getFenetre() {
            return GWDPWM_Sports.getInstance().mWD_FEN_Profil_Amis;
        }
    }

    /**
     * Context menu with two options, both acting on the currently selected looper row. It is
     * opened by BTN_Accepter_refuser, which BTN_Ami triggers for state-4 rows.
     */
    class GWDMMENU_SansNom1 extends WDMenuContextuel {
        /**
         * Both options are built together with the menu. Their initialiserObjet runs from
         * initialiserSousObjets, after the menu has set itself up.
         */
        public GWDMOPT_Devenir_amis mWD_OPT_Devenir_amis = new GWDMOPT_Devenir_amis(true);

        public GWDMOPT_Refuser mWD_OPT_Refuser = new GWDMOPT_Refuser(true);

        public GWDMMENU_SansNom1() {
        }

        /**
         * Adds options in display order: "Become friends" first, then "Refuse".
         */
        public void initialiserSousObjets() {
            mWD_OPT_Devenir_amis.initialiserObjet();
            super.ajouterMenu(mWD_OPT_Devenir_amis);
            mWD_OPT_Refuser.initialiserObjet();
            super.ajouterMenu(mWD_OPT_Refuser);
        }

        /**
         * Sets up the menu, then its options, so the options can reference a fully configured
         * container.
         */
        public void initialiserObjet() {
            super.initialiserObjet();
            // Binds the menu to this window instance through the enclosing class.
            super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
            super.setQuid(2863554743853488301L);
            super.setNom("MENU_SansNom1");
            super.setType(40001);
            super.setTitreMenu(WDChaineMultilangue.getString("Menu","Menu"));
            super.setStyleOptionRepos(-16777215, -16777215, GWDFFEN_Profil_Amis.this.creerPolice_GEN("Segoe UI", -12.0d, 0));
            super.setStyleOptionSurvol(-16777215, -16777215, GWDFFEN_Profil_Amis.this.creerPolice_GEN("Segoe UI", -12.0d, 0));
            GWDFFEN_Profil_Amis.this.activerEcoute();
            initialiserSousObjets();
        }

        /**
         * The menu is not shown in action-bar mode, although each option sets its own action-bar
         * display flag.
         */
        public boolean isModeActionBar() {
            return false;
        }

        /**
         * Accepts the friend request of the selected row's user.
         */
        class GWDMOPT_Devenir_amis extends WDOptionMenu {
            public GWDMOPT_Devenir_amis(boolean z) {
                super(z);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                super.setConteneurMenu(GWDMMENU_SansNom1.this);
                super.setQuid(2863554743853553837L);
                super.setNom("OPT_Devenir_amis");
                super.setType(40001);

                super.setLibelle(WDChaineMultilangue.getString("Devenir amis", "Become friends"));

                super.setEtat(0);
                super.setImage("");
                super.setVisible(true);
                super.setCochee(false);
                // Option number 2; Refuser uses 3.
                super.setNumero(2);
                super.setAffichageDansActionBar(true);
                super.setIconePredefinie(-1);
                activerEcoute();
            }

            /**
             * Sends an acceptance for the selected user. The hourglass it turns on is turned off
             * in CB_UtilisateurAmiAjoute once the reply arrives.
             */
            public void selectionOptionMenu() {
                super.selectionOptionMenu();

                // Sets the title for the next window the runtime shows while the request runs.
                WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Ajout à vos amis...","Add to your friends..."));

                WDAPIDivers.sablier(new WDBooleen(true).getInt());
                // The callback path is built from the current window name, the model name stored
                // in gsNomModele and ".CB_UtilisateurAmiAjoute", so it relies on
                // afficheUtilisateurs having set gsNomModele. The arguments that follow are the
                // signed-in user ID, the selected row's ATT_IDUtilisateur, and true for accept.
                GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.get(GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), new WDBooleen(true));
            }

            public void activerEcoute() {
                super.activerEcouteurSelectionMenu();
            }
        }

        /**
         * Refuses the friend request of the selected row's user and removes that row.
         */
        class GWDMOPT_Refuser extends WDOptionMenu {
            public GWDMOPT_Refuser(boolean z) {
                super(z);
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                super.setConteneurMenu(GWDMMENU_SansNom1.this);
                super.setQuid(2863554743853619373L);
                super.setNom("OPT_Refuser");
                super.setType(40001);
                super.setLibelle(WDChaineMultilangue.getString("Refuser","Refuse"));
                super.setEtat(0);
                super.setImage("");
                super.setVisible(true);
                super.setCochee(false);
                super.setNumero(3);
                super.setAffichageDansActionBar(true);
                super.setIconePredefinie(-1);
                activerEcoute();
            }

            /**
             * Same request as Devenir_amis, with false as the decision, followed by removal of the
             * row.
             */
            public void selectionOptionMenu() {
                super.selectionOptionMenu();
                WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Refusé...", "Refused..."));

                WDAPIDivers.sablier(new WDBooleen(true).getInt());
                // The callback path and user IDs are built exactly as in Devenir_amis; only the
                // final flag differs.
                GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.get(GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), new WDBooleen(false));
                // Deletes the selected row right after the request is sent, so when
                // CB_UtilisateurAmiAjoute later searches by ID it may find no row, and in that
                // case it only turns off the hourglass.
                WDAPIZoneRepetee.zoneRepeteeSupprime(GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.getInt());
            }

            public void activerEcoute() {
                super.activerEcouteurSelectionMenu();
            }
        }
    }

    /**
     * Action bar of the window, configured once with a visible left button and a hidden right
     * button.
     */
    class GWDACTB_ActionBar extends WDActionBar {
        public GWDACTB_ActionBar() {
        }

        /**
         * Styles the bar, then calls terminerInitialisation last, as the other parts do.
         */
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
            super.setNom("ACTB_ActionBar");
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("",""), WDChaineMultilangue.getString("",""));
            super.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("",""), WDChaineMultilangue.getString("",""));
            super.setStyleActionBar(2171169, 16777215, true);
            super.setImageFond(WDChaineMultilangue.getString("",""));
            super.setStyleBarreNavigation(-16777215, 8421504);
            super.terminerInitialisation();
        }
    }

    /**
     * Field model that owns the user looper, the template avatar image and the hidden
     * accept/refuse button. It provides the display procedure and the three callbacks that update
     * rows by user ID.
     */
    class GWDCMOD_Utilisateurs extends WDModeleChamp {

        /**
         * The looper; every procedure of the model locates rows in it by comparing
         * ATT_IDUtilisateur.
         */
        public GWDZR_Utilisateurs mWD_ZR_Utilisateurs = new GWDZR_Utilisateurs();

        /**
         * Template image whose content is given as the avatar of new rows that have no cached
         * avatar path.
         */
        public GWDIMG_Avatar_Modele mWD_IMG_Avatar_Modele = new GWDIMG_Avatar_Modele();

        /**
         * Hidden button that opens the context menu; BTN_Ami reaches it for state-4 rows.
         */
        public GWDBTN_Accepter_refuser mWD_BTN_Accepter_refuser = new GWDBTN_Accepter_refuser();

        /**
         * Model name saved by afficheUtilisateurs and reset to an empty string by declarerGlobale.
         * Every callback path built in this model includes it.
         */
        public WDObjet vWD_gsNomModele = WDVarNonAllouee.ref;

        /**
         * Adds or updates one row per user in the array, sets each row's friendship button,
         * requests missing avatars, then sorts the looper. Existing rows that are not in the array
         * are left untouched.
         */
        public void fWD_afficheUtilisateurs(WDObjet utilisateurs, WDObjet numRupture, WDObjet libelleRupture, WDObjet nomModele) {
            initExecProcLocale("AfficheUtilisateurs");
            try {
                WDObjet nLigne = new WDEntier4();
                WDObjet sChemin = new WDChaineA();
                WDObjet sNomAvatar = new WDChaineA();
                WDObjet nEtat = new WDEntier4();
                // The array is required, while the break number and label are optional; the model
                // name is converted with its flag set to true.
                WDObjet tabUtilisateurs = WDParametre.traiterParametreTableau(utilisateurs, 1, true, new int[]{0}, 111, WDXSDEntiteJNI.class);
                WDObjet nNumRupture = WDParametre.traiterParametre(numRupture, 2, false, 8);
                WDObjet sLibelleRupture = WDParametre.traiterParametre(libelleRupture, 3, false, 19);
                WDObjet sNomModele = WDParametre.traiterParametre(nomModele, 4, true, 19);
                // Stored before the loop, because the avatar requests inside it build their
                // callback paths from gsNomModele.
                vWD_gsNomModele.setValeur(sNomModele);
                IWDParcours parcours = null;
                try {
                    // Iterates over the array through a traversal that must be closed; the finally
                    // block below does that even if a row update throws.
                    parcours = WDParcoursFactory.pourTout(tabUtilisateurs, WDParcoursFactory.creerVariableParcours(tabUtilisateurs), null, null, null, 0, 2);
                    while (parcours.testParcours()) {
                        // Both per-user results are reset at the start of each pass, so a match or
                        // path from the previous user cannot carry over.
                        nLigne.setValeur(0);
                        sChemin.setValeur("");
                        // Search for a row already showing this user
                        WDEntier4 nNbLignes = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
                        // The row count is read again for each user, so rows added earlier in this
                        // same pass are searched too. A duplicate ID in the array therefore
                        // updates its first row instead of adding a second one.
                        WDEntier4 nCpt = new WDEntier4(1);
                        while (nCpt.opInfEgal(nNbLignes)) {
                            // Only the first matching row is used; the search stops there.
                            if (mWD_ZR_Utilisateurs.get(nCpt).get("ATT_IDUtilisateur").opEgal(parcours.getVariableParcours().get("IDUtilisateur"),0)) {
                                nLigne.setValeur(nCpt);
                                break;
                            }
                            nCpt.opInc();
                        }
                        // An empty avatar name skips the cache lookup, leaving the path empty and
                        // causing a remote fetch below.
                        sNomAvatar.setValeur(parcours.getVariableParcours().get("Avatar"));
                        if (sNomAvatar.opDiff("")) {
                            sChemin.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(sNomAvatar));
                        }
                        // A line number of 0 means no row shows this user yet, so a row is
                        // appended.
                        if (nLigne.opEgal(0,0)) {
                            if (sChemin.opDiff("")) {
                                // Values are positional and follow the order in which
                                // ZR_Utilisateurs registers its attributes: ID, avatar, name,
                                // relation state, button visible, button label, background, text
                                // colour, break number, break label. Reordering either side
                                // misplaces data. The button is visible only when the row's user
                                // is not the signed-in user and someone is signed in. Its label
                                // and colours are left empty or 0 here, for fWD_rafraichitBTNAmi
                                // to fill.
                                nLigne.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Utilisateurs, new WDObjet[]{parcours.getVariableParcours().get("IDUtilisateur"), sChemin, parcours.getVariableParcours().get("NomAffichage"), parcours.getVariableParcours().get("EtatRelation"), new WDBooleen(parcours.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID()) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()), new WDChaineA(""), new WDEntier4(0), new WDEntier4(0), nNumRupture, sLibelleRupture}));
                            }
                            else {
                                // Same row as above, except that the template image control stands
                                // in for the missing cached avatar.
                                nLigne.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Utilisateurs, new WDObjet[]{parcours.getVariableParcours().get("IDUtilisateur"), mWD_IMG_Avatar_Modele, parcours.getVariableParcours().get("NomAffichage"), parcours.getVariableParcours().get("EtatRelation"), new WDBooleen(parcours.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID()) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()), new WDChaineA(""), new WDEntier4(0), new WDEntier4(0), nNumRupture, sLibelleRupture}));
                            }
                        }
                        else {
                            // An existing row has its ID, name, state, break and button visibility
                            // refreshed. Its avatar is left as it is here and may be replaced only
                            // by the avatar fetch below.
                            mWD_ZR_Utilisateurs.get(nLigne).get("ATT_IDUtilisateur").setValeur(parcours.getVariableParcours().get("IDUtilisateur"));
                            mWD_ZR_Utilisateurs.get(nLigne).get("ATT_NomUtilisateur").setValeur(parcours.getVariableParcours().get("NomAffichage"));
                            mWD_ZR_Utilisateurs.get(nLigne).get("ATT_EtatRelation").setValeur(parcours.getVariableParcours().get("EtatRelation"));
                            mWD_ZR_Utilisateurs.get(nLigne).get("ATT_NUMRupture").setValeur(nNumRupture);
                            mWD_ZR_Utilisateurs.get(nLigne).get("ATT_Libell\u00e9Rupture").setValeur(sLibelleRupture);
                            // Same visibility rule as for new rows, recomputed so that signing in
                            // or out between loads is reflected.
                            mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Visible").setValeur(parcours.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID()) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean());
                        }
                        nEtat.setValeur(parcours.getVariableParcours().get("EtatRelation"));
                        // Runs for new and updated rows alike. For example, a user with
                        // EtatRelation 2 gets "Friend" on green, and one with 0 gets "Add" on
                        // pink.
                        fWD_rafraichitBTNAmi(nLigne, nEtat);
                        // An empty path means no cached avatar, including when the avatar name is
                        // empty. The image is then requested asynchronously and arrives through
                        // CB_RécupèreAvatar, which finds the row again by user ID.
                        if (sChemin.opEgal("",0)) {
                            GWDCPCOL_Avatar.fWD_recupereAvatar(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(vWD_gsNomModele).opPlus(".CB_R\u00e9cup\u00e8reAvatar"), sNomAvatar, parcours.getVariableParcours().get("IDUtilisateur").getProp(EWDPropriete.PROP_VALEUR));
                        }
                    }
                } finally {
                    // The traversal can still be null if pourTout itself threw, hence the check.
                    if (parcours != null) {
                        parcours.finParcours();
                    }
                }
                // Sorts by break number, then by user name, both ascending and tab-separated, so
                // that rows with the same break number stay together under their header.
                WDAPIZoneRepetee.zoneRepeteeTrie("+ATT_NUMRupture\t+ATT_NomUtilisateur");
            } finally {
                finExecProcLocale();
            }
        }

        /**
         * Reply target of friendship requests: applies the returned state to the first row with
         * that user ID and repaints its button.
         */
        public void fWD_cB_UtilisateurAmiAjoute(WDObjet idUtilisateur, WDObjet etat) {
            initExecProcLocale("CB_UtilisateurAmiAjoute");
            try {
                WDObjet nIDUtilisateur = WDParametre.traiterParametre(idUtilisateur, 1, false, 9);
                WDObjet nEtat = WDParametre.traiterParametre(etat, 2, false, 8);
                // Linear search over rows 1..count; with no rows, the loop exits at once.
                WDEntier4 nNbLignes = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
                WDEntier4 nCpt = new WDEntier4(1);
                while (true) {
                    if (!nCpt.opInfEgal(nNbLignes)) {
                        break;
                    }
                    else if (mWD_ZR_Utilisateurs.get(nCpt).get("ATT_IDUtilisateur").opEgal(nIDUtilisateur,0)) {
                        // The state is stored on the row so that a later BTN_Ami click takes the
                        // branch that matches the new relation.
                        mWD_ZR_Utilisateurs.get(nCpt).get("ATT_EtatRelation").setValeur(nEtat);
                        fWD_rafraichitBTNAmi(nCpt, nEtat);
                        break;
                    }
                    else {
                        nCpt.opInc();
                    }
                }
                // Turns off the hourglass the request turned on. This runs whether or not a row
                // matched, so a removed row does not leave the hourglass on.
                WDAPIDivers.sablier(new WDBooleen(false).getInt());
            } finally {
                finExecProcLocale();
            }
        }

        /**
         * Reply target of avatar fetches: puts the returned avatar on the first row with that user
         * ID.
         */
        public void fWD_cB_RecupereAvatar(WDObjet avatar, WDObjet idUtilisateur) {
            initExecProcLocale("CB_R\u00e9cup\u00e8reAvatar");
            try {
                WDObjet sAvatar = WDParametre.traiterParametre(avatar, 1, false, 19);
                WDObjet nIDUtilisateur = WDParametre.traiterParametre(idUtilisateur, 2, false, 9);
                // An empty result changes no row, so the template or earlier image stays in place.
                if (!sAvatar.opEgal("",1)) {
                    WDEntier4 nNbLignes = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
                    WDEntier4 nCpt = new WDEntier4(1);
                    while (true) {
                        // Stops after rows 1..count; with no matching ID the avatar is dropped.
                        if (nCpt.opInfEgal(nNbLignes)) {
                            if (mWD_ZR_Utilisateurs.get(nCpt).get("ATT_IDUtilisateur").opEgal(nIDUtilisateur,0)) {
                                // ATT_Avatar is bound to the value of IMG_Avatar, so this updates
                                // the image shown in that row.
                                mWD_ZR_Utilisateurs.get(nCpt).get("ATT_Avatar").setValeur(sAvatar);
                                break;
                            }
                            else {
                                nCpt.opInc();
                            }
                        }
                        else {
                            break;
                        }
                    }
                }
            } finally {
                finExecProcLocale();
            }
        }

        /**
         * Maps a relation state to the label and colours of the row's BTN_Ami. States 0 and 3 look
         * the same, and a state other than 0 to 4 leaves the row's button as it was.
         */
        public void fWD_rafraichitBTNAmi(WDObjet ligne, WDObjet etat) {
            initExecProcLocale("RafraichitBTNAmi");
            try {
                WDObjet nLigne = WDParametre.traiterParametre(ligne, 1, false, 8);
                WDObjet nEtat = WDParametre.traiterParametre(etat, 2, true, 8);
                // State 0 shows "Add" on the shared pink colour. BTN_Ami sends a friend request
                // for this state.
                if (nEtat.opEgal(0,0)) {
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Libell\u00e9").setValeur(WDChaineMultilangue.getString("Ajouter","Add"));
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
                }
                else if (nEtat.opEgal(4,0)) {
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Libell\u00e9").setValeur(WDChaineMultilangue.getString("Répondre à sa demande","Reply to his request"));
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_JAUNE);
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
                }
                else if (nEtat.opEgal(1,0)) {
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Libell\u00e9").setValeur(WDChaineMultilangue.getString("Demande envoyée","Request sent"));
                    // The background is set to -1 and the text uses the pink colour, the reverse
                    // of the "Add" styling.
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Fond").setValeur(-1);
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Texte").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
                }
                else if (nEtat.opEgal(3,0)) {
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Libell\u00e9").setValeur(WDChaineMultilangue.getString("Ajouter","Add"));
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
                }
                else if (nEtat.opEgal(2,0)) {
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Libell\u00e9").setValeur(WDChaineMultilangue.getString("Ami","Friend"));
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_VERT);
                    mWD_ZR_Utilisateurs.get(nLigne).get("ATT_BTN_Coul_Texte").setValeur(16777215);
                }
            } finally {
                finExecProcLocale();
            }
        }

        /**
         * Initialises the looper, the template image and the hidden button, and adds each under
         * its field name.
         */
        public void initialiserSousObjets() {
            super.initialiserSousObjets();

            mWD_ZR_Utilisateurs.initialiserObjet();
            super.ajouter("ZR_Utilisateurs", mWD_ZR_Utilisateurs);
            mWD_IMG_Avatar_Modele.initialiserObjet();
            super.ajouter("IMG_Avatar_Modèle", mWD_IMG_Avatar_Modele);
            mWD_BTN_Accepter_refuser.initialiserObjet();
            super.ajouter("BTN_Accepter_refuser", mWD_BTN_Accepter_refuser);
        }

        /**
         * Resets the model name to an empty string and registers it as "gsNomModele";
         * afficheUtilisateurs fills it later.
         */
        public void declarerGlobale() {
            vWD_gsNomModele = new WDChaineA();
            super.ajouterVariableGlobale("gsNomModele", vWD_gsNomModele);
        }

        public void activerEcoute() {
        }

        /**
         * Configures the model's frame, then its sub-objects, then finishes with
         * terminerInitialisation.
         */
        public void initialiserObjet() {
            super.initialiserObjet();
            super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
            super.setQuid(2822823889296938346L);
            super.setChecksum("942985569");
            super.setNom("CMOD_Utilisateurs");
            super.setType(43);
            super.setBulle(WDChaineMultilangue.getString("",""));
            super.setMenuContextuelSysteme();
            super.setNote("",WDChaineMultilangue.getString("",""));
            super.setNumTab(1);
            super.setEtatInitial(0);
            super.setPositionInitiale(0, 0);
            super.setTailleInitiale(320, 408);
            super.setValeurInitiale("");
            super.setPlan(0);
            super.setTailleMin(0, 0);
            super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            super.setVisibleInitial(true);
            super.setAltitude(1);
            super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
            super.setPersistant(false);
            super.setTauxParallaxe(0, 0);
            super.setCouleurTexteAutomatique(-16777215);
            super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
            activerEcoute();
            // Sub-objects are initialised after the model's own settings, so they are added to a
            // configured container.
            initialiserSousObjets();
            super.terminerInitialisation();
        }

        /**
         * Template avatar image whose content new rows without a cached avatar receive.
         */
        class GWDIMG_Avatar_Modele extends WDChampImage {
            public GWDIMG_Avatar_Modele() {
            }

            public void activerEcoute() {
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                super.setQuid(2822823889298117994L);
                super.setChecksum("944149257");
                super.setNom("IMG_Avatar_Modèle");
                super.setType(8);
                super.setBulle(WDChaineMultilangue.getString("",""));
                super.setLibelle(WDChaineMultilangue.getString("",""));
                super.setMenuContextuelSysteme();
                super.setNote("",WDChaineMultilangue.getString("",""));
                super.setCurseurSouris(0);
                super.setNavigable(false);
                super.setEtatInitial(0);
                // Its x position of -64 is left of the model's origin.
                super.setPositionInitiale(-64, 0);
                super.setTailleInitiale(48, 48);
                super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
                super.setPlan(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(2);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setTransparence(1);
                super.setParamImage(2097160, 0, true, 100);
                super.setSymetrie(0);
                super.setZoneClicage(false);
                super.setPCodeMultitouch(false);
                super.setChargementEnTacheDeFond(false);
                super.setOrientationExif(false);
                super.setParamAnimation(1, 1, false, 300, true, false);
                super.setAnimationInitiale(false);
                super.setTauxParallaxe(0, 0);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0d, 0), -1, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 14803425, 6381921, 16777215, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
                activerEcoute();
                super.terminerInitialisation();
            }
        }

        /**
         * Hidden button (its visible flag is set to false below) that links looper rows to the
         * context menu.
         */
        class GWDBTN_Accepter_refuser extends WDBouton {
            public void activerEcoute() {
                super.activerEcouteurClic();
            }

            /**
             * Opens the context menu assigned to this button in initialiserObjet.
             */
            public void clicSurBoutonGauche() {
                super.clicSurBoutonGauche();
                WDAPIMenu.ouvreMenuContextuel();
            }

            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                super.setQuid(2863554743853226110L);
                super.setChecksum("1308558204");
                super.setNom("BTN_Accepter_refuser");
                super.setType(4);
                super.setBulle(WDChaineMultilangue.getString("",""));
                super.setLibelle(WDChaineMultilangue.getString("Accepter/refuser","Accept/Refuse"));
                // Uses the menu object already created by creerChamps; the window configures it
                // after the model.
                super.setMenuContextuel(GWDFFEN_Profil_Amis.this.mWD_MENU_SansNom1);
                super.setNote("",WDChaineMultilangue.getString("",""));
                super.setCurseurSouris(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(-146, 55);
                super.setTailleInitiale(125, 40);
                super.setPlan(0);
                super.setImageEtat(1);
                super.setImageFondEtat(5);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(false);
                super.setAltitude(3);
                super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(2);
                super.setLettreAppel(65535);
                super.setTypeBouton(0);
                super.setTypeActionPredefinie(0);
                super.setBoutonOnOff(false);
                super.setTauxParallaxe(0, 0);
                super.setLibelleVAlign(1);
                super.setLibelleHAlign(5);
                super.setPresenceLibelle(true);
                super.setImage(WDChaineMultilangue.getString("",""), 0, 2, 1, null, null, null);
                super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7.0d, 0), 0, 2236962);
                super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7.0d, 0), 0, 2236962);
                super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7.0d, 0), 0, 2236962);
                super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0d, 2.0d, 1, 1));
                super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0d, 2.0d, 1, 1));
                super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0d, 2.0d, 1, 1));
                super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
                super.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
                activerEcoute();
                super.terminerInitialisation();
            }
        }

        /**
         * Looper of users. Rows carry data attributes bound to the avatar, name label and
         * friendship button, and are grouped by break number under a header that shows the break
         * label.
         */
        class GWDZR_Utilisateurs extends WDZoneRepetee {
            /**
             * Attribute fields are declared here, but their order of registration in
             * initialiserSousObjets is what sets the positional order used by
             * zoneRepeteeAjouteLigne.
             */
            public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();

            public GWDATT_Avatar mWD_ATT_Avatar = new GWDATT_Avatar();

            public GWDATT_NomUtilisateur mWD_ATT_NomUtilisateur = new GWDATT_NomUtilisateur();

            public GWDATT_EtatRelation mWD_ATT_EtatRelation = new GWDATT_EtatRelation();

            public GWDATT_BTN_Visible mWD_ATT_BTN_Visible = new GWDATT_BTN_Visible();

            public GWDATT_BTN_Libelle mWD_ATT_BTN_Libelle = new GWDATT_BTN_Libelle();

            public GWDATT_BTN_Coul_Fond mWD_ATT_BTN_Coul_Fond = new GWDATT_BTN_Coul_Fond();

            public GWDATT_BTN_Coul_Texte mWD_ATT_BTN_Coul_Texte = new GWDATT_BTN_Coul_Texte();

            public GWDATT_NUMRupture mWD_ATT_NUMRupture = new GWDATT_NUMRupture();

            public GWDATT_LibelleRupture mWD_ATT_LibelleRupture = new GWDATT_LibelleRupture();

            public GWDRUPT_HautRupture1 mWD_RUPT_HautRupture1 = new GWDRUPT_HautRupture1();

            public GWDRUPT_BasRupture1 mWD_RUPT_BasRupture1 = new GWDRUPT_BasRupture1();

            public GWDIMG_Avatar mWD_IMG_Avatar = new GWDIMG_Avatar();

            public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();

            public GWDBTN_Ami mWD_BTN_Ami = new GWDBTN_Ami();

            /**
             * Listens for row selection, which triggers selectionLigne.
             */
            public void activerEcoute() {
                super.activerEcouteurSelection();
            }

            /**
             * Alternative selection handling: opens the profile window as a child for the row's
             * user when the ID is greater than 0.
             */
            public void selectionLigne_Ancestor_1() {
                if (get(this).get("ATT_IDUtilisateur").opSup(0)) {
                    WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Profil, new WDObjet[]{get(this).get("ATT_IDUtilisateur")});
                }
            }

            /**
             * Sends the selected user to the profile window and closes this window, but only when
             * FEN_Profil's state is not 8.
             */
            public void selectionLigne() {
                super.selectionLigne();
                try {
                    if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Profil")).opDiff(8)) {
                        // Sets the profile window's user ID before its refresh, so
                        // fWD_rafraichitTout reads the new user.
                        GWDPWM_Sports.getInstance().getFEN_Profil().vWD_gnIDUtilisateur.setValeur(get(this).get("ATT_IDUtilisateur"));
                        GWDPWM_Sports.getInstance().mWD_FEN_Profil.setProp(EWDPropriete.PROP_PLAN, 2);
                        GWDPWM_Sports.getInstance().getFEN_Profil().mWD_BTN_Records.setProp(EWDPropriete.PROP_ENFONCE, true);
                        GWDPWM_Sports.getInstance().getFEN_Profil().fWD_rafraichitTout();
                        // Closes this window after the profile has been updated. Any WDException
                        // raised in these steps is caught and ignored, so the selection then
                        // changes nothing further.
                        WDAPIFenetre.ferme();

                    }

                } catch (WDException erreur) {

                }
            }

            /**
             * Registers attributes, then break parts and row fields, then automatic attributes,
             * and finally links the breaks to ATT_NUMRupture.
             */
            public void initialiserSousObjets() {
                super.initialiserSousObjets();

                // Registration order: IDUtilisateur, Avatar, NomUtilisateur, EtatRelation,
                // BTN_Visible, BTN_Libellé, Coul_Fond, Coul_Texte, NUMRupture, LibelléRupture.
                // afficheUtilisateurs passes row values in exactly this order.
                mWD_ATT_IDUtilisateur.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_IDUtilisateur);
                mWD_ATT_Avatar.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_Avatar);
                mWD_ATT_NomUtilisateur.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_NomUtilisateur);
                mWD_ATT_EtatRelation.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_EtatRelation);
                mWD_ATT_BTN_Visible.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_BTN_Visible);
                mWD_ATT_BTN_Libelle.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_BTN_Libelle);
                mWD_ATT_BTN_Coul_Fond.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_BTN_Coul_Fond);
                mWD_ATT_BTN_Coul_Texte.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_BTN_Coul_Texte);
                mWD_ATT_NUMRupture.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_NUMRupture);
                mWD_ATT_LibelleRupture.initialiserObjet();
                super.ajouterAttributZR(mWD_ATT_LibelleRupture);

                mWD_RUPT_HautRupture1.initialiserObjet();
                mWD_RUPT_BasRupture1.initialiserObjet();
                mWD_IMG_Avatar.initialiserObjet();
                super.ajouterChamp("IMG_Avatar", mWD_IMG_Avatar);
                mWD_LIB_NomUtilisateur.initialiserObjet();
                super.ajouterChamp("LIB_NomUtilisateur", mWD_LIB_NomUtilisateur);
                mWD_BTN_Ami.initialiserObjet();
                super.ajouterChamp("BTN_Ami", mWD_BTN_Ami);
                // Runs after the explicit attributes and fields are added.
                creerAttributAuto();
                // Rows with the same ATT_NUMRupture share one header and one footer. For example,
                // all rows from CB_RafraichitAmis carry 3 and form one "Friends" group.
                super.declarerLiaisonRupture(mWD_RUPT_HautRupture1, mWD_RUPT_BasRupture1, "ATT_NUMRupture");
            }

            /**
             * Sets the looper's layout, with 320×72 rows, the pull-to-refresh control and the
             * break images, then its sub-objects, then finishes with terminerInitialisation.
             */
            public void initialiserObjet() {
                super.initialiserObjet();
                super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                super.setRectCompPrincipal(0, 0, 320, 72);
                super.setQuid(2822823889297003882L);
                super.setChecksum("943045177");
                super.setNom("ZR_Utilisateurs");
                super.setType(30);
                super.setBulle(WDChaineMultilangue.getString("",""));
                super.setLibelle(WDChaineMultilangue.getString("&Zone répétée","Looper"));
                super.setMenuContextuelSysteme();
                super.setNote("",WDChaineMultilangue.getString("",""));
                super.setCurseurSouris(0);
                super.setNavigable(true);
                super.setEtatInitial(0);
                super.setPositionInitiale(0, 0);
                super.setTailleInitiale(320, 408);
                super.setValeurInitiale("");
                super.setPlan(0);
                super.setTailleMin(0, 0);
                super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                super.setVisibleInitial(true);
                super.setAltitude(1);
                super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
                super.setNumTab(1);
                super.setModeAscenseur(1, 1);
                // Selection mode 99 governs how rows become selected before selectionLigne fires.
                super.setModeSelection(99);
                super.setSaisieEnCascade(false);
                super.setLettreAppel(65535);
                super.setEnregistrementSortieLigne(true);
                super.setPersistant(false);
                super.setParamAffichage(0, 0, 1, 320, 72);
                super.setBtnEnrouleDeroule(false);
                super.setScrollRapide(false, null);
                super.setDeplacementParDnd(0);
                super.setSwipe(0,"",false, false,"", false, false);
                super.setRecyclageChamp(false);
                super.setTauxParallaxe(0, 0);
                super.setPresenceLibelle(false);
                super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0d, 0), -1, 0, 8421504);
                super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
                super.setStyleSeparateurVerticaux(false, -1);
                super.setStyleSeparateurHorizontaux(1, 16119285);
                super.setDessinerLigneVide(false);
                // Enables pull-to-refresh on the looper.
                super.setPullToRefresh("FI_PULL_TO_REFRESH", 5701877);
                super.setCouleurCellule(-1, -1, 2171169, 16119285, -1);
                super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
                activerEcoute();
                initialiserSousObjets();
                super.terminerInitialisation();
            }

            // ---------------------------------
            // Evenement de la zone r\u00E9p\u00E9t\u00E9es
            // ---------------------------------

            public void init() {
                // Hides the top break header after the looper is built.
                super.init();
                mWD_RUPT_HautRupture1.setProp(EWDPropriete.PROP_VISIBLE, false);
            }

            /**
             * Data-only attribute holding the user ID. It has no associated field; every row
             * lookup compares against it.
             */
            class GWDATT_IDUtilisateur extends WDAttributZR {
                public GWDATT_IDUtilisateur() {
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_IDUtilisateur");
                    // Bound to the value property, with no field, so the ID is stored but never
                    // displayed.
                    super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }


            }

            class GWDATT_Avatar extends WDAttributZR {
                public GWDATT_Avatar() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_Avatar");
                    // Bound to the value of the row's avatar image, so assigning a path or image
                    // changes the picture.
                    super.setChampAssocie(mWD_IMG_Avatar);
                    super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            class GWDATT_NomUtilisateur extends WDAttributZR {
                public GWDATT_NomUtilisateur() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_NomUtilisateur");
                    super.setChampAssocie(mWD_LIB_NomUtilisateur);
                    super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            class GWDATT_EtatRelation extends WDAttributZR {
                public GWDATT_EtatRelation() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_EtatRelation");
                    super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            /**
             * Controls whether the row's friendship button shows.
             */
            class GWDATT_BTN_Visible extends WDAttributZR {
                public GWDATT_BTN_Visible() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_BTN_Visible");
                    super.setChampAssocie(mWD_BTN_Ami);
                    // Bound to the button's visible property; afficheUtilisateurs sets it to false
                    // for the signed-in user's own row and when no one is signed in.
                    super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            class GWDATT_BTN_Libelle extends WDAttributZR {
                public GWDATT_BTN_Libelle() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_BTN_Libellé");
                    super.setChampAssocie(mWD_BTN_Ami);
                    super.setProprieteAssocie(EWDPropriete.PROP_LIBELLE);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            class GWDATT_BTN_Coul_Fond extends WDAttributZR {
                public GWDATT_BTN_Coul_Fond() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_BTN_Coul_Fond");
                    super.setChampAssocie(mWD_BTN_Ami);
                    super.setProprieteAssocie(EWDPropriete.PROP_COULEURFOND);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            class GWDATT_BTN_Coul_Texte extends WDAttributZR {
                public GWDATT_BTN_Coul_Texte() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_BTN_Coul_Texte");
                    super.setChampAssocie(mWD_BTN_Ami);
                    super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            /**
             * Break key: the looper groups rows by this value, and the sort in afficheUtilisateurs
             * orders by it first.
             */
            class GWDATT_NUMRupture extends WDAttributZR {
                public GWDATT_NUMRupture() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_NUMRupture");
                    super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            class GWDATT_LibelleRupture extends WDAttributZR {
                public GWDATT_LibelleRupture() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setNom("ATT_Libell\u00E9Rupture");
                    // Feeds the label inside the top break header, so each group shows its break
                    // label.
                    super.setChampAssocie(mWD_RUPT_HautRupture1.mWD_LIB_Rupture);
                    super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    GWDZR_Utilisateurs.this.activerEcoute();
                    super.terminerInitialisation();
                }
            }

            /**
             * Header shown above each group of rows with the same break number; it holds the break
             * label.
             */
            class GWDRUPT_HautRupture1 extends WDRuptureZR {
                public GWDLIB_Rupture mWD_LIB_Rupture = new GWDLIB_Rupture();

                public GWDRUPT_HautRupture1() {
                }

                public void initialiserSousObjets() {
                    super.initialiserSousObjets();
                    mWD_LIB_Rupture.initialiserObjet();
                    super.ajouterChamp("LIB_Rupture", mWD_LIB_Rupture);
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setZoneRepetee(GWDZR_Utilisateurs.this);
                    super.setNom("RUPT_HautRupture1");
                    // Header height of 24.
                    super.setHauteur(24);
                    super.setVisibleInitial(true);
                    super.setToujoursVisible(false);
                    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0d, 2.0d, 1, 1));
                    initialiserSousObjets();
                    super.terminerInitialisation();
                }

                class GWDLIB_Rupture extends WDLibelle {
                    public GWDLIB_Rupture() {
                    }

                    public void activerEcoute() {
                    }

                    public void initialiserObjet() {
                        super.initialiserObjet();
                        super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                        super.setQuid(3032128804215930293L);
                        super.setChecksum("1251576866");
                        super.setNom("LIB_Rupture");
                        super.setType(3);
                        super.setBulle(WDChaineMultilangue.getString("",""));
                        super.setTypeSaisie(0);
                        super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));

                        super.setLibelle(WDChaineMultilangue.getString("Rupture","Break"));

                        super.setNote("",WDChaineMultilangue.getString("",""));
                        super.setCurseurSouris(0);
                        super.setEtatInitial(0);
                        super.setPositionInitiale(16, 14);
                        super.setTailleInitiale(296, 20);
                        super.setPlan(0);
                        super.setCadrageHorizontal(0);
                        super.setCadrageVertical(1);
                        super.setTailleMin(0, 0);
                        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                        super.setVisibleInitial(true);
                        super.setAltitude(1);
                        super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
                        super.setEllipse(0);
                        super.setTauxParallaxe(0, 0);
                        super.setPresenceLibelle(true);
                        super.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato", -7.0d, 1), 3, 0, 8421504);
                        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
                        super.setMiseABlancSiZero(true);
                        activerEcoute();
                        super.terminerInitialisation();
                    }
                }
            }

            /**
             * Footer closing each break group, with a height of 4.
             */
            class GWDRUPT_BasRupture1 extends WDRuptureZR {
                public GWDRUPT_BasRupture1() {
                }


                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setZoneRepetee(GWDZR_Utilisateurs.this);
                    super.setNom("RUPT_BasRupture1");
                    super.setHauteur(4);
                    // Starts hidden.
                    super.setVisibleInitial(false);
                    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 8, 9}, -1, 1, 1));
                    super.terminerInitialisation();
                }
            }

            /**
             * Per-row avatar image. Its value comes from ATT_Avatar, and CB_RécupèreAvatar can
             * later replace it.
             */
            class GWDIMG_Avatar extends WDChampImage {
                public GWDIMG_Avatar() {
                }

                public void activerEcoute() {
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                    super.setQuid(2822823889297921386L);
                    super.setChecksum("943952649");
                    super.setNom("IMG_Avatar");
                    super.setType(8);
                    super.setBulle(WDChaineMultilangue.getString("",""));
                    super.setLibelle(WDChaineMultilangue.getString("",""));
                    super.setMenuContextuelSysteme();
                    super.setNote("",WDChaineMultilangue.getString("",""));
                    super.setCurseurSouris(0);
                    super.setNavigable(false);
                    super.setEtatInitial(0);
                    super.setPositionInitiale(16, 12);
                    super.setTailleInitiale(48, 48);
                    super.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
                    super.setPlan(0);
                    super.setTailleMin(0, 0);
                    super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                    super.setVisibleInitial(true);
                    super.setAltitude(1);
                    super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                    super.setTransparence(1);
                    super.setParamImage(2097160, 0, true, 100);
                    super.setSymetrie(0);
                    super.setZoneClicage(false);
                    super.setPCodeMultitouch(false);
                    super.setChargementEnTacheDeFond(false);
                    super.setOrientationExif(false);
                    super.setParamAnimation(1, 1, false, 300, true, false);
                    super.setAnimationInitiale(false);
                    super.setTauxParallaxe(0, 0);
                    super.setPresenceLibelle(false);
                    super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0d, 0), -1, 0, 8421504);
                    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 14803425, 6381921, 16777215, 2.0d, 2.0d, 1, 1), 0, 0, 0, 0);
                    activerEcoute();
                    super.terminerInitialisation();
                }
            }

            /**
             * Per-row label for the display name, bound to ATT_NomUtilisateur.
             */
            class GWDLIB_NomUtilisateur extends WDLibelle {
                public GWDLIB_NomUtilisateur() {
                }

                public void activerEcoute() {
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                    super.setQuid(2822823889297986922L);
                    super.setChecksum("944015905");
                    super.setNom("LIB_NomUtilisateur");
                    super.setType(3);
                    super.setBulle(WDChaineMultilangue.getString("",""));
                    super.setTypeSaisie(0);
                    super.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0")));
                    super.setLibelle(WDChaineMultilangue.getString("Nom d'utilisateur","User name"));
                    super.setNote("",WDChaineMultilangue.getString("",""));
                    super.setCurseurSouris(0);
                    super.setEtatInitial(0);
                    super.setPositionInitiale(76, 26);
                    super.setTailleInitiale(163, 20);
                    super.setPlan(0);
                    super.setCadrageHorizontal(0);
                    super.setCadrageVertical(1);
                    super.setTailleMin(0, 0);
                    super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                    super.setVisibleInitial(true);
                    super.setAltitude(2);
                    super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
                    super.setEllipse(32768);
                    super.setTauxParallaxe(0, 0);
                    super.setPresenceLibelle(true);
                    super.setStyleLibelle(2236962, -1, creerPolice_GEN("Lato", -7.0d, 0), 3, 0, 2236962);
                    super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0d, 2.0d, 0, 1), 0, 0, 0, 0);
                    super.setMiseABlancSiZero(true);
                    activerEcoute();
                    super.terminerInitialisation();
                }
            }

            /**
             * Per-row friendship button. Its label and colours come from fWD_rafraichitBTNAmi, and
             * its click acts on the row's stored relation state.
             */
            class GWDBTN_Ami extends WDBouton {
                public GWDBTN_Ami() {
                }

                public void activerEcoute() {
                    super.activerEcouteurClic();
                }

                public void clicSurBoutonGauche() {
                    super.clicSurBoutonGauche();
                    // Reads the state of the row being clicked; the state was set by
                    // afficheUtilisateurs or updated by CB_UtilisateurAmiAjoute.
                    WDObjet etatRelation = GWDCMOD_Utilisateurs.this.mWD_ZR_Utilisateurs.get(GWDCMOD_Utilisateurs.this.mWD_ZR_Utilisateurs).get("ATT_EtatRelation");
                    // States 0 and 3 send a friend request. The hourglass turned on here is turned
                    // off in CB_UtilisateurAmiAjoute, whose path is built from gsNomModele as in
                    // the menu options.
                    if (etatRelation.opEgal(0,0) || etatRelation.opEgal(3,0)) {
                        WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Ajout à vos amis...","Add to your friends..."));
                        WDAPIDivers.sablier(new WDBooleen(true).getInt());
                        GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiAjoute(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(GWDFFEN_Profil_Amis.this.mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), GWDCMOD_Utilisateurs.this.mWD_ZR_Utilisateurs.get(GWDCMOD_Utilisateurs.this.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), new WDBooleen(true));
                    }
                    else if (etatRelation.opEgal(4,0)) {
                        // State 4 (a pending incoming request) runs BTN_Accepter_refuser's
                        // treatment 18 through the runtime. That button's own click opens the
                        // accept/refuse context menu.
                        WDAPIVM.executeTraitement(GWDCMOD_Utilisateurs.this.mWD_BTN_Accepter_refuser, 18);
                    }
                    else if (etatRelation.opEgal(1,0)) {
                        // State 1 only shows a toast; no request is sent again.
                        WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Demande déjà envoyée","Request already sent"));
                    }
                    else if (etatRelation.opEgal(2,0)) {
                        // State 2 only shows a toast. Any other state makes the click do nothing
                        // beyond the base handling.
                        WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Vous êtes amis","You are friends"));
                    }
                }

                public void initialiserObjet() {
                    super.initialiserObjet();
                    super.setFenetre(GWDFFEN_Profil_Amis.this.getWDFenetreThis());
                    super.setQuid(2822823889298052458L);
                    super.setChecksum("944081897");
                    super.setNom("BTN_Ami");
                    super.setType(4);
                    super.setBulle(WDChaineMultilangue.getString("",""));
                    super.setLibelle(WDChaineMultilangue.getString("Ajouter","Add"));
                    super.setMenuContextuelSysteme();
                    super.setNote("",WDChaineMultilangue.getString("",""));
                    super.setCurseurSouris(0);
                    super.setNavigable(true);
                    super.setEtatInitial(0);
                    super.setPositionInitiale(242, 20);
                    super.setTailleInitiale(66, 32);
                    super.setPlan(0);
                    super.setImageEtat(1);
                    super.setImageFondEtat(5);
                    super.setTailleMin(0, 0);
                    super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                    super.setVisibleInitial(true);
                    super.setAltitude(3);
                    // Anchored differently from the other row fields (4, 250), so the button
                    // follows the row's width.
                    super.setAncrageInitial(4, 250, 1000, 1000, 1000, 0);
                    super.setNumTab(1);
                    super.setLettreAppel(65535);
                    super.setTypeBouton(0);
                    super.setTypeActionPredefinie(0);
                    super.setBoutonOnOff(false);
                    super.setTauxParallaxe(0, 0);
                    super.setLibelleVAlign(1);
                    super.setLibelleHAlign(1);
                    super.setPresenceLibelle(true);
                    super.setImage(WDChaineMultilangue.getString("",""), 0, 2, 1, null, null, null);
                    super.setStyleLibelleRepos(5701877, creerPolice_GEN("Lato", -5.0d, 0), 0, 8421504);
                    super.setStyleLibelleSurvol(5701877, creerPolice_GEN("Lato", -5.0d, 0), 0, 8421504);
                    super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Lato", -5.0d, 0), 0, 8421504);
                    super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1, -1, 16119285, 3.0d, 3.0d, 1, 1));
                    super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1, -1, -1, 3.0d, 3.0d, 1, 1));
                    super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1, -1, 5701877, 3.0d, 3.0d, 1, 1));
                    super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
                    super.setImageFond(WDChaineMultilangue.getString("",""), 1, 0, 1, 1);
                    activerEcoute();
                    super.terminerInitialisation();
                }
            }
        }
    }
}
