/*
 * Local side of the coupon data source. The constructor stores the preference data source it
 * receives in a final field.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.source.CouponDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CashedList;
import com.velvoro.velvoro.food.data.source.remote.response.CouponMultiResponse;
import com.velvoro.velvoro.food.data.source.remote.response.PromoValidateCouponsResponse;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CouponLocalDataSource implements CouponDataSource {
    private final PreferenceDataSource mPrefrenceRepository;

    public CouponLocalDataSource(@NonNull PreferenceDataSource prefrenceRepository) {
        mPrefrenceRepository = prefrenceRepository;
    }

    @Override
    public Observable<PromoValidateCouponsResponse> promoValidateCoupons(int folderId, String brandUid, float itemPrice, String deliveryOrPickup, int areaId, String cartSlug) {
        return null;
    }

    @Override
    public void refreshCouponList(String folder_id) {

    }

    @Override
    public Observable<List<CouponEntity>> getCouponList(int userId, int brandId, String sort, int page, int pageSize, String showExpired) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getCouponRemotely(int userId, int brandId, String sort, int page, int pageSize, String showExpired, CashedList<Integer, CouponEntity> cachedCouponList) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getCoupon(int brandId, int userId, String sort, boolean forceUpdate, String showExpired, CashedList<Integer, CouponEntity> cachedCouponList) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getAllCoupon(int brandId, int userId, String sort, boolean forceUpdate, String showExpired) {
        return null;
    }

    @Override
    public Observable<List<CouponMultiResponse>> getCouponsGroupList(int folderId, int brandId, String status, String sort) {
        return null;
    }
}
