/*
 * Wraps the list of shared orders read from the list key. The field starts as null and stays null
 * when that key is absent, so readers must check it before iterating.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.ShareOrderEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 晒单列表
 */
public class ShareOrderListResponse {

    @SerializedName("list")
    @Nullable
    private List<ShareOrderEntity> mShareOrders = null;

    @Nullable
    public List<ShareOrderEntity> getShareOrders() {
        return mShareOrders;
    }

    public void setShareOrders(@Nullable List<ShareOrderEntity> mShareOrders) {
        this.mShareOrders = mShareOrders;
    }
}
