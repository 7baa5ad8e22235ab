/*
 * Loads an image from a server path into an ImageView with Glide, sending the stored user token as
 * a request header.
 */
package com.lanlabex.glasscutter.netservice

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.signature.ObjectKey
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.GLConfigs

object GliderUtils {
    @JvmStatic
    fun loadInto(path: String, imageView: ImageView) {
            val url = GlideUrl(
                GLConfigs.path(path),
                LazyHeaders.Builder().addHeader("token", Configs.global.userAccount.userToken).build()
            )
            // The cache signature is keyed on the path, so cache entries follow the path and not
            // the token header.
            Glide.with(imageView).load(url).signature(ObjectKey(path)).into(imageView)
    }
}
