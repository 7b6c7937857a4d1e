package com.velvoro.velvoro.ride.history;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * Pairs the ride-history view and presenter types, neither adding methods beyond its base.
 */
interface RideHistoryContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
