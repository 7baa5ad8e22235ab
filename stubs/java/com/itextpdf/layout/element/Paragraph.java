// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.ElementPropertyContainer;
import com.itextpdf.layout.Style;
import com.lowagie.text.Chunk;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of text runs and images wrapped into lines; a line is 1.2 times its largest font size
 * high. A paragraph of images only is laid out as rows of images, each row moving to the next
 * page whole when it does not fit.
 */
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
        p.setAlignment(style.alignment());
        float largest = style.fontSize();
        for (Object child : children) {
            if (child instanceof String) {
                p.add(new Chunk((String) child, style.font()));
            } else {
                ElementPropertyContainer<?> leaf = (ElementPropertyContainer<?>) child;
                p.add(leaf.toOpenPdf(style));
                largest = Math.max(largest, style.with(leaf).fontSize());
            }
        }
        if (children.isEmpty() || children.size() == 1 && "".equals(children.get(0))) {
            // An empty paragraph still takes one line, as a spacer.
            p.add(new Chunk(" ", style.font()));
        }
        p.setLeading(1.2f * largest);
        return p;
    }

    @Override
    public List<Element> toOpenPdfBlocks(Style parent) {
        if (children.isEmpty()) {
            return super.toOpenPdfBlocks(parent);
        }
        for (Object child : children) {
            if (!(child instanceof Image)) {
                return super.toOpenPdfBlocks(parent);
            }
        }
        Style style = parent.with(this);
        int align = style.alignment() == Element.ALIGN_JUSTIFIED ? Element.ALIGN_LEFT : style.alignment();
        List<Element> rows = new ArrayList<>();
        List<Image> row = new ArrayList<>();
        float used = 0f;
        for (Object child : children) {
            Image image = (Image) child;
            if (!row.isEmpty() && used + image.getImageScaledWidth() > style.width() + 0.5f) {
                rows.add(imageRow(row, align));
                row = new ArrayList<>();
                used = 0f;
            }
            row.add(image);
            used += image.getImageScaledWidth();
        }
        rows.add(imageRow(row, align));
        return rows;
    }

    private static PdfPTable imageRow(List<Image> images, int align) {
        float[] widths = new float[images.size()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = images.get(i).getImageScaledWidth();
        }
        PdfPTable table = new PdfPTable(widths.length);
        try {
            table.setTotalWidth(widths);
        } catch (com.lowagie.text.DocumentException e) {
            throw new IllegalStateException(e);
        }
        table.setLockedWidth(true);
        table.setHorizontalAlignment(align);
        for (Image image : images) {
            PdfPCell cell = new PdfPCell(image.toOpenPdfImage(), true);
            cell.setBorder(PdfPCell.NO_BORDER);
            cell.setPadding(0f);
            table.addCell(cell);
        }
        return table;
    }
}
