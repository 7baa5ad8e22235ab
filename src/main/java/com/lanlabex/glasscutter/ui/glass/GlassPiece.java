/*
 * Pairs a Glass size with a count, display color, cut solution, add time, bitmap and optimize
 * ratio. Callers set these public fields directly. build records the color and stamps the current
 * time, then returns the same instance so it can chain after construction. The shorter build
 * overloads default the color to the app's green resource.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.graphics.Bitmap;
import android.icu.text.SimpleDateFormat;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.netservice.glass.CutSolution;

import java.util.Date;

/**
 * 玻璃片类，里面包含了玻璃的尺寸、数量以及颜色
 */
public class GlassPiece {
    public Glass glass;
    public int color;
    public int count;
    public CutSolution solution;
    public String recentAddTime;
    public Bitmap bitmap;
    public float optimizeRatio;

    public int glassArea(){
        // Requires glass to be set; after the no-argument constructor this dereferences null.
        return glass.getArea();
    }





    public GlassPiece(Glass glass,int count)
    {
        this.glass=glass;
        this.count=count;

    }

    public GlassPiece(){

    }

    public GlassPiece build(Context context,int color,int size){
        this.color=color;
        // Pattern HH is the 24-hour clock, so morning and evening times differ.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.recentAddTime=format.format(new Date());
        return this;
    }

    public GlassPiece build(Context context,int size){
        return build(context,context.getColor(R.color.glass_green),size);
    }

    public GlassPiece build(Context context){
        return build(context,Glass.MaxBitmapSize);
    }

}
