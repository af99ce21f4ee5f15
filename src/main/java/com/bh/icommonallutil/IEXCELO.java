package com.bh.icommonallutil;

import java.nio.file.Path;
import java.util.List;

/**
 * Provides utility methods to interact with EXCELO.
 * 
 */
public interface IEXCELO {

	/**
	 * Save innerObj to target path.
	 * 
	 * @param targetPath
	 * @return success status
	 */
	boolean save(Path targetPath);

	/**
	 * Replace cell content with specified string
	 * 
	 * @param sheetName
	 * @param cellId
	 * @param cellContent
	 */
	void replaceCellValue(String sheetName, String cellId, String cellContent);

	/**
	 * Replace cell content with specified string
	 * 
	 * @param sheetIndex
	 * @param cellId
	 * @param cellContent
	 */
	void replaceCellValue(int sheetIndex, String cellId, String cellContent);

	/**
	 * Replace cell content with specified string
	 * 
	 * @param cellId
	 * @param cellContent
	 */
	void replaceCellValue(String cellId, String cellContent);

	/**
	 * Set sheet name as active sheet.
	 * 
	 * @param sheetName
	 */
	void setActiveSheet(String sheetName);

	/**
	 * Set cell value at given row,column.
	 * 
	 * @param sheetName
	 * @param rowVal
	 * @param rowIdx
	 * @param colIdx
	 */
	void setCellValue(String sheetName, String rowVal, int rowIdx, int colIdx);

	/**
	 * Unlike the other cell setters this overload declares IBaseException, so callers must handle
	 * it.
	 */
	void setCellValue(String rowVal, int rowIdx, int colIdx) throws IBaseException;

	/**
	 * Overloads without a sheet name or index act on the sheet chosen by setActiveSheet.
	 */
	int getColumnCount(String sheetName);

	int getColumnCount();

	int getColumnIndex(String sheetName, String columnName);

	int getColumnIndex(String columnName);

	/**
	 * Finds a row by matching rowValue in the column named columnName, resolved through
	 * getColumnIndex.
	 */
	int getRowIndex(String sheetName, String columnName, String rowValue);

	int getRowIndex(String columnName, String rowValue);

	/**
	 * Checks whether the file is empty.
	 * 
	 * @return true if it is empty.
	 */
	boolean isEmpty();

	/**
	 * Close the EXCELO.
	 */
	void close();

	/**
	 * Without a sheet name, row and column indexes refer to the active sheet.
	 */
	String getStringValue(int rowIndex, int colIndex);

	String getStringValue(int rowIndex, int colIndex, String sheetName);

	/**
	 * defaultVal is returned in place of a numeric value, so callers choose their own fallback.
	 */
	double getNumericValue(int rowIndex, int colIndex, double defaultVal);

	int getRowCount(String sheetName);

	int getRowCount();

	int getRowCount(int sheetIndex);

	/**
	 * Get row number of the first row.
	 * 
	 * @param sheetName
	 * @return
	 */
	int getFirstRowNum(String sheetName);

	/**
	 * Get row number of the first row.
	 * 
	 * @return
	 */
	int getFirstRowNum();

	/**
	 * renameSheet finds the sheet by its current name, renameSheetAt by its position.
	 */
	void renameSheet(String sheetName, String newName);

	void renameSheetAt(int index, String newName);

	List<String> getSheetsList();

}
