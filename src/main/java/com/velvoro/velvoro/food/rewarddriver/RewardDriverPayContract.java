/*
 * Pairs the tip payment view with a presenter that exposes the current user id needed to start
 * payments.
 */
package com.velvoro.velvoro.food.rewarddriver;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RewardDriverPayContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        int getmCurUserId();
    }
}
