/*
 * Gson fills this holder from a reply whose "history" and "list" arrays become two separate
 * ShopEntity lists, and either list stays null when its key is missing.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.ShopEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopListResponse {
    @SerializedName("history")
    @Nullable
    private List<ShopEntity> mShopHistory = null;


    @SerializedName("list")
    @Nullable
    private List<ShopEntity> mShopList = null;

    /**
     * Can return null, because the field starts as null and Gson leaves it alone when "history" is
     * absent from the reply.
     */
    public List<ShopEntity> getShopHistory() {
        return mShopHistory;
    }

    public void setShopHistory(List<ShopEntity> shopHistory) {
        this.mShopHistory = shopHistory;
    }

    public List<ShopEntity> getShopList() {
        return mShopList;
    }

    public void setShopList(List<ShopEntity> shopList) {
        this.mShopList = shopList;
    }
}
