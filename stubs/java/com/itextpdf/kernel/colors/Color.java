// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.colors;

/** A colour for text and lines. */
public class Color {
    private final java.awt.Color rgb;

    Color(int red, int green, int blue) {
        // Parts outside 0-255 throw here, while iText's DeviceRgb clamps them.
        rgb = new java.awt.Color(red, green, blue);
    }

    public java.awt.Color toOpenPdf() {
        return rgb;
    }
}
