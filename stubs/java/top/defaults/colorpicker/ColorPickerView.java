// Stand-in for ColorPicker (top.defaults.colorpicker), not served by Maven Central: a plain picker for this app's colour form.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour wheel (hue round the circle, saturation out from the centre) over a brightness bar.
 * Touching either picks a colour, which goes to every subscribed ColorObserver.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float cx, cy, radius;
    private float barTop, barBottom, barLeft, barRight;
    private boolean touchingBar;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public int getColor() {
        // Always opaque in this stub; the library can also pick alpha when its alpha slider is
        // enabled.
        return Color.HSVToColor(hsv);
    }

    /** Shows color as the current choice and tells the observers (fromUser false). */
    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
        notifyObservers(false);
    }

    /** Adds an observer and tells it the current colour at once. */
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColor(getColor(), false);
    }

    private void notifyObservers(boolean fromUser) {
        int color = getColor();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (240 * density), widthMeasureSpec);
        int height = resolveSize(width + (int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float pad = 12 * density;
        float barHeight = 24 * density;
        radius = Math.max(1f, Math.min(w - 2 * pad, h - 3 * pad - barHeight) / 2f);
        cx = w / 2f;
        cy = pad + radius;
        barLeft = cx - radius;
        barRight = cx + radius;
        barTop = cy + radius + pad;
        barBottom = barTop + barHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(360f - i * 30f) % 360f, 1f, 1f});
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setShader(new SweepGradient(cx, cy, hues, null));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setShader(null);
        paint.setColor(Color.argb((int) ((1f - hsv[2]) * 255), 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, paint);

        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        paint.setColor(Color.BLACK);
        paint.setShader(new LinearGradient(barLeft, 0, barRight, 0, Color.BLACK, full, Shader.TileMode.CLAMP));
        canvas.drawRect(barLeft, barTop, barRight, barBottom, paint);
        paint.setShader(null);

        // Markers: the chosen point on the wheel and on the bar.
        double angle = Math.toRadians(-hsv[0]);
        float mx = cx + (float) Math.cos(angle) * hsv[1] * radius;
        float my = cy + (float) Math.sin(angle) * hsv[1] * radius;
        float bx = barLeft + hsv[2] * (barRight - barLeft);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(mx, my, 6 * density, paint);
        canvas.drawRect(bx - 3 * density, barTop - 2 * density, bx + 3 * density, barBottom + 2 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchingBar = y >= barTop - 8 * density;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (touchingBar) {
                    hsv[2] = Math.max(0f, Math.min(1f, (x - barLeft) / (barRight - barLeft)));
                } else {
                    float dx = x - cx;
                    float dy = y - cy;
                    hsv[0] = (float) ((Math.toDegrees(Math.atan2(-dy, dx)) + 360) % 360);
                    hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
                }
                invalidate();
                notifyObservers(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
