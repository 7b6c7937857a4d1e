/*
 * Serves shop, search and product data by combining a remote source, which answers most queries,
 * with a local source that supplies the nearby area id, the device location and saved search
 * keywords. Location-aware calls first resolve the area id, then the location, and then pass both
 * to the remote overload that takes them explicitly. The seven-argument getShops also refills a
 * per-area cache of history shops. getAllHistoryShops reads that cache only when the dirty flag is
 * clear; the flag starts set, and refreshShops sets it again. Recommended shops and shop
 * categories are held in memory and change only through their setters.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Location;

import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RecommendKeyWordEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.ShopSharePlacardEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.DiscoverResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ShopListResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import rx.Observable;

/**
 * ShopRepository for shop
 */
@Singleton
public class ShopRepository implements ShopDataSource {


    /**
     * Receives every network-backed call; most methods here forward to it with their arguments
     * unchanged.
     */
    private final ShopDataSource mShopRemoteDataSource;

    /**
     * Supplies the nearby area id and name, the current location, and search keyword storage; no
     * shop lists are read from it here.
     */
    private final ShopDataSource mShopLocalDataSource;

    /**
     * Null until setmRecomandShop is called; getRecommendShops reads it as it stands.
     */
    private List<ShopEntity> mRecomandShop;
    /**
     * cached shops category
     */
    private List<CategoryEntity> mShopsCategory = new ArrayList<>();
    /**
     * cached history shops, keyed by area id
     */
    private Map<Integer, Map<Integer, ShopEntity>> mCachedHistoryShops;

    /**
     * Starts true, so getAllHistoryShops goes to the network until the flag is cleared;
     * refreshShops sets it back to true.
     */
    private boolean mCacheIsDirty = true;

    /**
     * The Remote and Local qualifiers pick which ShopDataSource implementation fills each slot
     * when the repository is injected.
     */
    public ShopRepository(@Remote ShopDataSource shopRemoteDataSource,
                          @Local ShopDataSource shopLocalDataSource) {
        mShopRemoteDataSource = shopRemoteDataSource;
        mShopLocalDataSource = shopLocalDataSource;
    }

    @Override
    public Observable<ShopListResponse> getShops(int areaId) {
        return mShopRemoteDataSource.getShops(areaId);
    }

    @Override
    public Observable<ShopListResponse> getShops(int sortType, int categoryId, String categoryCode, int categoryType, int subCategoryId, int page, int pageSize) {
        // Resolves the area id, then the location; a null location sends null latitude and
        // longitude, otherwise the doubles are narrowed to float before the remote call.
        return getNearAreaId().flatMap(areaId -> {
            return getLocation().flatMap(location -> {
                if (null == location) {
                    return getShops(areaId, null, null, sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize);
                }
                return getShops(areaId, (float) location.getLatitude(), (float) location.getLongitude(), sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize);
            }).flatMap(response -> {
                // Each response's history list is replayed through the cache before the response
                // itself is passed on, so subscribers see the response only after this area's
                // cache has been rebuilt.
                return Observable.from(response.getShopHistory()).doOnSubscribe(() -> {
                            //check shop cache
                            checkCacheHistoryShops(areaId);
                            // doOnSubscribe runs before any history shop is emitted, so the area's
                            // map exists and is emptied first; without the clear, shops missing
                            // from the new history would stay cached.
                            mCachedHistoryShops.get(areaId).clear();
                        })
                        .doOnNext(newShopEntity -> mCachedHistoryShops.get(areaId).put(newShopEntity.getShopId(), newShopEntity))
                        .toList()
                        .flatMap(shops -> Observable.just(response));
            });
        });
    }

    /**
     * Replaces the list reference outright; later getShopsCategory calls emit the new list.
     */
    public void setmShopsCategory(List<CategoryEntity> shopsCategory) {
        mShopsCategory = shopsCategory;
    }

    public Observable<List<CategoryEntity>> getShopsCategory() {
        // Emits whatever list is currently held, which is an empty ArrayList if nothing was ever
        // set.
        return Observable.just(mShopsCategory);
    }

    @Override
    public Observable<List<GroupOrderPointEntity>> getGroupOrderPoint(int orderId) {
        return mShopRemoteDataSource.getGroupOrderPoint(orderId);
    }

    @Override
    public Observable<ShopListResponse> getShops(int areaId, Float lat, Float lng, int sortType, int categoryId, String categoryCode, int categoryType, int subCategoryId, int page, int pageSize) {
        return mShopRemoteDataSource.getShops(areaId, lat, lng, sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize);
    }

