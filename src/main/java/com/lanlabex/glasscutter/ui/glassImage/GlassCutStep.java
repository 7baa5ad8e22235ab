/*
 * Holds one cut step: a rectangle given by x, y, width and height, plus a cut line position.
 */
package com.lanlabex.glasscutter.ui.glassImage;

public class GlassCutStep {
    public int x;
    public int y;
    public int width;
    public int height;
    public int lineX;
    public int lineY;

    /**
     * The no-argument form leaves every field at zero.
     */
    public GlassCutStep(){

    }

    public GlassCutStep(int x, int y, int width, int height, int lineX, int lineY){
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lineX = lineX;
        this.lineY = lineY;
    }
}
