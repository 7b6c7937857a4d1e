/*
 * Turns global-setting operations into HTTP requests on the injected Retrofit service, each built
 * from the default server URL plus an endpoint path. Settings are requested per city. Session
 * requests carry the device's OneSignal subscription id. Short-URL lookup and generation go to
 * separate endpoints. The setters keep no state, and getStartCounter always returns zero.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.source.GlobalSettingDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.SessionResponse;
import com.google.gson.JsonElement;
import com.onesignal.OneSignal;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GlobalSettingRemoteDataSource implements GlobalSettingDataSource {
    private final GlobalSettingService mGlobalSettingService;

    public GlobalSettingRemoteDataSource(@NonNull GlobalSettingService mGlobalSettingService) {
        this.mGlobalSettingService = mGlobalSettingService;
    }

    @Override
    public Observable<GlobalSettingResponse> getGlobalSetting(int cityId) {
        return mGlobalSettingService.getGlobalSetting(PreferenceEntity.DEFAULT_SERVER_URL + "global_settings", cityId);
    }

    @Override
    public Observable<SessionResponse> getSession() {
        // The id is read on each call rather than at construction, so it reflects the current
        // subscription; if it is null, Retrofit leaves the onesignal_player_id parameter off the
        // request.
        String onesignalPlayerId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        return mGlobalSettingService.getSession(PreferenceEntity.DEFAULT_SERVER_URL + "getting_app_session", onesignalPlayerId);
    }

    @Override
    public void setGlobalSetting(GlobalSettingResponse globalSetting) {

    }

    @Override
    public void setStartCounter(int counter) {
    }

    @Override
    public int getStartCounter() {
        return 0;
    }

    @Override
    public Observable<JsonElement> getPing(String url) {
        // Unlike the other calls, the URL is used exactly as given, with no server prefix, so the
        // caller controls the full address being pinged.
        return mGlobalSettingService.getUrlPing(url);
    }

    @Override
    public Observable<UrlEntity> getLongUrl(String shortUrl) {
        return mGlobalSettingService.getLongUrl(PreferenceEntity.DEFAULT_SERVER_URL + "short_url/fetch", shortUrl);
    }

    @Override
    public Observable<UrlEntity> getShorUrl(String longurl, String title, String keyword) {
        return mGlobalSettingService.getShortUrl(PreferenceEntity.DEFAULT_SERVER_URL + "short_url/generate", longurl, title, keyword);
    }
}
