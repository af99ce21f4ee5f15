package com.bh.icommonallutil;

import java.nio.file.Path;
import java.util.Map;

/**
 * Provides utility methods to validate and verify pdf files.
 * 
 */
public interface IPDFUtil {

	/**
	 * To compare the pdf text in two PDF files, ignoring a regex pattern
	 * provided as a Strings array.
	 * 
	 * @param firstPdf
	 * @param secondPdf
	 * @param toSkipStrings
	 * @return
	 */
	boolean compareTextExcludePattern(Path firstPdf, Path secondPdf, String... toSkipStrings);

	/**
	 * To compare the pdf text in two PDF files, ignoring the given date formats.
	 * 
	 * @param firstPdf
	 * @param secondPdf
	 * @param dateFormats
	 * @return
	 */
	boolean compareTextExcludeDateFormat(Path firstPdf, Path secondPdf, String... dateFormats);

	/**
	 * To compare the images in two PDF files.
	 * 
	 * @param firstPdf
	 * @param secondPdf
	 * @return
	 */
	boolean compareImage(Path firstPdf, Path secondPdf);

	/**
	 * Compare images in both pdf files and return the map.
	 * 
	 * @param firstFile
	 * @param secondFile
	 * @param afterPage
	 * @param acceptablePercentageForImageMatch
	 * @return
	 */
	Map<Path, Double> getMatchedImagePercentage(Path firstFile, Path secondFile, int afterPage,
			int acceptablePercentageForImageMatch);

	/**
	 * Convert pdf files into images from given page number for both pdf files
	 * and compare the pixels in that image.
	 * 
	 * @param inputFile
	 * @param otherfile
	 * @param afterPage
	 * @param acceptablePercentageForImageMatch
	 * @return
	 */
	Map<String, Double> convertToImageAndGetMatchedPercentage(Path inputFile, Path otherfile, int afterPage,
			int acceptablePercentageForImageMatch);

}
