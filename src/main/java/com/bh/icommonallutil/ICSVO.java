/*
 * Declares string access by row and column index, a per-row column count and output of the whole
 * content to an OutputStream.
 */
package com.bh.icommonallutil;

import java.io.OutputStream;

public interface ICSVO {

	void write(OutputStream os);

	int getRowCount();

	int getColCount(int rowIndex);

	String getString(int rowIndex, int colIndex);

	void setString(int rowIndex, int colIndex, String value);
}
