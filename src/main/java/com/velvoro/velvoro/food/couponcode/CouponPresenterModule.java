/*
 * Supplies the view this module was built with wherever CouponContract.View is injected, such as
 * the presenter.
 */
package com.velvoro.velvoro.food.couponcode;

import dagger.Module;
import dagger.Provides;

@Module
class CouponPresenterModule {
    private final CouponContract.View mView;

    CouponPresenterModule(CouponContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CouponContract.View provideCouponContractView(){
        return mView;
    }
}
