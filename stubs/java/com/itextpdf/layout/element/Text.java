// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;

/** A run of text inside a Paragraph. */
public class Text extends ElementPropertyContainer<Text> implements ILeafElement {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    @Override
    public Chunk toOpenPdf(Style parent) {
        return new Chunk(text, parent.with(this).font());
    }
}
