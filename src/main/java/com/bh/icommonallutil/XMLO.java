/*
 * Holds one DOM document, either parsed by the factory or built here element by element. It offers
 * comparison against another IXMLO, schema validation, a search for a tag's value and
 * serialization to text. Comparison works on deep copies with adjacent text merged and
 * whitespace-only text removed, then checks DOM node equality. Indentation therefore does not
 * matter, but attribute values and text content do.
 */
package com.bh.icommonallutil;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * A DOM document, parsed from a file by the factory or made empty here.
 */
public class XMLO implements IXMLO {

	private final Document doc;

	public XMLO() {
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	XMLO(Document doc) {
		this.doc = doc;
	}

	@Override
	public boolean compareXMLDoc(IXMLO correctAnswerXML) {
		// Deep clones keep normalize and the blank-text removal from changing either caller's
		// document.
		Node mine = doc.cloneNode(true);
		Node theirs = correctAnswerXML.getXMLObject().cloneNode(true);
		mine.normalize();
		theirs.normalize();
		// isEqualNode compares names, namespaces, attributes and children in order, so element
		// order matters.
		return withoutBlankText(mine).isEqualNode(withoutBlankText(theirs));
	}

	private static Node withoutBlankText(Node node) {
		Node child = node.getFirstChild();
		while (child != null) {
			// The next sibling is taken before any removal, so the walk continues past a removed
			// node.
			Node next = child.getNextSibling();
			// Only text made wholly of whitespace is dropped; text with content keeps its
			// surrounding spaces, so " Ann " must match exactly.
			if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().isBlank()) {
				node.removeChild(child);
			} else {
				withoutBlankText(child);
			}
			child = next;
		}
		return node;
	}

	@Override
	public boolean validateSchema(String schemaFilePath) {
		try {
			// Validates the in-memory DOM against an XSD file; invalid content and an unreadable
			// schema both give false.
			SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(schemaFilePath))
					.newValidator().validate(new DOMSource(doc));
			return true;
		} catch (SAXException | IOException e) {
			return false;
		}
	}

	@Override
	public boolean validateNodeValue(String node, String value) {
		NodeList elements = doc.getElementsByTagName(node);
		for (int i = 0; i < elements.getLength(); i++) {
			// Text is trimmed before comparing, so " Ann " matches Ann; any one element with that
			// tag is enough.
			if (elements.item(i).getTextContent().trim().equals(value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		StringWriter writer = new StringWriter();
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
		return writer.toString();
	}

	@Override
	public Element addElement(Element parent, String name) {
		// Elements are created without a namespace, like unprefixed elements read by the
		// namespace-aware parser when no default namespace is declared.
		return (Element) parent.appendChild(doc.createElementNS(null, name));
	}

	@Override
	public Element addRootElement(String rootname) {
		// A DOM document accepts only one root element, so a second call throws.
		return (Element) doc.appendChild(doc.createElementNS(null, rootname));
	}

	@Override
	public void addTextNode(Element parentNode, String text) {
		parentNode.appendChild(doc.createTextNode(text));
	}

	@Override
	public void setAttribute(Element parentNode, String name, String value) {
		parentNode.setAttributeNS(null, name, value);
	}

	@Override
	public Document getXMLObject() {
		return doc;
	}
}
