/*
 * Wraps a list of shops from a search. The field has no SerializedName, so Gson maps it by the
 * field's own name, mShopList.
 */
package com.velvoro.velvoro.food.data.source.remote.response;

import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.List;

/**
 * 搜索店铺
 */
public class SearchShopResponse {

    private List<ShopEntity> mShopList;

    public List<ShopEntity> getShopList() {
        return mShopList;
    }

    public void setShopList(List<ShopEntity> mShopList) {
        this.mShopList = mShopList;
    }
}
