/*
 * Builds a picture that sums up one recorded trail and passes it to the device's share feature.
 * The work moves across three window planes: 1 while loading, 3 for choosing the main photo, and 2
 * for the preview and the share. declarerGlobale takes the trail ids and positions the trajet
 * record that the drawing reads. init then calls fWD_chargementPartage, which fetches two static
 * maps in threads, waits for a sync, or opens the selection at once. Choosing a row leads to
 * fWD_initChoix and fWD_genereImage, whose threaded body draws into vWD_iImagePartage. The vWD_*
 * window globals carry all state between these steps.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPITimer;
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
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDBoutonRadio;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocherNatif;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDSelecteur;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.dessin.WDImage;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Procedures are the public fWD_* methods. A method ending in _autoWX is a body started by an
 * executor from the wrapper of the same name without the suffix. fWD_cB_* methods are reached by
 * name through callback strings such as "FEN_Partage.CB_GenereImageThread", so renaming one breaks
 * its caller without any compile error.
 */
public class GWDFFEN_Partage extends WDFenetre {
    /**
     * Called from the OPT_Partage menu option, which is visible only on plane 2 after a main image
     * has been chosen. The share depends on the PNG write succeeding: the name is built, the image
     * is saved, and the name is blanked on failure, so one later test decides whether anything
     * else happens. The hourglass is switched off on both the success path and the failure path.
     */
    public	void fWD_partageExecute() {
        /*  Partager l'image générée à l'extérieur de l'application  */
        initExecProcLocale("PartageExecute") ;
        // initExecProcLocale opens a named procedure frame, and the matching finExecProcLocale in
        // finally closes it even when a call inside throws. Every method here that calls
        // initExecProcLocale uses this same try/finally shape, so new statements belong inside the
        // try block.
        try {
            /*  Génération d'un nom de fichier temporaire unique  */
            WDObjet	l_sNomFichier = new WDChaineA() ;
            // Path = shared external folder + platform separator + "partage_%1.png", where
            // chaineConstruit replaces %1 with the current system date-time, giving for example
            // <folder>/partage_<date-time>.png. Each share made at a different moment therefore
            // writes its own file instead of overwriting the last one.
            l_sNomFichier
                .setValeur( GWDCPCOL_Donnees.vWD_REP_APPLI_EXTERNE_PARTAGE.opPlus( new WDChaineOptionnelle( WDAPIFichier.fSep() ) )
                            .opPlus( WDAPIChaine.chaineConstruit( new WDChaineA("partage_%1.png"), WDAPIDate.dateHeureSys() ) ) ) ;

            /*  Sauve l'image dans un fichier temporaire pour le partage  */
            if  ( !WDAPIDessin.dSauveImagePNG( vWD_iImagePartage, l_sNomFichier.getString()  ).getBoolean() ) {
                // The empty name is the failure marker. The opDiff("") test that follows reads it,
                // and on failure it skips the trophy call (number 12 with true), the title change,
                // lancePartage (type 1 with this file) and the deferred close, so a failed save
                // leaves the window open on plane 2.
                l_sNomFichier.setValeur("") ;
            }

            /*  Annule le sablier  */
            WDAPIDivers.sablier( new WDBooleen(false).getInt() ) ;

            /*  Partage  */
            if  (l_sNomFichier.opDiff("") ) {
                /*  Déblocage du trophée associé  */
                GWDCPCOL_Trophee.fWD_wS_TropheeGagneAjoute( new WDEntier4(12), new WDBooleen(true) ) ;
                /*  Modification du titre de la fenêtre pour indiquer le lancement  */
                WDAPIFenetre.titreSuivant( WDChaineMultilangue.getString("Partage du parcours","Sharing the trail") ) ;
                /*  Partage de l'image générée  */
                WDAPIDiversSTD.lancePartage( new WDEntier4(1), l_sNomFichier  );
                /*  Ferme la fenêtre de façon différée  */
                fWD_fermeTimer() ;
            }
        }
        finally {
            // fWD_fermeTimer, called just before on the success path, only schedules the close
            // through the timer executor, so the window is still open when this frame ends and the
            // share call has already returned.
            finExecProcLocale() ;
        }
    }

    /**
     * Reached by name from the thread started in fWD_recupereCarteStatiquePartage with size value
     * 5. _sImage is the path of the small map image, and an empty path counts as no map. The path
     * stored here is used only for the inset drawn in the corner of the share image, never as a
     * selection row.
     */
    public	void fWD_cB_Partage_RecupereCarteStatique_Mini( final WDObjet _sImage, final WDObjet _nIDTrajetWS ) {
        /*  Réception de la carte statique associée à l'activité (Mini)  */
        initExecProcLocale("CB_Partage_RécupèreCarteStatique_Mini") ;
        try {
            // traiterParametre turns each received argument into the typed local form; l_sImage is
            // the typed copy compared and stored below.
            WDObjet	l_sImage = WDParametre.traiterParametre( _sImage, 1, true, 19 );
            WDParametre.traiterParametre( _nIDTrajetWS, 2, true, 9 );

            /*  Mémorisation de la carte mini reçue  */
            vWD_gsCarteStatiqueMini.setValeur( l_sImage ) ;
            // The flag is raised before the test below so that this callback sees its own arrival.
            // Example: if the Big callback ran first, its own test found this flag still false and
            // stopped, so only this call reaches fWD_initSelection.
            vWD_gbCarteMiniChargee.setValeur( true ) ;
            // Each map callback writes the availability flag from both stored results, so the
            // value kept does not depend on which callback ran last.
            if  ( vWD_gsCarteStatiqueBig.opEgal("", 0) || l_sImage.opEgal("", 0) ) {
                // Worked cases: big "" and mini "m.png" gives false; big "b.png" and mini "" gives
                // false; both paths non-empty gives true. A single empty result is enough to
                // disable the map row and the inset.
                vWD_gbCarteStatiqueDisponible.setValeur( false ) ;
            }
            else {
                vWD_gbCarteStatiqueDisponible.setValeur( true ) ;
            }

            /*  Cartes grande et petite chargées, affichage de l'assistant  */
            if  ( vWD_gbCarteBigChargee.getBoolean() && vWD_gbCarteMiniChargee.getBoolean() ) {
                // Runs once the second result has arrived. With only one callback finished, the
                // window stays on plane 1 with the loading spinner set in declarerGlobale, and no
                // selection rows exist yet.
                fWD_initSelection() ;
            }

        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Body run through fWD_lanceAttenteSynchro. It is used when the user is connected and the
     * trail is still listed as syncing without a remote id. It polls until the sync is done, reads
     * the remote id that the sync stored, then starts the map retrieval by name through the main
     * thread.
     */
    public	void fWD_lanceAttenteSynchro_autoWX() {
        /*  Lance l'attente de la synchronisation de l'activité  */
        initExecProcLocale("LanceAttenteSynchro") ;
        try {
            /*  Attente de la fin de synchronisation  */
            while ( WDAPITableau.tableauCherche( GWDCPCOL_WS_Data.vWD_gtabTrajetEnCoursSynchro, 2, new WDObjet[]{ vWD_gnIDTrajetVisu} ).opSup( 0) ) {
                // tableauCherche returns the index of a matching element and a value not above 0
                // when there is none. The loop therefore continues while gnIDTrajetVisu is still
                // in the sync list, calling multitache with -5 on each pass before the list is
                // searched again.
                WDAPIVM.multitache( new WDEntier4(-5)) ;
            }

            /*  Recherche de l'ID WS correspondant à la synchro  */
            WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), vWD_gnIDTrajetVisu) ;
            // hLitRecherche repositions the trajet record on the local id, so idtrajetws now holds
            // what the sync wrote. The drawing code later reads this same current record, so this
            // read also refreshes the figures it uses.
            vWD_gnIDTrajetWS.setValeur( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("idtrajetws") ) ;

            /*  Appel de la procedure dans le Thread principal  */
            WDAPIVM.executeThreadPrincipal( new WDChaineA("FEN_Partage.RécupèreCarteStatiquePartage") ) ;
        }
        finally {
            finExecProcLocale() ;
        }

    }
    /**
     * Starts the _autoWX body through the thread executor; the name "LanceAttenteSynchro" matches
     * the name the body passes to initExecProcLocale. Nothing follows this call in
     * fWD_chargementPartage, so the window stays on the loading plane until the map callbacks
     * arrive.
     */
    public	void fWD_lanceAttenteSynchro() {
        WDProcExecutorThread	l_oExecuteurProcedure = WDProcExecutorThread.getInstance() ;
        // The arguments after the name (1, 100L, 0, 0) are the same ones fWD_genereImageThread
        // passes; fWD_fermeTimer uses a different executor and 30 in the fourth place.
        l_oExecuteurProcedure.initExecAutoProcedure_GEN( "LanceAttenteSynchro", 1, 100L, 0, 0);
    }

