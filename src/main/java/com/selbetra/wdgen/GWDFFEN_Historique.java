/*
 * Shows a user's recorded trips in a repeating list, filtered by sport and grouped by week, month,
 * year or all together, with each group's total distance and activity count. The window's init()
 * starts a system timer that calls fWD_rafraichitHistorique, which reads both combos and passes
 * the criteria to the CMOD_Activites template. The template stores them in its globals, then loads
 * trips from the local query or from web services through a background procedure, and
 * fWD_afficheTrajets fills ZR_Trajet on the main thread. Combo changes, pull-to-refresh, a child
 * window returning "maj" and the sync callback all refill that same list. The gbInitTermine flag
 * holds these events off until init() has finished.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Window class. creerChamps builds the control objects, and initialiserObjet then configures each
 * control and registers it in a fixed order, ending with the action bar and the context menu.
 */
public class GWDFFEN_Historique extends WDFenetre
{
    
    
    /**
     * Action bar instance. It is created in creerChamps and attached through ajouterActionBar
     * rather than ajouter, unlike the other controls.
     */
    public GWDACTB_ActionBar mWD_ACTB_ActionBar;
    /**
     * Action bar with only its left button enabled. It has no event handlers of its own.
     */
    class GWDACTB_ActionBar extends WDActionBar
    {
        @Override
        public void initialiserObjet()
        {
            // Every initialiserObjet override in this window calls the framework's setup first,
            // then applies its own settings, and ends with terminerInitialisation once every
            // setter has run.
            super.initialiserObjet();
            
            // Ajout d'une référence de fenêtre
            this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
            
            // Nom du champ
            this.setNom("ACTB_ActionBar");
            
            // Note associé au champ
            this.setNote("", WDChaineMultilangue.getString("", ""));
            
            // Style de l'action bar
            this.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
            // The right button is turned off (first argument false), while the left one above is
            // turned on (first argument true).
            this.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
            this.setStyleActionBar(16777215, 16532588, true);

            // Image de fond
            this.setImageFond(WDChaineMultilangue.getString("", ""));
            
            this.setStyleBarreNavigation(-16777215, 8421504);
            // Closes the setup. Any setter added to this method must come before this call.
            this.terminerInitialisation();
        }
    }
    
