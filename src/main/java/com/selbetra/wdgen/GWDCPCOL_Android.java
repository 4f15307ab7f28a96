/*
 * Static helpers for one procedure collection, all reporting failure by returning false or logging
 * rather than throwing. They tint switches, rotate a photo to match its EXIF orientation and save
 * it as JPEG, wrap text-to-speech in transient audio focus, open the location settings screen,
 * read power-save mode, and adjust the action bar and status bar. One piece of state is shared:
 * mAudioManager is created lazily by JAVA_DemandeFocusAudio and later read by afChangeListener and
 * JAVA_ArreteFocusAudio. The fWD_ entry points bracket their work between initExecProcGlobale and
 * finExecProcGlobale.
 */
package com.selbetra.wdgen;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Switch;

import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.io.FileOutputStream;

public class GWDCPCOL_Android extends WDCollProcAndroid
{
	/**
	 * Stays null until JAVA_DemandeFocusAudio first runs, so JAVA_ArreteFocusAudio returns false
	 * if focus was never requested.
	 */
	public static AudioManager mAudioManager;
	
	/**
	 * Single instance that every static entry point uses for the collection's init, termination
	 * and per-procedure bookkeeping.
	 */
	private final static GWDCPCOL_Android ms_instance = new GWDCPCOL_Android();
		
	public static final GWDCPCOL_Android getInstance()
	{
		return ms_instance;
	}


	/**
	 * Opens and closes the declaration phase straight away, because this collection declares no
	 * globals.
	 */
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


	protected java.lang.String getNomCollection()
	{
		return "COL_Android";
	}


	public WDProjet getProjet()
	{
		return GWDPWM_Sports.getInstance();
	}


	public IWDEnsembleElement getEnsemble()
	{
		return GWDPWM_Sports.getInstance();
	}


	// =======================================
	// PROCEDURES
	// =======================================
	public static boolean JAVA_ChangeCouleurInterrupteur(String psIDView, String psCouleur)
	{
		// Finds the view by psIDView, treats it as a ViewGroup and tints each direct child. A view
		// that is missing or not a ViewGroup gives false, and so does a psCouleur that
		// Color.parseColor rejects, since that exception is caught below.
		try {
			// ColorStateList uses the first state set that matches, and the negated attribute
			// matches when the state is absent. So entry 0 covers a checked switch and entry 1 an
			// unchecked one.
			int[][] states = new int[][] {
			            new int[] { android.R.attr.state_checked}, // checked
			            new int[] {-android.R.attr.state_checked}, // unchecked
			    };
	
			 int[] thumbColors = new int[] {
				        Color.parseColor( psCouleur ), // checked
				        Color.parseColor( "#E8E8E8" ), // unchecked
				    };
			 
			 int[] TrackColors = new int[] {
					 	Color.parseColor( psCouleur ), // checked
					    Color.parseColor( "#000000" ), // unchecked
					    };
	
			// Both lists share the same states, so colour index i pairs with states[i]: psCouleur
			// when checked and a fixed colour when unchecked.
			ColorStateList thumbList = new ColorStateList(states, thumbColors);
			ColorStateList trackList = new ColorStateList(states, TrackColors);
	
			ViewGroup lView = (ViewGroup) getView(psIDView);
			if(lView != null) {
				// Only direct children are visited; switches nested deeper are not tinted.
				for (int i = 0; i < lView.getChildCount(); i++) {
	
					View vi = lView.getChildAt(i);
					
					try {
						// A child that is not a Switch throws ClassCastException, which returns
						// false at once; children already tinted keep their new colours.
						Switch lSwitch = (Switch) vi;
						
						lSwitch.setThumbTintList(thumbList);
						lSwitch.setTrackTintList(trackList);
					} catch (Exception e) {
						Log.e( "WM Sports", e.toString());

						return false;
					}

				}
	
				// Also true when the group has no children.
				return true;
			} else return false;
			
		} catch (Exception e) {
			Log.e( "WM Sports", e.toString());

			return false;
		}
	}

    /**
     * Turns the EXIF orientation into clockwise degrees, for example ORIENTATION_ROTATE_90 gives
     * 90. Normal, flipped or unknown values give 0.
     */
    public static float exifOrientationToDegrees(int exifOrientation) {

        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Decodes the whole photo, rotates it by its EXIF orientation and writes a JPEG at quality 100
     * to pcDestinatiom. Returns false if decoding fails or anything throws, and the result of
     * compress otherwise.
     */
    public static boolean JAVA_TraitePhotoExif(String pcCheminPhoto, String pcDestinatiom)
    {
        try {
            ExifInterface exif = new ExifInterface(pcCheminPhoto);

            // A photo with no orientation tag falls back to ORIENTATION_NORMAL and so is not
            // rotated.
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotate = (int) exifOrientationToDegrees(exifOrientation);

            BitmapFactory.Options options = new BitmapFactory.Options();

            Bitmap bm = BitmapFactory.decodeFile(pcCheminPhoto, options);

            if (bm == null) return false;

            Matrix mat = new Matrix();

            if (rotate > 0)
                mat.preRotate(rotate);

            // For 90 or 270 degrees the width and height swap, for example 4000x3000 becomes
            // 3000x4000.
            Bitmap bm2 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                    mat, true);

            if (bm2 == null) return false;

            FileOutputStream fOut = new FileOutputStream(pcDestinatiom);

            boolean res;
            // The finally block closes the stream even when compress throws; that exception then
            // reaches the outer catch, which returns false.
            try {
                res = bm2.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } finally {
                fOut.close();
            }

            bm.recycle();
            bm2.recycle();

            return res;
            }
            catch(Exception e) {
                Log.e( "WM Sports", e.toString());
                return false;
            }
    }

