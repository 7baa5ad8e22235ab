// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.properties;

/** Where an AreaBreak moves the layout to. */
public enum AreaBreakType {
    NEXT_PAGE
}
