/*
 * Holds the result of placing an order: the order id, the credits as a float, and an optional ads
 * object with an ad link and an image URL. The class is final and marked Serializable, and its
 * nested ads type is also final.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class OrderResponse implements Serializable {

    @SerializedName("order_id")
    private int mOrderId;

    @SerializedName("credits")
    private float mCredit;

    /**
     * Holds the order_ads object, which stays null when the response has no such key.
     */
    @SerializedName("order_ads")
    private OrderAds mOredAds;

    public final class OrderAds{
        /**
         * Both ad strings start as empty strings rather than null when an instance is built
         * through its constructor.
         */
        @SerializedName("ad_url")
        private String murl = "";

        @SerializedName("image_url")
        private String image = "";

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMurl() {
            return murl;
        }

        public void setMurl(String murl) {
            this.murl = murl;
        }
    }

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public float getCredit() {
        return mCredit;
    }

    public void setCredit(float mCredit) {
        this.mCredit = mCredit;
    }

    public OrderAds getmOredAds() {
        return mOredAds;
    }

    public void setmOredAds(OrderAds mOredAds) {
        this.mOredAds = mOredAds;
    }
}
