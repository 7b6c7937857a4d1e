/*
 * Acts as the splash screen's view. On creation it applies the cached language and records in
 * PreferenceEntity the launch URI and whether the device looks like an emulator; on each start it
 * also records the current location there. The presenter drives what follows by calling the view
 * methods, which open the next activity and finish the host, show a coupon dialog, set or clear
 * WebView cookies, or check and request location permission. Most of these return early when
 * mActivity is null.
 */
package com.velvoro.velvoro.food.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.guide.GuideActivity;
import com.velvoro.velvoro.food.initLaguage.InitLanguageActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.view.CouponDialog;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.EmulatorCheckCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * 闪屏
 */
public class SplashFragment extends BaseFragment<SplashContract.Presenter> implements SplashContract.View {

    /**
     * Request code passed to requestPermissions; it comes back through onRequestPermissionsResult
     * to the presenter so this request can be told apart from others.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1;

    /**
     * Set in onResume and read by showGuideActivity to log the elapsed milliseconds.
     */
    long startTime;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLanguageByCache();
        // 获取App跳转的Uri
        PreferenceEntity.setShortUrl(getIntentUri());
        //是否为模拟器
        boolean isEmulator1 = EasyProtectorLib.checkIsRunningInEmulator(mActivity, new EmulatorCheckCallback() {
            @Override
            public void findEmulator(String emulatorInfo) {
                //这里是被检测到之后的操作回调，返回信息是检测结果
                Log.d("debug", "findEmulator: " + emulatorInfo);
            }
        });
        boolean isEmulator = isEmulatorAbsolutely();
        // The library check and the Build-field check are ORed, so either one reporting an
        // emulator marks the device as a simulator; the library callback only logs the detection
        // details.
        PreferenceEntity.setIsSimulator(isEmulator1 || isEmulator);
    }

    /**
     * 缺点，没法判断其他形式的模拟器
     */
    private boolean isEmulatorAbsolutely() {
        // Compares Build properties against known emulator names, by substring or by exact
        // equality. For example, a PRODUCT of "sdk_gphone_x86" contains "sdk" and returns true,
        // while a device whose properties contain none of these strings returns false.
        return Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("Andy")
                || Build.PRODUCT.contains("Droid4X")
                || Build.PRODUCT.contains("nox")
                || Build.PRODUCT.contains("vbox86p")
                || Build.MANUFACTURER.equals("Genymotion")
                || Build.MANUFACTURER.contains("Andy")
                || Build.MANUFACTURER.contains("nox")
                || Build.MANUFACTURER.contains("TiantianVM")
                || Build.BRAND.contains("Andy")
                || Build.DEVICE.contains("Andy")
                || Build.DEVICE.contains("Droid4X")
                || Build.DEVICE.contains("nox")
                || Build.DEVICE.contains("vbox86p")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.equals("google_sdk")
                || Build.MODEL.contains("Droid4X")
                || Build.MODEL.contains("TiantianVM")
                || Build.MODEL.contains("Andy")
                || Build.MODEL.equals("Android SDK built for x86_64")
                || Build.MODEL.equals("Android SDK built for x86")
                || Build.HARDWARE.equals("vbox86")
                || Build.HARDWARE.contains("nox")
                || Build.HARDWARE.contains("ttVM_x86")
                || Build.FINGERPRINT.contains("generic/sdk/generic")
                || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                || Build.FINGERPRINT.contains("Andy")
                || Build.FINGERPRINT.contains("ttVM_Hdragon")
                || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                || Build.FINGERPRINT.contains("vbox86p")
                || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just once, so the stored location is refreshed whenever the
        // screen becomes visible again.
        PreferenceEntity.setLocation(getCusLoaction());
    }

    @Override
    public void showMainActivity() {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, MainActivity.class);
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition, and finishing the host removes the
        // splash screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void showGuideActivity() {
        // Logs the time since onResume; for example, a startTime of 1000 and a current time of
        // 3500 log 2500.
        Log.e(">>>>>", ">>>>>>" + System.currentTimeMillis() + " ::" + (System.currentTimeMillis() - startTime));
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, GuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void showInitLanguageActivity() {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, InitLanguageActivity.class);
        // The extras tell InitLanguageActivity that it was opened for first-time language setup;
        // unlike the other two navigations, no animation flag is set.
        intent.putExtra("page_type", "init");
        intent.putExtra("is_first", true);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void showCouponDialog(GlobalSettingResponse globalSettingConfig) {
        // No reference to the dialog is kept and no show call is made here.
        new CouponDialog(mActivity, globalSettingConfig);
    }

    @Override
    public void setCookie(String sessionToken) {
        try {
            if (mActivity == null) {
                return;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            // The token is split on semicolons, and each piece gets its semicolon back before it
            // is stored under the host of DEFAULT_SERVER_URL, so "a=1;b=2" sets "a=1;" and then
            // "b=2;". If that URL is malformed, the exception is thrown before the loop and no
            // cookie is set.
            String[] tokens = sessionToken.split(";");
            URL serverUrl = new URL(PreferenceEntity.DEFAULT_SERVER_URL);
            for (String token : tokens) {
                token = token + ";";
                cookieManager.setCookie(serverUrl.getHost(), token);
            }
        } catch (MalformedURLException e) {
            // 忽略
        }
    }

    @Override
    public void removeCookie() {
        if (mActivity == null) {
            return;
        }
        // 清除 cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // Both removals run asynchronously and their result callbacks are ignored, so cookies may
        // still exist right after this method returns.
        cookieManager.removeAllCookies(value -> {

        });
        cookieManager.removeSessionCookies(value -> {

        });
    }

    @Override
    public boolean checkLocationPermission() {
        if (mActivity == null) {
            return false;
        }
        // A true result means fine location permission is not granted; a missing activity also
        // yields false.
        return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    private Uri getIntentUri() {
        // Returns the data URI the host activity was launched with, or null when the intent
        // carries none, as with a plain launcher start.
        Intent intent = mActivity.getIntent();
        Uri uri = intent.getData();
        return uri;
    }

    @Override
    public void requestLocationPermission() {
        if (mActivity == null) {
            return;
        }
        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    // 获取缓存语言
    private void getLanguageByCache() {
        // Without an activity or a presenter the cached language cannot be read, so the current
        // locale is kept.
        if (mActivity == null || mPresenter == null) {
            return;
        }
        String language = mPresenter.getLanguageSetting();
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (language != null && !language.equals("")) {
            PreferenceEntity.setmLanguage(language);
            // Only "cn" and "en" change the locale. Any other non-empty code is still stored, and
            // updateConfiguration then reapplies the locale unchanged.
            switch (language) {
                case "cn":
                    configuration.setLocale(Locale.CHINESE);
                    break;
                case "en":
                    configuration.setLocale(Locale.ENGLISH);
                    break;
            }
            resources.updateConfiguration(configuration, dm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Results are handed to the presenter unchanged; the view itself does not inspect them.
        mPresenter.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Recorded before super.onResume on each resume, so the guide log measures from the latest
        // resume.
        startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> startTime " + startTime);
        super.onResume();
    }
}
