/*
 * Holds a notification's type, order, shop and pin ids, a url and a callback url, read by Gson
 * from the keys shown.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 通知实体
 *
 */

public final class NotificationEntity {
    /**
     * type :
     * order_id : 0
     * shop_id : 0
     * url :
     */
    @SerializedName("pin_id")
    @Nullable
    private int mPinId;
    @SerializedName("type")
    @Nullable
    private String mType;
    /**
     * order_id, shop_id and pin_id are primitive ints, so an absent key reads 0, never null.
     */
    @SerializedName("order_id")
    @Nullable
    private int mOrderId;
    @SerializedName("shop_id")
    @Nullable
    private int mShopId;
    @SerializedName("url")
    @Nullable
    private String mUrl;
    @SerializedName("callback_url")
    @Nullable
    private String mCallBackUrl;

    @Nullable
    public String getType() {
        return mType;
    }

    public void setType(@Nullable String mType) {
        this.mType = mType;
    }

    public int getmOrderId() {
        return mOrderId;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public int getShopId() {
        return mShopId;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * setUrl and setmUrl below both write mUrl and have the same effect.
     */
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    /**
     * callback_url and pin_id have getters only, so with no setter their values come only from
     * parsing.
     */
    public String getmCallBackUrl() {
        return mCallBackUrl;
    }

    public int getmPinId() {
        return mPinId;
    }

    public void setmUrl(@Nullable String mUrl) {
        this.mUrl = mUrl;
    }

}
