// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/** Told the shown page (0-based) and the page count when the page changes. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
