/*
 * Hosts the ride-settings screen. It attaches the settings fragment to its content container, then
 * has the component inject a presenter built around that fragment.
 */
package com.velvoro.velvoro.ride.settings;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideSettingsActivity extends BaseAppActivity {

    @Inject
    RideSettingsPresenter rideSettingsPresenter;

    @Override
    protected int getLayoutId() {
        // Shared ride layout; it must contain the fl_content container that init() looks up.
        return R.layout.activity_ride_common;
    }

    @Override
    protected void setActionBar() {

    }

    @Override
    protected void init() {
        RideSettingsFragment rideSettingsFragment = (RideSettingsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // Reusing a fragment the manager has already restored avoids stacking a second copy when
        // the activity is recreated. The presenter is still rebuilt afterwards, so it binds to
        // whichever fragment instance is present.
        if (rideSettingsFragment == null) {
            rideSettingsFragment = RideSettingsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), rideSettingsFragment, R.id.fl_content);
        }

        // 初始化presenter
        DaggerRideSettingsComponent.builder().appComponent(((AppController) getApplication()).getAppComponent())
                .rideSettingsPresenterModule(new RideSettingsPresenterModule(rideSettingsFragment))
                .build().inject(this);

    }

}
