/*
 * Gson fills five String fields. order_no keeps its snake_case name, while the others carry an m
 * prefix that the accessors drop, so getAppId returns the "app_id" value. Because it is
 * Serializable and holds only Strings, Java serialization can write the whole object, and
 * ConfirmContract.View.showBvcPay receives it.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * bvcpay 预下单结果
 */
public class BvcPayOrderEntity implements Serializable {

    @SerializedName("order_no")
    private String order_no;
    @SerializedName("app_id")
    private String mAppId;
    @SerializedName("id")
    private String mId;
    @SerializedName("order_sign")
    private String mOrderSign;
    /**
     * ts is held as text exactly as received and is not parsed into a number here.
     */
    @SerializedName("ts")
    private String mTs;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getOrderSign() {
        return mOrderSign;
    }

    public void setOrderSign(String orderSign) {
        mOrderSign = orderSign;
    }

    public String getTs() {
        return mTs;
    }

    public void setTs(String ts) {
        mTs = ts;
    }
}
