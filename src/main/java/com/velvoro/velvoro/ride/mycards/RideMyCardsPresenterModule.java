/*
 * Supplies the view given at construction to the component as its contract view binding.
 */
package com.velvoro.velvoro.ride.mycards;

import dagger.Provides;

@dagger.Module
class RideMyCardsPresenterModule {
    private final RideMyCardsContract.View mView;

    RideMyCardsPresenterModule(RideMyCardsContract.View view) {
        mView = view;
    }

    @Provides
    RideMyCardsContract.View provideRideMyCardsContractView() {
        return mView;
    }

}
