/*
 * Declares coupon listing, paging, group and promo-validation calls as RxJava 1 Observables.
 * CouponRepository implements it. It keeps a cache for each kind of coupon in CashedList objects,
 * which are passed to getCouponRemotely and getCoupon, and it forwards the group and validation
 * calls to a remote source.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CashedList;
import com.velvoro.velvoro.food.data.source.remote.response.CouponMultiResponse;
import com.velvoro.velvoro.food.data.source.remote.response.PromoValidateCouponsResponse;

import java.util.List;

import rx.Observable;

/**
 * Main entry point for accessing Coupon data.
 */
public interface CouponDataSource {

    Observable<List<CouponEntity>> getCouponList(int shopId, int limitType, String type, int offset, int limit, String custom_store_type);

    Observable<List<CouponEntity>> getCouponRemotely(int shopId, int limitType, String type, int offset, int limit, String custom_store_type ,CashedList<Integer, CouponEntity> mLocalCouponMap);

    Observable<List<CouponEntity>> getCoupon(int shopId, int limitType, String type, boolean viewMore, String custom_store_type, CashedList<Integer, CouponEntity> mLocalCouponMap);

    Observable<List<CouponEntity>> getAllCoupon(int brandId, int limitType, String type, boolean viewMore, String customStoreType);

    /**
     * In CouponRepository, "coupon", "used_coupon" and "shop" each reset one cache, and any other
     * value resets all three.
     */
    void refreshCouponList(String type);

    Observable<List<CouponMultiResponse>> getCouponsGroupList(int areaId, int limitType, String type, String customStoreType);

    Observable<PromoValidateCouponsResponse> promoValidateCoupons(int limitType, String type, float totalAmount, String shippingMethod, int areaId, String customStoreType);
}
