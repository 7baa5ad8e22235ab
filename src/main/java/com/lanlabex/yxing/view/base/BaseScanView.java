/*
 * Abstract base for a scan-overlay view: each subclass reports its scan rectangle, and the four
 * animation hooks below do nothing unless a subclass overrides them.
 */
package com.lanlabex.yxing.view.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseScanView extends View {

    /**
     * Animator slot shared with subclasses; nothing in this class creates, starts or stops it.
     */
    protected ValueAnimator valueAnimator;

    /**
     * Each subclass decides which rectangle its overlay reports.
     */
    public abstract Rect getScanRect();

    public BaseScanView(Context context) {
        super(context);
    }

    public BaseScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化动画
     */
    public void initAnim()
    {

    }

    /**
     * 开始动画
     */
    public void startAnim()
    {

    }
    /**
     * 暂停动画
     */
    public void pauseAnim()
    {

    }
    /**
     * 结束动画
     */
    public void cancelAnim()
    {

    }



}
