/*
 * Combines a remote and a local GlobalSettingDataSource: the start counter and the stored global
 * setting go to the local source, while session, global setting, ping and URL calls go to the
 * remote source. getGlobalSetting is the one method that links the two. It writes each fetched
 * response locally before passing it on, so a single subscription yields both the value and the
 * stored copy.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.SessionResponse;
import com.google.gson.JsonElement;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GlobalSettingRepository implements GlobalSettingDataSource {

    private final GlobalSettingDataSource mGlobalSettingRemoteDataSource;

    private final GlobalSettingDataSource mGlobalSettingLocalDataSource;

    public GlobalSettingRepository(@Remote GlobalSettingDataSource globalSettingRemoteDataSource,
                                   @Local GlobalSettingDataSource globalSettingLocalDataSource) {
        mGlobalSettingRemoteDataSource = globalSettingRemoteDataSource;
        mGlobalSettingLocalDataSource = globalSettingLocalDataSource;
    }

    @Override
    public int getStartCounter() {
        return mGlobalSettingLocalDataSource.getStartCounter();
    }

    @Override
    public void setStartCounter(int counter) {
        mGlobalSettingLocalDataSource.setStartCounter(counter);
    }

    @Override
    public Observable<SessionResponse> getSession() {
        return mGlobalSettingRemoteDataSource.getSession();
    }

    @Override
    public Observable<GlobalSettingResponse> getGlobalSetting(int zoneId) {
        // Saving happens inside flatMap, so nothing is stored until the stream is subscribed and
        // the remote emits. A remote error skips the save, and an exception thrown by the local
        // save reaches the subscriber as onError instead of the response.
        return mGlobalSettingRemoteDataSource.getGlobalSetting(zoneId)
                .flatMap(globalSettingResponse -> {
                    setGlobalSetting(globalSettingResponse);
                    return Observable.just(globalSettingResponse);
                });
    }

    @Override
    public void setGlobalSetting(GlobalSettingResponse response) {
        mGlobalSettingLocalDataSource.setGlobalSetting(response);
    }

    @Override
    public Observable<JsonElement> getPing(String date) {
        return mGlobalSettingRemoteDataSource.getPing(date);
    }

    @Override
    public Observable<UrlEntity> getLongUrl(String shortUrl) {
        return mGlobalSettingRemoteDataSource.getLongUrl(shortUrl);
    }

    @Override
    public Observable<UrlEntity> getShorUrl(String url, String trackingCode, String domain) {
        return mGlobalSettingRemoteDataSource.getShorUrl(url, trackingCode, domain);
    }
}
