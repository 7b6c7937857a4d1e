/*
 * Retrofit interface for the settings, session, ping and short-URL endpoints. Each method takes
 * its full request URL through @Url, so no fixed paths live here, and results arrive as RxJava
 * Observables.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.SessionResponse;
import com.google.gson.JsonElement;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface GlobalSettingService {
    @GET
    Observable<GlobalSettingResponse> getGlobalSetting(@Url String url, @Query("city_id") int cityId);

    @GET
    Observable<SessionResponse> getSession(@Url String url, @Query("onesignal_player_id") String playerId);

    @GET
    Observable<JsonElement> getUrlPing(@Url String url);

    @GET
    Observable<UrlEntity> getLongUrl(@Url String url, @Query("shorturl") String shortUrl);

    /**
     * This is the only form-encoded POST here, so its three values travel in the request body; the
     * other methods send theirs as query parameters.
     */
    @FormUrlEncoded
    @POST
    Observable<UrlEntity> getShortUrl(@Url String url, @Field("longurl") String longurl, @Field("title") String title, @Field("keyword") String keyword);
}
