package com.velvoro.velvoro.food.googleMapPoints;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link GoogleMapPointsPresenter}.
 */
@dagger.Module
public class GoogleMapPointsPresenterModule {

    /**
     * Holds the view passed in at construction so the presenter can be given it.
     */
    private final GoogleMapPointsContract.View mView;

    public GoogleMapPointsPresenterModule(GoogleMapPointsContract.View view) {
        mView = view;
    }

    @Provides
    GoogleMapPointsContract.View provideGoogleMapPointsContractView() {
        return mView;
    }

}
