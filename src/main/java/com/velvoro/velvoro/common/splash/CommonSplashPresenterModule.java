/*
 * Dagger module that holds the splash view given to its constructor and supplies it as the
 * CommonSplashContract.View binding.
 */
package com.velvoro.velvoro.common.splash;

import dagger.Provides;

@dagger.Module
class CommonSplashPresenterModule {

    private final CommonSplashContract.View mView;

    CommonSplashPresenterModule(CommonSplashContract.View view) {
        mView = view;
    }

    @Provides
    CommonSplashContract.View provideSplashContractView() {
        return mView;
    }
}
