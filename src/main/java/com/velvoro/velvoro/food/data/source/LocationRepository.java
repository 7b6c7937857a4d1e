/*
 * Exposes location and address lookups through one injected local LocationDataSource. Every method
 * delegates to it unchanged, with no caching, merging or remote fallback, so that source alone
 * decides when updates happen and what empty input yields.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Address;
import android.location.Location;

import com.velvoro.velvoro.food.data.source.local.Local;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class LocationRepository implements LocationDataSource {

    /**
     * Sole dependency; unlike the gift, global-setting and order repositories, no remote source is
     * injected.
     */
    private final LocationDataSource mLocationLocalDataSource;

    public LocationRepository(@Local LocationDataSource locationLocalDataSource) {
        mLocationLocalDataSource = locationLocalDataSource;
    }

    @Override
    public Observable<Location> getLocation() {
        return mLocationLocalDataSource.getLocation();
    }

    @Override
    public Observable<Address> getAddress() {
        return mLocationLocalDataSource.getAddress();
    }

    @Override
    public Observable<Address> getCurrentAddress() {
        return mLocationLocalDataSource.getCurrentAddress();
    }

    @Override
    public Observable<Location> updateLocation() {
        return mLocationLocalDataSource.updateLocation();
    }

    @Override
    public Observable<Address> updateAddress() {
        return mLocationLocalDataSource.updateAddress();
    }

    @Override
    public Observable<List<String>> getAutocompleteAddress(String s) {
        return mLocationLocalDataSource.getAutocompleteAddress(s);
    }

    @Override
    public Observable<Address> getReverseAddress(double lat, double lng) {
        // Coordinates pass through as given.
        return mLocationLocalDataSource.getReverseAddress(lat, lng);
    }

}
