/*
 * Loads home-screen banners, ads, card groups and event packages from the server through
 * BannerService, appending each endpoint path to PreferenceEntity.DEFAULT_SERVER_URL. getBanners,
 * getShopListBanners and getMidAds(int) reject an id of 0 with an InvalidParameterException stream
 * before any request. Past that check they differ on an empty reply: getBanners falls back to an
 * empty list, while the other two end in NoSuchElementException. The city-based calls pass their
 * id through unchecked.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.BannerDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

/**
 * 首页Banner数据层
 */
@Singleton
public class BannerRemoteDataSource implements BannerDataSource {

    /**
     * Retrofit service behind every network call here; it is set once in the constructor.
     */
    private final BannerService mBannerService;

    public BannerRemoteDataSource(@NonNull BannerService bannerService) {
        mBannerService = bannerService;
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        return null;
    }

    @Override
    public Observable<BannerResponse> getAllBannerInfo(int cityId) {
        return mBannerService.getAllBannerInfo(PreferenceEntity.DEFAULT_SERVER_URL + "home", cityId);
    }

    /**
     * The v2 home endpoint also sends the shipping type and the location, with latitude and
     * longitude already formatted as strings by the caller.
     */
    @Override
    public Observable<BannerResponse> getAllBannerInfoV2(int cityId, String shippingType, String lat, String lon) {
        return mBannerService.getAllBannerInfoV2(PreferenceEntity.DEFAULT_SERVER_URL + "home/v2", cityId, shippingType, lat, lon);
    }

    /**
     * An areaId of 0 fails with InvalidParameterException without a request. Otherwise
     * firstOrDefault emits the first non-empty list, or a new empty ArrayList when the server
     * sends only an empty one, so an area without banners is not an error. The area id goes out as
     * the city_id query parameter, as BannerService names it.
     */
    @Override
    public Observable<List<BannerEntity>> getBanners(int areaId, String shoppingType) {
        if (areaId == 0) {
            return Observable.error(new InvalidParameterException());
        }

        return mBannerService.getBanners(PreferenceEntity.DEFAULT_SERVER_URL + "ads/universal_banners", areaId, shoppingType).firstOrDefault(new ArrayList<BannerEntity>(), bannerEntityList -> bannerEntityList.size() > 0);
    }

    @Override
    public Observable<List<BannerEntity>> getBanners(String shippingType) {
        return null;
    }

    /**
     * Here an empty reply is not replaced: first ends the stream with NoSuchElementException when
     * no non-empty list arrives, and an areaId of 0 fails earlier.
     */
    @Override
    public Observable<List<BannerEntity>> getShopListBanners(int areaId) {
        if (areaId == 0) {
            return Observable.error(new InvalidParameterException());
        }

        return mBannerService.getShopListBanner(PreferenceEntity.DEFAULT_SERVER_URL + "ads/shop_scrolling", areaId).first(bannerEntityList -> bannerEntityList.size() > 0);
    }

    /**
     * No zero check and no filtering: the id, named mAreaId here, is sent as city_id, and the
     * server's list is emitted as received, empty or not.
     */
    @Override
    public Observable<List<BannerCardGroupsEntity>> getCardGroups(int mAreaId) {
        return mBannerService.getCardGroups(PreferenceEntity.DEFAULT_SERVER_URL + "ads/shop_groups", mAreaId);
    }

    @Override
    public Observable<EventPackageEntity> getEventPackage(int cityId) {
        return mBannerService.getEventPackageEntity(PreferenceEntity.DEFAULT_SERVER_URL + "coupon_package/get_available_package", cityId);
    }

    /**
     * The predicate only lets non-null ads through, so a reply with no ad ends in
     * NoSuchElementException. A zero mAreaId fails earlier with InvalidParameterException.
     */
    @Override
    public Observable<MiddleAdsEntity> getMidAds(int mAreaId) {
        if (mAreaId == 0) {
            return Observable.error(new InvalidParameterException());
        }

        return mBannerService.getMidAd(PreferenceEntity.DEFAULT_SERVER_URL + "middle_ads", mAreaId).first(ads -> ads != null);
    }

    @Override
    public Observable<MiddleAdsEntity> getMidAds() {
        return null;
    }

    @Override
    public void refreshBanners() {
    }
}
