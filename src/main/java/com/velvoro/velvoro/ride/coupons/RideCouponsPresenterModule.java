/*
 * Supplies the view handed in at construction as the presenter's view dependency and returns that
 * same object every time.
 */
package com.velvoro.velvoro.ride.coupons;

import dagger.Module;
import dagger.Provides;

@Module
class RideCouponsPresenterModule {
    private final RideCouponsContract.View mView;

    RideCouponsPresenterModule(RideCouponsContract.View view) {
        mView = view;
    }

    @Provides
    RideCouponsContract.View provideRideCouponsContractView() {
        return mView;
    }
}
