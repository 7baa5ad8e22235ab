/*
 * Extends the GSY standard video player so that callers can register a listener that runs each
 * time the player leaves fullscreen.
 */
package com.lanlabex.glasscutter.ui.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class MyStandardGSYVideoPlayer(context: Context, attributeSet: AttributeSet) : StandardGSYVideoPlayer(context, attributeSet) {
    override fun onBackFullscreen() {
        super.onBackFullscreen()
        // Runs only after the base exit handling returns; with no listener set, nothing extra
        // happens.
        onBackFullScreenListener?.onBack()
    }
    interface IOnBackFullScreenListener{
        fun onBack()
    }

    public var onBackFullScreenListener: IOnBackFullScreenListener?=null
}
