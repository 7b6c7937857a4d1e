/*
 * Pairs the full_amount float with a gift_product string, parsed by Gson and nested in
 * FullDiscountEntity under options; it is Serializable, so the enclosing discount can still be
 * serialized.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 赠送项目
 *
 */

public final class FullAmountOptionEntity implements Serializable {

    @SerializedName("full_amount")
    private float mFullAmount;
    @SerializedName("gift_product")
    private String mgiftProduct;


    public float getFullAmount() {
        return mFullAmount;
    }

    public void setFullAmount(float mFullAmount) {
        this.mFullAmount = mFullAmount;
    }

    public String getMgiftProduct() {
        return mgiftProduct;
    }

    public void setMgiftProduct(String mgiftProduct) {
        this.mgiftProduct = mgiftProduct;
    }
}
