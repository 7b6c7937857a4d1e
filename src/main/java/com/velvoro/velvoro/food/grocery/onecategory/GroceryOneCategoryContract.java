package com.velvoro.velvoro.food.grocery.onecategory;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
interface GroceryOneCategoryContract {

    interface Presenter extends BasePresenter {
    }

    /**
     * The presenter passes itself to the view through setPresenter when it is constructed.
     */
    interface View extends BaseView<Presenter> {
    }
}
