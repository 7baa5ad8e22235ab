/*
 * One type node in the JSON glass tree: a type ID and its JsonGlassColor children, with piece
 * count and area summed from them. The no-argument constructor leaves glassColorList null for
 * fastjson; the ID constructor starts it empty for add. Equality and hash use typeID only, so
 * types with the same ID from different lists are equal.
 */
package com.lanlabex.glasscutter.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class JsonGlassType
{
    @JSONField(ordinal = 0)
    private long               typeID;

    @JSONField(ordinal = 1)
    private List<JsonGlassColor> glassColorList;

    public JsonGlassType()
    {
    }

    public JsonGlassType(long typeID)
    {
        this.typeID = typeID;
        glassColorList = new ArrayList<>();
    }

    public void add(JsonGlassColor jsonGlassColor)
    {
        glassColorList.add(jsonGlassColor);
    }

    public long getTypeID()
    {
        return typeID;
    }

    public void setTypeID(long typeID)
    {
        this.typeID = typeID;
    }

    public List<JsonGlassColor> getGlassColorList()
    {
        return glassColorList;
    }

    public void setGlassColorList(List<JsonGlassColor> glassColorList)
    {
        this.glassColorList = glassColorList;
    }

    @JSONField(serialize=false)
    public int getCount()
    {
        return glassColorList.stream().mapToInt(JsonGlassColor::getCount).sum();
    }

    public long area()
    {
        return glassColorList.stream().mapToLong(JsonGlassColor::area).sum();
    }

    @Override
    public int hashCode()
    {
        // The cast keeps the low 32 bits of typeID; equals still compares the full long.
        return (int) typeID;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj.getClass() == getClass() && ((JsonGlassType) obj).typeID == typeID;
    }
}
