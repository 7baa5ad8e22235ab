// Stand-in for CalendarView (com.haibin.calendarview), not served by Maven Central: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A month grid starting on Sunday, with a "‹ year年month月 ›" header: tapping the left or right
 * third of the header turns the month and tells the OnMonthChangeListener. Days added with
 * addSchemeDate get a ring in their colour and their scheme text under the number.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** Told the new year and month (1-12) when the shown month changes. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final List<Calendar> schemes = new ArrayList<>();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnMonthChangeListener monthChangeListener;
    private int schemeColor = Color.RED;
    private int schemeTextColor = Color.BLACK;
    private int schemeLunarTextColor = Color.RED;
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void addSchemeDate(Calendar calendar) {
        for (int i = schemes.size() - 1; i >= 0; i--) {
            if (schemes.get(i).sameDay(calendar.year, calendar.month, calendar.day)) {
                schemes.remove(i);
            }
        }
        schemes.add(calendar);
        invalidate();
    }

    /** The ring colour of days whose Calendar has none, the colour of a marked day's number, and of its scheme text. */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        this.schemeColor = schemeColor;
        this.schemeTextColor = schemeTextColor;
        this.schemeLunarTextColor = schemeLunarTextColor;
        invalidate();
    }

    private float headerHeight() {
        return 40 * density;
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (headerHeight() + 28 * density + rowHeight() * 6);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return event.getY() < headerHeight();
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < headerHeight()) {
            if (event.getX() < getWidth() / 3f) {
                turnMonth(-1);
            } else if (event.getX() > getWidth() * 2 / 3f) {
                turnMonth(1);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void turnMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float header = headerHeight();
        text.setColor(Color.BLACK);
        text.setTextSize(16 * density);
        canvas.drawText("‹      " + year + "年" + month + "月      ›", getWidth() / 2f, header * 0.65f, text);

        text.setTextSize(12 * density);
        text.setColor(Color.GRAY);
        float weekBase = header + 20 * density;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), weekBase, text);
        }

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        java.util.Calendar today = java.util.Calendar.getInstance();
        float top = header + 28 * density;
        float row = rowHeight();
        for (int d = 1; d <= days; d++) {
            int slot = offset + d - 1;
            float cx = cell * (slot % 7 + 0.5f);
            float cy = top + row * (slot / 7 + 0.5f);
            Calendar scheme = findScheme(d);
            boolean isToday = today.get(java.util.Calendar.YEAR) == year
                    && today.get(java.util.Calendar.MONTH) + 1 == month
                    && today.get(java.util.Calendar.DAY_OF_MONTH) == d;
            if (scheme != null || isToday) {
                fill.setStyle(Paint.Style.STROKE);
                fill.setStrokeWidth((scheme != null ? 2 : 1) * density);
                fill.setColor(scheme == null ? Color.LTGRAY
                        : scheme.schemeColor != 0 ? scheme.schemeColor : schemeColor);
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.45f, fill);
            }
            text.setTextSize(15 * density);
            text.setColor(scheme != null ? schemeTextColor : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy + 2 * density, text);
            if (scheme != null && scheme.scheme != null) {
                text.setTextSize(9 * density);
                text.setColor(schemeLunarTextColor);
                canvas.drawText(scheme.scheme, cx, cy + 13 * density, text);
            }
        }
    }

    private Calendar findScheme(int day) {
        for (Calendar c : schemes) {
            if (c.sameDay(year, month, day)) {
                return c;
            }
        }
        return null;
    }
}
