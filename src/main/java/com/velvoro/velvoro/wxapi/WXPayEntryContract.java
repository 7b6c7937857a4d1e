/*
 * Contract between the WeChat payment screen and its presenter. The presenter side takes a WeChat
 * code, login credentials and an order lookup; the view side sets a cookie, shows payment success
 * or failure and closes the screen.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public interface WXPayEntryContract {
    interface View extends BaseView<Presenter> {
        void setCookie(String cookie);

        void showPaymentSuccess(int order_id, float credit, String img_url, String ad_url, int express_id);

        void showPaymentFail(int order_id);

        void dismissActivity();
    }

    interface Presenter extends BasePresenter {
        void getAccessToken(String appid, String secret, String code);

        void wechatLogin(String openId, String access_token);

        void getOrderResponese();
    }
}
