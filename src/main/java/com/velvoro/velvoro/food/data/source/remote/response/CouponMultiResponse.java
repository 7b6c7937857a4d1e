/*
 * Gson response model for one coupon group: the group key, its description text and the coupons in
 * it. The list is handed out and replaced by reference, so edits made through getCoupons change
 * this object.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.CouponEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 按 discount_group 分组的优惠券
 */
public class CouponMultiResponse {

    @SerializedName("discount_group")
    private String discount_group;
    @SerializedName("desc")
    private String desc;
    /**
     * Stays null when the JSON has no coupons key.
     */
    @SerializedName("coupons")
    private List<CouponEntity> coupons;

    public String getDiscount_group() {
        return discount_group;
    }

    public void setDiscount_group(String discount_group) {
        this.discount_group = discount_group;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<CouponEntity> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponEntity> coupons) {
        this.coupons = coupons;
    }
}
