/*
 * Pairs the payment screen's view and presenter types; neither adds anything to its base
 * interface.
 */
package com.velvoro.velvoro.ride.payment;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RidePaymentContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
