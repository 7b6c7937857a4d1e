/*
 * Pairs the rights screen's view and presenter types; the view is typed to receive a Presenter.
 */
package com.velvoro.velvoro.food.member.rights;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface RightsContract {
  interface View extends BaseView<Presenter> {

  }

  interface Presenter extends BasePresenter {
  }
}
