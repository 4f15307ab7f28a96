/*
 * Manages recorded routes as a global procedure collection. It turns arrays of geographic points
 * into a CRLF and semicolon text and back, saves a new route with distance and altitude figures
 * into the "parcours" data file, and keeps that file in step with a remote web service.
 * ParcoursAjoute fills and writes the record and calls SerialiseParcours to build its itinerary.
 * WS_SynchroniseParcours first pushes unsent local routes through WS_ParcoursModifie, then adds
 * server routes that are missing locally. The state shared between procedures is the current
 * record buffer of the "parcours" file: WS_ParcoursModifie takes no argument and works on whatever
 * record is current. Each procedure sits between initExecProcGlobale and a finExecProcGlobale in a
 * finally block.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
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
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Singleton collection of route procedures, tied to the project object that getProjet and
 * getEnsemble return.
 */
public class GWDCPCOL_Parcours extends WDCollProcAndroid {

   /**
    * The one instance, used by init and term and by every procedure to open and close its
    * execution frame.
    */
   private final static GWDCPCOL_Parcours ms_instance = new GWDCPCOL_Parcours();
   /**
    * Global array of positions, left as an unallocated reference until init replaces it, so it
    * must not be used before init runs.
    */
   public static WDObjet vWD_gtabParcoursEnCours = WDVarNonAllouee.ref;


   @Override
   public WDProjet getProjet(){
      return GWDPWM_Sports.getInstance();
   }
   @Override
   public IWDEnsembleElement getEnsemble(){
      return GWDPWM_Sports.getInstance();
   }
   public final static GWDCPCOL_Parcours getInstance() {
      return ms_instance;
   }

