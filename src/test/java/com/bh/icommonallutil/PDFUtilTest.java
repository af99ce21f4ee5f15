/*
 * Writes one-line PDFs into a temporary directory, one page per string. It checks text comparison
 * with regex and date-format exclusions, and the page-image comparisons with their thresholds and
 * skipped pages.
 */
package com.bh.icommonallutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PDFUtilTest {

	@TempDir
	Path dir;

	private final IPDFUtil pdfUtil = new XlXmlPdfUtilFactory().getPDFUtil();

	/**
	 * Each string becomes a default-size page with that text in 24-point Helvetica.
	 */
	private Path pdf(String name, String... pages) throws Exception {
		Path file = dir.resolve(name);
		try (PDDocument document = new PDDocument()) {
			for (String text : pages) {
				PDPage page = new PDPage();
				document.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(document, page)) {
					content.beginText();
					content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 24);
					content.newLineAtOffset(72, 700);
					content.showText(text);
					content.endText();
				}
			}
			document.save(file.toFile());
		}
		return file;
	}

	@Test
	void comparesTextWithoutExcludedParts() throws Exception {
		Path first = pdf("a.pdf", "Paid 12/05/2024, due Mar 3, 2024");
		Path second = pdf("b.pdf", "Paid 01/11/2025, due Dec 25, 2025");
		// dd/MM/yyyy strips the numeric dates and MMM d, yyyy strips the month-name dates; with
		// only the first format, the Mar and Dec dates still differ.
		assertTrue(pdfUtil.compareTextExcludeDateFormat(first, second, "dd/MM/yyyy", "MMM d, yyyy"));
		assertFalse(pdfUtil.compareTextExcludeDateFormat(first, second, "dd/MM/yyyy"));
		assertTrue(pdfUtil.compareTextExcludePattern(first, second, "\\d+/\\d+/\\d+", "\\w+ \\d+, \\d+"));
		// Removing only digits leaves the month names, so the texts differ.
		assertFalse(pdfUtil.compareTextExcludePattern(first, second, "\\d"));
	}

	@Test
	void comparesRenderedPages() throws Exception {
		Path first = pdf("a.pdf", "One", "Two");
		Path second = pdf("b.pdf", "One", "Deux");
		assertTrue(pdfUtil.compareImage(first, pdf("c.pdf", "One", "Two")));
		assertFalse(pdfUtil.compareImage(first, second));
		// A one-page file against a two-page one fails on page count.
		assertFalse(pdfUtil.compareImage(first, pdf("d.pdf", "One")));

		Map<String, Double> under = pdfUtil.convertToImageAndGetMatchedPercentage(first, second, 0, 100);
		// Only the second page differs, since One renders the same in both.
		assertEquals(List.of("page 2"), List.copyOf(under.keySet()));
		// Most pixels are background, so the differing page still scores above 90.
		assertTrue(under.get("page 2") > 90);
		assertTrue(pdfUtil.convertToImageAndGetMatchedPercentage(first, second, 0, 90).isEmpty());

		// Skipping one page compares only Two against Deux, which falls under 100 and writes one
		// image.
		Map<Path, Double> pngs = pdfUtil.getMatchedImagePercentage(first, second, 1, 100);
		assertEquals(1, pngs.size());
		Path png = pngs.keySet().iterator().next();
		assertTrue(Files.size(png) > 0);
		// The caller removes the temp file.
		Files.delete(png);
	}
}
