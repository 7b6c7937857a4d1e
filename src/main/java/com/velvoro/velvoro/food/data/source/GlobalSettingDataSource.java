/*
 * Declares start-counter access, session and zone-specific global settings, a ping by date, and
 * conversion between short and long URLs; the counter and setter members are synchronous, and the
 * rest return RxJava Observables.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.SessionResponse;
import com.google.gson.JsonElement;

import rx.Observable;

public interface GlobalSettingDataSource {

    int getStartCounter();

    void setStartCounter(int counter);

    Observable<SessionResponse> getSession();

    Observable<GlobalSettingResponse> getGlobalSetting(int zoneId);

    /**
     * GlobalSettingRepository calls this after each fetched setting.
     */
    void setGlobalSetting(GlobalSettingResponse response);

    Observable<JsonElement> getPing(String date);

    Observable<UrlEntity> getLongUrl(String shortUrl);

    Observable<UrlEntity> getShorUrl(String url, String trackingCode, String domain);
}
