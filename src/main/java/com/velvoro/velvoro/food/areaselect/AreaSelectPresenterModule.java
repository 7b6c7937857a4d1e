package com.velvoro.velvoro.food.areaselect;

import dagger.Module;
import dagger.Provides;

/**
 *  Dagger module that provides the view to the presenter.
 */
@Module
public class AreaSelectPresenterModule {

    private final AreaSelectContract.View mView;

    /**
     * Holds the fragment's view so the presenter can be built with it.
     */
    public AreaSelectPresenterModule(AreaSelectContract.View view) {
        mView = view;
    }

    @Provides
    AreaSelectContract.View provideAreaSelectContractView() {
        return mView;
    }
}
