/*
 * Splash screen host that starts a Firebase Remote Config fetch, places the splash fragment in
 * fl_content and injects a presenter wired to that fragment. When the fetch succeeds with a
 * non-empty temp_server_url, that value becomes the emergency server URL and the presenter is
 * asked to ping it. A failed fetch clears that URL. Back presses are ignored while the splash is
 * shown.
 */
package com.velvoro.velvoro.common.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import javax.inject.Inject;

public class CommonSplashActivity extends BaseAppActivity {

    @Inject
    CommonSplashPresenter mSplashPresenter;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The fetch is asynchronous, and its completion callback runs later on the main thread,
        // after the injection below has set mSplashPresenter.
        initFireBaseRemoteConfig();
        CommonSplashFragment commonSplashFragment =
                (CommonSplashFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A fragment restored by the FragmentManager after recreation is reused rather than added
        // a second time.
        if (commonSplashFragment == null) {
            commonSplashFragment = CommonSplashFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    commonSplashFragment, R.id.fl_content);
        }

        // The module receives the fragment as its view, so the fragment must exist before the
        // component is built.
        DaggerCommonSplashComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .commonSplashPresenterModule(new CommonSplashPresenterModule(commonSplashFragment))
                .build()
                .inject(this);
    }

    /**
     * 初始化FireBase远程配置
     */
    private void initFireBaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            String tempServerUrl = mFirebaseRemoteConfig.getString("temp_server_url");
                            onActiveServerUrlConifg(tempServerUrl);
                        } else {
                            PreferenceEntity.EMERGENCY_SERVER_URL = "";
                        }
                    }
                });

    }

    /**
     * 设置远程配置的备用服务器地址并检测其是否可用
     */
    private void onActiveServerUrlConifg(String tempServerUrl) {
        // A null or empty value leaves EMERGENCY_SERVER_URL as it was and skips the ping.
        if (tempServerUrl != null && !tempServerUrl.equals("")) {
            PreferenceEntity.EMERGENCY_SERVER_URL = tempServerUrl;
            mSplashPresenter.getEmergencyServerUrlPing();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_splash;
    }

    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void setActionBar() {

    }
}
