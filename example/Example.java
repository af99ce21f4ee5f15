/*
 * Walks the command-line paths in order, printing each one's MIME type, then acts by extension.
 * CSV content is echoed to standard output, each spreadsheet sheet is listed with its row count,
 * XML is printed in serialized form, and PDFs are set aside. Only when exactly two PDFs were named
 * are they compared, first by extracted text and then by rendered pages.
 */
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.bh.icommonallutil.CommonUtilFactory;
import com.bh.icommonallutil.IEXCELO;
import com.bh.icommonallutil.IMIMETypeUtil;
import com.bh.icommonallutil.IPDFUtil;
import com.bh.icommonallutil.IXlXmlPdfUtilFactory;
import com.bh.icommonallutil.XlXmlPdfUtilFactory;

/**
 * Prints the MIME type and the content of each file named on the command line; compares two PDFs.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		IMIMETypeUtil mime = new CommonUtilFactory().getMimeTypeUtil();
		IXlXmlPdfUtilFactory factory = new XlXmlPdfUtilFactory();
		List<Path> pdfs = new ArrayList<>();
		for (String arg : args) {
			Path file = Path.of(arg);
			// Lowercasing lets endings such as .XLSX or .Pdf match the checks below.
			String name = arg.toLowerCase();
			System.out.println(file + ": " + mime.getMimeType(file));
			if (name.endsWith(".csv")) {
				try (InputStream in = Files.newInputStream(file)) {
					factory.getCSVOFromInputStream(in).write(System.out);
				}
			} else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
				IEXCELO excel = factory.getEXCELOFromFile(file);
				for (String sheet : excel.getSheetsList()) {
					System.out.println("sheet " + sheet + ": " + excel.getRowCount(sheet) + " rows");
				}
				excel.close();
			} else if (name.endsWith(".xml")) {
				System.out.println(factory.getXMLOFromFile(arg));
			} else if (name.endsWith(".pdf")) {
				pdfs.add(file);
			}
		}
		if (pdfs.size() == 2) {
			IPDFUtil pdf = factory.getPDFUtil();
			// No exclusion patterns are passed, so the two texts must match exactly.
			System.out.println("same text: " + pdf.compareTextExcludePattern(pdfs.get(0), pdfs.get(1)));
			System.out.println("same pages: " + pdf.compareImage(pdfs.get(0), pdfs.get(1)));
		}
	}
}
