/*
 * Looks up a file's MIME type by matching the file name's ending against recorded suffixes in
 * insertion order, returning the first hit. Without a hit it asks Files.probeContentType, which
 * can return null.
 */
package com.bh.icommonallutil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * MIME types recorded by file name ending, falling back to what the JDK knows.
 */
public class MIMETypeUtil implements IMIMETypeUtil {

	private final Map<String, String> mimeTypes = new LinkedHashMap<>();

	@Override
	public String getMimeType(Path file) {
		// Only the last path element is matched, so directory names never affect the result.
		String name = file.getFileName().toString();
		for (Map.Entry<String, String> entry : mimeTypes.entrySet()) {
			if (name.endsWith(entry.getKey())) {
				return entry.getValue();
			}
		}
		try {
			return Files.probeContentType(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void addMimeType(String fileType, String mimeType) {
		mimeTypes.put(fileType, mimeType);
	}
}
