package com.lanlabex.glasscutter.ui.utils

import android.graphics.Bitmap
import android.graphics.Matrix

fun ByteArray.toBitmap(): Bitmap = QhImageUtils.bytesToBitmap(this)

fun Bitmap.toByteArray(): ByteArray = QhImageUtils.bitmapToBytes(this)

/**
 * Scales both axes by w / width, so aspect ratio is kept; e.g. 400x300 with w=200 gives 200x150.
 * Zero width divides to infinity.
 */
fun Bitmap.resizeWidth(w: Int): Bitmap {
    val width = this.width
    val height = this.height
    val wScale = w.toFloat() / width
    val matrix = Matrix()
    matrix.postScale(wScale, wScale)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Scales each axis independently, so the result is exactly w x h and may be stretched.
 */
fun Bitmap.resize(w: Int, h: Int): Bitmap {
    val width = this.width
    val height = this.height
    val matrix = Matrix()
    val wScale = w.toFloat() / width
    val hScale = h.toFloat() / height
    matrix.postScale(wScale, hScale)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
