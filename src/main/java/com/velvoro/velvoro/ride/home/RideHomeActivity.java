/*
 * Hosts the ride home fragment in fl_content and injects the presenter, passing that fragment as
 * the view through RideHomePresenterModule; the fragment must exist before the component is built.
 */
package com.velvoro.velvoro.ride.home;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideHomeActivity extends BaseAppActivity {

    /**
     * Package-private so the members injector can assign it directly.
     */
    @Inject
    RideHomePresenter driveHomePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    @Override
    protected void init() {
        // After recreation the fragment manager may already hold the fragment, so it is reused
        // instead of adding a second copy.
        RideHomeFragment rideHomeFragment =
                (RideHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (rideHomeFragment == null) {
            // Create the fragment
            rideHomeFragment = RideHomeFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), rideHomeFragment, R.id.fl_content);
        }
        //注入
        DaggerRideHomeComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideHomePresenterModule(new RideHomePresenterModule(rideHomeFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void setActionBar() {

    }
}
