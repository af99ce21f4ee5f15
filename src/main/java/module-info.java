/**
 * Exports the one package and reads the XML, desktop, CSV, POI and PDFBox modules.
 */
module ICommonAllUtils {
	exports com.bh.icommonallutil;
	// Supplies org.w3c.dom, whose Document and Element types appear in IXMLO signatures.
	requires java.xml;
	requires java.desktop;
	requires org.apache.commons.csv;
	requires org.apache.poi.ooxml;
	requires org.apache.pdfbox;
}
