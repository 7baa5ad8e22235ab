// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.properties;

/** Horizontal alignment of text. */
public enum TextAlignment {
    LEFT, CENTER, RIGHT, JUSTIFIED
}
