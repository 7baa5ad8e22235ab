/*
 * Row type for one thickness within a material group: a group ID, a display name, the thickness
 * (labelled in mm by the name-building constructors), a maximum size and two flags stored as
 * INTEGER columns. Each constructor chains into the six-argument one, which keeps the larger
 * dimension as maxWidth and the smaller as maxHeight. The getters reapply max and min, so values
 * set later through the setters keep that order too. getGlassThickness looks up its group through
 * DBHelper.global, and equality and hash use the database ID only.
 */
package com.lanlabex.glasscutter.database;

import com.lanlabex.dbtablehelper.DBField;

import java.util.Objects;

public class GlassThicknessItem {
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    private Long id;

    @DBField(type = "INTEGER")
    private Long       thicknessID;

    @DBField(type = "VARCHAR(128)")
    private String name;

    @DBField(type = "FLOAT")
    private float  thickness;

    @DBField(type = "INTEGER")
    private int maxWidth;

    @DBField(type = "INTEGER")
    private int maxHeight;

    @DBField(type = "INTEGER")
    private boolean isExpand = false;

    @DBField(type = "INTEGER")
    private boolean isLimitMaxSize;

    public boolean isLimitMaxSize()
    {
        return isLimitMaxSize;
    }


    public void setLimitMaxSize(boolean limitMaxSize)
    {
        isLimitMaxSize = limitMaxSize;
    }

    public GlassThickness getGlassThickness()
    {
        // Throws NullPointerException if thicknessID is still null, since getThicknessID unboxes
        // it to long.
        return DBHelper.global.glassThickness.get(getThicknessID());
    }

    public long getThicknessID()
    {
        return thicknessID;
    }

    public void setThicknessID(long thicknessID)
    {
        this.thicknessID = thicknessID;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public GlassThicknessItem(){

    }
    /**
     * Defaults to no size limit, with both maxima at Integer.MAX_VALUE.
     */
    public GlassThicknessItem(long typeID, String name, float thickness)
    {
        this(typeID,name,thickness,false,Integer.MAX_VALUE,Integer.MAX_VALUE);
    }

    public GlassThicknessItem(long typeID,float thickness)
    {
        this(typeID,"",thickness);
        // Drops a trailing .0 so whole numbers read cleanly: 5.0 gives "5 mm" and 1.5 gives "1.5
        // mm".
        String str = Float.toString(thickness);
        if(str.endsWith(".0"))
            str = str.substring(0,str.length()-2);
        setName(String.format("%s mm",str));
    }

    public GlassThicknessItem(long typeID,float thickness, int maxX,int maxY)
    {
        // The name passed here is replaced below by the trimmed form; for example, 0.16f yields
        // "0.16 mm".
        this(typeID,thickness+" mm",thickness,true,maxX,maxY);
            String str = Float.toString(thickness);
            if(str.endsWith(".0"))
                str = str.substring(0,str.length()-2);
        setName(String.format("%s mm",str));
    }

    public GlassThicknessItem(long typeID, String name, float thickness, boolean isLimitMaxSize, int maxX,int maxY){
        this.thicknessID   = typeID;
        this.name          = name;
        this.thickness     = thickness;
        this.maxWidth      = Math.max(maxX,maxY);
        this.maxHeight     = Math.min(maxX,maxY);
        this.isLimitMaxSize= isLimitMaxSize;
    }

    /**
     * Unboxes id, so calling this before the row has an ID throws NullPointerException.
     */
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

    public float getThickness() {
        return thickness;
    }

    public String getThicknessString()
    {
        String str = Float.toString(thickness);
        if(str.endsWith(".0"))
            str = str.substring(0,str.length()-2);
        return String.format("%s",str);
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public int getMaxWidth() {
        return Math.max(maxWidth,maxHeight);
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return Math.min(maxHeight,maxWidth);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public int hashCode() {
        // An item that has no id yet, before insert, hashes to 0.
        return id == null ? 0 : id.intValue();
    }

    @Override
    public boolean equals(Object obj) {
        // Two items that both lack an ID are equal, which matches hashCode's 0 for that case.
        return obj != null && obj.getClass() == getClass() && Objects.equals(((GlassThicknessItem) obj).id, id);
    }
}
