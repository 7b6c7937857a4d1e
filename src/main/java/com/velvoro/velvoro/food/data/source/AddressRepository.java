/*
 * Wraps a remote address source with an in-memory cache of addresses keyed by id. Writes and area
 * checks pass straight to the remote source, and each write first marks the cache dirty so the
 * next getAllAddress fetches again. getAddress refills the cache as its results stream through,
 * and getAllAddress returns the cached values only while the cache is clean.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.GuestUpdateEntity;
import com.velvoro.velvoro.food.data.source.local.AddressLocalDataSource;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.google.gson.JsonArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressRepository implements AddressDataSource {

    private final AddressDataSource mAddressRemoteDataSource;

    private final AddressDataSource mAddressLocalDataSource;

    /**
     * Created lazily on the first subscription to getAddress. The LinkedHashMap keeps the order in
     * which addresses first arrived, and a repeated id overwrites the earlier entry in place.
     */
    private Map<Integer, AddressEntity> mCachedAddress;

    /**
     * Starts true so the first getAllAddress goes remote; it is set false only when a getAddress
     * fetch completes.
     */
    private boolean mCacheIsDirty = true;

    public AddressRepository(@Remote AddressDataSource mAddressRemoteDataSource, @Local AddressLocalDataSource mAddressLocalDataSource) {
        this.mAddressLocalDataSource = mAddressLocalDataSource;
        this.mAddressRemoteDataSource = mAddressRemoteDataSource;
    }

    @Override
    public Observable<JsonArray> addNewAddress(String name, String phone, String address, String city, String postcode) {
        // The flag is set when this method is called, not when the returned Observable is
        // subscribed, so the cache is invalidated even if the write is never run or fails.
        mCacheIsDirty = true;
        return mAddressRemoteDataSource.addNewAddress(name, phone, address, city, postcode);
    }

    @Override
    public Observable<JsonArray> updateAddress(int addressId, String name, String phone, String address, String city, String postcode) {
        mCacheIsDirty = true;
        return mAddressRemoteDataSource.updateAddress(addressId, name, phone, address, city, postcode);
    }

    @Override
    public Observable<JsonArray> deletAddress(int addressId) {
        mCacheIsDirty = true;
        return mAddressRemoteDataSource.deletAddress(addressId);
    }

    @Override
    public Observable<AreaTestEntity> testShippingArea(String province, String city, String address) {
        return mAddressRemoteDataSource.testShippingArea(province, city, address);
    }

    @Override
    public Observable<GuestUpdateEntity> updateGuestsLocation(String lat, String lng, int city_id, int area_id, double sl, double wl) {
        return mAddressRemoteDataSource.updateGuestsLocation(lat,lng,city_id,area_id,sl,wl);
    }

    @Override
    public Observable<AreaTestEntity> testPreSetDeliveryAddress(String area_id) {
        return mAddressRemoteDataSource.testPreSetDeliveryAddress(area_id);
    }


    @Override
    public Observable<List<AddressEntity>> getAddress() {
        return mAddressRemoteDataSource.getAddress()
                .flatMap(Observable::from)
                .doOnSubscribe(() -> {
                    // Runs on each subscription before any item arrives: the map is created if
                    // needed, marked dirty and emptied. A fetch that errors midway therefore
                    // leaves the cache dirty, and getAllAddress will go remote again.
                    checkCache();
                    mCacheIsDirty = true;
                    mCachedAddress.clear();
                })
                .doOnNext(entity -> {
                    mCachedAddress.put(entity.getId(), entity);
                })
                .doOnCompleted(() -> {
                    mCacheIsDirty = false;
                })
                .toList();
    }

    @Override
    public Observable<List<AddressEntity>> getAllAddress() {
        if (!mCacheIsDirty && mCachedAddress != null) {
            return Observable.from(mCachedAddress.values()).toList();
        } else {
            return getAddress();
        }
    }

    @Override
    public void refreshAddressList() {
        mCacheIsDirty = true;
    }

    private void checkCache() {

        if (mCachedAddress == null) mCachedAddress = new LinkedHashMap<>();
    }
}
