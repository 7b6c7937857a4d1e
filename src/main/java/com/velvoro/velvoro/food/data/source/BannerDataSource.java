/*
 * Declares banner, middle-ad, card-group and event-package lookups as RxJava 1 Observables, plus
 * the near area id they are keyed by and a refresh request. In BannerRepository the area-keyed
 * calls go to a remote source, getNearAreaId goes to a local one, and the overloads without an
 * area resolve the area first.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;

import java.util.List;

import rx.Observable;

/**
 * Main entry point for accessing Banners data.
 */
public interface BannerDataSource {

    Observable<List<BannerEntity>> getBanners(String bannerType);

    Observable<List<BannerEntity>> getShopListBanners(int areaId);

    Observable<BannerResponse> getAllBannerInfo(int areaId);

    Observable<MiddleAdsEntity> getMidAds();

    Observable<MiddleAdsEntity> getMidAds(int areaId);

    Observable<List<BannerCardGroupsEntity>> getCardGroups(int areaId);


    Observable<EventPackageEntity> getEventPackage(int areaId);

    Observable<List<BannerEntity>> getBanners(int areaId, String bannerType);

    Observable<Integer> getNearAreaId();

    Observable<BannerResponse> getAllBannerInfoV2(int areaId, String key, String deviceName, String clientVersion);

    void refreshBanners();
}
