/*
 * Pairs the about-us view and presenter: the presenter loads the version name and contact options
 * and handles login and logout, while the view renders them and launches browser, dialer, mail and
 * map actions.
 */
package com.velvoro.velvoro.food.aboutus;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
interface AboutUsContract {

    interface View extends BaseView<Presenter> {
        void showVersionName(String name);

        /**
         * The fragment's click handler matches rows by position in this argument order.
         */
        void showOptions(String website, String phone, String email, String weChat, String address);

        void showWeb(String url);

        void callService(String phone);

        void sendEmail(String email);

        void findLocation(String query);

        void showDevSwitch();

        void showSandBoxSwitch();

        void setCookie(String cookie);

        void followWeChat(String account);

    }

    interface Presenter extends BasePresenter {
        void loadVersionName();

        void loadOptions();

        void login(String sService);

        void logout();


    }
}
