package com.velvoro.velvoro.ride.history;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link RideHistoryPresenter}.
 */
@Module
class RideHistoryPresenterModule {

    private final RideHistoryContract.View mView;

    /**
     * A null view is not rejected here. It fails later in the factory's null check.
     */
    RideHistoryPresenterModule(RideHistoryContract.View view) {
        mView = view;
    }

    @Provides
    RideHistoryContract.View provideRideHistoryContractView() {
        return mView;
    }

}
