/*
 * Base popup that inflates the given layout as a full-width, content-height, focusable window, and
 * offers lookups into that layout. Darkening works by lowering the alpha of the activity's whole
 * window. A dismiss listener set in the constructor puts the alpha back to 1. Only showAt(Point)
 * darkens; showAtCenter and showAtBottom show the popup without changing the alpha.
 */
package com.lanlabex.commonlib.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanlabex.commonlib.R;

public class WnPopupWindow extends PopupWindow {

    /**
     * Root of the inflated layout; findViewById searches only inside it.
     */
    protected View layout;
    protected final Activity activity;

    public WnPopupWindow(Activity activity, int layoutId) {
        this.activity = activity;
        // Every dismissal restores full opacity, undoing the darkening applied by showAt.
        setOnDismissListener(this::resetBackgroundDark);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the size comes from the width and height set just below.
        layout = inflater.inflate(layoutId, null);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public <T extends View> T findViewById(int id) {
        return layout.findViewById(id);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void showAnimation() {
        setAnimationStyle(R.style.PopupAnimation);
    }

    /**
     * Dims by setting the window alpha rather than using the system dim, and clears
     * FLAG_DIM_BEHIND so the alpha alone applies. For example, 0.6 draws the activity at 60%
     * opacity.
     */
    public void setBackgroundDark(float dark) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = dark;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void setBackgroundDark() {
        setBackgroundDark(0.6f);
    }

    public void resetBackgroundDark() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAt(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Shifts the popup 20 px left of the view: a view at screen (100, 400) gives the point
        // (80, 400).
        showAt(new Point(location[0] - 20, location[1]));
    }

    public void showAt(Point point) {
        // A background drawable is set before showing the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAtLocation(layout, Gravity.NO_GRAVITY, point.x, point.y);
        // Darkens only after the popup is shown, and the dismiss listener undoes it.
        setBackgroundDark();
    }

    public void showAtCenter() {
        showAtLocation(layout, Gravity.CENTER, 0, 0);
    }

    public void showAtBottom(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The y offset is the negative of the view's screen top, so a view at y 500 passes -500
        // with bottom-left gravity.
        showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
    }
}
