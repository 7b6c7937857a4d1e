package com.velvoro.velvoro.ride.findingrides;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link RideFindingRidesPresenter}.
 */
@dagger.Module
class RideFindingRidesPresenterModule {

    private final RideFindingRidesContract.View mView;

    /**
     * The view is stored as given. A null view is only caught when the factory provides it.
     */
    RideFindingRidesPresenterModule(RideFindingRidesContract.View view) {
        mView = view;
    }

    @Provides
    RideFindingRidesContract.View provideRideFindingRidesContractView() {
        return mView;
    }
}
