/*
 * Pairs the ride-settings view and presenter types, adding nothing to the base contracts.
 */
package com.velvoro.velvoro.ride.settings;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RideSettingsContract {
    interface View extends BaseView<Presenter>{

    }

    interface Presenter extends BasePresenter {

    }
}
