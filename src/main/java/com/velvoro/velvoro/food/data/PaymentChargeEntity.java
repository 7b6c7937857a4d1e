/*
 * Gson value object holding four per-method charges as floats, with a getter and setter for each
 * field and no other logic; a setter simply overwrites the parsed value.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds one charge per payment method, read from the keys onlinepay, wxpay, alipay and emtpay. A
 * missing key leaves 0.
 */
public final class PaymentChargeEntity implements Serializable {

    /**
     * Stored as float, so an amount such as 0.1 is held only approximately; there is no combined
     * total field.
     */
    @SerializedName("onlinepay")
    private float mOnlinePay;
    @SerializedName("wxpay")
    private float mWxPay;

    @SerializedName("alipay")
    private float mAlipay;

    @SerializedName("emtpay")
    private float mEmtpay;

    public float getmOnlinePay() {
        return mOnlinePay;
    }

    public void setmOnlinePay(float mOnlinePay) {
        this.mOnlinePay = mOnlinePay;
    }

    public float getmWxPay() {
        return mWxPay;
    }

    public void setmWxPay(float mWxPay) {
        this.mWxPay = mWxPay;
    }

    public float getmAlipay() {
        return mAlipay;
    }

    public void setmAlipay(float mAlipay) {
        this.mAlipay = mAlipay;
    }

    public float getmEmtpay() {
        return mEmtpay;
    }

    public void setmEmtpay(float mEmtpay) {
        this.mEmtpay = mEmtpay;
    }
}
