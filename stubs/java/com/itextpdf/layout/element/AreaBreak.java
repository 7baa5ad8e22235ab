// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.AreaBreakType;

/** Added to a Document, it moves the layout on to a new page. */
public class AreaBreak {
    private final AreaBreakType type;

    public AreaBreak(AreaBreakType type) {
        this.type = type;
    }

    public AreaBreakType getType() {
        return type;
    }
}
