/*
 * Pairs the grocery view and presenter types; both are empty and only extend the shared base view
 * and presenter contracts.
 */
package com.velvoro.velvoro.food.grocery;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface GroceryContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }
}
