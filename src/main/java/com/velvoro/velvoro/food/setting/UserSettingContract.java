/*
 * Pairs the settings presenter and view interfaces. The view forwards user actions such as binding
 * an email to the Presenter, and the Presenter reports back through showEmail, showUserActivity
 * and dismissActivity.
 */
package com.velvoro.velvoro.food.setting;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public class UserSettingContract {
    interface Presenter extends BasePresenter {

        void bindEmailCheckUser(String email_address);

        void bindEmail(String email_address);

        void updateEmailAddress(String email_address);

        void initEmailAddress();

        void test();
    }

    interface View extends BaseView<Presenter> {

        void showEmail(String email, int verified);

        void showUserActivity();

        void dismissActivity();
    }
}
