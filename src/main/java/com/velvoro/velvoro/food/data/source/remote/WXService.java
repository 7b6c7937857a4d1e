/*
 * Declares the one Retrofit GET that exchanges a WeChat authorization code. The caller supplies
 * the full address, and the app id, secret, code and grant type go out as query parameters.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.WXEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface WXService {

    /**
     * Wexin got access token
     * */
    @GET
    Observable<WXEntity> getAccessToken(@Url String url,
                                        @Query("appid") String appid,
                                        @Query("secret") String secret,
                                        @Query("code") String code,
                                        @Query("grant_type") String grantType);
}
