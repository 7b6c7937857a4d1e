/*
 * Models the result of creating a charge: the order id, a credits amount and an ad to show, each
 * bound from its annotated JSON key.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class CreateChargeResponse {

    @SerializedName("order_id")
    private int mOrderId;
    @SerializedName("credits")
    private float mCredit;
    /**
     * Null when the JSON has no order_ads key.
     */
    @SerializedName("order_ads")
    private OnlineOrderAds mOredAds;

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

    public OnlineOrderAds getmOredAds() {
        return mOredAds;
    }

    public void setmOredAds(OnlineOrderAds mOredAds) {
        this.mOredAds = mOredAds;
    }

    /**
     * Declared as a non-static inner class, so Java code can only construct it through an
     * enclosing CreateChargeResponse instance; it holds an image URL and a link URL for the ad.
     */
    public class OnlineOrderAds{

        @SerializedName("image_url")
        private String image;
        @SerializedName("ad_url")
        private String murl;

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

}