	/**
	 * Only a permanent focus loss does anything, and it abandons focus with this same listener.
	 */
	static AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener()
	{
	    public void onAudioFocusChange(int focusChange) 
	    {
	    	if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) 
	        {
	        }
	        else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) 
	        {
	        }
	        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) 
	        {
	        }
	        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) 
	        {
	        	// Arrêt de la lecture media, il n'est plus possible de conserver le focus audio
	        	mAudioManager.abandonAudioFocus( afChangeListener );
	        }
	    }
	};
	
	/**
	 * Requests transient focus on the music stream that lets other audio duck. Returns true only
	 * when the request is granted.
	 */
	public static boolean JAVA_DemandeFocusAudio()
	{
		try
		{
			if(mAudioManager == null)
				mAudioManager = (AudioManager) getContexteApplication().getSystemService(Context.AUDIO_SERVICE);
	
			if(mAudioManager == null)
				return false;
			
			int result = mAudioManager.requestAudioFocus( afChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK );
		   
			return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ;
		} catch (Exception e) {
			return false;
		}
	}
	
	public static boolean JAVA_ArreteFocusAudio()
	{
		try
		{
			if(mAudioManager == null)
			{
				return false;
			}
						
			mAudioManager.abandonAudioFocus( afChangeListener );
		   
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Speaks the text while holding audio focus, releasing focus afterwards only if it was
	 * granted. On a WD error focus is released whatever the request returned.
	 */
	public static  void fWD_syntheseVocaleLitTexteFocus_autoWX(WDObjet s)
	{
		ms_instance.initExecProcGlobale("SyntheseVocaleLitTexteFocus");
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(0 ,null);
		try
		{
			WDBooleen bRet = new WDBooleen();

			WDObjet s_p1 = WDParametre.traiterParametre(s, 1, false, 19);

			try 
			{
				bRet.setValeur(JAVA_DemandeFocusAudio());
				
				fr.pcsoft.wdjava.api.WDAPISyntheseVocale.syntheseVocaleLitTexte(s_p1.getString(), true);

				if(bRet.getBoolean() == true)
					JAVA_ArreteFocusAudio();
			} catch(fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale e) {
				JAVA_ArreteFocusAudio();
			} catch(fr.pcsoft.wdjava.core.erreur.WDException e) {

				JAVA_ArreteFocusAudio();
			}
		} finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Hands the procedure name and argument to the executor thread instead of running the body
	 * here.
	 */
	public static  void fWD_syntheseVocaleLitTexteFocus(WDObjet s)
	{
		fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread.getInstance().initExecAutoProcedure_GEN("SyntheseVocaleLitTexteFocus", 1, 100L, 0, 0, s);
	}

	/**
	 * Opens the system location settings through startActivityForResult with request code 1.
	 * Failures are only logged.
	 */
	public static void JAVA_ActiveGPS() 
	{
		try {
			getActiviteEnCours().startActivityForResult(
					new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
		} catch (Exception e) {
			Log.e( "WM Sports", e.toString());
		}
	}

	public static void fWD_jAVA_ActiveGPSWL() 
	{
		ms_instance.initExecProcGlobale("JAVA_ActiveGPSWL");
		try {
			JAVA_ActiveGPS();
		} finally {
			finExecProcGlobale();
		}
	}


	/**
	 * The returned WDBooleen is filled only when WDAPISys.sysVersionAndroid(6) is at least 21;
	 * otherwise it is returned without a value being set.
	 */
	public static WDObjet fWD_economieEnergieActive() 
	{
		ms_instance.initExecProcGlobale("EconomieEnergieActive");
		try {
			WDObjet bRetVal = new WDBooleen();			

			if (WDAPISys.sysVersionAndroid(6).opSupEgal(21))
			{
				bRetVal.setValeur(JAVA_isPowerSaveMode());
			}
			return bRetVal;

		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Uses the current activity's PowerManager. Below Lollipop the answer is always false.
	 */
	public static boolean JAVA_isPowerSaveMode()
	{
		PowerManager pm = (PowerManager) getActiviteEnCours().getSystemService(Context.POWER_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
		    if (pm.isPowerSaveMode())
		    {
		    	return true;
		    }
		    else
		    {
		    	return false;
		    }
		}
		else
		{
			return false;
		}
	}

	/**
	 * Looks up the platform's action_bar_container by identifier and sets its elevation to 0,
	 * which removes its shadow. If no such view exists, nothing changes.
	 */
	public static void JAVA_ActionBarSupprimeOmbre()
	{
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
	    {
	    	Window iWin = getActiviteEnCours().getWindow();
			View decorView = iWin.getDecorView();
			// supprime l'ombre de la barre
			int iActonBarId = getContexteApplication().getResources().getIdentifier("action_bar_container", "id", "android");
			View iActionBar =  decorView.findViewById(iActonBarId);
			if (iActionBar != null) iActionBar.setElevation(0);
	    }
	}
	
	/**
	 * setSystemUiVisibility replaces the whole flag set, so any other UI visibility flags already
	 * set on the decor view are cleared.
	 */
	public static void JAVA_StatusBarChangeCouleurIcone()
	{
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) 
		{					
			Window iWin = getActiviteEnCours().getWindow();
			View decorView = iWin.getDecorView();
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); 
		}
	}	
}
