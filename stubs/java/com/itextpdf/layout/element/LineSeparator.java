// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.pdf.canvas.draw.DottedLine;
import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;
import com.lowagie.text.pdf.draw.DottedLineSeparator;

/** A dotted line across the text width, as a line of its own. */
public class LineSeparator extends ElementPropertyContainer<LineSeparator> implements IBlockElement {
    private Color strokeColor;

    public LineSeparator(DottedLine line) {
    }

    public LineSeparator setStrokeColor(Color color) {
        strokeColor = color;
        return this;
    }

    @Override
    public com.lowagie.text.Paragraph toOpenPdf(Style parent) {
        DottedLineSeparator dots = new DottedLineSeparator();
        if (strokeColor != null) {
            dots.setLineColor(strokeColor.toOpenPdf());
        }
        dots.setOffset(parent.fontSize() / 3f);
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph(new Chunk(dots));
        p.setLeading(1.2f * parent.fontSize());
        return p;
    }
}
