package com.velvoro.velvoro.food.aboutus;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the AboutUsPresenter.
 */
@Module
class AboutUsPresenterModule {
    /**
     * Holds the view given at construction. It must not be null, because the provider rejects
     * null.
     */
    private final AboutUsContract.View mView;

    AboutUsPresenterModule(AboutUsContract.View view) {
        mView = view;
    }

    @Provides
    AboutUsContract.View provideAboutUsContractView() {
        return mView;
    }
}
