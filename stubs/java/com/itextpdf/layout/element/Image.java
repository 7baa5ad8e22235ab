// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;
import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;

/** An image scaled to a width (height keeps the aspect ratio); in a Paragraph it flows left to right. */
public class Image extends ElementPropertyContainer<Image> implements ILeafElement {
    private final PdfImageXObject xObject;
    private final float width;

    public Image(PdfImageXObject xObject, float width) {
        this.xObject = xObject;
        this.width = width;
    }

    public float getImageScaledWidth() {
        return width;
    }

    /** The OpenPDF image, scaled. */
    public com.lowagie.text.Image toOpenPdfImage() {
        com.lowagie.text.Image image = xObject.getImageData().toOpenPdf();
        image.scaleAbsolute(width, width * image.getHeight() / image.getWidth());
        return image;
    }

    @Override
    public Chunk toOpenPdf(Style parent) {
        return new Chunk(toOpenPdfImage(), 0f, 0f, true);
    }
}
