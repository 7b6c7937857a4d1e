/*
 * Pairs a view interface and a presenter interface for this screen; neither adds anything beyond
 * its base type.
 */
package com.velvoro.velvoro.food.groupandexpress;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public class GroupAndExpressContract {
    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {
    }
}
