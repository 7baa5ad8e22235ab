// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.IBlockElement;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.renderer.DocumentRenderer;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Lays elements out page by page (36 pt margins) into the PdfDocument's output, through an
 * OpenPDF document that opens here. Pages are written as they fill, so the immediateFlush flag
 * changes nothing. close() finishes the file.
 */
public class Document {
    private static final float MARGIN = 36f;

    private final com.lowagie.text.Document document;
    private final PdfWriter writer;
    private final DocumentRenderer renderer;

    public Document(PdfDocument pdfDoc, PageSize pageSize, boolean immediateFlush) {
        document = new com.lowagie.text.Document(new Rectangle(pageSize.getWidth(), pageSize.getHeight()),
                MARGIN, MARGIN, MARGIN, MARGIN);
        try {
            writer = PdfWriter.getInstance(document, pdfDoc.getWriter().getOutputStream());
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        pdfDoc.getDocumentInfo().applyTo(document);
        document.open();
        renderer = new DocumentRenderer(document, writer);
    }

    public float getLeftMargin() {
        return document.leftMargin();
    }

    public float getRightMargin() {
        return document.rightMargin();
    }

    public float getBottomMargin() {
        return document.bottomMargin();
    }

    public DocumentRenderer getRenderer() {
        return renderer;
    }

    public Document add(IBlockElement element) {
        for (Element block : ((ElementPropertyContainer<?>) element).toOpenPdfBlocks(rootStyle())) {
            document.add(block);
        }
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        document.newPage();
        return this;
    }

    /**
     * Draws the paragraph as one line on the current page, outside the flow: x is where the
     * alignment anchors it (left end, centre or right end) and y is its baseline.
     */
    public Document showTextAligned(Paragraph paragraph, float x, float y, TextAlignment alignment) {
        com.lowagie.text.Paragraph p = paragraph.toOpenPdf(rootStyle());
        int align = alignment == TextAlignment.CENTER ? Element.ALIGN_CENTER
                : alignment == TextAlignment.RIGHT ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT;
        ColumnText.showTextAligned(writer.getDirectContent(), align, new Phrase(p), x, y, 0f);
        return this;
    }

    private Style rootStyle() {
        return Style.root(document.right() - document.left());
    }

    public void close() {
        document.close();
    }
}
