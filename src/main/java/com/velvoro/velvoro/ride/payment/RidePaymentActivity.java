/*
 * Hosts the payment screen. It places the fragment in the content container, then wires a
 * presenter to that fragment through the component, which stores the presenter in the injected
 * field.
 */
package com.velvoro.velvoro.ride.payment;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RidePaymentActivity extends BaseAppActivity {

    @Inject
    RidePaymentPresenter ridePaymentPresenter;

    @Override
    protected void init() {
        RidePaymentFragment ridePaymentFragment = (RidePaymentFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment manager may already hold the fragment, so a new one is added only when the
        // lookup returns null. Either way the instance found or created is the one handed to the
        // module as the view.
        if (ridePaymentFragment == null) {
            ridePaymentFragment = RidePaymentFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), ridePaymentFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerRidePaymentComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .ridePaymentPresenterModule(new RidePaymentPresenterModule(ridePaymentFragment))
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
