/*
 * Holds a piece size and a count; area covers a single piece.
 */
package com.lanlabex.glasscutter.ui.glassImage;

/**代表一种小玻璃的尺寸和数量，没有位置
 *
 */
public class RGlassPiece {
    public RGlass glass;

    public int count;

    public int area() {
        return glass.area();
    }
}
