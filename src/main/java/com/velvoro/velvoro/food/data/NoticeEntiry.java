/*
 * Carries a notice's title, body text and link along with a city id, which Gson fills from the
 * keys named in the annotations.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 首页公告弹窗
 */
public class NoticeEntiry {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("content")
    private String mContent;
    @SerializedName("url")
    private String mUrl;
    /**
     * A primitive int, so a notice without city_id reads as city 0.
     */
    @SerializedName("city_id")
    private int mCityId;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getCityId() {
        return mCityId;
    }

    public void setCityId(int cityId) {
        mCityId = cityId;
    }
}
