/*
 * Hosts the discover screen. init() reuses the fragment already in the content container, or adds
 * a new one, then builds the component with that fragment as the contract view and injects the
 * presenter.
 */
package com.velvoro.velvoro.food.discover;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class DiscoverActivity extends BaseAppActivity {

    @Inject
    DiscoverPresenter discoverPresenter;

    @Override
    protected void init() {
        DiscoverFragment1 fragment =
                (DiscoverFragment1) getSupportFragmentManager().findFragmentById(R.id.fl_content);

        // When Android recreates the activity, the fragment manager restores the earlier fragment,
        // so a new one is only added when none is found.
        if (fragment == null) {
            // Create the fragment
            fragment = DiscoverFragment1.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerDiscoverComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .discoverPresenterModule(new DiscoverPresenterModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover;
    }

    @Override
    protected void setActionBar() {
    }
}
