/*
 * Dagger module that supplies the screen's view, given to its constructor, to the presenter graph.
 */
package com.velvoro.velvoro.ride.mapads;

import dagger.Module;
import dagger.Provides;

@Module
class RideMapAdsPresenterModule {

    private final RideMapAdsContract.View mView;

    RideMapAdsPresenterModule(RideMapAdsContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RideMapAdsContract.View provideRideMapAdsContractView() {
        return mView;
    }


}
