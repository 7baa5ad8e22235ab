/*
 * StandardGSYVideoPlayer subclass with only the context-and-attributes constructor, so it can be
 * inflated from layouts.
 */
package com.lanlabex.glasscutter.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyVideoPlayer extends StandardGSYVideoPlayer {


    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
