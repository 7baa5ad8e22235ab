package com.lanlabex.glasscutter.data;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * JSON leaf: one piece size, how many of it, and the name of the list it comes from.
 */
public class JsonGlassItem
{
    /**
     * The ordinals fix the field order in the written JSON: width, height, count, listName.
     */
    @JSONField(ordinal = 0)
    private int    width;

    @JSONField(ordinal = 1)
    private int    height;

    @JSONField(ordinal = 2)
    private int    count;

    @JSONField(ordinal = 3)
    private String listName = "";

    /**
     * The no-argument constructor lets fastjson create the object when reading JSON.
     */
    public JsonGlassItem()
    {
    }

    public JsonGlassItem(int width, int height, int count, String listName)
    {
        this.width = width;
        this.height = height;
        this.count = count;
        this.listName = listName;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getHeight()
    {
        return height;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public String getListName()
    {
        return listName;
    }

    public void setListName(String listName)
    {
        this.listName = listName;
    }

    /**
     * Area of all pieces of this size, in mm².
     */
    public long totalArea()
    {
        // Cast before multiplying so the product is computed in long. For example, 3000 × 2000 ×
        // 400 = 2,400,000,000, which overflows int.
        return (long) width * height * count;
    }
}
