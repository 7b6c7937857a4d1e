/*
 * Holds one card's display data as Gson reads it, with the shop's own name, label and icon nested
 * in ShopInfoBean. Every field is a reference type, so any key the response leaves out stays null
 * and its getter returns null.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 发现页推荐卡片
 */
public class DiscoverCardEntity {

    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("label1")
    private String label1;
    @SerializedName("label2")
    private String label2;
    /**
     * Both prices are Strings kept as sent, and a JSON number is stored as its text. Comparing or
     * adding prices needs parsing first.
     */
    @SerializedName("now_price")
    private String now_price;
    @SerializedName("org_price")
    private String org_price;
    /**
     * Stored exactly as sent; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("event_url")
    private String event_url;
    /**
     * Null when the response has no shop_info object, so check getShop_info() before reaching into
     * its fields.
     */
    @SerializedName("shop_info")
    private ShopInfoBean shop_info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getNow_price() {
        return now_price;
    }

    public void setNow_price(String now_price) {
        this.now_price = now_price;
    }

    public String getOrg_price() {
        return org_price;
    }

    public void setOrg_price(String org_price) {
        this.org_price = org_price;
    }

    public String getEvent_url() {
        return event_url;
    }

    public void setEvent_url(String event_url) {
        this.event_url = event_url;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    /**
     * A plain nested holder read from the shop_info object, with no link back to its card.
     */
    public static class ShopInfoBean {

        @SerializedName("shop_name")
        private String shop_name;
        @SerializedName("label")
        private String label;
        @SerializedName("icon")
        private String icon;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
