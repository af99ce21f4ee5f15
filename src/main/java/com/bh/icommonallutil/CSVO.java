/*
 * Parses a whole UTF-8 CSV stream in the default format into rows held in memory. Callers can read
 * and overwrite single cells by 0-based row and column, and print all rows back out in the same
 * format.
 */
package com.bh.icommonallutil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.CSVRecord;

/**
 * CSV rows read whole from a UTF-8 stream; each row keeps its own width.
 */
public class CSVO implements ICSVO {

	private final List<List<String>> rows = new ArrayList<>();

	CSVO(InputStream in) {
		try {
			for (CSVRecord record : CSVFormat.DEFAULT.parse(new InputStreamReader(in, StandardCharsets.UTF_8))) {
				// Copying the record into a mutable ArrayList is what lets setString replace cells
				// later; each row keeps the width its own record had, so rows may differ in
				// length.
				rows.add(new ArrayList<>(record.toList()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void write(OutputStream os) {
		try {
			CSVPrinter printer = new CSVPrinter(new OutputStreamWriter(os, StandardCharsets.UTF_8), CSVFormat.DEFAULT);
			printer.printRecords(rows);
			// The writer is flushed but not closed, so the caller's stream stays open.
			printer.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColCount(int rowIndex) {
		return rows.get(rowIndex).size();
	}

	@Override
	public String getString(int rowIndex, int colIndex) {
		return rows.get(rowIndex).get(colIndex);
	}

	@Override
	public void setString(int rowIndex, int colIndex, String value) {
		// Only replaces an existing cell; an index past the row's width throws rather than growing
		// the row.
		rows.get(rowIndex).set(colIndex, value);
	}
}
