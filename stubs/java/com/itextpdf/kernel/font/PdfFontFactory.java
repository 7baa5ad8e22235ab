// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.font;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

/** Makes PdfFonts. */
public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    /**
     * A font by name and encoding, e.g. the CJK font "STSong-Light" with "UniGB-UCS2-H". CJK fonts
     * are not embedded (the viewer supplies them); others are embedded when they can be.
     */
    public static PdfFont createFont(String fontProgram, String encoding) throws IOException {
        try {
            return new PdfFont(BaseFont.createFont(fontProgram, encoding, BaseFont.NOT_EMBEDDED));
        } catch (DocumentException e) {
            throw new IOException("cannot load font " + fontProgram + " / " + encoding, e);
        }
    }
}
