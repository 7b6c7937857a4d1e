/*
 * Pairs the WeChat entry view and presenter. The presenter exchanges an authorization code for a
 * token, logs in and loads the paid order. The view stores the login cookie, shows payment success
 * or closes.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

/**
 * WXEntry 相关
 */

public interface WXEntryContract {

    interface View extends BaseView<Presenter> {

        void showPaymentSuccess(int orderId, float credit, String imgUrl, String adUrl );

        void dismissActivity();

        void setCookie(String cookie);
    }

    interface Presenter extends BasePresenter {

        void getAccessToken(String APP_ID, String APP_SECRET, String code);

        void wechatLogin(String openid, String access_token);

        void getOrderResponese();

    }
}
