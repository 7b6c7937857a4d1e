/*
 * Pairs the map-points view and presenter. The presenter fetches shops by area id or by address
 * and resolves the location. The view shows the shops and the current address, and closes when
 * asked.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.location.Address;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;

public class GoogleMapPointsContract {
    interface View extends BaseView<Presenter> {
        void showShopList(ShopListResponse shopListResponse);
        void setCurrentLocation(Address address);
        void dismissActivity();
    }

    interface Presenter extends BasePresenter {
        void getShopList(int areaId);
        void getShopList(Address address);
        void getLocation();
        void getLocationWithOutPermission();
    }
}
