/*
 * Hosts WXEntryFragment in the fl_content container of activity_wxentry. It injects a
 * WXEntryPresenter into mWXEntryPresenter, with that fragment serving as the presenter's view.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class WXEntryActivity extends BaseAppActivity {

    @Inject WXEntryPresenter mWXEntryPresenter;

    @Override
    protected void init() {
        // Reuses a fragment already in the container, for example after the activity is recreated,
        // and adds a new one only when none is found. This way the presenter built below is bound
        // to the fragment placed in the container.
        WXEntryFragment wxEntryFragment =
                (WXEntryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (wxEntryFragment == null) {
            wxEntryFragment = WXEntryFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), wxEntryFragment, R.id.fl_content);
        }

        DaggerWXEntryComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .wXEntryPresenterModule(new WXEntryPresenterModule(wxEntryFragment))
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
