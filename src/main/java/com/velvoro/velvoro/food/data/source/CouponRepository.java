/*
 * Loads coupons from a remote source into three CashedList caches, one each for general, used and
 * shop coupons. getAllCoupon picks the cache from the brand id, limit type and coupon type.
 * getCoupon always requests the first page of up to 100 entries, and getCouponRemotely streams
 * that page into the chosen cache's map while updating its flags. refreshCouponList resets those
 * flags, and the group and promo-validation calls pass straight to the remote source.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.CashedList;
import com.velvoro.velvoro.food.data.source.remote.response.CouponMultiResponse;
import com.velvoro.velvoro.food.data.source.remote.response.PromoValidateCouponsResponse;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Concrete implementation to load coupons from the data sources into a cache.
 */
@Singleton
public class CouponRepository implements CouponDataSource {

    private final CouponDataSource mCouponRemoteDataSource;
    private final CouponDataSource mCouponLocalDataSource;

    /**
     * All three caches are created together by checkCache on the first getAllCoupon or
     * refreshCouponList call.
     */
    private CashedList<Integer, CouponEntity> mCachedCoupon;
    private CashedList<Integer, CouponEntity> mCachedUsedCoupon;
    private CashedList<Integer, CouponEntity> mCachedShopCoupon;

    public CouponRepository(@Remote CouponDataSource mShopsRemoteDataSource, @Local CouponDataSource ShopssLocalDataSource) {
        this.mCouponRemoteDataSource = mShopsRemoteDataSource;
        this.mCouponLocalDataSource = ShopssLocalDataSource;
    }

    @Override
    public Observable<List<CouponEntity>> getCouponList(int brandId, int limitType, String type, int index, int limit, String customStoreType) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getCouponRemotely(int brandId, int limitType, String type, int index, int limit, String customStoreType,CashedList<Integer, CouponEntity> mLocalCouponMap) {
        // The map is read once, at call time. That same map is mutated and stored back into
        // mLocalCouponMap at each step.
        LinkedHashMap<Integer, CouponEntity> cachedCoupon = mLocalCouponMap.getCachedMap();
        return mCouponRemoteDataSource.getCouponList(brandId, limitType, type, index, limit, customStoreType)
                .flatMap(Observable::from)
                .doOnSubscribe(() -> {
                    // A request that starts inside what is already held clears the map. With 20
                    // cached, offset 0 starts fresh while offset 20 appends the next page. The
                    // emitted list holds only this page, while the map, keyed by getmId, keeps one
                    // entry per id.
                    if(index<cachedCoupon.size() ){
                        cachedCoupon.clear();
                        mLocalCouponMap.setCachedMap(cachedCoupon);
                    }
                })
                .doOnNext((CouponEntity entity) -> {
                    cachedCoupon.put(entity.getmId(), entity);
                    mLocalCouponMap.setCachedMap(cachedCoupon);
                })
                .doOnCompleted(() -> {
                    // The cache is marked clean only when the page completes; an error leaves
                    // isCacheDirty unchanged.
                    mLocalCouponMap.isCacheDirty = false;
                })
                .toList();
    }


    @Override
    public Observable<List<CouponEntity>> getCoupon( int brandId, int limitType, String type, boolean viewMore, String customStoreType, CashedList<Integer, CouponEntity> mLocalCouponMap) {
        // An empty page makes first signal NoSuchElementException, so an empty result sets isMax
        // on the passed cache just as any fetch error does.
        return getCouponRemotely(brandId,limitType, type,0,100,customStoreType,mLocalCouponMap).first(list1 -> list1.size() > 0)
                .doOnError(t->{
                    mLocalCouponMap.isMax=true;
                });
    }

    @Override
    public Observable<List<CouponEntity>> getAllCoupon(int brandId, int limitType, String type, boolean viewMore, String customStoreType) {
        checkCache();
        // The shop test comes first, so a promotion_code query with a positive brand id uses the
        // shop cache even when limitType is 1. With brandId 0 and limitType 1 the used cache is
        // chosen; otherwise the general one is. A null type with a positive brand id throws
        // NullPointerException at equals.
        boolean shopCoupons= brandId>0 && type.equals("promotion_code");
        boolean usedCoupons = limitType==1;
        return shopCoupons?getCoupon( brandId, limitType, type,viewMore, customStoreType, mCachedShopCoupon)
                :usedCoupons?getCoupon( brandId, limitType, type,viewMore, customStoreType, mCachedUsedCoupon)
                : getCoupon( brandId, limitType, type,viewMore, customStoreType, mCachedCoupon);
    }

    @Override
    public void refreshCouponList(String type) {
        checkCache();
        // A null type throws NullPointerException from the string switch.
        switch (type){
            case "coupon":
                mCachedCoupon.isMax=false;
                mCachedCoupon.isCacheDirty=true;
                break;
            case "used_coupon":
                mCachedUsedCoupon.isMax=false;
                mCachedUsedCoupon.isCacheDirty=true;
                break;
            case "shop":
                mCachedShopCoupon.isMax=false;
                mCachedShopCoupon.isCacheDirty=true;
                break;
            default:
                mCachedShopCoupon.isMax=false;
                mCachedShopCoupon.isCacheDirty=true;
                mCachedUsedCoupon.isMax=false;
                mCachedUsedCoupon.isCacheDirty=true;
                mCachedCoupon.isMax=false;
                mCachedCoupon.isCacheDirty=true;
                break;
        }


    }

    private void checkCache() {
        mCachedCoupon= mCachedCoupon==null? new CashedList<>():mCachedCoupon;
        mCachedUsedCoupon= mCachedUsedCoupon==null? new CashedList<>():mCachedUsedCoupon;
        mCachedShopCoupon= mCachedShopCoupon==null? new CashedList<>():mCachedShopCoupon;
    }

    @Override
    public Observable<List<CouponMultiResponse>> getCouponsGroupList(int areaId, int limitType, String type, String customStoreType) {
        return mCouponRemoteDataSource.getCouponsGroupList(areaId,limitType, type, customStoreType);
    }

    @Override
    public Observable<PromoValidateCouponsResponse> promoValidateCoupons(int limitType, String type, float totalAmount, String shippingMethod,int areaId, String customStoreType) {
        return mCouponRemoteDataSource.promoValidateCoupons(limitType, type,  totalAmount,  shippingMethod, areaId, customStoreType);
    }
}
