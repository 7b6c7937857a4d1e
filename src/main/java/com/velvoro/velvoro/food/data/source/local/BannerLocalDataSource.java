/*
 * Local side of the banner data source, holding the preference data source it is given.
 * getNearAreaId reads the nearby area id from stored preferences and applies the same 3141 default
 * as AreaLocalDataSource.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.BannerDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class BannerLocalDataSource implements BannerDataSource {
    private final PreferenceDataSource mPreferenceRepository;

    public BannerLocalDataSource(@NonNull PreferenceDataSource preferenceDataSource) {
        mPreferenceRepository = preferenceDataSource;
    }

    /**
     * The id comes from the static PreferenceEntity getter. Each emission of getPreferences
     * triggers one read and emits one id, so a stored 57 emits 57 and an unset 0 emits 3141.
     */
    @Override
    public Observable<Integer> getNearAreaId() {
        return mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    if (PreferenceEntity.getNearAreaId() == 0) { // no area set yet, fall back to a default area id
                        return Observable.just(3141);
                    } else {
                        return Observable.just(PreferenceEntity.getNearAreaId());
                    }
                });
    }

    @Override
    public Observable<List<BannerEntity>> getShopListBanners(int areaId) {
        return null;
    }

    @Override
    public void refreshBanners() {

    }

    @Override
    public Observable<EventPackageEntity> getEventPackage(int folderId) {
        return null;
    }

    @Override
    public Observable<BannerResponse> getAllBannerInfo(int areaId) {
        return null;
    }

    @Override
    public Observable<BannerResponse> getAllBannerInfoV2(int areaId, String entrance, String lng, String lat) {
        return null;
    }

    @Override
    public Observable<List<BannerEntity>> getBanners(int areaId, String entrance) {
        return null;
    }

    @Override
    public Observable<MiddleAdsEntity> getMidAds(int areaId) {
        return null;
    }

    @Override
    public Observable<MiddleAdsEntity> getMidAds() {
        return null;
    }

    @Override
    public Observable<List<BannerEntity>> getBanners(String entrance) {
        return null;
    }

    @Override
    public Observable<List<BannerCardGroupsEntity>> getCardGroups(int areaId) {
        return null;
    }
}
