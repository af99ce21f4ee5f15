/*
 * Checks that a CSV with a quoted comma, a non-ASCII name and a short last row keeps each row's
 * width and takes an edit. It then checks that the CSV writes back with CRLF line ends and doubled
 * quotes.
 */
package com.bh.icommonallutil;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CSVOTest {

	@Test
	void readsEditsAndWritesRowsOfTheirOwnWidth() {
		String csv = "name,note\nZoë,\"a, b\"\nbob\n";
		ICSVO rows = new XlXmlPdfUtilFactory()
				.getCSVOFromInputStream(new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)));
		assertEquals(3, rows.getRowCount());
		assertEquals(2, rows.getColCount(1));
		assertEquals(1, rows.getColCount(2));
		assertEquals("a, b", rows.getString(1, 1));
		rows.setString(2, 0, "say \"hi\"");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		rows.write(out);
		// The default format ends records with CRLF and quotes the edited cell because it contains
		// quotes.
		assertEquals("name,note\r\nZoë,\"a, b\"\r\n\"say \"\"hi\"\"\"\r\n", out.toString(StandardCharsets.UTF_8));
	}
}
