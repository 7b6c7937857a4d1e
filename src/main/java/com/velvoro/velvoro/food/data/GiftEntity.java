/*
 * Describes one gift item: product details, customer contact fields, a redeem status, a creation
 * time and a price, all filled by Gson from the @SerializedName keys. Identity is the product id
 * alone. equals and hashCode ignore every other field, so two gifts for the same product collapse
 * to one in a HashSet or as HashMap keys, even when their customer or redeem data differ.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

/**
 * 赠品实体
 *
 */

public final class GiftEntity {

    /**
     * The only field used by equals and hashCode; changing it through setProductId while the
     * object sits in a hash-based collection leaves it in the wrong bucket, so lookups and
     * removals no longer find it.
     */
    @SerializedName("product_id")
    private int mProductId;
    @SerializedName("product_name")
    @Nullable
    private String mProductName;
    @SerializedName("product_code")
    @Nullable
    private String mProductCode;

    @SerializedName("product_image")
    @Nullable
    private String mProductImage;
    @SerializedName("product_desc")
    @Nullable
    private String mProductDesc;
    @SerializedName("qr_code")
    @Nullable
    private String mQrCode;
    @SerializedName("customer_name")
    @Nullable
    private String mCustomerName;
    @SerializedName("customer_tel")
    @Nullable
    private String mCustomerTel;

    @SerializedName("customer_address")
    @Nullable
    private String mCustomerAddr;
    /**
     * redeem_status and created_at are ints, so absent keys give 0; no status codes are defined in
     * this class.
     */
    @SerializedName("redeem_status")
    private int mRedeemStatus;
    @SerializedName("created_at")
    private int mCreatedAt;
    @SerializedName("time")
    @Nullable
    private String mTime;
    @SerializedName("price")
    private float mPrice;


    public int getProductId() {
        return mProductId;
    }

    public void setProductId(int mProductId) {
        this.mProductId = mProductId;
    }

    @Nullable
    public String getProductName() {
        return mProductName;
    }

    public void setProductName(@Nullable String mProductName) {
        this.mProductName = mProductName;
    }

    @Nullable
    public String getProductCode() {
        return mProductCode;
    }

    public void setProductCode(@Nullable String mProductCode) {
        this.mProductCode = mProductCode;
    }

    @Nullable
    public String getProductImage() {
        return mProductImage;
    }

    public void setProductImage(@Nullable String mProductImage) {
        this.mProductImage = mProductImage;
    }

    @Nullable
    public String getProductDesc() {
        return mProductDesc;
    }

    public void setProductDesc(@Nullable String mProductDesc) {
        this.mProductDesc = mProductDesc;
    }

    @Nullable
    public String getQrCode() {
        return mQrCode;
    }

    public void setQrCode(@Nullable String mQrCode) {
        this.mQrCode = mQrCode;
    }

    @Nullable
    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(@Nullable String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    @Nullable
    public String getCustomerTel() {
        return mCustomerTel;
    }

    public void setCustomerTel(@Nullable String mCustomerTel) {
        this.mCustomerTel = mCustomerTel;
    }

    @Nullable
    public String getCustomerAddr() {
        return mCustomerAddr;
    }

    public void setCustomerAddr(@Nullable String mCustomerAddr) {
        this.mCustomerAddr = mCustomerAddr;
    }

    public int getRedeemStatus() {
        return mRedeemStatus;
    }

    public void setRedeemStatus(int mRedeemStatus) {
        this.mRedeemStatus = mRedeemStatus;
    }

    public int getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(int mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    @Nullable
    public String getTime() {
        return mTime;
    }

    public void setTime(@Nullable String mTime) {
        this.mTime = mTime;
    }

    /**
     * Guava's Objects.hashCode wraps the boxed id in a one-element array and returns
     * Arrays.hashCode of it, which is 31 + id; for product 5 that is 36.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mProductId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof; the class is final, so the two agree.
        // null and objects of other types return false.
        if (o == null || getClass() != o.getClass()) return false;
        GiftEntity that = (GiftEntity) o;
        // Objects.equal boxes both ints and compares them with Integer.equals, so ids 7 and 7
        // match and 7 and 8 do not.
        return Objects.equal(mProductId, that.mProductId);
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float mPrice) {
        this.mPrice = mPrice;
    }
}
