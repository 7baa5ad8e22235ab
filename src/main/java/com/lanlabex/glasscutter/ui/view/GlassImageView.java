/*
 * Image view used as a glass color swatch: the color is set as its background, and onDraw draws a
 * black outline.
 */
package com.lanlabex.glasscutter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GlassImageView extends AppCompatImageView {
    public GlassImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setGlassColor(int color)
    {
        this.setBackgroundColor(color);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint=new Paint();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        // Runs after super.onDraw so the outline sits on top of the image content.
        canvas.drawRect(1,1,this.getWidth(),this.getHeight(),paint);
    }
}
