// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;
import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

/** A table cell: a thin black border, 2 pt padding, holding paragraphs. */
public class Cell extends ElementPropertyContainer<Cell> {
    private final List<Paragraph> content = new ArrayList<>();

    public Cell() {
    }

    public Cell add(Paragraph paragraph) {
        content.add(paragraph);
        return this;
    }

    @Override
    public PdfPCell toOpenPdf(Style parent) {
        Style style = parent.with(this);
        PdfPCell cell = new PdfPCell();
        cell.setPadding(2f);
        cell.setBorderWidth(0.5f);
        cell.setUseAscender(true);
        for (Paragraph paragraph : content) {
            cell.addElement(paragraph.toOpenPdf(style));
        }
        return cell;
    }
}
