/*
 * Hosts the ride cards fragment in its content container and builds the component with that
 * fragment as the module's view. The presenter created during injection therefore calls
 * setPresenter on the same fragment it was given.
 */
package com.velvoro.velvoro.ride.mycards;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideMyCardsActivity extends BaseAppActivity {

    @Inject
    RideMyCardsPresenter rideMyCardsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    @Override
    protected void init() {

        // After the activity is recreated, the fragment manager may already hold the fragment in
        // fl_content; reusing it avoids adding a second copy.
        RideMyCardsFragment rideMyCardsFragment =
                (RideMyCardsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (rideMyCardsFragment == null) {
            // Get the fragment
            rideMyCardsFragment = RideMyCardsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), rideMyCardsFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerRideMyCardsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideMyCardsPresenterModule(new RideMyCardsPresenterModule(rideMyCardsFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void setActionBar() {

    }
}
