/*
 * Dagger module that supplies the fragment passed to its constructor as the guide screen's
 * GuideContract.View.
 */
package com.velvoro.velvoro.food.guide;

import dagger.Module;
import dagger.Provides;

@Module
class GuidePresenterModule {

    private final GuideContract.View mView;

    GuidePresenterModule(GuideContract.View view) {
        this.mView = view;
    }

    @Provides
    GuideContract.View provideGuideContractView() {
        return mView;
    }
}
