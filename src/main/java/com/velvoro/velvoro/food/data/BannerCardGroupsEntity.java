/*
 * Holds a group of banner cards for a city: title, subtitle, style, begin and end times as
 * strings, and the list of BannerCardEntity items, all read by Gson. The VIEW_TYPE constants hold
 * the four style strings this class names, full, large, middle and small, for comparison with
 * getViewType().
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BannerCardGroupsEntity {

    /**
     * The constant names and their values differ, for example VIEW_TYPE_BIG is large and
     * VIEW_TYPE_MID is middle, so compare against the constants rather than against the names.
     */
    public final static String VIEW_TYPE_FULL = "full";
    public final static String VIEW_TYPE_BIG = "large";
    public final static String VIEW_TYPE_MID = "middle";
    public final static String VIEW_TYPE_SMALL = "small";

    @SerializedName("title")
    private String mTitle;

    @SerializedName("end_at")
    private String mEndAt;

    /**
     * The style key can hold any string from JSON; nothing here limits it to the four constants,
     * and it is null when absent.
     */
    @SerializedName("style")
    private String mViewType;

    @SerializedName("city_id")
    private int mCityId;

    /**
     * begin_at and end_at stay raw strings; this class does no parsing or time check on them.
     */
    @SerializedName("begin_at")
    private String mBeginAt;

    @SerializedName("items")
    private List<BannerCardEntity> mItems;

    @SerializedName("subtitle")
    private String mSubTitle;

    public String getmTitle() {
        return mTitle;
    }

    public void setmEndAt(String mEndAt) {
        this.mEndAt = mEndAt;
    }

    public String getmEndAt() {
        return mEndAt;
    }

    public String getViewType() {
        return mViewType;
    }

    public void setmCityId(int mCityId) {
        this.mCityId = mCityId;
    }

    public int getmCityId() {
        return mCityId;
    }

    public void setmBeginAt(String mBeginAt) {
        this.mBeginAt = mBeginAt;
    }

    public String getmBeginAt() {
        return mBeginAt;
    }

    public List<BannerCardEntity> getmItems() {
        return mItems;
    }

    public void setmItems(List<BannerCardEntity> mItems) {
        this.mItems = mItems;
    }

    public String getmSubTitle() {
        return mSubTitle;
    }

    public void setmSubTitle(String mSubTitle) {
        this.mSubTitle = mSubTitle;
    }

    public void setViewType(String mViewType) {
        this.mViewType = mViewType;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
