/*
 * Reads and writes .xlsx workbooks with Apache POI. Reading goes from GlassExcel to Sheet to Row.
 * Each wrapper holds the same XSSFWorkbook, so Row can evaluate formulas and return every cell as
 * a String. Writing goes through Builder: set a sheet name, call writeJsonObjectList once or more
 * to add sheets from JSON objects, then build() and export() to save the file. export() closes the
 * workbook, so it is meant to be the last call on an instance.
 */
package com.lanlabex.glasscutter.ui.utils

import com.alibaba.fastjson.JSONObject
import com.lanlabex.commonlib.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.DateUtil as HSSFDateUtil
import org.apache.poi.ss.util.WorkbookUtil
import org.apache.poi.xssf.usermodel.XSSFRow
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.poi.xssf.usermodel.XSSFWorkbook

class GlassExcel(private var workbook: XSSFWorkbook) {

    /**
     * Opens an existing workbook from a file path; POI's constructor throws when the file cannot
     * be read as a workbook.
     */
    constructor(filePath: String) : this(
        XSSFWorkbook(filePath)
    )

    /**
     * Writes to FileUtils.getAppPath() + fileName, joined as plain strings, so the app path must
     * end with a separator; an existing file of that name is overwritten.
     */
    fun export(fileName:String = "标签.xlsx"):File{
        val exportFile = File(FileUtils.getAppPath() + fileName)
        val outputStream = FileOutputStream(exportFile.absolutePath)
        workbook.write(outputStream)
        outputStream.flush()
        outputStream.close()
        workbook.close()
        return exportFile
    }

    /**
     * Needs the workbook only to build a formula evaluator, created once per Row wrapper, that
     * cell() uses to read each formula's computed value.
     */
    class Row(private val row: org.apache.poi.ss.usermodel.Row, private val workbook: XSSFWorkbook) {
        private val formulaEvaluator = workbook.creationHelper.createFormulaEvaluator()

        /**
         * Returns lastCellNum strings; POI reports -1 for a row with no cells, which makes the
         * range empty.
         */
        fun cells(): MutableList<String> {
            val array: MutableList<String> = mutableListOf()
            // Up to the last cell, so an empty cell in a row with gaps reads as "".
            for (i in 0 until row.lastCellNum) {
                array.add(cell(i))
            }
            return array
        }

        /**
         * Counts only cells that exist, so it can be smaller than cells().size when a row has
         * gaps.
         */
        fun count(): Int {
            return row.physicalNumberOfCells
        }

        /**
         * Returns "" for blank, error or other unhandled types; a missing cell ends in a
         * NullPointerException that is caught, so it also yields "".
         */
        fun cell(index: Int): String {
            var value = ""
            try {
                val cell = row.getCell(index)
                val evaluateInCell = formulaEvaluator.evaluate(cell)

                when (evaluateInCell.cellType) {
                    CellType.BOOLEAN -> value += evaluateInCell.booleanValue.toString()
                    CellType.STRING -> value += evaluateInCell.stringValue
                    CellType.NUMERIC -> {
                        val numericValue = evaluateInCell.numberValue
                        // Numbers in a date-formatted cell become dd/MM/yy text; other numbers use
                        // Double.toString, so a stored 12 reads as "12.0".
                        value += if (HSSFDateUtil.isCellDateFormatted(cell)) {
                            SimpleDateFormat("dd/MM/yy").format(HSSFDateUtil.getJavaDate(evaluateInCell.numberValue))
                        } else {
                            numericValue.toString()
                        }
                    }
                    else -> {}
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            return value
        }
    }

    class Sheet(private val sheet: XSSFSheet, private val workbook: XSSFWorkbook) {
        fun rowCount(): Int {
            // Counts physical rows only, so empty rows between data are not counted.
            return sheet.physicalNumberOfRows
        }

        /**
         * Returns the raw POI row, not a Row wrapper, or null when that index holds no row.
         */
        fun row(index: Int): XSSFRow? {
            return sheet.getRow(index)
        }

        fun name(): String {
            return sheet.sheetName
        }

        fun rows(): MutableList<Row> {
            val array: MutableList<Row> = mutableListOf()
            // lastRowNum is zero-based and inclusive, hence the closed range.
            for (i in 0..sheet.lastRowNum) {
                // Up to the last row; an empty row in between is skipped.
                row(i)?.let { array.add(Row(it, workbook)) }
            }
            return array
        }
    }


    fun numberOfSheets(): Int {
        return workbook.numberOfSheets
    }

    /**
     * Each call creates a new Sheet wrapper; POI's getSheetAt throws for an index outside 0 until
     * numberOfSheets().
     */
    fun sheet(index: Int): Sheet {
        return Sheet(workbook.getSheetAt(index), workbook)
    }

    fun sheets(): MutableList<Sheet> {
        val array: MutableList<Sheet> = mutableListOf()
        for (i in 0 until this.numberOfSheets()) {
            array.add(this.sheet(i))
        }
        return array
    }

    /**
     * Collects sheets into one fresh workbook; the current sheetName applies to every later
     * writeJsonObjectList call until sheet() changes it.
     */
    class Builder {
        private var sheetName:String = "标签"
        private var workbook: XSSFWorkbook = XSSFWorkbook()
        fun sheet(sheetName:String):Builder{
            this.sheetName = sheetName
            return this
        }

        fun writeJsonObjectList(items: List<JSONObject>,isExportHeader : Boolean = true):Builder{
            // Each call adds a new sheet with the current name; a repeated name gets the sheet's
            // number appended, since POI rejects two sheets of one name.
            var safeName = WorkbookUtil.createSafeSheetName(sheetName)
            // take(26) leaves room for the suffix within Excel's 31-character sheet-name limit;
            // e.g. with one sheet "Glass" present, a second call names the new sheet "Glass(2)".
            if (workbook.getSheet(safeName) != null) safeName = WorkbookUtil.createSafeSheetName("${sheetName.take(26)}(${workbook.numberOfSheets + 1})")
            val sheet = workbook.createSheet(safeName)
            var i = 0
            items.forEach{ item->
                if(isExportHeader && i == 0){
                    val header = sheet.createRow(i++)
                    val keys=item.keys.toList()
                    keys.forEachIndexed { index, value ->
                        header.createCell(index).setCellValue(value)
                    }
                }
                // i counts rows across the loop: with a header, item 0 goes to row 1 and item n to
                // row n+1; every value is written as its toString() text.
                val row = sheet.createRow(i++)
                val values=item.values.toList()
                values.forEachIndexed { index, value ->
                    row.createCell(index).setCellValue(value.toString())
                }
            }
            return this
        }

        /**
         * The built GlassExcel shares this Builder's workbook, so later writes through the builder
         * also change it.
         */
        fun build():GlassExcel{
            return GlassExcel(workbook)
        }
    }
}
