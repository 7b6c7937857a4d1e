/*
 * Gson fills the six fields from the JSON keys in their @SerializedName tags and writes the fields
 * directly, so the getters and setters serve only app code. Every field is a String or a
 * primitive, so Java serialization can write a whole record once the class implements
 * Serializable.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 订单调价记录
 */
public class AdjustPriceEntity implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private float amount;
    /**
     * before_price, after_price and amount are kept as received, and this class does not check
     * that they agree with one another.
     */
    @SerializedName("before_price")
    private float before_price;
    @SerializedName("after_price")
    private float after_price;
    @SerializedName("remark")
    private String remark;
    /**
     * When the key is absent, status stays 0, just as the strings stay null.
     */
    @SerializedName("status")
    private int status;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getBefore_price() {
        return before_price;
    }

    public void setBefore_price(float before_price) {
        this.before_price = before_price;
    }

    public float getAfter_price() {
        return after_price;
    }

    public void setAfter_price(float after_price) {
        this.after_price = after_price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
