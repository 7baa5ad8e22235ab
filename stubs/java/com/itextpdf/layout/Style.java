// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.properties.TextAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

/** The properties in force for an element, after inheritance from its holders. */
public final class Style {
    private final PdfFont font;
    private final float fontSize;
    private final Color fontColor;
    private final TextAlignment alignment;
    private final float width;

    private Style(PdfFont font, float fontSize, Color fontColor, TextAlignment alignment, float width) {
        this.font = font;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
        this.alignment = alignment;
        this.width = width;
    }

    /** The document's defaults (Helvetica 12, black, left) over a text width in points. */
    public static Style root(float width) {
        return new Style(null, 12f, null, TextAlignment.LEFT, width);
    }

    /** These properties, overridden by the ones element sets. */
    public Style with(ElementPropertyContainer<?> element) {
        return new Style(element.font != null ? element.font : font,
                element.fontSize != null ? element.fontSize : fontSize,
                element.fontColor != null ? element.fontColor : fontColor,
                element.textAlignment != null ? element.textAlignment : alignment, width);
    }

    /** The text width the element is laid out in. */
    public float width() {
        return width;
    }

    public float fontSize() {
        return fontSize;
    }

    public Font font() {
        Font f = font != null ? new Font(font.toOpenPdf(), fontSize) : new Font(Font.HELVETICA, fontSize);
        if (fontColor != null) {
            f.setColor(fontColor.toOpenPdf());
        }
        return f;
    }

    public int alignment() {
        switch (alignment) {
            case CENTER:
                return Element.ALIGN_CENTER;
            case RIGHT:
                return Element.ALIGN_RIGHT;
            case JUSTIFIED:
                return Element.ALIGN_JUSTIFIED;
            default:
                return Element.ALIGN_LEFT;
        }
    }
}
