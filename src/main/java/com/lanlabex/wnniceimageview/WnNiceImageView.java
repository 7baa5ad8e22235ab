/*
 * Draws an image clipped to a circle centred in the view.
 */
package com.lanlabex.wnniceimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside a circle, as the account home shows the avatar.
 */
public class WnNiceImageView extends AppCompatImageView {
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final Path clip = new Path();

    public WnNiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The radius is half the shorter side: a 200 by 120 view gets a circle of radius 60
        // centred at (100, 60).
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is painted only inside the circle.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
