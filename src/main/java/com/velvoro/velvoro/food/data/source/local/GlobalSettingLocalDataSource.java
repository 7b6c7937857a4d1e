/*
 * Keeps global-setting data on the device through the injected PreferenceRepository. Only the
 * start counter and the global setting touch state here: getStartCounter and setStartCounter read
 * and overwrite the counter there, and setGlobalSetting passes the whole server response to the
 * repository to persist.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.UrlEntity;
import com.velvoro.velvoro.food.data.source.GlobalSettingDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.SessionResponse;
import com.google.gson.JsonElement;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GlobalSettingLocalDataSource implements GlobalSettingDataSource {

    /**
     * Only backing store for this class; every method that keeps state delegates to it.
     */
    private final PreferenceRepository mPreferenceRepository;

    public GlobalSettingLocalDataSource(@NonNull PreferenceRepository preferenceRepository) {
        mPreferenceRepository = preferenceRepository;
    }

    @Override
    public Observable<UrlEntity> getShorUrl(String url, String type, String language) {
        return null;
    }

    @Override
    public Observable<UrlEntity> getLongUrl(final String url){
        return null;
    }

    @Override
    public Observable<JsonElement> getPing(String type){
        return null;
    }

    @Override
    public Observable<GlobalSettingResponse> getGlobalSetting(int requiredBrandId) {
        return null;
    }
    @Override
    public Observable<SessionResponse> getSession() {
        return null;
    }

    @Override
    public int getStartCounter() {
        return mPreferenceRepository.getStartCounter();
    }

    @Override
    public void setStartCounter(int counter) {
        // Overwrites the stored counter with the given value and adds nothing itself, so a caller
        // counting launches must read getStartCounter first and write back the incremented sum.
        mPreferenceRepository.setStartCounter(counter);
    }

    @Override
    public void setGlobalSetting(GlobalSettingResponse globalSetting) {
        // The response is handed over whole; which of its fields get stored is decided by the
        // repository.
        mPreferenceRepository.setGlobalSetting(globalSetting);
    }
}
