/*
 * Local side of the address data source, built with a preference data source that it keeps in a
 * final field.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.GuestUpdateEntity;
import com.velvoro.velvoro.food.data.source.AddressDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.google.gson.JsonArray;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressLocalDataSource implements AddressDataSource {
    private final PreferenceDataSource mPrefrenceRepository;

    /**
     * The NonNull annotation marks the preference data source as required; the constructor stores
     * it without a further check.
     */
    public AddressLocalDataSource(@NonNull PreferenceDataSource prefrenceRepository) {
        mPrefrenceRepository = prefrenceRepository;
    }

    @Override
    public Observable<AreaTestEntity> testPreSetDeliveryAddress(String address) {
        return null;
    }

    @Override
    public void refreshAddressList() {

    }

    @Override
    public Observable<List<AddressEntity>> getAddress() {
        return null;
    }

    @Override
    public Observable<AreaTestEntity> testShippingArea(String address, String name, String phone) {
        return null;
    }

    @Override
    public Observable<List<AddressEntity>> getAllAddress() {
        return null;
    }

    @Override
    public Observable<JsonArray> addNewAddress(String buildingNum, String address, String address2, String region, String name) {
        return null;
    }

    @Override
    public Observable<JsonArray> updateAddress(int id, String buildingNum, String address, String address2, String region, String name) {
        return null;
    }

    @Override
    public Observable<JsonArray> deletAddress(int id) {
        return null;
    }

    @Override
    public Observable<GuestUpdateEntity> updateGuestsLocation(String guestEmail, String name, int default_address, int brandId, double lat, double lng) {
        return null;
    }
}
