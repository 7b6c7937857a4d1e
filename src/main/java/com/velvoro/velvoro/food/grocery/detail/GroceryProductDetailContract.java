/*
 * Pairs the detail screen's presenter and view types, which add no members to their base
 * interfaces.
 */
package com.velvoro.velvoro.food.grocery.detail;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface GroceryProductDetailContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }

}
