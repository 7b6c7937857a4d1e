/*
 * Retrofit interface that GETs gift entities from a full URL given by the caller, as an RxJava
 * Observable.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.GiftEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface GiftService {
    @GET
    Observable<List<GiftEntity>> getGifts(@Url String url);
}
