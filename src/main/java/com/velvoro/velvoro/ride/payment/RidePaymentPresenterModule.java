/*
 * Carries the view instance into the Dagger graph. The constructor accepts null, but the factory's
 * provide method rejects it.
 */
package com.velvoro.velvoro.ride.payment;

import dagger.Module;
import dagger.Provides;

@Module
class RidePaymentPresenterModule {

    private final RidePaymentContract.View mView;

    RidePaymentPresenterModule(RidePaymentContract.View view) {
        mView = view;
    }

    @Provides
    RidePaymentContract.View provideRidePaymentContractView() {
        return mView;
    }
}
