// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.layout;

import com.itextpdf.kernel.geom.Rectangle;

/** The part of the page still free for content. */
public class LayoutArea {
    private final Rectangle bBox;

    public LayoutArea(Rectangle bBox) {
        this.bBox = bBox;
    }

    public Rectangle getBBox() {
        return bBox;
    }
}
