/*
 * Gson fills an int shop_id and three strings from the named JSON keys. A missing shop_id reads as
 * 0 rather than failing.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 全城商家列表项
 */
public class CityShopEntity {

    @SerializedName("shop_id")
    private int shop_id;
    @SerializedName("name")
    private String name;
    @SerializedName("full_name")
    private String full_name;
    /**
     * The pinyin is taken as the server sends it; nothing here derives it from name or full_name.
     */
    @SerializedName("pinyin")
    private String pinyin;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
