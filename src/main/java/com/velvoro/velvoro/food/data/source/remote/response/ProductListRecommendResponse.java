/*
 * Wraps the recommended products read from the list key. The list stays null when that key is
 * absent, so callers must check it before use.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.ProductEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 食物推荐
 */
public class ProductListRecommendResponse {

    @SerializedName("list")
    @Nullable
    private List<ProductEntity> list = null;

    @Nullable
    public List<ProductEntity> getList() {
        return list;
    }

    public void setList(@Nullable List<ProductEntity> list) {
        this.list = list;
    }
}
