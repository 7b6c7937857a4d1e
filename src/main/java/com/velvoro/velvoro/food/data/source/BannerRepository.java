/*
 * Serves banners and middle ads for the device's near area, which is read from a local source, and
 * passes the other banner queries to a remote source. getBanners(String) and getMidAds() each keep
 * a small in-memory cache: one list per area, and one ad for the last area fetched. Both read one
 * shared dirty flag that refreshBanners sets, and a successful fetch on either path clears it for
 * both.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.BannerResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Concrete implementation to load banners from the data sources into a cache.
 */
@Singleton
public class BannerRepository implements BannerDataSource {

    private final BannerDataSource mBannerRemoteDataSource;
    private final BannerDataSource mBannerLocalDataSource;

    /**
     * Keyed by area id; checkCache puts an empty list for an area before the first fetch for it.
     */
    private Map<Integer, List<BannerEntity>> mCachedBanners;

    private MiddleAdsEntity mCachedMiddleAds;

    /**
     * Area id of mCachedMiddleAds; it stays -1 until getMidAds() first succeeds.
     */
    private int mcachedAreaId = -1;

    private List<ShopEntity> mBannerRecomandShops;

    /**
     * Marks the mCache as invalid, to force an update the next time data is requested.
     */
    private boolean mCacheIsDirty = true;

    public BannerRepository(@Remote BannerDataSource mShopsRemoteDataSource, @Local BannerDataSource ShopssLocalDataSource) {
        this.mBannerRemoteDataSource = mShopsRemoteDataSource;
        this.mBannerLocalDataSource = ShopssLocalDataSource;
    }

    @Override
    public Observable<List<BannerEntity>> getBanners(String bannerType) {
        return getNearAreaId().flatMap(areaId -> {
            // A cache hit needs a clean flag, the containsKey test on the hash of the area id
            // joined with the banner type, and a non-null list under the area id. Anything else
            // fetches.
            if (!mCacheIsDirty && mCachedBanners.containsKey((String.valueOf(areaId) + bannerType).hashCode()) && mCachedBanners.get(areaId) != null) {
                return Observable.just(mCachedBanners.get(areaId));
            }
            // Emits the first non-empty list, or an empty list if the source completes without
            // one, and stores the result under the area id.
            return getBanners(areaId, bannerType)
                    .firstOrDefault(new ArrayList<>(), (List<BannerEntity> list) -> list.size() > 0)
                    .doOnSubscribe(() -> {
                        // checkCache must run first so that the map and this area's list exist
                        // before clear(). It also puts a placeholder middle ad if none is held.
                        checkCache(areaId);
                        mCachedBanners.get(areaId).clear();
                    })
                    .doOnNext((List<BannerEntity> list) -> {
                        mCacheIsDirty = false;
                        mCachedBanners.put(areaId, list);
                    });
        });
    }

    @Override
    public Observable<List<BannerEntity>> getShopListBanners(int areaId) {
        return mBannerRemoteDataSource.getShopListBanners(areaId);
    }

    @Override
    public Observable<BannerResponse> getAllBannerInfo(int areaId) {
        return mBannerRemoteDataSource.getAllBannerInfo(areaId);
    }
    @Override
    public Observable<BannerResponse> getAllBannerInfoV2(int areaId, String key, String deviceName, String clientVersion) {
      return  mBannerRemoteDataSource.getAllBannerInfoV2(areaId,key,deviceName,clientVersion);
    }
    @Override
    public Observable<MiddleAdsEntity> getMidAds(int areaId) {
        return mBannerRemoteDataSource.getMidAds(areaId);
    }

    @Override
    public Observable<List<BannerCardGroupsEntity>> getCardGroups(int areaId) {
        return mBannerRemoteDataSource.getCardGroups(areaId);
    }

    @Override
    public Observable<MiddleAdsEntity> getMidAds() {
        return getNearAreaId().flatMap(areaId -> {
            // The stored ad is reused only while the shared flag is clean and the ad was fetched
            // for this same area. Switching from area 3 to area 5 fetches again.
            if (!mCacheIsDirty && mcachedAreaId == areaId) {
                return Observable.just(mCachedMiddleAds);
            }
            // Takes the first non-null ad; if the source completes without one, first signals
            // NoSuchElementException.
            return getMidAds(areaId)
                    .first(result -> {
                        return result != null;
                    })
                    .doOnSubscribe(() -> {
                        // The old ad is dropped on subscribe, so a failed fetch leaves null behind
                        // while mcachedAreaId keeps its previous value.
                        mCachedMiddleAds = null;
                    })
                    .doOnNext((MiddleAdsEntity result) -> {
                        mCacheIsDirty = false;
                         mcachedAreaId = areaId;
                        mCachedMiddleAds = result;

                    });
        });
    }

    @Override
    public Observable<EventPackageEntity> getEventPackage(int areaId) {
        return mBannerRemoteDataSource.getEventPackage(areaId);
    }

    @Override
    public Observable<List<BannerEntity>> getBanners(int areaId, String bannerType) {
        return mBannerRemoteDataSource.getBanners(areaId, bannerType);
    }

    @Override
    public Observable<Integer> getNearAreaId() {
       return mBannerLocalDataSource.getNearAreaId();
    }

    @Override
    public void refreshBanners() {
        mCacheIsDirty = true;
    }

    private void checkCache(int areaId) {
        if (mCachedBanners == null) mCachedBanners = new LinkedHashMap<>();
        if (mCachedMiddleAds ==null) mCachedMiddleAds = new MiddleAdsEntity();
        if (! mCachedBanners.containsKey(areaId)) {
            mCachedBanners.put(areaId, new ArrayList<>());
        }
    }
}
