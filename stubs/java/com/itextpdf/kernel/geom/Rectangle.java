// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.geom;

/** A rectangle in PDF points: lower-left corner, width and height. */
public class Rectangle {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
