package com.lanlabex.couponview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CouponDisplayView extends RelativeLayout {
    private Paint mPaint;
    private int circleNum;
    /**
     * 不同机型屏幕宽度不一样，故圆要均分；因此要用到remain使圆总的距离始终是一致的
     */
    private float remain;
    private float gap = 0;                                   //圆之间的空隙
    private float radius = 20;                              //圆半径
    private int circleColor;
    private Paint cutCirclePaint, dotLinePaint;
    private int backgroundColor;
    private PathEffect effects;
    private Path dotLinePath;

    public CouponDisplayView(Context context) {
        this(context, null);
    }

    public CouponDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CouponDisplayView);

        circleColor = attributes.getColor(R.styleable.CouponDisplayView_CircleColor, Color.WHITE);
        backgroundColor = attributes.getColor(R.styleable.CouponDisplayView_CutCircleColor, context.getColor(R.color.divider_color_car));

        // Both colors are read before recycle, after which the TypedArray may not be used.
        attributes.recycle();
        cutCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutCirclePaint.setDither(true);
        cutCirclePaint.setColor(backgroundColor);
        cutCirclePaint.setStyle(Paint.Style.FILL);


        dotLinePath = new Path();
        // Dashes are 15 px on and 15 px off, starting 2 px into the pattern.
        effects = new DashPathEffect(new float[]{15, 15, 15, 15}, 2);
        dotLinePaint = new Paint();
    }

    public CouponDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // remain is computed only while it is 0, so the first non-zero leftover is kept across
        // later size changes.
        if (remain == 0) {
            // With gap 0 and radius 20 each circle takes 40 px: for w = 1070, remain = 1070 % 40 =
            // 30 and circleNum = 26, so centers run from 35 to 1035, leaving 15 px at each end.
            remain = (int) ((w - gap)) % (gap + 2 * radius);
        }
        circleNum = (int) ((w - gap) / (gap + 2 * radius));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setColor(circleColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < circleNum; i++) {
            canvas.drawCircle(gap + radius + remain / 2 + i * (2 * radius + gap), 0, radius, mPaint);
        }

        dotLinePaint.setStyle(Paint.Style.STROKE);
        dotLinePaint.setColor(getContext().getColor(R.color.gray_400));
        dotLinePaint.setPathEffect(effects);
        dotLinePath.moveTo(0, (float) getHeight() / 2+60);
        dotLinePath.lineTo(getWidth(), (float) getHeight() / 2+60);

        canvas.drawPath(dotLinePath, dotLinePaint);

        canvas.drawCircle(0, (float) getHeight() / 2+60, radius, cutCirclePaint);
        canvas.drawCircle(getWidth(), (float) getHeight() / 2+60, radius, cutCirclePaint);

    }

    /**
     * mPaint is null until the first size change, so circleColor is stored here for onSizeChanged
     * to apply when it builds the paint.
     */
    public void setColor(int color) {
        this.circleColor = color;
        if (mPaint != null) {
            mPaint.setColor(color);
        }
        invalidate();
    }
}
