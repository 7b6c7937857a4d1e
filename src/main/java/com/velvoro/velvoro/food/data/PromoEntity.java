/*
 * Gson-mapped promo code result: discount type and amount, descriptions, an optional coupon, and
 * error and validity fields. mCode, error and valid carry no @SerializedName, so Gson matches them
 * by their field names. getPromoDesc turns type and discount into display text, and getTitle
 * prefixes that text.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

@SuppressWarnings({"NullableProblems", "WeakerAccess", "unused", "DefaultAnnotationParam"})
public final class PromoEntity implements Serializable {
    public static final String TYPE_PERCENT = "percent";
    public static final String TYPE_INTEGER = "integer";
    @SerializedName("type")
    private String mType;
    @SerializedName("discount")
    private float mDiscount;
    @SerializedName("desc")
    @Nullable
    private String mDesc;
    private String mCode;

    @SerializedName("amount_desc")
    private String mAmountDesc;

    private String error;
    private int valid;

    public String getmAmountDesc() {
        return mAmountDesc;
    }

    public void setmAmountDesc(String mAmountDesc) {
        this.mAmountDesc = mAmountDesc;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public float getDiscount() {
        return mDiscount;
    }

    // The int argument widens to float, so a fractional discount can only arrive through
    // deserialization.
    public void setDiscount(int discount) {
        mDiscount = discount;
    }

    @Nullable
    public String getDesc() {
        return mDesc;
    }

    public void setDesc(@Nullable String desc) {
        mDesc = desc;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    // Built on getPromoDesc, so it fails the same way when the type is null.
    public String getTitle() {
        return "获得" + getPromoDesc();
    }

    @SerializedName("coupon")
    private CouponEntity mCoupon;

    public void setmCoupon(CouponEntity mCoupon) {
        this.mCoupon = mCoupon;
    }

    public CouponEntity getmCoupon() {
        return mCoupon;
    }

    // Only a type exactly equal to "integer" gets the fixed-amount text; every other type,
    // including "percent", gets the percent text. The discount is formatted with one decimal under
    // the Canadian locale, so 15 becomes "15.0" with a dot separator. A null type throws
    // NullPointerException.
    public String getPromoDesc() {
        if (mType.equals(TYPE_INTEGER)) {
            return  String.format(Locale.CANADA, "%.1f", mDiscount) + "元优惠码";
        } else {
            return String.format(Locale.CANADA, "%.1f", mDiscount) + "%OFF" + "优惠码";
        }

    }
}
