/*
 * Shows the comments on one news item in a repeater and lets the user like, reply to, edit, delete
 * or report them, with an input strip at the bottom for posting. Loading and deleting go through
 * the procedure executor: the _autoWX bodies call the web service, then pass their results by name
 * to CB_ procedures that run on the main thread and rebuild the rows. The rows mirror the array
 * vWD_gtabCommentaires, which the Like button searches and updates before it calls the service.
 * The globals gnModePublication, gnIDCommentaireEdition and gnIDCommentaireARepondre carry the
 * new, reply or edit state from the buttons and menu to fWD_publierCommentaire, and
 * fWD_changeModePublication keeps them consistent. Off-screen template labels are used only to
 * measure text, so rows can grow and buttons can be laid out.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPITableau;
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
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Window class that holds the controls as fields, the window globals vWD_* and the fWD_*
 * procedures. The nested WDActiviteFenetre at the end maps the hosting activity back to the
 * project's instance of this window.
 */
public class GWDFFEN_Commentaires extends WDFenetre
{
    /**
     * Top-level controls. creerChamps constructs all of them before initialiserObjet initialises
     * them, so references between controls, such as the repeater's context menu, point at existing
     * objects while initialisation is still running.
     */
    public GWDZR_Commentaires mWD_ZR_Commentaires;
    public GWDCMOD_Jauge mWD_CMOD_Jauge;
    public GWDSC_Commenter mWD_SC_Commenter;
    public GWDLIB_Aucun mWD_LIB_Aucun;
    public GWDLIB_Modele_Commentaire mWD_LIB_Modele_Commentaire;
    public GWDLIB_Modele_Commentaire_Reponse mWD_LIB_Modele_Commentaire_Reponse;
    public GWDLIB_Modele_NBJaime mWD_LIB_Modele_NBJaime;
    public GWDLIB_Modele_DateActu mWD_LIB_Modele_DateActu;
    public GWDACTB_ActionBar mWD_ACTB_ActionBar;

    /**
     * Context menu shared by every repeater row. Each option handler finds its row through the
     * repeater's current row, mWD_ZR_Commentaires.get(mWD_ZR_Commentaires).
     */
    public GWDMMENU_EditionCommentaire mWD_MENU_EditionCommentaire;

    /**
     * Repeater with one row per comment. Some row attributes are bound to a control property and
     * drive what the row shows; the others only store data that the handlers read back: IDs, the
     * raw date, the like count and the reaction type.
     */
    class GWDZR_Commentaires extends WDZoneRepetee
    {
        /**
         * The field initialisers create all attributes and controls when the repeater is
         * constructed, so initialiserSousObjets can bind attributes to the control fields below
         * before those controls have run their own initialiserObjet.
         */
        public GWDATT_IDActuCommentaire mWD_ATT_IDActuCommentaire = new GWDATT_IDActuCommentaire();
        public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();
        public GWDATT_NomUtilisateur mWD_ATT_NomUtilisateur = new GWDATT_NomUtilisateur();
        public GWDATT_Avatar mWD_ATT_Avatar = new GWDATT_Avatar();
        public GWDATT_DateHeureAjout mWD_ATT_DateHeureAjout = new GWDATT_DateHeureAjout();
        public GWDATT_DateHeureAjoutFormatee mWD_ATT_DateHeureAjoutFormatee = new GWDATT_DateHeureAjoutFormatee();
        public GWDATT_Commentaire mWD_ATT_Commentaire = new GWDATT_Commentaire();
        public GWDATT_NbJaime mWD_ATT_NbJaime = new GWDATT_NbJaime();
        public GWDATT_ReactionDemandeur mWD_ATT_ReactionDemandeur = new GWDATT_ReactionDemandeur();
        public GWDATT_IDActuCommentaireOriginal mWD_ATT_IDActuCommentaireOriginal = new GWDATT_IDActuCommentaireOriginal();
        public GWDATT_JaimeCouleur mWD_ATT_JaimeCouleur = new GWDATT_JaimeCouleur();
        public GWDATT_NBJaimeImage mWD_ATT_NBJaimeImage = new GWDATT_NBJaimeImage();
        public GWDATT_NBJaimeLibelle mWD_ATT_NBJaimeLibelle = new GWDATT_NBJaimeLibelle();
        public GWDATT_NBJaimeVisible mWD_ATT_NBJaimeVisible = new GWDATT_NBJaimeVisible();
        /**
         * Per-row controls. The names given to ajouterChamp are the keys that
         * fWD_cB_ChargeCommentaires and fWD_rafraichitJaime use in calls such as
         * get("IMG_Avatar"), so a name changed here must also change there.
         */
        public GWDIMG_Avatar mWD_IMG_Avatar = new GWDIMG_Avatar();
        public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();
        public GWDLIB_Commentaire mWD_LIB_Commentaire = new GWDLIB_Commentaire();
        public GWDLIB_DateActu mWD_LIB_DateActu = new GWDLIB_DateActu();
        public GWDBTN_Jaime mWD_BTN_Jaime = new GWDBTN_Jaime();
        public GWDBTN_NBLike mWD_BTN_NBLike = new GWDBTN_NBLike();
        public GWDBTN_Repondre mWD_BTN_Repondre = new GWDBTN_Repondre();

        // region Gestion dEcouteur de ZoneRepetee
        @Override
        public void activerEcoute()
        {
            // Only the context-menu listener is enabled for the repeater itself; taps inside a row
            // are handled by the row's own controls. Each attribute's initialiserObjet calls this
            // method again, so it runs many times during setup.
            super.activerEcouteurAffichageMenuContextuel();
        }

