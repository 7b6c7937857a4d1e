/*
 * Hosts the splash screen. It starts a Firebase Remote Config fetch for a fallback server address,
 * reuses or adds a SplashFragment in the fl_content container, and injects a SplashPresenter built
 * from the app-wide component and that fragment. When the fetch yields a non-empty
 * temp_server_url, the address is stored in PreferenceEntity.EMERGENCY_SERVER_URL and the
 * presenter is asked to ping it.
 */
package com.velvoro.velvoro.food.splash;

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

public class SplashActivity extends BaseAppActivity {

    @Inject
    SplashPresenter mSplashPresenter;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //去除splashBg 窗体背景
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // 初始化线上备用地址配置
        initFireBaseRemoteConfig();
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when none is found; either way that instance becomes the presenter's view.
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (splashFragment == null) {
            splashFragment = SplashFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), splashFragment, R.id.fl_content);
        }
        DaggerSplashComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .splashPresenterModule(new SplashPresenterModule(splashFragment))
                .build()
                .inject(this);
    }

    private void initFireBaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero lets each launch fetch fresh values instead of being
        // served a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(SplashActivity.this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    String serverUrl = mFirebaseRemoteConfig.getString("temp_server_url");
                    onActiveServerUrlConifg(serverUrl);
                } else {
                    // A failed fetch clears any fallback address, while a successful fetch with an
                    // empty value leaves the current one unchanged.
                    PreferenceEntity.EMERGENCY_SERVER_URL = "";
                }
            }
        });
    }

    private void onActiveServerUrlConifg(String serverUrl) {
        if (serverUrl == null || serverUrl.equals("")) {
            return;
        }
        PreferenceEntity.EMERGENCY_SERVER_URL = serverUrl;

        //获取配置地址之后再次ping请求的线上地址
        mSplashPresenter.getEmergencyServerUrlPing();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * No action bar is set up for this screen.
     */
    @Override
    public void setActionBar() {

    }

    /**
     * Splash 设置成不可返回
     */
    @Override
    public void onBackPressed() {
    }

}
