/*
 * Top of a JSON tree of glass in which lists hold types, types hold colors and colors hold items.
 * The queries walk down that tree: allJsonGlassTypes flattens every list's types,
 * filterJsonGlassTypes keeps those with one type ID, allJsonGlassColors flattens their colors, and
 * filterJsonGlassColors narrows to one color ID. The ID lists and area totals are built on these.
 * The same type or color ID can sit under several lists, so the filters return every match and the
 * totals add across all of them.
 */
package com.lanlabex.glasscutter.data;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class JsonGlassDepot
{
    /**
     * Starts as an empty list so add works on a fresh depot; setGlassLists replaces it wholesale.
     */
    @JSONField(ordinal = 0)
    private List<JsonGlassList> glassLists = new ArrayList<>();

    public JsonGlassDepot()
    {
    }

    public void add(JsonGlassList jsonGlassList)
    {
        glassLists.add(jsonGlassList);
    }

    public List<JsonGlassList> getGlassLists()
    {
        return glassLists;
    }

    public void setGlassLists(List<JsonGlassList> glassLists)
    {
        this.glassLists = glassLists;
    }

    public String toJsonString()
    {
        return JSONObject.toJSONString(this);
    }

    public List<JsonGlassType> allJsonGlassTypes()
    {
        List<JsonGlassType> types = new ArrayList<>();
        for (JsonGlassList glassList : glassLists)
        {
            types.addAll(glassList.getGlassTypeList());
        }
        return types;
    }

    public List<Long> allGlassTypeIDs()
    {
        List<JsonGlassType> types = allJsonGlassTypes();
        // distinct keeps first-seen order, so a type ID present in two lists appears once, at the
        // position of its first list.
        return types.stream().map(JsonGlassType::getTypeID).distinct().collect(Collectors.toList());
    }

    public List<Long> allGlassColorIDs(long typeID)
    {
        List<JsonGlassColor> colors = allJsonGlassColors(typeID);
        return colors.stream().map(JsonGlassColor::getColorID).distinct().collect(Collectors.toList());
    }

    public  List<JsonGlassType> filterJsonGlassTypes(long typeID)
    {
        List<JsonGlassType> types = allJsonGlassTypes();
        return types.stream().filter(type -> type.getTypeID() == typeID).collect(Collectors.toList());
    }

    public List<JsonGlassColor> allJsonGlassColors(long typeID)
    {
        List<JsonGlassType> types = filterJsonGlassTypes(typeID);
        List<JsonGlassColor> colors = new ArrayList<>();
        for (JsonGlassType type : types) {
            colors.addAll(type.getGlassColorList());
        }
        return colors;
    }

    public List<JsonGlassColor> filterJsonGlassColors(long typeID,long colorID)
    {
        List<JsonGlassColor> colors = allJsonGlassColors(typeID);
        return colors.stream().filter(color -> color.getColorID() == colorID).collect(Collectors.toList());
    }

    @JSONField(serialize=false)
    public int getCount()
    {
        return glassLists.stream().mapToInt(JsonGlassList::getCount).sum();
    }

    public long totalArea()
    {
        return glassLists.stream().mapToLong(JsonGlassList::area).sum();
    }

    /**
     * Example: if lists A and B both hold type 7, with areas 100 and 50, this returns 150 for
     * typeID 7.
     */
    public long totalArea(long typeID)
    {
        List<JsonGlassType> types = filterJsonGlassTypes(typeID);
        return types.stream().mapToLong(JsonGlassType::area).sum();
    }

    public long totalArea(long typeID, long colorID)
    {
        List<JsonGlassColor> colors = filterJsonGlassColors(typeID,colorID);
        return colors.stream().mapToLong(JsonGlassColor::area).sum();
    }
}
