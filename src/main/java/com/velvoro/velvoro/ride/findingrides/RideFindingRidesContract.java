/*
 * Pairs the ride-finding view and presenter types; neither adds members beyond its base interface.
 */
package com.velvoro.velvoro.ride.findingrides;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RideFindingRidesContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