    @Override
    public Observable<List<ShopEntity>> getAllShops(int categoryId, String categoryCode, int categoryType, int subCategoryId, int page, int pageSize) {
        // Uses sortType 0 and keeps only the shop list, dropping the history part of the response.
        return getShops(0, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize).flatMap(shopListResponse -> Observable.just(shopListResponse.getShopList()));
    }

    @Override
    public Observable<List<ShopEntity>> getAllHistoryShops() {
        return  getNearAreaId().flatMap(areaId -> {
            // When the cache is dirty or this area has no cache, requests page 0 with 25 shops and
            // zero or null filters; that request also refills the cache through the seven-argument
            // getShops.
            if (mCacheIsDirty || mCachedHistoryShops.get(areaId) == null) {
                return getShops(0, 0, null, 0, 0, 0, 25).flatMap(shopListResponse -> Observable.just(shopListResponse.getShopHistory()));
            } else {
                // Values come out in the order their shop ids were first inserted, because the
                // per-area map is a LinkedHashMap.
                return Observable.from(mCachedHistoryShops.get(areaId).values()).toList();
            }
        });
    }


    public void setmRecomandShop(List<ShopEntity> shopEntities) {
        mRecomandShop = shopEntities;
    }

    @Override
    public Observable<List<ShopEntity>> getRecommendShops() {
        // first with a predicate emits the list only if it holds at least one shop; an empty list
        // ends the stream with NoSuchElementException, and a null list fails on size().
        return Observable.just(mRecomandShop).first(shopEntities -> shopEntities.size() > 0);
    }

    @Override
    public Observable<GroupOrderResponse> getGroupOrderShops(int userId) {
        return mShopRemoteDataSource.getGroupOrderShops(userId);
    }

    /**
     * 获取Segment下面商店列表
     */
    @Override
    public Observable<List<ShopEntity>> getSegmentShops(int segmentId) {
        // Passes segmentId as the first argument of the seven-argument getShops, requests page 0
        // with 25 shops, and returns only the shop list.
        return getShops(segmentId, 0, null, 0, 0, 0, 25).flatMap(shopListResponse -> Observable.just(shopListResponse.getShopList()));
    }

    @Override
    public Observable<List<ShopEntity>> getCutomShops(String shopSetId) {
        return mShopRemoteDataSource.getCutomShops(shopSetId);
    }

    @Override
    public Observable<ShopEntity> getShop(int shopId) {
        return mShopRemoteDataSource.getShop(shopId);
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        return mShopLocalDataSource.getNearAreaId();
    }

    @Override
    public Observable<String> getNearAreaName() {
        return mShopLocalDataSource.getNearAreaName();
    }

    @Override
    public Observable<List<ShopEntity>> getEventShops() {
        // Looks up the nearby area id from the local source, then fetches that area's event shops
        // remotely.
        return getNearAreaId().flatMap(areaId -> getEventShops(areaId));
    }

    @Override
    public Observable<List<ShopEntity>> getEventShops(int areaId) {
        return mShopRemoteDataSource.getEventShops(areaId);
    }

    @Override
    public Observable<Location> getLocation() {
        return mShopLocalDataSource.getLocation();
    }

    @Override
    public void saveSearchKeyword(String keyword) {
        mShopLocalDataSource.saveSearchKeyword(keyword);
    }

    @Override
    public Observable<List<ShopEntity>> searchShops(String keyword, int searchId, int searchType, String channelProductIds, String categoryId) {
        return getNearAreaId().flatMap(areaId -> {
            return searchShops(areaId, keyword, searchId, searchType, channelProductIds, categoryId);
        }).map(shopListResponse -> shopListResponse.getShopList()).first(shopEntities -> shopEntities.size() > 0).doOnNext(shopEntities -> {
            saveSearchKeyword(keyword);
        });
    }

    @Override
    public Observable<ShopListResponse> searchShops(int areaId, String keyword, int searchId, int searchType, String channelProductIds, String categoryId) {
        return mShopRemoteDataSource.searchShops(areaId, keyword, searchId, searchType, channelProductIds, categoryId);
    }

    @Override
    public Observable<List<String>> getSearchKeywords() {
        return mShopLocalDataSource.getSearchKeywords();
    }

    @Override
    public void refreshShops() {
        mCacheIsDirty = true;
    }

    @Override
    public Observable<List<ExpressShopEntity>> getExpressOrders(int orderStatus) {
        return mShopRemoteDataSource.getExpressOrders(orderStatus);
    }

