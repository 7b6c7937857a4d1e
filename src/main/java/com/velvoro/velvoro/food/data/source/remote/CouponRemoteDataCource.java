/*
 * Requests coupon lists and promo-code validation from the server through CouponService, appending
 * each endpoint path to PreferenceEntity.DEFAULT_SERVER_URL. Paging is driven by the caller, which
 * hands pageIndex and pageSize to getCouponList for each page. Only getCouponList reshapes its
 * reply, turning an empty page into an error. The grouped list and promo validation emit the
 * server response unchanged.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.CouponDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CashedList;
import com.velvoro.velvoro.food.data.source.remote.response.CouponMultiResponse;
import com.velvoro.velvoro.food.data.source.remote.response.PromoValidateCouponsResponse;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Coupon Remote数据源
 */
@Singleton
public class CouponRemoteDataCource implements CouponDataSource {

    /**
     * Retrofit service behind the three network-backed methods; it is set once in the constructor.
     */
    private final CouponService mCouponService;

    public CouponRemoteDataCource(@NonNull CouponService couponService) {
        mCouponService = couponService;
    }

    @Override
    public Observable<List<CouponEntity>> getAllCoupon(int areaId,
                                                       int used,
                                                       String couponType,
                                                       boolean force,
                                                       String shippingType) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getCoupon(int areaId,
                                                    int used,
                                                    String couponType,
                                                    boolean force,
                                                    String shippingType,
                                                    CashedList<Integer, CouponEntity> cashedList) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getCouponRemotely(int areaId,
                                                            int used,
                                                            String couponType,
                                                            int pageIndex,
                                                            int pageSize,
                                                            String shippingType,
                                                            CashedList<Integer, CouponEntity> cashedList) {
        return null;
    }

    /**
     * Parameters are forwarded unchanged: for example, pageIndex 2 and pageSize 20 become offset=2
     * and limit=20 with no multiplication, and areaId goes out as shop_id. first then emits the
     * first non-empty page. An empty page ends in NoSuchElementException rather than an empty
     * list, so a caller paging through results meets the end of the data as an error.
     */
    @Override
    public Observable<List<CouponEntity>> getCouponList(int areaId, int used, String couponType, int pageIndex, int pageSize, String shippingType) {
        return mCouponService.getCouponList(PreferenceEntity.DEFAULT_SERVER_URL + "user/coupons/list/v2", areaId, used, couponType, pageIndex, pageSize, shippingType)
                .first(couponEntityList -> couponEntityList.size() > 0);
    }

    /**
     * couponType is sent as promo_code here, not as code_type as in getCouponList, and the grouped
     * list is emitted as received, including when empty.
     */
    @Override
    public Observable<List<CouponMultiResponse>> getCouponsGroupList(int areaId, int used, String couponType, String shippingType) {
        return mCouponService.getCouponsGroupList(PreferenceEntity.DEFAULT_SERVER_URL + "user/coupons/list/group", areaId, used, couponType, shippingType);
    }

    /**
     * Posts a validation request for one shop, shipping type and subtotal. promo_codes and
     * product_items are passed as strings the caller has already built, and auto_match is
     * forwarded as an int.
     */
    @Override
    public Observable<PromoValidateCouponsResponse> promoValidateCoupons(int shop_id, String shipping_type, float subtotal, String promo_codes, int auto_match, String product_items) {
        return mCouponService.promoValidateCoupons(PreferenceEntity.DEFAULT_SERVER_URL + "promo/validate/coupons", shop_id, shipping_type, subtotal, promo_codes, auto_match, product_items);
    }

    @Override
    public void refreshCouponList(String couponType) {
    }
}
