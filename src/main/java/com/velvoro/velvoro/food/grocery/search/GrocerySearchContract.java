/*
 * Pairs the grocery search view and presenter types. The View is typed by BaseView to receive this
 * Presenter.
 */
package com.velvoro.velvoro.food.grocery.search;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface GrocerySearchContract {

  interface View extends BaseView<Presenter> {


  }

  interface Presenter extends BasePresenter {


  }
}
