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
         * Five option strings, handed to the list adapter in this order.
         */
        void showOptions(String string1, String string2, String string3, String string, String string5);

        void showWeb(String string);

        void callService(String string);

        void sendEmail(String string);

        void findLocation(String string);

        void showDevSwitch();

        void showSandBoxSwitch();

        /**
         * Takes a semicolon-separated cookie string.
         */
        void setCookie(String cookie);

        void followWeChat(String string);

    }

    interface Presenter extends BasePresenter {
        void loadVersionName();

        void loadOptions();

        void login(String sService);

        void logout();


    }
}
