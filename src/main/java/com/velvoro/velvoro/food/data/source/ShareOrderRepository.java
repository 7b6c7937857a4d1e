/*
 * Caches share orders in memory in front of a remote source, and uses the local source only to
 * find the nearby area id. Area listings are cached per area id. The user's started and followed
 * orders are cached in two separate maps. Each cache is keyed by share order id. Each has a dirty
 * flag that lets a clean cache be returned directly, and a max flag that stops paging once a
 * request errors, an empty page included. The offset sent for the next page is the number of
 * orders already cached, and the refresh methods clear a cache and reset its flags so paging
 * starts again. A draft built through setOrder, setPhoto and setComment is submitted by
 * createShareOrder(), which uploads the photo first when there is one.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.ShareOrderEntity;
import com.velvoro.velvoro.food.data.ShareProductOrderEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.UploadPhotoResponse;
import com.google.gson.JsonArray;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Singleton scope keeps one instance per injector, so the caches and the draft are shared by every
 * caller of this repository.
 */
@Singleton
public class ShareOrderRepository implements ShareOrderDataSource {
    /**
     * Every network call goes through this source; nothing fetched is written to the local source.
     */
    private final ShareOrderDataSource mShareOrderRemoteDataSource;
    /**
     * Used only to resolve the nearby area id.
     */
    private final ShareOrderDataSource mShareOrderLocalDataSource;

    /**
     * Area id to (share order id to order); the inner LinkedHashMap keeps load order, a repeated
     * id replaces its entry without growing the map, and its size doubles as the next page offset.
     */
    private Map<Integer, Map<Integer, ShareOrderEntity>> mCachedShareOrders;
    /**
     * Per-area flag: absent or true means the area must be loaded from the remote; it turns false
     * only when a page load completes.
     */
    private Map<Integer, Boolean> mCachedShareOrdersIsDirty;
    /**
     * Per-area flag set true after any page request error, an empty page included; while true,
     * getShareOrders fails with NoSuchElementException instead of requesting more.
     */
    private Map<Integer, Boolean> mCachedShareOrdersIsMax;

    private Map<Integer, ShareOrderEntity> mCachedMyStarterShareOrders;
    private Map<Integer, ShareOrderEntity> mCachedMyFollowerShareOrders;
    /**
     * Both personal lists start dirty and not exhausted, so their first call always goes to the
     * remote.
     */
    private boolean mCachedMyStarterShareOrdersIsDirty = true;
    private boolean mCachedMyStarterShareOrdersIsMax = false;
    private boolean mCachedMyFollowerShareOrdersIsDirty = true;
    private boolean mCachedMyFollowerShareOrdersIsMax = false;


    /**
     * Draft share order filled by the setters and consumed by createShareOrder(); null until a
     * setter or getShareProductOrder() creates it.
     */
    private ShareProductOrderEntity mShareProductOrder;


