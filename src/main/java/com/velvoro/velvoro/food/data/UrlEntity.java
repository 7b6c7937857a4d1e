/*
 * Holds a long and a short URL read from the "longurl" and "shorturl" keys; either may be null.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class UrlEntity {

    /**
     * Both fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    @SerializedName("longurl")
    @Nullable
    String mLongUrl;

    @SerializedName("shorturl")
    @Nullable
    String mShorUrl;

    @Nullable
    public String getmLongUrl(){
        return mLongUrl;
    }

    @Nullable
    public String getmShorUrl(){
        return mShorUrl;
    }

    public void setmLongUrl(@Nullable String url){
        mLongUrl = url;
    }

    public void setmShorUrl(@Nullable String url){
        mShorUrl = url;
    }
}
