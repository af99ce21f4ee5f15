/*
 * Declares factory methods for IPDFUtil, ICSVO, IEXCELO and IXMLO; only the three file-based
 * getters declare IBaseException.
 */
package com.bh.icommonallutil;

import java.io.InputStream;
import java.nio.file.Path;

public interface IXlXmlPdfUtilFactory {

	IPDFUtil getPDFUtil();

	ICSVO getCSVOFromInputStream(InputStream inStream);

	IEXCELO getEXCELOFromFile(String filePath) throws IBaseException;

	IEXCELO getEXCELOFromFile(Path filePath) throws IBaseException;

	IXMLO getXMLOFromFile(String xmlFilePath) throws IBaseException;

}
