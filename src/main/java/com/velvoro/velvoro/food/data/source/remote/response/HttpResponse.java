/*
 * A generic envelope that pairs an int status and an error string with a payload of type T, read
 * from the status, error and data keys.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

public class HttpResponse<T> {
    //(1 ok，0 error)

    @SerializedName("status")
    private int mStatus;

    @SerializedName("error")
    private String mError;

    @SerializedName("data")
    private T mData;
    /**
     * isError compares the status against this value. Status 1 is success, and any other value,
     * such as 0 or 2, is reported as an error.
     */
    private static final int STATUS_SUCCESS = 1;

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
        return mStatus != STATUS_SUCCESS;
    }

    public void setError(String mError) {
        this.mError = mError;
    }
}
