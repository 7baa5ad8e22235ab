// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), not served by Maven Central: only the members this app calls.
package com.github.barteksc.pdfviewer.util;

/** How a page is scaled into the view: WIDTH fills the view's width. */
public enum FitPolicy {
    /**
     * Only WIDTH exists here; the library also has HEIGHT and BOTH.
     */
    WIDTH
}
