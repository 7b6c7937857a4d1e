/*
 * Hosts the ride-finding screen: it reuses or adds the fragment in the content frame, then wires a
 * presenter to that fragment through the component.
 */
package com.velvoro.velvoro.ride.findingrides;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideFindingRidesActivity extends BaseAppActivity {
    @Inject
    RideFindingRidesPresenter rideFindingRidesPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    @Override
    protected void setActionBar() {

    }

    @Override
    protected void init() {
        RideFindingRidesFragment rideFindingRidesFragment =
                (RideFindingRidesFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);

        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when none is found; adding one every time would stack duplicates
        // in the frame.
        if (rideFindingRidesFragment == null) {
            // Create the fragment
            rideFindingRidesFragment = RideFindingRidesFragment.newInstance();
            // The presenter is wired after this block, so it gets whichever fragment ends up in
            // the frame, new or restored, and the presenter constructor registers itself with that
            // fragment.
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    rideFindingRidesFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerRideFindingRidesComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideFindingRidesPresenterModule(new RideFindingRidesPresenterModule(rideFindingRidesFragment))
                .build()
                .inject(this);
    }
}
