/*
 * Pairs the screen's view and presenter types. Neither adds methods beyond BaseView and
 * BasePresenter.
 */
package com.velvoro.velvoro.ride.carontheway;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface CarOnTheWayContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
