/*
 * Creates a new helper on every call: PDF comparers, CSV tables read from a stream, Excel wrappers
 * over a POI workbook and XML wrappers over a parsed DOM. The file-based readers turn their
 * failures into IBaseException, with the original exception kept as cause.
 */
package com.bh.icommonallutil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.xml.sax.SAXException;

/**
 * Hands out the CSV, Excel, XML and PDF helpers; file readers raise IBaseException with the cause kept.
 */
public class XlXmlPdfUtilFactory implements IXlXmlPdfUtilFactory {

	@Override
	public IPDFUtil getPDFUtil() {
		return new PDFUtil();
	}

	@Override
	public ICSVO getCSVOFromInputStream(InputStream inStream) {
		// The stream is read to its end here but not closed; the caller owns it.
		return new CSVO(inStream);
	}

	@Override
	public IEXCELO getEXCELOFromFile(String filePath) throws IBaseException {
		return getEXCELOFromFile(Path.of(filePath));
	}

	@Override
	public IEXCELO getEXCELOFromFile(Path filePath) throws IBaseException {
		try (InputStream in = Files.newInputStream(filePath)) {
			// WorkbookFactory picks the format from the content, so .xls and .xlsx both load, and
			// the workbook is fully read before the stream closes.
			return new EXCELO(WorkbookFactory.create(in));
		} catch (IOException | RuntimeException e) {
			// RuntimeException is caught too, so POI's unchecked errors for unreadable content
			// also arrive as IBaseException.
			throw (IBaseException) new IBaseException().initCause(e);
		}
	}

	@Override
	public IXMLO getXMLOFromFile(String xmlFilePath) throws IBaseException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness gives parsed nodes the same local-name data as the elements XMLO
			// creates with createElementNS, which isEqualNode compares.
			factory.setNamespaceAware(true);
			return new XMLO(factory.newDocumentBuilder().parse(Path.of(xmlFilePath).toFile()));
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw (IBaseException) new IBaseException().initCause(e);
		}
	}
}
