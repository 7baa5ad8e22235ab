/*
 * One entry in an operation list: a name, a click listener and two icons, picked by the enable
 * flag.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.view.View;

public class GlassListOperationItem {
    public int icon;
    public int disableIcon;
    public String name;
    public View.OnClickListener clickListener;
    public boolean enable;

    public GlassListOperationItem() {

    }

    public GlassListOperationItem(int icon, String name, View.OnClickListener clickListener) {
        // The same icon is used for the enabled and disabled states.
        this(icon,icon,name,clickListener);
    }

    public GlassListOperationItem(int icon,int disableIcon, String name, View.OnClickListener clickListener) {
        this.icon = icon;
        this.disableIcon=disableIcon;
        this.name = name;
        this.clickListener = clickListener;
        // Items built here start enabled, while the no-argument constructor leaves enable false.
        enable = true;
    }
}
