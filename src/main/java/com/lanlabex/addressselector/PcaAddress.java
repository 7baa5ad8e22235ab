/*
 * Builds an in-memory tree of provinces, cities and counties from a nested JSON object, and keeps
 * one chosen entry per level. parse walks the JSON in file order and adds one node per key or
 * array element. The find helper does the name lookups for all three levels. toString joins the
 * chosen province, city and county names.
 */
package com.lanlabex.addressselector;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Province / city / county tree and the choice made in each level (current*). parse reads the
 * pca JSON data, {"省": {"市": ["区", ...]}}, as in assets/pca.json.
 */
public class PcaAddress {
    public final List<Province> provinceList = new ArrayList<>();
    /**
     * Null until the caller sets it; parse never fills the current* fields.
     */
    public Province currentProvince;

    public static PcaAddress parse(String json) {
        PcaAddress address = new PcaAddress();
        // OrderedField keeps the keys in the order of the text, so provinces and cities are listed
        // as they appear in the file.
        JSONObject provinces = JSON.parseObject(json, com.alibaba.fastjson.parser.Feature.OrderedField);
        for (Map.Entry<String, Object> p : provinces.entrySet()) {
            Province province = new Province(p.getKey());
            // Each province value must be a JSON object and each city value a JSON array,
            // otherwise the cast throws ClassCastException.
            for (Map.Entry<String, Object> c : ((JSONObject) p.getValue()).entrySet()) {
                City city = new City(c.getKey());
                for (Object county : (JSONArray) c.getValue()) {
                    city.children.add(new County(county.toString()));
                }
                province.children.add(city);
            }
            address.provinceList.add(province);
        }
        return address;
    }

    public Province getProvince(String name) {
        return find(provinceList, name);
    }

    /** The chosen names joined by spaces, e.g. "广东省 深圳市 南山区". */
    @Override
    public String toString() {
        // currentProvince, its currentCity and that city's currentCounty must all be set, or this
        // throws NullPointerException.
        City city = currentProvince.currentCity;
        return currentProvince.name + " " + city.name + " " + city.currentCounty.name;
    }

    /**
     * Linear scan with exact String.equals on getCityName. Returns the first match, and null when
     * no name matches or name is null.
     */
    static <T extends CityInterface> T find(List<T> list, String name) {
        for (T each : list) {
            if (each.getCityName().equals(name)) return each;
        }
        return null;
    }

    public static class Province implements CityInterface {
        public final String name;
        public final List<City> children = new ArrayList<>();
        public City currentCity;

        Province(String name) {
            this.name = name;
        }

        public City getCity(String name) {
            return find(children, name);
        }

        @Override
        public String getCityName() {
            return name;
        }
    }

    public static class City implements CityInterface {
        public final String name;
        public final List<County> children = new ArrayList<>();
        public County currentCounty;

        City(String name) {
            this.name = name;
        }

        public County getCounty(String name) {
            return find(children, name);
        }

        @Override
        public String getCityName() {
            return name;
        }
    }

    public static class County implements CityInterface {
        public final String name;

        County(String name) {
            this.name = name;
        }

        @Override
        public String getCityName() {
            return name;
        }
    }
}
