/*
 * A row type with three @DBField columns: an autoincrement id key, a name of up to 64 characters
 * and a colour int. fromColorItemID reads a row by its id through DBHelper.global.
 */
package com.lanlabex.glasscutter.database;

import com.lanlabex.dbtablehelper.DBField;

/**
 * A glass colour: a name and an ARGB colour int.
 */
public class GlassColorItem {
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    private long id;

    @DBField(type = "VARCHAR(64)")
    private String name;

    @DBField(type = "INTEGER")
    private int color;

    public GlassColorItem() {
    }

    /**
     * id stays 0 until the row is stored and an id is set.
     */
    public GlassColorItem(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public static GlassColorItem fromColorItemID(long colorItemID) {
        return DBHelper.global.glassColorItem.get(colorItemID);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
