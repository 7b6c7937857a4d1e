package com.velvoro.velvoro.food.areaselect;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface AreaSelectContract {

    interface View extends BaseView<Presenter> {

        /**
         * true gives a black title and icons; false gives white text and the plain icon images.
         */
        void changeTitleColor(boolean isDarkTitle);

        void showAreaName(String areaName);

        void showAreasActivity();


    }

    /**
     * May be called more than once; each call starts a new load.
     */
    interface Presenter extends BasePresenter {

        // 数据请求接口
        void loadAreaName();

    }
}
