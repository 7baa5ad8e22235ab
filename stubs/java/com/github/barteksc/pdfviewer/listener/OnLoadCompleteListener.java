// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

/** Told the page count once the document is open. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
