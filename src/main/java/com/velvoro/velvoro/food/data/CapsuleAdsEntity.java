/*
 * Gson reads an int enabled flag, which is 0 when its key is absent, and a url string, which is
 * then null.
 */
package com.velvoro.velvoro.food.data;

import com.google.gson.annotations.SerializedName;

/**
 * 首页胶囊广告（webview）
 */
public class CapsuleAdsEntity {

    @SerializedName("enabled")
    private int enabled;
    @SerializedName("url")
    private String url;

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
