/*
 * Supplies the ride confirmation view to the presenter graph; the view is fixed when the module is
 * constructed, so each module serves one screen instance.
 */
package com.velvoro.velvoro.ride.confirmation;

import dagger.Provides;

@dagger.Module
class RideConfirmationPresenterModule {
    private final RideConfirmationContract.View mView;

    /**
     * No null check here; a null view is caught when the factory checks the provider method's
     * result.
     */
    RideConfirmationPresenterModule(RideConfirmationContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RideConfirmationContract.View provideRideConfirmationContractView() {
        return mView;
    }
}
