/*
 * Popup window that shows the ad layout and takes all of its behaviour from WnPopupWindow.
 */
package com.lanlabex.commonlib.popwindow;

import android.app.Activity;

import com.lanlabex.commonlib.R;

public class AdPopupWindow extends WnPopupWindow {
    public AdPopupWindow(Activity activity) {
        super(activity, R.layout.popup_window_ad);
    }
}
