/*
 * Gson model pairing a category name with its product list; both start as null and stay null when
 * their key is missing, so callers check before iterating.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductCategoryEntity implements Serializable {

    @SerializedName("category")
    @Nullable
    private String mCategory = null;

    /**
     * The getter returns this same list rather than a copy.
     */
    @SerializedName("products")
    @Nullable
    private List<ProductEntity> mProducts = null;

    @Nullable
    public String getCategory() {
        return mCategory;
    }

    public void setCategory(@Nullable String mCategory) {
        this.mCategory = mCategory;
    }

    @Nullable
    public List<ProductEntity> getProducts() {
        return mProducts;
    }

    public void setProducts(@Nullable List<ProductEntity> mProducts) {
        this.mProducts = mProducts;
    }
}
