/*
 * Holds two shop lists read from JSON, the segment's list and a history list. Each one is null
 * when its key is absent.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.ShopEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SegmentShopListResponse {
    @SerializedName("list")
    @Nullable
    private List<ShopEntity> mSegmentShopList = null;

    @SerializedName("history")
    @Nullable
    private List<ShopEntity> mShopHistory = null;

    @Nullable
    public List<ShopEntity> getmSegmentShopList() {
        return mSegmentShopList;
    }

    public void setmSegmentShopList(@Nullable List<ShopEntity> mSegmentShopList) {
        this.mSegmentShopList = mSegmentShopList;
    }

    /**
     * Returns null when history is missing, in the same way as the list getter.
     */
    public List<ShopEntity> getShopHistory() {
        return mShopHistory;
    }

    public void setShopHistory(List<ShopEntity> mShopHistory) {
        this.mShopHistory = mShopHistory;
    }
}
