/*
 * Hosts the ride user screen. init reuses the fragment already in fl_content, or adds a new one,
 * and then builds the component with that fragment as the view. Injection has to follow the
 * fragment lookup because the module is built from that exact instance. This way the injected
 * presenter talks to the fragment that is actually shown.
 */
package com.velvoro.velvoro.ride.user;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideUserActivity extends BaseAppActivity {
    @Inject
    RideUserPresenter mRideUserPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void init() {
        RideUserFragment userFragment = (RideUserFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the earlier fragment, so only a null
        // lookup means a first start. Adding a fragment unconditionally would stack a second copy.
        if (userFragment == null) {
            // Create the fragment
            userFragment = RideUserFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), userFragment,
                    R.id.fl_content);
        }

        // Create the presenter
        DaggerRideUserComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideUserPresenterModule(new RideUserPresenterModule(userFragment))
                .build()
                .inject(this);

    }

    @Override
    public void setActionBar() {
    }

    @Override
    public void onBackPressed() {
        // Back presses close the activity through bottomDismissActivity instead of the default
        // back handling.
        bottomDismissActivity();
    }
}
