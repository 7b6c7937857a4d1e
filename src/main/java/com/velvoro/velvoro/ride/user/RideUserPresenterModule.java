/*
 * Dagger module that supplies the view given to its constructor wherever RideUserContract.View is
 * injected.
 */
package com.velvoro.velvoro.ride.user;

import dagger.Module;
import dagger.Provides;

@Module
class RideUserPresenterModule {
    private final RideUserContract.View mView;

    RideUserPresenterModule(RideUserContract.View view) {
        mView = view;
    }

    @Provides
    RideUserContract.View provideUserContractView() {
        return mView;
    }
}
