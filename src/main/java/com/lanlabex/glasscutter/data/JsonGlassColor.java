/*
 * Groups the glass pieces of one color for JSON: a color ID and a list of JsonGlassItem, with
 * piece count and area summed over that list. The no-argument constructor leaves the list null for
 * fastjson to fill, while the ID constructor starts it empty so add works at once. Equality uses
 * colorID alone, so the items play no part in it.
 */
package com.lanlabex.glasscutter.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class JsonGlassColor
{
    @JSONField(ordinal = 0)
    private long        colorID;

    @JSONField(ordinal = 1)
    private List<JsonGlassItem> glassItems;

    public long getColorID()
    {
        return colorID;
    }

    public void setColorID(long colorID)
    {
        this.colorID = colorID;
    }

    public List<JsonGlassItem> getGlassItems()
    {
        return glassItems;
    }

    public void setGlassItems(List<JsonGlassItem> glassItems)
    {
        this.glassItems = glassItems;
    }

    public JsonGlassColor()
    {
    }

    public JsonGlassColor(long colorID)
    {
        this.colorID = colorID;
        glassItems = new ArrayList<>();
    }

    @JSONField(serialize=false)
    public int getCount()
    {
        return glassItems.stream().mapToInt(JsonGlassItem::getCount).sum();
    }

    public void add(JsonGlassItem jsonGlassItem)
    {
        glassItems.add(jsonGlassItem);
    }

    public long area()
    {
        return glassItems.stream().mapToLong(JsonGlassItem::totalArea).sum();
    }

    @Override
    public int hashCode()
    {
        // The cast keeps only the low 32 bits of colorID; equals still compares the whole long.
        return (int) colorID;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj.getClass() == getClass() && ((JsonGlassColor) obj).colorID == colorID;
    }
}
