package com.bh.icommonallutil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Provides utility methods to interact with XMLO.
 * 
 */
public interface IXMLO {

	/**
	 * Compare the XML Document with another XML File document. They are equal
	 * when they have same tree structure, node names, and values.
	 * 
	 * @param correctAnswerXML
	 * @return boolean with result
	 */
	boolean compareXMLDoc(IXMLO correctAnswerXML);

	/**
	 * Validate the innerObj document against the XML Schema
	 * 
	 * @param schemaFilePath
	 * @return boolean with result
	 */
	boolean validateSchema(String schemaFilePath);

	/**
	 * Check for the existance of a node in XML file and validate the node
	 * value against the passed in value.
	 * 
	 * @param node
	 * @param value
	 * @return boolean with result
	 */
	boolean validateNodeValue(String node, String value);

	/**
	 * Helper method to convert XMLO to String.
	 * 
	 * @return string representation of the XML Document.
	 */
	String toString();

	/**
	 * Adds a new element to this Parent Element. Returns the newly added
	 * Element.
	 * 
	 * @param name
	 * @return DOM Element
	 */
	Element addElement(Element parent, String name);

	/**
	 * Adds a new Root Element to this XML DomDocument.
	 * 
	 * @param rootname
	 * @return DOM Element
	 */
	Element addRootElement(String rootname);

	/**
	 * Adds a new text node for the given text to this {@link Element}
	 * 
	 * @param text
	 */
	void addTextNode(Element parentNode, String text);

	/**
	 * Sets or adds an attribute of the given name to the given value on this
	 * {@link Element}
	 * 
	 * @param name
	 * @param value
	 */
	void setAttribute(Element parentNode, String name, String value);

	/**
	 * Get the Owner Document innerObj.
	 * 
	 * @return DOM Document innerObj.
	 */
	Document getXMLObject();

}
