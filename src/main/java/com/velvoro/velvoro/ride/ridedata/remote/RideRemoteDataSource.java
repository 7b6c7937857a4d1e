/*
 * Remote implementation of the ride-share contract. Each read builds a full address from the
 * default server base plus a fixed ride-share path, hands it to the Retrofit service, and returns
 * that service's Observable untouched.
 */
package com.velvoro.velvoro.ride.ridedata.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.ride.ridedata.RideDataSource;
import com.velvoro.velvoro.ride.ridedata.RideService;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RideRemoteDataSource implements RideDataSource {

    private final RideService mRideService;

    public RideRemoteDataSource(@NonNull RideService mRideService) {
        this.mRideService = mRideService;
    }

    @Override
    public Observable<RideShareHomeResponse> getRideShareHome(int cityId) {
        // The base and path are joined by plain concatenation, so the base must end with a slash;
        // without one, the path would fuse onto the base's last segment.
        return mRideService.getRideShareHome(PreferenceEntity.DEFAULT_SERVER_URL + "rideshare/home", cityId);
    }

    @Override
    public Observable<List<BannerEntity>> getRideShareBanners() {
        // Same address scheme as the home call, but with no query parameters.
        return mRideService.getRideShareBanners(PreferenceEntity.DEFAULT_SERVER_URL + "rideshare/ride_banners");
    }
}
