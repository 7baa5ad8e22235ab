/*
 * Row type for a material group with an autoincrement key and a name. The list of its
 * GlassThicknessItem entries has no DBField and stays null until setGlassThicknessItemList is
 * called.
 */
package com.lanlabex.glasscutter.database;

import com.lanlabex.dbtablehelper.DBField;

import java.util.List;

public class GlassThickness {
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    private Integer id;

    @DBField(type = "VARCHAR(128)")
    private String name;

    List<GlassThicknessItem> glassThicknessItemList;

    public GlassThickness() {
    }

    public GlassThickness(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GlassThicknessItem> getGlassThicknessItemList() {
        return glassThicknessItemList;
    }

    public void setGlassThicknessItemList(List<GlassThicknessItem> glassThicknessItemList) {
        this.glassThicknessItemList = glassThicknessItemList;
    }

    /**
     * Returns null while no list has been set; otherwise idx must be within the list, or get
     * throws IndexOutOfBoundsException.
     */
    public GlassThicknessItem getGlassThicknessItem(int idx){
        if(glassThicknessItemList==null){
            return null;
        }
        else{
            return glassThicknessItemList.get(idx);
        }
    }
}
