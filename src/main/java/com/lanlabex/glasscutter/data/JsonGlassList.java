/*
 * One list node in the JSON glass tree: a list ID and its JsonGlassType children, with area and
 * piece count summed from them. The no-argument constructor leaves glassTypeList null for fastjson
 * to fill; the ID constructor starts it empty so add can be called.
 */
package com.lanlabex.glasscutter.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class JsonGlassList
{
    @JSONField(ordinal = 0)
    private long   listID;

    /**
     * Ordinal 2 only places this after listID, at 0, in the JSON; no field uses 1.
     */
    @JSONField(ordinal = 2)
    private List<JsonGlassType> glassTypeList;

    public JsonGlassList()
    {
    }

    public JsonGlassList(long listID)
    {
        this.listID = listID;
        glassTypeList = new ArrayList<>();
    }

    public void add(JsonGlassType jsonGlassType)
    {
        glassTypeList.add(jsonGlassType);
    }

    public long getListID()
    {
        return listID;
    }

    public void setListID(long listID)
    {
        this.listID = listID;
    }

    public List<JsonGlassType> getGlassTypeList()
    {
        return glassTypeList;
    }

    public void setGlassTypeList(List<JsonGlassType> glassTypeList)
    {
        this.glassTypeList = glassTypeList;
    }

    public Long area()
    {
        return glassTypeList.stream().mapToLong(JsonGlassType::area).sum();
    }

    @JSONField(serialize=false)
    public int getCount()
    {
        return glassTypeList.stream().mapToInt(JsonGlassType::getCount).sum();
    }
}
