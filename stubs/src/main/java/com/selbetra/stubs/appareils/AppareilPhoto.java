package com.selbetra.stubs.appareils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

/**
 * Stand-in: the phone's camera app and photo album, where the camera keeps its pictures (the DCIM folder of the
 * shared storage). The camera takes a plain picture (a sky and a ground, drawn) and saves it there as a JPEG;
 * the album's user picks its newest picture (the app gets a copy), or nothing ("") when the album is empty.
 */
public final class AppareilPhoto
{
	private AppareilPhoto() {}

	private static File getAlbum() { return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM); }

	/** Takes a picture: the path of its file, or "" when it can't be saved. */
	public static String photographier()
	{
		File rep = getAlbum();
		rep.mkdirs();
		File f = new File(rep, "IMG_" + System.currentTimeMillis() + ".jpg");
		Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawColor(Color.rgb(120, 180, 230));
		Paint p = new Paint();
		p.setColor(Color.rgb(70, 140, 60));
		c.drawRect(0, 300, 640, 480, p);
		try (OutputStream o = new FileOutputStream(f))
		{
			b.compress(Bitmap.CompressFormat.JPEG, 90, o);
			return f.getAbsolutePath();
		}
		catch (IOException e) { return ""; }
	}

	/** The picture picked in the album, as a copy in the app's folder rep (Android hands an app a copy). */
	public static String choisir(File rep)
	{
		File[] l = getAlbum().listFiles(File::isFile);
		File r = null;
		if (l != null) for (File f : l) if (r == null || f.lastModified() >= r.lastModified()) r = f;
		if (r == null) return "";
		File copie = new File(rep, r.getName());
		try { Files.copy(r.toPath(), copie.toPath(), StandardCopyOption.REPLACE_EXISTING); }
		catch (IOException e) { return ""; }
		return copie.getAbsolutePath();
	}
}
