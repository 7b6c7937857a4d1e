/*
 * Declares the address operations as RxJava 1 Observables: adding, updating and deleting a saved
 * address, checking whether a location falls inside a delivery area, updating a guest's location,
 * and reading address lists. AddressRepository implements it and forwards most calls to a remote
 * source.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.GuestUpdateEntity;
import com.google.gson.JsonArray;

import java.util.List;

import rx.Observable;

/**
 * Main entry point for accessing Address data.
 */
public interface AddressDataSource {

    Observable<JsonArray> addNewAddress(String name, String phone, String address, String city, String postcode);

    Observable<JsonArray> updateAddress(int addressId, String name, String phone, String address, String city, String postcode);

    Observable<JsonArray> deletAddress(int addressId);

    Observable<AreaTestEntity> testShippingArea(String province, String city, String address);

    Observable<GuestUpdateEntity> updateGuestsLocation(String lat,
                                           String lng,
                                           int city_id,
                                           int area_id,
                                           double sl,
                                           double wl);

    Observable<AreaTestEntity> testPreSetDeliveryAddress(String area_id);

    Observable<List<AddressEntity>> getAddress();

    /**
     * AddressRepository answers this from its cache while the cache is clean and falls back to
     * getAddress otherwise; refreshAddressList there only marks that cache dirty.
     */
    Observable<List<AddressEntity>> getAllAddress();

    void refreshAddressList();

}
