/*
 * Supplies data-binding adapters that format Long timestamps into a TextView and switch a
 * TextView's enabled state and color, plus blocking Glide helpers that fetch a bitmap from an
 * absolute or server-relative URL.
 */
package com.lanlabex.glasscutter.ui.utils

import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.CutterApp
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs

object DataBindingUtils {
    @BindingAdapter("date")
    @JvmStatic
    fun assignDate(textView: TextView, dateTime : Long) {
        textView.text = Utils.formatTime(dateTime, "HH:mm")
    }

    @BindingAdapter("ymd_date")
    @JvmStatic
    fun ymdDate(textView: TextView, dateTime : Long) {
        textView.text = Utils.formatTime(dateTime, "yyyy年MM月dd日")
    }

    /**
     * Blocks on get() until Glide delivers the bitmap, so it must be called off the main thread; a
     * url not starting with "http" gets the configured base URL prefixed, e.g. "/img/a.png"
     * becomes baseUrl() + "/img/a.png".
     */
    @JvmStatic
    fun loadImage(url: String) : Bitmap{
        return Glide.with(CutterApp.instance)
            .asBitmap()
            .load(if(url.startsWith("http")) url else GLConfigs.baseUrl() + url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit().get()
    }
    /**
     * Works like loadImage, but asks Glide for a target size, 150 by 150 by default, instead of
     * the image's own size.
     */
    @JvmStatic
    fun loadImageToBitmap(url: String,width : Int = 150 , height: Int = 150) : Bitmap{
        return Glide.with(CutterApp.instance)
            .asBitmap()
            .load(if(url.startsWith("http")) url else GLConfigs.baseUrl() + url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit(width,height).get()
    }

    @BindingAdapter("enabled")
    @JvmStatic
    fun enabled(textView: TextView, enabled: Boolean) {
        textView.isEnabled = enabled
        // The background follows the flag: yellow_800 when enabled, gray when disabled.
        textView.setBackgroundColor(ContextCompat.getColor(textView.context,if(enabled) R.color.yellow_800 else R.color.gray))
    }


}
