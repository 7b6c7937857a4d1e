/*
 * Holds a coupon check result: a discount entity and a summary with codes, a discount amount and a
 * coupon count. No field has a SerializedName, so Gson matches JSON keys to field names such as
 * coupon_count.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.ConfirmDiscountEntity;

/**
 * 优惠券信息
 */
public class PromoValidateCouponsResponse {

    private ConfirmDiscountEntity discount;
    private SummaryBean summary;

    public ConfirmDiscountEntity getDiscount() {
        return discount;
    }

    public void setDiscount(ConfirmDiscountEntity discount) {
        this.discount = discount;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public static class SummaryBean {

        /**
         * codes is one string, not a list. The summary's discount is a float, while the top-level
         * discount is a full entity.
         */
        private String codes;
        private float discount;
        private int coupon_count;

        public String getCodes() {
            return codes;
        }

        public void setCodes(String codes) {
            this.codes = codes;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public int getCoupon_count() {
            return coupon_count;
        }

        public void setCoupon_count(int coupon_count) {
            this.coupon_count = coupon_count;
        }
    }
}
