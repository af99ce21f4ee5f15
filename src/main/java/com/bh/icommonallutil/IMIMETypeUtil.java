package com.bh.icommonallutil;

import java.nio.file.Path;

/**
 * Provides utility methods to interact with MIME Type.
 * 
 */
public interface IMIMETypeUtil {

	/**
	 * Returns the MIME Type for the specified file.
	 * 
	 * @param file
	 *            The path of the file whose MIME Type has to be
	 *            returned.
	 * @return MIME Type for the specified file
	 */
	String getMimeType(Path file);

	/**
	 * Associates the specified MIME Type for the specified file type.
	 * 
	 * @param fileType
	 *            The file type (ending part of file name) for which the MIME
	 *            Type has to be associated.
	 * @param mimeType
	 *            The MIME Type that has to be associated to the specified file
	 *            type.
	 */
	void addMimeType(String fileType, String mimeType);

}
