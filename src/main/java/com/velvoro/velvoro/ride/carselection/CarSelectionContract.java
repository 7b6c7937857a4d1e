/*
 * Pairs the car selection view and presenter types; neither adds members beyond BaseView and
 * BasePresenter.
 */
package com.velvoro.velvoro.ride.carselection;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface CarSelectionContract {

    interface View extends BaseView<CarSelectionContract.Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
