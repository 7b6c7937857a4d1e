/*
 * Pairs the ride confirmation view and presenter types; neither adds anything to BaseView or
 * BasePresenter, and View is typed to receive this Presenter.
 */
package com.velvoro.velvoro.ride.confirmation;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RideConfirmationContract {
    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
