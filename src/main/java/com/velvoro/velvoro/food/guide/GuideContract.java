/*
 * Pairs the guide screen's view and presenter interfaces: the presenter loads the guide or waits,
 * then asks the view to show the guide, a link or the main activity.
 */
package com.velvoro.velvoro.food.guide;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface GuideContract {

    interface View extends BaseView<Presenter> {

        void showGuide(String img, String url);

        void showMainActivity();

        void showUrl(String url);
    }

    interface Presenter extends BasePresenter {

        void loadGuide();

        void loadMainActivity();

        void waitForTime();
    }
}
