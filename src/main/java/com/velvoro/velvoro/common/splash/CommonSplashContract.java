/*
 * Pairs the splash view with its presenter. The presenter drives start-up loading of actions,
 * areas, address, user, location and global settings, and calls back into the view for location
 * permission and WebView cookies.
 */
package com.velvoro.velvoro.common.splash;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;

interface CommonSplashContract {

    interface View extends BaseView<Presenter> {

        /**
         * CommonSplashFragment returns true when fine location permission is not yet granted, and
         * false while it is detached.
         */
        boolean checkLocationPermission();

        void requestLocationPermission();

        void removeCookie();

        /**
         * The fragment treats the argument as a semicolon-separated cookie string, not as a URL.
         */
        void setCookie(String url);
    }

    interface Presenter extends BasePresenter {

        /**
         * 加载Actions数据
         */
        void loadActions();

        /**
         * 获取区域接口
         */
        void initNearArea();

        /**
         * 获取地区列表接口
         */
        void initAreas();

        /**
         * 获取收货地址接口
         */
        void initAddress();

        /**
         * 获取用户信息
         */
        void initUser();

        /**
         * 开屏判断登录信息
         */
        void initUserByCheck();

        /**
         * 以手机号获取用户
         */
        void initUserByPhone();

        /**
         * 以谷歌账号获取用户
         */
        void initUserByGoogle();

        /**
         * 以微信账号获取用户
         */
        void initUserByWX();

        /**
         * 获取位置信息
         */
        void initLocation();

        /**
         * 获取GlobalSetting
         */
        void initGlobalSetting();

        /**
         * 监听权限请求返回
         *
         * @param requestCode
         * @param permissions
         * @param grantResults
         */
        void requestPermissionsResult(int requestCode,
                                       String[] permissions,
                                      int[] grantResults);

        /**
         * 获取全局启动计数
         */
        void getGlobalStartCounter();

        /**
         * 更新全局启动计数
         * @param time
         */
        void setGlobalStartCounter(int time);

        /**
         * The fragment reads this in onCreate: "cn" and "en" switch the locale, while null or
         * empty leaves it unchanged.
         */
        String getLanguageSetting();
    }
}
