/*
 * Defines the two sides of the login screen. The View shows the Google and WX login entries, the
 * verification code steps, a countdown and failure states. The Presenter handles phone login,
 * sending and checking verification codes, starting and stopping the countdown, and Google sign-in
 * from a GoogleSignInAccount.
 */
package com.velvoro.velvoro.food.user;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

interface UserContract {
  interface View extends BaseView<Presenter> {

    void googleLogin();

    void wxLoginEntry();

    /**
     * 显示验证码校验界面
     */
    void showCheckVerifyCodeView(String phone);

    /**
     * Receives a seconds value to display while the countdown controlled by the presenter's
     * startCountdown and stopCountdown runs.
     */
    void showCountdown(int seconds);

    void initCodeEditor();

    void showFailSendVerifyCode();

    void showFailCheckVerifyCode();

    void dismissActivity();

    void googleLoginFinished();

    void setCookie(String cookie);

  }

  interface Presenter extends BasePresenter {

    void login(String phone);

    void requestVerifyCode(String phone);

    void startCountdown();

    void stopCountdown();

    void checkVerifyCode(String phone, String verifyCode);

    void getUser();

    void googleLogin(GoogleSignInAccount account);
  }

}
