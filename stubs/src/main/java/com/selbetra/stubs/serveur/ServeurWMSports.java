package com.selbetra.stubs.serveur;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in: the WMSports server replacement, an HTTP server on this machine (the JDK's
 * com.sun.net.httpserver) with its data in memory.
 * POST /ws: a web-service call {"methode", "args"} answered {"resultat"} (ServiceWMSports does the work).
 * GET /FR/files/image.awp?P1..P6: the files URL: P2 1 the static map of trip P3 (a plain placeholder
 * picture), 2 the avatar, 3 the photo named P5.P6; 404 when there is none.
 * Start: new ServeurWMSports(port).demarrer() (0: a free port), or main [port] (default 8765); the app
 * finds it through the system property wmsports.serveur (see fr.pcsoft.wdjava.ws.WDWSManager).
 */
public class ServeurWMSports
{
	private final HttpServer m_serveur;
	private final ServiceWMSports m_service = new ServiceWMSports();

	public ServeurWMSports(int port) throws IOException
	{
		m_serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		m_serveur.createContext("/ws", this::appel);
		m_serveur.createContext("/FR/files/", this::fichier);
		m_serveur.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "WMSports"); t.setDaemon(true); return t; }));
	}

	public ServeurWMSports demarrer() { m_serveur.start(); return this; }
	public void arreter() { m_serveur.stop(0); }
	public int getPort() { return m_serveur.getAddress().getPort(); }
	/** The address to give the app (wmsports.serveur). */
	public String getAdresse() { return "http://127.0.0.1:" + getPort(); }
	public ServiceWMSports getService() { return m_service; }

	public static void main(String[] args) throws IOException
	{
		ServeurWMSports s = new ServeurWMSports(args.length > 0 ? Integer.parseInt(args[0]) : 8765).demarrer();
		System.out.println("WMSports : " + s.getAdresse());
	}

	private void appel(HttpExchange e) throws IOException
	{
		Map<String, Object> reponse = new LinkedHashMap<>();
		int code = 200;
		try
		{
			Map requete = (Map) Json.lire(new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			reponse.put("resultat", m_service.appeler((String) requete.get("methode"), (List<Object>) requete.get("args")));
		}
		catch (RuntimeException x)
		{
			code = 500;
			reponse.put("erreur", x.toString());
		}
		envoyer(e, code, "application/json; charset=utf-8", Json.ecrire(reponse).getBytes(StandardCharsets.UTF_8));
	}

	private void fichier(HttpExchange e) throws IOException
	{
		Map<String, String> p = new LinkedHashMap<>();
		String requete = e.getRequestURI().getRawQuery();
		if (requete != null)
			for (String x : requete.split("&"))
			{
				int i = x.indexOf('=');
				if (i > 0) p.put(x.substring(0, i).toUpperCase(), URLDecoder.decode(x.substring(i + 1), StandardCharsets.UTF_8));
			}
		byte[] contenu = null;
		String type = "image/jpeg";
		String nom = p.getOrDefault("P5", "") + (p.getOrDefault("P6", "").isEmpty() ? "" : "." + p.get("P6"));
		if (!e.getRequestURI().getPath().endsWith("/image.awp")) contenu = null;
		else if ("1".equals(p.get("P2")))
		{
			int taille = "3".equals(p.get("P4")) ? 640 : 160;
			if (m_service.trajetExiste(ServiceWMSports.n(p.get("P3")))) contenu = image(taille, taille / 2, 0xDDE3E8, "jpg");
		}
		else if ("2".equals(p.get("P2")) || "3".equals(p.get("P2"))) contenu = m_service.fichier(nom);
		envoyer(e, contenu == null ? 404 : 200, type, contenu == null ? new byte[0] : contenu);
	}

	private static void envoyer(HttpExchange e, int code, String type, byte[] contenu) throws IOException
	{
		e.getResponseHeaders().set("Content-Type", type);
		e.sendResponseHeaders(code, contenu.length == 0 ? -1 : contenu.length);
		try (OutputStream o = e.getResponseBody()) { o.write(contenu); }
	}

	/** A plain placeholder picture of one colour with a frame. */
	static byte[] image(int largeur, int hauteur, int couleur, String format)
	{
		BufferedImage img = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(couleur));
		g.fillRect(0, 0, largeur, hauteur);
		g.setColor(new Color(couleur).darker());
		g.drawRect(0, 0, largeur - 1, hauteur - 1);
		g.dispose();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try { ImageIO.write(img, format, b); } catch (IOException x) { throw new IllegalStateException(x); }
		return b.toByteArray();
	}
}
