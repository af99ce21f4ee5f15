/*
 * Parses XML from temp files through the factory and compares it with a document built in code. It
 * checks value lookups and serialization, and validates against a one-element schema with a good
 * value, a bad value and a missing schema file.
 */
package com.bh.icommonallutil;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class XMLOTest {

	@TempDir
	Path dir;

	private IXMLO read(String xml) throws Exception {
		Path file = Files.writeString(Files.createTempFile(dir, "doc", ".xml"), xml);
		return new XlXmlPdfUtilFactory().getXMLOFromFile(file.toString());
	}

	@Test
	void builtDocumentEqualsParsedOneAndFindsValues() throws Exception {
		IXMLO parsed = read("<people>\n  <person id=\"1\">\n    <name> Ann </name>\n  </person>\n</people>");
		XMLO built = new XMLO();
		Element person = built.addElement(built.addRootElement("people"), "person");
		built.setAttribute(person, "id", "1");
		built.addTextNode(built.addElement(person, "name"), " Ann ");
		// The indented parse equals the compact built tree because whitespace-only text is dropped
		// before comparing.
		assertTrue(parsed.compareXMLDoc(built));
		assertTrue(built.toString().contains("<person id=\"1\"><name> Ann </name></person>"));
		assertTrue(parsed.validateNodeValue("name", "Ann"));
		assertFalse(parsed.validateNodeValue("person", "Bob"));

		built.setAttribute(person, "id", "2");
		// Changing the attribute on the built document makes the two unequal.
		assertFalse(parsed.compareXMLDoc(built));
		// An unclosed root fails to parse and surfaces as IBaseException.
		assertThrows(IBaseException.class, () -> read("<people>"));
	}

	@Test
	void validatesAgainstSchema() throws Exception {
		Path xsd = Files.writeString(dir.resolve("people.xsd"),
				"<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"><xs:element name=\"people\">"
						+ "<xs:complexType><xs:sequence><xs:element name=\"age\" type=\"xs:int\"/></xs:sequence>"
						+ "</xs:complexType></xs:element></xs:schema>");
		assertTrue(read("<people><age>4</age></people>").validateSchema(xsd.toString()));
		// The text four is not an xs:int, so validation fails.
		assertFalse(read("<people><age>four</age></people>").validateSchema(xsd.toString()));
		assertFalse(read("<people><age>4</age></people>").validateSchema(dir.resolve("none.xsd").toString()));
	}
}
