package com.velvoro.velvoro.ride.mapads;

import android.location.Address;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BannerEntity;

import java.util.List;

interface RideMapAdsContract {
  interface View extends BaseView<Presenter> {
    /**
     * 设置广告列表
     */
    void showAds(List<BannerEntity> banners);

    /**
     * 设置当前位置
     */
    void setCurrentLocation(Address address);
  }

  interface Presenter extends BasePresenter {
    void loadRideShareBanners();
    /**
     * Used only when location services are on and the fine location permission is held.
     */
    void getLocation();
    /**
     * Covers location services being off or permission being denied.
     */
    void getLocationWithOutPermission();
  }
}
