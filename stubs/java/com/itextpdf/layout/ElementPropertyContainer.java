// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.properties.TextAlignment;

/**
 * Font, size, colour and alignment of an element. Unset ones are taken from the element that
 * holds it (a Text from its Paragraph, a Paragraph from its Cell), as Style.with resolves.
 */
public abstract class ElementPropertyContainer<T extends ElementPropertyContainer<T>> {
    PdfFont font;
    Float fontSize;
    Color fontColor;
    TextAlignment textAlignment;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** A null font leaves the inherited (or default Helvetica) font in use. */
    public T setFont(PdfFont font) {
        this.font = font;
        return self();
    }

    public T setFontSize(float size) {
        this.fontSize = size;
        return self();
    }

    public T setFontColor(Color color) {
        this.fontColor = color;
        return self();
    }

    public T setTextAlignment(TextAlignment alignment) {
        this.textAlignment = alignment;
        return self();
    }

    /** This element as an OpenPDF element, its unset properties taken from parent. */
    public abstract com.lowagie.text.Element toOpenPdf(Style parent);

    /** This element as the OpenPDF elements that Document.add puts in the page flow. */
    public java.util.List<com.lowagie.text.Element> toOpenPdfBlocks(Style parent) {
        return java.util.Collections.singletonList(toOpenPdf(parent));
    }
}