   /**
    * Opens the declaration phase, builds the global array and registers it.
    * finDeclarationCollection sits in a finally block so the phase is closed even if building the
    * array throws.
    */
   public static void init() {
      ms_instance.initDeclarationCollection();
      try{
         // vWD_gtabParcoursEnCours
         vWD_gtabParcoursEnCours = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()  {
            public WDObjet creerInstance() {
               return new WDGeoPosition();
            }
            
            @SuppressWarnings("unchecked")
            public Class getClasseWD() {
               return WDGeoPosition.class;
            }
            
            public int getTypeWL()
            {
               return 111;
            }
            public boolean isDynamique() {
               return false;
            }
         });
         // Registers the array under its runtime name, so code that looks the global up by name
         // gets this same object.
         ms_instance.declarerVariableGlobale("gtabParcoursEnCours", vWD_gtabParcoursEnCours);;
      }finally{
         finDeclarationCollection();
      }
   }

   /**
    * Opens and closes the termination phase with nothing in between, because the collection has no
    * cleanup of its own.
    */
   public static void term() {
      ms_instance.initTerminaisonCollection();
      finTerminaisonCollection();
   }
   // Procedure 'SerialiseParcours'
   public static WDObjet fWD_serialiseParcours(WDObjet vWD_pTab) {
      ms_instance.initExecProcGlobale("SerialiseParcours");

      WDObjet vWD_vRetour = WDVarNonAllouee.ref;                                                            ;
      try{
         vWD_vRetour = new WDChaineA();
         // Converts the argument into a one-dimensional array of positions before it is walked, so
         // callers may pass the array that ParcoursAjoute builds.
         WDObjet vWD_pTable = WDParametre.traiterParametreTableau(vWD_pTab,1,false,new int[] {0},111,WDGeoPosition.class);;
         IWDParcours ParcoursSerialiseParcours1 = null;
         try {
            // Walks every element in order, and getVariableParcours gives the current element on
            // each turn.
            ParcoursSerialiseParcours1 = WDParcoursFactory.pourTout( vWD_pTable,WDParcoursFactory.creerVariableParcours( vWD_pTable ),null,null,null,0 ,2);
            while ( ParcoursSerialiseParcours1.testParcours()) {
               // The latitude, ";" and longitude are joined first and then put after the CRLF, so
               // each point adds exactly one separator before its own pair.
               vWD_vRetour .setValeur( vWD_vRetour.opPlus( new WDChaineOptionnelle("\r\n").opPlus(ParcoursSerialiseParcours1.getVariableParcours().getProp( EWDPropriete.PROP_LATITUDE ).opPlus(";").opPlus( ParcoursSerialiseParcours1.getVariableParcours().getProp( EWDPropriete.PROP_LONGITUDE ) ) )));
            }// fin du ParcoursSerialiseParcours1
         }
         finally {
            // The null check covers a factory call that throws before the variable is assigned.
            // finParcours releases the iteration on every path.
            if ( ParcoursSerialiseParcours1!=null) {
               ParcoursSerialiseParcours1.finParcours();
            }
         }
      }
      finally{
         // Closes the frame opened by initExecProcGlobale whether the loop ends normally or
         // throws.
         finExecProcGlobale();
      }
   
      return vWD_vRetour;
   }
   // Procedure 'DeserialiseParcours'
   public static WDObjet fWD_deserialiseParcours(WDObjet vWD_pChaine) {
      ms_instance.initExecProcGlobale("DeserialiseParcours");

      WDObjet vWD_vRetour = WDVarNonAllouee.ref;                                                            ;
      try{
         WDObjet vWD_vPos = WDVarNonAllouee.ref;                                                               ;
         WDObjet vWD_pChaineDeser = WDVarNonAllouee.ref;                                                       
         // Converts the argument with traiterParametre before it is split, so any value the
         // runtime accepts for this parameter can be passed.
         vWD_pChaineDeser = WDParametre.traiterParametre(vWD_pChaine,1,false,19);;
         vWD_vRetour = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()  {
            public WDObjet creerInstance() {
               return new WDGeoPosition();
            }
            
            @SuppressWarnings("unchecked")
            public Class getClasseWD() {
               return WDGeoPosition.class;
            }
            
            public int getTypeWL()
            {
               return 111;
            }
            public boolean isDynamique() {
               return false;
            }
         });;
         // One position instance is filled for each piece before tableauAjoute, and its latitude
         // and longitude are overwritten on the next piece.
         WDObjet vWD_vPoint = new WDInstance( new WDGeoPosition() );;
         IWDParcours ParcoursDeserialiseParcours1 = null;
         try {
            // The text is split on CRLF, the separator fWD_serialiseParcours writes before each
            // point, so the first piece is empty and passed over. Within each piece, field 1
            // before ";" is the latitude and field 2 is the longitude.
            ParcoursDeserialiseParcours1 = WDParcoursSousChaine.pourTout( new WDChaineA() ,null,null,vWD_pChaineDeser,"\r\n",2);
            while ( ParcoursDeserialiseParcours1.testParcours()) {
               // Besides the leading empty piece, this also passes over blank pieces from doubled
               // separators or a trailing CRLF, so they never add a point.
               if ( ParcoursDeserialiseParcours1.getVariableParcours().opEgal("",0)) continue;
               vWD_vPoint .setProp( EWDPropriete.PROP_LATITUDE , WDAPIChaine.extraitChaine( ParcoursDeserialiseParcours1.getVariableParcours(),1,new WDChaineA(";") ));
               vWD_vPoint .setProp( EWDPropriete.PROP_LONGITUDE , WDAPIChaine.extraitChaine( ParcoursDeserialiseParcours1.getVariableParcours(),2,new WDChaineA(";") ));
               WDAPITableau.tableauAjoute( vWD_vRetour,vWD_vPoint );
            }// fin du ParcoursDeserialiseParcours1
         }
         finally {
            if ( ParcoursDeserialiseParcours1!=null) {
               ParcoursDeserialiseParcours1.finParcours();
            }
         }
      }
      finally{
         finExecProcGlobale();
      }
   
      return vWD_vRetour;
   }

   // Procedure 'WS_SynchroniseParcours'
   public static void fWD_wS_SynchroniseParcours_autoWX() {
      ms_instance.initExecProcGlobale("WS_SynchroniseParcours");
      try{
         WDObjet vWD_vStParcours = WDVarNonAllouee.ref;                                                        ;
         WDObjet vWD_vPointGPS = WDVarNonAllouee.ref;                                                          ;
         WDObjet vWD_vItineraire = new WDBuffer();;
      
         GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("WS_SynchroniseParcours"));
      
         // Returning here still runs the finally block, so the frame is closed.
         if ( !GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()) {
            return;
         }
      
         // envoyer les parcours de l'utilisateur pas encore envoyés au service
         IWDParcours ParcoursWS_SynchroniseParcours1 = null;
         try {
            // Reads the parcours records whose idparcoursws key equals 0, which are the records
            // ParcoursAjoute creates and that have not yet been given a service id.
            ParcoursWS_SynchroniseParcours1 = WDParcoursFichier.pourTout( WDAPIHF.getFichierSansCasseNiAccent("parcours"),WDAPIHF.getRubriqueSansCasseNiAccent("idparcoursws"),new WDEntier4(0),1,true);
            while ( ParcoursWS_SynchroniseParcours1.testParcours()) {
               // Only routes whose creator is the connected user are sent. fWD_wS_ParcoursModifie_autoWX
               // runs at once on the record this loop has just read.
               if ( WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idcreateur").opEgal( GWDCPCOL_WS_Utilisateur.fWD_uSERID(),0 )) {
                  fWD_wS_ParcoursModifie_autoWX();
               }
            }// fin du ParcoursWS_SynchroniseParcours1
         }
         finally {
            if ( ParcoursWS_SynchroniseParcours1!=null) {
               ParcoursWS_SynchroniseParcours1.finParcours();
            }
         }
      
         // Array of STParcours service entities that will hold the copied list the server returns.
         vWD_vStParcours = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()  {
            public WDObjet creerInstance() {
               return new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STParcours");
            }
            
            @SuppressWarnings("unchecked")
            public Class getClasseWD() {
               return WDXSDEntiteJNI.class;
            }
            
            public int getTypeWL()
            {
               return 111;
            }
            public boolean isDynamique() {
               return false;
            }
         });;
      
         WDObjet vWD_vParcoursListeResult = new WDInstance( new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"ParcoursListeResponse") );;
      
         // Asks the service for the route list of the connected user, and the response's
         // ParcoursListeResult holds the entries.
         vWD_vParcoursListeResult .setValeur( WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode( "ParcoursListe",GWDCPCOL_WS_Utilisateur.fWD_uSERID()));
         // Takes the entry count as an integer so the loop below has a fixed bound.
         WDObjet vWD_p_nbOccurrences = new WDEntier4( vWD_vParcoursListeResult.get("ParcoursListeResult").getProp( EWDPropriete.PROP_OCCURRENCE ) );;
         WDObjet vWD_vPos = new WDEntier4(1);;
         // Uses 1-based positions up to and including the count. With 3 entries it appends
         // positions 1, 2 and 3. With 0 entries it appends nothing.
         while( vWD_vPos.opInfEgal( vWD_p_nbOccurrences )) {
            WDAPITableau.tableauAjoute( vWD_vStParcours,vWD_vParcoursListeResult.get("ParcoursListeResult").get( vWD_vPos ));
            vWD_vPos.opInc();
         }
   
         IWDParcours ParcoursWS_SynchroniseParcours2 = null;
         try {
            // Walks each server route and checks whether its IDParcours is already stored locally
            // as idparcoursws.
            ParcoursWS_SynchroniseParcours2 = WDParcoursFactory.pourTout( vWD_vStParcours,WDParcoursFactory.creerVariableParcours( vWD_vStParcours ),null,null,null,0 ,2);
            while ( ParcoursWS_SynchroniseParcours2.testParcours()) {
               // hLitRecherche also moves the file buffer. When hTrouve is false, no local record
               // carries this service id and the route is rebuilt below.
               WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("parcours"),WDAPIHF.getRubriqueSansCasseNiAccent("idparcoursws"), ParcoursWS_SynchroniseParcours2.getVariableParcours().get("IDParcours"));
               if ( !WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parcours")).getBoolean()) {
                  // parcours non trouvé
                  GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("Parcours à sauver : ").opPlus(ParcoursWS_SynchroniseParcours2.getVariableParcours().get("IDParcours")));
                  // Clears the buffer so fields that the structure does not fill keep no values
                  // from the record read earlier.
                  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("parcours"));
                  // memoireVersFichier copies the structure fields into the buffer first. The two
                  // key writes after it must come after the copy, or the copy would overwrite
                  // them.
                  WDAPIHF.memoireVersFichier( ParcoursWS_SynchroniseParcours2.getVariableParcours(),WDAPIHF.getFichierSansCasseNiAccent("parcours"));
                  WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcoursws").setValeur( ParcoursWS_SynchroniseParcours2.getVariableParcours().get("IDParcours") );
                  WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcours").setValeur( 0 );
      
                  // récupérer l'itinéraire du parcours
                  vWD_vItineraire .setValeur( WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode( "ParcoursRecupereItineraire",ParcoursWS_SynchroniseParcours2.getVariableParcours().get("IDParcours")));
                  // A route with an empty itinerary is not added. Because it is still missing
                  // locally, the next synchronisation tries it again.
                  if ( vWD_vItineraire.opEgal( "",1 )) {
                     continue; // passer au parcours suivant
                  }
                  // on charge l'itinéraire dans le fichier
                  WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("itineraire").setValeur( vWD_vItineraire );
      
                  // A failed add is only traced with erreurInfo, and the loop goes on to the next
                  // server route.
                  if ( WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parcours")).getBoolean()) {
                     GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("Parcours ajouté : ").opPlus(ParcoursWS_SynchroniseParcours2.getVariableParcours().get("IDParcours")));
                  }
                  else {
                     GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("Erreur lors de l'ajout du parcours : ").opPlus(WDAPIVM.erreurInfo()));
                  }
               }
            }// fin du ParcoursWS_SynchroniseParcours2
         }
         finally {
            if ( ParcoursWS_SynchroniseParcours2!=null) {
               ParcoursWS_SynchroniseParcours2.finParcours();
            }
         }
      
         GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("FIN WS_SynchroniseParcours"));
   
      }
      finally{
         finExecProcGlobale();
      }
   }
   /**
    * Does not run the procedure here. It passes the procedure name "WS_SynchroniseParcours" and
    * fixed arguments to the executor thread, which runs fWD_wS_SynchroniseParcours_autoWX.
    */
   public static void fWD_wS_SynchroniseParcours() {
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_SynchroniseParcours", 1, 100L, 0, 8);
   }
   // Procedure 'ParcoursAjoute'
   public static WDObjet fWD_parcoursAjoute(WDObjet vWD_pStParcours) {
      ms_instance.initExecProcGlobale("ParcoursAjoute");

      WDObjet vWD_vRetour = WDVarNonAllouee.ref;                                                            ;
      try{
         WDObjet vWD_vStParcours = WDVarNonAllouee.ref;                                                        ;
         WDObjet vWD_vPointGPS = WDVarNonAllouee.ref;                                                          ;
         WDObjet vWD_p_InfoOutils_DateHeureEnCours = WDVarNonAllouee.ref;                                      ;
         WDObjet vWD_p_Tracking_ElementStUsurpe = WDVarNonAllouee.ref;                                         ;
         WDObjet vWD_p_InfoOutils_ElementStUsurpe = WDVarNonAllouee.ref;                                       
         WDObjet vWD_vMinDepart = new WDReel();;
         WDObjet vWD_vMaxDepart = new WDReel();;
         WDObjet vWD_vGainAlti = new WDReel();;
         WDObjet vWD_vPerteAlti = new WDReel();;
         WDObjet vWD_vDernierePointGPS_Alti = new WDReel();;
         WDObjet vWD_vDernierePointGPS = WDVarNonAllouee.ref;                                                  ;
         WDObjet vWD_vPointPrecedent = WDVarNonAllouee.ref;                                                    ;
         WDObjet vWD_vDistanceSegment = new WDReel();;
         WDObjet vWD_vDistance = new WDReel();;
         WDObjet vWD_vFirstPoint = new WDBooleen();;
         WDObjet vWD_vStParcoursTmp = WDVarNonAllouee.ref;                                                       
         WDObjet vWD_vAltitudePoint = new WDReel();;
         // Converts the argument into a one-dimensional array of STParcours-typed entities before
         // the point count is checked.
         vWD_vStParcours = WDParametre.traiterParametreTableau(vWD_pStParcours,1,false,new int[] {0},111,WDXSDEntiteJNI.class);;
         vWD_vPointGPS = new WDInstance( new WDGeoPosition() );;
         vWD_vDernierePointGPS = new WDInstance( new WDGeoPosition() );;
         vWD_vPointPrecedent = new WDInstance( new WDGeoPosition() );;
      
         // s'il y a moins de deux points, il n'y a pas de parcours à sauver
         if ( vWD_vStParcours.getProp( EWDPropriete.PROP_OCCURRENCE ).opInf( 2 )) {
            return new WDBooleen( false );
         }
      
         // Sauver le parcours
         WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("parcours"));
         // A service id of 0 is what WS_SynchroniseParcours searches for, so this new route is
         // picked up for upload at the next synchronisation.
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcoursws").setValeur( 0 );
         // date et heure d'ajout : date et heure UTC actuelles
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("dateheureajout").setValeur( GWDCPCOL_Outils.fWD_dateHeureUTC() );
         GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("Parcours.DateHeureAjout : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("dateheureajout")));
      
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idcreateur").setValeur( GWDCPCOL_WS_Utilisateur.fWD_uSERID() );
      
         // sport en cours
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("sport").setValeur( 2 );
         //TODO choisir le sport
      
         // sauver le parcours
         if ( WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parcours")).getBoolean()) {
            GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("Parcours.DateHeureAjout : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("dateheureajout")));
         }
         else {
            return new WDBooleen( false );
         }
      
         // sauver les points du parcours
         vWD_vFirstPoint .setValeur( true );
      
         // Collects only the latitude and longitude of each point, and is later serialised into
         // the itinerary field.
         vWD_vStParcoursTmp = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur()  {
            public WDObjet creerInstance() {
               return new WDGeoPosition();
            }
            
            @SuppressWarnings("unchecked")
            public Class getClasseWD() {
               return WDGeoPosition.class;
            }
            
            public int getTypeWL()
            {
               return 111;
            }
            public boolean isDynamique() {
               return false;
            }
         });
      
         IWDParcours ParcoursParcoursAjoute1 = null;
         try {
            ParcoursParcoursAjoute1 = WDParcoursFactory.pourTout( vWD_vStParcours,WDParcoursFactory.creerVariableParcours( vWD_vStParcours ),null,null,null,0 ,2);
            while ( ParcoursParcoursAjoute1.testParcours()) {
               if ( vWD_vFirstPoint.getBoolean()) {
                  // point de départ du parcours
                  WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("latitudedepart").setValeur( ParcoursParcoursAjoute1.getVariableParcours().get("latitude") );
                  WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("longitudedepart").setValeur( ParcoursParcoursAjoute1.getVariableParcours().get("longitude") );
               }
      
               // charger le point dans le parcours
               WDObjet vWD_vPoint = new WDInstance( new WDGeoPosition() );
               vWD_vPoint .setProp( EWDPropriete.PROP_LATITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("latitude") );
               vWD_vPoint .setProp( EWDPropriete.PROP_LONGITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("longitude") );
               WDAPITableau.tableauAjoute( vWD_vStParcoursTmp,vWD_vPoint );
      
               // Altitude du point
               vWD_vAltitudePoint.setValeur( ParcoursParcoursAjoute1.getVariableParcours().get("Altitude") );
      
               // Minimum et Maximum
               if ( vWD_vFirstPoint.getBoolean() || vWD_vAltitudePoint.opInf( vWD_vMinDepart )) {
                  // si premier point ou Altitude plus petite à la sauvegarde du parcours
                  vWD_vMinDepart.setValeur( vWD_vAltitudePoint );
               }
               if ( vWD_vFirstPoint.getBoolean() || vWD_vAltitudePoint.opSup( vWD_vMaxDepart )) {
                  // si premier point ou Altitude plus grande à la sauvegarde du parcours
                  vWD_vMaxDepart.setValeur( vWD_vAltitudePoint );
               }
      
               // Distance parcourue
               if ( !vWD_vFirstPoint.getBoolean()) {
                  // pas le premier point
                  // récuperer la position du point
                  vWD_vPointGPS .setProp( EWDPropriete.PROP_LATITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("latitude") );
                  vWD_vPointGPS .setProp( EWDPropriete.PROP_LONGITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("longitude") );
      
                  // There are two distances. The segment is measured from the last altitude
                  // reference point, and the total adds the leg from the point just before, so
                  // each consecutive pair counts once toward it.
                  vWD_vDistanceSegment.setValeur( WDAPIGeo.geoDistance( vWD_vDernierePointGPS,vWD_vPointGPS,1 ) )   ;
                  vWD_vDistance.setValeur( vWD_vDistance.opPlus( WDAPIGeo.geoDistance( vWD_vPointPrecedent,vWD_vPointGPS,1 ) ) );;
      
                  // tester si le segment fait plus de 10 metre
                  if ( vWD_vDistanceSegment.opSup( 10 ) && WDAPIMath.abs( vWD_vDernierePointGPS_Alti.opMoins( vWD_vAltitudePoint ) ).opSupEgal( 1 )) {
                     // le segment est assez grand et la différence d'altitude est supérieure ou égale à 1 metres
                     if ( vWD_vAltitudePoint.opSup( vWD_vDernierePointGPS_Alti )) {
                        vWD_vGainAlti.setValeur( vWD_vGainAlti.opPlus( ( vWD_vAltitudePoint.opMoins( vWD_vDernierePointGPS_Alti ) ) ) );;
                     }
                     else {
                        vWD_vPerteAlti.setValeur( vWD_vPerteAlti.opPlus( ( vWD_vDernierePointGPS_Alti.opMoins( vWD_vAltitudePoint ) ) ) );;
                     }
                     vWD_vDernierePointGPS_Alti.setValeur( vWD_vAltitudePoint );
                     // Moving the horizontal reference together with the altitude keeps the next
                     // segment measured from the point where the last gain or loss was counted.
                     vWD_vDernierePointGPS.setValeur( vWD_vPointGPS );
                  }
               }
               else {
                  // calcul du denivelé
                  vWD_vDernierePointGPS_Alti.setValeur( vWD_vAltitudePoint );
                  vWD_vDernierePointGPS .setProp( EWDPropriete.PROP_LATITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("latitude") );
                  vWD_vDernierePointGPS .setProp( EWDPropriete.PROP_LONGITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("longitude") );
               }
               // Updated on every point, whether or not the altitude reference moved, so the total
               // follows every leg.
               vWD_vPointPrecedent .setProp( EWDPropriete.PROP_LATITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("latitude") );
               vWD_vPointPrecedent .setProp( EWDPropriete.PROP_LONGITUDE , ParcoursParcoursAjoute1.getVariableParcours().get("longitude") );
      
               // Cleared only at the end of the iteration, so every first-point branch above has
               // seen it set.
               vWD_vFirstPoint.setValeur( false );
            }// fin du ParcoursParcoursAjoute1
         }
         finally {
            if ( ParcoursParcoursAjoute1!=null) {
               ParcoursParcoursAjoute1.finParcours();
            }
         }
      
         // fin de la boucle
         vWD_vDistance.setValeur( (vWD_vDistance.opDiv( 1000 )));
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("distance").setValeur( vWD_vDistance );
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("altitudegain").setValeur( vWD_vGainAlti );
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("altitudeperte").setValeur( vWD_vPerteAlti );
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("altitudemin").setValeur( vWD_vMinDepart );
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("altitudemax").setValeur( vWD_vMaxDepart );
         // The itinerary is stored in the format that fWD_deserialiseParcours reads back.
         WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("itineraire").setValeur( fWD_serialiseParcours( vWD_vStParcoursTmp ) );
         // The procedure returns the result of hModifie, so a failure to update gives false even
         // though the record was already added.
         vWD_vRetour= WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parcours"));
      }
      finally{
         finExecProcGlobale();
      }
   
      return vWD_vRetour;
   }
   // Procedure 'WS_ParcoursModifie'
   public static void fWD_wS_ParcoursModifie_autoWX() {
      ms_instance.initExecProcGlobale("WS_ParcoursModifie");
      try{
         WDObjet vWD_vItineraire = new WDBuffer();;
         WDObjet vWD_vIdParcoursWS = new WDEntier8();;
         WDObjet vWD_vStParcours = new WDInstance( new WDXSDEntiteJNI("WMSports","urn:WMSports",null,"STParcours") );;
      
         // opérations préliminaires
         GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("WS_ParcoursModifie ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcours")) );
         // si il n'y a pas de parcours en mémoire : sortir
         if( WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcours").opInfEgal( 0 )) {
            return;
         }
      
         // on copie les informations du parcours en mémoire dans une structure WS
         WDAPIHF.fichierVersMemoire( vWD_vStParcours,WDAPIHF.getFichierSansCasseNiAccent("parcours"));
         vWD_vIdParcoursWS .setValeur( WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcoursws") );
         vWD_vItineraire .setValeur( WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("itineraire").getDonneeBinaire() );
         GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("dh : ").opPlus(vWD_vStParcours.get("DateHeureAjout")));
      
         // appeler le service
         vWD_vIdParcoursWS .setValeur( WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode( "ParcoursModifie",vWD_vStParcours,GWDCPCOL_WS_Utilisateur.fWD_uSERID(),vWD_vIdParcoursWS,vWD_vItineraire));
         // si n'a pas encore été envoyé
         if( WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcoursws").opEgal( 0,0 ) && vWD_vIdParcoursWS.opSup( 0 )) {
            // enregistrer le Id Parcours WS
            WDAPIHF.getFichierSansCasseNiAccent("parcours").getRubriqueSansCasseNiAccent("idparcoursws").setValeur( vWD_vIdParcoursWS );
            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parcours"));
         }
      
         GWDCPCOL_ProceduresGlobales.fWD_trace( new WDChaineA("FIN WS_ParcoursModifie"));
      }
      finally{
         finExecProcGlobale();
      }
   }
   /**
    * Hands the procedure name and fixed arguments to the executor thread, which runs
    * fWD_wS_ParcoursModifie_autoWX on the current buffer.
    */
   public static void fWD_wS_ParcoursModifie() {
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_ParcoursModifie", 1, 100L, 0, 1);
   }
   // Procedure 'WS_Parcours_Supprime'
   public static void fWD_wS_Parcours_Supprime_autoWX(final WDObjet vWD_pIdWSParcours) {
      ms_instance.initExecProcGlobale("WS_Parcours_Supprime");
      try{
         WDObjet vWD_pIdParcoursWSSupprime = WDParametre.traiterParametre(vWD_pIdWSParcours,1,false,9);;
      
         // appeler le service
         WDWSManager.getClientWS("WMSports","WMSports").invoquerMethode( "ParcoursSupprime",vWD_pIdParcoursWSSupprime,GWDCPCOL_WS_Utilisateur.fWD_uSERID());
      }
      finally{
         finExecProcGlobale();
      }
   }
   /**
    * Works like the other wrappers, but also passes the route id on to the executor so the
    * scheduled procedure receives it.
    */
   public static void fWD_wS_Parcours_Supprime(final WDObjet vWD_pIdWSParcours) {
      WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("WS_Parcours_Supprime", 1, 100L, 0, 0,vWD_pIdWSParcours);
   }
   /**
    * The name under which the runtime knows this procedure collection.
    */
   @Override
   protected String getNomCollection() {
      return "COL_Parcours";
   }


}
