/*
 * Splash view that applies the cached language when created and records the launch intent's data
 * URI as the short URL. It flags the device as a simulator when either a library check or local
 * Build heuristics say so. It also serves the presenter: it checks and requests fine location
 * permission, forwards permission results back, and sets or clears WebView cookies for the default
 * server host. Calls that need the hosting activity return early while it is null.
 */
package com.velvoro.velvoro.common.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.EmulatorCheckCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class CommonSplashFragment extends BaseFragment<CommonSplashContract.Presenter>
        implements CommonSplashContract.View {

    /**
     * Request code passed to requestPermissions; the same code arrives in
     * onRequestPermissionsResult and is handed to the presenter with it.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1;

    long startTime;

    public static CommonSplashFragment newInstance() {
        CommonSplashFragment countrySelectFragment = new CommonSplashFragment();
        return countrySelectFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_splash;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 读取缓存的语言设置并应用
        getLanguageByCache();

        //获取Uri数据
        PreferenceEntity.setShortUrl(getIntentUri());
        boolean isSimulatorForThirdPartyPlateform = EasyProtectorLib.checkIsRunningInEmulator(mActivity, new EmulatorCheckCallback() {
            @Override
            public void findEmulator(String emulatorType) {
                Log.d("debug", "findEmulator: " + emulatorType);
            }
        });//第三方平台判断模拟器
        boolean isSimulatorAbsolutely = isEmulatorAbsolutely();//绝对模拟器判断
        // Either check alone marks the device; both must be negative for a false result.
        PreferenceEntity.setIsSimulator(isSimulatorForThirdPartyPlateform || isSimulatorAbsolutely);
    }

    private boolean isEmulatorAbsolutely() {

        // Tests run field by field and return on the first hit. Matching is a case-sensitive
        // substring search, so any product containing "sdk", e.g. "sdk_gphone_x86", is caught by
        // the first term.
        if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("Andy")
                || Build.PRODUCT.contains("Droid4X")
                || Build.PRODUCT.contains("nox")
                || Build.PRODUCT.contains("vbox86p")) {
            return true;
        }

        // The first manufacturer test needs an exact match; the others accept a substring.
        if(Build.MANUFACTURER.equals("Genymotion")  //模拟器厂商
                || Build.MANUFACTURER.contains("Andy")
                || Build.MANUFACTURER.contains("nox")
                || Build.MANUFACTURER.contains("TiantianVM")){
            return true;
        }

        if (Build.BRAND.contains("Andy")) {
            return true;
        }

        if (Build.DEVICE.contains("Andy")
                || Build.DEVICE.contains("Droid4X")
                || Build.DEVICE.contains("nox")
                || Build.DEVICE.contains("vbox86p")){
            return true;
        }

        if (   Build.MODEL.contains("Emulator")
                || Build.MODEL.equals("google_sdk")
                || Build.MODEL.contains("Droid4X")
                || Build.MODEL.contains("TiantianVM")
                || Build.MODEL.contains("Andy")
                || Build.MODEL.equals("Android SDK built for x86_64")
                || Build.MODEL.equals("Android SDK built for x86")
        ){
            return true;
        }

        if(  Build.HARDWARE.equals("vbox86") //硬件参数
                || Build.HARDWARE.contains("nox")
                || Build.HARDWARE.contains("ttVM_x86")){
            return true;
        }

        // Reached only when no earlier field matched, so the fingerprint result is the final
        // answer.
        return  Build.FINGERPRINT.contains("generic/sdk/generic")
                || Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86")
                || Build.FINGERPRINT.contains("Andy")
                || Build.FINGERPRINT.contains("ttVM_Hdragon")
                || Build.FINGERPRINT.contains("generic/google_sdk/generic")
                || Build.FINGERPRINT.contains("vbox86p")
                || Build.FINGERPRINT.contains("generic/vbox86p/vbox86p");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setCookie(String cookies) {
        try {
            if (mActivity == null) {
                return;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            // Example: "a=1; b=2" splits into "a=1" and " b=2", and each is sent as its own cookie
            // with the trailing semicolon restored.
            String[] cookieList = cookies.split(";");

            // Cookies are bound to the host of DEFAULT_SERVER_URL, not to any URL from the
            // argument; if that URL is malformed, the exception is caught and no cookie is set.
            URL url = new URL(PreferenceEntity.DEFAULT_SERVER_URL);
            for (String mCookie : cookieList) {
                cookieManager.setCookie(url.getHost(), mCookie + ";");
            }
        }catch (MalformedURLException e){}
    }

    @Override
    public void removeCookie() {
        if (mActivity == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        // Both removals are asynchronous and their callbacks do nothing, so the method returns
        // before deletion is confirmed.
        cookieManager.removeAllCookies(
                new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {}
                });

        cookieManager.removeSessionCookies(
                new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean aBoolean) {}
                });
    }

    @Override
    public boolean checkLocationPermission() {
        if (mActivity == null) {
            return false;
        }
        // True means the permission is missing and still needs requesting.
        return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    private Uri getIntentUri() {
        return mActivity.getIntent().getData();
    }

    @Override
    public void requestLocationPermission() {
        if (mActivity == null) {
            return;
        }
        ActivityCompat.requestPermissions(mActivity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_LOCATION_PERMISSION);
    }

    /**
     * 获取App语言环境
     */
    private void getLanguageByCache() {
        if (mActivity == null || mPresenter == null) {
            return;
        }
        String language = mPresenter.getLanguageSetting();
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // A null or empty setting leaves both PreferenceEntity and the locale untouched. Any other
        // value is stored, but only "cn" and "en" change the locale; updateConfiguration then runs
        // with the configuration as it stands.
        if (language != null && !language.equals("")) {
            PreferenceEntity.setmLanguage(language);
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
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results are passed through unchanged; the presenter decides what a grant or denial
        // means.
        mPresenter.requestPermissionsResult(
                requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // This is set on every resume, so it reflects the latest return to the foreground rather
        // than the first launch.
        startTime = System.currentTimeMillis();
        Log.e(">>>>>",">>>>>> startTime " + startTime);
        super.onResume();
    }
}
