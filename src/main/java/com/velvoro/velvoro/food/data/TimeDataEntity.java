/*
 * Holds two lists of time strings read from the "start" and "end" keys; either list is null when
 * its key is absent, as the @Nullable marks show.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class TimeDataEntity implements Serializable {

    /**
     * Nothing here checks that the two lists have the same length or pairs their entries by index.
     */
    @SerializedName("start")
    @Nullable
    private List<String> mStart;

    @SerializedName("end")
    @Nullable
    private List<String> mEnd;

    @Nullable
    public List<String> getmEnd() {
        return mEnd;
    }

    public void setmEnd(@Nullable List<String> mEnd) {
        this.mEnd = mEnd;
    }

    @Nullable
    public List<String> getmStart() {
        return mStart;
    }

    public void setmStart(@Nullable List<String> mStart) {
        this.mStart = mStart;
    }
}
