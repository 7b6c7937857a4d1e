/*
 * Fronts ride-share data behind the same interface its sources implement. It takes a remote and a
 * local source, chosen by the Remote and Local qualifiers, and forwards both reads to the remote
 * one.
 */
package com.velvoro.velvoro.ride.ridedata;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RideRepository implements RideDataSource {

    private final RideDataSource mRideRemoteDataSource;
    private final RideDataSource mRideLocalDataSource;

    /**
     * The qualifiers tell the injector which of two same-typed bindings goes to each parameter, so
     * swapping them would send reads to the other source.
     */
    public RideRepository(@Remote RideDataSource mRideRemoteDataSource, @Local RideDataSource mRideLocalDataSource) {
        this.mRideRemoteDataSource = mRideRemoteDataSource;
        this.mRideLocalDataSource = mRideLocalDataSource;
    }

    @Override
    public Observable<RideShareHomeResponse> getRideShareHome(int cityId) {
        // Returns the remote Observable unchanged, so errors and emissions reach the caller
        // exactly as the source produces them.
        return mRideRemoteDataSource.getRideShareHome(cityId);
    }

    @Override
    public Observable<List<BannerEntity>> getRideShareBanners() {
        return mRideRemoteDataSource.getRideShareBanners();
    }
}
