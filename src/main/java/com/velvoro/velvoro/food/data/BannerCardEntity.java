/*
 * Holds one banner card that Gson reads from JSON: tags, an open value, event URL, image URL,
 * title, subtitle and three labels. Each JSON key maps through @SerializedName to an m-prefixed
 * field, and the accessors keep that prefix, so image_url is read with getmImage(). Absent keys
 * leave Java defaults: null for the strings and the tag list, 0 for open.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BannerCardEntity {
    @SerializedName("tags")
    private List<TagsEntity> mTags;

    public int getmOpen() {
        return mOpen;
    }

    public void setmOpen(int mOpen) {
        this.mOpen = mOpen;
    }

    /**
     * open is an int rather than a boolean, so callers compare it with numbers, and a missing key
     * reads as 0.
     */
    @SerializedName("open")
    private int mOpen;
    @SerializedName("event_url")
    private String mEventUrl;
    @SerializedName("image_url")
    private String mImage;
    @SerializedName("title")
    private String mTitle;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmEventUrl() {
        return mEventUrl;
    }

    public void setmEventUrl(String mEventUrl) {
        this.mEventUrl = mEventUrl;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public String getmLable1() {
        return mLable1;
    }

    public void setmLable1(String mLable1) {
        this.mLable1 = mLable1;
    }

    @SerializedName("label1")
    private String mLable1;

    public void setmLable2(String mLable2) {
        this.mLable2 = mLable2;
    }

    /**
     * The blank line after the annotation changes nothing; it still applies to mLable2, which is
     * filled from label2.
     */
    @SerializedName("label2")

    private String mLable2;
    @SerializedName("label3")
    private String mLable3;
    @SerializedName("subtitle")
    private String mSubtitle;

    public String getmLable2() {
        return mLable2;
    }

    public String getmLable3() {
        return mLable3;
    }

    public void setmLable3(String mLable3) {
        this.mLable3 = mLable3;
    }

    public List<TagsEntity> getmTags() {
        return mTags;
    }

    public void setmTags(List<TagsEntity> mTags) {
        this.mTags = mTags;
    }

    public String getmSubtitle() {
        return mSubtitle;
    }

    public void setmSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }
}
