// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.layout.layout.LayoutArea;
import com.lowagie.text.pdf.PdfWriter;

/** Knows how far down the current page the layout has come. */
public class DocumentRenderer {
    private final com.lowagie.text.Document document;
    private final PdfWriter writer;

    public DocumentRenderer(com.lowagie.text.Document document, PdfWriter writer) {
        this.document = document;
        this.writer = writer;
    }

    /** From the bottom margin up to where the next content would start. */
    public LayoutArea getCurrentArea() {
        float bottom = document.bottomMargin();
        float top = writer.getVerticalPosition(true);
        return new LayoutArea(new Rectangle(document.leftMargin(), bottom,
                document.right() - document.left(), Math.max(0f, top - bottom)));
    }
}
