/*
 * Draws text and a QR code onto a given bitmap through chained calls that return the builder;
 * toImage() hands back that same bitmap. Each draw opens a new Canvas on baseImage, so the bitmap
 * must be mutable and is changed in place.
 */
package com.lanlabex.glasscutter.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.king.zxing.util.CodeUtils
import com.lanlabex.glasscutter.netservice.glass.ImageBuilder

class InviteImageBuilder(val baseImage:Bitmap) {

    class TextPaint(textSize: Float = 100f, color: Int = Color.BLACK) : Paint(Paint.ANTI_ALIAS_FLAG) {

        constructor(textSize: Int = 100, color: Int = Color.BLACK) : this(textSize.toFloat(), color)

        init {
            // 初始化画笔
            setTextSize(textSize * ImageBuilder.ratio)
            setColor(color)
            style = Style.FILL
        }

        /**
         * Passes the measured width, then ascent minus descent and ascent plus descent as positive
         * values; e.g. ascent -80 and descent 20 give 60 and 100.
         */
        fun getBounds(text: String): ImageBuilder.Bound {
            return ImageBuilder.Bound(
                measureText(text),
                -fontMetrics.ascent - fontMetrics.descent,
                -fontMetrics.ascent + fontMetrics.descent
            )
        }
    }

    /**
     * (x, y) is the start of the baseline; the text is always black at a base size of 200, scaled
     * as TextPaint does.
     */
    fun drawText(text: String, x: Float, y: Float): InviteImageBuilder {
        val canvas = Canvas(baseImage)
        canvas.drawText(text, x, y, TextPaint(200))
        return this
    }

    /**
     * (x, y) places the QR image's top-left corner, drawn with no paint.
     */
    fun drawCode(url: String, size: Int, x: Float, y: Float): InviteImageBuilder {
        val codeImage = CodeUtils.createQRCode(url,size)
        val canvas = Canvas(baseImage)
        canvas.drawBitmap(codeImage,x,y,null)
        return this
    }

    fun toImage(): Bitmap {
        return baseImage
    }
}
