/*
 * Hosts the coupons fragment in the shared ride layout and injects its presenter, passing the
 * fragment in as the presenter's view.
 */
package com.velvoro.velvoro.ride.coupons;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideCouponsActivity extends BaseAppActivity {
    @Inject
    RideCouponsPresenter rideCouponsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    @Override
    protected void init() {
        // Reusing a fragment already in the container avoids adding a duplicate, for example when
        // the fragment manager restores one after the activity is recreated.
        RideCouponsFragment rideCouponsFragment = (RideCouponsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (rideCouponsFragment == null) {
            // Create the fragment
            rideCouponsFragment = RideCouponsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), rideCouponsFragment,
                    R.id.fl_content);
        }

        // Injection must follow the fragment lookup because the module hands that fragment to the
        // presenter as its view, and the new presenter registers itself on it.
        DaggerRideCouponsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .rideCouponsPresenterModule(new RideCouponsPresenterModule(rideCouponsFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void setActionBar() {

    }
}
