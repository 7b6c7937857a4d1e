/*
 * Pairs the guide screen's presenter and view types; neither interface adds members beyond its
 * base type.
 */
package com.velvoro.velvoro.food.guideuser;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public class GuideUserContract {
    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

    }
}
