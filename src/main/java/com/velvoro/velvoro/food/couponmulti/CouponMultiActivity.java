/*
 * Hosts the multi-coupon fragment in fl_content and injects the presenter that drives it.
 */
package com.velvoro.velvoro.food.couponmulti;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class CouponMultiActivity extends BaseAppActivity{

    @Inject
    CouponMultiPresenter couponMultiPresenter;

    @Override
    protected void init() {
        // Reuses a fragment already attached to the container, such as one the fragment manager
        // restored after recreation, so a second copy is not added.
        CouponMultiFragment couponMultiFragment = (CouponMultiFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (couponMultiFragment == null) {
            couponMultiFragment = CouponMultiFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), couponMultiFragment, R.id.fl_content);
        }

        // Built only after the fragment exists, because the presenter module is constructed with
        // it as the view; the AppController application supplies the shared AppComponent.
        DaggerCouponMultiComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .couponMultiPresenterModule(new CouponMultiPresenterModule(couponMultiFragment))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_multi;
    }

    @Override
    protected void setActionBar() {

    }


}
