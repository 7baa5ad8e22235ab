// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer.scroll;

/** A scroll handle beside the pages; this app passes none. */
public interface ScrollHandle {
}
