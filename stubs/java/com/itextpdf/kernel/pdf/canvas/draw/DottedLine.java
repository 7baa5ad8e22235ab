// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf.canvas.draw;

/** A dotted line style, for LineSeparator. */
public class DottedLine {
    public DottedLine() {
    }
}
