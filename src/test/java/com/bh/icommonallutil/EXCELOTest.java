/*
 * Builds a small xlsx in a temporary directory with an empty Notes sheet and an active People
 * sheet of names and ages. It checks reads through the active sheet, edits, renaming, saving and
 * reloading, and the fallback values and exceptions of lookups.
 */
package com.bh.icommonallutil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EXCELOTest {

	@TempDir
	Path dir;

	private Path workbook() throws Exception {
		Path file = dir.resolve("people.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(file)) {
			wb.createSheet("Notes");
			Sheet sheet = wb.createSheet("People");
			String[] names = { "Name", "Ann", "Bob" };
			for (int r = 0; r < names.length; r++) {
				sheet.createRow(r).createCell(0).setCellValue(names[r]);
			}
			sheet.getRow(0).createCell(1).setCellValue("Age");
			sheet.getRow(1).createCell(1).setCellValue(30);
			sheet.getRow(2).createCell(1).setCellValue(41.5);
			// Making People active means overloads without a sheet name act on it after loading.
			wb.setActiveSheet(1);
			wb.write(out);
		}
		return file;
	}

	@Test
	void readsEditsAndSavesTheActiveSheet() throws Exception {
		IXlXmlPdfUtilFactory factory = new XlXmlPdfUtilFactory();
		IEXCELO excel = factory.getEXCELOFromFile(workbook().toString());
		assertEquals(List.of("Notes", "People"), excel.getSheetsList());
		assertEquals(2, excel.getColumnCount());
		assertEquals(1, excel.getColumnIndex("Age"));
		// Bob is row 2, counting the header as row 0.
		assertEquals(2, excel.getRowIndex("Name", "Bob"));
		// The numeric 41.5 comes back as the text the cell displays.
		assertEquals("41.5", excel.getStringValue(2, 1));
		assertEquals(41.5, excel.getNumericValue(2, 1, -1));
		assertEquals(3, excel.getRowCount());
		// Notes has no rows, so its count is 0.
		assertEquals(0, excel.getRowCount("Notes"));
		assertFalse(excel.isEmpty());

		excel.replaceCellValue("B2", "thirty");
		// Writing row 4 of the empty Notes sheet creates that row and cell.
		excel.setCellValue("Notes", "hello", 4, 2);
		excel.setCellValue("report.pdf", 3, 2);
		excel.renameSheet("People", "Staff");
		Path saved = dir.resolve("saved.xlsx");
		assertTrue(excel.save(saved));
		excel.close();

		IEXCELO reread = factory.getEXCELOFromFile(saved);
		assertEquals("thirty", reread.getStringValue(1, 1, "Staff"));
		assertEquals("report.pdf", reread.getStringValue(3, 2, "Staff"));
		// Sheet 0 is Notes; with only row 4 present the count is 4 plus 1.
		assertEquals(5, reread.getRowCount(0));
		reread.setActiveSheet("Notes");
		assertEquals("hello", reread.getStringValue(4, 2));
	}

	@Test
	void lookupsAndErrorsFallBack() throws Exception {
		IXlXmlPdfUtilFactory factory = new XlXmlPdfUtilFactory();
		IEXCELO excel = factory.getEXCELOFromFile(workbook());
		// Row 1, column 0 holds the text Ann, so the default comes back.
		assertEquals(-7, excel.getNumericValue(1, 0, -7));
		assertEquals(-7, excel.getNumericValue(9, 0, -7));
		assertEquals("", excel.getStringValue(9, 9));
		assertEquals(-1, excel.getColumnIndex("Height"));
		// The header row is skipped, so the column name is not found as a value.
		assertEquals(-1, excel.getRowIndex("Name", "Name"));
		// A negative row index fails in POI and arrives wrapped in IBaseException.
		assertThrows(IBaseException.class, () -> excel.setCellValue("x", -1, 0));

		IBaseException missing = assertThrows(IBaseException.class,
				() -> factory.getEXCELOFromFile(dir.resolve("none.xlsx")));
		// The cause keeps the original missing-file exception.
		assertInstanceOf(NoSuchFileException.class, missing.getCause());
	}
}
