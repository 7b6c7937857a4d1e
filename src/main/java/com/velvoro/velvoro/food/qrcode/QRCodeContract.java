/*
 * Pairs the scanner fragment (View) with QRCodePresenter (Presenter). The presenter reports back
 * only through View: vibrate, showUserActivity, dismissActivity with a result message, and
 * parseActionUrl with a resolved long URL.
 */
package com.velvoro.velvoro.food.qrcode;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

public class QRCodeContract {
    interface View extends BaseView<Presenter> {
        void dismissActivity(@Nullable String mResult);

        void vibrate();

        void showUserActivity();

        void parseActionUrl(String longUrl, String source);
    }

    interface Presenter extends BasePresenter {
        void loadUser();

        void verifyEventPackage(int mPackageId);

        void getLongUrl(String mShortUrl);
    }
}
