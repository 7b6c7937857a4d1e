/*
 * Retrofit GET endpoints for banners, ads and event packages; each takes the full URL through @Url
 * followed by its query parameters.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Banner远程服务
 */
public interface BannerService {

    /**
     * The id argument is sent as city_id and the shopping_type argument as type.
     */
    @GET
    Observable<List<BannerEntity>> getBanners(@Url String url, @Query("city_id") int cityId, @Query("type") String shopping_type);

    @GET
    Observable<BannerResponse> getAllBannerInfo(@Url String url, @Query("city_id") int cityId);

    /**
     * shoppingType is sent as shipping_type; lat and lon are strings, so they go out exactly as
     * the caller formatted them.
     */
    @GET
    Observable<BannerResponse> getAllBannerInfoV2(@Url String url, @Query("city_id") int cityId, @Query("shipping_type") String shoppingType, @Query("lat") String lat, @Query("lon") String lon);

    @GET
    Observable<List<BannerEntity>> getShopListBanner(@Url String url, @Query("city_id") int cityId);

    @GET
    Observable<List<BannerCardGroupsEntity>> getCardGroups(@Url String url, @Query("city_id") int cityId);

    @GET
    Observable<EventPackageEntity> getEventPackageEntity(@Url String url, @Query("city_id") int cityId);

    /**
     * The only endpoint here keyed by area_id instead of city_id.
     */
    @GET
    Observable<MiddleAdsEntity> getMidAd(@Url String url, @Query("area_id") int areaId);

}