    private void checkCacheHistoryShops(int distinctId) {
        // Creates the outer map on first use, so no cache exists until a shop list has been
        // loaded.
        if (mCachedHistoryShops == null) {
            mCachedHistoryShops = new LinkedHashMap<>();
        }
        // Each area gets its own insertion-ordered map; an existing map is kept as is, and the
        // caller clears it.
        if (!mCachedHistoryShops.containsKey(distinctId)) {
            mCachedHistoryShops.put(distinctId, new LinkedHashMap<>());
        }
    }

    @Override
    public Observable<List<ProductEntity>> getProductListRecommend(int shopId, Float lat, Float lng, String sortType, String categoryGroupCode, int categoryType, int categoryGroupId, String categoryTypeSource) {
        return mShopRemoteDataSource.getProductListRecommend(shopId, lat, lng, sortType, categoryGroupCode, categoryType, categoryGroupId, categoryTypeSource);
    }

    @Override
    public Observable<List<ProductEntity>> getProductListRecommend(String sortType, String categoryGroupCode, int categoryType, int categoryGroupId, String categoryTypeSource) {
        // Resolves the area and location the same way getShops does, and passes the area id as the
        // first argument of the eight-argument overload; the trailing flatMap re-emits each
        // product list unchanged.
        return getNearAreaId().flatMap(areaId -> {
            return getLocation().flatMap(location -> {
                if (null == location) {
                    return getProductListRecommend(areaId, null, null, sortType, categoryGroupCode, categoryType, categoryGroupId, categoryTypeSource);
                }
                return getProductListRecommend(areaId, (float) location.getLatitude(), (float) location.getLongitude(), sortType, categoryGroupCode, categoryType, categoryGroupId, categoryTypeSource);
            });
        }).flatMap(products -> Observable.just(products));
    }

    @Override
    public Observable<ShopListResponse> getMerchantShops(int sortType, int categoryId, String categoryCode, int categoryType, int subCategoryId, int page, int pageSize, String deliveryType) {
        // Chooses coordinates in a fixed priority: the saved delivery address first, then the
        // device location, otherwise null latitude and longitude.
        return getNearAreaId().flatMap(areaId -> {
            return getLocation().flatMap(location -> {
                //1. current location is null
                if (null == location) {
                    // For example, with no device location and no saved delivery address, the
                    // request goes out without coordinates.
                    if (null == PreferenceEntity.getDeliveryAddress()) {
                        return getMerchantShops(areaId, null, null, sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize, deliveryType);
                    }
                    return getMerchantShops(areaId, (float) PreferenceEntity.getDeliveryAddress().getLatitude(), (float) PreferenceEntity.getDeliveryAddress().getLongitude(), sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize, deliveryType);
                }

                //2. just current location exist, get merchant shops by current location
                if (null == PreferenceEntity.getDeliveryAddress()) {
                    return getMerchantShops(areaId, (float) location.getLatitude(), (float) location.getLongitude(), sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize, deliveryType);
                }
                //3. both current location and delivery address exist, choose delivery address.
                return getMerchantShops(areaId, (float) PreferenceEntity.getDeliveryAddress().getLatitude(), (float) PreferenceEntity.getDeliveryAddress().getLongitude(), sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize, deliveryType);
            });
        }).flatMap(response -> {
            // Passes each response through unchanged.
            return Observable.just(response);
        });
    }

    @Override
    public Observable<List<ShopEntity>> getShopHistory() {
        return mShopRemoteDataSource.getShopHistory();
    }

    @Override
    public Observable<List<RecommendKeyWordEntity>> getRecommendKeywords(int sub_category_id) {
        return mShopRemoteDataSource.getRecommendKeywords(sub_category_id);
    }

    @Override
    public Observable<DiscoverResponse> getDiscoverRecom(int areaId, String ads_id, String promotionSign, int recImg) {
        return mShopRemoteDataSource.getDiscoverRecom(areaId,ads_id,promotionSign,recImg);
    }

    @Override
    public Observable<ShopListResponse> getMerchantShops(int areaId, Float lat, Float lng, int sortType, int categoryId, String categoryCode, int categoryType, int subCategoryId, int page, int pageSize, String deliveryType) {
        return mShopRemoteDataSource.getMerchantShops(areaId, lat, lng, sortType, categoryId, categoryCode, categoryType, subCategoryId, page, pageSize, deliveryType);
    }

    @Override
    public Observable<ShopSharePlacardEntity> shopSharePlacard(int shopId, String sticker_id) {
        return mShopRemoteDataSource.shopSharePlacard(shopId,sticker_id);
    }
}
