/*
 * Pairs the ride home view and presenter: the presenter loads the area and location, and the view
 * receives home data, the signed-in user and the resolved address.
 */
package com.velvoro.velvoro.ride.home;

import android.location.Address;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;

interface RideHomeContract {

    interface View extends BaseView<Presenter> {

        void showDataByApi(RideShareHomeResponse entity);

        void showUser(UserEntity user);

        void setCurrentLocation(Address mCurrentAddress);
    }

    interface Presenter extends BasePresenter {

        void loadAreaId();

        void getLocation();

        void getLocationWithOutPermission();
    }
}
