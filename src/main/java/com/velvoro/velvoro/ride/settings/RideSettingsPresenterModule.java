/*
 * Supplies the ride-settings view to the component. The activity constructs it with the fragment,
 * and provideRideSettingsContractView returns that same instance on every call.
 */
package com.velvoro.velvoro.ride.settings;

import dagger.Provides;

@dagger.Module
class RideSettingsPresenterModule {

    private final RideSettingsContract.View mView;

    RideSettingsPresenterModule(RideSettingsContract.View view) {
        mView = view;
    }

    @Provides
    RideSettingsContract.View provideRideSettingsContractView() {
        return mView;
    }
}
