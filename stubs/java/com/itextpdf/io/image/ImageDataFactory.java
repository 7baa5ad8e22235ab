// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.io.image;

import java.io.IOException;

/** Makes ImageData from encoded image bytes. */
public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    /** Fails with IOException when the bytes are not an image OpenPDF can read. */
    public static ImageData create(byte[] bytes) throws IOException {
        // This throws a checked IOException, whereas iText's create throws an unchecked exception.
        if (bytes == null) {
            throw new IOException("no image bytes");
        }
        try {
            return new ImageData(com.lowagie.text.Image.getInstance(bytes));
        } catch (RuntimeException e) {
            throw new IOException("not a readable image", e);
        }
    }
}
