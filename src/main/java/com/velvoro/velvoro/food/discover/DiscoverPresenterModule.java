/*
 * Dagger module that keeps the view passed to its constructor and supplies it wherever
 * DiscoverContract.View is injected.
 */
package com.velvoro.velvoro.food.discover;

import dagger.Provides;

@dagger.Module
public class DiscoverPresenterModule {
    private DiscoverContract.View mView;
    public DiscoverPresenterModule(DiscoverContract.View view) {
        this.mView = view;
    }

    @Provides
    DiscoverContract.View provideDiscoverContractView() {
        return mView;
    }
}
