/*
 * Plain holder for the shop name, thumbnail and order time shown in a tip dialog, all kept as
 * strings with no checks. Without @SerializedName, Gson would match these snake_case field names
 * directly.
 */
package com.velvoro.velvoro.food.data;

/**
 * 打赏弹窗中显示的商家信息
 */
public class RewardDriverShopEntity {

    private String shop_name;
    private String shop_thumb;
    /**
     * The raw time string, never parsed here.
     */
    private String order_time;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_thumb() {
        return shop_thumb;
    }

    public void setShop_thumb(String shop_thumb) {
        this.shop_thumb = shop_thumb;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }
}
