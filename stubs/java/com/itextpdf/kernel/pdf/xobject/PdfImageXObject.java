// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf.xobject;

import com.itextpdf.io.image.ImageData;

/** An image ready to be placed in the PDF. */
public class PdfImageXObject {
    private final ImageData data;

    public PdfImageXObject(ImageData data) {
        this.data = data;
    }

    public ImageData getImageData() {
        return data;
    }
}
