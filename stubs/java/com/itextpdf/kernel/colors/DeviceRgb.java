// Stand-in for iText (com.itextpdf), served but not to be used (AGPL): only the members this app calls, handing on to OpenPDF (com.lowagie.text).
package com.itextpdf.kernel.colors;

/** An RGB colour, each part 0-255. */
public class DeviceRgb extends Color {
    public DeviceRgb(int red, int green, int blue) {
        super(red, green, blue);
    }
}
