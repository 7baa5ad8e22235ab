/*
 * A row type with three @DBField columns: an autoincrement id key, a width and a height. Apart
 * from the constructors, it has only getters and setters.
 */
package com.lanlabex.glasscutter.database;

import com.lanlabex.dbtablehelper.DBField;

/**
 * A standard sheet size (width x height in mm).
 */
public class GlassSizeItem {
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    private long id;

    @DBField(type = "INTEGER")
    private int width;

    @DBField(type = "INTEGER")
    private int height;

    public GlassSizeItem() {
    }

    /**
     * id stays 0 here; it is only set through setId.
     */
    public GlassSizeItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
