/*
 * Defines the two sides of the user screen. The presenter receives phone, verification-code and
 * Google sign-in requests. It answers through the View by showing failures, updating the resend
 * countdown, storing a cookie or closing the activity.
 */
package com.velvoro.velvoro.ride.user;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

interface RideUserContract {
    interface View extends BaseView<Presenter> {
        void dismissActivity();
        void showFailSendVerifyCode();
        void showFailCheckVerifyCode();
        /**
         * In RideUserFragment, values above zero show the counting label and lock the resend
         * button; zero or below restores both.
         */
        void showCountdown(int time);
        void setCookie(String cookie);
    }

    interface Presenter extends BasePresenter {
        void login(String phone);
        void requestVerifyCode(String phone);
        void checkVerifyCode(String phone, String verifyCode);
        void startCountdown();
        void stopCountdown();
        void getUser();

        void googleLogin(GoogleSignInAccount account);
    }
}
