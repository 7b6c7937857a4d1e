package com.velvoro.velvoro.food.search;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link SearchPresenter}.
 */
@Module
public class SearchPresenterModule {

    /**
     * Every SearchPresenter injected through this module receives the view passed in here.
     */
    private final SearchContract.View mView;

    public SearchPresenterModule(SearchContract.View view) {
        mView = view;
    }

    @Provides
    SearchContract.View provideSearchPresenterContractView() {
        return mView;
    }
}
