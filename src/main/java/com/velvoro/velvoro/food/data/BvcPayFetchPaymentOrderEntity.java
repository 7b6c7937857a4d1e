/*
 * Gson reads the single JSON key "code" into a String, which stays null when the key is missing.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * bvcpay 支付单查询结果
 */
public class BvcPayFetchPaymentOrderEntity {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
