/*
 * Defines the contract between the multi-coupon view and presenter. The presenter loads grouped
 * coupons for a shop, validates a promo code against an address and takes its starting values from
 * the caller. The view shows the groups, the promo code, selection totals and the bottom
 * calculation area, and stops refreshing.
 */
package com.velvoro.velvoro.food.couponmulti;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.CouponMultiEntity;

import java.util.List;

public interface CouponMultiContract {

    interface View extends BaseView<Presenter> {
        void showCouponsData(List<CouponMultiEntity> data);

        void setPromoCodesByNet(String promoCode);

        void updateTotalDataView(int selectedCount, float totalPrice);

        void showOrHiddenBtmCalView(boolean show);

        void stopRefresh();

    }


    interface Presenter extends BasePresenter {
        void getCouponsGroupList(String shop_id);

        void promoValidateCoupons(String promoCode, int addressId);

        void setValueByIntent(int toCouponPage, String promoCode, float orderTotal, String currency,
                              String shopId,boolean isFromByMe);
    }
}