        @Override
        public void initialiserSousObjets()
        {
            // Attributes are registered before the controls. Rows are later addressed by attribute
            // name strings, so each name set in an attribute's initialiserObjet must match the
            // strings used in the procedures exactly, accents included.
            super.initialiserSousObjets();
            mWD_ATT_IDActuCommentaire.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_IDActuCommentaire );
            mWD_ATT_IDUtilisateur.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_IDUtilisateur );
            mWD_ATT_NomUtilisateur.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_NomUtilisateur );
            mWD_ATT_Avatar.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_Avatar );
            mWD_ATT_DateHeureAjout.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_DateHeureAjout );
            mWD_ATT_DateHeureAjoutFormatee.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_DateHeureAjoutFormatee );
            mWD_ATT_Commentaire.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_Commentaire );
            mWD_ATT_NbJaime.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_NbJaime );
            mWD_ATT_ReactionDemandeur.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_ReactionDemandeur );
            mWD_ATT_IDActuCommentaireOriginal.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_IDActuCommentaireOriginal );
            mWD_ATT_JaimeCouleur.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_JaimeCouleur );
            mWD_ATT_NBJaimeImage.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_NBJaimeImage );
            mWD_ATT_NBJaimeLibelle.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_NBJaimeLibelle );
            mWD_ATT_NBJaimeVisible.initialiserObjet();
            super.ajouterAttributZR( mWD_ATT_NBJaimeVisible );
            mWD_IMG_Avatar.initialiserObjet();
            super.ajouterChamp( "IMG_Avatar", mWD_IMG_Avatar );
            mWD_LIB_NomUtilisateur.initialiserObjet();
            super.ajouterChamp( "LIB_NomUtilisateur", mWD_LIB_NomUtilisateur );
            mWD_LIB_Commentaire.initialiserObjet();
            super.ajouterChamp( "LIB_Commentaire", mWD_LIB_Commentaire );
            mWD_LIB_DateActu.initialiserObjet();
            super.ajouterChamp( "LIB_DateActu", mWD_LIB_DateActu );
            mWD_BTN_Jaime.initialiserObjet();
            super.ajouterChamp( "BTN_Jaime", mWD_BTN_Jaime );
            mWD_BTN_NBLike.initialiserObjet();
            super.ajouterChamp( "BTN_NBLike", mWD_BTN_NBLike );
            mWD_BTN_Repondre.initialiserObjet();
            super.ajouterChamp( "BTN_Repondre", mWD_BTN_Repondre );

            // Called last, once every explicit attribute and control has been registered with the
            // repeater.
            creerAttributAuto();
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            // Links the repeater to this window instance. Every child control below does the same
            // through getWDFenetreThis().
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setRectCompPrincipal( 0, 0, 320, 72 );
            setQuid( 2899170816075160590L );
            setChecksum( ("1402144465") );
            setNom( ("ZR_Commentaires") );
            setType( 30 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setLibelle( WDChaineMultilangue.getString( "Zone répétée", "" ) );
            // The menu object already exists here because creerChamps built it, although the
            // menu's own initialiserObjet runs only at the end of the window's initialiserObjet.
            setMenuContextuel( GWDFFEN_Commentaires.this.mWD_MENU_EditionCommentaire );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setCurseurSouris( 0 );
            setNavigable( true );
            setEtatInitial( 0 );
            setPositionInitiale( 0, 0 );
            // The 320 by 352 size fills the window above the input strip SC_Commenter, which
            // starts at y 352 and is 56 high: 352 + 56 gives the window's 408 height.
            setTailleInitiale( 320, 352 );
            setValeurInitiale( ("") );
            setPlan( 1 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 1 );
            setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0 );
            setNumTab( 1 );
            setModeAscenseur( 1, 1 );
            setModeSelection( 99 );
            setSaisieEnCascade( false );
            setLettreAppel( 65535 );
            setEnregistrementSortieLigne( true );
            setPersistant( false );
            // Each row template is 320 by 72, the same rectangle passed to setRectCompPrincipal.
            // fWD_cB_ChargeCommentaires grows individual rows past 72 when their text needs more
            // height.
            setParamAffichage( 0, 0, 1, 320, 72 );
            setBtnEnrouleDeroule( true );
            setScrollRapide( false, null );
            setDeplacementParDnd( 0 );
            setSwipe( 0, "", false, false, "", false, false );
            setRecyclageChamp( true );
            setTauxParallaxe( 0, 0 );
            setPresenceLibelle( false );
            setStyleLibelle( 2171169, creerPolice_GEN( "Roboto", -8.0, 0 ), -1, 0, 8421504 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -1, -1, -1, 2.000000, 2.000000, 1, 1 ), 0, 0, 0, 0);
            setStyleSeparateurVerticaux( false, -1 );
            setStyleSeparateurHorizontaux( 0, -1 );
            setDessinerLigneVide( false );
            // Turns on pull-to-refresh. raffraichissementPTR below is the override that reloads
            // the list when a refresh is requested.
            setPullToRefresh( "FI_PULL_TO_REFRESH", 5701877 );
            setCouleurCellule( 16777215, 16777215, 2171169, 15921906, -1 );
            setImagePlusMoins( "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O" );
            // Listeners first, then sub-objects, then terminerInitialisation last, the same order
            // the other controls of this window use in their initialiserObjet.
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }

        @Override
        public WDObjet raffraichissementPTR()
        {
            super.raffraichissementPTR();
            
            // Keeps the refresh indicator visible and reloads with clearing requested.
            // fWD_cB_ChargeCommentaires appends rows, so passing false would duplicate every
            // comment on each pull. That callback also hides the indicator again when it finishes.
            WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(this, true);
            GWDFFEN_Commentaires.this.fWD_chargeCommentaires( new WDBooleen( true ) );

            return new WDVoid( "raffraichissementPTR" );
        }

        @Override
        public WDObjet trtAffichageMenuContextuel() {
            // Runs before the shared menu opens, so option visibility is worked out again for the
            // row the menu was opened on, not kept from an earlier row.
            super.trtAffichageMenuContextuel();

            // Seul l'auteur du commentaire peut l'éditer ou le supprimer
            WDObjet vWD_estProprietaire = new WDBooleen();
            // Ownership test: the row's ATT_IDUtilisateur against the ID returned by fWD_uSERID.
            // Edit and delete take the result and report takes its opposite, so exactly one group
            // is visible. For example, a row written by user 12 and viewed by user 12 shows Editer
            // and Supprimer and hides the report option.
            vWD_estProprietaire.setValeur( this.get( this ).get( ("ATT_IDUtilisateur") ).opEgal( GWDCPCOL_WS_Utilisateur.fWD_uSERID(), 0 ) );
            GWDFFEN_Commentaires.this.mWD_MENU_EditionCommentaire.mWD_OPT_Editer.setProp( EWDPropriete.PROP_VISIBLE, vWD_estProprietaire );
            GWDFFEN_Commentaires.this.mWD_MENU_EditionCommentaire.mWD_OPT_Supprimer.setProp( EWDPropriete.PROP_VISIBLE, vWD_estProprietaire );
            // The report option uses getBoolean() negated. Because it is computed from the same
            // object, it is always the complement of the other two options.
            GWDFFEN_Commentaires.this.mWD_MENU_EditionCommentaire.mWD_OPT_Signaler_comme_inaproprie.setProp( EWDPropriete.PROP_VISIBLE, !vWD_estProprietaire.getBoolean() );

            return new WDVoid( "fWD_appui_long_Affichage_menu_contextuel_de_ZR_Commentaires" );
        }
        // endregion
        class GWDATT_IDActuCommentaire extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                // Every attribute follows the same steps: name, optional bound control, bound
                // property, listener, finish. Attributes without setChampAssocie, like this
                // comment ID, are not displayed; they only hold row data, which the Like handler
                // uses to find the matching array entry.
                super.initialiserObjet();
                setNom( ("ATT_IDActuCommentaire") );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_IDUtilisateur extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // ID of the comment's author. It is compared with fWD_uSERID for the menu, matched
                // by fWD_cB_RecupereAvatar to update every row by that author, and passed to the
                // profile window when the avatar is tapped.
                setNom( ("ATT_IDUtilisateur") );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_NomUtilisateur extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom( ("ATT_NomUtilisateur") );
                // Bound to the value of LIB_NomUtilisateur, so setting this attribute for a row
                // changes the name shown in that row only.
                setChampAssocie( GWDZR_Commentaires.this.mWD_LIB_NomUtilisateur );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_Avatar extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom( ("ATT_Avatar") );
                // Bound to the value of IMG_Avatar. Writing an image path here shows it in that
                // row; rows that never receive a path keep the control's initial image.
                setChampAssocie( GWDZR_Commentaires.this.mWD_IMG_Avatar );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_DateHeureAjout extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Local date-time of the comment, kept unformatted. The text the user sees lives
                // in ATT_DateHeureAjoutFormatée.
                setNom( ("ATT_DateHeureAjout") );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_DateHeureAjoutFormatee extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // This name contains an accented é. fWD_cB_ChargeCommentaires and
                // fWD_rafraichitJaime look it up with the same spelling, so all of them must
                // change together.
                setNom( ("ATT_DateHeureAjoutFormatée") );
                setLiaisonFichier( "trajet", "dateheuredebut" );
                setChampAssocie( GWDZR_Commentaires.this.mWD_LIB_DateActu );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_Commentaire extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom( ("ATT_Commentaire") );
                setChampAssocie( GWDZR_Commentaires.this.mWD_LIB_Commentaire );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_NbJaime extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Like count, shown through the ATT_NBJaimeLibellé caption. BTN_Jaime changes it
                // together with nNbReactions in the cached array.
                setNom( ("ATT_NbJaime") );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_ReactionDemandeur extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Reaction type of the requesting user. fWD_rafraichitJaime treats 1 as liked and
                // any other value as not liked.
                setNom( ("ATT_ReactionDemandeur") );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_IDActuCommentaireOriginal extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Parent comment ID. A value above 0 marks the row as a reply:
                // fWD_cB_ChargeCommentaires indents it, and the Editer option reuses it as the
                // reply target.
                setNom( ("ATT_IDActuCommentaireOriginal") );
                setProprieteAssocie( EWDPropriete.PROP_VALEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_JaimeCouleur extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom( ("ATT_JaimeCouleur") );
                // Bound to the colour property of BTN_Jaime rather than its value, so each row's
                // Like button can be coloured on its own.
                setChampAssocie( GWDZR_Commentaires.this.mWD_BTN_Jaime );
                setProprieteAssocie( EWDPropriete.PROP_COULEUR );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_NBJaimeImage extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom( ("ATT_NBJaimeImage") );
                // Three attributes target BTN_NBLike, each on a different property: the image
                // here, the caption in ATT_NBJaimeLibellé and the visibility in
                // ATT_NBJaimeVisible.
                setChampAssocie( GWDZR_Commentaires.this.mWD_BTN_NBLike );
                setProprieteAssocie( EWDPropriete.PROP_IMAGE );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_NBJaimeLibelle extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                // Spelled with é, like the lookup in fWD_rafraichitJaime that writes the count
                // caption.
                setNom( ("ATT_NBJaimeLibellé") );
                setChampAssocie( GWDZR_Commentaires.this.mWD_BTN_NBLike );
                setProprieteAssocie( EWDPropriete.PROP_LIBELLE );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        class GWDATT_NBJaimeVisible extends WDAttributZR
        {
            // region Initialisation de lAttributZR
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setNom( ("ATT_NBJaimeVisible") );
                // Per-row visibility of the like counter. fWD_rafraichitJaime sets it to false
                // when the count is 0 or lower and to true otherwise.
                setChampAssocie( GWDZR_Commentaires.this.mWD_BTN_NBLike );
                setProprieteAssocie( EWDPropriete.PROP_VISIBLE );
                GWDZR_Commentaires.this.activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
        }
        /**
         * Avatar image at the left of each row. Tapping it opens the author's profile.
         */
        class GWDIMG_Avatar extends WDChampImage
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076143630L );
                setChecksum( ("1403115213") );
                setNom( ("IMG_Avatar") );
                setType( 30001 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( false );
                setEtatInitial( 0 );
                setPositionInitiale( 16, 8 );
                setTailleInitiale( 40, 40 );
                setValeurInitiale( WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png" ) );
                setPlan( 1 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 1 );
                setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
                setTransparence( 1 );
                setParamImage( 2097160, 0, true, 100 );
                setSymetrie( 0 );
                setZoneClicage( true );
                setPCodeMultitouch( false );
                setChargementEnTacheDeFond( true );
                setOrientationExif( false );
                setParamAnimation( 1, 1, false, 300, true, false );
                setAnimationInitiale( false );
                setTauxParallaxe( 0, 0 );
                setPresenceLibelle( false );
                setStyleLibelle( 2236962, creerPolice_GEN( "Roboto", -8.0, 0 ), -1, 0, 8421504 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 31, 14803425, 6381921, 16777215, 2.000000, 2.000000, 1, 1 ), 0, 0, 0, 0);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
                // Registers the click listener so that clicSurBoutonGauche below is called on a
                // tap.
                super.activerEcouteurClic();
            }
            @Override
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // Opens FEN_Profil as a child window. Its only parameter is the ATT_IDUtilisateur
                // attribute of the tapped row.
                WDAPIFenetre.ouvreFille( GWDPWM_Sports.getInstance().mWD_FEN_Profil, new WDObjet[]{ GWDZR_Commentaires.this.mWD_ATT_IDUtilisateur });
            }
            // endregion
        }
        /**
         * Display-only labels for name, text and date. They register no listeners, and their
         * content comes from the bound attributes.
         */
        class GWDLIB_NomUtilisateur extends WDLibelle
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076209166L );
                setChecksum( ("1403178469") );
                setNom( ("LIB_NomUtilisateur") );
                setType( 3 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setTypeSaisie( 0 );
                setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
                setLibelle( WDChaineMultilangue.getString( "Nom d'utilisateur", "User name" ) );
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setEtatInitial( 0 );
                setPositionInitiale( 66, 11 );
                setTailleInitiale( 240, 18 );
                setPlan( 1 );
                setCadrageHorizontal( 0 );
                setCadrageVertical( 0 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 2 );
                setAncrageInitial( 8, 1000, 1000, 1000, 1000, 0 );
                setEllipse( 0x8000 );
                setTauxParallaxe( 0, 0 );
                setPresenceLibelle( true );
                setStyleLibelle( 2236962, -1, creerPolice_GEN( "Lato", -7.0, 1 ), 3, 0, 2236962 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
                setMiseABlancSiZero( true );
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
            }
            // endregion
        }
        /**
         * Comment text label. Its width, x position and height are changed per row in
         * fWD_cB_ChargeCommentaires for replies and long texts.
         */
        class GWDLIB_Commentaire extends WDLibelle
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076274702L );
                setChecksum( ("1403244005") );
                setNom( ("LIB_Commentaire") );
                setType( 3 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setTypeSaisie( 0 );
                setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
                setLibelle( WDChaineMultilangue.getString( "Commentaire", "Comment" ) );
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setEtatInitial( 0 );
                setPositionInitiale( 66, 28 );
                setTailleInitiale( 240, 18 );
                setPlan( 1 );
                setCadrageHorizontal( 0 );
                setCadrageVertical( 1 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 3 );
                setAncrageInitial( 10, 1000, 1000, 1000, 1000, 0 );
                setEllipse( 0 );
                setTauxParallaxe( 0, 0 );
                setPresenceLibelle( true );
                setStyleLibelle( 2171169, -1, creerPolice_GEN( "Lato", -7.0, 0 ), 3, 0, 2236962 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
                setMiseABlancSiZero( true );
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
            }
            // endregion
        }
        /**
         * Date label. Its x position is the anchor from which fWD_rafraichitJaime places the
         * buttons to its right.
         */
        class GWDLIB_DateActu extends WDLibelle
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076340238L );
                setChecksum( ("1403309541") );
                setNom( ("LIB_DateActu") );
                setType( 3 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setTypeSaisie( 0 );
                setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
                setLibelle( WDChaineMultilangue.getString( "Yesterday", "Yesterday" ) );
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setEtatInitial( 0 );
                setPositionInitiale( 66, 52 );
                setTailleInitiale( 68, 13 );
                setPlan( 1 );
                setCadrageHorizontal( 0 );
                setCadrageVertical( 1 );
                setLiaisonFichier( "trajet", "dateheuredebut" );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 4 );
                setAncrageInitial( 1, 1000, 1000, 1000, 1000, 0 );
                setEllipse( 0 );
                setTauxParallaxe( 0, 0 );
                setPresenceLibelle( true );
                setStyleLibelle( 7500402, -1, creerPolice_GEN( "Lato", -5.0, 0 ), 3, 0, 8421504 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
                setMiseABlancSiZero( true );
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
            }
            // endregion
        }
        /**
         * Like toggle for the row. fWD_rafraichitJaime recomputes its x from the date text width,
         * so the design position 127 is only a starting value.
         */
        class GWDBTN_Jaime extends WDBouton
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076405774L );
                setChecksum( ("1403375533") );
                setNom( ("BTN_Jaime") );
                setType( 4 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "J'aime", "Like" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( 127, 42 );
                setTailleInitiale( 36, 32 );
                setPlan( 1 );
                setImageEtat( 1 );
                setImageFondEtat( 5 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 5 );
                setAncrageInitial( 1, 1000, 1000, 330, 1000, 0 );
                setNumTab( 1 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setTauxParallaxe( 0, 0 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 6 );
                setPresenceLibelle( true );
                setImage( WDChaineMultilangue.getString( "", "" ), 0, 2, 1, null, null, null);
                setStyleLibelleRepos( 2171169, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setStyleLibelleSurvol( 2171169, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setStyleLibelleEnfonce( 2171169, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setCadreRepos( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreSurvol( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, 15921906, 2.000000, 2.000000, 0, 1 ) );
                setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10 );
                setImageFond( WDChaineMultilangue.getString( "", "" ), 1, 0, 1, 1);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }
            @Override
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // Declared outside the try so that the finally block can close the traversal,
                // including when the search returns early.
                IWDParcours vWD_parcours = null;
                try
                {
                    // Recherche du commentaire de la ligne en cours ; rien à faire s'il n'est pas trouvé
                    vWD_parcours = WDParcoursFactory.pourTout( GWDFFEN_Commentaires.this.vWD_gtabCommentaires, WDParcoursFactory.creerVariableParcours( GWDFFEN_Commentaires.this.vWD_gtabCommentaires ), null, null, null, 0, 2);
                    while( true )
                    {
                        if( !vWD_parcours.testParcours() )
                        {
                            return;
                        }
                        // Matches the array entry's comment ID against the current row's
                        // ATT_IDActuCommentaire. After the break, the code below reads and writes
                        // the matched entry through getVariableParcours.
                        if( vWD_parcours.getVariableParcours().get( ("nIDActuCommentaire") ).opEgal( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaire") ), 0 ) )
                        {
                            break;
                        }
                    }

                    // Toggle rule: type 0 becomes 1 and both counters go up; any other type, not
                    // only 1, becomes 0 and both counters go down. For example, type 0 with 4
                    // reactions becomes type 1 with nNbReactions 5 and ATT_NbJaime 5.
                    if( vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ).opEgal( 0, 0 ) )
                    {
                        vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ).setValeur( 1 );
                        vWD_parcours.getVariableParcours().get( ("nNbReactions") ).opInc();
                        // The row attribute changes together with the array field, so the
                        // displayed count matches without a reload.
                        GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_NbJaime") ).opInc();
                    } else
                    {
                        vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ).setValeur( 0 );
                        vWD_parcours.getVariableParcours().get( ("nNbReactions") ).opDec();
                        GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_NbJaime") ).opDec();
                    }
                    
                    // Recomputes the colour, the count caption and the button positions, because
                    // the caption width can change, for example when a count goes from 9 to 10.
                    GWDFFEN_Commentaires.this.fWD_rafraichitJaime( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires, vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ) );
                    // Sends the new reaction type, the news-item ID from gstActu and the comment
                    // ID to the service wrapper in GWDCPCOL_Flux.
                    GWDCPCOL_Flux.fWD_wS_FluxReactionAjoute( vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ), GWDFFEN_Commentaires.this.vWD_gstActu.get( ("nIDActu") ), vWD_parcours.getVariableParcours().get( ("nIDActuCommentaire") ) );

                } finally
                {
                    // The null check covers an exception thrown by pourTout before the traversal
                    // existed.
                    if( vWD_parcours != null )
                    {
                        vWD_parcours.finParcours();
                    }
                }
            }
            // endregion
        }
        /**
         * Like-count button. It is shown only when the count is positive, and tapping it opens the
         * reactions window.
         */
        class GWDBTN_NBLike extends WDBouton
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076471310L );
                setChecksum( ("1403441069") );
                setNom( ("BTN_NBLike") );
                setType( 4 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "999999", "99999" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( 167, 42 );
                setTailleInitiale( 58, 32 );
                setPlan( 1 );
                setImageEtat( 1 );
                setImageFondEtat( 5 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 6 );
                setAncrageInitial( 1, 1000, 1000, 1000, 1000, 0 );
                setNumTab( 2 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setTauxParallaxe( 0, 0 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 6 );
                setPresenceLibelle( true );
                setImage( WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\jaime12@dpi1x.png", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\jaime12@dpi1x.png" ), 0, 2, 1, null, null, null);
                setStyleLibelleRepos( 7500402, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setStyleLibelleSurvol( 7500402, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setStyleLibelleEnfonce( 7500402, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setCadreRepos( WDCadreFactory.creerCadre_GEN( 1, 16532588, 8126464, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreSurvol( WDCadreFactory.creerCadre_GEN( 1, 16532588, 8126464, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 1, 16532588, 8126464, -1, 2.000000, 2.000000, 0, 1 ) );
                setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10 );
                setImageFond( WDChaineMultilangue.getString( "", "" ), 1, 0, 1, 1);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }
            @Override
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();
                // Passes the news-item ID and the current row's comment ID to FEN_Reactions, in
                // that order.
                WDAPIFenetre.ouvreFille( GWDPWM_Sports.getInstance().mWD_FEN_Reactions, new WDObjet[]{ GWDFFEN_Commentaires.this.vWD_gstActu.get( ("nIDActu") ), GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaire") ) });
            }
            // endregion
        }
        /**
         * Reply button. fWD_cB_ChargeCommentaires hides it on reply rows, so only top-level
         * comments show it.
         */
        class GWDBTN_Repondre extends WDBouton
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076536846L );
                setChecksum( ("1403506605") );
                setNom( ("BTN_Repondre") );
                setType( 4 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "Répondre", "Reply" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( 229, 42 );
                setTailleInitiale( 58, 32 );
                setPlan( 1 );
                setImageEtat( 1 );
                setImageFondEtat( 5 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 7 );
                setAncrageInitial( 1, 1000, 1000, 1000, 1000, 0 );
                setNumTab( 3 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setTauxParallaxe( 0, 0 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 6 );
                setPresenceLibelle( true );
                setImage( WDChaineMultilangue.getString( "", "" ), 0, 2, 1, null, null, null);
                setStyleLibelleRepos( 2171169, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setStyleLibelleSurvol( 2171169, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setStyleLibelleEnfonce( 2171169, creerPolice_GEN( "Lato", -5.0, 0 ), 0, 8421504 );
                setCadreRepos( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreSurvol( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, 15921906, 2.000000, 2.000000, 0, 1 ) );
                setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10 );
                setImageFond( WDChaineMultilangue.getString( "", "" ), 1, 0, 1, 1);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }
            @Override
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();

                // Stores the target before the mode changes. fWD_changeModePublication(2) clears
                // only the edit ID, so the reply ID set here survives and is sent by
                // fWD_publierCommentaire.
                GWDFFEN_Commentaires.this.vWD_gnIDCommentaireARepondre.setValeur( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaire") ) );
                GWDFFEN_Commentaires.this.fWD_changeModePublication( new WDEntier4( 2 ) );
                // Moves focus to the comment input and opens the keyboard so the reply can be
                // typed at once.
                WDAPIDivers.repriseSaisie( GWDFFEN_Commentaires.this.mWD_SC_Commenter.mWD_SAI_Commentaire );
                WDAPIDivers.clavierVisible( true );
            }
            // endregion
        }

    }

    /**
     * Context menu with Edit, Delete and Report. trtAffichageMenuContextuel sets which options
     * show for each row.
     */
    class GWDMMENU_EditionCommentaire extends WDMenuContextuel
    {
        // region Initialisation du WDMenuContextuel
        @Override
        public void initialiserSousObjets()
        {
            // Options are added in display order. Their fields are created by initialisers at
            // construction, before this method is called.
            mWD_OPT_Editer.initialiserObjet();
            super.ajouterMenu( mWD_OPT_Editer );
            mWD_OPT_Supprimer.initialiserObjet();
            super.ajouterMenu( mWD_OPT_Supprimer );
            mWD_OPT_Signaler_comme_inaproprie.initialiserObjet();
            super.ajouterMenu( mWD_OPT_Signaler_comme_inaproprie );
        }
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setQuid( 2899170816077257742L );
            setNom( ("MENU_EditionCommentaire") );
            setType( 40001 );
            setTitreMenu( WDChaineMultilangue.getString( "Menu", "Menu" ) );
            setStyleOptionRepos( -16777215, -16777215, GWDFFEN_Commentaires.this.creerPolice_GEN( "Segoe UI", -12.0, 0 )  );
            setStyleOptionSurvol( -16777215, -16777215, GWDFFEN_Commentaires.this.creerPolice_GEN( "Segoe UI", -12.0, 0 )  );
            // Calls the window's activerEcoute, which is empty in this class.
            GWDFFEN_Commentaires.this.activerEcoute();
            initialiserSousObjets();
        }
        @Override
        public boolean isModeActionBar()
        {
            // The options are shown as a menu and not in the action bar; each option also calls
            // setAffichageDansActionBar(false).
            return false;
        }
        // endregion
        // region Options utilisateurs
        public GWDMOPT_Editer mWD_OPT_Editer = new GWDMOPT_Editer( true );
        /**
         * Each option is built active (true). trtAffichageMenuContextuel changes only visibility,
         * not the active state.
         */
        public GWDMOPT_Supprimer mWD_OPT_Supprimer = new GWDMOPT_Supprimer( true );
        public GWDMOPT_Signaler_comme_inaproprie mWD_OPT_Signaler_comme_inaproprie = new GWDMOPT_Signaler_comme_inaproprie( true );

        /**
         * Edit option: loads the current row's comment into the input and switches to edit mode.
         */
        class GWDMOPT_Editer extends WDOptionMenu
        {
            public GWDMOPT_Editer( boolean bActive )
            {
                super( bActive );
            }
            // region Initialisation de lOptionMenu
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setConteneurMenu( GWDMMENU_EditionCommentaire.this );
                setQuid( 2899170816077323278L );
                setNom( ("OPT_Editer") );
                setType( 40001 );
                setLibelle( WDChaineMultilangue.getString( "Editer", "Edit" ) );
                setEtat( 0 );
                setImage( ("") );
                setVisible( true );
                setCochee( false );
                setNumero( 2 );
                setAffichageDansActionBar( false );
                setIconePredefinie( -1 );
                activerEcoute();
            }
            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Prepares the edit: the edited ID, the parent ID copied as the reply target, and
                // the current text copied into the input. Mode 3 clears neither ID, unlike modes 1
                // and 2, so all three values reach fWD_publierCommentaire.
                GWDFFEN_Commentaires.this.vWD_gnIDCommentaireEdition.setValeur( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaire") ) );
                GWDFFEN_Commentaires.this.vWD_gnIDCommentaireARepondre.setValeur( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaireOriginal") ) );
                GWDFFEN_Commentaires.this.mWD_SC_Commenter.mWD_SAI_Commentaire.setValeur( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_Commentaire") ) );
                GWDFFEN_Commentaires.this.fWD_changeModePublication( new WDEntier4( 3 ) );
                // Focus and keyboard are given to the input after the text has been filled, so
                // editing starts on the existing text.
                WDAPIDivers.repriseSaisie( GWDFFEN_Commentaires.this.mWD_SC_Commenter.mWD_SAI_Commentaire );
                WDAPIDivers.clavierVisible( true );
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
            // endregion
        }
        /**
         * Delete option: starts deleting the current row's comment without leaving the window.
         */
        class GWDMOPT_Supprimer extends WDOptionMenu
        {
            public GWDMOPT_Supprimer( boolean bActive )
            {
                super( bActive );
            }
            // region Initialisation de lOptionMenu
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setConteneurMenu( GWDMMENU_EditionCommentaire.this );
                setQuid( 2899170816077388814L );
                setNom( ("OPT_Supprimer") );
                setType( 40001 );
                setLibelle( WDChaineMultilangue.getString( "Supprimer", "Delete" ) );
                setEtat( 0 );
                setImage( ("") );
                setVisible( true );
                setCochee( false );
                setNumero( 3 );
                setAffichageDansActionBar( false );
                setIconePredefinie( -1 );
                activerEcoute();
            }
            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Sets a "Deleting..." title through titreSuivant and shows the hourglass.
                // fWD_cB_SupprimeCommentaire hides the hourglass whatever the outcome.
                WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Suppresion...", "Deleting..."));
                WDAPIDivers.sablier( new WDBooleen( true ).getInt() );
                // Starts the deletion through the executor with the current row's comment ID. The
                // result arrives in fWD_cB_SupprimeCommentaire.
                GWDFFEN_Commentaires.this.fWD_supprimeCommentaire( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaire") ) );
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
            // endregion
        }
        /**
         * Report option. Only rows written by other users show it, as set in
         * trtAffichageMenuContextuel.
         */
        class GWDMOPT_Signaler_comme_inaproprie extends WDOptionMenu
        {
            public GWDMOPT_Signaler_comme_inaproprie( boolean bActive )
            {
                super( bActive );
            }
            // region Initialisation de lOptionMenu
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setConteneurMenu( GWDMMENU_EditionCommentaire.this );
                setQuid( 2899170816077454350L );
                setNom( ("OPT_Signaler_comme_inapropri\u00e9") );
                setType( 40001 );
                setLibelle( WDChaineMultilangue.getString( "Signaler comme inapproprié", "Report as inappropriate" ) );
                setEtat( 0 );
                setImage( ("") );
                setVisible( true );
                setCochee( false );
                setNumero( 4 );
                setAffichageDansActionBar( false );
                setIconePredefinie( -1 );
                activerEcoute();
            }
            @Override
            public void selectionOptionMenu()
            {
                super.selectionOptionMenu();
                // Opens the reporting window as a child, with the current row's comment ID as its
                // only parameter.
                WDAPIFenetre.ouvreFille( GWDPWM_Sports.getInstance().mWD_FEN_CommentaireSignalement, new WDObjet[]{ GWDFFEN_Commentaires.this.mWD_ZR_Commentaires.get( GWDFFEN_Commentaires.this.mWD_ZR_Commentaires ).get( ("ATT_IDActuCommentaire") ) });
            }
            public void activerEcoute()
            {
                activerEcouteurSelectionMenu();
            }
            // endregion
        }
        // endregion
    }

    /**
     * Input strip at the bottom: a 1-high separator line, the text field, and the Publier button
     * with a spinner placed over its right part. Publishing swaps the button for the spinner until
     * fWD_cB_PublierCommentaire swaps them back.
     */
    class GWDSC_Commenter extends WDSuperChamp
    {
        public GWDIMG_Sep_1 mWD_IMG_Sep_1 = new GWDIMG_Sep_1();
        public GWDSAI_Commentaire mWD_SAI_Commentaire = new GWDSAI_Commentaire();
        public GWDBTN_Publier mWD_BTN_Publier = new GWDBTN_Publier();
        public GWDCMOD_Jauge_Publication mWD_CMOD_Jauge_Publication = new GWDCMOD_Jauge_Publication();

        // region Gestion dEcouteur de Super
        @Override
        public void activerEcoute()
        {

        }
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_IMG_Sep_1.initialiserObjet();
            super.ajouter( "IMG_Sep_1", mWD_IMG_Sep_1 );
            mWD_SAI_Commentaire.initialiserObjet();
            super.ajouter( "SAI_Commentaire", mWD_SAI_Commentaire );
            mWD_BTN_Publier.initialiserObjet();
            super.ajouter( "BTN_Publier", mWD_BTN_Publier );
            mWD_CMOD_Jauge_Publication.initialiserObjet();
            super.ajouter( "CMOD_Jauge_Publication", mWD_CMOD_Jauge_Publication );
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );

            setQuid( 2899170816076733454L );
            setChecksum( (""+1403719629) );
            setNom( ("SC_Commenter") );
            setType( 40 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setMenuContextuelSysteme();
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setNumTab( 2 );
            setEtatInitial( 0 );
            // Placed at y 352, directly under the repeater's 352-high area, with the 56-high strip
            // filling the rest of the 408-high window.
            setPositionInitiale( 0, 352 );
            setTailleInitiale( 320, 56 );
            setValeurInitiale( ("") );
            setPlan( 1 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 3 );
            setAncrageInitial( 9, 1000, 1000, 1000, 1000, 0 );
            setPersistant( false );
            setTailleUtile( 320, 56 );
            setTauxParallaxe( 0, 0 );
            setCouleurTexteAutomatique( -16777215 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, 16777215, 2.000000, 2.000000, 1, 1 ), 0, 0, 0, 0);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        // endregion
        class GWDIMG_Sep_1 extends WDChampImage
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076798990L );
                setChecksum( ("1403770573") );
                setNom( ("IMG_Sep_1") );
                setType( 8 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( false );
                setEtatInitial( 0 );
                setPositionInitiale( 0, 0 );
                setTailleInitiale( 320, 1 );
                setValeurInitiale( WDChaineMultilangue.getString( "", "" ) );
                setPlan( 1 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 1 );
                setAncrageInitial( 8, 1000, 1000, 1000, 1000, 0 );
                setTransparence( 1 );
                setParamImage( 6, 0, true, 100 );
                setSymetrie( 0 );
                setZoneClicage( false );
                setPCodeMultitouch( false );
                setChargementEnTacheDeFond( false );
                setOrientationExif( false );
                setParamAnimation( 1, 1, false, 300, true, false );
                setAnimationInitiale( false );
                setTauxParallaxe( 0, 0 );
                setPresenceLibelle( false );
                setStyleLibelle( 2236962, creerPolice_GEN( "Roboto", -8.0, 0 ), -1, 0, 8421504 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, 15461355, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
            }
            // endregion
        }
        /**
         * Comment text field. Its keyboard action button publishes in the same way as BTN_Publier.
         */
        class GWDSAI_Commentaire extends WDChampSaisieSimple
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setRectCompPrincipal( 0, 2, 219, 44 );
                setQuid( 2899170816076864526L );
                setChecksum( ("1403833373") );
                setNom( ("SAI_Commentaire") );
                setType( 20001 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "Champ de saisie", "Edit control" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setTaille( 0 );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( 16, 4 );
                setTailleInitiale( 219, 48 );
                setValeurInitiale( WDChaineMultilangue.getString( "", "" ) );
                setPlan( 0 );
                setCadrageHorizontal( 0 );
                setMotDePasse( false );
                setTypeSaisie( 0 );
                setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 2 );
                setAncrageInitial( 8, 1000, 1000, 1000, 1000, 0 );
                setEllipse( 0 );
                // fWD_changeModePublication replaces this hint: reply mode uses "Votre
                // réponse...", and the new-comment and edit modes set this same text back.
                setIndication( WDChaineMultilangue.getString( "Votre commentaire...", "Write a comment..." ) );
                setNumTab( 1 );
                setModeAscenseur( 2, 2 );
                setEffacementAutomatique( true );
                setFinSaisieAutomatique( false );
                setLettreAppel( 65535 );
                setSelectionEnAffichage( true );
                setPersistant( false );
                setClavierEnSaisie( true );
                setMasqueAffichage( new WDChaineU( WDChaineMultilangue.getString( "", "" ) ) );
                setParamBtnActionClavier( 7, WDChaineMultilangue.getString( "", "" ) );
                setRetraitGauche( 0 );
                setMiseABlancSiZero( true );
                setVerifieOrthographe( true );
                setTauxParallaxe( 0, 0 );
                setBoutonSuppression( 1 );
                setPresenceLibelle( false );
                setStyleLibelle( 2171169, creerPolice_GEN( "Lato", -9.0, 0 ), -1, 0, 8421504 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 15132390, 6710886, -1, 2.000000, 2.000000, 1, 1 ), 0, 0, 0, 0);
                setCadreInterne( WDCadreFactory.creerCadre_GEN( 1, 15132390, 6710886, -1, 2.000000, 2.000000, 1, 1 ) );
                setStyleSaisie( 2171169, creerPolice_GEN( "Lato", -8.0, 0 ) );
                setStyleTexteIndication( 8421504, creerPolice_GEN( "Lato", -8.0, 0 ), 0 );
                setStyleJeton( WDCadreFactory.creerCadre_GEN( 27, 16744448, 16744448, 16744448, 4.000000, 4.000000, 1, 1 ), 16777215, -16777215, ("") , 1 );
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            @Override
            public void init()
            {
                super.init();
                // Runs at init, after initialiserObjet. getMoiMeme here refers to this input
                // field, so the input-mask property is set on the field itself.
                WDContexte.getMoiMeme().setProp( EWDPropriete.PROP_MASQUESAISIE, 1 );
            }
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
            }
            @Override
            public WDObjet clicBtnActionClavier()
            {
                super.clicBtnActionClavier();

                // Same entry point as BTN_Publier, so both paths apply the same 1000-character
                // limit, empty check and mode handling.
                GWDFFEN_Commentaires.this.fWD_publierCommentaire();

                return new WDVoid( "clicBtnActionClavier" );
            }
            // endregion
        }

        /**
         * Post button. Its caption follows the mode set in fWD_changeModePublication: Publier,
         * Répondre or Modifier.
         */
        class GWDBTN_Publier extends WDBouton
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2899170816076930062L );
                setChecksum( ("1403899821") );
                setNom( ("BTN_Publier") );
                setType( 4 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "Publier", "Post" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( true );
                setEtatInitial( 0 );
                setPositionInitiale( 234, 4 );
                setTailleInitiale( 70, 48 );
                setPlan( 1 );
                setImageEtat( 1 );
                setImageFondEtat( 5 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 3 );
                setAncrageInitial( 4, 1000, 1000, 1000, 1000, 0 );
                setNumTab( 2 );
                setLettreAppel( 65535 );
                setTypeBouton( 0 );
                setTypeActionPredefinie( 0 );
                setBoutonOnOff( false );
                setTauxParallaxe( 0, 0 );
                setLibelleVAlign( 1 );
                setLibelleHAlign( 2 );
                setPresenceLibelle( true );
                setImage( WDChaineMultilangue.getString( "", "" ), 0, 2, 1, null, null, null);
                setStyleLibelleRepos( 7500402, creerPolice_GEN( "Lato", -7.0, 1 ), 0, 8421504 );
                setStyleLibelleSurvol( 7500402, creerPolice_GEN( "Lato", -7.0, 1 ), 0, 8421504 );
                setStyleLibelleEnfonce( 5701877, creerPolice_GEN( "Lato", -7.0, 1 ), 0, 8421504 );
                setCadreRepos( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreSurvol( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 1, 15963681, 7542272, -1, 2.000000, 2.000000, 0, 1 ) );
                setImageFond9Images( new int[]{1,2,1,2,2,2,1,2,1}, 10, 10, 10, 10 );
                setImageFond( WDChaineMultilangue.getString( "", "" ), 1, 0, 1, 1);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
                super.activerEcouteurClic();
            }
            @Override
            public void clicSurBoutonGauche()
            {
                super.clicSurBoutonGauche();

                GWDFFEN_Commentaires.this.fWD_publierCommentaire();
            }
            // endregion
        }
        /**
         * Spinner shown in place of BTN_Publier while a post waits for its result.
         */
        class GWDCMOD_Jauge_Publication extends WDModeleChamp
        {
            public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement = new GWDIMG_Jauge_Chargement();

            // region Gestion dEcouteur de Super
            @Override
            public void activerEcoute()
            {

            }
            @Override
            public void initialiserSousObjets()
            {
                super.initialiserSousObjets();
                mWD_IMG_Jauge_Chargement.initialiserObjet();
                super.ajouter( "IMG_Jauge_Chargement", mWD_IMG_Jauge_Chargement );
            }

            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );

                setQuid( 2899170816076995598L );
                setChecksum( ("1403983141") );
                setNom( ("CMOD_Jauge_Publication") );
                setType( 43 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setNumTab( 3 );
                setEtatInitial( 0 );
                setPositionInitiale( 268, 10 );
                setTailleInitiale( 36, 36 );
                setValeurInitiale( ("") );
                setPlan( 1 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                // Starts hidden. fWD_publierCommentaire shows it and fWD_cB_PublierCommentaire
                // hides it again.
                setVisibleInitial( false );
                setAltitude( 4 );
                setAncrageInitial( 4, 1000, 1000, 1000, 1000, 0 );
                setPersistant( false );
                setTauxParallaxe( 0, 0 );
                setCouleurTexteAutomatique( -16777215 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 2.000000, 2.000000, 1, 1 ), 0, 0, 0, 0);
                activerEcoute();
                initialiserSousObjets();
                super.terminerInitialisation();
            }
            // endregion
            class GWDIMG_Jauge_Chargement extends WDChampImage
            {
                // region Initialisation du champ
                @Override
                public void initialiserObjet()
                {
                    super.initialiserObjet();
                    setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                    setQuid( 2951493143020422185L );
                    setChecksum( ("1672585673") );
                    setNom( ("IMG_Jauge_Chargement") );
                    setType( 30001 );
                    setBulle( WDChaineMultilangue.getString( "", "" ) );
                    setLibelle( WDChaineMultilangue.getString( "", "" ) );
                    setMenuContextuelSysteme();
                    setNote( ("") , WDChaineMultilangue.getString( "", "") );
                    setCurseurSouris( 0 );
                    setNavigable( false );
                    setEtatInitial( 0 );
                    setPositionInitiale( 0, 0 );
                    setTailleInitiale( 36, 36 );
                    setValeurInitiale( WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20" ) );
                    setPlan( 0 );
                    setTailleMin( 0, 0 );
                    setTailleMax( 2147483647, 2147483647 );
                    setVisibleInitial( true );
                    setAltitude( 1 );
                    setAncrageInitial( 0, 1000, 1000, 500, 500, 0 );
                    setTransparence( 1 );
                    setParamImage( 1, 0, true, 100 );
                    setSymetrie( 0 );
                    setZoneClicage( true );
                    setPCodeMultitouch( false );
                    setChargementEnTacheDeFond( false );
                    setOrientationExif( false );
                    setParamAnimation( 1, 36, false, 20, true, false );
                    setAnimationInitiale( true );
                    setTauxParallaxe( 0, 0 );
                    setPresenceLibelle( false );
                    setStyleLibelle( 2236962, creerPolice_GEN( "Roboto", -8.0, 0 ), -1, 0, 2236962 );
                    setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -1, -1, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
                    activerEcoute();
                    super.terminerInitialisation();
                }
                // endregion
                // region Gestion dEcouteur de WDChampFenetre
                @Override
                public void activerEcoute()
                {
                }
                // endregion
            }
        }


    }

    /**
     * Window-level spinner. It is a separate instance from the one inside SC_Commenter, although
     * both inner images are named IMG_Jauge_Chargement within their own parent.
     */
    class GWDCMOD_Jauge extends WDModeleChamp
    {
        public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement = new GWDIMG_Jauge_Chargement();

        // region Gestion dEcouteur de Super
        @Override
        public void activerEcoute()
        {

        }
        @Override
        public void initialiserSousObjets()
        {
            super.initialiserSousObjets();
            mWD_IMG_Jauge_Chargement.initialiserObjet();
            super.ajouter( "IMG_Jauge_Chargement", mWD_IMG_Jauge_Chargement );
        }

        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );

            setQuid( 2899170816076602382L );
            setChecksum( (""+1403589925) );
            setNom( ("CMOD_Jauge") );
            setType( 43 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setMenuContextuelSysteme();
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setNumTab( 3 );
            setEtatInitial( 0 );
            setPositionInitiale( 142, 84 );
            setTailleInitiale( 36, 36 );
            setValeurInitiale( ("") );
            // Placed on plane 2 while the other controls use plane 1. declarerGlobale sets the
            // window's plane to 1 at its end.
            setPlan( 2 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 2 );
            setAncrageInitial( 4, 1000, 1000, 500, 500, 0 );
            setPersistant( false );
            setTauxParallaxe( 0, 0 );
            setCouleurTexteAutomatique( -16777215 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -251658240, -218103808, -1, 2.000000, 2.000000, 1, 1 ), 0, 0, 0, 0);
            activerEcoute();
            initialiserSousObjets();
            super.terminerInitialisation();
        }
        // endregion
        class GWDIMG_Jauge_Chargement extends WDChampImage
        {
            // region Initialisation du champ
            @Override
            public void initialiserObjet()
            {
                super.initialiserObjet();
                setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
                setQuid( 2951493143019307995L );
                setChecksum( ("1671471483") );
                setNom( ("IMG_Jauge_Chargement") );
                setType( 30001 );
                setBulle( WDChaineMultilangue.getString( "", "" ) );
                setLibelle( WDChaineMultilangue.getString( "", "" ) );
                setMenuContextuelSysteme();
                setNote( ("") , WDChaineMultilangue.getString( "", "") );
                setCurseurSouris( 0 );
                setNavigable( false );
                setEtatInitial( 0 );
                setPositionInitiale( 0, 0 );
                setTailleInitiale( 36, 36 );
                setValeurInitiale( WDChaineMultilangue.getString( "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20", "C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20" ) );
                setPlan( 0 );
                setTailleMin( 0, 0 );
                setTailleMax( 2147483647, 2147483647 );
                setVisibleInitial( true );
                setAltitude( 1 );
                setAncrageInitial( 0, 1000, 1000, 500, 500, 0 );
                setTransparence( 1 );
                setParamImage( 1, 0, true, 100 );
                setSymetrie( 0 );
                setZoneClicage( true );
                setPCodeMultitouch( false );
                setChargementEnTacheDeFond( false );
                setOrientationExif( false );
                setParamAnimation( 1, 36, false, 20, true, false );
                setAnimationInitiale( true );
                setTauxParallaxe( 0, 0 );
                setPresenceLibelle( false );
                setStyleLibelle( 2236962, creerPolice_GEN( "Roboto", -8.0, 0 ), -1, 0, 2236962 );
                setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, -1, -1, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
                activerEcoute();
                super.terminerInitialisation();
            }
            // endregion
            // region Gestion dEcouteur de WDChampFenetre
            @Override
            public void activerEcoute()
            {
            }
            // endregion
        }
    }

    // region Initialisation des variables utilisateurs (WLangage)
    public WDObjet vWD_gnIDActu = WDVarNonAllouee.ref;
    /**
     * gnIDActu above is the news item whose comments are shown. This one is the comment to
     * position on: -1 by default and again after a successful post, and fWD_positionneZR scrolls
     * far down for -1.
     */
    public WDObjet vWD_gnIDActuCommentaireAPositionner = WDVarNonAllouee.ref;
    /**
     * News-item structure, created empty in declarerGlobale. The Like and like-count handlers read
     * its nIDActu.
     */
    public WDObjet vWD_gstActu = WDVarNonAllouee.ref;
    /**
     * Last loaded comments. Each fWD_cB_ChargeCommentaires call replaces the whole array, and the
     * Like handler looks up and updates entries here.
     */
    public WDObjet vWD_gtabCommentaires = WDVarNonAllouee.ref;
    /**
     * Parent comment for a reply, also copied by the Editer option. Mode 1 resets it to 0.
     */
    public WDObjet vWD_gnIDCommentaireARepondre = WDVarNonAllouee.ref;
    /**
     * Comment being edited. Only the Editer option sets it, and modes 1 and 2 reset it to 0.
     */
    public WDObjet vWD_gnIDCommentaireEdition = WDVarNonAllouee.ref;
    /**
     * Current publication mode: 1 new comment, 2 reply, 3 edit, matching the captions that
     * fWD_changeModePublication sets.
     */
    public WDObjet vWD_gnModePublication = WDVarNonAllouee.ref;
    // endregion

    @Override
    protected void creerChamps()
    {
        // Only constructs the top-level controls and the menu; initialiserObjet initialises them
        // afterwards in its own order.
        mWD_ZR_Commentaires = new GWDZR_Commentaires();
        mWD_CMOD_Jauge = new GWDCMOD_Jauge();
        mWD_SC_Commenter = new GWDSC_Commenter();
        mWD_LIB_Aucun = new GWDLIB_Aucun();
        mWD_LIB_Modele_Commentaire = new GWDLIB_Modele_Commentaire();
        mWD_LIB_Modele_Commentaire_Reponse = new GWDLIB_Modele_Commentaire_Reponse();
        mWD_LIB_Modele_NBJaime = new GWDLIB_Modele_NBJaime();
        mWD_LIB_Modele_DateActu = new GWDLIB_Modele_DateActu();
        mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
        mWD_MENU_EditionCommentaire = new GWDMMENU_EditionCommentaire();
    }

    @Override
    public void declarerGlobale( WDObjet[] parametres )
    {
        // region initialisation des variables et paramètres
        super.declarerGlobale(parametres, 1, 2);
        // Counts the parameters received. Index 0 is the news-item ID and index 1 the optional
        // comment to position on.
        int i = 0;
        // A null parameters array counts as zero parameters, so both globals take their fallbacks.
        if(parametres != null ) {
            i = parametres.length;
        }
        // With no parameters gnIDActu becomes null. With one parameter only the second falls back.
        if( i > 0 ) {
            vWD_gnIDActu = parametres[ 0 ];
        } else {
            vWD_gnIDActu = null;
        }
        super.ajouterVariableGlobale( "gnIDActu", vWD_gnIDActu );

        // The second parameter is optional and defaults to a WDEntier8 holding -1, the value
        // fWD_positionneZR treats as scrolling to the end.
        if( 1 < i ) {
            vWD_gnIDActuCommentaireAPositionner = parametres[ 1 ];
        } else {
            vWD_gnIDActuCommentaireAPositionner = new WDEntier8(-1);
        }
        super.ajouterVariableGlobale( "gnIDActuCommentaireAPositionner", vWD_gnIDActuCommentaireAPositionner );
        // endregion

        vWD_gnIDActu = WDParametre.traiterParametre( vWD_gnIDActu, 1, true, 9 );
        vWD_gnIDActuCommentaireAPositionner = WDParametre.traiterParametre( vWD_gnIDActuCommentaireAPositionner, 2, true, 9 );
        
        // Common UI setup from GWDCPCOL_UI, then a trace line with the news-item ID appended to
        // "FEN_Commentaires : ".
        GWDCPCOL_UI.fWD_uIInitFenetre( new WDBooleen(true) );
        GWDCPCOL_ProceduresGlobales.fWD_trace( ((WDObjet)new WDChaineA( ("FEN_Commentaires : ") )).opPlus( vWD_gnIDActu ) );
        // Empty STActualite entity from the web-service schema, registered as the global gstActu.
        vWD_gstActu = new WDInstance( new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STActualite"));
        super.ajouterVariableGlobale( "gstActu", vWD_gstActu );
        
        // Typed array of STActuCommentaire entities. The allocator tells the array how to build
        // each new element; fWD_chargeCommentaires_autoWX repeats the same allocator shape for its
        // local array, so the two can be assigned to each other.
        vWD_gtabCommentaires = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
			public WDObjet creerInstance() {
				return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STActuCommentaire");
			}

			public boolean isDynamique() {
				return false;
			}

			public int getTypeWL() {
				return 111;
			}

			public Class getClasseWD() {
				return WDXSDEntiteJNI.class;
			}
		});
        super.ajouterVariableGlobale( "gtabCommentaires", vWD_gtabCommentaires );
        vWD_gnIDCommentaireARepondre = new WDEntier8();
        super.ajouterVariableGlobale( "gnIDCommentaireARepondre", vWD_gnIDCommentaireARepondre );
        vWD_gnIDCommentaireEdition = new WDEntier8();
        super.ajouterVariableGlobale( "gnIDCommentaireEdition", vWD_gnIDCommentaireEdition );
        vWD_gnModePublication = new WDEntier4();
        // Starts in mode 1 without calling fWD_changeModePublication, because the designed hint
        // and the Publier caption already match what mode 1 sets.
        vWD_gnModePublication.setValeur( 1 );
        super.ajouterVariableGlobale( "gnModePublication", vWD_gnModePublication );
        
        // Shows the refresh indicator, then asks for the first load without clearing, since the
        // repeater is still empty. The load callback hides the indicator.
        WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible( mWD_ZR_Commentaires, true );
        fWD_chargeCommentaires( new WDBooleen( false ) );
        // Sets the window's plane to 1, the plane of the list and input controls.
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 1);
        
    }

    // region Gestion des procédures du developpeur
    public void     fWD_publierCommentaire()
    {
        // Reads the input, caps its length, rejects empty text, swaps the button for the spinner,
        // then sends through GWDCPCOL_Flux with a callback name. The spinner stays until
        // fWD_cB_PublierCommentaire runs.
        initExecProcLocale( ("PublierCommentaire") );
        try {
            // region Déclarations des variables
            WDObjet vWD_sCommentaire = new WDChaineA(  );
            // endregion
            
            vWD_sCommentaire.setValeur( mWD_SC_Commenter.mWD_SAI_Commentaire );
            // Keeps only the first 1000 characters: a 1200-character text is sent as its first
            // 1000, while a text of exactly 1000 is kept whole.
            if( WDAPIChaine.taille(vWD_sCommentaire).opSup( 1000 ) ){
                vWD_sCommentaire.setValeur( vWD_sCommentaire.extraireDebutChaine( 1000 ) );
            }

            // Checked after truncation. An empty input shows a toast and returns before any UI
            // state changes.
            if( vWD_sCommentaire.opEgal( ("") , 0 ) )
            {
                WDAPIToast.toastAffiche( WDChaineMultilangue.getString( "Veuillez saisir un commentaire.", "Please enter a comment." ) );
                return;
            }
            // From here the button stays hidden and the spinner visible until
            // fWD_cB_PublierCommentaire restores them.
            mWD_SC_Commenter.mWD_CMOD_Jauge_Publication.setProp( EWDPropriete.PROP_VISIBLE, true );
            mWD_SC_Commenter.mWD_BTN_Publier.setProp( EWDPropriete.PROP_VISIBLE, false );
            // Hides the keyboard while the request is pending.
            WDAPIDivers.clavierVisible( false );

            // Traces the edit ID, news-item ID and reply ID separated by " - ", for example "0 -
            // 57 - 0" for a new top-level comment on item 57.
            GWDCPCOL_ProceduresGlobales.fWD_trace( vWD_gnIDCommentaireEdition.opPlus( (" - ") ).opPlus( vWD_gnIDActu ).opPlus( (" - ") ).opPlus( vWD_gnIDCommentaireARepondre ));
            // The callback name is the window name followed by .CB_PublierCommentaire, matching
            // fWD_cB_PublierCommentaire below, which takes a boolean result. The edit and reply
            // IDs after the text tell the service which mode applies.
            GWDCPCOL_Flux.fWD_wS_FluxCommentaireEdition( WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus( ".CB_PublierCommentaire" ), vWD_sCommentaire, vWD_gnIDCommentaireEdition, vWD_gnIDActu,vWD_gnIDCommentaireARepondre );

        } finally {
            // finExecProcLocale also runs on the early return for empty text, which balances
            // initExecProcLocale.
            finExecProcLocale();
        }
    }

    /**
     * Does not load here. It passes the procedure name ChargeCommentaires, a priority-like set of
     * arguments and the clear flag to the executor; fWD_chargeCommentaires_autoWX carries the same
     * procedure name and holds the body.
     */
    public void    fWD_chargeCommentaires(WDObjet pEffacerAvant)
    {
    	WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("ChargeCommentaires", 1, 100L, 0, 0, pEffacerAvant);
    }
    
    /**
     * Executor body: fetches the comments for gnIDActu and the ID from fWD_uSERID, keeps entries
     * with a positive ID, and passes the list and the clear flag to CB_ChargeCommentaires through
     * executeThreadPrincipal, so the rows are built on the main thread.
     */
    public void    fWD_chargeCommentaires_autoWX(WDObjet pEffacerAvant)
    {
        initExecProcLocale( ("ChargeCommentaires") );
        try {
            // region Déclarations des variables
            WDObjet vWD_effacerAvant = WDParametre.traiterParametre( pEffacerAvant, 1, false, 1 );
            // endregion

            GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA(  "ChargeCommentaires" ) );

            // Local result array with the same element type as vWD_gtabCommentaires, so the
            // callback can store it there with setValeur.
            WDObjet vWD_tabCommentaires = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
    			public WDObjet creerInstance() {
    				return new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "STActuCommentaire");
    			}

    			public boolean isDynamique() {
    				return false;
    			}

    			public int getTypeWL() {
    				return 111;
    			}

    			public Class getClasseWD() {
    				return WDXSDEntiteJNI.class;
    			}
    		});
            WDObjet vWD_stResultat = new WDInstance( new WDXSDEntiteJNI("WMSports", "urn:WMSports", null, "FluxRecupereCommentairesResponse"));
            // The return value of FluxRecupereCommentaires is assigned directly to the response
            // structure. The user ID is passed first and the news-item ID second.
            vWD_stResultat.setValeur( WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxRecupereCommentaires", GWDCPCOL_WS_Utilisateur.fWD_uSERID(), vWD_gnIDActu) );
            // Number of entries in the result, read once before the loop. A count of 0 skips the
            // loop and sends an empty array, which makes LIB_Aucun visible in the callback.
            WDObjet vWD_nOccurrence = new WDEntier4(vWD_stResultat.get( ("FluxRecupereCommentairesResult") ).getProp( EWDPropriete.PROP_OCCURRENCE ));
            WDObjet vWD_i = new WDEntier4( 1 );

            // Walks from 1 to nOccurrence inclusive, the 1-based indexing these arrays use.
            while( vWD_i.opInfEgal( vWD_nOccurrence ) )
            {
                // Entries whose nIDActuCommentaire is 0 or negative are dropped; for example, IDs
                // 12, 0 and 15 give a two-element array.
                if( vWD_stResultat.get( ("FluxRecupereCommentairesResult") ).get( vWD_i ).get( ("nIDActuCommentaire") ).opSup( 0 ) )
                {
                    WDAPITableau.tableauAjoute( vWD_tabCommentaires, vWD_stResultat.get( ("FluxRecupereCommentairesResult") ).get( vWD_i ) );
                }
                vWD_i.opInc();
            }

            // Passes the filtered array and the clear flag by procedure name. Nothing in this body
            // touches the repeater.
            WDAPIVM.executeThreadPrincipal(new WDChaineA(  "FEN_Commentaires.CB_ChargeCommentaires" ), new WDObjet[]{vWD_tabCommentaires, vWD_effacerAvant});
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Main-thread half of the load: optionally empties the repeater, stores the array in
     * vWD_gtabCommentaires, then appends one row per comment, fills its attributes, lays out its
     * buttons, indents replies and grows rows whose text needs more height.
     */
    public void    fWD_cB_ChargeCommentaires(WDObjet pTabCommentaires, WDObjet pEffacerAvant)
    {
        initExecProcLocale( ("CB_ChargeCommentaires") );
        try {
            // region Déclarations des variables
            WDObjet    vWD_nLigne = new WDEntier4(  );
            // Work variables reused across rows. Each is overwritten for every comment, and
            // nRetraitReponse is set only when the row is a reply.
            WDObjet    vWD_sAvatar = new WDChaineA(  );
            WDObjet vWD_sAvatarCache = new WDChaineA(  );
            WDObjet vWD_dhDate = new WDDateHeure(  );
            WDObjet vWD_nRetraitReponse = new WDEntier4(  );
            WDObjet vWD_nHauteurLibelle = new WDEntier4(  );
            WDObjet vWD_nHLModele = new WDEntier4(  );
            WDObjet vWD_nAugmentation = new WDEntier4(  );
            // endregion

            WDObjet vWD_tabCommentaires = WDParametre.traiterParametreTableau( pTabCommentaires, 1, false, new int []{ 0 }, 111, WDXSDEntiteJNI.class);
            WDObjet vWD_effacerAvant = WDParametre.traiterParametre( pEffacerAvant, 2, false, 1 );

            GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA(  "CB_ChargeCommentaires" ) );

            // Rows are appended below, so a call with false keeps the old rows and adds the new
            // ones after them.
            if( vWD_effacerAvant.getBoolean() ){
                WDAPIZoneRepetee.zoneRepeteeSupprimeTout( mWD_ZR_Commentaires );
            }
            // The cached array is replaced even when rows are not cleared; the Like handler
            // searches only this latest array.
            vWD_gtabCommentaires.setValeur( vWD_tabCommentaires );

            IWDParcours vWD_parcours = null;
            try
            {
                // Walks the parameter array, which now holds the same comments as the global it
                // was just copied into.
                vWD_parcours = WDParcoursFactory.pourTout( vWD_tabCommentaires, WDParcoursFactory.creerVariableParcours( vWD_tabCommentaires ), null, null, null, 0, 2);
                while( vWD_parcours.testParcours() != false )
                {
                    // zoneRepeteeAjouteLigne returns the new row's index. Every access below goes
                    // through that index, so the row is filled whether or not it is the current
                    // row.
                    vWD_nLigne.setValeur( WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_ZR_Commentaires ));
                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_IDActuCommentaire") ).setValeur( vWD_parcours.getVariableParcours().get( ("nIDActuCommentaire") ) );

                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_IDActuCommentaireOriginal") ).setValeur( vWD_parcours.getVariableParcours().get( ("nIDActuCommentaireOriginal") ) );

                    // The author ID comes from the nested stUtilisateurCommentaire structure, as
                    // do the display name and the avatar further down.
                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_IDUtilisateur") ).setValeur( vWD_parcours.getVariableParcours().get( ("stUtilisateurCommentaire") ).get( ("IDUtilisateur") ) );

                    // Service times are UTC. They are converted to local time once, then stored
                    // both raw and as relative text.
                    vWD_dhDate.setValeur( WDAPIDate.DateHeureUTCVersLocale(vWD_parcours.getVariableParcours().get( ("dhDateHeureAjout") ) ) );
                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_DateHeureAjout") ).setValeur( vWD_dhDate );

                    // The relative text from GWDCPCOL_Formatage goes to the attribute bound to
                    // LIB_DateActu; fWD_rafraichitJaime measures its width later.
                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_DateHeureAjoutFormatée") ).setValeur( GWDCPCOL_Formatage.fWD_formateDateRelative( (vWD_dhDate) ) );
                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_NbJaime") ).setValeur( vWD_parcours.getVariableParcours().get( ("nNbReactions") ) );

                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_NomUtilisateur") ).setValeur( vWD_parcours.getVariableParcours().get( ("stUtilisateurCommentaire") ).get( ("NomAffichage") ) );

                    // Avatar : depuis le cache si possible, sinon récupération asynchrone
                    vWD_sAvatar.setValeur( vWD_parcours.getVariableParcours().get( ("stUtilisateurCommentaire") ).get( ("Avatar") ) );
                    // Avatar resolution: an empty avatar field skips both the cache and the fetch,
                    // and a cache hit is shown at once. A miss starts fWD_recupereAvatar with a
                    // callback name ending in .CB_RécupèreAvatar and the author ID;
                    // fWD_cB_RecupereAvatar later fills every row by that author.
                    if( vWD_sAvatar.opDiff( ("") ) ){
                        vWD_sAvatarCache.setValeur( GWDCPCOL_Avatar.fWD_avatarCache( (vWD_sAvatar) ) );
                    } else
                    {
                        vWD_sAvatarCache.setValeur( ("") );
                    }

                    if( vWD_sAvatarCache.opDiff( ("") ) ){
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_Avatar") ).setValeur( vWD_sAvatarCache );
                    } else
                    {
                        if( vWD_sAvatar.opDiff( ("") ) ){
                            // The author ID is passed as its plain value through PROP_VALEUR, the
                            // same form fWD_cB_RecupereAvatar compares with ATT_IDUtilisateur.
                            GWDCPCOL_Avatar.fWD_recupereAvatar( WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus( ".CB_RécupèreAvatar" ), vWD_sAvatar, vWD_parcours.getVariableParcours().get( ("stUtilisateurCommentaire") ).get( ("IDUtilisateur") ).getProp( EWDPropriete.PROP_VALEUR ) );
                        }
                    }

                    // The comment text goes to the attribute bound to LIB_Commentaire; the same
                    // text is measured again below to work out the row height.
                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_Commentaire") ).setValeur( vWD_parcours.getVariableParcours().get( ("sContenu") ) );

                    mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("ATT_ReactionDemandeur") ).setValeur( vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ) );

                    // Called before the reply indentation below. The indentation then adds the
                    // same offset to the date label and to all three buttons, so the spacing
                    // computed here is kept.
                    fWD_rafraichitJaime( vWD_nLigne, vWD_parcours.getVariableParcours().get( ("nTypeReactionDemandeur") ).getProp( EWDPropriete.PROP_VALEUR ) );

                    // Les réponses sont décalées vers la droite
                    if( vWD_parcours.getVariableParcours().get( ("nIDActuCommentaireOriginal") ).opSup( 0 ) )
                    {
                        // Indent of 50 editor units converted to screen units.
                        // LIB_Modele_Commentaire_Reponse is 190 wide, which is 240 minus 50, so
                        // the height measured for replies uses the narrowed width.
                        vWD_nRetraitReponse.setValeur( WDAPIDivers.coordonneeEditeurVersEcran( 50 ) );
                        // Reply rows hide their Reply button. The button is still shifted below
                        // together with the other controls.
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_Repondre") ).setProp( EWDPropriete.PROP_VISIBLE, false );
                        // The avatar, name, date and the three buttons all move right by the same
                        // offset, so the row keeps its shape, only indented.
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("IMG_Avatar") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );

                        // The text label is narrowed and moved right by the indent, so its right
                        // edge stays where it was. With one screen unit per editor unit, 240 wide
                        // at x 66 becomes 190 wide at x 116.
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("LIB_Commentaire") ).opDecProp( EWDPropriete.PROP_LARGEUR, vWD_nRetraitReponse );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("LIB_Commentaire") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );

                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("LIB_DateActu") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );

                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("LIB_NomUtilisateur") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );

                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_Jaime") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_NBLike") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_Repondre") ).opIncProp( EWDPropriete.PROP_X, vWD_nRetraitReponse );
                    }

                    // Agrandit la ligne si le texte dépasse la hauteur du libellé modèle
                    vWD_nHLModele.setValeur(mWD_LIB_Modele_Commentaire.getProp( EWDPropriete.PROP_HAUTEUR ) );
                    // The reply template is 50 narrower, so the same text can wrap onto more lines
                    // and need more height than it would as a top-level comment.
                    if( vWD_parcours.getVariableParcours().get( ("nIDActuCommentaireOriginal") ).opSup( 0 ) )
                    {
                        vWD_nHauteurLibelle .setValeur( 
                            WDAPIDivers.texteHauteur( mWD_LIB_Modele_Commentaire_Reponse, vWD_parcours.getVariableParcours().get( ("sContenu") ).getString(), 1 )
                        );
                    } else
                    {
                        vWD_nHauteurLibelle .setValeur( 
                            WDAPIDivers.texteHauteur( mWD_LIB_Modele_Commentaire, vWD_parcours.getVariableParcours().get( ("sContenu") ).getString(), 1 )
                        );
                    }

                    // Extra height needed beyond one template line: a measured 54 minus the
                    // baseline 18 gives 36. A short text measuring 18 or less gives 0 or below,
                    // and nothing changes.
                    vWD_nAugmentation .setValeur( vWD_nHauteurLibelle .opMoins( vWD_nHLModele ) );

                    if( vWD_nAugmentation .opSup( 0 ) )
                    {
                        // Grows the row and the text label by the extra height, and moves the date
                        // and the three buttons down by the same amount so they stay under the
                        // text.
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).opIncProp( EWDPropriete.PROP_HAUTEUR, vWD_nAugmentation );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("LIB_Commentaire") ).opIncProp( EWDPropriete.PROP_HAUTEUR, vWD_nAugmentation );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("LIB_DateActu") ).opIncProp( EWDPropriete.PROP_Y, vWD_nAugmentation );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_Jaime") ).opIncProp( EWDPropriete.PROP_Y, vWD_nAugmentation );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_NBLike") ).opIncProp( EWDPropriete.PROP_Y, vWD_nAugmentation );
                        mWD_ZR_Commentaires.get( (vWD_nLigne) ).get( ("BTN_Repondre") ).opIncProp( EWDPropriete.PROP_Y, vWD_nAugmentation );
                    }
                    
                }
            } finally
            {
                if( vWD_parcours != null )
                {
                    vWD_parcours.finParcours();
                }
            }
            // The "Publiez le premier commentaire." label is shown only when the repeater ends
            // with zero rows. It is evaluated again on every load.
            mWD_LIB_Aucun.setProp( EWDPropriete.PROP_VISIBLE, mWD_ZR_Commentaires.getProp( EWDPropriete.PROP_OCCURRENCE ).opEgal( 0, 0 ) );
            // Turns off the refresh indicator that callers switch on before they request a load.
            WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible( mWD_ZR_Commentaires, false );
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Result of a publish. It always restores Publier and hides the spinner. On success it clears
     * the input, asks for the scroll to the end, reloads with clearing and returns to mode 1; on
     * failure it keeps the text and mode, so posting again resends the same content.
     */
    public void    fWD_cB_PublierCommentaire(WDObjet pReponse)
    {
        initExecProcLocale( ("CB_PublierCommentaire") );
        try {
            // region Déclarations des variables
            WDObjet vWD_bRéponse = WDParametre.traiterParametre( pReponse, 1, false, 1 );
            // endregion

            mWD_SC_Commenter.mWD_BTN_Publier.setProp( EWDPropriete.PROP_VISIBLE, true );
            mWD_SC_Commenter.mWD_CMOD_Jauge_Publication.setProp( EWDPropriete.PROP_VISIBLE, false );
            if( vWD_bRéponse.getBoolean() )
            {
                mWD_SC_Commenter.mWD_SAI_Commentaire.setValeur( ("") );
                // -1 is the value fWD_positionneZR treats as scrolling to the end of the list.
                vWD_gnIDActuCommentaireAPositionner.setValeur( -1 );
                WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible( mWD_ZR_Commentaires, true );
                fWD_chargeCommentaires( new WDBooleen( true ) );
                // Mode 1 resets gnIDCommentaireEdition and gnIDCommentaireARepondre to 0, so the
                // next post is a new top-level comment.
                fWD_changeModePublication( new WDEntier4( 1 ) );
            } else
            {
                // The failure message joins two localised lines with CR LF; the input keeps its
                // text.
                WDAPIToast.toastAffiche(((WDObjet) new WDChaineU( WDChaineMultilangue.getString( "Impossible de publier votre commentaire.", "Unable to publish your comment." ) )).opPlus( "\r\n" ).opPlus( WDChaineMultilangue.getString( "Vérifiez votre connexion à internet.", "Check your internet connection." ) ).getString());
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Lays out one row's Like controls: colour from the reaction type, count caption from
     * ATT_NbJaime, then BTN_Jaime after the date text, BTN_NBLike after it when the count is
     * positive, and BTN_Repondre last. It is called at load time with a row index and again after
     * each Like toggle.
     */
    public void    fWD_rafraichitJaime(WDObjet pIndice, WDObjet pTypeReaction)
    {
        initExecProcLocale( ("RafraichitJaime") );
        try {
            // region Déclarations des variables
            WDObjet vWD_nX = new WDEntier4(  );
            WDObjet vWD_nEspacement = new WDEntier4(  );
            WDObjet vWD_nIndice = WDParametre.traiterParametre( pIndice, 1, false, 8 );
            WDObjet vWD_nTypeReaction = WDParametre.traiterParametre( pTypeReaction, 2, true, 8 );
            // endregion

            if( vWD_nTypeReaction.opEgal( 1, 0 ) ){
                // Only type 1 gets the colour COUL_SYSTEM_BAR; 0 and every other value get
                // COUL_TEXTE_1.
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_JaimeCouleur") ).setValeur( GWDCPCOL_UI.vWD_COUL_SYSTEM_BAR );
            } else
            {
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_JaimeCouleur") ).setValeur( GWDCPCOL_UI.vWD_COUL_TEXTE_1  );
            }

            // The caption is the count after two spaces, for example 3 becomes "  3".
            mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_NBJaimeLibellé") ).setValeur( WDAPIChaine.chaineConstruit( new WDChaineU( WDChaineMultilangue.getString( "  %1", "  %1" ) ), mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_NbJaime") ) ) );

            // Les boutons sont placés à la suite de la date, séparés par un espace
            vWD_nEspacement.setValeur( WDAPIDivers.coordonneeEditeurVersEcran( 16 ) );
            // Layout starts at the date label's x, plus the measured width of the formatted date,
            // plus a 16-unit gap. With one screen unit per editor unit, a date at 66 that measures
            // 40 wide puts BTN_Jaime at 122.
            vWD_nX.setValeur( mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("LIB_DateActu") ).getProp( EWDPropriete.PROP_X ).opPlus( WDAPIDivers.texteLargeur( mWD_LIB_Modele_DateActu, mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_DateHeureAjoutFormatée") ).getString(), 2 ) ).opPlus( vWD_nEspacement ) );

            mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("BTN_Jaime") ).setProp( EWDPropriete.PROP_X, vWD_nX );

            // Moves past the Like caption, measured with the count template, plus another gap: a
            // caption 30 wide takes x from 122 to 168.
            vWD_nX.setValeur( vWD_nX.opPlus( WDAPIDivers.texteLargeur( mWD_LIB_Modele_NBJaime, mWD_ZR_Commentaires.mWD_BTN_Jaime.getProp( EWDPropriete.PROP_LIBELLE ).getString(), 2 ).opPlus( vWD_nEspacement ) ) );

            // A count of 0 or less hides the counter, so Reply takes its place directly after
            // Like.
            if( mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_NbJaime") ).opSup( 0 ) ){
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_NBJaimeImage") ).setValeur( ("jaime12on@dpi1x.png") );
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_NBJaimeVisible") ).setValeur( true );

                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("BTN_NBLike") ).setProp( EWDPropriete.PROP_VISIBLE, true );
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("BTN_NBLike") ).setProp( EWDPropriete.PROP_X, vWD_nX );

                // Moves past the counter: its caption width, 22 units for its image, and a gap. If
                // "  3" measures 12 wide, x goes from 168 to 168 + 12 + 22 + 16 = 218, where Reply
                // is placed.
                vWD_nX.setValeur( vWD_nX.opPlus( WDAPIDivers.texteLargeur( mWD_LIB_Modele_NBJaime, mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("BTN_NBLike") ).getProp( EWDPropriete.PROP_LIBELLE ).getString(), 2 ).opPlus( WDAPIDivers.coordonneeEditeurVersEcran( 22 ) ).opPlus( vWD_nEspacement ) ) );
            } else
            {
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("ATT_NBJaimeVisible") ).setValeur( false );
                mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("BTN_NBLike") ).setProp( EWDPropriete.PROP_VISIBLE, false );
            }

            // Reply is positioned on every row, including reply rows where it is hidden.
            mWD_ZR_Commentaires.get( (vWD_nIndice) ).get( ("BTN_Repondre") ).setProp( EWDPropriete.PROP_X, vWD_nX );
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Avatar fetch callback: writes the fetched path to each row whose ATT_IDUtilisateur equals
     * the given user ID, so one fetch serves all comments by that author.
     */
    public void    fWD_cB_RecupereAvatar(WDObjet pCheminAvatar, WDObjet pIDUtilisateur)
    {
        initExecProcLocale( ("CB_RécupèreAvatar") );
        try {
            // region Déclarations des variables
            WDObjet vWD_sCheminAvatar = WDParametre.traiterParametre( pCheminAvatar, 1, false, 19 );
            WDObjet vWD_nIDUtilisateur = WDParametre.traiterParametre( pIDUtilisateur, 2, false, 9 );
            // endregion

            if( vWD_sCheminAvatar.opEgal(  ("") , 1 ) )
            {
                // An empty path leaves every row on its current image.
                return;
            }

            // The row count is read once before the loop; the loop visits rows 1 to that count
            // inclusive.
            WDObjet vWD_nOccurrence = new WDEntier4( mWD_ZR_Commentaires.getProp( EWDPropriete.PROP_OCCURRENCE ) );

            WDObjet vWD_i = new WDEntier4( 1 );
            while( vWD_i.opInfEgal( vWD_nOccurrence ) )
            {
                // Every row by this user gets the image.
                if( mWD_ZR_Commentaires.get( (vWD_i) ).get( ("ATT_IDUtilisateur") ).opEgal( vWD_nIDUtilisateur, 0 ) ){
                    mWD_ZR_Commentaires.get( (vWD_i) ).get( ("ATT_Avatar") ).setValeur( vWD_sCheminAvatar );
                }
                vWD_i.opInc();
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Stores the mode and resets the IDs it makes stale: 1 clears both IDs, 2 clears only the edit
     * ID, 3 clears nothing. Callers set the IDs they need before calling, as BTN_Repondre and
     * Editer do. A value other than 1, 2 or 3 is stored but changes no text or ID.
     */
    public void    fWD_changeModePublication(WDObjet pMode)
    {
        initExecProcLocale( ("ChangeModePublication") );
        try {
            // region Déclarations des variables
            WDObjet vWD_nMode = WDParametre.traiterParametre( pMode, 1, false, 8 );
            // endregion

            vWD_gnModePublication.setValeur( vWD_nMode );
            if( vWD_gnModePublication.opEgal( 1, 0 ) )
            {
                vWD_gnIDCommentaireEdition.setValeur( 0 );
                vWD_gnIDCommentaireARepondre.setValeur( 0 );
                // Hint and caption for a new top-level comment.
                mWD_SC_Commenter.mWD_SAI_Commentaire.setProp( EWDPropriete.PROP_INDICATION, WDChaineMultilangue.getString( "Votre commentaire...", "Write a comment..." ) );
                mWD_SC_Commenter.mWD_BTN_Publier.setProp( EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString( "Publier", "Post" ) );
            } else if( vWD_gnModePublication.opEgal( 2, 0 ) )
            {
                vWD_gnIDCommentaireEdition.setValeur( 0 );
                // Reply mode: the reply ID set by the caller is kept, and only the edit ID is
                // cleared.
                mWD_SC_Commenter.mWD_SAI_Commentaire.setProp( EWDPropriete.PROP_INDICATION, WDChaineMultilangue.getString( "Votre réponse...", "Your reply..." ) );
                mWD_SC_Commenter.mWD_BTN_Publier.setProp( EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString( "Répondre", "Reply" ) );
            } else if( vWD_gnModePublication.opEgal( 3, 0 ) )
            {
                // Edit mode keeps both the edited ID and the parent ID set by the Editer option.
                mWD_SC_Commenter.mWD_SAI_Commentaire.setProp( EWDPropriete.PROP_INDICATION, WDChaineMultilangue.getString( "Votre commentaire...", "Write a comment..." ) );
                mWD_SC_Commenter.mWD_BTN_Publier.setProp( EWDPropriete.PROP_LIBELLE, WDChaineMultilangue.getString( "Modifier", "Edit" ) );
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Hides the hourglass first, on both outcomes. Success reloads the list with clearing; failure
     * shows a toast and leaves the rows as they were.
     */
    public void    fWD_cB_SupprimeCommentaire(WDObjet pResult)
    {
        initExecProcLocale( ("CB_SupprimeCommentaire") );
        try {
            // region Déclarations des variables
            WDObjet vWD_bResult = WDParametre.traiterParametre( pResult, 1, false, 1 );
            // endregion

            WDAPIDivers.sablier( new WDBooleen( false ).getInt() );
            if( vWD_bResult.getBoolean() )
            {
                WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible( mWD_ZR_Commentaires, true );
                fWD_chargeCommentaires( new WDBooleen( true ) );
            } else
            {
                WDAPIToast.toastAffiche(((WDObjet)(new WDChaineU( WDChaineMultilangue.getString( "Erreur lors de la suppression.", "Error while deleting." ) ))).opPlus( "\r\n" ).opPlus( WDChaineMultilangue.getString( "Vérifiez votre connexion à internet.", "Check your internet connection." ) ).getString());
            }
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Same executor pattern as fWD_chargeCommentaires: it hands SupprimeCommentaire and the
     * comment ID to the executor, and fWD_supprimeCommentaire_autoWX carries that procedure name.
     */
    public void    fWD_supprimeCommentaire(WDObjet pIDCommentaire)
    {
        WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("SupprimeCommentaire", 1, 100L, 0, 0, pIDCommentaire);
    }
    
    /**
     * Calls FluxSupprimeCommentaire with the ID from fWD_uSERID and the comment ID, then forwards
     * the boolean result.
     */
    public void    fWD_supprimeCommentaire_autoWX(WDObjet pIDCommentaire)
    {
        initExecProcLocale( ("SupprimeCommentaire") );
        try {
            // region Déclarations des variables
            WDObjet    vWD_bResult = new WDBooleen(  );
            WDObjet vWD_nIDCommentaire = WDParametre.traiterParametre( pIDCommentaire, 1, true, 9 );
            // endregion

            vWD_bResult.setValeur( WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode("FluxSupprimeCommentaire", GWDCPCOL_WS_Utilisateur.fWD_uSERID(), vWD_nIDCommentaire) );
            // The result is passed by procedure name to CB_SupprimeCommentaire through
            // executeThreadPrincipal, so the hourglass and the list are updated on the main
            // thread.
            WDAPIVM.executeThreadPrincipal(new WDChaineA(  "FEN_Commentaires.CB_SupprimeCommentaire" ),  new WDObjet[]{vWD_bResult});
        } finally {
            finExecProcLocale();
        }
    }

    /**
     * Scrolls the repeater according to gnIDActuCommentaireAPositionner.
     */
    public void    fWD_positionneZR()
    {
        initExecProcLocale( ("PositionneZR") );
        try {

            // For -1 it scrolls to position 999999, well past the last row of the list, so the
            // list shows its end.
            if( vWD_gnIDActuCommentaireAPositionner.opEgal( -1, 0 ) )
            {
                WDAPIDivers.ascenseurPosition( mWD_ZR_Commentaires, 1, 999999 );
            } else
            {
                vWD_gnIDActuCommentaireAPositionner.opEgal( 0, 0 );
            }
        } finally {
            finExecProcLocale();
        }
    }
    // endregion
    class GWDLIB_Aucun extends WDLibelle
    {
        // region Initialisation du champ
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setQuid( 2899200999211996096L );
            setChecksum( ("-491183862") );
            setNom( ("LIB_Aucun") );
            setType( 3 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setTypeSaisie( 0 );
            setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
            setLibelle( WDChaineMultilangue.getString( "Publiez le premier commentaire.", "Post the first comment." ) );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setCurseurSouris( 0 );
            setEtatInitial( 0 );
            // Designed off-screen at x -316 and hidden. init moves it into view, and
            // fWD_cB_ChargeCommentaires makes it visible only when no comments loaded.
            setPositionInitiale( -316, 19 );
            setTailleInitiale( 288, 36 );
            setPlan( 1 );
            setCadrageHorizontal( 1 );
            setCadrageVertical( 1 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( false );
            setAltitude( 4 );
            setAncrageInitial( 8, 1000, 1000, 1000, 1000, 0 );
            setEllipse( 0 );
            setTauxParallaxe( 0, 0 );
            setPresenceLibelle( true );
            setStyleLibelle( 7500402, -1, creerPolice_GEN( "Lato", -7.0, 1 ), 3, 0, 8421504 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
            setMiseABlancSiZero( true );
            activerEcoute();
            super.terminerInitialisation();
        }
        // endregion
        // region Gestion dEcouteur de WDChampFenetre
        @Override
        public void activerEcoute()
        {
        }
        // endregion

        @Override
        public void init() {
            super.init();

            // Sets x to 16 editor units converted to screen units when the label is initialised.
            WDContexte.getMoiMeme().setProp( EWDPropriete.PROP_X, WDAPIDivers.coordonneeEditeurVersEcran( 16 ) );
        }
    }

    /**
     * Measuring template placed off-screen at y -160. fWD_cB_ChargeCommentaires uses it for
     * texteHauteur and as the height baseline. Its font and 240 width match LIB_Commentaire, so a
     * measurement equals what a row would need.
     */
    class GWDLIB_Modele_Commentaire extends WDLibelle
    {
        // region Initialisation du champ
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setQuid( 2899621386014594265L );
            setChecksum( ("-792452998") );
            setNom( ("LIB_Modele_Commentaire") );
            setType( 3 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setTypeSaisie( 0 );
            setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
            setLibelle( WDChaineMultilangue.getString( "Commentaire", "Comment" ) );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setCurseurSouris( 0 );
            setEtatInitial( 0 );
            setPositionInitiale( -2, -160 );
            setTailleInitiale( 240, 18 );
            setPlan( 1 );
            setCadrageHorizontal( 0 );
            setCadrageVertical( 1 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 5 );
            setAncrageInitial( 8, 1000, 1000, 1000, 0, 0 );
            setEllipse( 0 );
            setTauxParallaxe( 0, 0 );
            setPresenceLibelle( true );
            setStyleLibelle( 2171169, -1, creerPolice_GEN( "Lato", -7.0, 0 ), 3, 0, 2236962 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
            setMiseABlancSiZero( true );
            activerEcoute();
            super.terminerInitialisation();
        }
        // endregion
        // region Gestion dEcouteur de WDChampFenetre
        @Override
        public void activerEcoute()
        {
        }
        // endregion
    }

    /**
     * Reply measuring template: same font as LIB_Commentaire but 190 wide, the text width left
     * after the 50-unit reply indent.
     */
    class GWDLIB_Modele_Commentaire_Reponse extends WDLibelle
    {
        // region Initialisation du champ
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setQuid( 2899621476213778254L );
            setChecksum( ("-787582204") );
            setNom( ("LIB_Modele_Commentaire_Reponse") );
            setType( 3 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setTypeSaisie( 0 );
            setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
            setLibelle( WDChaineMultilangue.getString( "Commentaire", "Comment" ) );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setCurseurSouris( 0 );
            setEtatInitial( 0 );
            setPositionInitiale( 0, -132 );
            setTailleInitiale( 190, 18 );
            setPlan( 1 );
            setCadrageHorizontal( 0 );
            setCadrageVertical( 1 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 6 );
            setAncrageInitial( 8, 1000, 1000, 1000, 0, 0 );
            setEllipse( 0 );
            setTauxParallaxe( 0, 0 );
            setPresenceLibelle( true );
            setStyleLibelle( 2171169, -1, creerPolice_GEN( "Lato", -7.0, 0 ), 3, 0, 2236962 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
            setMiseABlancSiZero( true );
            activerEcoute();
            super.terminerInitialisation();
        }
        // endregion
        // region Gestion dEcouteur de WDChampFenetre
        @Override
        public void activerEcoute()
        {
        }
        // endregion
    }

    /**
     * Template for measuring the Like and count captions in fWD_rafraichitJaime. It uses the same
     * small font as the captions of BTN_Jaime and BTN_NBLike.
     */
    class GWDLIB_Modele_NBJaime extends WDLibelle
    {
        // region Initialisation du champ
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setQuid( 2899625165949894772L );
            setChecksum( ("-428372091") );
            setNom( ("LIB_Modele_NBJaime") );
            setType( 3 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setTypeSaisie( 0 );
            setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
            setLibelle( WDChaineMultilangue.getString( "NBLike", "NBLike" ) );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setCurseurSouris( 0 );
            setEtatInitial( 0 );
            setPositionInitiale( -165, -161 );
            setTailleInitiale( 73, 13 );
            setPlan( 1 );
            setCadrageHorizontal( 0 );
            setCadrageVertical( 0 );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 7 );
            setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
            setEllipse( 0 );
            setTauxParallaxe( 0, 0 );
            setPresenceLibelle( true );
            setStyleLibelle( 2236962, -1, creerPolice_GEN( "Lato", -5.0, 0 ), 3, 0, 2236962 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
            setMiseABlancSiZero( true );
            activerEcoute();
            super.terminerInitialisation();
        }
        // endregion
        // region Gestion dEcouteur de WDChampFenetre
        @Override
        public void activerEcoute()
        {
        }
        // endregion
    }

    /**
     * Template for measuring the formatted date. It has the same font and 68 by 13 size as
     * LIB_DateActu, so the measured width matches the row's date text.
     */
    class GWDLIB_Modele_DateActu extends WDLibelle
    {
        // region Initialisation du champ
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setQuid( 2904813730719160195L );
            setChecksum( ("-964602483") );
            setNom( ("LIB_Modele_DateActu") );
            setType( 3 );
            setBulle( WDChaineMultilangue.getString( "", "" ) );
            setTypeSaisie( 0 );
            setMasqueSaisie( new WDChaineU( WDChaineMultilangue.getString( "0", "0" ) ) );
            setLibelle( WDChaineMultilangue.getString( "Yesterday", "Yesterday" ) );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setCurseurSouris( 0 );
            setEtatInitial( 0 );
            setPositionInitiale( 2, -105 );
            setTailleInitiale( 68, 13 );
            setPlan( 1 );
            setCadrageHorizontal( 0 );
            setCadrageVertical( 1 );
            setLiaisonFichier( "trajet", "dateheuredebut" );
            setTailleMin( 0, 0 );
            setTailleMax( 2147483647, 2147483647 );
            setVisibleInitial( true );
            setAltitude( 8 );
            setAncrageInitial( 0, 1000, 1000, 1000, 1000, 0 );
            setEllipse( 0 );
            setTauxParallaxe( 0, 0 );
            setPresenceLibelle( true );
            setStyleLibelle( 7500402, -1, creerPolice_GEN( "Lato", -5.0, 0 ), 3, 0, 8421504 );
            setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14803425, 6381921, -1, 2.000000, 2.000000, 0, 1 ), 0, 0, 0, 0);
            setMiseABlancSiZero( true );
            activerEcoute();
            super.terminerInitialisation();
        }
        // endregion
        // region Gestion dEcouteur de WDChampFenetre
        @Override
        public void activerEcoute()
        {
        }
        // endregion
    }

    /**
     * Action bar with the left button on and the right button off. This class has no handler for
     * it.
     */
    class GWDACTB_ActionBar extends WDActionBar
    {
        // region Initialisation de lActionBar
        @Override
        public void initialiserObjet()
        {
            super.initialiserObjet();
            setFenetre( GWDFFEN_Commentaires.this.getWDFenetreThis() );
            setNom( ("ACTB_ActionBar") );
            setNote( ("") , WDChaineMultilangue.getString( "", "") );
            setParamBoutonGauche( true, 1, WDChaineMultilangue.getString( "", "" ), WDChaineMultilangue.getString( "", "" ) );
            setParamBoutonDroit( false, 0, WDChaineMultilangue.getString( "", "" ), WDChaineMultilangue.getString( "", "" ) );
            setStyleActionBar( 2171169, 16777215, true );
            setImageFond( WDChaineMultilangue.getString( "", "" ) );
            setStyleBarreNavigation( -16777215, 8421504 );
            super.terminerInitialisation();
        }
        // endregion
    }

    // region Initialisation de la fenêtre
    @Override
    public void initialiserObjet()
    {
        // Window properties first, then each control initialised and added in order. The context
        // menu comes last, after the repeater that already holds a reference to it.
        super.setQuid( 2899170816074767374L );
        super.setChecksum( ("1406135318") );
        super.setNom( ("FEN_Commentaires") );
        super.setType( 1 );
        super.setBulle( WDChaineMultilangue.getString( "", "" ) );
        super.setMenuContextuelSysteme();
        super.setCurseurSouris( 0 );
        super.setNote( ("") , WDChaineMultilangue.getString( "", "") );
        super.setCouleur( 0 );
        super.setCouleurFond( 16777215 );
        super.setPositionInitiale( 0, 0 );
        // 320 by 408: the repeater's 352 height plus the input strip's 56.
        super.setTailleInitiale( 320, 408 );
        super.setTitre( WDChaineMultilangue.getString( "Commentaires", "Comments" ) );
        super.setTailleMin( -1, -1 );
        super.setTailleMax( 20000, 20000 );
        super.setVisibleInitial( true );
        super.setPositionFenetre( 1 );
        super.setPersistant( true );
        super.setGFI( true );
        super.setAnimationFenetre( -1 );
        super.setImageFond( WDChaineMultilangue.getString( "", "" ), 1, 0, 1 );
        super.setCouleurTexteAutomatique( -201326592 );
        super.setCouleurBarreSysteme( 16777215 );
        activerEcoute();
        // The repeater is initialised first, so its rows and attributes exist before
        // declarerGlobale starts the first load.
        mWD_ZR_Commentaires.initialiserObjet();
        super.ajouter( "ZR_Commentaires", mWD_ZR_Commentaires );
        mWD_CMOD_Jauge.initialiserObjet();
        super.ajouter( "CMOD_Jauge", mWD_CMOD_Jauge );
        mWD_SC_Commenter.initialiserObjet();
        super.ajouter( "SC_Commenter", mWD_SC_Commenter );
        mWD_LIB_Aucun.initialiserObjet();
        super.ajouter( "LIB_Aucun", mWD_LIB_Aucun );
        mWD_LIB_Modele_Commentaire.initialiserObjet();
        super.ajouter( "LIB_Modele_Commentaire", mWD_LIB_Modele_Commentaire );
        mWD_LIB_Modele_Commentaire_Reponse.initialiserObjet();
        super.ajouter( "LIB_Modele_Commentaire_Reponse", mWD_LIB_Modele_Commentaire_Reponse );
        mWD_LIB_Modele_NBJaime.initialiserObjet();
        super.ajouter( "LIB_Modele_NBJaime", mWD_LIB_Modele_NBJaime );
        mWD_LIB_Modele_DateActu.initialiserObjet();
        super.ajouter( "LIB_Modele_DateActu", mWD_LIB_Modele_DateActu );
        mWD_ACTB_ActionBar.initialiserObjet();
        super.ajouterActionBar( mWD_ACTB_ActionBar );
        // Registers the menu with the window; the repeater already received the same object in its
        // own setup.
        mWD_MENU_EditionCommentaire.initialiserObjet();
        ajouterMenuContextuel( mWD_MENU_EditionCommentaire );
        super.terminerInitialisation();
    }
    // endregion

    @Override
    public WDProjet getProjet()
    {
        // The project and the element set are both the same GWDPWM_Sports instance.
        return GWDPWM_Sports.getInstance();
    }

    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPWM_Sports.getInstance();
    }

    @Override
    public void activerEcoute()
    {
    }

    @Override
    public int getModeActionBar()
    {
        return 1;
    }

    @Override
    public int getModeBarreSysteme()
    {
        return 1;
    }

    @Override
    public int getModeContexteHF()
    {
        return 1;
    }

    @Override
    public String getNomGabarit()
    {
        return "210 MATERIAL DESIGN BLUE#WM";
    }

    @Override
    public boolean isAvecAscenseurAuto()
    {
        return false;
    }

    @Override
    public boolean isAvecBarreDeTitre()
    {
        return true;
    }

    @Override
    public boolean isGabaritSombre()
    {
        return false;
    }

    @Override
    public boolean isIgnoreModeNuit()
    {
        return false;
    }

    @Override
    public boolean isMasquageAutomatiqueActionBar()
    {
        return false;
    }

    @Override
    public boolean isMaximisee()
    {
        return true;
    }

    @Override
    public boolean isUniteAffichageLogique()
    {
        return false;
    }

    /**
     * Activity class through which the platform hosts this window. It returns the project's
     * FEN_Commentaires instance and does not create a window.
     */
    public static class WDActiviteFenetre extends WDActivite
    {
        @Override
        protected WDFenetre getFenetre()
        {
            return GWDPWM_Sports.getInstance().mWD_FEN_Commentaires;
        }
    }
}
