// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/** A spinner with a message; it stays up until the caller dismisses it. */
public class LoadingPopupView extends BasePopupView {
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    @Override
    protected boolean isCancelableOutside() {
        return false;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context c = getContext();
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(c));
        TextView text = new TextView(c);
        text.setText(title);
        text.setTextSize(15);
        text.setTextColor(Color.BLACK);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        addView(box);
    }
}
