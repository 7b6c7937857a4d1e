/*
 * A generic envelope that holds a status, an error string and a payload of type T. Its error test
 * treats only status 0 as a failure. A status of 2 therefore counts as success here, while
 * HttpResponse reports the same status as an error.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class HttpBooleanResponse<T> {
    @SerializedName("status")
    private int mStatus;

    @SerializedName("error")
    private String mError;

    @SerializedName("data")
    private T mData;

    private static final boolean STATUS_SUCCESS = true;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getError() {
        return mError;
    }

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    public boolean isError() {
        return mStatus == 0;
    }

    public void setError(String mError) {
        this.mError = mError;
    }
}
