/*
 * Holds one shared order or pin record, filled by Gson. Several fields accept two JSON names, so
 * the same class can read both order-style and pin-style payloads (for example "id" or "pin_id").
 * Equality and hashing use only the order id, so two records with different ids, titles or cities
 * are equal whenever their order ids match, and a HashSet of them keeps one per order.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public final class ShareOrderEntity {
    /**
     * Filled from "id" or "pin_id"; this id takes no part in equals or hashCode.
     */
    @SerializedName(value = "id", alternate = "pin_id")
    private int mId;
    @SerializedName("order_id")
    private int mOrderId;
    @SerializedName("city_id")
    private int mCityId;
    @SerializedName("city_name")
    private String mCityName;
    @SerializedName("customer_id")
    private int mCustomerId;
    @SerializedName("customer_name")
    private String mCustomerName;
    @SerializedName("customer_tel")
    private String mCustomerTel;
    /**
     * Coordinates are stored as floats and stay 0 when the JSON omits them.
     */
    @SerializedName("customer_lat")
    private float mCustomerLat;
    @SerializedName("customer_lng")
    private float mCustomerLng;
    @SerializedName("customer_address")
    private @Nullable
    String mCustomerAddress;
    /**
     * Filled from "customer_note" or "pin_content", so for pins it carries the pin's body text.
     */
    @SerializedName(value = "customer_note", alternate = "pin_content")
    private @Nullable
    String mCustomerNote;
    /**
     * An array of photo strings; it is null, not empty, when the JSON has no "photo" field.
     */
    @SerializedName("photo")
    private String[] mPhoto;
    @SerializedName("shop_id")
    private int mShopId;
    /**
     * The JSON field "shop_name" is stored in mShippingName and exposed through getShippingName.
     */
    @SerializedName("shop_name")
    private String mShippingName;
    @SerializedName("finished_at")
    private @Nullable
    String mFinishedAt;
    /**
     * Kept as a string, unlike the numeric fields, so it is passed along as received.
     */
    @SerializedName("finished_mins")
    private @Nullable
    String mFinisheMins;
    /**
     * Both num_followers (an int) and count_followers (a string) are read; they are separate
     * fields and are never reconciled.
     */
    @SerializedName("num_followers")
    private int mNumFollowers;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("created_at")
    private @Nullable
    String mCreatedAt;
    @SerializedName("shop_thumb")
    private @Nullable
    String mShopThumb;
    @SerializedName("count_followers")
    private @Nullable
    String mCountFollowers;
    /**
     * Filled from "title" or "pin_title".
     */
    @SerializedName(value = "title", alternate = "pin_title")
    private @Nullable
    String mTitle;
    @SerializedName("subtitle")
    private @Nullable
    String mSubTitle;

    @SerializedName("off_starter")
    private @Nullable
    String mOffStarter;
    @SerializedName("off_follower")
    private @Nullable
    String mOffFollower;
    /**
     * Filled from "url" or "pin_url".
     */
    @SerializedName(value = "url", alternate = "pin_url")
    private @Nullable
    String mUrl;


    /**
     * The field is a primitive int, so it can never be null; a missing "time_left_secs" reads as
     * 0.
     */
    @SerializedName("time_left_secs")
    private @Nullable
    int mTimeLeftSecs;
    @SerializedName("time_left_text")
    private @Nullable
    String mTimeLeftText;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public int getCityId() {
        return mCityId;
    }

    public void setCityId(int mCityId) {
        this.mCityId = mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public int getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(int mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public String getCustomerTel() {
        return mCustomerTel;
    }

    public void setCustomerTel(String mCustomerTel) {
        this.mCustomerTel = mCustomerTel;
    }

    public float getCustomerLat() {
        return mCustomerLat;
    }

    public void setCustomerLat(float mCustomerLat) {
        this.mCustomerLat = mCustomerLat;
    }

    public float getCustomerLng() {
        return mCustomerLng;
    }

    public void setCustomerLng(float mCustomerLng) {
        this.mCustomerLng = mCustomerLng;
    }

    public @Nullable
    String getCustomerNote() {
        return mCustomerNote;
    }

    public void setCustomerNote(@Nullable String mCustomerNote) {
        this.mCustomerNote = mCustomerNote;
    }

    public @Nullable
    String getCustomerAddress() {
        return mCustomerAddress;
    }

    public void setCustomerAddress(@Nullable String mCustomerAddress) {
        this.mCustomerAddress = mCustomerAddress;
    }

    public String[] getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String[] mPhoto) {
        this.mPhoto = mPhoto;
    }

    public int getShopId() {
        return mShopId;
    }

    public void setShopId(int mShopId) {
        this.mShopId = mShopId;
    }

    public String getShippingName() {
        return mShippingName;
    }

    public void setShippingName(String mShippingName) {
        this.mShippingName = mShippingName;
    }

    public @Nullable
    String getFinishedAt() {
        return mFinishedAt;
    }

    public void setFinishedAt(@Nullable String mFinishedAt) {
        this.mFinishedAt = mFinishedAt;
    }

    public @Nullable
    String getFinisheMins() {
        return mFinisheMins;
    }

    public void setFinisheMins(@Nullable String mFinisheMins) {
        this.mFinisheMins = mFinisheMins;
    }

    public int getNumFollowers() {
        return mNumFollowers;
    }

    public void setNumFollowers(int mNumFollowers) {
        this.mNumFollowers = mNumFollowers;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public @Nullable
    String getShopThumb() {
        return mShopThumb;
    }

    public void setShopThumb(@Nullable String mShopThumb) {
        this.mShopThumb = mShopThumb;
    }

    public @Nullable
    String getCountFollowers() {
        return mCountFollowers;
    }

    public void setCountFollowers(@Nullable String mCountFollowers) {
        this.mCountFollowers = mCountFollowers;
    }

    public @Nullable
    String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String mTitle) {
        this.mTitle = mTitle;
    }

    public @Nullable
    String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(@Nullable String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public @Nullable
    String getOffStarter() {
        return mOffStarter;
    }

    public void setOffStarter(@Nullable String mOffStarter) {
        this.mOffStarter = mOffStarter;
    }

    public @Nullable
    String getOffFollower() {
        return mOffFollower;
    }

    public void setOffFollower(@Nullable String mOffFollower) {
        this.mOffFollower = mOffFollower;
    }

    public @Nullable
    String getUrl() {
        return mUrl;
    }

    public void setUrl(@Nullable String mUrl) {
        this.mUrl = mUrl;
    }

    public int getTimeLeftSecs() {
        return mTimeLeftSecs;
    }

    public void setTimeLeftSecs(int mTimeLeftSecs) {
        this.mTimeLeftSecs = mTimeLeftSecs;
    }

    public @Nullable
    String getTimeLeftText() {
        return mTimeLeftText;
    }

    public void setTimeLeftText(@Nullable String mTimeLeftText) {
        this.mTimeLeftText = mTimeLeftText;
    }


    /**
     * Guava hashes the single boxed order id the way Arrays.hashCode does, as 31 + id; for
     * example, order id 5 gives 36. This keeps the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(mOrderId);
    }

    /**
     * Two records are equal when they have the same order id, no matter how the other fields
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Exact class matching rejects null and any other type before the cast below.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ShareOrderEntity shareOrderEntity = ((ShareOrderEntity) obj);

        // The ints are boxed and compared by value, which gives the same result as comparing them
        // with ==.
        return Objects.equal(this.mOrderId, shareOrderEntity.mOrderId);
    }
}
