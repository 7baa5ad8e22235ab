package com.lanlabex.glasscutter.beans;

import android.view.View;

/**
 * One row of a settings list (SettingItemAdapter): optional icon (-1 = none), name, content text
 * and the action run when the row is tapped.
 */
public class SettingItem {
    /**
     * -1 means no icon; both shorter constructors use it.
     */
    private final int icon;
    private final String name;
    private final String content;
    private final View.OnClickListener clickListener;

    public SettingItem(String name, View.OnClickListener clickListener) {
        // Content defaults to "" rather than null.
        this(-1, name, "", clickListener);
    }

    public SettingItem(String name, String content, View.OnClickListener clickListener) {
        this(-1, name, content, clickListener);
    }

    public SettingItem(int icon, String name, String content, View.OnClickListener clickListener) {
        this.icon = icon;
        this.name = name;
        this.content = content;
        this.clickListener = clickListener;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
