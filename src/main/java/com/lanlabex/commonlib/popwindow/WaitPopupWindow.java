/*
 * Wait popup whose image spins using the rotate animation resource, with a linear interpolator set
 * in code.
 */
package com.lanlabex.commonlib.popwindow;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lanlabex.commonlib.R;

public class WaitPopupWindow extends WnPopupWindow {
    public WaitPopupWindow(Activity activity) {
        super(activity, R.layout.wait_popup_window);
        ImageView waitImage = findViewById(R.id.waitImage);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // Replaces the resource's interpolator so the rotation keeps a constant speed with no
        // easing at the start or end of each turn.
        animation.setInterpolator(linearInterpolator);
        waitImage.setAnimation(animation);
    }
}
