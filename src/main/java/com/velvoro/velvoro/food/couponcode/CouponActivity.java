/*
 * Hosts the coupon list screen. It adds a CouponFragment to the content container unless one is
 * already there, and passes on an optional shipping_type extra as a fragment argument. It then
 * builds the Dagger component with the app component and a presenter module wrapping that
 * fragment, which injects mCouponPresenter into this activity.
 */
package com.velvoro.velvoro.food.couponcode;

import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class CouponActivity extends BaseAppActivity {

    @Inject CouponPresenter mCouponPresenter;

    @Override
    protected void init() {
        CouponFragment couponFragment =
                (CouponFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is created only when none is found.
        if (couponFragment == null) {
            couponFragment = CouponFragment.newInstance();
            Bundle args = new Bundle();
            // The shipping_type argument is added only when the launching intent carries it.
            if (getIntent().hasExtra("shipping_type")){
                args.putString("shipping_type", getIntent().getStringExtra("shipping_type"));
            }
            couponFragment.setArguments(args);
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), couponFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerCouponComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .couponPresenterModule(new CouponPresenterModule(couponFragment))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_code;
    }

    @Override
    public void setActionBar() {

    }
}
