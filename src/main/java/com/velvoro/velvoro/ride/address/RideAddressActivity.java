/*
 * Hosts the ride address screen. It makes sure a RideAddressFragment occupies the content
 * container, then builds a DaggerRideAddressComponent with that fragment as the view and injects
 * the presenter into this activity.
 */
package com.velvoro.velvoro.ride.address;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideAddressActivity extends BaseAppActivity {

    @Inject
    RideAddressPresenter rideAddressPresenter;

    @Override
    protected void init() {
        // The fragment must be resolved before the Dagger setup below, because the module hands it
        // to the presenter as its view and the presenter constructor calls setPresenter on it.
        RideAddressFragment rideAddressFragment = (RideAddressFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // Null means the manager holds no fragment in fl_content yet; a fragment restored by the
        // manager is reused instead of adding a second one to the same container.
        if (rideAddressFragment == null) {
            // Create the fragment
            rideAddressFragment = RideAddressFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), rideAddressFragment, R.id.fl_content);
        }

        //setup dagger
        DaggerRideAddressComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideAddressPresenterModule(new RideAddressPresenterModule(rideAddressFragment))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    /**
     * Left empty, so this screen adds no action bar setup of its own.
     */
    @Override
    protected void setActionBar() {
    }

}
