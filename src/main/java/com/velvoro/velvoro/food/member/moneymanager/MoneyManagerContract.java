/*
 * Pairs the money manager view and presenter types; neither adds members beyond BaseView and
 * BasePresenter.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface MoneyManagerContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
