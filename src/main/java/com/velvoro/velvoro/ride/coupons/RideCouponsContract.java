/*
 * Pairs the coupons view and presenter types; neither adds members beyond its base interface.
 */
package com.velvoro.velvoro.ride.coupons;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RideCouponsContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
