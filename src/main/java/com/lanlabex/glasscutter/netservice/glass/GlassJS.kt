/*
 * Describes one rectangular glass piece with width, height, a list name and mark text. Equality
 * and hashing use the longer and shorter side, so a rotated piece counts as the same glass.
 * toImage renders the piece as a Bitmap through a chained ImageBuilder.
 */
package com.lanlabex.glasscutter.netservice.glass

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.max
import kotlin.math.min

import tech.lanlabex.glasscutter.cutter.utils.ColorBuilder

class GlassJS {
    var width = 0
    var height = 0
    var listName = ""
    var markText = ""

    constructor()

    override fun toString(): String {
        return "GlassJS(width=$width, height=$height)"
    }

    constructor(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * toInt truncates toward zero, so 2.9f becomes 2.
     */
    constructor(width: Float, height: Float) {
        this.width = width.toInt()
        this.height = height.toInt()
    }

    fun toImage(
        isKeepWenLi: Boolean = false,
        backgroundColor: Int? = null,
        boarderColor: Int = Color.BLACK,
        fontColor: Int = Color.BLACK,
        listNameFontColor: Int = Color.WHITE,
        isShowLN: Boolean = true,
        wRatio: Float = 1f,
        hRatio: Float = 1f,
        parentFontSize: Float? = null
    ): Bitmap {
        // Steps run in order: background, drawWenLi, border, size text, then the optional list
        // name. The background falls back to ColorBuilder.get(this) when none is given.
        return ImageBuilder(
            width,
            height,
            wRatio = wRatio,
            hRatio = hRatio,
            parentFontSize = parentFontSize
        ).drawBackground(
            backgroundColor ?: ColorBuilder.get(this)
        ).drawWenLi(
            isKeepWenLi
        ).drawBoarder(
            boarderColor
        ).drawSize(
            fontColor
        ).also {
            // The list name font is 1.5 times parentFontSize, e.g. 20f gives 30, or 100 when no
            // parent size is given.
            val textSize = parentFontSize?.times(1.5) ?: 100
            if (isShowLN) {
                it.drawText(
                    listName,
                    listNameFontColor,
                    fontSize = textSize.toInt()
                )
            }
        }.toImage()
    }

    /**
     * For example, 2x3 gives tWidth 3 and tHeight 2.
     */
    val tWidth get() = max(width, height)
    val tHeight get() = min(width, height)
    val area get() = width * height
    val girth get() = (width + height) * 2

    // A rotated glass counts as the same glass
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GlassJS

        // listName and markText are ignored, so only the normalized sides decide equality.
        if (tWidth != other.tWidth) return false
        if (tHeight != other.tHeight) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, 3x2 and 2x3 both hash to 3*31+2 = 95.
        return tWidth * 31 + tHeight
    }
}
