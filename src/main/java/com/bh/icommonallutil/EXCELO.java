/*
 * Wraps a loaded workbook and keeps one sheet as the current one, at first the sheet the file
 * marked active. Overloads without a sheet name resolve it through that sheet and then delegate to
 * the named-sheet version. Reads format cells through one shared DataFormatter and formula
 * evaluator, so formula cells give their computed text. The first physical row serves as the
 * header for column and row lookups. Writes create rows and cells as needed, while save and close
 * act on the whole workbook.
 */
package com.bh.icommonallutil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.CellUtil;

/**
 * A POI workbook; indexes count from 0 and overloads without a sheet act on the active sheet.
 */
public class EXCELO implements IEXCELO {

	private final Workbook workbook;
	private final DataFormatter formatter = new DataFormatter();
	/**
	 * Built from the workbook's own creation helper, so formulas are evaluated against this
	 * workbook whenever cells are formatted.
	 */
	private final FormulaEvaluator evaluator;
	private Sheet activeSheet;

	EXCELO(Workbook workbook) {
		this.workbook = workbook;
		evaluator = workbook.getCreationHelper().createFormulaEvaluator();
		// Starts from the sheet the file marked active; setActiveSheet replaces it later.
		activeSheet = workbook.getSheetAt(workbook.getActiveSheetIndex());
	}

	@Override
	public boolean save(Path targetPath) {
		try (OutputStream out = Files.newOutputStream(targetPath)) {
			workbook.write(out);
			return true;
		} catch (IOException e) {
			// An I/O failure is reported only as false; the exception itself is not passed on.
			return false;
		}
	}

	@Override
	public void replaceCellValue(String sheetName, String cellId, String cellContent) {
		// CellReference turns A1-style text into 0-based indexes, e.g. B2 gives row 1 and column
		// 1.
		CellReference ref = new CellReference(cellId);
		setCellValue(sheetName, cellContent, ref.getRow(), ref.getCol());
	}

	@Override
	public void replaceCellValue(int sheetIndex, String cellId, String cellContent) {
		replaceCellValue(workbook.getSheetName(sheetIndex), cellId, cellContent);
	}

	@Override
	public void replaceCellValue(String cellId, String cellContent) {
		replaceCellValue(activeSheet.getSheetName(), cellId, cellContent);
	}

	@Override
	public void setActiveSheet(String sheetName) {
		activeSheet = workbook.getSheet(sheetName);
	}

	@Override
	public void setCellValue(String sheetName, String rowVal, int rowIdx, int colIdx) {
		Sheet sheet = workbook.getSheet(sheetName);
		// CellUtil reuses an existing row and cell or creates them, so writing past the last row
		// grows the sheet; the value is always stored as text.
		CellUtil.getCell(CellUtil.getRow(rowIdx, sheet), colIdx).setCellValue(rowVal);
	}

	@Override
	public void setCellValue(String rowVal, int rowIdx, int colIdx) throws IBaseException {
		try {
			setCellValue(activeSheet.getSheetName(), rowVal, rowIdx, colIdx);
		} catch (IllegalArgumentException e) {
			// This overload wraps POI's IllegalArgumentException, such as for a negative row
			// index, in the checked IBaseException with the cause kept.
			throw (IBaseException) new IBaseException().initCause(e);
		}
	}

	@Override
	public int getColumnCount(String sheetName) {
		Sheet sheet = workbook.getSheet(sheetName);
		Row first = sheet.getRow(sheet.getFirstRowNum());
		// Counts only the cells present in the first physical row, so gaps in the header are not
		// counted; a sheet with no rows gives 0.
		return first == null ? 0 : first.getPhysicalNumberOfCells();
	}

	@Override
	public int getColumnCount() {
		return getColumnCount(activeSheet.getSheetName());
	}

