/*
 * Carries the result of a shipping-fee calculation: delivery and ready times, shipping and service
 * fees, distance and subtotal, each read by Gson from its annotated JSON key. Times and the
 * shipping fee stay strings while the other amounts are floats, so callers convert the strings
 * before doing arithmetic with them.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class CalShippingFeeResponse {

    @SerializedName("expectant_delivered_at")
    private String mEtmTime;
    @SerializedName("shipping_fee")
    private String mShippingFee;
    @SerializedName("distance")
    private float mDistance;
    @SerializedName("org_shipping_fee")
    private float orgShippingFee;
    @SerializedName("expectant_ready_at")
    private String expReadAt;
    @SerializedName("subtotal")
    private float subtotal;
    @SerializedName("service_fee")
    private float serviceFee;
    @SerializedName("service_fee_desc")
    private String serviceFeeDesc;

    /**
     * Has no SerializedName, so under Gson's default naming it is filled from the JSON only by a
     * key matching the field name; otherwise it stays 0 until setShippingFeeTax is called.
     */
    private float shippingFeeTax;

    public void setShippingFeeTax(float shippingFeeTax) {
        this.shippingFeeTax = shippingFeeTax;
    }

    public float getShippingFeeTax() {
        return shippingFeeTax;
    }

    public float getDistance() {
        return mDistance;
    }

    /**
     * Takes an int that widens to float, so a distance stored through this setter has no
     * fractional part; getDistance and getmDistance both read the same field.
     */
    public void setDistance(int distance) {
        this.mDistance = distance;
    }

    public String getmShippingFee() {
        return mShippingFee;
    }

    public void setmShippingFee(String mShippingFee) {
        this.mShippingFee = mShippingFee;
    }

    public String getmEtmTime() {
        return mEtmTime;
    }

    public void setmEtmTime(String mEtmTime) {
        this.mEtmTime = mEtmTime;
    }

    public float getOrgShippingFee() {
        return orgShippingFee;
    }

    public void setOrgShippingFee(float orgShippingFee) {
        this.orgShippingFee = orgShippingFee;
    }

    public String getExpReadAt() {
        return expReadAt;
    }

    public void setExpReadAt(String expReadAt) {
        this.expReadAt = expReadAt;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public float getServiceFee() {
        return serviceFee;
    }

    public String getServiceFeeDesc() {
        return serviceFeeDesc;
    }

    public float getmDistance() {
        return mDistance;
    }
}
