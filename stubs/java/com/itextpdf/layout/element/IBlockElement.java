// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

/** An element that Document.add lays out in the page flow. */
public interface IBlockElement {
}
