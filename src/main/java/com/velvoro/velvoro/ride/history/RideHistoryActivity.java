/*
 * Hosts the ride-history screen. init() places a RideHistoryFragment in the content container,
 * then builds the ride-history component with that fragment as the view, which injects the
 * presenter into this activity.
 */
package com.velvoro.velvoro.ride.history;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideHistoryActivity extends BaseAppActivity {

    @Inject
    RideHistoryPresenter rideHistoryPresenter;

    @Override
    protected void init() {
        RideHistoryFragment rideFragment =
                (RideHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Reuses a fragment the manager already holds, such as after recreation, so a second copy
        // is not added.
        if (rideFragment == null) {
            rideFragment = RideHistoryFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), rideFragment, R.id.fl_content);
        }

        // Must run after the fragment is known, because the module hands it to the presenter as
        // its view. getApplication() must be an AppController or the cast throws.
        DaggerRideHistoryComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideHistoryPresenterModule(new RideHistoryPresenterModule(rideFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }


    @Override
    protected void setActionBar() {

    }

}
