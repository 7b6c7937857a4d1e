/*
 * Pairs the presenter and view roles for the order map screen, adding nothing beyond their base
 * types.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface OrderDetailNewMapContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
