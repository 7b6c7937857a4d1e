/*
 * Local implementation of the ride-share data contract, built around a preference data source that
 * is passed in at construction.
 */
package com.velvoro.velvoro.ride.ridedata.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.ride.ridedata.RideDataSource;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RideLocalDataSource implements RideDataSource {

    /**
     * Supplied by the injector.
     */
    private final PreferenceDataSource mPreferenceRepository;

    /**
     * NonNull only informs callers and lint tools; nothing here checks the value at runtime, so a
     * null argument is stored as is.
     */
    public RideLocalDataSource(@NonNull PreferenceDataSource mPreferenceRepository) {
        this.mPreferenceRepository = mPreferenceRepository;
    }

    @Override
    public Observable<RideShareHomeResponse> getRideShareHome(int cityId) {
        return null;
    }

    @Override
    public Observable<List<BannerEntity>> getRideShareBanners() {
        return null;
    }
}
