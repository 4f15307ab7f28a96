/*
 * Builds a window that lists the users returned as reactions to an item (titled "Likes") and lets
 * the connected user send, accept or refuse friend requests from each row. On init the window
 * turns on the looper's refresh indicator and asks the flux web service for the list, passing
 * gnIDActu and gnIDCom from its two optional parameters. The answer arrives in CB_RafraichitAmis,
 * which passes the users to the control template's AfficheUtilisateurs; that procedure adds or
 * updates one looper row per user and sorts the rows. Web-service calls receive a callback path
 * built from the window name and the template's gsNomModele, so later results land in
 * CB_RécupèreAvatar or CB_UtilisateurAmiAjoute. A hidden Accept/Refuse button and its context menu
 * carry the answer to a pending request.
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
 * creerChamps creates the three top-level objects, and initialiserObjet then configures them in a
 * fixed order: window properties first, then the control template, the action bar and the context
 * menu.
 */
public class GWDFFEN_Reactions extends WDFenetre {

	/**
	 * The activity holds no reference of its own and resolves its window through the project
	 * singleton on each call, so it returns whatever instance mWD_FEN_Reactions holds at that
	 * moment.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			return GWDPWM_Sports.getInstance().mWD_FEN_Reactions;
		}
	}

	/**
	 * Action bar for this window; only the left button is enabled, both captions are empty, and
	 * the style values are handed to the base class unchanged.
	 */
	class GWDACTB_ActionBar extends WDActionBar {
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", WDChaineMultilangue.getString("", ""));
			super.setParamBoutonGauche(true, 1,
					WDChaineMultilangue.getString("", ""),
					WDChaineMultilangue.getString("", ""));
			super.setParamBoutonDroit(false, 0,
					WDChaineMultilangue.getString("", ""),
					WDChaineMultilangue.getString("", ""));
			super.setStyleActionBar(2171169, 16777215, true);
			super.setImageFond(WDChaineMultilangue.getString("", ""));
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}

	}

	/**
	 * Control template that owns the user looper, a template avatar image used as the placeholder
	 * picture, and a hidden Accept/Refuse button. Its procedures share the gsNomModele global to
	 * build callback paths that point back into this template.
	 */
	class GWDCMOD_Utilisateurs extends WDModeleChamp {
		public GWDZR_Utilisateurs mWD_ZR_Utilisateurs;
		public GWDIMG_Avatar_Modele mWD_IMG_Avatar_Modele;
		public GWDBTN_Accepter_refuser mWD_BTN_Accepter_refuser;

		/**
		 * The template registers no listener itself; the looper and the two buttons register their
		 * own in their activerEcoute.
		 */
		@Override
		public void activerEcoute() {
		}

		/**
		 * Fills the looper from an array of user entities, each read for IDUtilisateur, Avatar,
		 * NomAffichage and EtatRelation; every row written by one call gets the same break number
		 * and break label. The fourth parameter is stored in gsNomModele before any callback path
		 * is built below.
		 */
		public void fWD_afficheUtilisateurs(WDObjet pWD_vcIDUtilisateurs, WDObjet pWD_vcNUMRupture,
		                                    WDObjet pWD_vsLibelRupture, WDObjet pWD_vsNomModele) {
			initExecProcLocale("AfficheUtilisateurs");
			try {
				WDObjet pWD_vnPosition = new WDEntier4();
				WDObjet pWD_vsAvatarCache = new WDChaineA();
				WDObjet vWD_vsAvatarURL = new WDChaineA();
				WDObjet pWD_vnEtatRelation = new WDEntier4();
				pWD_vcIDUtilisateurs = WDParametre.traiterParametreTableau(pWD_vcIDUtilisateurs, 1, true, new int[]{0}, 111, WDXSDEntiteJNI.class);
				pWD_vcNUMRupture = WDParametre.traiterParametre(pWD_vcNUMRupture, 2, false, 8);
				pWD_vsLibelRupture = WDParametre.traiterParametre(pWD_vsLibelRupture, 3, false, 19);
				pWD_vsNomModele = WDParametre.traiterParametre(pWD_vsNomModele, 4, true, 19);

				// gsNomModele is overwritten on every call, so the paths built here, by BTN_Ami
				// and by the menu options use the name last passed in.
				vWD_gsNomModele.setValeur(pWD_vsNomModele);
				IWDParcours vWD_vcIDUtilisateurs_C1 = null;
				try {
					vWD_vcIDUtilisateurs_C1 = WDParcoursFactory.pourTout(pWD_vcIDUtilisateurs, WDParcoursFactory.creerVariableParcours(pWD_vcIDUtilisateurs), null, null, null, 0, 2);
					while (vWD_vcIDUtilisateurs_C1.testParcours()) {
						// Position and cached avatar are reset for each entity so that values from
						// the previous user never carry over.
						pWD_vnPosition.setValeur(0);
						pWD_vsAvatarCache.setValeur("");
						// Linear search over rows 1 to the row count, which is read once before
						// the loop; the first matching ATT_IDUtilisateur wins. With an empty
						// looper the count is 0, the loop never runs and the position stays 0,
						// which selects the add branch below. Example: three rows with the ID on
						// row 2 gives position 2.
						for (WDObjet vWD_i = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE)), vWD_j = new WDEntier4(1); vWD_j.opInfEgal(vWD_i); vWD_j.opInc()) {
							if (mWD_ZR_Utilisateurs.get(vWD_j).get("ATT_IDUtilisateur").opEgal(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur"), 0)) {
								pWD_vnPosition.setValeur(vWD_j);
								break;
							}
						}
						vWD_vsAvatarURL.setValeur(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("Avatar"));
						// The cache is only consulted for a non-empty URL; otherwise the cached
						// avatar stays empty.
						if (vWD_vsAvatarURL.opDiff("")) {
							pWD_vsAvatarCache.setValeur(GWDCPCOL_Avatar.fWD_avatarCache(vWD_vsAvatarURL));
						}
						// Position 0 means the user has no row yet, so a row is appended and the
						// index returned by the append becomes the position used by the button
						// refresh below.
						if (pWD_vnPosition.opEgal(0, 0)) {
							// A cached avatar is used directly. Otherwise the template image
							// IMG_Avatar_Modèle is passed as the avatar value, and the real
							// picture is requested further down through the CB_RécupèreAvatar
							// callback.
							if (pWD_vsAvatarCache.opDiff("")) {
								// Values follow the order in which initialiserSousObjets registers
								// the attributes: ID, avatar, name, relation state, button
								// visibility, button caption, background colour, text colour,
								// break number and break label. The button is visible only when
								// the row is not the current user and a user is connected. The
								// empty caption and zero colours are replaced right after by
								// RafraichitBTNAmi for states 0 to 4.
								pWD_vnPosition.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Utilisateurs, new WDObjet[]{vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur"), pWD_vsAvatarCache, vWD_vcIDUtilisateurs_C1.getVariableParcours().get("NomAffichage"), vWD_vcIDUtilisateurs_C1.getVariableParcours().get("EtatRelation"), new WDBooleen(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID()) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()), new WDChaineA(""), new WDEntier4(0), new WDEntier4(0), pWD_vcNUMRupture, pWD_vsLibelRupture}));
							} else {
								pWD_vnPosition.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_Utilisateurs, new WDObjet[]{vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur"), mWD_IMG_Avatar_Modele, vWD_vcIDUtilisateurs_C1.getVariableParcours().get("NomAffichage"), vWD_vcIDUtilisateurs_C1.getVariableParcours().get("EtatRelation"), new WDBooleen(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID()) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean()), new WDChaineA(""), new WDEntier4(0), new WDEntier4(0), pWD_vcNUMRupture, pWD_vsLibelRupture}));
							}
						} else {
							// An existing row is updated field by field. ATT_Avatar is not touched
							// here and changes only through the avatar callback.
							mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_IDUtilisateur").setValeur(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur"));
							mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_NomUtilisateur").setValeur(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("NomAffichage"));
							mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_EtatRelation").setValeur(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("EtatRelation"));
							mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_NUMRupture").setValeur(pWD_vcNUMRupture);
							mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_Libell\u00e9Rupture").setValeur(pWD_vsLibelRupture);
							// The visibility rule is evaluated again on each update, so a change
							// in the connected user between calls changes which rows show the
							// button.
							mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Visible").setValeur(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur").opDiff(GWDCPCOL_WS_Utilisateur.fWD_uSERID()) && GWDCPCOL_WS_Utilisateur.fWD_utilisateurConnecte().getBoolean());
						}
						// The relation state is copied into a local integer that RafraichitBTNAmi
						// takes as its second parameter.
						pWD_vnEtatRelation.setValeur(vWD_vcIDUtilisateurs_C1.getVariableParcours().get("EtatRelation"));
						fWD_rafraichitBTNAmi(pWD_vnPosition, pWD_vnEtatRelation);
						// When no cached avatar was found, the avatar helper gets a callback path
						// made of the current window name, gsNomModele and the procedure name, for
						// example FEN_Réactions.CMOD_Utilisateurs.CB_RécupèreAvatar, together with
						// the URL and the user ID.
						if (pWD_vsAvatarCache.opEgal("", 0)) {
							GWDCPCOL_Avatar.fWD_recupereAvatar(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(vWD_gsNomModele).opPlus(".CB_RécupèreAvatar"), vWD_vsAvatarURL, vWD_vcIDUtilisateurs_C1.getVariableParcours().get("IDUtilisateur").getProp(EWDPropriete.PROP_VALEUR));
						}
					}
				} finally {
					if (vWD_vcIDUtilisateurs_C1 != null) {
						// Ending the traversal in finally releases it even when a row update
						// throws.
						vWD_vcIDUtilisateurs_C1.finParcours();
					}
				}
				// Sorts rows by ascending break number, then by ascending user name; the tab
				// separates the two sort keys, so rows sharing a break stay grouped and in
				// alphabetical order.
				WDAPIZoneRepetee.zoneRepeteeTrie("+ATT_NUMRupture\t+ATT_NomUtilisateur");
			} finally {
				finExecProcLocale();
			}
		}

		/**
		 * Callback for the friend-request web service. It finds the first row whose ID matches,
		 * stores the returned relation state and restyles that row's button. The hourglass is
		 * switched off after the search whether or not a row matched, ending the one turned on by
		 * the button or menu option that sent the request.
		 */
		public void fWD_cB_UtilisateurAmiAjoute(WDObjet pWD_vIDUtilisateur, WDObjet pWD_vEtatRelation) {
			initExecProcLocale("CB_UtilisateurAmiAjoute");
			try {
				pWD_vIDUtilisateur = WDParametre.traiterParametre(pWD_vIDUtilisateur, 1, false, 9);
				pWD_vEtatRelation = WDParametre.traiterParametre(pWD_vEtatRelation, 2, false, 8);

				WDEntier4 vWD_i = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
				for (WDObjet vWD_j = new WDEntier4(1); vWD_j.opInfEgal(vWD_i); vWD_j.opInc()) {
					if (mWD_ZR_Utilisateurs.get(vWD_j).get("ATT_IDUtilisateur").opEgal(pWD_vIDUtilisateur, 0)) {
						mWD_ZR_Utilisateurs.get(vWD_j).get("ATT_EtatRelation").setValeur(pWD_vEtatRelation);
						fWD_rafraichitBTNAmi(vWD_j, pWD_vEtatRelation);
						break;
					}
				}
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
			} finally {
				finExecProcLocale();
			}
		}

		/**
		 * Callback for the avatar download. An empty avatar returns at once and leaves the
		 * placeholder in place; otherwise the first row with the matching ID receives the avatar
		 * and the search stops. An ID that no longer has a row is ignored.
		 */
		public void fWD_cB_RecupereAvatar(WDObjet pWD_vsAvatar, WDObjet pWD_vIDUtilisateur) {
			initExecProcLocale("CB_RécupèreAvatar");
			try {
				pWD_vsAvatar = WDParametre.traiterParametre(pWD_vsAvatar, 1, false, 19);
				pWD_vIDUtilisateur = WDParametre.traiterParametre(pWD_vIDUtilisateur, 2, false, 9);
				if (pWD_vsAvatar.opEgal("", 1)) {
					return;
				}
				WDEntier4 vWD_i = new WDEntier4(mWD_ZR_Utilisateurs.getProp(EWDPropriete.PROP_OCCURRENCE));
				for (WDObjet vWD_j = new WDEntier4(1); vWD_j.opInfEgal(vWD_i); vWD_j.opInc()) {
					if (mWD_ZR_Utilisateurs.get(vWD_j).get("ATT_IDUtilisateur").opEgal(pWD_vIDUtilisateur, 0)) {
						mWD_ZR_Utilisateurs.get(vWD_j).get("ATT_Avatar").setValeur(pWD_vsAvatar);
						return;
					}
				}
			} finally {
				finExecProcLocale();
			}
		}

		/**
		 * Maps a relation state to the caption and colours of the friend button on the given row.
		 * States 0 and 3 show Add, 4 shows the reply caption, 1 shows Request sent with
		 * vWD_COUL_ROSE text and a background of -1, and 2 shows Friend. Any other state leaves
		 * the button unchanged. Example: state 4 on row 2 gives that row the reply caption on
		 * vWD_COUL_JAUNE.
		 */
		public void fWD_rafraichitBTNAmi(WDObjet pWD_vnPosition, WDObjet pWD_vnEtatRelation) {
			initExecProcLocale("RafraichitBTNAmi");
			try {
				pWD_vnPosition = WDParametre.traiterParametre(pWD_vnPosition, 1, false, 8);
				pWD_vnEtatRelation = WDParametre.traiterParametre(pWD_vnEtatRelation, 2, true, 8);
				if (pWD_vnEtatRelation.opEgal(0, 0)) {
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Libellé").setValeur(WDChaineMultilangue.getString("Ajouter", "Add"));
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				} else if (pWD_vnEtatRelation.opEgal(4, 0)) {
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Libellé").setValeur(WDChaineMultilangue.getString("Répondre à sa demande", "Reply to his request"));
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_JAUNE);
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				} else if (pWD_vnEtatRelation.opEgal(1, 0)) {
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Libellé").setValeur(WDChaineMultilangue.getString("Demande envoyée", "Request sent"));
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Fond").setValeur(-1);
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Texte").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
				} else if (pWD_vnEtatRelation.opEgal(3, 0)) {
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Libellé").setValeur(WDChaineMultilangue.getString("Ajouter", "Add"));
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_ROSE);
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				} else if (pWD_vnEtatRelation.opEgal(2, 0)) {
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Libellé").setValeur(WDChaineMultilangue.getString("Ami", "Friend"));
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Fond").setValeur(GWDCPCOL_UI.vWD_COUL_VERT);
					mWD_ZR_Utilisateurs.get(pWD_vnPosition).get("ATT_BTN_Coul_Texte").setValeur(16777215);
				}
			} finally {
				finExecProcLocale();
			}
		}

		/**
		 * Each child is initialised before it is registered under its name, and the looper is
		 * registered first.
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
		 * The template's own properties are set first; listeners and children follow, and
		 * terminerInitialisation runs only once every sub-object exists.
		 */
		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
			super.setQuid(2899678030503269332L);
			super.setChecksum("1667553850");
			super.setNom("CMOD_Utilisateurs");
			super.setType(43);
			super.setBulle(WDChaineMultilangue.getString("", ""));
			super.setMenuContextuelSysteme();
			super.setNote("", WDChaineMultilangue.getString("", ""));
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240,
					-218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Replaces the unallocated reference with a real string, so AfficheUtilisateurs can write
		 * the template name into it.
		 */
		@Override
		public void declarerGlobale() {
			vWD_gsNomModele = new WDChaineA();
			super.ajouterVariableGlobale("gsNomModele", vWD_gsNomModele);
		}

		{
			// Children are created in an instance initializer that runs before initialiserObjet,
			// so initialiserSousObjets can rely on all three fields being non-null.
			mWD_ZR_Utilisateurs = new GWDZR_Utilisateurs();
			mWD_IMG_Avatar_Modele = new GWDIMG_Avatar_Modele();
			mWD_BTN_Accepter_refuser = new GWDBTN_Accepter_refuser();
		}

		/**
		 * Starts as the shared unallocated reference until declarerGlobale assigns a string.
		 */
		public WDObjet vWD_gsNomModele = WDVarNonAllouee.ref;

		/**
		 * Looper listing one user per row, grouped under a single break keyed on ATT_NUMRupture;
		 * selecting a row moves to the user's profile.
		 */
		class GWDZR_Utilisateurs extends WDZoneRepetee {

			/**
			 * Indexing the looper by itself addresses the selected row. When the state returned
			 * for FEN_Profil differs from 8, the profile window receives the selected user's ID,
			 * is set to plane 2 with BTN_Records pressed and is refreshed, and then this window
			 * closes. A WDException raised along the way is caught and the selection ends there.
			 */
			@Override
			public void selectionLigne() {
				super.selectionLigne();
				try {
					if (WDAPIFenetre.fenEtat(new WDChaineA("FEN_Profil")).opDiff(8)) {
						GWDPWM_Sports.getInstance().getFEN_Profil().vWD_gnIDUtilisateur.setValeur(mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"));
						GWDPWM_Sports.getInstance().mWD_FEN_Profil.setProp(EWDPropriete.PROP_PLAN, 2);

						GWDPWM_Sports.getInstance().getFEN_Profil().mWD_BTN_Records.setProp(EWDPropriete.PROP_ENFONCE, true);


						GWDPWM_Sports.getInstance().getFEN_Profil().fWD_rafraichitTout();
						WDAPIFenetre.ferme();
					}
				} catch (WDException vWD_E) {
				}
			}

			/**
			 * The upper break header is hidden once the looper has been initialised, so no header
			 * band is shown even though every row carries a break label.
			 */
			@Override
			public void init() {
				super.init();
				mWD_RUPT_HautRupture1.setProp(EWDPropriete.PROP_VISIBLE, false);
			}

			/**
			 * Opens FEN_Profil as a child window for the selected user, but only when that user's
			 * ID is above 0.
			 */
			public void selectionLigne_Ancestor_1() {
				if (mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur").opSup(0)) {
					WDAPIFenetre.ouvreFille(GWDPWM_Sports.getInstance().mWD_FEN_Profil, new WDObjet[] {mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur")});
				}
			}

			/**
			 * The main component rectangle and the display parameters both use the 320 by 72 row
			 * size, while the looper itself is 320 by 408, the same size as the template and the
			 * window.
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
				super.setRectCompPrincipal(0, 0, 320, 72);
				super.setQuid(2899678030503334868L);
				super.setChecksum("1667613458");
				super.setNom("ZR_Utilisateurs");
				super.setType(30);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString(
						"&Zone répétée", "Looper"));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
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
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(65535);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(false);
				super.setParamAffichage(0, 0, 1, 320, 72);
				super.setBtnEnrouleDeroule(false);
				super.setScrollRapide(false, null);
				super.setDeplacementParDnd(0);
				super.setSwipe(0, "", false, false, "", false, false);
				super.setRecyclageChamp(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0,
						1, 1), 0, 0, 0, 0);
				super.setStyleSeparateurVerticaux(false, -1);
				super.setStyleSeparateurHorizontaux(1, 16119285);
				super.setDessinerLigneVide(false);
				super.setPullToRefresh("FI_PULL_TO_REFRESH", 5701877);
				super.setCouleurCellule(-1, -1, 2171169, 16119285, -1);
				super.setImagePlusMoins("C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

			/**
			 * Only row selection is listened to; each attribute calls this again while it
			 * initialises.
			 */
			@Override
			public void activerEcoute() {
				super.activerEcouteurSelection();
			}

			public GWDATT_IDUtilisateur mWD_ATT_IDUtilisateur;
			public GWDATT_Avatar mWD_ATT_Avatar;
			public GWDATT_NomUtilisateur mWD_ATT_NomUtilisateur;
			public GWDATT_EtatRelation mWD_ATT_EtatRelation;
			public GWDATT_BTN_Visible mWD_ATT_BTN_Visible;
			public GWDATT_BTN_Libelle mWD_ATT_BTN_Libelle;
			public GWDATT_BTN_Coul_Fond mWD_ATT_BTN_Coul_Fond;
			public GWDATT_BTN_Coul_Texte mWD_ATT_BTN_Coul_Texte;
			public GWDATT_NUMRupture mWD_ATT_NUMRupture;
			public GWDATT_LibelleRupture mWD_ATT_LibelleRupture;
			public GWDRUPT_HautRupture1 mWD_RUPT_HautRupture1;
			public GWDRUPT_BasRupture1 mWD_RUPT_BasRupture1;
			public GWDIMG_Avatar mWD_IMG_Avatar;
			public GWDLIB_NomUtilisateur mWD_LIB_NomUtilisateur;
			public GWDBTN_Ami mWD_BTN_Ami;

			/**
			 * Attributes are registered in a fixed order, which is also the value order
			 * AfficheUtilisateurs uses when it appends a row. The break bands are initialised but
			 * not added as row fields, and the link between the two bands and ATT_NUMRupture is
			 * declared last, after creerAttributAuto.
			 */
			@Override
			public void initialiserSousObjets() {
				super.initialiserSousObjets();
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
				super.ajouterChamp("LIB_NomUtilisateur",
						mWD_LIB_NomUtilisateur);
				mWD_BTN_Ami.initialiserObjet();
				super.ajouterChamp("BTN_Ami", mWD_BTN_Ami);
				creerAttributAuto();
				super.declarerLiaisonRupture(mWD_RUPT_HautRupture1, mWD_RUPT_BasRupture1,
						"ATT_NUMRupture");
			}

			{
				// All attributes, break bands and row fields are created before any
				// initialiserObjet runs, because attributes bind to IMG_Avatar, BTN_Ami and the
				// break caption, which are initialised later in initialiserSousObjets.
				mWD_ATT_IDUtilisateur = new GWDATT_IDUtilisateur();
				mWD_ATT_Avatar = new GWDATT_Avatar();
				mWD_ATT_NomUtilisateur = new GWDATT_NomUtilisateur();
				mWD_ATT_EtatRelation = new GWDATT_EtatRelation();
				mWD_ATT_BTN_Visible = new GWDATT_BTN_Visible();
				mWD_ATT_BTN_Libelle = new GWDATT_BTN_Libelle();
				mWD_ATT_BTN_Coul_Fond = new GWDATT_BTN_Coul_Fond();
				mWD_ATT_BTN_Coul_Texte = new GWDATT_BTN_Coul_Texte();
				mWD_ATT_NUMRupture = new GWDATT_NUMRupture();
				mWD_ATT_LibelleRupture = new GWDATT_LibelleRupture();
				mWD_RUPT_HautRupture1 = new GWDRUPT_HautRupture1();
				mWD_RUPT_BasRupture1 = new GWDRUPT_BasRupture1();
				mWD_IMG_Avatar = new GWDIMG_Avatar();
				mWD_LIB_NomUtilisateur = new GWDLIB_NomUtilisateur();
				mWD_BTN_Ami = new GWDBTN_Ami();
			}

			/**
			 * Attributes without a bound field, namely the ID, relation state and break number,
			 * hold per-row data used for lookups, sorting and button logic.
			 */
			class GWDATT_IDUtilisateur extends WDAttributZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_IDUtilisateur");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					// Each attribute turns on the looper's selection listener again while it
					// initialises.
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			/**
			 * Binds each row's avatar value to that row's image field.
			 */
			class GWDATT_Avatar extends WDAttributZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_Avatar");
					super.setChampAssocie(mWD_IMG_Avatar);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			class GWDATT_NomUtilisateur extends WDAttributZR {

				@Override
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

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_EtatRelation");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			/**
			 * This attribute and the next three all target BTN_Ami, each one driving a single
			 * property: visibility, caption, background colour and text colour.
			 */
			class GWDATT_BTN_Visible extends WDAttributZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_BTN_Visible");
					super.setChampAssocie(mWD_BTN_Ami);
					super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			class GWDATT_BTN_Libelle extends WDAttributZR {

				@Override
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

				@Override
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

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_BTN_Coul_Texte");
					super.setChampAssocie(mWD_BTN_Ami);
					super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			class GWDATT_NUMRupture extends WDAttributZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_NUMRupture");
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			/**
			 * Binds the break label to the caption inside the upper break band, reached through
			 * that band's public field.
			 */
			class GWDATT_LibelleRupture extends WDAttributZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setNom("ATT_Libell\u00e9Rupture");
					super.setChampAssocie(mWD_RUPT_HautRupture1.mWD_LIB_Rupture);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					GWDZR_Utilisateurs.this.activerEcoute();
					super.terminerInitialisation();
				}

			}

			/**
			 * Lower break band, 4 high and hidden from the start, framed with a nine-part image.
			 */
			class GWDRUPT_BasRupture1 extends WDRuptureZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setZoneRepetee(GWDZR_Utilisateurs.this);
					super.setNom("RUPT_BasRupture1");
					super.setHauteur(4);
					super.setVisibleInitial(false);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
							"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4",
							new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4,
									4, 8, 9}, -1, 1, 1));
					super.terminerInitialisation();
				}

			}

			/**
			 * Upper break band, 24 high, holding the LIB_Rupture caption; unlike the lower band it
			 * initialises its own sub-objects.
			 */
			class GWDRUPT_HautRupture1 extends WDRuptureZR {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setZoneRepetee(GWDZR_Utilisateurs.this);
					super.setNom("RUPT_HautRupture1");
					super.setHauteur(24);
					super.setVisibleInitial(true);
					super.setToujoursVisible(false);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
							-1, -1, -1, 2.0, 2.0, 1, 1));
					initialiserSousObjets();
					super.terminerInitialisation();
				}

				public void initialiserSousObjets() {
					super.initialiserSousObjets();
					mWD_LIB_Rupture.initialiserObjet();
					super.ajouterChamp("LIB_Rupture", mWD_LIB_Rupture);
				}

				/**
				 * The caption is created together with the band, before either band is
				 * initialised, so the break-label attribute can bind to it early.
				 */
				public GWDLIB_Rupture mWD_LIB_Rupture = new GWDLIB_Rupture();

				/**
				 * Caption in the break header that shows the break label of each group.
				 */
				class GWDLIB_Rupture extends WDLibelle {

					@Override
					public void initialiserObjet() {
						super.initialiserObjet();
						super.setFenetre(GWDFFEN_Reactions.this
								.getWDFenetreThis());
						super.setQuid(3035467939724740342L);
						super.setChecksum("1551987280");
						super.setNom("LIB_Rupture");
						super.setType(3);
						super.setBulle(WDChaineMultilangue.getString("", ""));
						super.setTypeSaisie(0);
						super.setMasqueSaisie(new WDChaineU(
								WDChaineMultilangue.getString("0", "0")));
						super.setLibelle(WDChaineMultilangue.getString("Rupture",
								"Break"));
						super.setNote("", WDChaineMultilangue.getString("", ""));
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
						super.setStyleLibelle(7500402, -1, creerPolice_GEN(
								"Lato", -7.0, 1), 3, 0,
								8421504);
						super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(
								1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0,
								0, 0, 0);
						super.setMiseABlancSiZero(true);
						activerEcoute();
						super.terminerInitialisation();
					}

					@Override
					public void activerEcoute() {
					}

				}

			}

			/**
			 * Per-row avatar image, 48 by 48, starting from a default picture until
			 * AfficheUtilisateurs or the avatar callback sets its value.
			 */
			class GWDIMG_Avatar extends WDChampImage {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
					super.setQuid(2899678030504252372L);
					super.setChecksum("1668520930");
					super.setNom("IMG_Avatar");
					super.setType(8);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setLibelle(WDChaineMultilangue.getString("", ""));
					super.setMenuContextuelSysteme();
					super.setNote("", WDChaineMultilangue.getString("", ""));
					super.setCurseurSouris(0);
					super.setNavigable(false);
					super.setEtatInitial(0);
					super.setPositionInitiale(16, 12);
					super.setTailleInitiale(48, 48);
					super.setValeurInitiale(WDChaineMultilangue.getString(
							"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png",
							"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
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
					super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",
							-8.0, 0), -1, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31,
							14803425, 6381921, 16777215, 2.0, 2.0, 1, 1), 0,
							0, 0, 0);
					activerEcoute();
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute() {
				}

			}

			/**
			 * Per-row caption bound to ATT_NomUtilisateur.
			 */
			class GWDLIB_NomUtilisateur extends WDLibelle {

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
					super.setQuid(2899678030504317908L);
					super.setChecksum("1668584186");
					super.setNom("LIB_NomUtilisateur");
					super.setType(3);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU(
							WDChaineMultilangue.getString("0", "0")));
					super.setLibelle(WDChaineMultilangue.getString(
							"Nom d'utilisateur", "User name"));
					super.setNote("", WDChaineMultilangue.getString("", ""));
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
					super.setStyleLibelle(2236962, -1, creerPolice_GEN(
							"Lato", -7.0, 0), 3, 0,
							2236962);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,
							14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
					super.setMiseABlancSiZero(true);
					activerEcoute();
					super.terminerInitialisation();
				}

				@Override
				public void activerEcoute() {
				}

			}

			/**
			 * Friend button in each row; its caption, colours and visibility come from the row's
			 * attributes rather than from this setup.
			 */
			class GWDBTN_Ami extends WDBouton {

				/**
				 * Reads the selected row's relation state. States 0 and 3 send a friend request:
				 * the next window title and the hourglass are set, and the user helper receives
				 * the path window.gsNomModele.CB_UtilisateurAmiAjoute with the current user's ID
				 * and the row's user ID. State 4 runs a treatment of the hidden Accept/Refuse
				 * button, whose click handler opens the answer menu. States 1 and 2 only show a
				 * toast, and any other state does nothing.
				 */
				@Override
				public void clicSurBoutonGauche() {
					super.clicSurBoutonGauche();
					WDObjet vWD_etatAmi = GWDCMOD_Utilisateurs.this.mWD_ZR_Utilisateurs.get(GWDCMOD_Utilisateurs.this.mWD_ZR_Utilisateurs).get("ATT_EtatRelation");
					if (!vWD_etatAmi.opEgal(0, 0) && !vWD_etatAmi.opEgal(3, 0)) {
						if (vWD_etatAmi.opEgal(4, 0)) {
							WDAPIVM.executeTraitement(GWDCMOD_Utilisateurs.this.mWD_BTN_Accepter_refuser, 18);
						} else if (vWD_etatAmi.opEgal(1, 0)) {
							WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Demande déjà envoyée", "Request already sent"));
						} else if (vWD_etatAmi.opEgal(2, 0)) {
							WDAPIToast.toastAffiche(WDChaineMultilangue.getString("Vous êtes amis", "You are friends"));

						}
					} else {
						WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Ajout à vos amis...", "Add to your friends..."));
						WDAPIDivers.sablier(new WDBooleen(true).getInt());
						GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiAjoute(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(GWDCMOD_Utilisateurs.this.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), mWD_ZR_Utilisateurs.get(mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), new WDBooleen(true));
					}
				}

				/**
				 * Registering the click listener is what routes clicks to clicSurBoutonGauche.
				 */
				@Override
				public void activerEcoute() {
					super.activerEcouteurClic();
				}

				@Override
				public void initialiserObjet() {
					super.initialiserObjet();
					super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
					super.setQuid(2899678030504383444L);
					super.setChecksum("1668650178");
					super.setNom("BTN_Ami");
					super.setType(4);
					super.setBulle(WDChaineMultilangue.getString("", ""));
					super
							.setLibelle(WDChaineMultilangue.getString(
									"Ajouter", "Add"));
					super.setMenuContextuelSysteme();
					super.setNote("", WDChaineMultilangue.getString("", ""));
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
					super.setImage(WDChaineMultilangue.getString("", ""), 0,
							2, 1, null, null, null);
					super.setStyleLibelleRepos(5701877, creerPolice_GEN(
							"Lato", -5.0, 0), 0, 8421504);
					super.setStyleLibelleSurvol(5701877, creerPolice_GEN(
							"Lato", -5.0, 0), 0, 8421504);
					super.setStyleLibelleEnfonce(16777215, creerPolice_GEN(
							"Lato", -5.0, 0), 0, 8421504);
					super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, -1,
							-1, 16119285, 3.0, 3.0, 1, 1));
					super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, -1,
							-1, -1, 3.0, 3.0, 1, 1));
					super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, -1,
							-1, 5701877, 3.0, 3.0, 1, 1));
					super.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4,
							1}, 10, 10, 8, 8);
					super.setImageFond(WDChaineMultilangue.getString("", ""), 1,
							0, 1, 1);
					activerEcoute();
					super.terminerInitialisation();
				}

			}

		}

		/**
		 * Image placed off screen at x -64; it is passed as the avatar value for new rows that
		 * have no cached avatar.
		 */
		class GWDIMG_Avatar_Modele extends WDChampImage {

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
				super.setQuid(2899678030504448980L);
				super.setChecksum("1668717538");
				super.setNom("IMG_Avatar_Modèle");
				super.setType(8);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString("", ""));
				super.setMenuContextuelSysteme();
				super.setNote("", WDChaineMultilangue.getString("", ""));
				super.setCurseurSouris(0);
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(-64, 0);
				super.setTailleInitiale(48, 48);
				super.setValeurInitiale(WDChaineMultilangue.getString(
						"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png",
						"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\images\\connexion\\avatar_defaut_40@dpi1x.png"));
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
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto",
						-8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(31,
						14803425, 6381921, 16777215, 2.0, 2.0, 1, 1), 0,
						0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}

			@Override
			public void activerEcoute() {
			}

		}

		/**
		 * Hidden, off-screen button that carries MENU_SansNom1 as its context menu, through which
		 * BTN_Ami reaches the menu for pending requests.
		 */
		class GWDBTN_Accepter_refuser extends WDBouton {

			/**
			 * A click opens the context menu, which for this button is MENU_SansNom1.
			 */
			@Override
			public void clicSurBoutonGauche() {
				super.clicSurBoutonGauche();
				WDAPIMenu.ouvreMenuContextuel();
			}

			@Override
			public void activerEcoute() {
				super.activerEcouteurClic();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
				super.setQuid(2899678030504514516L);
				super.setChecksum("1668781250");
				super.setNom("BTN_Accepter_refuser");
				super.setType(4);
				super.setBulle(WDChaineMultilangue.getString("", ""));
				super.setLibelle(WDChaineMultilangue.getString(
						"Accepter/refuser", "Accept/Refuse"));
				// Binds the menu object, which the window initialises only after the template in
				// its own initialiserObjet.
				super.setMenuContextuel(mWD_MENU_SansNom1);
				super.setNote("", WDChaineMultilangue.getString("", ""));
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
				super.setImage(WDChaineMultilangue.getString("", ""), 0, 2,
						1, null, null, null);
				super.setStyleLibelleRepos(16777215, creerPolice_GEN(
						"Roboto", -7.0, 0), 0, 2236962);
				super.setStyleLibelleSurvol(16777215, creerPolice_GEN(
						"Roboto", -7.0, 0), 0, 2236962);
				super.setStyleLibelleEnfonce(16777215, creerPolice_GEN(
						"Roboto", -7.0, 0), 0, 2236962);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,
						15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,
						15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,
						15963681, 7542272, 15963681, 2.0, 2.0, 1, 1));
				super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2,
						1}, 10, 10, 10, 10);
				super
						.setImageFond(
								WDChaineMultilangue
										.getString(
												"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",
												"C:\\Mes Projets Mobile\\Mes Exemples\\WM Sports\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"),
								1, 0, 1, 1);
				activerEcoute();
				super.terminerInitialisation();
			}

		}

	}

	/**
	 * Context menu that answers a pending friend request with two options; it reports that it is
	 * not in action-bar mode.
	 */
	class GWDMMENU_SansNom1 extends WDMenuContextuel {
		public GWDMOPT_Devenir_amis mWD_OPT_Devenir_amis;
		public GWDMOPT_Refuser mWD_OPT_Refuser;

		@Override
		public boolean isModeActionBar() {
			return false;
		}

		/**
		 * Options are initialised and added in display order: Become friends, then Refuse.
		 */
		@Override
		public void initialiserSousObjets() {
			mWD_OPT_Devenir_amis.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Devenir_amis);
			mWD_OPT_Refuser.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Refuser);
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
			super.setQuid(2899678030504776660L);
			super.setNom("MENU_SansNom1");
			super.setType(40001);
			super.setTitreMenu(
					WDChaineMultilangue.getString("Menu", "Menu"));
			super.setStyleOptionRepos(-16777215, -16777215, GWDFFEN_Reactions.this.creerPolice_GEN(
					"Segoe UI", -12.0, 0));
			super.setStyleOptionSurvol(-16777215, -16777215, GWDFFEN_Reactions.this.creerPolice_GEN(
					"Segoe UI", -12.0, 0));
			GWDFFEN_Reactions.this.activerEcoute();
			initialiserSousObjets();
		}

		{
			// Both options are constructed with the contextual flag set to true.
			mWD_OPT_Devenir_amis = new GWDMOPT_Devenir_amis(true);
			mWD_OPT_Refuser = new GWDMOPT_Refuser(true);
		}

		class GWDMOPT_Devenir_amis extends WDOptionMenu {

			/**
			 * Accepts the request from the selected row with the same callback path as BTN_Ami and
			 * true as the last argument, so the reply updates that row through
			 * CB_UtilisateurAmiAjoute and switches off the hourglass.
			 */
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
				WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Ajout à vos amis...", "Add to your friends..."));
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.get(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), new WDBooleen(true));
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom1.this);
				super.setQuid(2899678030504842196L);
				super.setNom("OPT_Devenir_amis");
				super.setType(40001);
				super.setLibelle(WDChaineMultilangue.getString(
						"Devenir amis", "Become friends"));
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(2);
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(-1);
				activerEcoute();
			}

			public void activerEcoute() {
				activerEcouteurSelectionMenu();
			}

			public GWDMOPT_Devenir_amis(boolean pIsContextually) {
				super(pIsContextually);
			}

		}

		class GWDMOPT_Refuser extends WDOptionMenu {

			/**
			 * Sends the same request as Become friends but with false, then deletes the selected
			 * row at once without waiting for the callback. When the reply arrives,
			 * CB_UtilisateurAmiAjoute finds no row for that user and only switches off the
			 * hourglass.
			 */
			@Override
			public void selectionOptionMenu() {
				super.selectionOptionMenu();
				WDAPIFenetre.titreSuivant(WDChaineMultilangue.getString("Refusé...", "Refused..."));
				WDAPIDivers.sablier(new WDBooleen(true).getInt());
				GWDCPCOL_WS_Utilisateur.fWD_wS_UtilisateurAmiDemandeAccepte(WDContexte.getMaFenetre().getProp(EWDPropriete.PROP_NOM).opPlus(".").opPlus(mWD_CMOD_Utilisateurs.vWD_gsNomModele).opPlus(".CB_UtilisateurAmiAjoute"), GWDCPCOL_WS_Utilisateur.fWD_uSERID(), mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.get(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs).get("ATT_IDUtilisateur"), new WDBooleen(false));
				// getInt on the looper yields the selected row index, which is the row removed.
				WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs.getInt());
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Reactions.this.getWDFenetreThis());
				super.setConteneurMenu(GWDMMENU_SansNom1.this);
				super.setQuid(2899678030504907732L);
				super.setNom("OPT_Refuser");
				super.setType(40001);
				super.setLibelle(WDChaineMultilangue.getString("Refuser",
						"Refuse"));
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

			public GWDMOPT_Refuser(boolean pIsContextually) {
				super(pIsContextually);
			}

		}

	}

	/**
	 * Reads at most two parameters, both optional; a missing one is stored as null before
	 * normalisation. Both are registered as the globals gnIDActu and gnIDCom and later passed to
	 * the reaction-list request.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pWD_PARAMS) {
		super.declarerGlobale(pWD_PARAMS, 2, 2);
		int vWD_iNBPARAMS = 0;
		if (pWD_PARAMS != null) {
			vWD_iNBPARAMS = pWD_PARAMS.length;
		}
		// With one parameter, gnIDActu takes it and gnIDCom becomes null; with none, both are
		// null. Anything past the second parameter is not read here.
		if (vWD_iNBPARAMS > 0) {
			vWD_gnIDActu = pWD_PARAMS[0];
		} else {
			vWD_gnIDActu = null;
		}
		super.ajouterVariableGlobale("gnIDActu", vWD_gnIDActu);
		if (1 < vWD_iNBPARAMS) {
			vWD_gnIDCom = pWD_PARAMS[1];
		} else {
			vWD_gnIDCom = null;
		}
		super.ajouterVariableGlobale("gnIDCom", vWD_gnIDCom);
		vWD_gnIDActu = WDParametre.traiterParametre(vWD_gnIDActu, 1, true, 9);
		vWD_gnIDCom = WDParametre.traiterParametre(vWD_gnIDCom, 2, true, 9);
		// The shared UI setup runs only after both parameters are stored.
		GWDCPCOL_UI.fWD_uIInitFenetre(new WDBooleen(true));
	}

	/**
	 * The first load starts as soon as the window is initialised, using the parameters stored by
	 * declarerGlobale.
	 */
	@Override
	public void init() {
		super.init();
		fWD_rafraichitReactions();
	}

	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}

	@Override
	public boolean isGabaritSombre() {
		return false;
	}

	/**
	 * Only creates the three objects; initialiserObjet configures them and relies on these fields
	 * being set.
	 */
	@Override
	protected void creerChamps() {
		mWD_CMOD_Utilisateurs = new GWDCMOD_Utilisateurs();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD_MENU_SansNom1 = new GWDMMENU_SansNom1();
	}

	/**
	 * Window properties are set first; then the template, the action bar and the context menu are
	 * initialised and attached in that order, and terminerInitialisation closes the sequence. The
	 * window is persistent and titled Likes.
	 */
	@Override
	public void initialiserObjet() {
		super.setQuid(2899678030503007188L);
		super.setChecksum("1671672107");
		super.setNom("FEN_Réactions");
		super.setType(1);
		super.setBulle(WDChaineMultilangue.getString("", ""));
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", WDChaineMultilangue.getString("", ""));
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 408);
		super.setTitre(WDChaineMultilangue.getString("Mentions J'aime",
				"Likes"));
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(1);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond(WDChaineMultilangue.getString("", ""),
				1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(16777215);
		activerEcoute();
		mWD_CMOD_Utilisateurs.initialiserObjet();
		super.ajouter("CMOD_Utilisateurs", mWD_CMOD_Utilisateurs);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD_MENU_SansNom1.initialiserObjet();
		ajouterMenuContextuel(mWD_MENU_SansNom1);
		super.terminerInitialisation();
	}

	/**
	 * Turns on the looper's refresh indicator before the request. Only CB_RafraichitAmis turns it
	 * off, so it stays on if no answer comes back.
	 */
	public void fWD_rafraichitReactions() {
		initExecProcLocale("RafraichitReactions");
		try {

			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, true);

			// Demande la liste des réactions ; le résultat arrive dans CB_RafraichitAmis
			GWDCPCOL_Flux.fWD_wS_FluxReactionListe(new WDChaineA("FEN_Réactions.CB_RafraichitAmis"), vWD_gnIDActu, vWD_gnIDCom);
		} finally {
			finExecProcLocale();
		}
	}

	/*Rappel de WS_FluxReactionListe : affiche les utilisateurs reçus*/
	public void fWD_cB_RafraichitAmis(final WDObjet pWD_vcIDUtilisateurs) {
		initExecProcLocale("CB_RafraichitAmis");
		try {
			WDObjet pWD_vcIDUtilisateurs_1 = WDParametre.traiterParametreTableau(pWD_vcIDUtilisateurs, 1, false, new int[]{0}, 111, WDXSDEntiteJNI.class);
			// The array is normalised as a required parameter, and every user is placed under
			// break number 3 with the label Mentions J'aime. The template passes its own name, so
			// later callback paths resolve to CMOD_Utilisateurs.
			mWD_CMOD_Utilisateurs.fWD_afficheUtilisateurs(pWD_vcIDUtilisateurs_1, new WDEntier4(3), new WDChaineA("Mentions J'aime"), mWD_CMOD_Utilisateurs.getProp(EWDPropriete.PROP_NOM));
			// The indicator is hidden only after all rows have been added and sorted.
			WDAPIZoneRepetee.zoneRepeteeRafraichissementVisible(mWD_CMOD_Utilisateurs.mWD_ZR_Utilisateurs, false);
		} finally {
			finExecProcLocale();
		}
	}

	@Override
	public void activerEcoute() {
	}

	@Override
	public String getNomGabarit() {
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}

	/**
	 * Project and element set both resolve to the same project singleton that WDActiviteFenetre
	 * uses to find this window.
	 */
	@Override
	public WDProjet getProjet() {
		return GWDPWM_Sports.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble() {
		return GWDPWM_Sports.getInstance();
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	/**
	 * The window is maximised and has a title bar; it neither hides its action bar automatically
	 * nor ignores night mode.
	 */
	@Override
	public boolean isMaximisee() {
		return true;
	}

	@Override
	public int getModeActionBar() {
		return 1;
	}

	@Override
	public int getModeBarreSysteme() {
		return 1;
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		return true;
	}

	@Override
	public int getModeContexteHF() {
		return 1;
	}

	@Override
	public boolean isIgnoreModeNuit() {
		return false;
	}

	/**
	 * Top-level objects assigned in creerChamps; the menu options reach the template and its
	 * looper through mWD_CMOD_Utilisateurs.
	 */
	public GWDCMOD_Utilisateurs mWD_CMOD_Utilisateurs;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	public GWDMMENU_SansNom1 mWD_MENU_SansNom1;

	/**
	 * Both start as the unallocated reference and are replaced in declarerGlobale by the passed
	 * values, or by null when absent.
	 */
	public WDObjet vWD_gnIDActu = WDVarNonAllouee.ref;
	public WDObjet vWD_gnIDCom = WDVarNonAllouee.ref;

}
