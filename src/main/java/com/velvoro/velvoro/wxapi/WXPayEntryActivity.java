/*
 * Hosts the WeChat payment result screen. init finds or adds a WXPayEntryFragment in
 * R.id.fl_content, then builds a Dagger component from the application's AppComponent and a module
 * holding that fragment, and injects the presenter field.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class WXPayEntryActivity extends BaseAppActivity {
    @Inject
    WXPayEntryPresenter mWXPayEntryPresenter;

    @Override
    protected void init() {
        WXPayEntryFragment fragment = (WXPayEntryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // The fragment is added only when the container holds none, so an existing one is reused.
        // Either way it must exist before the module below is built around it.
        if (fragment == null) {
            fragment = WXPayEntryFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fl_content);
        }

        DaggerWXPayEntryComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .wXPayEntryPresenterModule(new WXPayEntryPresenterModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void setActionBar() {
    }
}
