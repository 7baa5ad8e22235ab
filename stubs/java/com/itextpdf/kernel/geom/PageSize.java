// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.geom;

/** A page size in points. */
public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595f, 842f);

    public PageSize(float width, float height) {
        super(0f, 0f, width, height);
    }
}
