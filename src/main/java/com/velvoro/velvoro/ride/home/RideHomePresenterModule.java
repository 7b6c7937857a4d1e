/*
 * Supplies the fragment's view, given at construction, to the injection graph wherever
 * RideHomeContract.View is needed.
 */
package com.velvoro.velvoro.ride.home;

import dagger.Module;
import dagger.Provides;

@Module
class RideHomePresenterModule {
    private final RideHomeContract.View mView;

    RideHomePresenterModule(RideHomeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RideHomeContract.View provideRideHomeContractView() {
        return mView;
    }

}
