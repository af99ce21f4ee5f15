/*
 * Shows that a suffix added through the factory's shared util wins over the JDK, that known types
 * still come from the JDK, and that unknown endings give null.
 */
package com.bh.icommonallutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class MIMETypeUtilTest {

	@Test
	void addedTypesWinThenJdkThenNull() {
		ICommonUtilFactory factory = new CommonUtilFactory();
		// Both calls return the same instance, so the type added here is visible to the second.
		factory.getMimeTypeUtil().addMimeType(".txt", "text/x-notes");
		IMIMETypeUtil util = factory.getMimeTypeUtil();
		assertEquals("text/x-notes", util.getMimeType(Path.of("dir", "a.txt")));
		assertEquals("application/pdf", util.getMimeType(Path.of("report.pdf")));
		assertNull(util.getMimeType(Path.of("data.zzqx")));
	}
}
