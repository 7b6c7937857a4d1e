package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one charge per payment method, read from the keys onlinepay, wxpay, alipay and emtpay. A
 * missing key leaves 0. Unlike the other entities here, this class is not Serializable.
 */
public final class PaymentChargeEntity {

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
