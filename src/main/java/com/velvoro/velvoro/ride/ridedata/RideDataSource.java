/*
 * Contract for ride-share reads shared by the repository and its remote and local sources, each
 * result delivered as an RxJava Observable.
 */
package com.velvoro.velvoro.ride.ridedata;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;

import java.util.List;

import rx.Observable;

public interface RideDataSource {

    Observable<RideShareHomeResponse> getRideShareHome(int cityId);

    Observable<List<BannerEntity>> getRideShareBanners();
}
