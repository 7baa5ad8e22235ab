/*
 * Converts between Bitmap, JPEG bytes, drawables and resource ids, and scales bitmaps with a
 * Matrix. The conversions chain: resourceToBytes loads a drawable, drawableToBytes renders it to a
 * bitmap, and bitmapToBytes compresses that bitmap. The top-level extensions are shorthand for the
 * same operations.
 */
package com.lanlabex.glasscutter.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

object QhImageUtils {

    fun bitmapToBytes(bitmap: Bitmap):ByteArray{
        val ms = ByteArrayOutputStream()
        // JPEG has no alpha channel, so transparent pixels do not survive a round trip even at
        // quality 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100,ms)
        return ms.toByteArray()
    }

    /**
     * Decodes the whole array; BitmapFactory gives null for bytes it cannot decode.
     */
    fun bytesToBitmap(byteArray: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(byteArray,0,byteArray.size)
    }


    fun resourceToBytes(context: Context,resId: Int):ByteArray?{
        val drawable = ContextCompat.getDrawable(context,resId)
        if(drawable != null){
           return drawableToBytes(drawable)
        }
        return null
    }

    fun drawableToBytes(drawable: Drawable): ByteArray? {
        val bitmap = drawableToBitmap(drawable)
        if(bitmap != null){
           return bitmapToBytes(bitmap)
        }
        return null
    }

    /**
     * Renders at the drawable's intrinsic size; drawables such as a plain color report -1 there,
     * and createBitmap rejects sizes below 1.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height);
        val bitmap: Bitmap?
        bitmap = Bitmap.createBitmap(
            width,
            height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        );
        val canvas = Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales to exactly dst_w by dst_h, stretching if the aspect ratio differs; e.g. 200×100 to
     * 100×100 scales x by 0.5 and y by 1.0.
     */
    fun resize(source: Bitmap,dst_w:Int,dst_h: Int):Bitmap{
        var source_w = source.width
        var source_h = source.height

        val matrix = Matrix()
        matrix.postScale(
            dst_w.toFloat() / source_w,
            dst_h.toFloat() / source_h
        )
        // The true flag turns on bilinear filtering while scaling.
        return Bitmap.createBitmap(source,0,0,source_w,source_h,matrix,true)
    }

}

fun ByteArray.toBitmap(): Bitmap = QhImageUtils.bytesToBitmap(this)

fun Bitmap.toByteArray(): ByteArray = QhImageUtils.bitmapToBytes(this)

/**
 * Scales both axes by the width ratio to keep the aspect ratio; e.g. 400×300 with w=200 gives 0.5
 * and a 200×150 result.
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
 * Stretches to exactly w by h like QhImageUtils.resize, written as an extension.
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
