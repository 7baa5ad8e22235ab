/*
 * Describes one membership level (id, type, name, duration, price, coins and limits), read from a
 * JSON object and saved to the preferences file "MemberType". Because the file is named after the
 * class, every instance shares one set of keys, so each save overwrites the previous level's
 * values. It also maps an image code to one of four member drawables, falling back to the normal
 * member icon.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lanlabex.glasscutter.R;

public class MemberType extends SharedPreferencesConfig {
    @SharedPreferencesField
    private long id;
    @SharedPreferencesField
    private int type;
    @SharedPreferencesField
    private String name;
    @SharedPreferencesField
    private int days;
    @SharedPreferencesField
    private int money;
    @SharedPreferencesField
    private int coins;
    @SharedPreferencesField
    private int stockLimitCount;
    @SharedPreferencesField
    private int stockLimitTypes;
    @SharedPreferencesField
    private int requireLimitCount;
    @SharedPreferencesField
    private int requireLimitTypes;
    @SharedPreferencesField
    private int image;
    @SharedPreferencesField
    private String primeCost;
    @SharedPreferencesField
    private String setName;

    /**
     * These four codes are compared with the image field, not with type, when a drawable is
     * chosen.
     */
    public static final int Normal_Member = 1;
    public static final int VIP_Member = 2;
    public static final int YearVIP_Member = 3;
    public static final int ExtraYearVIP_Member = 4;

    /**
     * Only nine fields are filled here; primeCost, setName, stockLimitTypes and requireLimitTypes
     * keep whatever value they held. fastjson's getInteger and getLong return null for a missing
     * key, and unboxing that null into these int and long setters throws NullPointerException
     * before anything is saved.
     */
    public void parseJson(JSONObject json) {
        setId(json.getLong("id"));
        setType(json.getInteger("type"));
        setName(json.getString("name"));
        setDays(json.getInteger("days"));
        setMoney(json.getInteger("money"));
        setCoins(json.getInteger("coins"));

        setStockLimitCount(json.getInteger("stockLimitCount"));
        setRequireLimitCount(json.getInteger("requireLimitCount"));
        setImage(json.getInteger("image"));
        // Needs a context: an instance from the no-argument constructor must get setContext first,
        // or the preferences lookup fails.
        saveConfig();
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Example: image 3 gives the year VIP drawable; 0, 5 or any other code falls through to the
     * normal member drawable.
     */
    public int getImageResource() {
        switch (getImage()) {
            case Normal_Member:
                return R.drawable.ic_normal_member;
            case VIP_Member:
                return R.drawable.ic_vip_member;
            case YearVIP_Member:
                return R.drawable.ic_year_vip_member;
            case ExtraYearVIP_Member:
                return R.drawable.ic_extra_year_vip_member;
        }
        return R.drawable.ic_normal_member;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public int getStockLimitTypes() {
        return stockLimitTypes;
    }

    public void setStockLimitTypes(int stockLimitTypes) {
        this.stockLimitTypes = stockLimitTypes;
    }

    public int getRequireLimitTypes() {
        return requireLimitTypes;
    }

    public void setRequireLimitTypes(int requireLimitTypes) {
        this.requireLimitTypes = requireLimitTypes;
    }

    /**
     * Leaves the context null; call setContext before saveConfig or loadConfig.
     */
    public MemberType() {

    }

    public MemberType(Context context) {
        super(context);
    }

    public String getPrimeCost() {
        return primeCost;
    }

    public void setPrimeCost(String primeCost) {
        this.primeCost = primeCost;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getStockLimitCount() {
        return stockLimitCount;
    }

    public void setStockLimitCount(int stockLimitCount) {
        this.stockLimitCount = stockLimitCount;
    }

    public int getRequireLimitCount() {
        return requireLimitCount;
    }

    public void setRequireLimitCount(int requireLimitCount) {
        this.requireLimitCount = requireLimitCount;
    }

    /**
     * Same mapping as the instance method, applied to a raw image code without needing an
     * instance.
     */
    public static int getImageResource(int image) {
        switch (image) {
            case Normal_Member:
                return R.drawable.ic_normal_member;
            case VIP_Member:
                return R.drawable.ic_vip_member;
            case YearVIP_Member:
                return R.drawable.ic_year_vip_member;
            case ExtraYearVIP_Member:
                return R.drawable.ic_extra_year_vip_member;
        }
        return R.drawable.ic_normal_member;
    }
}
