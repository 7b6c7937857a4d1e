package com.velvoro.velvoro.ride.mycards;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
interface RideMyCardsContract {

    /**
     * setPresenter comes from BaseView; the presenter calls it on itself.
     */
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

}
