/*
 * Pairs the ride address view and presenter types; neither adds methods to its base interface.
 */
package com.velvoro.velvoro.ride.address;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RideAddressContract {
    interface View extends BaseView<RideAddressContract.Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
