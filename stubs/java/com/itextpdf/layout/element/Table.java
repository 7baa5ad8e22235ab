// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/** A left-aligned table whose columns have the given widths in points; cells fill it row by row. */
public class Table extends ElementPropertyContainer<Table> implements IBlockElement {
    private final float[] columnWidths;
    private final List<Cell> cells = new ArrayList<>();

    public Table(float[] pointColumnWidths) {
        this.columnWidths = pointColumnWidths.clone();
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    @Override
    public PdfPTable toOpenPdf(Style parent) {
        Style style = parent.with(this);
        PdfPTable table = new PdfPTable(columnWidths.length);
        try {
            table.setTotalWidth(columnWidths);
        } catch (com.lowagie.text.DocumentException e) {
            throw new IllegalStateException(e);
        }
        table.setLockedWidth(true);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        for (Cell cell : cells) {
            table.addCell(cell.toOpenPdf(style));
        }
        // A last row that is not full is closed with empty cells.
        table.completeRow();
        return table;
    }
}
