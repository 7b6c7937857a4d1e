/*
 * Carries one discount entry parsed by Gson: amount and type, start and end dates as raw strings,
 * a per-person limit, a batch id, a shipping type and one nested FullAmountOptionEntity under
 * options. Every field has a getter and setter, so instances can be built in code as well as
 * parsed. No serialVersionUID is declared, so Java computes one from the class shape, and any
 * field change stops earlier serialized copies from being read.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 满额折扣数据
 *
 */

public final class FullDiscountEntity implements Serializable {
    @SerializedName("id")
    private  int mId;

    /**
     * discount_amount is a float and discount_type a free string; nothing here links how the
     * amount applies to the type.
     */
    @SerializedName("discount_amount")
    private float mdiscountAmount;
    @SerializedName("discount_type")
    private String mdiscountType;
    /**
     * 开始时间
     */
    @SerializedName("start_date")
    private String mStartDate;
    /**
     * 结束时间
     */
    @SerializedName("end_date")
    private String mEndDate;
    /**
     * 满额赠送 每种商品单独设置discount_code
     */
    @SerializedName("options")
    private FullAmountOptionEntity mOptions;
    //满表标题
    @SerializedName("discount_code")
    private String mDiscountCode;
    //每人限领多少次
    @SerializedName("limit_times")
    private int mLimitTimes;
    /**
     * batch_id lands in mBatId; as an int it reads 0 when the key is missing, and mLimitTimes does
     * the same.
     */
    @SerializedName("batch_id")
    private int mBatId;

    @SerializedName("shipping_type")
    private String mShippingType;


    public String getmDiscountCode() {
        return mDiscountCode;
    }

    public void setmDiscountCode(String mDiscountCode) {
        this.mDiscountCode = mDiscountCode;
    }

    public String getmShippingType() {
        return mShippingType;
    }

    public void setmShippingType(String mShippingType) {
        this.mShippingType = mShippingType;
    }
public int getId(){
    return mId;
}
    public void setmId(int mId) {
        this.mId = mId;
    }

    public float getMdiscountAmount() {
        return mdiscountAmount;
    }

    public void setMdiscountAmount(float mdiscountAmount) {
        this.mdiscountAmount = mdiscountAmount;
    }

    public String getMdiscountType() {
        return mdiscountType;
    }

    public void setMdiscountType(String mdiscountType) {
        this.mdiscountType = mdiscountType;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    /**
     * options is a single object, not a list, so a payload that sends an array here makes Gson
     * fail with a type mismatch; it is null when the key is absent.
     */
    public FullAmountOptionEntity getOptions() {
        return mOptions;
    }

    public void setOptions(FullAmountOptionEntity mOptions) {
        this.mOptions = mOptions;
    }

    public int getmLimitTimes() {
        return mLimitTimes;
    }

    public void setmLimitTimes(int mLimitTimes) {
        this.mLimitTimes = mLimitTimes;
    }

    public int getmBatId() {
        return mBatId;
    }

    public void setmBatId(int mBatId) {
        this.mBatId = mBatId;
    }
}
