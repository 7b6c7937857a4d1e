/*
 * Gson model for one hot search keyword, read from the keyword and event_url JSON keys. The
 * getters and setters do no checks, so either field may be null.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 热门搜索关键字
 */
public class RecommendKeyWordEntity {

    @SerializedName("keyword")
    private String keyword;
    @SerializedName("event_url")
    private String event_url;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getEvent_url() {
        return event_url;
    }

    public void setEvent_url(String event_url) {
        this.event_url = event_url;
    }
}
