/*
 * Holds the project's UI-level globals (colours, a colour string, a window height and two ratios)
 * and the procedures that build image names, combo-list contents and labels for sports, records
 * and routes. The class is a singleton collection bound to the project object from
 * GWDPWM_Sports.getInstance(). init() creates and registers every global inside a declaration
 * bracket, and term() closes the collection. Each procedure opens with initExecProcGlobale and
 * closes with finExecProcGlobale in a finally block, so the bracket is closed even on an early
 * return or an exception. The combo procedures all read GWDCPCOL_Declaration.vWD_SPORTS_TRIES, so
 * list rows and index conversions depend on that collection's order.
 */
package com.selbetra.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIListe;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

public class GWDCPCOL_UI
      extends WDCollProcAndroid
{
   /**
    * Created eagerly when the class loads; every static procedure sends its init/fin calls through
    * this one object.
    */
   private static final GWDCPCOL_UI ms_instance = new GWDCPCOL_UI();

   /**
    * getProjet and getEnsemble both return the same project singleton, which serves as both the
    * owning project and the element set.
    */
   public WDProjet getProjet()
   {
      return GWDPWM_Sports.getInstance();
   }

   public IWDEnsembleElement getEnsemble()
   {
      return GWDPWM_Sports.getInstance();
   }

   public static final GWDCPCOL_UI getInstance()
   {
      return ms_instance;
   }

   /**
    * Name under which this collection's procedures and globals are grouped at runtime.
    */
   protected String getNomCollection()
   {
      return "COL_UI";
   }

   /**
    * Must run before any vWD_ field is read, because each field holds WDVarNonAllouee.ref until it
    * is assigned here. The finally block calls finDeclarationCollection even if a declaration
    * throws, and the fields assigned before the failure keep their new objects.
    */
   public static void init()
   {
      ms_instance.initDeclarationCollection();
      try
      {
         // Each colour is a WDInstance around a new WDCouleurWL, given its rvb components and then
         // registered. The Java field and the runtime global therefore name the same object.
         // COUL_SYSTEM_BAR and COUL_VIOLET get identical components but are separate objects, so
         // changing one leaves the other as it is.
         vWD_COUL_SYSTEM_BAR = new WDInstance(new WDCouleurWL());
         vWD_COUL_SYSTEM_BAR.setValeur(WDAPIDessin.rvb(108, 68, 252));
         ms_instance.declarerVariableGlobale("COUL_SYSTEM_BAR",vWD_COUL_SYSTEM_BAR);
         vWD_COUL_VIOLET = new WDInstance(new WDCouleurWL());
         vWD_COUL_VIOLET.setValeur(WDAPIDessin.rvb(108, 68, 252));
         ms_instance.declarerVariableGlobale("COUL_VIOLET",vWD_COUL_VIOLET);
         vWD_COUL_GRIS_FONCE = new WDInstance(new WDCouleurWL());
         vWD_COUL_GRIS_FONCE.setValeur(WDAPIDessin.rvb(119, 119, 119));
         ms_instance.declarerVariableGlobale("COUL_GRIS_FONCE",vWD_COUL_GRIS_FONCE);
         vWD_COUL_ROSE = new WDInstance(new WDCouleurWL());
         vWD_COUL_ROSE.setValeur(WDAPIDessin.rvb(245, 0, 87));
         ms_instance.declarerVariableGlobale("COUL_ROSE",vWD_COUL_ROSE);
         vWD_COUL_VERT = new WDInstance(new WDCouleurWL());
         vWD_COUL_VERT.setValeur(WDAPIDessin.rvb(83, 188, 83));
         ms_instance.declarerVariableGlobale("COUL_VERT",vWD_COUL_VERT);
         vWD_COUL_JAUNE = new WDInstance(new WDCouleurWL());
         vWD_COUL_JAUNE.setValeur(WDAPIDessin.rvb(255, 188, 0));
         ms_instance.declarerVariableGlobale("COUL_JAUNE",vWD_COUL_JAUNE);
         vWD_COUL_PARCOURS = new WDInstance(new WDCouleurWL());
         vWD_COUL_PARCOURS.setValeur(WDAPIDessin.rvb(66, 133, 244));
         ms_instance.declarerVariableGlobale("COUL_PARCOURS",vWD_COUL_PARCOURS);
         vWD_COUL_PARCOURS_SUIVI = new WDInstance(new WDCouleurWL());
         vWD_COUL_PARCOURS_SUIVI.setValeur(WDAPIDessin.rvb(85, 85, 85));
         ms_instance.declarerVariableGlobale("COUL_PARCOURS_SUIVI",vWD_COUL_PARCOURS_SUIVI);
         vWD_COUL_TEXTE_FULL_LIB = new WDInstance(new WDCouleurWL());
         vWD_COUL_TEXTE_FULL_LIB.setValeur(WDAPIDessin.rvb(153, 153, 153));
         ms_instance.declarerVariableGlobale("COUL_TEXTE_FULL_LIB",vWD_COUL_TEXTE_FULL_LIB);
         vWD_COUL_TEXTE_FULL_DATA = new WDInstance(new WDCouleurWL());
         vWD_COUL_TEXTE_FULL_DATA.setValeur(WDAPIDessin.rvb(255, 255, 255));
         ms_instance.declarerVariableGlobale("COUL_TEXTE_FULL_DATA",vWD_COUL_TEXTE_FULL_DATA);
         vWD_COUL_TEXTE_1 = new WDInstance(new WDCouleurWL());
         vWD_COUL_TEXTE_1.setValeur(WDAPIDessin.rvb(33, 33, 33));
         ms_instance.declarerVariableGlobale("COUL_TEXTE_1",vWD_COUL_TEXTE_1);
         vWD_COUL_TEXTE_2 = new WDInstance(new WDCouleurWL());
         vWD_COUL_TEXTE_2.setValeur(WDAPIDessin.rvb(114, 114, 114));
         ms_instance.declarerVariableGlobale("COUL_TEXTE_2",vWD_COUL_TEXTE_2);
         // COUL_FC_ZONE_0 to COUL_FC_ZONE_5 form a run of six colours whose suffix is the zone
         // number, so code that picks a colour by zone index expects all six to exist.
         vWD_COUL_FC_ZONE_0 = new WDInstance(new WDCouleurWL());
         vWD_COUL_FC_ZONE_0.setValeur(WDAPIDessin.rvb(120, 120, 120));
         ms_instance.declarerVariableGlobale("COUL_FC_ZONE_0",vWD_COUL_FC_ZONE_0);
         vWD_COUL_FC_ZONE_1 = new WDInstance(new WDCouleurWL());
         vWD_COUL_FC_ZONE_1.setValeur(WDAPIDessin.rvb(53, 186, 205));
         ms_instance.declarerVariableGlobale("COUL_FC_ZONE_1",vWD_COUL_FC_ZONE_1);
         vWD_COUL_FC_ZONE_2 = new WDInstance(new WDCouleurWL());
         vWD_COUL_FC_ZONE_2.setValeur(WDAPIDessin.rvb(151, 197, 42));
         ms_instance.declarerVariableGlobale("COUL_FC_ZONE_2",vWD_COUL_FC_ZONE_2);
         vWD_COUL_FC_ZONE_3 = new WDInstance(new WDCouleurWL());
         vWD_COUL_FC_ZONE_3.setValeur(WDAPIDessin.rvb(252, 220, 24));
         ms_instance.declarerVariableGlobale("COUL_FC_ZONE_3",vWD_COUL_FC_ZONE_3);
         vWD_COUL_FC_ZONE_4 = new WDInstance(new WDCouleurWL());
         vWD_COUL_FC_ZONE_4.setValeur(WDAPIDessin.rvb(249, 175, 26));
         ms_instance.declarerVariableGlobale("COUL_FC_ZONE_4",vWD_COUL_FC_ZONE_4);
         vWD_COUL_FC_ZONE_5 = new WDInstance(new WDCouleurWL());
         vWD_COUL_FC_ZONE_5.setValeur(WDAPIDessin.rvb(232, 61, 79));
         ms_instance.declarerVariableGlobale("COUL_FC_ZONE_5",vWD_COUL_FC_ZONE_5);
         // Unlike the colours above, this global is a plain string holding colour text, for
         // consumers that take a textual colour rather than a WDCouleurWL.
         vWD_COUL_INTERRUPTEUR_NATIFS = new WDChaineA();
         vWD_COUL_INTERRUPTEUR_NATIFS.setValeur("#F50057");
         ms_instance.declarerVariableGlobale("COUL_INTERRUPTEUR_NATIFS",vWD_COUL_INTERRUPTEUR_NATIFS);
         // No value is set, so this integer keeps WDEntier4's default until other code writes it.
         // The runtime name is spelled with an accented "ê", while the Java field uses a plain
         // "e"; any lookup by name must use the accented spelling.
         vWD_gnHauteurFenetres = new WDEntier4();
         ms_instance.declarerVariableGlobale("gnHauteurFenêtres",vWD_gnHauteurFenetres);
         vWD_grRatioCarteStatiqueFlux = new WDReel();
         vWD_grRatioCarteStatiqueFlux.setValeur(0.5d);
         ms_instance.declarerVariableGlobale("grRatioCarteStatiqueFlux",vWD_grRatioCarteStatiqueFlux);
         vWD_grRatioMediasFlux = new WDReel();
         // The integer 1 is stored into a real, so the ratio reads as 1.0 next to the 0.5 of
         // grRatioCarteStatiqueFlux.
         vWD_grRatioMediasFlux.setValeur(1);
         ms_instance.declarerVariableGlobale("grRatioMediasFlux",vWD_grRatioMediasFlux);
      }
      finally
      {
         finDeclarationCollection();
      }
   }

   /**
    * Counterpart of init(), opening and then closing the termination bracket; it does not reset
    * the vWD_ fields.
    */
   public static void term()
   {
      ms_instance.initTerminaisonCollection();
      finTerminaisonCollection();
   }

   /**
    * Public static so other generated classes can read them directly. Each field is swapped for a
    * real object only by init().
    */
   public static WDObjet vWD_COUL_SYSTEM_BAR = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_VIOLET = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_GRIS_FONCE = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_ROSE = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_VERT = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_JAUNE = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_PARCOURS = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_PARCOURS_SUIVI = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_TEXTE_FULL_LIB = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_TEXTE_FULL_DATA = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_TEXTE_1 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_TEXTE_2 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_FC_ZONE_0 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_FC_ZONE_1 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_FC_ZONE_2 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_FC_ZONE_3 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_FC_ZONE_4 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_FC_ZONE_5 = WDVarNonAllouee.ref;
   public static WDObjet vWD_COUL_INTERRUPTEUR_NATIFS = WDVarNonAllouee.ref;
   public static WDObjet vWD_gnHauteurFenetres = WDVarNonAllouee.ref;
   public static WDObjet vWD_grRatioCarteStatiqueFlux = WDVarNonAllouee.ref;
   public static WDObjet vWD_grRatioMediasFlux = WDVarNonAllouee.ref;

   /**
    * Maps a record type code to an image file name. Types 1, 2, 4 and 5 give fixed names and
    * ignore the distance. Type 3 builds the name from the distance, and type 7 picks a name from a
    * distance code. Any other type, or an unmatched distance under type 7, returns the newly
    * created WDChaineA without a value being set.
    */
   public static WDObjet fWD_donnePictoRecord(WDObjet eWP_gABLTypeRecord,
                                                WDObjet eWP_gABLDistance)
   {
      ms_instance.initExecProcGlobale("DonnePictoRecord");
      try
      {
         WDObjet vWP_Resultat = new WDChaineA();
         eWP_gABLTypeRecord = 
            WDParametre.traiterParametre(eWP_gABLTypeRecord,1,true,8);
         eWP_gABLDistance = 
            WDParametre.traiterParametre(eWP_gABLDistance,2,true,8);
         if (eWP_gABLTypeRecord.opEgal(1,0))
         {
            vWP_Resultat.setValeur("Record-Distance@dpi1x.png");
         }
         else if (eWP_gABLTypeRecord.opEgal(2,0))
         {
            vWP_Resultat.setValeur("Record-TotalTime@dpi1x.png");
         }
         else if (eWP_gABLTypeRecord.opEgal(4,0))
         {
            vWP_Resultat.setValeur("Record-HeightDifference@dpi1x.png");
         }
         else if (eWP_gABLTypeRecord.opEgal(5,0))
         {
            vWP_Resultat.setValeur("Record-AverageSpeed@dpi1x.png");
         }
         else if (eWP_gABLTypeRecord.opEgal(3,0))
         {
            vWP_Resultat.setValeur("Record-KM%1@dpi1x.png");
            vWP_Resultat.setValeur(WDAPIChaine.chaineConstruit(vWP_Resultat,
                                                               eWP_gABLDistance));
         }
         else if (eWP_gABLTypeRecord.opEgal(7,0))
         {
            // The distance codes here do not follow distance order: 8 gives KM20 and 9 gives KM50,
            // after 5 gives KM10, while 6 and 7 give the half marathon and marathon images.
            if (eWP_gABLDistance.opEgal(1,0))
            {
               vWP_Resultat.setValeur("Record-KM1@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(2,0))
            {
               vWP_Resultat.setValeur("Record-MI1@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(3,0))
            {
               vWP_Resultat.setValeur("Record-MI3@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(4,0))
            {
               vWP_Resultat.setValeur("Record-KM5@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(5,0))
            {
               vWP_Resultat.setValeur("Record-KM10@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(8,0))
            {
               vWP_Resultat.setValeur("Record-KM20@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(9,0))
            {
               vWP_Resultat.setValeur("Record-KM50@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(10,0))
            {
               vWP_Resultat.setValeur("Record-KM100@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(6,0))
            {
               vWP_Resultat.setValeur("Record-SemiMarathon@dpi1x.png");
            }
            else if (eWP_gABLDistance.opEgal(7,0))
            {
               vWP_Resultat.setValeur("Record-Marathon@dpi1x.png");
            }
         }
         return vWP_Resultat;
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Returns j as is on Android. On other platforms it wraps i and j in a formatting sequence. j
    * sits between two characters of code 30 inside parentheses, so callers get plain text on
    * Android and formatted text elsewhere.
    */
   public static WDObjet fWD_gCadragePerso(WDObjet eWP_i,
                                             WDObjet eWP_j)
   {
      ms_instance.initExecProcGlobale("gCadragePerso");
      try
      {
         WDObjet vWP_Cadrage = new WDChaineA();
         eWP_i = WDParametre.traiterParametre(eWP_i,1,false,19);
         eWP_j = WDParametre.traiterParametre(eWP_j,2,false,19);
         if (!WDAPIVM.enModeAndroid().getBoolean())
         {
            // Outside Android, the text is wrapped in an ESC "C" formatting sequence
            vWP_Cadrage.setValeur(WDAPIChaine.chaineConstruit(((WDObjet) WDAPIChaine.caract(27)).opPlus("C").opPlus(eWP_i).opPlus("(").opPlus(WDAPIChaine.caract(30)).opPlus(eWP_j).opPlus(WDAPIChaine.caract(30)).opPlus(")")));
         }
         else
         {
            vWP_Cadrage.setValeur(eWP_j);
         }
         return vWP_Cadrage;
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   public static WDObjet fWD_donnePictoSport(WDObjet eWP_i,
                                               WDObjet eWP_gABLMode)
   {
      ms_instance.initExecProcGlobale("DonnePictoSport");
      try
      {
         WDObjet vWP_Sep = new WDChaineA();
         WDObjet vWP_Resultat = new WDChaineA();
         WDObjet vWL_Format = new WDChaineA();
         eWP_i = WDParametre.traiterParametre(eWP_i,1,true,8);
         eWP_gABLMode = WDParametre.traiterParametre(eWP_gABLMode,2,false,8);
         vWL_Format.setValeur("ic_sport_%1_%2@dpi1x.png");
         if (eWP_gABLMode.opEgal(3,0))
         {
            vWL_Format.setValeur("ic_sport_%1_%2.png");
         }
         vWP_Resultat.setValeur(WDAPIChaine.chaineConstruit(vWL_Format,
                                                            new String[]{eWP_i.getString(),
                                                                            eWP_gABLMode.getString()}));
         // On iOS the name is prefixed with the path separator from fSep(). vWP_Sep is never
         // assigned, so only that separator comes before the file name.
         if (WDAPIVM.enModeiOS().getBoolean())
         {
            vWP_Resultat.setValeur(vWP_Sep.opPlus(new WDChaineOptionnelle(WDAPIFichier.fSep())).opPlus(vWP_Resultat));
         }
         // Every computed name is passed to the project's trace procedure before it is returned.
         GWDCPCOL_ProceduresGlobales.fWD_trace(((new WDChaineA("DonnePictoSport : ")).opPlus(vWP_Resultat)));
         return vWP_Resultat;
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Rebuilds the combo from scratch, so calling it again does not duplicate rows. When
    * eWP_gABLToutesActivites is true, row 1 is the "all activities" entry in the current language,
    * and every sport row moves down by one. fWD_donneSportCombo and fWD_donneIndiceSportCombo
    * offer a decrement/offset flag to undo or apply that shift.
    */
   public static void fWD_genereComboSports(WDObjet eWP_gABLcbCombo,
                                             WDObjet eWP_gABLToutesActivites)
   {
      ms_instance.initExecProcGlobale("GénèreComboSports");
      try
      {
         eWP_gABLcbCombo = WDParametre.traiterParametre(eWP_gABLcbCombo,1,
                                                        true,19);
         eWP_gABLToutesActivites = WDParametre.traiterParametre(eWP_gABLToutesActivites,
                                                                2,false,1);
         WDAPIListe.listeSupprimeTout(eWP_gABLcbCombo);
         if (eWP_gABLToutesActivites.getBoolean())
         {
            WDAPIListe.listeAjoute(eWP_gABLcbCombo,
                                   WDChaineMultilangue.getString("Toutes les activités",
                                                                 "All activities"));
         }
         IWDParcours parcours1 = null;
         try
         {
            WDObjet vWL_S = GWDCPCOL_Declaration.vWD_SPORTS_TRIES;
            // Iterates vWD_SPORTS_TRIES in collection order and adds one row per element, labelled
            // by fWD_donneLibelleSport. Row order therefore matches the collection's indices. The
            // finally block ends the iteration even if adding a row throws.
            WDObjet vWL_SporK = WDParcoursFactory.creerVariableParcours(vWL_S);
            parcours1 = WDParcoursFactory.pourTout(vWL_S,vWL_SporK,null,null,
                                                   null,0,2);
            while (parcours1.testParcours())
            {
               WDAPIListe.listeAjoute(eWP_gABLcbCombo,
                                      GWDCPCOL_Declaration.fWD_donneLibelleSport(parcours1.getVariableParcours()).getString());
            }
         }
         finally
         {
            if (parcours1 != null)
            {
               parcours1.finParcours();
            }
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Converts a combo row number into the sport stored at that position of vWD_SPORTS_TRIES. With
    * the decrement flag set, row 3 becomes index 2 and returns element 2, while row 1 becomes 0
    * and returns 0, which stands for the "all activities" row. Any index above the collection's
    * occurrence count also returns 0.
    */
   public static WDObjet fWD_donneSportCombo(WDObjet eWP_gABLDecrement,
                                               WDObjet eWP_i)
   {
      ms_instance.initExecProcGlobale("DonneSportCombo");
      try
      {
         WDObjet vWL_i = new WDEntier4();
         eWP_gABLDecrement = WDParametre.traiterParametre(eWP_gABLDecrement,
                                                          1,false,1);
         vWL_i.setValeur(WDParametre.traiterParametre(eWP_i,2,false,8));
         if (eWP_gABLDecrement.getBoolean())
         {
            vWL_i.opDec();
         }
         if (vWL_i.opEgal(0,0))
         {
            return vWL_i;
         }
         if (vWL_i.opSup(GWDCPCOL_Declaration.vWD_SPORTS_TRIES.getProp(EWDPropriete.PROP_OCCURRENCE)))
         {
            return new WDEntier4(0);
         }
         return GWDCPCOL_Declaration.vWD_SPORTS_TRIES.get(vWL_i);
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Inverse of fWD_donneSportCombo: it looks up sport eWP_i in vWD_SPORTS_TRIES and returns its
    * position. A result below 1, meaning not found, returns row 1 whatever the offset flag says.
    * Otherwise the flag adds one to skip the "all activities" row, so a sport at position 2 maps
    * to row 3.
    */
   public static WDObjet fWD_donneIndiceSportCombo(WDObjet eWP_i,
                                                     WDObjet eWP_gABLdecalage)
   {
      ms_instance.initExecProcGlobale("DonneIndiceSportCombo");
      try
      {
         WDObjet vWL_i = new WDEntier4();
         eWP_i = WDParametre.traiterParametre(eWP_i,1,true,8);
         eWP_gABLdecalage = WDParametre.traiterParametre(eWP_gABLdecalage,
                                                         2,false,1);
         vWL_i.setValeur(1);
         vWL_i.setValeur(WDAPICollection.cherche(GWDCPCOL_Declaration.vWD_SPORTS_TRIES,
                                                 2,
                                                 new WDObjet[]{eWP_i}));
         if (vWL_i.opInf(1))
         {
            return new WDEntier4(1);
         }
         if (eWP_gABLdecalage.getBoolean())
         {
            vWL_i.opInc();
         }
         return vWL_i;
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Prefers the route's own label. When mWD_LibelleTrajet is the empty string, it falls back to
    * the label of the route's sport, so every route gets some text.
    */
   public static WDObjet fWD_donneLibelleTrajet(WDObjet eWP_STrajet)
   {
      ms_instance.initExecProcGlobale("DonneLibelleTrajet");
      try
      {
         WDObjet vWL_LibelleTrajet = new WDChaineA();
         eWP_STrajet = WDParametre.traiterParametreClasse(eWP_STrajet,1,
                                                          false,
                                                          GWDCSTDataTrajet.class,
                                                          36);
         if (eWP_STrajet.checkType(GWDCSTDataTrajet.class).mWD_LibelleTrajet.opDiff(""))
         {
            vWL_LibelleTrajet.setValeur(eWP_STrajet.checkType(GWDCSTDataTrajet.class).mWD_LibelleTrajet);
         }
         else
         {
            vWL_LibelleTrajet.setValeur(GWDCPCOL_Declaration.fWD_donneLibelleSport(eWP_STrajet.checkType(GWDCSTDataTrajet.class).mWD_Sport));
         }
         return vWL_LibelleTrajet;
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Adjusts the current window's system bars, and does nothing in the simulator. The action-bar
    * shadow is removed when sysVersionAndroid(6) reports at least 21. The status-bar icon colour
    * changes only when the caller asks for it and the value is at least 23, so a device reporting
    * 21 or 22 gets only the shadow step.
    */
   public static void fWD_uIInitFenetre(WDObjet eWP_gABLRevoirStatusBar)
   {
      ms_instance.initExecProcGlobale("UIInitFenetre");
      try
      {
         eWP_gABLRevoirStatusBar = 
            WDParametre.traiterParametre(eWP_gABLRevoirStatusBar,1,false,1);
         if (!WDAPIVM.enModeSimulateur().getBoolean() && WDAPISys.sysVersionAndroid(6).opSupEgal(21))
         {
            GWDCPCOL_Android.JAVA_ActionBarSupprimeOmbre();
         }
         if (eWP_gABLRevoirStatusBar.getBoolean() && !WDAPIVM.enModeSimulateur().getBoolean() && WDAPISys.sysVersionAndroid(6).opSupEgal(23))
         {
            GWDCPCOL_Android.JAVA_StatusBarChangeCouleurIcone();
         }
      }
      finally
      {
         finExecProcGlobale();
      }
   }

   /**
    * Convenience overload that passes false, so only the action-bar shadow step can run.
    */
   public static void fWD_uIInitFenetre()
   {
      fWD_uIInitFenetre(new WDBooleen(false));

   }

}
