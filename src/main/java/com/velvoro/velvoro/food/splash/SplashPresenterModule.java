/*
 * Dagger module that supplies the view given at construction, so SplashPresenter's injected
 * constructor can receive it.
 */
package com.velvoro.velvoro.food.splash;

import dagger.Module;
import dagger.Provides;

@Module
class SplashPresenterModule {
    private final SplashContract.View mView;

    SplashPresenterModule(SplashContract.View view) {
        mView = view;
    }

    @Provides
    SplashContract.View provideSplashContractView() {
        return mView;
    }
}
