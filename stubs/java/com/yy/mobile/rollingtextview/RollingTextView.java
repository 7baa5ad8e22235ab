// Stand-in for RollingTextView (com.yy.mobile.rollingtextview), not served by Maven Central: only the members this app calls.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

/**
 * A TextView whose number rolls like an odometer when it changes. getText() is always the new
 * text; only the drawing shows the roll. Each digit is drawn from the added char order (its
 * index is the digit's value), so the order "0123456789" gives plain decimal digits.
 */
public class RollingTextView extends TextView {
    private static final long DURATION_MS = 750;

    private CharOrderStrategy charStrategy;
    private CharSequence charOrder;
    private ValueAnimator animator;
    private double rollFrom;
    private double rollTo;
    private double rollValue;
    private int rollDigits;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    public void addCharOrder(CharSequence order) {
        // Each call replaces the order in this stub; the library keeps every order that is added.
        charOrder = order;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Called from TextView's own constructor too, before this class's fields exist.
        if (charOrder == null || charStrategy == null) {
            super.setText(text, type);
            return;
        }
        CharSequence old = getText();
        super.setText(text, type);
        if (old == null || text == null) {
            return;
        }
        long from = parse(old);
        long to = parse(text);
        // Text that is not a number in the char order changes at once in this stub; the library
        // also rolls other characters.
        if (from < 0 || to < 0 || from == to || getWidth() == 0) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        rollFrom = from;
        rollTo = to;
        rollValue = from;
        rollDigits = Math.max(old.length(), text.length());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            rollValue = rollFrom + (rollTo - rollFrom) * a.getAnimatedFraction();
            invalidate();
        });
        animator.start();
    }

    /** The text as a number written in the char order, or -1 when it is not one. */
    private long parse(CharSequence text) {
        int base = charOrder.length();
        if (text.length() == 0 || text.length() > 15 || base < 2) {
            return -1;
        }
        long value = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = indexOf(text.charAt(i));
            if (digit < 0) {
                return -1;
            }
            value = value * base + digit;
        }
        return value;
    }

    private int indexOf(char c) {
        for (int i = 0; i < charOrder.length(); i++) {
            if (charOrder.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null || !animator.isRunning()) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        int base = charOrder.length();
        int digits = rollDigits;
        float charWidth = paint.measureText("0");
        float total = charWidth * digits;
        int left = getCompoundPaddingLeft();
        int right = getWidth() - getCompoundPaddingRight();
        float x;
        switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                x = left + (right - left - total) / 2f;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                x = right - total;
                break;
            default:
                x = left;
        }
        float baseline = getBaseline();
        float lineHeight = paint.getFontSpacing();
        canvas.save();
        canvas.clipRect(left, getExtendedPaddingTop(), right, getHeight() - getExtendedPaddingBottom());
        // The digit in place p turns with value / base^p; its fraction is how far it has rolled up.
        for (int i = 0; i < digits; i++) {
            // Always rolls up in this stub; the strategy's direction is never read, unlike in the
            // library.
            double wheel = rollValue / Math.pow(base, digits - 1 - i);
            long whole = (long) Math.floor(wheel);
            float fraction = (float) (wheel - whole);
            if (digits - 1 - i > 0) {
                // Higher places only move while the place below them passes its last digit.
                double below = rollValue / Math.pow(base, digits - 2 - i);
                float step = (float) (below - Math.floor(below));
                fraction = ((long) Math.floor(below)) % base == base - 1 ? step : 0f;
            }
            boolean leading = whole == 0 && i < digits - 1;
            String now = leading ? "" : String.valueOf(charOrder.charAt((int) (whole % base)));
            String next = String.valueOf(charOrder.charAt((int) ((whole + 1) % base)));
            float cx = x + i * charWidth;
            canvas.drawText(now, cx, baseline - fraction * lineHeight, paint);
            if (fraction > 0f) {
                canvas.drawText(next, cx, baseline + (1 - fraction) * lineHeight, paint);
            }
        }
        canvas.restore();
    }
}
