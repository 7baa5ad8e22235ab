// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;

import java.util.ArrayList;
import java.util.List;

/** A block of text runs and images, wrapped into lines; line height is 1.2 times the font size. */
public class Paragraph extends ElementPropertyContainer<Paragraph> implements IBlockElement {
    private final List<Object> children = new ArrayList<>();

    public Paragraph() {
    }

    public Paragraph(String text) {
        children.add(text);
    }

    public Paragraph(Text text) {
        children.add(text);
    }

    public Paragraph add(ILeafElement element) {
        children.add(element);
        return this;
    }

    @Override
    public com.lowagie.text.Paragraph toOpenPdf(Style parent) {
        Style style = parent.with(this);
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph();
        p.setLeading(0f, 1.2f);
        p.setAlignment(style.alignment());
        for (Object child : children) {
            if (child instanceof String) {
                p.add(new com.lowagie.text.Chunk((String) child, style.font()));
            } else {
                p.add(((ElementPropertyContainer<?>) child).toOpenPdf(style));
            }
        }
        if (children.isEmpty() || "".equals(children.get(0)) && children.size() == 1) {
            // An empty paragraph still takes one line, as a spacer.
            p.add(new com.lowagie.text.Chunk(" ", style.font()));
        }
        return p;
    }
}
