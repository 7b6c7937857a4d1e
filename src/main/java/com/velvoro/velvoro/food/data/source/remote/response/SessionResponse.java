/*
 * Holds the session id read from the session_id key. It is null until Gson or setmSessionId sets
 * it.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * 获取SessionKey
 */
public class SessionResponse {

    @SerializedName("session_id")
    private String mSessionId;

    public void setmSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getmSessionId() {
        return mSessionId;
    }
}
