/*
 * Holds the nested "options" object of a sale record as Gson maps it from the keys in each
 * @SerializedName. It must stay Serializable because ShopProductSaleEntity is Serializable and
 * holds an instance of it.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ShopProductSaleOptionEntity implements Serializable {

    /**
     * Merchant and platform discounts are kept as separate ints; nothing here adds them together
     * or checks them against the outer record's discount_amount.
     */
    @SerializedName("merchant_discount")
    private int mMerchantDiscount;
    @SerializedName("platform_discount")
    private int mPlatformDiscount;
    @SerializedName("discount_message")
    private String mDiscountMessage;
    @SerializedName("shop_name")
    private String mShopName;
    @SerializedName("order_limit_times")
    private int mOrderLimitTimes;
    /**
     * All product ids arrive as one string, not a list, so any splitting into separate ids is left
     * to callers.
     */
    @SerializedName("product_ids")
    private String mProductIds;

    public int getmMerchantDiscount() {
        return mMerchantDiscount;
    }

    public void setmMerchantDiscount(int mMerchantDiscount) {
        this.mMerchantDiscount = mMerchantDiscount;
    }

    public int getmPlatformDiscount() {
        return mPlatformDiscount;
    }

    public void setmPlatformDiscount(int mPlatformDiscount) {
        this.mPlatformDiscount = mPlatformDiscount;
    }

    public String getmShopName() {
        return mShopName;
    }

    public void setmShopName(String mShopName) {
        this.mShopName = mShopName;
    }

    public String getmDiscountMessage() {
        return mDiscountMessage;
    }

    public void setmDiscountMessage(String mDiscountMessage) {
        this.mDiscountMessage = mDiscountMessage;
    }

    public int getmOrderLimitTimes() {
        return mOrderLimitTimes;
    }

    public void setmOrderLimitTimes(int mOrderLimitTimes) {
        this.mOrderLimitTimes = mOrderLimitTimes;
    }

    public String getmProductIds() {
        return mProductIds;
    }

    public void setmProductIds(String mProductIds) {
        this.mProductIds = mProductIds;
    }
}
