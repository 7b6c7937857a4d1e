/*
 * Gson reads the "file_path" string of an upload reply into this holder, and getFilePath returns
 * null when the reply lacks that key.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class UploadPhotoResponse {
    @SerializedName("file_path")
    @Nullable
    private String mFilePath = null;

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }
}
