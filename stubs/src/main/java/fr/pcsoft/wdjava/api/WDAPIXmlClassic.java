package fr.pcsoft.wdjava.api;

import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: the XML functions that work on a named document with a current position (a DOM
 * document, the position a node of it). xmlRecherche's options: 1 elements, +16 inside the current
 * element, +32 after the current element (the next one in the document); else from the document's start.
 */
public class WDAPIXmlClassic
{
	private static final int XML_FILS = 16, XML_CONTINUE = 32;

	/** One document: the DOM, the current node, the result of the last search. */
	static final class DocXML
	{
		final Document m_doc;
		Node m_position;
		boolean m_trouve;

		DocXML(Document d) { m_doc = d; m_position = d; }
	}

	private static final Map<String, DocXML> ms_docs = new ConcurrentHashMap<>();

	static DocXML doc(String nom)
	{
		DocXML d = ms_docs.get(nom.toLowerCase());
		if (d == null) throw new WDErreurNonFatale("Document XML inconnu : " + nom);
		return d;
	}

	/** xmlDocument(name, text): reads the text; xmlDocument(name): a new empty document. */
	public static WDObjet xmlDocument(String nom, WDObjet contenu)
	{
		try
		{
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			Document d;
			if (contenu == null) d = f.newDocumentBuilder().newDocument();
			else
			{
				String texte = contenu.getString().replace("\uFEFF", "").trim();
				d = f.newDocumentBuilder().parse(new InputSource(new StringReader(texte)));
			}
			ms_docs.put(nom.toLowerCase(), new DocXML(d));
			WDErreurNonFatale.succes();
			return new WDBooleen(true);
		}
		catch (Exception e)
		{
			WDErreurNonFatale.signaler(new WDErreurNonFatale("xmlDocument " + nom + " : " + e, e));
			return new WDBooleen(false);
		}
	}

	public static WDObjet xmlDocument(String nom) { return xmlDocument(nom, null); }

	public static WDObjet xmlRecherche(String nom, WDObjet element, int options) { return xmlRecherche(nom, element, options, 0); }

	/** Searches an element by name; on success it becomes the current position. */
	public static WDObjet xmlRecherche(String nom, WDObjet element, int options, int options2)
	{
		DocXML d = doc(nom);
		String cherche = element.getString();
		Node debut = d.m_position;
		Node n;
		if ((options & XML_FILS) != 0) n = suivant(debut, debut);
		else if ((options & XML_CONTINUE) != 0) n = apres(debut, d.m_doc);
		else n = suivant(d.m_doc, d.m_doc);
		while (n != null && !(n instanceof Element && nomEgal((Element) n, cherche)))
			n = (options & XML_FILS) != 0 ? suivant(n, debut) : suivant(n, d.m_doc);
		d.m_trouve = n != null;
		if (n != null) d.m_position = n;
		return new WDBooleen(d.m_trouve);
	}

	private static boolean nomEgal(Element e, String nom)
	{
		if (e.getNodeName().equalsIgnoreCase(nom)) return true;
		String local = e.getNodeName().substring(e.getNodeName().indexOf(':') + 1);
		return local.equalsIgnoreCase(nom.substring(nom.indexOf(':') + 1));
	}

	/** The next node in document order inside racine. */
	private static Node suivant(Node n, Node racine)
	{
		if (n.getFirstChild() != null) return n.getFirstChild();
		return apres(n, racine);
	}

	/** The next node in document order that is not inside n. */
	private static Node apres(Node n, Node racine)
	{
		while (n != null && n != racine)
		{
			if (n.getNextSibling() != null) return n.getNextSibling();
			n = n.getParentNode();
		}
		return null;
	}

	public static WDObjet xmlTrouve(String nom) { return new WDBooleen(doc(nom).m_trouve); }

	/** The current element's text. */
	public static WDObjet xmlDonnee(String nom) { return new WDChaineU(doc(nom).m_position.getTextContent().trim()); }

	/** An attribute of the current element. */
	public static WDObjet xmlDonnee(String nom, String attribut)
	{
		Node n = doc(nom).m_position;
		return new WDChaineU(n instanceof Element ? ((Element) n).getAttribute(attribut) : "");
	}

	public static void XMLParent(String nom)
	{
		DocXML d = doc(nom);
		if (d.m_position.getParentNode() != null) d.m_position = d.m_position.getParentNode();
	}

	public static void xmlRacine(String nom) { DocXML d = doc(nom); d.m_position = d.m_doc; }

	public static void xmlTermine(String nom) { ms_docs.remove(nom.toLowerCase()); }

	public static void xmlAjouteFils(String nom, String element, String valeur) { xmlAjouteFils(nom, element, valeur, false); }

	/** Adds a child element to the current node; with bDescend the child becomes the current node. */
	public static void xmlAjouteFils(String nom, String element, String valeur, boolean descend)
	{
		DocXML d = doc(nom);
		Element e = d.m_doc.createElement(element);
		if (!valeur.isEmpty()) e.setTextContent(valeur);
		d.m_position.appendChild(e);
		if (descend) d.m_position = e;
	}

	public static void xmlAjouteAttribut(String nom, String attribut, String valeur) { xmlAjouteAttribut(nom, attribut, valeur, false); }

	public static void xmlAjouteAttribut(String nom, String attribut, String valeur, boolean descend)
	{
		Node n = doc(nom).m_position;
		if (!(n instanceof Element)) throw new WDErreurNonFatale("xmlAjouteAttribut : la position n'est pas un élément");
		((Element) n).setAttribute(attribut, valeur);
	}
}
