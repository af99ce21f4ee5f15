/*
 * Loads each PDF with PDFBox and either extracts its whole text or renders its pages to RGB
 * images, then compares the two results. Text comparison strips every match of each regex from
 * both texts before an exact equality check; date formats are first turned into such regexes. Page
 * comparison scores each page pair by the share of identical pixels. compareImage demands 100 on
 * every page, and the other two report pages under a threshold. Each call reopens the documents
 * and closes them once the text or images are taken.
 */
package com.bh.icommonallutil;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Compares PDF files by their text and by their pages rendered to images; pages count from 1.
 */
public class PDFUtil implements IPDFUtil {

	/**
	 * At 72 DPI one pixel stands for one PDF point, so a 612 by 792 point page renders as 612 by
	 * 792 pixels.
	 */
	private static final float DPI = 72;

	@Override
	public boolean compareTextExcludePattern(Path firstPdf, Path secondPdf, String... toSkipStrings) {
		String first = text(firstPdf);
		String second = text(secondPdf);
		// Patterns apply in the order given, so a later regex sees text already cut by earlier
		// ones.
		for (String regex : toSkipStrings) {
			first = first.replaceAll(regex, "");
			second = second.replaceAll(regex, "");
		}
		return first.equals(second);
	}

	@Override
	public boolean compareTextExcludeDateFormat(Path firstPdf, Path secondPdf, String... dateFormats) {
		List<String> patterns = new ArrayList<>();
		for (String format : dateFormats) {
			StringBuilder regex = new StringBuilder();
			// Splits the format into runs of one repeated character, e.g. dd/MM/yyyy into dd, /,
			// MM, /, yyyy.
			Matcher run = Pattern.compile("(.)\\1*").matcher(format);
			while (run.find()) {
				char letter = run.group().charAt(0);
				// E of any length and M of three or more stand for names matched as letters; &&
				// binds tighter than ||, so the length test applies to M only.
				if (letter == 'E' || letter == 'M' && run.group().length() >= 3) {
					regex.append("\\p{L}+");
				} else if ("dMyHhms".indexOf(letter) >= 0) {
					// The remaining listed letters become digit runs, so dd/MM/yyyy becomes \d+, a
					// quoted /, \d+, a quoted /, \d+.
					regex.append("\\d+");
				} else {
					// Anything else, including spaces, commas and letters outside the list, is
					// matched literally.
					regex.append(Pattern.quote(run.group()));
				}
			}
			patterns.add(regex.toString());
		}
		return compareTextExcludePattern(firstPdf, secondPdf, patterns.toArray(new String[0]));
	}

	@Override
	public boolean compareImage(Path firstPdf, Path secondPdf) {
		// Starting at page index 0 renders every page.
		List<BufferedImage> first = render(firstPdf, 0);
		List<BufferedImage> second = render(secondPdf, 0);
		// A different page count fails before any pixels are compared.
		if (first.size() != second.size()) {
			return false;
		}
		for (int i = 0; i < first.size(); i++) {
			// Any page below a full 100 percent match makes the documents differ.
			if (matched(first, second, i) < 100) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Map<Path, Double> getMatchedImagePercentage(Path firstFile, Path secondFile, int afterPage,
			int acceptablePercentageForImageMatch) {
		Map<Path, Double> pages = new LinkedHashMap<>();
		// afterPage is the number of pages skipped from the start, so 1 begins with the second
		// page.
		List<BufferedImage> first = render(firstFile, afterPage);
		List<BufferedImage> second = render(secondFile, afterPage);
		// Only pages of the first file are walked, so extra pages in the second are not reported,
		// while pages missing from the second score 0.
		for (int i = 0; i < first.size(); i++) {
			double percentage = matched(first, second, i);
			if (percentage < acceptablePercentageForImageMatch) {
				try {
					// The temp file name carries the 1-based page number, e.g. afterPage 1 and i 0
					// give page2-. Only the first file's page image is written, and the caller
					// must delete it.
					Path png = Files.createTempFile("page" + (afterPage + i + 1) + "-", ".png");
					ImageIO.write(first.get(i), "png", png.toFile());
					pages.put(png, percentage);
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		}
		return pages;
	}

	@Override
	public Map<String, Double> convertToImageAndGetMatchedPercentage(Path inputFile, Path otherfile, int afterPage,
			int acceptablePercentageForImageMatch) {
		Map<String, Double> pages = new LinkedHashMap<>();
		List<BufferedImage> first = render(inputFile, afterPage);
		List<BufferedImage> second = render(otherfile, afterPage);
		// Walks to the longer list, so a page present in only one file scores 0 and is reported
		// under any positive threshold.
		for (int i = 0; i < Math.max(first.size(), second.size()); i++) {
			double percentage = matched(first, second, i);
			if (percentage < acceptablePercentageForImageMatch) {
				// Keys use 1-based page numbers: afterPage 0 and i 1 give page 2.
				pages.put("page " + (afterPage + i + 1), percentage);
			}
		}
		return pages;
	}

	private static String text(Path pdf) {
		try (PDDocument document = Loader.loadPDF(pdf.toFile())) {
			return new PDFTextStripper().getText(document);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static List<BufferedImage> render(Path pdf, int afterPage) {
		try (PDDocument document = Loader.loadPDF(pdf.toFile())) {
			PDFRenderer renderer = new PDFRenderer(document);
			List<BufferedImage> images = new ArrayList<>();
			// Pages are 0-based here; an afterPage at or past the page count gives an empty list.
			for (int page = afterPage; page < document.getNumberOfPages(); page++) {
				images.add(renderer.renderImageWithDPI(page, DPI, ImageType.RGB));
			}
			return images;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Percentage of equal pixels of page i in both lists, over the larger size; 0 where one list lacks it. */
	private static double matched(List<BufferedImage> first, List<BufferedImage> second, int i) {
		if (i >= first.size() || i >= second.size()) {
			return 0;
		}
		BufferedImage a = first.get(i);
		BufferedImage b = second.get(i);
		int equal = 0;
		// Only the area both images share is compared pixel by pixel.
		for (int x = 0; x < Math.min(a.getWidth(), b.getWidth()); x++) {
			for (int y = 0; y < Math.min(a.getHeight(), b.getHeight()); y++) {
				if (a.getRGB(x, y) == b.getRGB(x, y)) {
					equal++;
				}
			}
		}
		// Dividing by the larger width and larger height counts the area outside the overlap as
		// mismatched: 600x800 against 612x792 compares 600x792 pixels over 612x800.
		return 100.0 * equal / (Math.max(a.getWidth(), b.getWidth()) * Math.max(a.getHeight(), b.getHeight()));
	}
}