    public ShareOrderRepository(@Remote ShareOrderDataSource shareOrderRemoteDataSource,
                                @Local ShareOrderDataSource shareOrderLocalDataSource) {
        mShareOrderRemoteDataSource = shareOrderRemoteDataSource;
        mShareOrderLocalDataSource = shareOrderLocalDataSource;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getShareOrders(boolean forceRefresh) {
        return getNearAreaId()
                .flatMap(areaId -> {
                    // The cache is served only when the area's dirty flag is false, its map exists
                    // and forceRefresh is false; forceRefresh skips this step but does not reset
                    // the offset below.
                    if (mCachedShareOrdersIsDirty != null
                            && mCachedShareOrdersIsDirty.containsKey(areaId)
                            && !mCachedShareOrdersIsDirty.get(areaId)
                            && mCachedShareOrders.containsKey(areaId)
                            && !forceRefresh) {
                        // 直接返回缓存值
                        return Observable.from(mCachedShareOrders.get(areaId).values()).toList();
                    }
                    if (mCachedShareOrdersIsMax != null
                            && mCachedShareOrdersIsMax.containsKey(areaId)
                            && mCachedShareOrdersIsMax.get(areaId)) {
                        // 已经是最后一页
                        return Observable.error(new NoSuchElementException());
                    }
                    // With 20 cached orders the request asks from offset 20, with none from 0, so
                    // a forced refresh fetches the next page; loading from the start needs
                    // refreshShareOrders() to clear the map first.
                    int curentPageSize = mCachedShareOrders != null
                            && mCachedShareOrders.containsKey(areaId) ?
                            mCachedShareOrders.get(areaId).size() : 0;
                    // first() with this predicate turns an empty page into NoSuchElementException,
                    // and doOnError then marks the area exhausted.
                    return getShareOrders(areaId, curentPageSize)
                            .first(shareOrders -> shareOrders.size() > 0)
                            .doOnError(throwable -> {
                                // The max map may not exist yet, so it is created before the put.
                                checkCachedShareOrdersIsMax(areaId);
                                mCachedShareOrdersIsMax.put(areaId, true);
                            });
                });
    }

    @Override
    public Observable<List<ShareOrderEntity>> getShareOrders(int areaId, int pageSize) {
        // Each item of the remote page is merged into the area cache as it arrives, and the page
        // items are returned as one list.
        return mShareOrderRemoteDataSource.getShareOrders(areaId, pageSize)
                .doOnSubscribe(() -> {
                    checkCacheShareOrders(areaId);
                    // An offset below the cached count means a load from the start, e.g. offset 0
                    // with 20 cached, so old entries are dropped first; this runs on subscribe,
                    // after the area map is created.
                    if (pageSize < mCachedShareOrders.get(areaId).size()) {
                        // 从头重新加载，清空缓存
                        mCachedShareOrders.get(areaId).clear();
                    }
                })
                .flatMap(Observable::from)
                .doOnNext(shareOrderEntity -> {
                    // Keyed by id, so an order returned on two pages is stored once.
                    ShareOrderEntity oldValue = mCachedShareOrders.get(areaId).put(shareOrderEntity.getId(), shareOrderEntity);
                })
                .doOnCompleted(() -> {
                    // The dirty flag clears only on completion, so after an error the next call
                    // fetches again.
                    checkCachedShareOrdersIsDirty(areaId);
                    mCachedShareOrdersIsDirty.put(areaId, false);
                })
                .toList();
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyStarterShareOrders(boolean forceRefresh) {
        // Same scheme as the area listing with one map and two plain flags; the offset is again
        // the cached count.
        if (!mCachedMyStarterShareOrdersIsDirty && mCachedMyStarterShareOrders != null && !forceRefresh) {
            // 直接返回缓存值
            return Observable.from(mCachedMyStarterShareOrders.values()).toList();
        }
        if (mCachedMyStarterShareOrdersIsMax) {
            // 已经是最后一页
            return Observable.error(new NoSuchElementException());
        }
        int curentPageSize = mCachedMyStarterShareOrders != null ?
                mCachedMyStarterShareOrders.size() : 0;
        // The map is created on subscribe so doOnNext can put into it; an empty page or any error
        // sets the max flag, and later calls fail fast until refreshMyStarterShareOrders().
        return getMyShareOrders("starter", curentPageSize)
                .doOnSubscribe(() -> {
                    checkCacheMyStarterShareOrders();
                })
                .first(shareOrders -> shareOrders.size() > 0)
                .doOnError(throwable -> mCachedMyStarterShareOrdersIsMax = true)
                .flatMap(Observable::from)
                .doOnNext(shareOrderEntity -> {
                    ShareOrderEntity oldValue = mCachedMyStarterShareOrders.put(shareOrderEntity.getId(), shareOrderEntity);
                })
                .doOnCompleted(() -> {
                    mCachedMyStarterShareOrdersIsDirty = false;
                })
                .toList();
    }


    @Override
    public Observable<List<ShareOrderEntity>> getMyFollowerShareOrders(boolean forceRefresh) {
        // Mirrors getMyStarterShareOrders with the follower type and its own map and flags.
        if (!mCachedMyFollowerShareOrdersIsDirty && mCachedMyFollowerShareOrders != null && !forceRefresh) {
            // 直接返回缓存值
            return Observable.from(mCachedMyFollowerShareOrders.values()).toList();
        }
        if (mCachedMyFollowerShareOrdersIsMax) {
            // 已经是最后一页
            return Observable.error(new NoSuchElementException());
        }
        int curentPageSize = mCachedMyFollowerShareOrders != null ?
                mCachedMyFollowerShareOrders.size() : 0;
        return getMyShareOrders("follower", curentPageSize)
                .doOnSubscribe(() -> {
                    checkCacheMyFollowerShareOrders();
                })
                .first(shareOrders -> shareOrders.size() > 0)
                .doOnError(throwable -> mCachedMyFollowerShareOrdersIsMax = true)
                .flatMap(Observable::from)
                .doOnNext(shareOrderEntity -> {
                    ShareOrderEntity oldValue = mCachedMyFollowerShareOrders.put(shareOrderEntity.getId(), shareOrderEntity);
                })
                .doOnCompleted(() -> mCachedMyFollowerShareOrdersIsDirty = false)
                .toList();
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyShareOrders(String type, int pageSize) {
        // Goes straight to the remote with no caching; the callers above pass "starter" or
        // "follower" as the type.
        return mShareOrderRemoteDataSource.getMyShareOrders(type, pageSize);
    }

    /**
     * 先从内存取，然后从服务器取，失败时返回内存中的值
     */
    @Override
    public Observable<ShareOrderEntity> getShareOrder(int shareOrderId) {
        return getNearAreaId()
                .flatMap(areaId -> {
                    // All three caches are created if missing, so the lookups below never read a
                    // null map.
                    checkCacheShareOrders(areaId);
                    checkCacheMyStarterShareOrders();
                    checkCacheMyFollowerShareOrders();
                    ShareOrderEntity cacheShareOrder = mCachedShareOrders.get(areaId).containsKey(shareOrderId) ?
                            mCachedShareOrders.get(areaId).get(shareOrderId) : null;
                    // Later lookups override earlier ones: a follower entry wins over a starter
                    // entry, which wins over the area listing.
                    cacheShareOrder = mCachedMyStarterShareOrders.containsKey(shareOrderId) ?
                            mCachedMyStarterShareOrders.get(shareOrderId) : cacheShareOrder;
                    cacheShareOrder = mCachedMyFollowerShareOrders.containsKey(shareOrderId) ?
                            mCachedMyFollowerShareOrders.get(shareOrderId) : cacheShareOrder;

                    Observable<ShareOrderEntity> cacheObservable = Observable.just(cacheShareOrder);
                    Observable<ShareOrderEntity> remoteObservable = mShareOrderRemoteDataSource.getShareOrder(shareOrderId);
                    // A cached order with a positive id is emitted and the remote is never
                    // subscribed; otherwise the remote result must pass the same test, and if it
                    // fails or errors the cached value is emitted anyway, possibly null.
                    return Observable.concat(cacheObservable, remoteObservable)
                            .first(shareOrderEntity -> shareOrderEntity != null && shareOrderEntity.getId() > 0)
                            .onErrorResumeNext(throwable -> cacheObservable);
                });
    }

    @Override
    public Observable<ShareOrderEntity> createShareOrder() {
        return Observable.just(mShareProductOrder)
                .flatMap(shareProductOrderEntity -> {
                    // A missing draft or an order id of 0 fails here, before any network call.
                    if (shareProductOrderEntity == null
                            || shareProductOrderEntity.getOrderId() == 0) {
                        return Observable.error(new NoSuchElementException("您还没有创建订单，请先选择拼单的商家和菜单"));
                    }
                    return Observable.just(shareProductOrderEntity);
                })
                .flatMap(shareProductOrderEntity -> {
                    // With a photo, the upload runs first and its returned file path becomes the
                    // only entry of the photos array; without one, photos is null.
                    if (shareProductOrderEntity.getPhoto() != null) {
                        return uploadPhoto(shareProductOrderEntity.getPhoto())
                                .map(UploadPhotoResponse::getFilePath)
                                .flatMap(photoEntity -> createShareOrder(shareProductOrderEntity.getOrderId(),
                                        shareProductOrderEntity.getComment(),
                                        new String[]{photoEntity}));
                    } else {
                        return createShareOrder(shareProductOrderEntity.getOrderId(),
                                shareProductOrderEntity.getComment(),
                                null);
                    }
                });
    }

    @Override
    public Observable<ShareOrderEntity> createShareOrder(int orderId, String comment, String[] photos) {
        return mShareOrderRemoteDataSource.createShareOrder(orderId,
                comment,
                photos);
    }

    @Override
    public Observable<JsonArray> checkShareOrder(int orderId, String token) {
        return mShareOrderRemoteDataSource.checkShareOrder(orderId, token);
    }

    @Override
    public Observable<JsonArray> finishShareOrder(int orderId) {
        return mShareOrderRemoteDataSource.finishShareOrder(orderId);
    }

    @Override
    public Observable<JsonArray> cancelShareOrder(int orderId) {
        return mShareOrderRemoteDataSource.cancelShareOrder(orderId);
    }

    @Override
    public Observable<UploadPhotoResponse> uploadPhoto(String photo) {
        return mShareOrderRemoteDataSource.uploadPhoto(photo);
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        // Every area-keyed cache in this class is keyed by the id this emits.
        return mShareOrderLocalDataSource.getNearAreaId();
    }

    @Override
    public void clearShareProductOrder() {
        // The next setter or getShareProductOrder() then starts from a new empty draft.
        mShareProductOrder = null;
    }

    /**
     * Creates the outer map and an empty inner map for the area on first use; existing entries are
     * kept.
     */
    private void checkCacheShareOrders(int areaId) {
        if (mCachedShareOrders == null) {
            mCachedShareOrders = new LinkedHashMap<>();
        }
        if (!mCachedShareOrders.containsKey(areaId)) {
            mCachedShareOrders.put(areaId, new LinkedHashMap<>());
        }
    }


    /**
     * A new area starts dirty (true), so its first getShareOrders call goes to the remote.
     */
    private void checkCachedShareOrdersIsDirty(int areaId) {
        if (mCachedShareOrdersIsDirty == null) {
            mCachedShareOrdersIsDirty = new LinkedHashMap<>();
        }
        if (!mCachedShareOrdersIsDirty.containsKey(areaId)) {
            mCachedShareOrdersIsDirty.put(areaId, true);
        }
    }

    /**
     * A new area starts not exhausted (false).
     */
    private void checkCachedShareOrdersIsMax(int areaId) {
        if (mCachedShareOrdersIsMax == null) {
            mCachedShareOrdersIsMax = new LinkedHashMap<>();
        }
        if (!mCachedShareOrdersIsMax.containsKey(areaId)) {
            mCachedShareOrdersIsMax.put(areaId, false);
        }
    }

    private void checkCacheMyStarterShareOrders() {
        if (mCachedMyStarterShareOrders == null) {
            mCachedMyStarterShareOrders = new LinkedHashMap<>();
        }
    }

    private void checkCacheMyFollowerShareOrders() {
        if (mCachedMyFollowerShareOrders == null) {
            mCachedMyFollowerShareOrders = new LinkedHashMap<>();
        }
    }

    @Override
    public void refreshShareOrders() {
        // Subscribes itself, so the reset happens without the caller subscribing; emptying the map
        // and marking the area dirty and not exhausted makes the next getShareOrders load from
        // offset 0.
        getNearAreaId()
                .doOnNext(areaId -> {
                    checkCacheShareOrders(areaId);
                    checkCachedShareOrdersIsMax(areaId);
                    checkCachedShareOrdersIsDirty(areaId);
                    mCachedShareOrders.get(areaId).clear();
                    mCachedShareOrdersIsMax.put(areaId, false);
                    mCachedShareOrdersIsDirty.put(areaId, true);
                })
                .subscribe();
    }

    @Override
    public Observable<ShareProductOrderEntity> getShareProductOrder() {
        // Creates an empty draft if none exists, so the emitted value is never null.
        checkShareProductOrder();
        return Observable.just(mShareProductOrder);
    }

    @Override
    public void setOrder(int orderId) {
        checkShareProductOrder();
        // createShareOrder() proceeds only once this is non-zero.
        mShareProductOrder.setOrderId(orderId);
    }

    @Override
    public void setPhoto(String photo) {
        checkShareProductOrder();
        mShareProductOrder.setPhoto(photo);
    }

    @Override
    public void setComment(String comment) {
        checkShareProductOrder();
        mShareProductOrder.setComment(comment);
    }

    @Override
    public void refreshMyStarterShareOrders() {
        checkCacheMyStarterShareOrders();
        // Clears the map rather than dropping it, so the next call pages from offset 0 with the
        // dirty flag set.
        mCachedMyStarterShareOrders.clear();
        mCachedMyStarterShareOrdersIsMax = false;
        mCachedMyStarterShareOrdersIsDirty = true;
    }

    @Override
    public void refreshMyFollowerShareOrders() {
        checkCacheMyFollowerShareOrders();
        mCachedMyFollowerShareOrders.clear();
        mCachedMyFollowerShareOrdersIsMax = false;
        mCachedMyFollowerShareOrdersIsDirty = true;
    }

    private void checkShareProductOrder() {
        if (mShareProductOrder == null) {
            mShareProductOrder = new ShareProductOrderEntity();
        }
    }
}
