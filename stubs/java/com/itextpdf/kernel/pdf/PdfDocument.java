// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf;

/** A PDF being written through a PdfWriter; a layout Document fills it. */
public class PdfDocument {
    private final PdfWriter writer;
    private final PdfDocumentInfo info = new PdfDocumentInfo();

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfDocumentInfo getDocumentInfo() {
        return info;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