	@Override
	public int getColumnIndex(String sheetName, String columnName) {
		Sheet sheet = workbook.getSheet(sheetName);
		Row first = sheet.getRow(sheet.getFirstRowNum());
		if (first != null) {
			for (Cell cell : first) {
				// Header cells are compared by their formatted text, so a numeric header matches
				// its displayed form.
				if (formatter.formatCellValue(cell, evaluator).equals(columnName)) {
					return cell.getColumnIndex();
				}
			}
		}
		return -1;
	}

	@Override
	public int getColumnIndex(String columnName) {
		return getColumnIndex(activeSheet.getSheetName(), columnName);
	}

	@Override
	public int getRowIndex(String sheetName, String columnName, String rowValue) {
		int colIdx = getColumnIndex(sheetName, columnName);
		if (colIdx < 0) {
			return -1;
		}
		Sheet sheet = workbook.getSheet(sheetName);
		for (Row row : sheet) {
			// The header row itself is skipped, so the column name is never found as a value; a
			// missing cell formats as an empty string.
			if (row.getRowNum() > sheet.getFirstRowNum() && formatter.formatCellValue(row.getCell(colIdx), evaluator).equals(rowValue)) {
				return row.getRowNum();
			}
		}
		return -1;
	}

	@Override
	public int getRowIndex(String columnName, String rowValue) {
		return getRowIndex(activeSheet.getSheetName(), columnName, rowValue);
	}

	@Override
	public boolean isEmpty() {
		for (Sheet sheet : workbook) {
			// The workbook counts as empty only when every sheet has no physical rows.
			if (sheet.getPhysicalNumberOfRows() > 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void close() {
		try {
			workbook.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String getStringValue(int rowIndex, int colIndex) {
		return getStringValue(rowIndex, colIndex, activeSheet.getSheetName());
	}

	@Override
	public String getStringValue(int rowIndex, int colIndex, String sheetName) {
		Row row = workbook.getSheet(sheetName).getRow(rowIndex);
		// A missing row or cell formats as the empty string.
		return formatter.formatCellValue(row == null ? null : row.getCell(colIndex), evaluator);
	}

	@Override
	public double getNumericValue(int rowIndex, int colIndex, double defaultVal) {
		// Always reads the active sheet; a missing cell or any non-numeric cell, including text
		// and formula cells, returns defaultVal.
		Row row = activeSheet.getRow(rowIndex);
		Cell cell = row == null ? null : row.getCell(colIndex);
		return cell != null && cell.getCellType() == CellType.NUMERIC ? cell.getNumericCellValue() : defaultVal;
	}

	@Override
	public int getRowCount(String sheetName) {
		Sheet sheet = workbook.getSheet(sheetName);
		// Counts up to the last used row index plus one, so gaps count as rows: with only row 4
		// used the result is 5, and a sheet with no physical rows gives 0.
		return sheet.getPhysicalNumberOfRows() == 0 ? 0 : sheet.getLastRowNum() + 1;
	}

	@Override
	public int getRowCount() {
		return getRowCount(activeSheet.getSheetName());
	}

	@Override
	public int getRowCount(int sheetIndex) {
		return getRowCount(workbook.getSheetName(sheetIndex));
	}

	@Override
	public int getFirstRowNum(String sheetName) {
		return workbook.getSheet(sheetName).getFirstRowNum();
	}

	@Override
	public int getFirstRowNum() {
		return activeSheet.getFirstRowNum();
	}

	@Override
	public void renameSheet(String sheetName, String newName) {
		// The name is turned into its index first, and the rename goes through the index-based
		// call.
		renameSheetAt(workbook.getSheetIndex(sheetName), newName);
	}

	@Override
	public void renameSheetAt(int index, String newName) {
		workbook.setSheetName(index, newName);
	}

	@Override
	public List<String> getSheetsList() {
		List<String> names = new ArrayList<>();
		// Names come in workbook order.
		for (Sheet sheet : workbook) {
			names.add(sheet.getSheetName());
		}
		return names;
	}
}
