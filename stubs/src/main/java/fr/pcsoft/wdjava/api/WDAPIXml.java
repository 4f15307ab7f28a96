package fr.pcsoft.wdjava.api;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Runtime stand-in: xmlConstruitChaine, the text of a named XML document (declaration, one element a line,
 * indented by tabs).
 */
public class WDAPIXml
{
	/**
	 * Options and encoding are ignored: the declaration always says UTF-8 and nodes other than
	 * elements and their text are dropped, whereas WLangage honours both arguments.
	 */
	public static WDObjet xmlConstruitChaine(WDObjet nom, int options, int encodage)
	{
		StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
		for (Node n = WDAPIXmlClassic.doc(nom.getString()).m_doc.getFirstChild(); n != null; n = n.getNextSibling()) ecrire(b, n, 0);
		return new WDChaineU(b.toString());
	}

	private static void ecrire(StringBuilder b, Node n, int niveau)
	{
		if (!(n instanceof Element)) return;
		for (int i = 0; i < niveau; i++) b.append('\t');
		b.append('<').append(n.getNodeName());
		NamedNodeMap a = n.getAttributes();
		for (int i = 0; i < a.getLength(); i++) b.append(' ').append(a.item(i).getNodeName()).append("=\"").append(echapper(a.item(i).getNodeValue())).append('"');
		boolean fils = false;
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) fils |= c instanceof Element;
		if (fils)
		{
			b.append(">\r\n");
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) ecrire(b, c, niveau + 1);
			for (int i = 0; i < niveau; i++) b.append('\t');
			b.append("</").append(n.getNodeName()).append(">\r\n");
		}
		else if (n.getTextContent().isEmpty()) b.append("/>\r\n");
		else b.append('>').append(echapper(n.getTextContent())).append("</").append(n.getNodeName()).append(">\r\n");
	}

	private static String echapper(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
