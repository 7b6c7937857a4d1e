/*
 * Holds one membership product as Gson reads it: its display text, its prices, and the ids of the
 * product and its shop. Primitive fields read as 0 when their key is missing, while the Strings
 * stay null.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 会员商品
 */
public class MemberShipProductEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    /**
     * price is a float but org_price is text. Gson accepts a JSON number or a numeric string for
     * price and fails on anything else, while org_price is kept as sent.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("org_price")
    private String org_price;
    @SerializedName("membership_product_id")
    private int membership_product_id;
    @SerializedName("membership_shop_id")
    private int membership_shop_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public int getMembership_product_id() {
        return membership_product_id;
    }

    public void setMembership_product_id(int membership_product_id) {
        this.membership_product_id = membership_product_id;
    }

    public int getMembership_shop_id() {
        return membership_shop_id;
    }

    public void setMembership_shop_id(int membership_shop_id) {
        this.membership_shop_id = membership_shop_id;
    }
}
