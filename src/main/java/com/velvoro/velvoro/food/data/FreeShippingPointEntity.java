/*
 * Holds one record read from JSON by Gson, which matches each @SerializedName key to its field by
 * reflection, so a key missing from the payload leaves 0, 0f or null. Only the id has a setter;
 * every other value stays as parsed.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 满免点数据 实体
 *
 */

public final class FreeShippingPointEntity implements Serializable{
    /**
     * Fixed at 1, so adding or removing fields does not change the version check on serialized
     * copies; change it only when old serialized copies must be rejected.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private int mId;
    /**
     * Both this and shipping_fee_discount are parsed as float, and no logic in this class combines
     * them.
     */
    @SerializedName("delivery_starting_price")
    private float mDeliveryStartingPrice;
    @SerializedName("shipping_fee_discount")
    private float mShippingFeeDiscount;
    @SerializedName("lat")
    private float mLat;
    /**
     * Filled from the lng key and paired with mLat from lat; both are float.
     */
    @SerializedName("lng")
    private  float mLnt;
    @SerializedName("city_id")
    private int mCityId;
    /**
     * created_at and updated_at are parsed as int, so the payload must send whole numbers; a date
     * string here makes Gson throw when parsing.
     */
    @SerializedName("created_at")
    private int mCreatAt;
    @SerializedName("updated_at")
    private int mUpdateAt;
    /**
     * type is kept as a raw String, and no allowed values are checked here.
     */
    @SerializedName("type")
    private String mTpye;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("address_md5")
    private String mAddressMd5;
    @SerializedName("contact")
    private String mContatc;
    @SerializedName("image")
    private String mImage;
    @SerializedName("name")
    private String mName;
    @SerializedName("tel")
    private String mTel;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public float getmDeliveryStartingPrice() {
        return mDeliveryStartingPrice;
    }

    public float getmLat() {
        return mLat;
    }

    public float getmLnt() {
        return mLnt;
    }

    public float getmShippingFeeDiscount() {
        return mShippingFeeDiscount;
    }

    public int getmCityId() {
        return mCityId;
    }

    public int getmCreatAt() {
        return mCreatAt;
    }

    public int getmUpdateAt() {
        return mUpdateAt;
    }

    public String getmAddress() {
        return mAddress;
    }

    public String getmAddressMd5() {
        return mAddressMd5;
    }

    public String getmContatc() {
        return mContatc;
    }

    public String getmImage() {
        return mImage;
    }

    public String getmName() {
        return mName;
    }

    public String getmTel() {
        return mTel;
    }

    public String getmTpye() {
        return mTpye;
    }

}
