/*
 * Builds a horizontal shake: a 200 ms translate of up to 10 px whose CycleInterpolator swings it
 * back and forth.
 */
package com.lanlabex.commonlib.utils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimateUtils {
    public static Animation shakeAnimation(int CycleTimes) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator follows a sine wave, so the view moves +10 and -10 px around its
        // start. The default of 3 cycles in 200 ms gives about 67 ms per cycle.
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    public static Animation shakeAnimation() {
        return shakeAnimation(3);
    }
}
