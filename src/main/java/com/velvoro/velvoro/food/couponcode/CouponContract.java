/*
 * Defines the two sides of the coupon screen. The presenter loads pages of coupons, refreshes them
 * for a shipping type and loads the user. The view shows or clears the list, switches between used
 * and valid coupons, controls empty, refresh and paging states, and moves to login, user or
 * confirmation screens.
 */
package com.velvoro.velvoro.food.couponcode;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.CouponEntity;

import java.util.List;

public interface CouponContract {

    interface View extends BaseView<Presenter> {


        void showNoData();

        void hideNoData();

        void showCouponListView();

        void showUsedCoupon();

        void showValidCoupon();


        /**
         * 加载数据完成
         */
        void LoadMoreComplete();

        /**
         * 加载到最后一页，不再刷新
         */
        void LoadMoreEnd();

        void clearAdapter();

        void clearCouponList();

        void showCoupon(List<CouponEntity> value);


        void initHeaderView();

        void stopRefresh();

        void showActionBar();

        void showUserActivity();

        void intentFromComfirm();

        void showComfirmActivity(CouponEntity couponCode);

        void showLoginView();

    }

    interface Presenter extends BasePresenter {
        /**
         * Page and pageSize select the slice to fetch, type names the coupon category, and isAll
         * asks for every coupon rather than a filtered set.
         */
        void getCouponList(int page, int pageSize,String type,boolean isAll);

        void setShippingType(String mShippingType);

        void refreshCouponList(String shippingType);

        void loadUser();
    }
}
