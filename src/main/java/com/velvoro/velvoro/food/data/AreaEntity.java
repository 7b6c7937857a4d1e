/*
 * Describes an area that Gson reads from JSON: id, name, thumbnail, brand id and three shipping
 * figures, namely base distance in km, base fee and increment fee. Equality and hashCode use only
 * the id, so two areas with the same id but different names or fees count as equal, and a HashSet
 * keeps only one of them. An mTitled flag, false by default and with no @SerializedName, can be
 * set separately from the named JSON keys.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public final class AreaEntity {
    @SerializedName("id")
    private int mId;
    @Nullable
    @SerializedName("name")
    private String mName;
    @Nullable
    @SerializedName("thumb")
    private String mThumb;
    @SerializedName("brand_id")
    private int mBrandId;

    public void setmTitled(boolean mTitled) {
        this.mTitled = mTitled;
    }

    public boolean getmTitle(){
        return mTitled;
    }

    private boolean mTitled = false;

    /**
     * The alternate name also accepts the key with a trailing colon, shipping_base_km:, so either
     * spelling fills this field.
     */
    @SerializedName(value = "shipping_base_km", alternate = {"shipping_base_km:"})
    private float mShippingBaseKm;

    @SerializedName("shipping_base_fee")
    private float mShippingBaseFee;

    @SerializedName("shipping_increment_fee")
    private float mShippingIncrementFee;

    public AreaEntity() {
    }

    /**
     * Sets only id and name; the brand id and shipping figures stay 0, the thumbnail stays null
     * and mTitled stays false.
     */
    public AreaEntity(int id, @Nullable String name) {
        mId = id;
        mName = name;
    }

    public int getBrandId() {
        return mBrandId;
    }

    public void setBrandId(int areaId) {
        mBrandId = areaId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    public void setName(@Nullable String name) {
        mName = name;
    }

    @Nullable
    public String getThumb() {
        return mThumb;
    }

    public void setThumb(@Nullable String thumb) {
        mThumb = thumb;
    }

    public float getShippingBaseKm() {
        return mShippingBaseKm;
    }

    public void setShippingBaseKm(float shippingBaseKm) {
        mShippingBaseKm = shippingBaseKm;
    }

    public float getShippingBaseFee() {
        return mShippingBaseFee;
    }

    public void setShippingBaseFee(float shippingBaseFee) {
        mShippingBaseFee = shippingBaseFee;
    }

    public float getShippingIncrementFee() {
        return mShippingIncrementFee;
    }

    public void setShippingIncrementFee(float shippingIncrementFee) {
        mShippingIncrementFee = shippingIncrementFee;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final AreaEntity other = (AreaEntity) obj;
        // Objects.equal boxes both ints and compares them with equals, so this is a plain
        // comparison of ids: ids 3 and 3 are equal whatever the names.
        return Objects.equal(mId, other.mId);
    }
}
