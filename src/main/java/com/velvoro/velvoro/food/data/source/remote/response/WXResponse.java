/*
 * Holds the "access_token" and "openid" strings that Gson reads from an authorization reply; each
 * field stays null when its key is missing.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class WXResponse {

    // 微信授权令牌
    @SerializedName("access_token")
    private String mAccessToken = null;

    /**
     * Read from the same reply as the token, so both values can be used together.
     */
    @SerializedName("openid")
    private String mOpenid = null;

    public String getmAccessToken() {
        return mAccessToken;
    }

    public void setmAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String openid) {
        this.mOpenid = openid;
    }
}
