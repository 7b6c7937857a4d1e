/*
 * Hosts the ride confirmation screen by placing a RideConfirmationFragment in the fl_content
 * container, then building a RideConfirmationComponent around that fragment and injecting the
 * presenter into itself. The fragment must be resolved before the component is built, because the
 * module hands it to the presenter as its view.
 */
package com.velvoro.velvoro.ride.confirmation;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideConfirmationActivity extends BaseAppActivity {

    @Inject
    RideConfirmationPresenter rideConfirmationPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    @Override
    protected void setActionBar() {
    }

    @Override
    protected void init() {
        RideConfirmationFragment rideConfirmationFragment =
                (RideConfirmationFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_content);
        // Reuses a fragment already in the container, such as one the fragment manager restored
        // after recreation, so a second copy is not added.
        if (rideConfirmationFragment == null) {
            rideConfirmationFragment = RideConfirmationFragment.newInstance();

            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    rideConfirmationFragment, R.id.fl_content);
        }

        // Runs on every init, so a new presenter is created and bound to whichever fragment
        // instance is current.
        DaggerRideConfirmationComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideConfirmationPresenterModule(new
                        RideConfirmationPresenterModule(rideConfirmationFragment))
                .build()
                .inject(this);
    }
}
