package com.selbetra;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbetra.stubs.serveur.ServeurWMSports;

/**
 * The program's start (README): Android's part and no more. It starts the WMSports server replacement on
 * this machine, launches the launcher activity from the manifest's launcher intent, lets the main looper
 * run, prints the texts on screen and writes a PNG of the window (target/demarrage.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage
{
	@Test
	public void demarrer() throws Exception
	{
		ServeurWMSports serveur = new ServeurWMSports(0).demarrer();
		System.setProperty("wmsports.serveur", serveur.getAdresse());
		Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selbetra");
		Class<? extends Activity> classe = Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(classe, lanceur).setup().get();
		ShadowLooper.idleMainLooper();
		View v = a.getWindow().getDecorView();
		afficherTextes(v);
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("target/demarrage.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
		System.out.println("Fenêtre " + a.getClass().getName() + " : " + v.getWidth() + "x" + v.getHeight() + ", target/demarrage.png");
		serveur.arreter();
	}

	private static void afficherTextes(View v)
	{
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) afficherTextes(((ViewGroup) v).getChildAt(i));
	}
}
