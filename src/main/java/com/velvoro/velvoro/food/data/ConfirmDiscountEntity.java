/*
 * Carries four nullable lists of PromoEntity that Gson fills from the JSON keys internal_discount,
 * normal_discount, member_discount and overlap_discount. A key missing from the response leaves
 * its list null, so callers must check before iterating. The same four key strings are the
 * DISCOUNT_GROUP constants in CouponMultiEntity. Because the object is Serializable, it can be
 * passed whole, which also needs each PromoEntity inside to serialize.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmDiscountEntity implements Serializable{

    @SerializedName("internal_discount")
    @Nullable
    private List<PromoEntity> internal_discount;

    /**
     * Only this field's Java name differs from its key; Gson binds by the annotation string, so
     * the field can be renamed freely but the string cannot.
     */
    @SerializedName("normal_discount")
    @Nullable
    private List<PromoEntity> normalDiscount;

    @SerializedName("member_discount")
    @Nullable
    private List<PromoEntity> member_discount;

    @SerializedName("overlap_discount")
    @Nullable
    private List<PromoEntity> overlap_discount;

    @Nullable
    public List<PromoEntity> getInternal_discount() {
        return internal_discount;
    }

    public void setInternal_discount(@Nullable List<PromoEntity> internal_discount) {
        this.internal_discount = internal_discount;
    }

    @Nullable
    public List<PromoEntity> getNormalDiscount() {
        return normalDiscount;
    }

    public void setNormalDiscount(@Nullable List<PromoEntity> normalDiscount) {
        this.normalDiscount = normalDiscount;
    }

    @Nullable
    public List<PromoEntity> getMember_discount() {
        return member_discount;
    }

    public void setMember_discount(@Nullable List<PromoEntity> member_discount) {
        this.member_discount = member_discount;
    }

    @Nullable
    public List<PromoEntity> getOverlap_discount() {
        return overlap_discount;
    }

    public void setOverlap_discount(@Nullable List<PromoEntity> overlap_discount) {
        this.overlap_discount = overlap_discount;
    }
}