    /**
     * Sport filter. fWD_rafraichitHistorique reads its selection through
     * GWDCPCOL_UI.fWD_donneSportCombo and turns it into the sport code passed to the trip list.
     */
    public GWDCOMBO_Activite mWD_COMBO_Activite;
    /**
     * Sport combo. It is filled from code in init() and reloads the history when the user picks
     * another line.
     */
    class GWDCOMBO_Activite extends WDCombo
    {
        @Override
        public void initialiserObjet()
        {
            // Framework setup must run before the setters below, which overwrite its defaults.
            super.initialiserObjet();
            
            // Ajout d'une référence de fenêtre
            this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
            
            // Dimensions du champ
            this.setRectCompPrincipal(0, 2, 185, 25);
            
            // Quid du champ
            this.setQuid(2712950250528247009l);
            
            // Checksum du champ
            this.setChecksum("766926391");
            
            // Nom du champ
            this.setNom("COMBO_Activité");
            
            // Type du champ
            this.setType(10002);
            
            // Texte de la bulle
            this.setBulle(WDChaineMultilangue.getString("", ""));
            
            // Texte du libellé associé
            this.setLibelle(WDChaineMultilangue.getString("", ""));
            
            // Affectation du menu contextuel système au champ
            this.setMenuContextuelSysteme();
            
            // Commentaire associé au champ
            this.setNote("", WDChaineMultilangue.getString("", ""));
            
            // Curseur de la souris
            this.setCurseurSouris(0);
            
            // Champ navigable
            this.setNavigable(true);
            
            // Indique si le champ est activé initialement
            this.setEtatInitial(0);
            
            // Position initiale du champ
            this.setPositionInitiale(133, 10);
            
            // Taille initiale du champ
            this.setTailleInitiale(185, 29);
            
            // Valeur de ce champ
            this.setValeurInitiale(WDChaineMultilangue.getString("", ""));
            
            // plan de ce champ
            this.setPlan(0);
            
            // Définition du cadrage horizontale du champ
            this.setCadrageHorizontal(0);
            
            // Définition d'une liste par défaut
            this.setContenuInitial(WDChaineMultilangue.getString("Toutes les activités\r\nMarche\r\nCourse à pied\r\nVélo\r\nRoller\r\nSki\r\nAviron\r\nAuto/Moto\r\nAutre\r\nNatation\r\nVélo elliptique", "All activities\r\nWalking\r\nRunning\r\nBicycle\r\nRoller\r\nSki\r\nRowing\r\nAuto/Moto\r\nOther\r\nSwimming\r\nElliptical"));
            
            // Entries keep the order in which they were given instead of being sorted.
            this.setTriee(false);
            
            // Fixe la taille mini en X et Y
            this.setTailleMin(0, 0);
            
            // Fixe la taille maxi en X et Y
            this.setTailleMax(2147483647, 2147483647);
            
            // Visibilité du champ
            this.setVisibleInitial(true);
            
            // Altitude du champ
            this.setAltitude(2);
            
            // Ancrage de base du champ
            this.setAncrageInitial(4, 500, 1000, 500, 1000, 0);
            
            // Numéro d'onglet associé au champ
            this.setNumTab(1);
            
            this.setLettreAppel(65535);
            
            //  Valeur retournée par la programmation
            this.setRetourneValeurProgrammation(false);
            
            // Marks the combo persistent, so the framework can bring back the last chosen sport
            // when the window reopens. The trip list and its template are set non-persistent
            // because code rebuilds them.
            this.setPersistant(true);
            
            this.setTauxParallaxe(0, 0);
            
            // Indique si le label est visible
            this.setPresenceLibelle(true);
            
            // Style du libellé
            this.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9.0, 0), -2, 0, 8421504);
            
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 1, 1));
            
            this.setStyleElement(16777215, -1, creerPolice_GEN("Lato", -8.0, 0), 48);
            
            this.setStyleSelection(0, 5701877, creerPolice_GEN("Roboto", -9.0, 0));
            
            this.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 1, 1), 16777215);
            
            // Runs this class's activerEcoute override, which turns on the selection listener so
            // that selectionLigne below receives user choices.
            this.activerEcoute();
            
            // Finishes the combo's setup after the listener is enabled.
            this.terminerInitialisation();
        }
        
        /**
         * Runs when the window initialises the combo. It replaces the design-time list with the
         * generated sports list and then selects its first line.
         */
        @Override
        public void init()
        {
            super.init();
            // Builds the sports list into the combo named by its own full name. The second
            // argument is passed as true.
            GWDCPCOL_UI.fWD_genereComboSports(WDContexte.getMoiMeme().getProp(EWDPropriete.PROP_NOMCOMPLET), new WDBooleen(true));
            // Selects the first line by code. gbInitTermine is still false at this point, so
            // selectionLigne below does not start a refresh even if the framework raises it.
            WDContexte.getMoiMeme().setValeur(1);
        }
        
        /**
         * Reacts when the user picks a sport. It rebuilds the list only after the window's init()
         * has set gbInitTermine.
         */
        @Override
        public void selectionLigne()
        {
            super.selectionLigne();
            // gbInitTermine becomes true only at the end of the window's init(). This guard keeps
            // setup-time selections from starting a second load while the timer-driven first load
            // is pending.
            if( GWDFFEN_Historique.this.vWD_gbInitTermine.getBoolean() ) {
                // Writes a marker to the trace so combo-driven reloads can be told apart in the
                // log.
                GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("SELECTION------------------------CBACT"));
                // The list must be emptied first. fWD_afficheTrajets only updates rows whose
                // ATT_ID matches, or appends new ones, so rows of the previously chosen sport
                // would otherwise stay on screen.
                WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet);
                // Reloads with both combos' current values and the current user.
                GWDFFEN_Historique.this.fWD_rafraichitHistorique();
            }
        }
        
        /**
         * Turns on the selection listener. Without it, selectionLigne would not be called for user
         * picks.
         */
        @Override
        public void activerEcoute()
        {
            // Registers the selection listener with the framework.
            this.activerEcouteurSelection();
        }
    }
    
    /**
     * Period selector. Its value is passed as the period code to fWD_rafraichitTrajets, where
     * fWD_afficheTrajets maps 1, 2 and 3 to week, month and year.
     */
    public GWDCOMBO_Periode mWD_COMBO_Periode;
    /**
     * Period combo (week, month, year, all). Changing it rebuilds the list with new group headers.
     */
    class GWDCOMBO_Periode extends WDCombo
    {
        @Override
        public void initialiserObjet()
        {
            // Framework setup first, then the combo-specific settings.
            super.initialiserObjet();
            
            // Ajout d'une référence de fenêtre
            this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
            
            // Label associé au champ
            this.setRectLibelle(0, 2, 2, 25);
            
            // Dimensions du champ
            this.setRectCompPrincipal(2, 2, 113, 25);
            
            // Quid du champ
            this.setQuid(2712950250528509169l);
            
            // Checksum du champ
            this.setChecksum("767188434");
            
            // Nom du champ
            this.setNom("COMBO_Periode");
            
            // Type du champ
            this.setType(10002);
            
            // Texte de la bulle
            this.setBulle(WDChaineMultilangue.getString("", ""));
            
            // Texte du libellé associé
            this.setLibelle(WDChaineMultilangue.getString("", ""));
            
            // Affectation du menu contextuel système au champ
            this.setMenuContextuelSysteme();
            
            // Commentaire associé au champ
            this.setNote("", WDChaineMultilangue.getString("", ""));
            
            // Curseur de la souris
            this.setCurseurSouris(0);
            
            // Champ navigable
            this.setNavigable(true);
            
            // Indique si le champ est activé initialement
            this.setEtatInitial(0);
            
            // Position initiale du champ
            this.setPositionInitiale(16, 10);
            
            // Taille initiale du champ
            this.setTailleInitiale(115, 29);
            
            // Valeur de ce champ
            this.setValeurInitiale(WDChaineMultilangue.getString("", ""));
            
            // plan de ce champ
            this.setPlan(0);
            
            // Définition du cadrage horizontale du champ
            this.setCadrageHorizontal(0);
            
            // Définition d'une liste par défaut
            this.setContenuInitial(WDChaineMultilangue.getString("Semaine\r\nMois\r\nAnnée\r\nTout", "Week\r\nMonth\r\nYear\r\nAll"));
            
            // The listed order must be kept. fWD_afficheTrajets tests the period value against 1
            // (week), 2 ("Mmmm AAAA", month) and 3 ("AAAA", year), and any other value, such as
            // the fourth entry "Tout", falls into the single all-activities group.
            this.setTriee(false);
            
            // Fixe la taille mini en X et Y
            this.setTailleMin(0, 0);
            
            // Fixe la taille maxi en X et Y
            this.setTailleMax(2147483647, 2147483647);
            
            // Visibilité du champ
            this.setVisibleInitial(true);
            
            // Altitude du champ
            this.setAltitude(3);
            
            // Ancrage de base du champ
            this.setAncrageInitial(0, 500, 1000, 500, 1000, 0);
            
            // Numéro d'onglet associé au champ
            this.setNumTab(2);
            
            this.setLettreAppel(65535);
            
            //  Valeur retournée par la programmation
            this.setRetourneValeurProgrammation(false);
            
            // Persistent, so the chosen grouping can be kept across openings of the window.
            this.setPersistant(true);
            
            this.setTauxParallaxe(0, 0);
            
            // Indique si le label est visible
            this.setPresenceLibelle(true);
            
            // Style du libellé
            this.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9.0, 0), -2, 0, 8421504);
            
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 1, 1));
            
            this.setStyleElement(16777215, -1, creerPolice_GEN("Lato", -8.0, 0), 48);
            
            this.setStyleSelection(0, 5701877, creerPolice_GEN("Roboto", -9.0, 0));
            
            this.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 1, 1), 16777215);
            
            // Enables the selection listener through the override below, so that selectionLigne
            // fires.
            this.activerEcoute();
            
            // Closes setup after the listener is active.
            this.terminerInitialisation();
        }
        
        /**
         * User changed the grouping period. This rebuilds the list from scratch once the window's
         * init() has finished.
         */
        @Override
        public void selectionLigne()
        {
            super.selectionLigne();
            // Same guard as on the sport combo. Selections made before init() completes are
            // ignored.
            if( GWDFFEN_Historique.this.vWD_gbInitTermine.getBoolean() ) {
                // Trace marker for period-driven reloads.
                GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("SELECTION------------------------CBP"));
                // Cleared before reloading. Rows are matched by ATT_ID and updated in place, so
                // old group headers and periods would otherwise mix with the new ones.
                WDAPIZoneRepetee.zoneRepeteeSupprimeTout(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet);
                // Reloads using the new period together with the current sport selection.
                GWDFFEN_Historique.this.fWD_rafraichitHistorique();
            }
        }
        
        /**
         * Turns on selection events for this combo.
         */
        @Override
        public void activerEcoute()
        {
            this.activerEcouteurSelection();
        }
    }
    
    /**
     * The template instance holding the trip list. Combos, the menu and the window's refresh
     * procedures all reach ZR_Trajet and the loading procedures through this field.
     */
    public GWDCMOD_Activites mWD_CMOD_Activites;
    /**
     * Control template grouping the trip list, its empty-list label and the procedures that load,
     * display and delete trips. Its five globals remember the last query, so the shorter overloads
     * of fWD_rafraichitTrajets can repeat it with one value changed.
     */
    class GWDCMOD_Activites extends WDModeleChamp
    {
        
        /**
         * The repeating list itself. It is created with the template and set up in the template's
         * initialiserSousObjets.
         */
        public GWDZR_Trajet mWD_ZR_Trajet = new GWDZR_Trajet();
        /**
         * Repeating list of trips. Each row carries fifteen attributes, and a header rupture
         * groups consecutive rows that share the same ATT_Periode text.
         */
        class GWDZR_Trajet extends WDZoneRepetee
        {
            //Déclaration des attributs internes
            public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
            /**
             * Trip key of a row. It holds the local idtrajet when the trip has no web ID, and the
             * web ID otherwise (see fWD_afficheTrajets). Row lookups, the map callback, deletion
             * and opening FEN_Trajet all read it.
             */
            class GWDATT_ID extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Every attribute runs the framework setup, sets its name, optional bindings
                    // and linked property, then finishes with terminerInitialisation.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_ID");
                    
                    // Rubrique associée à l'attribut
                    this.setLiaisonFichier("trajet", "idtrajet");
                    
                    // The attribute is tied to the value of its linked control, when one is set.
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Calls the enclosing list's activerEcoute, which turns on its selection
                    // listener. All fifteen attributes make this call, so the listener is already
                    // active before the list's own initialiserObjet runs it again.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    // Closes this attribute's setup. initialiserSousObjets registers it right
                    // after.
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Sport code of the trip. It has no linked control and is written from the trip's
             * mWD_Sport field in fWD_afficheTrajets.
             */
            public GWDATT_Sport mWD_ATT_Sport = new GWDATT_Sport();
            class GWDATT_Sport extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the sport attribute, which has no file binding.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Sport");
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener, as every attribute does.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Raw duration value, bound to trajet.duree. The formatted text shown to the user
             * lives in ATT_DuréeAffichage.
             */
            public GWDATT_Duree mWD_ATT_Duree = new GWDATT_Duree();
            class GWDATT_Duree extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the raw duration attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Durée");
                    
                    // Rubrique associée à l'attribut
                    this.setLiaisonFichier("trajet", "duree");
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Formatted start date shown in the date label. Being a display string, it cannot be
             * used for chronological sorting, which is why ATT_DateNonFormatée exists.
             */
            public GWDATT_Date mWD_ATT_Date = new GWDATT_Date();
            class GWDATT_Date extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the displayed date attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Date");
                    
                    // Rubrique associée à l'attribut
                    this.setLiaisonFichier("trajet", "dateheuredebut");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_LIB_11_juij_2016);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Path of the sport pictogram, shown through IMG_Sport. It is filled from
             * GWDCPCOL_UI.fWD_donnePictoSport for each trip.
             */
            public GWDATT_IMG mWD_ATT_IMG = new GWDATT_IMG();
            class GWDATT_IMG extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the pictogram attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_IMG");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_IMG_Sport);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Duration text produced by GWDCPCOL_Formatage.fWD_formateDuree, shown through
             * LIB_Durée.
             */
            public GWDATT_DureeAffichage mWD_ATT_DureeAffichage = new GWDATT_DureeAffichage();
            class GWDATT_DureeAffichage extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the formatted duration attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_DuréeAffichage");
                    
                    // Rubrique associée à l'attribut
                    this.setLiaisonFichier("trajet", "duree");
                    
                    // Links the formatted duration to the duration label of each row.
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_LIB_Duree);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Distance text: the converted, formatted number, inline font codes and the unit
             * symbol, shown through LIB_Distance.
             */
            public GWDATT_Distance mWD_ATT_Distance = new GWDATT_Distance();
            class GWDATT_Distance extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the distance attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Distance");
                    
                    // Rubrique associée à l'attribut
                    this.setLiaisonFichier("trajet", "distance");
                    
                    // Shows the formatted distance in the distance label.
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_LIB_Distance);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Period text of the trip, such as "Semaine 27". It is shown in the header's title
             * label and is the break key declared at the end of initialiserSousObjets, so a new
             * header starts whenever it changes between consecutive rows.
             */
            public GWDATT_Periode mWD_ATT_Periode = new GWDATT_Periode();
            class GWDATT_Periode extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the period attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Periode");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_RUPT_HautRupture1.mWD_LIB_Toutes_les_activites);
                    
                    // The linked control is the header rupture's title, so the header displays the
                    // group's period.
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Speed text built in fWD_afficheTrajets, shown through LIB_Vitesse.
             */
            public GWDATT_Vitesse mWD_ATT_Vitesse = new GWDATT_Vitesse();
            class GWDATT_Vitesse extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the speed attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Vitesse");
                    
                    // Rubrique associée à l'attribut
                    this.setLiaisonFichier("trajet", "duree");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_LIB_Vitesse);
                    
                    // The speed label displays this attribute's value.
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Value returned by GWDCPCOL_Formatage.fWD_formateRythme. It has no linked control in
             * this list.
             */
            public GWDATT_Rythme mWD_ATT_Rythme = new GWDATT_Rythme();
            class GWDATT_Rythme extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the rythme attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_Rythme");
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Path of the trip's static map, shown through IMG_Carte. It is filled from the cache
             * during display, or later by fWD_cB_RecupereCarteStatique once a background fetch
             * returns.
             */
            public GWDATT_CarteStatique mWD_ATT_CarteStatique = new GWDATT_CarteStatique();
            class GWDATT_CarteStatique extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the map attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_CarteStatique");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_IMG_Carte);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Web ID of the trip, or 0 when none is known. The delete menu reads it together with
             * ATT_ID.
             */
            public GWDATT_IDWS mWD_ATT_IDWS = new GWDATT_IDWS();
            class GWDATT_IDWS extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the web ID attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_IDWS");
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Local start date-time kept as a date-time value. The list is sorted on it, newest
             * first, at the end of fWD_afficheTrajets.
             */
            public GWDATT_DateNonFormatee mWD_ATT_DateNonFormatee = new GWDATT_DateNonFormatee();
            class GWDATT_DateNonFormatee extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the unformatted date attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_DateNonFormatée");
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Trip title from GWDCPCOL_UI.fWD_donneLibelleTrajet, shown through
             * LIB_LibelléActivité.
             */
            public GWDATT_LibelleTrajet mWD_ATT_LibelleTrajet = new GWDATT_LibelleTrajet();
            class GWDATT_LibelleTrajet extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the title attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_LibelleTrajet");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_LIB_LibelleActivite);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Cover media of the trip. On the cache path it comes from GWDCPCOL_Medias. It is
             * shown through IMG_Media_Couv.
             */
            public GWDATT_MediaCouv mWD_ATT_MediaCouv = new GWDATT_MediaCouv();
            class GWDATT_MediaCouv extends WDAttributZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup for the cover media attribute.
                    super.initialiserObjet();
                    
                    // Nom de l'attribut
                    this.setNom("ATT_MediaCouv");
                    
                    // Champ associé à l'attribut
                    this.setChampAssocie(GWDZR_Trajet.this.mWD_IMG_Media_Couv);
                    
                    this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
                    
                    // Enables the list's selection listener.
                    GWDZR_Trajet.this.activerEcoute();
                    
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Header shown above each run of rows sharing ATT_Periode. It displays the period
             * title and the group's distance and activity totals.
             */
            public GWDRUPT_HautRupture1 mWD_RUPT_HautRupture1 = new GWDRUPT_HautRupture1();
            /**
             * Group header of the list. It owns two labels and is attached to the list through
             * setZoneRepetee and declarerLiaisonRupture.
             */
            class GWDRUPT_HautRupture1 extends WDRuptureZR
            {
                //Déclaration des sous-objets internes
                public GWDLIB_Toutes_les_activites mWD_LIB_Toutes_les_activites = new GWDLIB_Toutes_les_activites();
                class GWDLIB_Toutes_les_activites extends WDLibelle
                {
                    @Override
                    public void initialiserObjet()
                    {
                        // Framework setup for the header title label.
                        super.initialiserObjet();
                        
                        // Ajout d'une référence de fenêtre
                        this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
                        
                        // Quid du champ
                        this.setQuid(2824697406045797851l);
                        
                        // Checksum du champ
                        this.setChecksum("1418140294");
                        
                        // Nom du champ
                        this.setNom("LIB_Toutes_les_activités");
                        
                        // Type du champ
                        this.setType(3);
                        
                        // Texte de la bulle
                        this.setBulle(WDChaineMultilangue.getString("", ""));
                        
                        this.setTypeSaisie(0);
                        
                        // Définit le masque de saisie
                        this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                        
                        // Texte du libellé
                        this.setLibelle(WDChaineMultilangue.getString("Toutes les activités", "All activities"));
                        
                        // Commentaire associé au champ
                        this.setNote("", WDChaineMultilangue.getString("", ""));
                        
                        // Curseur de la souris
                        this.setCurseurSouris(0);
                        
                        // Indique si le champ est activé initialement
                        this.setEtatInitial(0);
                        
                        // Position initiale du champ
                        this.setPositionInitiale(38, 7);
                        
                        // Taille initiale du champ
                        this.setTailleInitiale(124, 34);
                        
                        // plan de ce champ
                        this.setPlan(0);
                        
                        // Définition du cadrage horizontale du champ
                        this.setCadrageHorizontal(0);
                        
                        // Définition du cadrage vertical du champ
                        this.setCadrageVertical(1);
                        
                        // Liaison fichier rubrique pour le champ
                        this.setLiaisonFichier("trajet", "dateheuredebut");
                        
                        // Fixe la taille mini en X et Y
                        this.setTailleMin(0, 0);
                        
                        // Fixe la taille maxi en X et Y
                        this.setTailleMax(2147483647, 2147483647);
                        
                        // Visibilité du champ
                        this.setVisibleInitial(true);
                        
                        // Altitude du champ
                        this.setAltitude(1);
                        
                        // Ancrage de base du champ
                        this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);
                        
                        this.setEllipse(0);
                        
                        this.setTauxParallaxe(0, 0);
                        
                        // Indique si le label est visible
                        this.setPresenceLibelle(true);
                        
                        // Style du libellé
                        this.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato", -7.0, 1), 3, 0, 8421504);
                        
                        this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
                        
                        // The label is left blank when its value is zero.
                        this.setMiseABlancSiZero(true);
                        
                        // Calls the empty override below, so this label reacts to no events.
                        this.activerEcoute();
                        
                        // Closes the title label's setup.
                        this.terminerInitialisation();
                    }
                    
                    /**
                     * Left empty, so the header labels do not listen for any events.
                     */
                    @Override
                    public void activerEcoute()
                    {
                    }
                }
                /**
                 * Totals of the group, such as distance, unit and activity count.
                 * fWD_afficheTrajets rewrites it on the header of the current trip's group for
                 * every trip, so the last trip of a group leaves the final totals.
                 */
                public GWDLIB_Total mWD_LIB_Total = new GWDLIB_Total();
                class GWDLIB_Total extends WDLibelle
                {
                    @Override
                    public void initialiserObjet()
                    {
                        // Framework setup for the totals label.
                        super.initialiserObjet();
                        
                        // Ajout d'une référence de fenêtre
                        this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
                        
                        // Quid du champ
                        this.setQuid(2824697406045863387l);
                        
                        // Checksum du champ
                        this.setChecksum("1418205830");
                        
                        // Nom du champ
                        this.setNom("LIB_Total");
                        
                        // Type du champ
                        this.setType(3);
                        
                        // Texte de la bulle
                        this.setBulle(WDChaineMultilangue.getString("", ""));
                        
                        this.setTypeSaisie(0);
                        
                        // Définit le masque de saisie
                        this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                        
                        // Texte du libellé
                        this.setLibelle(WDChaineMultilangue.getString("0.00 km - 0 activité", "0,00 km - 0 activity"));
                        
                        // Commentaire associé au champ
                        this.setNote("", WDChaineMultilangue.getString("", ""));
                        
                        // Curseur de la souris
                        this.setCurseurSouris(0);
                        
                        // Indique si le champ est activé initialement
                        this.setEtatInitial(0);
                        
                        // Position initiale du champ
                        this.setPositionInitiale(157, 7);
                        
                        // Taille initiale du champ
                        this.setTailleInitiale(147, 34);
                        
                        // plan de ce champ
                        this.setPlan(0);
                        
                        // Définition du cadrage horizontale du champ
                        this.setCadrageHorizontal(2);
                        
                        // Définition du cadrage vertical du champ
                        this.setCadrageVertical(1);
                        
                        // Liaison fichier rubrique pour le champ
                        this.setLiaisonFichier("trajet", "dateheuredebut");
                        
                        // Fixe la taille mini en X et Y
                        this.setTailleMin(0, 0);
                        
                        // Fixe la taille maxi en X et Y
                        this.setTailleMax(2147483647, 2147483647);
                        
                        // Visibilité du champ
                        this.setVisibleInitial(true);
                        
                        // Altitude du champ
                        this.setAltitude(2);
                        
                        // Ancrage de base du champ
                        this.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
                        
                        this.setEllipse(0);
                        
                        this.setTauxParallaxe(0, 0);
                        
                        // Indique si le label est visible
                        this.setPresenceLibelle(true);
                        
                        // Style du libellé
                        this.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato", -7.0, 1), 3, 0, 8421504);
                        
                        this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
                        
                        // Blank display when the value is zero.
                        this.setMiseABlancSiZero(true);
                        
                        // Empty listener, as for the title label.
                        this.activerEcoute();
                        
                        // Closes the totals label's setup.
                        this.terminerInitialisation();
                    }
                    
                    /**
                     * No events are handled by the totals label.
                     */
                    @Override
                    public void activerEcoute()
                    {
                    }
                }
                
                /**
                 * Sets up and registers the header's two labels. The framework calls it from the
                 * rupture's initialiserObjet below.
                 */
                @Override
                public void initialiserSousObjets()
                {
                    // Framework sub-object setup runs before the header adds its own labels.
                    super.initialiserSousObjets();
                    
                    //Déclaration et ajout des sous-objets
                    mWD_LIB_Toutes_les_activites.initialiserObjet();
                    // Registered as "LIB_Toutes_les_activités". ATT_Periode is linked to this
                    // object directly, not through the name.
                    this.ajouterChamp("LIB_Toutes_les_activités", mWD_LIB_Toutes_les_activites);
                    
                    mWD_LIB_Total.initialiserObjet();
                    // The name "LIB_Total" must match the string lookup in fWD_afficheTrajets,
                    // which writes the totals with get("LIB_Total") on the header row.
                    this.ajouterChamp("LIB_Total", mWD_LIB_Total);
                    
                }
                
                /**
                 * Configures the header and attaches it to the list before its labels are built.
                 */
                @Override
                public void initialiserObjet()
                {
                    // Framework setup of the rupture.
                    super.initialiserObjet();
                    
                    // Zone répétée de la rupture
                    this.setZoneRepetee(GWDZR_Trajet.this);
                    
                    // Nom de la rupture
                    this.setNom("RUPT_HautRupture1");
                    
                    // Hauteur de la rupture
                    this.setHauteur(24);
                    
                    // Visibilité initiale du champ
                    this.setVisibleInitial(true);
                    
                    // The header is not pinned while scrolling, so each group's header scrolls
                    // away with its rows.
                    this.setToujoursVisible(false);
                    
                    // Style de cadre particulier de la rupture
                    this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 16448250, 2.0, 2.0, 1, 1));
                    
                    // The labels are initialised after the header's own settings and before it is
                    // finished.
                    this.initialiserSousObjets();
                    
                    // Closes the header's setup.
                    this.terminerInitialisation();
                }
            }
            
            /**
             * Footer paired with the header in declarerLiaisonRupture. It starts hidden.
             */
            public GWDRUPT_BasRupture1 mWD_RUPT_BasRupture1 = new GWDRUPT_BasRupture1();
            /**
             * Thin footer of each group, with no sub-controls.
             */
            class GWDRUPT_BasRupture1 extends WDRuptureZR
            {
                @Override
                public void initialiserObjet()
                {
                    // Framework setup of the footer rupture.
                    super.initialiserObjet();
                    
                    // Zone répétée de la rupture
                    this.setZoneRepetee(GWDZR_Trajet.this);
                    
                    // Nom de la rupture
                    this.setNom("RUPT_BasRupture1");
                    
                    // Hauteur de la rupture
                    this.setHauteur(4);
                    
                    // Visibilité initiale du champ
                    this.setVisibleInitial(false);
                    
                    // Style de cadre particulier de la rupture
                    this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 15461355, 2.0, 2.0, 1, 1));
                    
                    // Closes the footer's setup.
                    this.terminerInitialisation();
                }
            }
            
            //Déclaration des sous-objets internes
            public GWDLIB_11_juij_2016 mWD_LIB_11_juij_2016 = new GWDLIB_11_juij_2016();
            /**
             * Date label of each row. It handles no events.
             */
            class GWDLIB_11_juij_2016 extends WDLibelle
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the row date label.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2824697406045994459l);

                  // Checksum du champ
                  this.setChecksum("1418336902");

                  // Nom du champ
                  this.setNom("LIB_11_juij_2016");

                  // Type du champ
                  this.setType(3);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  this.setTypeSaisie(0);

                  // Définit le masque de saisie
                  this.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0","0")) );

                  // Texte du libellé
                  this.setLibelle(WDChaineMultilangue.getString("11 juil. 2016","July 11 2016"));

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(64, 38);

                  // Taille initiale du champ
                  this.setTailleInitiale(176, 18);

                  // plan de ce champ
                  this.setPlan(0);

                  // Définition du cadrage horizontale du champ
                  this.setCadrageHorizontal(0);

                  // Définition du cadrage vertical du champ
                  this.setCadrageVertical(0);

                  // Liaison fichier rubrique pour le champ
                  this.setLiaisonFichier("trajet", "dateheuredebut");

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(1);

                  // Ancrage de base du champ
                  this.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);

                  this.setEllipse(0);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(true);

                  // Style du libellé
                  this.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato", -7.0, 0), 3, 0, 8421504);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Blank display when the value is zero.
                  this.setMiseABlancSiZero(true);

                  // Calls the empty override, so no listener is registered.
                  this.activerEcoute();

                  // Closes the date label's setup.
                  this.terminerInitialisation();
               }

               /**
                * No events are handled by the date label.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Row label for the formatted duration from ATT_DuréeAffichage.
             */
            public GWDLIB_Duree mWD_LIB_Duree = new GWDLIB_Duree();
            /**
             * Duration label of each row.
             */
            class GWDLIB_Duree extends WDLibelle
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the duration label.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2824697406046059995l);

                  // Checksum du champ
                  this.setChecksum("1418402438");

                  // Nom du champ
                  this.setNom("LIB_Durée");

                  // Type du champ
                  this.setType(3);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  this.setTypeSaisie(0);

                  // Définit le masque de saisie
                  this.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0","0")) );

                  // Texte du libellé
                  this.setLibelle(WDChaineMultilangue.getString("00:00:00","00:00:00"));

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(122, 61);

                  // Taille initiale du champ
                  this.setTailleInitiale(54, 23);

                  // plan de ce champ
                  this.setPlan(0);

                  // Définition du cadrage horizontale du champ
                  this.setCadrageHorizontal(0);

                  // Définition du cadrage vertical du champ
                  this.setCadrageVertical(1);

                  // Liaison fichier rubrique pour le champ
                  this.setLiaisonFichier("trajet", "duree");

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(2);

                  // Ancrage de base du champ
                  this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);

                  this.setEllipse(0);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(true);

                  // Style du libellé
                  this.setStyleLibelle(7500402, -1, creerPolice_GEN("Bebas Neue", -9.0, 0), 3, 0, 8421504);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Blank when the value is zero.
                  this.setMiseABlancSiZero(true);

                  // Empty listener override.
                  this.activerEcoute();

                  // Closes the duration label's setup.
                  this.terminerInitialisation();
               }

               /**
                * The duration label reacts to no events.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Sport pictogram of each row, fed by ATT_IMG.
             */
            public GWDIMG_Sport mWD_IMG_Sport = new GWDIMG_Sport();
            /**
             * Image control showing the sport pictogram. It is not navigable and handles no
             * events.
             */
            class GWDIMG_Sport extends WDChampImage
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the pictogram image.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2824697406046125531l);

                  // Checksum du champ
                  this.setChecksum("1418470254");

                  // Nom du champ
                  this.setNom("IMG_Sport");

                  // Type du champ
                  this.setType(8);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  // Texte du libellé associé
                  this.setLibelle(WDChaineMultilangue.getString("", ""));

                  // Affectation du menu contextuel système au champ
                  this.setMenuContextuelSysteme();

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  //Le champ est-il navigable ?
                  this.setNavigable(false);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(16, 16);

                  // Taille initiale du champ
                  this.setTailleInitiale(32, 32);

                  // Valeur de ce champ
                  this.setValeurInitiale(WDChaineMultilangue.getString("", ""));

                  // plan de ce champ
                  this.setPlan(0);

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(3);

                  // Ancrage de base du champ
                  this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);

                  this.setTransparence(1);

                  this.setParamImage(2, 0, true, 2500);

                  this.setSymetrie(0);

                  this.setZoneClicage(false);

                  this.setPCodeMultitouch(false);

                  this.setChargementEnTacheDeFond(false);

                  this.setOrientationExif(false);

                  this.setParamAnimation(1, 1, false, 300, true, false);

                  this.setAnimationInitiale(false);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(false);

                  // Style du libellé
                  this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 2236962);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31, 14803425, 6381921, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);

                  // Calls the empty override, so taps on the pictogram are not handled here and
                  // fall to the row selection.
                  this.activerEcoute();

                  // Closes the pictogram's setup.
                  this.terminerInitialisation();
               }

               /**
                * No image events.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Row label for the formatted distance from ATT_Distance.
             */
            public GWDLIB_Distance mWD_LIB_Distance = new GWDLIB_Distance();
            /**
             * Distance label of each row.
             */
            class GWDLIB_Distance extends WDLibelle
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the distance label.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2824697406046191067l);

                  // Checksum du champ
                  this.setChecksum("1418533510");

                  // Nom du champ
                  this.setNom("LIB_Distance");

                  // Type du champ
                  this.setType(3);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  this.setTypeSaisie(0);

                  // Définit le masque de saisie
                  this.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0","0")) );

                  // Texte du libellé
                  this.setLibelle(WDChaineMultilangue.getString("999,99 km","999.99 k"));

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(64, 61);

                  // Taille initiale du champ
                  this.setTailleInitiale(64, 23);

                  // plan de ce champ
                  this.setPlan(0);

                  // Définition du cadrage horizontale du champ
                  this.setCadrageHorizontal(0);

                  // Définition du cadrage vertical du champ
                  this.setCadrageVertical(1);

                  // Liaison fichier rubrique pour le champ
                  this.setLiaisonFichier("trajet", "distance");

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(4);

                  // Ancrage de base du champ
                  this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);

                  this.setEllipse(0);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(true);

                  // Style du libellé
                  this.setStyleLibelle(7500402, -1, creerPolice_GEN("Bebas Neue", -9.0, 0), 3, 0, 8421504);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Blank when the value is zero.
                  this.setMiseABlancSiZero(true);

                  // Empty listener override.
                  this.activerEcoute();

                  // Closes the distance label's setup.
                  this.terminerInitialisation();
               }

               /**
                * No events on the distance label.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Row label for the formatted speed from ATT_Vitesse.
             */
            public GWDLIB_Vitesse mWD_LIB_Vitesse = new GWDLIB_Vitesse();
            /**
             * Speed label of each row.
             */
            class GWDLIB_Vitesse extends WDLibelle
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the speed label.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2824697406046387675l);

                  // Checksum du champ
                  this.setChecksum("1418730118");

                  // Nom du champ
                  this.setNom("LIB_Vitesse");

                  // Type du champ
                  this.setType(3);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  this.setTypeSaisie(0);

                  // Définit le masque de saisie
                  this.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0","0")) );

                  // Texte du libellé
                  this.setLibelle(WDChaineMultilangue.getString("999,9 km/h","999.99 km"));

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(180, 61);

                  // Taille initiale du champ
                  this.setTailleInitiale(72, 23);

                  // plan de ce champ
                  this.setPlan(0);

                  // Définition du cadrage horizontale du champ
                  this.setCadrageHorizontal(0);

                  // Définition du cadrage vertical du champ
                  this.setCadrageVertical(1);

                  // Liaison fichier rubrique pour le champ
                  this.setLiaisonFichier("trajet", "duree");

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(5);

                  // Ancrage de base du champ
                  this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0);

                  this.setEllipse(0);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(true);

                  // Style du libellé
                  this.setStyleLibelle(7500402, -1, creerPolice_GEN("Bebas Neue", -9.0, 0), 3, 0, 8421504);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Blank when the value is zero.
                  this.setMiseABlancSiZero(true);

                  // Empty listener override.
                  this.activerEcoute();

                  // Closes the speed label's setup.
                  this.terminerInitialisation();
               }

               /**
                * No events on the speed label.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Row label for the trip title from ATT_LibelleTrajet.
             */
            public GWDLIB_LibelleActivite mWD_LIB_LibelleActivite = new GWDLIB_LibelleActivite();
            /**
             * Title label of each row.
             */
            class GWDLIB_LibelleActivite extends WDLibelle
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the title label.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2931482372811785770l);

                  // Checksum du champ
                  this.setChecksum("-512572623");

                  // Nom du champ
                  this.setNom("LIB_LibelléActivité");

                  // Type du champ
                  this.setType(3);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  this.setTypeSaisie(0);

                  // Définit le masque de saisie
                  this.setMasqueSaisie( new WDChaineU(WDChaineMultilangue.getString("0","0")) );

                  // Texte du libellé
                  this.setLibelle(WDChaineMultilangue.getString("Lib","Libellé de l'activité"));

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(64, 16);

                  // Taille initiale du champ
                  this.setTailleInitiale(176, 18);

                  // plan de ce champ
                  this.setPlan(0);

                  // Définition du cadrage horizontale du champ
                  this.setCadrageHorizontal(0);

                  // Définition du cadrage vertical du champ
                  this.setCadrageVertical(0);

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(6);

                  // Ancrage de base du champ
                  this.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);

                  this.setEllipse(32768);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(true);

                  // Style du libellé
                  this.setStyleLibelle(2171169, -1, creerPolice_GEN("Lato", -7.0, 1), 3, 0, 2236962);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Blank when the value is zero.
                  this.setMiseABlancSiZero(true);

                  // Empty listener override.
                  this.activerEcoute();

                  // Closes the title label's setup.
                  this.terminerInitialisation();
               }

               /**
                * No events on the title label.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Static map thumbnail of each row, fed by ATT_CarteStatique. It stays empty until a
             * cached or fetched map path arrives.
             */
            public GWDIMG_Carte mWD_IMG_Carte = new GWDIMG_Carte();
            /**
             * Map image of each row.
             */
            class GWDIMG_Carte extends WDChampImage
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the map image.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2848031421507906743l);

                  // Checksum du champ
                  this.setChecksum("732395636");

                  // Nom du champ
                  this.setNom("IMG_Carte");

                  // Type du champ
                  this.setType(8);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  // Texte du libellé associé
                  this.setLibelle(WDChaineMultilangue.getString("", ""));

                  // Affectation du menu contextuel système au champ
                  this.setMenuContextuelSysteme();

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  //Le champ est-il navigable ?
                  this.setNavigable(false);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(256, 23);

                  // Taille initiale du champ
                  this.setTailleInitiale(48, 48);

                  // Valeur de ce champ
                  this.setValeurInitiale(WDChaineMultilangue.getString("", ""));

                  // plan de ce champ
                  this.setPlan(0);

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(7);

                  // Ancrage de base du champ
                  this.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);

                  this.setTransparence(1);

                  this.setParamImage(2097158, 0, true, 100);

                  this.setSymetrie(0);

                  this.setZoneClicage(false);

                  this.setPCodeMultitouch(false);

                  this.setChargementEnTacheDeFond(false);

                  this.setOrientationExif(false);

                  this.setParamAnimation(1, 1, false, 300, true, false);

                  this.setAnimationInitiale(false);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(false);

                  // Style du libellé
                  this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 2236962);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Empty listener override, so taps reach the row selection.
                  this.activerEcoute();

                  // Closes the map image's setup.
                  this.terminerInitialisation();
               }

               /**
                * No events on the map image.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            /**
             * Cover media image of each row, fed by ATT_MediaCouv.
             */
            public GWDIMG_Media_Couv mWD_IMG_Media_Couv = new GWDIMG_Media_Couv();
            /**
             * Small cover image at the row's lower right.
             */
            class GWDIMG_Media_Couv extends WDChampImage
            {
               @Override
               public void initialiserObjet()
               {
                  // Framework setup for the cover image.
                  super.initialiserObjet();

                  // Ajout d'une référence de fenêtre
                  this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());

                  // Quid du champ
                  this.setQuid(2952627057821238339l);

                  // Checksum du champ
                  this.setChecksum("-2137118419");

                  // Nom du champ
                  this.setNom("IMG_Media_Couv");

                  // Type du champ
                  this.setType(8);

                  // Texte de la bulle
                  this.setBulle(WDChaineMultilangue.getString("", ""));

                  // Texte du libellé associé
                  this.setLibelle(WDChaineMultilangue.getString("", ""));

                  // Affectation du menu contextuel système au champ
                  this.setMenuContextuelSysteme();

                  // Commentaire associé au champ
                  this.setNote("", WDChaineMultilangue.getString("", ""));

                  // Curseur de la souris
                  this.setCurseurSouris(0);

                  //Le champ est-il navigable ?
                  this.setNavigable(false);

                  // Indique si le champ est activé initialement
                  this.setEtatInitial(0);

                  // Position initiale du champ
                  this.setPositionInitiale(286, 53);

                  // Taille initiale du champ
                  this.setTailleInitiale(24, 24);

                  // Valeur de ce champ
                  this.setValeurInitiale(WDChaineMultilangue.getString("", ""));

                  // plan de ce champ
                  this.setPlan(0);

                  // Fixe la taille mini en X et Y
                  this.setTailleMin(0, 0);

                  // Fixe la taille maxi en X et Y
                  this.setTailleMax(2147483647, 2147483647);

                  // Visibilité du champ
                  this.setVisibleInitial(true);

                  // Altitude du champ
                  this.setAltitude(8);

                  // Ancrage de base du champ
                  this.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);

                  this.setTransparence(1);

                  this.setParamImage(2097160, 0, true, 100);

                  this.setSymetrie(0);

                  this.setZoneClicage(false);

                  this.setPCodeMultitouch(false);

                  this.setChargementEnTacheDeFond(false);

                  this.setOrientationExif(false);

                  this.setParamAnimation(1, 1, false, 300, true, false);

                  this.setAnimationInitiale(false);

                  this.setTauxParallaxe(0, 0);

                  // Indique si le label est visible
                  this.setPresenceLibelle(false);

                  // Style du libellé
                  this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 2236962);
                  this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);

                  // Empty listener override.
                  this.activerEcoute();

                  // Closes the cover image's setup.
                  this.terminerInitialisation();
               }

               /**
                * No events on the cover image.
                */
               @Override
               public void activerEcoute()
               {
               }
            }
            
            //Déclaration et ajout des sous-objets
            @Override
            public void initialiserSousObjets()
            {
                // Framework sub-object setup first. The order below then matters: attributes,
                // ruptures, row controls, automatic attributes, and finally the break declaration.
                super.initialiserSousObjets();
                
                // Each attribute is initialised before it is added. Attributes that link to a row
                // control only store the object reference, which already exists because every
                // field here is created when the list object is built.
                mWD_ATT_ID.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_ID);
                mWD_ATT_Sport.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Sport);
                mWD_ATT_Duree.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Duree);
                mWD_ATT_Date.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Date);
                mWD_ATT_IMG.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_IMG);
                mWD_ATT_DureeAffichage.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_DureeAffichage);
                mWD_ATT_Distance.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Distance);
                mWD_ATT_Periode.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Periode);
                mWD_ATT_Vitesse.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Vitesse);
                mWD_ATT_Rythme.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_Rythme);
                mWD_ATT_CarteStatique.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_CarteStatique);
                mWD_ATT_IDWS.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_IDWS);
                mWD_ATT_DateNonFormatee.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_DateNonFormatee);
                mWD_ATT_LibelleTrajet.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_LibelleTrajet);
                mWD_ATT_MediaCouv.initialiserObjet();
                this.ajouterAttributZR(mWD_ATT_MediaCouv);
                
                // The header is set up but not added with ajouterChamp. It attaches itself through
                // setZoneRepetee and is tied in by declarerLiaisonRupture below.
                mWD_RUPT_HautRupture1.initialiserObjet();
          
                // The footer is set up the same way, with no ajouterChamp call.
                mWD_RUPT_BasRupture1.initialiserObjet();
          
                mWD_LIB_11_juij_2016.initialiserObjet();
                // Registration names are the ones the framework and string lookups use to find row
                // controls.
                this.ajouterChamp("LIB_11_juij_2016", mWD_LIB_11_juij_2016);
               
                mWD_LIB_Duree.initialiserObjet();
                // Registers the duration label of each row.
                this.ajouterChamp("LIB_Durée", mWD_LIB_Duree);
                
                mWD_IMG_Sport.initialiserObjet();
                // Registers the pictogram image of each row.
                this.ajouterChamp("IMG_Sport", mWD_IMG_Sport);
                
                mWD_LIB_Distance.initialiserObjet();
                // Registers the distance label of each row.
                this.ajouterChamp("LIB_Distance", mWD_LIB_Distance);
                
                mWD_LIB_Vitesse.initialiserObjet();
                // Registers the speed label of each row.
                this.ajouterChamp("LIB_Vitesse", mWD_LIB_Vitesse);
                
                mWD_LIB_LibelleActivite.initialiserObjet();
                // Registers the title label of each row.
                this.ajouterChamp("LIB_LibelléActivité", mWD_LIB_LibelleActivite);
                
                mWD_IMG_Carte.initialiserObjet();
                // Registers the map image of each row.
                this.ajouterChamp("IMG_Carte", mWD_IMG_Carte);
                
                mWD_IMG_Media_Couv.initialiserObjet();
                // Registers the cover image of each row.
                this.ajouterChamp("IMG_Media_Couv", mWD_IMG_Media_Couv);
                
                // Runs after every row control is registered, so the framework can build automatic
                // attributes over the full set.
                this.creerAttributAuto();
                
                // Declared last, once both ruptures are initialised and ATT_Periode is registered.
                // Consecutive rows with equal ATT_Periode then share one header, which is why
                // fWD_afficheTrajets needs trips of one period to be contiguous.
                this.declarerLiaisonRupture(mWD_RUPT_HautRupture1, mWD_RUPT_BasRupture1, "ATT_Periode");
            }
            
            /**
             * Configures the list, then builds its sub-objects.
             */
            @Override
            public void initialiserObjet()
            {
                // Framework setup of the list.
                super.initialiserObjet();
                
                // Ajout d'une référence de fenêtre
                this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
                
                // Dimensions du champ
                this.setRectCompPrincipal(0, 0, 320, 100);
                
                // Quid du champ
                this.setQuid(2824697406045011419l);
                
                // Checksum du champ
                this.setChecksum("1417367578");
                
                // Nom du champ
                this.setNom("ZR_Trajet");
                
                // Type du champ
                this.setType(30);
                
                // Texte de la bulle
                this.setBulle(WDChaineMultilangue.getString("", ""));
                
                // Texte du libellé associé
                this.setLibelle(WDChaineMultilangue.getString("Zone répétée", "Looper"));
                
                // Affectation du menu contextuel associé au champ
                this.setMenuContextuel(GWDFFEN_Historique.this.mWD_MENU_ZR_Trajets);
                
                // Commentaire associé au champ
                this.setNote("", WDChaineMultilangue.getString("", ""));
                
                // Curseur de la souris
                this.setCurseurSouris(0);
                
                //Le champ est-il navigable ?
                this.setNavigable(true);
                
                // Indique si le champ est activé initialement
                this.setEtatInitial(1);
                
                // Position initiale du champ
                this.setPositionInitiale(0, 0);
                
                // Taille initiale du champ
                this.setTailleInitiale(320, 360);
                
                // Valeur de ce champ
                this.setValeurInitiale("");
                
                // plan de ce champ
                this.setPlan(0);
                
                // Fixe la taille mini en X et Y
                this.setTailleMin(0, 0);
                
                // Fixe la taille maxi en X et Y
                this.setTailleMax(2147483647, 2147483647);
                
                // Visibilité du champ
                this.setVisibleInitial(true);
                
                // Altitude du champ
                this.setAltitude(1);
                
                // Ancrage de base du champ
                this.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
                
                // Numéro d'onglet associé au champ
                this.setNumTab(1);
                
                // Scrolling settings of the list.
                this.setModeAscenseur(1, 1);
                
                this.setModeSelection(99);
                
                // Cascading input is off. Rows are read-only views filled by code.
                this.setSaisieEnCascade(false);
                
                this.setLettreAppel(65535);
                
                // Row values are recorded when leaving a row.
                this.setEnregistrementSortieLigne(true);
                
                // Not persistent, because the list is rebuilt by code on every refresh.
                this.setPersistant(false);
                
                this.setParamAffichage(0, 0, 1, 320, 100);
                
                this.setBtnEnrouleDeroule(true);
                
                // Fast scrolling is on, with no custom handler given.
                this.setScrollRapide(true, null);
                
                this.setDeplacementParDnd(0);
                
                this.setSwipe(0, "", true, false, "", true, false);
                
                // Row control recycling is off.
                this.setRecyclageChamp(false);
                
                this.setTauxParallaxe(0, 0);
                
                // Indique si le label est visible
                this.setPresenceLibelle(false);
                
                // Style du libellé
                this.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
                
                this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
                
                this.setStyleSeparateurVerticaux(false, -1);
                
                this.setStyleSeparateurHorizontaux(1, 16119285);
                
                // Empty lines are not drawn below the last row.
                this.setDessinerLigneVide(false);
                
                // Enables the pull gesture that triggers raffraichissementPTR below.
                this.setPullToRefresh("FI_PULL_TO_REFRESH", 5701877);
                
                this.setCouleurCellule(-1, -1, 2171169, 16119285, -1);
                
                this.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
                
                // Turns on the selection listener for row taps, which go to selectionLigne.
                this.activerEcoute();
                
                // Sub-objects are built after the list's own settings and before it is finished.
                // initialiserSousObjets relies on the list being configured.
                this.initialiserSousObjets();
                
                // Closes the list's setup.
                this.terminerInitialisation();
            }
            
            /**
             * Opens the trip window for the tapped row. The arguments differ depending on whether
             * the list shows the current user's trips.
             */
            public void selectionLigne_Ancestor_1()
            {
                // Clic sur une ligne : ouvre la fenêtre du trajet
                if( GWDCMOD_Activites.this.vWD_gbProprietaireTrajets.getBoolean() ) {
                    // Owner case: ATT_ID is passed twice, followed by true.
                    WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Trajet, new WDObjet[] {this.mWD_ATT_ID, this.mWD_ATT_ID, new WDBooleen(true)});
                }
                else {
                    // Case of another user's trips: 0 is passed first, then ATT_ID (a web ID in
                    // this case, since these rows come from the web service list), then false.
                    WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Trajet, new WDObjet[] {new WDEntier4(0), this.mWD_ATT_ID, new WDBooleen(false)});
                }
            }
            
            /**
             * Row tap. The framework handler runs first, then the window is opened.
             */
            @Override
            public void selectionLigne()
            {
                // Framework selection handling, including moving to the tapped row, comes before
                // opening the trip window.
                super.selectionLigne();
                // Opens FEN_Trajet as a child. Its return value is checked in the window's
                // fermetureFenetreFille.
                selectionLigne_Ancestor_1();
            }
            
            public WDObjet raffraichissementPTR_Ancestor_1()
            {
                GWDCMOD_Activites.this.fWD_rafraichitTrajets();
                return new WDVoid("raffraichissementPTR");
            }
            
            @Override
            public WDObjet raffraichissementPTR()
            {
                // Framework pull-to-refresh handling runs first.
                super.raffraichissementPTR();
                // Pull-to-refresh is ignored until the window's init() has finished. After that it
                // synchronises with the server, then reloads the list.
                if( GWDFFEN_Historique.this.vWD_gbInitTermine.getBoolean() ) {
                    // Resolves to the window's fWD_synchronisation through the enclosing instance.
                    fWD_synchronisation();
                }
                // The pull-to-refresh event expects an object result. An empty WDVoid is returned.
                return new WDVoid("raffraichissementPTR");
            }
            
            /**
             * Turns on row selection events.
             */
            @Override
            public void activerEcoute()
            {
                // Registers the selection listener for row taps.
                this.activerEcouteurSelection();
            }
        }
        
        /**
         * Period code of the last query. Like the four fields below, it starts as an unallocated
         * placeholder and gets a typed value in declarerGlobale.
         */
        public WDObjet vWD_gnPeriodeActivites = WDVarNonAllouee.ref;
        /**
         * Sport code of the last query. It is also the value of the local query's psport
         * parameter.
         */
        public WDObjet vWD_gnSportActivites = WDVarNonAllouee.ref;
        /**
         * User whose trips are shown. 0 or the current USERID means the signed-in user.
         */
        public WDObjet vWD_gnIDUtilisateurWS = WDVarNonAllouee.ref;
        /**
         * Template name used to build callback strings of the form
         * "<window>.<template>.<procedure>". It must match the template's registered name,
         * "CMOD_Activités".
         */
        public WDObjet vWD_gsNomModele = WDVarNonAllouee.ref;
        /**
         * True when the list shows the current user's own trips. It decides the data source,
         * whether deletion is allowed and the arguments for FEN_Trajet.
         */
        public WDObjet vWD_gbProprietaireTrajets = WDVarNonAllouee.ref;
        
        /**
         * "No activity saved" label. fWD_afficheTrajets makes it visible exactly when the incoming
         * trip list is empty.
         */
        public GWDLIB_Aucun mWD_LIB_Aucun = new GWDLIB_Aucun();
        /**
         * Empty-list message, hidden at start and shown by code.
         */
        class GWDLIB_Aucun extends WDLibelle
        {
            @Override
            public void initialiserObjet()
            {
                // Framework setup for the empty-list label.
                super.initialiserObjet();
                
                // Ajout d'une référence de fenêtre
                this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
                
                // Quid du champ
                this.setQuid(2824697410342141606l);
                
                // Checksum du champ
                this.setChecksum("1419516754");
                
                // Nom du champ
                this.setNom("LIB_Aucun");
                
                // Type du champ
                this.setType(3);
                
                // Texte de la bulle
                this.setBulle(WDChaineMultilangue.getString("", ""));
                
                this.setTypeSaisie(0);
                
                // Définit le masque de saisie
                this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
                
                // Texte du libellé
                this.setLibelle(WDChaineMultilangue.getString("Aucune activité enregistrée", "No activity saved"));
                
                // Commentaire associé au champ
                this.setNote("", WDChaineMultilangue.getString("", ""));
                
                // Curseur de la souris
                this.setCurseurSouris(0);
                
                // Indique si le champ est activé initialement
                this.setEtatInitial(0);
                
                // Position initiale du champ
                this.setPositionInitiale(-361, 75);
                
                // Taille initiale du champ
                this.setTailleInitiale(288, 36);
                
                // plan de ce champ
                this.setPlan(0);
                
                // Définition du cadrage horizontale du champ
                this.setCadrageHorizontal(1);
                
                // Définition du cadrage vertical du champ
                this.setCadrageVertical(1);
                
                // Fixe la taille mini en X et Y
                this.setTailleMin(0, 0);
                
                // Fixe la taille maxi en X et Y
                this.setTailleMax(2147483647, 2147483647);
                
                // Visibilité du champ
                this.setVisibleInitial(false);
                
                // Altitude du champ
                this.setAltitude(2);
                
                // Ancrage de base du champ
                this.setAncrageInitial(8, 1000, 1000, 500, 500, 0);
                
                this.setEllipse(0);
                
                this.setTauxParallaxe(0, 0);
                
                // Indique si le label est visible
                this.setPresenceLibelle(true);
                
                // Style du libellé
                this.setStyleLibelle(7500402, -1, creerPolice_GEN("Lato", -7.0, 1), 3, 0, 8421504);
                
                this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
                
                // Blank when the value is zero.
                this.setMiseABlancSiZero(true);
                
                // Empty listener override.
                this.activerEcoute();
                
                // Closes the label's setup.
                this.terminerInitialisation();
            }
            
            /**
             * Moves the label at init, since its design position is outside the visible area.
             */
            @Override
            public void init()
            {
                // Framework init first.
                super.init();
                // Sets the X position to 16 editor units, converted to screen units so it matches
                // the other controls' design coordinates.
                WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_X, WDAPIDivers.coordonneeEditeurVersEcran(16));
            }
            
            /**
             * No events on the empty-list label.
             */
            @Override
            public void activerEcoute()
            {
            }
        }
        
        //Déclaration des sous-objets internes
        @Override
        public void initialiserSousObjets()
        {
            // Framework sub-object setup first.
            super.initialiserSousObjets();
            
            // The list is set up before registration. Its own initialiserObjet builds its
            // attributes, ruptures and row controls.
            mWD_ZR_Trajet.initialiserObjet();
            // Registered as "ZR_Trajet" inside the template.
            this.ajouter("ZR_Trajet", mWD_ZR_Trajet);
            
            // The empty-list label is set up after the list.
            mWD_LIB_Aucun.initialiserObjet();
            // Registered as "LIB_Aucun" inside the template.
            this.ajouter("LIB_Aucun", mWD_LIB_Aucun);
            
        }
        
        /**
         * Configures the template, then builds the list and the label.
         */
        @Override
        public void initialiserObjet()
        {
            // Framework setup of the template.
            super.initialiserObjet();
            
            // Ajout d'une référence de fenêtre
            this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
            
            // Quid du champ
            this.setQuid(2824697406037605694l);
            
            // Checksum du champ
            this.setChecksum("1409966377");
            
            // Nom du champ
            this.setNom("CMOD_Activités");
            
            // Type du champ
            this.setType(43);
            
            // Texte de la bulle
            this.setBulle(WDChaineMultilangue.getString("", ""));
            
            // Affectation du menu contextuel système au champ
            this.setMenuContextuelSysteme();
            
            // Commentaire associé au champ
            this.setNote("", WDChaineMultilangue.getString("", ""));
            
            // Numéro d'onglet associé au champ
            this.setNumTab(3);
            
            // Indique si le champ est activé initialement
            this.setEtatInitial(0);
            
            // Position initiale du champ
            this.setPositionInitiale(0, 48);
            
            // Taille initiale du champ
            this.setTailleInitiale(320, 360);
            
            // Valeur de ce champ
            this.setValeurInitiale("");
            
            // plan de ce champ
            this.setPlan(0);
            
            // Fixe la taille mini en X et Y
            this.setTailleMin(0, 0);
            
            // Fixe la taille maxi en X et Y
            this.setTailleMax(2147483647, 2147483647);
            
            // Visibilité du champ
            this.setVisibleInitial(true);
            
            // Altitude du champ
            this.setAltitude(4);
            
            // Ancrage de base du champ
            this.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
            
            // Not persistent. The template's content comes from code.
            this.setPersistant(false);
            
            this.setTauxParallaxe(0, 0);
            
            this.setCouleurTexteAutomatique(-16777215);
            
            // Outer frame of the template.
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
            
            // Calls the template's empty activerEcoute.
            this.activerEcoute();
            
            // Builds the list and label after the template's settings.
            this.initialiserSousObjets();
            
            // Closes the template's setup.
            this.terminerInitialisation();
        }
        
        /**
         * Repeats the last query exactly, using all four stored criteria. The delete menu uses it
         * after a successful deletion.
         */
        public void fWD_rafraichitTrajets()
        {
            this.fWD_rafraichitTrajets(this.vWD_gnIDUtilisateurWS, this.vWD_gnPeriodeActivites, this.vWD_gnSportActivites, this.vWD_gsNomModele);
        }
        
        /**
         * Changes only the user. Period, sport and template name come from the globals.
         */
        public void fWD_rafraichitTrajets(WDObjet paramWD_NouvelUser)
        {
            this.fWD_rafraichitTrajets(paramWD_NouvelUser, this.vWD_gnPeriodeActivites, this.vWD_gnSportActivites, this.vWD_gsNomModele);
        }
        
        /**
         * Changes user and period. Sport and template name are kept.
         */
        public void fWD_rafraichitTrajets(WDObjet paramWD_NouvelUser, WDObjet paramWD_NouvellePeriode)
        {
            this.fWD_rafraichitTrajets(paramWD_NouvelUser, paramWD_NouvellePeriode, this.vWD_gnSportActivites, this.vWD_gsNomModele);
        }
        
        /**
         * Changes user, period and sport. The template name is kept.
         */
        public void fWD_rafraichitTrajets(WDObjet paramWD_NouvelUser, WDObjet paramWD_NouvellePeriode, WDObjet paramWD_NouveauSport)
        {
            this.fWD_rafraichitTrajets(paramWD_NouvelUser, paramWD_NouvellePeriode, paramWD_NouveauSport, this.vWD_gsNomModele);
        }
        
        /**
         * Stores the criteria, works out ownership, and starts the cache or web service load.
         */
        public void fWD_rafraichitTrajets(WDObjet paramWD_AfficheUtilisateur, WDObjet paramWD_AffichePeriode, WDObjet paramWD_AfficheSport, WDObjet paramWD_NomModele)
        {
            // Opens a local procedure context that the finally block closes, even when a call
            // below throws.
            initExecProcLocale("RafraichitTrajets");
            try {
                // Each argument is converted by WDParametre.traiterParametre to the type expected
                // at its position.
                paramWD_AfficheUtilisateur = WDParametre.traiterParametre(paramWD_AfficheUtilisateur, 1, false, 9);
                paramWD_AffichePeriode = WDParametre.traiterParametre(paramWD_AffichePeriode, 2, false, 8);
                paramWD_AfficheSport = WDParametre.traiterParametre(paramWD_AfficheSport, 3, false, 8);
                paramWD_NomModele = WDParametre.traiterParametre(paramWD_NomModele, 4, false, 19);
                
                // Stored first, so the background loaders and fWD_afficheTrajets read the new
                // criteria from the globals.
                this.vWD_gnPeriodeActivites.setValeur(paramWD_AffichePeriode);
                this.vWD_gnSportActivites.setValeur(paramWD_AfficheSport);
                this.vWD_gnIDUtilisateurWS.setValeur(paramWD_AfficheUtilisateur);
                this.vWD_gsNomModele.setValeur(paramWD_NomModele);
                // Example: a stored user ID of 0, or one equal to the current USERID, gives true.
                // Any other ID gives false, and trips then come from the web service.
                this.vWD_gbProprietaireTrajets.setValeur(this.vWD_gnIDUtilisateurWS.opEgal(0, 0) || this.vWD_gnIDUtilisateurWS.opEgal(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 0));
                
                // Starts a deferred refresh. fWD_afficheTrajets ends it when its fill is complete.
                WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this.mWD_ZR_Trajet, true);
                
                // The "Supprimer" option is shown only for the owner's own trips.
                // fWD_supprimeTrajet checks ownership again.
                GWDFFEN_Historique.this.mWD_MENU_ZR_Trajets.mWD_OPT_Supprimer.setProp(EWDPropriete.PROP_VISIBLE, this.vWD_gbProprietaireTrajets);
                
                // Owner: read from the local query on a background procedure. Otherwise: ask the
                // web service.
                if( this.vWD_gbProprietaireTrajets.getBoolean() ) {
                    // Trajets de l'utilisateur courant : on va chercher en cache
                    this.fWD_afficheCache();
                }
                else {
                    // On va les chercher sur les WebServices
                    this.fWD_recupereTrajetsWS();
                }
            }
            finally {
                // Closes the local procedure context whichever branch ran.
                finExecProcLocale();
            }
        }
        
        /**
         * Body of the AfficheCache procedure. It reads the local query into an array and posts the
         * array to fWD_afficheTrajets on the main thread.
         */
        public void fWD_afficheCache_autoWX()
        {
            // Opens the local procedure context, closed in the outer finally.
            initExecProcLocale("AfficheCache");
            try {
                // Placeholders until the array and the trip object are allocated below.
                WDObjet vWD_Trajets = WDVarNonAllouee.ref;
                WDObjet vWD_Trajet = WDVarNonAllouee.ref;
                
                // Labelled block. A failed array allocation breaks out of it straight to the
                // display call after it.
                remplissage: {
                    try {
                        // Trace marker for cache loads.
                        GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("AfficheCache"));
                        // One-dimensional array of GWDCSTDataTrajet that starts empty. The
                        // allocator tells the framework how to create its elements.
                        vWD_Trajets = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
                                {
                                    @Override
                                    public WDObjet creerInstance()
                                    {
                                        // Creates elements of the array's class.
                                        return new GWDCSTDataTrajet();
                                    }
                                    
                                    @Override
                                    public Class getClasseWD()
                                    {
                                        // Element class reported to the framework.
                                        return GWDCSTDataTrajet.class;
                                    }
                                    
                                    @Override
                                    public boolean isDynamique() {
                                        // The array's elements are not dynamic instances.
                                        return false;
                                    }
                                    
                                    @Override
                                    public int getTypeWL() {
                                        return 36;
                                    }
                                });
                    }
                    catch (WDException e) {
                        // Tableau non alloué : on affiche directement
                        break remplissage;
                    }
                    
                    // Query and fill. A WDException here is caught below and execution falls
                    // through to the display call.
                    try {
                        // A single trip object is refilled from each record and then appended with
                        // tableauAjoute.
                        vWD_Trajet = new GWDCSTDataTrajet();
                        // The query's psport parameter receives the stored sport code, so only
                        // that sport, or whatever the query does with the all-sports code, is
                        // returned.
                        WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("psport").setValeur(vWD_gnSportActivites);
                        // Runs the query with that parameter before it is browsed.
                        WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_historique"));
                        IWDParcours parcRequete = null;
                        try {
                            // Browses every record of the query result.
                            parcRequete = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_historique"), null, true);
                            while (parcRequete.testParcours())                            {
                                // The start date-time is copied as stored. fWD_afficheTrajets
                                // converts it from UTC to local time.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("dateheuredebut"));
                                // Distance as stored. fWD_afficheTrajets converts the unit and
                                // formats it.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_Distance.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("distance"));
                                // Duration as stored.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_Duree.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("duree"));
                                // Local trip key. The display call below passes true, so it is
                                // treated as an idtrajet.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_IDTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("idtrajet"));
                                // Sport code of the record.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_Sport.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("sport"));
                                // Finished flag of the record.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_Termine.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("termine"));
                                // Average speed. fWD_afficheTrajets also uses it as the divisor
                                // for the rythme value.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("vitessemoyenne"));
                                // Trip title of the record.
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_LibelleTrajet.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("libelletrajet"));
                                // Média de couverture du trajet
                                vWD_Trajet.checkType(GWDCSTDataTrajet.class).mWD_MediaCouverture.setValeur(GWDCPCOL_Medias.fWD_mediaLocalDonneCouvertureTrajet(WDAPIHF.getFichierSansCasseNiAccent("req_historique").getRubriqueSansCasseNiAccent("idtrajet")));
                                
                                // Appends the filled trip to the array that will be posted.
                                WDAPITableau.tableauAjoute(vWD_Trajets, vWD_Trajet);
                            }
                        }
                        finally{
                            // Ends the browse even if reading a record throws.
                            if (parcRequete != null) parcRequete.finParcours();
                        }
                        // Posts the array to the main thread, where list controls are updated.
                        // True marks the IDs as local idtrajet values.
                        WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Historique.CMOD_Activités.AfficheTrajets"), new WDObjet[]{vWD_Trajets, new WDBooleen(true)});
                        // Returns so the fallback call after the labelled block does not post a
                        // second time. The outer finally still runs.
                        return;
                    }
                    catch (WDException e) {
                        
                    }
                }
                // Affichage des trajets dans le thread principal
                WDAPIVM.executeThreadPrincipal(new WDChaineA("FEN_Historique.CMOD_Activités.AfficheTrajets"), new WDObjet[]{vWD_Trajets, new WDBooleen(true)});
            }
            finally {
                // Closes the local procedure context on every path, including the early return.
                finExecProcLocale();
            }
        }
        
        /**
         * Hands the "AfficheCache" procedure to the shared executor instead of calling
         * fWD_afficheCache_autoWX directly. That body posts its result with
         * executeThreadPrincipal, so it is built to run away from the main thread.
         */
        public void fWD_afficheCache()
        {
            // The executor is a singleton. The remaining arguments are fixed scheduling
            // parameters.
            WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("AfficheCache", 1, 100L, 0, 8);
        }
        
        /**
         * Body of the RécupèreTrajetsWS procedure. It loads trips from web services and hands them
         * to a main-thread callback named from the window and template.
         */
        public void fWD_recupereTrajetsWS_autoWX()
        {
            // Opens the local procedure context, closed in finally.
            initExecProcLocale("RécupèreTrajetsWS");
            try {
                // Callback names are strings resolved at run time, so a template rename must be
                // reflected in gsNomModèle.
                WDObjet vWD_fonctionCallback = new WDChaineA();
                WDObjet vWD_CallbackCache = new WDChaineA();
                WDObjet vWD_ListeTrajets = WDVarNonAllouee.ref;
                
                GWDCPCOL_ProceduresGlobales.fWD_trace(new WDChaineA("RécupèreTrajetsWS"));
                // Example: window "FEN_Historique" and template "CMOD_Activités" give
                // "FEN_Historique.CMOD_Activités.CB_RécupèreTrajetsWS".
                vWD_fonctionCallback.setValeur(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(this.vWD_gsNomModele).opPlus(".CB_RécupèreTrajetsWS"));
                // Same pattern for the cache display, for example
                // "FEN_Historique.CMOD_Activités.AfficheCache".
                vWD_CallbackCache.setValeur(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(this.vWD_gsNomModele).opPlus(".AfficheCache"));
                
                // Typed array that receives the web service result in the non-owner branch.
                vWD_ListeTrajets = new WDTableauSimple(1, new int[]{0}, 0, new IWDAllocateur()
                        {
                            @Override
                            public WDObjet creerInstance()
                            {
                                return new GWDCSTDataTrajet();
                            }
                            
                            @Override
                            public Class getClasseWD()
                            {
                                return GWDCSTDataTrajet.class;
                            }
                            
                            @Override
                            public boolean isDynamique()
                            {
                                return false;
                            }
                            
                            @Override
                            public int getTypeWL()
                            {
                                return 36;
                            }
                        });
                // Owner: fetch all trips through GWDCPCOL_WS_Data, then run AfficheCache on the
                // main thread so the local query result is shown.
                if( this.vWD_gbProprietaireTrajets.getBoolean() ) {
                    // Called for its effect. Its result is not read here.
                    GWDCPCOL_WS_Data.fWD_wS_TrajetRecupereTout();
                    // The callback runs only if GWDCPCOL_Outils.fWD_callbackValide accepts the
                    // built name.
                    if( GWDCPCOL_Outils.fWD_callbackValide(vWD_CallbackCache).getBoolean() ) {
                        // AfficheCache is run by name on the main thread.
                        WDAPIVM.executeThreadPrincipal(vWD_CallbackCache);
                    }
                }
                else {
                    // On va chercher sur le WebService les trajets de l'utilisateur affiché
                    vWD_ListeTrajets.setValeur(GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurListeTrajets(this.vWD_gnIDUtilisateurWS));
                    // The callback runs only if its name is accepted.
                    if( GWDCPCOL_Outils.fWD_callbackValide(vWD_fonctionCallback).getBoolean() ) {
                        // Passes the list to CB_RécupèreTrajetsWS on the main thread, which
                        // displays it with web IDs.
                        WDAPIVM.executeThreadPrincipal(vWD_fonctionCallback, new WDObjet[]{vWD_ListeTrajets});
                    }
                }
            }
            finally {
                // Closes the local procedure context on both branches.
                finExecProcLocale();
            }
        }
        
        /**
         * Hands "RécupèreTrajetsWS" to the shared executor, the same way as fWD_afficheCache.
         */
        public void fWD_recupereTrajetsWS()
        {
            // Same scheduling parameters as for AfficheCache.
            WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("RécupèreTrajetsWS", 1, 100L, 0, 8);
        }
        
        /**
         * Deletes one trip on the web service and on the device. It returns hSupprime's result, or
         * false when the trip is not owned or not found.
         */
        public WDObjet fWD_supprimeTrajet(WDObjet paramWD_IDOnDevice, WDObjet paramWD_IDOnWeb)
        {
            // Opens the local procedure context, closed in finally even on early return.
            initExecProcLocale("SupprimeTrajet");
            try {
                // The first argument is the row's ATT_ID and the second its ATT_IDWS, as sent by
                // the delete menu option.
                paramWD_IDOnDevice = WDParametre.traiterParametre(paramWD_IDOnDevice, 1, true, 9);
                paramWD_IDOnWeb = WDParametre.traiterParametre(paramWD_IDOnWeb, 2, true, 9);
                
                // Seul le propriétaire des trajets peut les supprimer
                if( this.vWD_gnIDUtilisateurWS.opEgal(0, 0) || this.vWD_gnIDUtilisateurWS.opEgal(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 0) ) {
                    // A positive ATT_IDWS means fWD_afficheTrajets stored the web ID in ATT_ID, so
                    // that value is searched in the idtrajetws key. Otherwise ATT_ID is a local
                    // idtrajet.
                    if( paramWD_IDOnWeb.opSup(0) ) {
                        // Searches the local trajet file by web key, using the row's ATT_ID.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajetws"), paramWD_IDOnDevice);
                    }
                    else {
                        // Searches by local key when the row carries no web ID.
                        WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), paramWD_IDOnDevice);
                    }
                    // Only a found record is deleted. Example: ATT_ID 12 with ATT_IDWS 0 deletes
                    // the trajet record with idtrajet 12, if there is one.
                    if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean() ) {
                        // On récupère l'ID web
                        paramWD_IDOnWeb.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"));
                        // Suppression sur le web
                        GWDCPCOL_WS_Data.fWD_wS_TrajetSupprime(paramWD_IDOnWeb);
                        // Suppression sur le device
                        return WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("trajet"));
                    }
                }
                // Returned when the user is not the owner or no record was found. The menu then
                // leaves the row in place.
                return new WDBooleen(false);
            }
            finally {
                // Closes the local procedure context on every return path.
                finExecProcLocale();
            }
        }
        
        /**
         * Main-thread callback for the web service list of another user's trips.
         */
        public void fWD_cB_RecupereTrajetsWS(WDObjet paramWD_TrajetsWS)
        {
            // Opens the local procedure context, closed in finally.
            initExecProcLocale("CB_RécupèreTrajetsWS");
            try {
                // Checks and converts the argument to a one-dimensional GWDCSTDataTrajet array.
                paramWD_TrajetsWS = WDParametre.traiterParametreTableau(paramWD_TrajetsWS, 1, false, new int[]{0}, 36, GWDCSTDataTrajet.class);
                
                // False tells fWD_afficheTrajets that the trip IDs are web IDs, so no local trajet
                // lookup is done.
                this.fWD_afficheTrajets(paramWD_TrajetsWS, new WDBooleen(false));
            }
            finally {
                // Closes the local procedure context.
                finExecProcLocale();
            }
        }
        
        /**
         * Second argument: true when the list's mWD_IDTrajet values are local idtrajet keys (cache
         * path), false when they are web IDs (web service path). Rows are added or updated in
         * place, and each group header receives running totals.
         */
        public void fWD_afficheTrajets(WDObjet paramWD_listeTrajets, WDObjet paramWD_IDTrajetLocal)
        {
            // Parcourt la liste des trajets et remplit la zone répétée
            initExecProcLocale("AfficheTrajets");
            // The locals keep their values from one trip to the next. The period and totals carry
            // over between loop turns, and the map fields are reset at each one.
            try {
                // Receives 360000 divided by the trip's average speed, or 0.
                WDObjet vWD_rythmeSeconde = new WDEntier4();
                WDObjet vWD_chemin_pict = new WDChaineA();
                // Running distance of the current period group.
                WDObjet vWD_distance_totale = new WDReel();
                // Running number of trips in the current period group.
                WDObjet vWD_nAct = new WDEntier4();
                WDObjet vWD_chainePeriode = new WDChaineA();
                // Period text of the previous trip. Starting empty, it makes the first trip open a
                // group.
                WDObjet vWD_precedente_periode = new WDChaineA();
                WDObjet vWD_suffix = new WDChaineA();
                // Row index of the trip in the list. 0 means not found.
                WDObjet i = new WDEntier4();
                WDObjet vWD_fonctionCallBack = new WDChaineA();
                WDObjet vWD_dateheure_debut = new WDDateHeure();
                WDObjet vWD_date_debut = new WDDate();
                WDObjet vWD_dateheure_affichage = new WDDateHeure();
                WDObjet vWD_date_affiche = new WDChaineA();
                WDObjet vWD_vitesse = new WDChaineA();
                // Key stored in ATT_ID. It starts as the trip's ID and is replaced by the web ID
                // when one is known.
                WDObjet vWD_ID_existant = new WDEntier8();
                // True when no cached map exists and a background fetch must be started.
                WDObjet vWD_recupereCarte = new WDBooleen();
                // Web ID used for the map cache and fetch. 0 means none.
                WDObjet vWD_IDWS = new WDEntier8();
                WDObjet vWD_chemin_carte = new WDChaineA();
                
                // Converts the list to a one-dimensional GWDCSTDataTrajet array.
                paramWD_listeTrajets = WDParametre.traiterParametreTableau(paramWD_listeTrajets, 1, false, new int[]{0}, 36, GWDCSTDataTrajet.class);
                // Converts the local-ID flag to a boolean.
                paramWD_IDTrajetLocal = WDParametre.traiterParametre(paramWD_IDTrajetLocal, 2, false, 1);
                
                // Traces the number of incoming trips.
                GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("AfficheTrajets : ")).opPlus(paramWD_listeTrajets.getProp(EWDPropriete.PROP_OCCURRENCE)));
                // Callback for the map threads, for example
                // "FEN_Historique.CMOD_Activités.CB_RécupèreCarteStatique".
                vWD_fonctionCallBack.setValeur(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(this.vWD_gsNomModele).opPlus(".CB_RécupèreCarteStatique"));
                // Distinct period texts met in this call, filled in the loop.
                WDTableauSimple vWD_tableau_periods = new WDTableauSimple(1, new int[]{0}, 0, 19);
                // Shows "no activity" exactly when the list has 0 trips, and hides it otherwise.
                this.mWD_LIB_Aucun.setProp(EWDPropriete.PROP_VISIBLE, paramWD_listeTrajets.getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(0, 0));
                
                IWDParcours parcTrajet = null;
                try {
                    // Browses the incoming array in order. The group totals depend on this order
                    // (see below).
                    parcTrajet = WDParcoursFactory.pourTout(paramWD_listeTrajets, WDParcoursFactory.creerVariableParcours(paramWD_listeTrajets), null, null, null, 0, 2);
                    while( parcTrajet.testParcours() ) {
                        // Starts chronometer 8975 for this trip. The c1 to c5 traces log elapsed
                        // times at checkpoints, and chronoFin stops it at the end of the turn.
                        WDAPIVM.chronoDebut(8975);
                        // Pictogram path for the trip's sport, with 1 as the second argument.
                        vWD_chemin_pict.setValeur(GWDCPCOL_UI.fWD_donnePictoSport(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Sport, new WDEntier4(1)));
                        
                        // Période du trajet
                        vWD_dateheure_debut.setValeur(WDAPIDate.DateHeureUTCVersLocale(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut));
                        // Keeps only the date part, which the week, month and year formats need.
                        vWD_date_debut.setValeur(vWD_dateheure_debut.getProp(EWDPropriete.PROP_PARTIEDATE));
                        // Example for a trip on a day of week 27: code 1 gives "Semaine 27" ("Week
                        // 27"), code 2 gives the month and year, code 3 the year, and anything
                        // else "Toutes les activités".
                        if( GWDCMOD_Activites.this.vWD_gnPeriodeActivites.opEgal(1, 0) ) {
                            vWD_chainePeriode.setValeur(((WDObjet) new WDChaineU(WDChaineMultilangue.getString("Semaine ", "Week "))).opPlus(WDAPIDate.dateVersNumeroDeSemaine(vWD_date_debut)));
                        }
                        else if( GWDCMOD_Activites.this.vWD_gnPeriodeActivites.opEgal(2, 0) ) {
                            vWD_chainePeriode.setValeur(WDAPIDate.dateVersChaine(vWD_date_debut, WDChaineMultilangue.getString("Mmmm AAAA", "Mmmm YYYY")));
                        }
                        else if( GWDCMOD_Activites.this.vWD_gnPeriodeActivites.opEgal(3, 0) ) {
                            // Year only, with the same text in both languages.
                            vWD_chainePeriode.setValeur(WDAPIDate.dateVersChaine(vWD_date_debut, "AAAA"));
                        }
                        else {
                            // Any other code puts every trip in one group.
                            vWD_chainePeriode.setValeur(WDChaineMultilangue.getString("Toutes les activités", "All activities"));
                        }
                        
                        // Cumul de la distance et du nombre d'activités sur la période
                        if( vWD_precedente_periode.opDiff(vWD_chainePeriode) ) {
                            // A new period starts a new group. Example: trips of 5 km and 3 km in
                            // week 27 followed by 10 km in week 28 give totals 5/1, then 8/2, then
                            // 10/1. The totals are right only when trips of one period arrive one
                            // after another.
                            vWD_distance_totale.setValeur(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Distance);
                            vWD_nAct.setValeur(1);
                        }
                        else {
                            // Same period as the previous trip: the distance and the count are
                            // added to the current group.
                            vWD_distance_totale.setValeur(vWD_distance_totale.opPlus(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Distance));
                            vWD_nAct.opInc();
                        }

                        // Plural ending for the totals text: "activité"+"s" / "activit"+"ies"
                        // above one, and ""/"y" for exactly one.
                        if( vWD_nAct.opSup(1) ) {
                            vWD_suffix.setValeur(WDChaineMultilangue.getString("s", "ies"));
                        }
                        else {
                            vWD_suffix.setValeur(WDChaineMultilangue.getString("", "y"));
                        }
                        
                        // Remembered for the comparison with the next trip.
                        vWD_precedente_periode.setValeur(vWD_chainePeriode);
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c1 : ")).opPlus(WDAPIVM.chronoValeur(8975)));
                        // Start converted from UTC to local time. It is kept as a date-time in
                        // ATT_DateNonFormatée for sorting.
                        vWD_dateheure_affichage.setValeur(WDAPIDate.DateHeureUTCVersLocale(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_DateHeureDebut));
                        // Display format, for example weekday, day and month followed by the time.
                        vWD_date_affiche.setValeur(WDAPIDate.dateVersChaine(vWD_dateheure_affichage, WDChaineMultilangue.getString("JJJJ J MMM  à HH:mm", "DDDD MMM D at HH:mm AP")));
                        
                        // Reset to 0 for each trip, so a trip with no positive speed does not keep
                        // the previous trip's value.
                        vWD_rythmeSeconde.setValeur(0);
                        if( parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne.opSup(0) ) {
                            // Example: an average speed of 12 gives 360000 / 12 = 30000. The
                            // division is skipped when the speed is 0 or less.
                            vWD_rythmeSeconde.setValeur(((WDObjet) new WDEntier4(360000)).opDiv(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne));
                        }
                        
                        // Speed converted to the display unit and formatted, then inline font
                        // codes (Lato, size 3) and the speed unit symbol are appended.
                        vWD_vitesse.setValeur(GWDCPCOL_Formatage.fWD_formateVitesse(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIChaine.val(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_VitesseMoyenne))).opPlus(WDAPIDivers.gPolice("Lato")).opPlus(WDAPIDivers.gPoliceTaille(3.0)).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleVitesse()));
                        
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c2 : ")).opPlus(WDAPIVM.chronoValeur(8975)));
                        
                        // Carte statique du trajet
                        vWD_ID_existant.setValeur(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_IDTrajet);
                        // The map fields are reset for each trip so a previous trip's map is never
                        // reused.
                        vWD_recupereCarte.setValeur(false);
                        vWD_IDWS.setValeur(0);
                        vWD_chemin_carte.setValeur("");
                        // Local IDs: the trip is looked up in the trajet file to learn its web ID,
                        // because maps are cached and fetched by web ID.
                        if( paramWD_IDTrajetLocal.getBoolean() ) {
                            // Looks up the local trajet record by idtrajet.
                            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), vWD_ID_existant);
                            // A map is possible only when the record exists and its web ID is
                            // positive.
                            if( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("trajet")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws").opSup(0) ) {
                                vWD_IDWS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws"));
                                // Looks up a cached map for this web ID, with 5 as the second
                                // argument. An empty path means no map is cached.
                                vWD_chemin_carte.setValeur(GWDCPCOL_CartesStatiques.fWD_carteStatiqueCache(vWD_IDWS, new WDEntier4(5)));
                                // A fetch is needed only when the cache returned an empty path.
                                vWD_recupereCarte.setValeur(vWD_chemin_carte.opEgal("", 0));
                            }
                            else {
                                // No web ID means no map and no fetch.
                                vWD_IDWS.setValeur(0);
                                vWD_recupereCarte.setValeur(false);
                            }
                        }
                        else {
                            // Web IDs: the trip's ID is already the web ID used for the map cache.
                            vWD_IDWS.setValeur(vWD_ID_existant);
                            vWD_chemin_carte.setValeur(GWDCPCOL_CartesStatiques.fWD_carteStatiqueCache(vWD_IDWS, new WDEntier4(5)));
                            // Fetch only when nothing is cached.
                            vWD_recupereCarte.setValeur(vWD_chemin_carte.opEgal("", 0));
                        }
                        // Whenever a web ID is known, the row is keyed by it. Example: local trip
                        // 12 with web ID 840 gets ATT_ID 840, which is what the map callback and
                        // the delete lookup expect.
                        if( vWD_IDWS.opSup(0) ) {
                            vWD_ID_existant.setValeur(vWD_IDWS);
                        }
                        
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c3 : ")).opPlus(WDAPIVM.chronoValeur(8975)));
                        // Recherche le trajet dans la ZR
                        i.setValeur(0);

                        // The row count is read once before the scan. Rows are added only after
                        // it.
                        WDEntier4 vWD_nbligne = new WDEntier4(this.mWD_ZR_Trajet.getProp(EWDPropriete.PROP_OCCURRENCE));
                        // Linear search for a row with the same key, so a refill updates existing
                        // rows instead of duplicating them.
                        for (WDObjet vWD_indice = new WDEntier4(1); vWD_indice.opInfEgal(vWD_nbligne); vWD_indice.opInc()) {
                            // Compares each row's ATT_ID with the key built above.
                            if( this.mWD_ZR_Trajet.get(vWD_indice).get("ATT_ID").opEgal(vWD_ID_existant, 0) ) {
                                // First match wins.
                                i.setValeur(vWD_indice);
                                break;
                            }
                        }
                        
                        // Trajet non trouvé : ajout d'une ligne
                        if( i.opEgal(0, 0) ) {
                            // Not found: a line is appended and its index becomes the target row.
                            i.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(this.mWD_ZR_Trajet));
                        }
                        // The key is rewritten even on an existing row.
                        this.mWD_ZR_Trajet.get(i).get("ATT_ID").setValeur(vWD_ID_existant);
                        // Web ID, or 0. The delete menu uses it to choose the search key.
                        this.mWD_ZR_Trajet.get(i).get("ATT_IDWS").setValeur(vWD_IDWS);
                        // Raw sport code.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Sport").setValeur(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Sport);
                        // Raw duration.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Durée").setValeur(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Duree);
                        // Formatted start date for display.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Date").setValeur(vWD_date_affiche);
                        // Pictogram path computed above.
                        this.mWD_ZR_Trajet.get(i).get("ATT_IMG").setValeur(vWD_chemin_pict);
                        // Duration converted to a number and formatted for display.
                        this.mWD_ZR_Trajet.get(i).get("ATT_DuréeAffichage").setValeur(GWDCPCOL_Formatage.fWD_formateDuree(WDAPIChaine.val(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Duree)));
                        // Distance converted to the display unit and formatted, then font codes
                        // and the unit symbol are appended.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Distance").setValeur(GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(WDAPIChaine.val(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_Distance))).opPlus(WDAPIDivers.gPolice("Lato")).opPlus(WDAPIDivers.gPoliceTaille(3.0)).opPlus(" ").opPlus(GWDCPCOL_Unites.fWD_uniteSymboleDistance()));
                        // Period text. Changing it from one row to the next starts a new group
                        // header.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Periode").setValeur(vWD_chainePeriode);
                        // Speed text computed above.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Vitesse").setValeur(vWD_vitesse);
                        // The rythme value passed through the formatter. 0 when the speed was not
                        // positive.
                        this.mWD_ZR_Trajet.get(i).get("ATT_Rythme").setValeur(GWDCPCOL_Formatage.fWD_formateRythme(vWD_rythmeSeconde));
                        // Cached map path, or empty until a fetch calls back.
                        this.mWD_ZR_Trajet.get(i).get("ATT_CarteStatique").setValeur(vWD_chemin_carte);
                        // Local date-time used by the descending sort after the loop.
                        this.mWD_ZR_Trajet.get(i).get("ATT_DateNonFormatée").setValeur(vWD_dateheure_affichage);
                        // Cover media taken from the trip object.
                        this.mWD_ZR_Trajet.get(i).get("ATT_MediaCouv").setValeur(parcTrajet.getVariableParcours().checkType(GWDCSTDataTrajet.class).mWD_MediaCouverture);
                        
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c4 : ")).opPlus(WDAPIVM.chronoValeur(8975)));
                        // Title built from the whole trip object.
                        this.mWD_ZR_Trajet.get(i).get("ATT_LibelleTrajet").setValeur(GWDCPCOL_UI.fWD_donneLibelleTrajet(parcTrajet.getVariableParcours()));
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c4.1 : ")).opPlus(WDAPIVM.chronoValeur(8975)));

                        // Totaux de la période dans la rupture
                        i.setValeur(WDAPIZoneRepetee.zoneRepeteeIndiceRupture(this.mWD_ZR_Trajet.mWD_RUPT_HautRupture1, i.getInt()));
                        // Rewritten on the header at every trip, so the last trip of the group
                        // leaves its final total. Example: "%1 %4 - %2 activité%3" with a count of
                        // 2 and "s" becomes "<distance> <unit> - 2 activités".
                        this.mWD_ZR_Trajet.get(i).get("LIB_Total").setValeur(WDAPIChaine.chaineConstruit(new WDChaineU(WDChaineMultilangue.getString("%1 %4 - %2 activité%3", "%1 %4 - %2 activit%3")), new String[]{GWDCPCOL_Formatage.fWD_formateDistance(GWDCPCOL_Unites.fWD_uniteDistanceConvertie(vWD_distance_totale)).getString(), vWD_nAct.getString(), vWD_suffix.getString(), GWDCPCOL_Unites.fWD_uniteSymboleDistance().getString()}));
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c4.2 : ")).opPlus(WDAPIVM.chronoValeur(8975)));

                        // Liste des périodes affichées
                        if( WDAPITableau.tableauCherche(vWD_tableau_periods, 2, new WDObjet[]{vWD_chainePeriode}).opEgal(-1, 0) ) {
                            // Records the new period text.
                            WDAPITableau.tableauAjoute(vWD_tableau_periods, vWD_chainePeriode);
                        }
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c4.3 : ")).opPlus(WDAPIVM.chronoValeur(8975)));
                        // A thread is started only when a web ID exists and no map is cached.
                        if( vWD_recupereCarte.getBoolean() ) {
                            // Récupération de la carte statique dans un thread
                            GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c4.4 : ")).opPlus(WDAPIVM.chronoValeur(8975)));
                            // The thread name gets a unique identifier appended, so several trips
                            // can fetch at once. It runs COL_CartesStatiques.RécupèreCarteStatique
                            // with the callback name, the web ID and 5.
                            WDAPIThread.threadExecute(((WDObjet) new WDChaineA("RécupèreCarteStatique")).opPlus(WDAPIDivers.donneIdentifiant()).getString(), 0, new WDChaineA("COL_CartesStatiques.RécupèreCarteStatique"), new WDObjet[]{vWD_fonctionCallBack, vWD_IDWS, new WDEntier4(5)});
                        }

                        // chronoFin stops chronometer 8975 and returns its value for this last
                        // trace.
                        GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("c5 : ")).opPlus(WDAPIVM.chronoFin(8975)));
                    }
                }
                finally {
                    // Ends the browse even when a row update throws.
                    if( parcTrajet != null ) {
                        // Closes the browse of the incoming array.
                        parcTrajet.finParcours();
                    }
                }

                // Ends the deferred refresh opened in fWD_rafraichitTrajets or
                // fWD_synchronisation, so the rows appear at once. The sort that follows orders
                // rows by the unformatted date-time, newest first.
                WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this.mWD_ZR_Trajet, false);
                // On trie les lignes en fonction de la date
                WDAPIZoneRepetee.zoneRepeteeTrie("-ATT_DateNonFormatée");
            }
            finally {
                // Closes the local procedure context.
                finExecProcLocale();
            }
        }
        
        /**
         * Main-thread callback of a map thread. It puts the fetched path on the row whose ATT_ID
         * equals the given ID.
         */
        public void fWD_cB_RecupereCarteStatique(WDObjet paramWD_cheminCarte, WDObjet paramWD_IDTrajet)
        {
            // Opens the local procedure context, closed in finally even on early return.
            initExecProcLocale("CB_RécupèreCarteStatique");
            try {
                // Path of the fetched map, as a string.
                paramWD_cheminCarte = WDParametre.traiterParametre(paramWD_cheminCarte, 1, true, 19);
                // The ID is the web ID passed to the thread, which equals ATT_ID for every row
                // that had a web ID when it was built.
                paramWD_IDTrajet = WDParametre.traiterParametre(paramWD_IDTrajet, 2, true, 9);
                
                GWDCPCOL_ProceduresGlobales.fWD_trace(((WDObjet) new WDChaineA("CB_RécupèreCarteStatique ")).opPlus(paramWD_cheminCarte).opPlus(" - ").opPlus(paramWD_IDTrajet));
                // An empty path means the fetch produced no map. The row is left unchanged.
                if( paramWD_cheminCarte.opEgal("", 0) ) {
                    return;
                }
                // Met à jour la carte de la ligne du trajet
                WDEntier4 vWD_nbligne = new WDEntier4(this.mWD_ZR_Trajet.getProp(EWDPropriete.PROP_OCCURRENCE));
                // Linear scan of the rows. If the list was cleared or refilled meanwhile and no
                // row matches, nothing is updated.
                for (WDObjet vWD_indice = new WDEntier4(1); vWD_indice.opInfEgal(vWD_nbligne); vWD_indice.opInc()) {
                    // Match on the trip key stored by fWD_afficheTrajets.
                    if( this.mWD_ZR_Trajet.get(vWD_indice).get("ATT_ID").opEgal(paramWD_IDTrajet, 0) ) {
                        // Shows the fetched map in that row.
                        this.mWD_ZR_Trajet.get(vWD_indice).get("ATT_CarteStatique").setValeur(paramWD_cheminCarte);
                        // Only the first matching row is updated.
                        return;
                    }
                }
            }
            finally {
                // Closes the local procedure context on every path.
                finExecProcLocale();
            }
        }

        /**
         * Replaces the five placeholders with typed values and registers them under their names.
         */
        @Override
        public void declarerGlobale()
        {
            // Period code, an integer initialised to 0.
            this.vWD_gnPeriodeActivites = new WDEntier4();
            // Registered under the name "gnPeriodeActivités".
            this.ajouterVariableGlobale("gnPeriodeActivités", this.vWD_gnPeriodeActivites);
            
            // Sport code, an integer initialised to 0.
            this.vWD_gnSportActivites = new WDEntier4();
            // Registered under the name "gnSportActivités".
            this.ajouterVariableGlobale("gnSportActivités", this.vWD_gnSportActivites);

            // User ID on 8 bytes. 0 counts as the current user in the ownership test.
            this.vWD_gnIDUtilisateurWS = new WDEntier8();
            // Registered under the name "gnIDUtilisateurWS".
            this.ajouterVariableGlobale("gnIDUtilisateurWS", this.vWD_gnIDUtilisateurWS);

            // Template name used in callback strings. It is empty until the first refresh.
            this.vWD_gsNomModele = new WDChaineA();
            // Registered under the name "gsNomModèle".
            this.ajouterVariableGlobale("gsNomModèle", this.vWD_gsNomModele);

            // Ownership flag, recomputed on every full fWD_rafraichitTrajets call.
            this.vWD_gbProprietaireTrajets = new WDBooleen();
            // Registered under the name "gbPropriétaireTrajets".
            this.ajouterVariableGlobale("gbPropriétaireTrajets", this.vWD_gbProprietaireTrajets);
            
        }
        
        /**
         * The template itself handles no events.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * Set to true at the end of the window's init(). Until then, combo selections and
     * pull-to-refresh do not reload the list.
     */
    public WDObjet vWD_gbInitTermine = WDVarNonAllouee.ref;

    
    /**
     * Context menu of the trip list. The list stores a reference to it while the template is being
     * set up, which is before the menu's own initialiserObjet runs.
     */
    public GWDMMENU_ZR_Trajets mWD_MENU_ZR_Trajets;

    /**
     * Context menu with a single delete option. fWD_rafraichitTrajets toggles that option's
     * visibility.
     */
    class GWDMMENU_ZR_Trajets extends WDMenuContextuel
    {
        
        /**
         * Delete option, created with the menu. The constructor argument marks it as a menu
         * option.
         */
        public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer(true);

        
        /**
         * "Supprimer" option of the trip list menu.
         */
        class GWDMOPT_Supprimer extends WDOptionMenu
        {
            /**
             * Passes the option flag to the framework.
             */
            public GWDMOPT_Supprimer(boolean paramWDIsOptionMenu)
            {
                super(paramWDIsOptionMenu);
            }
            
            @Override
            public void initialiserObjet()
            {
                // Framework setup of the option.
                super.initialiserObjet();
                
                // Ajout d'une référence de fenêtre
                this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
                
                // Conteneur de cette option
                this.setConteneurMenu(GWDMMENU_ZR_Trajets.this);
                
                // Quid de l'élément
                this.setQuid(2824697410344501042l);
                
                // Nom de l'élément
                this.setNom("OPT_Supprimer");
                
                // Type de l'élément
                this.setType(40001);
                
                // Texte du menu
                this.setLibelle(WDChaineMultilangue.getString("Supprimer", "Delete"));
                
                // Etat de l'élément
                this.setEtat(0);
                
                // Image de l'élément
                this.setImage("");
                
                // Visibilité de l'élément
                this.setVisible(true);
                
                // Indique si l'option est cochée
                this.setCochee(false);
                
                // Numéro d'une option de menu
                this.setNumero(2);
                
                // Indique si l'élément est affiché dans l'action bar
                this.setAffichageDansActionBar(false);
                
                this.setIconePredefinie(-1);
                
                // Enables the menu selection listener through the override below.
                this.activerEcoute();
            }
            
            /**
             * Deletes the trip under the menu, then removes its row and reloads the list.
             */
            @Override
            public void selectionOptionMenu()
            {
                // Framework handling runs before the deletion.
                super.selectionOptionMenu();
                // 8-byte IDs for the row's ATT_ID and ATT_IDWS values.
                WDObjet vWD_IDOnDevice = new WDEntier8();
                WDObjet vWD_IDOnWeb = new WDEntier8();
                
                // On supprime du device et du web si possible
                vWD_IDOnDevice.setValeur(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet.get(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet).get("ATT_ID"));
                // ATT_IDWS of the current row. fWD_supprimeTrajet uses it to choose between the
                // web and local search keys.
                vWD_IDOnWeb.setValeur(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet.get(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet).get("ATT_IDWS"));

                // False means nothing was deleted (not owner, or no local record). The row then
                // stays.
                if( GWDFFEN_Historique.this.mWD_CMOD_Activites.fWD_supprimeTrajet(vWD_IDOnDevice, vWD_IDOnWeb).getBoolean() ) {
                    // Efface la ligne dans la ZR
                    WDAPIZoneRepetee.zoneRepeteeSupprime(GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet, GWDFFEN_Historique.this.mWD_CMOD_Activites.mWD_ZR_Trajet.getInt());
                    // Confirmation toast after the row is removed.
                    WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Parcours supprimé", "Journey deleted"));

                    // Reloads with the stored criteria so group totals reflect the deletion.
                    GWDFFEN_Historique.this.mWD_CMOD_Activites.fWD_rafraichitTrajets();
                }
            }
            
            /**
             * Enables menu selection events for this option.
             */
            public void activerEcoute()
            {
                // Registers the option's menu selection listener.
                this.activerEcouteurSelectionMenu();
            }
        }
        
        /**
         * Sets up and adds the single option.
         */
        @Override
        public void initialiserSousObjets()
        {
            // The option is initialised before being added.
            mWD_OPT_Supprimer.initialiserObjet();
            // Adds the option to this menu.
            this.ajouterMenu(mWD_OPT_Supprimer);
        }
        
        /**
         * Configures the menu, then adds its option.
         */
        @Override
        public void initialiserObjet()
        {
            // Framework setup of the menu.
            super.initialiserObjet();
            
            // Ajout d'une référence de fenêtre
            this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
            
            // Quid du menu
            this.setQuid(2824697410344435506l);
            
            // Nom du menu
            this.setNom("MENU_ZR_Trajets");
            
            // Type du menu
            this.setType(40001);
            
            // Texte du menu
            this.setTitreMenu(WDChaineMultilangue.getString("", ""));
            
            // Style normal du menu
            this.setStyleOptionRepos(-16777215, -16777215, GWDFFEN_Historique.this.creerPolice_GEN("Tahoma", -22.0, 0));
            
            // Style survol du menu
            this.setStyleOptionSurvol(-16777215, -16777215, GWDFFEN_Historique.this.creerPolice_GEN("Tahoma", -22.0, 0));
            
            // Calls the window's activerEcoute.
            GWDFFEN_Historique.this.activerEcoute();
            
            // Adds the option after the menu's settings.
            this.initialiserSousObjets();
        }
        
        /**
         * The menu is shown as a context menu, not in the action bar.
         */
        @Override
        public boolean isModeActionBar()
        {
            return false;
        }
    }

    /**
     * Band at the top of the window, 48 units tall, on which the two combos sit.
     */
    public GWDIMG_SousActionBar mWD_IMG_SousActionBar;
    /**
     * Decorative image behind the combos. It has no event handlers.
     */
    class GWDIMG_SousActionBar extends WDChampImage
    {
        @Override
        public void initialiserObjet()
        {
            // Framework setup of the band image.
            super.initialiserObjet();
            
            // Ajout d'une référence de fenêtre
            this.setFenetre(GWDFFEN_Historique.this.getWDFenetreThis());
            
            // Quid du champ
            this.setQuid(2712950250527853778l);
            
            // Checksum du champ
            this.setChecksum("766210291");
            
            // Nom du champ
            this.setNom("IMG_SousActionBar");
            
            // Type du champ
            this.setType(30001);
            
            // Texte de la bulle
            this.setBulle(WDChaineMultilangue.getString("", ""));
            
            // Texte du libellé associé
            this.setLibelle(WDChaineMultilangue.getString("", ""));
            
            // Affectation du menu contextuel système au champ
            this.setMenuContextuelSysteme();
            
            // Commentaire associé au champ
            this.setNote("", WDChaineMultilangue.getString("", ""));
            
            // Curseur de la souris
            this.setCurseurSouris(0);
            
            //Le champ est-il navigable ?
            this.setNavigable(false);
            
            // Indique si le champ est activé initialement
            this.setEtatInitial(0);
            
            // Position initiale du champ
            this.setPositionInitiale(0, 0);
            
            // Taille initiale du champ
            this.setTailleInitiale(320, 48);
            
            // Valeur de ce champ
            this.setValeurInitiale(WDChaineMultilangue.getString("", ""));
            
            // plan de ce champ
            this.setPlan(0);
            
            // Fixe la taille mini en X et Y
            this.setTailleMin(0, 0);
            
            // Fixe la taille maxi en X et Y
            this.setTailleMax(2147483647, 2147483647);
            
            // Visibilité du champ
            this.setVisibleInitial(true);
            
            // Altitude du champ
            this.setAltitude(1);
            
            // Ancrage de base du champ
            this.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
            
            this.setTransparence(1);
            
            this.setParamImage(1, 0, true, 100);
            
            this.setSymetrie(0);
            
            // Click area option enabled for the band image.
            this.setZoneClicage(true);
            
            this.setPCodeMultitouch(false);
            
            this.setChargementEnTacheDeFond(false);
            
            this.setOrientationExif(false);
            
            this.setParamAnimation(1, 1, false, 300, true, false);
            
            this.setAnimationInitiale(false);
            
            this.setTauxParallaxe(0, 0);
            
            // Indique si le label est visible
            this.setPresenceLibelle(false);
            
            // Style du libellé
            this.setStyleLibelle(3355443, creerPolice_GEN("Roboto", -9.0, 0), -1, 0, 8421504);
            
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 15132390, 6710886, 16532588, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
            
            // Empty listener override.
            this.activerEcoute();
            
            // Closes the band image's setup.
            this.terminerInitialisation();
        }
        
        /**
         * No events on the band image.
         */
        @Override
        public void activerEcoute()
        {
        }
    }

    /**
     * No work in the constructor. Controls are created in creerChamps and configured in
     * initialiserObjet.
     */
    public GWDFFEN_Historique()
    {
    }
    
    /**
     * Creates the control objects. The menu must exist before the template is set up, since the
     * list stores a reference to it during that setup.
     */
    @Override
    protected void creerChamps()
    {
       // The band image is created first, in the same order used for setup below.
       mWD_IMG_SousActionBar = new GWDIMG_SousActionBar();
       mWD_COMBO_Activite = new GWDCOMBO_Activite();
       mWD_COMBO_Periode = new GWDCOMBO_Periode();
       mWD_CMOD_Activites = new GWDCMOD_Activites();
       mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
       // The menu object is created here; it is set up last, in initialiserObjet.
       mWD_MENU_ZR_Trajets = new GWDMMENU_ZR_Trajets();
    }

    /**
     * Window setup: its own properties first, then each control in creation order, then the action
     * bar and the menu.
     */
    @Override
    public void initialiserObjet()
    {
        super.setQuid(3266590639046566211l);
        super.setChecksum("949290925");
        super.setNom("FEN_Historique");
        super.setType(1);
        super.setBulle(WDChaineMultilangue.getString("", ""));
        super.setMenuContextuelSysteme();
        super.setCurseurSouris(0);
        super.setNote("", WDChaineMultilangue.getString("", ""));
        super.setCouleur(0);
        super.setCouleurFond(16777215);
        super.setPositionInitiale(0, 0);
        // 320 by 408: the 48-unit band (0 to 48) plus the 360-unit template placed at y = 48 fill
        // the 408-unit height.
        super.setTailleInitiale(320, 408);
        // Window title in both languages.
        super.setTitre(WDChaineMultilangue.getString("Historique", "History"));
        super.setTailleMin(-1, -1);
        super.setTailleMax(20000, 20000);
        super.setVisibleInitial(true);
        super.setPositionFenetre(1);
        // The window is persistent.
        super.setPersistant(true);
        super.setGFI(true);
        super.setAnimationFenetre(0);
        super.setImageFond(WDChaineMultilangue.getString("", ""), 4, 0, 1);
        super.setCouleurTexteAutomatique(-201326592);
        super.setCouleurBarreSysteme(16532588);
        // Calls the window's activerEcoute, which is empty.
        this.activerEcoute();
        // The band image is set up before the combos that sit over it.
        mWD_IMG_SousActionBar.initialiserObjet();
        super.ajouter("IMG_SousActionBar", mWD_IMG_SousActionBar);
        // Sport combo setup. Its init() handler later fills and selects the first line.
        mWD_COMBO_Activite.initialiserObjet();
        super.ajouter("COMBO_Activité", mWD_COMBO_Activite);
        // Period combo setup.
        mWD_COMBO_Periode.initialiserObjet();
        super.ajouter("COMBO_Periode", mWD_COMBO_Periode);
        // Template setup. It builds the list, its header and footer, its row controls and the
        // empty-list label.
        mWD_CMOD_Activites.initialiserObjet();
        super.ajouter("CMOD_Activités", mWD_CMOD_Activites);
        // Action bar setup, then registration through ajouterActionBar.
        mWD_ACTB_ActionBar.initialiserObjet();
        super.ajouterActionBar(mWD_ACTB_ActionBar);
        // Context menu setup, then registration as the window's context menu.
        mWD_MENU_ZR_Trajets.initialiserObjet();
        this.ajouterMenuContextuel(mWD_MENU_ZR_Trajets);
        // Closes the window's setup after every control is registered.
        super.terminerInitialisation();
    }
    
    /**
     * Declares the window's globals. Parameters passed to the window are not read here.
     */
    @Override
    public void declarerGlobale(WDObjet[] parametres)
    {
        // Shared UI initialisation for windows, run before the global is declared.
        GWDCPCOL_UI.fWD_uIInitFenetre();
        
        // gbInitTermine starts false as a new boolean and stays false until init() completes.
        this.vWD_gbInitTermine = new WDBooleen();
        // Registered under the name "gbInitTerminé".
        this.ajouterVariableGlobale("gbInitTerminé", this.vWD_gbInitTermine);
    }
    
    /**
     * Schedules the first load through a system timer instead of loading inline, then marks setup
     * as finished.
     */
    @Override
    public void init()
    {
        // Framework init first, including each control's own init handler.
        super.init();
        // The timer calls "FEN_Historique.RafraichitHistorique" by name. fWD_rafraichitHistorique
        // ends the system timer when it runs.
        WDAPITimer.timerSys(new WDChaineA("FEN_Historique.RafraichitHistorique"), new WDEntier4(5));
        // Set after the timer is started. From now on, combo selections and pull-to-refresh reload
        // the list.
        this.vWD_gbInitTermine.setValeur(true);
    }
    
    /**
     * Runs when a child window such as FEN_Trajet closes.
     */
    @Override
    public void fermetureFenetreFille()
    {
        // Framework handling of the child closing runs first.
        super.fermetureFenetreFille();
        // Rafraichit complètement l'affichage si la fenêtre fille renvoie "maj"
        if( WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE).opEgal("maj", 0) ) {
            // A child returning "maj" means data changed. The list is cleared so that stale rows
            // and headers do not remain, then reloaded.
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_CMOD_Activites.mWD_ZR_Trajet);
            // Reloads with the current combo selections.
            this.fWD_rafraichitHistorique();
        }
    }

    /**
     * Called by name ("FEN_Historique.CB_Synchro") when a web synchronisation started by
     * fWD_synchronisation finishes.
     */
    public void fWD_cB_Synchro()
    {
        // Opens the local procedure context, closed in finally.
        initExecProcLocale("CB_Synchro");
        try {
            // Cleared first, because fWD_afficheTrajets only updates or appends rows.
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(this.mWD_CMOD_Activites.mWD_ZR_Trajet);
            // Reloads from the current combos.
            this.fWD_rafraichitHistorique();
        }
        finally {
            // Closes the local procedure context.
            finExecProcLocale();
        }
    }
    
    
    /**
     * Central reload: ends the system timer, reads the sport combo and asks the template for the
     * current user's trips with the chosen period.
     */
    public void fWD_rafraichitHistorique()
    {
        // Unlike the other procedures, the context is opened before the try. The finally still
        // closes it.
        initExecProcLocale("RafraichitHistorique");
        
        // Sport code read from the sport combo.
        WDObjet vWD_TypeSport = new WDEntier4();

        try {
            // Ends the system timer started in init(), so the refresh does not keep firing from
            // it.
            WDAPITimer.finTimerSys();
            // The sport code comes from the combo's selection. True is passed as the first
            // argument.
            vWD_TypeSport.setValeur(GWDCPCOL_UI.fWD_donneSportCombo(new WDBooleen(true), this.mWD_COMBO_Activite));
            
            // Passing the current USERID always makes the template's ownership test true, so this
            // window always reads trips from the local query.
            this.mWD_CMOD_Activites.fWD_rafraichitTrajets(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), this.mWD_COMBO_Periode, vWD_TypeSport, new WDChaineA("CMOD_Activités"));
        }
        finally {
            // Closes the local procedure context.
            finExecProcLocale();
        }
        
    }

    /**
     * Pull-to-refresh action. When signed in, it starts a web synchronisation whose callback
     * reloads the list. When not, it reloads from the local cache.
     */
    public void fWD_synchronisation()
    {
        // Opens the local procedure context, closed in finally.
        initExecProcLocale("Synchronisation");
        try {
            // Without a signed-in user no synchronisation is attempted, and the list is still
            // refreshed from local data.
            if( !GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean() ) {
               // Si pas connecté, on rafraichit malgré tout à partir du cache
                this.mWD_CMOD_Activites.fWD_rafraichitTrajets(GWDCPCOL_WS_Utilisateur.fWD_uSERID(), this.mWD_COMBO_Periode, GWDCPCOL_UI.fWD_donneSportCombo(new WDBooleen(true),this.mWD_COMBO_Activite), new WDChaineA("CMOD_Activités"));
            }
            else {
                // Starts the deferred refresh. fWD_afficheTrajets ends it after CB_Synchro has
                // triggered the reload.
                WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this.mWD_CMOD_Activites.mWD_ZR_Trajet, true);
                // The callback name makes the synchronisation call back fWD_cB_Synchro, which
                // clears and reloads the list.
                GWDCPCOL_WS_Data.fWD_wS_TrajetSynchro(new WDChaineA("FEN_Historique.CB_Synchro"));
            }
        }
        finally {
            // Closes the local procedure context on both branches.
            finExecProcLocale();
        }
        
    }

    /**
     * Fixed setting for the window's data file context.
     */
    @Override
    public int getModeContexteHF()
    {
        return 1;
    }
    
    /**
     * The window does not use logical display units.
     */
    @Override
    public boolean isUniteAffichageLogique()
    {
        return false;
    }
    
    /**
     * The window has a title bar.
     */
    @Override
    public boolean isAvecBarreDeTitre()
    {
        return true;
    }
    
    /**
     * No automatic scrollbar on the window. The list scrolls by itself.
     */
    @Override
    public boolean isAvecAscenseurAuto()
    {
        return false;
    }
    
    /**
     * Fixed system bar mode for this window.
     */
    @Override
    public int getModeBarreSysteme()
    {
        return 1;
    }
    
    /**
     * The action bar is not hidden automatically.
     */
    @Override
    public boolean isMasquageAutomatiqueActionBar()
    {
        return false;
    }
    
    /**
     * Night mode is not ignored.
     */
    @Override
    public boolean isIgnoreModeNuit()
    {
        return false;
    }
    
    /**
     * Fixed action bar mode.
     */
    @Override
    public int getModeActionBar()
    {
        return 1;
    }
    
    /**
     * The template style is a light one.
     */
    @Override
    public boolean isGabaritSombre()
    {
        return false;
    }
    
    /**
     * Name of the style template applied to the window.
     */
    @Override
    public String getNomGabarit()
    {
        return "210 MATERIAL DESIGN BLUE#WM";
    }
    
    /**
     * The window itself registers no listeners.
     */
    @Override
    public void activerEcoute()
    {
    }
    
    /**
     * The window opens maximised.
     */
    @Override
    public boolean isMaximisee()
    {
        return true;
    }
    
    /**
     * Project singleton that owns this window. It is also used to reach FEN_Trajet when opening a
     * trip.
     */
    @Override
    public WDProjet getProjet()
    {
        return GWDPWM_Sports.getInstance();
    }
    
    /**
     * The same singleton serves as the window's element set.
     */
    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPWM_Sports.getInstance();
    }
    
    /**
     * Activity entry point for this window. It hands the platform the project's FEN_Historique
     * instance.
     */
    public static class WDActiviteFenetre extends WDActivite
    {
        @Override
        protected WDFenetre getFenetre()
        {
            // Returns the window instance held by the project singleton, so the activity and the
            // project share one window object.
            return GWDPWM_Sports.getInstance().mWD_FEN_Historique;
        }
    }
}
