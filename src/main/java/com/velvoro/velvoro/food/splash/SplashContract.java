/*
 * Pairs the splash screen's view and presenter interfaces. The view navigates to the next screen,
 * shows dialogs, and manages WebView cookies and location permission, while the presenter runs the
 * startup steps and reads or stores settings.
 */
package com.velvoro.velvoro.food.splash;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;

interface SplashContract {

    interface View extends BaseView<Presenter> {

        void showMainActivity();

        void showInitLanguageActivity();

        void showGuideActivity();

        void showCouponDialog(GlobalSettingResponse globalSettingConfig);

        void setCookie(String url);

        void removeCookie();

        /**
         * In SplashFragment this returns true when fine location permission is not yet granted,
         * and false when it is or when no activity is attached.
         */
        boolean checkLocationPermission();

        void requestLocationPermission();
    }

    interface Presenter extends BasePresenter {

        void initGlobalSetting();

        void requestPermissionsResult(int requestCode,
                                      String permissions[],
                                      int[] grantResults);

        void initLocation();

        void initUser();

        void initUserByWX();

        void initUserByPhone();

        void initUserByGoogle();

        void initUserByCheck();

        void initAddress();

        void initAreas();

        void loadGuide();

        void initNearArea();

        void setGlobalStartCounter(int counter);

        void getGlobalStartCounter();

        String getLanguageSetting();

        void loadActions();
    }
}
