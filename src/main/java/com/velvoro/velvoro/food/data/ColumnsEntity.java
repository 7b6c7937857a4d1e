/*
 * Gson model of a column entry whose shop id, image, url and slug come from the JSON keys shown,
 * exposed through getters only.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class ColumnsEntity {
    /**
     * The shop_id value goes into the field named shoId.
     */
    @SerializedName("shop_id")
    @NonNull
    private int shoId;
    @SerializedName("image")
    @NonNull
    private String img;
    @SerializedName("url")
    @NonNull
    private String url;
    @SerializedName("slug")
    @NonNull
    private String slug;

    @NonNull
    public int getShoId() {
        return shoId;
    }

    @NonNull
    public String getImg() {
        return img;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getSlug() {
        return slug;
    }
}
