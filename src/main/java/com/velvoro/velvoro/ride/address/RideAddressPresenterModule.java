/*
 * Dagger module that holds the view passed in by RideAddressActivity and supplies it wherever
 * RideAddressContract.View is requested.
 */
package com.velvoro.velvoro.ride.address;

import dagger.Module;
import dagger.Provides;

@Module
class RideAddressPresenterModule {
    private final RideAddressContract.View mView;

    RideAddressPresenterModule(RideAddressContract.View view) {
        // No null check here; a null view is rejected later when the provided value is checked.
        mView = view;
    }

    @Provides
    RideAddressContract.View provideRideAddressContractView(){
        return mView;
    }

}
