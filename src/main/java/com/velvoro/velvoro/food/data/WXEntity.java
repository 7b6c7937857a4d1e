/*
 * Holds an access token, an openid and a nickname read from the "access_token", "openid" and
 * "nickname" keys of a JSON response. Each field is null when its key is absent.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class WXEntity {

    @SerializedName("access_token")
    @Nullable
    private String mAccessToken;
    @SerializedName("openid")
    @Nullable
    private String mOpenid;
    @SerializedName("nickname")
    @Nullable
    private String mNickname;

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
        mOpenid = openid;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }
}
