/*
 * Wraps one menu response: Gson fills the menus key into a list of product categories and the ads
 * key into a list of shop adverts, each readable and replaceable through its getter and setter.
 * Neither list has an initializer, so either one is null when its key is absent.
 */
package com.velvoro.velvoro.food.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品菜单分类　＋ 商品
 */

public class ShopMenuEntity implements Serializable {

    @SerializedName("menus")
    @Nullable
    private List<ProductCategoryEntity> mProductCategory;

    @Nullable
    public List<ShopAdvertiseEntity> getmShopAdvertise() {
        return mShopAdvertise;
    }

    public void setmShopAdvertise(@Nullable List<ShopAdvertiseEntity> mShopAdvertise) {
        this.mShopAdvertise = mShopAdvertise;
    }

    @SerializedName("ads")
    @Nullable
    private List<ShopAdvertiseEntity> mShopAdvertise;



    @Nullable
    public List<ProductCategoryEntity> getmProductCategory() {
        return mProductCategory;
    }

    public void setmProductCategory(@Nullable List<ProductCategoryEntity> mProductCategory) {
        this.mProductCategory = mProductCategory;
    }
}
