/*
 * Retrofit GET endpoints for area data, each taking the full URL through @Url and a single integer
 * query parameter.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 区域远程服务
 */
public interface AreaService {

    /**
     * 获取区域
     * @param brandId   品牌id
     * @return  区域列表
     */
    @GET
    Observable<List<AreaEntity>> getAreas(@Url String url, @Query("brand_id") int brandId);

    /**
     * Keyed by city_id; AreaRemoteDataSource points this at the organization/list path.
     */
    @GET
    Observable<List<FreeShippingPointEntity>> getFreeShippingPoint(@Url String url, @Query("city_id") int cityId);

    /**
     * Also keyed by city_id, but it returns one CityShopListResponse object rather than a list.
     */
    @GET
    Observable<CityShopListResponse> getCityShopList(@Url String url, @Query("city_id") int cityId);
}
