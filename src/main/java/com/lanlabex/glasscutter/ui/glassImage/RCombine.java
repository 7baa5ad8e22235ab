/*
 * Holds one cutting layout: a sheet (glass), the pieces placed on it (images), waste pieces
 * (rubbishes) and cut steps, and renders it to a Bitmap. addChild merges a smaller layout into
 * this one at an offset, and transposes it when its sheet does not match the target slot. toImage
 * draws through the inner GlassCanvas, which takes every coordinate in layout units and scales it
 * by ratio, converts it from dp to pixels, then shifts it by the padding. A static map shared by
 * all instances gives each piece size a palette color the first time that size is drawn, and keeps
 * it.
 */
package com.lanlabex.glasscutter.ui.glassImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.densityUtil.DensityUtil;
import com.lanlabex.glasscutter.ui.glass.Glass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RCombine {
    /**
     * Palette of color resource IDs, resolved with context.getColor only when a size first gets a
     * color. It has 11 entries, so the 12th distinct size gets the first color again.
     */
    private static final int[] availableColors = {
            R.color.aliceblue,
            R.color.aquamarine,
            R.color.beige,
            R.color.burlywood,
            R.color.cadetblue,
            R.color.chocolate,

            R.color.mediumSeaGreen,
            R.color.darkorchid,
            R.color.lightcoral,

            R.color.lightPink,
            R.color.lightskyblue,
    };
    /**
     * Shared by every RCombine and never emptied here: resetColor rewinds only colorIndex, so
     * sizes already in the map keep their colors.
     */
    private static final Map<Glass, Integer> glassColors = new HashMap<>();

    /**
     * Next palette slot to hand out, always kept in 0..availableColors.length-1 by the wrap in
     * getGlassColor.
     */
    private static int colorIndex = 0;

    public static void resetColor() {
        colorIndex = 0;
    }

    /**
     * A size seen before returns its stored color; a new size takes the slot at colorIndex and
     * advances it. For example, with colorIndex 10 a new size gets the 11th entry, the index
     * becomes 11, which equals the length, so it wraps to 0.
     */
    public static Integer getGlassColor(Glass glass, Context context) {
        if (glassColors.containsKey(glass)) {
            return glassColors.get(glass);
        } else {
            var color = context.getColor(availableColors[colorIndex]);

            glassColors.put(glass, color);
            colorIndex++;
            if (colorIndex >= availableColors.length) {
                colorIndex = 0;
            }
            return color;
        }
    }

    /**
     * Lookup only: it never adds to the map, so a size no Context overload has colored yet comes
     * back white.
     */
    public static Integer getGlassColor(Glass glass) {
        if (glassColors.containsKey(glass)) {
            return glassColors.get(glass);
        } else
            return Color.WHITE;
    }

    public RGlass glass;
    public RGlass combine;

    /**
     * Pieces in sheet coordinates; glassCount returns their number, and getImages and toImage
     * iterate them in list order.
     */
    public List<RGlassImage> images;
    public List<RGlassImage> rubbishes;
    public List<GlassCutStep> cutSteps;
    public RCutMethod method;
    public List<RGlassImage> remains;

    public int glassCount() {
        return images.size();
    }

    public Bitmap toImage(Context context) {
        return toImage(false, context);
    }

    public void print() {
        Log.i("RCombine", String.format("%d x %d",
                glass.width, glass.height));
    }

    /**
     * Copies the child's pieces, cut steps and waste into this layout, offset by (x, y). If the
     * child's sheet is exactly width by height, coordinates are only shifted. Otherwise every item
     * is transposed: x and y swap, and width and height swap. For example, a child piece of 100x40
     * at (10,20), placed at (50,0) into a mismatched slot, becomes 40x100 at (70,10). This
     * layout's images, cutSteps and rubbishes lists and the child's lists must already exist.
     */
    public void addChild(RCombine child, int x, int y, int width, int height) {
        if (child.glass.width == width && child.glass.height == height) {
            for (var image : child.images) {
                images.add(new RGlassImage(image.width, image.height, image.x + x, image.y + y));
            }

            for (var step : child.cutSteps) {
                cutSteps.add(new GlassCutStep(step.x + x, step.y + y, step.width, step.height, step.lineX, step.lineY));
            }
        } else {
            // Pieces come from rotate90. Steps and waste are swapped by hand below, because
            // rotate90 copies only the sheet and the pieces.
            var rotated = child.rotate90();
            for (var image : rotated.images) {
                images.add(new RGlassImage(image.width, image.height, image.x + x, image.y + y));
            }

            for (var step : child.cutSteps) {
                cutSteps.add(new GlassCutStep(step.y + x, step.x + y, step.height, step.width, step.lineY, step.lineX));
            }
        }

        // Waste pieces are offset, and turned with the child, like its pieces.
        for (var rubbish : child.rubbishes) {
            // Uses the same exact-size test as the branch above, so waste turns together with the
            // pieces.
            rubbishes.add(child.glass.width == width && child.glass.height == height
                    ? new RGlassImage(rubbish.width, rubbish.height, rubbish.x + x, rubbish.y + y)
                    : new RGlassImage(rubbish.height, rubbish.width, rubbish.y + x, rubbish.x + y));
        }
    }

    /**
     * Returns a new combine whose sheet and pieces are transposed across the diagonal: each
     * piece's x/y and width/height are swapped. cutSteps, rubbishes, remains and method stay null
     * in the copy.
     */
    public RCombine rotate90() {
        RCombine rcombine = new RCombine();
        rcombine.glass = new RGlass(glass.height, glass.width);
        rcombine.combine = new RGlass(glass.height, glass.width);

        rcombine.images = new ArrayList<>();
        for (var image : images) {
            rcombine.images.add(new RGlassImage(image.height, image.width, image.y, image.x));
        }

        return rcombine;
    }

    /**
     * Side on which a dimension mark sits. Only Top in drawHMark and Left in drawVMark move the
     * mark; the other values draw it from the given coordinate.
     */
    public static enum MarkAlign {
        Left,
        Top,
        Right,
        Bottom
    }

    /**
     * Keeps the pieces whose glassWidth()/glassHeight() equal the given Glass's
     * getWidth()/getHeight(), in placement order. The [n] numbers that toImage draws follow this
     * order.
     */
    public List<RGlassImage> getImages(Glass glass) {
        return images.stream().filter(e -> e.glassWidth() == glass.getWidth()
                && e.glassHeight() == glass.getHeight()).collect(Collectors.toList());
    }

    /**
     * Non-static inner class, so it needs an enclosing RCombine. Coordinates passed to the
     * overridden drawLine, drawRect and drawText and to rotateCanvas go through convert and then
     * the padding offset exactly once. Every helper here passes layout units down to those
     * methods, so callers must not pass pixel values.
     */
    public class GlassCanvas extends Canvas {
        private float ratio;

        public float getStrokeWidth() {
            return strokeWidth;
        }

        /**
         * Scales like a coordinate and is clamped to at least 1 pixel. Only the constructor copies
         * it into linePaint; later calls leave the paint's width unchanged.
         */
        public void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = Math.max(DensityUtil.dip2px(context, strokeWidth * ratio), 1);
        }

        private float strokeWidth;

        public float getRatio() {
            return ratio;
        }

        /**
         * Affects later convert calls only; the text size and stroke width already set on the
         * paints are not rescaled.
         */
        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        private Paint linePaint;
        private Paint textPaint;
        private Paint fillPaint;

        private Context context;
        private Padding padding;

        /**
         * Zero padding; the chained constructor then uses ratio 1, stroke 1 and text size 12.
         */
        public GlassCanvas(@NonNull Bitmap bitmap, Context context) {
            this(bitmap, context, new Padding(0));
        }

        public GlassCanvas(@NonNull Bitmap bitmap, Context context, Padding padding) {
            this(bitmap, context, padding, 1, 1, 12);
        }

        /**
         * ratio must be assigned before setStrokeWidth and convert(textSize), because both
         * multiply by it.
         */
        public GlassCanvas(@NonNull Bitmap bitmap, Context context, Padding padding, float ratio, float strokeWidth, float textSize) {
            super(bitmap);
            this.context = context;
            this.padding = padding;
            this.ratio = ratio;
            setStrokeWidth(strokeWidth);

            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.BLACK);
            linePaint.setStrokeWidth(getStrokeWidth());
            linePaint.setStyle(Paint.Style.STROKE);

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(convert(textSize));

            fillPaint = new Paint();
            // Default translucent fill; toImage replaces this color before every drawGlass it
            // issues.
            fillPaint.setColor(0x550D7C37);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(0);
        }

        public Paint getLinePaint() {
            return linePaint;
        }

        public void setLinePaint(Paint linePaint) {
            this.linePaint = linePaint;
        }

        public Paint getFillPaint() {
            return fillPaint;
        }

        public void setFillPaint(Paint fillPaint) {
            this.fillPaint = fillPaint;
        }

        public Paint getTextPaint() {
            return textPaint;
        }

        public void setTextPaint(Paint textPaint) {
            this.textPaint = textPaint;
        }

        public void drawGlass(float left, float top, float width, float height) {
            drawGlass(left, top, width, height, linePaint, fillPaint);
        }

        public void drawText(String text, float x, float y) {
            drawText(text, x, y, textPaint);
        }

        /**
         * Only the position is converted here; the glyph size comes from the paint's text size,
         * which the constructor has already scaled.
         */
        @Override
        public void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
            x = convert(x);
            y = convert(y);
            super.drawText(text, padding.left + x, padding.top + y, paint);
        }

        public float convert(float value) {
            return DensityUtil.dip2px(context, value * ratio);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, @NonNull Paint paint) {
            startX = convert(startX);
            startY = convert(startY);
            stopX = convert(stopX);
            stopY = convert(stopY);
            super.drawLine(padding.left + startX,
                    padding.top + startY,
                    padding.left + stopX,
                    padding.top + stopY,
                    paint);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, @NonNull Paint paint) {
            left = convert(left);
            top = convert(top);
            right = convert(right);
            bottom = convert(bottom);
            super.drawRect(padding.left + left,
                    padding.top + top,
                    padding.left + right,
                    padding.top + bottom,
                    paint);
        }

        /**
         * Fills first and strokes second, so the outline stays visible on top of the fill.
         */
        public void drawGlass(float left, float top, float width, float height, Paint stroke, Paint fill) {
            drawRect(left, top, left + width, top + height, fill);
            drawRect(left, top, left + width, top + height, stroke);
        }

        public void drawGlass(float left, float top, float width, float height, String titleX, String titleY) {
            drawGlass(left, top, width, height, titleX, titleY, linePaint, fillPaint, textPaint);
        }

        /**
         * lineHeight is added after conversion, so it is in pixels, while x and y are in layout
         * units.
         */
        public void drawText(@Nullable String text, float x, float y, float lineHeight, @NonNull Paint paint) {
            x = convert(x);
            y = convert(y);
            super.drawText(text, padding.left + x,
                    padding.top + y + lineHeight, paint);
        }

        /**
         * titleX is centered on the top edge and pushed down by one text height so it sits inside
         * the rectangle. titleY starts at the left edge at mid-height. The text paint is left with
         * LEFT alignment afterwards.
         */
        public void drawGlass(float left, float top, float width, float height, String titleX, String titleY, Paint stroke, Paint fill, Paint text) {
            drawGlass(left, top, width, height, stroke, fill);

            var metrics = text.getFontMetrics();
            // ascent is negative, so leading minus ascent gives the positive height above the
            // baseline plus leading.
            var textHeight = metrics.leading - metrics.ascent;

            text.setTextAlign(Paint.Align.CENTER);
            drawText(titleX, left + width / 2, top, textHeight, text);
            text.setTextAlign(Paint.Align.LEFT);
            drawText(titleY, left, top + height / 2, 0, text);
        }

        public void drawHMark(float left, float top,
                              float length,
                              MarkAlign align, String title) {
            drawHMark(left, top, length, align, title, linePaint, textPaint);
        }

        public void drawHMark(float left, float top,
                              float length,
                              MarkAlign align, String title, Paint stroke, Paint textPaint) {
            var metrics = textPaint.getFontMetrics();
            // d is 1.5 times the text height and serves as the size of the end ticks, the
            // arrowheads and the gap around the label. It is used in the same units as left and
            // top.
            var d = (float) ((metrics.descent - metrics.ascent) * 1.5);

            // Top lifts the whole mark by d so it sits above the edge; any other value draws it
            // downward from top.
            if (align == MarkAlign.Top) {
                top -= d;
            }

            //左侧竖向线
            drawVLine(left, top, d, stroke);
            //右侧竖向线
            drawVLine(left + length, top, d, stroke);

            var textWidth = textPaint.measureText(title);

            // Each half-line leaves room for the label plus d. For example, length 1000, text
            // width 200 and d 60 give halves of 370: the first line ends at 370 and the second
            // starts at (1000+200+60)/2 = 630, leaving a 260 gap for the label.
            var sideLength = (length - textWidth - d) / 2;

            // The lines and arrowheads appear only when each half is longer than d; otherwise only
            // the end ticks and possibly the label are drawn.
            if (sideLength > d) {
                //横向线
                drawHLine(left,
                        top + d / 2,
                        sideLength,
                        stroke);

                //横向线
                drawHLine(left + (length + textWidth + d) / 2,
                        top + d / 2,
                        sideLength,
                        stroke);

                //箭头
                drawLine(left, top + d / 2,
                        left + d / 2,
                        top + d / 4, stroke);

                //箭头
                drawLine(left, top + d / 2,
                        left + d / 2,
                        top + d * 3 / 4, stroke);

                //箭头
                drawLine(left + length, top + d / 2,
                        left + length - d / 2,
                        top + d / 4, stroke);

                //箭头
                drawLine(left + length, top + d / 2,
                        left + length - d / 2,
                        top + d * 3 / 4, stroke);
            }

            // The label is skipped when its measured width is not below length.
            if (textPaint.measureText(title) < length) {
                // This is the offset from the vertical middle of the font box to the baseline, so
                // the label is centered vertically on the mark line at top + d/2.
                var baseLineY = ((metrics.bottom - metrics.top) / 2) - metrics.bottom;
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Leaves the paint CENTER-aligned; later draws that share this paint inherit that
                // alignment.
                drawText(title, left + length / 2, top + d / 2 + baseLineY, textPaint);
            }
        }

        public void drawVMark(float left, float top,
                              float length,
                              MarkAlign align, String title) {
            drawVMark(left, top, length, align, title, linePaint, textPaint);
        }

        public void drawVMark(float left, float top,
                              float length,
                              MarkAlign align, String title, Paint stroke, Paint textPaint) {
            var metrics = textPaint.getFontMetrics();
            var d = (float) ((metrics.descent - metrics.ascent) * 1.5);

            // Vertical twin of drawHMark: Left moves the mark d to the left of the edge, and the
            // end ticks are horizontal.
            if (align == MarkAlign.Left) {
                left -= d;
            }

            //上端线
            drawHLine(left, top, d, stroke);
            //下端线
            drawHLine(left, top + length, d, stroke);

            var textWidth = textPaint.measureText(title);

            var sideLength = (length - textWidth - d) / 2;

            if (sideLength > d) {
                //上段竖向线
                drawVLine(left + d / 2,
                        top,
                        sideLength,
                        stroke);

                //下段竖向线
                drawVLine(left + d / 2,
                        top + (length + textWidth + d) / 2,
                        sideLength,
                        stroke);

                //箭头
                drawLine(left + d / 2, top,
                        left + d / 4,
                        top + d / 2, stroke);

                //箭头
                drawLine(left + d / 2, top,
                        left + d * 3 / 4,
                        top + d / 2, stroke);

                //箭头
                drawLine(left + d / 2, top + length,
                        left + d / 4,
                        top + length - d / 2, stroke);

                //箭头
                drawLine(left + d / 2, top + length,
                        left + d * 3 / 4,
                        top + length - d / 2, stroke);
            }

            if (textPaint.measureText(title) < length) {
                var baseLineY = ((metrics.bottom - metrics.top) / 2) - metrics.bottom;

                // The pivot lies on the mark line, shifted by the baseline offset, at the mark's
                // vertical middle.
                var mx = left + d / 2 + baseLineY;
                var my = top + length / 2;

                // Turns the canvas -90 degrees about the pivot so the label reads bottom to top.
                // The matching +90 rotation below must stay paired with it, or every later drawing
                // would come out rotated.
                rotateCanvas(-90,
                        mx,
                        my);

                textPaint.setTextAlign(Paint.Align.CENTER);
                drawText(title, left + d, my, textPaint);

                rotateCanvas(90,
                        mx,
                        my);
            }
        }

        /**
         * The pivot is converted and padded like any coordinate, so callers pass layout units.
         */
        public void rotateCanvas(float degrees, float px, float py) {
            float x = convert(px);
            float y = convert(py);
            rotate(degrees,
                    padding.left + x,
                    padding.top + y);
        }

        public void drawHLine(float left, float top, float length, Paint paint) {
            drawLine(left, top, left + length, top, paint);
        }

        public void drawVLine(float left, float top, float length, Paint paint) {
            drawLine(left, top, left, top + length, paint);
        }
    }

    /**
     * Uses the defaults Glass.MaxBitmapSize and Glass.MaxSize; the overload chain adds the
     * glass_green empty color and rainbow = true.
     */
    public Bitmap toImage(boolean full, Context context) {
        return toImage(full, context, Glass.MaxBitmapSize, Glass.MaxSize);
    }

    public Bitmap toImage(boolean full, Context context, int imgSize, int maxWidth) {
        return toImage(full, context, imgSize, maxWidth, null, null);
    }

    public Bitmap toImage(boolean full, Context context, int imgSize, int maxWidth, Glass selectedGlass) {
        return toImage(full, context, imgSize, maxWidth, selectedGlass, null);
    }

    public Bitmap toImage(boolean full, Context context, int imgSize,
                          int maxWidth, Glass selectedGlass, GlassCutStep selectedStep) {
        return toImage(full, context, context.getColor(R.color.glass_green)
                    , imgSize, maxWidth, selectedGlass, selectedStep);
    }

    public Bitmap toImage(boolean rainbow, boolean full, Context context,
                          int emptyColor, int imgSize, int maxWidth,
                          Glass selectedGlass,
                          GlassCutStep selectedStep) {
        // ratio is bitmap units per layout unit, using the larger of the sheet's long side and
        // maxWidth. For example, imgSize 1000 with a 3000 long side and maxWidth 2440 gives
        // 1000/3000, about 0.333. A sheet shorter than maxWidth is drawn at maxWidth's scale
        // rather than enlarged.
        var ratio = (float) imgSize / Math.max(glass.glassWidth(), maxWidth);
        var strokeWidth = 3;
        //四周各留出100的边距用于标尺
        var width = (int) ((glass.glassWidth() + 200) * ratio);
        // Height uses the short side, so the sheet is always laid out landscape.
        var height = (int) ((glass.glassHeight() + 200) * ratio);

        // The size is treated as dp and converted to pixels, matching the padding, which goes
        // through dip2px the same way.
        width = DensityUtil.dip2px(context, width);
        height = DensityUtil.dip2px(context, height);


        var bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);

        // Stroke width 3 and text size 60 are in layout units and get scaled by ratio inside
        // GlassCanvas.
        var canvas = new GlassCanvas(bmp,
                context,
                new Padding(DensityUtil.dip2px(context, 100 * ratio)),
                ratio,
                strokeWidth,
                60);

        canvas.getFillPaint().setColor(emptyColor);
        canvas.drawGlass(0, 0, glass.glassWidth(), glass.glassHeight());

        // The overall marks are drawn along the long and short sides, but their labels print the
        // raw width and height fields.
        if (full) {
            //横向线
            canvas.drawHMark(0, glass.glassHeight(), glass.glassWidth(),
                    MarkAlign.Bottom, Integer.toString(glass.width));

            //纵向线
            canvas.drawVMark(glass.glassWidth(), 0, glass.glassHeight(),
                    MarkAlign.Right, Integer.toString(glass.height));
        }

        // Inside the loop, the local glass shadows the field and stands for the piece size. In
        // rainbow mode, getGlassColor also registers new sizes in the shared map, which uses up
        // palette slots.
        for (var image : images) {
            var glass = new Glass(image.width, image.height);
            var color = Color.WHITE;
            if (rainbow)
                color = RCombine.getGlassColor(glass, context);

            canvas.getFillPaint().setColor(color);

            canvas.drawGlass(image.x, image.y, image.width, image.height,
                    Integer.toString(image.width),
                    Integer.toString(image.height));
        }

        // Covers the whole sheet with translucent white to dim it, then redraws only the matching
        // pieces in their colors with a thicker outline and an [n] number. The stroke change
        // persists on linePaint for the step drawing below.
        if (selectedGlass != null) {
            // p is the canvas's own fill paint, so this color change also applies to later fills.
            var p = canvas.getFillPaint();
            p.setColor(0xCCFFFFFF);
            canvas.drawGlass(0, 0, glass.glassWidth(), glass.glassHeight(), canvas.getLinePaint(), p);

            int i = 1;

            canvas.getLinePaint().setStrokeWidth(DensityUtil.dip2px(context, 10 * ratio));

            for (var image : getImages(selectedGlass)) {
                canvas.getFillPaint().setColor(RCombine.getGlassColor(new Glass(image.width, image.height), context));

                canvas.drawGlass(image.x, image.y, image.width, image.height,
                        Integer.toString(image.width),
                        Integer.toString(image.height));

                // drawGlass leaves the paint LEFT-aligned, so CENTER is set again before each
                // number.
                canvas.getTextPaint().setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.format("[%d]", i++),
                        image.x + image.width / 2f,
                        image.y + image.height / 2f);
            }
        }

        // The dimming rectangle runs from -1 to +2 so it also covers the sheet outline. The step
        // area is then tinted and outlined with the thick stroke.
        if (selectedStep != null) {
            var p = canvas.getFillPaint();
            p.setColor(0xCCFFFFFF);
            canvas.drawRect(-1, -1, glass.glassWidth() + 2, glass.glassHeight() + 2, p);

            p.setColor(0x330D7C37);
            canvas.drawRect(selectedStep.x, selectedStep.y, selectedStep.x + selectedStep.width,
                    selectedStep.y + selectedStep.height,
                    p);

            canvas.getLinePaint().setStrokeWidth(DensityUtil.dip2px(context, 10 * ratio));
            canvas.drawRect(selectedStep.x, selectedStep.y, selectedStep.x + selectedStep.width,
                    selectedStep.y + selectedStep.height,
                    canvas.getLinePaint());

            // Copied while linePaint is still at the 10-unit width, so the dashed cut line stays
            // thick after the stroke is reduced below.
            Paint dashPaint = new Paint(canvas.getLinePaint());
            dashPaint.setPathEffect(new DashPathEffect(new float[]{0, 10, 35, 2}, 1));

            // A nonzero lineX marks a vertical cut at x + lineX. The marks show the full height,
            // the full width and the two top segments. For example, width 1200 with lineX 500
            // gives top labels of 500 and 700.
            if (selectedStep.lineX != 0) {
                //先画出中间线
                canvas.drawVLine(selectedStep.x + selectedStep.lineX, selectedStep.y, selectedStep.height, dashPaint);
                canvas.getLinePaint().setStrokeWidth(DensityUtil.dip2px(context, 3 * ratio));

                //右侧标尺
                canvas.drawVMark(selectedStep.x + selectedStep.width, selectedStep.y,
                        selectedStep.height,
                        MarkAlign.Right, Integer.toString(selectedStep.height));

                //底边标尺
                canvas.drawHMark(selectedStep.x, selectedStep.y + selectedStep.height,
                        selectedStep.width, MarkAlign.Bottom, Integer.toString(selectedStep.width));


                //顶边标尺（左上）
                canvas.drawHMark(selectedStep.x, selectedStep.y, selectedStep.lineX,
                        MarkAlign.Top, Integer.toString(selectedStep.lineX));

                //顶边标尺（右上）
                canvas.drawHMark(selectedStep.lineX + selectedStep.x, selectedStep.y,
                        selectedStep.width - selectedStep.lineX,
                        MarkAlign.Top, Integer.toString(selectedStep.width - selectedStep.lineX));
            }


            // Horizontal counterpart: height 800 with lineY 300 gives left labels of 300 and 500.
            // When both lines are nonzero, the bottom and right marks are drawn twice.
            if (selectedStep.lineY != 0) {
                //先画出中间线
                canvas.drawHLine(selectedStep.x, selectedStep.y + selectedStep.lineY, selectedStep.width, dashPaint);
                canvas.getLinePaint().setStrokeWidth(DensityUtil.dip2px(context, 3 * ratio));

                //底边标尺
                canvas.drawHMark(selectedStep.x, selectedStep.y + selectedStep.height,
                        selectedStep.width, MarkAlign.Bottom, Integer.toString(selectedStep.width));

                //右侧标尺
                canvas.drawVMark(selectedStep.x + selectedStep.width, selectedStep.y,
                        selectedStep.height, MarkAlign.Right,
                        Integer.toString(selectedStep.height));

                //左侧标尺（左上）
                canvas.drawVMark(selectedStep.x, selectedStep.y, selectedStep.lineY,
                        MarkAlign.Left, Integer.toString(selectedStep.lineY));

                //左侧标尺（左下）
                canvas.drawVMark(selectedStep.x, selectedStep.lineY + selectedStep.y,
                        selectedStep.height - selectedStep.lineY,
                        MarkAlign.Left, Integer.toString(selectedStep.height - selectedStep.lineY));
            }
        }

        return bmp;
    }

    public Bitmap toImage(boolean full, Context context, int emptyColor, int imgSize,
                          int maxWidth, Glass selectedGlass, GlassCutStep selectedStep) {
        // Always uses rainbow colors.
        return toImage(true, full, context, emptyColor, imgSize, maxWidth, selectedGlass, selectedStep);
    }

    /**
     * Values are in pixels. GlassCanvas reads only left and top; right and bottom room comes from
     * the extra bitmap size in toImage.
     */
    public class Padding {
        public float top;
        public float bottom;
        public float left;
        public float right;

        public Padding(float padding) {
            left = padding;
            right = padding;
            top = padding;
            bottom = padding;
        }
    }
}
