/*
 * Models one group-order entry from JSON: times, city and delivery setting ids, a numeric type
 * with a separate type text, week values, a title, a list of shops, a shop count and an image.
 * Most fields have getters only, so they keep the values Gson gave them. The time description and
 * the shop count also have setters.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.ShopEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单response
 */
public class GroupOrderResponse {

    @SerializedName("created_at")
    private String mCreatAt;

    @SerializedName("updated_at")
    private String mUpdateAt;

    @SerializedName("begin_at")
    private String mBeginAt;

    @SerializedName("end_at")
    private String mEndAt;

    /**
     * city_id is stored as a string, while id is an int.
     */
    @SerializedName("city_id")
    private String mCityId;

    @SerializedName("id")
    private int mId;

    /**
     * enabled is an int flag, and it is 0 when the key is absent.
     */
    @SerializedName("enabled")
    private int mEnable;

    @SerializedName("delivery_setting_id")
    private String mDeliverySettingId;

    public String getmDeliverySettingId() {
        return mDeliverySettingId;
    }

    public int getmEnable() {
        return mEnable;
    }

    public int getmId() {
        return mId;
    }

    public String getmImage() {
        return mImage;
    }

    public int getmType() {
        return mType;
    }

    @SerializedName("desc")
    private String mDesc;

    /**
     * type is numeric, and type_text is carried beside it as a separate string.
     */
    @SerializedName("type")
    private int mType;

    @SerializedName("week_at")
    private String mWeekAt;

    @SerializedName("type_text")
    private String mTypeText;

    public List<ShopEntity> getmShops() {
        return mShops;
    }

    @SerializedName("week_at_text")
    private String mWeekAtText;

    @SerializedName("title")
    private String mTitle;

    /**
     * The shops list and shop_count come from separate keys. The count is not computed from the
     * list, and setmShopCount can replace it on its own.
     */
    @SerializedName("shops")
    private List<ShopEntity> mShops;

    @SerializedName("time_desc")
    private String mTimeDesc;

    @SerializedName("shop_count")
    private int mShopCount;

    @SerializedName("image")
    private String mImage;

    public String getmBeginAt() {
        return mBeginAt;
    }

    public String getmCityId() {
        return mCityId;
    }

    public String getmCreatAt() {
        return mCreatAt;
    }

    public String getmDesc() {
        return mDesc;
    }

    public String getmEndAt() {
        return mEndAt;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmTypeText() {
        return mTypeText;
    }

    public String getmUpdateAt() {
        return mUpdateAt;
    }

    public String getmWeekAt() {
        return mWeekAt;
    }

    public String getmWeekAtText() {
        return mWeekAtText;
    }

    public String getmTimeDesc() {
        return mTimeDesc;
    }

    public int getmShopCount() {
        return mShopCount;
    }


    public void setmTimeDesc(String mTimeDesc) {
        this.mTimeDesc = mTimeDesc;
    }

    public void setmShopCount(int mShopCount) {
        this.mShopCount = mShopCount;
    }
}
