/*
 * Fetches area data from the server through AreaService, appending each endpoint path to
 * PreferenceEntity.DEFAULT_SERVER_URL. getAreas(int) rejects a zero brand id before any request
 * and treats a reply without a non-empty list as an error. getFreeShippingPoint treats the same
 * kind of reply as an empty list. getCityShopList passes the server response through unchanged.
 */
package com.velvoro.velvoro.food.data.source.remote;

import android.location.Address;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AreaDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

/**
 * 区域数据层，提供远程服务的网络请求具体实现
 */
@Singleton
public class AreaRemoteDataSource implements AreaDataSource {

    /**
     * Retrofit service used by the three network-backed methods; it is set once in the
     * constructor.
     */
    private final AreaService mAreaService;

    public AreaRemoteDataSource(@NonNull AreaService areaService) {
        mAreaService = areaService;
    }

    @Override
    public Observable<List<AreaEntity>> getAreas() {
        return null;
    }

    /**
     * A brandId of 0 yields an InvalidParameterException when subscribed, and no HTTP request is
     * made. Otherwise the first non-empty area list is emitted, and a reply holding only an empty
     * list ends in NoSuchElementException.
     */
    @Override
    public Observable<List<AreaEntity>> getAreas(int brandId) {
        if (brandId == 0) {
            return Observable.error(new InvalidParameterException());
        }

        return mAreaService.getAreas(PreferenceEntity.DEFAULT_SERVER_URL + "area", brandId).first(areaEntityList -> areaEntityList.size() > 0);
    }

    @Override
    public Observable<AreaEntity> setNearArea() {
        return null;
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        return null;
    }

    @Override
    public void setNearAreaId(int nearAreaId) {
    }

    @Override
    public Observable<String> getNearAreaName() {
        return null;
    }

    @Override
    public void setNearAreaName(String nearAreaName) {
    }

    @Override
    public Observable<Integer> getSelectAreaId() {
        return null;
    }

    @Override
    public void setSelectAreaId(int selectAreaId) {
    }

    @Override
    public Observable<Integer> getSelectBrandId() {
        return null;
    }

    @Override
    public Observable<String> getAddress() {
        return null;
    }

    @Override
    public Observable<Address> getCurrentAddress() {
        return null;
    }

    /**
     * Unlike getAreas, a reply without a non-empty list becomes a fresh empty ArrayList through
     * firstOrDefault, so that case is not an error. cityId is not checked, so 0 is sent as is.
     */
    @Override
    public Observable<List<FreeShippingPointEntity>> getFreeShippingPoint(int cityId) {
        return mAreaService.getFreeShippingPoint(PreferenceEntity.DEFAULT_SERVER_URL + "organization/list", cityId).firstOrDefault(new ArrayList<>(), freeShippingPointEntities -> freeShippingPointEntities.size() > 0);
    }

    /**
     * The city id is forwarded unchanged, and the whole response object is emitted without
     * filtering.
     */
    @Override
    public Observable<CityShopListResponse> getCityShopList(int cityId) {
        return mAreaService.getCityShopList(PreferenceEntity.DEFAULT_SERVER_URL + "city_shop_list", cityId);
    }
}
