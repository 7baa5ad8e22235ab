/*
 * Holds a phone and two settings, defaulting to false and 0, and serializes them to JSON with
 * fastjson.
 */
package com.lanlabex.glasscutter.data;

import com.alibaba.fastjson.JSONObject;

public class JsonGlassConfig
{
    public String       phone;
    public Boolean      isKeepWenLi = false;
    public Integer      splitSize   = 0;

    public String toJsonString()
    {
        return JSONObject.toJSONString(this);
    }
}
