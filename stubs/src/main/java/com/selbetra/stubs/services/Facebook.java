package com.selbetra.stubs.services;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in: Facebook as the app uses it: its sign-in and its Graph API. One user signs in (ms_utilisateur: an id,
 * a name, an e-mail, a picture) and has friends (ms_amis). The Graph requests the app makes (a user's picture,
 * the friends) are answered as the Graph API answers them, in JSON; the pictures are served over HTTP on this
 * machine, as Facebook's picture servers do.
 */
public final class Facebook
{
	public static final class Utilisateur
	{
		public final String m_id, m_nom, m_email;
		/** The colour of the picture. */
		final int m_couleur;

		public Utilisateur(String id, String nom, String email, int couleur)
		{
			m_id = id;
			m_nom = nom;
			m_email = email;
			m_couleur = couleur;
		}
	}

	public static final Utilisateur ms_utilisateur = new Utilisateur("10215546870012345", "Camille Durand", "camille.durand@example.com", Color.rgb(200, 120, 60));
	public static final List<Utilisateur> ms_amis = new CopyOnWriteArrayList<>(List.of(
		new Utilisateur("10208812345678901", "Léa Martin", "lea.martin@example.com", Color.rgb(60, 140, 200)),
		new Utilisateur("10209923456789012", "Hugo Bernard", "hugo.bernard@example.com", Color.rgb(90, 170, 80))));

	private static HttpServer ms_images;

	private Facebook() {}

	/** The sign-in: the user accepts the app's permissions. */
	public static boolean connecter(String appId, List<String> permissions) { return true; }

	private static Utilisateur trouver(String id)
	{
		if (id.equals("me") || id.equals(ms_utilisateur.m_id)) return ms_utilisateur;
		for (Utilisateur u : ms_amis) if (u.m_id.equals(id)) return u;
		return null;
	}

	/** A Graph request (https://graph.facebook.com/[version/]user/edge?...): the JSON answer. */
	public static String requete(String url)
	{
		String chemin = url.replaceFirst("^https?://graph\\.facebook\\.com/(v[0-9.]+/)?", "");
		String[] p = chemin.split("\\?", 2)[0].split("/");
		Utilisateur u = trouver(p[0]);
		if (u == null || p.length != 2 || !(p[1].equals("picture") || p[1].equals("friends")))
			return "{\"error\":{\"message\":\"Unsupported get request: " + chemin + "\",\"type\":\"GraphMethodException\",\"code\":100}}";
		if (p[1].equals("picture"))
			return "{\"data\":{\"height\":480,\"is_silhouette\":false,\"url\":\"" + urlImage(u).replace("/", "\\/") + "\",\"width\":480}}";
		StringBuilder b = new StringBuilder("{\"data\":[");
		for (Utilisateur a : u == ms_utilisateur ? ms_amis : List.<Utilisateur>of())
			b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"name\":\"").append(json(a.m_nom)).append("\",\"id\":\"").append(a.m_id).append("\"}");
		return b.append("],\"summary\":{\"total_count\":").append(u == ms_utilisateur ? ms_amis.size() : 0).append("}}").toString();
	}

	/** Non-ASCII characters as \\uxxxx, as the Graph API writes them. */
	private static String json(String s)
	{
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) b.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		return b.toString();
	}

	/** The address of the user's picture (the picture server starts with the first one asked for). */
	private static synchronized String urlImage(Utilisateur u)
	{
		if (ms_images == null)
		{
			try { ms_images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0); }
			catch (IOException e) { throw new IllegalStateException(e); }
			ms_images.createContext("/", x -> {
				Utilisateur v = trouver(x.getRequestURI().getPath().replaceAll("^/|\\.png$", ""));
				byte[] r = v == null ? new byte[0] : image(v);
				x.sendResponseHeaders(v == null ? 404 : 200, r.length == 0 ? -1 : r.length);
				try (OutputStream o = x.getResponseBody()) { o.write(r); }
			});
			ms_images.start();
		}
		return "http://127.0.0.1:" + ms_images.getAddress().getPort() + "/" + u.m_id + ".png";
	}

	/** A user's picture: a square of the user's colour. */
	private static byte[] image(Utilisateur u)
	{
		Bitmap b = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawColor(u.m_couleur);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, o);
		return o.toByteArray();
	}
}
