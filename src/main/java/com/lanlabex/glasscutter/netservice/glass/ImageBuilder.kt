/*
 * Renders a glass panel, or the pieces and cuts on it, into an ARGB_8888 bitmap, with an optional
 * margin of padding around the panel for dimension marks. Sizes passed to the constructor and to
 * the drawing calls are in panel units. Each draw multiplies them by the shared companion ratio,
 * and the nested paints scale their stroke and text size by the same ratio when they are built.
 * Callers chain drawing calls that all paint onto the one bitmap and return the builder, then
 * finish with toImage, which adds the outer size marks and returns that bitmap. Because ratio is
 * read when the bitmap and each paint are created, setRatio must run before a builder is
 * constructed, and changing it later affects every builder.
 */
package com.lanlabex.glasscutter.netservice.glass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.lanlabex.glasscutter.ui.utils.Utils
import kotlin.math.abs

/**
 * width and height are the values printed as labels. wRatio and hRatio only stretch the drawn
 * size, so drawSize and toImage still print the unstretched numbers. parentFontSize, when set,
 * replaces the font size derived from the width.
 */
class ImageBuilder(
    private val width: Int,
    private val height: Int,
    private val withMark: Boolean = false,
    private val showMark: Boolean = true,
    private val wRatio: Float = 1f,
    private val hRatio: Float = 1f,
    var parentFontSize: Float? = null,
) {
    companion object {
        const val gStrokeWidth = 150
        /**
         * Reference width: a panel 2100 units wide gets the base font of 60 units, and narrower
         * panels get a proportionally smaller font.
         */
        const val wConstValue = 2100

        /**
         * Pixels per panel unit, shared by every builder and every paint.
         */
        var ratio: Float = 0.4f

        @JvmStatic
        val fontSize = 60

        @JvmStatic
        fun setRatio(imageWidth: Int, containerWidth: Int) {
            // For example, image 2500 and container 1000 give 0.4. An imageWidth of 0 gives
            // Infinity, because this is float division.
            ratio = containerWidth.toFloat() / imageWidth.toFloat()
        }
    }

    val rFontSize: Float by lazy {
        // A stretched width of 1050 gives 1050 * 60 / 2100 = 30. The value is cached on first
        // read. With withMark set, padding reads it during construction, so later assignments to
        // parentFontSize have no effect.
        parentFontSize ?: (widthWithRatio * fontSize / wConstValue)
    }

    /**
     * These lazy delegates must stay declared above padding and image. Those initializers run
     * during construction and reach widthWithRatio, and a delegate declared below them would not
     * exist yet.
     */
    private val widthWithRatio: Float by lazy {
        width * wRatio
    }

    private val heightWithRatio: Float by lazy {
        height * hRatio
    }

    /**
     * Works out to one fourteenth of the font size, so a font of 60 gives about 4.29. A near-zero
     * result becomes 1, so lines stay visible and fill's default step stays positive.
     */
    private val strokeWidth: Float by lazy {
        (rFontSize * gStrokeWidth / wConstValue).let { if (abs(it - 0f) < 1e-5) 1f else it }
    }

    /**
     * height is the span above the baseline minus the descent and is used for fit tests and
     * baselines. cnHeight is ascent plus descent and sizes the background box in drawText.
     */
    data class Bound(val width: Float, val height: Float, val cnHeight: Float)

    /**
     * 线条画笔
     *
     * @property width 线条宽度
     * @property color 线条颜色
     * @constructor
     */
    class LinePaint(width: Float = 6f, color: Int = Color.BLACK) : Paint(
        ANTI_ALIAS_FLAG
    ) {
        init {
            // width arrives in panel units, and the ratio read here turns it into pixels.
            strokeWidth = width * ratio
            this.color = color
            style = Style.STROKE
        }
    }

    class FillPaint(color: Int = Color.WHITE) : Paint(
        ANTI_ALIAS_FLAG
    ) {
        init {
            style = Style.FILL
            this.color = color
        }
    }

    /**
     * 文字画笔
     *
     * @property textSize 字体大小
     * @property color 字体颜色
     * @constructor
     */
    class TextPaint(textSize: Float = 100f, color: Int = Color.BLACK) : Paint(
        ANTI_ALIAS_FLAG
    ) {
        /**
         * Converts to float and delegates, so both constructors scale by ratio.
         */
        constructor(textSize: Int = 100, color: Int = Color.BLACK) : this(
            textSize.toFloat(),
            color
        )

        init {
            // A size of 60 at ratio 0.4 becomes a 24 px text size.
            setTextSize(textSize * ratio)
            this.color = color
            style = Style.FILL
        }

        /**
         * FontMetrics.ascent is negative, so negating it gives the distance above the baseline.
         */
        fun getBounds(text: String) = Bound(
            measureText(text),
            /** todo 这里高度计算不太精准**/
            -this.fontMetrics.ascent - this.fontMetrics.descent,
            -this.fontMetrics.ascent + this.fontMetrics.descent
        )
    }

    /**
     * Margin on each side: 90 units for a font of 60. It is zero without withMark, so every offset
     * that uses it collapses to the panel edge.
     */
    private var padding = if (withMark) rFontSize * 1.5f else 0f

    /**
     * Rounds half up: width 1000 with no margin at ratio 0.4 gives 400.5, which becomes 400. A
     * zero result is raised to 1 because Bitmap.createBitmap rejects zero dimensions.
     */
    private var image: Bitmap = Bitmap.createBitmap(
        ((widthWithRatio + padding * 2) * ratio + 0.5).toInt()
            .let { if (it == 0) 1 else it },
        ((heightWithRatio + padding * 2) * ratio + 0.5).toInt()
            .let { if (it == 0) 1 else it },
        Bitmap.Config.ARGB_8888
    )


    /**
     * Fills only the panel rectangle inside the margin, leaving the margin transparent for the
     * marks.
     */
    fun drawBackground(color: Int = Color.WHITE): ImageBuilder {
        Canvas(image).drawRect(
            padding * ratio,
            padding * ratio,
            (widthWithRatio + padding) * ratio,
            (heightWithRatio + padding) * ratio,
            FillPaint(color)
        )
        return this
    }

    /**
     * stroke is in panel units and is scaled by LinePaint. The stroke is centred on the
     * rectangle's edge, so half of it falls in the margin.
     */
    fun drawBoarder(color: Int = Color.BLACK, stroke: Float? = null): ImageBuilder {
        Canvas(image).drawRect(
            padding * ratio,
            padding * ratio,
            (widthWithRatio + padding) * ratio,
            (heightWithRatio + padding) * ratio,
            LinePaint(
                stroke ?: strokeWidth,
                color
            )
        )
        return this
    }

    /**
     * 在画板中央绘制文字
     *
     * @param text 文字内容
     * @param color 文字颜色
     * @param backgroundColor 背景颜色
     * @return
     */
    fun drawText(
        text: String,
        color: Int = Color.WHITE,
        backgroundColor: Int = Color.TRANSPARENT,
        fontSize: Int? = null
    ): ImageBuilder {
        val canvas = Canvas(image)
        // Starts at the requested size or rFontSize. Each pass shrinks it by 0.8 until the text is
        // narrower than half the scaled width and shorter than half the scaled height. The loop
        // ends only when both halves are positive.
        var fSize = (fontSize ?: rFontSize).toFloat()
        loop@ while (true) {
            val paint = TextPaint(fSize, color)
            paint.getBounds(text).let {
                if (it.width < widthWithRatio * 0.5 * ratio && it.height < heightWithRatio * 0.5 * ratio) {
                    // The box is centred horizontally on (widthWithRatio + padding) * ratio / 2
                    // and is text width by cnHeight. The default fill is transparent, so by
                    // default no box shows.
                    canvas.drawRect(
                        ((widthWithRatio + padding) * ratio - it.width) / 2f,
                        ((heightWithRatio + padding) * ratio - it.cnHeight) / 2f,
                        ((widthWithRatio + padding) * ratio + it.width) / 2f,
                        ((heightWithRatio + padding) * ratio + it.cnHeight) / 2f,
                        FillPaint(backgroundColor)
                    )
                    // The baseline sits a quarter of cnHeight below the box centre, which roughly
                    // centres the glyphs vertically in the box.
                    canvas.drawText(
                        text,
                        ((widthWithRatio + padding) * ratio - it.width) / 2f,
                        ((heightWithRatio + padding) * ratio + it.cnHeight / 2) / 2f,
                        paint
                    )
                    return this
                }
            }
            // For example, 24 px goes to 19.2, then 15.36.
            fSize *= 0.8f
        }
    }


    /**
     * 画格子
     *
     * @param color 线条颜色
     * @param step 绘制频率
     */
    fun fill(color: Int = Color.LTGRAY, step: Int? = null): ImageBuilder {
        val canvas = Canvas(image)
        // The default step is eight stroke widths, truncated, so 4.29 gives 34. A step of 0 is
        // raised to 1 because a Kotlin range step of zero throws IllegalArgumentException.
        var s = step ?: (strokeWidth * 8).toInt()
        if (s == 0) s = 1
        // 画45度
        for (i in 0..(heightWithRatio + widthWithRatio).toInt() step s) {
            // Each line joins the left edge at depth i to the top edge at offset i, giving a 45°
            // diagonal. i runs to width plus height so the lines sweep the whole panel. Any part
            // that falls past the bitmap is clipped by the canvas.
            canvas.drawLine(
                padding * ratio,
                (padding + i) * ratio,
                (i + padding) * ratio,
                padding * ratio,
                LinePaint(strokeWidth, color)
            )
        }
        return this
    }

    var isKeepWenLi = false

    /**
     * Only this parameter decides whether fill runs. It shadows the field of the same name, which
     * is not read here.
     */
    fun drawWenLi(isKeepWenLi: Boolean, color: Int = Color.GRAY, step: Int? = null): ImageBuilder {
        if (!isKeepWenLi) return this
        return fill(color, step)
    }

    fun drawSize(color: Int = Color.BLACK, fSize: Int? = null): ImageBuilder {
        val canvas = Canvas(image)
        var size = fSize ?: rFontSize

        /** 画宽度 **/
        kotlin.run {
            var fontSize = size.toFloat()
            // Prints the raw width, not the stretched one.
            val text = String.format("%d", width)
            loop@ while (true) {
                val paint = TextPaint(fontSize, color)
                val bounds = paint.getBounds(text)
                // Unlike drawText, the fit is tested against the full scaled size. The width and
                // height labels each shrink on their own, starting from the same size.
                if (bounds.width < widthWithRatio * ratio && bounds.height < heightWithRatio * ratio) {
                    // Centred on the same point as drawText, with the baseline 1.5 text heights
                    // below the panel's top edge.
                    canvas.drawText(
                        text,
                        ((widthWithRatio + padding) * ratio - bounds.width) / 2f,
                        padding * ratio + bounds.height * 1.5f,
                        paint
                    )
                    break@loop
                }
                fontSize *= 0.8f
            }
        }

        /** 画高度 **/
        kotlin.run {
            var fontSize = size.toFloat()
            val text = String.format("%d", height)
            canvas.save()
            // After the translate and rotate(-90), the x axis points up the screen and the y axis
            // points right. The height text therefore reads bottom to top, about a point half the
            // scaled height down.
            canvas.translate(0f, heightWithRatio / 2f * ratio)
            canvas.rotate(-90f)
            loop@ while (true) {
                val paint = TextPaint(fontSize, color)
                val bounds = paint.getBounds(text)
                if (bounds.width < heightWithRatio * ratio && bounds.height < widthWithRatio * ratio) {
                    // This x centres the text at padding * ratio above the translated origin. The
                    // y places the baseline 1.5 text heights right of the margin edge.
                    canvas.drawText(
                        text,
                        padding * ratio - bounds.width / 2,
                        padding * ratio + bounds.height * 1.5f,
                        paint
                    )
                    break@loop
                }
                fontSize *= 0.8f
            }
            canvas.restore()
        }

        @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
        return this
    }

    /**
     * 添加图片
     */

    fun addImage(imageChild: Bitmap, x: Int, y: Int) = addImage(imageChild, x.toFloat(), y.toFloat())

    /**
     * x and y are panel units from the panel's top-left corner. The child is drawn at its own
     * pixel size and is not rescaled.
     */
    fun addImage(imageChild: Bitmap, x: Float, y: Float): ImageBuilder {
        val canvas = Canvas(image)
        canvas.drawBitmap(
            imageChild,
            (x + padding) * ratio,
            (y + padding) * ratio,
            null
        )
        return this
    }

    /**
     * 画v尺寸
     *
     * @param x
     * @param y
     * @param width
     * @param height
     * @param value
     */
    private fun drawVMark(x: Float, y: Float, width: Float, height: Float, value: String) {
        val canvas = Canvas(image)
        canvas.save()
        // The callers' coordinates are already pixels. Translating to the bottom-left corner and
        // rotating makes drawHMark's length run upward, with its thickness extending right, which
        // is why width and height are swapped.
        canvas.translate(x, y + height)
        canvas.rotate(-90f)
        drawHMark(0F, 0F, height, width, value, canvas)
        canvas.restore()
    }

    /**
     * 画水平尺寸
     *
     * @param x
     * @param y
     * @param width
     * @param height
     * @param value
     * @param canvas
     */
    private fun drawHMark(x: Float, y: Float, width: Float, height: Float, value: String, canvas: Canvas? = null) {
        // All arguments are pixels. Using the canvas passed in lets drawVMark's rotation apply.
        val canvas1 = canvas ?: Canvas(image)
        val p = LinePaint(strokeWidth, Color.DKGRAY)
        val tp = TextPaint(rFontSize, Color.DKGRAY)
        // The text box sets the gap the line leaves for the label: text width plus text height.
        val tbd = tp.getBounds(value)
        // 画两边的线
        canvas1.drawLine(x, y, x, y + height, p)
        canvas1.drawLine(x + width, y, x + width, y + height, p)
        // 依据宽度决定中间线的绘制
        if (width > tbd.width + tbd.height) {
            // Example: width 200, height 24 and text 50 by 10 leave a gap of 60, giving segments
            // from x to x+70 and from x+130 to x+200.
            canvas1.drawLine(x, y + height / 2, x + (width - tbd.width - tbd.height) / 2, y + height / 2, p)
            canvas1.drawLine(
                x + width,
                y + height / 2,
                x + (width + tbd.width + tbd.height) / 2,
                y + height / 2,
                p
            )
        }
        // 依据宽度决定尖尖
        if (width > 0.8f * height + tbd.width + tbd.height) {
            // Arrowheads need a further 0.8 × height: 200 > 79.2 in that example. Each head is 0.4
            // × height long and spreads ±0.2 × height.
            canvas1.drawLine(x, y + height / 2, x + height * 0.4f, y + height / 2 + height * 0.2f, p)
            canvas1.drawLine(x, y + height / 2, x + height * 0.4f, y + height / 2 - height * 0.2f, p)
            canvas1.drawLine(x + width, y + height / 2, x + width - height * 0.4f, y + height / 2 + height * 0.2f, p)
            canvas1.drawLine(x + width, y + height / 2, x + width - height * 0.4f, y + height / 2 - height * 0.2f, p)
        }
        // 绘制文字
        if (width >= tbd.width)
            // The label is drawn only if it fits the length. It is centred, with its baseline half
            // a text height below the middle.
            canvas1.drawText(
                value,
                x + (width - tbd.width) / 2,
                y + height / 2 + tbd.height / 2,
                tp
            )

    }

    /**
     * Translucent white veils the panel and its border, so pieces drawn afterwards stand out.
     */
    private fun maskBackground() {
        drawBackground(Color.argb(0xDD, 0xFF, 0xFF, 0xFF))
        drawBoarder(Color.argb(0xDD, 0xFF, 0xFF, 0xFF))
    }

    fun drawHighLight(highLights: List<GlassWithPosition>) {
        maskBackground()
        // Each piece gets its own builder with no margin, unit stretch and a font size from its
        // own width. It draws a translucent green fill, a border, size labels and a 1-based "[n]"
        // tag, then is pasted at the piece's x and y. Sharing the global ratio keeps its pixel
        // size consistent.
        highLights.forEachIndexed { i, it ->
            this.addImage(ImageBuilder(it.width, it.height, false, false).drawBackground(Color.argb(0x44, 0x0D, 0x7C, 0x37)).drawBoarder()
                .drawSize().drawText((i + 1).let { num -> "[$num]" }, Color.BLACK).toImage(), it.x, it.y)
        }

    }

    /**
     * The veil is applied before the piece is drawn so the piece ends up on top.
     */
    fun drawCutStep(cutStep: CutStep, splitSize: Int) {
        val canvas = Canvas(image)
        maskBackground()
        // 画玻璃
        canvas.drawRect(
            (cutStep.x + padding) * ratio,
            (cutStep.y + padding) * ratio,
            (cutStep.x + padding + cutStep.width) * ratio,
            (cutStep.y + padding + cutStep.height) * ratio,
            FillPaint(Color.argb(0x44, 0x0D, 0x7C, 0x37))
        )
        canvas.drawRect(
            (cutStep.x + padding) * ratio,
            (cutStep.y + padding) * ratio,
            (cutStep.x + padding + cutStep.width) * ratio,
            (cutStep.y + padding + cutStep.height) * ratio,
            LinePaint(strokeWidth, Color.BLACK)
        )
        // Copies a LinePaint into a plain Paint before attaching the dash effect. The stroke width
        // is splitSize * ratio.
        val p = Paint(
            LinePaint(
                splitSize.toFloat(), Color.BLACK
            )
        ).apply {
            pathEffect = DashPathEffect(floatArrayOf(0f, 3f, 10f, 2f), 1f)
        }
        // 画线
        if (cutStep.lineX != 0f) {
            // A vertical cut lineX from the piece's left edge. The whole width is marked below the
            // piece, and both parts in the band from y to y+padding above it. Width 1000 with
            // lineX 400 labels 400 and 600.
            canvas.drawLine(
                (cutStep.x + padding + cutStep.lineX) * ratio,
                (cutStep.y + padding) * ratio,
                (cutStep.x + padding + cutStep.lineX) * ratio,
                (cutStep.y + padding + cutStep.height) * ratio,
                p
            )
            // 画水平尺寸
            drawHMark(
                (cutStep.x + padding) * ratio,
                (cutStep.y + padding + cutStep.height) * ratio,
                cutStep.width * ratio,
                padding * ratio,
                cutStep.width.toString()
            )
            drawHMark(
                (cutStep.x + padding) * ratio,
                (cutStep.y) * ratio,
                (cutStep.lineX) * ratio,
                padding * ratio,
                Utils.fmt(cutStep.lineX)
            )
            drawHMark(
                (cutStep.x + padding + cutStep.lineX) * ratio,
                (cutStep.y) * ratio,
                (cutStep.width - cutStep.lineX) * ratio,
                padding * ratio,
                Utils.fmt(cutStep.width - cutStep.lineX)
            )
            // 画垂直尺寸
            drawVMark(
                (cutStep.x + padding + cutStep.width) * ratio,
                (cutStep.y + padding) * ratio,
                padding * ratio,
                cutStep.height * ratio,
                cutStep.height.toString()
            )
        }
        // A horizontal cut. Both part heights are marked in the band from x to x+padding left of
        // the piece. If lineX is also non-zero, the bottom width mark and the right height mark
        // are drawn twice on the same spot.
        if (cutStep.lineY != 0f) {
            canvas.drawLine(
                (cutStep.x + padding) * ratio,
                (cutStep.y + padding + cutStep.lineY) * ratio,
                (cutStep.x + padding + cutStep.width) * ratio,
                (cutStep.y + padding + cutStep.lineY) * ratio,
                p
            )
            // 画水平尺寸
            drawHMark(
                (cutStep.x + padding) * ratio,
                (cutStep.y + padding + cutStep.height) * ratio,
                cutStep.width * ratio,
                padding * ratio,
                cutStep.width.toString()
            )

            // 画垂直尺寸
            drawVMark(
                (cutStep.x) * ratio,
                (cutStep.y + padding + cutStep.lineY) * ratio,
                padding * ratio,
                (cutStep.height - cutStep.lineY) * ratio,
                Utils.fmt(cutStep.height - cutStep.lineY)
            )
            // The upper part, running from the piece's top down to the cut.
            drawVMark(
                (cutStep.x) * ratio,
                (cutStep.y + padding) * ratio,
                padding * ratio,
                (cutStep.lineY) * ratio,
                Utils.fmt(cutStep.lineY)
            )
            drawVMark(
                (cutStep.x + padding + cutStep.width) * ratio,
                (cutStep.y + padding) * ratio,
                padding * ratio,
                cutStep.height * ratio,
                cutStep.height.toString()
            )
        }
    }


    /**
     * Returns the builder's own bitmap. Every call draws the outer marks again on those same
     * pixels.
     */
    fun toImage(): Bitmap {
        return image.apply {
            // Inside apply, this is the Bitmap, so this@ImageBuilder is needed; unqualified width
            // would be the bitmap's pixel width. The marks go in the margin below and to the right
            // of the panel.
            if (withMark && showMark) {
                /** 水平尺寸画笔 **/
                drawHMark(
                    (padding) * ratio,
                    (padding + heightWithRatio) * ratio,
                    widthWithRatio * ratio,
                    padding * ratio,
                    this@ImageBuilder.width.toString()
                )
                /** 垂直尺寸画笔 **/
                drawVMark(
                    (padding + widthWithRatio) * ratio,
                    (padding) * ratio,
                    padding * ratio,
                    heightWithRatio * ratio,
                    this@ImageBuilder.height.toString()
                )
            }
        }
    }

}
