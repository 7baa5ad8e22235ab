/*
 * Stores a size as width and height. glassWidth and glassHeight return the longer and shorter
 * side, and equals compares those, so 300x200 equals 200x300. hashCode, width plus height, agrees
 * for both orientations.
 */
package com.lanlabex.glasscutter.ui.glassImage;

/**一张玻璃的尺寸
 *
 */
public class RGlass {
    public int width;
    public int height;

    public int area() {
        return width * height;
    }

    public int glassWidth() {
        return Math.max(width, height);
    }

    public int glassHeight() {
        return Math.min(width, height);
    }

    public RGlass() {
    }

    public RGlass(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int hashCode() {
        return width + height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj.getClass() != getClass()) {
            return false;
        }
        RGlass s = (RGlass)obj;
        return s.glassWidth() == glassWidth() && s.glassHeight() == glassHeight();
    }
}
