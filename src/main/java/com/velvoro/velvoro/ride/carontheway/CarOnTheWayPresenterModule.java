/*
 * Supplies the view it was constructed with to the component, so the presenter gets the exact
 * fragment that the activity placed.
 */
package com.velvoro.velvoro.ride.carontheway;

import dagger.Provides;

@dagger.Module
class CarOnTheWayPresenterModule {
    private final CarOnTheWayContract.View mView;

    CarOnTheWayPresenterModule(CarOnTheWayContract.View view) {
        mView = view;
    }

    @Provides
    CarOnTheWayContract.View provideCarOnTheWayContractView() {
        return mView;
    }
}
