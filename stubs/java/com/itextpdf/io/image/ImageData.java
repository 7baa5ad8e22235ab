// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.io.image;

/** A decoded image (PNG, JPEG, ...) to place in a PDF. */
public class ImageData {
    private final com.lowagie.text.Image image;

    ImageData(com.lowagie.text.Image image) {
        this.image = image;
    }

    /** A copy of the OpenPDF image for one placement (placing scales it). */
    public com.lowagie.text.Image toOpenPdf() {
        return com.lowagie.text.Image.getInstance(image);
    }
}
