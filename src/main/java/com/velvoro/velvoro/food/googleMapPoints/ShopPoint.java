/*
 * Adapts a shop to the map clustering library's ClusterItem. The clustering code places the point
 * by its fixed LatLng and asks it for a title and a snippet. The ShopEntity travels with the
 * point, so a selected point can be mapped back to its shop. Only the shop can be replaced after
 * construction.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import com.velvoro.velvoro.food.data.ShopEntity;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Shopping point to use in google map
 */
class ShopPoint implements ClusterItem {
    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private ShopEntity mShopEntity;


    /**
     * Position only; the title, the snippet and the shop all stay null until set.
     */
    public ShopPoint(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }

    // dataEntity to ShopPoint
    public ShopPoint(double lat, double lng, String title, String snippet, ShopEntity shopEntity) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mShopEntity = shopEntity;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public ShopEntity getShopEntity() {
        return mShopEntity;
    }

    public void setShopEntity(ShopEntity shopEntity) {
        mShopEntity = shopEntity;
    }

}
