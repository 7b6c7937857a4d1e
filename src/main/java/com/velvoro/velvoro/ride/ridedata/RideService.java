/*
 * Retrofit interface for the two ride-share GET calls. Each call takes its full address through
 * @Url instead of a fixed path, so the caller builds the address.
 */
package com.velvoro.velvoro.ride.ridedata;

import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.ride.ridedata.response.RideShareHomeResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RideService {

    @GET
    Observable<RideShareHomeResponse> getRideShareHome(@Url String url, @Query("city_id") int cityId);

    @GET
    Observable<List<BannerEntity>> getRideShareBanners(@Url String url);
}
