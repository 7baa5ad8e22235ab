// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.font;

import com.lowagie.text.pdf.BaseFont;

/** A font for text in a PDF. */
public class PdfFont {
    private final BaseFont baseFont;

    PdfFont(BaseFont baseFont) {
        this.baseFont = baseFont;
    }

    public BaseFont toOpenPdf() {
        return baseFont;
    }
}
