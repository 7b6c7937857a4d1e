/*
 * Reads the order id and payment type returned after a payment-type change; there are no setters,
 * so the values come from the JSON.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class ChangePaymentTypeResponse {

    @SerializedName("order_id")
    private int mOrder_id;
    @SerializedName("payment_type")
    private String mPaymentType;

    public int getmOrder_id() {
        return mOrder_id;
    }

    public String getmPaymentType() {
        return mPaymentType;
    }
}
