/*
 * Contract for the inner map. The presenter takes an order id and fetches driver info, and the
 * view draws a LatLng path, updates the driver's position and draws a route from directions.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

interface OrderInnerMapContract {
    interface Presenter extends BasePresenter {
        void getDriverInfo();

        void setOrderId(int orderId);

    }

    interface View extends BaseView<Presenter> {
        void showPath(List<LatLng> latLngList);

        void updateDriverLocation(DriverInfoEntity driverEntity);//更新司机位置

        void drawRouteOnMap(DriverInfoEntity.Directions directions);
    }
}
