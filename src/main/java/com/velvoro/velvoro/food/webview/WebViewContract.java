/*
 * Package-private pairing of the web view screen's two roles. View, a BaseView bound to this
 * Presenter, exposes display, navigation and sharing callbacks. Presenter exposes loading the web
 * view, requesting a shop share placard and fetching a share URL. WebViewActivity hands its
 * WebViewFragment to WebViewPresenterModule, which supplies the View side.
 */
package com.velvoro.velvoro.food.webview;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ShareUrlEntity;

interface WebViewContract {

    interface View extends BaseView<Presenter> {

        void getIntentFromCoupon();

        void showWebView(int link);

        void showUserActivity();

        void sharePlacardToWeChat(String content);

        void showActionBar();

        void showShareInfo(ShareUrlEntity shareUrlEntity);

    }

    interface Presenter extends BasePresenter {

        void loadBWebView();

        void shopSharePlacard(int shopId, String templateName);

        void getShareUrl(String url, int type);
    }
}
