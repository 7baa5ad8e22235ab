/*
 * A ListView subclass with only the three-argument constructor, which passes context, attributes
 * and style attribute straight to ListView.
 */
package com.lanlabex.glasscutter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SettingListView extends ListView {
    public SettingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
