/*
 * Holds one shop sale or discount record as Gson reads it from JSON, with each field bound to the
 * snake_case key in its @SerializedName annotation and a nested ShopProductSaleOptionEntity under
 * "options". Fields are filled either by Gson during deserialization or through the setters, and
 * no accessor derives or checks a value. A key the JSON lacks leaves its int at 0 and its String
 * or options object at null. The class is Serializable, so the nested options type must be
 * Serializable too, which it is.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ShopProductSaleEntity implements Serializable {

    @SerializedName("id")
    private int mId;
    @SerializedName("shop_id")
    private int mShopId;
    /**
     * Held as an int, so Gson rejects a fractional JSON number here rather than rounding it.
     */
    @SerializedName("discount_amount")
    private int mDiscountAmount;
    @SerializedName("discount_type")
    private String mDiscountType;
    @SerializedName("event")
    private String mEvent;
    /**
     * Kept as the raw int from JSON; nothing here turns it into a boolean, so callers compare the
     * number themselves.
     */
    @SerializedName("enabled")
    private int mEnabled;
    /**
     * Both dates stay unparsed strings in whatever format the JSON used; no ordering between start
     * and end is checked.
     */
    @SerializedName("start_date")
    private String mStartDate;
    @SerializedName("end_date")
    private String mEndDate;
    @SerializedName("options")
    private ShopProductSaleOptionEntity mOptions;
    @SerializedName("discount_code")
    private String mDiscountCode;
    /**
     * Read from "limit_times"; the options object carries its own "order_limit_times", and nothing
     * in either class reconciles the two values.
     */
    @SerializedName("limit_times")
    private int mOrderLimitTimes;
    @SerializedName("shipping_type")
    private String mShippingType;

    public String getmShippingType() {
        return mShippingType;
    }

    public void setmShippingType(String mShippingType) {
        this.mShippingType = mShippingType;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getmShopId() {
        return mShopId;
    }

    public void setmShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public int getmDiscountAmount() {
        return mDiscountAmount;
    }

    public void setmDiscountAmount(int mDiscountAmount) {
        this.mDiscountAmount = mDiscountAmount;
    }

    public String getmDiscountType() {
        return mDiscountType;
    }

    public void setmDiscountType(String mDiscountType) {
        this.mDiscountType = mDiscountType;
    }

    public String getmEvent() {
        return mEvent;
    }

    public void setmEvent(String mEvent) {
        this.mEvent = mEvent;
    }

    public int getmEnabled() {
        return mEnabled;
    }

    public void setmEnabled(int mEnabled) {
        this.mEnabled = mEnabled;
    }

    public String getmStartDate() {
        return mStartDate;
    }

    public void setmStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getmEndDate() {
        return mEndDate;
    }

    public void setmEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public ShopProductSaleOptionEntity getmOptions() {
        return mOptions;
    }

    public void setmOptions(ShopProductSaleOptionEntity mOptions) {
        this.mOptions = mOptions;
    }

    public String getmDiscountCode() {
        return mDiscountCode;
    }

    public void setmDiscountCode(String mDiscountCode) {
        this.mDiscountCode = mDiscountCode;
    }

    public int getmOrderLimitTimes() {
        return mOrderLimitTimes;
    }

    public void setmOrderLimitTimes(int mOrderLimitTimes) {
        this.mOrderLimitTimes = mOrderLimitTimes;
    }
}
