// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.pdf;

/** The document's metadata; it is written when the layout Document opens the PDF. */
public class PdfDocumentInfo {
    String title;
    String author;
    String subject;
    String keywords;
    String creator;

    PdfDocumentInfo() {
    }

    public PdfDocumentInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public PdfDocumentInfo setAuthor(String author) {
        this.author = author;
        return this;
    }

    public PdfDocumentInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public PdfDocumentInfo setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public PdfDocumentInfo setCreator(String creator) {
        this.creator = creator;
        return this;
    }

    /** Puts the metadata on an OpenPDF document that is not open yet. */
    public void applyTo(com.lowagie.text.Document document) {
        if (title != null) {
            document.addTitle(title);
        }
        if (author != null) {
            document.addAuthor(author);
        }
        if (subject != null) {
            document.addSubject(subject);
        }
        if (keywords != null) {
            document.addKeywords(keywords);
        }
        if (creator != null) {
            document.addCreator(creator);
        }
    }
}
