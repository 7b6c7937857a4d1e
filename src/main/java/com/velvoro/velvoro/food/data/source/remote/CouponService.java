/*
 * Retrofit endpoints for coupon listings and promo validation, with the full URL supplied through
 * @Url on every call. The two list calls are GETs that use different key names for the coupon
 * type. Validation is a form-encoded POST.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.CouponEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CouponMultiResponse;
import com.velvoro.velvoro.food.data.source.remote.response.PromoValidateCouponsResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 优惠券远程服务
 */
public interface CouponService {

    /**
     * areaId goes out as shop_id, pageIndex as offset and pageSize as limit; a null couponType or
     * shoppingType is left out of the query by Retrofit.
     */
    @GET
    Observable<List<CouponEntity>> getCouponList(@Url String url, @Query("shop_id") int areaId, @Query("used") int used,
                                                 @Query("code_type") String couponType, @Query("offset") int pageIndex,
                                                 @Query("limit") int pageSize, @Query("shipping_type") String shoppingType);

    /**
     * Uses promo_code for the coupon type where getCouponList uses code_type, and sends no offset
     * or limit, so this list is not paged.
     */
    @GET
    Observable<List<CouponMultiResponse>> getCouponsGroupList(@Url String url, @Query("shop_id") int areaId, @Query("used") int used,
                                                                        @Query("promo_code") String couponType, @Query("shipping_type") String shoppingType);

    /**
     * The float subtotal is written into the form as its string form, for example 12.5f as 12.5,
     * next to the shop, shipping type and codes.
     */
    @FormUrlEncoded
    @POST
    Observable<PromoValidateCouponsResponse> promoValidateCoupons(@Url String url, @Field("shop_id") int shop_id, @Field("shipping_type") String shipping_type
            , @Field("subtotal") float subtotal, @Field("promo_codes") String promo_codes, @Field("auto_match") int auto_match, @Field("product_items") String product_items);

}
