/*
 * Models a rectangular glass sheet. The constructor always stores the longer side as width and the
 * shorter side as height, so the getters, area, girth, fit test and bitmaps all see one
 * orientation. Equality and hashing use only the two sides, so sheets that differ in color,
 * thickness or type count as the same. The bitmap methods draw the sheet as a filled rectangle for
 * display.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;

public class Glass {
    public static final int MaxSize = 2440; //玻璃板的最大尺寸
    /**
     * Default size that GlassPiece.build(Context) passes on.
     */
    public static final int MaxBitmapSize=150;
    public static int MaxHeight = 1900; //玻璃高度
    public static int maxWidth = 2440;  //玻璃长度

    private final int width;
    private final int height;
    private int glassColor; //玻璃的颜色
    private int thickness;  //玻璃的厚度
    private int glassType;  //玻璃类型



    @NonNull
    @Override
    public String toString() {
        return String.format("%d x %d",this.getWidth(),this.getHeight());
    }


    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getGlassColor() {
        return glassColor;
    }

    public int getThickness() {
        return thickness;
    }

    public int getGlassType() {
        return glassType;
    }

    /**
     * Sides are normalized, so new Glass(1200, 1800) stores width 1800 and height 1200, and
     * callers may pass the sides in either order.
     */
    public Glass(int width, int height,int color,int thickness,int glassType) {
        this.width = Math.max(width,height);
        this.height = Math.min(width,height);

        this.glassColor=color;
        this.thickness=thickness;
        this.glassType=glassType;
    }


    public Glass(int width, int height) {
        // Color defaults to the Green ordinal, with thickness 1 and type 1.
        this(width,height,GlassColor.Green.ordinal(),1,1);
    }


    public Glass copy(){
        return new Glass(this.getWidth(),this.getHeight());
    }

    public int getArea() {
        return this.getHeight() * this.getWidth();
    }

    public int getGirth(){
        return (this.getWidth()+this.getHeight())*2;
    }

    /**
     * 查看玻璃是否有能力容纳需要的玻璃
     *
     * @param size 需要占用的大小
     * @return 返回是否能够容纳
     */
    public boolean canUse(int size) {
        // Height is never larger than width, so the shorter side decides: an 1800 x 1200 sheet
        // accepts 1200 but not 1201.
        return (this.getHeight() >= size && this.getWidth() >= size);
    }

    /**
     * 重写hashcode方法，只需要长度和宽度一致就算同一个玻璃
     *
     * @return hashcode
     */
    @Override
    public int hashCode() {
        // This agrees with equals, since equal sheets share their sum; 1800 x 1200 and 2000 x 1000
        // both hash to 3000.
        return this.width + this.height;
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj.getClass() == this.getClass()))
            return false;

        Glass glass = (Glass) obj;

        // Color, thickness and type are ignored, which lets GlassPieceCutResultAdapter merge
        // pieces of the same size.
        return glass.width == this.width && glass.height == this.height;
    }


    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(-15893449);
        paint.setStrokeWidth(5f);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        return bitmap;
    }

    public Bitmap toBitmap(int size ,int max_size,int color,Context context) {
        // Scales against max_size or this width, whichever is larger. For example, with size 150
        // and max_size 2440, a 1220 x 610 sheet becomes 75 x 37 after integer division, before
        // Utils.dip2px.
        if(this.getWidth()>max_size)
            max_size=this.getWidth();
        int width = this.getWidth()*size/max_size;
        int height = this.getHeight()*size/max_size;

        width= Utils.dip2px(context,width);
        height=Utils.dip2px(context,height);

        // Bitmap.createBitmap rejects a zero dimension, so a very thin sheet that scales to 0 is
        // clamped to 1.
        if (width==0) width=1;
        if (height==0) height=1;

        Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(1f);
        canvas.drawRect(0, 0,width,height, paint);
        // The black outline stops at width-1 and height-1 so that its right and bottom edges fall
        // inside the bitmap.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0,width-1,height-1, paint);

        return bitmap;
    }

    public Bitmap toBitmap(int size ,int max_size,Context context) {
        return toBitmap(size,max_size,context.getColor(R.color.glass_green),context);
    }


}