    /**
     * Starts two threads that run COL_CartesStatiques.RécupèreCarteStatique for the remote trail
     * id. One uses size value 3 and reports to the Big callback; the other uses 5 and reports to
     * the Mini callback. Their completion order is not fixed, which is why both callbacks test
     * both loaded flags. Called directly when a remote id exists and through the main thread after
     * a sync wait.
     */
    public	void fWD_recupereCarteStatiquePartage() {
        /*  Récupère la carte statique associée à l'activité  */
        initExecProcLocale("RécupèreCarteStatiquePartage") ;
        // Each thread name is "RécupèreCarteStatique" followed by a fresh donneIdentifiant value,
        // so the two threads started here get different names even though they run the same
        // procedure.
        try {
            /*  Carte grand format  */
            WDAPIThread.threadExecute( ((WDObjet)new WDChaineA("RécupèreCarteStatique")).opPlus( WDAPIDivers.donneIdentifiant() ).getString(), 0, new WDChaineA("COL_CartesStatiques.RécupèreCarteStatique"), new WDObjet[]{ new WDChaineA("FEN_Partage.CB_Partage_RécupèreCarteStatique_Big"), vWD_gnIDTrajetWS, new WDEntier4(3) } );

            /*  Carte mini pour l'image générée  */
            WDAPIThread.threadExecute( ((WDObjet)new WDChaineA("RécupèreCarteStatique")).opPlus( WDAPIDivers.donneIdentifiant() ).getString(), 0, new WDChaineA("COL_CartesStatiques.RécupèreCarteStatique"), new WDObjet[]{ new WDChaineA("FEN_Partage.CB_Partage_RécupèreCarteStatique_Mini"), vWD_gnIDTrajetWS, new WDEntier4(5) } );
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Appends one zone row per element of gtabMedias and picks a main image. Neither the zone nor
     * gsImagePrincipale is cleared here. Rows are added after any already present
     * (fWD_initSelection clears the zone first), and an earlier main image is kept unless a cover
     * medium replaces it.
     */
    public	void fWD_afficheMedias() {
        /*  Affichage des médias  */
        initExecProcLocale("AfficheMedias") ;
        try {
            WDObjet				l_sCheminImage = new WDChaineA() ;
            WDObjet				l_vMedia = WDVarNonAllouee.ref ;
            WDObjet				l_iImageMedia = new WDInstance( new WDImage() ) ;
            // Declared outside the inner try so that the finally block can end the traversal even
            // if pourTout itself fails after assigning it.
            IWDParcours			l_oParcours = null ;

            try {
                /*  Ajout de chaque média dans la zone répétée   */
                WDObjet			l_oMediaCourant = WDParcoursFactory.creerVariableParcours( vWD_gtabMedias ) ;
                // pourTout walks gtabMedias one element at a time. getVariableParcours returns the
                // current element, which is checked as GWDCSTMediaLocal before each field read.
                l_oParcours = WDParcoursFactory.pourTout( vWD_gtabMedias, l_oMediaCourant, null, null, null, 0, 2 ) ;
                while (l_oParcours.testParcours())
                {
                    /*  Récupère l'image du média  */
                    l_sCheminImage.setValeur("") ;
                    // mediaCache receives the medium's local file path and true and returns the
                    // path to display; an empty result means no image is loaded for this row. When
                    // several media are marked as cover, the last one visited ends up in
                    // gsImagePrincipale.
                    l_sCheminImage
                        .setValeur( GWDCPCOL_Medias.fWD_mediaCache( (( (GWDCSTMediaLocal) l_oParcours.getVariableParcours().checkType( GWDCSTMediaLocal.class ) ).mWD_CheminFichierLocal), new WDBooleen(true) ) );

                    /*  Chargement de l'image si le chemin est connu  */
                    if  ( l_sCheminImage.opDiff("") ) {
                        // The row added next takes, in attribute order, the medium id, the loaded
                        // image, the path, false for the map flag and false for the add flag, so a
                        // tap on it makes the medium the main image.
                        l_iImageMedia.setValeur( WDAPIDessin.dChargeImage(l_sCheminImage) );
                    }

                    /*  Ajout du média à la zone répétée  */
                    WDAPIZoneRepetee.zoneRepeteeAjouteLigne( mWD_ZR_Medias_1, new WDObjet[]{ ( (GWDCSTMediaLocal) l_oParcours.getVariableParcours().checkType( GWDCSTMediaLocal.class ) ).mWD_IDMedia, l_iImageMedia, l_sCheminImage, new WDBooleen(false), new WDBooleen(false) } ) ;

                    /*  Média de couverture  */
                    if  ( (( (GWDCSTMediaLocal) l_oParcours.getVariableParcours().checkType( GWDCSTMediaLocal.class ) ).mWD_Couverture ).opEgal( true, 0 ) ) {
                        /*  Stockage de l'image principale  */
                        vWD_gsImagePrincipale.setValeur( l_sCheminImage ) ;
                    }
                }

            } finally {
                // finParcours ends the traversal whether the loop completes or throws. After it:
                // if the list has at least one element and gsImagePrincipale is still "", the
                // first element (index 1) goes through the same cache lookup. The fallback can
                // therefore still leave "" when that lookup returns nothing.
                if  (l_oParcours != null) l_oParcours.finParcours();
            }

            /*  Si on a pas trouvé d'image de couv, alors on part sur la première dans la liste  */
            if  ( vWD_gtabMedias.getProp(EWDPropriete.PROP_OCCURRENCE).opSup(0)
               && vWD_gsImagePrincipale.opEgal("", 0) ) {
                    /*  Stockage de l'image principale  */
                    vWD_gsImagePrincipale
                        .setValeur( GWDCPCOL_Medias.fWD_mediaCache( (vWD_gtabMedias.get(1).checkType( GWDCSTMediaLocal.class ).mWD_CheminFichierLocal), new WDBooleen(true) ) );
            }
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Reloads gtabMedias from the local media of gnIDTrajetVisu, then appends their rows. Callers
     * must clear the zone first, as fWD_initSelection does, or every medium would appear twice.
     */
    public	void fWD_rafraichitMedias() {
        /*  Rafraichissement de la liste des médias  */
        initExecProcLocale("RafraichitMedias") ;
        try {
            // The whole array takes the list returned for this trail; fWD_chargementPartage also
            // empties it before any branch runs.
            vWD_gtabMedias.setValeur( GWDCPCOL_Medias.fWD_mediaLocalListeTrajet( vWD_gnIDTrajetVisu ) ) ;
            fWD_afficheMedias() ;
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Rebuilds the selection plane from scratch. The row order is fixed: the big map row (only
     * when both maps exist), the media rows, then the add row last. Reached from both map
     * callbacks once both have reported, and from the local branch of fWD_chargementPartage.
     */
    public	void fWD_initSelection() {
        /*  Initialisation de la sélection des médias à partager  */
        initExecProcLocale("InitSelection") ;
        try {
            /*  Raz de la liste  */
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Medias_1) ;

            /*  Ajoute la carte statique  */
            if ( vWD_gbCarteStatiqueDisponible.getBoolean() ) {
                // The map row uses the big map path both as the image value and as
                // ATT_CheminMedia, with ATT_TypeCarte true and id 0. Selecting it makes the map
                // the main image, and fWD_initChoix then turns the inset off because the photo is
                // already a map.
                WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Medias_1, new WDObjet[]{ new WDEntier4(0), vWD_gsCarteStatiqueBig, vWD_gsCarteStatiqueBig, new WDBooleen(true), new WDBooleen(false) } ) ;
            }
            else {
                /*  Pas de carte statique : pas de mini carte  */
                vWD_gbAvecMiniCarte.setValeur( false ) ;
                // Without both maps, the mini-map group is hidden and the inset flag cleared here,
                // before any image has been drawn, so the first drawing has no corner square.
                mWD_GR_CarteMini.setProp(EWDPropriete.PROP_VISIBLE, false ) ;
            }

            /*  Ajoute les photos des médias associés à l'activité  */
            fWD_rafraichitMedias() ;

            /*  Ajoute le média d'ajout  */
            WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Medias_1, new WDObjet[]{ new WDEntier4(0), new WDChaineA(""), new WDChaineA(""), new WDBooleen(false), new WDBooleen(true) } ) ;

            /*  Masque l'option de partage et affiche le plan de sélection  */
            mWD__Menu.mWD_OPT_Partage.setProp(EWDPropriete.PROP_VISIBLE, false ) ;
            // The add row added just before has ATT_Ajout true, which shows IMG_Ajout and sends a
            // tap to media addition instead of to the choice. Plane 3 shows the zone, the prompt
            // label and BTN_SansPhoto, and the share option stays hidden until a choice is made.
            WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 3 ) ;
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Shows the CMOD_Generation spinner and hides the preview, then starts the threaded drawing;
     * fWD_cB_GenereImageThread reverses both once the image is ready. Called from fWD_initChoix
     * and on each change of SEL_Donnees or INT_MiniCarte.
     */
    public	void fWD_genereImage() {
        /*  Génère l'image finale pour le partage  */
        initExecProcLocale("GénèreImage") ;
        try {
            /*  Mise en place du controle modèle de chargement  */
            mWD_CMOD_Generation.setProp(EWDPropriete.PROP_VISIBLE, true ) ;
            // Hidden before drawing starts, so the previous preview stays out of sight until the
            // new image is assigned to it on the main thread.
            mWD_IMG_Partage.setProp(EWDPropriete.PROP_VISIBLE, false ) ;

            /*  Génération de l'image  */
            fWD_genereImageThread();
        }
        finally {
            finExecProcLocale() ;
        }
    }
    /**
     * Draws the whole share image into vWD_iImagePartage. The layers are: the optional main photo
     * under a 160-pixel band, the header picture over that band, an optional framed inset map at
     * bottom right, the sport pictogram, then the figures selected by gnModeDonnees. Every figure
     * comes from the current trajet record. The method ends by calling the display callback on the
     * main thread.
     */
    public	void fWD_genereImageThread_autoWX() {
        initExecProcLocale("GenereImageThread") ;
        try {
            WDObjet		l_nCouleurValeur = new WDEntier4() ;
            WDObjet		l_nCouleurLibelle = new WDEntier4() ;
            WDObjet		l_nCouleurCarte = new WDEntier4() ;
            WDObjet		l_sPoliceTitre = new WDChaineA() ;
            WDObjet		l_sPoliceLibelle = new WDChaineA() ;
            // Three font sizes per mode: the large figure, its label, and the smaller unit line.
            // All three are set in the mode branch below.
            WDObjet		l_nTailleValeur = new WDEntier4() ;
            WDObjet		l_nTailleSecondaire = new WDEntier4() ;
            WDObjet		l_nTailleTroisieme = new WDEntier4() ;
            WDObjet		l_nYValeur = new WDEntier4() ;
            WDObjet		l_nYLibelle = new WDEntier4() ;
            WDObjet		l_nYUnite = new WDEntier4() ;
            WDObjet		l_nLargeurImage = new WDEntier4() ;
            WDObjet		l_nHauteurEntete = new WDEntier4() ;
            WDObjet		l_nTailleMini = new WDEntier4() ;
            WDObjet		l_nMarge = new WDEntier4() ;
            WDObjet		l_nBorder = new WDEntier4() ;
            WDObjet		l_sImage = new WDChaineA() ;
            WDObjet		l_sActiviteEnCours = WDVarNonAllouee.ref ;
            WDObjet		l_vValeur = WDVarNonAllouee.ref ;
            WDObjet		l_sBlocNotes = WDVarNonAllouee.ref ;
            WDObjet		l_sAllure = WDVarNonAllouee.ref ;
            // Horizontal position of the current figure column. It is only ever increased, so each
            // figure is drawn to the right of the one before.
            WDObjet		l_nXCurseur = new WDEntier4() ;
            WDObjet		l_nX = new WDEntier4() ;
            WDObjet		l_nY = new WDEntier4() ;
            WDObjet		l_sImageSport = new WDChaineA() ;
            // Stays 0 when the average speed is not above 0, and that 0 is what fWD_formateRythme
            // receives in that case.
            WDObjet		l_nAllure = new WDEntier4() ;

            // Colours in RGB: the figures are drawn in dark grey, the labels in the shared
            // secondary text colour, and the inset frame in a middle grey.
            l_nCouleurValeur.setValeur( WDAPIDessin.rvb(65, 65, 65) ) ;
            l_nCouleurLibelle.setValeur( GWDCPCOL_UI.vWD_COUL_TEXTE_2 ) ;
            l_nCouleurCarte.setValeur( WDAPIDessin.rvb(114, 114, 114) ) ;
            // Font names passed to dPolice: the title font for the figures and the label font for
            // labels and units.
            l_sPoliceTitre.setValeur("Bebas Neue") ;
            l_sPoliceLibelle.setValeur("Lato") ;
            // Output width; every x used below is in pixels of this 1200-wide image, and the
            // 160-pixel band, 160-pixel inset, 56-pixel margin and 3-pixel frame are set next.
            l_nLargeurImage.setValeur(1200) ;
            l_nHauteurEntete.setValeur(160) ;
            l_nTailleMini.setValeur(160) ;
            l_nMarge.setValeur(56) ;
            l_nBorder.setValeur(3) ;
            // The header picture is loaded by this file name and copied at its own size at the
            // origin.
            l_sImage.setValeur("header.png") ;
            // New image objects on each run, so the photo, inset, header and pictogram never keep
            // anything from an earlier generation; only vWD_iImagePartage is reused.
            WDObjet		l_iImagePrincipale = new WDInstance( new WDImage() ) ;
            WDObjet		l_iImageMini = new WDInstance( new WDImage() ) ;
            WDObjet		l_iFond = new WDInstance( new WDImage() ) ;
            WDObjet		l_iImageSport = new WDInstance( new WDImage() ) ;

            // Width is set before drawing starts; height is set further down, once it is known
            // whether a main photo exists.
            vWD_iImagePartage.setProp(EWDPropriete.PROP_LARGEUR, l_nLargeurImage ) ;
            /*  Préparation de l'image de sortie  */
            WDAPIDessin.dDebutDessin(vWD_iImagePartage, 0) ;
            WDAPIDessin.dChangeMode(256) ;
            /*  Chargement de l'image principale  */
            if  ( vWD_gsImagePrincipale.opDiff("") ) {
                // Loaded only when a path is set. An empty gsImagePrincipale, from BTN_SansPhoto
                // or from a trail with no usable media, gives an image that is just the header
                // band.
                l_iImagePrincipale.setValeur( WDAPIDessin.dChargeImage(vWD_gsImagePrincipale) );

            }
            /*  Redimensionnement à la largeur de l'image finale en gardant les proportions  */
            if  ( vWD_gsImagePrincipale.opDiff("") ) WDAPIDessin.dRedimensionne(l_iImagePrincipale, l_nLargeurImage.getInt(), l_nLargeurImage.opMult( l_iImagePrincipale.getProp(EWDPropriete.PROP_HAUTEUR) ).opDiv( l_iImagePrincipale.getProp(EWDPropriete.PROP_LARGEUR) ).getInt(), 3) ;

            // Just above, the photo is scaled to 1200 wide keeping its ratio: new height = 1200 ×
            // height / width. For 3000×2000 that is 1200 × 2000 / 3000 = 800, so the output
            // becomes 160 + 800 = 960 high and the photo is copied at y 160, below the band.
            if  ( vWD_gsImagePrincipale.opDiff("") ) {
                vWD_iImagePartage.setProp(EWDPropriete.PROP_HAUTEUR, l_nHauteurEntete.opPlus( l_iImagePrincipale.getProp(EWDPropriete.PROP_HAUTEUR) ) ) ;
                /*  Image principale sous l'en-tête  */
                WDAPIDessin.dCopie( l_iImagePrincipale, vWD_iImagePartage, 0, 0, l_iImagePrincipale.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iImagePrincipale.getProp(EWDPropriete.PROP_HAUTEUR).getInt(), 0, l_nHauteurEntete.getInt(), l_iImagePrincipale.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iImagePrincipale.getProp(EWDPropriete.PROP_HAUTEUR).getInt() );
            }
            else {
                // No photo: the output is only the 160-pixel band.
                vWD_iImagePartage.setProp(EWDPropriete.PROP_HAUTEUR, l_nHauteurEntete ) ;
            }
            /*  Ajout de l'en-tête  */
            l_iFond.setValeur( WDAPIDessin.dChargeImage(l_sImage) );
            // Copied after the photo at (0,0) with its own width and height, so a header picture
            // taller than 160 would cover the top of the photo.
            WDAPIDessin.dCopie( l_iFond, vWD_iImagePartage, 0, 0, l_iFond.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iFond.getProp(EWDPropriete.PROP_HAUTEUR).getInt(), 0, 0, l_iFond.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iFond.getProp(EWDPropriete.PROP_HAUTEUR).getInt() );
            // fWD_initChoix sets this flag false whenever gsImagePrincipale is empty or is a map,
            // so the inset positions below are normally worked out on a photo-sized image rather
            // than on the bare 160-pixel band.
            if  ( vWD_gbAvecMiniCarte.getBoolean() ) {
                /*  Cadre de la mini carte  */
                l_nX.setValeur( vWD_iImagePartage.getProp(EWDPropriete.PROP_LARGEUR).opMoins( l_nTailleMini ).opMoins( l_nMarge ) ) ;
                // Square placed at bottom right, 56 from both edges. For a 1200×960 image: x =
                // 1200 − 160 − 56 = 984, and y = 960 − 160 − 56 = 744.
                l_nY.setValeur( vWD_iImagePartage.getProp(EWDPropriete.PROP_HAUTEUR).opMoins( l_nTailleMini ).opMoins( l_nMarge ) ) ;
                // The frame rectangle extends 3 pixels beyond the square on each side, from
                // (981,741) to (1147,907) in that example, drawn in the frame colour. The map
                // copied next covers 984–1143 by 744–903 inside it.
                WDAPIDessin.dRectangle( l_nX.opMoins(l_nBorder), l_nY.opMoins(l_nBorder).getInt(), l_nX.opPlus( l_nTailleMini ).opPlus( l_nBorder ).getInt(), l_nY.opPlus( l_nTailleMini ).opPlus( l_nBorder ).getInt(), l_nCouleurCarte ) ;
                /*  On redimensionne en carré puis position au bon endroit  */
                l_iImageMini.setValeur( WDAPIDessin.dChargeImage(vWD_gsCarteStatiqueMini) );
                // Both sides are forced to 160, so the map becomes square whatever shape it was
                // received in.
                WDAPIDessin.dRedimensionne(l_iImageMini, l_nTailleMini.getInt(), l_nTailleMini.getInt(), 7) ;
                WDAPIDessin.dCopie( l_iImageMini, vWD_iImagePartage, 0, 0, l_iImageMini.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iImageMini.getProp(EWDPropriete.PROP_HAUTEUR).getInt(), l_nX.getInt(), l_nY.getInt(), l_iImageMini.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iImageMini.getProp(EWDPropriete.PROP_HAUTEUR).getInt() );

            }

            /*  Ajout du picto sport  */
            l_sImageSport.setValeur( GWDCPCOL_UI.fWD_donnePictoSport( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("sport"), new WDEntier4(3) ) ) ;
            // The pictogram path comes from fWD_donnePictoSport for the trail's sport field with
            // value 3. The path is traced, then the image is copied at its own size at (364,47),
            // inside the band.
            GWDCPCOL_ProceduresGlobales.fWD_trace( l_sImageSport );
            l_iImageSport.setValeur( WDAPIDessin.dChargeImage(l_sImageSport) );
            WDAPIDessin.dCopie( l_iImageSport, vWD_iImagePartage, 0, 0, l_iImageSport.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iImageSport.getProp(EWDPropriete.PROP_HAUTEUR).getInt(), 364, 47, l_iImageSport.getProp(EWDPropriete.PROP_LARGEUR).getInt(), l_iImageSport.getProp(EWDPropriete.PROP_HAUTEUR).getInt() );
            /*  Affichage de la liste des données, sauf en mode « Aucune »  */
            if  ( vWD_gnModeDonnees.opDiff(1) ) {
                /*  Initialise la taille selon le mode Simple ou Complet  */
                if  ( vWD_gnModeDonnees.opEgal(2, 0) ) {
                    /*  Simple  */
                    l_nTailleValeur.setValeur( 30 ) ;
                    // Simple mode: large fonts (30/12/8) and only duration and distance, starting
                    // at x 550.
                    l_nTailleSecondaire.setValeur( 12 ) ;
                    l_nTailleTroisieme.setValeur( 8 ) ;
                    l_nYValeur.setValeur( 16 ) ;
                    l_nYLibelle.setValeur( 96 ) ;
                    l_nYUnite.setValeur( 118 ) ;
                    l_nXCurseur.setValeur( 550 ) ;
                }
                else {
                    /*  Complet  */
                    l_nTailleValeur.setValeur( 18 ) ;
                    // Full mode: smaller fonts (18/6/5), value line lower at 36, and a start
                    // further left at x 500 so that six columns fit across the image.
                    l_nTailleSecondaire.setValeur( 6 ) ;
                    l_nTailleTroisieme.setValeur( 5 ) ;
                    l_nYValeur.setValeur( 36 ) ;
                    l_nYLibelle.setValeur( 92 ) ;
                    l_nYUnite.setValeur( 108 ) ;
                    l_nXCurseur.setValeur( 500 ) ;
                }

                /*  Affichage de la durée  */
                WDAPIDessin.dPolice( l_sPoliceTitre, l_nTailleValeur, 1) ;
                // l_nXCurseur moves across the image from one figure to the next. The l_nY*
                // offsets (16 to 118) stay inside the 160-pixel header band.
                WDAPIDessin.dTexte( l_nXCurseur, l_nYValeur.getInt(), GWDCPCOL_Formatage.fWD_formateDuree( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree") ), l_nCouleurValeur ) ;
                // Label font for the duration; duration has no unit line, unlike distance and the
                // full-mode figures.
                WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleSecondaire, 1) ;
                WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), new WDChaineU(WDChaineMultilangue.getString("Durée","Duration")), l_nCouleurLibelle ) ;

                /*  Affichage de la distance, décalée selon le mode et la durée  */
                if  ( vWD_gnModeDonnees.opEgal(2, 0) ) {
                    // Simple: distance is drawn at 550 + 270 = 820, or at 780 when the duration
                    // test below applies.
                    l_nXCurseur.setValeur( l_nXCurseur.opPlus(270 ) ) ;

                }
                else {
                    // Full: distance is drawn at 500 + 160 = 660, or at 620 when the duration test
                    // below applies.
                    l_nXCurseur.setValeur( l_nXCurseur.opPlus(160 ) ) ;

                }
                // Durations below 360000 move the distance 40 pixels left. Because each later step
                // adds to l_nXCurseur, every later column moves by the same 40.
                if  ( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("duree").opInf(360000) ) {
                    l_nXCurseur.setValeur( l_nXCurseur.opMoins(40 ) ) ;

                }
                WDAPIDessin.dPolice( l_sPoliceTitre, l_nTailleValeur, 1) ;
                WDAPIDessin.dTexte( l_nXCurseur, l_nYValeur.getInt(), GWDCPCOL_Formatage.fWD_formateDistance( GWDCPCOL_Unites.fWD_uniteDistanceConvertie( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("distance") ) ), l_nCouleurValeur ) ;
                WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleSecondaire, 1) ;
                // Simple puts the unit inside the label through chaineConstruit, filling %1 with
                // the distance unit symbol. Full writes "Distance" and then the unit in brackets
                // on a separate, smaller line at l_nYUnite.
                if  ( vWD_gnModeDonnees.opEgal(2, 0) ) {
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), WDAPIChaine.chaineConstruit( new WDChaineU(WDChaineMultilangue.getString("Distance (%1)","Distance (%1)")), GWDCPCOL_Unites.fWD_uniteSymboleDistance() ), l_nCouleurLibelle ) ;

                }
                else {
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), new WDChaineA("Distance"), l_nCouleurLibelle ) ;
                    WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleTroisieme, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYUnite.getInt(), ((WDObjet)new WDChaineA("(")).opPlus( GWDCPCOL_Unites.fWD_uniteSymboleDistance() ).opPlus(")"), l_nCouleurLibelle ) ;

                }

