package com.velvoro.velvoro.ride.carselection;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given at construction to the component, so CarSelectionPresenter receives the
 * activity's fragment as its CarSelectionContract.View.
 */
@Module class CarSelectionPresenterModule {
    private final CarSelectionContract.View mView;

    CarSelectionPresenterModule(CarSelectionContract.View view) {
        mView = view;
    }

    @Provides CarSelectionContract.View provideCarSelectionContractView() {
        return mView;
    }
}
