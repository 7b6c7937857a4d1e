/*
 * Models one flash sale from JSON: an enabled flag, start and end date strings, a discount code,
 * amount and type, optional options and a shipping type. Identity rests only on the discount code.
 * equals and hashCode use Guava's null-safe Objects.equal and Objects.hashCode on mCode, so every
 * other field is ignored when comparing.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FlashSaleEntity implements Serializable {

    /**
     * An int flag that is 0 when the key is missing.
     */
    @SerializedName("enabled")
    private int mEnabled;


    @SerializedName("start_date")
    @Nullable
    private String mStartDate;

    @SerializedName("end_date")
    @Nullable
    private String mEndDate;

    @SerializedName("discount_code")
    @Nullable
    private String mCode;

    /**
     * Parsed as a float that defaults to 0.0f; float carries about seven significant digits, so
     * cents may not be exact.
     */
    @SerializedName("discount_amount")
    private float mDiscountAmount;

    @SerializedName("discount_type")
    @Nullable
    private String disType;

    @SerializedName("options")
    @Nullable
    private OptionEntity options;

    @SerializedName("shipping_type")
    private String mShippingType;

    public String getmShippingType() {
        return mShippingType;
    }

    public void setmShippingType(String mShippingType) {
        this.mShippingType = mShippingType;
    }

    public int getEnabled() {
        return mEnabled;
    }

    public void setEnabled(int enabled) {
        this.mEnabled = enabled;
    }

    @Nullable
    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(@Nullable String startDate) {
        this.mStartDate = startDate;
    }

    @Nullable
    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(@Nullable String endDate) {
        this.mEndDate = endDate;
    }

    @Nullable
    public String getCode() {
        return mCode;
    }

    public void setCode(@Nullable String code) {
        this.mCode = code;
    }

    public float getmDiscountAmount() {
        return mDiscountAmount;
    }

    public void setmDiscountAmount(float mDiscountAmount) {
        this.mDiscountAmount = mDiscountAmount;
    }

    @Nullable
    public String getDisType() {
        return disType;
    }

    public void setDisType(@Nullable String disType) {
        this.disType = disType;
    }

    @Nullable
    public OptionEntity getOptions() {
        return options;
    }

    /**
     * Two sales with the same code are equal whatever their dates or amounts, and two with null
     * codes are equal too, so a HashSet keeps only the first of either.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlashSaleEntity that = (FlashSaleEntity) o;
        return Objects.equal(mCode, that.mCode);
    }

    /**
     * mCode is mutable; setting a new code while the object is a HashSet element or a map key
     * leaves it unreachable by lookup.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mCode);
    }

    public void setOptions(@Nullable OptionEntity options) {
        this.options = options;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * FlashSaleEntity, and Java serialization writes that outer object along with it.
     */
    public class OptionEntity implements Serializable {

        @SerializedName("discount_message")
        @Nullable
        private String mDiscountMessage;

        @Nullable
        public String getDiscountMessage() {
            return mDiscountMessage;
        }

        public void setDiscountMessage(@Nullable String discountMessage) {
            this.mDiscountMessage = discountMessage;
        }
    }
}