                /*  En mode complet, on ajoute les autres informations...  */
                if  ( vWD_gnModeDonnees.opEgal(3, 0) ) {
                    /*  Vitesse moyenne, rythme, gain d'altitude et calories  */
                    l_nXCurseur.setValeur( l_nXCurseur.opPlus(110 ) ) ;

                    // Full-mode columns, from a distance at 660: speed at 770, pace at 880,
                    // elevation at 1005, then calories at 1105 when a gain was written or 1115
                    // when not. Each of these is 40 less when the duration shift applied.
                    WDAPIDessin.dPolice( l_sPoliceTitre, l_nTailleValeur, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYValeur.getInt(), GWDCPCOL_Formatage.fWD_formateVitesse( GWDCPCOL_Unites.fWD_uniteDistanceConvertie( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne") ) ), l_nCouleurValeur ) ;
                    WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleSecondaire, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), new WDChaineU(WDChaineMultilangue.getString("Vitesse moy.","Avg. speed")), l_nCouleurLibelle ) ;
                    WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleTroisieme, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYUnite.getInt(), ((WDObjet)new WDChaineA("(")).opPlus( GWDCPCOL_Unites.fWD_uniteSymboleVitesse() ).opPlus(")"), l_nCouleurLibelle ) ;

                    /*  Rythme  */
                    l_nXCurseur.setValeur( l_nXCurseur.opPlus(110 ) ) ;

                    // Pace = 360000 divided by the average speed; for example a speed value of
                    // 1200 gives 300. The test keeps a zero speed from being used as the divisor
                    // and leaves the pace at 0.
                    if  ( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne").opSup(0) ) {
                        /*  Calcul de l'allure  */
                        l_nAllure.setValeur( ((WDObjet)new WDEntier4(360000)).opDiv( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("vitessemoyenne") ) ) ;

                    }
                    WDAPIDessin.dPolice( l_sPoliceTitre, l_nTailleValeur, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYValeur.getInt(), GWDCPCOL_Formatage.fWD_formateRythme( l_nAllure ), l_nCouleurValeur ) ;
                    WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleSecondaire, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), new WDChaineU(WDChaineMultilangue.getString("Rythme","Pace")), l_nCouleurLibelle ) ;

                    /*  Gain altimétrique  */
                    l_nXCurseur.setValeur( l_nXCurseur.opPlus(125 ) ) ;

                    // The elevation gain is written only when it is above 0, but the cursor has
                    // already moved by 125, so that column stays blank otherwise. partieEntiere
                    // keeps the whole part of the converted value.
                    if  ( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudegain").opSup(0) ) {
                        WDAPIDessin.dPolice( l_sPoliceTitre, l_nTailleValeur, 1) ;
                        WDAPIDessin.dTexte( l_nXCurseur, l_nYValeur.getInt(), WDAPIMath.partieEntiere( GWDCPCOL_Unites.fWD_uniteAltitudeConvertie( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudegain") ) ), l_nCouleurValeur ) ;
                        WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleSecondaire, 1) ;
                        WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), new WDChaineU(WDChaineMultilangue.getString("Gain alt.","El. gain")), l_nCouleurLibelle ) ;
                        WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleTroisieme, 1) ;
                        WDAPIDessin.dTexte( l_nXCurseur, l_nYUnite.getInt(), ((WDObjet)new WDChaineA("(")).opPlus( GWDCPCOL_Unites.fWD_uniteSymboleAltitude() ).opPlus(")"), l_nCouleurLibelle ) ;

                    }

                    /*  Calories au final  */
                    if  ( ( WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("altitudegain") ).opSup( 0) ) {
                        // The calories column steps 100 after a written gain and 110 after a blank
                        // one.
                        l_nXCurseur.setValeur( l_nXCurseur.opPlus(100 ) ) ;

                    }
                    else {
                        l_nXCurseur.setValeur( l_nXCurseur.opPlus(110 ) ) ;

                    }
                    WDAPIDessin.dPolice( l_sPoliceTitre, l_nTailleValeur, 1) ;
                    // The calories value is drawn as stored, with no formatting call, followed by
                    // a fixed "(kcal)" unit line.
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYValeur.getInt(), WDAPIHF.getFichierSansCasseNiAccent("trajet").getRubriqueSansCasseNiAccent("caloriesperdues"), l_nCouleurValeur ) ;
                    WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleSecondaire, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYLibelle.getInt(), new WDChaineU(WDChaineMultilangue.getString("Calories","Calories")), l_nCouleurLibelle ) ;
                    WDAPIDessin.dPolice( l_sPoliceLibelle, l_nTailleTroisieme, 1) ;
                    WDAPIDessin.dTexte( l_nXCurseur, l_nYUnite.getInt(), new WDChaineU(WDChaineMultilangue.getString("(kcal)","(kcal)")), l_nCouleurLibelle ) ;
                }
            }

            // The display step runs on the main thread: its callback swaps the spinner for the
            // finished image, so this body never touches the preview control itself.
            WDAPIVM.executeThreadPrincipal( new WDChaineA("FEN_Partage.CB_GenereImageThread") ) ;
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Same executor and the same arguments as fWD_lanceAttenteSynchro. Each call of
     * fWD_genereImage starts one new run of the drawing body.
     */
    public	void fWD_genereImageThread() {
        WDProcExecutorThread	l_oExecuteurProcedure = WDProcExecutorThread.getInstance() ;
        l_oExecuteurProcedure.initExecAutoProcedure_GEN( "GenereImageThread", 1, 100L, 0, 0);
    }
    /**
     * Main-thread half of generation: it hides the spinner, assigns the drawn image to IMG_Partage
     * and shows it. This is the only place where the preview receives a value.
     */
    public	void fWD_cB_GenereImageThread() {
        initExecProcLocale("CB_GenereImageThread") ;
        try {
            /*  Affiche l'image générée  */
            mWD_CMOD_Generation.setProp(EWDPropriete.PROP_VISIBLE, false ) ;
            mWD_IMG_Partage.setValeur( vWD_iImagePartage ) ;
            mWD_IMG_Partage.setProp(EWDPropriete.PROP_VISIBLE, true ) ;
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Mirror of the Mini callback for the map requested with size 3. The big path stored here is
     * shown as the map row in the selection and drawn as the main image when that row is chosen.
     */
    public	void fWD_cB_Partage_RecupereCarteStatique_Big( final WDObjet _sImage, final WDObjet _nIDTrajetWS ) {
        /*  Réception de la carte statique associée à l'activité (Big)  */
        initExecProcLocale("CB_Partage_RécupèreCarteStatique_Big") ;
        try {
            WDObjet	l_sImage = WDParametre.traiterParametre( _sImage, 1, true, 19 );
            WDParametre.traiterParametre( _nIDTrajetWS, 2, true, 9 );

            /*  Mémorisation de la carte grand format reçue  */
            vWD_gsCarteStatiqueBig
                .setValeur( l_sImage ) ;
            vWD_gbCarteBigChargee.setValeur( true ) ;
            // Same rule as the Mini callback with the operands swapped: available only when both
            // paths are non-empty, whichever callback runs last.
            if  ( l_sImage.opEgal("", 0) || vWD_gsCarteStatiqueMini.opEgal("", 0) ) {
                vWD_gbCarteStatiqueDisponible.setValeur( false ) ;

            }
            else {
                vWD_gbCarteStatiqueDisponible.setValeur( true ) ;
            }

            /*  Cartes grande et petite chargées, affichage de l'assistant  */
            if  ( vWD_gbCarteBigChargee.getBoolean() && vWD_gbCarteMiniChargee.getBoolean() ) {
                fWD_initSelection() ;
            }

        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Runs after a main image is chosen, either through a zone row or through BTN_SansPhoto. It
     * decides the inset option, starts a redraw, shows the share option and switches to plane 2.
     * The plane switch comes after fWD_genereImage has started, so plane 2 first shows the
     * spinner.
     */
    public	void fWD_initChoix() {
        /*  Initialisation de la fenêtre après le choix du média principal  */
        initExecProcLocale("InitChoix") ;
        try {
            // Logs the chosen main image path through fWD_trace.
            GWDCPCOL_ProceduresGlobales.fWD_trace( ((WDObjet)new WDChaineA("gsImagePrincipale : ")).opPlus( vWD_gsImagePrincipale ) );
            /*  Si après choix on est sur une carte ou rien du tout on masque l'option de la minicarte  */
            mWD_GR_CarteMini.setProp(EWDPropriete.PROP_VISIBLE, !vWD_gbImagePrincipaleCarte.getBoolean() && vWD_gsImagePrincipale.opDiff("") );

            // Inset outcomes: map row → false; photo with both maps available → true; photo
            // without maps → false; no photo → false. The mini-map group is shown only for a
            // choice that is non-empty and not a map.
            if  ( vWD_gbImagePrincipaleCarte.getBoolean() ) {
                /*  Le média choisi est déjà une carte : pas de mini carte  */
                vWD_gbAvecMiniCarte.setValeur( false ) ;
            }
            else {
                /*  Mini carte seulement si elle est disponible et qu'une photo est choisie  */
                vWD_gbAvecMiniCarte.setValeur( vWD_gbCarteStatiqueDisponible.getBoolean() && vWD_gsImagePrincipale.opDiff("") ) ;
            }

            /*  Génération de l'image mise à jour  */
            fWD_genereImage() ;

            /*  Affichage de l'option de partage à la suite de la sélection  */
            mWD__Menu.mWD_OPT_Partage.setProp(EWDPropriete.PROP_VISIBLE, true ) ;
            // Plane 2 holds the preview, the data selector, the mini-map group and BTN_Abandon.
            WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 2 ) ;
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Entry point from init and, after a validated media addition, from the system timer started
     * in fWD_fermetureFenetreFille. It clears the zone and the media array, then chooses one of
     * three paths from the remote id and the sync state.
     */
    public	void fWD_chargementPartage() {
        /*  Chargement des candidats pour la photo  */
        initExecProcLocale("ChargementPartage") ;
        // Stopping the system timer first keeps a timer-driven call from reloading again on the
        // next tick.
        try {
            /*  Arrêt du timer, la procédure peut être rappelée par un timer  */
            WDAPITimer.finTimerSys() ;

            /*  Nettoyage préalable des données  */
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_Medias_1) ;
            // The media array is emptied before any branch, so a reload never keeps elements from
            // an earlier pass.
            WDAPITableau.tableauSupprimeTout( vWD_gtabMedias ) ;

            /*  Recherche des données de l'activité  */
            if  ( vWD_gnIDTrajetWS.opSup(0) ) {
                /*  L'activité a été synchronisée, on appelle la fonction pour télécharger la carte si disponible  */
                fWD_recupereCarteStatiquePartage() ;
            }
            else {
                // Branches: remote id above 0 → fetch the maps now. No remote id, user connected
                // and the trail listed as syncing → wait in a thread. Otherwise the trail is
                // treated as local: no maps, and the selection is built at once. Example: remote
                // id 0 with no connected user → third branch.
                if  ( GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()
                    && WDAPITableau.tableauCherche( GWDCPCOL_WS_Data.vWD_gtabTrajetEnCoursSynchro, 2, new WDObjet[]{ vWD_gnIDTrajetVisu} ).opSup( 0) ) {
                    /*  On est identifié et l'activité est en cours de synchro, on attend la synchro de l'activité  */
                    fWD_lanceAttenteSynchro() ;

                }
                else {
                    /*  Activités locales  */
                    vWD_gbCarteStatiqueDisponible.setValeur( false ) ;
                    fWD_initSelection() ;
                }
            }
        }
        finally {
            finExecProcLocale() ;
        }
    }

    /**
     * Body started by the timer executor in fWD_fermeTimer; its only action is to close the
     * window.
     */
    public	void fWD_fermeTimer_autoWX() {
        /*  Lance la fermeture de la fenêtre de façon différée  */
        initExecProcLocale("FermeTimer") ;
        try {
            /*  Fermeture de la fenêtre  */
            WDAPIFenetre.ferme() ;
        }
        finally {
            finExecProcLocale() ;
        }
    }
    /**
     * Uses the timer executor rather than the thread executor, with 30 in place of 0 in the fourth
     * argument. Called from fWD_partageExecute once the share has started.
     */
    public	void fWD_fermeTimer() {
        WDProcExecutorTimer	l_oExecuteurProcedure = WDProcExecutorTimer.getInstance() ;
        l_oExecuteurProcedure.initExecAutoProcedure_GEN( "FermeTimer", 1, 100L, 30, 0);
    }

    /**
     * Group holding INT_MiniCarte, LIB_Ajouter_la_carte and IMG_SansNom1, which each pass it to
     * setGroupe. One PROP_VISIBLE change therefore shows or hides all the inset controls together.
     */
    public WDGroupe mWD_GR_CarteMini ;
    public GWDACTB_ActionBar mWD_ACTB_ActionBar ;
    /**
     * Action bar: the left button is enabled with a close icon and closes the window, and the
     * right button is disabled. OPT_Partage also appears here, because the menu option is set to
     * show in the action bar.
     */
    class GWDACTB_ActionBar extends WDActionBar
    {
        @Override
        public void clicSurBoutonGauche() /*  FEN_Partage.ACTB_ActionBar.Clic.BoutonGauche  */
        {
            // The base click handling runs before the window closes.
            super.clicSurBoutonGauche();
            {
                /*  Fermeture de la fenêtre  */
                WDAPIFenetre.ferme() ;
            }
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            // Every control here is attached to this window first in its initialiserObjet, before
            // any other setting is applied.
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setNom("ACTB_ActionBar") ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setParamBoutonGauche(true, 0, WDChaineMultilangue.getString("","") , WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\croix_fermer@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\actionbar\\croix_fermer@dpi1x.png")) ;
            this.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("","") , WDChaineMultilangue.getString("","")) ;
            this.setStyleActionBar((int)0x00212121, (int)0x00FFFFFF, true) ;
            this.setImageFond(WDChaineMultilangue.getString("","")) ;
            this.setStyleBarreNavigation((int)0xFF000001, (int)0x00808080) ;
            terminerInitialisation() ;
        }

    }
    public GWDBTN_Abandon mWD_BTN_Abandon ;
    /**
     * Back button on plane 2. A click returns to the selection plane only when the window is on
     * plane 2, hiding the share option on the way. The chosen main image stays in
     * gsImagePrincipale until another choice replaces it.
     */
    class GWDBTN_Abandon extends WDBouton
    {
        @Override
        public void clicSurBoutonGauche() /*  FEN_Partage.BTN_Abandon.Clic.BoutonGauche  */
        {
            super.clicSurBoutonGauche();
            {
                /*  Seulement si l'utilisateur est à l'étape finale : retour au choix du média  */
                if  ( WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_PLAN).opEgal(2, 0) ) {
                    /*  Masque l'option de partage et revient à la sélection  */
                    mWD__Menu.mWD_OPT_Partage.setProp(EWDPropriete.PROP_VISIBLE, false ) ;
                    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN, 3 ) ;
                }
            }
        }

        @Override
        public void activerEcoute() {
            // Registers the click listener. Controls whose activerEcoute is empty get no click
            // handling at all.
            activerEcouteurClic() ;
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2960041223679478303L) ;
            this.setChecksum("-2097037554") ;
            this.setNom("BTN_Abandon") ;
            this.setType(4) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("Abandon","Back")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(true) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(-146, -1) ;
            this.setTailleInitiale(99, 48) ;
            // Plane 2: visible only together with the preview.
            this.setPlan(2) ;
            this.setImageEtat(1) ;
            this.setImageFondEtat(5) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(10) ;
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0) ;
            this.setNumTab(2) ;
            this.setLettreAppel(65535) ;
            this.setTypeBouton(3) ;
            this.setTypeActionPredefinie(0) ;
            this.setBoutonOnOff(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setLibelleVAlign(1) ;
            this.setLibelleHAlign(5) ;
            this.setPresenceLibelle(true) ;
            this.setImage(WDChaineMultilangue.getString("","") ,0, 2, 1, null, null, null);
            this.setStyleLibelleRepos((int)0x00FFFFFF, creerPolice_GEN("Roboto", -8, 0), 0, (int)0x00222222) ;
            this.setStyleLibelleSurvol((int)0x00FFFFFF, creerPolice_GEN("Roboto", -8, 0), 0, (int)0x00222222) ;
            this.setStyleLibelleEnfonce((int)0x00FFFFFF, creerPolice_GEN("Roboto", -8, 0), 0, (int)0x00222222) ;
            this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, (int)0x00F39621, (int)0x00731600, (int)0x00F39621, 2, 2, 1, 1)) ;
            this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, (int)0x00F39621, (int)0x00731600, (int)0x00F39621, 2, 2, 1, 1)) ;
            this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, (int)0x00F39621, (int)0x00731600, (int)0x00F39621, 2, 2, 1, 1)) ;
            this.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10) ;
            this.setImageFond(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10") ,1, 0, 1, 1);
            // activerEcoute is called before terminerInitialisation, as in every control set-up in
            // this window.
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDBTN_SansPhoto mWD_BTN_SansPhoto ;
    /**
     * Plane 3 button for going on without a photo. It clears the main image and both map flags,
     * then runs fWD_initChoix, which draws a header-only image 160 pixels high and hides the
     * mini-map group.
     */
    class GWDBTN_SansPhoto extends WDBouton
    {
        @Override
        public void clicSurBoutonGauche() /*  FEN_Partage.BTN_SansPhoto.Clic.BoutonGauche  */
        {
            super.clicSurBoutonGauche();
            {
                /*  A choisi de ne pas choisir le média principal  */
                vWD_gsImagePrincipale
                    .setValeur( "" ) ;
                // With the path empty, fWD_initChoix reaches false for both the group visibility
                // and gbAvecMiniCarte, whatever these flags held before.
                vWD_gbImagePrincipaleCarte.setValeur( false ) ;
                vWD_gbAvecMiniCarte.setValeur( false ) ;

                /*  Initialisation du choix et affichage de l'image générée  */
                fWD_initChoix() ;
            }
        }

        @Override
        public void activerEcoute() {
            activerEcouteurClic() ;
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2961937540779510129L) ;
            this.setChecksum("1042905873") ;
            this.setNom("BTN_SansPhoto") ;
            this.setType(4) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("Ignorer","Ignore")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(true) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(231, 11) ;
            this.setTailleInitiale(89, 48) ;
            // Plane 3, together with the media zone.
            this.setPlan(3) ;
            this.setImageEtat(1) ;
            this.setImageFondEtat(5) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(13) ;
            this.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0) ;
            this.setNumTab(6) ;
            this.setLettreAppel(65535) ;
            this.setTypeBouton(0) ;
            this.setTypeActionPredefinie(0) ;
            this.setBoutonOnOff(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setLibelleVAlign(1) ;
            this.setLibelleHAlign(1) ;
            this.setPresenceLibelle(true) ;
            this.setImage(WDChaineMultilangue.getString("","") ,0, 2, 1, null, null, null);
            this.setStyleLibelleRepos((int)0x00212121, creerPolice_GEN("Lato", -7, 1), 0, (int)0x00808080) ;
            this.setStyleLibelleSurvol((int)0x00212121, creerPolice_GEN("Lato", -7, 1), 0, (int)0x00808080) ;
            this.setStyleLibelleEnfonce((int)0x00303030, creerPolice_GEN("Lato", -7, 1), 0, (int)0x00808080) ;
            this.setCadreRepos(WDCadreFactory.creerCadre_GEN(1, (int)0x00F39621, (int)0x00731600, (int)0xFFFFFFFF, 2, 2, 0, 1)) ;
            this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(1, (int)0x00F39621, (int)0x00731600, (int)0xFFFFFFFF, 2, 2, 0, 1)) ;
            this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1, (int)0x00F39621, (int)0x00731600, (int)0xFFFFFFFF, 2, 2, 0, 1)) ;
            this.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10) ;
            this.setImageFond(WDChaineMultilangue.getString("","") ,1, 0, 1, 1);
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDCMOD_Generation mWD_CMOD_Generation ;
    /**
     * Spinner template shown on plane 2 at the preview's place. fWD_genereImage shows it and
     * fWD_cB_GenereImageThread hides it.
     */
    class GWDCMOD_Generation extends WDModeleChamp
    {
        class GWDIMG_Jauge_Chargement extends WDChampImage
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
                this.setQuid(2960023304348295721L) ;
                this.setChecksum("1470303724") ;
                this.setNom("IMG_Jauge_Chargement") ;
                this.setType(30001) ;
                this.setBulle(WDChaineMultilangue.getString("","")) ;
                this.setLibelle(WDChaineMultilangue.getString("","")) ;
                this.setMenuContextuelSysteme() ;
                this.setNote("", WDChaineMultilangue.getString("","")) ;
                this.setCurseurSouris(0) ;
                this.setNavigable(false) ;
                this.setEtatInitial(0) ;
                this.setPositionInitiale(0, 0) ;
                this.setTailleInitiale(36, 36) ;
                this.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20")) ;
                this.setPlan(0) ;
                this.setTailleMin(0, 0) ;
                this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
                this.setVisibleInitial(true) ;
                this.setAltitude(1) ;
                this.setAncrageInitial(0, 1000, 1000, 500, 500, 0) ;
                this.setTransparence(1) ;
                this.setParamImage(1, 0, true, 100) ;
                this.setSymetrie(0) ;
                this.setZoneClicage(true) ;
                this.setPCodeMultitouch(false) ;
                this.setChargementEnTacheDeFond(false) ;
                this.setOrientationExif(false) ;
                this.setParamAnimation(1, 36, false, 20, true, false) ;
                this.setAnimationInitiale(true) ;
                this.setTauxParallaxe(0, 0) ;
                this.setPresenceLibelle(false) ;
                this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
                this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0xFFFFFFFF, 2, 2, 0, 1), 0, 0, 0, 0) ;
                activerEcoute() ;
                terminerInitialisation() ;
            }

            @Override
            public void activerEcoute() {
            }
        }
        /**
         * Built together with the template object, but initialised and added only in
         * initialiserSousObjets.
         */
        public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement = new GWDIMG_Jauge_Chargement() ;
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets() ;
            // The child image is initialised before it is added to the template.
            mWD_IMG_Jauge_Chargement.initialiserObjet() ;
            super.ajouter("IMG_Jauge_Chargement", mWD_IMG_Jauge_Chargement) ;
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2960023304348230185L) ;
            this.setChecksum("1470254148") ;
            this.setNom("CMOD_Generation") ;
            this.setType(43) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setNumTab(3) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(142, 117) ;
            this.setTailleInitiale(36, 36) ;
            this.setValeurInitiale("") ;
            this.setPlan(2) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(12) ;
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0) ;
            this.setPersistant(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setCouleurTexteAutomatique((int)0xFF000001) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xF1000000, (int)0xF3000000, (int)0xFFFFFFFF, 2, 2, 1, 1), 0, 0, 0, 0) ;
            activerEcoute() ;
            // The sub-controls are set up after the template's own settings and before
            // terminerInitialisation.
            initialiserSousObjets() ;
            terminerInitialisation() ;
        }

    }
    public GWDIMG_Partage mWD_IMG_Partage ;
    /**
     * Preview on plane 2 that receives vWD_iImagePartage in fWD_cB_GenereImageThread. It sits at
     * altitude 11 over IMG_Partage_Fond, which has the same position and size at altitude 1.
     */
    class GWDIMG_Partage extends WDChampImage
    {
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2960023304347902505L) ;
            this.setChecksum("1469910508") ;
            this.setNom("IMG_Partage") ;
            this.setType(30001) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("","")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(false) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(-1, -1) ;
            this.setTailleInitiale(322, 272) ;
            this.setValeurInitiale(WDChaineMultilangue.getString("","")) ;
            this.setPlan(2) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(11) ;
            this.setAncrageInitial(10, 1000, 1000, 1000, 0, 0) ;
            this.setTransparence(1) ;
            this.setParamImage(2097158, 2, true, 800) ;
            this.setSymetrie(0) ;
            this.setZoneClicage(true) ;
            this.setPCodeMultitouch(false) ;
            this.setChargementEnTacheDeFond(false) ;
            this.setOrientationExif(false) ;
            this.setParamAnimation(1, 1, false, 300, true, false) ;
            this.setAnimationInitiale(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(false) ;
            this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, (int)0x00EBEBEB, (int)0x006B6B6B, (int)0x00F5F5F5, 2, 2, 1, 1), 0, 0, 0, 0) ;
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDIMG_Partage_Fond mWD_IMG_Partage_Fond ;
    /**
     * Backdrop with the same place, size and frame as IMG_Partage, kept under the preview by its
     * lower altitude; no code in this window assigns it a value.
     */
    class GWDIMG_Partage_Fond extends WDChampImage
    {
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2960120655114202246L) ;
            this.setChecksum("-1787465517") ;
            this.setNom("IMG_Partage_Fond") ;
            this.setType(30001) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("","")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(false) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(-1, -1) ;
            this.setTailleInitiale(322, 272) ;
            this.setValeurInitiale(WDChaineMultilangue.getString("","")) ;
            this.setPlan(2) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(1) ;
            this.setAncrageInitial(10, 1000, 1000, 1000, 0, 0) ;
            this.setTransparence(1) ;
            this.setParamImage(2097158, 2, true, 800) ;
            this.setSymetrie(0) ;
            this.setZoneClicage(true) ;
            this.setPCodeMultitouch(false) ;
            this.setChargementEnTacheDeFond(false) ;
            this.setOrientationExif(false) ;
            this.setParamAnimation(1, 1, false, 300, true, false) ;
            this.setAnimationInitiale(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(false) ;
            this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, (int)0x00EBEBEB, (int)0x006B6B6B, (int)0x00F5F5F5, 2, 2, 1, 1), 0, 0, 0, 0) ;
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDIMG_SansNom1 mWD_IMG_SansNom1 ;
    /**
     * Image in GR_CarteMini, 288 by 1 pixels at y 347 on plane 2. It is shown and hidden together
     * with the inset controls.
     */
    class GWDIMG_SansNom1 extends WDChampImage
    {
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setGroupe(GWDFFEN_Partage.this.mWD_GR_CarteMini) ;
            this.setQuid(2960040918735745934L) ;
            this.setChecksum("-2098090154") ;
            this.setNom("IMG_SansNom1") ;
            this.setType(8) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("","")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(false) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(16, 347) ;
            this.setTailleInitiale(288, 1) ;
            this.setValeurInitiale(WDChaineMultilangue.getString("","")) ;
            this.setPlan(2) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(9) ;
            this.setAncrageInitial(9, 1000, 1000, 1000, 1000, 0) ;
            this.setTransparence(1) ;
            this.setParamImage(2097158, 0, true, 100) ;
            this.setSymetrie(0) ;
            this.setZoneClicage(false) ;
            this.setPCodeMultitouch(false) ;
            this.setChargementEnTacheDeFond(false) ;
            this.setOrientationExif(false) ;
            this.setParamAnimation(1, 1, false, 300, true, false) ;
            this.setAnimationInitiale(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(false) ;
            this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0x00EBEBEB, 2, 2, 0, 1), 0, 0, 0, 0) ;
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDLIB_Donnees_de_l_activite mWD_LIB_Donnees_de_l_activite ;
    /**
     * Plane 2 label placed above SEL_Donnees.
     */
    class GWDLIB_Donnees_de_l_activite extends WDLibelle
    {
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2960023304347771418L) ;
            this.setChecksum("1469777141") ;
            this.setNom("LIB_Données_de_l_activité") ;
            this.setType(3) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setTypeSaisie(0) ;
            this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0"))) ;
            this.setLibelle(WDChaineMultilangue.getString("Données de l'activité","Activity data")) ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(16, 284) ;
            this.setTailleInitiale(179, 21) ;
            this.setPlan(2) ;
            this.setCadrageHorizontal(0) ;
            this.setCadrageVertical(0) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(6) ;
            this.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0) ;
            this.setEllipse(0) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(true) ;
            this.setStyleLibelle((int)0x00727272, (int)0xFFFFFFFF, creerPolice_GEN("Lato", -7, 0), 3, 0, (int)0x00222222) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0x00E1E1E1, (int)0x00616161, (int)0xFFFFFFFF, 2, 2, 0, 1), 0, 0, 0, 0) ;
            this.setMiseABlancSiZero(true) ;
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDSEL_Donnees mWD_SEL_Donnees ;
    /**
     * Data mode selector on plane 2. Its options are added in the order Aucune, Simple, Complet,
     * giving values 1, 2 and 3, the same numbers gnModeDonnees uses in the drawing: 1 draws no
     * figures, 2 Simple, 3 Full.
     */
    class GWDSEL_Donnees extends WDSelecteur
    {
        @Override
        public void modification() /*  FEN_Partage.SEL_Données.Clic.Modification  */
        {
            super.modification();
            {
                /*  Mémorise le mode de données et régénère l'image  */
                vWD_gnModeDonnees.setValeur( WDContexte.getMoiMeme() ) ;
                // Every change redraws the whole image, not only the figures.
                fWD_genereImage() ;
            }
        }

        @Override
        public void init() /*  FEN_Partage.SEL_Données.Initialisation  */
        {
            // Set to 2, the same default that declarerGlobale gives gnModeDonnees, so the selected
            // option and the first drawing agree.
            super.init();
            {
                /*  Initialisation du mode de données, simple par défaut  */
                WDContexte.getMoiMeme().setValeur(  2 ) ;
            }
        }

        @Override
        public void activerEcoute() {
            // Listens to value changes, which is what makes modification run.
            activerEcouteurModification() ;
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setRectCompPrincipal(0, 0, 283, 42) ;
            this.setQuid(2960023304347443738L) ;
            this.setChecksum("1469450829") ;
            this.setNom("SEL_Données") ;
            this.setType(6) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("Sélecteur","Radio button")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(true) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(23, 301) ;
            this.setTailleInitiale(283, 42) ;
            this.setValeurInitiale("1") ;
            this.setPlan(2) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(5) ;
            this.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0) ;
            this.setNumTab(4) ;
            this.setLettreAppel(65535) ;
            this.setPersistant(false) ;
            this.setParamOptions(false, 3, true, true, false) ;
            this.setValeurRenvoyeeParProgrammation(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(false) ;
            this.setStyleLibelle((int)0x00212121, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00808080) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xF1000000, (int)0xF3000000, (int)0xFFFFFFFF, 2, 2, 1, 1), 0, 0, 0, 0) ;
            this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, (int)0xF1000000, (int)0xF3000000, (int)0xFFFFFFFF, 2, 2, 1, 1)) ;
            this.setImageCoche("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Radio@dpi160.png?E12_8O", 1);
            activerEcoute() ;
            initialiserSousObjets() ;
            terminerInitialisation() ;
        }

        /**
         * First option, value 1: no figures are drawn.
         */
        class GWDSEL_Donnees_Option_0 extends WDBoutonRadio
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setLibelle(WDChaineMultilangue.getString("Aucune","No")) ;
                this.setHauteurOption(0) ;
                this.setValeurRenvoyee(new WDChaineU("")) ;
                this.setStyleLibelleOption((int)0x00212121, GWDSEL_Donnees.this.creerPolice_GEN("Lato", -7, 0)) ;
                terminerInitialisation() ;
            }

        }
        public GWDSEL_Donnees_Option_0 mWD_SEL_Donnees_Option_0 = new GWDSEL_Donnees_Option_0() ;
        class GWDSEL_Donnees_Option_1 extends WDBoutonRadio
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setLibelle(WDChaineMultilangue.getString("Simple","Simple")) ;
                this.setHauteurOption(0) ;
                this.setValeurRenvoyee(new WDChaineU("")) ;
                this.setStyleLibelleOption((int)0x00212121, GWDSEL_Donnees.this.creerPolice_GEN("Lato", -7, 0)) ;
                terminerInitialisation() ;
            }

        }
        public GWDSEL_Donnees_Option_1 mWD_SEL_Donnees_Option_1 = new GWDSEL_Donnees_Option_1() ;
        class GWDSEL_Donnees_Option_2 extends WDBoutonRadio
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setLibelle(WDChaineMultilangue.getString("Complet","Full")) ;
                this.setHauteurOption(0) ;
                this.setValeurRenvoyee(new WDChaineU("")) ;
                this.setStyleLibelleOption((int)0x00212121, GWDSEL_Donnees.this.creerPolice_GEN("Lato", -7, 0)) ;
                terminerInitialisation() ;
            }

        }
        public GWDSEL_Donnees_Option_2 mWD_SEL_Donnees_Option_2 = new GWDSEL_Donnees_Option_2() ;
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets() ;
            // The order of ajouterOption sets each option's number; reordering these calls would
            // change what gnModeDonnees means to the drawing code.
            super.ajouterOption(mWD_SEL_Donnees_Option_0) ;
            super.ajouterOption(mWD_SEL_Donnees_Option_1) ;
            super.ajouterOption(mWD_SEL_Donnees_Option_2) ;
            this.positionnerOptions() ;
        }

    }
    public GWDZR_Medias_1 mWD_ZR_Medias_1 ;
    /**
     * Media zone on plane 3 with 160 by 160 rows. Each row carries five attributes, and the values
     * in every zoneRepeteeAjouteLigne call follow the order they are added in
     * initialiserSousObjets: id, image, path, map flag, add flag.
     */
    class GWDZR_Medias_1 extends WDZoneRepetee
    {
        @Override
        protected boolean isModeMultiColonne() {
            return true ;
        }

        @Override
        public void selectionLigne() /*  FEN_Partage.ZR_Medias_1.Sélection LigneEnCours  */
        {
            super.selectionLigne();
            {
                /*  Ligne d'ajout : démarrage de l'ajout d'un média  */
                if  ( mWD_ATT_Ajout.getBoolean() ) {
                    // Add row: starts media addition for the trail with true. When the add window
                    // closes, fermetureFenetreFille reloads the list if the addition was
                    // validated.
                    GWDCPCOL_Medias.fWD_mediaDemarreAjout( vWD_gnIDTrajetVisu, new WDBooleen(true) ) ;
                }
                else {
                    /*  On affecte le média choisi comme photo principale  */
                    vWD_gsImagePrincipale
                        .setValeur( mWD_ATT_CheminMedia ) ;
                    // The map row brings true and the big map path here; media rows bring false
                    // and their cached image path.
                    vWD_gbImagePrincipaleCarte
                        .setValeur( mWD_ATT_TypeCarte ) ;

                    // Moves on to plane 2 and starts a redraw with the new main image.
                    fWD_initChoix() ;
                }
            }
        }

        @Override
        public void activerEcoute() {
            // Selection listener; row taps arrive in selectionLigne.
            activerEcouteurSelection() ;
        }

        /**
         * Row data with no bound control: media rows hold the medium id, and the map row and add
         * row hold 0.
         */
        class GWDATT_IDMedia extends WDAttributZR
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setNom("ATT_IDMedia") ;
                this.setProprieteAssocie(EWDPropriete.PROP_VALEUR) ;
                GWDZR_Medias_1.this.activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDATT_IDMedia mWD_ATT_IDMedia = new GWDATT_IDMedia() ;
        /**
         * Bound to IMG_Media's value, so the image or map path given for the row is what shows in
         * the cell.
         */
        class GWDATT_Media extends WDAttributZR
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setNom("ATT_Media") ;
                this.setChampAssocie(GWDZR_Medias_1.this.mWD_IMG_Media) ;
                this.setProprieteAssocie(EWDPropriete.PROP_VALEUR) ;
                GWDZR_Medias_1.this.activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDATT_Media mWD_ATT_Media = new GWDATT_Media() ;
        /**
         * Path of the row's image, read by selectionLigne as the new main image; empty on the add
         * row.
         */
        class GWDATT_CheminMedia extends WDAttributZR
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setNom("ATT_CheminMedia") ;
                this.setProprieteAssocie(EWDPropriete.PROP_VALEUR) ;
                GWDZR_Medias_1.this.activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDATT_CheminMedia mWD_ATT_CheminMedia = new GWDATT_CheminMedia() ;
        /**
         * True only on the map row.
         */
        class GWDATT_TypeCarte extends WDAttributZR
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setNom("ATT_TypeCarte") ;
                this.setProprieteAssocie(EWDPropriete.PROP_VALEUR) ;
                GWDZR_Medias_1.this.activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDATT_TypeCarte mWD_ATT_TypeCarte = new GWDATT_TypeCarte() ;
        /**
         * Bound to IMG_Ajout's visibility: true only on the add row, so the plus icon shows there
         * alone.
         */
        class GWDATT_Ajout extends WDAttributZR
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setNom("ATT_Ajout") ;
                this.setChampAssocie(GWDZR_Medias_1.this.mWD_IMG_Ajout) ;
                this.setProprieteAssocie(EWDPropriete.PROP_VISIBLE) ;
                GWDZR_Medias_1.this.activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDATT_Ajout mWD_ATT_Ajout = new GWDATT_Ajout() ;
        /**
         * Cell image of 150 by 150 at (4,5) inside the 160 cell. It is the only image in this
         * window with background loading switched on.
         */
        class GWDIMG_Media extends WDChampImage
        {
            @Override
            public void activerEcoute() {
            }
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
                this.setQuid(2960009173827759191L) ;
                this.setChecksum("1392167744") ;
                this.setNom("IMG_Media") ;
                this.setType(8) ;
                this.setBulle(WDChaineMultilangue.getString("","")) ;
                this.setLibelle(WDChaineMultilangue.getString("","")) ;
                this.setMenuContextuelSysteme() ;
                this.setNote("", WDChaineMultilangue.getString("","")) ;
                this.setCurseurSouris(0) ;
                this.setNavigable(false) ;
                this.setEtatInitial(0) ;
                this.setPositionInitiale(4, 5) ;
                this.setTailleInitiale(150, 150) ;
                this.setValeurInitiale(WDChaineMultilangue.getString("","")) ;
                this.setPlan(3) ;
                this.setTailleMin(0, 0) ;
                this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
                this.setVisibleInitial(true) ;
                this.setAltitude(1) ;
                this.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0) ;
                this.setTransparence(1) ;
                this.setParamImage(2097160, 0, false, 100) ;
                this.setSymetrie(0) ;
                this.setZoneClicage(false) ;
                this.setPCodeMultitouch(false) ;
                this.setChargementEnTacheDeFond(true) ;
                this.setOrientationExif(false) ;
                this.setParamAnimation(1, 1, false, 300, true, false) ;
                this.setAnimationInitiale(false) ;
                this.setTauxParallaxe(0, 0) ;
                this.setPresenceLibelle(false) ;
                this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
                this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0x00F5F5F5, 2, 2, 0, 1), 0, 0, 0, 0) ;
                activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDIMG_Media mWD_IMG_Media = new GWDIMG_Media() ;
        /**
         * Plus icon of 24 by 24 at (68,68); 68 + 12 = 80 puts its centre at the middle of the 160
         * cell.
         */
        class GWDIMG_Ajout extends WDChampImage
        {
            @Override
            public void activerEcoute() {
            }
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
                this.setQuid(2960027900262626543L) ;
                this.setChecksum("1769628896") ;
                this.setNom("IMG_Ajout") ;
                this.setType(8) ;
                this.setBulle(WDChaineMultilangue.getString("","")) ;
                this.setLibelle(WDChaineMultilangue.getString("","")) ;
                this.setMenuContextuelSysteme() ;
                this.setNote("", WDChaineMultilangue.getString("","")) ;
                this.setCurseurSouris(0) ;
                this.setNavigable(false) ;
                this.setEtatInitial(0) ;
                this.setPositionInitiale(68, 68) ;
                this.setTailleInitiale(24, 24) ;
                this.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\ic_plus_media@dpi1x.png","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\ic_plus_media@dpi1x.png")) ;
                this.setPlan(3) ;
                this.setTailleMin(0, 0) ;
                this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
                this.setVisibleInitial(true) ;
                this.setAltitude(2) ;
                this.setAncrageInitial(5, 1000, 1000, 500, 500, 0) ;
                this.setTransparence(1) ;
                this.setParamImage(2097158, 0, true, 100) ;
                this.setSymetrie(0) ;
                this.setZoneClicage(false) ;
                this.setPCodeMultitouch(false) ;
                this.setChargementEnTacheDeFond(false) ;
                this.setOrientationExif(false) ;
                this.setParamAnimation(1, 1, false, 300, true, false) ;
                this.setAnimationInitiale(false) ;
                this.setTauxParallaxe(0, 0) ;
                this.setPresenceLibelle(false) ;
                this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
                this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0xFFFFFFFF, 2, 2, 0, 1), 0, 0, 0, 0) ;
                activerEcoute() ;
                terminerInitialisation() ;
            }

        }
        public GWDIMG_Ajout mWD_IMG_Ajout = new GWDIMG_Ajout() ;
        /**
         * Attributes are added first, in the order that fixes row value positions, then the two
         * cell controls. creerAttributAuto comes after all of them.
         */
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets() ;
            mWD_ATT_IDMedia.initialiserObjet() ;
            super.ajouterAttributZR(mWD_ATT_IDMedia) ;
            mWD_ATT_Media.initialiserObjet() ;
            super.ajouterAttributZR(mWD_ATT_Media) ;
            mWD_ATT_CheminMedia.initialiserObjet() ;
            super.ajouterAttributZR(mWD_ATT_CheminMedia) ;
            mWD_ATT_TypeCarte.initialiserObjet() ;
            super.ajouterAttributZR(mWD_ATT_TypeCarte) ;
            mWD_ATT_Ajout.initialiserObjet() ;
            super.ajouterAttributZR(mWD_ATT_Ajout) ;
            mWD_IMG_Media.initialiserObjet() ;
            super.ajouterChamp("IMG_Media", mWD_IMG_Media) ;
            mWD_IMG_Ajout.initialiserObjet() ;
            super.ajouterChamp("IMG_Ajout", mWD_IMG_Ajout) ;
            creerAttributAuto() ;
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            // Cell area of 160 by 160; IMG_Media (4 + 150) and IMG_Ajout (68 + 24) both fit inside
            // it.
            this.setRectCompPrincipal(0, 0, 160, 160) ;
            this.setQuid(2960009173827497047L) ;
            this.setChecksum("1391915632") ;
            this.setNom("ZR_Medias_1") ;
            this.setType(30) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("Zone répétée","")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(true) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(0, 69) ;
            this.setTailleInitiale(320, 339) ;
            this.setValeurInitiale("") ;
            // Plane 3, with the prompt label and BTN_SansPhoto.
            this.setPlan(3) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(3) ;
            this.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0) ;
            this.setNumTab(7) ;
            this.setModeAscenseur(1, 1) ;
            this.setModeSelection(99) ;
            this.setSaisieEnCascade(false) ;
            this.setLettreAppel(65535) ;
            this.setEnregistrementSortieLigne(true) ;
            this.setPersistant(false) ;
            this.setParamAffichage(0, 0, 2, 160, 160) ;
            this.setBtnEnrouleDeroule(true) ;
            this.setScrollRapide(false, null) ;
            this.setDeplacementParDnd(0) ;
            this.setSwipe(0, "", false, false, "", false, false) ;
            this.setRecyclageChamp(true) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(false) ;
            this.setStyleLibelle((int)0x00333333, creerPolice_GEN("Roboto", -9, 0), (int)0xFFFFFFFF, 0, (int)0x00808080) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0x00E6E6E6, (int)0x00666666, (int)0xFFFFFFFF, 2, 2, 1, 1), 0, 0, 0, 0) ;
            this.setStyleSeparateurVerticaux(false, (int)0x00EBEBEB) ;
            this.setStyleSeparateurHorizontaux(0, (int)0x00EBEBEB) ;
            this.setDessinerLigneVide(false) ;
            this.setCouleurCellule((int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0x00FFFFFF, (int)0x00F5F5F5, (int)0xFFFFFFFF) ;
            this.setImagePlusMoins("") ;
            activerEcoute() ;
            initialiserSousObjets() ;
            terminerInitialisation() ;
        }

    }
    /**
     * Local trail id, first window parameter, 0 when none is passed. It is the key for the trajet
     * record, the sync list and the media list.
     */
    public WDObjet vWD_gnIDTrajetVisu = WDVarNonAllouee.ref ;
    /**
     * Remote trail id, second parameter, 0 when absent. Above 0, the maps are fetched at once, and
     * media are synced at close.
     */
    public WDObjet vWD_gnIDTrajetWS = WDVarNonAllouee.ref ;
    /**
     * Drawing target, 1200 wide, reused by every generation, shown in the preview and saved as the
     * PNG that is shared.
     */
    public WDObjet vWD_iImagePartage = WDVarNonAllouee.ref ;
    /**
     * True only when both map paths are non-empty; false for local trails.
     */
    public WDObjet vWD_gbCarteStatiqueDisponible = WDVarNonAllouee.ref ;
    public WDObjet vWD_gtabMedias = WDVarNonAllouee.ref ;
    /**
     * Path of the main image, or "" for none. It is set by a row choice, by a cover medium, or by
     * the first medium as fallback.
     */
    public WDObjet vWD_gsImagePrincipale = WDVarNonAllouee.ref ;
    /**
     * True when the main image is the map row, which turns the inset off.
     */
    public WDObjet vWD_gbImagePrincipaleCarte = WDVarNonAllouee.ref ;
    public WDObjet vWD_gsCarteStatiqueBig = WDVarNonAllouee.ref ;
    public WDObjet vWD_gsCarteStatiqueMini = WDVarNonAllouee.ref ;
    /**
     * Arrival flags of the two map callbacks; when both are true, the selection is built.
     */
    public WDObjet vWD_gbCarteBigChargee = WDVarNonAllouee.ref ;
    public WDObjet vWD_gbCarteMiniChargee = WDVarNonAllouee.ref ;
    /**
     * Whether the inset map is drawn; starts true and is adjusted by fWD_initChoix and
     * INT_MiniCarte.
     */
    public WDObjet vWD_gbAvecMiniCarte = WDVarNonAllouee.ref ;
    /**
     * 1 none, 2 Simple, 3 Full; starts at 2.
     */
    public WDObjet vWD_gnModeDonnees = WDVarNonAllouee.ref ;
    /**
     * Set after a validated media addition and read at close to decide on the sync.
     */
    public WDObjet vWD_gbModificationPhoto = WDVarNonAllouee.ref ;
    @Override
    public void declarerGlobale(final WDObjet[] donnees) {
        super.declarerGlobale(donnees, 0, 2) ;
        // Missing parameters get defaults: with none passed, the local id becomes a WDEntier4 0
        // and the remote id a WDEntier8 0, so the remote-id branch of fWD_chargementPartage is not
        // taken.
        int l_nNbParametresRecus = (donnees!=null)?donnees.length:0;
        if (l_nNbParametresRecus>0) {
            vWD_gnIDTrajetVisu = donnees[0];
        } else {
            vWD_gnIDTrajetVisu = new WDEntier4(0);
        }
        super.ajouterVariableGlobale("gnIDTrajetVisu", vWD_gnIDTrajetVisu) ;
        if ( 1 < l_nNbParametresRecus) {
            vWD_gnIDTrajetWS = donnees[1];
        } else {
            vWD_gnIDTrajetWS = new WDEntier8(0);
        }
        super.ajouterVariableGlobale("gnIDTrajetWS", vWD_gnIDTrajetWS) ;

        // traiterParametre turns the received values into the typed forms used by the procedures.
        vWD_gnIDTrajetVisu = WDParametre.traiterParametre( vWD_gnIDTrajetVisu, 1, true, 8);
        vWD_gnIDTrajetWS = WDParametre.traiterParametre( vWD_gnIDTrajetWS, 2, true, 9);

        // Shared window UI set-up, called with true.
        GWDCPCOL_UI.fWD_uIInitFenetre( new WDBooleen(true) ) ;

        vWD_iImagePartage = new WDInstance( new WDImage() ) ;
        super.ajouterVariableGlobale("iImagePartage", vWD_iImagePartage) ;
        vWD_gbCarteStatiqueDisponible = new WDBooleen() ;
        super.ajouterVariableGlobale("gbCarteStatiqueDisponible", vWD_gbCarteStatiqueDisponible) ;
        // One-dimension array with no initial elements; its allocator builds GWDCSTMediaLocal
        // elements.
        vWD_gtabMedias = new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur() {
            @Override
            public WDObjet creerInstance() {
                return new GWDCSTMediaLocal();
            }

            @Override
            public Class getClasseWD() {
                return GWDCSTMediaLocal.class;
            }

            @Override
            public int getTypeWL() {
                return 36;
            }

            @Override
            public boolean isDynamique() {
                return false;
            }
        }) ;
        super.ajouterVariableGlobale("gtabMedias", vWD_gtabMedias) ;
        // Plane 1 shows the loading spinner until a selection or preview plane is set.
        WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,  1 ) ;
        vWD_gsImagePrincipale = new WDChaineA() ;
        super.ajouterVariableGlobale("gsImagePrincipale", vWD_gsImagePrincipale) ;
        vWD_gbImagePrincipaleCarte = new WDBooleen() ;
        super.ajouterVariableGlobale("gbImagePrincipaleCarte", vWD_gbImagePrincipaleCarte) ;
        vWD_gsCarteStatiqueBig = new WDChaineA() ;
        super.ajouterVariableGlobale("gsCarteStatiqueBig", vWD_gsCarteStatiqueBig) ;
        vWD_gsCarteStatiqueMini = new WDChaineA() ;
        super.ajouterVariableGlobale("gsCarteStatiqueMini", vWD_gsCarteStatiqueMini) ;
        vWD_gbCarteBigChargee = new WDBooleen() ;
        super.ajouterVariableGlobale("gbCarteBigChargée", vWD_gbCarteBigChargee) ;
        vWD_gbCarteMiniChargee = new WDBooleen() ;
        super.ajouterVariableGlobale("gbCarteMiniChargée", vWD_gbCarteMiniChargee) ;
        vWD_gbAvecMiniCarte = new WDBooleen() ;
        // The inset starts enabled; fWD_initSelection or fWD_initChoix turn it off when no inset
        // can be drawn.
        vWD_gbAvecMiniCarte.setValeur( true ) ;
        super.ajouterVariableGlobale("gbAvecMiniCarte", vWD_gbAvecMiniCarte) ;
        vWD_gnModeDonnees = new WDEntier4() ;
        // Default mode Simple, matching the value SEL_Donnees sets in its own init.
        vWD_gnModeDonnees.setValeur( 2 ) ;
        super.ajouterVariableGlobale("gnModeDonnées", vWD_gnModeDonnees) ;
        vWD_gbModificationPhoto = new WDBooleen() ;
        super.ajouterVariableGlobale("gbModificationPhoto", vWD_gbModificationPhoto) ;
        // Positions the trajet record that the drawing code reads for sport, duration, distance,
        // speed, elevation and calories.
        WDAPIHF.hLitRecherche( WDAPIHF.getFichierSansCasseNiAccent("trajet"), WDAPIHF.getRubriqueSansCasseNiAccent("idtrajet"), vWD_gnIDTrajetVisu) ;
    }

    @Override
    public void init() {
        // Loading starts once the base initialisation has returned.
        super.init();
        {
            /*  Chargement des candidats pour la photo  */
            fWD_chargementPartage() ;
        }
    }

    /**
     * At close: only when media were added and the trail has a remote id does the window return
     * "modifmedias" and start a persistent media sync, with CB_MediaTrajetSynchronise named as
     * callback. A local-only trail closes without either, even after additions.
     */
    @Override
    public void fermetureFenetre() /*  FEN_Partage.Fermeture  */
    {
        super.fermetureFenetre();
        {
            /*  Une modification des photos a été effectuée  */
            if  ( vWD_gbModificationPhoto.getBoolean() ) {
                /*  L'activité possède un ID distant  */
                if  ( vWD_gnIDTrajetWS.opSup(0) ) {
                    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_VALEURRENVOYEE,  "modifmedias" ) ;
                    /*  Synchronisation des médias  */
                    GWDCPCOL_Medias.fWD_mediaTrajetSynchronisePersistant( new WDChaineA("CB_MediaTrajetSynchronise"), vWD_gnIDTrajetVisu, vWD_gnIDTrajetWS ) ;


                }

            }
        }
    }

    /**
     * Reacts only to FEN_Media_Ajoute returning true. It goes back to plane 1, records the
     * modification, and starts a system timer of 50 that calls ChargementPartage, which stops that
     * timer first and rebuilds the lists.
     */
    @Override
    public void fermetureFenetreFille() {
        super.fermetureFenetreFille();
        {
            /*  On revient de l'ajout d'un média  */
            if  ( WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_NOM).opEgal( "FEN_Media_Ajoute", 0 ) ) {
                /*  L'ajout a été validé  */
                if  ( WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE).opEgal( true, 0 ) ) {
                    /*  Retour au plan de chargement  */
                    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_PLAN,  1 ) ;
                    /*  On signale qu'une modification de la photo a été effectuée  */
                    vWD_gbModificationPhoto.setValeur( true ) ;
                    /*  Rechargement différé des médias  */
                    WDAPITimer.timerSys( new WDChaineA("FEN_Partage.ChargementPartage"), new WDEntier4(50) ) ;

                }

            }
        }
    }

    /**
     * Platform activity for this window; getFenetre hands back the project's FEN_Partage instance.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPWM_Sports.getInstance().mWD_FEN_Partage;
        }
    }

    /**
     * Only constructs the controls; their settings are applied later in initialiserObjet. The
     * group is created first because three controls pass it to setGroupe during their own
     * initialisation.
     */
    @Override
    protected void creerChamps() {
        mWD_GR_CarteMini = new WDGroupe() ;
        mWD_IMG_Partage_Fond = new GWDIMG_Partage_Fond() ;
        mWD_CMOD_Chargement = new GWDCMOD_Chargement() ;
        mWD_ZR_Medias_1 = new GWDZR_Medias_1() ;
        mWD_LIB_Image_principale = new GWDLIB_Image_principale() ;
        mWD_SEL_Donnees = new GWDSEL_Donnees() ;
        mWD_LIB_Donnees_de_l_activite = new GWDLIB_Donnees_de_l_activite() ;
        mWD_LIB_Ajouter_la_carte = new GWDLIB_Ajouter_la_carte() ;
        mWD_INT_MiniCarte = new GWDINT_MiniCarte() ;
        mWD_IMG_SansNom1 = new GWDIMG_SansNom1() ;
        mWD_BTN_Abandon = new GWDBTN_Abandon() ;
        mWD_IMG_Partage = new GWDIMG_Partage() ;
        mWD_CMOD_Generation = new GWDCMOD_Generation() ;
        mWD_BTN_SansPhoto = new GWDBTN_SansPhoto() ;
        mWD_ACTB_ActionBar = new GWDACTB_ActionBar() ;
        // The menu must exist before fWD_initSelection and fWD_initChoix reach
        // mWD__Menu.mWD_OPT_Partage.
        mWD__Menu = new GWDM_Menu() ;
    }

    public GWDCMOD_Chargement mWD_CMOD_Chargement ;
    /**
     * Spinner template on plane 1, the plane set in declarerGlobale and again in
     * fermetureFenetreFille. It stays visible while maps or a sync are awaited.
     */
    class GWDCMOD_Chargement extends WDModeleChamp
    {
        class GWDIMG_Jauge_Chargement extends WDChampImage
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
                this.setQuid(2959356004214318800L) ;
                this.setChecksum("1815016363") ;
                this.setNom("IMG_Jauge_Chargement") ;
                this.setType(30001) ;
                this.setBulle(WDChaineMultilangue.getString("","")) ;
                this.setLibelle(WDChaineMultilangue.getString("","")) ;
                this.setMenuContextuelSysteme() ;
                this.setNote("", WDChaineMultilangue.getString("","")) ;
                this.setCurseurSouris(0) ;
                this.setNavigable(false) ;
                this.setEtatInitial(0) ;
                this.setPositionInitiale(0, 0) ;
                this.setTailleInitiale(36, 36) ;
                this.setValeurInitiale(WDChaineMultilangue.getString("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20","C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\jauge\\spinner@dpi1x.png?Moving2_L1H36T20")) ;
                this.setPlan(0) ;
                this.setTailleMin(0, 0) ;
                this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
                this.setVisibleInitial(true) ;
                this.setAltitude(1) ;
                this.setAncrageInitial(0, 1000, 1000, 500, 500, 0) ;
                this.setTransparence(1) ;
                this.setParamImage(1, 0, true, 100) ;
                this.setSymetrie(0) ;
                this.setZoneClicage(true) ;
                this.setPCodeMultitouch(false) ;
                this.setChargementEnTacheDeFond(false) ;
                this.setOrientationExif(false) ;
                this.setParamAnimation(1, 36, false, 20, true, false) ;
                this.setAnimationInitiale(true) ;
                this.setTauxParallaxe(0, 0) ;
                this.setPresenceLibelle(false) ;
                this.setStyleLibelle((int)0x00222222, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00222222) ;
                this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0xFFFFFFFF, 2, 2, 0, 1), 0, 0, 0, 0) ;
                activerEcoute() ;
                terminerInitialisation() ;
            }

            @Override
            public void activerEcoute() {
            }
        }
        public GWDIMG_Jauge_Chargement mWD_IMG_Jauge_Chargement = new GWDIMG_Jauge_Chargement() ;
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets() ;
            mWD_IMG_Jauge_Chargement.initialiserObjet() ;
            super.ajouter("IMG_Jauge_Chargement", mWD_IMG_Jauge_Chargement) ;
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2959356004213401187L) ;
            this.setChecksum("1814114710") ;
            this.setNom("CMOD_Chargement") ;
            this.setType(43) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setNumTab(1) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(142, 186) ;
            this.setTailleInitiale(36, 36) ;
            this.setValeurInitiale("") ;
            this.setPlan(1) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(2) ;
            this.setAncrageInitial(5, 1000, 1000, 500, 500, 0) ;
            this.setPersistant(false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setCouleurTexteAutomatique((int)0xFF000001) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xF1000000, (int)0xF3000000, (int)0xFFFFFFFF, 2, 2, 1, 1), 0, 0, 0, 0) ;
            activerEcoute() ;
            initialiserSousObjets() ;
            terminerInitialisation() ;
        }

    }
    public GWDLIB_Image_principale mWD_LIB_Image_principale ;
    /**
     * Prompt label on plane 3, above the media zone.
     */
    class GWDLIB_Image_principale extends WDLibelle
    {
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(2960009173828152485L) ;
            this.setChecksum("1392558758") ;
            this.setNom("LIB_Image_principale") ;
            this.setType(3) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setTypeSaisie(0) ;
            this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0"))) ;
            this.setLibelle(WDChaineMultilangue.getString("Choisissez une photo d'activité","Choose an activity photo")) ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(16, 25) ;
            this.setTailleInitiale(243, 21) ;
            this.setPlan(3) ;
            this.setCadrageHorizontal(0) ;
            this.setCadrageVertical(1) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(4) ;
            this.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0) ;
            this.setEllipse(0) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(true) ;
            this.setStyleLibelle((int)0x00727272, (int)0xFFFFFFFF, creerPolice_GEN("Lato", -7, 0), 3, 0, (int)0x00222222) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0x00E1E1E1, (int)0x00616161, (int)0xFFFFFFFF, 2, 2, 0, 1), 0, 0, 0, 0) ;
            this.setMiseABlancSiZero(true) ;
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDINT_MiniCarte mWD_INT_MiniCarte ;
    /**
     * Inset switch in GR_CarteMini on plane 2. Each change copies the switch value into
     * gbAvecMiniCarte and starts a redraw.
     */
    class GWDINT_MiniCarte extends WDInterrupteur
    {
        @Override
        public void modification() /*  FEN_Partage.INT_MiniCarte.Clic.Modification  */
        {
            super.modification();
            {
                /*  On décide de mettre la carte ou pas dans l'image  */
                vWD_gbAvecMiniCarte
                    .setValeur( WDContexte.getMoiMeme() ) ;

                /*  Génère l'image mise à jour  */
                fWD_genereImage() ;
            }
        }

        @Override
        public void activerEcoute() {
            activerEcouteurModification() ;
        }

        @Override
        public void init() /*  FEN_Partage.INT_MiniCarte.Initialisation  */
        {
            // Moves the switch right by 32 editor units converted to screen units, then turns it
            // on, matching the default true of gbAvecMiniCarte.
            super.init();
            {
                /*  Couleur native de l'interrupteur à partir d'Android 6  */
                if  ( WDAPISys.sysVersionAndroid( 6 ).opSupEgal( 23 ) ) {
                    // The native switch colour is applied only when sysVersionAndroid(6) gives 23
                    // or more; the control is found by its own PROP_NOM.
                    GWDCPCOL_Android.JAVA_ChangeCouleurInterrupteur( WDContexte.getMoiMeme().getProp( EWDPropriete.PROP_NOM).getString() , GWDCPCOL_UI.vWD_COUL_INTERRUPTEUR_NATIFS.getString()) ;
                }

                /*  Décalage vers la droite  */
                WDContexte.getMoiMeme().opIncProp(EWDPropriete.PROP_X, WDAPIDivers.coordonneeEditeurVersEcran( 32 ) ) ;

                /*  L'interrupteur est actif par défaut  */
                WDContexte.getMoiMeme().setValeur(  true ) ;
            }
        }

        public GWDINT_MiniCarte_Option_0 mWD_INT_MiniCarte_Option_0 = new GWDINT_MiniCarte_Option_0() ;
        class GWDINT_MiniCarte_Option_0 extends WDCaseACocherNatif
        {
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setLibelle(WDChaineMultilangue.getString("","")) ;
                this.setHauteurOption(0) ;
                this.setStyleLibelleOption((int)0x00212121, GWDINT_MiniCarte.this.creerPolice_GEN("Roboto", -8, 0)) ;
                terminerInitialisation() ;
            }

        }
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets() ;
            super.ajouterOption(mWD_INT_MiniCarte_Option_0) ;
            this.positionnerOptions() ;
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setRectCompPrincipal(0, 0, 113, 37) ;
            // Group membership needs mWD_GR_CarteMini to exist already, which creerChamps ensures
            // by building it first.
            this.setGroupe(GWDFFEN_Partage.this.mWD_GR_CarteMini) ;
            this.setQuid(2960024966562171205L) ;
            this.setChecksum("1531834675") ;
            this.setNom("INT_MiniCarte") ;
            this.setType(5) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setLibelle(WDChaineMultilangue.getString("Interrupteur","Check box")) ;
            this.setMenuContextuelSysteme() ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setNavigable(true) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(122, 355) ;
            this.setTailleInitiale(113, 37) ;
            this.setValeurInitiale("0") ;
            this.setPlan(2) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(8) ;
            this.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0) ;
            this.setNumTab(5) ;
            this.setLettreAppel(65535) ;
            this.setPersistant(false) ;
            this.setParamOptions(false, 1, true, true, false) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(false) ;
            this.setStyleLibelle((int)0x00212121, creerPolice_GEN("Roboto", -8, 0), (int)0xFFFFFFFF, 0, (int)0x00808080) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0xF1000000, (int)0xF3000000, (int)0xFFFFFFFF, 2, 2, 1, 1), 0, 0, 0, 0) ;
            this.setCadreInterne(WDCadreFactory.creerCadre_GEN(1, (int)0xFFFFFFFF, (int)0xFFFFFFFF, (int)0xFFFFFFFF, 2, 2, 1, 1)) ;
            this.setImageCoche("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_CBox@dpi160.png?E12_8O", 1);
            activerEcoute() ;
            initialiserSousObjets() ;
            terminerInitialisation() ;
        }

    }
    public GWDLIB_Ajouter_la_carte mWD_LIB_Ajouter_la_carte ;
    /**
     * Label of the inset switch; it belongs to GR_CarteMini and hides with it.
     */
    class GWDLIB_Ajouter_la_carte extends WDLibelle
    {
        @Override
        public void activerEcoute() {
        }
        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setGroupe(GWDFFEN_Partage.this.mWD_GR_CarteMini) ;
            this.setQuid(2960024966561974566L) ;
            this.setChecksum("1531637124") ;
            this.setNom("LIB_Ajouter_la_carte") ;
            this.setType(3) ;
            this.setBulle(WDChaineMultilangue.getString("","")) ;
            this.setTypeSaisie(0) ;
            this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0","0"))) ;
            this.setLibelle(WDChaineMultilangue.getString("Ajouter la carte","Add map")) ;
            this.setNote("", WDChaineMultilangue.getString("","")) ;
            this.setCurseurSouris(0) ;
            this.setEtatInitial(0) ;
            this.setPositionInitiale(16, 364) ;
            this.setTailleInitiale(185, 21) ;
            this.setPlan(2) ;
            this.setCadrageHorizontal(0) ;
            this.setCadrageVertical(1) ;
            this.setTailleMin(0, 0) ;
            this.setTailleMax(0x7FFFFFFF, 0x7FFFFFFF) ;
            this.setVisibleInitial(true) ;
            this.setAltitude(7) ;
            this.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0) ;
            this.setEllipse(0) ;
            this.setTauxParallaxe(0, 0) ;
            this.setPresenceLibelle(true) ;
            this.setStyleLibelle((int)0x00727272, (int)0xFFFFFFFF, creerPolice_GEN("Lato", -7, 0), 3, 0, (int)0x00808080) ;
            this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, (int)0x00E6E6E6, (int)0x00666666, (int)0xFFFFFFFF, 2, 2, 0, 1), 0, 0, 0, 0) ;
            this.setMiseABlancSiZero(true) ;
            activerEcoute() ;
            terminerInitialisation() ;
        }

    }
    public GWDM_Menu mWD__Menu ;
    /**
     * Main menu with one option, OPT_Partage, number 2, shown in the action bar. It starts hidden.
     * fWD_initChoix shows it, and fWD_initSelection and BTN_Abandon hide it, so sharing is offered
     * only on plane 2 after a choice.
     */
    class GWDM_Menu extends WDMenuPrincipal
    {
        class GWDMOPT_Partage extends WDOptionMenu
        {
            public GWDMOPT_Partage(boolean bOption) {
                super(bOption, true);
            }

            @Override
            public void selectionOptionMenu() /*  FEN_Partage.Menu.Option.OPT_Partage.Sélection  */
            {
                super.selectionOptionMenu();
                {
                    /*  Déclenche le partage de l'image  */
                    fWD_partageExecute() ;
                }
            }

            /**
             * Registers selection handling, so choosing the option runs fWD_partageExecute.
             */
            public void activerEcoute() {
                activerEcouteurSelectionMenu() ;
            }
            @Override
            public void initialiserObjet() {
                super.initialiserObjet() ;
                this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
                this.setConteneurMenu(GWDM_Menu.this) ;
                this.setQuid(2960016067309612034L) ;
                this.setNom("OPT_Partage") ;
                this.setType(40001) ;
                this.setLibelle(WDChaineMultilangue.getString("Partage","Share")) ;
                this.setEtat(0) ;
                this.setImage("") ;
                this.setVisible(false) ;
                this.setCochee(false) ;
                this.setNumero(2) ;
                this.setAffichageDansActionBar(true) ;
                this.setIconePredefinie(-1) ;
                activerEcoute() ;
            }

        }
        /**
         * Built with the menu object; initialised and added in initialiserSousObjets.
         */
        public GWDMOPT_Partage mWD_OPT_Partage = new GWDMOPT_Partage(true) ;
        @Override
        public void initialiserSousObjets() {
            mWD_OPT_Partage.initialiserObjet() ;
            super.ajouterMenu(mWD_OPT_Partage) ;
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet() ;
            this.setFenetre(GWDFFEN_Partage.this.getWDFenetreThis()) ;
            this.setQuid(3024189436375393722L) ;
            this.setNom("_Menu") ;
            this.setType(40001) ;
            this.setStyleOptionRepos((int)0xF7000000, (int)0xFF000001, GWDFFEN_Partage.this.creerPolice_GEN("Tahoma", -11, 0)) ;
            this.setStyleOptionSurvol((int)0xF7000000, (int)0xFF000001, GWDFFEN_Partage.this.creerPolice_GEN("Tahoma", -11, 0)) ;
            GWDFFEN_Partage.this.activerEcoute() ;
            initialiserSousObjets() ;
        }

    }
    /**
     * getProjet and getEnsemble both return the same project singleton.
     */
    @Override
    public WDProjet getProjet() {
        return GWDPWM_Sports.getInstance() ;
    }

    @Override
    public IWDEnsembleElement getEnsemble() {
        return GWDPWM_Sports.getInstance() ;
    }

    /**
     * The window registers no listener itself; events arrive through its controls and its menu.
     */
    @Override
    public void activerEcoute() {
    }

    @Override
    public int getModeActionBar() {
        return 1 ;
    }

    @Override
    public int getModeBarreSysteme() {
        return 1 ;
    }

    @Override
    public int getModeContexteHF() {
        return 1 ;
    }

    @Override
    public String getNomGabarit() {
        return "210 MATERIAL DESIGN BLUE#WM" ;
    }

    @Override
    public boolean isAvecAscenseurAuto() {
        return false ;
    }

    @Override
    public boolean isAvecBarreDeTitre() {
        return true ;
    }

    @Override
    public boolean isGabaritSombre() {
        return false ;
    }

    @Override
    public boolean isIgnoreModeNuit() {
        return false ;
    }

    @Override
    public boolean isMasquageAutomatiqueActionBar() {
        return false ;
    }

    @Override
    public boolean isMaximisee() {
        return true ;
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false ;
    }

    /**
     * Applies the window settings (editor size 320 by 408, title, white background), then
     * initialises and adds each control in a fixed order: the group, the controls, the action bar,
     * then the menu. Each control's initialiserObjet runs before the control is added.
     */
    @Override
    public void initialiserObjet() {
        super.setQuid(2959348646718931519L) ;
        super.setChecksum("1603001778") ;
        super.setNom("FEN_Partage") ;
        super.setType(1) ;
        super.setBulle(WDChaineMultilangue.getString("","")) ;
        super.setMenuContextuelSysteme() ;
        super.setCurseurSouris(0) ;
        super.setNote("", WDChaineMultilangue.getString("","")) ;
        super.setCouleur(0) ;
        super.setCouleurFond(0x00FFFFFF) ;
        super.setPositionInitiale(0, 0) ;
        super.setTailleInitiale(320, 408) ;
        super.setTitre(WDChaineMultilangue.getString("Partager l'activité","Share activity")) ;
        super.setTailleMin(-1, -1) ;
        super.setTailleMax(20000, 20000) ;
        super.setVisibleInitial(true) ;
        super.setPositionFenetre(2) ;
        super.setPersistant(true) ;
        super.setGFI(true) ;
        super.setAnimationFenetre(-1) ;
        super.setImageFond(WDChaineMultilangue.getString("","") ,1, 0, 1);
        super.setCouleurTexteAutomatique(0xF4000000) ;
        super.setCouleurBarreSysteme(0x00FFFFFF) ;
        activerEcoute() ;
        // The group is set up and added before its three members, which refer to it.
        mWD_GR_CarteMini.init("GR_CarteMini") ;
        ajouter("GR_CarteMini", mWD_GR_CarteMini) ;
        mWD_IMG_Partage_Fond.initialiserObjet() ;
        super.ajouter("IMG_Partage_Fond", mWD_IMG_Partage_Fond) ;
        mWD_CMOD_Chargement.initialiserObjet() ;
        super.ajouter("CMOD_Chargement", mWD_CMOD_Chargement) ;
        mWD_ZR_Medias_1.initialiserObjet() ;
        super.ajouter("ZR_Medias_1", mWD_ZR_Medias_1) ;
        mWD_LIB_Image_principale.initialiserObjet() ;
        super.ajouter("LIB_Image_principale", mWD_LIB_Image_principale) ;
        mWD_SEL_Donnees.initialiserObjet() ;
        super.ajouter("SEL_Données", mWD_SEL_Donnees) ;
        mWD_LIB_Donnees_de_l_activite.initialiserObjet() ;
        super.ajouter("LIB_Données_de_l_activité", mWD_LIB_Donnees_de_l_activite) ;
        mWD_LIB_Ajouter_la_carte.initialiserObjet() ;
        super.ajouter("LIB_Ajouter_la_carte", mWD_LIB_Ajouter_la_carte) ;
        mWD_INT_MiniCarte.initialiserObjet() ;
        super.ajouter("INT_MiniCarte", mWD_INT_MiniCarte) ;
        mWD_IMG_SansNom1.initialiserObjet() ;
        super.ajouter("IMG_SansNom1", mWD_IMG_SansNom1) ;
        mWD_BTN_Abandon.initialiserObjet() ;
        super.ajouter("BTN_Abandon", mWD_BTN_Abandon) ;
        mWD_IMG_Partage.initialiserObjet() ;
        super.ajouter("IMG_Partage", mWD_IMG_Partage) ;
        mWD_CMOD_Generation.initialiserObjet() ;
        super.ajouter("CMOD_Generation", mWD_CMOD_Generation) ;
        mWD_BTN_SansPhoto.initialiserObjet() ;
        super.ajouter("BTN_SansPhoto", mWD_BTN_SansPhoto) ;
        mWD_ACTB_ActionBar.initialiserObjet() ;
        // The action bar is added through ajouterActionBar and the menu through
        // ajouterMenuPrincipal, not through ajouter like the other controls.
        super.ajouterActionBar( mWD_ACTB_ActionBar) ;
        mWD__Menu.initialiserObjet() ;
        ajouterMenuPrincipal( mWD__Menu) ;
        // terminerInitialisation closes the sequence once every control is in place.
        super.terminerInitialisation() ;
    }

}
