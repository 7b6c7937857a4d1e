/*
 * Holds one record parsed by Gson: id, city, begin, end and week times, description, enable flag,
 * type, image, title, shop ids, shop count and a delivery setting id, each with a plain getter and
 * setter. The class holds no logic. Values stay exactly as sent, and nothing checks that begin_at
 * comes before end_at or that shop_count matches shop_ids.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 拼团推荐点数据
 *
 */

public final class GroupOrderPointEntity {
    @SerializedName("id")
    private int mId;

    @SerializedName("city_id")
    private int mCityId;
    @SerializedName("created_at")
    private int mCreatedAt;
    /**
     * begin_at, end_at, week_at and time_desc are stored as raw strings; no parsing or formatting
     * happens here.
     */
    @SerializedName("begin_at")
    private String mBeginAt;//开始时间
    @SerializedName("end_at")
    private String mEndAt;//结束时间
    @SerializedName("desc")
    private String mDesc;//描述
    /**
     * enabled is an int rather than a boolean, so readers test its number; a missing key gives 0.
     */
    @SerializedName("enabled")
    private int mEnabled;//是否启用
    @SerializedName("type")
    private int mType;
    @SerializedName("image")
    private String mImage;
    /**
     * shop_ids is held as one String, not a list, so a payload that sends a JSON array here fails
     * Gson parsing; any splitting into ids is left to the reader.
     */
    @SerializedName("shop_ids")
    private String mShopIds;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("updated_at")
    private int mUpdatedAt;
    @SerializedName("week_at")
    private String mWeekAt;
    /**
     * Typed String, unlike the int id fields, so a numeric JSON value is still accepted; Gson
     * turns the number into its text form.
     */
    @SerializedName("delivery_setting_id")
    private String mDeliverySettingId;
    /**
     * shop_count is independent of shop_ids, and nothing keeps the two consistent.
     */
    @SerializedName("shop_count")
    private int mShopCount;
    @SerializedName("time_desc")
    private String  mTimeDesc;

    public String getmDeliverySettingId() {
        return mDeliverySettingId;
    }

    public String getmWeekAt() {
        return mWeekAt;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmEndAt() {
        return mEndAt;
    }

    public String getmDesc() {
        return mDesc;
    }

    public String getmBeginAt() {
        return mBeginAt;
    }

    public int getmType() {
        return mType;
    }

    public int getmId() {
        return mId;
    }

    public int getmCityId() {
        return mCityId;
    }

    public int getmCreatedAt() {
        return mCreatedAt;
    }

    public int getmEnabled() {
        return mEnabled;
    }

    public int getmUpdatedAt() {
        return mUpdatedAt;
    }

    public String getmImage() {
        return mImage;
    }

    public String getmShopIds() {
        return mShopIds;
    }

    public void setmDeliverySettingId(String mDeliverySettingId) {
        this.mDeliverySettingId = mDeliverySettingId;
    }

    public void setmBeginAt(String mBeginAt) {
        this.mBeginAt = mBeginAt;
    }

    public void setmCityId(int mCityId) {
        this.mCityId = mCityId;
    }

    public void setmCreatedAt(int mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setmEnabled(int mEnabled) {
        this.mEnabled = mEnabled;
    }

    public void setmEndAt(String mEndAt) {
        this.mEndAt = mEndAt;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public void setmShopIds(String mShopIds) {
        this.mShopIds = mShopIds;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmUpdatedAt(int mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }

    public void setmWeekAt(String mWeekAt) {
        this.mWeekAt = mWeekAt;
    }

    public int getmShopCount() {
        return mShopCount;
    }

    public String getmTimeDesc() {
        return mTimeDesc;
    }

    public void setmShopCount(int mShopCount) {
        this.mShopCount = mShopCount;
    }

    public void setmTimeDesc(String mTimeDesc) {
        this.mTimeDesc = mTimeDesc;
    }
}
