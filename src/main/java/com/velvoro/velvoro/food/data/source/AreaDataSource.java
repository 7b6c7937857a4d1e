/*
 * Declares area lookups and the near and selected area state as RxJava 1 Observables, with setters
 * for the stored values. AreaRepository sends area lists, free-shipping points and city shop lists
 * to a remote source, and the stored ids, names and address to a local one.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Address;

import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CityShopListResponse;

import java.util.List;

import rx.Observable;

/**
 * Main entry point for accessing Area data.
 */
public interface AreaDataSource {

    Observable<Integer> getSelectBrandId();

    Observable<List<AreaEntity>> getAreas();

    Observable<List<AreaEntity>> getAreas(int brandId);

    Observable<List<FreeShippingPointEntity>> getFreeShippingPoint(int areaId);

    Observable<Integer> getNearAreaId();

    void setNearAreaId(int areaId);

    Observable<Integer> getSelectAreaId();

    void setSelectAreaId(int areaId);

    public void setNearAreaName(String name);

    public Observable<String> getNearAreaName();

    public Observable<Address> getCurrentAddress();

    public Observable<String> getAddress();

    /**
     * Despite the name this returns an Observable; in AreaRepository it resolves an area and
     * stores it as the near area.
     */
    public Observable<AreaEntity> setNearArea();

    public Observable<CityShopListResponse> getCityShopList(int brandId);
}
