/*
 * Sends address-book and delivery-area requests to the server through the Retrofit AddressService.
 * Each full URL is built by appending an endpoint path to PreferenceEntity.DEFAULT_SERVER_URL.
 * Most methods pass their arguments straight through to the matching service call and return its
 * stream. Only getAddress reshapes the reply, turning a reply without a non-empty list into an
 * error.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.GuestUpdateEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.AddressDataSource;
import com.google.gson.JsonArray;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressRemoteDataSource implements AddressDataSource {

    private final AddressService maddressService;

    public AddressRemoteDataSource(@NonNull AddressService addressService) {
        maddressService = addressService;
    }

    /**
     * first with a non-empty predicate emits the first list holding at least one entry and then
     * unsubscribes. If the server sends only an empty list, the stream ends in
     * NoSuchElementException instead of emitting an empty list.
     */
    @Override
    public Observable<List<AddressEntity>> getAddress() {
        return maddressService.getAddress(PreferenceEntity.DEFAULT_SERVER_URL + "user/addrbook/list").first(addressList->addressList.size()>0);
    }

    @Override
    public Observable<JsonArray> addNewAddress(String name,String tel,String address,String unit,String buzz_code) {
        return maddressService.addNewAddress(PreferenceEntity.DEFAULT_SERVER_URL + "user/addrbook/new",name,tel,address,unit,buzz_code);
    }

    @Override
    public Observable<JsonArray> updateAddress(int id,String name,String tel,String address,String unit,String buzz_code) {
        return maddressService.updateAddress(PreferenceEntity.DEFAULT_SERVER_URL + "user/addrbook/update",id,name,tel,address,unit,buzz_code);
    }

    @Override
    public Observable<JsonArray> deletAddress(int id) {
        return maddressService.deletAddress(PreferenceEntity.DEFAULT_SERVER_URL + "user/addrbook/delete",id);
    }

    /**
     * Shares the area/customer_latlng endpoint with testPreSetDeliveryAddress; this call also
     * sends the shop coordinates and ds_id.
     */
    @Override
    public Observable<AreaTestEntity> testShippingArea(String address, String shop_latlng, String ds_id) {
        return maddressService.testShippingArea(PreferenceEntity.DEFAULT_SERVER_URL + "area/customer_latlng",address,shop_latlng,ds_id);
    }

    /**
     * city_id, cid, lat and lng are sent exactly as given, so a zero city id or 0.0 coordinates
     * reach the server unchanged.
     */
    @Override
    public Observable<GuestUpdateEntity> updateGuestsLocation(String device_token,String push_player_id,int city_id,int cid,double lat,double lng) {
        return maddressService.updateGuestsLocation(PreferenceEntity.DEFAULT_SERVER_URL + "guests/update",device_token,push_player_id,city_id,cid,lat,lng);
    }

    @Override
    public void refreshAddressList() {
    }

    /**
     * Sends only the address to the same endpoint that testShippingArea uses.
     */
    @Override
    public Observable<AreaTestEntity> testPreSetDeliveryAddress(String address){
        return maddressService.testPreSetDeliveryAddress(PreferenceEntity.DEFAULT_SERVER_URL + "area/customer_latlng",address);
    }
    @Override
    public Observable<List<AddressEntity>> getAllAddress() {
        return null;
    }
}
